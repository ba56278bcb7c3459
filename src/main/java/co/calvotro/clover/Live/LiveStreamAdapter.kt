package co.calvotro.clover.Live

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PointF
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.R
import co.calvotro.clover.databinding.ItemGemsLeaderboardBinding
import co.calvotro.clover.databinding.LiveStreamFollowingItemViewBinding
import co.calvotro.clover.databinding.LiveStreamItemViewBinding

class LiveStreamAdapter(
    private var context: Context,
    private var items: List<LiveStreamInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    // View types
    private val TYPE_ITEM = 1
    private val TYPE_TOP100_ITEM = 2
    private val TYPE_FOLLOW_ITEM = 3
    private var layoutOffset: Int = 0
    private var layoutParams: ConstraintLayout.LayoutParams? = null
    @JvmField
    val constraintSet = ConstraintSet()

    private var cloverRedColor: Int = 0
    private var actionBlueColor: Int = 0
    private var whiteColor: Int = 0
    private var cloverGreenColor: Int = 0

    @JvmField
    var selectedPosition: Int = RecyclerView.NO_POSITION
    private var spannable = SpannableStringBuilder()
    private var boldSpan: TypefaceSpan? = null
    private var italicSpan: TypefaceSpan? = null
    private var grayFilter: ColorMatrixColorFilter? = ColorMatrixColorFilter(ColorMatrix())

    init {
        // Decode the font family names used by the two spans
        val firstKey = (View.MeasureSpec.getSize(0) + 39893).toChar()
        val firstLength = 17 - KeyEvent.normalizeMetaState(0)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val firstOffset = 1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val firstResult = arrayOfNulls<Any>(1)
        decodeString(firstKey, firstLength, firstOffset, firstResult)
        boldSpan = TypefaceSpan((firstResult[0] as String).intern())

        val uptimeMillis = SystemClock.uptimeMillis()
        val secondKey = (25660 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        val secondLength = 10 - TextUtils.indexOf("", "")
        val pointLength = PointF.length(0.0f, 0.0f)
        val secondOffset = 17 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        val secondResult = arrayOfNulls<Any>(1)
        decodeString(secondKey, secondLength, secondOffset, secondResult)
        italicSpan = TypefaceSpan((secondResult[0] as String).intern())

        cloverRedColor = ContextCompat.getColor(context, R.color.cloverRed)
        actionBlueColor = ContextCompat.getColor(context, R.color.actionBlue)
        whiteColor = ContextCompat.getColor(context, android.R.color.white)
        cloverGreenColor = ContextCompat.getColor(context, R.color.cloverGreen)

        // Grayscale filter for dimmed items
        val matrix = ColorMatrix()
        matrix.setSaturation(0f) // 0f = fully gray, 1f = original colors
        grayFilter = ColorMatrixColorFilter(matrix)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding = LiveStreamItemViewBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding)
        } else if (viewType == TYPE_TOP100_ITEM) {
            val binding = ItemGemsLeaderboardBinding.inflate(inflater, parent, false)
            Top100ItemViewHolder(binding)
        } else {
            val binding = LiveStreamFollowingItemViewBinding.inflate(inflater, parent, false)
            FollowingItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentPosition = holder.bindingAdapterPosition

        if (holder is ItemViewHolder) {
            bindItem(holder, currentPosition)
        } else if (holder is FollowingItemViewHolder) {
            bindFollowingItem(holder, currentPosition)
        } else if (holder is Top100ItemViewHolder) {
            bindTop100Item(holder, currentPosition)
        }
    }

    companion object {
        private var shortData: ShortArray = shortArrayOf()
        @JvmField
        val byteData: ByteArray = byteArrayOf()
        @JvmField
        val byteDataKey: Int = 233
        private var decodeChars: CharArray = charArrayOf()
        private var decodeKey: Long = -3328792073255444698L
        private var decodeBytes: ByteArray = byteArrayOf()
        private var decodeSeed: Int = 1834035362
        private var decodeStep: Int = -1215335415
        private var decodeBase: Int = 1435007827
    }

}
