/*
 * Holds a process form's key, name, description, version strings and child flag, together with its
 * fields in the order they were added. Fields are appended with addFormField and found by exact
 * name with getFormField; the versions can only be given through the four-argument constructor.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A process form (parent or child) with its versions and fields.
 */
public class FormInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long formKey;
    private String name;
    private String description;
    private String latestVersion;
    private String activeVersion;
    private boolean child;
    /**
     * Starts empty and is returned live by getFormFields, so callers that add to that list change
     * the form.
     */
    private List<FormField> formFields = new ArrayList<FormField>();

    public FormInfo() {
    }

    public FormInfo(String name, String description, String latestVersion, String activeVersion) {
        this.name = name;
        this.description = description;
        this.latestVersion = latestVersion;
        this.activeVersion = activeVersion;
    }

    public long getFormKey() {
        return formKey;
    }

    public void setFormKey(long formKey) {
        this.formKey = formKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getActiveVersion() {
        return activeVersion;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public List<FormField> getFormFields() {
        return formFields;
    }

    public void addFormField(FormField formField) {
        formFields.add(formField);
    }

    /**
     * @return the field with the given name, or null when the form has none
     */
    public FormField getFormField(String fieldName) {
        // Linear scan in insertion order: if two fields share a name, the first one added is
        // returned. Each stored field needs a non-null name, or the comparison throws
        // NullPointerException; a null fieldName simply matches nothing.
        for (FormField field : formFields) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }
}
