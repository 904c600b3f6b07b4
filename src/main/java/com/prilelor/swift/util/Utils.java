/*
 * Static helpers for the app. Three JavaScript strings are run inside a web view and report found
 * links through an object named window.swift, so that object must be exposed before they run. The
 * other helpers look up a country code, escape HTML, create and locate the app folder on external
 * storage, reuse one toast, delete temp files, fetch a URL as text, and open a social page in its
 * app or a browser. Two nested classes map HTTP status codes to ErrorCode and write log lines
 * under the tag "swift".
 */
package com.prilelor.swift.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.common.io.file.store.FileStore;
import com.prilelor.swift.AppMarker;
import com.prilelor.swift.ErrorCode;
import com.ellaria.util.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils implements AppMarker {

	/**
	 * Adds a capture-phase "play" listener that remembers each new currentSrc and passes it to
	 * window.swift.digVideoUrl. dig() reports whatever a() returns, and a() first returns the
	 * remembered source when one exists. The regexes d, e and f look for src and href values
	 * ending in the listed media, torrent and magnet suffixes, and the match is passed through b()
	 * before being returned.
	 */
	public static String videoUrlScript = "var currentUrl = null;document.addEventListener(\"play\", processVideoEvent, true);"
			+ "function processVideoEvent(event){ var newUrl = event.target.currentSrc;if(newUrl != null && newUrl != currentUrl){currentUrl = newUrl;window.swift.digVideoUrl(currentUrl) }}function dig(){var result = a();window.swift.digVideoUrl(result)}var _$=[\"\\x64\\x6f\\x63\\x75\\x6d\\x65\\x6e\\x74\",\"\\x67\\x65\\x74\\x45\\x6c\\x65\\x6d\\x65\\x6e\\x74\\x73\\x42\\x79\\x54\\x61\\x67\\x4e\\x61\\x6d\\x65\",'\\x76\\x69\\x64\\x65\\x6f',\"\\x6c\\x65\\x6e\\x67\\x74\\x68\",\"\\x63\\x75\\x72\\x72\\x65\\x6e\\x74\\x53\\x72\\x63\",'\\x68\\x74\\x6d\\x6c',\"\\x69\\x6e\\x6e\\x65\\x72\\x48\\x54\\x4d\\x4c\",\"\\x6d\\x61\\x74\\x63\\x68\",\"\\x72\\x65\\x70\\x6c\\x61\\x63\\x65\",'',\"\\x73\\x65\\x61\\x72\\x63\\x68\",\"\\x6c\\x6f\\x63\\x61\\x74\\x69\\x6f\\x6e\",\"\\x70\\x72\\x6f\\x74\\x6f\\x63\\x6f\\x6c\",\"\\x6f\\x72\\x69\\x67\\x69\\x6e\",\"\\x68\\x72\\x65\\x66\"];function a(){var c=window[_$[0]][_$[1]](_$[2]);if(currentUrl!=null){return currentUrl};if(c!=null&&c[_$[3]]==0x1){return c[0x0][_$[4]]};var d=/src=\\s*\\\"([^\\\"]+)((\\.webm)|(\\.ogg)|(\\.swf)|(\\.avi)|(\\.mpeg)|(\\.mpg)|(\\.mpga)|(\\.rm)|(\\.rmvb)|(\\.wma)|(\\.mov)|(\\.3gp)|(\\.torrent)|(\\.mkv)|(\\.mp4)|(\\.mobi)|(\\.magnet))(\\?*)([^\\\"]*)\\\"/gi;var e=/href=\\s*\\\"([^\\\"]+)((\\.webm)|(\\.ogg)|(\\.swf)|(\\.avi)|(\\.mpeg)|(\\.mpg)|(\\.mpga)|(\\.rm)|(\\.rmvb)|(\\.wma)|(\\.mov)|(\\.3gp)|(\\.torrent)|(\\.mkv)|(\\.mp4)|(\\.mobi)|(\\.magnet))(\\?*)([^\\\"]*)\\\"/gi;var f=/([^\\\"]+)((\\.webm)|(\\.ogg)|(\\.swf)|(\\.avi)|(\\.mpeg)|(\\.mpg)|(\\.mpga)|(\\.rm)|(\\.rmvb)|(\\.wma)|(\\.mov)|(\\.3gp)|(\\.torrent)|(\\.mkv)|(\\.mp4)|(\\.mobi)|(\\.magnet))(\\?*)([^\\\"]*)/gi;var g=window[_$[0]][_$[1]](_$[5])[0x0][_$[6]];var h=g[_$[7]](d);var i=0x0;var j=new Array();if(h!=null){if(h[_$[3]]>0x1){return null};i=h[_$[3]];j[0x0]=h[0x0]};var k=g[_$[7]](e);if(k!=null){i=i+k[_$[3]];if(i!=0x1){return null}else{j[0x0]=k[0x0]}};if(j!=null&&j[_$[3]]==0x1){var l=null;if(k!=null){l=j[0x0][_$[7]](f)}else{l=j[0x0][_$[7]](f)};var m=l[0x0];if(m!=null){m=m[_$[8]](/\\\\/g,_$[9])};m=b(m);return m};return null};function b(c){if(c[_$[10]](/^\\/\\//)!=-0x1)return window[_$[11]][_$[12]]+c;if(c[_$[10]](/:\\/\\//)!=-0x1)return c;if(c[_$[10]](/^\\//)!=-0x1)return window[_$[11]][_$[13]]+c;return window[_$[11]][_$[14]][_$[7]](/(.*\\/)/)[0x0]+c}";

	/**
	 * dig() tests the page location against a fixed site pattern; on a match it collects one
	 * object with name, downLoadUrl, size and mediumType, and otherwise sends null. send()
	 * stringifies its argument, so the bridge receives either a JSON array or the text "null".
	 */
	public static String katSiteScript = "var _$=[\"\\x74\\x65\\x73\\x74\",\"\\x6c\\x6f\\x63\\x61\\x74\\x69\\x6f\\x6e\",\"\\x68\\x72\\x65\\x66\",\"\\x64\\x6f\\x63\\x75\\x6d\\x65\\x6e\\x74\",\"\\x67\\x65\\x74\\x45\\x6c\\x65\\x6d\\x65\\x6e\\x74\\x73\\x42\\x79\\x43\\x6c\\x61\\x73\\x73\\x4e\\x61\\x6d\\x65\",'\\x73\\x69\\x74\\x65\\x42\\x75\\x74\\x74\\x6f\\x6e\\x20\\x67\\x69\\x61\\x6e\\x74\\x42\\x75\\x74\\x74\\x6f\\x6e','\\x77\\x69\\x64\\x67\\x65\\x74\\x53\\x69\\x7a\\x65','\\x77\\x69\\x64\\x67\\x65\\x74\\x4e\\x61\\x6d\\x65',\"\\x74\\x65\\x78\\x74\\x43\\x6f\\x6e\\x74\\x65\\x6e\\x74\",\"\\x67\\x65\\x74\\x41\\x74\\x74\\x72\\x69\\x62\\x75\\x74\\x65\",'\\x68\\x72\\x65\\x66',\"\\x70\\x75\\x73\\x68\",'\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74'];function dig(){if(/^https?:\\/\\/kat.cr\\/*/[_$[0]](window[_$[1]][_$[2]])){b()}else{send(null)};function b(){var c=window[_$[3]][_$[4]](_$[5]);var d=window[_$[3]][_$[4]](_$[6]);var e=window[_$[3]][_$[4]](_$[7]);if(c[0x0]==null||d[0x0]==null||e[0x0]==null){return send(null)};var f=e[0x0][_$[8]];var g=d[0x0][_$[8]];var h=c[0x0][_$[9]](_$[10]);var i=[];i[_$[11]]({name:f,downLoadUrl:h,size:g,mediumType:_$[12]});send(i)}}function send(returnResult){ window.swift.digVideoUrlSpecial(JSON.stringify(returnResult));}";

	/**
	 * Uses the same send() contract and the same four-field objects as katSiteScript. dig() takes
	 * one of three paths depending on the current URL, and any page it does not handle sends null.
	 */
	public static String extratorrentSiteScript = "var _$=[\"\\x6c\\x6f\\x63\\x61\\x74\\x69\\x6f\\x6e\",\"\\x68\\x6f\\x73\\x74\",\"\\x68\\x72\\x65\\x66\",\"\\x74\\x65\\x73\\x74\",\"\\x69\\x6e\\x64\\x65\\x78\\x4f\\x66\",'\\x2f\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74\\x5f\\x64\\x6f\\x77\\x6e\\x6c\\x6f\\x61\\x64',\"\\x72\\x65\\x70\\x6c\\x61\\x63\\x65\",'\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74\\x5f\\x64\\x6f\\x77\\x6e\\x6c\\x6f\\x61\\x64','\\x64\\x6f\\x77\\x6e\\x6c\\x6f\\x61\\x64',\"\\x70\\x75\\x73\\x68\",'','','\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74','\\x2f\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74',\"\\x64\\x6f\\x63\\x75\\x6d\\x65\\x6e\\x74\",\"\\x67\\x65\\x74\\x45\\x6c\\x65\\x6d\\x65\\x6e\\x74\\x73\\x42\\x79\\x43\\x6c\\x61\\x73\\x73\\x4e\\x61\\x6d\\x65\",'\\x74\\x61\\x62\\x6c\\x65\\x64\\x61\\x74\\x61\\x31','\\x74\\x61\\x62\\x6c\\x65\\x64\\x61\\x74\\x61\\x30',\"\\x6c\\x65\\x6e\\x67\\x74\\x68\",\"\\x74\\x65\\x78\\x74\\x43\\x6f\\x6e\\x74\\x65\\x6e\\x74\",'\\x44\\x6f\\x77\\x6e\\x6c\\x6f\\x61\\x64\\x20\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74\\x3a',\"\\x67\\x65\\x74\\x45\\x6c\\x65\\x6d\\x65\\x6e\\x74\\x73\\x42\\x79\\x54\\x61\\x67\\x4e\\x61\\x6d\\x65\",'\\x61',\"\\x67\\x65\\x74\\x41\\x74\\x74\\x72\\x69\\x62\\x75\\x74\\x65\",'\\x68\\x72\\x65\\x66','\\x74\\x69\\x74\\x6c\\x65','\\x54\\x6f\\x74\\x61\\x6c\\x20\\x53\\x69\\x7a\\x65\\x3a',\"\\x6e\\x65\\x78\\x74\\x53\\x69\\x62\\x6c\\x69\\x6e\\x67\",'\\x68\\x74\\x74\\x70\\x3a\\x2f\\x2f','\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74\\x5f\\x64\\x6f\\x77\\x6e\\x6c\\x6f\\x61\\x64','\\x64\\x6f\\x77\\x6e\\x6c\\x6f\\x61\\x64','\\x74\\x6f\\x72\\x72\\x65\\x6e\\x74'];function dig(){var b=window[_$[0]][_$[1]];var c=window[_$[0]][_$[2]];if(/^http?:\\/\\/extratorrent.*/[_$[3]](c)){if(c[_$[4]](b+_$[5])>=0x0){var e=c[_$[6]](_$[7],_$[8]);var f=[];f[_$[9]]({name:_$[10],downLoadUrl:e,size:_$[10],mediumType:_$[12]});send(f)}else if(c[_$[4]](b+_$[13])>=0x0){d()}else{send(null)}}else{send(null)};function d(){var e=window[_$[14]][_$[15]](_$[16]);var f=window[_$[14]][_$[15]](_$[17]);var g,h,i=null;if(e[0x0]!=null){for(var j=0x0;j<e[_$[18]];j++){var k=e[j];if(k[_$[19]]==_$[20]){if(f[j]!=null){var l=f[j][_$[21]](_$[22])[0x0];if(l!=null){g=l[_$[23]](_$[24]);h=l[_$[23]](_$[25])}}}else if(k[_$[19]]==_$[26]){if(g[j]!=null){var l=e[j][_$[27]];if(l!=null){i=l[_$[19]]}}};if(g!=null&&i!=null&&h!=null){break}};if(g!=null&&i!=null&&h!=null){var k=[];g=_$[28]+window[_$[0]][_$[1]]+g[_$[6]](_$[7],_$[8]);k[_$[9]]({name:h,downLoadUrl:g,size:i,mediumType:_$[12]});send(k)}else{send(null)}}}}function send(returnResult){ window.swift.digVideoUrlSpecial(JSON.stringify(returnResult));} ";

	/**
	 * Tries the network's country first and falls back to the locale's country when that is empty.
	 * TelephonyManager reports lowercase codes and Locale reports uppercase ones, so compare
	 * without regard to case. Any exception, such as a missing telephony service, is swallowed,
	 * and the method returns whatever code held at that point, usually "".
	 */
	public static String getCountryCode(Context context) {
		String code = "";
		try {
			code = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
			if (UrlUtils.isEmpty(code)) {
				code = context.getResources().getConfiguration().locale.getCountry();
			}
		} catch (Exception e) {
		}

		return code;
	}

	/**
	 * Escapes the five characters that matter in text and quoted attributes, e.g. a<"b" becomes
	 * a&lt;&quot;b&quot;. A null argument throws.
	 */
	public static String escapeHtml(String html) {
		StringBuilder output = new StringBuilder();
		for (int i = 0; i < html.length(); i++) {
			char c = html.charAt(i);
			switch (c) {
			case '&':
				output.append("&amp;"); // '&' 38
				break;
			case '<':
				output.append("&lt;"); // '<' 60
				break;
			case '>':
				output.append("&gt;"); // '>' 62
				break;
			case '\'':
				output.append("&#39;"); // ''' 39
				break;
			case '"':
				output.append("&quot;"); // '"' 34
				break;
			default:
				output.append(c);
				break;
			}
		}
		return output.toString();
	}

	/**
	 * Creates the Swift folder along with any missing parent folders, and does nothing if it
	 * already exists. No failure is reported to the caller.
	 */
	public static void createAppDirectory() {
		File dir = new File(getAppDirectory());
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * A single shared Toast, so that quick repeated calls replace the visible text instead of
	 * queueing up. It is created with the first context passed in and reused for every later call,
	 * whatever context those calls pass.
	 */
	private static Toast toast;

	/**
	 * Exceptions from creating or showing the toast, such as calling from a thread without a
	 * Looper, are printed rather than thrown.
	 */
	public static void showToast(Context context, String message) {
		if (context != null) {
			try {
				if (toast == null) {
					toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
				} else {
					toast.setText(message);
				}
				toast.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Looks the name up in the "swift_temp" store. It returns true whenever the file existed,
	 * whatever delete() returned, and false when there was nothing to delete.
	 */
	public static boolean deleteTempFile(Context context, String fileName) {
		File file = FileStore.getFile(fileName, "swift_temp");
		if (file.exists()) {
			file.delete();
			return true;
		}

		return false;
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, and then closes the input
	 * stream itself, so callers must not use it afterwards. Closing the ByteArrayOutputStream has
	 * no effect, which is why toByteArray still works after it.
	 */
	private static byte[] readStreamBytes(final InputStream inputStream) throws IOException {
		byte[] temp = new byte[1024];
		int readLength = 0;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		while ((readLength = inputStream.read(temp)) != -1) {
			byteArrayOutputStream.write(temp, 0, readLength);
		}
		inputStream.close();
		byteArrayOutputStream.close();
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Gives the "Swift" folder under the external storage root, for example
	 * /storage/emulated/0/Swift on many devices.
	 */
	public static String getAppDirectory() {
		return Environment.getExternalStorageDirectory() + "/Swift";
	}

	/**
	 * Sends a GET request with a fixed User-Agent and a 6000 ms connect timeout; no read timeout
	 * is set, so reading the body uses the default. Any status other than 200, such as 404 or 500,
	 * gives null rather than an exception. The body is decoded with the platform default charset.
	 * I/O errors propagate to the caller after the connection is disconnected. Android forbids
	 * network access on the main thread, so call this from a background thread.
	 */
	public static String downloadText(String url) throws IOException {
		String result = null;
		HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
		httpURLConnection.setRequestProperty("User-Agent", "Mozilla");
		httpURLConnection.setConnectTimeout(6 * 1000);
		httpURLConnection.setRequestMethod("GET");
		try {
			int code = httpURLConnection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = httpURLConnection.getInputStream();
				byte[] bytes = readStreamBytes(inputStream);
				result = new String(bytes);
			}
		} finally {
			// Also closes the body's stream when reading it throws.
			httpURLConnection.disconnect();
		}
		return result;
	}

	/**
	 * Logs the click first, then picks a link by the installed Facebook app's version code and
	 * opens the web page when that app is not installed. FLAG_ACTIVITY_NEW_TASK lets a context
	 * that is not an Activity start each of these intents.
	 */
	public static void openFacebookPage(Context context) {
		AppUtils.logEvent(context, "like_us_click", null);
		try {
			// newer Facebook app versions can open the web page inside the app
			int versionCode = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
			if (versionCode >= 3002850) {
				Uri uri = Uri.parse("fb://facewebmodal/f?href=" + "https://social.example/app-page");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);

			} else {

				Uri uri = Uri.parse("fb://page/YOUR_PAGE_ID");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);

			}
		} catch (PackageManager.NameNotFoundException e) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/app-page"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

	}

	public static class ErrHandler {

		/**
		 * Only 500 maps to eErrServerInternal. Every other code falls to the default and becomes
		 * eErrTimeout, including 404 and even 200.
		 */
		public static ErrorCode errorForStatusCode(int statusCode) {
			Utils.Log.logDebug("Utils ErrHandler getErrViaStatusCode statusCode:" + statusCode);
			ErrorCode e;
			switch (statusCode) {
			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				e = ErrorCode.eErrServerInternal;
				break;

			default:
				e = ErrorCode.eErrTimeout;
			}

			return e;

		}

		/**
		 * Shows "Error" when the description is null. It builds a new short toast rather than
		 * using the shared one, so it can appear alongside a toast from showToast.
		 */
		public static void showError(Context context, String errorDescription) {

			Toast.makeText(context, errorDescription == null ? "Error" : errorDescription, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Both methods write under the tag "swift", logDebug at debug level and logError at error
	 * level, so one logcat filter on that tag shows both.
	 */
	public static class Log {

		public static void logDebug(String logStr) {

			android.util.Log.d("swift", logStr);

		}

		public static void logError(String logStr) {
			android.util.Log.e("swift", logStr);
		}
	}

}
