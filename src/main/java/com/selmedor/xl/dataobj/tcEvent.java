package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

/**
 * An event handler run on a data object. run returns the handler's status: success, success
 * with changed data, reject, fatal reject or error.
 */
public interface tcEvent {
    /**
     * Five consecutive values, from success down to error; run returns one of these.
     */
    public static final int STATUS_SUCCESS = 12245937;
    public static final int STATUS_MODIFIED = 12245936;
    public static final int STATUS_REJECT = 12245935;
    public static final int STATUS_FATAL_REJECT = 12245934;
    public static final int STATUS_ERROR = 12245933;

    public String getEventName();

    public void setEventName(String psEventName);

    public int run(tcDataProvider poDataBase, tcDataObj poDataObj);
}
