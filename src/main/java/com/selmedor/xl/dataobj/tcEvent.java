package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

/**
 * An event handler run on a data object. run returns the handler's status.
 */
public interface tcEvent {
    public String getEventName();

    public void setEventName(String psEventName);

    public int run(tcDataProvider poDataBase, tcDataObj poDataObj);
}
