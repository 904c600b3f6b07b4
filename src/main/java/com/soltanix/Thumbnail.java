/*
 * Base for per-file thumbnail loaders; forType returns an ApkThumbnail for Apk, one MediaThumbnail
 * type for Picture and Video, and null for every other category.
 */
package com.soltanix;

import android.widget.ImageView;

abstract class Thumbnail {
    int iconResId;

    public abstract void load(Object view);

    public abstract boolean isReady();

    public abstract boolean loadInto(ImageView imageView);

    public static Thumbnail forType(FileCategory category) {
        Thumbnail thumbnail = null;
        switch (category) {
            case Apk:
                thumbnail = new ApkThumbnail();
                break;
            case Picture:
            case Video:
                thumbnail = new MediaThumbnail();
                break;
            default:
                break;
        }

        return thumbnail;
    }
}
