/*
 * Builds a FileItem from the path in each cursor row on every bind and renders its name, size,
 * date, icon and check state into the file_browser_item layout. Selection state lives in the
 * SelectionManager, not in the adapter, so a rebind after notifyDataSetChanged picks up selection
 * changes. Icons come from the IconLoader the adapter is given, which keeps a thumbnail cache per
 * path.
 */
package com.soltanix;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Rows of files from a cursor with a "_data" (path) column: MediaStore rows or a folder's listing.
 * A tap on the row goes to the SelectionManager, a tap on the check box selects the file.
 */
public class FileListAdapter extends CursorAdapter {
    private final SelectionManager selectionManager;
    private final IconLoader iconLoader;

    public FileListAdapter(Context context, Cursor cursor, SelectionManager selectionManager, IconLoader iconLoader) {
        // Flags 0 turns off automatic requery; the owner swaps cursors with changeCursor, and the
        // adapter may start with a null cursor.
        super(context, cursor, 0);
        this.selectionManager = selectionManager;
        this.iconLoader = iconLoader;
    }

    private static FileItem fileItem(Cursor cursor) {
        // The file is read from disk on each call, so size and date are current at bind time.
        return new FileItem(new File(cursor.getString(cursor.getColumnIndex("_data"))));
    }

    public FileItem getFileItem(int pos) {
        Cursor cursor = (Cursor) getItem(pos);
        // getItem moves the cursor to pos, and it returns null when there is no valid cursor.
        return cursor == null ? null : fileItem(cursor);
    }

    public Collection<FileItem> getAllFiles() {
        ArrayList<FileItem> files = new ArrayList<FileItem>();
        // Every row becomes a FileItem, which reads each file's attributes from disk.
        for (int i = 0; i < getCount(); i++) {
            files.add(getFileItem(i));
        }
        return files;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.file_browser_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final FileItem item = fileItem(cursor);
        ((TextView) view.findViewById(R.id.file_name)).setText(item.name);
        ((TextView) view.findViewById(R.id.file_size)).setText(item.isDir ? "" : FileUtils.formatSize(item.fileSize));
        ((TextView) view.findViewById(R.id.modified_time)).setText(DateFormat.getDateFormat(context).format(item.modifiedDate));
        iconLoader.setIcon((ImageView) view.findViewById(R.id.file_image), item);
        ((CheckBox) view.findViewById(R.id.file_checkbox)).setChecked(selectionManager.isSelected(item));
        // Listeners are set again on each bind because row views are recycled, so each listener
        // captures the item of the row being bound now.
        view.findViewById(R.id.file_checkbox_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionManager.toggleSelection(item);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionManager.onItemClick(item);
            }
        });
    }
}
