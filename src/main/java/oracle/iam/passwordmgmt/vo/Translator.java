package oracle.iam.passwordmgmt.vo;

/**
 * Helper held by a policy description for translating its texts.
 */
public class Translator {
}
