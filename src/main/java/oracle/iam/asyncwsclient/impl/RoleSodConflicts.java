package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The SoD conflicts found for a request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roleSodConflicts")
public class RoleSodConflicts implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until first read; add conflicts to the list the getter returns.
     */
    protected List<RoleSodConflict> roleSodConflict;

    // Returns the live list, created empty when null.
    public List<RoleSodConflict> getRoleSodConflict() {
        if (roleSodConflict == null) {
            roleSodConflict = new ArrayList<RoleSodConflict>();
        }
        return this.roleSodConflict;
    }
}
