/*
 * Sets up the process-wide Universal Image Loader: init builds one configuration and installs it
 * on the ImageLoader singleton, which needs that before it serves images.
 */
package com.prilelor.swift.model.image;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.prilelor.swift.AppMarker;

public class ImageModule implements AppMarker{
    private Context context;
	
	public ImageModule(Context context) {
        this.context = context;
    }
	
	public void init() {
		// The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes with MD5-derived file
		// names. LIFO order serves the most recently queued request first, and memory keeps only
		// one size of each image.
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
        .threadPriority(3)
        .denyCacheImageMultipleSizesInMemory()
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .diskCacheSize(50 * 1024 * 1024)
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .writeDebugLogs()
        .build();
		ImageLoader.getInstance().init(config);
	}

	public void release() {
		
	}

}
