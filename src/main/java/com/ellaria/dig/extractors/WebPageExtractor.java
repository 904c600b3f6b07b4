package com.ellaria.dig.extractors;

import com.ellaria.dig.model.NormalPageDig;
import com.ellaria.dig.model.PageDigResult;
import com.ellaria.dig.util.CollectionUtil;
import com.ellaria.dig.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 普通网页链接(Pageanchor tag, img tag)抓取
 */
public class WebPageExtractor
{
	/**
	 * Alternation inserted into the jsoup attribute regex selectors below; (?i) there makes
	 * matching case-insensitive.
	 */
	static String extensions = "avi|mpeg|mpg|mpga|rm|rmvb|wma|mov|3gp|torrent|mkv|mp4|mobi|magnet";

	/**
	 * Longer strings keep maxLength-1 characters plus a dot, so 100 characters with 80 give 79
	 * plus ".", exactly 80.
	 */
	private static String truncate(String s, int maxLength)
	{
		String r = s;
		if (s.length() > maxLength)
		{
			r = s.substring(0, maxLength - 1);
			r += ".";
		}
		return r;
	}

	private List<NormalPageDig> fetchLinks(String url)
	{
		List<NormalPageDig> result = new ArrayList<NormalPageDig>();
		try
		{
			// The attribute regex is a find, so the extension may appear anywhere in href, not
			// only at the end.
			String cssQuery = "a[href~=(?i)\\.(" + extensions + ")]";
			Document document = Jsoup.connect(url).get();
			Elements links = document.select(cssQuery);
			// elements whose src points to a wanted file
			String imgQuery = "[src~=(?i)\\.(" + extensions + ")]";
			Elements imgs = document.select(imgQuery);
			// Src matches are added before anchors, so they come first in the result.
			for (Element img : imgs)
			{
				String name = img.attr("alt");
				name = truncate(name, 80);
				String imgSrcUrl = img.attr("abs:src");
				result.add(new NormalPageDig(name, imgSrcUrl));
			}
			for (Element link : links)
			{
				String urlWidthProtocol = link.attr("abs:href");
				String anchorText = link.text();
				anchorText = truncate(anchorText, 80);
				result.add(new NormalPageDig(anchorText, urlWidthProtocol));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	private List<PageDigResult> filterByExtension(String[] exts, List<NormalPageDig> result)
	{
		List<PageDigResult> finalA = new ArrayList<PageDigResult>();
		// Default list used when exts is empty; a given exts replaces it entirely, joined with "|"
		// including a trailing one.
		String existExts = "avi|mpeg|mpg|mpga|rm|rmvb|wma|mov|3gp|torrent|mkv|mp4|mobi|magnet|AVI|MPEG|MPG|MPGA|RM|RMVB|WMA|MOV|3GP|TORRENT|MKV|MP4|MOBI|MAGNET|torrent?|TORRENT?";
		if (ObjectUtil.isNotEmpty(exts))
		{
			existExts = "";
			for (String extStr : exts)
				existExts += extStr + "|";
		}
		result = CollectionUtil.emptyIfNull(result);
		for (NormalPageDig s : result)
		{
			String detailed_url = s.getUrl();
			if (org.apache.commons.lang3.StringUtils.isNotBlank(detailed_url))
			{
				// Takes the text after the last dot before any query string, so "a.mp4" and
				// "a.mp4?t=1" give "mp4".
				String ext = detailed_url.replaceAll("\\?.*", "");
				ext = ext.substring(ext.lastIndexOf(".") + 1);
				// A substring test on the joined list, not an exact match per entry.
				boolean hasExt = existExts.contains(ext);
				// Links containing ".torrent?" pass even when their trailing text is not listed.
				if (hasExt || detailed_url.indexOf(".torrent?") > 0)
				{
					String name = s.getName();
					if (!org.apache.commons.lang3.StringUtils.isNotEmpty(name))
					{
						name = "";
					}
					PageDigResult itm = new PageDigResult(name, detailed_url);
					finalA.add(itm);
				}
			}
		}
		return finalA;
	}

	/**
	 * gain dig result by grabbing anchor tags and src elements.
	 * 
	 * @param url
	 *            the url of detailed page
	 * @param exts
	 *            the valide extension for downloading.
	 * @return the links with a wanted extension
	 */
	public List<PageDigResult> search(String url, String[] exts)
	{
		List<NormalPageDig> links = fetchLinks(url);
		return filterByExtension(exts, links);
	}
}
