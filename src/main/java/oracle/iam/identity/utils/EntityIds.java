package oracle.iam.identity.utils;

// SKELETON
public class EntityIds {
}
