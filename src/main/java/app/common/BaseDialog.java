/*
 * Anything that can be dismissed through a single method with no arguments.
 */
package app.common;

public interface BaseDialog {
    void dismiss();
}
