/*
 * Declares reconciliation calls on top of tcUtilityOperationsIntf. Events are created from an
 * object name and an input Map, each create returning a long that later calls take as eventKey.
 * The event can then receive single or bulk multi-valued attribute data, optionally under a
 * parentKey, before it is finished, processed, closed or linked to a user. A separate set of calls
 * supports deletion detection through missing-account lookups. Most data-taking calls have
 * overloads with and without a dateFormat String, and getDefaultDateFormat returns a String with
 * no arguments.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcDataNotProvidedException;
import Thor.API.Exceptions.tcEventDataReceivedException;
import Thor.API.Exceptions.tcEventNotFoundException;
import Thor.API.Exceptions.tcIDNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcMultipleMatchesFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The operations that tcReconciliationOperationsIntfDelegate serves, with the delegate's
 * signatures and throws clauses.
 */
public abstract interface tcReconciliationOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * The four createReconciliationEvent overloads cover each combination of an optional dateFormat
   * String and an optional actionDate. The finishEvent flag is present in all four.
   */
  public abstract long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, String dateFormat)
    throws tcObjectNotFoundException, tcAPIException;

  /**
   * actionDate is a java.sql.Date, matching this file's import, not a java.util.Date.
   */
  public abstract long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, Date actionDate)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, String dateFormat, Date actionDate)
    throws tcObjectNotFoundException, tcAPIException;

  /**
   * Delete events take the object name and input Map. The long form declares only object not-found
   * and tcAPIException.
   */
  public abstract long createDeleteReconciliationEvent(String objectName, Map inputData)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract long createDeleteReconciliationEvent(String objectName, Map inputData, String dateFormat)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Accounts found are passed as a raw Set. tcDataNotProvidedException and tcIDNotFoundException
   * are declared for this lookup.
   */
  public abstract tcResultSet getMissingAccounts(String objectName, Set accountsFound)
    throws tcIDNotFoundException, tcDataNotProvidedException, tcAPIException;

  public abstract tcResultSet getMissingAccounts(String objectName, Set accountsFound, Map attributeMap)
    throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException;

  /**
   * This takes the tcResultSet type that getMissingAccounts returns and yields a long array.
   */
  public abstract long[] deleteDetectedAccounts(tcResultSet accounts)
    throws tcAPIException;

  /**
   * An array of Maps goes in and a Set comes back. tcMultipleMatchesFoundException is declared
   * alongside tcIDNotFoundException.
   */
  public abstract Set provideDeletionDetectionData(String objectName, Map[] accountData)
    throws tcIDNotFoundException, tcMultipleMatchesFoundException, tcAPIException;

  public abstract Set provideDeletionDetectionData(String objectName, Map[] accountData, Map attributeMap)
    throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException;

  /**
   * Returns a boolean rather than throwing for the outcome. Only object not-found and
   * tcAPIException are declared.
   */
  public abstract boolean ignoreEvent(String objectName, Map inputData)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract boolean ignoreEvent(String objectName, Map inputData, String dateFormat)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract String getDefaultDateFormat()
    throws tcAPIException;

  /**
   * This adds a child table name and an array of child data Maps to the ignoreEvent inputs.
   */
  public abstract boolean ignoreEventAttributeData(String objectName, Map inputData, String childTableName, Map[] childData, String dateFormat)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract boolean ignoreEventAttributeData(String objectName, Map inputData, String childTableName, Map[] childData)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * The bulk forms take a List and return void. The forms with a parentKey add
   * tcAttributeNotFoundException and tcInvalidAttributeException.
   */
  public abstract void addDirectBulkMultiAttributeData(long eventKey, String attributeName, List dataList, String dateFormat)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract void addDirectBulkMultiAttributeData(long eventKey, long parentKey, String attributeName, List dataList)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract void addDirectBulkMultiAttributeData(long eventKey, String attributeName, List dataList)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract void addDirectBulkMultiAttributeData(long eventKey, long parentKey, String attributeName, List dataList, String dateFormat)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  /**
   * Declares only tcAPIException, so there is no checked event not-found here, unlike the
   * data-adding calls.
   */
  public abstract void providingAllMultiAttributeData(long eventKey, String attributeName, boolean allProvided)
    throws tcAPIException;

  public abstract void providingAllMultiAttributeData(long eventKey, long parentKey, String attributeName, boolean allProvided)
    throws tcAPIException;

  /**
   * tcEventDataReceivedException is declared here as well as on the data-adding calls.
   */
  public abstract void finishReconciliationEvent(long eventKey)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  /**
   * Process and close take just the eventKey and declare only tcAPIException.
   */
  public abstract void processReconciliationEvent(long eventKey)
    throws tcAPIException;

  /**
   * The single-row forms take a Map and return a long. Forms with a parentKey declare two
   * attribute exceptions that the forms without one do not.
   */
  public abstract long addMultiAttributeData(long eventKey, String attributeName, Map data, String dateFormat)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract long addMultiAttributeData(long eventKey, String attributeName, Map data)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract long addMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data, String dateFormat)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract long addMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  /**
   * The direct single-row forms mirror addMultiAttributeData in arguments, return type and
   * exceptions.
   */
  public abstract long addDirectMultiAttributeData(long eventKey, String attributeName, Map data, String dateFormat)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract long addDirectMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data, String dateFormat)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract long addDirectMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract long addDirectMultiAttributeData(long eventKey, String attributeName, Map data)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract void closeReconciliationEvent(long eventKey)
    throws tcAPIException;

  /**
   * Only tcEventNotFoundException is declared, while linkEventToUser also declares
   * tcUserNotFoundException.
   */
  public abstract void linkEventToResourceInstanceForUser(long eventKey, long resourceInstanceKey)
    throws tcEventNotFoundException, tcAPIException;

  public abstract void linkEventToUser(long eventKey, long userKey)
    throws tcEventNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * This starts from an object name and input Map rather than an eventKey. It still declares event
   * not-found and event-data exceptions.
   */
  public abstract void deleteBulkMultiAttributeData(String objectName, Map inputData, String attributeName, List dataList)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException;

  public abstract void deleteBulkMultiAttributeData(String objectName, Map inputData, String attributeName, List dataList, String dateFormat)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException;
}
