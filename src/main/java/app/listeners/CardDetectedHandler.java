/*
 * Handles a finished scan on MainActivity by stopping the camera and laser, giving optional beep
 * and vibration, and passing the cleaned last recognised text to ResultActivity. The text is read
 * from the shared ScanSnapshot.lastValue, so that value must be set before onCardDetected runs.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.ResultActivity;

import ads.AdManager;

import app.tools.BeepPlayer;
import app.tools.ScanSnapshot;

import vision.ScanCameraSource;

/**
 * Runs when a card number is recognised. It stops scanning, gives feedback, opens the result
 * screen and then loads the next ad.
 */
public final class CardDetectedHandler implements AdManager.DetectionCallback {
    public final MainActivity activity;

    public final void onCardDetected() {
        MainActivity mainActivity = this.activity;
        // The camera source may be absent, so it is stopped only when present.
        ScanCameraSource camera = mainActivity.cameraPreview.cameraSource;
        if (camera != null) {
            camera.stop();
        }
        mainActivity.isScanning = false;
        BeepPlayer beepPlayer = mainActivity.soundPlayer;
        // The beep plays only when enabled in settings and a player exists.
        if (beepPlayer.beepEnabled) {
            MediaPlayer mediaPlayer = beepPlayer.player;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
        if (mainActivity.vibrateEnabled) {
            // Any failure here, such as a missing vibrator service, is swallowed so the result
            // screen still opens.
            try {
                ((Vibrator) mainActivity.getSystemService("vibrator")).vibrate(100L);
            } catch (Exception unused) {
            }
        }
        mainActivity.graphicOverlay.setLaserEnabled(false);
        Intent intent = new Intent(mainActivity, ResultActivity.class);
        // Keeps only digits and whitespace, then trims: "PIN: 1234 5678 " becomes "1234 5678".
        intent.putExtra("CardCodeDetected", ScanSnapshot.lastValue.replaceAll("[^0-9\\s]", "").trim());
        mainActivity.startActivity(intent);
        // AdManager is a lazily created shared instance; the next ad is loaded after the result
        // screen has been started.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager();
        }
        AdManager.instance.loadAd(mainActivity);
    }

    public CardDetectedHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
