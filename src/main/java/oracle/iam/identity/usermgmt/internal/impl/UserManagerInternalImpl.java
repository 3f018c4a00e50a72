package oracle.iam.identity.usermgmt.internal.impl;

// SKELETON
public class UserManagerInternalImpl {
}
