package co.calvotro.clover.Mixers.view;

import android.os.Bundle;

import co.calvotro.clover.ModelClasses.MixerPost;

/**
 * Share menu of one mixer comment ("post", set by the caller before the menu is added): the same
 * rows as the mixer's share menu, with the comment's caption and its mixer's app link.
 */
public class MixerCommentShareMenuFragment extends MixerShareMenuFragment {

    public MixerPost post;

    public MixerCommentShareMenuFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so these values override the parent's; with post null, the
        // parent's values stay.
        if (post != null) {
            mixerId = post.getMixer_id();
            subject = post.getCaption();
            shareText = buildShareText(subject, mixerId);
        }
    }
}
