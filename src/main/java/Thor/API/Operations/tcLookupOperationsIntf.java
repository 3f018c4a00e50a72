/*
 * Declares the lookup-table contract: lookup codes named by String, each holding values with an
 * encoded form, and columns that can be bound to a lookup code. Readers return tcResultSet rows or
 * a single decoded String; writers add, update and remove codes and values one at a time or in
 * bulk. The getLookupValues and getLookupValuesForColumn overloads layer optional arguments onto
 * the same base call: paging ints, a restriction Map, a Locale, a process definition key or
 * ProvisioningData.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateLookupCodeException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidColumnException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNoLookupException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.ProvisioningData;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The operations that tcLookupOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcLookupOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract tcResultSet getLookupValues(String lookupName)
    throws tcAPIException, tcInvalidLookupException, tcAPIException;

  /**
   * pageSize and pageNumber are plain ints, and the interface fixes neither a base for pageNumber
   * nor a range for either.
   */
  public abstract tcResultSet getLookupValues(String lookUpName, int pageSize, int pageNumber)
    throws tcAPIException, tcInvalidLookupException, tcAPIException;

  public abstract tcResultSet getLookupValues(String lookupName, Map requiredFileds)
    throws tcAPIException, tcInvalidLookupException, tcAPIException;

  public abstract tcResultSet getLookupValues(String lookupName, Map requiredFileds, Locale locale)
    throws tcAPIException, tcInvalidLookupException, tcAPIException;

  /**
   * The only getLookupValues overload that combines paging, a restriction Map and a Locale. It
   * declares just tcAPIException and tcInvalidLookupException.
   */
  public abstract tcResultSet getLookupValues(String lookUpName, Map restriction, int pageSize, int pageNumber, Locale locale)
    throws tcAPIException, tcInvalidLookupException;

  /**
   * Returns a single String and declares no tcInvalidLookupException, unlike
   * getLookupValuesForEncoded below, which takes the same two arguments.
   */
  public abstract String getDecodedValueForEncodedValue(String lookUpName, String encodedValue)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getLookupValuesForEncoded(String lookUpName, String encodedValue)
    throws tcAPIException, tcInvalidLookupException, tcAPIException;

  /**
   * The column-based reads declare tcInvalidColumnException and tcNoLookupException besides
   * tcAPIException. The overloads below add a Map, a long processDefinitionUdId and
   * ProvisioningData in various combinations.
   */
  public abstract tcResultSet getLookupValuesForColumn(String columnName)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException;

  public abstract tcResultSet getLookupValuesForColumn(String columnName, Map requestedAttributes)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException;

  public abstract tcResultSet getLookupValuesForColumn(String columnName, Map requiredAttributes, long processDefinitionUdId, ProvisioningData provisioningData)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException;

  public abstract tcResultSet getLookupValuesForColumn(String columnName, Map requiredAttributes, long processDefinitionUdId)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException;

  public abstract tcResultSet getLookupValuesForColumn(String columnName, Map restriction, ProvisioningData provisioningData)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException;

  /**
   * Declares tcDuplicateLookupCodeException, the only method here that does.
   */
  public abstract void addLookupCode(String lookupCode)
    throws tcAPIException, tcDuplicateLookupCodeException, tcAPIException;

  /**
   * Takes language before country, and both are Strings.
   */
  public abstract void addLookupValue(String lookupCode, String lookupValue, String encoded, String language, String country)
    throws tcAPIException, tcInvalidLookupException, tcInvalidValueException, tcAPIException;

  public abstract String getLookupCodeForColumn(String columnName)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException;

  public abstract tcResultSet getContextAgnosticLookupValuesForColumn(String columnName)
    throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException;

  public abstract void removeLookupValue(String lookupCode, String lookupValue)
    throws tcAPIException, tcInvalidLookupException, tcInvalidValueException, tcAPIException;

  /**
   * Identifies the value by lookupCode and wsdlvalue and passes the replacement fields one by one.
   * The overload below carries them in a Map and adds tcInvalidAttributeException.
   */
  public abstract void updateLookupValue(String lookupCode, String wsdlvalue, String encodedValue, String newValue, String language, String country)
    throws tcAPIException, tcInvalidLookupException, tcInvalidValueException, tcAPIException;

  public abstract void updateLookupValue(String lookkupCode, String wsdlValue, Map requiredValues)
    throws tcAPIException, tcInvalidLookupException, tcInvalidAttributeException, tcInvalidValueException, tcAPIException;

  public abstract void removeLookupCode(String lookupCode)
    throws tcInvalidLookupException, tcAPIException, tcAPIException;

  public abstract void updateLookupCode(String lookupCode, Map requiredValues)
    throws tcInvalidLookupException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  /**
   * The column counterpart of getDecodedValueForEncodedValue: it returns one String and declares
   * only tcAPIException.
   */
  public abstract String getDecodedValueForColumnEncodedValue(String columnName, String encodedValue)
    throws tcAPIException, tcAPIException;

  /**
   * findAvailableLookups and findLookupsDetails both take a Map of requiredValues and declare
   * tcInvalidAttributeException.
   */
  public abstract tcResultSet findAvailableLookups(Map requiredValues)
    throws tcInvalidAttributeException, tcAPIException, tcAPIException;

  public abstract tcResultSet findLookupsDetails(Map requiredValues)
    throws tcInvalidAttributeException, tcAPIException;

  /**
   * Takes a raw Set, so the element type of lookupValuesSet is not fixed by the signature.
   */
  public abstract void removeBulkLookupValues(String lookupCode, Set lookupValuesSet)
    throws tcAPIException, tcInvalidLookupException;

  /**
   * Takes country before language, the reverse of addLookupValue's order. Both are Strings, so
   * swapped arguments still compile. The values arrive in a raw Map.
   */
  public abstract void addBulkLookupValues(String lookupCode, Map lkvalues, String country, String language)
    throws tcAPIException, tcInvalidLookupException;
}
