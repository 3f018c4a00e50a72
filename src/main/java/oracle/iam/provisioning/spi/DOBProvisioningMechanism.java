package oracle.iam.provisioning.spi;

public class DOBProvisioningMechanism {
}
