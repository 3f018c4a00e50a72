/*
 * Declares connector-definition operations on top of tcUtilityOperationsIntf. A definition is
 * exchanged as a GenericAdapter: lookup returns one and saveConnectorDefinition takes one and
 * returns a long. The remaining methods pass HashMap, Map, List or String values and return
 * results as HashMap, ArrayList, tcResultSet, String or boolean. Each method declares only
 * tcAPIException.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import com.selmedor.xl.gc.vo.designtime.GenericAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The operations that GCOperationsIntfDelegate serves, with the delegate's signatures and throws
 * clauses.
 */
public abstract interface GCOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Returns a GenericAdapter for the String connector name.
   */
  public abstract GenericAdapter lookup(String connectorName)
    throws tcAPIException, tcAPIException;

  /**
   * Returns the names in an ArrayList.
   */
  public abstract ArrayList getColumnNames(String tableName)
    throws tcAPIException, tcAPIException;

  /**
   * Takes and returns a HashMap.
   */
  public abstract HashMap formValidationResults(HashMap hmParam)
    throws tcAPIException, tcAPIException;

  /**
   * Takes a HashMap and returns nothing.
   */
  public abstract void setParentVersion(HashMap hmParam)
    throws tcAPIException, tcAPIException;

  /**
   * Takes the same GenericAdapter type that lookup returns, and gives back a long.
   */
  public abstract long saveConnectorDefinition(GenericAdapter connectorDef)
    throws tcAPIException, tcAPIException;

  /**
   * Returns a boolean for the name rather than a GenericAdapter.
   */
  public abstract boolean connectorLookup(String connectorName)
    throws tcAPIException, tcAPIException;

  /**
   * Takes search criteria as a raw Map.
   */
  public abstract tcResultSet findConnectorDefinitions(Map connectorSearchCriteria)
    throws tcAPIException, tcAPIException;

  public abstract String checkResourceObject(String name)
    throws tcAPIException, tcAPIException;

  public abstract String getDefaultDateFormat()
    throws tcAPIException, tcAPIException;

  /**
   * Takes no argument and returns a HashMap.
   */
  public abstract HashMap getUserFieldUpdtedTasks()
    throws tcAPIException, tcAPIException;

  /**
   * Takes two Strings and returns a boolean.
   */
  public abstract boolean isValidFieldProperty(String fieldName, String value)
    throws tcAPIException, tcAPIException;

  public abstract List getFieldValues(String fieldName)
    throws tcAPIException, tcAPIException;

  /**
   * Returns a boolean and takes no arguments.
   */
  public abstract boolean isGTCAutoImport()
    throws tcAPIException, tcAPIException;
}
