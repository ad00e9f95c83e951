/*
 * When run, appends one line to app.log in the application's cache directory.
 */
package logging;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogTask implements Runnable {
    public final String line;

    public LogTask(String line, int kind) {
        this.line = line;
    }

    public static File file() {
        return new File(App.instance.getCacheDir(), "app.log");
    }

    @Override
    public void run() {
        // Locking on the class keeps tasks in this process from interleaving their writes to the
        // shared file.
        synchronized (LogTask.class) {
            // Append mode keeps earlier lines; write failures are dropped silently.
            try (FileWriter writer = new FileWriter(file(), true)) {
                writer.write(line + "\n");
            } catch (IOException ignored) {
            }
        }
    }
}
