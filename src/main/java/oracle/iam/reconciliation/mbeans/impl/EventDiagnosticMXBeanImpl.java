package oracle.iam.reconciliation.mbeans.impl;

public class EventDiagnosticMXBeanImpl {
}
