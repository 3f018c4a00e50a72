package oracle.iam.platform.authopss.vo;

public class BasicExternalEntity {
}
