/*
 * Rewrites a JPS jps-config.xml so that an "oim" context uses the policy, credential, audit and
 * keystore service instances referenced by the "default" context, and points default's identity
 * store ref at the "idstore.ldap" instance. main derives the config directory from a domain path
 * and calls updateJPSConfig. updateJPSConfig reads the file with JpsConfigSerializer, writes an
 * untouched backup copy, edits the JAXB tree in one pass over the contexts, and marshals the
 * result back over the same file. The two check methods only read the file. One reports whether
 * default's policy store instance is named "policystore.db"; the other returns the name of the
 * policy store instance referenced by "oim". Each public method unmarshals the file itself, so
 * calls share no state.
 */
package oracle.iam.oimupgrade.standalone.feature.authorization.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.JpsContextsType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceRefType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstancesType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProviderType;
import oracle.security.jps.v11_1.config.jaxb.ServiceType;

public class JPSContextUpdate {

    /**
     * Expects the domain directory as the first argument; with none it prints a usage message and
     * exits with status 1, and extra arguments are ignored. For a domain at d the file edited is
     * d/config/fmwconfig/jps-config.xml, built with the platform separator.
     */
    public static void main(String args[]) throws Exception {
        Logger log = Logger.getAnonymousLogger();
        JPSContextUpdate util = new JPSContextUpdate();
        String jpsConfigDir = null;
        if (args.length < 1) {
            System.out.println("Wrong Usage. Domain location expected as command line input");
            System.exit(1);
        }
        System.out.println("Executing JPS update from MAIN");
        jpsConfigDir = args[0] + File.separator + "config" + File.separator + "fmwconfig";
        util.updateJPSConfig(jpsConfigDir, "jps-config.xml", log);
    }

    /**
     * Walks every context once, acting only on those named "oim" and "default". An existing oim
     * context loses its policy, credential, audit and keystore refs, and default's refs of those
     * four types are appended to it after the walk. When no oim context exists, a new one named
     * "oim" holding all of default's refs is appended to the context list instead. Parse or write
     * failures from the serializer propagate to the caller.
     */
    public void updateJPSConfig(String jpsConfigDir, String jpsConfigFileName, Logger log) throws Exception {
        System.out.println("Update JPS config starts ");
        String s = jpsConfigDir + File.separator + jpsConfigFileName;

        JpsConfigSerializer serializer = new JpsConfigSerializer();

        JpsConfig jpsConfig = serializer.unmarshall(s);
        JpsContextsType jpsContexts = jpsConfig.getJpsContexts();

        // Filled only when a "default" context is seen, and added to the file only when no "oim"
        // context exists.
        JpsContextType oimContext = new JpsContextType();
        JpsContextType oldOimContext = null;

        // The backup is written from the freshly read tree before any edit, next to the original
        // with the suffix "_beforeMT.bak"; a rerun overwrites it with whatever the file then
        // holds.
        serializer.marshall(jpsConfig, s + "_beforeMT.bak");

        // Declared outside the loops, so once "idstore.ldap" is found it stays set for the rest of
        // the method.
        ServiceInstanceType serviceInstance = null;
        ServiceInstanceRefType serviceInstanceRef;

        // Default's policy, credential, audit and keystore refs, collected so they can be appended
        // to an existing oim context.
        List<ServiceInstanceRefType> updatedServiceInstanceRef = new ArrayList<>();

        for (JpsContextType context : jpsContexts.getJpsContext()) {
            if (context.getName().equals("oim")) {
                // Removal goes through the iterator so the list can shrink during the walk; refs
                // whose target or provider is of another class are kept.
                for (Iterator it = context.getServiceInstanceRef().iterator(); it.hasNext(); ) {
                    serviceInstanceRef = (ServiceInstanceRefType) it.next();
                    Object o = serviceInstanceRef.getRef();
                    if (o instanceof ServiceInstanceType) {
                        ServiceInstanceType serviceInstanceOim = (ServiceInstanceType) o;
                        Object p = serviceInstanceOim.getProvider();
                        if (p instanceof ServiceProviderType) {
                            ServiceProviderType serviceProvider = (ServiceProviderType) p;
                            ServiceType type = serviceProvider.getType();
                            if (ServiceType.POLICY_STORE.equals(type) || ServiceType.CREDENTIAL_STORE.equals(type) || ServiceType.AUDIT.equals(type)
                                    || ServiceType.KEY_STORE.equals(type)) {
                                it.remove();
                            }
                        }
                    }
                }
                // Kept so the collected default refs can be appended after the walk, which works
                // whether "oim" comes before or after "default" in the file.
                oldOimContext = context;
            }

            if (context.getName().equals("default")) {
                oimContext.setName("oim");
                // Copied before default is edited below, so a new oim context keeps default's
                // original identity store ref, not the idstore.ldap one; both contexts then hold
                // the same ref objects.
                oimContext.getServiceInstanceRef().addAll(context.getServiceInstanceRef());
                // Iterates a snapshot because the body removes from and appends to default's live
                // list; the appended idstore.ldap ref is therefore not visited.
                for (Iterator it = new ArrayList<>(context.getServiceInstanceRef()).iterator(); it.hasNext(); ) {
                    serviceInstanceRef = (ServiceInstanceRefType) it.next();

                    Object o = serviceInstanceRef.getRef();
                    if (o instanceof ServiceInstanceType) {
                        ServiceInstanceType serviceInstanceInFile = (ServiceInstanceType) o;
                        ServiceType type = ((ServiceProviderType) serviceInstanceInFile.getProvider()).getType();
                        if (type.equals(ServiceType.IDENTITY_STORE)) {
                            ServiceInstancesType servicesType = jpsConfig.getServiceInstances();
                            // Searches the global service instances by exact name only, not by
                            // provider type.
                            for (Iterator it2 = servicesType.getServiceInstance().iterator(); it2.hasNext(); ) {
                                ServiceInstanceType serviceInstanceType = (ServiceInstanceType) it2.next();
                                if (serviceInstanceType.getName().equals("idstore.ldap")) {
                                    serviceInstance = serviceInstanceType;
                                    break;
                                }
                            }
                            if (serviceInstance != null) {
                                log.log(Level.INFO, "\nUpdating default context");
                                // The identity store ref is swapped for a new ref to
                                // "idstore.ldap", appended at the end of "default". The walk runs
                                // over a copy of the list, so refs after this one are still
                                // collected below.
                                context.getServiceInstanceRef().remove(serviceInstanceRef);
                                serviceInstanceRef = new ServiceInstanceRefType();
                                serviceInstanceRef.setRef(serviceInstance);
                                context.getServiceInstanceRef().add(serviceInstanceRef);
                                continue;
                            } else {
                                log.log(Level.INFO, "\nidstore.ldap Service instance not found in jps-config.xml");
                            }
                        }
                        // An identity store ref whose lookup failed also reaches this test and is
                        // not collected, since IDENTITY_STORE is not one of these four types.
                        if (ServiceType.POLICY_STORE.equals(type) || ServiceType.CREDENTIAL_STORE.equals(type) || ServiceType.AUDIT.equals(type) || ServiceType.KEY_STORE.equals(type)) {
                            updatedServiceInstanceRef.add(serviceInstanceRef);
                        }
                    }
                }
            }
        }

        // Example: with oim holding a policy store and an identity store ref, and default holding
        // policy, credential and audit refs, oim ends with its identity store ref followed by
        // default's three refs.
        if (oldOimContext != null) {
            log.log(Level.INFO, "\n Updating old OIM context");
            oldOimContext.getServiceInstanceRef().addAll(updatedServiceInstanceRef);
        } else {
            log.log(Level.INFO, "\n Adding new DB-based OIM context");
            jpsContexts.getJpsContext().add(oimContext);
        }
        // Overwrites the original file in place, so the backup above is the only copy of the
        // previous content.
        serializer.marshall(jpsConfig, s);
        log.log(Level.INFO, "JPS API to update JPS Config complete");
    }

    /**
     * Returns true only when the first ref in a "default" context whose provider type is
     * POLICY_STORE points at an instance named "policystore.db". Any other name returns false at
     * once without looking further. False is also returned when no such ref exists or there is no
     * default context.
     */
    public Boolean checkDomainReassoc(String jpsConfigDir, String jpsConfigf, Logger logger) throws Exception {
        String s = jpsConfigDir + File.separator + jpsConfigf;
        JpsConfig jpsConfig;

        JpsConfigSerializer serializer = new JpsConfigSerializer();
        jpsConfig = serializer.unmarshall(s);
        JpsContextsType jpsContexts = jpsConfig.getJpsContexts();

        for (JpsContextType context : jpsContexts.getJpsContext()) {
            if (context.getName().equals("default")) {
                ServiceInstanceRefType serviceInstanceRef;

                for (Iterator it = context.getServiceInstanceRef().iterator(); it.hasNext(); ) {
                    serviceInstanceRef = (ServiceInstanceRefType) it.next();

                    Object o = serviceInstanceRef.getRef();
                    if (o instanceof ServiceInstanceType) {
                        ServiceInstanceType serviceInstanceInFile = (ServiceInstanceType) o;
                        if (((ServiceProviderType) serviceInstanceInFile.getProvider()).getType().equals(ServiceType.POLICY_STORE)) {
                            if (serviceInstanceInFile.getName().equals("policystore.db")) {
                                logger.log(Level.INFO, "DB based policy store configured");
                                return true;
                            } else {
                                logger.log(Level.INFO, "Policy store with default context is not DB" + serviceInstanceInFile.getName());
                                return false;
                            }
                        }
                    }
                }
            }
        }
        logger.log(Level.INFO, "Policy store not found in default context");
        return false;
    }

    /**
     * Returns the name of the first policy store instance referenced by a context named "oim", or
     * null when there is no oim context or none of its refs is a policy store.
     */
    public String checkOimJPSConfig(String jpsConfigDir, String jpsConfigf, Logger log) throws Exception {
        String s = jpsConfigDir + File.separator + jpsConfigf;
        JpsConfig jpsConfig;

        JpsConfigSerializer serializer = new JpsConfigSerializer();
        jpsConfig = serializer.unmarshall(s);
        JpsContextsType jpsContexts = jpsConfig.getJpsContexts();

        for (JpsContextType context : jpsContexts.getJpsContext()) {
            if (context.getName().equals("oim")) {
                ServiceInstanceRefType serviceInstanceRef;

                for (Iterator it = context.getServiceInstanceRef().iterator(); it.hasNext(); ) {
                    serviceInstanceRef = (ServiceInstanceRefType) it.next();
                    Object o = serviceInstanceRef.getRef();
                    if (o instanceof ServiceInstanceType) {
                        ServiceInstanceType serviceInstanceInFile = (ServiceInstanceType) o;
                        if (((ServiceProviderType) serviceInstanceInFile.getProvider()).getType().equals(ServiceType.POLICY_STORE)) {
                            return serviceInstanceInFile.getName();
                        }
                    }
                }
            }
        }
        return null;
    }
}
