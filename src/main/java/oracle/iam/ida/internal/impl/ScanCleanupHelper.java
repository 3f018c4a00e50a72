package oracle.iam.ida.internal.impl;

/* SKELETON */
public class ScanCleanupHelper {
}
