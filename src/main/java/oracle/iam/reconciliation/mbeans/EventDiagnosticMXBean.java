/*
 * Declares a JMX management interface with two operations, each taking a reconciliation event key.
 */
package oracle.iam.reconciliation.mbeans;

public interface EventDiagnosticMXBean {
    public static String beanName = "oracle.iam:type=Reconciliation,name=EventDiagnostic";


    String diagnose(Long reconEventKey);

    Long[] getOrchestrationIds(Long reconEventKey);


}
