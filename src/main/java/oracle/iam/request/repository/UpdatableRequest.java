package oracle.iam.request.repository;

public class UpdatableRequest {
}
