package oracle.iam.identity.usermgmt.utils;

// SKELETON
public class UserAttributeReservationUtil {
}
