package com.selmedor.xl.client.events.RemoteEvents;

import java.rmi.Remote;

/**
 * The remote event daemon: runs an event handler's remote part on the daemon's host.
 */
public interface tcEventDaemonIntf extends Remote {
    /**
     * Declaring Exception also covers the RemoteException that every remote method must allow.
     */
    public Object runEvent(tcRemoteEvent poEvent, Object poParameter) throws Exception;
}
