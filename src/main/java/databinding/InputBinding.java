/*
 * Inflates the input dialog layout with no parent and looks up the text field and the two buttons
 * by id; with a null parent, the root element's layout params are not applied during inflation.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.xhfy.live.R;

public final class InputBinding {
    public final View root;
    public final EditText input;
    public final View positive;
    public final View negative;

    public InputBinding(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        input = root.findViewById(R.id.input);
        positive = root.findViewById(R.id.positive);
        negative = root.findViewById(R.id.negative);
    }
}
