/*
 * Reads and writes the rows of process forms and their child forms for a process instance, using
 * the query helpers of the base class. Every public method resolves a form, either directly or
 * through the method it delegates to. processForm walks from orc through tos to sdk for a process
 * instance, and form looks up sdk by key. The form's sdk_name then serves as the table name and as
 * the prefix of its key, version and parent-key columns. Child-row methods use parentRow to find
 * the process form row that links the child rows. Writes go through tcUDProcess rows filled by
 * setValues and stored by saveRow, while the pre-populate paths build a one-row data set and pass
 * it to the platform's pre-populate service.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcFormEntryNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRequiredDataMissingException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.Exceptions.tcVersionNotFoundException;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcUDProcess;
import com.selmedor.xl.ejb.interfaces.tcPrePopulateUtility;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.util.Iterator;
import java.util.Map;

import oracle.iam.platform.Platform;

/**
 * Server-side form instance operations: the process form of a process instance (orc) is the form
 * (sdk) of its process definition (tos.pkg_key = orc.pkg_key); its rows live in the form's own
 * table, keyed by "form name"_key and tied to the process instance by orc_key. A child form's rows
 * carry the key of their parent row in a column named after the parent's key column.
 */
public class tcFormInstanceOperationsBean extends tcTableOperationsBase implements tcFormInstanceOperationsIntf {

    public tcFormInstanceOperationsBean() {
        super("tcFormInstanceOperations");
    }

    public long getProcessFormDefinitionKey(long plOrcKey) throws tcProcessNotFoundException, tcFormNotFoundException,
            tcAPIException {
        // processForm has already thrown when the first row carries no sdk_key, so parseLong is
        // never handed a null here.
        return Long.parseLong(first(processForm(plOrcKey), "sdk_key"));
    }

    /**
     * The version the process form row was written with, or the form's active version when the
     * row carries none.
     */
    public int getProcessFormVersion(long plOrcKey) throws tcNotAtomicProcessException, tcFormNotFoundException,
            tcVersionNotFoundException, tcAPIException {
        try {
            tcDataSet form = processForm(plOrcKey);
            String table = first(form, "sdk_name");
            // The version column is named after the table plus _version; for a table T it reads
            // T_version from the row tied to this process instance.
            String version = first(query("select * from " + table + " where orc_key = ?", plOrcKey), table + "_version");
            // A null or empty version on the row falls back to the form's active version.
            if (version == null || version.length() == 0) {
                version = first(form, "sdk_active_version");
            }
            // Throws only when the row and the form's active version both give null.
            if (version == null) {
                throw new tcVersionNotFoundException("No version of form " + table + " for process instance " + plOrcKey);
            }
            return Integer.parseInt(version);
        } catch (tcProcessNotFoundException e) {
            // The signature declares no tcProcessNotFoundException, so an unknown process instance
            // reported by processForm is rethrown as tcAPIException with the same message and
            // cause.
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public int getActiveVersion(long plFormKey) throws tcVersionNotDefinedException, tcFormNotFoundException,
            tcAPIException {
        String version = first(form(plFormKey), "sdk_active_version");
        // A null and an empty active version are both treated as undefined.
        if (version == null || version.length() == 0) {
            throw new tcVersionNotDefinedException("Form " + plFormKey + " has no active version");
        }
        return Integer.parseInt(version);
    }

    public tcResultSet getProcessFormData(long plOrcKey) throws tcNotAtomicProcessException, tcFormNotFoundException,
            tcAPIException, tcProcessNotFoundException {
        String table = first(processForm(plOrcKey), "sdk_name");
        // Selects all columns of the rows tied to the instance by orc_key, so an instance whose
        // form has no row yet gives no rows.
        return result("select * from " + table + " where orc_key = ?", plOrcKey);
    }

    public tcResultSet getProcessFormDataInViewMode(long plOrcKey) throws tcNotAtomicProcessException,
            tcFormNotFoundException, tcAPIException, tcProcessNotFoundException {
        // Returns the same rows as getProcessFormData; view mode changes nothing in the query.
        return getProcessFormData(plOrcKey);
    }

    /**
     * The child forms of the version of the form, with their key, version, table name and
     * description.
     */
    public tcResultSet getChildFormDefinition(long plFormKey, int pnVersion) throws tcFormNotFoundException,
            tcVersionNotDefinedException, tcAPIException {
        // Called only for its check, so an unknown form throws tcFormNotFoundException before the
        // version is looked at.
        form(plFormKey);
        // A version counts as defined when sdl holds a row for this form key and version number.
        if (!exists("select sdk_key from sdl where sdk_key = ? and sdl_version = ?", plFormKey, pnVersion)) {
            throw new tcVersionNotDefinedException("Version " + pnVersion + " of form " + plFormKey + " not defined");
        }
        // sdh links a parent form version to its child forms and their versions; the join with sdk
        // adds each child's name and description, sorted by name.
        return result("select sdh.sdh_child_key, sdh.sdh_child_version, sdk.sdk_name, sdk.sdk_description"
                + " from sdh sdh, sdk sdk where sdh.sdh_parent_key = ? and sdh.sdh_parent_version = ?"
                + " and sdk.sdk_key = sdh.sdh_child_key order by sdk.sdk_name", plFormKey, pnVersion);
    }

    /**
     * The rows of the child form under the process form row of the process instance.
     */
    public tcResultSet getProcessFormChildData(long plChildFormKey, long plOrcKey) throws tcProcessNotFoundException,
            tcFormNotFoundException, tcAPIException {
        String[] parent = parentRow(plOrcKey);
        String child = first(form(plChildFormKey), "sdk_name");
        // parent[0] is the process form table and parent[1] is its row key; for example, parent
        // table T with row key 42 selects the child rows where T_key = 42.
        return result("select * from " + child + " where " + parent[0] + "_key = ?", Long.valueOf(parent[1]));
    }

    public tcResultSet getProcessFormChildData(long plChildFormKey, long plOrcKey, long plChildRowKey)
            throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException {
        String[] parent = parentRow(plOrcKey);
        String child = first(form(plChildFormKey), "sdk_name");
        // Narrows the result to one child row by the child table's own key column, so a row key
        // that belongs to another parent row gives no rows.
        return result("select * from " + child + " where " + parent[0] + "_key = ? and " + child + "_key = ?",
                Long.valueOf(parent[1]), plChildRowKey);
    }

    /**
     * Writes the columns of the map into the process form row of the process instance; the row
     * is created when the process instance has none yet.
     */
    public void setProcessFormData(long plOrcKey, Map phAttributeList) throws tcAPIException, tcInvalidValueException,
            tcNotAtomicProcessException, tcFormNotFoundException, tcRequiredDataMissingException,
            tcProcessNotFoundException {
        String table = first(processForm(plOrcKey), "sdk_name");
        // rowKey is null when the instance has no row yet; otherwise it names the existing row.
        String rowKey = first(query("select " + table + "_key from " + table + " where orc_key = ?", plOrcKey),
                table + "_key");
        // The process instance key goes in as the third argument and the key column is the table
        // name plus _key; the null parent arrays mean no parent column, unlike the child rows.
        tcUDProcess row = new tcUDProcess(getDataBase(), table, String.valueOf(plOrcKey), table + "_key", rowKey, null,
                null, null);
        // setValues runs before saveRow, so an unknown field throws tcInvalidValueException before
        // anything is saved.
        setValues(row, phAttributeList);
        saveRow(row);
    }

    public long addProcessFormChildData(long plChildFormKey, long plOrcKey, Map phAttributeList, boolean pbCheckDuplicate,
            boolean pbExecuteSod) throws tcProcessNotFoundException, tcFormNotFoundException,
            tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException {
        // parentRow throws tcFormNotFoundException when the process form row is absent, before any
        // child row is read or written.
        String[] parent = parentRow(plOrcKey);
        String child = first(form(plChildFormKey), "sdk_name");
        // The duplicate check runs only when it is asked for and the map has entries; it looks
        // under the same parent for a child row whose columns equal every given value.
        if (pbCheckDuplicate && phAttributeList != null && !phAttributeList.isEmpty()) {
            StringBuilder sql = new StringBuilder("select " + child + "_key from " + child + " where " + parent[0] + "_key = ?");
            // There is one slot for the parent key and one for each entry; for example, two
            // attributes give three parameters, with the parent key at index 0.
            Object[] params = new Object[phAttributeList.size() + 1];
            params[0] = Long.valueOf(parent[1]);
            int i = 1;
            for (Iterator it = phAttributeList.entrySet().iterator(); it.hasNext(); i++) {
                Map.Entry entry = (Map.Entry) it.next();
                // Each map key must be made of word characters and be a field of the child form
                // before it is appended to the SQL text; otherwise tcInvalidValueException is
                // thrown.
                checkColumn(child, String.valueOf(entry.getKey()));
                sql.append(" and ").append(entry.getKey()).append(" = ?");
                // Values are compared as strings. A null value is bound as null, and in SQL
                // "column = null" matches no row, so an entry with a null value makes the check
                // find no duplicate.
                params[i] = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            }
            if (exists(sql.toString(), params)) {
                // A match throws tcAPIException with the code duplicateChildFormData, and no row
                // is written.
                throw new tcAPIException("duplicateChildFormData", "Child form " + child + " already has this row");
            }
        }
        // There is no instance key and no row key, and the single parent column (the process table
        // plus _key) is set to the parent row's key.
        tcUDProcess row = new tcUDProcess(getDataBase(), child, null, child + "_key", null,
                new String[] { parent[0] + "_key" }, new String[] { parent[1] }, null);
        setValues(row, phAttributeList);
        saveRow(row);
        // The SoD check runs only after saveRow returns; a failed save throws before it is
        // reached.
        if (pbExecuteSod) {
            executeSODCheck(plOrcKey);
        }
        // The key of the new row, as held by the row after the save, is parsed to long.
        return Long.parseLong(row.getKeyValue());
    }

    public long addProcessFormChildData(long plChildFormKey, long plOrcKey, Map phAttributeList)
            throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException,
            tcInvalidValueException, tcNotAtomicProcessException, tcAPIException {
        // Adds the row without a duplicate check and without an SoD check.
        return addProcessFormChildData(plChildFormKey, plOrcKey, phAttributeList, false, false);
    }

    public void updateProcessFormChildData(long plChildFormKey, long plChildRowKey, Map phAttributeList)
            throws tcFormNotFoundException, tcFormEntryNotFoundException, tcInvalidValueException, tcAPIException {
        // childRow throws tcFormNotFoundException or tcFormEntryNotFoundException before anything
        // is written.
        String child = childRow(plChildFormKey, plChildRowKey);
        tcUDProcess row = new tcUDProcess(getDataBase(), child, null, child + "_key", String.valueOf(plChildRowKey),
                null, null, null);
        setValues(row, phAttributeList);
        saveRow(row);
    }

    public void removeProcessFormChildData(long plChildFormKey, long plChildRowKey)
            throws tcFormNotFoundException, tcFormEntryNotFoundException, tcAPIException {
        String child = childRow(plChildFormKey, plChildRowKey);
        // The row is deleted by the child table's key alone; its parent row is not consulted.
        update("delete from " + child + " where " + child + "_key = ?", plChildRowKey);
    }

    /**
     * The SoD check of the process instance: made only when the server property
     * XL.SoDCheckRequired is TRUE, by a new pending instance of each task of the process whose
     * handler is InitiateSODCheck, which runs the check once the task is inserted.
     */
    public void executeSODCheck(long plOrcKey) throws tcProcessNotFoundException, tcFormNotFoundException,
            tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException {
        // Called for its checks, so an unknown instance, or one without a process form, throws
        // even when the property turns the SoD check off.
        processForm(plOrcKey);
        // The property defaults to FALSE when it is unset; any value other than TRUE, in any
        // letter case, skips the check.
        if (!"TRUE".equalsIgnoreCase(APIUtils.getPTYProperty(getDataBase(), "XL.SoDCheckRequired", "FALSE"))) {
            return;
        }
        // The mil rows are the task definitions of the instance's process (tos_key); only those
        // whose event (evt) is named InitiateSODCheck qualify, and the instance's tos, pkg and act
        // keys are carried along for the new task.
        tcDataSet checkers = query("select mil.mil_key, orc.tos_key, orc.pkg_key, orc.act_key from orc orc, mil mil, evt evt"
                + " where orc.orc_key = ? and mil.tos_key = orc.tos_key and evt.evt_key = mil.evt_key and evt.evt_name = ?",
                plOrcKey, "InitiateSODCheck");
        try {
            for (int i = 0; i < checkers.getRowCount(); i++) {
                checkers.goToRow(i);
                // One schedule item is saved for each matching task definition, so none are
                // created when the process has no such task; the key argument is null and both
                // byte arrays are empty.
                tcScheduleItem task = new tcScheduleItem(getDataBase(), null, String.valueOf(plOrcKey),
                        checkers.getString("mil_key"), new byte[0], new byte[0]);
                task.setString("tos_key", checkers.getString("tos_key"));
                task.setString("pkg_key", checkers.getString("pkg_key"));
                task.setString("act_key", checkers.getString("act_key"));
                task.setString("sch_status", "P");
                save(task);
            }
        } catch (tcAPIException e) {
            // tcAPIException passes through unchanged, and any other failure is wrapped, so
            // callers see only the declared exceptions.
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * An empty row of the resource object's form, with the given values, filled by the
     * pre-populate service.
     */
    public tcResultSet prepopulateObjectForm(long plObjectKey, long plUserKey, Map phAttributeList)
            throws tcUserNotFoundException, tcFormNotFoundException, tcAPIException {
        // An unknown user key throws tcUserNotFoundException before the object's form is looked
        // up.
        checkUser(plUserKey);
        // obj.sdk_key names the resource object's form; a null or empty value throws
        // tcFormNotFoundException.
        String formKey = first(query("select sdk_key from obj where obj_key = ?", plObjectKey), "sdk_key");
        if (formKey == null || formKey.length() == 0) {
            throw new tcFormNotFoundException("No object form for resource object " + plObjectKey);
        }
        String table = first(form(Long.parseLong(formKey)), "sdk_name");
        // The left outer join on 1 = 0 matches no form row, so the query returns exactly one row
        // from dual with every form column null: an empty row carrying the table's columns.
        return prepopulate(table, plObjectKey, query("select t.* from dual left outer join " + table + " t on 1 = 0"),
                phAttributeList);
    }

    /**
     * The process form row of the process instance (an empty row when it has none yet), with the
     * given values, filled by the pre-populate service.
     */
    public tcResultSet prepopulateProcessForm(long plOrcKey, long plUserKey, Map phAttributeList)
            throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException {
        String table = first(processForm(plOrcKey), "sdk_name");
        // Joining on orc_key gives the instance's row when it exists, and otherwise one all-null
        // row from dual.
        return prepopulate(table, plOrcKey, query("select t.* from dual left outer join " + table
                + " t on t.orc_key = ?", plOrcKey), phAttributeList);
    }

    // ---- helpers ----

    /**
     * The form row (sdk) of the key.
     */
    private tcDataSet form(long formKey) throws tcFormNotFoundException, tcAPIException {
        tcDataSet ds = query("select * from sdk where sdk_key = ?", formKey);
        // A null sdk_key on the first row is taken to mean that no such form exists.
        if (first(ds, "sdk_key") == null) {
            throw new tcFormNotFoundException("Form " + formKey + " not found");
        }
        return ds;
    }

    /**
     * The form row (sdk) of the process form of the process instance.
     */
    private tcDataSet processForm(long orcKey) throws tcProcessNotFoundException, tcFormNotFoundException,
            tcAPIException {
        // The instance is checked first, so a missing instance and a missing form throw different
        // exceptions.
        if (!exists("select orc_key from orc where orc_key = ?", orcKey)) {
            throw new tcProcessNotFoundException("Process instance " + orcKey + " not found");
        }
        // The process definition (tos) is matched on the instance's pkg_key, and its sdk_key names
        // the form.
        tcDataSet ds = query("select sdk.* from orc orc, tos tos, sdk sdk where orc.orc_key = ?"
                + " and tos.pkg_key = orc.pkg_key and tos.sdk_key = sdk.sdk_key", orcKey);
        if (first(ds, "sdk_key") == null) {
            throw new tcFormNotFoundException("No process form for process instance " + orcKey);
        }
        return ds;
    }

    /**
     * The process form's table name and the key of its row for the process instance.
     */
    private String[] parentRow(long orcKey) throws tcProcessNotFoundException, tcFormNotFoundException,
            tcAPIException {
        String table = first(processForm(orcKey), "sdk_name");
        String key = first(query("select " + table + "_key from " + table + " where orc_key = ?", orcKey),
                table + "_key");
        // setProcessFormData can work on a missing row, but every child operation needs the
        // process form row to exist already.
        if (key == null) {
            throw new tcFormNotFoundException("Process instance " + orcKey + " has no row in form " + table);
        }
        // Index 0 holds the table name and index 1 holds the row key as a string; callers parse it
        // with Long.valueOf.
        return new String[] { table, key };
    }

    /**
     * The child form's table name, once its row of the key is found.
     */
    private String childRow(long childFormKey, long rowKey) throws tcFormNotFoundException,
            tcFormEntryNotFoundException, tcAPIException {
        String child = first(form(childFormKey), "sdk_name");
        // The row is looked up by the child table's own key column, named after the table plus
        // _key.
        if (!exists("select " + child + "_key from " + child + " where " + child + "_key = ?", rowKey)) {
            throw new tcFormEntryNotFoundException("Form " + child + " has no row " + rowKey);
        }
        return child;
    }

    /**
     * Sets the values on the form row and hands it to the pre-populate service, which fills the
     * fields still empty.
     */
    private tcResultSet prepopulate(String table, long instanceKey, tcDataSet row, Map values) throws tcAPIException {
        try {
            // Both callers' queries return a single row, which is positioned on before its fields
            // are set.
            row.goToRow(0);
            if (values != null) {
                for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // An unknown field name fails here as tcAPIException, whereas setValues throws
                    // tcInvalidValueException for the same case.
                    if (!row.hasColumn(String.valueOf(entry.getKey()))) {
                        throw new tcAPIException("Form " + table + " has no field " + entry.getKey());
                    }
                    row.setString(String.valueOf(entry.getKey()), entry.getValue() == null ? null
                            : String.valueOf(entry.getValue()));
                }
            }
            // The service gets the table name, the instance or object key as a string, and the
            // row's data; the data it fills is wrapped as a result set on the same database.
            tcDataSetData filled = Platform.getService(tcPrePopulateUtility.class).prePopulate(table,
                    String.valueOf(instanceKey), row.getDataSetData());
            return new tcMetaDataSet(filled, getDataBase());
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private void checkColumn(String table, String column) throws tcInvalidValueException, tcAPIException {
        // The word-character test runs first, so a name with spaces or punctuation is rejected
        // without a query; otherwise the name is matched case-insensitively against sdc for the
        // form whose sdk_name equals the table.
        if (!column.matches("\\w+") || !exists("select sdc.sdc_key from sdc sdc, sdk sdk where sdc.sdk_key = sdk.sdk_key"
                + " and upper(sdk.sdk_name) = upper(?) and upper(sdc.sdc_name) = upper(?)", table, column)) {
            throw new tcInvalidValueException("Form " + table + " has no field " + column);
        }
    }

    /**
     * Sets the form fields the map names; a name that is no column of the row is an invalid value.
     */
    private static void setValues(tcUDProcess row, Map values) throws tcInvalidValueException {
        // A null map sets no field and leaves the row as it was built.
        if (values == null) {
            return;
        }
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String column = String.valueOf(entry.getKey());
            if (!row.hasColumn(column)) {
                throw new tcInvalidValueException("Form " + row.getTableName() + " has no field " + column);
            }
            // Every value is bound as a string, and a null map value sets the field to null.
            row.setString(column, entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
    }

    private static void saveRow(tcUDProcess row) throws tcInvalidValueException, tcAPIException {
        // A false result from save() becomes tcInvalidValueException carrying the first error's
        // code and description, or a generic message when no errors are reported.
        if (!row.save()) {
            tcError[] errors = row.getErrors();
            throw new tcInvalidValueException(errors != null && errors.length > 0
                    ? errors[0].isCode + ": " + errors[0].isDescription
                    : "Save of " + row.getTableName() + " failed");
        }
    }
}
