package com.ellaria.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import org.apache.commons.io.FilenameUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils{

    /**
     * Parallel to EXTENSIONS. Entries at the same index must match, so add or remove in both
     * arrays together.
     */
    static final String[] MIME_TYPES = new String[]{
    	"video/webm",
    	"video/x-flv",
    	"application/vnd.rn-realmedia-vbr",
    	"application/x-chm",
    	"video/x-m4v",
    	"audio/mp4",
    	"video/3gpp",
    	"audio/ogg",
    };
     
    static final String[] EXTENSIONS = new String[]{ "webm","flv","rmvb","chm","m4v","m4a","3gpp","ogg" };

	/**
	 * For example, [a, b] gives "(a,b)" and an empty list gives "()".
	 */
	public static String joinList(List<?> classes) {
		StringBuilder builder=new StringBuilder("(");
		int i=0;
		for(Object element:classes){
			builder.append(element);
			if(i++<classes.size()-1){
				builder.append(",");
			}
		}
		return builder.append(")").toString();
	}

	public static boolean isEmpty(String str) {
		return isEmptyOrBlank(str, false);
	}


	/**
	 * Tests whether a string is null or empty or blank after trimming.
	 * 
	 * @param str
	 *            the string to test
	 * @param trim
	 *            whether the string should be trimmed first
	 * @return boolean
	 */
	public static boolean isEmptyOrBlank(String str, boolean trim) {
		return str == null || (trim ? str.trim().length() == 0 : str.length() == 0);
	}

	public static String normalizeWhitespace(String str) {
		return str != null ? str.replaceAll("\\s+", " ") : null;
	}

    public static String urlEncode(String content) {
        String result = "";
        if (content != null) {
            try {
                // URLEncoder writes spaces as '+'. They become %20 here, so a space encodes as
                // %20.
                result = URLEncoder.encode(content, "UTF-8").replaceAll("\\+", "%20");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Impossible to run in an environment with lack of UTF-8 support", e);
            }
        }
        return result;
    }

    // decodes content for URL using UTF-8 encoding
    public static String urlDecode(String content) {
		// A null input decodes to "". Any '+' in the input decodes to a space.
		content = (content == null) ? "" : content;
		try {
			return URLDecoder.decode(content, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return content;
	}

	
	public static String getExtensionFromMimeType(String mimeType) {

		String returnExtension = "";
		if (!isEmpty(mimeType)) {
			mimeType = mimeType.toLowerCase();
			for (int i = 0; i < MIME_TYPES.length; i++) {
				// The table entry must contain the input, so a fragment such as "video" matches
				// "video/webm". The result may be null when MimeTypeMap knows no extension.
				if (MIME_TYPES[i].contains(mimeType)) {
					return EXTENSIONS[i];
				}
			}
			// Use the mime type library to find the extension
			returnExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
		}

		return returnExtension;
	}
	public static String getMimeTypeFromExtension(String ext){
		
		String returnMimeType = null;
		if (!isEmpty(ext)) {
			ext = ext.toLowerCase();
	
			for (int i=0; i < EXTENSIONS.length; i++){
				// Substring match, so "3gp" matches "3gpp" and "m4" matches "m4v".
				if (EXTENSIONS[i].contains(ext)) {
					return MIME_TYPES[i];
				}
			}
			
			returnMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		}
		return returnMimeType;
	}

	/**
	 * Removes invalid characters and newlines from the file name and limits
	 * its length.
	 * 
	 * @param filename
	 *            the file name to sanitize
	 * @return a safe file name
	 */
	public static String sanitizeFileName(String filename) {
		// Throws NullPointerException for a null name.
		String newFilename = filename.replaceAll("[\\\\/#%&{}$!'@+`=:*?\"<>|\\[\\]]+", "");
		// No newlines allowed
		newFilename = newFilename.replaceAll("\\r\\n|\\r|\\n", " ");
		// Limit size
		if (newFilename.length() > 64) {
			String ext = FilenameUtils.getExtension(newFilename);
			// Keep the extension if it is short enough
			newFilename = newFilename.substring(0, 60);
			if (ext != null && ext.length() > 0 && ext.length() < 10) {
				newFilename = newFilename + "." + ext;
			}
		}
		return newFilename;
	}

	/**
	 * Returns the extension of the given title if it maps to a known MIME
	 * type.
	 * 
	 * @param title
	 *            the title
	 * @return the extension, or an empty string
	 */
	public static String getKnownExtension(String title) {

		String ext = FilenameUtils.getExtension(title);
		if (ext != null && ext.length() > 0 && getMimeTypeFromExtension(ext) != null) {
			return ext;
		} else {
			return "";
		}
	}

	/**
	 * Try to parse a title from the "title" and "mime" query parameters of the URL.
	 * 
	 * @param url
	 *            the url to be parsed
	 * @return title and file extension if it was passed
	 */
	public static String getTitleFromUrl(String url) {

		if (!TextUtils.isEmpty(url)) {

			// A '#' or '?' at index 0 is not treated as a delimiter.
			int n = url.lastIndexOf('#');
			if (n > 0) {
				url = url.substring(0, n);
			}

			n = url.lastIndexOf('?');
			// if our query string found, return file name from title parameter
			if (n > 0) {

				String query = url.substring(n + 1);
				String fileName = null, ext = null;
				String[] params = query.split("&");
				for (String param : params) {
					// Only the part before a second '=' is kept as the value. Later title or mime
					// parameters replace earlier ones.
					String[] pairs = param.split("=");
					if (pairs != null && pairs.length > 1 && pairs[1] != null) {

						try {
							if (pairs[0].equalsIgnoreCase("title")) {
								fileName = URLDecoder.decode(pairs[1], "UTF-8");
							} else if (pairs[0].equalsIgnoreCase("mime")) {
								ext = getExtensionFromMimeType(pairs[1]);
							}
						} catch (Throwable e) {
						}
					}
				}
				if (fileName != null) {
					return (ext == null) ? fileName : fileName + "." + ext;
				}
			}
		}
		return null;
	}

	/**
	 * Try to extract a title using the url if possible, otherwise use last path
	 * segment
	 * 
	 * @param url
	 *            the url to be parsed
	 * @return the filename for the url, or "unknown" if the url is empty
	 */
	public static String getFileNameFromUrl(String url) {

		String fileName = "unknown";
		if (!TextUtils.isEmpty(url)) {

			int n = url.lastIndexOf('#');
			if (n > 0) {
				url = url.substring(0, n);
			}

			n = url.lastIndexOf('?');
			// if our query string found, return file name from title parameter
			if (n > 0) {
				fileName = getTitleFromUrl(url);
				if (fileName != null)
					return fileName;
				else
					url = url.substring(0, n);
			}

			n = url.lastIndexOf('/');
			if (n >= 0) {
				// Empty when the URL ends with '/'.
				fileName = url.substring(n + 1);
			} else {
				fileName = url;
			}
		}
		return fileName;
	}

	/**
	 * Case-sensitive. The attachment pattern is tried first. An unquoted value runs to the end of
	 * the header, including any later parameters.
	 */
	private static final Pattern attachmentPattern = Pattern.compile("attachment;\\s*filename\\s*=\\s*[\"]?([^\"]*)[\"]?");
	private static final Pattern inlinePattern = Pattern.compile("inline;\\s*filename\\s*=\\s*[\"]?([^\"]*)[\"]?");

	public static String getFileNameFromContentDisposition(String disposition) {
		String name = null;

		try {
			// A null header throws NullPointerException. Only IllegalStateException is caught.
			Matcher m = attachmentPattern.matcher(disposition);

			if (m.find()) {
				return name = m.group(1);
			}
		} catch (IllegalStateException ex) {
			// This function is defined as returning null when it can't parse
			// the
			// header
		}

		try {
			Matcher m = inlinePattern.matcher(disposition);

			if (m.find()) {
				return name = m.group(1);
			}
		} catch (IllegalStateException ex) {
			// This function is defined as returning null when it can't parse
			// the
			// header
		}

		return name;
	}

}
