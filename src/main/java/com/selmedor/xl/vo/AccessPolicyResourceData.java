package com.selmedor.xl.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The resource data an access policy provisions: what the policy gives for one resource, its
 * resource object and process form with the values of the form's fields (kept as POF_FIELD_NAME
 * and POF_FIELD_VALUE) and the records of its child forms, by child form key (each record's
 * fields kept as POC_FIELD_NAME and POC_FIELD_VALUE under its POC_RECORD_NUMBER).
 */
public class AccessPolicyResourceData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long objectKey;

    private long formKey;

    private Map<String, String> formData = new HashMap<String, String>();

    /**
     * Maps each child form key to its records, one map of field names and values per record.
     */
    private Map<Long, List<Map<String, String>>> childData = new HashMap<Long, List<Map<String, String>>>();

    public AccessPolicyResourceData() {
    }

    public AccessPolicyResourceData(long objectKey, long formKey, Map<String, String> formData,
            Map<Long, List<Map<String, String>>> childData) {
        this.objectKey = objectKey;
        this.formKey = formKey;
        // A null map keeps the empty default, so the getters never return null. A map that is
        // passed in is kept, not copied, so the caller's later changes show through.
        if (formData != null) {
            this.formData = formData;
        }
        if (childData != null) {
            this.childData = childData;
        }
    }

    public long getObjectKey() {
        return objectKey;
    }

    public long getFormKey() {
        return formKey;
    }

    public Map<String, String> getFormData() {
        return formData;
    }

    public Map<Long, List<Map<String, String>>> getChildData() {
        return childData;
    }
}
