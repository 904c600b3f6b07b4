/*
 * Resolves a SoundCloud track page through the SoundCloud resolve API with the given client id and
 * turns the returned JSON into at most one PageDigResult. A missing title or format falls back to
 * a default, and a size in bytes becomes a megabyte string. The method returns null when there is
 * no stream address. It returns an empty list when the address lacks soundcloud.com/ or when the
 * request or parsing throws.
 */
package com.ellaria.dig.extractors;

import com.ellaria.dig.model.PageDigResult;
import com.ellaria.dig.util.ObjectUtil;
import com.ellaria.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;

public class SoundCloudExtractor
{

	private double roundToTwoDecimals(double d)
	{
		// Scales by 100, rounds and scales back, so 3.14159 becomes 3.14.
		return Math.round(d * 100.0) / 100.0;
	}

	/**
	 * Resolves a SoundCloud track page through the SoundCloud API.
	 * 
	 * @param url
	 *            the track page address
	 * @param clientId
	 *            the SoundCloud client id
	 * @return the track, or null when no stream address was found
	 */
	public List<PageDigResult> extractTracks(String url, String clientId)
	{
		List<PageDigResult> result = new ArrayList<PageDigResult>();
		if (url.contains("soundcloud.com/"))
		{
			String apiV1Url = "http://api.soundcloud.com/resolve.json?url="
					+ UrlUtils.urlEncode(url) + "&client_id=" + clientId;

			try
			{
				String json = Jsoup.connect(apiV1Url).ignoreContentType(true)
						.userAgent("Mozilla").execute().body();
				JSONObject trackObject = new JSONObject(json);
				// JSONObject.get throws when a key is absent, so a missing key ends in the catch
				// and the list stays empty.
				String trackStreamAddr = (String) trackObject.get("stream_url");
				String trackTitle = (String) trackObject.get("title");
				String trackExt = (String) trackObject.get("original_format");
				Integer fullSizeInBytes = (Integer) trackObject
						.get("original_content_size");
				if (org.apache.commons.lang3.StringUtils.isBlank(trackTitle))
				{
					trackTitle = "soundcloud download";
				}
				trackExt = org.apache.commons.lang3.StringUtils.isBlank(trackExt) == true ? "MP3"
						: trackExt;
				fullSizeInBytes = ObjectUtil.isNull(fullSizeInBytes) ? 0
						: fullSizeInBytes;
				System.out.println(trackStreamAddr);

				String realUrl = "";
				if (org.apache.commons.lang3.StringUtils.isNotBlank(trackStreamAddr))
				{
					// The stream address gets the client id as its query string.
					realUrl = trackStreamAddr + "?client_id=" + clientId;
				}

				if (org.apache.commons.lang3.StringUtils.isBlank(realUrl))
				{
					result = null;
				}
				else
				{
					String fullSizeStr = "";
					if (fullSizeInBytes > 0)
					{
						// Divides by 1,048,576, so 5,242,880 bytes gives 5.0M, while a size of 0
						// leaves the size string empty.
						double fullSizeInMegaBytes = fullSizeInBytes / (1024.0 * 1024);
						fullSizeStr = roundToTwoDecimals(fullSizeInMegaBytes)
								+ "M";
					}
					result.add(new PageDigResult(trackTitle, realUrl,
							fullSizeStr, "", "", trackExt, 0));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}
}
