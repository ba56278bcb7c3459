/*
 * Holds direct references to the views of a profile screen whose root is a ConstraintLayout, so
 * callers reach each view through a typed field instead of looking it up by id. The private
 * constructor stores every reference once in a final field, so none can change for the life of the
 * binding. Both root accessors return the same stored object.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverProgressBar;

public final class ActivityProfileBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * carouselButton and actionButton share one type, as do several image and text fields, so
	 * their constructor arguments are told apart only by position and a swap still compiles.
	 */
	@NonNull
	public final CarouselCircleButton carouselButton;

	@NonNull
	public final AppCompatImageView avatarImage;

	@NonNull
	public final BubbleTextView nameBubble;

	@NonNull
	public final BubbleTextView bioBubble;

	@NonNull
	public final ConstraintLayout bodyLayout;

	@NonNull
	public final View divider;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final ImageButton editButton;

	@NonNull
	public final AppCompatImageView coverImage;

	@NonNull
	public final AppCompatImageView badgeImage;

	@NonNull
	public final CloverProgressBar progressBar;

	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final CarouselCircleButton actionButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final AppCompatTextView labelText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final TextView detailText;

	private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
			@NonNull CarouselCircleButton carouselButton,
			@NonNull AppCompatImageView avatarImage, @NonNull BubbleTextView nameBubble,
			@NonNull BubbleTextView bioBubble, @NonNull ConstraintLayout bodyLayout,
			@NonNull View divider, @NonNull ImageButton backButton,
			@NonNull ImageButton editButton, @NonNull AppCompatImageView coverImage,
			@NonNull AppCompatImageView badgeImage, @NonNull CloverProgressBar progressBar,
			@NonNull ConstraintLayout headerLayout, @NonNull CarouselCircleButton actionButton,
			@NonNull TextView titleText, @NonNull AppCompatTextView labelText,
			@NonNull AppCompatTextView subtitleText, @NonNull TextView detailText) {
		this.rootView = rootView;
		this.carouselButton = carouselButton;
		this.avatarImage = avatarImage;
		this.nameBubble = nameBubble;
		this.bioBubble = bioBubble;
		this.bodyLayout = bodyLayout;
		this.divider = divider;
		this.backButton = backButton;
		this.editButton = editButton;
		this.coverImage = coverImage;
		this.badgeImage = badgeImage;
		this.progressBar = progressBar;
		this.headerLayout = headerLayout;
		this.actionButton = actionButton;
		this.titleText = titleText;
		this.labelText = labelText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
	}

	/**
	 * Satisfies ViewBinding by delegating to getRootLayout, so the two methods can't drift apart;
	 * this one returns the plain View type the interface asks for.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	/**
	 * Typed accessor for callers that need ConstraintLayout methods on the root.
	 */
	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}
}
