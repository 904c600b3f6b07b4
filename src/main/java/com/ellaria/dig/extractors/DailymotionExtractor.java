/*
 * Turns a Dailymotion video address into download entries by rewriting it to the embed page,
 * fetching that page and cutting the player configuration out of its script text. The title is
 * read as a JSON string after its key. The qualities object runs from after its key to the first
 * "}]}" after the duration key. Each kept quality gives one PageDigResult from the first entry of
 * its array, and any exception prints its message and returns the entries gathered so far.
 */
package com.ellaria.dig.extractors;

import com.ellaria.dig.model.PageDigResult;
import com.ellaria.dig.util.ObjectUtil;
import com.ellaria.dig.util.ResolutionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class DailymotionExtractor
{

	public List<PageDigResult> extractVideos(String url)
	{
		Map<String, Integer> resolutionPriority = ResolutionUtil.getPriorityMap();
		List<PageDigResult> result = new ArrayList<PageDigResult>();

		try
		{
			Pattern p = Pattern
					.compile("www.dailymotion.com/[a-zA-Z0-9]?[a-zA-Z0-9]?(.)?video/");
			Matcher m = p.matcher(url);
			url = m.replaceAll("www.dailymotion.com/embed/video/");
			Document document = Jsoup
					.connect(url)
					.userAgent(
							"Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_2) AppleWebKit/600.3.18 (KHTML, like Gecko) Version/8.0.3 Safari/600.3.18")
					.get();
			String data = document.data();
			// the player config is embedded in a script; cut title and qualities out of it
			int windowIndex = data.indexOf("window.playerV5");
			int durationIndex = data.indexOf("\"duration\"", windowIndex);
			int titleKeyIndex = data.indexOf("\"title\"", windowIndex);
			// Skips the key plus the colon and reads the JSON string after it, so "title":"Foo, bar",
			// yields Foo, bar.
			String title = (String) new JSONTokener(data.substring(titleKeyIndex + "\"title\"".length()
					+ 1)).nextValue();

			int qualityKeyIndex = data.indexOf("\"qualities\"", windowIndex);
			int qualityStartIndex = qualityKeyIndex + "\"qualities\"".length()
					+ 1;
			// Adding 3 keeps the closing "}]}" so the cut text parses as one JSON object.
			int qualityEndIndex = data.indexOf("}]}", durationIndex);
			qualityEndIndex += 3;
			String qualityStr = data.substring(qualityStartIndex,
					qualityEndIndex);
			JSONObject qualityObj = new JSONObject(qualityStr);
			JSONArray qualityKeys = qualityObj.names();
			int size = qualityKeys.length();
			for (int i = 0; i < size; i++)
			{
				String quality = qualityKeys.getString(i);
				// Keys auto, 380 and 720 give two entries, while a lone auto key gives one entry
				// labelled autop.
				if (!quality.equals("auto") || size == 1)
				{
					JSONArray jar = qualityObj.getJSONArray(quality);
					JSONObject job = (JSONObject) jar.get(0);

					String standardUrl = job.getString("url");
					String type = job.getString("type");
					String ext = "";
					if (type.contains("mp4"))
					{
						ext = "mp4";
					}
					else if (type.contains("x-mpegURL"))
					{
						ext = "x-mpegURL";
					}
					// Qualities missing from the priority map get 1000.
					Integer priority = resolutionPriority.get(quality);
					if (ObjectUtil.isNull(priority))
					{
						priority = 1000;
					}
					result.add(new PageDigResult(title, standardUrl, "", "",
							quality + "p", ext, priority));
				}
			}
		}
		catch (Exception e)
		{
			System.err.print(e.getMessage());
		}
		return result;
	}
}
