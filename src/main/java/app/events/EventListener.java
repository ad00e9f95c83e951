/*
 * Callbacks for the stages of a media load, each naming the window index and period. Most also
 * carry the load info and data, and onLoadError adds the IOException and a canceled flag.
 */
package app.events;

import java.io.IOException;

public interface EventListener {
    void onLoadStarted(int windowIndex, PeriodKey period, LoadInfo info, LoadData data);

    void onLoadCompleted(int windowIndex, PeriodKey period, LoadInfo info, LoadData data);

    void onLoadCanceled(int windowIndex, PeriodKey period, LoadInfo info, LoadData data);

    void onLoadError(int windowIndex, PeriodKey period, LoadInfo info, LoadData data, IOException error, boolean canceled);

    void onDownstreamFormatChanged(int windowIndex, PeriodKey period, LoadData data);

    void onUpstreamDiscarded(int windowIndex, PeriodKey period, LoadData data);
}
