/*
 * Lists DigGoogleItem results and starts a download when a row's download icon is tapped. Each row
 * shows the name, source, size and an icon chosen from the medium type. A tap starts a transfer
 * with the item's URL and the page URL set through updateDigUrl. It then updates the download icon
 * and counter found in the row's root view, and tells the light browser fragment of MainActivity
 * or BrowserActivity. For that page URL to be passed, updateDigUrl must be called before any tap.
 */
package com.prilelor.swift.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.dataitem.DigGoogleItem;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.activity.BrowserActivity;
import com.prilelor.swift.ui.activity.MainActivity;
import com.prilelor.swift.ui.fragment.FragmentLightBrowser;
import com.prilelor.swift.util.DownloadUtils;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.util.UrlUtils;

import java.util.List;

public class DigGoogleResultAdapter extends BaseAdapter {

    Context mContext;

    /**
     * This is the page URL passed with every download. It stays null until updateDigUrl sets it.
     */
    String mDigUrl;
    private List<DigGoogleItem> mItemsList;

    public DigGoogleResultAdapter(Context mContext, List<DigGoogleItem> mItemsList) {
        this.mContext = mContext;

        this.mItemsList = mItemsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mItemsList == null ? 0 : mItemsList.size();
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

    static class ViewHolder {
        ImageView type_icon;
        TextView name;
        TextView desc;
        TextView size;

        ImageView icon;

        public ViewHolder(ImageView type_icon, TextView name, TextView desc, TextView size, ImageView icon) {
            this.type_icon = type_icon;
            this.name = name;
            this.desc = desc;
            this.size = size;
            this.icon = icon;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_result_item_no_child, null);
            // The layout is inflated only when there is no view to reuse, and the holder kept in
            // the tag saves repeated lookups.
            holder = new ViewHolder((ImageView) convertView.findViewById(R.id.iv_result_type),
                                    (TextView) convertView.findViewById(R.id.name),
                                    (TextView) convertView.findViewById(R.id.desc),
                                    (TextView) convertView.findViewById(R.id.size),
                                    (ImageView) convertView.findViewById(R.id.down));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DigGoogleItem data = mItemsList.get(position);
        // Names may wrap onto several lines.
        holder.name.setSingleLine(false);
        holder.name.setText(data.name);
        holder.desc.setText(mContext.getString(R.string.key_source) + data.source);
        // A size of "-1" shows blank and any other string shows as is. The else branch also clears
        // text left over from a reused row.
        if (!"-1".equals(data.size)) {
            holder.size.setText(data.size);
        } else {
            holder.size.setText("");
        }
        String type_str = data.mediumType;
        // When the type contains a dot, its first character is dropped, so ".mp3" becomes "mp3".
        if (type_str.contains(".")) {
            type_str = type_str.substring(1);
        }
        // Captured for the click handler, so a name without an extension gets the same type the
        // icon uses.
        final String ext = type_str;
        final int res = AppUiUtils.getIconResForExtension(type_str);
        holder.type_icon.setImageResource(res);

        final View finalConvertView = convertView;
        // A new listener is attached on every bind, so a reused row's icon downloads the item
        // currently shown.
        holder.icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = data.downLoadUrl;
                String fileName = data.name;
                // Names without a dot get the type the icon uses appended, so "song" with type "mp3"
                // or ".mp3" becomes "song.mp3". Empty names are passed on unchanged.
                if (!UrlUtils.isEmpty(fileName)) {
                    if (!fileName.contains(".")) {
                        fileName += "." + ext;
                    }
                }

                // The final argument is 0, where DigPageResultAdapter passes the item's convert
                // type.
                DownloadUtils.startTransferFromUrl(mContext, url, mDigUrl, fileName, Item_Download.DOWNLOAD_ADDED_BY_DIG, 0);

                // These views are looked up from the row's root view. The row must sit in a
                // hierarchy that holds downs_icon and download_tv, or the next call fails on null.
                ImageView lightBrowserDownloadIcon = ((ImageView) finalConvertView.getRootView().findViewById(R.id.downs_icon));
                lightBrowserDownloadIcon.setImageResource(R.drawable.progress_download_add);

                TextView downloadNumText = ((TextView) finalConvertView.getRootView().findViewById(R.id.download_tv));
                downloadNumText.setVisibility(View.VISIBLE);
                // The counter shows the transfer count after this download was started.
                downloadNumText.setText(String.valueOf(TransferManager.getInstance().getTransfers().size()));

                // the browser is MainActivity's page or BrowserActivity's only fragment
                FragmentLightBrowser browser = mContext instanceof MainActivity ? ((MainActivity) mContext).lightBrowserFragment : ((BrowserActivity) mContext).lightBrowser;
                // mContext must be MainActivity or BrowserActivity with its browser field set.
                // Otherwise the cast or these calls throw.
                browser.setmDownloadNum();
                browser.dismissResultAnim();

            }
        });

        return convertView;
    }

    /**
     * Sets the page URL that later download taps pass to the transfer.
     */
    public void updateDigUrl(String webUrl) {
        this.mDigUrl = webUrl;
    }
}
