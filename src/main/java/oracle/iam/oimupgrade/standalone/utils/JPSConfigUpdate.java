/*
 * Command-line tool that edits a JPS configuration file so the identity store instance named
 * idstore.oim uses the data source jdbc/soaOIMLookupDB. main derives the fmwconfig directory from
 * the DOMAIN_HOME system property and passes it to updateJPSConfig. That method reads the XML into
 * JAXB objects, writes an unchanged backup copy, changes the DATASOURCE_NAME property in memory
 * and saves the file only if that property was found.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.JpsContextsType;
import oracle.security.jps.v11_1.config.jaxb.PropertyType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceRefType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstancesType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProviderType;
import oracle.security.jps.v11_1.config.jaxb.ServiceType;

public class JPSConfigUpdate {
    public static void main(String[] args) throws Exception {
        Logger log = Logger.getAnonymousLogger();
        JPSConfigUpdate util = new JPSConfigUpdate();
        // With DOMAIN_HOME unset, string concatenation yields a path that starts with the text
        // null.
        String jpsConfigDir =
            System.getProperty("DOMAIN_HOME") + File.separator + "config" + File.separator + "fmwconfig";
        util.updateJPSConfig(jpsConfigDir, "jps-config.xml", log);
    }

    /*
     * jps APIs to update jndi name
     * */
    public void updateJPSConfig(String jpsConfigDir, String jpsConfigFileName, Logger log) throws Exception {

        Boolean jndiUpdated = false;
        String configFile = jpsConfigDir + File.separator + jpsConfigFileName;
        JpsConfigSerializer serializer = new JpsConfigSerializer();
        JpsConfig jpsConfig = serializer.unmarshall(configFile);
        JpsContextsType jpsContexts = jpsConfig.getJpsContexts();

        JpsContextType oimContext = new JpsContextType();
        // The backup is written before any change, so configFile_beforeMT.bak holds the file as it
        // was read, whether or not an update follows.
        serializer.marshall(jpsConfig, configFile + "_beforeMT.bak");
        ServiceInstanceType serviceInstance = null;

        // Only the context named default is examined, and each of its service instance references
        // is followed to the instance it points to.
        for (JpsContextType context : jpsContexts.getJpsContext()) {
            if (context.getName().equals("default")) {
                oimContext.setName("oim");
                oimContext.getServiceInstanceRef().addAll(context.getServiceInstanceRef());

                Iterator<ServiceInstanceRefType> it = context.getServiceInstanceRef().iterator();
                while (it.hasNext()) {
                    ServiceInstanceRefType serviceInstanceRef = it.next();
                    Object instanceObj = serviceInstanceRef.getRef();
                    if (instanceObj instanceof ServiceInstanceType) {
                        ServiceInstanceType serviceInstanceInFile = (ServiceInstanceType) instanceObj;
                        if (((ServiceProviderType) serviceInstanceInFile.getProvider()).getType()
                                .equals(ServiceType.IDENTITY_STORE)) {
                            // The instance to change is looked up by name among all service
                            // instances in the file, not taken from the reference itself;
                            // serviceInstance is declared outside the loops, so once found it
                            // stays set for any later identity store reference.
                            ServiceInstancesType servicesType = jpsConfig.getServiceInstances();
                            Iterator<ServiceInstanceType> it2 = servicesType.getServiceInstance().iterator();
                            while (it2.hasNext()) {
                                ServiceInstanceType serviceInstanceType = it2.next();
                                if (serviceInstanceType.getName().equals("idstore.oim")) {
                                    serviceInstance = serviceInstanceType;
                                    break;
                                }
                            }
                            if (serviceInstance != null) {
                                List<PropertyType> properties = serviceInstance.getProperty();
                                for (int i = 0; i < properties.size(); i++) {
                                    PropertyType p = properties.get(i);

                                    // The property name matches regardless of case, and only the
                                    // first match is changed before the loop stops.
                                    if (p.getName().equalsIgnoreCase("DATASOURCE_NAME")) {
                                        p.setValue("jdbc/soaOIMLookupDB");
                                        jndiUpdated = true;
                                        break;
                                    }

                                }
                            } else {
                                log.log(Level.INFO, "idstore.oim Service instance not found");
                            }
                        }
                    }
                }
            }
        }

        // Saving only after a change leaves the original file untouched when idstore.oim or its
        // DATASOURCE_NAME property is absent.
        if (jndiUpdated)
            serializer.marshall(jpsConfig, configFile);
        else
            log.log(Level.INFO, "\n jps-config.xml could not be updated.");

        log.log(Level.INFO, "JPS API to update jndi complete");
    }

}
