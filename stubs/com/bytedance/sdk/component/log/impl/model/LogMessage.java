/*
 * Stand-in for the ad SDK's queued log message (not served by any registry): a priority, lower
 * first, and the event it carries.
 */
package com.bytedance.sdk.component.log.impl.model;

public class LogMessage {
    private final int priority;
    private final Object data;

    public LogMessage(int priority, Object data) {
        this.priority = priority;
        this.data = data;
    }

    public int getPriority() {
        return priority;
    }

    public Object getData() {
        return data;
    }
}
