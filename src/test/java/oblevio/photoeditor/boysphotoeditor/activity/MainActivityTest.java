/*
 * Robolectric tests drive the editor as a user would: open() writes a 40x40 photo, left half red
 * and right half blue, picks it through StartActivity and returns the MainActivity it starts, so
 * every test begins from a real pick. Helpers click views, tap rows of the editor's shared
 * RecyclerView, press dialog buttons and read the shown pixels, and checks go by pixel colours,
 * toasts, dialogs, started Intents and written files. setUp makes AsyncTask work run inline on the
 * calling thread, so list loads and saves finish before the click that queued them returns, unless
 * a test swaps the executor.
 */
package oblevio.photoeditor.boysphotoeditor.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import oblevio.photoeditor.boysphotoeditor.Constants;
import oblevio.photoeditor.boysphotoeditor.EditorActivity;
import oblevio.photoeditor.boysphotoeditor.R;
import oblevio.photoeditor.boysphotoeditor.classes.BitmapStorageFile;
import oblevio.photoeditor.boysphotoeditor.classes.Constant;
import oblevio.photoeditor.boysphotoeditor.classes.CustomTypefaceSpan;

import org.gs.customlist.module.classess.AdPrernceManager;
import org.gs.customlist.module.classess.Utills;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode draws real pixels, which the colour checks need; the shadow below replaces
 * RenderScript in every test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MainActivityTest.NoRenderScript.class)
public class MainActivityTest {
    /** A device without RenderScript, so that Blurry blurs with its own Java code. */
    @Implements(RenderScript.class)
    public static class NoRenderScript {
        @Implementation
        protected static RenderScript create(Context context) {
            // Every RenderScript.create call now fails with this exception, the type a caller has
            // to catch to take a fallback path.
            throw new RSRuntimeException("no RenderScript");
        }
    }

    static final int RED = Color.RED, BLUE = Color.BLUE;
    /**
     * The editor under test; setUp fills it and some tests replace it with a freshly built one.
     */
    MainActivity activity;

    /** The start: pick a photo, left half red and right half blue, and open the editor. */
    static MainActivity open() throws Exception {
        int[] pixels = new int[40 * 40];
        // i % 40 is the column, so columns 0 to 19 are red and 20 to 39 blue; e.g. index 45 is row
        // 1, column 5, red.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 40 < 20 ? RED : BLUE;
        // The cache directory gives a file: Uri that the content resolver opens like a picked
        // item.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact red and blue values survive for the pixel checks.
            Bitmap.createBitmap(pixels, 40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // setup() runs onCreate, which starts the picker at once; the Intent recorded here is the
        // one answered below.
        Intent pick = shadowOf(start).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        // receiveResult routes to onActivityResult as if the user had picked this file.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(start.isFinishing());
        // MainActivity is built from the Intent StartActivity started, after the picked bitmap was
        // stored in BitmapStorageFile.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        // Each AsyncTask runs at once on the calling thread, so background work is done before the
        // click that queued it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The devices this app targets take a file path in MediaStore; Robolectric's own media
        // provider refuses it, so inserts are only recorded.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        activity = open();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idling the main looper lets posted work, such as a list shown after its load, run before the
     * list is read.
     */
    RecyclerView click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
        // The same list field is returned for every button; tests read it after colour, font,
        // frame and sticker buttons alike.
        return activity.recyclerView;
    }

    void tapItem(int position) {
        // getChildAt counts laid-out children, so position equals the adapter position only while
        // the list shows from its first row.
        activity.recyclerView.getChildAt(position).performClick();
    }

    static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    Bitmap shown() {
        // The cast assumes the editor puts a BitmapDrawable in backgroundImage.
        return ((BitmapDrawable) activity.backgroundImage.getDrawable()).getBitmap();
    }

    Sticker touch(float x, float y) {
        // One ACTION_DOWN with down and event time 0 and no meta state is enough for the
        // StickerView to report a selection, read back as the result.
        activity.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return activity.stickerCallView.GetSelectedSticker();
    }

    TextSticker addText(String text) {
        click(R.id.view_AddText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        click(dialog, Dialog.BUTTON_POSITIVE);
        // A new sticker becomes the selection, which is how the added text sticker is found.
        return (TextSticker) activity.stickerCallView.GetSelectedSticker();
    }

    @Test
    public void startShowsThePickedPhotoAndCancelOnlyCloses() throws Exception {
        // Column 0 red and column 39 blue, as open() drew them, shows the photo arrives unflipped.
        assertEquals(RED, shown().getPixel(0, 0));
        assertEquals(BLUE, shown().getPixel(39, 0));

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A cancel with null data must finish StartActivity without starting anything.
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void editorOpensWithTitleUpArrowAndMenu() {
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Boys Photo Editor", bar.getTitle().toString());
        TextPaint title = new TextPaint();
        ((Spanned) bar.getTitle()).getSpans(0, 1, CustomTypefaceSpan.class)[0].updateDrawState(title);
        assertNotNull(title.getTypeface());
        // A set DISPLAY_HOME_AS_UP bit means the up arrow is shown; upArrowAsksBeforeExit checks
        // what it does.
        assertNotEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals("Save", shadowOf(activity).getOptionsMenu().findItem(R.id.action_save).getTitle());
        assertEquals("Done", shadowOf(activity).getOptionsMenu().findItem(R.id.action_done).getTitle());
    }

    @Test
    public void addTextAddsASelectedStickerAndEmptyTextOnlyWarns() {
        assertEquals("Hello", addText("Hello").getText());
        // Empty text only toasts; the sticker count stays at the one from Hello.
        addText("");
        assertEquals("Enter text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.stickerView.getStickers().size());
    }

    @Test
    public void colorAndFontChangeOnlyTheSelectedTextSticker() {
        TextSticker text = addText("Hi");
        int[] colors = activity.getResources().getIntArray(R.array.colorlist);
        // One colour row per entry of R.array.colorlist.
        assertEquals(colors.length, click(R.id.view_Color).getAdapter().getItemCount());
        tapItem(2);
        assertEquals(colors[2], text.getTextColor());
        assertEquals(2, click(R.id.view_Style).getAdapter().getItemCount());
        tapItem(1);
        assertNotNull(text.getTypeface());

        // Once a cap has been tapped in, a colour tap must leave the text sticker at colors[2].
        click(R.id.lnt_cap);
        tapItem(0);
        click(R.id.view_Color);
        tapItem(3);
        assertEquals(colors[2], text.getTextColor());

        // A touch at (1, 1) hits no sticker and clears the selection, so colour and font taps only
        // toast.
        assertNull(touch(1, 1));
        tapItem(3);
        assertEquals("Click on text to fill color", ShadowToast.getTextOfLatestToast());
        click(R.id.view_Style);
        tapItem(0);
        assertEquals("Click on text to apply font", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blurBlursTheOriginalPhotoOrWarnsWithoutOne() {
        click(R.id.view_Blur);
        assertEquals(View.VISIBLE, view(R.id.blure_layout_view).getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        activity.blurSeekBar.setProgress(10);
        int middle = shown().getPixel(shown().getWidth() / 2, 0);
        // Column 20 was pure blue, with red 0; a radius of 10 spreads red across the boundary, so
        // both channels above 0 prove a blur.
        assertTrue(Color.red(middle) > 0 && Color.blue(middle) > 0);

        BitmapStorageFile.getInstance().setBitmap(null);
        // With no bitmap in BitmapStorageFile, a fresh editor, built here with no Intent, must
        // warn instead of blurring.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.blurSeekBar.setProgress(5);
        assertEquals("Please select image first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerPanelAddsAndSelectsImageStickers() {
        click(R.id.view_AddSticker);
        assertEquals(View.VISIBLE, view(R.id.lnt_sticker_view).getVisibility());
        assertEquals(View.GONE, view(R.id.menu).getVisibility());
        // Each of the five category buttons fills the shared list with two items; the loop ends on
        // lnt_haire, so the row tapped below is from that list.
        for (int category : new int[] {R.id.lnt_cap, R.id.lnt_mustache, R.id.lnt_beared, R.id.lnt_spectacles, R.id.lnt_haire}) {
            assertEquals(2, click(category).getAdapter().getItemCount());
        }
        tapItem(1);
        Sticker hair = activity.stickerView.getStickers().get(0);
        assertTrue(hair instanceof DrawableSticker);
        assertNull(touch(1, 1));
        // A corner touch misses the new sticker and a touch at the view's centre hits it, so it is
        // placed in the middle.
        assertSame(hair, touch(activity.stickerView.getWidth() / 2f, activity.stickerView.getHeight() / 2f));

        click(R.id.img_close_stickerview);
        assertEquals(View.GONE, view(R.id.lnt_sticker_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.menu).getVisibility());
    }

    @Test
    public void categoryTapBeforeTheListsLoadShowsNoList() {
        // AsyncTask work is queued in a list that never runs, so the lists never load and a
        // category tap must leave the list without an adapter.
        ShadowPausedAsyncTask.overrideExecutor(new ArrayList<Runnable>()::add);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(click(R.id.lnt_cap).getAdapter());
    }

    @Test
    public void frameBecomesThePhotoAreaBackground() {
        assertEquals(2, click(R.id.view_FRame).getAdapter().getItemCount());
        tapItem(1);
        View frame = view(R.id.frame_layout);
        // viewToBitmap draws the frame layout at its laid-out size; the pixel at (2, 2) must be
        // 0xFF1565C0 after frame row 1 is chosen.
        assertEquals(0xFF1565C0, MainActivity.viewToBitmap(frame, frame.getWidth(), frame.getHeight()).getPixel(2, 2));
    }

    @Test
    public void flipMirrorsAndASecondFlipRestores() {
        click(R.id.view_Flip);
        // Mirroring left to right puts blue in column 0; the second flip brings red back, so flips
        // apply to the bitmap already shown.
        assertEquals(BLUE, shown().getPixel(0, 0));
        click(R.id.view_Flip);
        assertEquals(RED, shown().getPixel(0, 0));
    }

    /** The picture that EditorActivity shows for the intent, after checks on the file's name. */
    Bitmap saved(Intent editor) {
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        File file = new File(editor.getStringExtra(Constants.INT_imgPath));
        // The name must be IMG_, the AppUtils timestamp and .jpg, in the Boys Photo Editor folder.
        assertTrue(file.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertEquals("Boys Photo Editor", file.getParentFile().getName());
        Activity shown = Robolectric.buildActivity(EditorActivity.class, editor).setup().get();
        // EditorActivity's only view is the ImageView set as content, hence child 0 of
        // android.R.id.content.
        View image = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    @Test
    public void saveWritesTheCapturedPhotoWithoutBorderAndShowsIt() {
        TextSticker text = addText("Hi");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Lets save work posted to the main thread finish before the started Intent is read.
        ShadowLooper.idleMainLooper();
        Bitmap jpeg = saved(shadowOf(activity).getNextStartedActivity());
        int size = view(R.id.frame_layout).getWidth();
        // The saved picture is as wide as the photo area, so it is a capture of that view.
        assertEquals(size, jpeg.getWidth());
        // the photo's red half, also where the selection border stands on screen
        for (int x : new int[] {size / 8, (size - text.getWidth()) / 2}) {
            int pixel = jpeg.getPixel(x, size / 2);
            assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 100);
        }
        // One MediaStore insert is recorded, since setUp registered no provider for that
        // authority.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void doneReturnsAtOnceThenSavesSharesAndShows() throws Exception {
        // a worker that waits for the gate, and a sticker that notes where the photo area is drawn
        CountDownLatch gate = new CountDownLatch(1);
        Thread[] worker = new Thread[1];
        // Each AsyncTask gets its own new thread that waits up to 5 seconds on the gate, so work
        // queued by Done stays pending until the test opens the gate.
        ShadowPausedAsyncTask.overrideExecutor(task -> (worker[0] = new Thread(() -> {
            try {
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            task.run();
        })).start());
        Set<Thread> drawnOn = ConcurrentHashMap.newKeySet();
        activity.stickerView.addSticker(new Sticker() {
            public int getWidth() { return 1; }
            public int getHeight() { return 1; }
            public void draw(Canvas canvas) { drawnOn.add(Thread.currentThread()); }
        });
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Done must return while the worker is still parked at the gate, so the click does not
        // wait for the capture.
        assertTrue("Done waited for the capture", worker[0].isAlive());
        gate.countDown();
        worker[0].join();
        ShadowLooper.idleMainLooper();
        // Only the test thread, Robolectric's main thread, drew the sticker, so the photo area is
        // never drawn on the worker.
        assertEquals(Set.of(Thread.currentThread()), drawnOn);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        // The second started Intent wraps the send Intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream and the shown picture are the same saved file.
        assertEquals(editor.getStringExtra(Constants.INT_imgPath), stream.getPath());
        assertNotNull(saved(editor));
    }

    @Test
    public void upArrowAsksBeforeExit() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit ?", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        // The negative button keeps the editor open; the positive one below finishes it.
        click(dialog, Dialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        click(ShadowDialog.getLatestDialog(), Dialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRatesOnlineAndClosesOffline() {
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // With the default network a back press shows a dialog and stays; with no active network
        // it finishes at once.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsLoadAtStartAndTheCustomAdShowsOnce() {
        AdPrernceManager.SavebooleanData(activity, Utills.Custad_Isshow, true);
        // rlt_adview holds exactly one child right after start.
        assertEquals(1, ((ViewGroup) view(R.id.rlt_adview)).getChildCount());
        // Five seconds of main-looper time must set IsDownloadComplete and clear Custad_Isshow, so
        // the custom ad shows only once.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(AdPrernceManager.GetbooleanData(activity, Utills.IsDownloadComplete));
        assertFalse(AdPrernceManager.GetbooleanData(activity, Utills.Custad_Isshow));
    }

    @Test
    public void shareImageWritesThePhotoAreaAndSharesIt() {
        activity.ShareImage();
        // The external storage root, folder Photo Editor, PipPhoto_ plus Constant.RandomNo, as a
        // PNG.
        File file = new File(Environment.getExternalStorageDirectory(), "Photo Editor/PipPhoto_" + Constant.RandomNo + ".png");
        // decodeFile gives null for a missing or unreadable file, so a non-null result proves a
        // real image was written.
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share must point at that same file through a file: Uri.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
