// Stand-in for the policy store's plain policy rule (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class BasicPolicyRuleEntry implements java.io.Serializable, PolicyRuleEntry {

    private final String name;
    private final String displayName;
    private final String description;
    private final EffectType effect;
    private RuleExpressionEntry condition;

    public BasicPolicyRuleEntry(String name, String displayName, String description, EffectType effect,
            RuleExpressionEntry condition) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.effect = effect;
        this.condition = condition;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public EffectType getEffect() {
        return effect;
    }

    public RuleExpressionEntry getCondition() {
        return condition;
    }

    public void setCondition(RuleExpressionEntry condition) {
        this.condition = condition;
    }
}
