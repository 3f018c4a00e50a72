/*
 * Platform service for connector bundles: the schema of one bundle by numeric key, a bundle test,
 * and a locale-specific listing.
 */
package oracle.iam.connectors.icfintg.api;

import java.util.List;
import java.util.Locale;
import oracle.iam.connectors.icfintg.vo.ConnectorBundle;
import oracle.iam.connectors.icfintg.vo.Schema;
import oracle.iam.platform.annotations.Service;

/**
 * Lists connector bundles and their schemas.
 */
@Service
public interface ConnectorBundleService {

    public Schema schema(long connectorBundleKey);

    public void test(ConnectorBundle connectorBundle);

    /**
     * Raw List: the element type is not declared, so callers must cast each entry.
     */
    public List getConnectorBundles(Locale locale);
}
