/*
 * Mutable holder for one int position value.
 */
package recycler;

public class FullSpanItem {
    public int position;

    public FullSpanItem(int position) {
        this.position = position;
    }
}
