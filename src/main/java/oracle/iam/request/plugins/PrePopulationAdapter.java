package oracle.iam.request.plugins;

public class PrePopulationAdapter {
}
