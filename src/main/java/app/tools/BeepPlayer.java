/*
 * Prepares a MediaPlayer holding a short beep from a raw resource, ready for other code to start.
 * The constructor runs prepareBeep once. The beep is enabled only when the play-beep preference is
 * on (default true) and the ringer is in normal mode. A later call re-reads both settings but
 * keeps an existing player. BeepRewindListener seeks back to the start after each play, so the
 * same prepared player can beep again.
 */
package app.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;

import com.peldavan.rechargecard.scanner.R;

import java.io.IOException;

public final class BeepPlayer
{
    public final Activity activity;
    /**
     * Holds the result of the most recent prepareBeep; a player made earlier can still exist while
     * this is false.
     */
    public boolean beepEnabled;
    public MediaPlayer player;

    public BeepPlayer(final Activity activityy)
    {
        activity = activityy;
        player = null;
        prepareBeep();
    }

    public void prepareBeep()
    {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // See if sound settings overrides this

        boolean playBeep = prefs.getBoolean("preferences_play_beep", true);
        if (playBeep)
        {
            // See if sound or vibrate mode
            final AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Silent or vibrate mode turns the beep off even when the preference allows it.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
            {
                playBeep = false;
            }
        }
        this.beepEnabled = playBeep;
        if (this.beepEnabled)
        {
            if (player == null)
            {
                // Makes the volume keys adjust the music stream, the same stream the player uses
                // below.
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnCompletionListener(new BeepRewindListener());

                final AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
                try
                {
                    player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    file.close();
                    // Both channels are set to one tenth of full volume.
                    player.setVolume(0.10f, 0.10f);
                    player.prepare();
                }
                catch (final IOException e)
                {
                    Log.w("b", e);
                    // Leaving the player null means the next prepareBeep call, if the beep is
                    // enabled, tries to build it again.
                    player = null;
                }
            }
        }
    }
}
