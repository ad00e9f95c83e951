package app.media2;

public interface LogSink {
    void log(int priority, String tag, String message);
}
