/*
 * Lists PageDigResult entries for a dug page and starts a download when a row's download icon is
 * tapped. addConvertableResult can put an audio-extract entry at the top, cloned from the
 * highest-ranked mp4 result. Each row shows the name, a description built from resolution and
 * display extension, the size, and an icon. A tap starts a transfer with the entry's convert type
 * and the page URL from updateDigUrl. It then updates the download icon, the transfer counter and
 * the light browser fragment. Any exception while updating the fragment is caught, so the download
 * still goes ahead.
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
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.activity.BrowserActivity;
import com.prilelor.swift.ui.activity.MainActivity;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.DownloadUtils;
import com.ellaria.android.gui.download.ConvertType;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.dig.model.PageDigResult;
import com.ellaria.util.UrlUtils;

import java.util.List;

public class DigPageResultAdapter extends BaseAdapter {

    Context mContext;

    /**
     * This is the page URL passed with every download. It stays null until updateDigUrl sets it.
     */
    String mDigUrl;
    private List<PageDigResult> mItemsList;

    public DigPageResultAdapter(Context mContext, List<PageDigResult> mItemsList) {
        this.mContext = mContext;

        this.mItemsList = mItemsList;

    }

    /**
     * Finds the mp4 result that ranks highest by compareTo and inserts a copy of it at index 0,
     * marked as an audio extract with type "mp3". Without an mp4 result the list is unchanged. The
     * list is changed in place, so it must accept add. Each call inserts again without checking
     * for an earlier inserted entry.
     */
    public void addConvertableResult() {
        if (mItemsList != null) {
            PageDigResult maxQuality = null;
            for (int i = 0; i < mItemsList.size(); i++) {
                PageDigResult tmp = mItemsList.get(i);
                if (AppUiUtils.isMp4Extension(tmp.getMediumType())) {
                    // Only a strictly greater entry replaces the current best, so among equal
                    // entries the first one in the list is kept.
                    if (maxQuality == null || maxQuality.compareTo(tmp) < 0) {
                        maxQuality = tmp;
                    }
                }
            }
            if (maxQuality != null) {
                // clone returns Object, so the result is cast and then checked for null before
                // use.
                PageDigResult mp3Item = (PageDigResult) maxQuality.clone();
                if (mp3Item != null) {
                    // The convert type is stored as the enum's ordinal. The row display and the
                    // download both read it back as an int.
                    mp3Item.setConvertType(ConvertType.eConvertExtractAudio.ordinal());
                    mp3Item.setMediumType("mp3");
                    // Inserting at index 0 shifts every other result down one and puts the audio
                    // option first.
                    mItemsList.add(0, mp3Item);
                }
            }
        }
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
        ImageView typeIcon;
        TextView name;
        TextView desc;
        TextView size;

        ImageView icon;

        public ViewHolder(ImageView type_icon, TextView name, TextView desc, TextView size, ImageView icon) {
            this.typeIcon = type_icon;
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
            holder = new ViewHolder((ImageView) convertView.findViewById(R.id.iv_result_type),
                                    (TextView) convertView.findViewById(R.id.name),
                                    (TextView) convertView.findViewById(R.id.desc),
                                    (TextView) convertView.findViewById(R.id.size),
                                    (ImageView) convertView.findViewById(R.id.down));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With a null or empty list, or a null entry, the reused view is returned with its old
        // contents.
        if (mItemsList != null && mItemsList.size() > 0) {
            final PageDigResult data = mItemsList.get(position);
            if (data != null) {

                holder.name.setText(data.getName());

                StringBuilder sb = new StringBuilder();

                // The resolution shows only when the convert type is eConvertNone, so the audio-extract entry
                // shows just its bracketed extension.
                if (!UrlUtils.isEmpty(data.getResolution()) && data.getConvertType() == ConvertType.eConvertNone.ordinal()) {
                    sb.append(data.getResolution());
                }
                if (!UrlUtils.isEmpty(data.getMediumType())) {
                    // Resolution "720p" on an unconverted mp4 entry gives "720p(" plus the display
                    // extension plus ")", with no space between.
                    sb.append("(" + AppUiUtils.getDisplayExtension(data.getMediumType(), data.getConvertType()) + ")");
                }
                // An empty size or "-1" shows blank, which also clears text left over from a
                // reused row.
                if (!UrlUtils.isEmpty(data.getSize()) && !"-1".equals(data.getSize())) {
                    holder.size.setText("" + data.getSize());
                } else {
                    holder.size.setText("");
                }
                holder.desc.setText(sb.toString());

                // The icon follows the display extension, so the audio-extract entry gets the icon
                // for its converted type.
                final int res = AppUiUtils.getIconResForExtension(AppUiUtils.getDisplayExtension(data.getMediumType(), data.getConvertType()));
                holder.typeIcon.setImageResource(res);

                final View finalConvertView = convertView;
                // A new listener is attached on every bind, so a reused row's icon downloads the
                // entry currently shown.
                holder.icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String url = data.getDownLoadUrl();
                        String fileName = data.getName();

                        if (!UrlUtils.isEmpty(fileName)) {
                            // An exact match on this name logs an extra event, and the download
                            // then proceeds the same way.
                            if (fileName.equals("Swift Downloader Pro")) {
                                AppUtils.logEvent(mContext, "download_swift_pro_by_youtube_dig", null);
                            }
                            if (!fileName.contains(".")) {
                                // The raw medium type is appended, so "clip" with type "mp4"
                                // becomes "clip.mp4" and the inserted entry becomes "clip.mp3".
                                fileName += "." + data.getMediumType();
                            }
                        }

                        // The entry's convert type goes with the transfer, so the inserted entry
                        // carries eConvertExtractAudio.
                        DownloadUtils.startTransferFromUrl(mContext, url, mDigUrl, fileName, Item_Download.DOWNLOAD_ADDED_BY_DIG, data.getConvertType());
                        ImageView lightBrowserDownloadIcon = (ImageView) finalConvertView.getRootView().findViewById(R.id.downs_icon);
                        lightBrowserDownloadIcon.setImageResource(R.drawable.progress_download_add);

                        TextView downloadNumText = (TextView) finalConvertView.getRootView().findViewById(R.id.download_tv);
                        downloadNumText.setVisibility(View.VISIBLE);
                        // The counter shows the transfer count after this download was started.
                        downloadNumText.setText(String.valueOf(TransferManager.getInstance().getTransfers().size()));
                        // Any exception here, such as a null fragment field or a context of
                        // another type, is caught. The download and counter updates above have
                        // already run by then.
                        try {
                            if (mContext instanceof MainActivity) {
                                ((MainActivity) mContext).lightBrowserFragment.setmDownloadNum();
                                ((MainActivity) mContext).lightBrowserFragment.dismissResultAnim();
                            } else {
                                ((BrowserActivity) mContext).lightBrowser.setmDownloadNum();
                                ((BrowserActivity) mContext).lightBrowser.dismissResultAnim();
                            }
                        } catch (Exception e) {
                        }


                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Sets the page URL that later download taps pass to the transfer.
     */
    public void updateDigUrl(String webUrl) {
        this.mDigUrl = webUrl;
    }
}
