/*
 * Adapts the hot-video ranking to a list. The first row uses a large layout with a poster image.
 * Every other row shows a rank number colored by position. The two view types make the list
 * recycle each layout only for rows of its own type, so the holder stored in a recycled view's tag
 * always matches the row being bound. Text, colors and images are set on every bind, so a reused
 * view never keeps stale values.
 */
package com.prilelor.swift.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilelor.swift.R;
import com.prilelor.swift.model.item.dataitem.HotVideosItem;

import java.util.List;

public class ComingPageAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * The list is stored as given, not copied, so the caller's list backs the adapter. A null list
     * makes getCount throw.
     */
    private List<HotVideosItem> mItemsList;

    /**
     * Poster images are kept in memory by the image loader when they are shown again.
     */
    DisplayImageOptions options;

    public ComingPageAdapter(Context context, List<HotVideosItem> itemsList) {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
        mContext = context;
        mItemsList = itemsList;
    }

    @Override
    public int getCount() {
        return mItemsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * These are view type ids and must stay within 0 to getViewTypeCount() - 1.
     */
    public static final int TYPE_NUMBER_ONE = 0;
    public static final int TYPE_NUMBER_OTHER = 1;

    @Override
    public int getItemViewType(int position) {
        // Only the first position uses the large layout.
        return position == 0 ? TYPE_NUMBER_ONE : TYPE_NUMBER_OTHER;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderOne holderOne = null;
        ViewHolderOther holderOther = null;

        HotVideosItem video = mItemsList.get(position);
        int type = getItemViewType(position);

        // No view to reuse, so the layout for this type is inflated and its holder is stored in
        // the tag for later reuse.
        if (convertView == null) {
            switch (type) {
                case TYPE_NUMBER_ONE:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.top_hotvideo_item, null);
                    holderOne = new ViewHolderOne((TextView) convertView.findViewById(R.id.name),
                                                  (TextView) convertView.findViewById(R.id.heat),
                                                  (ImageView) convertView.findViewById(R.id.top_bg),
                                                  (ImageView) convertView.findViewById(R.id.top_iv));
                    convertView.setTag(holderOne);
                    break;
                case TYPE_NUMBER_OTHER:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.hotvideo_item, null);
                    holderOther = new ViewHolderOther((TextView) convertView.findViewById(R.id.number),
                                                      (TextView) convertView.findViewById(R.id.name),
                                                      (TextView) convertView.findViewById(R.id.heat));
                    convertView.setTag(holderOther);
                    break;
            }
        } else {
            // A reused view comes from a row of the same type, so its tag can be cast to this
            // type's holder.
            switch (type) {
                case TYPE_NUMBER_ONE:
                    holderOne = (ViewHolderOne) convertView.getTag();
                    break;
                case TYPE_NUMBER_OTHER:
                    holderOther = (ViewHolderOther) convertView.getTag();
                    break;
            }
        }

        // Exactly one holder is non-null here, and it is the one matching the type.
        switch (type) {
            case TYPE_NUMBER_ONE:
                holderOne.name.setText(video.title);
                holderOne.heat.setText(String.valueOf(video.heat));
                // Only the poster view gets an image here.
                ImageLoader.getInstance().displayImage(video.poster, holderOne.top_iv, options);
                break;
            case TYPE_NUMBER_OTHER:
                // The rank is position + 1. Position 1 shows "2." in orange, position 2 shows "3."
                // in pink, and position 5 shows "6." in green. The color is set in every branch,
                // so a reused row never keeps another row's color.
                holderOther.number.setText((position + 1) + ".");
                if (position == 1) {
                    holderOther.number.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else if (position == 2) {
                    holderOther.number.setTextColor(mContext.getResources().getColor(R.color.pink));
                } else {
                    holderOther.number.setTextColor(mContext.getResources().getColor(R.color.green));
                }
                holderOther.name.setText(video.title);
                holderOther.heat.setText(String.valueOf(video.heat));
                break;
        }

        return convertView;

    }

    static class ViewHolderOne {
        TextView name;
        TextView heat;

        ImageView top_bg;
        ImageView top_iv;

        public ViewHolderOne(TextView name, TextView heat, ImageView top_bg, ImageView top_iv) {
            this.name = name;
            this.heat = heat;
            this.top_bg = top_bg;
            this.top_iv = top_iv;
        }
    }

    static class ViewHolderOther {
        TextView number;
        TextView name;
        TextView heat;

        public ViewHolderOther(TextView number, TextView name, TextView heat) {
            this.number = number;
            this.name = name;
            this.heat = heat;
        }
    }
}
