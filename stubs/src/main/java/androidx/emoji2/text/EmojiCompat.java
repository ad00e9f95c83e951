// Stand-in for androidx.emoji2 EmojiCompat: only its init-callback type.
package androidx.emoji2.text;

public class EmojiCompat
{
	public abstract static class InitCallback
	{
		public void onInitialized()
		{
		}

		public void onFailed(Throwable throwable)
		{
		}
	}
}
