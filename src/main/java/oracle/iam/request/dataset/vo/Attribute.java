package oracle.iam.request.dataset.vo;

public class Attribute {
}
