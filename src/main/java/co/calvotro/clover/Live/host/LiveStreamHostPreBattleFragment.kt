/*
 * Lets a live-stream host choose an opponent and a battle type, send a battle challenge, and view
 * or accept incoming challenges, across an opponents tab and a challengers tab. onViewCreated
 * wires the views and calls loadOpponentsList, whose response fills the shared `battle` model and
 * builds one bubble view per battle type. onTabSelected then picks a section (loading, opponent
 * list, battle types, challengers or join progress) from the flags isLoadingOpponents,
 * isSelectingBattleType and isJoiningBattle. Each show method first calls hideAllSections, so only
 * its own views stay visible. The argument keys read in onCreate come from decodeString, which
 * rebuilds strings through reflected methods cached in MethodCache.
 */
package co.calvotro.clover.Live.host

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.model.LiveStreamHostBattle
import co.calvotro.clover.Live.model.LiveStreamInvitation
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.BubbleTextView
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamHostPreBattleBinding
import org.json.JSONObject
import unnamed.DecodeCursor
import unnamed.MethodCache
import java.lang.reflect.Method

@Suppress("DEPRECATION")
class LiveStreamHostPreBattleFragment : LiveStreamBaseFragment() {

    /**
     * Created in onCreateView around the same `battle` object; its selectedIndex tells
     * sendBattleChallengeIfCan which opponent row is chosen.
     */
    private lateinit var opponentsAdapter: LiveStreamHostPreBattleOpponentsAdapter
    /**
     * Index of the opponents tab, readable from outside but set only here; onTabSelected tests the
     * literal 0, so this must stay 0.
     */
    var opponentsTab = 0
        private set
    private var _binding: FragmentLiveStreamHostPreBattleBinding? = null
    /**
     * True from the moment a challenge is sent until its response arrives; the delayed progress
     * runnable checks it before showing the spinner.
     */
    private var isSendingChallenge = false
    /**
     * Guards loadOpponentsList against overlapping requests and makes the opponents tab show the
     * loading blocker while a request is pending.
     */
    private var isLoadingOpponents = false
    /**
     * Sent with every opponents request and raised by one on each 2102 failure, which also
     * lengthens the retry delay; nothing in this class resets it.
     */
    private var retryCount = 0
    private var grey2Color = 0
    /**
     * Set once acceptInvitation's call succeeds (or fails with code 3); while true, opening the
     * challengers tab shows join progress instead of the list.
     */
    private var isJoiningBattle = false
    /**
     * Set by onOpponentSelected and cleared by the back view; decides whether the opponents tab
     * shows battle types or the opponent list.
     */
    private var isSelectingBattleType = false
    /**
     * Starts from the fragment arguments, is set by onNewChallenge and cleared by showChallengers;
     * updateChallengesBadge mirrors it into both badges.
     */
    private var hasNewChallenges = false
    private var textColor = 0
    private lateinit var linearManager2: LinearLayoutManager
    /**
     * Horizontal position of the background arrow's point, read from the arguments and applied in
     * setUpViews.
     */
    private var floatSize = 0f
    private lateinit var linearManager: LinearLayoutManager
    private lateinit var challengersAdapter: LiveStreamHostPreBattleChallengersAdapter
    /**
     * Index of the challengers tab; onTabSelected treats every index other than 0 as this tab.
     */
    private val selectedTab = 1
    /**
     * Tab currently shown; starts on the opponents tab and is updated only by onTabSelected.
     */
    private var tabIndex = opponentsTab
    /**
     * Shared with opponentsAdapter; loadOpponentsList reparses this same instance, so the adapter
     * only needs a notify to redraw.
     */
    private var battle = LiveStreamHostBattle()
    private var retryHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the delayed "sending" runnable; both response paths of the send call remove every
     * pending callback on it.
     */
    private var progressHandler = Handler(Looper.getMainLooper())

    // States of the send button: 0 is idle, these two are "sending" and "sent"
    private val sendStateSending = 1
    private val sendStateSent = 2

    /**
     * Valid only between onCreateView and the view's teardown; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Reads the arrow position and the new-challenges flag only when arguments exist; missing keys
     * fall back to 0.0f and false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val bundle = requireArguments()
            // Single-slot array that decodeString fills with the decoded bundle key in out[0].
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.getSize(0).toChar(),
                ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 8,
                keyOut
            )
            // intern() hands the bundle the canonical instance of the decoded key.
            floatSize = bundle.getFloat((keyOut[0] as String).intern(), 0.0f)
            val bundle1 = requireArguments()
            val minVolume = AudioTrack.getMinVolume()
            val flagOut = arrayOfNulls<Any>(1)
            decodeString(
                (596 - View.getDefaultSize(0, 0)).toChar(),
                7 - TextUtils.lastIndexOf("", '0'),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 15,
                flagOut
            )
            hasNewChallenges = bundle1.getBoolean((flagOut[0] as String).intern(), false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Colors and layout managers are resolved once here and reused by onTabSelected,
        // styleBubble and setChallengeButtonState.
        _binding = FragmentLiveStreamHostPreBattleBinding.inflate(inflater, container, false)
        textColor = ContextCompat.getColor(mContext, R.color.white)
        grey2Color = ContextCompat.getColor(mContext, R.color.grey2)
        linearManager = LinearLayoutManager(mContext)
        // The adapters receive this fragment, so they can call back into it.
        opponentsAdapter = LiveStreamHostPreBattleOpponentsAdapter(mContext, this, battle)
        linearManager2 = LinearLayoutManager(mContext)
        challengersAdapter = LiveStreamHostPreBattleChallengersAdapter(mContext, this)
        return binding.root
    }

    /**
     * Order matters: views and listeners exist before the first onTabSelected, the send button
     * starts disabled until a type is tapped, and the refreshing load then replaces the opponent
     * list with the loading blocker.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setClickListeners()
        onTabSelected(opponentsTab)
        setChallengeButtonState(false)
        loadOpponentsList(true)
    }

    private fun setUpViews() {
        // The arrow's point follows floatSize from the arguments.
        binding.viewBackgroundWithArrow.setXPosOfPoint(floatSize)
        binding.recyclerViewOpponents.layoutManager = linearManager
        binding.recyclerViewOpponents.adapter = opponentsAdapter
        binding.recyclerViewChallengers.layoutManager = linearManager2
        binding.recyclerViewChallengers.adapter = challengersAdapter
        // The challengers list stays hidden until that tab is opened.
        binding.recyclerViewChallengers.visibility = View.GONE
    }

    private fun setClickListeners() {
        // Back from the battle-type step: clears the row selection (-1), deselects every type,
        // disables sending and re-routes the opponents tab back to the opponent list.
        binding.viewBack.setOnClickListener {
            opponentsAdapter.setSelectedPosition(-1)
            isSelectingBattleType = false
            resetBattleTypes()
            onTabSelected(opponentsTab)
        }

        binding.tvOpponents.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                // Tapping the tab that is already active does nothing.
                if (tabIndex == opponentsTab) return
                onTabSelected(opponentsTab)
            }
        })

        binding.tvChallengers.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                if (tabIndex == selectedTab) return
                onTabSelected(selectedTab)
            }
        })

        binding.btnSendBattle.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View) {
                sendBattleChallengeIfCan()
            }
        })
    }

    /**
     * Moves the text colors and the underline to the chosen tab, then shows that tab's section;
     * index 0 is opponents and any other value is challengers.
     */
    fun onTabSelected(index: Int) {
        tabIndex = index

        if (index == 0) {
            binding.tvOpponents.setTextColor(textColor)
            binding.tvChallengers.setTextColor(grey2Color)
            binding.viewSelectedTabUnderline.visibility = View.VISIBLE
            // The underline takes the tab's current width, which is 0 before the first layout
            // pass.
            binding.viewSelectedTabUnderline.layoutParams.width = binding.tvOpponents.width

            // The underline counts as sitting on challengers only when translationX exactly equals
            // the target used below; for example, with a 120 px tab and 6 dp = 12 px, that is
            // 132f. A position part-way through an animation matches neither this value nor 0, so
            // no new slide starts.
            val indicatorOnChallengers = binding.viewSelectedTabUnderline.translationX == binding.tvChallengers.width.toFloat() + Utilities.dpToPixels(6)
            if (indicatorOnChallengers) {
                binding.viewSelectedTabUnderline.animate().setDuration(200L).translationX(0.0f).start()
            }

            // A pending load takes precedence over the other sections and ends the routing here.
            if (isLoadingOpponents) {
                showLoading()
                return
            }

            if (isSelectingBattleType) showBattleTypes() else showOpponents()
            return
        }

        // Opening challengers hides the badge at once; showChallengers also clears the flag behind
        // it.
        binding.viewBadgeChallenger.visibility = View.GONE
        binding.tvOpponents.setTextColor(grey2Color)
        binding.tvChallengers.setTextColor(textColor)
        binding.viewSelectedTabUnderline.visibility = View.VISIBLE
        binding.viewSelectedTabUnderline.layoutParams.width = binding.tvChallengers.width

        // Slides only from the resting position at 0, so repeated selection does not restart the
        // animation.
        if (binding.viewSelectedTabUnderline.translationX == 0.0f) {
            binding.viewSelectedTabUnderline.animate().setDuration(200L)
                .translationX(binding.tvChallengers.width.toFloat() + Utilities.dpToPixels(6)).start()
        }

        if (isJoiningBattle) showJoinProgress() else showChallengers()
    }

    /**
     * State 0 restores the idle button, sendStateSending shows the spinner and sendStateSent the
     * check icon; null or any other value changes nothing. Text color -1 is opaque white, and 0 is
     * fully transparent, which hides the label behind the spinner or icon.
     */
    private fun updateTabButtons(state: Int?) {
        if (state != null && state == 0) {
            binding.btnSendBattle.isClickable = true
            binding.btnSendBattle.setTextColor(-1)
            binding.pbSendBattle.visibility = View.GONE
            binding.ivSendBattle.visibility = View.GONE
            return
        }
        if (state != null && state == sendStateSending) {
            binding.btnSendBattle.isClickable = false
            binding.btnSendBattle.setTextColor(0)
            binding.pbSendBattle.visibility = View.VISIBLE
            binding.ivSendBattle.visibility = View.GONE
            return
        }
        if (state != null && state == sendStateSent) {
            binding.btnSendBattle.isClickable = false
            binding.btnSendBattle.setTextColor(0)
            binding.pbSendBattle.visibility = View.GONE
            binding.ivSendBattle.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing while a request is pending; the loading blocker appears only when the opponents
     * tab is active, and the callback is dropped once the activity is gone.
     */
    private fun loadOpponentsList(refresh: Boolean = false) {
        if (isLoadingOpponents) return
        isLoadingOpponents = true
        if (tabIndex == opponentsTab) {
            showLoading()
        }
        CloverAPI(mContext).getBattleOpponents("", retryCount, refresh) { response ->
            if (isActivityGone()) return@getBattleOpponents
            ApiResponse.parse(mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(response: JSONObject) {
                    isLoadingOpponents = false
                    binding.pbBlocker.visibility = View.GONE
                    binding.viewBlocker.visibility = View.GONE
                    // The parsed model is merged with the invitations the service already holds,
                    // when a service exists.
                    battle.parseJson(response)
                    if (getService() != null) {
                        battle.applyInvitations(getService()!!.invitations)
                    }
                    binding.scrollViewType.visibility = View.VISIBLE
                    // Old bubbles are removed, so child j of flowLayoutType always matches
                    // battleTypes[j]; the click handler and resetBattleTypes index children this
                    // way.
                    binding.flowLayoutType.removeAllViews()
                    val size = battle.battleTypes.size
                    for (i in 0 until size) {
                        val view = BubbleTextView(mContext)
                        view.setPadding(
                            Utilities.dpToPx(mContext, 10.0f),
                            Utilities.dpToPx(mContext, 4.0f),
                            Utilities.dpToPx(mContext, 10.0f),
                            Utilities.dpToPx(mContext, 4.0f)
                        )
                        // 16 is Gravity.CENTER_VERTICAL, and unit 2 in setTextSize below is
                        // TypedValue.COMPLEX_UNIT_SP.
                        view.gravity = 16
                        view.maxLines = 1
                        view.includeFontPadding = false
                        view.setCornerRadius(mContext, 16.0f)
                        view.setStroke(mContext, 1.0f, textColor)
                        view.setTextSize(2, 12.0f)
                        view.text = battle.battleTypes[i].name
                        styleBubble(view, false)
                        view.isClickable = true
                        // The listener captures i and sets state 1 on that type and 0 on every
                        // other, so at most one type is selected; any tap also enables sending.
                        view.setOnClickListener {
                            // Only the tapped battle type stays selected
                            for (j in 0 until battle.battleTypes.size) {
                                val selected = j == i
                                battle.battleTypes[j].state = if (selected) 1 else 0
                                styleBubble(binding.flowLayoutType.getChildAt(j) as BubbleTextView, selected)
                            }
                            setChallengeButtonState(true)
                        }
                        binding.flowLayoutType.addView(view)
                    }
                    // The type list stays hidden after building; showBattleTypes makes it visible
                    // when that step is reached.
                    binding.scrollViewType.visibility = View.GONE
                    // Re-routing through onTabSelected replaces the loading blocker with the
                    // active tab's section.
                    if (tabIndex == opponentsTab) {
                        onTabSelected(opponentsTab)
                        opponentsAdapter.notifyDataSetChanged()
                        return
                    }
                    onTabSelected(selectedTab)
                }

                override fun onFailure(response: JSONObject?, code: Int, message: String?) {
                    // Code 2102 retries after retryCount × 200 ms: 200 ms on the first failure,
                    // 600 ms on the third. isLoadingOpponents stays true while waiting, so other
                    // loads are ignored, and it is cleared just before the retry so the guard lets
                    // the retry through. Retries pass refresh = false.
                    if (code == 2102) {
                        // Retry with a growing delay
                        retryCount += 1
                        retryHandler.postDelayed({
                            isLoadingOpponents = false
                            loadOpponentsList()
                        }, retryCount * 200L)
                        return
                    }
                    isLoadingOpponents = false
                    binding.pbBlocker.visibility = View.GONE
                    binding.viewBlocker.visibility = View.GONE
                    // Any other failure parses null into the model and forces the opponents tab,
                    // even when challengers was active.
                    battle.parseJson(null)
                    onTabSelected(opponentsTab)
                    opponentsAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * With no opponents, only the list and underline are shown, without the info header.
     */
    fun showOpponents() {
        hideAllSections()
        updateChallengesBadge()

        if (battle.opponents.isEmpty()) {
            binding.recyclerViewOpponents.visibility = View.VISIBLE
            binding.viewSelectedTabUnderline.visibility = View.VISIBLE
            return
        }

        binding.tvOpponentsInfo.visibility = View.VISIBLE
        binding.viewOpponentsInfo.visibility = View.VISIBLE
        binding.tvOpponentsInfo.text = getString(R.string.live_stream_war_opponents_info)
        binding.recyclerViewOpponents.visibility = View.VISIBLE
        binding.viewSelectedTabUnderline.visibility = View.VISIBLE
    }

    /**
     * The info text appears only when battle types exist; the type list and send button are shown
     * either way, with the back view for returning.
     */
    fun showBattleTypes() {
        hideAllSections()
        binding.viewSelectedTabUnderline.visibility = View.VISIBLE
        updateChallengesBadge()
        binding.ibBack.visibility = View.VISIBLE
        binding.viewBack.visibility = View.VISIBLE

        if (battle.battleTypes.isNotEmpty()) {
            binding.tvOpponentsInfo.visibility = View.VISIBLE
            binding.viewOpponentsInfo.visibility = View.VISIBLE
            binding.tvOpponentsInfo.text = getString(R.string.live_stream_war_opponents_type_info)
        }

        binding.scrollViewType.visibility = View.VISIBLE
        binding.btnSendBattle.visibility = View.VISIBLE
    }

    // An opponent row was tapped: the battle types for it are shown, and the back button undoes this
    fun onOpponentSelected() {
        isSelectingBattleType = true
        // Routing through onTabSelected also brings the underline back to the opponents tab.
        onTabSelected(opponentsTab)
    }

    /**
     * Selected bubbles are filled with the text color and get black text; unselected ones are
     * transparent with text in textColor. The stroke set at creation stays unchanged.
     */
    private fun styleBubble(view: BubbleTextView, selected: Boolean) {
        if (selected) {
            view.setNonPressedColor(textColor)
            view.setPressedColor(textColor)
            view.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        } else {
            view.setNonPressedColor(ContextCompat.getColor(mContext, R.color.transparent))
            view.setPressedColor(ContextCompat.getColor(mContext, R.color.transparent))
            view.setTextColor(textColor)
        }
    }

    /**
     * Both clickable and enabled are toggled, and the colors switch between the action blue and
     * the greys.
     */
    private fun setChallengeButtonState(enabled: Boolean) {
        if (enabled) {
            binding.btnSendBattle.isClickable = true
            binding.btnSendBattle.isEnabled = true
            binding.btnSendBattle.setButtonPressed_NonPressedSameColor(ContextCompat.getColor(mContext, R.color.actionBlue))
            binding.btnSendBattle.setTextColor(textColor)
        } else {
            binding.btnSendBattle.isClickable = false
            binding.btnSendBattle.isEnabled = false
            binding.btnSendBattle.setButtonPressed_NonPressedSameColor(ContextCompat.getColor(mContext, R.color.grey5))
            binding.btnSendBattle.setTextColor(ContextCompat.getColor(mContext, R.color.grey4))
        }
    }

    /**
     * Needs flowLayoutType to hold one bubble per battle type, as loadOpponentsList builds it;
     * afterwards no type has state 1, so sendBattleChallengeIfCan returns early.
     */
    private fun resetBattleTypes() {
        val size = battle.battleTypes.size
        for (i in 0 until size) {
            battle.battleTypes[i].state = 0
            val childAt = binding.flowLayoutType.getChildAt(i)!!
            styleBubble(childAt as BubbleTextView, false)
        }
        setChallengeButtonState(false)
    }

    /**
     * Sends only when the adapter's selected row is a valid opponent index and a battle type has
     * state 1; the first such type is taken. Only the opponent's user id goes to
     * sendBattleChallenge, so the type index only permits the call.
     */
    private fun sendBattleChallengeIfCan() {
        val selectedOpponent = opponentsAdapter.selectedIndex
        if (selectedOpponent >= 0 && selectedOpponent < battle.opponents.size) {
            var selectedType = -1
            val size = battle.battleTypes.size
            for (i in 0 until size) {
                if (battle.battleTypes[i].state == 1) {
                    selectedType = i
                    break
                }
            }
            if (selectedType < 0) return
            if (selectedType < battle.battleTypes.size) {
                // The spinner shows only if no response arrives within 500 ms, because both
                // response paths remove the pending runnable first.
                isSendingChallenge = true
                // Show the progress only if sending takes a while
                progressHandler.postDelayed({
                    if (isActivityGone()) return@postDelayed
                    if (isSendingChallenge) {
                        updateTabButtons(sendStateSending)
                    }
                }, 500L)
                val userId = battle.opponents[selectedOpponent].user.userId()
                // Resolved before the asynchronous call, while the fragment is attached, since
                // getString needs a host.
                val errorMessage = getString(R.string.message_unknown_error)
                CloverAPI(mContext).sendBattleChallenge(userId) { response ->
                    if (isActivityGone()) return@sendBattleChallenge
                    ApiResponse.parse(mContext, response, object : ApiResponseCallback<JSONObject> {
                        override fun onSuccess(response: JSONObject) {
                            progressHandler.removeCallbacksAndMessages(null)
                            isSendingChallenge = false
                            updateTabButtons(sendStateSent)
                            // After success, the button stays in the sent state and only the
                            // chosen opponent's row is redrawn.
                            opponentsAdapter.notifyItemChanged(selectedOpponent)
                        }

                        override fun onFailure(response: JSONObject?, code: Int, message: String?) {
                            progressHandler.removeCallbacksAndMessages(null)
                            isSendingChallenge = false
                            updateTabButtons(0)
                            // The server message is preferred and the generic text is the
                            // fallback; dismissing the dialog closes the pre-battle screen through
                            // closeHostScreen.
                            showErrorDialog(if (message.isNullOrEmpty()) errorMessage else message)
                        }
                    })
                }
            }
        }
    }

    /**
     * Opening challengers counts as having seen the new ones, so the flag and both badges are
     * cleared; refresh = false skips redrawing the list.
     */
    fun showChallengers(refresh: Boolean = true) {
        hideAllSections()
        hasNewChallenges = false
        updateChallengesBadge()
        binding.viewSelectedTabUnderline.visibility = View.VISIBLE
        binding.recyclerViewChallengers.visibility = View.VISIBLE
        if (refresh) {
            challengersAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The host fragment's badge is updated only when this fragment is nested in a
     * LiveStreamHostFragment.
     */
    fun updateChallengesBadge() {
        if (hasNewChallenges) {
            binding.viewBadgeChallenger.visibility = View.VISIBLE
            getHostFragment()?.showChallengesBadge(true)
        } else {
            binding.viewBadgeChallenger.visibility = View.GONE
            getHostFragment()?.showChallengesBadge(false)
        }
    }

    fun onNewChallenge() {
        hasNewChallenges = true
        binding.viewBadgeChallenger.visibility = View.VISIBLE
        // The adapter is told whether the challengers tab is currently visible.
        challengersAdapter.refresh(tabIndex == selectedTab)
    }

    /**
     * For every opponent whose user matches the canceled invitation, each service invitation for
     * that user is set to status 0 and the opponent's phase to 0. Duplicate invitations are all
     * reset, and a row is redrawn only while the opponents tab is active.
     */
    fun onInvitationCanceled(invitation: LiveStreamInvitation) {
        val service = getService()
        if (service != null) {
            val size = battle.opponents.size
            for (i in 0 until size) {
                if (battle.opponents[i].user.userId() == invitation.getUserId()) {
                    val invitationCount = service.invitations.size
                    for (j in 0 until invitationCount) {
                        if (service.invitations[j].getUserId() == invitation.getUserId()) {
                            battle.opponents[i].setPhase(0)
                            service.invitations[j].status = 0
                            if (tabIndex == opponentsTab) {
                                opponentsAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
    }

    fun acceptInvitation(invitation: LiveStreamInvitation) {
        // Join progress appears before any check, so if there is no service, remote invitation or
        // channel id, nothing more happens and the progress stays shown.
        showJoinProgress()
        val service = getService() ?: return
        val remoteInvitation = invitation.remoteInvitation
        if (invitation.remoteInvitation != null) {
            val current = invitation.remoteInvitation!!
            if (current.channelId != null) {
                service.acceptInvitation(invitation, object : ApiResponseCallback<JSONObject> {
                    override fun onSuccess(response: JSONObject) {
                        // Keeps later challengers-tab selections on join progress.
                        isJoiningBattle = true
                    }

                    override fun onFailure(response: JSONObject?, code: Int, message: String?) {
                        // remoteInvitation was captured before the call and is non-null on this
                        // path, so code 3 alone is treated like success; other failures return to
                        // the challengers list.
                        if (code == 3 && remoteInvitation != null) {
                            isJoiningBattle = true
                            return
                        }
                        isJoiningBattle = false
                        showChallengers()
                    }
                })
            }
        }
    }

    /**
     * Passes the peer id to the service; does nothing when no service is available.
     */
    fun cancelInvitation(peerId: String) {
        val service = getService()
        if (service != null) {
            service.cancelInvitation(peerId)
        }
    }

    /**
     * Every show method starts here; it also hides the challenges badge and the blockers, which
     * updateChallengesBadge and the loading methods turn back on as needed.
     */
    private fun hideAllSections() {
        binding.ibBack.visibility = View.GONE
        binding.viewBack.visibility = View.GONE
        binding.tvOpponentsInfo.visibility = View.GONE
        binding.viewOpponentsInfo.visibility = View.GONE
        binding.viewSelectedTabUnderline.visibility = View.GONE
        binding.viewBadgeChallenger.visibility = View.GONE
        binding.recyclerViewOpponents.visibility = View.GONE
        binding.scrollViewType.visibility = View.GONE
        binding.btnSendBattle.visibility = View.GONE
        binding.recyclerViewChallengers.visibility = View.GONE
        binding.pbBlocker.visibility = View.GONE
        binding.viewBlocker.visibility = View.GONE
    }

    private fun showLoading() {
        hideAllSections()
        binding.pbBlocker.visibility = View.VISIBLE
        binding.viewBlocker.visibility = View.VISIBLE
    }

    /**
     * Looks the same as showLoading but is used for accepting an invitation; onTabSelected picks
     * it through isJoiningBattle.
     */
    private fun showJoinProgress() {
        hideAllSections()
        binding.pbBlocker.visibility = View.VISIBLE
        binding.viewBlocker.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Reloads opponents every time the fragment becomes visible again; the isLoadingOpponents
     * guard drops the call if a load is still pending.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        loadOpponentsList()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns null when the parent is missing or is not a LiveStreamHostFragment, so callers must
     * handle null.
     */
    fun getHostFragment(): LiveStreamHostFragment? {
        val parent = parentFragment
        if (parent !is LiveStreamHostFragment) {
            return null
        }
        return parent
    }

    /**
     * Exceptions from closePreBattle are printed and not rethrown.
     */
    private fun closeHostScreen() {
        try {
            val host = getHostFragment() ?: return
            host.closePreBattle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showErrorDialog(message: String) {
        // The button handler dismisses the dialog and then closes the pre-battle screen.
        val dialogs = GlobalDialogs.getInstance()
        dialogs.showAlert(mContext, message, { dialog, _ ->
            dialog?.dismiss()
            closeHostScreen()
        })
    }

    companion object {
        /**
         * Read by buildMethodName as a chain of differences from a starting index, and by
         * decodeString for the first two name arguments.
         */
        @JvmField
        val methodNameBytes = byteArrayOf()
        /**
         * Masked with 2 in decodeString to form the first argument of buildMethodName.
         */
        const val METHOD_NAME_SEED = 207
        /**
         * Source characters that decodeString reads at offset + position.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the second reflected method.
         */
        private const val DECODE_KEY = -4204217179074903578L

        // Decodes a string from encodedChars through methods looked up by reflection
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // The cursor's position is the loop counter, but this code never increments it; the
            // reflected call given the cursor twice at the end of each pass must move it forward,
            // or the loop does not end.
            val cursor = DecodeCursor()
            // One long per output character, filled in the first pass and turned into chars in the
            // second.
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val position = cursor.position
                val encoded = encodedChars[offset + cursor.position]
                val mixed: Long
                try {
                    // Each reflected method is looked up once, by class and built name, and then
                    // served from MethodCache under its int key.
                    val args = arrayOf<Any?>(encoded.code)
                    var method = MethodCache.methods[-400040601]
                    if (method == null) {
                        val target = MethodCache.findClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 718,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            TextUtils.indexOf("", "", 0) + 42
                        ) as Class<*>
                        val first = (methodNameBytes[1] - 1).toByte()
                        val second = (methodNameBytes[2] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(first.toInt(), second, second.toInt(), name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods[-400040601] = method
                    }
                    // The first call maps the source character's code to a long.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps errors in InvocationTargetException, so the cause is
                    // rethrown when present.
                    throw e.cause ?: e
                }
                val index = cursor.position.toLong()
                val decoded: Long
                try {
                    // Arguments must follow the looked-up signature (long, long, long, int): mixed
                    // value, position, DECODE_KEY, key code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = DECODE_KEY
                    args[1] = index
                    args[0] = mixed
                    var method = MethodCache.methods[-1399445463]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = MethodCache.findClass(
                            Color.argb(0, 0, 0, 0) + 1539,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1
                        ) as Class<*>
                        val first = (methodNameBytes[2] - 1).toByte()
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(first.toInt(), second, second.toInt(), name)
                        method = target.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodCache.methods[-1399445463] = method
                    }
                    decoded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored at the position captured before the cursor advances.
                values[position] = decoded
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = MethodCache.methods[-961145294]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = MethodCache.findClass(
                            1587 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (ExpandableListView.getPackedPositionGroup(0L) + 48117).toChar(),
                            (android.os.Process.myTid() shr 22) + 1
                        ) as Class<*>
                        val first = (METHOD_NAME_SEED and 2).toByte()
                        val second = (first - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(first.toInt(), second, second.toInt(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        // The same cache key serves both passes, so the advancing method is looked
                        // up at most once per cache.
                        MethodCache.methods[-961145294] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // Each long keeps only its low 16 bits when narrowed to Int and then to Char.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = MethodCache.methods[-961145294]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val target = MethodCache.findClass(
                            1586 - TextUtils.indexOf("", ""),
                            (48118 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            1 - Color.alpha(0)
                        ) as Class<*>
                        val first = (METHOD_NAME_SEED and 2).toByte()
                        val second = (first - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(first.toInt(), second, second.toInt(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods[-961145294] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the result from out[0].
            out[0] = String(chars)
        }

        // Builds a reflected method name from methodNameBytes
        private fun buildMethodName(base: Int, start: Byte, count: Int, out: Array<Any?>) {
            val source: ByteArray? = methodNameBytes
            var value = base + 66
            // The output has count × 4 + 1 bytes; count 2, for example, gives 9.
            val size = count * 4 + 1
            // Reading starts at start × 3 + 4, so start 1 begins at index 7, and each later byte
            // consumes the next table entry.
            var index = start * 3 + 4
            val result = ByteArray(size)
            var written: Int
            if (source == null) {
                value = -index + size
                index++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                // The first byte is base + 66; each following byte is the previous value minus the
                // current table entry, truncated to a byte.
                result[written] = value.toByte()
                if (++written == size) {
                    // ISO-8859-1 maps each byte to exactly one character.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = source!![index]
                index++
                value = -next + value
            }
        }
    }
}
