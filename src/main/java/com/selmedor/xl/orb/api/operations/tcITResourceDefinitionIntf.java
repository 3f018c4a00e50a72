/*
 * Declares two IT resource definition reads: a tcMapping search returning rows, and the parameter
 * rows for one definition key. Only the parameter read declares
 * tcITResourceDefinitionNotFoundException.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public interface tcITResourceDefinitionIntf
  extends tcUtilityIntf
{
  public abstract tcDataSetData getITResourceDefinition(tcMapping[] mappings)
    throws tcAPIException;

  public abstract tcDataSetData getITResourceDefinitionParametersData(long definitionKey)
    throws tcITResourceDefinitionNotFoundException, tcAPIException;

  public abstract Object _deref();
}
