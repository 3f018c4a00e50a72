package oracle.iam.oimupgrade.mdstransferlisteners.util;

/* SKELETON */
public class Entityutil {
}
