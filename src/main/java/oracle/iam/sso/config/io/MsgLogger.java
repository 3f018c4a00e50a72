package oracle.iam.sso.config.io;

/* SKELETON */
public class MsgLogger {
}
