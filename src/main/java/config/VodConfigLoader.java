/*
 * Fetches a config's URL on the SourceManager executor and stores the full response body as the
 * config's JSON. Success, or the error message, is then reported back through App.post.
 */
package config;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;

import callback.LoadCallback;
import net.HttpClient;
import okhttp3.Request;
import okhttp3.Response;
import source.SourceManager;

public final class VodConfigLoader {

    public static void load(Config config, LoadCallback callback) {
        SourceManager.INSTANCE.executor.execute(() -> {
            try (Response response = HttpClient.INSTANCE.client.newCall(new Request.Builder().url(config.getUrl()).build()).execute()) {
                config.setJson(response.body().string());
                App.post(callback::success);
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null", so
                // callback.error never receives null.
                App.post(() -> callback.error(String.valueOf(e.getMessage())));
            }
        });
    }
}
