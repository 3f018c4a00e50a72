package com.selmedor.xl.client.events.RemoteEvents;

import java.io.Serializable;

/**
 * The part of an event handler that runs on a remote event daemon. It is sent to the daemon
 * whole, so it must be serializable.
 */
public interface tcRemoteEvent extends Serializable {
    /**
     * poParameter and the result also pass between hosts through the daemon.
     */
    public Object implementation(Object poParameter) throws Exception;
}
