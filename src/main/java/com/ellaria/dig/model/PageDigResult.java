/*
 * A medium a page offers; compareTo orders by priority alone, and clone lets callers change size,
 * resolution or convert type on a copy.
 */
package com.ellaria.dig.model;

/**
 * One medium found on a page: built by the extractors, and by Gson from the page script's JSON
 * array of {name, downLoadUrl, size, mediumType}. Results sort by priority, the lower first
 * (the better quality).
 */
public class PageDigResult implements Comparable<PageDigResult>, Cloneable
{
	private String name;
	private String downLoadUrl;
	private String size;
	private String img;
	private String resolution;
	private String mediumType;
	/**
	 * Zero unless the seven-argument constructor sets it, so results from the two-argument
	 * constructor or from JSON without it sort ahead of any positive priority.
	 */
	private int priority;
	private int convertType;

	public PageDigResult(String name, String downLoadUrl)
	{
		this.name = name;
		this.downLoadUrl = downLoadUrl;
	}

	public PageDigResult(String name, String downLoadUrl, String size,
			String img, String resolution, String mediumType, int priority)
	{
		this(name, downLoadUrl);
		this.size = size;
		this.img = img;
		this.resolution = resolution;
		this.mediumType = mediumType;
		this.priority = priority;
	}

	public String getName()
	{
		return name;
	}

	public String getDownLoadUrl()
	{
		return downLoadUrl;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize(String size)
	{
		this.size = size;
	}

	public void setImg(String img)
	{
		this.img = img;
	}

	public String getResolution()
	{
		return resolution;
	}

	public void setResolution(String resolution)
	{
		this.resolution = resolution;
	}

	public String getMediumType()
	{
		return mediumType;
	}

	public void setMediumType(String mediumType)
	{
		this.mediumType = mediumType;
	}

	public int getPriority()
	{
		return priority;
	}

	public int getConvertType()
	{
		return convertType;
	}

	public void setConvertType(int convertType)
	{
		this.convertType = convertType;
	}

	@Override
	public int compareTo(PageDigResult another)
	{
		// Integer.compare avoids the overflow a subtraction could hit; priorities 1 and 4 sort as
		// 1 then 4, and equal priorities compare as 0.
		return Integer.compare(priority, another.priority);
	}

	/**
	 * A field-by-field copy, or null if it cannot be made.
	 */
	@Override
	public Object clone()
	{
		try
		{
			// Every field is a String or an int, so the copy's setters cannot change the original;
			// as the class is Cloneable, this call does not throw.
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
	}
}
