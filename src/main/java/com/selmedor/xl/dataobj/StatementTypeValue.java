package com.selmedor.xl.dataobj;

import java.io.Serializable;

/**
 * One parameter of a prepared or callable statement: its java.sql.Types code, value and, for
 * streams, size.
 */
public class StatementTypeValue implements Serializable {

    private int inType;

    private Object ioValue;

    /**
     * Length in bytes of a stream value; it stays 0 for values made with the two-argument
     * constructor.
     */
    private int inSize;

    /**
     * The value must itself be serializable for this object to be serialized.
     */
    public StatementTypeValue(int pnType, Object poValue) {
        inType = pnType;
        ioValue = poValue;
    }

    public StatementTypeValue(int pnType, Object poValue, int pnSize) {
        inType = pnType;
        ioValue = poValue;
        inSize = pnSize;
    }

    public int getType() {
        return inType;
    }

    public Object getValue() {
        return ioValue;
    }

    public int getSize() {
        return inSize;
    }
}
