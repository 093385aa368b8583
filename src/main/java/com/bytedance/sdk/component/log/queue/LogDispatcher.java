/*
 * Keeps one shared dispatcher that owns a priority queue of log messages and manages a LogThread
 * built around that queue. The queue's comparator puts lower priority values first, then earlier
 * event time, then lower sequence. ensureStarted and quit are both synchronized on the dispatcher
 * and share the logThread field. ensureStarted creates and starts a new thread whenever none is
 * alive. quit clears the handler's pending work, marks the thread as not running and asks it to
 * quit safely.
 */
package com.bytedance.sdk.component.log.queue;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.log.impl.model.LogMessage;
import com.bytedance.sdk.component.log.impl.queue.lock.LogLock;
import com.bytedance.sdk.component.log.impl.queue.thread.LogThread;
import com.bytedance.sdk.openadsdk.event.LogEvent;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

public class LogDispatcher {
    public static final LogDispatcher INSTANCE = new LogDispatcher();
    public static final LogLock LOCK = new LogLock();
    /**
     * Set once in the static block, when the class is loaded.
     */
    public static final long START_TIME;
    public final PriorityBlockingQueue<LogMessage> queue;
    public volatile boolean ready;
    public Handler handler;
    public volatile boolean enabled;
    public LogThread logThread;

    static {
        START_TIME = System.currentTimeMillis();
    }

    public LogDispatcher() {
        // Orders by priority, then by event time, then by sequence.
        this.queue = new PriorityBlockingQueue<>(8, new Comparator<LogMessage>() {

            @Override
            public int compare(LogMessage first, LogMessage second) {
                // Stays 0 when the second message has no data, which turns off the sequence
                // tie-break.
                long secondSequence = 0L;
                if (first.getPriority() == second.getPriority()) {
                    long firstTime = 0L;
                    long secondTime;
                    long firstSequence = 0L;

                    if (first.getData() != null) {
                        firstTime = ((LogEvent) first.getData()).time;
                        firstSequence = ((LogEvent) first.getData()).sequence;
                    }
                    if (second.getData() != null) {
                        secondTime = ((LogEvent) second.getData()).time;
                        secondSequence = ((LogEvent) second.getData()).sequence;
                    } else {
                        secondTime = 0L;
                    }
                    // Time is compared only when both times are non-zero and their gap fits in an
                    // int, so the cast below cannot truncate; otherwise equal-priority messages
                    // count as equal.
                    if (firstTime != 0 && secondTime != 0 && Math.abs(firstTime - secondTime) <= Integer.MAX_VALUE) {
                        if (firstTime - secondTime != 0) {
                            // Example: times 1000 and 1500 give -500, so the first message is
                            // taken first.
                            return (int) (firstTime - secondTime);
                        }
                        // Sequence breaks a time tie only when both sequences are non-zero.
                        if (firstSequence != 0 && secondSequence != 0) {
                            return (int) (firstSequence - secondSequence);
                        }
                        return 0;
                    }
                    return 0;
                }
                // Example: priorities 1 and 3 give -2, so the priority 1 message reaches the queue
                // head first.
                return first.getPriority() - second.getPriority();
            }
        });
        this.enabled = false;
        this.ready = false;
    }

    public synchronized void quit() {
        HandlerThread handlerThread = this.logThread;
        if (handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
        this.logThread.running = false;
        this.logThread.quitSafely();
        // Clearing the field lets a later ensureStarted build a fresh thread.
        this.logThread = null;
    }

    public synchronized void ensureStarted() {
        try {
            HandlerThread handlerThread = this.logThread;
            // A thread that has finished cannot be started again, so a new LogThread is built from
            // the same queue.
            if (handlerThread == null || !handlerThread.isAlive()) {
                android.util.Log.i("LogDispatcher", "restart Log");
                this.logThread = new LogThread(this.queue);
                this.logThread.start();
            }
        } catch (Throwable th) {
            // Start failures are only logged and are not rethrown.
            android.util.Log.i("LogDispatcher", th.getMessage());
        }
    }
}
