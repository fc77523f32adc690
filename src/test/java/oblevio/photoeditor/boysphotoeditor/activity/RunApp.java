/*
 * Has no checks beyond those inside open(); its output is the PNG, written relative to the working
 * directory, so it lands in target only when run from the project root.
 */
package oblevio.photoeditor.boysphotoeditor.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: the launcher, a picked photo, then MainActivity, whose screen is
 * drawn to target/editor.png. Run with: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        View screen = MainActivityTest.open().getWindow().getDecorView();
        // setup() laid out the decor view, so its size is the screen's; a zero width or height
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/editor.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The editor screen is drawn in " + png.getAbsolutePath());
    }
}
