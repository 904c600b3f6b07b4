/*
 * List adapter for the files inside one transfer. Each DownloadTask is drawn in one of four row
 * states, and each row has a checkbox the user can toggle. The constructor binds itself to the
 * ListView as adapter and item click listener. A checkbox tap flips its state on screen and hands
 * the task and new state to a SkipTransferTask on the service executor, so the transfer is changed
 * off the UI thread. A row tap opens the file only when the task reports paused.
 */
package com.prilelor.swift.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.AppUiUtils;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.services.ServiceManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.task.DownloadTask;

class DownloadDetailAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    final ActivityDownloadDetail detail;
    private Context context;
    private ListView listView;
    /**
     * Package-visible because SkipTransferTask reads it and casts it to MultiTransfer.
     */
    Transfer transfer;

    public DownloadDetailAdapter(ActivityDownloadDetail activityDownloadDetail, Context context, Transfer transfer, ListView listView) {
        this.detail = activityDownloadDetail;
        this.context = context;
        this.transfer = transfer;
        this.listView = listView;
        this.listView.setAdapter(this);
        this.listView.setOnItemClickListener(this);
    }

    public void setTransferSkipped(DownloadTask downloadTask, boolean selected) {
        // The checkbox has already changed on screen when this is queued, so the transfer catches
        // up after the view does.
        ServiceManager.getInstance().getExecutor().execute(new SkipTransferTask(this, downloadTask, selected));
    }

    @Override
    public int getCount() {
        // A transfer with no item list shows an empty list instead of failing.
        if (this.transfer.getItems() == null) {
            return 0;
        }
        return this.transfer.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this expects a non-null item list.
        return this.transfer.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is. Each branch below sets the visibility of the checkbox,
        // the loading panel and the size text, and sets the name colour, so nothing carries over
        // from the task the row showed before.
        View row = view == null ? ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_download_scan_file, null) : view;
        DownloadTask downloadTask = (DownloadTask) this.transfer.getItems().get(position);
        ((ImageView) row.findViewById(R.id.item_download_scan_file_icon)).setImageResource(AppUiUtils.getIconResForFile(downloadTask));
        TextView nameView = (TextView) row.findViewById(R.id.item_download_scan_file_name);
        nameView.setText(downloadTask.getName());
        TextView sizeView = (TextView) row.findViewById(R.id.item_download_scan_file_size);
        View loadingPanel = row.findViewById(R.id.loading_item_panel);
        ImageView checkbox = (ImageView) row.findViewById(R.id.item_download_scan_file_checkbox);
        // The tag carries the task to onClick, which reads it back to know which file was toggled.
        checkbox.setTag(downloadTask);
        checkbox.setOnClickListener(this);
        // A task that reports paused hides
        // the checkbox and shows only the total size.
        if (downloadTask.isPaused()) {
            checkbox.setVisibility(View.GONE);
            loadingPanel.setVisibility(View.INVISIBLE);
            sizeView.setVisibility(View.VISIBLE);
            nameView.setTextColor(Color.parseColor("#343a3a"));
            sizeView.setText(ToastHelper.formatSize(downloadTask.getTotalSize()));
        } else if (downloadTask.isCompleted()) {
            // Completed task: the checkbox is shown but cleared, the name is greyed out, and the
            // size reads downloaded/total.
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setSelected(false);
            loadingPanel.setVisibility(View.INVISIBLE);
            sizeView.setVisibility(View.VISIBLE);
            nameView.setTextColor(Color.parseColor("#d7d7d7"));
            sizeView.setText(String.format("%s/%s", new Object[]{ToastHelper.formatSize(downloadTask.getDownloadedSize()), ToastHelper.formatSize(downloadTask.getTotalSize())}));
        } else if (this.transfer.isPaused()) {
            // The whole transfer is paused: these rows look the same as a completed task.
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setSelected(false);
            loadingPanel.setVisibility(View.INVISIBLE);
            sizeView.setVisibility(View.VISIBLE);
            nameView.setTextColor(Color.parseColor("#d7d7d7"));
            sizeView.setText(String.format("%s/%s", new Object[]{ToastHelper.formatSize(downloadTask.getDownloadedSize()), ToastHelper.formatSize(downloadTask.getTotalSize())}));
        } else {
            // Task still running: the checkbox is selected, the plain size is hidden, and the
            // loading panel shows a bar and a percent label. Both the bar and the label are fed
            // the same getStatus value, along with a "- downloaded/total" text.
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setSelected(true);
            TextView progressSizeView = (TextView) loadingPanel.findViewById(R.id.loading_item_right);
            loadingPanel.setVisibility(View.VISIBLE);
            sizeView.setVisibility(View.INVISIBLE);
            nameView.setTextColor(Color.parseColor("#343a3a"));
            ((ProgressBar) loadingPanel.findViewById(R.id.loading_item_bar)).setProgress(downloadTask.getStatus());
            ((TextView) loadingPanel.findViewById(R.id.loading_item_precent)).setText(String.valueOf(downloadTask.getStatus() + "%"));
            progressSizeView.setText(String.format("- %s/%s", new Object[]{ToastHelper.formatSize(downloadTask.getDownloadedSize()), ToastHelper.formatSize(downloadTask.getTotalSize())}));
        }
        return row;
    }

    @Override
    public void onClick(View view) {
        // Only the row checkbox registers this listener, and any other id is ignored.
        switch (view.getId()) {
            case R.id.item_download_scan_file_checkbox:
                ImageView imageView = (ImageView) view;
                // The visual state is flipped first, and that new state is what gets passed on. So
                // selected means the file is wanted, and SkipTransferTask inverts it into the
                // skipped flag.
                imageView.setSelected(!imageView.isSelected());
                setTransferSkipped((DownloadTask) view.getTag(), imageView.isSelected());
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DownloadTask downloadTask = (DownloadTask) this.transfer.getItems().get(position);
        // Only a task reporting paused is opened. Any other shows the downloading tip and nothing
        // opens.
        if (!downloadTask.isPaused()) {
            ToastHelper.showToast(this.context, this.detail.getString(R.string.downloading_cannot_open_tip));
            return;
        }
        AppUiUtils.openFile(this.context, downloadTask.getFile());
    }
}
