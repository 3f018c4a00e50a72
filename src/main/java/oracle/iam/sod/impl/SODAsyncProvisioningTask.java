package oracle.iam.sod.impl;

/* SKELETON */
public class SODAsyncProvisioningTask {
}
