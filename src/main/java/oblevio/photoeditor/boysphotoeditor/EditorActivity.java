/*
 * Builds the whole screen from one ImageView made in code, with no layout file, and fills it from
 * the image file whose path comes in the Intent.
 */
package oblevio.photoeditor.boysphotoeditor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the picture that MainActivity saved, read from the path in the INT_imgPath extra.
 */
public class EditorActivity extends AppCompatActivity {
    protected ImageView savedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedImage = new ImageView(this);
        // decodeFile gives null when the file is missing or can't be decoded, and a null bitmap
        // leaves the view blank instead of failing.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(Constants.INT_imgPath)));
        setContentView(savedImage);
    }
}
