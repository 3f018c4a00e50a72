// Stand-in for the platform security services' search query base (oracle.security.jps.search):
// one property compared to one value with a matcher.
package oracle.security.jps.search;

import java.util.Collection;

public abstract class SearchQuery {

    public enum MATCHER {
        EXACT, BEGINS_WITH, ENDS_WITH, CONTAINED_IN, ANY
    }

    private final Enum<?> property;
    private final boolean negation;
    private final String value;
    private final MATCHER matcher;

    protected SearchQuery(Enum<?> property, boolean negation, String value, MATCHER matcher) {
        this.property = property;
        this.negation = negation;
        this.value = value;
        this.matcher = matcher;
    }

    /** The property searched, by its constant name (NAME, DISPLAY_NAME, PRINCIPAL_NAME, ...). */
    public String getPropertyName() {
        return property.name();
    }

    /** Whether a property value fits the query; a missing value counts as "". */
    public boolean matches(String candidate) {
        String c = candidate == null ? "" : candidate;
        String v = value == null ? "" : value;
        boolean hit;
        switch (matcher) {
        case BEGINS_WITH:
            hit = c.startsWith(v);
            break;
        case ENDS_WITH:
            hit = c.endsWith(v);
            break;
        case CONTAINED_IN:
            hit = c.contains(v);
            break;
        case ANY:
            hit = true;
            break;
        default:
            hit = c.equals(v);
        }
        return hit != negation;
    }

    /** Whether any of several values of a multi-valued property fits the query. */
    public boolean matchesAny(Collection<String> candidates) {
        for (String candidate : candidates) {
            if (matches(candidate)) {
                return true;
            }
        }
        return false;
    }
}
