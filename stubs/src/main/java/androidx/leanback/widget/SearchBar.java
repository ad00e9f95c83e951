// Stand-in for leanback SearchBar: a layout holding its sound map and sound pool.
package androidx.leanback.widget;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

public class SearchBar extends RelativeLayout
{
	public final SparseIntArray mSoundMap = new SparseIntArray();
	public final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();

	public SearchBar(Context context)
	{
		super(context);
	}
}
