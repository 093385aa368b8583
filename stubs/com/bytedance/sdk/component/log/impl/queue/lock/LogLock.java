/*
 * Stand-in for the ad SDK's log lock (not served by any registry): the object its queue
 * synchronizes on.
 */
package com.bytedance.sdk.component.log.impl.queue.lock;

public class LogLock {
}
