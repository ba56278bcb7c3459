package co.calvotro.clover.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.LiveStreamStartDialogAdapter
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager
import co.calvotro.clover.ModelClasses.BadgeLevel
import co.calvotro.clover.ModelClasses.VIPLounge
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.Utilities
import java.util.Locale

class GlobalDialogs {
    private var visible = false
    private val titleRes = 0
    private val messageRes = 0
    private var dialog: CloverDialog? = null

    fun showFindFriendsExplainer(context: Context) {
        // Dialog state is reset before each new dialog is built, so earlier state does not carry
        // over.
        resetDialogState()
        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_find_friends_explainer)
                .setCancelable(true)
                .setScale(0.8f)
                .build()

        if (dialog != null) {
            val rootView = dialog.rootView
            if (rootView != null) {
                val btnOk = rootView.findViewById<CloverButton>(R.id.btn_ok)
                btnOk.setOnClickListener { _resetDialogs(this) }
            }
        }
        // setDialog is reached even when build() returned null.
        setDialog(dialog)
    }

    fun liveStreamStartDialog(context: Context, clickListener: View.OnClickListener) {
        resetDialogState()
        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_live_stream_start)
                .setCancelable(true)
                .setScale(0.8f)
                .build()
        // The dialog is stored before the root view check, but setDialog is called only when a
        // root view exists.
        this.dialog = dialog

        if (dialog != null) {

            val rootView = dialog.rootView
            if (rootView != null) {

                val spannableString = SpannableStringBuilder("By tapping Continue, I agree to the Terms of Use & the livestreaming Content and Conduct Policy and understand that breaking the rules may result in account removal.")

                // The texts to link are decoded at runtime; decode() stores the result in the given array
                val firstCheck = arrayOfNulls<Any>(1)
                decode((-1 - MotionEvent.axisFromString("")).toChar(), KeyEvent.normalizeMetaState(0) + 12,
                        431 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), firstCheck)
                // The links, the rules list and the link movement method are set up only when both
                // decoded texts occur in the terms sentence. Otherwise the sentence is still
                // shown, but as plain text, with an empty rules list.
                if (spannableString.indexOf((firstCheck[0] as String).intern()) >= 0) {
                    val secondCheck = arrayOfNulls<Any>(1)
                    decode(TextUtils.indexOf("", "", 0, 0).toChar(), 25 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 444, secondCheck)
                    if (spannableString.indexOf((secondCheck[0] as String).intern()) >= 0) {
                        val firstSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                Utilities.showTermsOfUse(context)
                            }
                        }
                        val firstStart = arrayOfNulls<Any>(1)
                        decode(View.resolveSize(0, 0).toChar(), 12 - (ViewConfiguration.getTapTimeout() shr 16),
                                432 - TextUtils.getCapsMode("", 0, 0), firstStart)
                        val firstStartIndex = spannableString.indexOf((firstStart[0] as String).intern())
                        val firstEnd = arrayOfNulls<Any>(1)
                        decode(KeyEvent.getDeadChar(0, 0).toChar(), 12 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 432, firstEnd)
                        // The end offset is the start of the decoded end text plus 12 characters.
                        // The clickable range therefore covers the 12 characters from that text's
                        // start, and INCLUSIVE_INCLUSIVE lets the span grow with text typed at
                        // either edge.
                        spannableString.setSpan(firstSpan, firstStartIndex,
                                spannableString.indexOf((firstEnd[0] as String).intern()) + 12,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                        val secondSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                Utilities.showLiveStreamingPolicy(context)
                            }
                        }
                        val secondStart = arrayOfNulls<Any>(1)
                        decode(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                                26 - Color.argb(0, 0, 0, 0),
                                444 - AudioTrack.getMinVolume().compareTo(0.0f), secondStart)
                        val secondStartIndex = spannableString.indexOf((secondStart[0] as String).intern())
                        val secondEnd = arrayOfNulls<Any>(1)
                        decode((TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), KeyEvent.keyCodeFromString("") + 26,
                                445 - ViewConfiguration.getScrollFriction().compareTo(0.0f), secondEnd)
                        // Same scheme as the first span, with a 26-character reach past the start
                        // of the decoded end text.
                        spannableString.setSpan(secondSpan, secondStartIndex,
                                spannableString.indexOf((secondEnd[0] as String).intern()) + 26,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                        //Build rules
                        val adapter = LiveStreamStartDialogAdapter()
                        val rules: Array<String> = context.getResources().getStringArray(R.array.live_stream_rules)
                        adapter.items.addAll(rules.toList())

                        // Init the recycler view
                        val rvRules = rootView.findViewById<RecyclerView>(R.id.rv_live_rules)
                        rvRules.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
                        rvRules.isVerticalScrollBarEnabled = true
                        rvRules.setAdapter(adapter)

                        rootView.findViewById<BaseTextView>(R.id.tv_legal_terms).movementMethod = LinkMovementMethod.getInstance()
                    }
                }

                // Set terms text
                val tvLegalTerms = rootView.findViewById<BaseTextView>(R.id.tv_legal_terms)
                // This runs whether or not spans were added, so the terms sentence always appears
                // once the root view exists.
                tvLegalTerms.text = spannableString

                val btnContinue = rootView.findViewById<CloverButton>(R.id.btn_continue)
                btnContinue.setOnClickListener {
                    // Dialog state is reset before the caller's listener runs, and the listener
                    // receives the dialog's root view.
                    notifyClickListener(this, clickListener, rootView)
                }
                setDialog(this.dialog)
            }
        }
    }

    fun showVipLoungeFirstTime(context: Context, vipLounge: VIPLounge) {
        resetDialogState()

        val manager = PreferencesManager.getInstance()
        val keyArgs = arrayOfNulls<Any>(1)
        decode((36086 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                13 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                469 - TextUtils.indexOf("", '0', 0), keyArgs)
        var key = (keyArgs[0] as String).intern()
        val flagArgs = arrayOfNulls<Any>(1)
        decode((TextUtils.indexOf("", "") + 36086).toChar(), View.MeasureSpec.getMode(0) + 12,
                470 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), flagArgs)
        // The dialog is built only while this preference flag is set. When it is cleared, nothing
        // is shown and nothing is saved.
        if (!manager.getFlag((flagArgs[0] as String).intern())) {
            return
        }

        val dialog = CloverDialog.Builder(context)
                .setLayout(R.layout.dialog_live_stream_vip_lounge_first_time_vip)
                .setCancelable(true)
                .setScale(0.8f)
                .build()
        this.dialog = dialog

        val rootView = dialog?.rootView
        if (rootView != null) {
            val tvVipLevelBlack: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_black)
            val tvVipRankBlack: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_black)
            val tvVipLevelGold: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_gold)
            val tvVipRankGold: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_gold)
            val tvVipLevelSilver: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_silver)
            val tvVipRankSilver: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_silver)
            val tvVipLevelBronze: AppCompatTextView = rootView.findViewById(R.id.tv_vip_level_bronze)
            val tvVipRankBronze: AppCompatTextView = rootView.findViewById(R.id.tv_vip_rank_bronze)
            // Every row is hidden first, so only the tiers found in the loop become visible.
            tvVipLevelBlack.visibility = View.GONE
            tvVipRankBlack.visibility = View.GONE
            tvVipLevelGold.visibility = View.GONE
            tvVipRankGold.visibility = View.GONE
            tvVipLevelSilver.visibility = View.GONE
            tvVipRankSilver.visibility = View.GONE
            tvVipLevelBronze.visibility = View.GONE
            tvVipRankBronze.visibility = View.GONE
            var itemCount = 0
            for (i in 0 until vipLounge.badgeLevels.size) {
                // An element that is not a BadgeLevel throws ClassCastException here.
                val badgeLevel = vipLounge.badgeLevels[i] as BadgeLevel
                // Locale.US keeps the uppercasing the same on every device locale, for example for
                // the letter i under Turkish rules.
                val name: String = badgeLevel.label.uppercase(Locale.US)
                val level = badgeLevel.pages
                // Rank text: decoded prefix, the level number and a decoded suffix
                val prefixArgs = arrayOfNulls<Any>(1)
                decode((32928 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                        482 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), prefixArgs)
                // The rank is the decoded prefix, then the page count, then the decoded suffix. It
                // is built for every level, including ones skipped below.
                val rankBuilder = StringBuilder((prefixArgs[0] as String).intern()).append(level)
                val suffixArgs = arrayOfNulls<Any>(1)
                decode((ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 486, suffixArgs)
                val rank: String = rankBuilder.append((suffixArgs[0] as String).intern()).toString()
                // Only display VIP levels greater than 0, and less than 100
                if (badgeLevel.pages > 0 && badgeLevel.pages < 100) {
                    if (badgeLevel.tier == 1) {
                        // If two levels share a tier, the later one overwrites the earlier one's
                        // text but both add to itemCount.
                        itemCount++
                        tvVipLevelBlack.visibility = View.VISIBLE
                        tvVipRankBlack.visibility = View.VISIBLE
                        tvVipLevelBlack.text = name
                        tvVipRankBlack.text = rank
                    } else if (badgeLevel.tier == 2) {
                        itemCount++
                        tvVipLevelGold.visibility = View.VISIBLE
                        tvVipRankGold.visibility = View.VISIBLE
                        tvVipLevelGold.text = name
                        tvVipRankGold.text = rank
                    } else if (badgeLevel.tier == 3) {
                        itemCount++
                        tvVipLevelSilver.visibility = View.VISIBLE
                        tvVipRankSilver.visibility = View.VISIBLE
                        tvVipLevelSilver.text = name
                        tvVipRankSilver.text = rank
                    } else if (badgeLevel.tier == 4) {
                        itemCount++
                        tvVipLevelBronze.visibility = View.VISIBLE
                        tvVipRankBronze.visibility = View.VISIBLE
                        tvVipLevelBronze.text = name
                        tvVipRankBronze.text = rank
                    }
                }
            }
            if (itemCount > 0) {
                // The !! throws if the layout lacks btn_got_it.
                val btnGotIt = rootView.findViewById<View>(R.id.btn_got_it)!! as CloverButton
                btnGotIt.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Tapping the button clears the global VIP lounge flag before the dialog
                        // state is reset.
                        Global.instance().showVipLounge = false
                        resetDialogState()
                    }
                })
                setDialog(this.dialog)
            } else {
                // With no level in range and in tiers 1 to 4, nothing is shown and the preference
                // write below is skipped. The flag stays set, so a later call tries again.
                resetDialogState()
                return
            }
        } else {
            val fallbackArgs = arrayOfNulls<Any>(1)
            decode((ExpandableListView.getPackedPositionGroup(0L) + 36086).toChar(), 12 - View.MeasureSpec.getMode(0),
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 470, fallbackArgs)
            // Without a root view no dialog is shown, and the key is swapped for the fallback
            // decoded key before the write below.
            key = (fallbackArgs[0] as String).intern()
        }
        val prefs = PreferencesManager.getInstance()
        // This is reached only after the dialog was set up or the root view was missing. It stores
        // false under whichever key was chosen above.
        prefs.setValue(key, false).save()
    }

    companion object {
        private var instance: GlobalDialogs? = null

        private fun runActionAndDismiss(context: Context, dialog: CloverDialog) {
            Utilities.handleDialogAction(context)
            dialog.dismiss()
        }

        private fun _resetDialogs(`_this`: GlobalDialogs) {
            `_this`.resetDialogState()
        }

        private fun _clearDialogs(`_this`: GlobalDialogs) {
            `_this`.resetDialogState()
        }

        private fun notifyClickListener(`_this`: GlobalDialogs, clickListener: View.OnClickListener, rootView: View) {
            `_this`.resetDialogState()
            clickListener.onClick(rootView)
        }
    }
}
