/*
 * Completion listener that releases the MediaPlayer given at construction once playback completes.
 */
package app.model;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {
    private MediaPlayer mediaPlayer;

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.mediaPlayer.release();
    }

    public MediaPlayerReleaser(MediaPlayer mediaPlayer2) {
        this.mediaPlayer = mediaPlayer2;
    }
}
