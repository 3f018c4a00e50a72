package oracle.iam.identity.usermgmt.impl;

// SKELETON
public class UserSearch {
}
