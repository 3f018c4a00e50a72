/*
 * Declares data-collection session operations as abstract methods, building on
 * tcUtilityOperationsIntf. A session is named by a String in every method that takes an argument.
 * Each method declares only tcAPIException.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;

import java.util.Map;

/**
 * The operations that DataCollectionOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface DataCollectionOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Takes the collection types as a raw Map.
   */
  public abstract void startDataCollection(String sessionName, Map collectionTypes)
    throws tcAPIException, tcAPIException;

  /**
   * Returns the status as a String.
   */
  public abstract String getDataCollectionStatus(String sessionName)
    throws tcAPIException, tcAPIException;

  /**
   * Takes no argument and returns a String.
   */
  public abstract String getCurrentDataCollectionSession()
    throws tcAPIException, tcAPIException;

  public abstract void finalizeDataCollectionSession(String sessionName)
    throws tcAPIException, tcAPIException;

  public abstract void performDataCollectionForSession(String sessionName)
    throws tcAPIException, tcAPIException;
}
