package com.selmedor.xl.gc.vo.designtime;

import java.io.Serializable;

/**
 * A field of a connector's data: its name, data type ("Date" fields are reformatted), the
 * multi-valued attribute it belongs to (null for an account field), the source field it is read
 * from and whether a record must carry a value for it.
 */
public class ConnectorField implements Serializable {

    private String isName;

    /**
     * Compared to "Date", ignoring case, when dates are reformatted.
     */
    private String isDataType;

    /**
     * Null marks an account field; otherwise it must equal the child data name exactly.
     */
    private String isChildName;

    private String isSourceField;

    private boolean ibRequired;

    public String getName() {
        return isName;
    }

    public void setName(String psName) {
        isName = psName;
    }

    public String getDataType() {
        return isDataType;
    }

    public void setDataType(String psDataType) {
        isDataType = psDataType;
    }

    public String getChildName() {
        return isChildName;
    }

    public void setChildName(String psChildName) {
        isChildName = psChildName;
    }

    /** The source field, or the field's own name when it has none. */
    public String getSourceField() {
        // A field read from a same-named source field needs no source field set; both engines rely
        // on this fallback.
        return isSourceField == null ? isName : isSourceField;
    }

    public void setSourceField(String psSourceField) {
        isSourceField = psSourceField;
    }

    public boolean isRequired() {
        return ibRequired;
    }

    public void setRequired(boolean pbRequired) {
        ibRequired = pbRequired;
    }
}
