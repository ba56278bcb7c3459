package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {

    companion object {
        // Integrity counters; some parities deliberately throw.
        private var counterA = 0
        private var counterB = 0
    }

    private var giftCallback: BaseParamCallback<LiveStreamGift>? = null
    private lateinit var battleGiftAdapter: LiveStreamBattleGiftAdapter
    private lateinit var battleLayoutManager: LinearLayoutManager
    private var primaryColor: Int = 0
    private var whiteColor: Int = 0
    private lateinit var categoryAdapter: GiftCategoryAdapter
    private lateinit var categoryLayoutManager: LinearLayoutManager
    private var positionListener: LiveStreamGiftAdapter.OnGiftPositionChangedListener? = null
    private var spanCount: Int? = null
    private var binding: FragmentLiveStreamBattleGiftBinding? = null
    private var giftsLayoutManager: LinearLayoutManager? = null
    private lateinit var coinsAdapter: LiveStreamCoinsAdapter
    private var pointX: Float = 0f
    private var mode: Int = -1
    private var status: Int = -1
    private var headerText: String = ""
    private var firstText: String = ""
    private var secondText: String = ""
    private var animatorSet = AnimatorSet()
    private var secondAnimatorSet = AnimatorSet()
    private var animators = mutableListOf<ObjectAnimator>()
    private var mainHandler = Handler(Looper.getMainLooper())
    private var handler = Handler(Looper.getMainLooper())
    private var gifts: MutableList<LiveStreamGift> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The step is computed and stored in counterB before super.onCreate runs, so the counter
        // moves even when the method then throws. With counterA = 0, the step is 97 and odd, so no
        // throw happens. With counterA = 1, the step is 98 and even, so a NullPointerException is
        // thrown.
        val step = counterA + 97
        counterB = step % 128
        super.onCreate(savedInstanceState)
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // With no arguments, mode and status stay -1 and spanCount stays null. onCreateView then
        // dereferences spanCount with !!, so a fragment created without arguments fails there.
        if (arguments != null) {
            val modeKey = arrayOfNulls<Any>(1)
            decodeBytes(byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 1), intArrayOf(95, 9, 194, 0), true, modeKey)
            // requireArguments is safe here because the enclosing check has already confirmed that
            // arguments is non-null. Missing numeric keys fall back to the given defaults. Mode
            // has no explicit default, so Bundle's default of 0 applies.
            mode = requireArguments().getInt((modeKey[0] as String).intern())
            val pointKey = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf('\u58d8', '\uaeba', '\ub406', '\ubbe8'),
                63127 - AndroidCharacter.getMirror('0').code,
                pointKey
            )
            pointX = requireArguments().getFloat((pointKey[0] as String).intern(), 0f)
            val statusKey = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf('\u58d8', '\u1038', '\uc902', '\u8272', '\u7b1a'),
                TextUtils.getOffsetAfter("", 0) + 18661,
                statusKey
            )
            status = requireArguments().getInt((statusKey[0] as String).intern(), -1)
            val spanKey = arrayOfNulls<Any>(1)
            decodeBytes(
                byteArrayOf(0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1),
                intArrayOf(104, 22, 0, 22),
                false,
                spanKey
            )
            spanCount = requireArguments().getInt((spanKey[0] as String).intern(), 0)
        }
        whiteColor = ContextCompat.getColor(hostContext, R.color.white)
        primaryColor = ContextCompat.getColor(hostContext, R.color.grey2)
        headerText = battleInfo().header().title()
        // Status 1 takes its footer and label from subtitle(). Every other status, including the
        // -1 default, takes them from altSubtitle().
        if (status == 1) {
            counterB = (counterA + 41) % 128
            firstText = battleInfo().header().subtitle().footer()
            secondText = battleInfo().header().subtitle().label()
            // This check runs only on the status 1 path, and only after both texts are set. It
            // throws an ArithmeticException when counterA + 3 is even, that is, when counterA is
            // odd.
            val endStep = counterA + 3
            counterB = endStep % 128
            if (endStep % 2 == 0) {
                throw ArithmeticException()
            }
        } else {
            firstText = battleInfo().header().altSubtitle().footer()
            secondText = battleInfo().header().altSubtitle().label()
        }
    }

    fun setPositionListener(listener: LiveStreamGiftAdapter.OnGiftPositionChangedListener) {
        counterA = (counterB + 3) % 128
        this.positionListener = listener
        // This throws when counterA + 105 is even, that is, when counterA is odd. The listener is
        // already stored by then, so it stays registered even if the call throws.
        val step = counterA + 105
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLiveStreamBattleGiftBinding.inflate(inflater, container, false)
        categoryLayoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        // Add gifts
        if (status == 1 || status == 2) {
            gifts.addAll(categoryData().battleGifts())
            counterB = (counterA + 93) % 128
        } else {
            gifts.addAll(categoryData().categories())
        }

        battleGiftAdapter = LiveStreamBattleGiftAdapter(
            hostContext, this, gifts,
            binding!!.header.dotIndicator, spanCount!!,
            object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                override fun onPositionChanged(position: Int) {
                    // The position is stored on the model for the current page before outside
                    // listeners are told. That way a listener reading the model sees the new
                    // position.
                    categoryData().categoryModels()[categoryData().currentPage()].setCurrent(position)
                    positionListener?.onPositionChanged(position)
                }
            }
        )
        // Status 1 never reaches the check below, so its header is always left as inflated.
        if (status != 1) {
            val step = counterA + 125
            counterB = step % 128
            // Which status hides the header depends on the parity of counterA + 125. When the step
            // is even, every status except 5 hides it. When it is odd, every status except 2 does.
            // For example, counterA = 0 gives 125, which is odd, so status 2 keeps the header
            // visible.
            if (if (step % 2 == 0) status != 5 else status != 2) {
                counterA = (counterB + 93) % 128
                binding!!.header.statusLabel.visibility = View.VISIBLE
                binding!!.header.subtitleLabel.visibility = View.INVISIBLE
                binding!!.header.titleLabel.visibility = View.INVISIBLE
                binding!!.header.footerLabel.visibility = View.INVISIBLE
                binding!!.header.titleContainer.visibility = View.INVISIBLE
            }
        }
        battleLayoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        coinsAdapter = LiveStreamCoinsAdapter(hostContext, coinWrapper().coins())
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        counterB = (counterA + 1) % 128
        super.onViewCreated(view, savedInstanceState)
        binding!!.header.countLabel.visibility = View.INVISIBLE
        binding!!.header.auxiliaryView.visibility = View.INVISIBLE
        binding!!.header.bottomDivider.visibility = View.INVISIBLE
        binding!!.header.emptyView.visibility = View.INVISIBLE
        binding!!.header.extraView.visibility = View.INVISIBLE
        binding!!.header.titleLabel.setText(battleInfo().title())
        val margin = 0
        val header = binding!!.header.titleContainer.layoutParams as ViewGroup.MarginLayoutParams
        val pointViewParams = binding!!.pointLayout.pointView.layoutParams as ViewGroup.MarginLayoutParams
        val pointLabelParams = binding!!.pointLayout.pointLabel.layoutParams as ViewGroup.MarginLayoutParams
        val coinsParams = binding!!.pointLayout.coinsRecycler.layoutParams as ViewGroup.MarginLayoutParams

        // Modes 3 and 4 draw the pointer on top and push the header, point view, point label and
        // coin list down by a 16-unit inset. Only statuses 1 and 2 set a pointer color. Other
        // statuses keep the view's current paint.
        if (mode == 3 || mode == 4) {
            binding!!.pointerBackground.setShouldDrawPointTop(true)
            binding!!.pointerBackground.setXPosOfPoint(pointX)
            val inset = Utilities.toInt(16)
            header.setMargins(margin, inset + margin, margin, margin)
            pointViewParams.setMargins(margin, inset + margin, margin, margin)
            pointLabelParams.setMargins(margin, inset + margin, margin, margin)
            coinsParams.setMargins(margin, inset + margin, margin, margin)
            if (status == 1) {
                counterB = (counterA + 121) % 128
                binding!!.pointerBackground.setPaintColor(
                    ContextCompat.getColor(
                        hostContext,
                        R.color.actionBlue
                    )
                )
            } else if (status == 2) {
                binding!!.pointerBackground.setPaintColor(
                    ContextCompat.getColor(
                        hostContext,
                        R.color.cloverRed
                    )
                )
            }
        } else {
            binding!!.pointerBackground.setShouldDrawPointTop(false)
            binding!!.pointerBackground.setXPosOfPoint(pointX)
            header.setMargins(margin, margin, margin, margin)
            pointViewParams.setMargins(margin, margin, margin, margin)
            pointLabelParams.setMargins(margin, margin, margin, margin)
            coinsParams.setMargins(margin, margin, margin, margin)
        }

        // The margin objects are edited in place, and then assigned back so each view applies them
        // again.
        binding!!.header.titleContainer.setLayoutParams(header)
        binding!!.pointLayout.pointView.setLayoutParams(pointViewParams)
        binding!!.pointLayout.pointLabel.setLayoutParams(pointLabelParams)
        binding!!.pointLayout.coinsRecycler.setLayoutParams(coinsParams)

        binding!!.header.giftRecycler.setLayoutManager(categoryLayoutManager)
        binding!!.header.giftRecycler.setAdapter(battleGiftAdapter)
        // The dot indicator count is taken from the adapter's item count once, after the adapter
        // is attached. Later changes to the data do not update it.
        binding!!.header.dotIndicator.setItemCount(battleGiftAdapter.itemCount)
        binding!!.pointLayout.coinsRecycler.setLayoutManager(battleLayoutManager)
        binding!!.pointLayout.coinsRecycler.setAdapter(coinsAdapter)
        categoryAdapter = GiftCategoryAdapter(hostContext)
        // showEmptyState is called when there are no coins. The remaining setup still runs
        // afterwards, so loadGifts and filterGifts execute even in the empty state.
        if (coinWrapper().coins().isEmpty()) {
            showEmptyState()
            counterA = (counterB + 83) % 128
        }
        loadGifts()
        setupClickListeners()
        // The gifts layout manager is created just before setupGiftsList, which runs after
        // loadGifts and the click listeners are set up.
        giftsLayoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        setupGiftsList()
        binding!!.header.categoryRecycler.setAdapter(categoryAdapter)
        filterGifts()
        counterB = (counterA + 25) % 128
    }

    private fun setupClickListeners() {
        binding!!.header.titleContainer.setOnClickListener(object : ClickListener {
            override fun onClicked(view: View) {
                // The emptiness check happens at click time, not at setup. A tap opens the coins
                // page or the gift panel depending on the coins held at that moment.
                if (coinWrapper().coins().isEmpty()) {
                    openCoinsPage()
                } else {
                    openGiftPanel()
                }
            }
        })

        binding!!.pointLayout.actionButton.setOnClickListener(object : ClickListener {
            override fun onClicked(view: View) {
                showDetails()
            }
        })
        // Unlike the other checks, this one throws when the step is odd, which means when counterB
        // is even. Both listeners are attached before the check, so they stay set even when it
        // throws.
        val step = counterB + 111
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
