package co.calvotro.clover.customviews.heart_like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Container over the live stream in which the like hearts are placed and animated.
 */
public class HeartLayout extends RelativeLayout {

    public HeartLayout(@NonNull Context context) {
        super(context);
    }

    public HeartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three constructors only forward to RelativeLayout, so the layout can be built in code or
     * inflated from XML, with or without a default style.
     */
    public HeartLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
