/*
 * Holds one danmaku comment's type, start time, duration, measured size and the current time now.
 * From these it decides whether the comment is due, and computes its rectangle at a given moment.
 */
package comments;

import display.Displayer;

public class Comment {
    public final Duration duration = new Duration();
    public int type;
    public long time, now;
    public float top, paintWidth, paintHeight;
    public CharSequence text;
    public String[] lines;

    public static class Duration {
        public long value;
    }

    public Comment(int type, long time, long duration) {
        this.type = type;
        this.time = time;
        this.duration.value = duration;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public boolean isTimeOut() {
        return now - time >= duration.value;
    }

    /**
     * Also treats the start instant as outside: elapsed 0 returns true, so a comment counts as
     * inside only while 0 < now - time < duration.
     */
    public boolean isOutside() {
        long elapsed = now - time;
        return elapsed <= 0 || elapsed >= duration.value;
    }

    public float[] getRectAt(Displayer displayer, long at) {
        // Returns null until a positive paintWidth has been measured.
        if (paintWidth <= 0) return null;
        float width = displayer.width, step = (width + paintWidth) / duration.value, elapsed = at - time;
        // step is the pixels per millisecond needed to cross the width plus the comment's own
        // width; type 1 moves leftwards from the right edge, type 6 rightwards from just off the
        // left edge, and any other type is centred. With width 1000, paintWidth 200, duration 4000
        // and elapsed 2000, step is 0.3 and type 1 gives left 400.
        float left = type == 1 ? width - elapsed * step : type == 6 ? elapsed * step - paintWidth : (width - paintWidth) / 2;
        return new float[]{left, top, left + paintWidth, top + paintHeight};
    }
}
