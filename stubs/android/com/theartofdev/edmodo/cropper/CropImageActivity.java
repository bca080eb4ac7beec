/*
 * A stand-in for CropImageActivity of the image cropper (com.theartofdev.edmodo:android-image-cropper),
 * which no registry serves: it shows the title, a button and the image; the button crops (the
 * largest centred square with fixed aspect ratio, else the whole image), writes a JPEG to the
 * cache dir and returns it as the result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap bitmap;
    private Exception error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new FileNotFoundException("Not an image: " + source);
            }
        } catch (Exception e) {
            // The load error is kept and returned only when the button is pressed; the library's
            // activity returns it and finishes as soon as loading fails.
            error = e;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getCharSequenceExtra(CropImage.EXTRA_TITLE));
        Button done = new Button(this);
        done.setText(getIntent().getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE));
        done.setOnClickListener(v -> crop());
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        layout.addView(title);
        layout.addView(done);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    private void crop() {
        Intent data = new Intent();
        try {
            if (error != null) {
                throw error;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
                width = height = Math.min(width, height);
            }
            // The crop is fixed here, whereas the library shows a crop window that the user moves
            // and resizes.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(CropImage.EXTRA_QUALITY, 90), out);
            }
            setResult(RESULT_OK, data.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data.putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
