/*
 * Checks how the cast renderer's transport service records a media URI and its metadata, both on
 * itself and in the shared static transport state, and how it ties itself to the cast screen. The
 * second test uses the service owned by the app instance, so the URI set first is what the screen
 * sees when it is built.
 */
package app.cast.renderer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;
import events.TransportEvents;
import org.fourthline.cling.support.avtransport.AVTransportException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvTransportServiceTest {
    @Test
    public void storesTheUriAndRefusesMalformedOnes() throws Exception {
        AvTransportService service = new AvTransportService(App.instance);
        String uri = "http://127.0.0.1:8080/v.mp4";
        service.setAvTransportUri(uri, "<DIDL-Lite/>");
        assertEquals(uri, TransportEvents.state.currentUri);
        assertEquals("<DIDL-Lite/>", TransportEvents.state.currentMetadata);
        assertEquals(uri, service.uri);
        // A space in the host makes the URI unparseable, so the call fails with UPnP error code
        // 402 and keeps the metadata from the earlier successful call.
        AVTransportException e = assertThrows(AVTransportException.class, () -> service.setAvTransportUri("http://a b/c", null));
        assertEquals(402, e.getErrorCode());
        assertEquals("<DIDL-Lite/>", service.metadata);
        assertThrows(NullPointerException.class, () -> service.setAvTransportUri(null, null));
    }

    @Test
    public void theCastScreenBindsToTheAppsServiceAndIsClosed() throws Exception {
        AvTransportService service = App.instance.renderer.avTransport;
        service.setAvTransportUri("http://127.0.0.1/a.mp4", "m");
        CastActivity activity = Robolectric.buildActivity(CastActivity.class).setup().get();
        assertSame(activity, service.activity);
        assertEquals("http://127.0.0.1/a.mp4", service.mediaInfo.getCurrentURI());
        assertEquals("m", service.mediaInfo.getCurrentURIMetaData());
        service.bindActivity(null);
        // The main looper is drained so that work queued on it by the unbind has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("", service.mediaInfo.getCurrentURI());
        assertNull(service.activity);
    }
}
