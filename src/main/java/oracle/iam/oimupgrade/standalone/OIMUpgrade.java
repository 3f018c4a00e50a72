package oracle.iam.oimupgrade.standalone;

/* SKELETON */
public class OIMUpgrade {
}
