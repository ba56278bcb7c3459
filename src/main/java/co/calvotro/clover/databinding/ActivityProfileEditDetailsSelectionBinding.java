/*
 * Binds the views of a profile details selection screen: a close button, a title and a
 * RecyclerView of options, all held in final fields set once by the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityProfileEditDetailsSelectionBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton closeButton;

	/**
	 * Only the view reference is held here; this class sets no adapter or layout manager on it.
	 */
	@NonNull
	public final RecyclerView optionList;

	@NonNull
	public final TextView titleText;

	private ActivityProfileEditDetailsSelectionBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageButton closeButton, @NonNull RecyclerView optionList,
			@NonNull TextView titleText) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.optionList = optionList;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}
}
