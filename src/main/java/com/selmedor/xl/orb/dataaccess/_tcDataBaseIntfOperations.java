package com.selmedor.xl.orb.dataaccess;

/**
 * Operations of the data access service as the remote interface exposes them.
 */
public interface _tcDataBaseIntfOperations {
    public String getInstanceId();

    public String getRepositoryId();
}
