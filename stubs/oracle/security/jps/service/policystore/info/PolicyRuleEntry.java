// Stand-in for the policy store's policy rule (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public interface PolicyRuleEntry {

    enum EffectType {
        GRANT, DENY
    }

    String getName();

    EffectType getEffect();

    RuleExpressionEntry getCondition();

    void setCondition(RuleExpressionEntry condition);
}
