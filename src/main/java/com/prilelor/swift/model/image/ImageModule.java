package com.prilelor.swift.model.image;

import android.content.Context;

import com.g.a.a.a.b.c_2;
import com.g.a.b.g_2;
import com.g.a.b.h;
import com.g.a.b.j;
import com.prilelor.swift.AppMarker;

public class ImageModule implements AppMarker{
    private Context context;
	
	public ImageModule(Context context) {
        this.context = context;
    }
	
	/**
	 * AppModel calls this on worker 0 before any item gets this module via setCache. 50 * 1024 *
	 * 1024 = 52,428,800.
	 */
	public void init() {
		final h config = new j(context)
        .a(3)
        .a()
        .a(new c_2())
        .b(50 * 1024 * 1024)
        .a(com.g.a.b.a.h.LIFO)
        .b()
        .c();
		g_2.a().a(config);
	}

	public void release() {
		
	}

}
