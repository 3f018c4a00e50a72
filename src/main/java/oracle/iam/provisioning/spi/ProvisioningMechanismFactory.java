package oracle.iam.provisioning.spi;

public class ProvisioningMechanismFactory {
}
