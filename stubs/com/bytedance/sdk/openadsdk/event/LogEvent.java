/*
 * Stand-in for the ad SDK's log event (not served by any registry): when it happened and its
 * place in the order of events.
 */
package com.bytedance.sdk.openadsdk.event;

public class LogEvent {
    public long time;
    public long sequence;

    public LogEvent(long time, long sequence) {
        this.time = time;
        this.sequence = sequence;
    }
}
