package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcPropertyNotFoundException;

/**
 * The operations that tcPropertyOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcPropertyOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Declares tcDuplicatePropertyException as well as tcPropertyNotFoundException, so a lookup by
   * name can fail either way.
   */
  public abstract String getPropertyValue(String name)
    throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcAPIException;
}
