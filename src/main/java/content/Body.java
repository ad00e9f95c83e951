/*
 * Contract for content with a length, a payload object and a release step.
 */
package content;

public interface Body {
    long length();
    Object payload();
    void release();
}
