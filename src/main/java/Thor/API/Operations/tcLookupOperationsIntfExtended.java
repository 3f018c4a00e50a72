/*
 * Declares calls that read, add, update and remove lookup codes and their encoded and decoded
 * values, each ending with a String context. Most reads return tcResultSet. Overloads of
 * getLookupValuesx and getLookupValuesForColumnx add a raw filter Map, paging ints, a Locale, an
 * object key or ProvisioningData. The column-based methods name the lookup through
 * tcColumn_DataTypeAndName. All of them except getDecodedValueForColumnEncodedValuex also declare
 * tcInvalidColumnException and tcNoLookupException.
 */
package Thor.API.Operations;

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
 * Define methods that enable the introspection and modification of metadata
 * lookup tables that Identity Manager maintains.
 */

public interface tcLookupOperationsIntfExtended {
    tcResultSet getLookupValuesx(String lookupCode, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcAPIException;

    /**
     * pageSize and pageNum are adjacent ints, so a call with them swapped compiles; the signature
     * does not fix whether pages count from zero or one.
     */
    tcResultSet getLookupValuesx(String lookupCode, int pageSize, int pageNum, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcAPIException;

    tcResultSet getLookupValuesx(String lookupCode, Map lookupFilter, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcAPIException;

    tcResultSet getLookupValuesx(String lookupCode, Map lookupFilter, Locale locale, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcAPIException;

    /**
     * Combines the filter, paging and Locale in one call, making it the widest overload of
     * getLookupValuesx.
     */
    tcResultSet getLookupValuesx(String lookupCode, Map lookupFilter, int pageSize, int pageNum, Locale locale, String context)
    throws tcAPIException, tcInvalidLookupException;

    /**
     * Returns one decoded String rather than a tcResultSet, and unlike getLookupValuesForEncodedx
     * it declares no tcInvalidLookupException.
     */
    String getDecodedValueForEncodedValuex(String lookupCode, String encodedValue, String context)
    throws tcAPIException, tcAPIException;

    tcResultSet getLookupValuesForEncodedx(String lookupCode, String encodedValue, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcAPIException;

    tcResultSet getLookupValuesForColumnx(String tcColumn_DataTypeAndName, String context)
    throws tcAPIException, tcInvalidColumnException,
    tcNoLookupException, tcAPIException;

    tcResultSet getLookupValuesForColumnx(String tcColumn_DataTypeAndName, Map lookupFilter, String context)
    throws tcAPIException, tcInvalidColumnException,
    tcNoLookupException, tcAPIException;

    /**
     * objectKey and provisioning are passed together here; the next two overloads take one or the
     * other.
     */
    tcResultSet getLookupValuesForColumnx(String tcColumn_DataTypeAndName, Map lookupFilter, long objectKey, ProvisioningData provisioning, String context)
    throws tcAPIException, tcInvalidColumnException,
    tcNoLookupException, tcAPIException;

    tcResultSet getLookupValuesForColumnx(String tcColumn_DataTypeAndName, Map lookupFilter, long objectKey, String context)
    throws tcAPIException, tcInvalidColumnException,
    tcNoLookupException, tcAPIException;

    tcResultSet getLookupValuesForColumnx(String tcColumn_DataTypeAndName, Map lookupFilter, ProvisioningData provisioning, String context)
    throws tcAPIException, tcInvalidColumnException,
    tcNoLookupException, tcAPIException;

    /**
     * The only method here that declares tcDuplicateLookupCodeException.
     */
    void addLookupCodex(String code_Name, String context)
    throws tcAPIException, tcDuplicateLookupCodeException,
    tcAPIException;

    /**
     * locale is a String here, not the Locale that the read overloads take.
     */
    void addLookupValuex(String lookupCode, String encodedValue, String decodedValue,
    String locale, String variant, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcInvalidValueException, tcAPIException;

    String getLookupCodeForColumnx(String tcColumn_DataTypeAndName, String context)
    throws tcAPIException, tcInvalidColumnException,
    tcNoLookupException, tcAPIException;

    tcResultSet getContextAgnosticLookupValuesForColumnx(String tcColumn_DataTypeAndName, String context)
    throws tcAPIException, tcInvalidColumnException,
    tcNoLookupException, tcAPIException;

    void removeLookupValuex(String lookupCode, String encodedValue, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcInvalidValueException, tcAPIException;

    /**
     * The six value arguments and the context are all Strings, so a misordered call compiles.
     * newEncodedValue comes directly after the current encodedValue.
     */
    void updateLookupValuex(String lookupCode, String encodedValue, String newEncodedValue, String localeString,
    String decodedValue, String variant, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcInvalidValueException, tcAPIException;

    /**
     * Passes the changes as a raw Map and adds tcInvalidAttributeException, which the all-String
     * overload does not declare.
     */
    void updateLookupValuex(String lookupCode, String encodedValue, Map lookupFilter, String context)
    throws tcAPIException, tcInvalidLookupException,
    tcInvalidAttributeException,
    tcInvalidValueException, tcAPIException;

    void removeLookupCodex(String lookupCode, String context)
    throws tcInvalidLookupException,
    tcAPIException,
    tcAPIException;

    void updateLookupCodex(String lookupCode, Map attrMap, String context)
    throws tcInvalidLookupException,
    tcInvalidAttributeException,
    tcAPIException, tcAPIException;

    /**
     * Keyed by column like getLookupValuesForColumnx, yet it declares neither
     * tcInvalidColumnException nor tcNoLookupException.
     */
    String getDecodedValueForColumnEncodedValuex(String tcColumn_DataTypeAndName, String encodedValue, String context)
    throws tcAPIException, tcAPIException;

    /**
     * Both find methods take only a raw filter Map and declare tcInvalidAttributeException.
     */
    tcResultSet findAvailableLookupsx(Map lookupFilter, String context)
    throws tcInvalidAttributeException,
    tcAPIException,
    tcAPIException;

    tcResultSet findLookupsDetailsx(Map lookupFilter, String context)
    throws tcInvalidAttributeException,
    tcAPIException;

    /**
     * The encoded values come as a Set, which holds each element once, so the same value cannot be
     * listed twice in one call.
     */
    void removeBulkLookupValuesx(String lookup, Set encodedValues, String context)
    throws tcAPIException, tcInvalidLookupException;

    /**
     * A Map holds each key once, so no key can repeat within one bulk add; locale and variant are
     * single Strings for the whole call.
     */
    void addBulkLookupValuesx(String lookup, Map encodedDecodedValueKeyMap, String locale, String variant, String context)
    throws tcAPIException, tcInvalidLookupException;


    /**
     * These methods repeat with the same signatures in the import and object
     * interfaces.
     */
    String getNamex(String context)
    throws tcAPIException;

    /**
     * Declares no checked exception, like the three setters below, while getNamex can throw
     * tcAPIException.
     */
    void closex(String context);

    void setCountryx(String country, String context);

    void setLanguagex(String language, String context);

    void setVariantx(String variant, String context);
}
