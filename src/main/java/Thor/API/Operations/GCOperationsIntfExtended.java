/*
 * Declares, judging by signatures, the bean-side operations for connector definitions: fetching
 * and saving a GenericAdapter, listing table columns and lookup values, validating connection data
 * and field properties, searching definitions, and name and locale calls.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import com.selmedor.xl.gc.vo.designtime.GenericAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each operation carries an "x" suffix and takes the caller's wrapped context as its last
 * argument, as in the other Extended interfaces.
 */
public interface GCOperationsIntfExtended {

    /**
     * Returns the same GenericAdapter type that saveConnectorDefinitionx accepts, so a fetched
     * value can be passed back to it.
     */
    public GenericAdapter lookupx(String connectorName, String context) throws tcAPIException, tcAPIException;

    public ArrayList getColumnNamesx(String strTableName, String context) throws tcAPIException, tcAPIException;

    /**
     * The raw HashMap is used in and out, so the signature fixes neither key nor value types. Both
     * sides must agree on them, and callers must cast what they read.
     */
    public HashMap formValidationResultsx(HashMap connectionInfo, String context) throws tcAPIException, tcAPIException;

    public void setParentVersionx(HashMap parentRecord, String context) throws tcAPIException, tcAPIException;

    public long saveConnectorDefinitionx(GenericAdapter vo, String context) throws tcAPIException, tcAPIException;

    public boolean connectorLookupx(String strConnectorName, String context) throws tcAPIException, tcAPIException;

    /**
     * moConnectorInfo is a raw Map, so the signature does not restrict which criteria it carries.
     * Matches come back as a tcResultSet rather than a collection.
     */
    public tcResultSet findConnectorDefinitionsx(Map moConnectorInfo, String context) throws tcAPIException, tcAPIException;

    public String checkResourceObjectx(String strResourceObjectName, String context) throws tcAPIException, tcAPIException;

    public String getDefaultDateFormatx(String context) throws tcAPIException, tcAPIException;

    public HashMap getUserFieldUpdtedTasksx(String context) throws tcAPIException, tcAPIException;

    /**
     * fieldName, value and the context are all Strings, so a call with them in the wrong order
     * still compiles.
     */
    public boolean isValidFieldPropertyx(String fieldName, String value, String context) throws tcAPIException, tcAPIException;

    /**
     * The raw List leaves the element type to agreement between bean and caller, who must cast
     * each entry.
     */
    public List getFieldValuesx(String strLookupName, String context) throws tcAPIException, tcAPIException;

    public boolean isGTCAutoImportx(String context) throws tcAPIException, tcAPIException;

    public String getNamex(String context) throws tcAPIException;

    public abstract void closex(String context);

    public void setCountryx(String country, String context);

    public void setLanguagex(String language, String context);

    public void setVariantx(String variant, String context);

}
