package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {

    private var giftCallback: BaseParamCallback<LiveStreamGift>? = null
    private var boolCallback: BaseParamCallback<Boolean>? = null

    private var giftAdapter: LiveStreamBattleGiftAdapter? = null
    private var baseCallback: BaseCallback? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var selectedPosition = 0
    private var selectedCategory = 0
    private var categoryAdapter: GiftCategoryAdapter? = null
    private var linearLayoutManagerB: LinearLayoutManager? = null
    private var positionListener: LiveStreamGiftAdapter.OnGiftPositionChangedListener? = null
    private var pendingIndex: Int? = null

    private var viewBinding: FragmentLiveStreamBattleGiftBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    private var coinsAdapter: LiveStreamCoinsAdapter? = null
    private var progress: Float = 0F
    private var lastIndex: Int = -1
    private var lastPosition: Int = -1
    private var currentTitle: String = ""
    private var currentTag: String = ""
    private var currentKey: String = ""
    private var animatorSetA = AnimatorSet()
    private var animatorSetB = AnimatorSet()
    private var animatorsA: List<ObjectAnimator> = mutableListOf()
    private var animatorsB: List<ObjectAnimator> = mutableListOf()
    private var mainHandler = Handler(Looper.getMainLooper())
    private var handler = Handler(Looper.getMainLooper())

    private var gifts: List<LiveStreamGift> = mutableListOf()

    private fun getBinding(): FragmentLiveStreamBattleGiftBinding {
        return viewBinding!!
    }
}
