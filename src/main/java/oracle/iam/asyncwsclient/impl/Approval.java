package oracle.iam.asyncwsclient.impl;

/* SKELETON */
public enum Approval {
    APPROVED, REJECTED, ABORTED;
}
