package oracle.iam.request.plugins;

/**
 * Plug-in that supplies the initial value of a data set attribute.
 */
public interface PrePopulationAdapter {
}
