package oracle.iam.identity.ruleengine.vo;

// SKELETON
public class RelationshipChanges {
}
