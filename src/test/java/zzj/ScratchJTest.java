package zzj;

import android.graphics.*;
import android.media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class ScratchJTest {
    @Test
    public void t() throws Exception {
        Path p = new Path(); p.moveTo(0,0); p.lineTo(10,20);
        RectF r = new RectF(); p.computeBounds(r, true); System.out.println("bounds " + r);
        System.out.println("garbage " + BitmapFactory.decodeByteArray(new byte[]{1,2,3}, 0, 3, null));
        Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream(); b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        byte[] d = o.toByteArray(); System.out.println("jpeg " + d.length);
        Bitmap bb = BitmapFactory.decodeByteArray(d, 0, d.length, null); System.out.println("dec " + bb + " " + (bb==null?0:bb.getWidth()));
        try { MediaCodec c = MediaCodec.createByCodecName("OMX.x"); System.out.println("codec " + c); } catch (Exception e) { System.out.println("ex " + e); }
        ShadowMediaCodec.addDecoder("OMX.x", new ShadowMediaCodec.CodecConfig(100, 100, (in, out) -> {}));
        try { MediaCodec c = MediaCodec.createByCodecName("OMX.x"); System.out.println("codec " + c); c.configure(MediaFormat.createVideoFormat("video/avc", 10, 10), null, null, 0); c.start(); System.out.println("started"); c.release(); } catch (Exception e) { System.out.println("ex " + e); }
        System.out.println("count " + MediaCodecList.getCodecCount());
    }
}
