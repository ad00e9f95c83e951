/*
 * Holds a level fixed at construction and a tag that can change later.
 */
package app.log.bridge;

public class LogBridge {
    public final int level;
    public String tag;

    public LogBridge(int level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
