/*
 * Holds typed references to the views of a profile bio editing screen, rooted in a
 * ConstraintLayout; the private constructor stores each one once in a final field.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivityProfileBioBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final BaseEditText bioEditText;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView titleText;

	/**
	 * titleText, counterText and hintText are all TextView, so their constructor arguments are
	 * told apart only by position.
	 */
	@NonNull
	public final TextView counterText;

	@NonNull
	public final TextView hintText;

	private ActivityProfileBioBinding(@NonNull ConstraintLayout rootView,
			@NonNull BaseEditText bioEditText, @NonNull ImageButton closeButton,
			@NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
			@NonNull TextView counterText, @NonNull TextView hintText) {
		this.rootView = rootView;
		this.bioEditText = bioEditText;
		this.closeButton = closeButton;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.counterText = counterText;
		this.hintText = hintText;
	}

	/**
	 * Returns the same object as getRootLayout, widened to View for the ViewBinding interface.
	 */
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
