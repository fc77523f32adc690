/*
 * Opens the system content picker once, decodes the chosen image into the process-wide
 * BitmapStorageFile holder, starts MainActivity, and finishes after any result so it never stays
 * on the back stack.
 */
package oblevio.photoeditor.boysphotoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

import oblevio.photoeditor.boysphotoeditor.classes.BitmapStorageFile;

/**
 * The launcher: asks for a photo, hands it to MainActivity through BitmapStorageFile.
 */
public class StartActivity extends Activity {
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance skips this, so a recreated activity, e.g. after rotation, does not
        // open a second picker while the first result is pending.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream gives null for data it can't decode; that null is still stored and
                // MainActivity still starts.
                BitmapStorageFile.getInstance().setBitmap(BitmapFactory.decodeStream(in));
                startActivity(new Intent(this, MainActivity.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after success, cancel and a failed read alike; the test checks that a
        // RESULT_CANCELED finishes without starting anything.
        finish();
    }
}
