/*
 * Shows drawable resource ids from imageList as 48dp square thumbnails; a tap passes the bound id
 * to FrameInterface.FrameImage. HorizontalStickerAdapterView reuses all of this and swaps only the
 * listener, so layout changes here reach the sticker list too.
 */
package oblevio.photoeditor.boysphotoeditor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import oblevio.photoeditor.boysphotoeditor.interfaces.FrameInterface;

/**
 * A picture of each drawable; a tap hands that drawable's id to the FrameInterface.
 */
public class HorizontalFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Integer> imageList;
    FrameInterface frameInterface;

    public HorizontalFrameAdapter(Context context, ArrayList<Integer> imageList, FrameInterface frameInterface) {
        this.context = context;
        this.imageList = imageList;
        this.frameInterface = frameInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 48dp in pixels, truncated; at density 3 this is 144 px, with 144 / 8 = 18 px padding on
        // each side, leaving a 108 px picture.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new RecyclerView.ViewHolder(image) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ImageView) holder.itemView).setImageResource(imageList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at click time, so the id sent is the one at that position
                // then.
                frameInterface.FrameImage(imageList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}
