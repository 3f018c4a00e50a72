/*
 * Manages IT resources as rows in svr, each of a type in svd, with one svp value per spd parameter
 * of that type and sug rows granting ugp groups write, delete and assign-admin rights. Every
 * method that takes an IT resource key first runs checkInstance, so an unknown key raises
 * tcITResourceNotFoundException before anything is read or written. Creation splits the attribute
 * map into svr columns, a type and parameter values. It then inserts the svr row, seeds each
 * parameter of the type with its default and overwrites the given ones through writeParameters.
 * Remote-manager queries follow svr_child_key to an IT resource of type 'Remote Manager'.
 */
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
 * value of each parameter spd of its type). A parameter is named by its spd_field_name. The groups
 * that administer an IT resource are in sug; an IT resource's remote manager is the IT resource
 * (of the type "Remote Manager") its svr_child_key names, as tcAdpEvent.getRemoteManagerInfo reads
 * it. Parameter categories have no table, so getITResourceInstances fails.
 */
public class tcITResourceInstanceOperationsBean extends tcTableOperationsBase
        implements tcITResourceInstanceOperationsIntf {

    /**
     * Shared select that joins each IT resource to its type name; it ends in where 1 = 1 so
     * callers append their own and-clauses and ordering.
     */
    private static final String INSTANCES = "select svr.svr_key, svr.svr_name, svr.svd_key, svd.svd_svr_type"
            + " from svr svr join svd svd on svd.svd_key = svr.svd_key where 1 = 1";

    /**
     * Groups administering IT resources, with their three rights flags; the join condition is
     * already in the where clause, so callers add and-clauses such as the svr_key match.
     */
    private static final String ADMINISTRATORS = "select ugp.ugp_key, ugp.ugp_name, sug.sug_write, sug.sug_delete,"
            + " sug.sug_assign_admin from sug sug, ugp ugp where sug.ugp_key = ugp.ugp_key";

    public tcITResourceInstanceOperationsBean() {
        super("tcITResourceInstanceOperations");
    }

/**
 * Conditions that filter builds from the map follow where 1 = 1, and the values it binds are
 * collected in params in the same order.
 */
public tcResultSet findITResourceInstances(Map attributes) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result(INSTANCES + filter(attributes, params) + " order by svr.svr_name", params.toArray());
    }

    public tcResultSet getITResourceInstanceParameters(long rItResourceInstanceKey) throws tcITResourceNotFoundException, tcAPIException {
        checkInstance(rItResourceInstanceKey);
        // Each svp value is joined to its spd definition, so a row carries the value with the
        // field's name, type, encryption flag and default; a parameter with no svp row for this IT
        // resource is not listed.
        return result("select svp.svp_key, svp.svr_key, svp.svp_field_value, spd.spd_key, spd.spd_field_name,"
                + " spd.spd_field_type, spd.spd_field_encrypted, spd.spd_field_default_value from svp svp, spd spd"
                + " where svp.spd_key = spd.spd_key"
                + " and svp.svr_key = ? order by spd.spd_field_name", rItResourceInstanceKey);
    }

    public tcResultSet getAdministrators(long rItDefinitionKey) throws tcAPIException, tcITResourceNotFoundException {
        // The key is checked against svr and matched on sug.svr_key, so the result lists the
        // groups administering that one IT resource.
        checkInstance(rItDefinitionKey);
        return result(ADMINISTRATORS + " and sug.svr_key = ? order by ugp.ugp_name", rItDefinitionKey);
    }

    public tcResultSet getAdministrators(Map attributes) throws tcAPIException, tcITResourceNotFoundException {
        List<Object> params = new ArrayList<Object>();
        // Lists group-to-IT-resource grants narrowed by the conditions filter builds; unlike the
        // keyed overload no IT resource is checked, so no match simply gives an empty result.
        return result("select svr.svr_key, svr.svr_name, ugp.ugp_key, ugp.ugp_name, sug.sug_write, sug.sug_delete,"
                + " sug.sug_assign_admin from svr svr, sug sug, ugp ugp where sug.svr_key = svr.svr_key and sug.ugp_key ="
                + " ugp.ugp_key" + filter(attributes, params) + " order by svr.svr_name, ugp.ugp_name", params.toArray());
    }

    public HashMap getITResourceInstances(String paramCategory) throws tcAPIException {
        // Always fails with the tcAPIException that unsupported builds; nothing is read.
        throw unsupported("getITResourceInstances");
    }

    public tcResultSet findITResourceInstancesAnonymous(Map attributes) throws tcAPIException {
        // Runs exactly the same query as findITResourceInstances.
        return findITResourceInstances(attributes);
    }

    public void updateITResourceInstanceParameters(long rItResourceInstanceKey, Map attributes) throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException {
        // The existence check has to come first: writeParameters finds parameters through the svr
        // row's type, and for a missing row it would report every name as an invalid attribute.
        checkInstance(rItResourceInstanceKey);
        writeParameters(rItResourceInstanceKey, attributes);
    }

    public long createITResourceInstance(Map attributes) throws tcAPIException, tcAttributeMissingException, DuplicateITResourceInstanceException, tcInvalidAttributeException {
        Map<String, Object> columns = new HashMap<String, Object>();
        Map<String, Object> parameters = new HashMap<String, Object>();
        String type = null;
        // Sorts each entry by the column getColumnName gives its key. A column of svd_svr_type
        // becomes the type name, columns starting with svr_ and svd_key go to the svr row, and
        // anything else is kept under its original key as a parameter name for writeParameters.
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
        // findColumn matches svr_name in any letter case; a name that is null, empty or only
        // blanks is refused before anything is written.
        Object name = columns.get(findColumn(columns, "svr_name"));
        if (name == null || String.valueOf(name).trim().length() == 0) {
            throw new tcAttributeMissingException("The IT resource needs a name (IT Resources.Name)");
        }
        // An explicit svd_key wins. It is removed from columns so that setColumns does not set it,
        // and it is written once as a string below. Otherwise the type name is looked up in svd,
        // and with neither the definition stays null.
        String definition = columns.containsKey(findColumn(columns, "svd_key"))
                ? String.valueOf(columns.remove(findColumn(columns, "svd_key")))
                : type == null ? null : first(query("select svd_key from svd where svd_svr_type = ?", type), "svd_key");
        // The definition is checked in svd even when it came from an explicit svd_key, so an
        // unknown key raises tcAttributeMissingException, as a missing one does.
        if (definition == null || !exists("select svd_key from svd where svd_key = ?", Long.valueOf(definition))) {
            throw new tcAttributeMissingException("The IT resource needs a known type (IT Resources Type Definition.Key)");
        }
        // Names are compared with upper on both sides, so "LDAP1" clashes with an existing
        // "ldap1"; the check runs before any insert, so a duplicate writes no rows.
        if (exists("select svr_key from svr where upper(svr_name) = upper(?)", String.valueOf(name))) {
            throw new DuplicateITResourceInstanceException("IT resource " + name + " already exists");
        }
        // The row is opened with key 0 and, after save, its key is read back from getKeyValue and
        // used for every svp row below.
        tcTableDataObj row = openRow("svr", 0);
        setColumns(row, columns);
        row.setString("svd_key", definition);
        save(row);
        long key = Long.parseLong(row.getKeyValue());
        // Seeds one svp row per parameter of the type with its default value, so parameters
        // missing from the attributes still get a row. For example, a type with three spd rows and
        // one parameter given ends with three svp rows, one of them then overwritten by
        // writeParameters.
        tcDataSet definitions = query("select spd_key, spd_field_default_value from spd where svd_key = ?",
                Long.valueOf(definition));
        // A tcAPIException from update passes through unchanged; any other exception, such as one
        // from reading the data set, is wrapped in a tcAPIException with the same message and
        // cause.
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
        // Runs after the seeding, so each given value takes the update branch of writeParameters;
        // a parameter name the type lacks raises tcInvalidAttributeException.
        writeParameters(key, parameters);
        return key;
    }

    public void addAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray, boolean[] canDeleteItResourceFlagArray, boolean[] canAssignItResourceAdminFlagArray) throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcITResourceNotFoundException, tcAPIException, tcBulkException {
        checkInstance(rItResourceInstanceKey);
        // Every group must exist and none may already administer this IT resource; both are
        // checked for all keys before the first insert, so one bad key leaves sug unchanged.
        checkGroups(rPrincipalKeyArray);
        for (long group : rPrincipalKeyArray) {
            if (exists("select ugp_key from sug where svr_key = ? and ugp_key = ?", rItResourceInstanceKey, group)) {
                throw new tcAPIException("Group " + group + " already administers IT resource " + rItResourceInstanceKey);
            }
        }
        // The flag arrays are read at the same index as the group keys, so each must be at least
        // as long as rPrincipalKeyArray; flag stores true as "1" and false as "0", and both
        // timestamps are set to now.
        for (int i = 0; i < rPrincipalKeyArray.length; i++) {
            update("insert into sug (svr_key, ugp_key, sug_write, sug_delete, sug_assign_admin, sug_create, sug_update)"
                    + " values (?, ?, ?, ?, ?, current_timestamp, current_timestamp)", rItResourceInstanceKey,
                    rPrincipalKeyArray[i], flag(canEditItResourceFlagArray[i]), flag(canDeleteItResourceFlagArray[i]),
                    flag(canAssignItResourceAdminFlagArray[i]));
        }
    }

    public void removeAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray) throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException {
        checkInstance(rItResourceInstanceKey);
        // Every group must already hold a sug row for this IT resource, and this is checked for
        // all keys before any delete.
        checkAdministrators(rItResourceInstanceKey, rPrincipalKeyArray);
        for (long group : rPrincipalKeyArray) {
            update("delete from sug where svr_key = ? and ugp_key = ?", rItResourceInstanceKey, group);
        }
    }

    public void updateAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray, boolean[] canDeleteItResourceFlagArray, boolean[] canAssignItResourceAdminFlagArray) throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException {
        checkInstance(rItResourceInstanceKey);
        // As in removeAdministrators, every group is checked first; the three flags are then
        // rewritten per index and sug_update is refreshed, while sug_create keeps its value.
        checkAdministrators(rItResourceInstanceKey, rPrincipalKeyArray);
        for (int i = 0; i < rPrincipalKeyArray.length; i++) {
            update("update sug set sug_write = ?, sug_delete = ?, sug_assign_admin = ?, sug_update = current_timestamp"
                    + " where svr_key = ? and ugp_key = ?", flag(canEditItResourceFlagArray[i]),
                    flag(canDeleteItResourceFlagArray[i]), flag(canAssignItResourceAdminFlagArray[i]),
                    rItResourceInstanceKey, rPrincipalKeyArray[i]);
        }
    }

    public tcResultSet getUnassignedAdministrators(long rItResourceInstanceKey) throws tcITResourceNotFoundException, tcAPIException {
        checkInstance(rItResourceInstanceKey);
        // The is not null guard matters because in SQL a single null in a not in list makes the
        // condition unknown for every row, which would empty the result.
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where ugp.ugp_key not in (select ugp_key from sug"
                + " where svr_key = ? and ugp_key is not null) order by ugp.ugp_name", rItResourceInstanceKey);
    }

    public tcResultSet getUnassignedAdministrators(Map attributes) throws tcAPIException, tcITResourceNotFoundException {
        // The map must match exactly one IT resource; zero matches and several matches are both
        // reported as not found.
        tcResultSet found = findITResourceInstances(attributes);
        if (found.getRowCount() != 1) {
            throw new tcITResourceNotFoundException("No single IT resource matches " + attributes);
        }
        try {
            // The keyed overload repeats the existence check; a missing svr_key column in the
            // result is rethrown as tcAPIException.
            return getUnassignedAdministrators(found.getLongValue("svr_key"));
        } catch (Thor.API.Exceptions.tcColumnNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public tcResultSet findITResourceInstancesByDefinition(long rITDefinitionKey) throws tcITResourceDefinitionNotFoundException, tcAPIException {
        // The type is checked directly in svd, so an unknown type raises the definition exception
        // instead of returning an empty list.
        if (!exists("select svd_key from svd where svd_key = ?", rITDefinitionKey)) {
            throw new tcITResourceDefinitionNotFoundException("IT resource type " + rITDefinitionKey + " not found");
        }
        return result(INSTANCES + " and svr.svd_key = ? order by svr.svr_name", rITDefinitionKey);
    }

    public tcResultSet findITResourceInstancesByRemoteManager(long rObjRemoteManagerKey) throws tcRemoteManagerNotFoundException, tcAPIException {
        // The key must name an IT resource whose type is 'Remote Manager' and that is not
        // soft-deleted; any other key, even one of an existing IT resource, counts as no remote
        // manager.
        if (!exists("select svr.svr_key from svr svr, svd svd where svr.svr_key = ? and svr.svd_key = svd.svd_key"
                + " and svd.svd_svr_type = 'Remote Manager' and svr.svr_is_soft_delete is null", rObjRemoteManagerKey)) {
            throw new tcRemoteManagerNotFoundException("Remote manager " + rObjRemoteManagerKey + " not found");
        }
        // Children are the IT resources whose svr_child_key holds the remote manager's key, with
        // soft-deleted ones left out.
        return result(INSTANCES + " and svr.svr_child_key = ? and svr.svr_is_soft_delete is null order by svr.svr_name",
                rObjRemoteManagerKey);
    }

    public tcResultSet findITResourceInstancesByRemoteManagerFiltered(Map attributes, String[] attributesToFetch) throws tcAPIException, tcInvalidAttributeException {
        String columns = "*";
        // Without requested attributes every column of the subquery is selected. Each requested
        // code is mapped to a column that must be a single word and a column of the svr row, so
        // only known column names reach the SQL text; any other code raises
        // tcInvalidAttributeException.
        if (attributesToFetch != null && attributesToFetch.length > 0) {
            tcTableDataObj row = openRow("svr", 0);
            StringBuilder select = new StringBuilder();
            for (String code : attributesToFetch) {
                String column = getColumnName(code);
                if (!column.matches("\\w+") || !row.hasColumn(column)) {
                    throw new tcInvalidAttributeException("Invalid attribute " + code);
                }
                select.append(select.length() == 0 ? "" : ", ").append(column);
            }
            columns = select.toString();
        }
        List<Object> params = new ArrayList<Object>();
        // The subquery is aliased svr so that conditions from filter and the unqualified order by
        // svr_name apply to its rows: IT resources that are not soft-deleted and whose
        // svr_child_key names an IT resource of type Remote Manager.
        return result("select " + columns + " from (select svr.* from svr svr, svr rm, svd svd where rm.svr_key ="
                + " svr.svr_child_key and rm.svd_key = svd.svd_key and svd.svd_svr_type = 'Remote Manager' and"
                + " svr.svr_is_soft_delete is null) svr where 1 = 1" + filter(attributes, params) + " order by svr_name",
                params.toArray());
    }

    public void updateITResourceInstance(long rItResourceInstanceKey, Map attributes) throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException {
        checkInstance(rItResourceInstanceKey);
        // Only the svr row is opened and saved; svp parameter values change through
        // updateITResourceInstanceParameters.
        tcTableDataObj row = openRow("svr", rItResourceInstanceKey);
        setColumns(row, attributes);
        save(row);
    }

    public void deleteITResourceInstance(long rItResourceInstanceKey) throws tcAPIException, tcITResourceNotFoundException {
        checkInstance(rItResourceInstanceKey);
        // Parameter values and administrator grants are deleted before the svr row, so no svp or
        // sug row is left pointing at the removed key.
        update("delete from svp where svr_key = ?", rItResourceInstanceKey);
        update("delete from sug where svr_key = ?", rItResourceInstanceKey);
        update("delete from svr where svr_key = ?", rItResourceInstanceKey);
    }
    /**
     * Only existence is checked, with no soft-delete condition, so a soft-deleted IT resource
     * still passes.
     */
    private void checkInstance(long key) throws tcITResourceNotFoundException, tcAPIException {
        if (!exists("select svr_key from svr where svr_key = ?", key)) {
            throw new tcITResourceNotFoundException("IT resource " + key + " not found");
        }
    }

    /**
     * The key of the map that names the column, in any case, or the column itself.
     */
    private static String findColumn(Map<String, Object> columns, String column) {
        // Returning the column itself when nothing matches makes a later get return null and
        // containsKey return false, which callers read as absent.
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
            // The parameter is looked up through the IT resource's own type, so a name that
            // belongs only to another type is refused.
            String parameter = first(query("select spd.spd_key from spd spd, svr svr where svr.svr_key = ?"
                    + " and spd.svd_key = svr.svd_key and spd.spd_field_name = ?", key, String.valueOf(entry.getKey())),
                    "spd_key");
            if (parameter == null) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            // A null value is stored as SQL null; any other value is stored as its String.valueOf
            // text, for example the Integer 389 as "389".
            String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            // Updates first and inserts only when no svp row matched, so a parameter that lacks a
            // value row gains one instead of being skipped.
            if (update("update svp set svp_field_value = ? where svr_key = ? and spd_key = ?", value, key,
                    Long.valueOf(parameter)) == 0) {
                update("insert into svp (svp_key, svr_key, spd_key, svp_field_value) values (svp_seq.nextval, ?, ?, ?)",
                        key, Long.valueOf(parameter), value);
            }
        }
    }

    /**
     * Stops at the first group key that is not in ugp; an empty array passes.
     */
    private void checkGroups(long[] groupKeys) throws tcAdminNotFoundException, tcAPIException {
        for (long group : groupKeys) {
            if (!exists("select ugp_key from ugp where ugp_key = ?", group)) {
                throw new tcAdminNotFoundException("Group " + group + " not found");
            }
        }
    }

    /**
     * Each group must hold a sug row for this svr key; the first one that does not stops the call.
     */
    private void checkAdministrators(long key, long[] groupKeys) throws tcAdminNotFoundException, tcAPIException {
        for (long group : groupKeys) {
            if (!exists("select ugp_key from sug where svr_key = ? and ugp_key = ?", key, group)) {
                throw new tcAdminNotFoundException("Group " + group + " does not administer IT resource " + key);
            }
        }
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    /**
     * Builds the exception without throwing it, so the caller writes throw unsupported(...) and
     * the method visibly ends there.
     */
    private static tcAPIException unsupported(String method) {
        return new tcAPIException("tcITResourceInstanceOperations." + method + " is not supported: the parameter"
                + " categories of IT resources have no table in this tree");
    }
}
