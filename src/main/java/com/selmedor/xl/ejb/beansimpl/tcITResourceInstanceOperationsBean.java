package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.DuplicateITResourceInstanceException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcRemoteManagerNotFoundException;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Server-side IT resource operations on svr (the IT resource, of the type svd_key) and svp (the
 * value of each parameter spd of its type). A parameter is named by its spd_field_name. The
 * administrators of IT resources, their remote managers and parameter categories have no tables
 * in this tree, so those members fail.
 */
public class tcITResourceInstanceOperationsBean extends tcTableOperationsBase
        implements tcITResourceInstanceOperationsIntf {

    private static final String INSTANCES = "select svr.svr_key, svr.svr_name, svr.svd_key, svd.svd_svr_type"
            + " from svr svr join svd svd on svd.svd_key = svr.svd_key where 1 = 1";

    public tcITResourceInstanceOperationsBean() {
        super("tcITResourceInstanceOperations");
    }

public tcResultSet findITResourceInstances(Map attributes) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result(INSTANCES + filter(attributes, params) + " order by svr.svr_name", params.toArray());
    }

    public tcResultSet getITResourceInstanceParameters(long rItResourceInstanceKey) throws tcITResourceNotFoundException, tcAPIException {
        checkInstance(rItResourceInstanceKey);
        return result("select svp.svp_key, svp.svr_key, svp.svp_field_value, spd.spd_key, spd.spd_field_name,"
                + " spd.spd_field_type, spd.spd_field_encrypted, spd.spd_field_default_value from svp svp, spd spd"
                + " where svp.spd_key = spd.spd_key"
                + " and svp.svr_key = ? order by spd.spd_field_name", rItResourceInstanceKey);
    }

    public tcResultSet getAdministrators(long rItDefinitionKey) throws tcAPIException, tcITResourceNotFoundException {
        throw unsupported("getAdministrators");
    }

    public tcResultSet getAdministrators(Map attributes) throws tcAPIException, tcITResourceNotFoundException {
        throw unsupported("getAdministrators");
    }

    public HashMap getITResourceInstances(String paramCategory) throws tcAPIException {
        throw unsupported("getITResourceInstances");
    }

    public tcResultSet findITResourceInstancesAnonymous(Map attributes) throws tcAPIException {
        return findITResourceInstances(attributes);
    }

    public void updateITResourceInstanceParameters(long rItResourceInstanceKey, Map attributes) throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException {
        checkInstance(rItResourceInstanceKey);
        writeParameters(rItResourceInstanceKey, attributes);
    }

    public long createITResourceInstance(Map attributes) throws tcAPIException, tcAttributeMissingException, DuplicateITResourceInstanceException, tcInvalidAttributeException {
        Map<String, Object> columns = new HashMap<String, Object>();
        Map<String, Object> parameters = new HashMap<String, Object>();
        String type = null;
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String column = getColumnName(String.valueOf(entry.getKey()));
            if (column.equalsIgnoreCase("svd_svr_type")) {
                type = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            } else if (column.toLowerCase().startsWith("svr_") || column.equalsIgnoreCase("svd_key")) {
                columns.put(column, entry.getValue());
            } else {
                parameters.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        Object name = columns.get(findColumn(columns, "svr_name"));
        if (name == null || String.valueOf(name).trim().length() == 0) {
            throw new tcAttributeMissingException("The IT resource needs a name (IT Resources.Name)");
        }
        String definition = columns.containsKey(findColumn(columns, "svd_key"))
                ? String.valueOf(columns.remove(findColumn(columns, "svd_key")))
                : type == null ? null : first(query("select svd_key from svd where svd_svr_type = ?", type), "svd_key");
        if (definition == null || !exists("select svd_key from svd where svd_key = ?", Long.valueOf(definition))) {
            throw new tcAttributeMissingException("The IT resource needs a known type (IT Resources Type Definition.Key)");
        }
        if (exists("select svr_key from svr where upper(svr_name) = upper(?)", String.valueOf(name))) {
            throw new DuplicateITResourceInstanceException("IT resource " + name + " already exists");
        }
        tcTableDataObj row = openRow("svr", 0);
        setColumns(row, columns);
        row.setString("svd_key", definition);
        save(row);
        long key = Long.parseLong(row.getKeyValue());
        tcDataSet definitions = query("select spd_key, spd_field_default_value from spd where svd_key = ?",
                Long.valueOf(definition));
        try {
            for (int i = 0; i < definitions.getRowCount(); i++) {
                definitions.goToRow(i);
                update("insert into svp (svp_key, svr_key, spd_key, svp_field_value) values (svp_seq.nextval, ?, ?, ?)",
                        key, definitions.getLong("spd_key"), definitions.getString("spd_field_default_value"));
            }
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        writeParameters(key, parameters);
        return key;
    }

    public void addAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray, boolean[] canDeleteItResourceFlagArray, boolean[] canAssignItResourceAdminFlagArray) throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcITResourceNotFoundException, tcAPIException, tcBulkException {
        throw unsupported("addAdministrators");
    }

    public void removeAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray) throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException {
        throw unsupported("removeAdministrators");
    }

    public void updateAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray, boolean[] canDeleteItResourceFlagArray, boolean[] canAssignItResourceAdminFlagArray) throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException {
        throw unsupported("updateAdministrators");
    }

    public tcResultSet getUnassignedAdministrators(long rItResourceInstanceKey) throws tcITResourceNotFoundException, tcAPIException {
        throw unsupported("getUnassignedAdministrators");
    }

    public tcResultSet getUnassignedAdministrators(Map attributes) throws tcAPIException, tcITResourceNotFoundException {
        throw unsupported("getUnassignedAdministrators");
    }

    public tcResultSet findITResourceInstancesByDefinition(long rITDefinitionKey) throws tcITResourceDefinitionNotFoundException, tcAPIException {
        if (!exists("select svd_key from svd where svd_key = ?", rITDefinitionKey)) {
            throw new tcITResourceDefinitionNotFoundException("IT resource type " + rITDefinitionKey + " not found");
        }
        return result(INSTANCES + " and svr.svd_key = ? order by svr.svr_name", rITDefinitionKey);
    }

    public tcResultSet findITResourceInstancesByRemoteManager(long rObjRemoteManagerKey) throws tcRemoteManagerNotFoundException, tcAPIException {
        throw unsupported("findITResourceInstancesByRemoteManager");
    }

    public tcResultSet findITResourceInstancesByRemoteManagerFiltered(Map attributes, String[] attributesToFetch) throws tcAPIException, tcInvalidAttributeException {
        throw unsupported("findITResourceInstancesByRemoteManagerFiltered");
    }

    public void updateITResourceInstance(long rItResourceInstanceKey, Map attributes) throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException {
        checkInstance(rItResourceInstanceKey);
        tcTableDataObj row = openRow("svr", rItResourceInstanceKey);
        setColumns(row, attributes);
        save(row);
    }

    public void deleteITResourceInstance(long rItResourceInstanceKey) throws tcAPIException, tcITResourceNotFoundException {
        checkInstance(rItResourceInstanceKey);
        update("delete from svp where svr_key = ?", rItResourceInstanceKey);
        update("delete from svr where svr_key = ?", rItResourceInstanceKey);
    }
    private void checkInstance(long key) throws tcITResourceNotFoundException, tcAPIException {
        if (!exists("select svr_key from svr where svr_key = ?", key)) {
            throw new tcITResourceNotFoundException("IT resource " + key + " not found");
        }
    }

    /**
     * The key of the map that names the column, in any case, or the column itself.
     */
    private static String findColumn(Map<String, Object> columns, String column) {
        for (String key : columns.keySet()) {
            if (key.equalsIgnoreCase(column)) {
                return key;
            }
        }
        return column;
    }

    /**
     * Writes the value of each parameter the map names; a name that is no parameter of the IT
     * resource's type is an invalid attribute.
     */
    private void writeParameters(long key, Map parameters) throws tcInvalidAttributeException, tcAPIException {
        for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String parameter = first(query("select spd.spd_key from spd spd, svr svr where svr.svr_key = ?"
                    + " and spd.svd_key = svr.svd_key and spd.spd_field_name = ?", key, String.valueOf(entry.getKey())),
                    "spd_key");
            if (parameter == null) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            if (update("update svp set svp_field_value = ? where svr_key = ? and spd_key = ?", value, key,
                    Long.valueOf(parameter)) == 0) {
                update("insert into svp (svp_key, svr_key, spd_key, svp_field_value) values (svp_seq.nextval, ?, ?, ?)",
                        key, Long.valueOf(parameter), value);
            }
        }
    }

    private static tcAPIException unsupported(String method) {
        String what = method.contains("Administrator") ? "administrators of IT resources"
                : method.contains("RemoteManager") ? "remote managers of IT resources"
                : "parameter categories of IT resources";
        return new tcAPIException("tcITResourceInstanceOperations." + method + " is not supported: the " + what
                + " have no table in this tree");
    }
}
