/*
 * Reads and changes lookup definitions (lku rows of type 'l', found by code) and their values (lkv
 * rows, found by lookup key and code key). Every public method first turns a lookup code or a
 * column code into an lku key through lookupKey or columnLookupKey. Those helpers turn a missing
 * lookup, column or value into the checked exception the interface declares. Reads extend the
 * VALUES query with filter, locale and paging clauses and bind the lookup key first. Changes open
 * an lku or lkv row, set its columns and save or remove it.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateLookupCodeException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidColumnException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNoLookupException;
import Thor.API.Operations.tcLookupOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.vo.ProvisioningData;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Server-side lookup operations on lku (a lookup definition is a row of type 'l' whose
 * lku_type_string_key is the lookup code; a column of type 'f' names its lookup in lku_lookup_key)
 * and lkv (the code key in lkv_encoded, the decode in lkv_decoded, with language and country).
 */
public class tcLookupOperationsBean extends tcTableOperationsBase implements tcLookupOperationsIntf {

    /**
     * The query ends with the lookup-key placeholder, so callers append further " and" clauses
     * after it and always bind the lookup key as the first argument. It does not test lku_type
     * because the key it takes already comes from lookupKey or columnLookupKey.
     */
    private static final String VALUES = "select lku.lku_key, lku.lku_type_string_key, lkv.lkv_key, lkv.lkv_encoded,"
            + " lkv.lkv_decoded, lkv.lkv_language, lkv.lkv_country, lkv.lkv_disabled from lku lku, lkv lkv"
            + " where lkv.lku_key = lku.lku_key and lku.lku_key = ?";

    public tcLookupOperationsBean() {
        super("tcLookupOperations");
    }

    // ---- values ----

    public tcResultSet getLookupValues(String lookupName) throws tcAPIException, tcInvalidLookupException {
        // tcImportOperationsBean.performImport calls this only to learn whether the lookup exists.
        // The tcInvalidLookupException thrown by lookupKey is what makes it call addLookupCode.
        return getLookupValues(lookupName, (Map) null);
    }

    /**
     * pageNumber is 1-based.
     */
    public tcResultSet getLookupValues(String lookUpName, int pageSize, int pageNumber)
            throws tcAPIException, tcInvalidLookupException {
        // A null filter and a null locale leave only the paging clause to values.
        return getLookupValues(lookUpName, null, pageSize, pageNumber, null);
    }

    public tcResultSet getLookupValues(String lookupName, Map requiredFileds) throws tcAPIException, tcInvalidLookupException {
        // A page size of 0 tells values to return every matching row unpaged.
        return values(lookupKey(lookupName), requiredFileds, null, 0, 0);
    }

    /**
     * The values of the locale's language, or those kept for no language.
     */
    public tcResultSet getLookupValues(String lookupName, Map requiredFileds, Locale locale)
            throws tcAPIException, tcInvalidLookupException {
        // A non-null locale keeps the rows of its language plus the rows that have no language.
        return values(lookupKey(lookupName), requiredFileds, locale, 0, 0);
    }

    public tcResultSet getLookupValues(String lookUpName, Map restriction, int pageSize, int pageNumber, Locale locale)
            throws tcAPIException, tcInvalidLookupException {
        return values(lookupKey(lookUpName), restriction, locale, pageSize, pageNumber);
    }

    /**
     * The decode of the code key, or null when the lookup has no such code key.
     */
    public String getDecodedValueForEncodedValue(String lookUpName, String encodedValue) throws tcAPIException {
        // Restricting to lku_type 'l' keeps a column code (type 'f') with the same string from
        // matching here. No lookup or no such code key both give null rather than an exception.
        tcDataSet ds = query("select lkv.lkv_decoded from lku lku, lkv lkv where lkv.lku_key = lku.lku_key"
                + " and lku.lku_type = 'l' and lku.lku_type_string_key = ? and lkv.lkv_encoded = ?", lookUpName, encodedValue);
        return firstString(ds, "lkv_decoded");
    }

    /**
     * The values of the lookup whose code key is the given one; an empty code key gives all values.
     */
    public tcResultSet getLookupValuesForEncoded(String lookUpName, String encodedValue)
            throws tcAPIException, tcInvalidLookupException {
        // Resolving the key first makes a missing lookup throw tcInvalidLookupException even when
        // the code key is empty.
        long key = lookupKey(lookUpName);
        if (encodedValue == null || encodedValue.length() == 0) {
            return result(VALUES, key);
        }
        // performImport uses the row count of this result to choose between addLookupValue (0
        // rows) and updateLookupValue.
        return result(VALUES + " and lkv.lkv_encoded = ?", key, encodedValue);
    }

    public tcResultSet getLookupValuesForColumn(String columnName)
            throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        return getLookupValuesForColumn(columnName, (Map) null);
    }

    public tcResultSet getLookupValuesForColumn(String columnName, Map requestedAttributes)
            throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        return values(columnLookupKey(columnName), requestedAttributes, null, 0, 0);
    }

    /**
     * The values of the column's lookup; the process definition and provisioning data select no
     * other values.
     */
    public tcResultSet getLookupValuesForColumn(String columnName, Map requiredAttributes, long processDefinitionUdId,
            ProvisioningData provisioningData) throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        // The process definition and provisioning data are ignored, so this gives the same rows as
        // the two-argument form.
        return getLookupValuesForColumn(columnName, requiredAttributes);
    }

    public tcResultSet getLookupValuesForColumn(String columnName, Map requiredAttributes, long processDefinitionUdId)
            throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        return getLookupValuesForColumn(columnName, requiredAttributes);
    }

    public tcResultSet getLookupValuesForColumn(String columnName, Map restriction, ProvisioningData provisioningData)
            throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        return getLookupValuesForColumn(columnName, restriction);
    }

    public tcResultSet getContextAgnosticLookupValuesForColumn(String columnName)
            throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        return getLookupValuesForColumn(columnName);
    }

    public String getLookupCodeForColumn(String columnName)
            throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        // columnLookupKey has already thrown if the column is missing or has no lookup. Null comes
        // back only when no lku row has that lookup key.
        return firstString(query("select lku_type_string_key from lku where lku_key = ?", columnLookupKey(columnName)),
                "lku_type_string_key");
    }

    /**
     * The declared signature allows only tcAPIException, so the column exceptions from
     * getLookupCodeForColumn are wrapped with their message.
     */
    public String getDecodedValueForColumnEncodedValue(String columnName, String encodedValue) throws tcAPIException {
        try {
            return getDecodedValueForEncodedValue(getLookupCodeForColumn(columnName), encodedValue);
        } catch (tcInvalidColumnException e) {
            throw new tcAPIException(e.getMessage(), e);
        } catch (tcNoLookupException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    // ---- changes ----

    public void addLookupCode(String lookupCode) throws tcAPIException, tcDuplicateLookupCodeException {
        // The check keeps lookup codes unique among type 'l' rows, which lookupKey relies on when
        // it reads the first match.
        if (exists("select lku_key from lku where lku_type = 'l' and lku_type_string_key = ?", lookupCode)) {
            throw new tcDuplicateLookupCodeException("Lookup " + lookupCode + " already exists");
        }
        // Row key 0 is used for the new row here and in addLookupValue; the code is stored as
        // lku_type_string_key so lookupKey can find it.
        tcTableDataObj row = openRow("lku", 0);
        row.setString("lku_type", "l");
        row.setString("lku_type_string_key", lookupCode);
        save(row);
    }

    /**
     * The arguments after the lookup code are the code key, the decode, the language and the
     * country of the new value.
     */
    public void addLookupValue(String lookupCode, String lookupValue, String encoded, String language, String country)
            throws tcAPIException, tcInvalidLookupException, tcInvalidValueException {
        // The lookup is resolved before the value is checked, so a missing lookup reports
        // tcInvalidLookupException rather than a value error.
        long key = lookupKey(lookupCode);
        if (lookupValue == null || lookupValue.length() == 0) {
            throw new tcInvalidValueException("A lookup value needs a code key");
        }
        // Code keys stay unique within one lookup. valueKey and updateLookupValue depend on that
        // to address a single lkv row.
        if (exists("select lkv_key from lkv where lku_key = ? and lkv_encoded = ?", key, lookupValue)) {
            throw new tcInvalidValueException("Lookup " + lookupCode + " already has the value " + lookupValue);
        }
        tcTableDataObj row = openRow("lkv", 0);
        row.setString("lku_key", String.valueOf(key));
        row.setString("lkv_encoded", lookupValue);
        row.setString("lkv_decoded", encoded);
        row.setString("lkv_language", language);
        row.setString("lkv_country", country);
        save(row);
    }

    public void addBulkLookupValues(String lookupCode, Map lkvalues, String country, String language)
            throws tcAPIException, tcInvalidLookupException {
        // Each map key is a code key and each map value its decode, all with the same language and
        // country. The loop stops at the first failing entry, and the entries before it have
        // already been passed to save.
        for (Iterator it = lkvalues.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            try {
                addLookupValue(lookupCode, (String) entry.getKey(), (String) entry.getValue(), language, country);
            } catch (tcInvalidValueException e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
    }

    public void removeLookupValue(String lookupCode, String lookupValue)
            throws tcAPIException, tcInvalidLookupException, tcInvalidValueException {
        // valueKey throws tcInvalidValueException when the lookup has no value with that code key,
        // so nothing is removed then.
        remove(openRow("lkv", valueKey(lookupKey(lookupCode), lookupValue)));
    }

    public void removeBulkLookupValues(String lookupCode, Set lookupValuesSet) throws tcAPIException, tcInvalidLookupException {
        for (Iterator it = lookupValuesSet.iterator(); it.hasNext();) {
            try {
                removeLookupValue(lookupCode, (String) it.next());
            } catch (tcInvalidValueException e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
    }

    /**
     * Gives the value with code key wsdlvalue the code key encodedValue, the decode newValue and
     * the language and country.
     */
    public void updateLookupValue(String lookupCode, String wsdlvalue, String encodedValue, String newValue,
            String language, String country) throws tcAPIException, tcInvalidLookupException, tcInvalidValueException {
        long key = lookupKey(lookupCode);
        // The row is found by its current code key wsdlvalue. The new code key is checked against
        // the other values only when it differs.
        tcTableDataObj row = openRow("lkv", valueKey(key, wsdlvalue));
        // A null encodedValue keeps the code key. performImport passes the same code key twice, so
        // only the decode, language and country change.
        if (encodedValue != null && !encodedValue.equals(wsdlvalue)) {
            if (exists("select lkv_key from lkv where lku_key = ? and lkv_encoded = ?", key, encodedValue)) {
                throw new tcInvalidValueException("Lookup " + lookupCode + " already has the value " + encodedValue);
            }
            row.setString("lkv_encoded", encodedValue);
        }
        // These three columns are always overwritten, so a null argument clears the stored column.
        row.setString("lkv_decoded", newValue);
        row.setString("lkv_language", language);
        row.setString("lkv_country", country);
        save(row);
    }

    /**
     * Sets the value's columns named by the column codes of the map.
     */
    public void updateLookupValue(String lookkupCode, String wsdlValue, Map requiredValues)
            throws tcAPIException, tcInvalidLookupException, tcInvalidAttributeException, tcInvalidValueException {
        tcTableDataObj row = openRow("lkv", valueKey(lookupKey(lookkupCode), wsdlValue));
        setColumns(row, requiredValues);
        save(row);
    }

    /**
     * Removes the lookup definition with its values.
     */
    public void removeLookupCode(String lookupCode) throws tcInvalidLookupException, tcAPIException {
        long key = lookupKey(lookupCode);
        // The values are deleted before the definition so that no lkv row is left pointing at a
        // removed lku key.
        update("delete from lkv where lku_key = ?", key);
        remove(openRow("lku", key));
    }

    public void updateLookupCode(String lookupCode, Map requiredValues)
            throws tcInvalidLookupException, tcInvalidAttributeException, tcAPIException {
        tcTableDataObj row = openRow("lku", lookupKey(lookupCode));
        setColumns(row, requiredValues);
        save(row);
    }

    // ---- definitions ----

    /**
     * The lookup definitions whose columns match the column codes of the map.
     */
    public tcResultSet findAvailableLookups(Map requiredValues) throws tcInvalidAttributeException, tcAPIException {
        Vector<String> params = new Vector<String>();
        // A null or empty map adds no filter, which lists every lookup definition. getQueryFilter
        // fills params in the order its clauses bind them.
        String filter = requiredValues == null || requiredValues.isEmpty() ? "" : getQueryFilter(requiredValues, params);
        return result("select lku_key, lku_type_string_key, lku_group, lku_type from lku where lku_type = 'l'" + filter
                + " order by lku_type_string_key", params.toArray());
    }

    /**
     * The values of the lookup definitions whose columns match the column codes of the map.
     */
    public tcResultSet findLookupsDetails(Map requiredValues) throws tcInvalidAttributeException, tcAPIException {
        Vector<String> params = new Vector<String>();
        String filter = requiredValues == null || requiredValues.isEmpty() ? "" : getQueryFilter(requiredValues, params);
        // The left join keeps a definition that has no values as one row with null value columns.
        // Ordering by code and then code key groups each lookup's values together.
        return result("select lku.lku_key, lku.lku_type_string_key, lku.lku_group, lkv.lkv_key, lkv.lkv_encoded,"
                + " lkv.lkv_decoded, lkv.lkv_language, lkv.lkv_country from lku lku left join lkv lkv"
                + " on lkv.lku_key = lku.lku_key where lku.lku_type = 'l'" + filter
                + " order by lku.lku_type_string_key, lkv.lkv_encoded", params.toArray());
    }

    // ---- helpers ----

    private long lookupKey(String lookupCode) throws tcAPIException, tcInvalidLookupException {
        tcDataSet ds = query("select lku_key from lku where lku_type = 'l' and lku_type_string_key = ?", lookupCode);
        String key = firstString(ds, "lku_key");
        if (key == null) {
            throw new tcInvalidLookupException("No lookup " + lookupCode);
        }
        // lku_key is read as a string through firstString and then parsed. A non-numeric key would
        // throw NumberFormatException, which is not wrapped.
        return Long.parseLong(key);
    }

    /**
     * The key of the lookup the column code names.
     */
    private long columnLookupKey(String columnName) throws tcAPIException, tcInvalidColumnException, tcNoLookupException {
        // Column definitions are lku rows of type 'f' whose lku_lookup_key names the lookup
        // holding their values.
        tcDataSet ds = query("select lku_lookup_key from lku where lku_type = 'f' and lku_type_string_key = ?", columnName);
        try {
            // An unknown column and a column with no lookup raise different exceptions. The
            // catch-all only wraps the data-set access errors, after the two are rethrown
            // unchanged.
            if (ds.getRowCount() == 0) {
                throw new tcInvalidColumnException("No column " + columnName);
            }
            if (ds.isNull("lku_lookup_key")) {
                throw new tcNoLookupException("Column " + columnName + " has no lookup");
            }
            return ds.getLong("lku_lookup_key");
        } catch (tcInvalidColumnException e) {
            throw e;
        } catch (tcNoLookupException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * A missing value becomes tcInvalidValueException, which the bulk removal turns into
     * tcAPIException.
     */
    private long valueKey(long lookupKey, String encodedValue) throws tcAPIException, tcInvalidValueException {
        String key = firstString(query("select lkv_key from lkv where lku_key = ? and lkv_encoded = ?", lookupKey,
                encodedValue), "lkv_key");
        if (key == null) {
            throw new tcInvalidValueException("No lookup value " + encodedValue);
        }
        return Long.parseLong(key);
    }

    /**
     * The values of the lookup that match the column codes of the filter and the locale's
     * language; page pageNumber (1-based) of pageSize rows when pageSize is above 0.
     */
    private tcResultSet values(long lookupKey, Map filter, Locale locale, int pageSize, int pageNumber)
            throws tcAPIException {
        Vector<String> params = new Vector<String>();
        // Clauses are appended in the order their arguments are bound: filter, then locale, then
        // paging.
        StringBuilder sql = new StringBuilder(VALUES);
        if (filter != null && !filter.isEmpty()) {
            sql.append(getQueryFilter(filter, params));
        }
        if (locale != null) {
            sql.append(" and (lkv.lkv_language is null or lkv.lkv_language = ?)");
            // Only the language of the locale is compared; its country is not used. For a French
            // locale the bound value is "fr".
            params.add(locale.getLanguage());
        }
        // The ordering comes before the offset clause, so consecutive pages split one stable
        // sequence of code keys.
        sql.append(" order by lkv.lkv_encoded");
        Object[] args = new Object[params.size() + 1];
        // Slot 0 holds the lookup key for the placeholder that ends VALUES; the filter and locale
        // parameters follow it.
        args[0] = lookupKey;
        for (int i = 0; i < params.size(); i++) {
            args[i + 1] = params.get(i);
        }
        if (pageSize > 0) {
            sql.append(" offset ? rows fetch next ? rows only");
            Object[] paged = new Object[args.length + 2];
            System.arraycopy(args, 0, paged, 0, args.length);
            // The page number is 1-based: pageSize 20 and pageNumber 3 skip 40 rows and fetch 20.
            // A pageNumber of 0 or below is treated as 1, so offset 0.
            paged[args.length] = Integer.valueOf(Math.max(pageNumber - 1, 0) * pageSize);
            paged[args.length + 1] = Integer.valueOf(pageSize);
            args = paged;
        }
        return result(sql.toString(), args);
    }

    private static String firstString(tcDataSet ds, String column) throws tcAPIException {
        try {
            // An empty data set gives null, which callers treat as "not found". Any read error is
            // wrapped as tcAPIException.
            return ds.getRowCount() == 0 ? null : ds.getString(column);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }
}
