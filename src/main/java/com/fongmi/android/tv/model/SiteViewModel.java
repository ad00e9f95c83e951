/*
 * ViewModel that runs a search on the spider registered for a site's key and appends each result
 * string to a thread-safe list, so concurrent searches can add results; spider exceptions reach
 * the caller.
 */
package com.fongmi.android.tv.model;

import androidx.lifecycle.ViewModel;

import com.fongmi.android.tv.bean.Site;
import com.github.catvod.crawler.Spider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SiteViewModel extends ViewModel
{
	public final List<String> results = new CopyOnWriteArrayList<>();

	public void search(Site site, String keyword, boolean quick) throws Exception
	{
		results.add(Spider.get(site.getKey()).searchContent(keyword, quick));
	}
}
