package oracle.iam.oimupgrade.standalone.feature.certification;

/* SKELETON */
public class CertificationDisplayNameUpgradeReport {
}
