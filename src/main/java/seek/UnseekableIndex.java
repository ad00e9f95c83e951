/*
 * SeekIndex that reports a fixed duration and always reports that seeking is unsupported.
 */
package seek;

import extract.SeekIndex;

public class UnseekableIndex implements SeekIndex
{
	public final long durationUs;

	public UnseekableIndex(long durationUs)
	{
		this.durationUs = durationUs;
	}

	@Override
	public long getDurationUs()
	{
		return durationUs;
	}

	@Override
	public boolean isSeekable()
	{
		return false;
	}
}
