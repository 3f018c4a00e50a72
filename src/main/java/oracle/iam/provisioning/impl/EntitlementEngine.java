package oracle.iam.provisioning.impl;

public class EntitlementEngine {
}
