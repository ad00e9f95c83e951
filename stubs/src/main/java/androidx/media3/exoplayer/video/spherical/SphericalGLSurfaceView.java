// Stand-in for media3 SphericalGLSurfaceView: keeps its SurfaceTexture and Surface and tells its listeners.
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SphericalGLSurfaceView extends View
{
	public final List<Consumer<Surface>> videoSurfaceListeners = new ArrayList<>();
	public SurfaceTexture surfaceTexture;
	public Surface surface;

	public SphericalGLSurfaceView(Context context)
	{
		super(context);
	}

	public static void onSurfaceTextureAvailable(SphericalGLSurfaceView view, SurfaceTexture texture)
	{
		// Runs on the caller's thread; media3 posts this swap to its main-thread handler.
		SurfaceTexture oldTexture = view.surfaceTexture;
		Surface oldSurface = view.surface;
		view.surfaceTexture = texture;
		view.surface = new Surface(texture);
		for (Consumer<Surface> listener : view.videoSurfaceListeners) listener.accept(view.surface);
		if (oldTexture != null) oldTexture.release();
		if (oldSurface != null) oldSurface.release();
	}
}
