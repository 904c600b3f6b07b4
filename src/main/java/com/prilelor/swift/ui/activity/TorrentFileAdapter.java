/*
 * List adapter for choosing which files of a torrent to download. Rows come straight from the
 * torrent's file storage by index. The picker's selectedFiles array, indexed the same way, holds
 * each file's checked state. A row tap flips that entry, redraws the list so the checkbox follows,
 * and rewrites the "N Selected" label from the picker's count. The constructor attaches the
 * adapter and its click listener to the ListView.
 */
package com.prilelor.swift.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.frostwire.jlibtorrent.FileStorage;
import com.prilelor.swift.R;
import com.prilelor.swift.ui.AppUiUtils;
import com.ellaria.android.gui.download.TorrentHolder;
import com.ellaria.android.gui.util.ToastHelper;

class TorrentFileAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final ActivityDownloadTorrentPicker picker;
    private Context context;
    private TorrentHolder torrentHolder;
    private ListView listView;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // selectedFiles needs at least getNumFiles entries, because the row position indexes it
        // directly.
        this.picker.selectedFiles[position] = !this.picker.selectedFiles[position];
        // The checked state lives only in the array and is applied in getView, so the list must be
        // redrawn for the checkbox to change.
        notifyDataSetChanged();
        this.picker.selectedCountView.setText(String.format("%d Selected", new Object[]{Integer.valueOf(this.picker.countSelected())}));
    }

    public TorrentFileAdapter(ActivityDownloadTorrentPicker activityDownloadTorrentPicker, Context context, TorrentHolder torrentHolder, ListView listView) {
        this.picker = activityDownloadTorrentPicker;
        this.context = context;
        this.torrentHolder = torrentHolder;
        this.listView = listView;
        this.listView.setAdapter(this);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public int getCount() {
        // One row per file in the torrent. The row position is used as the file index throughout.
        return this.torrentHolder.torrentInfo.getNumFiles();
    }

    @Override
    public Object getItem(int position) {
        // Returns the file's path inside the torrent as the item, not a view or holder.
        return this.torrentHolder.torrentInfo.getFiles().getFilePath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row is rebound in full below, checkbox included, so no stale selection
            // shows.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_download_torrent_file, null);
        }
        // The icon is picked from the file name's extension via commons-io getExtension, which
        // gives an empty string for a name without a dot.
        FileStorage files = this.torrentHolder.torrentInfo.getFiles();
        ((TextView) view.findViewById(R.id.item_download_scan_file_name)).setText(files.getFileName(position));
        ((TextView) view.findViewById(R.id.item_download_scan_file_size)).setText(ToastHelper.formatSize(files.getFileSize(position)));
        ((ImageView) view.findViewById(R.id.item_download_scan_file_icon)).setImageResource(AppUiUtils.getIconResForExtension(org.apache.commons.io.FilenameUtils.getExtension(files.getFileName(position))));
        ((ImageView) view.findViewById(R.id.item_download_torrent_file_checkbox)).setSelected(this.picker.selectedFiles[position]);
        return view;
    }
}
