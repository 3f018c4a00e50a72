package oracle.iam.provisioning.impl;

public class ApplicationInstanceEngine {
}
