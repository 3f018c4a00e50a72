package oracle.iam.rules.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * A part of a rule: either an atomic comparison or a nested rule.
 */
public abstract class RuleElement implements Serializable {

    /**
     * Serializable so a whole rule tree, nested rules included, serializes as one object.
     */
    private static final long serialVersionUID = 1L;

    /**
     * True when the entity attributes satisfy this element.
     */
    public abstract boolean matches(Map<String, Object> entityAttributes);
}
