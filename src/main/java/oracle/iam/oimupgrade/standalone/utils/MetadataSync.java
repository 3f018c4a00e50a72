package oracle.iam.oimupgrade.standalone.utils;

/* SKELETON */
public class MetadataSync {
}
