/*
 * Holds a RelativeLayout root and the views under it as public final fields, all set once by the
 * private constructor. Besides views, it holds five CarouselCircleButton fields and two binding
 * objects. getRoot forwards to getRootLayout, which returns the stored root, so callers can take
 * the root either as a plain View or as a RelativeLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CarouselCircleButton;

public final class ActivityOthersProfileBinding implements ViewBinding {

    /**
     * Kept private; callers reach it through getRoot or getRootLayout, and both return this same
     * object.
     */
    private final RelativeLayout rootView;

    public final CarouselCircleButton carouselButton1;

    public final AppCompatImageView imageView1;

    public final ConstraintLayout constraintLayout1;

    public final View view1;

    public final ImageButton backButton;

    public final ImageButton imageButton1;

    public final CarouselCircleButton carouselButton2;

    public final CarouselCircleButton carouselButton3;

    public final CarouselCircleButton carouselButton4;

    public final ImageView imageView2;

    public final AppCompatImageView imageView3;

    public final AppCompatImageView imageView4;

    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    public final CarouselCircleButton carouselButton5;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    public final AppCompatTextView textView4;

    public final RelativeLayout relativeLayout3;

    /**
     * Unlike the other fields, these two hold binding objects rather than views, so the views they
     * cover are reached through these objects and not directly from this class.
     */
    public final ViewProgressBinding progressBinding;

    public final ViewTapRetryBinding tapRetryBinding;

    /**
     * Meets the ViewBinding contract by delegating, so getRoot and getRootLayout return the same
     * object, typed as View and as RelativeLayout.
     */
    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * The constructor only assigns fields and checks nothing: every argument, null included, is
     * stored as given, so whatever creates an instance is responsible for passing views that
     * exist.
     */
    private ActivityOthersProfileBinding(RelativeLayout rootView, CarouselCircleButton carouselButton1, AppCompatImageView imageView1, ConstraintLayout constraintLayout1, View view1, ImageButton backButton, ImageButton imageButton1, CarouselCircleButton carouselButton2, CarouselCircleButton carouselButton3, CarouselCircleButton carouselButton4, ImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, CarouselCircleButton carouselButton5, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, RelativeLayout relativeLayout3, ViewProgressBinding progressBinding, ViewTapRetryBinding tapRetryBinding) {
        this.rootView = rootView;
        this.carouselButton1 = carouselButton1;
        this.imageView1 = imageView1;
        this.constraintLayout1 = constraintLayout1;
        this.view1 = view1;
        this.backButton = backButton;
        this.imageButton1 = imageButton1;
        this.carouselButton2 = carouselButton2;
        this.carouselButton3 = carouselButton3;
        this.carouselButton4 = carouselButton4;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.carouselButton5 = carouselButton5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.relativeLayout3 = relativeLayout3;
        this.progressBinding = progressBinding;
        this.tapRetryBinding = tapRetryBinding;
    }

    public final RelativeLayout getRootLayout() {
        return rootView;
    }

}
