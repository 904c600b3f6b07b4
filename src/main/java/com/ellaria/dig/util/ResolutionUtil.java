/*
 * Builds a fresh map on every call, so callers may change it.
 */
package com.ellaria.dig.util;

import java.util.HashMap;
import java.util.Map;

public class ResolutionUtil
{
	/**
	 * Video heights as the players name their qualities ("720"), mapped to a priority: the higher
	 * the picture, the lower (better) the priority.
	 */
	public static Map<String, Integer> getPriorityMap()
	{
		String[] heights = { "2160", "1440", "1080", "720", "480", "380", "360", "240", "144" };
		Map<String, Integer> priorities = new HashMap<String, Integer>();
		for (int i = 0; i < heights.length; i++)
		{
			// Priorities start at 1: "2160" gets 1, "720" gets 4, "144" gets 9; heights not listed
			// are absent from the map.
			priorities.put(heights[i], i + 1);
		}
		return priorities;
	}
}
