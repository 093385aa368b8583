/*
 * Declares an empty marker interface with no members.
 */
package com.bytedance.sdk.component.log.queue;

public interface Marker {

}
