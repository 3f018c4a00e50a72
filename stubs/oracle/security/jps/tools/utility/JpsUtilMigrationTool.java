// Stand-in for the security store migration tool (oracle.security.jps.tools.utility). It moves
// application policies: options type (appPolicies), configFile (a jps-config file), src (the
// context whose policy store is an XML file, named by its location), srcApp, dstApp and
// overWrite. The destination is this process's policy store.
package oracle.security.jps.tools.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import oracle.security.jps.JpsException;
import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceRefType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProviderType;
import oracle.security.jps.v11_1.config.jaxb.ServiceType;

public class JpsUtilMigrationTool {

    public static void executeCommand(Map<String, String> options) throws JpsException {
        String type = options.get("type");
        // Only application policies are migrated here, and any other type is rejected; the
        // platform tool also takes other store types, such as credential or identity stores.
        if (type != null && !"appPolicies".equals(type)) {
            throw new JpsException("Migration type not supported: " + type);
        }
        String configFile = options.get("configFile");
        String src = options.get("src");
        if (configFile == null || src == null) {
            throw new JpsException("The options configFile and src are required");
        }
        JpsConfig config = new JpsConfigSerializer().unmarshall(configFile);
        String location = null;
        for (JpsContextType context : config.getJpsContexts().getJpsContext()) {
            if (!src.equals(context.getName())) {
                continue;
            }
            for (ServiceInstanceRefType ref : context.getServiceInstanceRef()) {
                if (ref.getRef() instanceof ServiceInstanceType) {
                    ServiceInstanceType instance = (ServiceInstanceType) ref.getRef();
                    if (instance.getProvider() instanceof ServiceProviderType
                            && ((ServiceProviderType) instance.getProvider()).getType() == ServiceType.POLICY_STORE) {
                        location = instance.getLocation();
                    }
                }
            }
        }
        if (location == null) {
            throw new JpsException("No file policy store in the context " + src);
        }
        String srcApp = options.get("srcApp");
        String dstApp = options.get("dstApp") != null ? options.get("dstApp") : srcApp;
        // The platform tool writes to the store of the context that a dst option names; this stub
        // reads no dst option, so that context plays no part here.
        try (InputStream in = new FileInputStream(location)) {
            JpsUtilityFactory.getDeploymentSupportUtil().migrateAppPolicyToFarmLevelPolicyStore(in,
                    Boolean.parseBoolean(options.get("overWrite")), srcApp, dstApp);
        } catch (IOException e) {
            throw new JpsException("Cannot read " + location, e);
        }
    }
}
