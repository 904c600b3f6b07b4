// Stand-in for umeng's push registration (not served on Maven Central): the device is never registered.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

	public static String getRegistrationId(Context context) {
		return "";
	}
}
