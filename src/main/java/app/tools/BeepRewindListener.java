package app.tools;

import android.media.MediaPlayer;

/**
 * When the beep has finished playing, rewind to queue up another one.
 */
public final class BeepRewindListener implements MediaPlayer.OnCompletionListener
{
    @Override
    public void onCompletion(final MediaPlayer mp)
    {
        // Rewinding keeps the player prepared, so the next start plays from the beginning.
        mp.seekTo(0);
    }
}
