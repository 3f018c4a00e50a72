package oracle.iam.provisioning.vo;

public class ApplicationObjectclass {
}
