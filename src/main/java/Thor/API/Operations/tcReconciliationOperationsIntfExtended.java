/*
 * Declares reconciliation operations in which every method takes a trailing String context after
 * its working arguments. By signature they fall into groups. Event-creation calls take an object
 * name and return a long. Calls that take a long eventKey add attribute data to an event, link it,
 * or finish, process or close it. Other calls pass account sets between the deletion-detection
 * methods, and the rest handle naming and locale. Many groups come in overload pairs that differ
 * only by a dateFormat string, and all collections are raw Map, Set and List types, so element
 * types go unchecked at compile time.
 */
package Thor.API.Operations;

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

public abstract interface tcReconciliationOperationsIntfExtended
{
  /**
   * inputData is a raw Map of values for objectName, and the result is a long. The four overloads
   * add a dateFormat string, an actionDate, or both, always placed between finishEvent and
   * context.
   */
  public abstract long createReconciliationEventx(String objectName, Map inputData, boolean finishEvent, String context)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract long createReconciliationEventx(String objectName, Map inputData, boolean finishEvent, String dateFormat, String context)
    throws tcObjectNotFoundException, tcAPIException;

  /**
   * actionDate is java.sql.Date, not java.util.Date, so a caller holding a java.util.Date must
   * convert it first, for example with new java.sql.Date(d.getTime()).
   */
  public abstract long createReconciliationEventx(String objectName, Map inputData, boolean finishEvent, Date actionDate, String context)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract long createReconciliationEventx(String objectName, Map inputData, boolean finishEvent, String dateFormat, Date actionDate, String context)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract long createDeleteReconciliationEventx(String objectName, Map inputData, String context)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract long createDeleteReconciliationEventx(String objectName, Map inputData, String dateFormat, String context)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * accountsFound is a raw Set, and the result is a tcResultSet, the same type
   * deleteDetectedAccountsx accepts, so the output can be handed straight on. The overload with
   * attributeMap differs only by that extra raw Map.
   */
  public abstract tcResultSet getMissingAccountsx(String objectName, Set accountsFound, String context)
    throws tcIDNotFoundException, tcDataNotProvidedException, tcAPIException;

  public abstract tcResultSet getMissingAccountsx(String objectName, Set accountsFound, Map attributeMap, String context)
    throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException;

  /**
   * Returns a long array for the accounts in the given tcResultSet. Only tcAPIException is
   * declared here, unlike the not-found exceptions on the neighbouring lookup methods.
   */
  public abstract long[] deleteDetectedAccountsx(tcResultSet accounts, String context)
    throws tcAPIException;

  /**
   * Takes an array of raw account Maps and returns a Set, the type getMissingAccountsx takes as
   * accountsFound. Among the deletion-detection calls, only this pair declares
   * tcMultipleMatchesFoundException.
   */
  public abstract Set provideDeletionDetectionDatax(String objectName, Map[] accountData, String context)
    throws tcIDNotFoundException, tcMultipleMatchesFoundException, tcAPIException;

  public abstract Set provideDeletionDetectionDatax(String objectName, Map[] accountData, Map attributeMap, String context)
    throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException;

  public abstract boolean ignoreEventx(String objectName, Map inputData, String context)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract boolean ignoreEventx(String objectName, Map inputData, String dateFormat, String context)
    throws tcObjectNotFoundException, tcAPIException;

  /**
   * Returns a String of the same type the dateFormat parameters take, so a caller can fetch it and
   * pass it explicitly.
   */
  public abstract String getDefaultDateFormatx(String context)
    throws tcAPIException;

  public abstract boolean ignoreEventAttributeDatax(String objectName, Map inputData, String childTableName, Map[] childData, String context)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract boolean ignoreEventAttributeDatax(String objectName, Map inputData, String childTableName, Map[] childData, String dateFormat, String context)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Bulk forms take a raw List and return nothing. The overloads with a long parentKey also
   * declare tcAttributeNotFoundException and tcInvalidAttributeException, as the parentKey
   * variants of addMultiAttributeDatax and addDirectMultiAttributeDatax do.
   */
  public abstract void addDirectBulkMultiAttributeDatax(long eventKey, String attributeName, List dataList, String context)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract void addDirectBulkMultiAttributeDatax(long eventKey, long parentKey, String attributeName, List dataList, String context)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract void addDirectBulkMultiAttributeDatax(long eventKey, String attributeName, List dataList, String dateFormat, String context)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract void addDirectBulkMultiAttributeDatax(long eventKey, long parentKey, String attributeName, List dataList, String dateFormat, String context)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  /**
   * Takes a boolean allProvided for one attribute of an event, optionally under a parentKey.
   * Unlike the add methods, both overloads declare only tcAPIException.
   */
  public abstract void providingAllMultiAttributeDatax(long eventKey, String attributeName, boolean allProvided, String context)
    throws tcAPIException;

  public abstract void providingAllMultiAttributeDatax(long eventKey, long parentKey, String attributeName, boolean allProvided, String context)
    throws tcAPIException;

  /**
   * Finish, process and close each take only the event key and context, and only the finish call
   * declares the event-not-found and data-received exceptions.
   */
  public abstract void finishReconciliationEventx(long eventKey, String context)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract void processReconciliationEventx(long eventKey, String context)
    throws tcAPIException;

  public abstract long addMultiAttributeDatax(long eventKey, String attributeName, Map data, String dateFormat, String context)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract long addMultiAttributeDatax(long eventKey, String attributeName, Map data, String context)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract long addMultiAttributeDatax(long eventKey, long parentKey, String attributeName, Map data, String dateFormat, String context)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract long addMultiAttributeDatax(long eventKey, long parentKey, String attributeName, Map data, String context)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract long addDirectMultiAttributeDatax(long eventKey, String attributeName, Map data, String dateFormat, String context)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract long addDirectMultiAttributeDatax(long eventKey, long parentKey, String attributeName, Map data, String dateFormat, String context)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract long addDirectMultiAttributeDatax(long eventKey, long parentKey, String attributeName, Map data, String context)
    throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException;

  public abstract long addDirectMultiAttributeDatax(long eventKey, String attributeName, Map data, String context)
    throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException;

  public abstract void closeReconciliationEventx(long eventKey, String context)
    throws tcAPIException;

  public abstract void linkEventToResourceInstanceForUserx(long eventKey, long resourceInstanceKey, String context)
    throws tcEventNotFoundException, tcAPIException;

  public abstract void linkEventToUserx(long eventKey, long userKey, String context)
    throws tcEventNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * Unlike the other bulk calls, this one names its target by objectName and inputData rather than
   * an event key, yet it declares tcEventNotFoundException and tcEventDataReceivedException.
   */
  public abstract void deleteBulkMultiAttributeDatax(String objectName, Map inputData, String attributeName, List dataList, String context)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException;

  public abstract void deleteBulkMultiAttributeDatax(String objectName, Map inputData, String attributeName, List dataList, String dateFormat, String context)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException;

  /**
   * getNamex, closex and the three locale setters take only context beside their value, and all of
   * them except getNamex declare no checked exception.
   */
  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
