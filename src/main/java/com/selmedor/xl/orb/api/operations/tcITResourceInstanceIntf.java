/*
 * Declares IT resource instance reads, each returning tcDataSetData: a tcMapping search, parameter
 * rows for one instance key, and instance listings filtered by a definition key or a remote
 * manager key.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcRemoteManagerNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public interface tcITResourceInstanceIntf
  extends tcUtilityIntf
{
  public abstract tcDataSetData findITResourceInstances(tcMapping[] mappings)
    throws tcAPIException;

  public abstract tcDataSetData getITResourceInstanceParametersData(long instanceKey)
    throws tcITResourceNotFoundException, tcAPIException;

  /**
   * Each key-based read declares its own not-found exception, matched to the kind of key it takes.
   */
  public abstract tcDataSetData findITResourceInstancesByDefinitionData(long definitionKey)
    throws tcITResourceDefinitionNotFoundException, tcAPIException;

  public abstract tcDataSetData findITResourceInstancesByRemoteManagerData(long remoteManagerKey)
    throws tcRemoteManagerNotFoundException, tcAPIException;

  public abstract Object _deref();
}
