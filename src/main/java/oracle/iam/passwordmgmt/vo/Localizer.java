package oracle.iam.passwordmgmt.vo;

// SKELETON
public class Localizer {
}
