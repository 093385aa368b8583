/*
 * Stand-in for the ad SDK's log thread (not served by any registry). It takes the queued messages
 * while running; the upload to the ad service behind it is not rebuilt, so a taken message goes no
 * further.
 */
package com.bytedance.sdk.component.log.impl.queue.thread;

import android.os.HandlerThread;

import com.bytedance.sdk.component.log.impl.model.LogMessage;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class LogThread extends HandlerThread {
    public final BlockingQueue<LogMessage> queue;
    public volatile boolean running = true;

    public LogThread(BlockingQueue<LogMessage> queue) {
        super("LogThread");
        this.queue = queue;
    }

    @Override
    protected void onLooperPrepared() {
        while (running) {
            try {
                queue.poll(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
