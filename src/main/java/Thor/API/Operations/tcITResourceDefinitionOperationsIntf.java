/*
 * Declares reads and one update for IT resource definitions: search by a Map of criteria, read a
 * definition's parameters by its long key, and rename a definition from an attributes Map.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * The operations that tcITResourceDefinitionOperationsIntfDelegate serves, with the delegate's
 * signatures and throws clauses.
 */
public abstract interface tcITResourceDefinitionOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract tcResultSet getITResourceDefinition(Map searchCriteria)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getITResourceDefinitionParameters(long definitionKey)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcAPIException;

  /**
   * The only method here declaring tcInvalidAttributeException, raised against the supplied
   * attributes Map.
   */
  public abstract void updateITResourceDefinitionName(long definitionKey, Map attributes)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcInvalidAttributeException, tcAPIException;
}
