/*
 * Subtitle text style whose unset fields inherit from an ancestor through chain, which fills only
 * the gaps and returns this so calls can be chained; a null ancestor changes nothing.
 */
package subtitles;

public class TextStyle {
    public String fontFamily;
    public int fontColor, bold = -1, italic = -1;
    public boolean hasFontColor;
    public float fontSize;

    public TextStyle chain(TextStyle ancestor) {
        if (ancestor != null) {
            if (!hasFontColor && ancestor.hasFontColor) {
                fontColor = ancestor.fontColor;
                hasFontColor = true;
            }
            if (fontFamily == null) fontFamily = ancestor.fontFamily;
            if (bold == -1) bold = ancestor.bold;
            if (italic == -1) italic = ancestor.italic;
            // Zero counts as unset, so an explicit size of 0 takes the ancestor's size.
            if (fontSize == 0) fontSize = ancestor.fontSize;
        }
        return this;
    }
}
