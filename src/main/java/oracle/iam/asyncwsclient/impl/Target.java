package oracle.iam.asyncwsclient.impl;

/* SKELETON */
public enum Target {
    IDENTITY, ROLE;
}
