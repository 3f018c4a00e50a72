package oracle.iam.connectors.icfintg.api;

import java.util.List;
import java.util.Locale;
import oracle.iam.connectors.icfintg.vo.ConnectorBundle;
import oracle.iam.connectors.icfintg.vo.Schema;

/**
 * Bean-side form of ConnectorBundleService. Each method takes the context ID wrapped by the delegate as its last argument.
 */
public interface ConnectorBundleServiceExtended {

    /**
     * Each x method mirrors the ConnectorBundleService method of the same name, with contextId
     * appended last.
     */
    public Schema schemax(long connectorBundleKey, String contextId);

    public void testx(ConnectorBundle connectorBundle, String contextId);

    public List getConnectorBundlesx(Locale locale, String contextId);
}
