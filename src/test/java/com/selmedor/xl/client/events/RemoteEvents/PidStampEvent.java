package com.selmedor.xl.client.events.RemoteEvents;

import com.selmedor.xl.client.events.tcBaseEvent;

/**
 * A handler with a remote part: its implementation() has the event daemon on localhost run it,
 * and stamps the form's description with the process the remote part ran in.
 */
public class PidStampEvent extends tcBaseEvent implements tcRemoteEvent {

    private static final long serialVersionUID = 1L;

    public PidStampEvent() {
        setEventName("Stamping the description");
    }

    /**
     * Runs on the saving side. The remote part's reply becomes the description, e.g. "pid 4242".
     */
    protected void implementation() throws Exception {
        getDataObject().setString("sdk_description", (String) invokeRemote(this, "localhost", "pid "));
    }

    /**
     * Runs in the daemon's JVM, so the pid is the daemon's, not the saver's.
     */
    public Object implementation(Object poParameter) {
        return poParameter + String.valueOf(ProcessHandle.current().pid());
    }
}
