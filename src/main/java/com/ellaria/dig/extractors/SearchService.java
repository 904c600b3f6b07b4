package com.ellaria.dig.extractors;

import com.ellaria.dig.model.PageDigResult;
import com.ellaria.dig.util.Assert;
import com.ellaria.dig.util.CollectionUtil;
import com.ellaria.dig.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class SearchService
{

	/**
	 * Holds at most one url's result, because each non-empty search clears it before storing.
	 */
	public static Map<String, List<PageDigResult>> cache = Collections.synchronizedMap(new HashMap<String, List<PageDigResult>>());

	/**
	 * Changes entries in place, e.g. "1080p" becomes "1080p HD"; cached lists see the label too.
	 */
	public List<PageDigResult> applyHdLabels(List<PageDigResult> result)
	{
		List<PageDigResult> hdLabeledList = CollectionUtil.emptyIfNull(result);
		for (PageDigResult pdr : hdLabeledList)
		{
			String resolution = pdr.getResolution();
			if (StringUtil.isBlank(resolution) == false
					&& (resolution.equals("720p") || resolution.equals("1080p") || resolution
							.equals("3072p")))
			{
				resolution += " HD";
			}

			pdr.setResolution(resolution);
		}

		return hdLabeledList;
	}

	/**
	 * Status is always 200 with an empty message, whatever data holds.
	 */
	public Map<String, Object> toResponse(Object data)
	{
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		response.put("status", 200);
		response.put("message", "");
		response.put("data", data);
		return response;
	}

	/**
	 * Pick the correct extractor to retrieve page file info.
	 * 
	 * @param url
	 *            web download address
	 * @param extensions
	 *            the valide extension for web(anchor tag and resource tag)
	 *            downloading.
	 * @param maxResult
	 *            maximum number of results, 10 when missing or not positive
	 * @param resolution
	 *            passed on to the YouTube extractor
	 * @param clientId
	 *            SoundCloud client id
	 * @return response map with status, message and data
	 */
	public Map<String, Object> search(String url, String[] extensions,
			Integer maxResult, String resolution, String clientId)
	{
		List<PageDigResult> hdLabeledList = new ArrayList<PageDigResult>();

		List<PageDigResult> eventResult = cache.get(url);
		// A cache hit returns before the maxResult default and the url check run, and returns the
		// list exactly as stored.
		if (CollectionUtil.isNotEmpty(eventResult))
		{
			return toResponse(eventResult);
		}

		if (ObjectUtil.isNull(maxResult) || maxResult <= 0)
		{
			maxResult = 10;
		}

		// Assert not null
		Assert.notNull(url, "url不能为空");

		List<PageDigResult> result;
		// The site is picked by substring and the first match wins, so branch order matters;
		// anything unmatched goes to the generic page extractor.
		if (url.contains("www.youtube.com/watch")
				|| url.contains("m.youtube.com/watch"))
		{
			YouTubeExtractor youtubeExtractor = new YouTubeExtractor();
			result = youtubeExtractor.extractVideos(url, extensions, maxResult,
					resolution);
		}
		else if (url.contains("www.dailymotion.com/")
				&& url.contains("video/"))
		{
			DailymotionExtractor dailymotionExtractor = new DailymotionExtractor();
			result = dailymotionExtractor.extractVideos(url);
		}
		else if (url.contains("soundcloud.com/"))
		{
			// Fall back to a default client id when none is given.
			String validClientId;
			if (StringUtil.isBlank(clientId))
			{
				validClientId = "YOUR_SOUNDCLOUD_CLIENT_ID";
			}
			else
			{
				validClientId = clientId;
			}

			SoundCloudExtractor soundCloudExtractor = new SoundCloudExtractor();
			result = soundCloudExtractor.extractTracks(url, validClientId);
		}
		else
		{
			// Provide Extensions as filters
			WebPageExtractor extractor = new WebPageExtractor();
			result = extractor.search(url, extensions);
		}

		// SoundCloudExtractor can return null, so the result is normalized before its size is
		// read.
		result = CollectionUtil.emptyIfNull(result);
		hdLabeledList = result;
		// use given result limitation to cut the records
		if (maxResult > 0 && result.size() > maxResult)
		{
			// The cut happens before sorting: with 15 results and maxResult 10, the first 10 in
			// extractor order are kept and then sorted.
			hdLabeledList = hdLabeledList.subList(0, maxResult);
		}

		hdLabeledList = applyHdLabels(hdLabeledList);
		// sort the hdLabeledList
		Collections.sort(hdLabeledList);

		if (CollectionUtil.isNotEmpty(hdLabeledList))
		{
			// Empty results are never cached, so the same url is fetched again next time.
			cache.clear();
			cache.put(url, hdLabeledList);
		}
		return toResponse(hdLabeledList);
	}
}
