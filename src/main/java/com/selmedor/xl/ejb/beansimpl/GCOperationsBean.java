/*
 * Reads and writes generic connector definitions spread over gcd (one row per connector), gcp (its
 * providers), gcv (each provider's parameters) and gcf (its fields). lookup builds a
 * GenericAdapter from the gcd row and asks provider and fields for the child rows;
 * saveConnectorDefinition upserts the gcd row by name, then deletes every child row and writes
 * them again through saveProvider and saveFields. The remaining methods answer single questions
 * from the same helpers (query, first, exists, update, result) or from platform services: column
 * names from JDBC metadata, lookup codes, resource object keys, user-field tasks, the auto-import
 * property and provider validation.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.GCOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.gc.exception.ProviderException;
import com.selmedor.xl.gc.util.ProviderFacade;
import com.selmedor.xl.gc.vo.designtime.ConnectorField;
import com.selmedor.xl.gc.vo.designtime.GenericAdapter;
import com.selmedor.xl.gc.vo.designtime.ProviderInstance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.NoSuchSystemPropertyExistException;
import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.platform.Platform;
import oracle.iam.reconciliation.api.ReconOperationsService;

/**
 * Server-side generic connector operations. A connector definition (gcd) keeps how its
 * reconciliation reads (page size, source date format, full or incremental, trusted or not), when
 * a run stops, its transport and format providers (gcp, with their parameters in gcv) and its
 * target and reconciliation fields (gcf); GCScheduleTask reads it by name through lookup.
 */
public class GCOperationsBean extends tcTableOperationsBase implements GCOperationsIntf {

    /**
     * Stored in gcf_use, so TARGET and RECONCILIATION split one connector's fields into two lists.
     */
    static final String TARGET = "Target";

    static final String RECONCILIATION = "Reconciliation";

    /**
     * Stored in gcp_type; a connector holds at most one provider of each type that lookup reads
     * back.
     */
    static final String TRANSPORT = "ReconTransportProvider";

    static final String FORMAT = "ReconFormatProvider";

    /** The system property that says whether generic connectors are imported automatically. */
    static final String AUTO_IMPORT = "XL.GTCAutoImport";

    public GCOperationsBean() {
        super("GCOperations");
    }

    /**
     * The definition of the connector of the name.
     */
    public GenericAdapter lookup(String connectorName) throws tcAPIException {
        // first yields null when the query returns no row, which is how a missing connector is
        // detected.
        tcDataSet gcd = query("select * from gcd where gcd_name = ?", connectorName);
        String key = first(gcd, "gcd_key");
        if (key == null) {
            throw new tcAPIException("Generic connector " + connectorName + " not found");
        }
        GenericAdapter adapter = new GenericAdapter();
        try {
            // Positions on the first row before the typed reads; if several rows share the name,
            // only the first is used.
            gcd.goToRow(0);
            adapter.setName(gcd.getString("gcd_name"));
            // Flags are written as "1" or "0"; any other stored value, including null, reads as
            // false.
            adapter.setTrustedSourceReconciliation("1".equals(gcd.getString("gcd_trusted")));
            adapter.setReconType(gcd.getString("gcd_recon_type"));
            adapter.setPageSize(gcd.getInt("gcd_page_size"));
            // An empty stored format becomes null, so it is treated the same as no format at all.
            adapter.setSourceDateFormat(emptyAsNull(gcd.getString("gcd_source_date_format")));
            adapter.setValidationThreshold(gcd.getFloat("gcd_validation_threshold"));
            adapter.setMinReconEvent(gcd.getInt("gcd_min_recon_event"));
            adapter.setAllMultiAttributeData("1".equals(gcd.getString("gcd_all_multi_attribute")));
            // Each of these may be null when the connector has no gcp row of that type.
            adapter.setReconTransport(provider(key, TRANSPORT));
            adapter.setReconFormat(provider(key, FORMAT));
            adapter.setTargetField(fields(key, TARGET));
            adapter.setReconFields(fields(key, RECONCILIATION));
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return adapter;
    }

    /**
     * The names of the columns of the table.
     */
    public ArrayList getColumnNames(String tableName) throws tcAPIException {
        ArrayList<String> names = new ArrayList<String>();
        // Try-with-resources closes the result set and the connection on every path; the name is
        // uppercased to match how Oracle keeps unquoted identifiers in its dictionary.
        try (Connection conn = Platform.getOperationalDS().getConnection();
             ResultSet rs = conn.getMetaData().getColumns(null, null, tableName.toUpperCase(), null)) {
            while (rs.next()) {
                names.add(rs.getString("COLUMN_NAME"));
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // No metadata rows means no table matched, which is reported instead of returning an empty
        // list.
        if (names.isEmpty()) {
            throw new tcAPIException("Table " + tableName + " not found");
        }
        return names;
    }

    /**
     * Creates and initializes each provider the map gives (a ProviderInstance under the name of
     * its provider interface, e.g. ReconTransportProvider); the result maps each provider that
     * could not be made to the reason. An empty result means the providers are valid.
     */
    public HashMap formValidationResults(HashMap connectionInfo) throws tcAPIException {
        HashMap<Object, String> problems = new HashMap<Object, String>();
        for (Iterator it = connectionInfo.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Entries whose value is not a ProviderInstance are skipped, so they never appear
            // among the problems.
            if (entry.getValue() instanceof ProviderInstance) {
                try {
                    ProviderInstance provider = (ProviderInstance) entry.getValue();
                    // The built provider is discarded; only whether construction throws matters.
                    // The map key, as text, tells the facade which provider interface is meant.
                    ProviderFacade.getInstance().getProvider(provider.getName(), provider, String.valueOf(entry.getKey()));
                } catch (ProviderException e) {
                    // The cause's message is appended when present, e.g. "Connection failed: timed
                    // out"; a failure of any other exception type is not caught here.
                    problems.put(entry.getKey(), e.getCause() == null ? e.getMessage()
                            : e.getMessage() + ": " + e.getCause().getMessage());
                }
            }
        }
        return problems;
    }

    /**
     * Makes the version the map gives ("Structure Utility.Active Version") the active version of
     * the parent form it names ("Structure Utility.Key").
     */
    public void setParentVersion(HashMap parentRecord) throws tcAPIException {
        Object formKey = parentRecord.get("Structure Utility.Key");
        Object version = parentRecord.get("Structure Utility.Active Version");
        if (formKey == null || version == null) {
            throw new tcAPIException("The parent record needs Structure Utility.Key and Structure Utility.Active Version");
        }
        long key;
        Long number;
        try {
            // Both values go through their text form, so "12" and "3" parse while "3.0" or "v3"
            // end in the exception below.
            key = Long.parseLong(String.valueOf(formKey));
            number = Long.valueOf(String.valueOf(version));
        } catch (NumberFormatException e) {
            throw new tcAPIException("Form " + formKey + " version " + version + " is not a number", e);
        }
        // The form is checked before its version so the two failures give distinct messages.
        if (!exists("select sdk_key from sdk where sdk_key = ?", key)) {
            throw new tcAPIException("Form " + formKey + " not found");
        }
        if (!exists("select sdl_key from sdl where sdk_key = ? and sdl_version = ?", key, number)) {
            throw new tcAPIException("Form " + formKey + " has no version " + version);
        }
        // The version is written as the text it was given, while the existence check above
        // compared it as a number.
        update("update sdk set sdk_active_version = ?, sdk_update = current_timestamp where sdk_key = ?",
                String.valueOf(version), key);
    }

    /**
     * Saves the definition under its name, replacing the one of that name; returns its key.
     */
    public long saveConnectorDefinition(GenericAdapter connectorDef) throws tcAPIException {
        String name = connectorDef.getName();
        // A blank name is rejected because definitions are found and replaced by name.
        if (name == null || name.trim().length() == 0) {
            throw new tcAPIException("A generic connector needs a name");
        }
        String existing = first(query("select gcd_key from gcd where gcd_name = ?", name), "gcd_key");
        // Key 0 opens a new row; an existing key opens that row, so saving under a known name
        // overwrites it.
        tcTableDataObj gcd = openRow("gcd", existing == null ? 0 : Long.parseLong(existing));
        gcd.setString("gcd_name", name);
        gcd.setString("gcd_trusted", connectorDef.getTrustedSourceReconciliation() ? "1" : "0");
        gcd.setString("gcd_recon_type", connectorDef.getReconType());
        gcd.setInt("gcd_page_size", connectorDef.getPageSize());
        gcd.setString("gcd_source_date_format", connectorDef.getSourceDateFormat());
        gcd.setFloat("gcd_validation_threshold", connectorDef.getValidationThreshold());
        gcd.setInt("gcd_min_recon_event", connectorDef.getMinReconEvent());
        gcd.setString("gcd_all_multi_attribute", connectorDef.isAllMultiAttributeData() ? "1" : "0");
        gcd.setTimestamp("gcd_update", new java.sql.Timestamp(System.currentTimeMillis()));
        save(gcd);
        // Read after save because a new row only gets its key when saved.
        Long key = Long.valueOf(gcd.getKeyValue());
        // gcv goes first since its rows are found only through this connector's gcp rows; deleting
        // gcp first would leave them unreachable.
        update("delete from gcv where gcp_key in (select gcp_key from gcp where gcd_key = ?)", key);
        update("delete from gcp where gcd_key = ?", key);
        update("delete from gcf where gcd_key = ?", key);
        // All children are rebuilt from the definition, so providers or fields it no longer holds
        // are gone after the save.
        saveProvider(key, TRANSPORT, connectorDef.getReconTransport());
        saveProvider(key, FORMAT, connectorDef.getReconFormat());
        saveFields(key, TARGET, connectorDef.getTargetField());
        saveFields(key, RECONCILIATION, connectorDef.getReconFields());
        return key.longValue();
    }

    public boolean connectorLookup(String connectorName) throws tcAPIException {
        // An exact name match; no trimming or case folding is applied.
        return exists("select gcd_key from gcd where gcd_name = ?", connectorName);
    }

    /**
     * The definitions that match the column codes of the map.
     */
    public tcResultSet findConnectorDefinitions(Map connectorSearchCriteria) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // filter appends conditions to the where clause and collects their bind values into
        // params; "1 = 1" lets each appended condition follow.
        return result("select gcd.* from gcd gcd where 1 = 1" + filter(connectorSearchCriteria, params)
                + " order by gcd.gcd_name", params.toArray());
    }

    /**
     * The key of the resource object of the name, or null when there is none.
     */
    public String checkResourceObject(String name) throws tcAPIException {
        // When several resource objects share the name, the first row's key is returned.
        return first(query("select obj_key from obj where obj_name = ?", name), "obj_key");
    }

    /**
     * The date format reconciliation takes dates in by default.
     */
    public String getDefaultDateFormat() throws tcAPIException {
        return Platform.getService(ReconOperationsService.class).getDefaultDateFormat();
    }

    /**
     * The tasks run when a user field changes: for each user attribute, the names of the
     * undeleted tasks named after it with " Updated", by attribute.
     */
    public HashMap getUserFieldUpdtedTasks() throws tcAPIException {
        // Only attributes with at least one matching task get an entry, so an empty map means no
        // user field has an update task.
        HashMap<String, ArrayList<String>> tasks = new HashMap<String, ArrayList<String>>();
        try {
            for (AttributeDefinition attribute : Platform.getService(ConfigManager.class)
                    .getAttributes(Constants.Entity.USER).values()) {
                // The name must match exactly, so each list holds at most one distinct name:
                // attribute "Email" yields ["Email Updated"] if such a task exists.
                tcDataSet ds = query("select distinct mil_name from mil where mil_name = ? and mil_is_soft_delete is null",
                        attribute.getName() + " Updated");
                ArrayList<String> names = new ArrayList<String>();
                for (int i = 0; i < ds.getRowCount(); i++) {
                    ds.goToRow(i);
                    names.add(ds.getString("mil_name"));
                }
                if (!names.isEmpty()) {
                    tasks.put(attribute.getName(), names);
                }
            }
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return tasks;
    }

    /**
     * Whether the value is one of the values of the field's lookup.
     */
    public boolean isValidFieldProperty(String fieldName, String value) throws tcAPIException {
        // List.contains compares exactly and case-sensitively; an unknown lookup throws instead of
        // answering false.
        return getFieldValues(fieldName).contains(value);
    }

    /**
     * The codes of the lookup of the name.
     */
    public List getFieldValues(String lookupName) throws tcAPIException {
        // Only lookups of type 'l' are considered; the name is matched against
        // lku_type_string_key.
        String lookup = first(query("select lku_key from lku where lku_type = 'l' and lku_type_string_key = ?", lookupName),
                "lku_key");
        if (lookup == null) {
            throw new tcAPIException("Lookup " + lookupName + " not found");
        }
        // Codes come back sorted by their encoded value.
        tcDataSet ds = query("select lkv_encoded from lkv where lku_key = ? order by lkv_encoded", Long.valueOf(lookup));
        List<String> values = new ArrayList<String>();
        try {
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                values.add(ds.getString("lkv_encoded"));
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return values;
    }

    /**
     * The system property XL.GTCAutoImport; false when it is not set.
     */
    public boolean isGTCAutoImport() throws tcAPIException {
        try {
            // Only "TRUE" in any case counts as set; any other value gives false.
            return "TRUE".equalsIgnoreCase(Platform.getService(SystemConfigurationService.class)
                    .getSystemProperty(AUTO_IMPORT).getPtyValue());
        } catch (Exception e) {
            // A missing property arrives as the cause of the service's exception; only that case
            // maps to false, the rest are wrapped.
            if (e.getCause() instanceof NoSuchSystemPropertyExistException) {
                return false;
            }
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private ProviderInstance provider(String connectorKey, String type) throws Exception {
        // If several gcp rows share the type, first reads only the first of them.
        tcDataSet gcp = query("select gcp_key, gcp_name, gcp_class from gcp where gcd_key = ? and gcp_type = ?",
                Long.valueOf(connectorKey), type);
        String key = first(gcp, "gcp_key");
        if (key == null) {
            return null;
        }
        ProviderInstance provider = new ProviderInstance();
        provider.setName(first(gcp, "gcp_name"));
        provider.setProviderClass(first(gcp, "gcp_class"));
        tcDataSet gcv = query("select gcv_name, gcv_value from gcv where gcp_key = ?", Long.valueOf(key));
        for (int i = 0; i < gcv.getRowCount(); i++) {
            gcv.goToRow(i);
            // Parameters go into the provider's own map; a repeated gcv_name keeps the last value
            // read.
            provider.getParameters().put(gcv.getString("gcv_name"), gcv.getString("gcv_value"));
        }
        return provider;
    }

    private List<ConnectorField> fields(String connectorKey, String use) throws Exception {
        // Ordered by gcf_order, which saveFields writes as the list index, so field order survives
        // a save and lookup.
        tcDataSet gcf = query("select * from gcf where gcd_key = ? and gcf_use = ? order by gcf_order",
                Long.valueOf(connectorKey), use);
        List<ConnectorField> fields = new ArrayList<ConnectorField>();
        for (int i = 0; i < gcf.getRowCount(); i++) {
            gcf.goToRow(i);
            ConnectorField field = new ConnectorField();
            field.setName(gcf.getString("gcf_name"));
            field.setDataType(emptyAsNull(gcf.getString("gcf_data_type")));
            field.setChildName(emptyAsNull(gcf.getString("gcf_child_name")));
            field.setSourceField(emptyAsNull(gcf.getString("gcf_source_field")));
            field.setRequired("1".equals(gcf.getString("gcf_required")));
            fields.add(field);
        }
        return fields;
    }

    private void saveProvider(Long connectorKey, String type, ProviderInstance provider) throws tcAPIException {
        if (provider == null) {
            return;
        }
        // The key is drawn from the sequence first because the gcv rows below must carry it.
        Long key = Long.valueOf(first(query("select gcp_seq.nextval as gcp_key from dual"), "gcp_key"));
        update("insert into gcp (gcp_key, gcd_key, gcp_type, gcp_name, gcp_class) values (?, ?, ?, ?, ?)", key,
                connectorKey, type, provider.getName(), provider.getProviderClass());
        for (Map.Entry<String, String> parameter : provider.getParameters().entrySet()) {
            update("insert into gcv (gcp_key, gcv_name, gcv_value) values (?, ?, ?)", key, parameter.getKey(),
                    parameter.getValue());
        }
    }

    private void saveFields(Long connectorKey, String use, List<ConnectorField> fields) throws tcAPIException {
        // The list index becomes gcf_order: the third field is stored with order 2.
        for (int i = 0; i < fields.size(); i++) {
            ConnectorField field = fields.get(i);
            update("insert into gcf (gcf_key, gcd_key, gcf_use, gcf_name, gcf_data_type, gcf_child_name, gcf_source_field,"
                    + " gcf_required, gcf_order) values (gcf_seq.nextval, ?, ?, ?, ?, ?, ?, ?, ?)", connectorKey, use,
                    field.getName(), field.getDataType(), field.getChildName(), field.getSourceField(),
                    field.isRequired() ? "1" : "0", Integer.valueOf(i));
        }
    }

    private static String emptyAsNull(String value) {
        return value == null || value.length() == 0 ? null : value;
    }
}
