/*
 * Resets playback state on the comment adapter when audio finishes. It clears isPlaying and swaps
 * the row from its progress view back to the play control.
 */
package co.calvotro.clover.Mixers;

import android.media.MediaPlayer;
import android.view.View;

class MixerCommentCompletionListener implements MediaPlayer.OnCompletionListener {

    final MixerCommentAdapter adapter;
    final MixerCommentAdapter.AudioViewHolder holder;

    MixerCommentCompletionListener(MixerCommentAdapter adapter, MixerCommentAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        adapter.isPlaying = false;
        holder.audioPlayContainer.setVisibility(View.VISIBLE);
        holder.audioProgress.setVisibility(View.GONE);
    }
}
