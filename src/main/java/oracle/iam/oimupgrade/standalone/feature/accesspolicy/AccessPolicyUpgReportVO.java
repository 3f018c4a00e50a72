package oracle.iam.oimupgrade.standalone.feature.accesspolicy;

/* SKELETON */
public class AccessPolicyUpgReportVO {
}
