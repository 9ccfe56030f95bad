// Stand-in for Android Image Cropper (com.canhub.cropper), class CropImageActivity.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Asks for a picture (ACTION_GET_CONTENT, image/*) and returns it whole as the crop: a copy in the
 * app's cache whose Uri is CROP_IMAGE_EXTRA_RESULT, with RESULT_OK. A cancelled pick gives
 * RESULT_CANCELED, a picture that cannot be read gives 204 (the cropper's error code).
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 200;
    private static final int RESULT_ERROR = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            File cropped = new File(getCacheDir(), "cropped-" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
                setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(cropped))));
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_ERROR);
            }
        }
        finish();
    }
}
