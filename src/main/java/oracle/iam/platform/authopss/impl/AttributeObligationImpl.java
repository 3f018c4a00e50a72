/*
 * Attribute obligation whose values name attributes to withhold; it filters a requested list
 * against them.
 */
package oracle.iam.platform.authopss.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.platform.authopss.api.AttributeObligation;
import oracle.iam.platform.authopss.api.PolicyConstants;

public class AttributeObligationImpl extends BasicObligationImpl implements AttributeObligation {

    private static final long serialVersionUID = 1L;

    public AttributeObligationImpl() {
        super(PolicyConstants.Obligations.ATTRIBUTES_OBLIGATION.getId());
    }

    /**
     * Starts with every always-allowed attribute, even one the values name, then adds each
     * requested one not in the values and not yet present, in order; values [ssn], always [id],
     * requested [ssn, name, id] gives [id, name]; a null list counts as empty.
     */
    public List<String> getAllowedAttributes(List<String> alwaysAllowedAttributes, List<String> requestedAttributes) {
        List<String> allowed = new ArrayList<String>();
        if (alwaysAllowedAttributes != null) {
            allowed.addAll(alwaysAllowedAttributes);
        }
        if (requestedAttributes != null) {
            for (String attribute : requestedAttributes) {
                if (!getValues().contains(attribute) && !allowed.contains(attribute)) {
                    allowed.add(attribute);
                }
            }
        }
        return allowed;
    }
}
