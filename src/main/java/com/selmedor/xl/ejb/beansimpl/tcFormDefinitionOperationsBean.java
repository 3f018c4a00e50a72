/*
 * Carries out form definition requests by running SQL against the form tables and storing row
 * objects, with no state kept between calls beyond the constant lists and statements. Most public
 * methods first call check helpers, which query for the form, version, field, group, process or
 * object and throw the matching not-found exception, and only then read or write, so a failed
 * check leaves the tables unchanged. Reads go through result or query. Writes go through update,
 * whose row count drives several not-assigned exceptions, or through openRow and save for new rows
 * whose keys save supplies. Exceptions other than tcAPIException raised inside the try blocks are
 * wrapped in tcAPIException.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAddFieldFailedException;
import Thor.API.Exceptions.tcAddFormFieldPropertyFailedException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcDeleteNotAllowedException;
import Thor.API.Exceptions.tcFormFieldNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidNameException;
import Thor.API.Exceptions.tcNotLookupFieldException;
import Thor.API.Exceptions.tcObjectFormAssignedException;
import Thor.API.Exceptions.tcObjectFormNotAssignedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessFormException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcPropertyAlreadyAssignedException;
import Thor.API.Exceptions.tcPropertyNotAssignedException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Exceptions.tcUpdateNotAllowedException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.Map;
import java.util.Vector;

/**
 * Server-side form definition operations on the form tables: sdk (the form), sdl (its versions),
 * sdc (its fields per version), sdp (field properties) and sdh (child forms per parent version);
 * the groups that administer a form (sdk_admin), the object form of a resource object (obj.sdk_key,
 * as the adapters join them), the form data flow of a process definition (odf) and the accounts'
 * form rows an attestation task (apt) reviews through its records (atd), and the reconciliation
 * data flow of a process definition (prf, to the process form column prf_columnname). The
 * reconciliation data flow members whose extra arguments have no defined meaning fail.
 */
public class tcFormDefinitionOperationsBean extends tcTableOperationsBase implements tcFormDefinitionOperationsIntf {

    /**
     * The form field types, by the names the form field definitions use.
     */
    private static final String[] FIELD_TYPES = { "TextField", "LookupField", "ITResourceLookupField", "TextArea",
            "PasswordField", "CheckBox", "RadioButton", "ComboBox", "DataList", "DateFieldDlg", "DOField", "DOLookup",
            "DOCheckBox", "DODateField", "DOArea" };

    /**
     * Property name whose value names the lookup (matched against lku_type_string_key) that
     * supplies a field's values. getLookupPropertyType tests it before LOOKUP_QUERY, so a field
     * carrying both reports this one.
     */
    private static final String LOOKUP_CODE = "Lookup Code";

    /**
     * The other property that marks a field as a lookup. Only getLookupPropertyType reads it;
     * lookupCode ignores it, so a field with just a Lookup Query is refused by the lookup value
     * methods.
     */
    private static final String LOOKUP_QUERY = "Lookup Query";

    /**
     * Passes the operations name to the base class, whose query, update, result, openRow and save
     * helpers the methods here call unqualified.
     */
    public tcFormDefinitionOperationsBean() {
        super("tcFormDefinitionOperations");
    }

    /**
     * Makes the version the active one of the form and returns the form row.
     */
    public tcResultSet activateFormVersion(long formKey, int version)
            throws tcAPIException, tcFormNotFoundException, tcVersionNotDefinedException {
        // Both checks run before the update, so an unknown form or undefined version leaves sdk
        // unchanged; sdk_latest_version is not touched here.
        checkForm(formKey);
        checkVersion(formKey, version);
        update("update sdk set sdk_active_version = ? where sdk_key = ?", version, formKey);
        return result("select sdk.* from sdk sdk where sdk.sdk_key = ?", formKey);
    }

    /**
     * Grants the group read and/or write on the form, stored as "1"/"0" flags. A second grant for
     * the same form and group fails with tcAPIException rather than changing the flags;
     * updateAdministrator changes them.
     */
    public void addAdministrator(long formKey, long groupKey, boolean read, boolean write)
            throws tcAPIException, tcFormNotFoundException, tcGroupNotFoundException {
        checkFormAndGroup(formKey, groupKey);
        if (exists("select ugp_key from sdk_admin where sdk_key = ? and ugp_key = ?", formKey, groupKey)) {
            throw new tcAPIException("Group " + groupKey + " already administers form " + formKey);
        }
        update("insert into sdk_admin (sdk_key, ugp_key, sdk_admin_read, sdk_admin_write) values (?, ?, ?, ?)", formKey,
                groupKey, flag(read), flag(write));
    }

    /**
     * Adds a field to the version of the form and returns its key. The last String is the
     * field's variant type and the flag tells whether the field is encrypted.
     */
    public long addFormField(long formKey, int version, String name, String label, String type, int length, int order,
            String defaultValue, String variantType, boolean encrypted) throws tcAPIException,
            tcFormNotFoundException, tcInvalidAttributeException, tcAddFieldFailedException {
        checkForm(formKey);
        // A null name, or one of spaces only, is rejected before the database is queried.
        if (name == null || name.trim().length() == 0) {
            throw new tcInvalidAttributeException("A form field needs a name");
        }
        // Names are compared with upper() on both sides, so "Email" and "EMAIL" clash within one
        // version, while the same name in another version of the form is allowed.
        if (exists("select sdc_key from sdc where sdk_key = ? and sdc_version = ? and upper(sdc_name) = upper(?)",
                formKey, version, name)) {
            throw new tcInvalidAttributeException("Form field " + name + " already exists in version " + version);
        }
        // sdc_key is left for save to fill; every value is written as a String, numbers and the
        // encrypted flag ("1"/"0") included.
        tcTableDataObj field = openRow("sdc", 0);
        field.setString("sdk_key", String.valueOf(formKey));
        field.setString("sdc_version", String.valueOf(version));
        field.setString("sdc_name", name);
        field.setString("sdc_label", label);
        field.setString("sdc_field_type", type);
        field.setString("sdc_sql_length", String.valueOf(length));
        field.setString("sdc_order", String.valueOf(order));
        field.setString("sdc_default_value", defaultValue);
        field.setString("sdc_variant_type", variantType);
        field.setString("sdc_encrypted", encrypted ? "1" : "0");
        try {
            save(field);
        } catch (tcAPIException e) {
            throw new tcAddFieldFailedException(e.getMessage());
        }
        // The key is read only after save, since that is when the new row gets it; getKeyValue
        // returns it as text, hence the parse.
        return Long.parseLong(field.getKeyValue());
    }

    public void assignToObject(long formKey, long objectKey) throws tcAPIException, tcFormNotFoundException,
            tcObjectNotFoundException, tcProcessFormException, tcObjectFormAssignedException {
        // checkObjectForm rejects process forms and unknown objects first; then any existing
        // object form, even this same one, blocks the assignment, so reassigning needs
        // removeFromObject beforehand.
        checkObjectForm(formKey, objectKey);
        if (exists("select sdk_key from obj where obj_key = ? and sdk_key is not null", objectKey)) {
            throw new tcObjectFormAssignedException("Resource object " + objectKey + " already has an object form");
        }
        update("update obj set sdk_key = ? where obj_key = ?", formKey, objectKey);
    }

    /**
     * Creates the form row from the attributes; the form name must be given and not yet used.
     */
    public void createForm(Map formData) throws tcAPIException, tcInvalidNameException {
        // The attribute map is applied to a new sdk row before the name can be read from it; a
        // tcInvalidAttributeException from setColumns is rethrown as tcAPIException wrapping it.
        tcTableDataObj form = openRow("sdk", 0);
        try {
            setColumns(form, formData);
        } catch (tcInvalidAttributeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // The name is taken from the sdk_name column as set from the map, so when the map leaves
        // it empty or blank the result is tcInvalidNameException and nothing is saved.
        String name = form.getString("sdk_name");
        if (name == null || name.trim().length() == 0) {
            throw new tcInvalidNameException("A form needs a name");
        }
        // Uniqueness is case-insensitive: "Users" is refused when "USERS" exists.
        if (exists("select sdk_key from sdk where upper(sdk_name) = upper(?)", name)) {
            throw new tcInvalidNameException("Form " + name + " already exists");
        }
        save(form);
    }

    /**
     * Adds the next version of the form with the comment as its label, copying the fields, their
     * properties and the child forms of the cloned version.
     */
    public void createNewVersion(long formKey, int cloneVersion, String comment)
            throws tcAPIException, tcFormNotFoundException, tcVersionNotDefinedException {
        // The cloned version must exist, which also guarantees that max(sdl_version) below finds
        // at least one row.
        checkForm(formKey);
        checkVersion(formKey, cloneVersion);
        try {
            // The new number follows the highest existing version, not the cloned one: with
            // versions 1, 2 and 3, cloning version 2 creates version 4.
            tcDataSet latest = query("select max(sdl_version) as latest from sdl where sdk_key = ?", formKey);
            int newVersion = latest.getInt("latest") + 1;
            tcTableDataObj version = openRow("sdl", 0);
            version.setString("sdk_key", String.valueOf(formKey));
            version.setString("sdl_version", String.valueOf(newVersion));
            version.setString("sdl_label", comment);
            // The sdl row is saved first, then fields, properties and child links are copied, and
            // sdk_latest_version is raised last; the active version is left as it was, so the new
            // version is used only after it is activated.
            save(version);

            tcDataSet fields = query("select * from sdc where sdk_key = ? and sdc_version = ?", formKey, cloneVersion);
            for (int i = 0; i < fields.getRowCount(); i++) {
                fields.goToRow(i);
                // copyColumns carries over the field's columns except sdc_key and row-version
                // columns; sdc_version is then overwritten so the copy belongs to the new version.
                tcTableDataObj field = openRow("sdc", 0);
                copyColumns(fields, field, "sdc_key");
                field.setString("sdc_version", String.valueOf(newVersion));
                save(field);
                // Properties are read by the source field's key and each copy gets the new field's
                // key, which exists only because the field was saved just above; save must stay
                // before this loop.
                tcDataSet properties = query("select * from sdp where sdc_key = ?", fields.getLong("sdc_key"));
                for (int j = 0; j < properties.getRowCount(); j++) {
                    properties.goToRow(j);
                    tcTableDataObj property = openRow("sdp", 0);
                    copyColumns(properties, property, "sdp_key");
                    property.setString("sdc_key", field.getKeyValue());
                    save(property);
                }
            }
            // An insert-select duplicates the cloned version's child links under the new parent
            // version, keeping each child's version: (form, 2, child, 5) becomes (form, 4, child,
            // 5).
            update("insert into sdh (sdh_parent_key, sdh_parent_version, sdh_child_key, sdh_child_version)"
                    + " select sdh_parent_key, ?, sdh_child_key, sdh_child_version from sdh"
                    + " where sdh_parent_key = ? and sdh_parent_version = ?", newVersion, formKey, cloneVersion);
            update("update sdk set sdk_latest_version = ? where sdk_key = ?", newVersion, formKey);
        } catch (tcAPIException e) {
            // tcAPIException passes through unchanged; any other exception from the data set calls
            // is wrapped with its message and cause.
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public tcResultSet findForms(Map searchCriteria) throws tcAPIException {
        Vector<String> params = new Vector<String>();
        // A null map means no filter, so all forms come back sorted by name; otherwise the filter
        // text is appended after the fixed 1=1 condition and the params vector filled alongside it
        // goes to the prepared statement.
        String filter = searchCriteria == null ? "" : getQueryFilter(searchCriteria, params);
        try {
            tcDataSet ds = execPreparedStatement("select sdk.* from sdk sdk where 1=1" + filter
                    + " order by sdk.sdk_name", params, 1);
            // The data set is wrapped with the database handle as a tcMetaDataSet so it can be
            // returned as tcResultSet.
            return new tcMetaDataSet(ds, getDataBase());
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public tcResultSet getAdministrators(long formKey) throws tcAPIException, tcFormNotFoundException {
        checkForm(formKey);
        // One row per administering group, joined to ugp for the group name and sorted by it, with
        // the read and write flags as stored.
        return result("select ugp.ugp_key, ugp.ugp_name, adm.sdk_admin_read, adm.sdk_admin_write from sdk_admin adm, ugp ugp"
                + " where adm.ugp_key = ugp.ugp_key and adm.sdk_key = ? order by ugp.ugp_name", formKey);
    }

    /**
     * The values of the lookup that the field's "Lookup Code" property names.
     */
    public tcResultSet getFormFieldLookupValues(long fieldKey)
            throws tcAPIException, tcFormFieldNotFoundException, tcNotLookupFieldException {
        // lookupCode checks the field and requires a non-empty Lookup Code property, so a field
        // marked only by Lookup Query fails here with tcNotLookupFieldException.
        String lookup = lookupCode(fieldKey);
        // The lookup is matched by lku_type_string_key; a code with no lookup yields an empty
        // result, not an exception.
        return result("select lkv.lkv_key, lkv.lkv_encoded, lkv.lkv_decoded from lkv lkv, lku lku"
                + " where lkv.lku_key = lku.lku_key and lku.lku_type_string_key = ? order by lkv.lkv_encoded", lookup);
    }

    /**
     * The property that makes the field a lookup: "Lookup Code" or "Lookup Query".
     */
    public String getLookupPropertyType(long fieldKey)
            throws tcFormFieldNotFoundException, tcNotLookupFieldException, tcAPIException {
        // An unknown field key gives tcFormFieldNotFoundException before the properties are read;
        // a field with neither property gives tcNotLookupFieldException.
        checkField(fieldKey);
        if (propertyValue(fieldKey, LOOKUP_CODE) != null) {
            return LOOKUP_CODE;
        }
        if (propertyValue(fieldKey, LOOKUP_QUERY) != null) {
            return LOOKUP_QUERY;
        }
        throw new tcNotLookupFieldException("Form field " + fieldKey + " is not a lookup field");
    }

    public tcResultSet getFormFieldsAttestation(long formKey, long taskKey)
            throws tcAPIException, tcFormNotFoundException {
        checkForm(formKey);
        // An unknown task raises plain tcAPIException, as the method declares no more specific
        // type for it.
        if (!exists("select apt_key from apt where apt_key = ?", taskKey)) {
            throw new tcAPIException("Attestation task " + taskKey + " not found");
        }
        // The form's name is used as the name of the table holding its rows, so it is read from
        // sdk and placed into the statement below.
        String table = first(query("select sdk_name from sdk where sdk_key = ?", formKey), "sdk_name");
        // Only names made of word characters (letters, digits, underscore) pass, since the name
        // goes into the SQL text and cannot be bound as a parameter; a form with no name fails
        // here too.
        if (table == null || !table.matches("\\w+")) {
            throw new tcAPIException("Form " + formKey + " has no table");
        }
        // Each attestation record is joined to its account (oiu) and, through the account's
        // orc_key, to that account's row in the form table; records whose account has no row there
        // are dropped by the inner joins.
        return result("select atd.atd_key, atd.oiu_key, frm.* from atd atd join oiu oiu on oiu.oiu_key = atd.oiu_key join "
                + table + " frm on frm.orc_key = oiu.orc_key where atd.apt_key = ? order by atd.atd_key", taskKey);
    }

    public tcResultSet getFormFields(long formKey, int version) throws tcAPIException, tcFormNotFoundException {
        checkForm(formKey);
        // Rows are sorted by sdc_order; the version is not checked against sdl, so an undefined
        // version gives an empty result.
        return result("select sdc.* from sdc sdc where sdc.sdk_key = ? and sdc.sdc_version = ? order by sdc.sdc_order",
                formKey, version);
    }

    public tcResultSet getFormFields(String formName, int version) throws tcAPIException, tcFormNotFoundException {
        try {
            // The name is matched exactly, unlike the case-insensitive name checks in createForm
            // and addFormField.
            tcDataSet form = query("select sdk_key from sdk where sdk_name = ?", formName);
            if (form.getRowCount() == 0) {
                throw new tcFormNotFoundException("Form " + formName + " not found");
            }
            // Delegates by key, which repeats the form check and runs the field query.
            return getFormFields(form.getLong("sdk_key"), version);
        } catch (tcAPIException e) {
            // The two declared exceptions, including the not-found raised just above inside this
            // try, are rethrown as they are; only other exceptions are wrapped.
            throw e;
        } catch (tcFormNotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public String[] getFormFieldTypes() throws tcAPIException {
        // A copy is returned so callers cannot change the shared static array.
        return FIELD_TYPES.clone();
    }

    public tcResultSet getFormVersions(long formKey) throws tcAPIException, tcFormNotFoundException {
        checkForm(formKey);
        return result("select sdl.* from sdl sdl where sdl.sdk_key = ? order by sdl.sdl_version", formKey);
    }

    public tcResultSet getObjects(long formKey) throws tcAPIException, tcFormNotFoundException, tcProcessFormException {
        checkForm(formKey);
        // Only forms of type 'P' are refused; any other or a null type lists the resource objects
        // whose sdk_key points at this form.
        if ("P".equals(first(query("select sdk_type from sdk where sdk_key = ?", formKey), "sdk_type"))) {
            throw new tcProcessFormException("Form " + formKey + " is a process form");
        }
        return result("select obj.obj_key, obj.obj_name, obj.obj_type from obj obj where obj.sdk_key = ? order by"
                + " obj.obj_name", formKey);
    }

    public void removeAdministrator(long formKey, long groupKey) throws tcAdminNotFoundException, tcAPIException,
            tcFormNotFoundException, tcGroupNotFoundException {
        checkFormAndGroup(formKey, groupKey);
        // The delete's row count tells whether the group administered the form; zero rows means
        // tcAdminNotFoundException with nothing changed.
        if (update("delete from sdk_admin where sdk_key = ? and ugp_key = ?", formKey, groupKey) == 0) {
            throw new tcAdminNotFoundException("Group " + groupKey + " does not administer form " + formKey);
        }
    }

    /**
     * Removes the field and its properties.
     */
    public void removeFormField(long fieldKey)
            throws tcAPIException, tcFormFieldNotFoundException, tcDeleteNotAllowedException {
        // Properties are deleted first so no sdp row is left pointing at a removed sdc key; copies
        // of the field in other versions have their own keys and stay.
        checkField(fieldKey);
        update("delete from sdp where sdc_key = ?", fieldKey);
        update("delete from sdc where sdc_key = ?", fieldKey);
    }

    /**
     * Replaces the values of the field's lookup with the given ones (each its own code and
     * meaning).
     */
    public void setFormFieldLookupValues(long fieldKey, String[] lookupValues)
            throws tcAPIException, tcFormFieldNotFoundException, tcNotLookupFieldException {
        // The lookup is resolved through the field's Lookup Code, then its lku key is found; a
        // code with no lku row fails before any value is deleted.
        String lookup = lookupCode(fieldKey);
        try {
            tcDataSet lku = query("select lku_key from lku where lku_type_string_key = ?", lookup);
            if (lku.getRowCount() == 0) {
                throw new tcAPIException("Lookup " + lookup + " not found");
            }
            String lookupKey = lku.getString("lku_key");
            // All existing values of the lookup are deleted before inserting, so a null or empty
            // array leaves the lookup with no values.
            update("delete from lkv where lku_key = ?", Long.valueOf(lookupKey));
            // The null test sits in the loop condition, so a null array skips the loop; each given
            // string is stored as both the encoded and the decoded value.
            for (int i = 0; lookupValues != null && i < lookupValues.length; i++) {
                tcTableDataObj value = openRow("lkv", 0);
                value.setString("lku_key", lookupKey);
                value.setString("lkv_encoded", lookupValues[i]);
                value.setString("lkv_decoded", lookupValues[i]);
                save(value);
            }
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void updateAdministrator(long formKey, long groupKey, boolean read, boolean write)
            throws tcAdminNotFoundException, tcAPIException, tcFormNotFoundException, tcGroupNotFoundException {
        checkFormAndGroup(formKey, groupKey);
        // Zero rows updated means the group has no sdk_admin row for the form; only
        // addAdministrator creates such rows.
        if (update("update sdk_admin set sdk_admin_read = ?, sdk_admin_write = ? where sdk_key = ? and ugp_key = ?",
                flag(read), flag(write), formKey, groupKey) == 0) {
            throw new tcAdminNotFoundException("Group " + groupKey + " does not administer form " + formKey);
        }
    }

    public void updateFormField(long fieldKey, Map fieldData) throws tcAPIException, tcFormFieldNotFoundException,
            tcInvalidAttributeException, tcUpdateNotAllowedException {
        checkField(fieldKey);
        // The existing row is opened by its key and the map's attributes are applied through
        // setColumns before saving; checkField ran first, so an unknown key fails as
        // tcFormFieldNotFoundException.
        tcTableDataObj field = openRow("sdc", fieldKey);
        setColumns(field, fieldData);
        save(field);
    }

    public void removeFromObject(long formKey, long objectKey) throws tcAPIException, tcFormNotFoundException,
            tcObjectNotFoundException, tcProcessFormException, tcObjectFormNotAssignedException {
        checkObjectForm(formKey, objectKey);
        // Matching on both keys clears the object's form only when it is this form; a different
        // form, or none, gives tcObjectFormNotAssignedException.
        if (update("update obj set sdk_key = null where obj_key = ? and sdk_key = ?", objectKey, formKey) == 0) {
            throw new tcObjectFormNotAssignedException("Form " + formKey + " is not the object form of resource object "
                    + objectKey);
        }
    }

    public void addFormFieldProperty(long formFieldKey, String propertyLabel, String propertyValue)
            throws tcAPIException, tcFormFieldNotFoundException, tcPropertyNotFoundException,
            tcInvalidAttributeException, tcPropertyAlreadyAssignedException, tcAddFormFieldPropertyFailedException {
        checkField(formFieldKey);
        // A null or empty label is reported as tcPropertyNotFoundException; the value itself is
        // stored as given.
        if (propertyLabel == null || propertyLabel.length() == 0) {
            throw new tcPropertyNotFoundException("A property needs a name");
        }
        // A property name already set on the field blocks the add, so changing its value needs
        // updateFormFieldProperty; names are compared without upper(), unlike field names.
        if (propertyValue(formFieldKey, propertyLabel) != null) {
            throw new tcPropertyAlreadyAssignedException("Property " + propertyLabel + " is already set on form field "
                    + formFieldKey);
        }
        tcTableDataObj property = openRow("sdp", 0);
        property.setString("sdc_key", String.valueOf(formFieldKey));
        property.setString("sdp_property_name", propertyLabel);
        property.setString("sdp_property_value", propertyValue);
        try {
            // A storage failure becomes tcAddFormFieldPropertyFailedException carrying only the
            // message.
            save(property);
        } catch (tcAPIException e) {
            throw new tcAddFormFieldPropertyFailedException(e.getMessage());
        }
    }

    public void deleteFormFieldProperty(long formFieldKey, String propertyLabel) throws tcAPIException,
            tcFormFieldNotFoundException, tcPropertyNotFoundException, tcPropertyNotAssignedException,
            tcDeleteNotAllowedException {
        // The field must exist and already have the property, otherwise
        // tcFormFieldNotFoundException or tcPropertyNotAssignedException is thrown and nothing is
        // deleted.
        checkAssignedProperty(formFieldKey, propertyLabel);
        update("delete from sdp where sdc_key = ? and sdp_property_name = ?", formFieldKey, propertyLabel);
    }

    public void updateFormFieldProperty(long formFieldKey, String propertyLabel, String value) throws tcAPIException,
            tcFormFieldNotFoundException, tcPropertyNotFoundException, tcPropertyNotAssignedException,
            tcInvalidAttributeException, tcUpdateNotAllowedException {
        checkAssignedProperty(formFieldKey, propertyLabel);
        // The row count is not checked, since checkAssignedProperty has just found the property.
        update("update sdp set sdp_property_value = ? where sdc_key = ? and sdp_property_name = ?", value,
                formFieldKey, propertyLabel);
    }

    public String getFormFieldPropertyValue(long formFieldKey, String propertyLabel)
            throws tcAPIException, tcFormFieldNotFoundException, tcPropertyNotFoundException {
        checkField(formFieldKey);
        // A missing property is reported as tcPropertyNotFoundException here, whereas delete and
        // update report it as tcPropertyNotAssignedException.
        String value = propertyValue(formFieldKey, propertyLabel);
        if (value == null) {
            throw new tcPropertyNotFoundException("Property " + propertyLabel + " is not set on form field "
                    + formFieldKey);
        }
        return value;
    }

    public tcResultSet findFormVersion(long formKey, String versionLabel)
            throws tcAPIException, tcFormNotFoundException, tcInvalidAttributeException {
        checkForm(formKey);
        // Only null is rejected; the label is matched exactly and may match no version or several,
        // all returned.
        if (versionLabel == null) {
            throw new tcInvalidAttributeException("A version label is needed");
        }
        return result("select sdl.* from sdl sdl where sdl.sdk_key = ? and sdl.sdl_label = ?", formKey, versionLabel);
    }

    /**
     * The server type of the IT resource's type definition.
     */
    public String getITResourceServerType(long itResourceKey) throws tcAPIException, tcPropertyNotFoundException {
        try {
            // The IT resource row (svr) is joined to its type definition (svd) by svd_key; a
            // missing resource, or one whose svd_key matches no definition, gives
            // tcPropertyNotFoundException.
            tcDataSet ds = query("select svd.svd_svr_type from svr svr, svd svd where svr.svr_key = ?"
                    + " and svr.svd_key = svd.svd_key", itResourceKey);
            if (ds.getRowCount() == 0) {
                throw new tcPropertyNotFoundException("IT resource " + itResourceKey + " not found");
            }
            return ds.getString("svd_svr_type");
        } catch (tcAPIException e) {
            throw e;
        } catch (tcPropertyNotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public tcResultSet getDataFlow(long processDefinitionKey) throws tcAPIException, tcObjectNotFoundException {
        // Same check as checkProcess but reported as tcObjectNotFoundException;
        // getDataFlowForProcess runs the same query and reports tcProcessNotFoundException.
        if (!exists("select pkg_key from pkg where pkg_key = ?", processDefinitionKey)) {
            throw new tcObjectNotFoundException("Process definition " + processDefinitionKey + " not found");
        }
        return result(DATA_FLOW, processDefinitionKey);
    }

    public tcResultSet getDataFlowForProcess(long processDefinitionKey)
            throws tcAPIException, tcProcessNotFoundException {
        checkProcess(processDefinitionKey);
        return result(DATA_FLOW, processDefinitionKey);
    }

    public void addFormDataFlow(long processDefinitionKey, long objectTypeKey, String sourceField, String targetField)
            throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException {
        // The process is checked before the object, so with both unknown
        // tcProcessNotFoundException wins; the row key comes from odf_seq inside the insert
        // itself.
        checkProcess(processDefinitionKey);
        checkObject(objectTypeKey);
        update("insert into odf (odf_key, pkg_key, obj_key, odf_source_field, odf_target_field) values (odf_seq.nextval, ?,"
                + " ?, ?, ?)", processDefinitionKey, objectTypeKey, sourceField, targetField);
    }

    public void removeFormDataFlowMapping(long processDefinitionKey, String sourceField, String targetField)
            throws tcAPIException, tcProcessNotFoundException {
        checkProcess(processDefinitionKey);
        // The mapping is identified by process, source and target field only, so every odf row
        // with those three values goes, whichever object it names; none removed gives
        // tcAPIException.
        if (update("delete from odf where pkg_key = ? and odf_source_field = ? and odf_target_field = ?",
                processDefinitionKey, sourceField, targetField) == 0) {
            throw new tcAPIException("Process definition " + processDefinitionKey + " has no data flow from " + sourceField
                    + " to " + targetField);
        }
    }

    public tcResultSet getReconDataFlowForProcess(long processDefinitionKey)
            throws tcAPIException, tcProcessNotFoundException {
        checkProcess(processDefinitionKey);
        // The left join keeps mappings whose obj_key matches no resource object, with a null
        // obj_name; rows are sorted by process form column.
        return result("select prf.pkg_key, prf.obj_key, obj.obj_name, prf.prf_fieldname, prf.prf_columnname, prf.prf_keyfield"
                + " from prf prf left join obj obj on obj.obj_key = prf.obj_key where prf.pkg_key = ? order by"
                + " prf.prf_columnname", processDefinitionKey);
    }

    public void addReconDataFlow(long processDefinitionKey, long objectTypeKey, String sourceField,
            String targetField, boolean useSourceFieldForMatch)
            throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException {
        checkProcessAndObject(processDefinitionKey, objectTypeKey);
        // The source field goes to prf_fieldname, the target to the process form column
        // prf_columnname, and the match flag to prf_keyfield as "1" or "0".
        update("insert into prf (pkg_key, obj_key, prf_fieldname, prf_columnname, prf_keyfield) values (?, ?, ?, ?, ?)",
                processDefinitionKey, objectTypeKey, sourceField, targetField, flag(useSourceFieldForMatch));
    }

    public void addReconDataFlow(long processDefinitionKey, long objectTypeKey, String sourceField,
            String targetField, boolean useSourceFieldForMatch, boolean required)
            throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException {
        throw unsupported("addReconDataFlow", NO_RECON_FLOW_COLUMNS);
    }

    public void editReconDataFlow(long processDefinitionKey, long objectTypeKey, String targetField,
            boolean useSourceFieldForMatch) throws tcAPIException, tcProcessNotFoundException,
            tcObjectNotFoundException {
        checkProcessAndObject(processDefinitionKey, objectTypeKey);
        // The mapping is found by process, object and target column and only its prf_keyfield flag
        // changes; zero rows gives tcAPIException.
        if (update("update prf set prf_keyfield = ? where pkg_key = ? and obj_key = ? and prf_columnname = ?",
                flag(useSourceFieldForMatch), processDefinitionKey, objectTypeKey, targetField) == 0) {
            throw new tcAPIException("Process definition " + processDefinitionKey + " has no reconciliation data flow to "
                    + targetField);
        }
    }

    public void editReconDataFlow(long processDefinitionKey, long objectTypeKey, String targetField,
            boolean useSourceFieldForMatch, boolean required) throws tcAPIException, tcProcessNotFoundException,
            tcObjectNotFoundException {
        throw unsupported("editReconDataFlow", NO_RECON_FLOW_COLUMNS);
    }

    public void editReconDataFlow(long processDefinitionKey, long objectTypeKey, String fieldType,
            int sourceProviderKey, int targetProviderKey) throws tcAPIException, tcProcessNotFoundException,
            tcObjectNotFoundException {
        throw unsupported("editReconDataFlow", NO_RECON_FLOW_COLUMNS);
    }

    public void removeReconDataFlowMapping(long processDefinitionKey, long objectTypeKey, String fieldType)
            throws tcAPIException, tcProcessNotFoundException, tcObjectNotFoundException {
        throw unsupported("removeReconDataFlowMapping", NO_RECON_FLOW_COLUMNS);
    }

    /**
     * The label of the user-defined field (a field of a system form, sdk_type 'S') named by the
     * code; null when there is none.
     */
    public String getUDFLabelForCode(String UDFCode) throws tcAPIException {
        try {
            // Only fields of system forms (sdk_type 'S') count, and the code is compared
            // case-insensitively with sdc_name across all their versions.
            tcDataSet ds = query("select sdc.sdc_label from sdk sdk, sdc sdc where sdk.sdk_type = 'S'"
                    + " and sdc.sdk_key = sdk.sdk_key and upper(sdc.sdc_name) = upper(?)", UDFCode);
            // When no row matches, null is returned instead of an exception.
            return ds.getRowCount() == 0 ? null : ds.getString("sdc_label");
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Makes the child form at its version a child of the parent form at its version, replacing
     * an earlier version of the same child there.
     */
    public void attachChildFormToParentForm(long parentFormKey, int parentFormVersion, long childFormKey,
            int childFormVersion) throws tcFormNotFoundException, tcAPIException {
        // Both forms must exist; neither version number is looked up in sdl.
        checkForm(parentFormKey);
        checkForm(childFormKey);
        // Deleting first keeps one link per parent version and child form: attaching child C at
        // version 3 where version 2 was linked replaces that link instead of adding a second.
        update("delete from sdh where sdh_parent_key = ? and sdh_parent_version = ? and sdh_child_key = ?",
                parentFormKey, parentFormVersion, childFormKey);
        update("insert into sdh (sdh_parent_key, sdh_parent_version, sdh_child_key, sdh_child_version)"
                + " values (?, ?, ?, ?)", parentFormKey, parentFormVersion, childFormKey, childFormVersion);
    }

    /**
     * Activates the version of the form and makes the active versions of its parent forms use it.
     */
    public void updateAndActivateFormHierarchy(long formKey, int version) throws tcFormNotFoundException,
            tcAPIException {
        checkForm(formKey);
        update("update sdk set sdk_active_version = ? where sdk_key = ?", version, formKey);
        // The correlated subquery gives each sdh row its parent form's active version, so only
        // links from a parent's active version move: with parent P active at 3 and links from P
        // versions 2 and 3 to this form, only the version-3 link gets the new child version.
        update("update sdh set sdh_child_version = ? where sdh_child_key = ? and sdh_parent_version ="
                + " (select sdk.sdk_active_version from sdk sdk where sdk.sdk_key = sdh.sdh_parent_key)", version,
                formKey);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The form data flow of a process definition: each object form field of the resource object
     * and the process form field its value goes to.
     */
    private static final String DATA_FLOW = "select odf.odf_key, odf.pkg_key, odf.obj_key, obj.obj_name,"
            + " odf.odf_source_field, odf.odf_target_field from odf odf left join obj obj on obj.obj_key = odf.obj_key"
            + " where odf.pkg_key = ? order by odf.odf_key";

    private static final String NO_RECON_FLOW_COLUMNS = "the meaning of its second flag (required or matched),"
            + " of the provider keys and of the field type naming a reconciliation data flow is not given in this tree";

    private static tcAPIException unsupported(String method, String reason) {
        return new tcAPIException("tcFormDefinitionOperations." + method + " is not supported: " + reason);
    }

    /**
     * Form first, then group, so an unknown form is reported even when the group is also unknown.
     */
    private void checkFormAndGroup(long formKey, long groupKey)
            throws tcFormNotFoundException, tcGroupNotFoundException, tcAPIException {
        checkForm(formKey);
        checkGroup(groupKey);
    }

    /**
     * The form must be an object form (not a process form, sdk_type 'P') and the object known.
     */
    private void checkObjectForm(long formKey, long objectKey)
            throws tcFormNotFoundException, tcObjectNotFoundException, tcProcessFormException, tcAPIException {
        checkForm(formKey);
        // checkForm has confirmed the row exists; first reads its sdk_type, and a null or non-'P'
        // type passes.
        if ("P".equals(first(query("select sdk_type from sdk where sdk_key = ?", formKey), "sdk_type"))) {
            throw new tcProcessFormException("Form " + formKey + " is a process form");
        }
        checkObject(objectKey);
    }

    /**
     * Process first, then object, which fixes which not-found exception wins when both keys are
     * unknown.
     */
    private void checkProcessAndObject(long processDefinitionKey, long objectKey)
            throws tcProcessNotFoundException, tcObjectNotFoundException, tcAPIException {
        checkProcess(processDefinitionKey);
        checkObject(objectKey);
    }

    /**
     * Used by the process data flow methods; getDataFlow runs the same query but throws
     * tcObjectNotFoundException.
     */
    private void checkProcess(long processDefinitionKey) throws tcProcessNotFoundException, tcAPIException {
        if (!exists("select pkg_key from pkg where pkg_key = ?", processDefinitionKey)) {
            throw new tcProcessNotFoundException("Process definition " + processDefinitionKey + " not found");
        }
    }

    /**
     * Encodes booleans as "1"/"0" for the sdk_admin and prf flag columns.
     */
    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    private void checkVersion(long formKey, int version) throws tcVersionNotDefinedException, tcAPIException {
        // A version exists when sdl has its row; fields in sdc are not considered.
        if (!exists("select sdl_key from sdl where sdk_key = ? and sdl_version = ?", formKey, version)) {
            throw new tcVersionNotDefinedException("Version " + version + " of form " + formKey + " not defined");
        }
    }

    private void checkField(long fieldKey) throws tcFormFieldNotFoundException, tcAPIException {
        // Checks the field key alone, whatever form or version it belongs to.
        if (!exists("select sdc_key from sdc where sdc_key = ?", fieldKey)) {
            throw new tcFormFieldNotFoundException("Form field " + fieldKey + " not found");
        }
    }

    private void checkAssignedProperty(long fieldKey, String propertyLabel)
            throws tcFormFieldNotFoundException, tcPropertyNotAssignedException, tcAPIException {
        // Shared precondition of property delete and update: first the field, then the property
        // row.
        checkField(fieldKey);
        if (propertyValue(fieldKey, propertyLabel) == null) {
            throw new tcPropertyNotAssignedException("Property " + propertyLabel + " is not set on form field "
                    + fieldKey);
        }
    }

    /**
     * The value of the field's property, or null when the field does not have it.
     */
    private String propertyValue(long fieldKey, String propertyLabel) throws tcAPIException {
        try {
            tcDataSet ds = query("select sdp_property_value from sdp where sdc_key = ? and sdp_property_name = ?",
                    fieldKey, propertyLabel);
            // A label with no sdp row for the field gives null, which callers treat as not set.
            return ds.getRowCount() == 0 ? null : ds.getString("sdp_property_value");
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The lookup that the field's "Lookup Code" property names.
     */
    private String lookupCode(long fieldKey)
            throws tcFormFieldNotFoundException, tcNotLookupFieldException, tcAPIException {
        checkField(fieldKey);
        // Lookup Query is not consulted; a missing or empty Lookup Code both mean the field is not
        // a lookup field.
        String lookup = propertyValue(fieldKey, LOOKUP_CODE);
        if (lookup == null || lookup.length() == 0) {
            throw new tcNotLookupFieldException("Form field " + fieldKey + " is not a lookup field");
        }
        return lookup;
    }

    /**
     * Copies the current row of the data set into the new row, except its key and row version.
     */
    private static void copyColumns(tcDataSet source, tcDataObj target, String keyColumn) throws Exception {
        for (int i = 0; i < source.getColumnCount(); i++) {
            String column = source.getColumnName(i);
            // A column is skipped when it is the key (left for save to assign), ends in _rowver,
            // is null in the source, or does not exist on the target; callers then override the
            // columns that must differ, such as sdc_version or sdc_key.
            if (column.equalsIgnoreCase(keyColumn) || column.toLowerCase().endsWith("_rowver")
                    || source.isNull(column) || !target.hasColumn(column)) {
                continue;
            }
            // Values go through getString and setString, so each column is copied in its string
            // form.
            target.setString(column, source.getString(column));
        }
    }
}
