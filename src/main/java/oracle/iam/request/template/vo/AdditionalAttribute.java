package oracle.iam.request.template.vo;

public class AdditionalAttribute {
}
