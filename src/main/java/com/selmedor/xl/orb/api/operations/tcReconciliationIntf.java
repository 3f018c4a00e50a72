/*
 * Declares the remote reconciliation operations: creating events from tcMapping[] data, adding
 * multi-valued child rows to an event and finishing it, detecting accounts to delete, and checking
 * whether data would be ignored. createReconciliationEvent returns the long event key that
 * addMultiAttributeData and finishReconciliationEvent take. Deletion detection is a chain:
 * startDeletionDetection returns a key, provideDeletionDetectionDataData and
 * getMissingAccountsData take it, and deleteDetectedAccountsData takes the tcDataSetData type that
 * getMissingAccountsData returns.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcDataNotProvidedException;
import Thor.API.Exceptions.tcEventDataReceivedException;
import Thor.API.Exceptions.tcEventNotFoundException;
import Thor.API.Exceptions.tcIDNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcMultipleMatchesFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcReconciliationIntf
  extends tcUtilityIntf
{
  /**
   * finishEvent is passed with the data, so an event can be created unfinished and have child rows
   * added before finishReconciliationEvent.
   */
  public abstract long createReconciliationEvent(String objectName, tcMapping[] data, boolean finishEvent)
    throws tcAPIException, tcObjectNotFoundException;
  
  /**
   * parentRowKey and the returned long let child rows be attached under a row;
   * tcEventDataReceivedException is declared here and on finishReconciliationEvent.
   */
  public abstract long addMultiAttributeData(long eventKey, long parentRowKey, String fieldName, tcMapping[] data)
    throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException;
  
  public abstract void finishReconciliationEvent(long eventKey)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException;
  
  /**
   * setDateFormat and getDateFormat pass the format as a String.
   */
  public abstract void setDateFormat(String dateFormat)
    throws tcAPIException;
  
  public abstract String getDateFormat()
    throws tcAPIException;
  
  public abstract long startDeletionDetection(String objectName)
    throws tcAPIException, tcObjectNotFoundException;
  
  /**
   * Takes a two-level tcMapping[][], one inner array of mappings per account.
   */
  public abstract void provideDeletionDetectionDataData(long deletionDetectionKey, tcMapping[][] accounts)
    throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException;
  
  /**
   * Declares tcDataNotProvidedException, so it can be refused when no data has been provided for
   * the key.
   */
  public abstract tcDataSetData getMissingAccountsData(long deletionDetectionKey)
    throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException;
  
  public abstract long[] deleteDetectedAccountsData(tcDataSetData accounts)
    throws tcAPIException;
  
  public abstract long createDeleteReconciliationEventData(String objectName, tcMapping[] data)
    throws tcAPIException, tcObjectNotFoundException;
  
  public abstract void providingAllMultiAttributeData(long eventKey, long parentRowKey, String fieldName, boolean allProvided)
    throws tcAPIException;
  
  public abstract boolean ignoreEventData(String objectName, tcMapping[] data)
    throws tcAPIException, tcObjectNotFoundException;
  
  /**
   * Adds a field name and a tcMapping[][] of child rows to the single-row check ignoreEventData
   * makes.
   */
  public abstract boolean ignoreEventAttributeDataData(String objectName, tcMapping[] data, String fieldName, tcMapping[][] childData)
    throws tcAPIException, tcObjectNotFoundException;
  
  public abstract Object _deref();
}
