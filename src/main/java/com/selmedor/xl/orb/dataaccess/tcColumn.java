package com.selmedor.xl.orb.dataaccess;

import java.io.Serializable;

/**
 * Metadata of one column of a tcDataSetData: name, label, sql and variant types, size and
 * whether the stored value is encrypted.
 */
public class tcColumn implements Serializable, Cloneable {

    public String isName;

    public String isDescription;

    public int inDataType;

    public int inSqlType;

    public int inPrecision;

    public int inScale;

    public boolean ibEncrypted;

    public tcColumn() {
    }

    public tcColumn(String psName, String psDescription, int pnDataType, int pnSqlType, int pnPrecision,
            int pnScale, boolean pbEncrypted) {
        isName = psName;
        isDescription = psDescription;
        inDataType = pnDataType;
        inSqlType = pnSqlType;
        inPrecision = pnPrecision;
        inScale = pnScale;
        ibEncrypted = pbEncrypted;
    }

    /**
     * A shallow copy is independent, because the fields are primitives or immutable strings.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable; it is turned into an Error
            // rather than declared.
            throw new Error(e.getMessage());
        }
    }
}
