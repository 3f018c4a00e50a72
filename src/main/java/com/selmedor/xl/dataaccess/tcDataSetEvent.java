package com.selmedor.xl.dataaccess;

import java.util.EventObject;

/**
 * Sent to a data set's listeners when its state or data changes.
 */
public class tcDataSetEvent extends EventObject {

    private final int inStateCode;

    private final int inEventCode;

    /**
     * Both codes are fixed at construction; the event holds only its source and these two numbers.
     */
    public tcDataSetEvent(Object poSource, int pnStateCode, int pnEventCode) {
        super(poSource);
        inStateCode = pnStateCode;
        inEventCode = pnEventCode;
    }

    public int getStateCode() {
        return inStateCode;
    }

    public int getEventCode() {
        return inEventCode;
    }
}
