/*
 * Reads an archive's package info through PackageManager and keeps the app icon found there. load
 * must run before isReady or loadInto report anything. An unreadable archive leaves the icon null,
 * so loadInto returns false and the caller falls back to another icon.
 */
package com.soltanix;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The app icon inside an .apk, for the ImageView whose tag is the file's path.
 */
class ApkThumbnail extends Thumbnail {
    private Drawable icon;

    @Override
    public void load(Object view) {
        ImageView imageView = (ImageView) view;
        String path = (String) imageView.getTag();
        PackageManager pm = imageView.getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info != null && info.applicationInfo != null) {
            // loadIcon resolves the icon's resources through these two paths, so both must point
            // at the archive itself.
            info.applicationInfo.sourceDir = path;
            info.applicationInfo.publicSourceDir = path;
            icon = info.applicationInfo.loadIcon(pm);
        }
    }

    @Override
    public boolean isReady() {
        return icon != null;
    }

    @Override
    public boolean loadInto(ImageView imageView) {
        if (icon == null) {
            return false;
        }
        imageView.setImageDrawable(icon);
        return true;
    }
}
