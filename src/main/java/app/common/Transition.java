/*
 * Dismissible type that adds no members to BaseDialog.
 */
package app.common;

public interface Transition extends BaseDialog {
}
