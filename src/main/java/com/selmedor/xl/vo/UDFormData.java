package com.selmedor.xl.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * The data of a user-defined form: the form's table name and the values of its row by column.
 */
public class UDFormData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String formName;

    private Map<String, String> data;

    public UDFormData() {
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later changes to that map show here.
     */
    public UDFormData(String formName, Map<String, String> data) {
        this.formName = formName;
        this.data = data;
    }

    public String getFormName() {
        return formName;
    }

    public Map<String, String> getData() {
        return data;
    }
}
