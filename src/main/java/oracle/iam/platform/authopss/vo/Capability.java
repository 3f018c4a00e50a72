/*
 * Serializable value object for one capability, with plain getters and setters, no validation, and
 * lists held by reference. The nested Type enum gives each kind a string id equal to its constant
 * name, so Type.ADMIN.getId() is "ADMIN", and Type.valueOf maps an id back to its constant.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An action on a resource that admin roles grant, with the attributes it denies and the
 * application role that carries it in the policy store.
 */
public class Capability implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The kinds of capability; ALL selects every kind.
     */
    public enum Type {
        ADMIN, ALL;

        /**
         * Uses name(), so renaming a constant changes its id; toString gives the same result here
         * because it is not overridden.
         */
        public String getId() {
            return name();
        }
    }

    private String capabilityId;

    private String resourceName;

    private String actionName;

    private String type;

    private boolean visible;

    /**
     * The accessor names keep the capital O, so JavaBeans introspection names the property
     * OESApplicationRole, since a leading pair of capitals is not lowercased.
     */
    private String oESApplicationRole;

    /**
     * Null until set; the list passed in is kept, not copied.
     */
    private List<String> deniedAttributes;

    private boolean associatedWithPolicy;

    public String getCapabilityId() {
        return capabilityId;
    }

    public void setCapabilityId(String capabilityId) {
        this.capabilityId = capabilityId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getOESApplicationRole() {
        return oESApplicationRole;
    }

    public void setOESApplicationRole(String oESApplicationRole) {
        this.oESApplicationRole = oESApplicationRole;
    }

    public List<String> getDeniedAttributes() {
        return deniedAttributes;
    }

    public void setDeniedAttributes(List<String> deniedAttributes) {
        this.deniedAttributes = deniedAttributes;
    }

    public boolean isAssociatedWithPolicy() {
        return associatedWithPolicy;
    }

    public void setAssociatedWithPolicy(boolean associatedWithPolicy) {
        this.associatedWithPolicy = associatedWithPolicy;
    }
}
