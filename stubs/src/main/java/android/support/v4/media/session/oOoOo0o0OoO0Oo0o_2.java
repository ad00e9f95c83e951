// Stand-in for an obfuscated merged class parked in android.support: type 0 an HTTP request descriptor, type 1 the update downloader, type 30 the video-site resolver, types 12/13 a danmaku slider dialog.
package android.support.v4.media.session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class oOoOo0o0OoO0Oo0o_2 {
    public final int type;
    public Object oOoOoO0oOoO0OoOo;
    public Object oOoO0OoO0oOo0oOo;
    public Object oOoOoOo0oO0oO0o0;
    public Object registry;

    public oOoOo0o0OoO0Oo0o_2(android.app.Activity activity, int type) {
        this.type = type;
        danmu.DanmuDialog dialog = new danmu.DanmuDialog(activity);
        this.oOoOoOo0oO0oO0o0 = dialog.dialog;
        this.oOoO0OoO0oOo0oOo = dialog.binding;
    }

    public oOoOo0o0OoO0Oo0o_2(pool.BitmapPool pool, app.cast.renderer.BytesTranscoder bitmapBytes, transcode.GifBytesTranscoder gifBytes, int type) {
        this.type = type;
        this.oOoOoO0oOoO0OoOo = pool;
        this.oOoO0OoO0oOo0oOo = bitmapBytes;
        this.oOoOoOo0oO0oO0o0 = gifBytes;
    }

    public oOoOo0o0OoO0Oo0o_2(app.relay.NtpClient config, app.http.HttpFetcher fetcher, app.parser.PageParser parser, app.model.TransitionSet registry) {
        this.type = 30;
        this.oOoOoO0oOoO0OoOo = config;
        this.oOoO0OoO0oOo0oOo = fetcher;
        this.oOoOoOo0oO0oO0o0 = parser;
        this.registry = registry;
    }

    public oOoOo0o0OoO0Oo0o_2(String url, HashMap<String, String> headers) {
        this.type = 0;
        this.oOoOoO0oOoO0OoOo = url;
        this.oOoO0OoO0oOo0oOo = headers;
    }

    public oOoOo0o0OoO0Oo0o_2(String url, File file, com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2 state) {
        this.type = 1;
        this.oOoOoO0oOoO0OoOo = url;
        this.oOoO0OoO0oOo0oOo = file;
        this.oOoOoOo0oO0oO0o0 = state;
    }

    public void startDownload() {
        com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2 state = (com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2) oOoOoOo0oO0oO0o0;
        File file = (File) oOoO0OoO0oOo0oOo;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL((String) oOoOoO0oOoO0OoOo).openConnection();
                long total = connection.getContentLengthLong(), done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) state.progress = (int) (done * 100 / total);
                    }
                }
                state.file = file;
            } catch (Exception e) {
                state.error = e;
            }
        }).start();
    }
}
