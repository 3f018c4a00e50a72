/*
 * Declares a JMX management interface with two operations, each taking a profile name and
 * returning a string.
 */
package oracle.iam.reconciliation.mbeans;

public interface ValidateProfileMXBean {
    public static String beanName = "oracle.iam:type=Reconciliation,name=ProfileValidator";


    String validate(String profileName);

    String regenerateProfile(String profileName);
}
