package oracle.iam.request.model.vo;

public interface Kernel {
}
