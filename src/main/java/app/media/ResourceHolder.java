/*
 * Bundles two Object slots and an int whose meaning is set by the constructor used, and each
 * method casts the slots to the types it needs. The methods cover several jobs: turning a color
 * XML resource into a gradient Shader or ColorStateList; building, numbering and sending stream
 * requests through a StreamClient; posting load events to listeners; scanning peeked bytes for
 * frame headers to answer seek probes; collecting key/value pairs into a FixedMap; and checking,
 * opening and migrating a database from a RoomConfig and DatabaseDelegate. A holder must only be
 * used with the methods that match the constructor that filled it, or the casts throw
 * ClassCastException.
 */
package app.media;

import app.view.util.TextHelper;
import app.view.util.ViewStateHelper;

import app.dispatch.ErrorListenerTask;
import app.dispatch.ListenerTask;

import app.loader.LoaderHandle;

import app.cast.renderer.Capacity;
import app.cast.renderer.CollectionChecks;
import app.cast.renderer.DuplicateEntry;
import app.cast.renderer.FixedIterator;
import collect.FixedList;
import app.cast.renderer.FixedMap;
import app.cast.renderer.FixedMultimap;
import app.cast.renderer.FixedSet;
import app.cast.renderer.IndexedIterator;

import app.concurrent.Token;

import app.model.CheckResult;
import app.model.ParsingException;
import app.media.TrackFormat;

import app.source.ByteSource;
import app.source.ByteSourceFactory;
import app.source.TransferObserver;

import rtsp.HeaderBuilder;
import app.stream.RequestWriter;
import app.stream.StreamClient;
import app.stream.StreamHeaders;
import app.stream.StreamRequest;

import app.events.EventListener;
import app.events.ListenerEntry;
import app.events.LoadData;
import app.events.LoadInfo;
import app.events.LoadTask;
import app.events.PeriodKey;

import util.Checks;
import app.util.MediaUtils;
import app.util.ParsableBytes;

import app.lang.LangChecks;

import app.seek.FrameReader;
import app.seek.FrameSeeker;
import app.seek.PeekableInput;
import app.seek.SeekResult;
import app.seek.StreamInfo;

import app.segment.MessageHandler;
import app.segment.SegmentSource;

import app.res.ColorInflater;
import app.res.XmlAttrs;

import app.styleable.StyleableArrays;

import app.gradient.ColorStops;

import app.sql.Database;

import app.io.Closer;

import app.data.DatabaseDelegate;

import app.room.ChangeTracker;
import app.room.RoomConfig;

import app.collect.EmptyItems;

import app.lists.NameIterator;
import app.lists.NameList;

import app.builders.ListBuilders;

import app.text.TextMatch;

import app.migrate.SchemaStep;

import app.server.LocalServer;

import app.tasks.PeriodTask;

import app.sample.SampleHolder;

import app.manifest.StreamManifest;

import app.selection.TrackChoice;

import app.urls.UrlSelector;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.db.AppDatabase_Impl;
import com.github.catvod.Proxy;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import obfuse.NPStringFog;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds two objects and an int; what each field means depends on the constructor that made the instance.
 */
public final class ResourceHolder implements FrameSeeker {

  /**
   * Depending on use: Shader, StreamRequest, PeriodKey, StreamInfo, SparseArray, key/value Object
   * array, RoomConfig or ByteSourceFactory.
   */
  public Object first;
  /**
   * Depending on use: ColorStateList, StreamClient, listener list, SampleHolder, DatabaseDelegate,
   * DuplicateEntry, CheckResult or LocalServer.
   */
  public Object second;
  /**
   * Depending on use: a color, the next request sequence number, a port, a two-byte sync code, a
   * cursor into a SparseArray, the count of stored pairs, or a key suffix.
   */
  public int number;

  /**
   * Kind 8 only stores value; any other kind allocates 2 * value slots for key/value pairs with
   * none stored, so value 4 gives 8 slots and room for four putPair calls before growing.
   */
  public ResourceHolder(int value, int kind) {
    switch (kind) {
      case 8:
        number = value;
        return;
      default:
        first = new Object[value * 2];
        number = 0;
        return;
    }
  }

  public ResourceHolder(int code, StreamHeaders headers, String text) {
    number = code;
    this.first = headers;
    this.second = text;
  }

  public ResourceHolder(Shader shader, ColorStateList colors, int color) {
    this.first = shader;
    this.second = colors;
    number = color;
  }

  public ResourceHolder(Object value, int count, Serializable extra) {
    first = value;
    number = count;
    second = extra;
  }

  /**
   * Puts the listener list in second and the period key in first; notifyCompletion reads both from
   * there.
   */
  public ResourceHolder(CopyOnWriteArrayList listeners, int index, PeriodKey periodKey) {
    this.second = listeners;
    number = index;
    this.first = periodKey;
  }

  public ResourceHolder() {}

  /**
   * Deletes the database file at s through SQLiteDatabase.deleteDatabase, which also removes its
   * journal and WAL side files. Nothing happens when s equals a fixed value (ignoring case) or is
   * blank after trimming, and any exception from the delete is caught.
   */
  public static void deleteDatabaseFile(String s) {
    if (!s.equalsIgnoreCase(NPStringFog.decode(""))) {
      // trim from both ends; blank paths are skipped
      int end = s.length() - 1;
      int start = 0;
      int startFound = 0;
      // startFound 0 means the left edge is still being scanned, and 1 means the scan has moved to
      // the right edge. For "  ab " the loop ends with start 2 and end 3, leaving "ab".
      while (start <= end) {
        int blank;
        // Characters at or below a space (code 32) count as blank, the same test String.trim uses.
        if (LangChecks.compare(s.charAt(startFound == 0 ? start : end), 32) <= 0) {
          blank = 1;
        } else {
          blank = 0;
        }
        if (startFound == 0) {
          if (blank == 0) {
            startFound = 1;
            continue;
          }
          start++;
          continue;
        }
        if (blank == 0) {
          break;
        }
        end--;
      }
      if (s.subSequence(start, end + 1).toString().length() == 0) {
        return;
      }
      NPStringFog.decode("").concat(s);
      NPStringFog.decode("");
      try {
        SQLiteDatabase.deleteDatabase(new File(s));
        return;
      } catch (Exception e) {
        NPStringFog.decode("");
        return;
      }
    }
  }

  /**
   * Reads a color XML resource. One root tag yields a ColorStateList, giving a result with no
   * shader, the list and its default color. The gradient tag yields a Shader built from its
   * attributes and child items, giving a result with the shader, no list and color 0. Any other
   * root tag throws XmlPullParserException.
   */
  public static ResourceHolder inflateColor(Resources resources, int id, Resources.Theme theme)
      throws XmlPullParserException, IOException {
    String gradientTag = NPStringFog.decode("");
    XmlResourceParser xml = resources.getXml(id);
    AttributeSet set = Xml.asAttributeSet(xml);
    int next;
    // Skips events until the first START_TAG (2) or END_DOCUMENT (1); a document with no start tag
    // throws.
    do {
      next = xml.next();
    } while (next != 2 && next != 1);
    if (next != 2) {
      String message = NPStringFog.decode("");
      throw new XmlPullParserException(message);
    }
    String name = xml.getName();
    if (!name.equals(gradientTag)) {
      if (!name.equals(NPStringFog.decode(""))) {
        String message = xml.getPositionDescription()
            + NPStringFog.decode("") + name;
        throw new XmlPullParserException(message);
      }
      ColorStateList list = ColorInflater.inflate(resources, xml, set, theme);
      int defaultColor = list.getDefaultColor();
      return new ResourceHolder(null, list, defaultColor);
    }
    String tagName = xml.getName();
    if (!tagName.equals(gradientTag)) {
      String message = xml.getPositionDescription()
          + NPStringFog.decode("") + tagName;
      throw new XmlPullParserException(message);
    }
    // Each attribute is read from the GRADIENT styleable array only when the XML actually declares
    // it, and defaults to 0 otherwise.
    TypedArray array = XmlAttrs.obtain(resources, theme, set, StyleableArrays.GRADIENT);
    float startX = !XmlAttrs.has(xml, NPStringFog.decode("")) ? 0.0F
        : array.getFloat(8, 0.0F);
    float startY;
    if (!XmlAttrs.has(xml, NPStringFog.decode(""))) {
      startY = 0.0F;
    } else {
      startY = array.getFloat(9, 0.0F);
    }
    float endX = !XmlAttrs.has(xml, NPStringFog.decode("")) ? 0.0F
        : array.getFloat(10, 0.0F);
    float endY = !XmlAttrs.has(xml, NPStringFog.decode("")) ? 0.0F
        : array.getFloat(11, 0.0F);
    float centerX;
    if (!XmlAttrs.has(xml, NPStringFog.decode(""))) {
      centerX = 0.0F;
    } else {
      centerX = array.getFloat(3, 0.0F);
    }
    float centerY;
    if (!XmlAttrs.has(xml, NPStringFog.decode(""))) {
      centerY = 0.0F;
    } else {
      centerY = array.getFloat(4, 0.0F);
    }
    // 1 selects a radial gradient, 2 a sweep gradient, and any other value a linear one.
    int type;
    if (!XmlAttrs.has(xml, NPStringFog.decode(""))) {
      type = 0;
    } else {
      type = array.getInt(2, 0);
    }
    int startColor;
    if (!XmlAttrs.has(xml, NPStringFog.decode(""))) {
      startColor = 0;
    } else {
      startColor = array.getColor(0, 0);
    }
    String centerColorAttr = NPStringFog.decode("");
    // Whether a center color was declared decides between the three-color and two-color fallback
    // when there are no item children.
    boolean hasCenterColor = XmlAttrs.has(xml, centerColorAttr);
    int centerColor = !XmlAttrs.has(xml, centerColorAttr) ? 0 : array.getColor(7, 0);
    int endColor;
    if (!XmlAttrs.has(xml, NPStringFog.decode(""))) {
      endColor = 0;
    } else {
      endColor = array.getColor(1, 0);
    }
    // 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP; sweep gradients ignore it.
    int tileMode;
    if (!XmlAttrs.has(xml, NPStringFog.decode(""))) {
      tileMode = 0;
    } else {
      tileMode = array.getInt(6, 0);
    }
    float radius;
    if (!XmlAttrs.has(xml,
        NPStringFog.decode(""))) {
      radius = 0.0F;
    } else {
      radius = array.getFloat(5, 0.0F);
    }
    // The array is recycled before child parsing because each item obtains its own TypedArray.
    array.recycle();
    // Children sit one level below the gradient tag. The loop stops at END_DOCUMENT (1) or at an
    // END_TAG (3) shallower than that level, which is the gradient's closing tag.
    int itemDepth = xml.getDepth() + 1;
    ArrayList offsets = new ArrayList<>(20);
    ArrayList colors = new ArrayList<>(20);
    while (true) {
      int event = xml.next();
      if (event == 1) {
        break;
      }
      int depth = xml.getDepth();
      if (depth < itemDepth && event == 3) {
        break;
      }
      // Only item start tags at child depth are read, and each must declare both color and offset
      // or parsing throws.
      if (event == 2 && depth <= itemDepth && xml.getName().equals(NPStringFog.decode(""))) {
        TypedArray itemArray = XmlAttrs.obtain(resources, theme, set, StyleableArrays.GRADIENT_ITEM);
        boolean hasColor = itemArray.hasValue(0);
        boolean hasOffset = itemArray.hasValue(1);
        if (!hasColor || !hasOffset) {
          String message = xml.getPositionDescription()
              + NPStringFog.decode("");
          throw new XmlPullParserException(message);
        }
        int color = itemArray.getColor(0, 0);
        float offset = itemArray.getFloat(1, 0.0F);
        itemArray.recycle();
        // Colors and offsets are appended together, so index i of each list describes the same
        // stop.
        colors.add(Integer.valueOf(color));
        offsets.add(Float.valueOf(offset));
      }
    }
    ColorStops stops;
    // Explicit items take precedence over startColor, centerColor and endColor, which are used
    // only when no item was read.
    if (colors.size() > 0) {
      stops = new ColorStops(colors, offsets);
    } else {
      stops = null;
    }
    if (stops == null) {
      if (hasCenterColor) {
        stops = new ColorStops(startColor, centerColor, endColor);
      } else {
        stops = new ColorStops(startColor, endColor);
      }
    }
    Shader shader;
    if (type != 1) {
      if (type != 2) {
        Shader.TileMode mode = tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
            : Shader.TileMode.REPEAT;
        int[] stopColors = stops.colors;
        float[] stopOffsets = stops.offsets;
        shader = new LinearGradient(startX, startY, endX, endY, stopColors, stopOffsets, mode);
      } else {
        int[] stopColors = stops.colors;
        float[] stopOffsets = stops.offsets;
        shader = new SweepGradient(centerX, centerY, stopColors, stopOffsets);
      }
    } else {
      // A radial gradient needs a positive radius, so a missing radius attribute (default 0)
      // throws.
      if (radius <= 0.0F) {
        String message = NPStringFog.decode("");
        throw new XmlPullParserException(message);
      }
      Shader.TileMode mode = tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
          : Shader.TileMode.REPEAT;
      int[] stopColors = stops.colors;
      float[] stopOffsets = stops.offsets;
      shader = new RadialGradient(centerX, centerY, radius, stopColors, stopOffsets, mode);
    }
    // A shader result carries no ColorStateList, so hasStatefulColor returns false for it.
    return new ResourceHolder(shader, null, 0);
  }

  /**
   * Forwards to applyRange, with length passed on as the target version.
   */
  public void bindState(Database statement, int from, int length) {
    applyRange(statement, from, length);
  }

  /**
   * Sends a request with method code 2 and no extra headers, numbered from this holder's counter.
   */
  public void sendRequest(Uri key, String session) {
    registerHandle(createRequest(2, session, FixedMap.EMPTY, key));
  }

  /**
   * The sequence header value must parse as an int, or parseInt throws NumberFormatException. No
   * pending request may already use that number. The request is stored as pending, serialized to
   * lines, recorded, sent, and kept in first so refreshEntries can resend it.
   */
  public void registerHandle(StreamRequest request) {
    String token = request.headers.get(NPStringFog.decode(""));
    int tokenInt = Integer.parseInt(token);
    StreamClient room = (StreamClient) this.second;
    Checks.checkState(room.pending.get(tokenInt) == null);
    room.pending.append(tokenInt, request);
    FixedList url = RequestWriter.toLines(request);
    StreamClient.recordSent(room, url);
    room.channel.send(url);
    this.first = request;
  }

  /**
   * The post-increment gives each request its own sequence number: if number is 5, this request
   * uses 5 and the next uses 6. If the client has auth, an authorization header is added. When
   * building that header fails, the failure goes to StreamClient.fail and the request is still
   * returned, without it. position is the method code.
   */
  public StreamRequest createRequest(int position, String extension, Map headers, Uri uri) {
    StreamClient room = (StreamClient) this.second;
    String id = room.userAgent;
    int sessionId = this.number++;
    HeaderBuilder url = new HeaderBuilder(id, extension, sessionId);
    if (room.auth != null) {
      Checks.checkNotNull(room.credentials);
      try {
        String uriValue = room.auth.headerFor(room.credentials, uri, position);
        url.add(NPStringFog.decode(""), uriValue);
      } catch (ParsingException e) {
        StreamClient.fail(room, new errors.StreamException(e));
      }
    }

    // Caller headers are added after the built-in ones, in the map's iteration order.
    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
      url.add((String) entry.getKey(), (String) entry.getValue());
    }

    return new StreamRequest(uri, position, new StreamHeaders(url), NPStringFog.decode(""));
  }

  /**
   * Packs the arguments into a LoadData, converting both long values with MediaUtils.toMillis, and
   * posts a LoadTask of kind 0 to every listener.
   */
  public void onPrepared(LoadInfo data, int primaryBytes, int secondaryBytes, TrackFormat mediaItem, int selectionReason, Object selectionData, long loadDurationMs, long bytesLoaded) {
    onLoadCompletedInternal(data, new LoadData(primaryBytes, secondaryBytes, mediaItem, selectionReason, selectionData, MediaUtils.toMillis(loadDurationMs), MediaUtils.toMillis(bytesLoaded)));
  }

  /**
   * Same packing as onPrepared, but posts LoadTask kind 1 through notifyStartedInternal.
   */
  public void notifyStarted(LoadInfo data, int primaryBytes, int secondaryBytes, TrackFormat mediaItem, int selectionReason, Object selectionData, long loadDurationMs, long bytesLoaded) {
    notifyStartedInternal(data, new LoadData(primaryBytes, secondaryBytes, mediaItem, selectionReason, selectionData, MediaUtils.toMillis(loadDurationMs), MediaUtils.toMillis(bytesLoaded)));
  }

  /**
   * Reports errorCode as the first int, with -1 for the second int, no format or payload, and
   * -9223372036854775807 (Long.MIN_VALUE + 1) for both times.
   */
  public void onError(LoadInfo data, int errorCode) {
    notifyStarted(data, errorCode, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
  }

  public void onLoadErrorInternal(LoadInfo data, int primaryBytes, int secondaryBytes, TrackFormat mediaItem, int selectionReason, Object selectionData, long loadDurationMs, long bytesLoaded, IOException e, boolean canceled) {
    notifyErrorInternal(data, new LoadData(primaryBytes, secondaryBytes, mediaItem, selectionReason, selectionData, MediaUtils.toMillis(loadDurationMs), MediaUtils.toMillis(bytesLoaded)), e, canceled);
  }

  /**
   * Uses the same defaults as onError, forwards dataType as the first int, and passes on the
   * exception and canceled flag.
   */
  public void onLoadError(LoadInfo data, int dataType, IOException e, boolean canceled) {
    onLoadErrorInternal(data, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, e, canceled);
  }

  /**
   * Same packing, but posts LoadTask kind 2.
   */
  public void notifyDownloadCompleted(LoadInfo data, int primaryBytes, int secondaryBytes, TrackFormat mediaItem, int selectionReason, Object selectionData, long loadDurationMs, long bytesLoaded) {
    notifyListeners(data, new LoadData(primaryBytes, secondaryBytes, mediaItem, selectionReason, selectionData, MediaUtils.toMillis(loadDurationMs), MediaUtils.toMillis(bytesLoaded)));
  }

  /**
   * Does nothing once a server exists. Otherwise it tries the port in number, registers that port
   * with Proxy, then starts the server. Each failure moves number to the next port. It gives up
   * with second left null once number reaches 9999, so starting from 9998 allows only one attempt.
   */
  public void ensureStarted() {
    if (this.second != null) {
      return;
    }

    while (true) {
      try {
        this.second = new LocalServer(this.number);
        Proxy.set(this.number);
        ((LocalServer) this.second).start();
        break;
      } catch (Exception e) {
        this.number++;
        ((LocalServer) this.second).stop();
        this.second = null;

        if (this.number >= 9999) {
          break;
        }
      }
    }
  }

  /**
   * Each registered entry gets its own task, run on or posted to that entry's handler. Iterating a
   * CopyOnWriteArrayList walks a snapshot, so listeners added or removed meanwhile do not disturb
   * the loop.
   */
  public void notifyListeners(LoadInfo data, LoadData loadData) {
    for (ListenerEntry callback : (CopyOnWriteArrayList<ListenerEntry>) this.second) {
      EventListener listener = callback.listener;
      LoadTask r = new LoadTask(this, listener, data, loadData, 2);
      MediaUtils.postOrRun(callback.handler, r);
    }
  }

  /**
   * Builds a LoadData with 1 as the first int and kind as the second. Only timeUs is converted to
   * milliseconds; the second time is -9223372036854775807.
   */
  public void reportCancelled(int kind, TrackFormat format, int reason, Object payload, long timeUs) {
    notifyCancelled(new LoadData(1, kind, format, reason, payload, MediaUtils.toMillis(timeUs), -9223372036854775807L));
  }

  /**
   * Posts a ListenerTask of kind 8 per listener.
   */
  public void notifyCancelled(LoadData loadData) {
    for (ListenerEntry callback : (CopyOnWriteArrayList<ListenerEntry>) this.second) {
      EventListener listener = callback.listener;
      ListenerTask r = new ListenerTask(this, listener, loadData, 8);
      MediaUtils.postOrRun(callback.handler, r);
    }
  }

  /**
   * Sends the PeriodKey held in first with every PeriodTask, so the holder must come from the
   * listener-list constructor.
   */
  public void notifyCompletion(LoadData loadData) {
    PeriodKey transfer = (PeriodKey) this.first;

    for (ListenerEntry callback : (CopyOnWriteArrayList<ListenerEntry>) this.second) {
      EventListener listener = callback.listener;
      PeriodTask r = new PeriodTask(this, listener, transfer, loadData, 2);
      MediaUtils.postOrRun(callback.handler, r);
    }
  }

  /**
   * Each ErrorListenerTask carries the exception and the canceled flag to its listener.
   */
  public void notifyErrorInternal(LoadInfo data, LoadData loadData, IOException e, boolean canceled) {
    for (ListenerEntry callback : (CopyOnWriteArrayList<ListenerEntry>) this.second) {
      EventListener listener = callback.listener;
      ErrorListenerTask r = new ErrorListenerTask(this, listener, data, loadData, e, canceled, 1);
      MediaUtils.postOrRun(callback.handler, r);
    }
  }

  public void notifyStartedInternal(LoadInfo data, LoadData loadData) {
    for (ListenerEntry callback : (CopyOnWriteArrayList<ListenerEntry>) this.second) {
      EventListener listener = callback.listener;
      LoadTask r = new LoadTask(this, listener, data, loadData, 1);
      MediaUtils.postOrRun(callback.handler, r);
    }
  }

  public void onLoadCompletedInternal(LoadInfo data, LoadData loadData) {
    for (ListenerEntry callback : (CopyOnWriteArrayList<ListenerEntry>) this.second) {
      EventListener listener = callback.listener;
      LoadTask r = new LoadTask(this, listener, data, loadData, 0);
      MediaUtils.postOrRun(callback.handler, r);
    }
  }

  /**
   * Reads the sample number at the current peek position, skips at least max(6, minFrameSize)
   * bytes, then reads the next frame's sample number. With samples 100 and 110: target 105 lies
   * between them and returns a result at the first frame's position; target 120 returns code -2 at
   * the second frame's position; target 50 returns code -1 at the original input position.
   */
  @Override
  public SeekResult probeRange(PeekableInput input, long targetTimeUs) {
    long inputPosition = input.position;
    long ebmlEndPosition = findFrameOffset(input);
    long mkvSegmentStart = input.getPeekPosition();
    input.advancePeek(Math.max(6, ((StreamInfo) this.first).minFrameSize), false);
    long mkvSegmentEnd = findFrameOffset(input);
    long mkvSegmentLength = input.getPeekPosition();
    if (ebmlEndPosition <= targetTimeUs && mkvSegmentEnd > targetTimeUs) {
      return new SeekResult(-9223372036854775807L, 0, mkvSegmentStart);
    }
    if (mkvSegmentEnd <= targetTimeUs) {
      return new SeekResult(mkvSegmentEnd, -2, mkvSegmentLength);
    }
    return new SeekResult(ebmlEndPosition, -1, inputPosition);
  }

  @Override
  public void onSearchFinished() {}

  /**
   * Scans forward one byte at a time for two bytes equal to the sync code in number, then lets
   * FrameReader validate the header and fill the SampleHolder. It returns that holder's
   * sampleNumber with the peek left at the frame start. When fewer than 6 bytes remain, it moves
   * the peek to the end and returns the stream's sampleCount instead.
   */
  public long findFrameOffset(PeekableInput input) {
    long length;
    SampleHolder holder;
    StreamInfo info;
    // step forward one byte at a time until a frame header with the expected sync code is found
    while (true) {
      long peekPosition = input.getPeekPosition();
      length = input.length;
      holder = (SampleHolder) this.second;
      info = (StreamInfo) this.first;
      if (peekPosition >= length - 6L) {
        break;
      }
      long framePosition = input.getPeekPosition();
      byte[] syncBytes = new byte[2];
      input.peekFully(syncBytes, 0, 2, false);
      // Reads the pair as a big-endian value, so bytes 0x12 and 0x34 give 0x1234.
      int syncBits = (syncBytes[0] & 0xff) << 8 | syncBytes[1] & 0xff;
      int syncCode = this.number;
      boolean found;
      if (syncBits == syncCode) {
        ParsableBytes frame = new ParsableBytes(16);
        System.arraycopy(syncBytes, 0, frame.data, 0, 2);
        byte[] data = frame.data;
        int total;
        int read;
        // A peek may return fewer bytes than asked for, so the loop keeps reading until 14 bytes
        // are collected or the input ends (-1).
        for (total = 0; total < 14; total += read) {
          read = input.peek(data, 2 + total, 14 - total);
          if (read == -1) {
            break;
          }
        }
        frame.setLimit(total);
        // Rewinds the peek to the candidate's start, so a match leaves the peek on the header and
        // a miss moves on by exactly one byte.
        input.peekOffset = 0;
        input.advancePeek((int) (framePosition - input.position), false);
        found = FrameReader.readHeader(frame, info, syncCode, holder);
      } else {
        input.peekOffset = 0;
        input.advancePeek((int) (framePosition - input.position), false);
        found = false;
      }
      if (found) {
        break;
      }
      input.advancePeek(1, false);
    }
    if (input.getPeekPosition() >= length - 6L) {
      input.advancePeek((int) (length - input.getPeekPosition()), false);
      return info.sampleCount;
    }
    return holder.sampleNumber;
  }

  /**
   * Returns the value whose key is the greatest one not above key, moving the number cursor from
   * where the last lookup left it, so ascending lookups cost little. With keys 0, 10 and 20,
   * cursor 2 and key 5, the cursor steps back to 0 and returns the value at index 0. A key below
   * the first key also gives index 0.
   */
  public Object getFloorValue(int key) {
    if (this.number == -1) {
      this.number = 0;
    }
    SparseArray<Object> values;
    while (true) {
      int cursor = this.number;
      values = (SparseArray<Object>) this.first;
      if (cursor <= 0 || key >= values.keyAt(cursor)) {
        break;
      }
      this.number--;
    }

    while (this.number < values.size() - 1 && key >= values.keyAt(this.number + 1)) {
      this.number++;
    }
    return values.valueAt(this.number);
  }

  public void verifySchema(Database db) {
    Cursor cursor = db.query(NPStringFog.decode(""));
    boolean hasMaster;
    try {
      hasMaster = cursor.moveToFirst() && cursor.getInt(0) != 0;
    } catch (Throwable e) {
      // Closes the cursor before rethrowing so a failed read does not leak it; the hash cursor
      // below is handled the same way.
      Closer.close(cursor, e);
      throw e;
    }
    Closer.close(cursor, null);
    if (hasMaster) {
      Cursor hashCursor = db.runQuery(new Token(NPStringFog.decode(""), 3));
      String state;
      try {
        if (hashCursor.moveToFirst()) {
          state = hashCursor.getString(0);
        } else {
          state = null;
        }
      } catch (Throwable e) {
        Closer.close(hashCursor, e);
        throw e;
      }
      Closer.close(hashCursor, null);
      if (!NPStringFog.decode("").equals(state) && !NPStringFog.decode("").equals(state)) {
        throw new IllegalStateException(TextHelper.buildLabel(NPStringFog.decode(""), state));
      }
    } else {
      CheckResult raw = DatabaseDelegate.validate(db);
      if (!raw.valid) {
        throw new IllegalStateException(new StringBuilder(NPStringFog.decode("")).append((String) raw.message).toString());
      }
      applyPragmas(db);
    }
    DatabaseDelegate delegate = (DatabaseDelegate) this.second;
    ((AppDatabase_Impl) delegate.source).database = db;
    AppDatabase appDatabase = (AppDatabase_Impl) delegate.source;
    ChangeTracker tracker = appDatabase.tracker;
    // The tracker's lock and initialized flag make the setup statements, trigger sync and cleanup
    // statement compile run only once, even when several opens reach this point.
    synchronized (tracker.lock) {
      if (tracker.initialized) {
        NPStringFog.decode("");
      } else {
        db.execSQL(NPStringFog.decode(""));
        db.execSQL(NPStringFog.decode(""));
        db.execSQL(NPStringFog.decode(""));
        tracker.syncTriggers(db);
        tracker.cleanupStatement = db.compile(NPStringFog.decode(""));
        tracker.initialized = true;
      }
    }
    List callbacks = ((AppDatabase_Impl) delegate.source).callbacks;
    if (callbacks != null) {
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        TextHelper.checkCallback(iterator.next());
        throw null;
      }
    }

    // Clears first, so a later applyRange finds no RoomConfig and throws.
    this.first = null;
  }

  public void onCancelled(Database db) {
  }

  /**
   * Joins a fixed prefix, then either fixed text or Address.local() depending on omitSchema, then
   * a fixed separator and number.
   */
  public String buildNamedKey(boolean omitSchema) {
    String prefix = (omitSchema ? NPStringFog.decode("") : com.github.catvod.utils.Address.local());
    return new StringBuilder(NPStringFog.decode(""))
        .append(prefix)
        .append(NPStringFog.decode(""))
        .append(this.number)
        .toString();
  }

  /**
   * number counts stored pairs; pair n uses slots 2n and 2n + 1. With 4 pairs in 8 slots, a fifth
   * pair needs 10 slots, so the array grows through Capacity.expand before checkEntry and the
   * write.
   */
  public void putPair(Object key, Object value) {
    int logicalSize = (this.number + 1) * 2;
    Object[] kvs;
    kvs = (Object[]) this.first;
    if (logicalSize > kvs.length) {
      this.first = Arrays.copyOf(kvs, Capacity.expand(kvs.length, logicalSize));
    }

    CollectionChecks.checkEntry(key, value);

    kvs = (Object[]) this.first;
    int base = this.number * 2;
    kvs[base] = key;
    kvs[base + 1] = value;
    this.number++;
  }

  /**
   * Appends path to the key built without the local address.
   */
  public String buildPathKey(String path) {
    return buildNamedKey(true) + path;
  }

  /**
   * Appends a fixed separator and i to the key built with the local address.
   */
  public String buildIndexedKey(int i) {
    return buildNamedKey(false) + NPStringFog.decode("") + i;
  }

  public void ensureColumnAbsent(Database db) {
    boolean empty;
    Cursor cursor = db.query(NPStringFog.decode(""));
    try {
      boolean moveToFirst = cursor.moveToFirst();
      empty = false;
      if (moveToFirst && cursor.getInt(0) == 0) {
        empty = true;
      }
    } catch (Throwable e) {
      Closer.close(cursor, e);
      throw e;
    }
    Closer.close(cursor, null);

    DatabaseDelegate delegate = (DatabaseDelegate) this.second;
    DatabaseDelegate.createTables(db);
    if (!empty) {
      CheckResult info = DatabaseDelegate.validate(db);
      if (!info.valid) {
        throw new IllegalStateException(new StringBuilder(NPStringFog.decode("")).append((String) info.message).toString());
      }
    }
    applyPragmas(db);
    List callbacks = ((AppDatabase_Impl) delegate.source).callbacks;
    if (callbacks != null) {
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        TextHelper.checkCallback(iterator.next());
        throw null;
      }
    }
  }

  /**
   * Runs two fixed statements; every open and migration path that succeeds ends by calling this.
   */
  public void applyPragmas(Database db) {
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
  }

  /**
   * True only for a ColorStateList result, meaning no shader, whose list changes with view state.
   */
  public boolean hasStatefulColor() {
    return (Shader) this.first == null && (ColorStateList) this.second != null
        && ((ColorStateList) this.second).isStateful();
  }

  /**
   * Makes a new ByteSource from the factory in first for each track and attaches the observer when
   * one is given. The CheckResult in second and number are passed to SegmentSource.
   */
  public SegmentSource createTrack(LoaderHandle format, UrlSelector callback, StreamManifest manifest, int index, int[] indices, TrackChoice selection, int kind, long offset, boolean enabled, ArrayList availableTracks, MessageHandler output, TransferObserver timeUs) {
    ByteSource segment = ((ByteSourceFactory) this.first).create();
    if (timeUs != null) {
      segment.addObserver(timeUs);
    }
    return new SegmentSource((CheckResult) this.second, format, callback, manifest, index, indices, selection, kind, segment, offset, this.number, enabled, availableTracks, output);
  }

  /**
   * Resends the request in first with a fresh sequence number and the client's current session.
   * Its headers are copied except four fixed names, taking one value per key through pickValue. A
   * request must have been sent before.
   */
  public void refreshEntries() {
    Checks.checkNotNull((StreamRequest) this.first);
    FixedMultimap params = ((StreamRequest) this.first).headers.values;
    Map<String, String> headers = new HashMap<>();
    FixedIterator keys = ((FixedSet) params.map.keySet()).fixedIterator();

    while (true) {
      IndexedIterator iterator = (IndexedIterator) keys;
      if (!iterator.hasNext()) {
        break;
      }
      String key = (String) iterator.next();
      if (!key.equals(NPStringFog.decode("")) && !key.equals(NPStringFog.decode(""))
          && !key.equals(NPStringFog.decode(""))
          && !key.equals(NPStringFog.decode(""))) {
        headers.put(key, (String) CollectionChecks.pickValue(params.get(key)));
      }
    }

    StreamRequest request = (StreamRequest) this.first;
    registerHandle(createRequest(request.method, ((StreamClient) this.second).session, headers, request.uri));
  }

  /**
   * A duplicate recorded earlier throws at once. FixedMap.create receives this holder, so second
   * is checked again afterwards before the map is returned.
   */
  public FixedMap buildMap() {
    DuplicateEntry duplicate = (DuplicateEntry) this.second;
    if (duplicate != null) {
      throw duplicate.toException();
    }
    FixedMap map = FixedMap.create(number, (Object[]) first, this);
    DuplicateEntry duplicateAfter = (DuplicateEntry) this.second;
    if (duplicateAfter != null) {
      throw duplicateAfter.toException();
    }
    return map;
  }

  /**
   * With a RoomConfig in first, looks for a chain of migration steps from one version to the
   * other. An upgrade takes, at each version, the largest target that is above the current version
   * and at most to. A downgrade takes the smallest target that is below the current version and at
   * least to. With steps 1→2, 1→3 and 3→4, going from 1 to 4 picks 1→3, then 3→4. If no step fits
   * at some version, there is no chain.
   */
  public void applyRange(Database db, int from, int to) {
    RoomConfig config = (RoomConfig) this.first;
    DatabaseDelegate delegate = (DatabaseDelegate) this.second;
    if (config != null) {
      DatabaseDelegate migrations = config.migrations;
      Iterable steps;
      // collect the chain of steps leading from "from" to "to"; null when the chain is broken
      search: {
        if (from != to) {
          int upgrade;
          if (to > from) {
            upgrade = 1;
          } else {
            upgrade = 0;
          }
          ArrayList list = new ArrayList<>();
          int current = from;
          while (upgrade != 0 ? current < to : current > to) {
            TreeMap byTarget = (TreeMap) ((LinkedHashMap) migrations.source).get(current);
            if (byTarget != null) {
              Iterator iterator = (upgrade != 0 ? byTarget.descendingKeySet() : byTarget.keySet()).iterator();
              int found;
              while (true) {
                if (!iterator.hasNext()) {
                  found = 0;
                  break;
                }
                Integer target = (Integer) iterator.next();
                if (upgrade != 0) {
                  int targetValue = target;
                  if (current + 1 > targetValue || targetValue > to) {
                    continue;
                  }
                } else {
                  int targetValue = target;
                  if (to > targetValue || targetValue >= current) {
                    continue;
                  }
                }
                Object step = byTarget.get(target);
                LangChecks.checkNotNull(step);
                list.add(step);
                current = target;
                found = 1;
                break;
              }
              if (found != 0) {
                continue;
              }
            }
            steps = null;
            break search;
          }
          steps = list;
        } else {
          steps = EmptyItems.INSTANCE;
        }
      }
      if (steps != null) {
        NameList names = new NameList();
        // Collects one name per row, then runs a statement built from a fixed prefix plus the name
        // for each name that starts with a fixed text (case-sensitive).
        Cursor cursor = db.query(NPStringFog.decode(""));
        try {
          while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
          }
        } catch (Throwable e) {
          Closer.close(cursor, e);
          throw e;
        }
        Closer.close(cursor, null);
        ListIterator iterator = ListBuilders.build(names).listIterator(0);
        while (true) {
          NameIterator nameIterator = (NameIterator) iterator;
          if (!nameIterator.hasNext()) {
            break;
          }
          String name = nameIterator.next();
          if (TextMatch.startsWith(name, NPStringFog.decode(""), false)) {
            db.execSQL(NPStringFog.decode("").concat(name));
          }
        }
        for (SchemaStep step : (Iterable<SchemaStep>) steps) {
          step.apply(db);
        }
        // The migrated schema must validate, or IllegalStateException reports the message.
        CheckResult result = DatabaseDelegate.validate(db);
        if (!result.valid) {
          throw new IllegalStateException(new StringBuilder(NPStringFog.decode(""))
              .append((String) result.message).toString());
        }
        applyPragmas(db);
        return;
      }
    }
    // Reached when there is no config or no chain. It throws unless a config exists and
    // requiresMigration(from, to) is false. In that case it runs eight fixed statements, then
    // recreates the tables.
    RoomConfig currentConfig = (RoomConfig) this.first;
    if (currentConfig == null || currentConfig.requiresMigration(from, to)) {
      throw new IllegalStateException(new StringBuilder(NPStringFog.decode(""))
          .append(from).append(NPStringFog.decode("")).append(to)
          .append(NPStringFog.decode(""))
          .toString());
    }
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
    db.execSQL(NPStringFog.decode(""));
    List callbacks = ((AppDatabase_Impl) delegate.source).callbacks;
    if (callbacks != null) {
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        TextHelper.checkCallback(iterator.next());
        throw null;
      }
    }
    DatabaseDelegate.createTables(db);
  }
}
