package oracle.iam.oimupgrade.upgrade;

/* SKELETON */
public class OimUpgradeParse {
}
