package oracle.iam.request.plugins;

public class RequestSSIHelper {
}
