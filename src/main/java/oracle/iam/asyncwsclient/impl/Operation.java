package oracle.iam.asyncwsclient.impl;

/* SKELETON */
public enum Operation {
    ADD, MODIFY, DELETE, SUSPEND, RESUME;
}
