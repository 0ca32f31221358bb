/*
 * Declares the callback through which ListenerManager delivers an event name and its payload.
 */
package com.telrotro.core.thirdlib.easemob;

public interface IListener {
    void notifyEvent(String eventName,Object msg);
}
