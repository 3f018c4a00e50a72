/*
 * Edits a JPS jps-config.xml through its JAXB model and changes policies in the live policy store;
 * every method is static. updateJpsConfig trims the default context to its policy and credential
 * store refs and finds or creates an XML policy store provider. For each given context it then
 * creates an instance "<context>.policystore" located at the given file and makes it that
 * context's policy store. Its private helpers replace same-named instances and same-typed refs
 * rather than adding duplicates. updateJPSProperties adds missing properties to one property set
 * in the file, migrateSecuirtyStore hands options to the JPS migration tool, and updatePolicy
 * merges resource actions and principals into an existing policy.
 */
package oracle.iam.oimupgrade.standalone.feature.authorization.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.JpsException;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.entitymanager.PolicyDomainManager;
import oracle.security.jps.service.policystore.entitymanager.PolicyManager;
import oracle.security.jps.service.policystore.info.BasicResourceActionsEntry;
import oracle.security.jps.service.policystore.info.PolicyDomainEntry;
import oracle.security.jps.service.policystore.info.PolicyEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceNameExpression;
import oracle.security.jps.tools.utility.JpsUtilMigrationTool;
import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.JpsContextsType;
import oracle.security.jps.v11_1.config.jaxb.PropertySetType;
import oracle.security.jps.v11_1.config.jaxb.PropertySetsType;
import oracle.security.jps.v11_1.config.jaxb.PropertyType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceRefType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstancesType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProviderType;
import oracle.security.jps.v11_1.config.jaxb.ServiceType;

public class JpsMigrationUtil {

    /**
     * Class and name given to an XML policy store provider when getServiceProvider finds none; the
     * lookup matches on the class name, so an existing provider keeps its own name.
     */
    private static final String XML_POLICY_STORE_PROVIDER_CLASS_NAME = "oracle.security.jps.internal.policystore.xml.XmlPolicyStoreProvider";
    private static final String XML_POLICY_STORE_PROVIDER_NAME = "policystore.xml.provider";
    private static final String DEFAULT_CONTEXT_NAME = "default";

    /**
     * update jps-config.xml with the argument XML policy store
     */
    public static void updateJpsConfig(String configFile, Map<String, String> contexts) throws JpsException {
        // contexts maps a context name to an XML policy file path; for example "oim" to
        // "a/oim-policy.xml" yields instance "oim.policystore" at that path, referenced from the
        // oim context, which is created if missing. All edits stay in memory until the final
        // marshal, so an exception before it leaves the file as it was.
        JpsConfigSerializer serializer = new JpsConfigSerializer();
        JpsConfig config = serializer.unmarshall(configFile);

        //	update Jps default context to keep only the policy/credential store
        updateJpsDefaultContext(config);

        //  find the XML policy store provider, if not create one
        ServiceProviderType xmlPolicyStoreProvider = getServiceProvider(config, ServiceType.POLICY_STORE,
                XML_POLICY_STORE_PROVIDER_CLASS_NAME, XML_POLICY_STORE_PROVIDER_NAME);

        //  among the arugment contexts, update the context with the new XML data file
        for (Map.Entry<String, String> entry : contexts.entrySet()) {
            addXmlPolicyStoreContext(config, entry.getKey(), entry.getValue(), xmlPolicyStoreProvider);
        }

        serializer.marshall(config, configFile);
    }

    /**
     * Changes the caller's map, which must therefore be modifiable. "dst" defaults to "default"
     * when absent, and "opss_wlst_migration" is set to "true", overwriting any earlier value,
     * before the map goes to JpsUtilMigrationTool.executeCommand.
     */
    public static void migrateSecuirtyStore(Map<String, String> options) throws JpsException {
        if (!options.containsKey("dst")) {
            options.put("dst", "default");
        }
        options.put("opss_wlst_migration", "true");
        JpsUtilMigrationTool.executeCommand(options);
    }

    /**
     * Works on the policy store of the JPS context current in this process, not on a file. With
     * policyDomainName null the policy comes from the application's own policy manager, otherwise
     * from the named policy domain's. Resource actions are merged only when newResActions has
     * entries, and principals are added one by one. Nothing is persisted unless the closing
     * modifyPolicy is reached.
     */
    public static void updatePolicy(String appName, String policyDomainName, String policyName,
                                    List<ResourceActionsEntry> newResActions, List<PrincipalEntry> newPrincipals) throws JpsException {
        JpsContext ctx = JpsContextFactory.getContextFactory().getContext();
        PolicyStore ps = ctx.getServiceInstance(PolicyStore.class);
        if (ps == null) {
            throw new JpsException("PolicyStore Not Configured in the default context");
        }

        ApplicationPolicy ap = ps.getApplicationPolicy(appName);
        PolicyManager pm;
        if (policyDomainName == null) {
            pm = ap.getPolicyManager();
        } else {
            PolicyDomainManager pdm = ap.getPolicyDomainManager();
            PolicyDomainEntry pd = pdm.getPolicyDomain(policyDomainName);
            pm = pd.getPolicyManager();
        }

        PolicyEntry policy = pm.getPolicy(policyName);
        if (newResActions != null && !newResActions.isEmpty()) {
            List<ResourceActionsEntry> oldResActions = policy.getResourceActions();
            // A policy with no resource actions gets a fresh list; otherwise the policy's own list
            // is edited and then set back.
            List<ResourceActionsEntry> resActions = (oldResActions == null) ? new ArrayList<ResourceActionsEntry>()
                    : oldResActions;

            for (ResourceActionsEntry newResAction : newResActions) {
                addResourceAction(resActions, newResAction);
            }
            policy.setResourceActions(resActions);
        }

        if (newPrincipals != null) {
            for (PrincipalEntry principal : newPrincipals) {
                policy.addPrincipal(principal);
            }
        }
        pm.modifyPolicy(policy);
    }

    /**
     * Merges by resource name expression: the first entry whose expression equals the new one gets
     * the new actions it lacks, in their order, and is replaced by a BasicResourceActionsEntry
     * built from that expression and list. Example: existing [read] and new [read, write] give
     * [read, write]. A new expression with no match is appended as given, and only the first match
     * is merged.
     */
    private static void addResourceAction(List<ResourceActionsEntry> resActions, ResourceActionsEntry newResAction)
            throws JpsException {
        boolean added = false;
        for (int i = 0; i < resActions.size(); i++) {
            ResourceActionsEntry resAction = resActions.get(i);
            ResourceNameExpression resExpression = resAction.getResourceNameExpression();
            ResourceNameExpression newResExpression = newResAction.getResourceNameExpression();
            if (resExpression.equals(newResExpression)) {
                List<String> actions = resAction.getActionList();
                for (String action : newResAction.getActionList()) {
                    if (!actions.contains(action)) {
                        actions.add(action);
                    }
                }
                resActions.set(i, new BasicResourceActionsEntry(resExpression, actions));
                added = true;
                break;
            }
        }
        if (!added) {
            resActions.add(newResAction);
        }
    }

    /**
     * Resolves the context named by the contexts' default attribute, creating an empty one if no
     * context has that name. Refs whose provider type is neither policy nor credential store are
     * removed; refs not pointing at a ServiceInstanceType with a ServiceProviderType provider are
     * kept. If the default was named differently, that context is renamed "default" and the
     * attribute is updated to match.
     */
    private static void updateJpsDefaultContext(JpsConfig jpsConfig) {
        JpsContextsType jpsContexts = jpsConfig.getJpsContexts();
        String defaultContextName = jpsContexts.getDefault();
        JpsContextType defaultContext = getJpsContext(jpsConfig, defaultContextName);
        for (Iterator it = defaultContext.getServiceInstanceRef().iterator(); it.hasNext(); ) {
            ServiceInstanceRefType serviceInstanceRef = (ServiceInstanceRefType) it.next();
            Object o = serviceInstanceRef.getRef();
            if (o instanceof ServiceInstanceType) {
                ServiceInstanceType serviceInstance = (ServiceInstanceType) o;
                Object p = serviceInstance.getProvider();
                if (p instanceof ServiceProviderType) {
                    ServiceProviderType serviceProvider = (ServiceProviderType) p;
                    ServiceType type = serviceProvider.getType();
                    if (!ServiceType.POLICY_STORE.equals(type) && !ServiceType.CREDENTIAL_STORE.equals(type)) {
                        it.remove();
                    }
                }
            }
        }
        if (!DEFAULT_CONTEXT_NAME.equals(defaultContextName)) {
            defaultContext.setName(DEFAULT_CONTEXT_NAME);
            jpsContexts.setDefault(DEFAULT_CONTEXT_NAME);
        }
    }
    
    /**
     * Adds to the first property set named propertySetName only the properties whose names it
     * lacks. It returns the caller's map after removing the names the set already had, so the
     * result lists what was appended. Example: the set holds a and b and the map holds b and c; b
     * is dropped, c's value is appended, and {c} is returned. Existing properties are never
     * overwritten. When no set matches, nothing is added, the map is returned unchanged and the
     * file is still rewritten.
     */
    public static HashMap<String, PropertyType>  updateJPSProperties(String configFile, String propertySetName, HashMap<String, PropertyType > propertyList)
                                         throws JpsException{
    
    JpsConfigSerializer serializer = new JpsConfigSerializer();
    JpsConfig config = serializer.unmarshall(configFile);
    
    PropertySetsType propertySetsType = config.getPropertySets();
    List<PropertySetType> propSetType = propertySetsType.getPropertySet();
    
    for(PropertySetType propSet : propSetType){
        
        if(propSet.getName().equals(propertySetName)){
            List<PropertyType> propName = propSet.getProperty();
            
            Iterator<PropertyType> propNameList = propName.iterator();
            while(propNameList.hasNext()){
                PropertyType property = propNameList.next();
                
                // The map can be changed inside this loop because the loop walks the property
                // list, not the map.
                if(propertyList.containsKey(property.getName())){
                    propertyList.remove(property.getName());
                }
            }
            
            if(propertyList.size() > 0)
            {
                for (Map.Entry<String, PropertyType> entry : propertyList.entrySet())
                {
                    // The map value is appended as it is; its own name is not compared with its
                    // key.
                    propName.add(entry.getValue());
                }
            }
            break;
        }
    }
            serializer.marshall(config, configFile);
            return propertyList;
    }

    /**
     * The instance name is the context name plus ".policystore", so context "oim" yields
     * "oim.policystore". Calling again for the same context replaces both the instance and the
     * context's policy store ref rather than adding second ones.
     */
    private static void addXmlPolicyStoreContext(JpsConfig jpsConfig, String contextName, String filePath,
                                                 ServiceProviderType provider) {
        ServiceInstanceType serviceInstance = new ServiceInstanceType();
        serviceInstance.setName(contextName + ".policystore");
        serviceInstance.setProvider(provider);
        serviceInstance.setLocation(filePath);
        addServiceInstance(jpsConfig, serviceInstance);

        ServiceInstanceRefType serviceInstanceRef = new ServiceInstanceRefType();
        serviceInstanceRef.setRef(serviceInstance);
        JpsContextType context = getJpsContext(jpsConfig, contextName);
        addServiceInstanceRef(context, serviceInstanceRef, ServiceType.POLICY_STORE);
    }

    /**
     * Drops the first ref whose instance provider has the given type, then appends the new ref at
     * the end. A context that had at most one ref of that type ends with exactly one. Refs to
     * other classes are passed over.
     */
    private static void addServiceInstanceRef(JpsContextType context, ServiceInstanceRefType serviceInstanceRef,
                                              ServiceType type) {
        List<ServiceInstanceRefType> ServiceInstanceRefs = context.getServiceInstanceRef();
        Iterator<ServiceInstanceRefType> it = ServiceInstanceRefs.iterator();
        while (it.hasNext()) {
            ServiceInstanceRefType existingServiceInstanceRef = it.next();
            Object o = existingServiceInstanceRef.getRef();
            if (!(o instanceof ServiceInstanceType)) {
                continue;
            }
            ServiceInstanceType serviceInstance = (ServiceInstanceType) o;
            Object p = serviceInstance.getProvider();
            if (!(p instanceof ServiceProviderType)) {
                continue;
            }
            ServiceProviderType serviceProvider = (ServiceProviderType) p;
            if (type.equals(serviceProvider.getType())) {
                it.remove();
                break;
            }
        }
        ServiceInstanceRefs.add(serviceInstanceRef);
    }

    /**
     * Creates the serviceInstances container when the file has none. The first instance with the
     * same name is removed before the new one is appended, so names stay unique if they already
     * were.
     */
    private static void addServiceInstance(JpsConfig jpsConfig, ServiceInstanceType serviceInstance) {
        ServiceInstancesType servicesType = jpsConfig.getServiceInstances();
        if (servicesType == null) {
            servicesType = new ServiceInstancesType();
            jpsConfig.setServiceInstances(servicesType);
        }
        List<ServiceInstanceType> serviceInstances = servicesType.getServiceInstance();
        for (Iterator it = serviceInstances.iterator(); it.hasNext(); ) {
            ServiceInstanceType serviceInstanceType = (ServiceInstanceType) it.next();
            if (serviceInstanceType.getName().equals(serviceInstance.getName())) {
                it.remove();
                break;
            }
        }
        serviceInstances.add(serviceInstance);
    }


    /**
     * Matches on type and class name only, not on the provider name. When none matches, a provider
     * named providerName is created and appended, so repeated calls reuse it.
     */
    private static ServiceProviderType getServiceProvider(JpsConfig jpsConfig, ServiceType type, String providerClassName,
                                                          String providerName) {
        ServiceProviderType serviceProvider = null;
        for (ServiceProviderType provider : jpsConfig.getServiceProviders().getServiceProvider()) {
            if (type.equals(provider.getType()) && providerClassName.equals(provider.getClazz())) {
                serviceProvider = provider;
                break;
            }
        }
        if (serviceProvider == null) {
            serviceProvider = new ServiceProviderType();
            serviceProvider.setName(providerName);
            serviceProvider.setType(type);
            serviceProvider.setClazz(providerClassName);
            jpsConfig.getServiceProviders().getServiceProvider().add(serviceProvider);
        }
        return serviceProvider;
    }

    /**
     * Returns the first context with the given name, creating and appending an empty one when none
     * exists, so callers never receive null.
     */
    private static JpsContextType getJpsContext(JpsConfig config, String contextName) {
        JpsContextType context = null;
        List<JpsContextType> contexts = config.getJpsContexts().getJpsContext();
        for (JpsContextType ctx : contexts) {
            if (contextName.equals(ctx.getName())) {
                context = ctx;
                break;
            }
        }
        if (context == null) {
            context = new JpsContextType();
            context.setName(contextName);
            contexts.add(context);
        }
        return context;
    }

}
