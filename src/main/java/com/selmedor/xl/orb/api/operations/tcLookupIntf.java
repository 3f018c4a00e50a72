/*
 * Declares the remote operations on lookup tables: reading a lookup's values either through a
 * column name or directly by lookup code, with or without a tcMapping[] filter, and adding,
 * updating or removing single entries and whole lookup codes. Read methods hand back
 * tcDataSetData, while write methods return nothing and report problems only through their
 * declared checked exceptions. Only the column-based readers declare tcNoLookupException, so a
 * caller that starts from a column must handle a column with no lookup bound to it.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateLookupCodeException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidColumnException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNoLookupException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcLookupIntf
  extends tcUtilityIntf
{
  /**
   * Returns the code as a String, the same type the lookupCode parameter of the other methods
   * takes.
   */
  public abstract String getLookupCodeForColumn(String columnName)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException;
  
  public abstract tcDataSetData getLookupValuesForColumnData(String columnName)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException;
  
  /**
   * Same as getLookupValuesForColumnData, plus a tcMapping[] filter to narrow the rows returned.
   */
  public abstract tcDataSetData getLookupValuesForColumnFilteredData(String columnName, tcMapping[] filter)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException;
  
  public abstract tcDataSetData getLookupValuesData(String lookupCode)
    throws tcAPIException, tcInvalidLookupException;
  
  public abstract tcDataSetData getLookupValuesFilteredData(String lookupCode, tcMapping[] filter)
    throws tcAPIException, tcInvalidLookupException;
  
  public abstract void addLookupValue(String lookupCode, String codeKey, String decode, String language, String country)
    throws tcAPIException, tcInvalidLookupException, tcInvalidValueException;
  
  public abstract void removeLookupValue(String lookupCode, String codeKey)
    throws tcAPIException, tcInvalidLookupException, tcInvalidValueException;
  
  /**
   * Takes both the old and the new code key, so the key itself can change in the same call that
   * sets decode, language and country.
   */
  public abstract void updateLookupValue(String lookupCode, String oldCodeKey, String newCodeKey, String decode, String language, String country)
    throws tcAPIException, tcInvalidLookupException, tcInvalidValueException;
  
  /**
   * Unlike updateLookupValue, takes the changed fields as a tcMapping[] and also declares
   * tcInvalidAttributeException.
   */
  public abstract void updateLookupValueData(String lookupCode, String codeKey, tcMapping[] attributes)
    throws tcAPIException, tcInvalidLookupException, tcInvalidAttributeException, tcInvalidValueException;
  
  public abstract void addLookupCode(String lookupCode)
    throws tcDuplicateLookupCodeException, tcAPIException;
  
  public abstract void removeLookupCode(String lookupCode)
    throws tcInvalidLookupException, tcAPIException;
  
  public abstract void updateLookupCodeData(String lookupCode, tcMapping[] attributes)
    throws tcInvalidLookupException, tcInvalidAttributeException, tcAPIException;
  
  public abstract Object _deref();
}
