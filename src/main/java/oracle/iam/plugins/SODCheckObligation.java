package oracle.iam.plugins;

/* SKELETON */
public class SODCheckObligation {
}
