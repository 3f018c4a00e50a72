package oracle.iam.identity.ruleengine.impl;

// SKELETON
public class RuleEngine {
}
