/*
 * Measures the soft keyboard's height with an invisible popup window that is zero pixels wide and
 * as tall as the screen, shown over the activity's content. The popup's window resizes when the
 * keyboard opens. Each global layout of its content view reads the visible display frame,
 * normalises it against the height recorded on the first pass, and reports the difference to the
 * observer. Reports go out only when that difference changes. startKeyboardHeightProvider must be
 * called once the content view is attached to a window, and close drops the observer and dismisses
 * the popup.
 */
package co.calvotro.clover.customviews;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 *  This class uses a popupWindow to calculate the window height when the floating keyboard's shown / hidden.
 */

public class KeyboardHeightProvider extends PopupWindow
{
    private final Activity activity;
    private KeyboardHeightObserver observer;
    private final View anchorView;
    private final View contentView;
    /**
     * Reused on every layout and returned as-is by getVisibleFrame, so callers holding it see each
     * later update in place.
     */
    private final Rect visibleFrame = new Rect();

    // Height of the visible frame measured on the first layout pass
    int fullHeight = 0;
    /**
     * Starts at 0, so a first layout with no keyboard sends no notification.
     */
    private int lastKeyboardHeight = 0;

    public KeyboardHeightProvider(Activity activity)
    {
        super(activity);

        this.activity = activity;

        contentView = new View(activity);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        setContentView(contentView);

        // Adjust-resize makes this popup's window shrink when the keyboard opens, and that
        // shrinking is what the visible-frame reading picks up.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        anchorView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering the content, while full height lets it track
        // the vertical space left by the keyboard.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                if (contentView != null)
                {
                    updateKeyboardHeight();
                }
            }
        });
    }

    /**
     * Shows the invisible popup over the activity's content once it is attached to a window.
     */
    public void startKeyboardHeightProvider()
    {
        if (isShowing())
        {
            return;
        }
        IBinder windowToken = anchorView.getWindowToken();
        // The anchor has no window yet, so nothing is shown and the caller has to call this again
        // later.
        if (windowToken == null)
        {
            return;
        }
        setBackgroundDrawable(new ColorDrawable(0));
        showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Close the keyboard height provider,
     * this provider will not be used anymore.
     */
    public void close()
    {
        observer = null;
        dismiss();
    }

    public void setObserver(KeyboardHeightObserver observer)
    {
        this.observer = observer;
    }

    public KeyboardHeightObserver getObserver()
    {
        return observer;
    }

    public Rect getVisibleFrame()
    {
        return visibleFrame;
    }

    private void updateKeyboardHeight()
    {
        visibleFrame.setEmpty();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        // The baseline is whatever frame the first layout sees, and it is never re-measured
        // afterwards.
        if (fullHeight == 0)
        {
            fullHeight = visibleFrame.bottom - visibleFrame.top;
        }

        // Only one branch applies. Example: the first frame is top 50 and bottom 1000, so
        // fullHeight is 950. With the keyboard open, top 50 and bottom 600 take the last branch,
        // bottom becomes 550, and the keyboard height is 400.
        if (visibleFrame.bottom > fullHeight)
        {
            visibleFrame.bottom = fullHeight;
        } else
        if (visibleFrame.top < 0)
        {
            visibleFrame.top = 0;
        } else
        if (visibleFrame.top > 0)
        {
            visibleFrame.bottom -= visibleFrame.top;
        }

        int keyboardHeight = fullHeight - visibleFrame.bottom;
        // Repeated layouts with an unchanged height do not re-notify.
        if (lastKeyboardHeight == keyboardHeight)
        {
            return;
        }
        // A negative result is reported as 0, but the raw value is still stored as
        // lastKeyboardHeight.
        if (keyboardHeight <= 0)
        {
            notifyObserver(visibleFrame, 0, fullHeight);
        } else
        {
            notifyObserver(visibleFrame, keyboardHeight, fullHeight);
        }
        lastKeyboardHeight = keyboardHeight;
    }

    private void notifyObserver(Rect rect, int keyboardHeight, int fullHeight)
    {
        // A local copy keeps a concurrent close() from nulling the field between the check and the
        // call.
        KeyboardHeightObserver observer = this.observer;
        if (observer != null)
        {
            observer.onKeyboardHeightChanged(rect, keyboardHeight, fullHeight);
        }
    }

    public interface KeyboardHeightObserver
    {
        void onKeyboardHeightChanged(Rect rect, int height, int screenHeight);
    }

}
