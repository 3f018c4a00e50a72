package oracle.iam.ida.internal.impl;

/* SKELETON */
public class MaintenanceHelper {
}
