package com.selmedor.xl.orb.dataaccess;

/**
 * Remote data access interface: the operations interface of the same service.
 */
public interface tcDataBaseIntf extends _tcDataBaseIntfOperations {
}
