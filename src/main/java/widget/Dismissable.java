/*
 * Anything that can be dismissed with a single call.
 */
package widget;

public interface Dismissable {
    void dismiss();
}
