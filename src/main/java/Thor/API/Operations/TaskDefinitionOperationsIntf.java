package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * The operations that TaskDefinitionOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface TaskDefinitionOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * mAttrs is a raw Map; the compiler checks neither its keys nor its values.
   */
  public abstract tcResultSet getTaskDetail(long lprov, Map mAttrs)
    throws tcAPIException, tcAPIException;
}
