package com.selmedor.xl.client.events.RemoteEvents;

import com.selmedor.xl.client.events.tcBaseEvent;

import java.util.HashMap;

/** A handler with a remote part: it stamps the form's description with the process it ran in. */
public class PidStampEvent extends tcBaseEvent implements tcRemoteEvent {

    private static final long serialVersionUID = 1L;

    public PidStampEvent() {
        setEventName("Stamping the description");
    }

    protected void implementation() throws Exception {
        getDataObject().setString("sdk_description", "pid " + ProcessHandle.current().pid());
    }

    public Object implementation(Object poParameter) {
        HashMap<String, String> columns = new HashMap<String, String>();
        columns.put("sdk_description", "pid " + ProcessHandle.current().pid());
        return columns;
    }
}
