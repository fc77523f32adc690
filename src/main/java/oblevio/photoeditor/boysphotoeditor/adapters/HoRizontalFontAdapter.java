/*
 * Fills a horizontal RecyclerView with one TextView per font file name: rows are built in code in
 * onCreateViewHolder, and each bind loads the font from assets and wires a tap to
 * FontStyleInterface.Font with that same Typeface object. Names are relative to assets/textfonts,
 * and createFromAsset throws for a name that is not there, so a bad entry fails during binding.
 */
package oblevio.photoeditor.boysphotoeditor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oblevio.photoeditor.boysphotoeditor.interfaces.FontStyleInterface;

/**
 * A sample text in each font of assets/textfonts; a tap hands that Typeface to the
 * FontStyleInterface.
 */
public class HoRizontalFontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String[] fontNames;
    FontStyleInterface fontInterface;

    public HoRizontalFontAdapter(Context context, String[] fontNames, FontStyleInterface fontInterface) {
        this.context = context;
        this.fontNames = fontNames;
        this.fontInterface = fontInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(context);
        // MATCH_PARENT height makes each sample as tall as the list strip while its width follows
        // the text.
        sample.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sample.setGravity(Gravity.CENTER);
        // These are raw pixels, not dp, so the gap looks narrower on denser screens.
        sample.setPadding(24, 0, 24, 0);
        sample.setTextColor(Color.WHITE);
        sample.setTextSize(20);
        sample.setText("Abc");
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the view is all
        // it holds.
        return new RecyclerView.ViewHolder(sample) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The font is loaded again on every bind, including when a recycled row scrolls back; the
        // final local lets the listener hand over exactly the Typeface shown.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "textfonts/" + fontNames[position]);
        ((TextView) holder.itemView).setTypeface(typeface);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontInterface.Font(typeface);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }
}
