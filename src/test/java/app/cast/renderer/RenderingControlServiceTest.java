/*
 * Checks that the rendering-control service maps UPnP volume and mute onto stream 3 of the system
 * AudioManager, converting between a 0 to 100 percentage and the stream's 0 to maximum scale, and
 * that it reports one Master channel and instance 0.
 */
package app.cast.renderer;

import static org.junit.Assert.*;

import android.media.AudioManager;
import com.fongmi.android.tv.App;
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.model.Channel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenderingControlServiceTest {
    /**
     * Instance id 0 is used for every call, matching the single id the service reports.
     */
    final UnsignedIntegerFourBytes id = new UnsignedIntegerFourBytes(0);

    @Test
    public void reportsVolumeAndMute() {
        AudioManager am = App.instance.getSystemService(AudioManager.class);
        int max = am.getStreamMaxVolume(3);
        am.setStreamVolume(3, 7, 0);
        RenderingControlService rc = App.instance.renderer.renderingControl;
        // Volume is reported as an integer percentage of the maximum: with stream volume 7 and a
        // maximum of 15 that is 700 / 15 = 46.
        assertEquals(700L / max, (long) rc.getVolume(id, "Master").getValue());
        assertFalse(rc.getMute(id, "Master"));
        am.setStreamVolume(3, 0, 0);
        assertTrue(rc.getMute(id, "Master"));
        assertArrayEquals(new Channel[]{Channel.Master}, rc.getCurrentChannels());
        assertEquals(0L, (long) rc.getCurrentInstanceIds()[0].getValue());
        assertThrows(NullPointerException.class, () -> rc.getVolume(null, "Master"));
    }

    @Test
    public void setsVolumeAndMuteThroughTheAudioManager() {
        AudioManager am = App.instance.getSystemService(AudioManager.class);
        int max = am.getStreamMaxVolume(3);
        RenderingControlService rc = App.instance.renderer.renderingControl;
        rc.setVolume(id, "Master", new UnsignedIntegerTwoBytes(100));
        assertEquals(max, am.getStreamVolume(3));
        rc.setMute(id, "Master", true);
        assertEquals(0, am.getStreamVolume(3));
        assertTrue(rc.getMute(id, "Master"));
        rc.setMute(id, "Master", false);
        assertEquals(max, am.getStreamVolume(3));
        // Unmuting restores a level from the last requested percentage, not from the current
        // stream volume: after 20 percent and an outside drop to 0, a maximum of 15 gives round(15
        // / 5) = 3.
        rc.setVolume(id, "Master", new UnsignedIntegerTwoBytes(20));
        am.setStreamVolume(3, 0, 0);
        rc.setMute(id, "Master", false);
        assertEquals(Math.round(max / 5f), am.getStreamVolume(3));
        assertThrows(NullPointerException.class, () -> rc.setVolume(id, "Master", null));
    }
}
