package co.calvotro.clover.More.view

import android.view.View
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.More.model.LiveStreamVIPLadder
import co.calvotro.clover.customviews.BaseLinearLayoutManager
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamVipLadderBinding
import org.json.JSONObject

class LiveStreamVIPLadderFragment : BasicFragment() {

    private var _binding: FragmentLiveStreamVipLadderBinding? = null
    private var isRefreshing = false
    private var isLoadingMore = false
    private var isDataLoaded = false
    private var isPullRefresh = false
    private lateinit var layoutManager: BaseLinearLayoutManager
    private var isLoadingPrevious = false
    private var ladder = LiveStreamVIPLadder()
    private val liveId: Int
    private val previousDirection: String
    private val nextDirection: String

    private fun refresh() {
        // A refresh already in flight blocks a second one until its reply clears the flag.
        if (isRefreshing) {
            return
        }
        isRefreshing = true
        // The list jumps to the top before its contents are replaced, so the old scroll offset is
        // not kept on the new first page.
        binding.recyclerView.scrollToPosition(0)
        resetPaging()
        // Paging starts over with an empty cursor and no direction, so this always fetches the
        // first page.
        CloverAPI(mContext).getVipLadder(0, "", "", liveId, "") { response ->
            if (isViewDestroyed()) {
                return@getVipLadder
            }
            isRefreshing = false
            // The spinner is stopped only for a pull-to-refresh, so a refresh started from code
            // leaves it alone.
            if (isPullRefresh) {
                isPullRefresh = false
                binding.refreshLayout.setRefreshing(false)
            }
            ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    // The list is emptied before the null check, so a successful reply with no
                    // data leaves the ladder empty rather than stale.
                    ladder.items.clear()
                    updateEmptyState()
                    if (data == null) {
                        return
                    }
                    ladder.parse(data)
                    // Parsed rows arrive in newItems. They are appended here, and newItems is then
                    // cleared so the next parse adds no duplicates.
                    ladder.items.addAll(ladder.newItems)
                    ladder.newItems.clear()
                    adapter.notifyDataSetChanged()
                    if (ladder.displayMode == 1) {
                        // Move the list's top padding out of the way and apply the padding to the refresh layout's child instead
                        binding.refreshLayout.setEnableDragging(true)
                        binding.recyclerView.setPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                        binding.refreshLayout.setChildClipToPadding(false)
                        binding.refreshLayout.setChildPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                    }
                }

                override fun onError(data: JSONObject?, code: Int, message: String?) {
                    onLoadFailed()
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.showErrorDialog(mContext, code, message, true)
                }
            })
        }
    }

    private fun loadMore(type: String) {
        // Only one forward page request runs at a time. The flag is cleared when the reply
        // arrives.
        if (isLoadingMore) {
            return
        }
        isLoadingMore = true
        binding.loadMoreView.visibility = View.VISIBLE
        // The cursor from the last parsed page tells the server where the next page begins.
        CloverAPI(mContext).getVipLadder(0, type, ladder.cursor, liveId, nextDirection) { response ->
            if (isViewDestroyed()) {
                return@getVipLadder
            }
            if (isPullRefresh) {
                isPullRefresh = false
                binding.refreshLayout.setRefreshing(false)
            }
            isLoadingMore = false
            binding.loadMoreView.visibility = View.GONE
            ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    if (data == null) {
                        return
                    }
                    // Taking the size before parsing lets only the new rows be announced. For
                    // example, 20 rows plus 10 parsed gives notifyItemRangeInserted(20, 10).
                    val previousSize = ladder.items.size
                    ladder.parse(data)
                    ladder.items.addAll(ladder.newItems)
                    ladder.newItems.clear()
                    if (ladder.items.isNotEmpty()) {
                        val insertedCount = ladder.items.size - previousSize
                        // A page with no new rows sends no insert notification.
                        if (insertedCount > 0) {
                            adapter.notifyItemRangeInserted(previousSize, insertedCount)
                        }
                    }
                    if (ladder.displayMode == 1) {
                        // Move the list's top padding out of the way and apply the padding to the refresh layout's child instead
                        binding.refreshLayout.setEnableDragging(true)
                        binding.recyclerView.setPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                        binding.refreshLayout.setChildClipToPadding(false)
                        binding.refreshLayout.setChildPadding(
                            binding.recyclerView.paddingStart, 0,
                            binding.recyclerView.paddingEnd,
                            binding.recyclerView.paddingBottom
                        )
                    }
                }

                override fun onError(data: JSONObject?, code: Int, message: String?) {}
            })
        }
    }

    private fun loadPrevious(type: String) {
        // This check keeps backward page requests from overlapping.
        if (isLoadingPrevious) {
            return
        }
        isLoadingPrevious = true
        binding.loadPreviousView.visibility = View.VISIBLE
        CloverAPI(mContext)
            .getVipLadder(0, type, ladder.cursor, liveId, previousDirection) { response ->
                onPreviousPageResponse(response)
            }
    }
}
