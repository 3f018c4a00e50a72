package oracle.iam.requestprofile.vo;

public class RequestProfileEntity {
}
