/*
 * WebView whose every constructor turns autofill off; setAutofillDisabled can turn it back on. The
 * flag both sets importantForAutofill and makes getAutofillType report none. Both steps run only
 * on Android O (API 26) or later, the first level with the autofill framework.
 */
package co.calvotro.clover.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    private boolean autofillDisabled = false;

    public CustomWebView(Context context) {
        super(context);
        setAutofillDisabled(true);
    }


    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutofillDisabled(true);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAutofillDisabled(true);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setAutofillDisabled(true);
    }

    public void setAutofillDisabled(boolean isDisabled) {
        autofillDisabled = isDisabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (autofillDisabled) {
                // Excludes this view and all its descendants from autofill, not just the view
                // itself.
                setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            } else {
                setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_AUTO);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public int getAutofillType() {
        if (autofillDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return View.AUTOFILL_TYPE_NONE;
        }
        return super.getAutofillType();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Any exception from the WebView's own focus handling is printed and dropped, so a focus
        // change never passes it on to the caller.
        try {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
