/*
 * Immutable link holder: name and url are set once by the constructor and have no setters.
 */
package com.ellaria.dig.model;

/**
 * A link found on an ordinary page: its text and its absolute address.
 */
public class NormalPageDig
{
	private String name;
	private String url;

	public NormalPageDig(String name, String url)
	{
		this.name = name;
		this.url = url;
	}

	public String getName()
	{
		return name;
	}

	public String getUrl()
	{
		return url;
	}
}
