package oracle.iam.identity.usermgmt.vo;

// SKELETON
public class Proxy {
}
