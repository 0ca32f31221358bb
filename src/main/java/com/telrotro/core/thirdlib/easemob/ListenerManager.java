/*
 * Keeps one shared list of IListener objects and delivers each broadcast to all of them, in
 * registration order, on the calling thread.
 */
package com.telrotro.core.thirdlib.easemob;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    /**
     * The copy-on-write list lets a listener register or unregister while sendBroadCast is
     * iterating, since the loop reads a snapshot.
     */
    private List<IListener> iListenerList = new CopyOnWriteArrayList<>();

    public static ListenerManager instance;

    /**
     * The instance is created lazily, on the first call.
     */
    public static ListenerManager getInstance(){
        if(instance == null){
            instance = new ListenerManager();
        }
        return instance;
    }


    public void registerListener(IListener iListener){
        // The contains check, which compares with equals, keeps a listener from being registered
        // twice and so from receiving each event twice.
        if(!iListenerList.contains(iListener)){
            iListenerList.add(iListener);
        }
    }

    public void unRegisterListener(IListener iListener){
        if(iListenerList.contains(iListener)){
            iListenerList.remove(iListener);
        }
    }

    public void sendBroadCast(String eventName,Object msg){
        for (IListener iListener : iListenerList){
            iListener.notifyEvent(eventName,msg);
        }
    }

}
