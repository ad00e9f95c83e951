package com.github.catvod.crawler;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of Spider instances keyed by string; get falls back to a new unregistered Spider, which
 * is not added to loaded, and whose searchContent returns an empty string.
 */
public class Spider
{
	public static final Map<String, Spider> loaded = new HashMap<>();

	public static Spider get(String key)
	{
		Spider spider = loaded.get(key);
		return spider != null ? spider : new Spider();
	}

	public String searchContent(String key, boolean quick) throws Exception
	{
		return "";
	}
}
