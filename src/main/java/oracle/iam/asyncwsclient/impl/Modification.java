package oracle.iam.asyncwsclient.impl;

/* SKELETON */
public class Modification {
}
