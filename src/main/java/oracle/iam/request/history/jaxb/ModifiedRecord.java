package oracle.iam.request.history.jaxb;

public class ModifiedRecord {
}
