package co.calvotro.clover.Live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.databinding.FragmentLiveBinding
import java.lang.ref.WeakReference

/**
 * Home's Live tab: the live streams (as a grid or a list), the streams of the users followed and the Top 100,
 * with pull to refresh. [Tab] keeps the tab's state between visits; Top100HeartsCallback fills [hearts].
 */
class LiveStreamFragment : LiveStreamBaseFragment() {

    /** The Live tab's state, kept while the fragment comes and goes. */
    object Tab {
        @JvmStatic
        var currentType: Int = 0
        private var retryCount = 0
        private var loading = false
        private var fullscreen = false
        private var hasHearts = false
        private var pendingRefresh = false
        /**
         * Held weakly so this process-wide object never keeps a fragment alive. onDestroyView
         * clears it, and until a new view attaches, refresh() only sets the pending flag.
         */
        private var current: WeakReference<LiveStreamFragment>? = null

        internal fun attach(fragment: LiveStreamFragment?) {
            current = if (fragment == null) null else WeakReference(fragment)
        }

        @JvmStatic
        fun getRetryCount(): Int = retryCount

        @JvmStatic
        fun setRetryCount(value: Int) {
            retryCount = value
        }

        @JvmStatic
        fun setLoading(value: Boolean) {
            loading = value
        }

        @JvmStatic
        fun isLoading(): Boolean = loading

        @JvmStatic
        fun setFullscreen(value: Boolean) {
            fullscreen = value
        }

        @JvmStatic
        fun isFullscreen(): Boolean = fullscreen

        @JvmStatic
        fun setHasHearts(value: Boolean) {
            hasHearts = value
        }

        @JvmStatic
        fun hasHearts(): Boolean = hasHearts

        /** Reloads the list now when the tab is shown, else on its next start. */
        @JvmStatic
        fun refresh() {
            // With no attached fragment, the request becomes pendingRefresh and the next
            // onViewCreated or onResume honours it.
            val fragment = current?.get()
            if (fragment != null && fragment.isAdded) {
                fragment.loadList()
            } else {
                pendingRefresh = true
            }
        }

        @JvmStatic
        fun refreshFollowCount() = refresh()

        @JvmStatic
        fun refreshFollowState() = refresh()

        @JvmStatic
        fun refreshHostHeader() {
            current?.get()?.updateTitle()
        }

        @JvmStatic
        fun reset() {
            currentType = 0
            retryCount = 0
            loading = false
            fullscreen = false
            // Set so that whichever fragment shows the tab next reloads instead of showing the old
            // list.
            pendingRefresh = true
        }

        /**
         * Read and cleared in one step, so one refresh request causes exactly one reload.
         */
        internal fun takePendingRefresh(): Boolean {
            val pending = pendingRefresh
            pendingRefresh = false
            return pending
        }
    }

    private var _binding: FragmentLiveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Code that can run outside that span reads
     * _binding and checks it.
     */
    val binding: FragmentLiveBinding
        get() = _binding!!

    val handler = Handler(Looper.getMainLooper())
    val hearts: MutableList<LiveStreamInfo> = ArrayList()
    lateinit var adapter: LiveStreamAdapter
        private set
    lateinit var linearLayoutManager: LinearLayoutManager
        private set
    lateinit var gridLayoutManager: GridLayoutManager
        private set
    lateinit var listLayoutManager: LinearLayoutManager
        private set
    var isLoading: Boolean = false
        private set
    private var selectedTab = TAB_LIVE
    private var responseData = false
    private var top100Type = LiveStreamTop100TabMenuFragment.Type.TYPE_SEVEN
    private var top100Sort = LiveStreamTop100TabMenuFragment.Type.TYPE_SIX

    /**
     * Renamed because this getter would otherwise compile to isLiveTabSelected(), the same JVM
     * signature as the function of that name further down.
     */
    @get:JvmName("liveTabFlag")
    val isLiveTabSelected: Boolean get() = selectedTab == TAB_LIVE
    val isFollowingTabSelected: Boolean get() = selectedTab == TAB_FOLLOWING
    val isTop100Visible: Boolean get() = selectedTab == TAB_TOP100

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Two separate linear managers are needed because a layout manager can serve only one
        // RecyclerView at a time.
        linearLayoutManager = LinearLayoutManager(context)
        gridLayoutManager = GridLayoutManager(context, 2)
        listLayoutManager = LinearLayoutManager(context)
        // The adapter shares hearts rather than copying it, so list changes show after
        // notifyDataSetChanged. The following flag is read once, when the view is built.
        adapter = LiveStreamAdapter(context, hearts, isFollowingVisible())
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // Positions follow TAB_LIVE, TAB_FOLLOWING and TAB_TOP100 (0, 1, 2).
                // Tab.currentType keeps the choice past this fragment.
                selectedTab = tab.position
                Tab.currentType = tab.position
                loadList()
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })
        binding.pullRefreshLayout.setOnRefreshListener { loadList() }
        binding.viewTop100Option1.setOnClickListener { openTop100Menu(true) }
        binding.viewTop100Option2.setOnClickListener { openTop100Menu(false) }
        binding.btnGoLive.setOnClickListener { goLive() }
        Tab.attach(this)
        updateTitle()
        // The flag is dropped here because the next line reloads anyway. Left set, onResume would
        // load the list a second time right after.
        Tab.takePendingRefresh()
        loadList()
    }

    override fun onResume() {
        super.onResume()
        if (Tab.takePendingRefresh()) {
            loadList()
        }
    }

    /** Asks for the tab's streams; Top100HeartsCallback fills [hearts] from the answer. */
    fun loadList() {
        // Without a view there is nothing to fill. The answer is also dropped if the view was
        // destroyed while the request ran.
        if (_binding == null) return
        Tab.setLoading(true)
        CloverAPI(requireContext()).getLiveStreams(selectedTab, top100Type, top100Sort) { response ->
            if (_binding == null) return@getLiveStreams
            ApiResponse.handle(response, Top100HeartsCallback(this))
        }
    }

    // The Top 100 menu: its tabs (option 1) or its sort options (option 2); the pick reloads the list.
    private fun openTop100Menu(categories: Boolean) {
        val menu = LiveStreamTop100TabMenuFragment.create(categories, top100Type, top100Sort)
        menu.setCallback(object : BaseParamCallback<Bundle> {
            override fun onResult(data: Bundle) {
                // A key missing from the result keeps the current value, so each menu can send
                // back only the setting it changes.
                top100Type = data.getInt(LiveStreamTop100TabMenuFragment.typeOneKey(), top100Type)
                top100Sort = data.getInt(LiveStreamTop100TabMenuFragment.typeTwoKey(), top100Sort)
                loadList()
            }
        })
        // commit() throws once the fragment manager has saved its state. The menu is then not
        // shown and the exception is only printed.
        try {
            // Added over android.R.id.content, the menu covers the activity's whole content rather
            // than just this fragment.
            parentFragmentManager.beginTransaction().add(android.R.id.content, menu).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Go live: LiveStreamActivity opens with a stream the signed-in user hosts.
    private fun goLive() {
        // A session started with a host's info skips the viewer's join request.
        val info = LiveStreamInfo()
        info.isHost = true
        info.userId = SessionHelper.currentUserId()
        adapter.openLiveStream(info)
    }

    /**
     * Tab forgets this fragment first, so a refresh() from here on is kept for the next view.
     * Queued posts are dropped before the binding goes, so none of them finds it null.
     */
    override fun onDestroyView() {
        Tab.attach(null)
        handler.removeCallbacksAndMessages(null)
        _binding = null
        super.onDestroyView()
    }

    /**
     * True after any answer, even one with no streams, or while the list still holds entries.
     */
    fun hasResponseData(): Boolean = responseData || hearts.isNotEmpty()

    fun isLiveTabSelected(): Boolean = selectedTab == TAB_LIVE

    fun isGridTabSelected(): Boolean = selectedTab == TAB_LIVE || selectedTab == TAB_FOLLOWING

    fun isListTabSelected(): Boolean = selectedTab == TAB_TOP100

    fun isTop100TabSelected(): Boolean = selectedTab == TAB_TOP100

    fun isFollowingVisible(): Boolean = selectedTab == TAB_FOLLOWING

    fun showEmptyState() {
        val binding = _binding ?: return
        binding.ivEmpty.visibility = View.VISIBLE
        binding.tvNoPeopleFound.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    fun onListEmptied() {
        hearts.clear()
        showEmptyState()
    }

    fun updateTitle() {
        val binding = _binding ?: return
        // A tab index with no tab leaves the title empty. Showing the title also hides the empty
        // state.
        binding.tvTitle.text = binding.tabLayout.getTabAt(selectedTab)?.text ?: ""
        binding.ivEmpty.visibility = View.GONE
        binding.tvNoPeopleFound.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    companion object {
        const val TAB_LIVE = 0
        const val TAB_FOLLOWING = 1
        const val TAB_TOP100 = 2

        @JvmStatic
        fun newInstance(): LiveStreamFragment = LiveStreamFragment()

        /**
         * False once the view is gone, whatever the Tab flag says.
         */
        @JvmStatic
        fun hasHearts(fragment: LiveStreamFragment): Boolean = fragment._binding != null && Tab.hasHearts()

        @JvmStatic
        fun setRefreshing(fragment: LiveStreamFragment, refreshing: Boolean) {
            // The fragment's flag and Tab's flag are set together so both report the same loading
            // state.
            fragment.isLoading = refreshing
            Tab.setLoading(refreshing)
            fragment._binding?.viewProgress?.visibility = if (refreshing) View.VISIBLE else View.GONE
        }

        /** Shows the list the tab holds and marks the answer as received. */
        @JvmStatic
        fun refreshList(fragment: LiveStreamFragment) {
            if (fragment._binding == null) return
            fragment.responseData = true
            fragment.adapter.notifyDataSetChanged()
            // An answer with no streams shows the empty state instead of the list.
            if (fragment.hearts.isEmpty()) fragment.showEmptyState() else fragment.updateTitle()
        }

        @JvmStatic
        fun resetFragment(fragment: LiveStreamFragment) {
            // With the list cleared, the refreshList call below ends in the empty state.
            fragment.hearts.clear()
            fragment.responseData = false
            setRefreshing(fragment, false)
            refreshList(fragment)
        }

        @JvmStatic
        fun showLoadingError(fragment: LiveStreamFragment) {
            // Without a view nothing changes, not even the loading flags.
            val binding = fragment._binding ?: return
            setRefreshing(fragment, false)
            binding.layoutError.root.visibility = View.VISIBLE
        }
    }
}
