package com.selmedor.xl.dataobj;

import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Receives the errors and rejections raised on a data object.
 */
public interface tcErrorReceiver {
    /**
     * Errors and rejections arrive through separate calls.
     */
    public void addError(tcError poError);

    public void addReject(tcError poReject);
}
