/*
 * Collects source facts as they arrive and reports them to the listener once, the first time
 * maybeFinishPrepare runs while a seek index is present.
 */
package source;

import extract.SeekIndex;
import metadata.IcyInfo;

public class ProgressivePeriod
{
	public interface Listener
	{
		void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
	}

	public final Listener listener;
	public IcyInfo icyInfo;
	public SeekIndex seekIndex;
	public long durationUs;
	public boolean lengthKnown;
	public boolean live;
	public int dataType;
	public boolean prepared;

	public ProgressivePeriod(Listener listener)
	{
		this.listener = listener;
	}

	public void maybeFinishPrepare()
	{
		// With no seek index the call does nothing; after the report, later calls return early, so
		// values changed afterwards are not reported again.
		if (prepared || seekIndex == null) return;
		prepared = true;
		listener.onSourceInfoRefreshed(durationUs, seekIndex.isSeekable(), live);
	}
}
