package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import com.selmedor.xl.gc.vo.designtime.GenericAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each operation carries an "x" suffix and takes the caller's wrapped context ID as its last
 * argument, as in the other Extended interfaces.
 */
public interface GCOperationsIntfExtended {

    public GenericAdapter lookupx(String strResourceObjectName, String contextId) throws tcAPIException, tcAPIException;

    public ArrayList getColumnNamesx(String strTableName, String contextId) throws tcAPIException, tcAPIException;

    public HashMap formValidationResultsx(HashMap connectionInfo, String contextId) throws tcAPIException, tcAPIException;

    public void setParentVersionx(HashMap parentRecord, String contextId) throws tcAPIException, tcAPIException;

    public long saveConnectorDefinitionx(GenericAdapter vo, String contextId) throws tcAPIException, tcAPIException;

    public boolean connectorLookupx(String strConnectorName, String contextId) throws tcAPIException, tcAPIException;

    public tcResultSet findConnectorDefinitionsx(Map moConnectorInfo, String contextId) throws tcAPIException, tcAPIException;

    public String checkResourceObjectx(String strResourceObjectName, String contextId) throws tcAPIException, tcAPIException;

    public String getDefaultDateFormatx(String contextId) throws tcAPIException, tcAPIException;

    public HashMap getUserFieldUpdtedTasksx(String contextId) throws tcAPIException, tcAPIException;

    /**
     * Unlike every other method here, this one has no context ID parameter, so a caller has no
     * context ID to pass.
     */
    public boolean isValidFieldPropertyx(String tableName, String fieldName, String strPropertyName) throws tcAPIException, tcAPIException;

    public List getFieldValuesx(String strLookupName, String contextId) throws tcAPIException, tcAPIException;

    public boolean isGTCAutoImportx(String contextId) throws tcAPIException, tcAPIException;

    public String getNamex(String contextId) throws tcAPIException;

    public abstract void closex(String contextId);

    public void setCountryx(String country, String contextId);

    public void setLanguagex(String language, String contextId);

    public void setVariantx(String variant, String contextId);

}
