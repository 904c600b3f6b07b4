/*
 * Reads the path from the ImageView's tag in load and keeps the decoded bitmap in a field, which
 * isReady and loadInto then report and show. load must run before loadInto, or nothing is shown.
 */
package com.soltanix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * A small picture of a video's frame or of an image, for the ImageView whose tag is the file's
 * path.
 */
class MediaThumbnail extends Thumbnail {
    private Bitmap bitmap;

    @Override
    public void load(Object view) {
        String path = (String) ((ImageView) view).getTag();
        // A video frame is tried first; a null result, for a non-video or unreadable file, falls
        // back to decoding the file as an image.
        bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 decodes every eighth pixel in each direction, so a 4000 by 3000
            // image becomes 500 by 375.
            options.inSampleSize = 8;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
    }

    @Override
    public boolean isReady() {
        return bitmap != null;
    }

    @Override
    public boolean loadInto(ImageView imageView) {
        if (bitmap == null) {
            return false;
        }
        imageView.setImageBitmap(bitmap);
        return true;
    }
}
