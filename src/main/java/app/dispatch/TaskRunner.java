/*
 * Runs one deferred action on a target object with a single argument. The opcode chooses the
 * action, and run() casts the target and argument to the types that branch expects. The actions
 * include player state updates, RTSP message handling, DRM session preacquisition, progressive
 * source setup, config loading, search-keyword lists, subtitle styling and danmaku setup. An
 * instance never changes after construction, so any state it touches belongs to the target
 * objects. A target or argument of the wrong type for the opcode fails with a ClassCastException
 * only when run() executes. Opcodes 0 through 28 are matched explicitly, and every other value
 * takes the default branch.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import analytics.EventCollector;
import analytics.EventStamp;
import analytics.StringEvent;
import bridge.Relay;
import callback.ConfigCallback;
import collect.ArrayBackedList;
import collect.FixedCollection;
import collect.FixedList;
import collect.FixedListBuilder;
import collect.ListMultimapView;
import core.ConfigLoader;
import core.DrmEvents;
import core.MediaTimeline;
import core.ParseFailure;
import core.PeriodInfo;
import danmakuconfig.DisplayContext;
import danmakudraw.DrawLoop;
import danmakuparse.BaseParser;
import danmakusource.TextParser;
import danmakutask.PrepareTask;
import danmakutime.DrawTimer;
import drm.PreacquiredSession;
import drm.SessionManager;
import errors.StreamException;
import events.ConfigTask;
import events.EventHub;
import executor.QueueRunner;
import extract.SeekIndex;
import font.TypefaceReceiver;
import handlers.UpdateHandler;
import helpers.CachePaths;
import helpers.ErrorCallback;
import helpers.SuccessTask;
import hls.PlaylistOwner;
import hls.PlaylistRefresher;
import hls.PlaylistUrl;
import listeners.WordCallback;
import message.MessageParts;
import metadata.IcyInfo;
import playback.PlaybackEvent;
import playback.SessionHeader;
import playlist.PlaylistEntry;
import receiver.IntReceiver;
import recycler.ItemObservable;
import refresh.RefreshEvent;
import rtsp.HeaderBuilder;
import rtsp.PendingRequest;
import rtsp.RtpInfoParser;
import rtsp.RtspHeaders;
import rtsp.RtspLog;
import rtsp.RtspParser;
import rtsp.RtspSession;
import rtsp.SessionDescription;
import rtsp.SessionTiming;
import rtsp.TransportException;
import seek.UnseekableIndex;
import settings.Defaults;
import settings.ErrorTask;
import settings.SourceEntry;
import source.PeriodKey;
import source.ProgressivePeriod;
import subtitle.SubtitleStyler;
import text.TextJoiner;
import tracks.TrackState;
import util.Checks;
import util.Platform;
import util.ValueSource;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.WordAdapter;
import com.fongmi.quickjs.utils.Module;
import com.github.catvod.utils.Storage;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import master.flame.danmaku.ui.widget.DanmakuView;

import obfuse.NPStringFog;

/**
 * Runs one of several deferred actions, chosen by {@link #opcode}, on a target with one argument.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values outside 0 to 28 take the default branch, which treats
     * the target as a ValueSource and the argument as an IntReceiver.
     */
    public final int opcode;
    /**
     * The object the action works on. Its required type depends entirely on the opcode.
     */
    public final Object target;
    /**
     * The single input for the action. For several opcodes it is a second object to act on rather
     * than plain data.
     */
    public final Object argument;

    /**
     * The parameters come in the order target, argument, opcode, which differs from the order the
     * fields are declared in.
     */
    public TaskRunner(Object target, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Appends at most the first 20 entries of the argument list to the adapter's items and then
     * refreshes. A 35-entry argument adds entries 0 to 19, and a 5-entry argument adds all five.
     * The adapter's items must be an ArrayList, or the cast fails.
     */
    private final void appendLimited() {
        WordAdapter adapter = ((WordCallback) this.target).result.adapter;
        ArrayList list = (ArrayList) adapter.items;
        List items = (List) this.argument;
        // Math.min keeps subList within bounds when the argument has fewer than 20 entries, and an
        // empty argument adds nothing.
        list.addAll(items.subList(0, Math.min(items.size(), 20)));
        // Refreshes only after the list has changed, so the adapter sees the final contents.
        adapter.refresh();
    }

    /**
     * Builds a fresh styler for each call and copies the activity's subtitleEnabled flag. The cast
     * and live branches instead force enabled to true.
     */
    private final void applySubtitle() {
        VideoActivity videoActivity = (VideoActivity) this.target;
        SubtitleStyler styler = new SubtitleStyler();
        styler.view = (SubtitleView) this.argument;
        styler.enabled = videoActivity.subtitleEnabled;
        styler.apply(videoActivity);
    }

    /**
     * Parses the danmaku source text, then wires the activity's display context, the parser, the
     * parser's timer and the view's callback into the view's draw loop before starting it with a
     * queued message.
     */
    private final void loadDanmaku() {
        VideoActivity videoActivity = (VideoActivity) this.target;
        String source = (String) this.argument;
        DanmakuView view = videoActivity.binding.danmaku;
        BaseParser parser = new TextParser(source);
        DisplayContext danmakuContext = videoActivity.danmakuContext;
        // Fields of view.drawHandler are read only after prepare() has run.
        view.prepare();
        view.drawHandler.config = danmakuContext;
        DrawLoop drawLoop = view.drawHandler;
        drawLoop.parser = parser;
        DrawTimer timer = parser.timer;
        // The parser's timer replaces the loop's timer only when it is non-null; otherwise the
        // loop keeps the timer it already has.
        if (timer != null) {
            drawLoop.timer = timer;
        }
        view.drawHandler.callback = view.callback;
        DrawLoop prepared = view.drawHandler;
        // The ready flag is cleared and paused set to false before the message is queued, so the
        // handler sees a fresh, unpaused state.
        prepared.ready = false;
        // getClass() throws NullPointerException when no config was assigned, which stops setup
        // before the task is created.
        prepared.config.getClass();
        prepared.prepareTask = new PrepareTask(1, prepared);
        prepared.paused = false;
        // Every field above is assigned before this message is queued, so the handler sees the new
        // parser, config and task.
        prepared.sendEmptyMessage(5);
    }

    /**
     * Applies the same 20-entry cap as appendLimited and is reached through opcode 26.
     */
    private final void appendMore() {
        WordAdapter adapter = ((WordCallback) this.target).result.adapter;
        ArrayList list = (ArrayList) adapter.items;
        List items = (List) this.argument;
        list.addAll(items.subList(0, Math.min(items.size(), 20)));
        adapter.refresh();
    }

    /**
     * Replaces the adapter's items with the whole argument list and applies no cap. An empty
     * argument leaves the list empty.
     */
    private final void replaceItems() {
        WordAdapter adapter = ((WordCallback) this.target).result.adapter;
        ArrayList list = (ArrayList) adapter.items;
        list.clear();
        list.addAll((List) this.argument);
        adapter.refresh();
    }

    @Override
    public final void run() {
        // Each case casts target and argument for its own use and returns at once. Opcodes 24 to
        // 28 delegate to the private helpers above.
        switch (this.opcode) {
            case 0: {
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                // Subtracts the update's acknowledgements from the player's pending count, and the
                // new state is applied only when the count reaches zero. With 3 pending and an
                // update carrying 2, the count becomes 1 and nothing is applied yet.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                // The discontinuity reason is recorded even when the update is deferred, so a
                // later update that brings the count to zero still reports it.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    PlaybackState newState = (PlaybackState) update.playbackInfo;
                    MediaTimeline newTimeline = newState.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index
                    // resets to -1 and its position resets to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // Requires exactly one child timeline per media source holder, then hands
                        // each holder the child at the same index.
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        Checks.checkState(timelines.size() == player.mediaSourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((MediaSourceHolder) player.mediaSourceHolders.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    boolean positionChanged = true;
                    // This value equals Long.MIN_VALUE + 1. It is passed on unchanged whenever the
                    // position is judged not to have moved.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // If the period is the same and the requested content position equals the
                        // previous position, no position change is reported.
                        if (newState.periodId.equals(player.playbackInfo.periodId)
                                && newState.requestedContentPositionUs == player.playbackInfo.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For a content period, the reported position is the content position
                            // plus the period's offset in its window. For example, 5,000,000 µs
                            // into a period that starts 2,000,000 µs into the window gives
                            // 7,000,000 µs.
                            if (!newTimeline.isEmpty() && !newState.periodId.isAd()) {
                                PeriodKey periodId = newState.periodId;
                                long contentPositionUs = newState.requestedContentPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodInfo period = player.period;
                                // Fills the player's reusable period object in place, and
                                // positionInWindowUs is then read from it.
                                newTimeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = contentPositionUs + period.positionInWindowUs;
                            } else {
                                // Ad periods and empty timelines use the requested content
                                // position without any window offset.
                                discontinuityPositionUs = newState.requestedContentPositionUs;
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // Only the flag is cleared; the reason stays stored until the next
                    // discontinuity overwrites it.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(newState, 1, positionChanged, player.pendingDiscontinuityReason,
                            discontinuityPositionUs, -1, false);
                }
                return;
            }
            case 1: {
                PlayerMessage message = (PlayerMessage) this.argument;
                // Delivers the message to its own target using the message's type and payload.
                try {
                    synchronized (message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // The message is marked processed even when the handler throws, so
                        // anything waiting on it is released.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (PlayerException e) {
                    Checks.logError(NPStringFog.decode(""), "", e);
                    throw new RuntimeException(e);
                }
            }
            case 2: {
                Relay relay = (Relay) this.target;
                // Takes the event time for the event currently being read from the player's
                // collector and sends event 1012 carrying the argument string.
                EventCollector collector = ((PlayerListener) relay.owner).player.collector;
                EventStamp stamp = collector.readingEventTime();
                collector.send(stamp, 1012, new StringEvent(stamp, (String) this.argument, 3));
                return;
            }
            case 3:
                ((UpdateHandler) this.target).handle((PlaybackEvent) this.argument);
                return;
            case 4: {
                PlaylistEntry entry = (PlaylistEntry) this.target;
                // The pending flag is cleared before loadNow runs, so a new load can be requested
                // while or after this one starts.
                entry.loadPending = false;
                entry.loadNow((Uri) this.argument);
                return;
            }
            // Passes only the exception's message to the error callback, and that message may be
            // null.
            case 5:
                ((ErrorCallback) ((android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2) this.target).oOoOoOo0oO0oO0o0)
                        .error(((Exception) this.argument).getMessage());
                return;
            case 6:
                ((ConfigTask) this.target).start((ConfigCallback) this.argument);
                return;
            case 7: {
                // Used in place of the default entry's URL whenever that URL is empty.
                String fallbackUrl = NPStringFog.decode("");
                ConfigLoader loader = (ConfigLoader) this.target;
                ConfigCallback callback = (ConfigCallback) this.argument;
                SourceEntry entry = Defaults.entry;
                try {
                    // The cache file is parsed before its existence is checked, so a failing parse
                    // lands in the catch block.
                    File file = CachePaths.cacheFile(0);
                    ConfigLoader.parseFile(file);
                    // A non-empty cached file counts as loaded: a value is stored and a refresh
                    // event with code 7 is posted. Otherwise the config is loaded from the entry
                    // URL, or from the fallback when that URL is empty.
                    if (file.exists() && file.length() > 0L) {
                        Storage.put(0, NPStringFog.decode(""));
                        EventHub.get().post(new RefreshEvent(7));
                    } else {
                        loader.loadConfig(Config.find(TextUtils.isEmpty(entry.url) ? fallbackUrl : entry.url, 2));
                    }
                    // A null callback throws here, which moves control to the catch block before
                    // any success is posted.
                    Objects.requireNonNull(callback);
                    App.post(new SuccessTask(callback, 3));
                    ((Config) loader.config).update();
                } catch (Throwable e) {
                    // On any failure the error is posted to the callback, and the config is still
                    // loaded from the entry URL or the fallback.
                    App.post(new ErrorTask(callback, e, 3));
                    loader.loadConfig(Config.find(!TextUtils.isEmpty(entry.url) ? entry.url : fallbackUrl, 2));
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                // The argument holds the lines of one received message, with the start line first.
                ArrayBackedList lines = (ArrayBackedList) this.argument;
                Relay relay = (Relay) this.target;
                RtspSession session = (RtspSession) relay.owner;
                // Each message is logged before it is parsed, so malformed input still appears in
                // the log.
                RtspLog.logReceived(session, lines);
                CharSequence firstLine = (CharSequence) lines.get(0);
                // A status line marks a response; anything else is a request from the server.
                boolean isResponse = RtspParser.STATUS_LINE.matcher(firstLine).matches();
                String cseqName = NPStringFog.decode("");
                if (isResponse) {
                    Matcher matcher = RtspParser.STATUS_LINE.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    int statusCode = Integer.parseInt(statusText);
                    int emptyLineIndex = lines.indexOf(NPStringFog.decode(""));
                    Checks.checkArgument(emptyLineIndex > 0);
                    List headerLines = lines.subList(1, emptyLineIndex);
                    HeaderBuilder builder = new HeaderBuilder(0);
                    builder.addAll(headerLines);
                    RtspHeaders parsedHeaders = new RtspHeaders(builder);
                    // Rejoins the body lines with CRLF, so a multi-line body such as a session
                    // description keeps its line breaks.
                    String body = new TextJoiner(RtspParser.CRLF, 1)
                            .join(lines.subList(emptyLineIndex + 1, lines.size()));
                    MessageParts response = new MessageParts(statusCode, parsedHeaders, body);
                    RtspHeaders responseHeaders = (RtspHeaders) response.first;
                    // The CSeq header is required and ties this response to the request that
                    // produced it.
                    String cseqText = responseHeaders.get(cseqName);
                    Checks.checkNotNull(cseqText);
                    int cseq = Integer.parseInt(cseqText);
                    PendingRequest request = RtspSession.pendingRequests(session).get(cseq);
                    // A response whose CSeq has no pending request is ignored. After removal, a
                    // duplicate response with the same CSeq is ignored as well.
                    if (request != null) {
                        RtspSession.pendingRequests(session).remove(cseq);
                        String transportName = NPStringFog.decode("");
                        int status = response.number;
                        int method = request.method;
                        Exception failure;
                        if (status != 200) {
                            String separator = NPStringFog.decode("");
                            try {
                                StreamException error;
                                // Handles 401 in the else branch below. A 461 response to a method
                                // 10 request fails with TransportException when that request's
                                // transport header lacks the checked token; otherwise it fails
                                // with StreamException.
                                if (status != 401) {
                                    if (status == 461) {
                                        String errorMessage = RtspParser.methodName(method) + separator + status;
                                        String transport = request.headers.get(transportName);
                                        Checks.checkNotNull(transport);
                                        RtspSession.fail(session,
                                                method == 10 && !transport.contains(NPStringFog.decode(""))
                                                        ? new TransportException(errorMessage)
                                                        : new StreamException(errorMessage));
                                        return;
                                    }
                                    // For a redirect, the state resets to 0 unless it is -1. The
                                    // URI and user info are taken from the location header and
                                    // OPTIONS is resent, while a missing header reports a failed
                                    // request instead.
                                    if (status == 301 || status == 302) {
                                        if (session.rtspState != -1) {
                                            session.rtspState = 0;
                                        }
                                        String location = responseHeaders.get(NPStringFog.decode(""));
                                        if (location == null) {
                                            session.listener.onRequestFailed(NPStringFog.decode(""), null);
                                            return;
                                        }
                                        Uri uri = Uri.parse(location);
                                        session.uri = RtspParser.stripUserInfo(uri);
                                        session.userInfo = RtspParser.userInfo(uri);
                                        RtspSession.sender(session).sendOptions(RtspSession.currentUri(session),
                                                session.sessionId);
                                        return;
                                    }
                                    error = new StreamException(RtspParser.methodName(method) + separator + status);
                                } else {
                                    // A 401 is retried once, and only when user info is present.
                                    // Each auth header is parsed in turn and the loop stops at the
                                    // first one with scheme 2, otherwise keeping the last header
                                    // parsed. For schemes 1 then 2 the second is used; for 1 and 1
                                    // the last is used.
                                    if (session.userInfo != null && !session.authUpdated) {
                                        ArrayBackedList authHeaders = responseHeaders.values(NPStringFog.decode(""));
                                        if (authHeaders.isEmpty()) {
                                            throw ParseFailure.malformed(NPStringFog.decode(""), null);
                                        }
                                        for (int index = 0; index < authHeaders.size(); index++) {
                                            session.authInfo = RtspParser.parseAuth((String) authHeaders.get(index));
                                            if (session.authInfo.scheme == 2) {
                                                break;
                                            }
                                        }
                                        RtspSession.sender(session).retryLastRequest();
                                        // Setting this flag makes any later 401 fall through to a
                                        // StreamException instead of retrying again.
                                        session.authUpdated = true;
                                        return;
                                    }
                                    error = new StreamException(RtspParser.methodName(method) + separator + status);
                                }
                                RtspSession.fail(session, error);
                                return;
                            } catch (ParseFailure e) {
                                failure = e;
                            } catch (IllegalArgumentException e) {
                                failure = e;
                            }
                        } else {
                            try {
                                // A 200 response is routed by the method of the matching request.
                                // The methods listed first need no callback.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        // The response body is parsed as a session description and
                                        // passed on together with the response headers.
                                        relay.onDescribeResponse(new Relay(responseHeaders,
                                                SessionDescription.parse((String) response.second), 27));
                                        return;
                                    case 4:
                                        relay.onOptionsResponse(new HeaderBuilder(RtspParser.parsePublicMethods(
                                                responseHeaders.get(NPStringFog.decode("")))));
                                        return;
                                    case 5:
                                        relay.onPauseResponse();
                                        return;
                                    case 6: {
                                        // Without a range header, default timing is used.
                                        String rangeText = responseHeaders.get(NPStringFog.decode(""));
                                        SessionTiming timing = rangeText == null
                                                ? SessionTiming.DEFAULT
                                                : SessionTiming.parse(rangeText);
                                        FixedList rtpInfos;
                                        // A malformed RTP-Info header is tolerated and treated as
                                        // an empty list, so the play response still goes through.
                                        try {
                                            String rtpInfoText = responseHeaders.get(NPStringFog.decode(""));
                                            rtpInfos = rtpInfoText == null
                                                    ? ArrayBackedList.empty()
                                                    : RtpInfoParser.parse(RtspSession.currentUri(session), rtpInfoText);
                                        } catch (ParseFailure e) {
                                            rtpInfos = ArrayBackedList.empty();
                                        }
                                        relay.onPlayResponse(new Relay(timing, rtpInfos));
                                        return;
                                    }
                                    case 10: {
                                        String sessionText = responseHeaders.get(NPStringFog.decode(""));
                                        String transport = responseHeaders.get(transportName);
                                        // A setup response must carry both a session header and a
                                        // transport header, or it counts as malformed.
                                        if (sessionText == null || transport == null) {
                                            throw ParseFailure.malformed(NPStringFog.decode(""), null);
                                        }
                                        SessionHeader sessionHeader = RtspParser.parseSessionHeader(sessionText);
                                        relay.onSetupResponse(new HeaderBuilder(5, sessionHeader));
                                        return;
                                    }
                                    default:
                                        // An unknown method is not one of the caught exception
                                        // types, so it propagates out of run().
                                        throw new IllegalStateException();
                                }
                            } catch (ParseFailure e) {
                                failure = e;
                            } catch (IllegalArgumentException e) {
                                failure = e;
                            }
                        }
                        // Reached only when a caught parse error was stored. Ignored methods and
                        // successful callbacks have already returned.
                        RtspSession.fail(session, new StreamException(failure));
                    }
                } else {
                    // A server request is parsed only to validate its start line, method and URI,
                    // and malformed input throws here.
                    Matcher matcher = RtspParser.REQUEST_LINE.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(matcher.matches());
                    String methodText = matcher.group(1);
                    methodText.getClass();
                    RtspParser.parseMethod(methodText);
                    String uriText = matcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    String emptyLine = NPStringFog.decode("");
                    int emptyLineIndex = lines.indexOf(emptyLine);
                    Checks.checkArgument(emptyLineIndex > 0);
                    List headerLines = lines.subList(1, emptyLineIndex);
                    HeaderBuilder builder = new HeaderBuilder(0);
                    builder.addAll(headerLines);
                    RtspHeaders requestHeaders = builder.build();
                    new TextJoiner(RtspParser.CRLF, 1).join(lines.subList(emptyLineIndex + 1, lines.size()));
                    // getClass() throws NullPointerException when the request has no CSeq header.
                    String cseqText = requestHeaders.get(cseqName);
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    // The sender keeps its next sequence number in number and its session in
                    // second.
                    MessageParts sender = session.sender;
                    RtspSession owner = (RtspSession) sender.second;
                    // Requests from the server are answered with 405 Method Not Allowed.
                    MessageParts response = new MessageParts(405,
                            new HeaderBuilder(owner.userAgent, owner.sessionId, cseq).build(), emptyLine);
                    String responseCseqName = NPStringFog.decode("");
                    RtspHeaders responseHeaders = (RtspHeaders) response.first;
                    // The response must carry a CSeq header so the server can match it to its
                    // request.
                    Checks.checkArgument(responseHeaders.get(responseCseqName) != null);
                    FixedListBuilder messageLines = new FixedListBuilder();
                    int status = response.number;
                    Integer boxedStatus = status;
                    String reason;
                    // Maps each supported status to its reason phrase, and any other status throws
                    // IllegalArgumentException. This path always builds a 405.
                    switch (status) {
                        case 200:
                            reason = NPStringFog.decode("");
                            break;
                        case 461:
                            reason = NPStringFog.decode("");
                            break;
                        case 500:
                            reason = NPStringFog.decode("");
                            break;
                        case 505:
                            reason = NPStringFog.decode("");
                            break;
                        case 301:
                            reason = NPStringFog.decode("");
                            break;
                        case 302:
                            reason = NPStringFog.decode("");
                            break;
                        case 400:
                            reason = NPStringFog.decode("");
                            break;
                        case 401:
                            reason = NPStringFog.decode("");
                            break;
                        case 404:
                            reason = NPStringFog.decode("");
                            break;
                        case 405:
                            reason = NPStringFog.decode("");
                            break;
                        case 454:
                            reason = NPStringFog.decode("");
                            break;
                        case 455:
                            reason = NPStringFog.decode("");
                            break;
                        case 456:
                            reason = NPStringFog.decode("");
                            break;
                        case 457:
                            reason = NPStringFog.decode("");
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    Object[] statusArgs = {NPStringFog.decode(""), boxedStatus, reason};
                    // The status line is formatted from three arguments: a protocol token, the
                    // status code and the reason phrase.
                    messageLines.add(Platform.format(NPStringFog.decode(""), statusArgs));
                    // Each header value becomes its own line, so a header name with several values
                    // is written once per value.
                    ListMultimapView multimap = responseHeaders.asMultimap();
                    Iterator iterator = multimap.keys().iterator();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        ArrayBackedList values = multimap.get(name);
                        for (int index = 0; index < values.size(); index++) {
                            Object[] headerArgs = {name, values.get(index)};
                            messageLines.add(Platform.format(NPStringFog.decode(""), headerArgs));
                        }
                    }
                    // A separator line goes between headers and body, matching the layout parsed
                    // above.
                    messageLines.add(NPStringFog.decode(""));
                    messageLines.add((String) response.second);
                    FixedList message = messageLines.build();
                    RtspSession.logMessage(owner, message);
                    owner.channel.send(message);
                    // Moves the next outgoing CSeq past the server's. If number is 4 and the
                    // server sent 7, it becomes 8; if the server sent 2, it stays 4.
                    sender.number = Math.max(sender.number, cseq + 1);
                }
                return;
            }
            case 9:
                ((TrackState) this.target).update((FixedCollection) this.argument);
                return;
            case 10:
                SphericalGLSurfaceView.onSurfaceTextureAvailable((SphericalGLSurfaceView) this.target,
                        (SurfaceTexture) this.argument);
                return;
            case 11:
                Keep.delete((List) this.target, (List) this.argument);
                return;
            case 12:
                Module.writeFile((File) this.target, (byte[]) this.argument);
                return;
            case 13:
                XLTaskHelper.stopTask((XLTaskHelper) this.target, (GetTaskId) this.argument);
                return;
            case 14: {
                // Finds the playlist bundle for the URL through the owner's tracker and refreshes
                // it with true.
                HeaderBuilder holder = ((PlaylistRefresher) this.target).holder;
                Uri uri = ((PlaylistUrl) this.argument).uri;
                ((PlaylistOwner) holder.owner).tracker.bundles.get(uri).refresh(true);
                return;
            }
            case 15: {
                PreacquiredSession preacquired = (PreacquiredSession) this.target;
                SessionManager manager = preacquired.manager;
                // A session is acquired only while the manager is prepared (prepareCount non-zero)
                // and this preacquisition has not been released; otherwise the task does nothing.
                if (manager.prepareCount != 0 && !preacquired.released) {
                    Looper looper = manager.playbackLooper;
                    // getClass() throws NullPointerException when the manager has no playback
                    // looper.
                    looper.getClass();
                    preacquired.session = manager.acquireSession(looper, preacquired.format,
                            (DrmEvents) this.argument, false);
                    // Recording the preacquired entry lets the manager find this session later.
                    manager.preacquiredSessions.add(preacquired);
                }
                return;
            }
            case 16: {
                ProgressivePeriod period = (ProgressivePeriod) this.target;
                IcyInfo icyInfo = period.icyInfo;
                SeekIndex seekIndex = (SeekIndex) this.argument;
                // When ICY info is present, the seek index is replaced with an unseekable one. The
                // duration is still read from the extracted index.
                period.seekIndex = icyInfo == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                period.durationUs = seekIndex.getDurationUs();
                // The source counts as live when its length is unknown and the index reports the
                // sentinel duration. Live sources get data type 7, and all others get 1.
                boolean live = !period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                period.live = live;
                period.dataType = live ? 7 : 1;
                // An already prepared period reports refreshed source info to its listener;
                // otherwise preparation is given a chance to finish.
                if (period.prepared) {
                    long durationUs = period.durationUs;
                    boolean seekable = seekIndex.isSeekable();
                    boolean isLive = period.live;
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                } else {
                    period.maybeFinishPrepare();
                }
                return;
            }
            case 17:
                PlayerView.showImage((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 18:
                ((TypefaceReceiver) this.target).accept((Typeface) this.argument);
                return;
            case 19: {
                Runnable runnable = (Runnable) this.argument;
                QueueRunner runner = (QueueRunner) this.target;
                try {
                    runnable.run();
                } finally {
                    runner.scheduleNext();
                }
                return;
            }
            case 20: {
                CastActivity castActivity = (CastActivity) this.target;
                SubtitleStyler styler = new SubtitleStyler();
                styler.view = (SubtitleView) this.argument;
                // Subtitles are always styled as enabled here, unlike applySubtitle, which copies
                // the activity's flag.
                styler.enabled = true;
                styler.apply(castActivity);
                return;
            }
            case 21: {
                Site site = (Site) this.argument;
                CollectActivity collectActivity = (CollectActivity) this.target;
                try {
                    // Searches the given site for the keyword taken from the activity's launch
                    // intent.
                    collectActivity.viewModel.search(site,
                            collectActivity.getIntent().getStringExtra(NPStringFog.decode("")), false);
                } catch (Throwable ignored) {
                    // A failing site is skipped.
                }
                return;
            }
            case 22: {
                LiveActivity liveActivity = (LiveActivity) this.target;
                SubtitleStyler styler = new SubtitleStyler();
                styler.view = (SubtitleView) this.argument;
                styler.enabled = true;
                styler.apply(liveActivity);
                return;
            }
            case 23: {
                // Moves the keyword to the front of the recent list. A new word is inserted at 0;
                // an existing one is removed and re-added at 0. For [a, b, c] and word c the
                // result is [c, a, b].
                WordAdapter adapter = ((SearchActivity) this.target).recordAdapter;
                List list = adapter.items;
                String word = (String) this.argument;
                int index = list.indexOf(word);
                ItemObservable observable = adapter.observable;
                if (index == -1) {
                    list.add(0, word);
                    observable.notifyInserted(0, 1);
                } else {
                    list.remove(index);
                    list.add(0, word);
                    // Moving an existing word shifts several rows, so the whole range is reported
                    // as changed rather than as one insert.
                    adapter.notifyRangeChanged(0, list.size());
                }
                // Keep at most eight recent keywords.
                if (list.size() > 8) {
                    // At most one entry can exceed the cap per call, so removing index 8 is
                    // enough.
                    list.remove(8);
                    observable.notifyRemoved(8, 1);
                }
                int size = list.size();
                ((SearchActivity) adapter.listener).binding.recordLayout
                        .setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                // The updated list is saved as JSON, so the recent keywords persist across
                // launches.
                Storage.put(App.instance.gson.toJson(list), NPStringFog.decode(""));
                return;
            }
            case 24:
                replaceItems();
                return;
            case 25:
                appendLimited();
                return;
            case 26:
                appendMore();
                return;
            case 27:
                loadDanmaku();
                return;
            case 28:
                applySubtitle();
                return;
            default: {
                // Any opcode without its own case reads the target's current int value and passes
                // it to the receiver.
                int value = ((ValueSource) this.target).currentValue();
                ((IntReceiver) this.argument).onValue(value);
                return;
            }
        }
    }
}
