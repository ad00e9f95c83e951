/*
 * Exposes the MaterialCalendarItem styleable attribute array under a shorter name.
 */
package styles;

import com.xhfy.live.R;

public final class Styleable {
    public static final int[] ITEM_STYLE = R.styleable.MaterialCalendarItem;
}
