/*
 * Runs on every row bind. The thumbnail cache is keyed by path and is never emptied here, so it
 * grows with the number of files shown.
 */
package com.soltanix;

import android.content.Context;
import android.widget.ImageView;

import com.prilelor.swift.R;

import java.util.HashMap;

/**
 * Puts a row's icon: a folder, a thumbnail for pictures and videos (made once per path), or the
 * icon of the file's category.
 */
public class IconLoader {
    private final Context context;
    private final HashMap<String, Thumbnail> thumbnails = new HashMap<String, Thumbnail>();

    public IconLoader(Context context) {
        this.context = context;
    }

    public void setIcon(ImageView view, FileItem item) {
        if (item.isDir) {
            view.setImageResource(R.drawable.ic_file_type_folder);
            return;
        }
        // The tag carries the path to Thumbnail.load, which reads it back from the view, so the
        // tag is set before load is called.
        view.setTag(item.filePath);
        FileCategory category = FileCategoryHelper.categoryOf(item.filePath);
        Thumbnail thumbnail = thumbnails.get(item.filePath);
        if (thumbnail == null) {
            thumbnail = Thumbnail.forType(category);
            if (thumbnail != null) {
                // Loading happens once per path, on the first bind; later binds reuse the cached
                // object.
                thumbnail.load(view);
                thumbnails.put(item.filePath, thumbnail);
            }
        }
        // A thumbnail that is not ready, or that fails to load, falls through to the category
        // icon, so a recycled view never keeps the previous row's image.
        if (thumbnail != null && thumbnail.isReady() && thumbnail.loadInto(view)) {
            return;
        }
        int icon = category == FileCategory.Music ? R.drawable.ic_file_type_music
                : category == FileCategory.Video ? R.drawable.ic_file_type_movie
                : category == FileCategory.Picture ? R.drawable.ic_file_type_picture : R.drawable.ic_file_type_file;
        view.setImageDrawable(context.getResources().getDrawable(icon));
    }
}
