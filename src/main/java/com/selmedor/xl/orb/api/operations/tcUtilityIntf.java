package com.selmedor.xl.orb.api.operations;

/**
 * The remote form of an API utility; each utility interface extends it.
 */
public interface tcUtilityIntf extends _tcUtilityIntfOperations {
    public Object _deref();
}
