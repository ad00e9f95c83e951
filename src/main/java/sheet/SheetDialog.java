/*
 * Plain dialog that carries a bottom-sheet behavior created with the dialog; the edge callback and
 * container view stay null until assigned.
 */
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    public InsetsCallback edgeCallback;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public View container;

    public SheetDialog(Context context) {
        super(context);
    }
}
