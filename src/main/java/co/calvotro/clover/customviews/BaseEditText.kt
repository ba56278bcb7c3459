/*
 * An AppCompatEditText that can draw its own rounded, stroked background from XML attributes,
 * toggle autofill, and suppress the selection and insertion action menus. Construction reads the
 * styled attributes into fields once, then installs a single GradientDrawable that the later
 * setters keep changing in place. Only setStroke records the width, so setStrokeColor reuses
 * whatever width setStroke last set.
 */
package co.calvotro.clover.customviews

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatEditText

import co.calvotro.clover.R

open class BaseEditText : AppCompatEditText {

    private var autofillEnabled = true
    private val background: GradientDrawable = GradientDrawable()
    private var strokeColor: Int = 0x00000000
    private var strokeWidth: Int = 0
    private var cornerRadius: Float = 0.0f
    private var backgroundColor: Int = 0
    private var hintColor: Int = -8355712

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // Autofill handling is applied before the attributes are read, so every instance starts
        // with the flag set to true.
        applyAutofill(true)

        attrs?.let {
            // Values are read by position in the BaseEditText styleable array, and each default is
            // the field's current value, so a missing attribute leaves that field unchanged.
            @SuppressLint("CustomViewStyleable")
            val arr = context.obtainStyledAttributes(it, R.styleable.BaseEditText)

            hintColor = arr.getColor(
                2,
                hintColor
            )

            cornerRadius =
                arr.getDimension(1, cornerRadius)
            backgroundColor = arr.getColor(0, backgroundColor)
            strokeColor = arr.getColor(3, strokeColor)
            strokeWidth =
                arr.getDimensionPixelSize(4, strokeWidth)
            arr.recycle()
        }

        // The custom drawable replaces the background only when at least one shape attribute was
        // given. Otherwise the theme's background stays, and the hint color attribute is not
        // applied either.
        if (cornerRadius > 0 || backgroundColor != 0 || strokeColor != 0 || strokeWidth > 0) {
            setStroke(strokeWidth, strokeColor)
            setBackgroundColor(backgroundColor)
            setCornerRadius(cornerRadius)
            setHintTextColor(hintColor)

            setBackground(background)
        }
    }

    /**
     * Tints the shared GradientDrawable instead of replacing the view background, so the corner
     * radius and stroke survive a color change.
     */
    override fun setBackgroundColor(color: Int) {
        background.setColor(color)
    }

    fun setCornerRadius(radius: Float) {
        background.cornerRadius = radius
    }

    fun setStroke(width: Int, color: Int) {
        this.strokeWidth = width
        background.setStroke(width, color)
    }

    fun setStrokeColor(color: Int) {
        // Reuses the width last passed to setStroke; the color given here is not stored.
        background.setStroke(this.strokeWidth, color)
    }

    /**
     * On API 26 and up, true marks the view and its children as not important for autofill and
     * false restores AUTO; below API 26 only the flag is stored.
     */
    fun applyAutofill(autofillEnabledFlag: Boolean) {
        this.autofillEnabled = autofillEnabledFlag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (autofillEnabled) {
                importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            } else {
                importantForAutofill = IMPORTANT_FOR_AUTOFILL_AUTO
            }
        }
    }

    override fun getAutofillType(): Int {
        // While the flag is true on API 26 and up, the view reports AUTOFILL_TYPE_NONE to the
        // autofill framework.
        if (!autofillEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.getAutofillType()
        }
        return AUTOFILL_TYPE_NONE
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // Exceptions thrown by the framework's focus handling are printed and swallowed, so a
        // focus change does not propagate them to the caller.
        try {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun disableCustomActionModes() {
        disableCustomSelectionActionMode()
        disableCustomInsertionActionMode()
    }

    fun disableCustomSelectionActionMode() {
        val callbackNoMenu = object : ActionMode.Callback {
            // Returning false from onCreateActionMode stops the action mode from starting, so no
            // copy, cut or paste toolbar appears for a selection.
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        }

        customSelectionActionModeCallback = callbackNoMenu
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun disableCustomInsertionActionMode() {
        // customInsertionActionModeCallback exists only from API 23, so older devices keep the
        // default insertion menu.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val callbackNoMenu = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        }

        customInsertionActionModeCallback = callbackNoMenu
    }
}
