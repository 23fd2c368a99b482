/*
 * Feeds a list or grid widget one image row per entry of an int array of drawable resource ids.
 * The row count is the array length, and each row shows the resource at its position. Recycled
 * rows are reused through a Holder stored as the view's tag.
 */
package com.belvatix.mili.naghmay.pakistan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvatix.mili.naghmay.pakistan.R;

public class CustomAdapter_ad extends BaseAdapter {
    Context context;
    int[] imageId;
    private static LayoutInflater inflater = null;
    /**
     * Keeps the context used to inflate rows and the resource id array that getCount and getView
     * both index.
     */
    public CustomAdapter_ad(Context context, int[] prgmImages) {
        this.context = context;
        this.imageId = prgmImages;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return imageId.length;
    }
    @Override
    public Object getItem(int position) {
        // Item and id are both just the position, so row 3 yields 3 for each.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Caches the row's ImageView so a recycled row skips findViewById.
     */
    public class Holder {
        ImageView img;

    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        // A null view means no row is available for reuse, so a new one is inflated and its Holder
        // is attached as tag; otherwise the tag set here is read back.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.listview_list, parent, false);
            holder.img = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);

        } else {
            holder = (Holder) view.getTag();

        }
        // The position stays below imageId.length because getCount bounds the positions the widget
        // asks for.
        holder.img.setImageResource(imageId[position]);
        return view;

    }
}
