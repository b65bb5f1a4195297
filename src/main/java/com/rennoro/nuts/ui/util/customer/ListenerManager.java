/*
 * Keeps one process-wide list of IListener callbacks and delivers each broadcast event to all of
 * them in registration order.
 */
package com.rennoro.nuts.ui.util.customer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * 通知回调管理类
 */
public class ListenerManager {

    public static ListenerManager instance;
    /**
     * Copy-on-write storage lets a listener register or unregister during sendBroadCast without
     * breaking the loop, which iterates over a snapshot.
     */
    private List<IListener> iListenerList = new CopyOnWriteArrayList<>();

    public static ListenerManager getInstance() {
        if (instance == null){
            instance = new ListenerManager();
        }
        return instance;
    }

    /**
     * Duplicates are ignored, so each listener is notified once per broadcast.
     */
    public void registerListener(IListener iListener){
        if (!iListenerList.contains(iListener)){
            iListenerList.add(iListener);
        }
    }

    public void unRegisterListener(IListener iListener){
        if (iListenerList.contains(iListener)){
            iListenerList.remove(iListener);
        }
    }


    public void sendBroadCast(String eventName, Object arg){
        for (IListener iListener : iListenerList){
            iListener.notifyEvent(eventName,arg);
        }
    }


}
