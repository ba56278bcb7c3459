/*
 * Edit text that passes the Back key to an optional callback before the input method sees it.
 * Other keys go to the superclass unchanged.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import co.calvotro.clover.Interfaces.BaseParamCallback;

public class SignInNameEditText extends BaseEditText {

    private BaseParamCallback<Integer> keyPreImeCallback;

    public SignInNameEditText(Context context) {
        super(context);
    }

    public SignInNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInNameEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyPreImeCallback(BaseParamCallback<Integer> keyPreImeCallback){
        this.keyPreImeCallback = keyPreImeCallback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(this.keyPreImeCallback != null){
                this.keyPreImeCallback.onResult(keyCode);
            }
            // Returning false leaves Back unconsumed, so the input method and default handling
            // still get it after the callback runs.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

}
