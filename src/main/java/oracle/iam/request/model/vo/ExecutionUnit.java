package oracle.iam.request.model.vo;

public class ExecutionUnit {
}
