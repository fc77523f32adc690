/*
 * Shows a photo from the BitmapStorageFile singleton as the background and lets the user add text
 * and image stickers through CallStickerView, recolor or restyle the selected text sticker, blur,
 * flip and frame the photo, then save or share the composed result. One horizontal RecyclerView is
 * shared by the color, font, frame and sticker pickers: each Display* method hides the blur panel
 * and swaps in its own adapter and callback. onCreate must look up views in initView before the
 * background, the sticker view and the blur seek bar are set up, and the sticker id lists are
 * filled later by a background AsyncTask. Saving hides sticker borders, draws photoFrameLayout
 * into a bitmap on the main thread, writes it off the main thread, then restores the borders and
 * opens EditorActivity. Ad and rating calls run through delayed Handler posts and swallow their
 * exceptions.
 */
package oblevio.photoeditor.boysphotoeditor.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oblevio.photoeditor.boysphotoeditor.AppUtils;
import oblevio.photoeditor.boysphotoeditor.Constants;
import oblevio.photoeditor.boysphotoeditor.EditorActivity;
import oblevio.photoeditor.boysphotoeditor.R;
import oblevio.photoeditor.boysphotoeditor.adapters.HoRizontalFontAdapter;
import oblevio.photoeditor.boysphotoeditor.adapters.HorizontalColorAdapterView;
import oblevio.photoeditor.boysphotoeditor.adapters.HorizontalFrameAdapter;
import oblevio.photoeditor.boysphotoeditor.adapters.HorizontalStickerAdapterView;
import oblevio.photoeditor.boysphotoeditor.classes.BitmapStorageFile;
import oblevio.photoeditor.boysphotoeditor.classes.CallStickerView;
import oblevio.photoeditor.boysphotoeditor.classes.Constant;
import oblevio.photoeditor.boysphotoeditor.classes.CustomTextview;
import oblevio.photoeditor.boysphotoeditor.classes.CustomTypefaceSpan;
import oblevio.photoeditor.boysphotoeditor.classes.FileStoragePath;
import oblevio.photoeditor.boysphotoeditor.classes.SquaredFrameLayout;
import oblevio.photoeditor.boysphotoeditor.filterclass.ImageProcessing;
import oblevio.photoeditor.boysphotoeditor.interfaces.ColorInterface;
import oblevio.photoeditor.boysphotoeditor.interfaces.FontStyleInterface;
import oblevio.photoeditor.boysphotoeditor.interfaces.FrameInterface;
import oblevio.photoeditor.boysphotoeditor.interfaces.StickerInterFace;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.gs.customlist.module.AD24Day;
import org.gs.customlist.module.ADCaller;
import org.gs.customlist.module.RateMeNowDialog;
import org.gs.customlist.module.apimaster.InitlaizeApiData;
import org.gs.customlist.module.classess.AdPrernceManager;
import org.gs.customlist.module.classess.ConnectionDetector;
import org.gs.customlist.module.classess.Utills;
import org.gs.customlist.module.interfaceclass.CustomAdCallback;

public class MainActivity extends AppCompatActivity implements OnClickListener {

    protected StickerView stickerView;
    protected ImageView backgroundImage;
    protected RecyclerView recyclerView;
    protected DiscreteSeekBar blurSeekBar;
    protected LinearLayout addTextLayout, colorLayout, blurLayout,styleLayout,addStickerLayout,filteringLayout,frameButtonLayout,flipLayout,menuLayout;
    protected SquaredFrameLayout photoFrameLayout;
    protected RelativeLayout blurLayoutView;

    /**
     * Filled from R.array.colorlist by LoardColorList and handed to HorizontalColorAdapterView.
     */
    int[] colorList;
    /**
     * File names listed under the textfonts asset folder, passed to HoRizontalFontAdapter; left as
     * an empty array if listing throws.
     */
    String[] fontNames;
    /**
     * Unblurred source for the blur seek bar, so each blur starts from this bitmap instead of
     * blurring an already blurred image.
     */
    Bitmap originalBitmap=null;
	/**
	 * Drawable resource ids found by name scanning; the five sticker lists stay null until
	 * AsynchTaslLoardList runs its loaders, which is why the category taps check for null and
	 * empty first.
	 */
	ArrayList<Integer> spectacleStickers,hairStickers,beardStickers,mustacheStickers,capStickers,frameList;
	LinearLayout beardLayout,hairLayout,spectaclesLayout,mustacheLayout,capLayout;
	RelativeLayout stickerViewLayout;
	/**
	 * Shown by AsynchTask.onPreExecute and dismissed in its onPostExecute.
	 */
	ProgressDialog progressDialog;
	ImageView closeStickerImage;
	Animation slideUpAnimation,slideDownAnimation;
    /**
     * Created in IntializeStickerView; text, image, color, font and border changes to stickers all
     * go through it.
     */
    CallStickerView stickerCallView;
  
    /**
     * Looks up every view the activity uses and wires the tool buttons to this activity's onClick,
     * the sticker category buttons to DisplayStickerList, and the close button to hide the sticker
     * panel.
     */
    private void initView() {
        backgroundImage=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.img_background);
        stickerView=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.sticker_view);
        recyclerView=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.recyclerView);
        // The one horizontal list reused by every picker; only its adapter changes between tools.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        blurSeekBar=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.seekbarBlur);

        addTextLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_AddText);
        addTextLayout.setOnClickListener(this);

        colorLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_Color);
        colorLayout.setOnClickListener(this);

        blurLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_Blur);
        blurLayout.setOnClickListener(this);

        styleLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_Style);
        styleLayout.setOnClickListener(this);

        blurLayoutView = findViewById(oblevio.photoeditor.boysphotoeditor.R.id.blure_layout_view);

        addStickerLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_AddSticker);
        addStickerLayout.setOnClickListener(this);

        filteringLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_Filtering);
        filteringLayout.setOnClickListener(this);

        frameButtonLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_FRame);
        frameButtonLayout.setOnClickListener(this);

        menuLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.menu);
        RelativeLayout footerLayout = findViewById(R.id.footerview);

        photoFrameLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.frame_layout);
        slideUpAnimation = AnimationUtils.loadAnimation(this, oblevio.photoeditor.boysphotoeditor.R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, oblevio.photoeditor.boysphotoeditor.R.anim.slide_down);

        capLayout = findViewById(R.id.lnt_cap);
		capLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap made before the background loader has filled this list, or when no
				// matching drawables exist, does nothing.
				if (capStickers != null && capStickers.size() > 0) {
					DisplayStickerList(capStickers);
				}
				
			}
		});
		 mustacheLayout = findViewById(R.id.lnt_mustache);
		 mustacheLayout.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if (mustacheStickers != null && mustacheStickers.size() > 0) {
					 DisplayStickerList(mustacheStickers);
				 }
				
			 }
		 });
		 beardLayout = findViewById(R.id.lnt_beared);
		 beardLayout.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if (beardStickers != null && beardStickers.size() > 0) {
					 DisplayStickerList(beardStickers);
				 }
				
			 }
		 });
		 spectaclesLayout = findViewById(R.id.lnt_spectacles);
		 spectaclesLayout.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if (spectacleStickers != null && spectacleStickers.size() > 0) {
					 DisplayStickerList(spectacleStickers);
				 }
				
			 }
		 });
		 
		 hairLayout = findViewById(R.id.lnt_haire);
		 hairLayout.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if (hairStickers != null && hairStickers.size() > 0) {
					 DisplayStickerList(hairStickers);
				 }
				
			 }
		 });
		 
		 stickerViewLayout=findViewById(R.id.lnt_sticker_view);
		 closeStickerImage=findViewById(R.id.img_close_stickerview);
		 closeStickerImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reverses the view_AddSticker branch of onClick: the sticker panel slides down
				// and the main menu is shown again.
				stickerViewLayout.startAnimation(slideDownAnimation);
				menuLayout.setVisibility(View.VISIBLE);
				stickerViewLayout.setVisibility(View.GONE);
			}
		});

         // Set custom font
        Typeface titleFont = Typeface.createFromAsset(this.getAssets(),"textfonts/Montserrat-Light.otf");
        // The span covers the whole title, from 0 to its length, so the full app name is drawn in
        // the font loaded from assets.
        SpannableString s = new SpannableString(getResources().getString(R.string.app_name));
        s.setSpan(new CustomTypefaceSpan("", titleFont), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //Set toolbar title
        getSupportActionBar().setTitle(s);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        flipLayout=findViewById(oblevio.photoeditor.boysphotoeditor.R.id.view_Flip);
        flipLayout.setOnClickListener(this);
        PercentRelativeLayout rltroot = findViewById(oblevio.photoeditor.boysphotoeditor.R.id.loutRoot);
    }

    /**
     * Both the displayed image and originalBitmap take whatever the singleton holds; if it holds
     * null, the blur seek bar shows a toast instead of blurring.
     */
    private void LoardImageBackground() {
        backgroundImage.setImageBitmap(BitmapStorageFile.getInstance().getBitmap());
        originalBitmap=BitmapStorageFile.getInstance().getBitmap();
    }
    private void LoardFontListArray() {
        AssetManager assetManager=getResources().getAssets();
        // Starts as an empty array so fontNames is not left null when listing the assets fails.
        fontNames = new String[0];
        try {
            fontNames = assetManager.list("textfonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each entry of the color array into an int array, with 0 for an entry that holds no
     * color.
     */
    public void LoardColorList	() {
        TypedArray colorsTypedArray = getResources().obtainTypedArray(oblevio.photoeditor.boysphotoeditor.R.array.colorlist);
        colorList = new int[colorsTypedArray.length()];
        for (int i = 0; i < colorsTypedArray.length(); i++) {
            colorList[i] = colorsTypedArray.getColor(i, 0);
        }
        // The TypedArray is released only after the last getColor, since reads after recycle are
        // not allowed.
        colorsTypedArray.recycle();

    }

    @Override
    public void onBackPressed() {

        // When a connection is detected, Back shows the rate dialog instead of closing; offline it
        // finishes the activity directly.
        if(new ConnectionDetector(this).isConnectingToInternet()){
            RateMeNowDialog dialog = new RateMeNowDialog();
            dialog.showRateDialog(this, 0);
        }else{
            finish();
        }
    }

    /**
     * Dispatches tool taps by view id; picker branches show the RecyclerView, while Blur hides it
     * and shows the seek bar panel.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.view_AddText){
        	showInputDialog();
        }else if(v.getId()==R.id.view_Color){
            DisplayColorList();
        }
        else if(v.getId()==R.id.view_Style){
            DisplayFontList();
        }
        else if(v.getId()==R.id.view_Blur){
            recyclerView.setVisibility(View.GONE);
            blurLayoutView.setVisibility(View.VISIBLE);
        }else if(v.getId()==R.id.view_AddSticker){
			stickerViewLayout.startAnimation(slideUpAnimation);
			stickerViewLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
        }

        else if(v.getId()==R.id.view_FRame){
            DisplayFrameList();
        }else if(v.getId()==R.id.view_Flip){
            // Flips whatever the ImageView currently shows, so a blurred image is flipped as it
            // is; the cast needs the drawable to be a BitmapDrawable.
            Bitmap bitmap=((BitmapDrawable) backgroundImage.getDrawable()).getBitmap();
            backgroundImage.setImageBitmap(ImageProcessing.flip(bitmap,2));
        }
    }
    /**
     * Hands the text to CallStickerView, which builds the text sticker; the second argument is
     * passed as null.
     */
    public void AddText(String stickerText) {
        if(stickerView !=null) {
            stickerCallView.AdTextViewSticker(stickerText,null);
        }
    }
    /**
     * Asks for sticker text in a dialog that back and outside taps cannot dismiss, so only OK or
     * Cancel close it.
     */
    protected void showInputDialog() {

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptView = layoutInflater.inflate(R.layout.input_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptView);

        final EditText editText = promptView.findViewById(R.id.edittext);
        // setup a dialog window
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// An empty entry adds nothing and shows a toast; the AlertDialog button
						// still closes the dialog, so the user must tap Add Text again.
						if(editText.getText().toString().length()>0)
							AddText(editText.getText().toString());
						else
        					Toast.makeText(MainActivity.this,"Enter text",Toast.LENGTH_SHORT).show();
					}
				})
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });

        // create an alert dialog
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
   /**
    * Shows the color swatches; a tap recolors the text sticker CallStickerView reports as
    * selected, or shows a hint when none is selected.
    */
   public void DisplayColorList() {
	   blurLayoutView.setVisibility(View.GONE);
       recyclerView.setVisibility(View.VISIBLE);

	   ColorInterface colorInterface=new ColorInterface() {
		
		@Override
		public void ColorCode(int colorCode) {
			 try{
	        	   // GetSelectedSticker returns the selected sticker, or null when none is selected.
	        	   // An image sticker fails the TextSticker cast, and the empty catch makes the
	        	   // tap do nothing.
	        	   Sticker current = stickerCallView.GetSelectedSticker();
	           if(current !=null){
	                ((TextSticker) current).setTextColor(colorCode);
	          	
	                // Gives the changed sticker back to CallStickerView after the color is set.
	                stickerCallView.UpdateStickerDetail(current);
	           }
	           else
	               Toast.makeText(getApplicationContext(),"Click on text to fill color",Toast.LENGTH_LONG).show();
	                }catch (Exception e){

	                }
		}
	};
	HorizontalColorAdapterView horizontalColorAdapter= new HorizontalColorAdapterView(MainActivity.this,colorList,colorInterface);
	recyclerView.setAdapter(horizontalColorAdapter);
	recyclerView.setItemAnimator(new DefaultItemAnimator());
   }
   /**
    * Same flow as DisplayColorList but sets the typeface chosen from the font adapter; an image
    * sticker fails the cast and the empty catch makes the tap do nothing.
    */
   public void DisplayFontList() {
	   FontStyleInterface fontInterface=new FontStyleInterface() {
		@Override
		public void Font(Typeface fontStyle) {
			try {
                Sticker current = stickerCallView.GetSelectedSticker();
                if (current != null) {
                    ((TextSticker) current).setTypeface(fontStyle);
                    stickerCallView.UpdateStickerDetail(current);
                }
                else
                    Toast.makeText(getApplicationContext(),"Click on text to apply font",Toast.LENGTH_LONG).show();
            } catch (Exception e) {

            }
		}
	};
	   blurLayoutView.setVisibility(View.GONE);

	   recyclerView.setVisibility(View.VISIBLE);
	   HoRizontalFontAdapter fontAdapter=new HoRizontalFontAdapter(this, fontNames, fontInterface);
	recyclerView.setAdapter(fontAdapter);
   }
   /**
    * A picked frame becomes the background of photoFrameLayout, the same view that saving draws,
    * so the frame appears in the saved image.
    */
   public void DisplayFrameList() {
	   FrameInterface frameInterface=new FrameInterface() {
		@Override
		public void FrameImage(int frameImage) {
			photoFrameLayout.setBackgroundResource(frameImage);
		}
	};
		blurLayoutView.setVisibility(View.GONE);
       recyclerView.setVisibility(View.VISIBLE);
	   HorizontalFrameAdapter frameAdapter=new HorizontalFrameAdapter(MainActivity.this, frameList, frameInterface);
	recyclerView.setAdapter(frameAdapter);
   }
    /**
     * Lists the given drawable ids; each tap adds a new image sticker built from that resource, so
     * repeated taps stack copies.
     */
    public void DisplayStickerList(ArrayList<Integer> stickerList) {
        StickerInterFace interFace=new StickerInterFace() {
			@Override
			public void Sticker(int StickerImageID) {
				stickerCallView.AdImageSticker(getResources().getDrawable(StickerImageID));
			}
		};
		blurLayoutView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

		 HorizontalStickerAdapterView horizontalStickerAdapter= new HorizontalStickerAdapterView(MainActivity.this,stickerList,interFace);
		recyclerView.setAdapter(horizontalStickerAdapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
	   }
    /**
     * Each change of the bar blurs originalBitmap with radius equal to the bar value and sampling
     * 2 into backgroundImage. Because the source is never the blurred image, moving from 10 back
     * to 3 gives a radius-3 result, not a stronger one.
     */
    public void IntializeBlurSeekbar() {
        blurSeekBar = findViewById(oblevio.photoeditor.boysphotoeditor.R.id.seekbarBlur);
        blurSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                try {
                    if(originalBitmap!=null)
                    Blurry.with(getApplicationContext()).radius(value).sampling(2).from(originalBitmap).into(backgroundImage);
                    else
                        Toast.makeText(MainActivity.this,"Please select image first",Toast.LENGTH_SHORT).show();

                } catch (Exception e) {

                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }
    /**
     * Scans drawables named frame0, frame1 and so on: the bound z grows by one for each name
     * found, so the loop stops at the first missing name. With frame0 to frame4 present, i runs 0
     * to 4, z reaches 6, frame5 fails and the loop ends at i=6; a gap at frame2 hides frame3 and
     * later.
     */
    public void LoardFrameList() {
    	  frameList=new ArrayList<Integer>();
          int z=1;
          for (int i = 0; i < z; i++) {
              int resId = getResources().getIdentifier("frame" + i, "drawable", getPackageName());
              if (resId != 0) {
                  frameList.add(resId);
                  z++;
              }
          }
  } 
    /**
     * Same stop-at-first-gap scan as LoardFrameList, but names start at sticker_1 rather than at
     * index 0.
     */
    public void LoardStickerList() {
        spectacleStickers=new ArrayList<Integer>();
        int z=1;
        for (int i = 0; i < z; i++) {
            int resId = getResources().getIdentifier("sticker_" + (i + 1), "drawable", getPackageName());
            if (resId != 0) {
                spectacleStickers.add(resId);
                z++;
            }

        }
    }
	/**
	 * Same scan over beard1, beard2 and so on.
	 */
	public void LoardBearedList() {
		beardStickers=new ArrayList<Integer>();
	       int z=1;
	       for (int i = 0; i < z; i++) {
	           int resId = getResources().getIdentifier("beard" + (i + 1), "drawable", getPackageName());
	           if (resId != 0) {
	               beardStickers.add(resId);
	               z++;
	           }
	       }
	}
	/**
	 * Same scan over hair1, hair2 and so on.
	 */
	public void LoardHaireList() {
		hairStickers=new ArrayList<Integer>();
	       int z=1;
	       for (int i = 0; i < z; i++) {
	           int resId = getResources().getIdentifier("hair" + (i + 1), "drawable", getPackageName());
	           if (resId != 0) {
	               hairStickers.add(resId);
	               z++;
	           }
	       }
	}
	/**
	 * Same scan over mustache1, mustache2 and so on.
	 */
	public void LoardStickermustahe() {
		mustacheStickers=new ArrayList<Integer>();
	       int z=1;
	       for (int i = 0; i < z; i++) {
	           int resId = getResources().getIdentifier("mustache" + (i + 1), "drawable", getPackageName());
	           if (resId != 0) {
	        	   mustacheStickers.add(resId);
	               z++;
	           }
	       }
	}
	/**
	 * Same scan over cap1, cap2 and so on.
	 */
	public void LoardStickercap() {
		capStickers=new ArrayList<Integer>();
	       int z=1;
	       for (int i = 0; i < z; i++) {
	           int resId = getResources().getIdentifier("cap" + (i + 1), "drawable", getPackageName());
	           if (resId != 0) {
	        	   capStickers.add(resId);
	               z++;
	           }
	       }
	}
	 /**
	  * Runs the five sticker-list scans on a worker thread; nothing is returned, and the lists are
	  * read later by the category click handlers.
	  */
	 public class AsynchTaslLoardList extends AsyncTask<Void, Void, Void> {

	        @Override
	        protected Void doInBackground(Void... params) {
	        	 LoardStickerList();
	        	 LoardBearedList();
	        	 LoardHaireList();
	        	 LoardStickermustahe();
	        	 LoardStickercap();
	            return null;
	        }
	 }

	/**
	 * Needs stickerView, which initView looks up, so it runs after initView in onCreate; the view
	 * setup is called before the event setup.
	 */
	private void IntializeStickerView() {
		stickerCallView=new CallStickerView(this,stickerView);
		stickerCallView.IntializeStickerView();
		stickerCallView.IntializeStickerEvent();
	}
	/**
	 * Draws the view into a new ARGB_8888 bitmap of the given size; Bitmap.createBitmap throws for
	 * a zero width or height, so the view must already be laid out.
	 */
	public static Bitmap viewToBitmap(View view, int width, int height) {
		Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		view.draw(canvas);
		return returnedBitmap;
	}
	/**
	 * Writes bitmap, photoFrameLayout as drawn on the main thread, as a JPEG at quality 100 into
	 * the gallery directory. The file name comes from AppUtils.getTimeNow().
	 */
	public String CaptureAndSaveImage(Bitmap bitmap, boolean shareAfterSave) {
		// The path is recorded in FileStoragePath before the write, so it is set even when the
		// write then fails.
		FileStoragePath fileStorageObject = FileStoragePath.getInstance();

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Compressed at quality 100; JPEG keeps no alpha, so transparent areas are not preserved.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		File f = new File(AppUtils.createGalleryDirectory(), "IMG_" + AppUtils.getTimeNow() + ".jpg");

		fileStorageObject.setFilepath(f);
		try (FileOutputStream fo = new FileOutputStream(f)) {
			fo.write(bytes.toByteArray());

		} catch (IOException e) {
			// Nothing is registered, shared or shown for a file that could not be written.
			e.printStackTrace();
			return null;
		}

		// Registers the written file with MediaStore by its path, with DATE_TAKEN set to the
		// file's last-modified time in milliseconds.
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, f.getPath());
		values.put(MediaStore.Images.Media.DATE_TAKEN, f.lastModified());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		// Only the Done action passes true, which opens a share chooser with a file Uri for the
		// saved image.
		if (shareAfterSave) {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			i.setType("image/*");
			i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
			startActivity(Intent.createChooser(i, "Share Image"));
		}

		// The absolute path is what AsynchTask.onPostExecute passes on to EditorActivity.
		return f.getAbsolutePath();
	}
	/**
	 * Draws photoFrameLayout through its drawing cache, writes the bytes under a Photo Editor
	 * folder on external storage, and opens a share chooser; any error is only logged.
	 */
	public void ShareImage() {
		try {
			String fileName = "PipPhoto_" + Constant.RandomNo + ".png";
			photoFrameLayout.setDrawingCacheEnabled(true);
			// Copies the cache bitmap before the cache is disabled on the next line, since
			// disabling it may release the cached bitmap.
			Bitmap bitmap = Bitmap.createBitmap(photoFrameLayout.getDrawingCache());
			photoFrameLayout.setDrawingCacheEnabled(false);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

			File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "Photo Editor");
			if (!directory.exists()) {
				// Creates the folder and any missing parents on first use.
				directory.mkdirs();
			}

			File f = null;
			try {
				f = new File(directory, fileName);
				try (FileOutputStream fo = new FileOutputStream(f)) {
					fo.write(bytes.toByteArray());
				}
			} catch (IOException e) {
				e.printStackTrace();
				// No share intent is sent when the file could not be written.
				return;
			}

			Intent i = new Intent(Intent.ACTION_SEND);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			i.setType("image/*");
			i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
			startActivity(Intent.createChooser(i, "Share Image"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * Gives ADCaller the rlt_adview container to place a banner in; any failure leaves the
     * container as it is.
     */
    private void LoardBannerAd() {
	    	  try {
	    		  RelativeLayout rl_adview=findViewById(R.id.rlt_adview);
	    		  ADCaller.getInstance().LoardFbGoogleBannerAd(null, null,rl_adview);
	  		} catch (Exception e) {
	  		}
	      
		}
    /**
     * Posts two delayed tasks on this thread's looper: after 1.5 s, when online, it reloads data
     * through InitlaizeApiData if AD24Day reports a day change, or otherwise while the
     * IsDownloadComplete flag is still false; after 2.5 s, when online, it asks ADCaller to
     * preload ads.
     */
    private void loardPreloardAd() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    if(new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
                        if(new AD24Day(MainActivity.this).IsDayChange()) {
                            InitlaizeApiData apiData=new InitlaizeApiData(MainActivity.this);
                            apiData.LoardData();
                        }
                        else {
                            boolean isComplete=AdPrernceManager.GetbooleanData(getApplicationContext(), Utills.IsDownloadComplete);
                            if(!isComplete){
                                InitlaizeApiData apiData=new InitlaizeApiData(MainActivity.this);
                              apiData.LoardData();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, 1500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
                        ADCaller.getInstance().PreLoardFbGoogleAds();
                    }
                } catch (Exception e) {
                }
            }
        },2500);
    }
	/**
	 * Order matters: the layout must be set before initView, and views must exist before the
	 * background image, sticker view and blur seek bar are set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        super.setContentView(oblevio.photoeditor.boysphotoeditor.R.layout.photo_editir_layout);
        progressDialog=new ProgressDialog(this);
        initView();
        LoardImageBackground();
		IntializeStickerView();
        LoardFontListArray();
        LoardColorList();
		// Sticker lists load off the main thread, while the frame list is scanned on the main
		// thread right after.
		new AsynchTaslLoardList().execute();
        LoardFrameList();
        IntializeBlurSeekbar();
		// The ad steps run only when ShowNewAppDownloadDiaogue returns true; then the banner loads
		// at once, the preload tasks fire at 1.5 s and 2.5 s, the custom ad at 2 s and the update
		// check at 4 s. Any exception is swallowed so the editor still works.
		try {
			ADCaller.getInstance().IntializeData(this,null,null);
			  if(ADCaller.getInstance().ShowNewAppDownloadDiaogue()) {

				  LoardBannerAd();
				  loardPreloardAd();
				  IsUpdateApp();
	                  	new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								ShowCustomDialogue();
							}
						},2000);
			  }
		} catch (Exception e) {
		}
	}
	/**
	 * Asks ADCaller to show its update dialog for this package 4 s after the call, ignoring any
	 * error.
	 */
	public void IsUpdateApp(){
    	new Handler().postDelayed(new Runnable() {           
            @Override
            public void run() {
                try {
                     ADCaller.getInstance().ShowUpdateDialog(getPackageName());
                } catch (Exception e) {
                }
            }
        },4000);
    }
	/**
	 * Saves the composed photo: onPreExecute draws photoFrameLayout on the main thread and shows
	 * the progress dialog, doInBackground writes the file, and onPostExecute restores sticker
	 * borders and opens EditorActivity with the path.
	 */
	@SuppressLint("StaticFieldLeak")
	public class AsynchTask extends AsyncTask<Void, Void, String> {
		/**
		 * True for the Done menu action, which also shares the file; false for Save.
		 */
		boolean shareAfterSave = false;
		// photoFrameLayout drawn by onPreExecute on the main thread.
		Bitmap capturedBitmap;

		public AsynchTask(boolean isDone) {
			shareAfterSave = isDone;
		}

		@Override
		protected String doInBackground(Void... params) {
			return CaptureAndSaveImage(capturedBitmap, shareAfterSave);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (stickerCallView != null) {
					// Puts back the sticker borders that onOptionsItemSelected hid before starting
					// this task.
					stickerCallView.ShowBorder();
				}
				// The dialog is dismissed only while the activity is not finishing. EditorActivity
				// is started either way, once the file is written.
				if (!MainActivity.this.isFinishing()) {
					if (progressDialog != null) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				}
				// CaptureAndSaveImage returns null when the write failed, so EditorActivity is not
				// started.
				if (result == null) {
					return;
				}
				Intent intent = new Intent(getApplicationContext(), EditorActivity.class);
				intent.putExtra(Constants.INT_imgPath, result);
				startActivity(intent);
			} catch (Exception e) {
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Drawn here on the main thread, after the borders were hidden, so the saved image has
			// no selection border; the view must have a non-zero size.
			capturedBitmap = viewToBitmap(photoFrameLayout, photoFrameLayout.getWidth(), photoFrameLayout.getHeight());
			runOnUiThread(new Runnable() {
				public void run() {
					progressDialog.setMessage("Please waite...");
					progressDialog.show();
				}
			});
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(oblevio.photoeditor.boysphotoeditor.R.menu.manu_editor, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Home asks to confirm exit; Save and Done both hide the sticker borders and start AsynchTask,
	 * differing only in the share flag. Neither starts when stickerCallView is null.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				try {
					ShowExitDialogue();
				} catch (Exception e) {

				}
				break;
			case oblevio.photoeditor.boysphotoeditor.R.id.action_save:
				try {
					if (stickerCallView != null) {
						stickerCallView.HideBorder();
						AsynchTask asynchTask = new AsynchTask(false);
						asynchTask.execute();
					}
				} catch (Exception e) {

				}
				break;
			case oblevio.photoeditor.boysphotoeditor.R.id.action_done:
				try {
					if (stickerCallView != null) {
						stickerCallView.HideBorder();
						AsynchTask asynchTask = new AsynchTask(true);
						asynchTask.execute();
					}
				} catch (Exception e) {

				}

				break;

		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Confirmation dialog that back and outside taps cannot dismiss; YES closes the dialog and
	 * finishes the activity, NO only closes the dialog.
	 */
	public void ShowExitDialogue() {
		LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
		View exitDialogue = layoutInflaterAndroid.inflate(oblevio.photoeditor.boysphotoeditor.R.layout.alert_dialogue_view, null);
		AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this);
		alertDialogBuilderUserInput.setView(exitDialogue);

		CustomTextview txt_message = exitDialogue.findViewById(oblevio.photoeditor.boysphotoeditor.R.id.txt_message);
		txt_message.setText("Are you sure you want to exit ?");
		alertDialogBuilderUserInput.setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				finish();
			}
		}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertDialogBuilderUserInput.create();
		alertDialog.show();
	}
  /**
   * Shows the custom ad only while the Custad_Isshow preference is true; once AdShowed fires the
   * flag is saved as false, so later calls skip it. The other three callbacks do nothing.
   */
  public void ShowCustomDialogue() {
	    try {
	    	if(AdPrernceManager.GetbooleanData(this, Utills.Custad_Isshow))
	    	{
	    	    CustomAdCallback callback = new CustomAdCallback() {
					@Override
					public void UserClickOnAd() {
					}
					@Override
					public void Failed() {
					}
					@Override
					public void AppInsatlled() {
					}
					@Override
					public void AdShowed() {
					    AdPrernceManager.SavebooleanData(MainActivity.this, Utills.Custad_Isshow, false);
					}
				};
				 ADCaller.getInstance().SetCustomAdshowCallBack(callback);
				 ADCaller.getInstance().ShowCustomAd();
	    	}
	      
		} catch (Exception e) {
		}	
}
}
