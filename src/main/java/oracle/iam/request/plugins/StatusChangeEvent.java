package oracle.iam.request.plugins;

public interface StatusChangeEvent {
}
