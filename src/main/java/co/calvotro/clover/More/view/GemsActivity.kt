/*
 * Shows the user's gem balance and cash-out levels, and puts a server status check and a PIN
 * prompt in front of the cash-out and transaction screens. A click on the cash-out button or the
 * transaction link calls checkCashOutStatus. On success, a PIN dialog opens, and its input goes to
 * verifyPaymentPin. Only after that call succeeds is CashOutFragment or TransactionListFragment
 * placed over android.R.id.content, while server error codes lead to dialogs for PIN setup, phone
 * validation, a low balance or an unavailable service. Dialog texts, a back-stack name and an
 * intent extra key are built at run time by the companion's decodePairs and decodeShifted, which
 * look up helper methods by reflection and cache them in ReflectionCache.
 */
package co.calvotro.clover.More.view

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.C.Config
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.CashOutTransaction
import co.calvotro.clover.More.GemsCashoutLevelsAdapter
import co.calvotro.clover.More.view.Account.CashOutFragment
import co.calvotro.clover.More.view.Account.SetupPaymentPINCodeFragment
import co.calvotro.clover.More.view.Account.TransactionListFragment
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Activity.AccountValidationActivities.PhoneValidationActivity
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.dpToPx
import co.calvotro.clover.customviews.CloverButton
import co.calvotro.clover.customviews.CloverDialog
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityGemsBinding
import org.json.JSONObject
import unnamed.CipherState
import unnamed.ReflectionCache
import unnamed.ResourcesWrapper
import unnamed.ShiftState
import java.lang.reflect.Method

class GemsActivity : BaseSessionActivity() {

    /**
     * Set in onCreate only after recoverAppNow returns false; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGemsBinding
    /**
     * Holds the query string last accepted by verifyPaymentPin. It is cleared on a verification
     * error and in onDestroy, and other code reads it through pendingKeyValue.
     */
    private var pendingKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the base class's recoverAppNow returns true, setup stops before the layout is
        // inflated, so this instance gets no views and no listeners.
        if (recoverAppNow()) {
            return
        }

        binding = ActivityGemsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Loads the default profile picture into ivMe through the shared PhotoManager instance.
        val photoManager = PhotoManager.getInstance()
        photoManager.loadDefaultProfile(this@GemsActivity, binding.ivMe)

        // With no levels in the session, the level list and its divider v1 are hidden, and the
        // list gets no adapter or layout manager.
        if (SessionHelper.getSession().getLevels().isEmpty()) {
            binding.rvCashoutLevel.visibility = View.GONE
            binding.v1.visibility = View.GONE
        } else {
            // The layout manager and adapter are set only in this branch, and the adapter receives
            // the level list read again from the session.
            binding.rvCashoutLevel.layoutManager = LinearLayoutManager(this@GemsActivity)
            val levels = SessionHelper.getSession().getLevels()
            val adapter = GemsCashoutLevelsAdapter(levels)
            binding.rvCashoutLevel.adapter = adapter
        }

        // The cashable balance is formatted with Utilities.formatAmount, while the lifetime figure
        // uses the text the user object already provides.
        binding.tvCashableGems.text = Utilities.formatAmount(SessionHelper.getCurrentUser().getBalance())
        binding.tvLifetimeGems.text = SessionHelper.getCurrentUser().getLifetimeGemsText()

        // This block runs after the level setup. So when the session reports enabled, it hides the
        // level list even when levels exist, along with the FAQ, description, lifetime gems,
        // stroke and cash-out button; the transaction link is not touched here.
        if (SessionHelper.getSession().isEnabled()) {
            binding.tvFaq.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            binding.lbLifetimeGems.visibility = View.GONE
            binding.vStroke.visibility = View.GONE
            binding.tvLifetimeGems.visibility = View.GONE
            binding.cashoutButton.visibility = View.GONE
            binding.v1.visibility = View.GONE
            binding.rvCashoutLevel.visibility = View.GONE
            binding.tvCashoutLevel.visibility = View.GONE
        }

        // Listeners are attached after visibility is settled, and the divider decoration is added
        // to rvCashoutLevel even when that list is hidden.
        setupClickListeners()
    }

    override fun onPostResume() {
        super.onPostResume()
        // On each resume, unless shouldRecoverApp returns true, the transactions are reloaded, so
        // returning from another activity refreshes the transaction link and the lifetime gems
        // text.
        if (shouldRecoverApp()) {
            return
        }
        showPendingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the stored query so it does not outlive the activity.
        resetPendingKey()
    }

    /**
     * Every getResources call made on this activity returns the ResourcesWrapper result. The
     * decoder arguments below call super.getResources() to read the unwrapped resources instead.
     */
    override fun getResources(): Resources {
        return ResourcesWrapper.wrap(super.getResources())
    }

    private fun setupClickListeners() {
        binding.apply {

            // Routes close through the back dispatcher, so registered back callbacks and the
            // fragment back stack are handled the same way as the system back key.
            ibClose.setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View?) {
                    onBackPressedDispatcher.onBackPressed()
                }
            })

            // Builds a body string in one of two ways depending on Config.isTestEnvironment, then
            // a second string with decodeShifted, and passes the second string and then the first
            // to Utilities.showInfo.
            tvFaq.setOnClickListener {
                val context: Context = this@GemsActivity
                val extra: String
                if (!Config.isTestEnvironment()) {
                    val extraOut = arrayOfNulls<Any>(1)
                    decodeShifted(
                        View.MeasureSpec.getMode(0) + 12, charArrayOf(), false,
                        (ViewConfiguration.getTouchSlop() shr 8) + 35,
                        143 - (ViewConfiguration.getLongPressTimeout() shr 16), extraOut
                    )
                    // Each decoder writes its result into slot 0 of the one-element array, and the
                    // cast assumes that slot was filled; intern returns the canonical copy of the
                    // string.
                    extra = (extraOut[0] as String).intern()
                } else {
                    val extraOut = arrayOfNulls<Any>(1)
                    decodePairs(
                        26 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (38 - TextUtils.lastIndexOf("", '0')).toByte(), charArrayOf(), extraOut
                    )
                    extra = (extraOut[0] as String).intern()
                }
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // shift, length and base are derived from platform calls at run time, so changing
                // any of these expressions changes the text that decodeShifted produces.
                val shift = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2
                val length = 8 - View.MeasureSpec.getMode(0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val base = 120 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                val labelOut = arrayOfNulls<Any>(1)
                decodeShifted(shift, charArrayOf(), false, length, base, labelOut)
                Utilities.showInfo(context, (labelOut[0] as String).intern(), extra)
            }

            cashoutButton.setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View?) {
                    // Both entry points share showCashOutFromActivity. They are told apart later
                    // only by the view id passed through to the PIN step.
                    showCashOutFromActivity(binding.cashoutButton.id)
                }
            })

            tvTransactionActivity.setOnClickListener {
                showCashOutFromActivity(binding.tvTransactionActivity.id)
            }

            // Draws a divider under each visible row except the last.
            rvCashoutLevel.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Created once per decoration and reused for every frame, with the grey1 colour
                // and a 1 dp stroke.
                private val paint = Paint().apply {
                    color = ContextCompat.getColor(this@GemsActivity, R.color.grey1)
                    strokeWidth = dpToPx(1.0f)
                }

                // Uses onDraw, so the lines are painted beneath the rows. With childCount 3, the
                // loop draws under rows 0 and 1 only, and each line starts and ends inside the
                // child's start and end padding.
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    // save and restore leave the canvas state as the RecyclerView passed it in.
                    c.save()
                    val childCount = parent.childCount
                    for (i in 0 until childCount - 1) {
                        val child: View = parent.getChildAt(i)
                        val top = child.bottom.toFloat()
                        val startX = child.left + child.paddingStart.toFloat()
                        val endX = child.right - child.paddingEnd.toFloat()
                        c.drawLine(startX, top, endX, top, paint)
                    }
                    c.restore()
                }
            })

        }
    }

    /**
     * Explains the PIN requirement and is reached from the setup dialog's second button. The title
     * and message come from decodePairs, the button label comes from decodeShifted, and the button
     * only dismisses the dialog.
     */
    private fun showPinInfoDialog() {
        val builder = CloverDialog.Builder(this@GemsActivity)
        val titleFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val titleLength = 33 - (if (titleFraction > 0.0f) 1 else if (titleFraction == 0.0f) 0 else -1)
        val titleOffset = (21 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
        val titleOut = arrayOfNulls<Any>(1)
        decodePairs(titleLength, titleOffset, charArrayOf(), titleOut)
        val builder1 = builder.setTitle((titleOut[0] as String).intern())
        // The message length depends on a code point of the unwrapped exo_item_list string, so
        // editing that resource changes this dialog's text. substring(0, 4) throws if that string
        // is shorter than four characters.
        val messageLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) + 19
        val messageFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val messageOffset = (31 - (if (messageFraction > 0.0f) 1 else if (messageFraction == 0.0f) 0 else -1)).toByte()
        val messageOut = arrayOfNulls<Any>(1)
        decodePairs(messageLength, messageOffset, charArrayOf(), messageOut)
        val builder2 = builder1.setMessage((messageOut[0] as String).intern())
        // The label shift and base depend on the packageName length and targetSdkVersion, so
        // renaming the package or changing the target SDK changes the decoded label.
        val buttonShift = packageName.length - 7
        val buttonLength = 10 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val buttonBase = applicationInfo.targetSdkVersion + 96
        val buttonOut = arrayOfNulls<Any>(1)
        decodeShifted(buttonShift, charArrayOf(), false, buttonLength, buttonBase, buttonOut)
        val dialog = builder2
            .setPositiveButton((buttonOut[0] as String).intern(), { dialogInterface, _ ->
                dialogInterface?.dismiss()
            })
            .build()

        GlobalDialogs.getInstance().showDialog(dialog)
    }

    /**
     * Asks the user to validate a phone number; this is the route taken for error code 7104.
     */
    private fun showPhoneValidationDialog() {
        val builder = CloverDialog.Builder(this@GemsActivity)
        val string = super.getResources().getString(R.string.exo_item_list)
        val titleShift = string.substring(0, 4).codePointAt(2) - 22
        val uptimeMillis = SystemClock.uptimeMillis()
        val titleLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 20
        val titleBase = "".codePointAt(2) + 110
        val titleOut = arrayOfNulls<Any>(1)
        decodeShifted(titleShift, charArrayOf(), false, titleLength, titleBase, titleOut)
        val builder1 = builder.setTitle((titleOut[0] as String).intern())
        val messageShift = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length + 51
        val messageBase = "".codePointAt(1) + 99
        val messageOut = arrayOfNulls<Any>(1)
        decodeShifted(messageShift, charArrayOf(), true, 56, messageBase, messageOut)
        val builder2 = builder1.setMessage((messageOut[0] as String).intern())
        val positiveShift = View.getDefaultSize(0, 0) + 6
        val positiveLength = 8 - TextUtils.getCapsMode("", 0, 0)
        val positiveBase = packageName.length + 136
        val positiveOut = arrayOfNulls<Any>(1)
        decodeShifted(positiveShift, charArrayOf(), false, positiveLength, positiveBase, positiveOut)
        // On accept, closes the dialog and opens PhoneValidationActivity with
        // FLAG_ACTIVITY_SINGLE_TOP, which reuses an existing instance only when it is already at
        // the top of the task.
        val builder3 = builder2.setPositiveButton((positiveOut[0] as String).intern(), { dialogInterface, _ ->
            dialogInterface.dismiss()
            val intent = Intent(this@GemsActivity, PhoneValidationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val keyShift = Drawable.resolveOpacity(0, 0) + 3
            val keyLength = 9 - View.MeasureSpec.getMode(0)
            val keyBase = AndroidCharacter.getMirror('0').code + 107
            val keyOut = arrayOfNulls<Any>(1)
            decodeShifted(keyShift, charArrayOf(), false, keyLength, keyBase, keyOut)
            // The extra's value is this class's fully qualified name, stored under a key that
            // decodeShifted produces.
            intent.putExtra((keyOut[0] as String).intern(), GemsActivity::class.java.name)
            startActivity(intent)
        })
        // The negative label length is targetSdkVersion minus 27, and the offset comes from the
        // same value, so this label also follows the build's target SDK.
        val negativeLength = applicationInfo.targetSdkVersion - 27
        val negativeOffset = (applicationInfo.targetSdkVersion + 93).toByte()
        val negativeOut = arrayOfNulls<Any>(1)
        decodePairs(negativeLength, negativeOffset, charArrayOf(), negativeOut)
        val dialog = builder3
            .setNegativeButton((negativeOut[0] as String).intern(), { dialogInterface, _ ->
                dialogInterface.dismiss()
            })
            .build()

        GlobalDialogs.getInstance().showDialog(dialog)
    }

    /**
     * Shown for code 7101 and offers three choices: set up a PIN, read why it is needed, or
     * cancel. The dialog uses a custom layout at 80 percent of the width.
     */
    private fun showSetupPinDialog() {
        val dialog = CloverDialog.Builder(this@GemsActivity)
            .setLayout(R.layout.dialog_setup_payment_pincode)
            .setWidthRatio(0.8f)
            .build()

        // If build returns null or the dialog has no root view, nothing is wired up or shown.
        dialog?.rootView?.let { view ->
            val btnSetupPinCode = view.findViewById<CloverButton>(R.id.btn_setup_pin_code)
            val btnWhyNeedThis = view.findViewById<CloverButton>(R.id.btn_why_need_this)
            val btnCancel = view.findViewById<CloverButton>(R.id.btn_cancel)

            btnSetupPinCode.setOnClickListener {
                dialog.dismiss()
                // SetupPaymentPINCodeFragment replaces the whole content view and is pushed on the
                // back stack, so back returns to this screen.
                val transaction = supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, SetupPaymentPINCodeFragment.newInstance())
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int, so
                // the tag length works out to 17.
                val tagLength = -16777199 - Color.rgb(0, 0, 0)
                val tagOffset = (Color.blue(0) + 20).toByte()
                val tagOut = arrayOfNulls<Any>(1)
                decodePairs(tagLength, tagOffset, charArrayOf(), tagOut)
                transaction.addToBackStack((tagOut[0] as String).intern()).commit()
            }

            // Switches from this dialog to the PIN explanation dialog.
            btnWhyNeedThis.setOnClickListener {
                dialog.dismiss()
                showPinInfoDialog()
            }

            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            // The dialog is shown only inside let, after all three buttons have listeners.
            GlobalDialogs.getInstance().showDialog(dialog)
        }
    }

    /**
     * Second step of the flow: sends the PIN dialog input to verifyPaymentPin and, on success,
     * opens the screen that matches viewId. The progress overlay stays up until the response
     * arrives.
     */
    private fun showCashOutDialogFor(query: String, viewId: Int) {
        binding.layoutProgress.root.visibility = View.VISIBLE
        CloverAPI(this@GemsActivity).verifyPaymentPin(query) { response ->
            if (isFinishing) {
                return@verifyPaymentPin
            }
            ApiResponse.handle(this@GemsActivity, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    // The accepted input is stored for later reads through pendingKeyValue before
                    // the fragment is added.
                    pendingKey = query
                    // viewId is compared with the two view ids. Any other id adds no fragment but
                    // still hides the overlay.
                    if (viewId == binding.cashoutButton.id) {
                        // addToBackStack(null) lets back pop the fragment and show this activity's
                        // layout again.
                        supportFragmentManager.beginTransaction()
                            .replace(android.R.id.content, CashOutFragment.newInstance())
                            .addToBackStack(null)
                            .commit()
                    } else if (viewId == binding.tvTransactionActivity.id) {
                        supportFragmentManager.beginTransaction()
                            .replace(android.R.id.content, TransactionListFragment.newInstance())
                            .addToBackStack(null)
                            .commit()
                    }
                    binding.layoutProgress.root.visibility = View.GONE
                }

                override fun onError(result: JSONObject?, code: Int, message: String?) {
                    // A failed check clears any earlier accepted input, so pendingKeyValue returns
                    // an empty string after an error.
                    pendingKey = ""
                    binding.layoutProgress.root.visibility = View.GONE
                    // Uses the same code routing as showCashOutFromActivity, except that 7105 and
                    // 7106 show their dialogs whatever viewId is.
                    when (code) {
                        7101 -> showSetupPinDialog()
                        7103 -> GlobalDialogs.getInstance().showErrorDialog(this@GemsActivity)
                        7104 -> showPhoneValidationDialog()
                        7105 -> showInsufficientGemsDialog()
                        7106 -> showCashOutUnavailableDialog()
                        else -> GlobalDialogs.getInstance().showAlert(this@GemsActivity, message)
                    }
                }
            })
        }
    }

    /**
     * First step for both the cash-out button and the transaction link: asks the server whether
     * cash-out is possible before prompting for a PIN.
     */
    private fun showCashOutFromActivity(viewId: Int) {
        binding.layoutProgress.root.visibility = View.VISIBLE
        CloverAPI(this@GemsActivity).checkCashOutStatus { response ->
            if (isFinishing) {
                return@checkCashOutStatus
            }
            // The overlay is hidden before the result is handled, so any dialog opened below
            // appears without it.
            binding.layoutProgress.root.visibility = View.GONE
            ApiResponse.handle(this@GemsActivity, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    showPinDialog(viewId)
                }

                override fun onError(result: JSONObject?, code: Int, message: String?) {
                    // Codes 7105 and 7106 block only the cash-out button; for the transaction link
                    // they still lead to the PIN dialog. For example, code 7105 with viewId equal
                    // to tvTransactionActivity.id calls showPinDialog. An unrecognised code shows
                    // the server message as an alert.
                    when (code) {
                        7101 -> showSetupPinDialog()
                        7103 -> GlobalDialogs.getInstance().showErrorDialog(this@GemsActivity)
                        7104 -> showPhoneValidationDialog()
                        7105 -> {
                            if (viewId == binding.tvTransactionActivity.id) {
                                showPinDialog(viewId)
                            } else {
                                showInsufficientGemsDialog()
                            }
                        }
                        7106 -> {
                            if (viewId == binding.tvTransactionActivity.id) {
                                showPinDialog(viewId)
                            } else {
                                showCashOutUnavailableDialog()
                            }
                        }
                        else -> GlobalDialogs.getInstance().showAlert(this@GemsActivity, message)
                    }
                }
            })
        }
    }

    /**
     * Loads cash-out transactions rather than showing a dialog, and reveals the transaction link
     * if any exist. It is public and runs from onPostResume.
     */
    fun showPendingDialog() {
        binding.layoutProgress.root.visibility = View.VISIBLE
        CloverAPI(this).getCashOutTransactions { response ->
            if (isFinishing) {
                return@getCashOutTransactions
            }
            binding.layoutProgress.root.visibility = View.GONE
            ApiResponse.handle(this, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    // A null payload leaves both the link and the lifetime text unchanged.
                    if (result == null) {
                        return
                    }
                    // This method only ever shows the link, and nothing in this class hides it
                    // again.
                    if (!CashOutTransaction.listFromJson(result).isEmpty()) {
                        binding.tvTransactionActivity.visibility = View.VISIBLE
                    }
                    // Refreshes the lifetime gems text from the user object held by SessionHelper
                    // rather than from result.
                    binding.tvLifetimeGems.text = SessionHelper.getCurrentUser().getLifetimeGemsText()
                }

                // Errors are ignored: no alert is shown, and the link keeps its current
                // visibility.
                override fun onError(result: JSONObject?, code: Int, message: String?) {}
            })
        }
    }

    /**
     * Prompts for the PIN and forwards the entered text, together with the original viewId, to
     * submitCashOutFromDialog. The builder gets clearable input, minLength 0 and setMaxLength 20.
     */
    private fun showPinDialog(viewId: Int) {
        val builder = CloverDialog.Builder(this@GemsActivity)
        val messageLength = KeyEvent.keyCodeFromString("") + 22
        val string = super.getResources().getString(R.string.exo_track_resolution)
        val messageOffset = (string.substring(0, 4).codePointAt(1) + 36).toByte()
        val messageOut = arrayOfNulls<Any>(1)
        decodePairs(messageLength, messageOffset, charArrayOf(), messageOut)
        val builder1 = builder.setMessage((messageOut[0] as String).intern()).inputType(18)
        val positiveShift = applicationInfo.targetSdkVersion - 31
        val positiveLength = 2 - (KeyEvent.getMaxKeyCode() shr 16)
        val positiveBase = applicationInfo.targetSdkVersion + 95
        val positiveOut = arrayOfNulls<Any>(1)
        // Unlike most decodeShifted calls here, chars is not empty and holds two values, each of
        // which is added to base for its position.
        decodeShifted(positiveShift, charArrayOf('\u0002', '\ufffe'), false, positiveLength, positiveBase, positiveOut)
        val builder2 = builder1.setPositiveButton((positiveOut[0] as String).intern())
        val negativeLength = packageName.length - 10
        val negativeOffset = (126 - TextUtils.indexOf("", "", 0)).toByte()
        val negativeOut = arrayOfNulls<Any>(1)
        decodePairs(negativeLength, negativeOffset, charArrayOf(), negativeOut)
        // The callback is the only path from this dialog to verification; both buttons get labels
        // but no listeners here.
        val dialog = builder2
            .setNegativeButton((negativeOut[0] as String).intern())
            .callback(object : BaseParamCallback<CharSequence> {
                override fun onResult(data: CharSequence) {
                    submitCashOutFromDialog(viewId, data)
                }
            })
            .setClearable(true)
            .minLength(0)
            .setMaxLength(20)
            .build()

        GlobalDialogs.getInstance().showDialog(dialog)
    }

    /**
     * Hides the soft keyboard for the focused view before the network call, then starts
     * verification with the text as a plain String.
     */
    private fun submitCashOutFromDialog(viewId: Int, query: CharSequence) {
        Utilities.hideKeyboard(this@GemsActivity, currentFocus)
        showCashOutDialogFor(query.toString(), viewId)
    }

    /**
     * Tells the user how many gems are missing for the first cash-out level; this is the path for
     * code 7105.
     */
    private fun showInsufficientGemsDialog() {
        val levels = SessionHelper.getSession().getLevels()
        // The target is the first level's gem count, or 80000 when the session has no levels.
        val featured = levels.firstOrNull()?.getGems() ?: 80000
        val balance = SessionHelper.getCurrentUser().getBalance()

        val builder = CloverDialog.Builder(this@GemsActivity)
        val titleShift = (KeyEvent.getMaxKeyCode() shr 16) + 14
        val titleLength = packageName.length - 1
        val titleBase = applicationInfo.targetSdkVersion + 109
        val titleOut = arrayOfNulls<Any>(1)
        decodeShifted(titleShift, charArrayOf(), true, titleLength, titleBase, titleOut)
        val builder1 = builder.setTitle((titleOut[0] as String).intern())
        // For example, a first level of 100000 and a balance of 25000 give 75000, which is
        // formatted and placed between a decoded prefix and suffix. A balance above the target
        // gives a negative number here.
        val difference = featured - balance
        val formattedDifference = Utilities.formatAmount(difference)
        val prefixShift = applicationInfo.targetSdkVersion - 28
        val prefixLength = packageName.length - 7
        val prefixBase = 139 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeShifted(prefixShift, charArrayOf(), true, prefixLength, prefixBase, prefixOut)
        // The message text is the prefix, then the formatted difference, then the suffix.
        val message = StringBuilder((prefixOut[0] as String).intern()).append(formattedDifference)
        val suffixLength = "".codePointAt(2) - 14
        val suffixOffset = (39 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decodePairs(suffixLength, suffixOffset, charArrayOf(), suffixOut)
        val builder3 = builder1.setMessage(message.append((suffixOut[0] as String).intern()).toString())
        val buttonShift = packageName.length - 14
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val buttonLength = 2 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val buttonBase = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 124
        val buttonOut = arrayOfNulls<Any>(1)
        decodeShifted(buttonShift, charArrayOf('\u0002', '\ufffe'), false, buttonLength, buttonBase, buttonOut)
        val dialog = builder3
            .setPositiveButton((buttonOut[0] as String).intern(), { dialogInterface, _ ->
                dialogInterface?.dismiss()
            })
            .build()

        GlobalDialogs.getInstance().showDialog(dialog)
    }

    /**
     * Shown for code 7106. The title, the message and a dismiss-only button label are all built by
     * decodeShifted.
     */
    private fun showCashOutUnavailableDialog() {
        val builder = CloverDialog.Builder(this@GemsActivity)
        val string = super.getResources().getString(R.string.exo_track_resolution)
        // The title shift comes from the first code point of the unwrapped exo_track_resolution
        // string, and the button base comes from packageName's code point at index 10. A package
        // name shorter than 11 characters makes that codePointAt call throw.
        val titleShift = string.substring(0, 4).codePointAt(0) - 22
        val titleLength = packageName.length + 7
        val titleBase = KeyEvent.getModifierMetaStateMask().toByte() + 150
        val titleOut = arrayOfNulls<Any>(1)
        decodeShifted(titleShift, charArrayOf(), true, titleLength, titleBase, titleOut)
        val builder1 = builder.setTitle((titleOut[0] as String).intern())
        val messageShift = applicationInfo.targetSdkVersion + 0
        val messageLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 47
        val messageBase = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 138
        val messageOut = arrayOfNulls<Any>(1)
        decodeShifted(messageShift, charArrayOf(), true, messageLength, messageBase, messageOut)
        val builder2 = builder1.setMessage((messageOut[0] as String).intern())
        val buttonShift = applicationInfo.targetSdkVersion - 31
        val buttonLength = Color.red(0) + 2
        val buttonBase = packageName.codePointAt(10) + 29
        val buttonOut = arrayOfNulls<Any>(1)
        decodeShifted(buttonShift, charArrayOf('\u0002', '\ufffe'), false, buttonLength, buttonBase, buttonOut)
        val dialog = builder2
            .setPositiveButton((buttonOut[0] as String).intern(), { dialogInterface, _ ->
                dialogInterface?.dismiss()
            })
            .build()

        GlobalDialogs.getInstance().showDialog(dialog)
    }

    /**
     * Public accessors for the stored query; resetPendingKey is also called from onDestroy.
     */
    fun resetPendingKey() { pendingKey = "" }
    fun pendingKeyValue(): String = pendingKey

    /**
     * Static helpers and key values shared by every instance. The decoders read pairKey,
     * pairAlphabet, shiftKey and nameBytes but never assign them.
     */
    companion object {
        @JvmField
        val nameBytes = byteArrayOf()

        @JvmField
        val decoderSeed = 133

        /**
         * Key char for decodePairs. It is mapped through a reflected method, and its code becomes
         * the width of the alphabet grid.
         */
        private var pairKey = '\uaa80'
        /**
         * Substitution alphabet for decodePairs. Each entry is mapped through the same reflected
         * method, and the mapped copy is indexed as a grid whose rows are the key value wide.
         */
        private var pairAlphabet = charArrayOf()
        /**
         * Passed as the second argument to the per-character reflected method in decodeShifted.
         */
        private var shiftKey = 1932100839

        // Decodes a string from character pairs looked up in a substitution table
        private fun decodePairs(length: Int, offset: Byte, chars: CharArray, out: Array<Any?>) {
            // CipherState carries the pair index, the two chars and their rows and columns. This
            // method never assigns the rows, so their values come from the reflected helpers it
            // passes state to.
            val state = CipherState()
            var alphabet = pairAlphabet
            // Maps every alphabet char through a reflected int-to-char method. The result replaces
            // the local alphabet only, leaving pairAlphabet unchanged.
            if (alphabet != null) {
                val size = alphabet.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    val c = alphabet[i]
                    val charValue = try {
                        // The lookup is cached in ReflectionCache.methodCache under a fixed
                        // integer id. On a miss, the class is resolved, decodeName builds the
                        // method name and the Method is stored. The key lookup below uses the same
                        // id, so whichever runs first fills the cache for both.
                        var method = ReflectionCache.methodCache.get(1380883970)
                        if (method == null) {
                            val classId = 1260 - Color.blue(0)
                            val classKey = (8618 - (android.os.Process.myPid() shr 22)).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.resolveClass(
                                classId, classKey,
                                if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                            ) as Class<*>
                            val b1: Byte = -1
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b1, (b1.toInt() and 0x27).toByte().toShort(), 0, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1380883970, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // error, and an exception without a cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[i] = charValue
                }
                alphabet = decoded
            }
            // The key goes through the same mapping, and its code is used as the grid width for
            // every index computed below.
            val key = pairKey
            val keyValue = try {
                var method = ReflectionCache.methodCache.get(1380883970)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionCache.resolveClass(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1259,
                        (8618 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                        1 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    val b1: Byte = -1
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(b1, (b1.toInt() and 0x27).toByte().toShort(), 0, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1380883970, method)
                }
                (method as Method).invoke(null, key.code) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val result = CharArray(length)
            val pairLength: Int
            // Odd lengths leave the last char unpaired, and it is lowered by offset alone. For
            // example, length 7 gives pairLength 6, result[6] from chars[6], and pairs at indexes
            // 0, 2 and 4.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (chars[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            // Pairs are handled two chars at a time, and state.index advances by 2 on every
            // branch, so each pair is visited once.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // Two equal chars skip the grid lookup, and each is just lowered by offset.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - offset).toChar()
                        result[state.index + 1] = (state.secondChar.code - offset).toChar()
                        state.index += 2
                        continue
                    }
                    // A reflected helper takes state and the grid width; its result is compared
                    // with state.secondColumn to choose among the cases below.
                    val column = try {
                        var method = ReflectionCache.methodCache.get(1756549893)
                        if (method == null) {
                            val classId = (ViewConfiguration.getLongPressTimeout() shr 16) + 1543
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionCache.resolveClass(
                                classId,
                                (49389 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                39 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val b1: Byte = -1
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b1, (b1.toInt() and 0x1f).toByte().toShort(), 0, nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1756549893, method)
                        }
                        (method as Method).invoke(
                            null, state, state, keyValue.code, state, state, keyValue.code, state, state,
                            keyValue.code, state, state, keyValue.code, state
                        ) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // When the helper's result equals secondColumn, a second helper gives the
                    // first char's grid index directly, and the second char comes from its own row
                    // and column.
                    if (column == state.secondColumn) {
                        val position = try {
                            var method = ReflectionCache.methodCache.get(1281391569)
                            if (method == null) {
                                val classId = TextUtils.indexOf("", '0', 0) + 1544
                                val classKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 49388).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val cls = ReflectionCache.resolveClass(
                                    classId, classKey,
                                    40 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                ) as Class<*>
                                val b1: Byte = -1
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b1, (b1.toInt() and 0x20).toByte().toShort(), 0, nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(1281391569, method)
                            }
                            (method as Method).invoke(
                                null, state, state, keyValue.code, keyValue.code, state, state, keyValue.code,
                                keyValue.code, state, keyValue.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // A grid index is the row times the width plus the column; with width 5,
                        // row 3 and column 4, that is 19.
                        val second = state.secondRow * keyValue.code + state.secondColumn
                        result[state.index] = alphabet[position]
                        result[state.index + 1] = alphabet[second]
                        state.index += 2
                        continue
                    }
                    // When the rows differ, each char takes the other char's column in its own
                    // row. For example, width 5, with the first at row 1 column 2 and the second
                    // at row 3 column 4, gives indexes 9 and 17.
                    if (state.firstRow != state.secondRow) {
                        val first = state.firstRow * keyValue.code + state.secondColumn
                        val second = state.secondRow * keyValue.code + state.firstColumn
                        result[state.index] = alphabet[first]
                        result[state.index + 1] = alphabet[second]
                    } else {
                        // When both are in the same row, both columns move one step left and wrap
                        // around; adding the width minus 1 before the modulo keeps the value
                        // non-negative. For example, width 5 turns column 0 into 4 and column 3
                        // into 2.
                        state.firstColumn = (state.firstColumn + keyValue.code - 1) % keyValue.code
                        state.secondColumn = (state.secondColumn + keyValue.code - 1) % keyValue.code
                        val first = state.firstRow * keyValue.code + state.firstColumn
                        val second = state.secondRow * keyValue.code + state.secondColumn
                        result[state.index] = alphabet[first]
                        result[state.index + 1] = alphabet[second]
                    }
                    state.index += 2
                }
            }
            // Every output char, paired or not, is finally XORed with a fixed 16-bit mask.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The result is handed back through out[0] instead of a return value.
            out[0] = String(result)
        }

        // Decodes a string by offsetting each char, rotating the result and optionally reversing it
        private fun decodeShifted(shift: Int, chars: CharArray, reverse: Boolean, length: Int, base: Int, out: Array<Any?>) {
            // ShiftState holds the loop index, the current char and the shift amount, and is
            // passed to a reflected helper on each step.
            val state = ShiftState()
            var result = CharArray(length)
            state.index = 0
            // No statement in this loop body changes state.index. The loop advances only through
            // the reflected helper that receives state at the end of each step.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each output char starts as base plus the input char's code, then goes through a
                // reflected int-int-to-char method together with shiftKey.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = shiftKey
                val charValue = try {
                    // Cached under its own id, like the lookups in decodePairs; here the method
                    // name is given directly instead of being built by decodeName.
                    var method = ReflectionCache.methodCache.get(1741952746)
                    if (method == null) {
                        val classId = 1739 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.resolveClass(
                            classId,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1011).toChar(),
                            61 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1741952746, method)
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = charValue
                try {
                    // This helper is cached under a separate id, is invoked with state twice, and
                    // its return value is discarded.
                    var method = ReflectionCache.methodCache.get(1215437583)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            1540 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 30485).toChar(),
                            -TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), b1.toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Rotates left by shift, so the first shift chars move to the end; for example,
            // "abcde" with shift 2 becomes "cdeab". A shift larger than length makes arraycopy
            // throw, and zero or a negative value skips the rotation.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so "cdeab" reversed becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // As in the first loop, only the reflected helper advances state.index. It shares
                // the earlier cache id, so whichever call resolves the method first is reused
                // here.
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methodCache.get(1215437583)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.resolveClass(
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1539,
                                (AndroidCharacter.getMirror('0').code + 30437).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toShort(), b1.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a method name from the running sum of the name bytes
        private fun decodeName(b: Byte, s: Short, s1: Short, out: Array<Any?>) {
            // Builds length bytes as a running sum. The first byte is 104 minus s, and each next
            // one adds the following nameBytes entry, starting at index b + 5.
            var index = b + 4
            // The length is 1 minus three times s1. Every call here passes 0, so the result is a
            // single byte and nameBytes is never read.
            val length = 1 - s1 * 3
            var value = 104 - s
            val bytes = nameBytes
            val result = ByteArray(length)
            val last = length - 1
            if (bytes == null) {
                value += last
            }
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps bytes to chars one to one, so each value becomes the char
                    // with the same code, taken as an unsigned byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += bytes[index]
            }
        }
    }
}
