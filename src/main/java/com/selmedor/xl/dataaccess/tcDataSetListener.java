/*
 * Receives a tcDataSetEvent with state and event codes when a data set changes.
 */
package com.selmedor.xl.dataaccess;

import java.util.EventListener;

public interface tcDataSetListener extends EventListener {
    public void dataSetEvent(tcDataSetEvent poEvent);
}
