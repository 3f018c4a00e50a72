package oracle.iam.requestprofile.vo;

public class RequestProfile {
}
