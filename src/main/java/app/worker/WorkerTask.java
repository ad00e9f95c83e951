/*
 * Runs one of several jobs on whatever thread executes it, chosen by mode. Mode 0 drives the
 * select loop for one select set of a SelectorManager, 1 runs a Connector's accept loop, 2 reports
 * an initialization result to a list of EmojiCompat.InitCallback, 3 plays a SearchBar sound, 4
 * scrolls a MaterialCalendar's list, 5 passes a position to a listener, and any other mode
 * dispatches on a ProxyException's target. payload is cast to the type its mode expects, so a
 * mismatch fails with ClassCastException. index serves as a selector slot, acceptor slot, result
 * code, sound key or position, depending on mode.
 */
package app.worker;

import androidx.emoji2.text.EmojiCompat;
import androidx.leanback.widget.SearchBar;

import com.google.android.material.datepicker.MaterialCalendar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import base.ConnectorBase;
import connector.Connector;
import errors.AcceptException;
import host.CallbackHost;
import listener.PositionListener;
import logging.DefaultLogger;
import proxy.ProxyException;
import util.Checks;

import obfuse.NPStringFog;

// Runnable whose work is picked by mode; payload and index are its arguments.
public final class WorkerTask implements Runnable {
    public final int mode;
    public final Object payload;
    public int index;
    /**
     * Only the list constructor sets this; mode 2 hands it to onFailed.
     */
    public Throwable cause;

    public WorkerTask(Object payload, int index, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.index = index;
    }

    public WorkerTask(List list, int index, Throwable exception) {
        this.mode = 2;
        Checks.checkNotNull(list, NPStringFog.decode(""));
        // The callbacks are copied, so later changes to the caller's list do not change which
        // callbacks are notified.
        this.payload = new ArrayList<>(list);
        this.index = index;
        this.cause = exception;
    }

    public WorkerTask(ProxyException proxy) {
        this.mode = 6;
        this.payload = proxy;
        // The default branch passes this -1 as the first argument to dispatch.
        this.index = -1;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                int selectorIndex = this.index;
                String stopMessage = NPStringFog.decode("");
                SelectorManager manager = (SelectorManager) this.payload;
                String name = Thread.currentThread().getName();
                Thread.currentThread().getPriority();
                try {
                    SelectSet[] selectSets = manager.selectSets;
                    // A null array ends the task at once, but the finally block still runs,
                    // logging the stop message and restoring the thread name.
                    if (selectSets == null) {
                        return;
                    }
                    SelectSet selectSet = selectSets[selectorIndex];
                    // While it serves this set, the thread carries its original name plus a suffix
                    // and the selector index; the finally block puts the saved name back.
                    Thread.currentThread().setName(name + NPStringFog.decode("") + selectorIndex);
                    String startMessage = NPStringFog.decode("");
                    ((DefaultLogger) SelectorManager.LOG).debug(startMessage, new Object[]{Thread.currentThread(), this});
                    while (manager.isRunning()) {
                        try {
                            // An IOException is only logged at ignore level and any other
                            // exception as a warning; either way the loop keeps selecting until
                            // the manager stops running.
                            selectSet.doSelect();
                        } catch (IOException e) {
                            ((DefaultLogger) SelectorManager.LOG).ignore(e);
                        } catch (Exception e) {
                            ((DefaultLogger) SelectorManager.LOG).warn(e);
                        }
                    }
                }
                finally {
                    ((DefaultLogger) SelectorManager.LOG).debug(stopMessage, new Object[]{Thread.currentThread(), this});
                    Thread.currentThread().setName(name);
                }
                return;
            }
            case 1: {
                Thread thread = Thread.currentThread();
                Connector connector = (Connector) this.payload;
                String name;
                // The thread is registered in its acceptor slot under the connector's lock. A null
                // array means no slots exist, and the task returns before renaming the thread.
                synchronized (connector) {
                    Thread[] threads = connector.acceptorThreads;
                    if (threads == null) {
                        return;
                    }
                    threads[this.index] = thread;
                    name = thread.getName();
                    thread.setName(name + NPStringFog.decode("") + this.index
                            + NPStringFog.decode("") + connector);
                }
                int priority = thread.getPriority();
                try {
                    thread.setPriority(priority);
                    while (connector.isRunning()) {
                        // A null endpoint ends the loop, and the finally block then clears the
                        // slot.
                        if (((ConnectorBase) connector).endpoint == null) {
                            return;
                        }
                        try {
                            // Any Throwable from accept, Errors included, is logged, and the loop
                            // continues.
                            connector.accept();
                        } catch (AcceptException e) {
                            ((DefaultLogger) Connector.LOG).ignore(e);
                        } catch (IOException e) {
                            ((DefaultLogger) Connector.LOG).ignore(e);
                        } catch (InterruptedException e) {
                            ((DefaultLogger) Connector.LOG).ignore(e);
                        } catch (Throwable e) {
                            ((DefaultLogger) Connector.LOG).warn(e);
                        }
                    }
                }
                finally {
                    thread.setPriority(priority);
                    thread.setName(name);
                    // The array is read again under the lock rather than reused from the start,
                    // and the slot is emptied only when an array is present.
                    synchronized (connector) {
                        Thread[] threads = connector.acceptorThreads;
                        if (threads != null) {
                            threads[this.index] = null;
                        }
                    }
                }
                break;
            }
            case 2: {
                ArrayList callbacks = ((ArrayList)this.payload);
                int size = callbacks.size();
                int i = 0;
                // An index of 1 means success and calls onInitialized on each callback; any other
                // value calls onFailed with cause.
                if(this.index != 1) {
                    while(i < size) {
                        ((EmojiCompat.InitCallback)callbacks.get(i)).onFailed(this.cause);
                        ++i;
                    }
                }
                else {
                    while(i < size) {
                        ((EmojiCompat.InitCallback)callbacks.get(i)).onInitialized();
                        ++i;
                    }
                }

                break;
            }
            case 3: {
                SearchBar searchBar = (SearchBar)this.payload;
                int soundId = searchBar.mSoundMap.get(this.index);
                // Plays the sound mapped to index once (loop 0), at full volume on both channels,
                // with priority 1 and normal rate.
                searchBar.mSoundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
                break;
            }
            case 4: {
                ((MaterialCalendar)this.payload).recyclerView.smoothScrollToPosition(this.index);
                break;
            }
            case 5: {
                PositionListener listener = (PositionListener) ((CallbackHost)this.payload).listener;
                // When there is no listener, the position is dropped.
                if (listener != null) {
                    listener.onPosition(this.index);
                }
                break;
            }
            default: {
                ((ProxyException)this.payload).target.dispatch(this.index, 4);
                return;
            }
        }
    }
}
