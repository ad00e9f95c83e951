// Stand-in for media3 PlayerView: a layout with the image view that shows image output.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout
{
	public final ImageView imageView;

	public PlayerView(Context context)
	{
		super(context);
		imageView = new ImageView(context);
		imageView.setVisibility(GONE);
		addView(imageView);
	}

	public static void showImage(PlayerView view, Bitmap bitmap)
	{
		view.imageView.setImageBitmap(bitmap);
		view.imageView.setVisibility(VISIBLE);
	}
}
