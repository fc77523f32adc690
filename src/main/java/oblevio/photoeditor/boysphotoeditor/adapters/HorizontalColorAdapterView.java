/*
 * Builds plain square Views as colour swatches; binding paints one with its ARGB int from
 * colorList and sends that same int to ColorInterface.ColorCode on a tap.
 */
package oblevio.photoeditor.boysphotoeditor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import oblevio.photoeditor.boysphotoeditor.interfaces.ColorInterface;

/**
 * A swatch of each colour; a tap hands that colour to the ColorInterface.
 */
public class HorizontalColorAdapterView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    int[] colorList;
    ColorInterface colorInterface;

    public HorizontalColorAdapterView(Context context, int[] colorList, ColorInterface colorInterface) {
        this.context = context;
        this.colorList = colorList;
        this.colorInterface = colorInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 40dp turned into pixels and truncated: at density 2.75 this is 110 px, and the margin
        // below is 110 / 5 = 22 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Only left and top margins, so neighbouring swatches share one gap and the last has none
        // after it.
        params.setMargins(size / 5, size / 5, 0, 0);
        View swatch = new View(context);
        swatch.setLayoutParams(params);
        return new RecyclerView.ViewHolder(swatch) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setBackgroundColor(colorList[position]);
        // position is captured at bind time, so the colour sent matches only while colorList keeps
        // its order after the adapter is made.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorInterface.ColorCode(colorList[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorList.length;
    }
}
