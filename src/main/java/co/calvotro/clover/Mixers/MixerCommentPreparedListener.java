/*
 * Starts the adapter's shared MediaPlayer once it has prepared audio and marks it as playing and
 * not paused. It then swaps the play control for the progress view and launches a new background
 * thread running the adapter's threadTask.
 */
package co.calvotro.clover.Mixers;

import android.media.MediaPlayer;
import android.view.View;

class MixerCommentPreparedListener implements MediaPlayer.OnPreparedListener {

    final MixerCommentAdapter adapter;
    final MixerCommentAdapter.AudioViewHolder holder;

    MixerCommentPreparedListener(MixerCommentAdapter adapter, MixerCommentAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        adapter.mediaPlayer.start();
        adapter.isPlaying = true;
        adapter.isPaused = false;
        holder.audioPlayContainer.setVisibility(View.GONE);
        holder.audioProgress.setVisibility(View.VISIBLE);
        adapter.playbackThread = new Thread(adapter.new threadTask());
        adapter.playbackThread.start();
    }
}
