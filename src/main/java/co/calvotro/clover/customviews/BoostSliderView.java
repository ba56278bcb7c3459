package co.calvotro.clover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.databinding.BoostSliderBinding;

/**
 * The boost level bar (regular, nitro, ultra) shown in the boost dialogs. Its children come from
 * the boost_slider merge layout, inflated into this view.
 */
public class BoostSliderView extends ConstraintLayout {
    public BoostSliderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BoostSliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoostSliderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        BoostSliderBinding.inflate(LayoutInflater.from(context), this);
    }
}
