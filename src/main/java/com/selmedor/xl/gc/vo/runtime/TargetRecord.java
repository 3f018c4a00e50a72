package com.selmedor.xl.gc.vo.runtime;

import java.io.Serializable;

/**
 * One record as a reconciliation transport read it from the target, before a format provider
 * parses it.
 */
public interface TargetRecord extends Serializable {
    /**
     * Its type depends on the transport, and the format provider must expect that type.
     */
    public Object getRecordData();
}
