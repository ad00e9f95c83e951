/*
 * Holds the AV transport state that a cast renderer reports: the current URI and metadata, the
 * media info built from them, and the bound playback screen. setAvTransportUri checks and records
 * a new URI, then raises a transport event whose LocaleUpdater writes the URI into a
 * TransportState. bindActivity later rebuilds media info from the stored values, so a screen that
 * binds afterwards still sees a URI set before it.
 */
package app.cast.renderer;

import app.common.OverlayAction;

import android.content.Context;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CastActivity;

import events.TransportEvents;

import java.net.URI;

import app.concurrent.Token;

import obfuse.NPStringFog;

import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.support.avtransport.AVTransportException;
import org.fourthline.cling.support.model.DeviceCapabilities;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.StorageMedium;
import org.fourthline.cling.support.model.TransportAction;
import org.fourthline.cling.support.model.TransportSettings;

import util.Checks;

import transport.CastCallback;

public final class AvTransportService implements TransportControl {
    /**
     * Fixed action sets filled by the static block: PLAY_ACTIONS holds only Play, SEEK_ACTIONS
     * holds Stop, Pause and Seek, and STOP_ACTIONS holds Play, Seek and Stop.
     */
    public static final TransportAction[] PLAY_ACTIONS;
    public static final TransportAction[] SEEK_ACTIONS;
    public static final TransportAction[] STOP_ACTIONS;
    public String title;
    public String metadata;
    public String currentUrl;
    public CastCallback activity;
    public String sharedTitle;
    public String uri;
    public String nextUri;
    public final Context context;
    public MediaInfo mediaInfo;
    public final Token logger;
    public final TransportSettings transportSettings;
    public final DeviceCapabilities deviceCapabilities;

    static {
        TransportAction Play = TransportAction.Play;
        PLAY_ACTIONS = new TransportAction[]{Play};
        TransportAction Stop = TransportAction.Stop;
        TransportAction Pause = TransportAction.Pause;
        TransportAction Seek = TransportAction.Seek;
        SEEK_ACTIONS = new TransportAction[]{Stop, Pause, Seek};
        STOP_ACTIONS = new TransportAction[]{Play, Seek, Stop};
    }

    /**
     * Starts with an empty MediaInfo, default transport settings and capabilities that list only
     * the UNKNOWN storage medium, so queries made before any URI is set get empty values rather
     * than null.
     */
    public AvTransportService(Context context) {
        this.context = context;
        PositionInfo positionInfo = new PositionInfo();
        MediaInfo mediaInfo = new MediaInfo();
        this.mediaInfo = mediaInfo;
        this.logger = new Token(NPStringFog.decode(""), 5, false);
        this.transportSettings = new TransportSettings();
        this.deviceCapabilities = new DeviceCapabilities(new StorageMedium[]{StorageMedium.UNKNOWN});
    }

    /**
     * A non-null activity gets media info built from the last stored URI and metadata. Null
     * unbinds: it posts an OverlayAction with 0 to the previously bound screen and resets media
     * info to empty.
     */
    public final void bindActivity(CastCallback activity) {
        PositionInfo positionInfo;
        if (activity != null) {
            this.mediaInfo = new MediaInfo(this.uri, this.metadata);
            positionInfo = new PositionInfo(0L, this.metadata, this.uri);
        } else {
            // The old activity must be read before the field is overwritten below. It is cast to
            // CastActivity, so any other CastCallback here throws ClassCastException.
            CastCallback previous = this.activity;
            if (previous != null) {
                CastActivity castActivity = (CastActivity) previous;
                App.post(new OverlayAction(castActivity, 0));
            }
            this.mediaInfo = new MediaInfo();
            positionInfo = new PositionInfo();
        }
        this.activity = activity;
    }

    /**
     * A null uri is rejected at once. Null metadata is allowed and is simply not logged.
     */
    public final void setAvTransportUri(String uri, String metadata) throws AVTransportException {
        Checks.checkNotNullParameter(uri, NPStringFog.decode(""));
        String msg = NPStringFog.decode("").concat(uri);
        Token token = this.logger;
        Token.reportFailure(token, msg);
        if (metadata != null) {
            Token.reportFailure(token, NPStringFog.decode("").concat(metadata));
        }
        // Parsing with java.net.URI only checks syntax. A malformed string becomes INVALID_ARGS
        // before any state changes, so the previous URI stays in place.
        try {
            new URI(uri);
        } catch (Exception e) {
            throw new AVTransportException(ErrorCode.INVALID_ARGS, NPStringFog.decode(""));
        }
        // Branch 0 of LocaleUpdater copies uri and metadata into the TransportState's current
        // fields. The same values are then kept here for bindActivity.
        TransportEvents.onDeleted(this, new LocaleUpdater(uri, metadata, 0));
        this.uri = uri;
        this.metadata = metadata;
    }
}
