package co.calvotro.clover.CustomViews;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import co.calvotro.clover.Interfaces.BaseCallback;

/**
 * A custom edit text implementation to monitor when the back button is pressed.
 */
public class CustomBackButtonEditText extends AppCompatEditText {

    @SuppressWarnings({"ConstantConditions", "FieldCanBeLocal", "UnusedDeclaration"})
    private BaseCallback backButtonCallback;

    public CustomBackButtonEditText(Context context) {
        super(context);
    }

    public CustomBackButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBackButtonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backButtonCallback != null) {
                backButtonCallback.onCallback();
            }

            // The back key's up event is consumed whether or not a callback is set. The down
            // event falls through to the superclass.
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setBackButtonCallback(BaseCallback backButtonCallback) {
        this.backButtonCallback = backButtonCallback;
    }
}
