/*
 * Shows one comment image full screen with pinch-style zoom, plus a title bar holding a close
 * button. The image URL comes from the launching intent's "image_url" extra and is handed to
 * PhotoManager to load into the TouchImageView. Each tap on the image switches the title bar
 * between shown and hidden with a fade. The controlsVisible flag decides which way the next tap
 * goes.
 */
package co.calvotro.clover.Mixers.view;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.customviews.TouchImageView;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;

public class MixerCommentImageZoomActivity extends BaseSessionActivity
{
    RelativeLayout titleBarContainer;
    private TouchImageView touchImage;
    private String imageUrl;
    /**
     * Starts true, so the first tap on the image runs the fade-out branch.
     */
    private boolean controlsVisible = true;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When recoverAppNow returns true, none of the layout, loading or listener setup runs.
        if (!recoverAppNow()){

            setContentView(R.layout.activity_mixer_comment_zoom_image);

            // Read once in onCreate; if the extra is missing, the value is null and is passed to
            // the loader as is.
            imageUrl = getIntent().getStringExtra("image_url");

            titleBarContainer = findViewById(R.id.title_bar_container);
            touchImage        = findViewById(R.id.iv_touch);

            //Download and display the image
            PhotoManager.getInstance().loadMediumWithListener(this, touchImage, imageUrl, "", null);

            findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            //User touched the zoom screen. Toggle the controller layout.
            touchImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The flag flips as soon as an animation starts, not when it ends, so a quick
                    // second tap goes to the opposite branch.
                    if (controlsVisible)
                    {
                        Animation controllerFadeOut = AnimationUtils.loadAnimation(MixerCommentImageZoomActivity.this, R.anim.controller_fade_out);
                        //Once the controller is faded out set the visibility to gone
                        controllerFadeOut.setAnimationListener(new Animation.AnimationListener()
                        {
                            @Override
                            public void onAnimationStart(Animation animation)
                            {
                            }

                            // The bar is set to GONE only after the fade finishes; hiding it
                            // earlier would cut the fade-out short.
                            @Override
                            public void onAnimationEnd(Animation animation)
                            {
                                //*** The controller is no longer visible. ***//
                                titleBarContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation)
                            {
                            }
                        });
                        titleBarContainer.startAnimation(controllerFadeOut);
                        controlsVisible = false;
                    }
                    else
                    {
                        Animation controllerFadeIn = AnimationUtils.loadAnimation(MixerCommentImageZoomActivity.this, R.anim.controller_fade_in);
                        // The bar is made VISIBLE before the fade-in starts, because a GONE view
                        // is not drawn and the fade would not be seen.
                        titleBarContainer.setVisibility(View.VISIBLE);
                        titleBarContainer.startAnimation(controllerFadeIn);

                        controlsVisible = true;
                    }
                }
            });
        }
    }
}
