package oracle.iam.requestDataSetGeneration.jaxb;

public class RequestDataSet {
}
