/*
 * Boots the app in Robolectric as a device launch would, then prints which screens were reached
 * and asserts nothing. It fakes a back camera, a sound that can load and the camera permission. It
 * starts the splash, lets three seconds of main-looper time pass, and then starts whatever screen
 * the splash launched.
 */
package com.peldavan.rechargecard.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app under Robolectric as the launcher does (see README):
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Camera 0 is registered as back-facing before any activity starts, so code that looks for
        // a back camera finds one.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Every media source reports a duration of 150 ms, so preparing any sound succeeds instead
        // of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(150, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Application: " + splash.getApplication().getClass().getName());
        System.out.println("Started " + splash.getClass().getSimpleName());
        // Three seconds covers the splash's longest countdown; idleFor advances the fake clock
        // rather than sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent the splash started is replayed, so MainActivity is built with the same extras
        // and action.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing shows whether MainActivity closed itself during that first idle.
        System.out.println("Reached " + main.getClass().getSimpleName() + (main.isFinishing() ? " (finishing)" : ""));
    }
}
