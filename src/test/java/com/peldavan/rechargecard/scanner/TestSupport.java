package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ads.AdManager;
import app.bridge.UpgradeChecker;
import app.tools.ScanSnapshot;
import app.tools.UpdateChecker;
import remoteconfig.RemoteConfig;

/**
 * What the tests share: a device to run on, the app's static state reset between tests, the paid
 * state reached through the billing stand-in, remote values, and pictures of card codes.
 */
final class TestSupport {
    private TestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A back camera, a beep that can load, and the app's statics as a fresh process has them.
     */
    static void setUp() throws ReflectiveOperationException {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(150, 0));
        System.clearProperty(RemoteConfig.VALUES_PROPERTY);
        setStatic(platform.AppInstance.class, "instance", null);
        UpdateChecker.packageOverride = "";
        UpdateChecker.useCustomText = false;
        UpdateChecker.forceUpdate = false;
        UpdateChecker.showAllFullAds = true;
        UpdateChecker.showFullAdOnResult = true;
        UpdateChecker.updateAvailable = false;
        UpdateChecker.versionChecked = false;
        UpdateChecker.resultCount = 0;
        AdManager.instance = null;
        ScanSnapshot.lastValue = "";
        MainActivity.numberLength = 1020;
        MainActivity.language = "";
        MainActivity.networkOperatorName = "";
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, for work that background threads (the camera's
     * frames, text recognition) post to it.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 30 s");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * The paid state as a user reaches it: a purchase the billing stand-in records, restored by the
     * main screen's own purchase-history query.
     */
    static void buy(String productId) {
        UpgradeChecker.recordTestPurchase(app(), productId);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        idle();
    }

    /** Remote settings from a values file, as the Remote Config stand-in reads them. */
    static void remoteValues(String json) throws IOException {
        File file = File.createTempFile("remote", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(RemoteConfig.VALUES_PROPERTY, file.getPath());
    }

    /** A card picture: the text drawn dark, centred, on a light card. */
    static BufferedImage cardPicture(String text, int width, int height, int fontSize) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
        int textWidth = g.getFontMetrics().stringWidth(text);
        g.drawString(text, (width - textWidth) / 2, height / 2 + g.getFontMetrics().getAscent() / 2);
        g.dispose();
        return image;
    }

    static File pictureFile(BufferedImage image) throws IOException {
        File file = File.createTempFile("card", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * An NV21 frame of a back camera mounted as phones have it (the frame is the upright portrait
     * picture turned a quarter to the left), showing text centred in the scan band.
     */
    static byte[] cameraFrame(String text, int width, int height, int fontSize) {
        BufferedImage upright = cardPicture(text, height, width, fontSize);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame[y * width + x] = (byte) upright.getRaster().getSample(height - 1 - y, x, 0);
            }
        }
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }

    /** Tells the preview its surface exists, so a requested camera start goes ahead. */
    static void surfaceCreated(MainActivity activity) {
        SurfaceView surface = (SurfaceView) activity.cameraPreview.getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    /** The camera the main screen's source opened. */
    static Camera camera(MainActivity activity) throws ReflectiveOperationException {
        Field field = activity.textRecognizer.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(activity.textRecognizer);
    }

    /**
     * The screen's back icon and the system Back key each close a freshly launched screen with the
     * given transition.
     */
    static void assertBackCloses(Supplier<? extends Activity> launch, int enterAnim, int exitAnim) {
        for (boolean icon : new boolean[]{true, false}) {
            Activity activity = launch.get();
            if (icon) {
                activity.findViewById(R.id.img_icon_back).performClick();
            } else {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            assertTrue(activity.isFinishing());
            assertEquals(enterAnim, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(exitAnim, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
