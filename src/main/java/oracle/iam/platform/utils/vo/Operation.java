package oracle.iam.platform.utils.vo;

/**
 * The operation a catalog synchronization applies.
 */
public enum Operation {
}
