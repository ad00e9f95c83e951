/*
 * Text node subtype that passes its text unchanged to TextItem.
 */
package dom;

public class RawTextItem extends TextItem {
    public RawTextItem(String text) {
        super(text);
    }
}
