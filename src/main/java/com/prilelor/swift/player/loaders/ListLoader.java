/*
 * Base for the library loaders. A subclass hands its ContentResolver query (uri, projection,
 * selection, arguments, sort order) to the constructor and maps one cursor row to one item in
 * read. loadInBackground runs the query and collects those items, in cursor order, into a new
 * list.
 */
package com.prilelor.swift.player.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one MediaStore query in the background and turns each row into an item.
 */
abstract class ListLoader<T> extends AsyncTaskLoader<List<T>> {
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] args;
    private final String order;

    ListLoader(Context context, Uri uri, String[] projection, String selection, String[] args, String order) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.args = args;
        this.order = order;
    }

    @Override
    protected void onStartLoading() {
        // Nothing is cached, so every start of the loader forces the query to run again.
        forceLoad();
    }

    @Override
    public List<T> loadInBackground() {
        List<T> list = new ArrayList<T>();
        // ContentResolver.query may return null; in that case the result is an empty list, never
        // null.
        Cursor cursor = getContext().getContentResolver().query(uri, projection, selection, args, order);
        if (cursor != null) {
            // read sees the cursor on the current row and must not move it, or rows would be
            // skipped.
            while (cursor.moveToNext())
                list.add(read(cursor));
            cursor.close();
        }
        return list;
    }

    abstract T read(Cursor cursor);
}
