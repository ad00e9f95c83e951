/*
 * Snapshot of a HeaderBuilder's name and value pairs; the list is copied at construction, so pairs
 * added to the builder afterwards do not appear. Lookups ignore the case of the name: get returns
 * the first match or null, values collects every match in order, and asMultimap exposes all pairs.
 */
package rtsp;

import java.util.ArrayList;
import java.util.List;

import collect.ArrayBackedList;
import collect.ListMultimapView;

public class RtspHeaders extends ResponseHeaders
{
	public final List<String[]> headers;

	public RtspHeaders(HeaderBuilder builder)
	{
		this.headers = new ArrayList<>(builder.headers);
	}

	public String get(String name)
	{
		for (String[] header : headers) if (header[0].equalsIgnoreCase(name)) return header[1];
		return null;
	}

	public ArrayBackedList values(String name)
	{
		List<Object> values = new ArrayList<>();
		for (String[] header : headers) if (header[0].equalsIgnoreCase(name)) values.add(header[1]);
		return new ArrayBackedList(values.toArray());
	}

	public ListMultimapView asMultimap()
	{
		ListMultimapView view = new ListMultimapView();
		for (String[] header : headers) view.put(header[0], header[1]);
		return view;
	}
}
