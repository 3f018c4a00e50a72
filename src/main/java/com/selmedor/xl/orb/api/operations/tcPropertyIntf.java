/*
 * Declares a single remote read of a property value by its keyword, which can fail as not found or
 * as duplicated.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcPropertyNotFoundException;

public abstract interface tcPropertyIntf
  extends tcUtilityIntf
{
  public abstract String getPropertyValue(String propertyKeyword)
    throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException;
  
  public abstract Object _deref();
}
