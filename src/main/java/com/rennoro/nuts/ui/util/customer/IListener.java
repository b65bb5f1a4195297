/*
 * Callback contract for receiving named events with an untyped argument from ListenerManager.
 */
package com.rennoro.nuts.ui.util.customer;

/*
 * 消息通知回调
 */
public interface IListener {

    void notifyEvent(String eventName, Object arg);
}
