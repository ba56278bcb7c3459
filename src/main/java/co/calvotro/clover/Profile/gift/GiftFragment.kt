package co.calvotro.clover.Profile.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.gift.GiftCategoryAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.databinding.FragmentGiftBinding

class GiftFragment: BasicFragment() {

    interface OnTabChangeListener

    companion object {

        @JvmField
        val decodeTable: ByteArray = byteArrayOf()

        @JvmField
        val decodeBase: Int = 76

        private var decodeStep: Int = 0
        private var decodeStepAlt: Int = 1
        private var flowCounter: Int = 0
        private var flowCounterAlt: Int = 1
        private var decodeFlagPrimary: Boolean = true
        private var decodeFlagSecondary: Boolean = true
        private var decodeChars: CharArray = charArrayOf()
        private var decodeSeed: Int = 434479376
        private var keyChar0: Char = '\u9369'
        private var keyChar1: Char = '\uCB2F'
        private var keyChar2: Char = '\uD382'
        private var keyChar3: Char = '\uFADF'
    }

    private var binding: FragmentGiftBinding? = null
    private var baseCallback: BaseCallback ?= null
    private var layoutManager: LinearLayoutManager?= null
    private var secondCallback: BaseCallback ?= null
    private var boolCallback: BaseParamCallback<Boolean> ?= null
    private var coinsAdapter: LiveStreamCoinsAdapter?= null
    private var categoryAdapter: GiftCategoryAdapter?= null
    private var loading: Boolean = false
    private var pendingPosition: Int = 0
    private var giftLayoutManager: LinearLayoutManager?= null
    private var giftAdapter: GiftAdapter?= null
    private var pageIndex: Int = 0
    private var positionListener: GiftAdapter.OnGiftPositionChangedListener?= null
    private var selectedCategoryIndex: Int = 0
    private var categoryLayoutManager: LinearLayoutManager?= null
    private var pendingSpecialPosition: Int = 0
    private var scallback: ((String, LiveStreamGift) -> Unit)? = null
    private var tabChangeListener: OnTabChangeListener?= null
    private var currentPage: Int = 0
    private var active: Boolean = true

    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var specialGiftList: MutableList<LiveStreamSpecialGift> = ArrayList()
    private var animatorFadeIn: AnimatorSet = AnimatorSet()
    private var animatorFadeOut: AnimatorSet = AnimatorSet()
    private var listAnimatorFadeIn: MutableList<ObjectAnimator> = ArrayList()
    private var listAnimatorFadeOut: MutableList<ObjectAnimator> = ArrayList()
    private var mainHandler = Handler(Looper.getMainLooper())
    private var handler = Handler(Looper.getMainLooper())
    private var stitle: String = ""
    private var stitleDesc: String = ""
    private var stitleInfo: String = ""
}
