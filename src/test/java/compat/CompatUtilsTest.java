/*
 * Tests compat.CompatUtils, where the int passed to the constructor changes what some methods
 * build. The roles covered are view models, Glide request managers, a lifecycle, a MediaCodec
 * adapter, the legacy codec list, a DRM session manager, a GIF encoder, a menu callback and a
 * package signature reader. Two static helpers build a calendar item style and a straight-line
 * Path.
 */
package compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.*;
import android.graphics.RectF;
import android.media.*;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import com.bumptech.glide.RequestManager;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import codec.CodecWrapper;
import drm.*;
import gif.FrameDecoder;
import gif.ImageWriter;
import media.MediaInfo;
import requests.ViewRenderer;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewModelFactoryByKind() {
        // Kind 0 builds a SimpleViewModel whatever class is asked for; kind 5 builds a
        // FragmentManagerViewModel with stateAutomaticallySaved set.
        assertTrue(new CompatUtils(0).create(Object.class) instanceof SimpleViewModel);
        FragmentManagerViewModel vm = (FragmentManagerViewModel) new CompatUtils(5).create(Object.class, null);
        assertTrue(vm.stateAutomaticallySaved);
    }

    @Test
    public void requestManagerFactoryStartsOnAppLifecycle() {
        CompatUtils lifecycle = new CompatUtils(3);
        // One instance serves as both lifecycle arguments. Kind 14 yields the ViewRenderer subtype
        // and kind 2 a plain RequestManager, and both come back already started.
        RequestManager generated = new CompatUtils(14).createLoader(null, lifecycle, lifecycle, context);
        RequestManager plain = new CompatUtils(2).createLoader(null, lifecycle, lifecycle, context);
        assertTrue(generated instanceof ViewRenderer);
        assertFalse(plain instanceof ViewRenderer);
        assertTrue(generated.started && plain.started);
    }

    @Test
    public void calendarItemStyleChecksStyleAndInsets() {
        // A valid style resource yields kind 23, and resource id 0 is refused; the constructor
        // also rejects a Rect with a negative inset.
        assertEquals(23, CompatUtils.fromAttributes(context, R.style.CalendarItemStyle).kind);
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.fromAttributes(context, 0));
        assertThrows(IllegalArgumentException.class,
                () -> new CompatUtils(null, null, null, 0, null, new android.graphics.Rect(0, -1, 0, 0)));
    }

    @Test
    public void linePathGoesFromStartToEnd() {
        RectF bounds = new RectF();
        // computeBounds with exact set gives the line's bounding box, so (1, 2) and (10, 20)
        // become its corners.
        CompatUtils.linePath(1, 2, 10, 20).computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 10, 20), bounds);
    }

    @Test
    public void codecAdapterStartsCodecAndRethrowsFailure() throws Exception {
        MediaCodecInfo info = new MediaCodecInfo("OMX.google.h264.decoder");
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 16, 16);
        CompatUtils factory = new CompatUtils(1);
        // The adapter wraps a MediaCodec created from the info's name; the test releases it, since
        // nothing else will.
        CodecWrapper wrapper = (CodecWrapper) factory.createAdapter(new MediaCodecAdapter.Configuration(info, format, null, null));
        assertEquals("OMX.google.h264.decoder", wrapper.codec.getName());
        wrapper.codec.release();
        // A null format makes the adapter fail with a RuntimeException or a subclass of it.
        assertThrows(RuntimeException.class, () -> factory.createAdapter(new MediaCodecAdapter.Configuration(info, null, null, null)));
    }

    @Test
    public void legacyCodecListAndDrmStandIns() throws Exception {
        CompatUtils c = new CompatUtils(1);
        // The count passes straight through to MediaCodecList. Empty names are reported as
        // supported, while secure-playback for video/avc is not, and neither secure decoders nor
        // required features are reported.
        assertEquals(MediaCodecList.getCodecCount(), c.getCodecCount());
        assertTrue(c.isFeatureSupported("", "", null));
        assertFalse(c.isFeatureSupported("secure-playback", "video/avc", null));
        assertFalse(c.secureDecodersExplicit() || c.isFeatureRequired("", null));
        MediaInfo plain = new MediaInfo(), protectedFormat = new MediaInfo();
        protectedFormat.drmInitData = new Object();
        // Only drmInitData matters here: a bare Object in it makes getFlags return 1.
        assertEquals(0, c.getFlags(plain));
        assertEquals(1, c.getFlags(protectedFormat));
        assertNull(c.createImageLoader(null, plain));
        // Unlike a plain format, a protected one gets a session that only reports error 6001,
        // caused by DrmUnsupportedException.
        ErrorSession session = (ErrorSession) c.createImageLoader(null, protectedFormat);
        assertEquals(6001, session.getError().errorCode);
        assertTrue(session.getError().getCause() instanceof DrmUnsupportedException);
        assertSame(SessionReference.EMPTY, c.createSession(null, protectedFormat));
        assertEquals(1, c.getSchemeVersion());
        // The scheme version is fixed at 1, while provisioning and parse both throw.
        assertThrows(MediaDrmException.class, c::getProvisionRequest);
        assertThrows(IllegalStateException.class, () -> c.parse(new byte[0], null, 1, null));
    }

    @Test
    public void gifBufferWrittenToFile() throws Exception {
        FrameDecoder decoder = new FrameDecoder();
        // The three bytes placed in the decoder's buffer must come out in the file unchanged.
        decoder.reader.data = ByteBuffer.wrap(new byte[]{71, 73, 70});
        ImageWriter image = new ImageWriter(decoder);
        File file = File.createTempFile("gif", null);
        CompatUtils encoder = new CompatUtils(1);
        assertTrue(encoder.encode((engine.BufferHolder) () -> image, file, null));
        assertArrayEquals(new byte[]{71, 73, 70}, Files.readAllBytes(file.toPath()));
        // When the target is a directory, encode returns false instead of throwing.
        assertFalse(encoder.encode((engine.BufferHolder) () -> image, file.getParentFile(), null));
    }

    @Test
    public void menuCallbackAndFrameWaiterDoNothing() {
        CompatUtils c = new CompatUtils(1);
        // Registering on an activity that is built but not created, and closing a null menu, must
        // not throw.
        c.registerSelf(Robolectric.buildActivity(Activity.class).get());
        c.onCloseMenu(null, true);
        assertFalse(c.onOpenSubMenu(null));
    }

    @Test
    public void signaturesOfPackage() throws Exception {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "test.signed";
        // The shadow package manager installs a package with one signature. getSignatures must
        // return equal contents, and an unknown package propagates NameNotFoundException.
        info.signatures = new Signature[]{new Signature("0102")};
        shadowOf(pm).installPackage(info);
        assertArrayEquals(info.signatures, new CompatUtils(1).getSignatures(pm, "test.signed"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> new CompatUtils(1).getSignatures(pm, "test.absent"));
    }
}
