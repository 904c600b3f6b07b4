/*
 * Gets YouTube download formats by passing the query part of the watch page to a
 * YouTubeSearchPerformer crawl. The crawled results are reduced to one entry per quality plus one
 * audio entry. extractVideos formats each size, drops formats with priority 1000, and for each key
 * keeps the result with the smallest priority number. A failed crawl is printed and leaves the
 * list empty. The returned order follows HashMap iteration, not priority.
 */
package com.ellaria.dig.extractors;

import com.ellaria.dig.model.PageDigResult;
import com.ellaria.dig.util.Assert;
import com.ellaria.dig.util.CollectionUtil;
import com.ellaria.dig.util.ObjectUtil;
import com.ellaria.search.extractors.YouTubeExtractor.Format;
import com.ellaria.search.extractors.YouTubeExtractor.LinkInfo;
import com.ellaria.search.youtube.YouTubeCrawledSearchResult;
import com.ellaria.search.youtube.YouTubeSearchPerformer;
import com.ellaria.search.youtube.YouTubeSearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeExtractor
{
	private double roundToTwoDecimals(double d)
	{
		return Math.round(d * 100.0) / 100.0;
	}

	private List<YouTubeCrawledSearchResult> crawlYouTube(String url)
	{
		String host = "www.youtube.com";
		if (url.contains("m.youtube.com"))
		{
			host = "m.youtube.com";
		}
		int start = url.indexOf(host) + host.length() + 1;
		String criteria = url.substring(start) + "&asv=2";
		List<YouTubeCrawledSearchResult> results = new ArrayList<YouTubeCrawledSearchResult>();
		YouTubeSearchResult dummyResult = new YouTubeSearchResult(criteria,
				"Youtube Video", "0", "customer");
		YouTubeSearchPerformer sp = new YouTubeSearchPerformer("domainName",
				123L, "dig", 50000);
		try
		{
			results = sp.crawlResult(dummyResult, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * Collects the best format per quality, plus one audio entry.
	 * 
	 * @param url
	 *            the YouTube watch page
	 * @param exts
	 *            not used
	 * @param maxResult
	 *            not used
	 * @param resolution
	 *            not used
	 * @return the found formats
	 */
	public List<PageDigResult> extractVideos(String url, String[] exts,
			Integer maxResult, String resolution)
	{
		Assert.notNull(url, "url不能为空");

		List<PageDigResult> result = new ArrayList<PageDigResult>();

		if (url.contains("www.youtube.com/watch")
				|| url.contains("m.youtube.com/watch"))
		{
			List<YouTubeCrawledSearchResult> rawResults = CollectionUtil
					.emptyIfNull(crawlYouTube(url));

			Map<String, PageDigResult> existedPdrMap = new HashMap<String, PageDigResult>();
			for (YouTubeCrawledSearchResult csr : rawResults)
			{
				LinkInfo linkInfo = csr.getVideo();
				if (ObjectUtil.isNull(linkInfo))
				{
					continue;
				}

				Format format = linkInfo.getFormat();
				String ext = format.getExt();
				String newQuality = format.getQuality();
				int newPriority = format.getPriority();

				String downloadUrl = csr.getDownloadUrl();
				String title = csr.getDisplayName();
				String thumbnailAddr = csr.getThumbnailUrl();

				// Sizes above 1024 bytes are shown in K, and above 1024 K in M, rounded to two
				// places. For example, 3,145,728 bytes gives 3072K and then 3.0M. Zero gives an
				// empty string, and other small sizes keep a B suffix.
				long sizeInBytes = csr.getSize();
				String sizeStr = sizeInBytes + "B";
				if (sizeInBytes > 1024)
				{
					String suffix = "K";
					float sizeInKbytes = sizeInBytes / 1024f;
					if (sizeInKbytes > 1024)
					{
						suffix = "M";
						sizeInKbytes = sizeInKbytes / 1024f;
					}
					sizeStr = roundToTwoDecimals(sizeInKbytes) + suffix;
				}
				else
				{
					if (sizeInBytes == 0)
					{
						sizeStr = "";
					}
				}

				// Priority 1000 marks a format that is dropped, even though its size has already
				// been formatted.
				if (newPriority == 1000)
				{
					continue;
				}
				// All M4A formats share one Audio slot, so only the one with the smallest priority
				// number survives.
				if (ext.equals("M4A"))
				{
					PageDigResult pdr = existedPdrMap.get("M4A");
					if (ObjectUtil.isNull(pdr))
					{
						existedPdrMap.put(
								"M4A",
								new PageDigResult(title, downloadUrl, sizeStr,
										thumbnailAddr, "Audio", ext,
										newPriority));
					}
					else
					{
						int existedPriority = pdr.getPriority();
						if (existedPriority > newPriority)
						{
							existedPdrMap.put(
									"M4A",
									new PageDigResult(title, downloadUrl, sizeStr,
											thumbnailAddr, "Audio", ext,
											newPriority));
						}
					}
				}
				else
				{
					// Other formats are keyed by quality, and a new one replaces the stored one
					// only if its priority number is smaller. On equal priority the first one seen
					// stays, and M4V is relabelled MP4.
					PageDigResult pdr = existedPdrMap.get(newQuality);
					if (ObjectUtil.isNull(pdr))
					{
						if (ext.equals("M4V"))
						{
							ext = "MP4";
						}
						existedPdrMap.put(
								newQuality,
								new PageDigResult(title, downloadUrl, sizeStr,
										thumbnailAddr, newQuality, ext,
										newPriority));
					}
					else
					{
						int existedPriority = pdr.getPriority();
						if (existedPriority > newPriority)
						{
							if (ext.equals("M4V"))
							{
								ext = "MP4";
							}
							existedPdrMap.put(
									newQuality,
									new PageDigResult(title, downloadUrl, sizeStr,
											thumbnailAddr, newQuality, ext,
											newPriority));

						}
					}
				}
			}
			for (PageDigResult pdr : existedPdrMap.values())
			{
				result.add(pdr);
			}
		}
		return result;
	}
}
