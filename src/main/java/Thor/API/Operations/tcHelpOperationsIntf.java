package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;

import java.util.Map;

/**
 * The operations that tcHelpOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcHelpOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * The raw Map return type means the compiler checks no key or value types; callers cast the
   * entries themselves.
   */
  public abstract Map getHelpAbout()
    throws tcAPIException;

  public abstract String getSortValue()
    throws tcAPIException;
}
