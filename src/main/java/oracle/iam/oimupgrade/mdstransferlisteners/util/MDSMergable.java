package oracle.iam.oimupgrade.mdstransferlisteners.util;

/* SKELETON */
public interface MDSMergable {
}
