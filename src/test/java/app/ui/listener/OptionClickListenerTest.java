package app.ui.listener;

import static org.junit.Assert.*;

import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.adapter.SelectAdapter;
import com.github.catvod.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import overlay.OverlayAction;

@RunWith(RobolectricTestRunner.class)
public class OptionClickListenerTest {

    private final OverlayAction action = new OverlayAction();
    private final View view = new View(App.instance);

    @Test
    public void flipsTheStoredValue() {
        new OptionClickListener(action, 0).onClick(view);
        assertEquals(0, Prefs.getInt("", -1));
        new OptionClickListener(action, 0).onClick(view);
        assertEquals(1, Prefs.getInt("", -1));
    }

    @Test
    public void switchesTheViewType() {
        SelectAdapter adapter = new SelectAdapter();
        action.adapter = adapter;
        new OptionClickListener(action, 2).onClick(view);
        assertEquals(1, adapter.viewType);
        new OptionClickListener(action, 1).onClick(view);
        assertEquals(3, adapter.viewType);
        new OptionClickListener(action, 2).onClick(view);
        assertEquals(1, adapter.viewType);
    }

    @Test
    public void setsTheStateFromActivation() {
        new OptionClickListener(action, 3).onClick(view);
        assertEquals(1, action.state);
        new OptionClickListener(action, 4).onClick(view);
        assertEquals(2, action.state);
        view.setActivated(true);
        new OptionClickListener(action, 3).onClick(view);
        assertEquals(0, action.state);
    }
}
