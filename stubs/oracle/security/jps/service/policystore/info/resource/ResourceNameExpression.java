// Stand-in for the policy store's resource name expression, a resource type and a name pattern
// (oracle.security.jps.service.policystore.info.resource).
package oracle.security.jps.service.policystore.info.resource;

import java.util.Objects;

public class ResourceNameExpression implements java.io.Serializable {

    private final String resourceType;
    private final String expression;

    public ResourceNameExpression(String resourceType, String expression) {
        this.resourceType = resourceType;
        this.expression = expression;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getExpression() {
        return expression;
    }

    /** Whether a resource name fits the pattern (a regular expression). */
    public boolean matches(String resourceName) {
        return resourceName != null && (resourceName.equals(expression) || resourceName.matches(expression));
    }

    public boolean equals(Object o) {
        if (!(o instanceof ResourceNameExpression)) {
            return false;
        }
        ResourceNameExpression other = (ResourceNameExpression) o;
        return Objects.equals(resourceType, other.resourceType) && Objects.equals(expression, other.expression);
    }

    public int hashCode() {
        return Objects.hash(resourceType, expression);
    }

    public String toString() {
        return resourceType + ":" + expression;
    }
}
