package oracle.iam.request.payload;

public class Process {
}
