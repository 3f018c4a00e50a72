package oracle.iam.oimupgrade.standalone.feature.recon;

/* SKELETON */
public class ReconReportVO {
}
