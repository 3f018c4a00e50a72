package oracle.iam.asyncwsclient.impl;

/* SKELETON */
public enum Mode {
    ADD, REPLACE, DELETE;
}
