package oracle.iam.oimupgrade.standalone.feature.config;

/* SKELETON */
public class MergeOIMConfig {
}
