package oracle.iam.wsschema.model.common.pso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A user together with the ids of the roles it holds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentityWithRelations", propOrder = { "identity", "roleGUID" })
public class IdentityWithRelations implements Serializable {

    private static final long serialVersionUID = 1L;

    // When null, no identity element is written.
    protected Identity identity;
    // No setter: JAXB fills the field and callers add ids through getRoleGUID; each id is its own
    // repeated element.
    protected List<String> roleGUID;

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity value) {
        this.identity = value;
    }

    // Returns the live list, created empty when null.
    public List<String> getRoleGUID() {
        if (roleGUID == null) {
            roleGUID = new ArrayList<String>();
        }
        return this.roleGUID;
    }
}
