/*
 * Keeps a per-thread stack of ContextInfo frames, plus thread-local JAAS and proxy user names, so
 * code on one thread can push a frame, store ContextAware values in it, read them back and pop it.
 * Each frame links to its parent and shares one root frame with the rest of its stack, and the
 * original user and the call counter live on that root. wrapContext turns the current frame into
 * an XML string. loadWrappedContext and loadContext(long) rebuild a whole stack, ancestors first,
 * from XML or from a stored Context, and then load the OIM user's details through a
 * UserDetailsProvider plugin. Many accessors dereference the current frame directly, so a frame
 * must be pushed before they are called.
 */
package oracle.iam.platform.context;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.iam.platform.context.dao.Context;
import oracle.iam.platform.context.dao.ContextManagerDAO;
import oracle.iam.platform.context.dao.ContextValue;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.pluginframework.PluginStoreException;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platform.utils.userpreferences.UserDetailsException;
import oracle.iam.platform.utils.userpreferences.UserDetailsProvider;
import oracle.jrf.PortabilityLayerException;
import oracle.jrf.ServerPlatformSupport;
import oracle.jrf.ServerPlatformSupportFactory;

import org.eclipse.persistence.sessions.UnitOfWork;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ContextManager {
	/**
	 * Key under which setResolvedLocale stores the locale string in the current frame and
	 * getResolvedLocale reads it back.
	 */
	private static final String RESOLVED_LOCALE = "RESOLVED_LOCALE";
	public static final String OIMINTERNAL = "oiminternal";
    /**
     * Holds the top frame of this thread's stack; older frames are reachable only through each
     * frame's parent link, so each thread sees only its own stack.
     */
    private static ThreadLocal<ContextInfo> context = new ThreadLocal<ContextInfo>();
    /**
     * The JAAS and proxy user names sit outside the frames, so pushing and popping leaves them
     * untouched; only clearContext, setJAASUser/setProxyUser and loadWrappedContext with keepUsers
     * false reset them.
     */
    private static ThreadLocal<String> jaasUser = new ThreadLocal<String>();
    private static ThreadLocal<String> proxyUser = new ThreadLocal<String>();
    /**
     * Serves both as the plugin id passed to the registry and as the suffix of the "User_" cache
     * key for the UserDetailsProvider instance.
     */
    private final static String preferencesPluginID = "oracle.iam.identity.usermgmt.impl.UserDetailsProviderImpl";
    public static String OIMUSER = "oimuser";
    public static String JAASUSER = "jaasuser";
    public static String ORIGUSER = "origuser";
    public static String PROXYUSER = "proxyuser";
    public static final String WLSAPPSERVER = "weblogic";
    /**
     * Default anonymous principal name, which the static initializer may replace; getOIMUser
     * compares the root's original user against it.
     */
    public static String ANONYMOUSUSER = "<anonymous>";
    /**
     * Root-frame key for the nesting counter, stored as a decimal string rather than a number.
     */
    public static String COUNTER = "counter";
    public static String TIME_ZONE = "TIME_ZONE";
    
    /**
     * Created lazily by getDocumentBuilderFactory and then shared by every thread's
     * DocumentBuilder.
     */
    private static DocumentBuilderFactory factory = null;
    private final static String USER_PROVIDER_CACHE_KEY = "oracle.iam.identity.usermgmt.impl.UserDetailsProviderImpl";
    private static Logger logger = Logger.getLogger(ContextManager.class.getName());
    
    static {
        // Chooses the anonymous principal name for the running server: the platform-support check
        // is consulted first, and only if it throws PortabilityLayerException are the
        // APPSERVER_TYPE environment variable and system property consulted.
        try { 
            ServerPlatformSupport platformSupport = ServerPlatformSupportFactory.getInstance(); 
            if (platformSupport.isWebSphere()) 
                ANONYMOUSUSER = "UNAUTHENTICATED"; 
        } catch (PortabilityLayerException ple) { 
            String appServerEnv = System.getenv("APPSERVER_TYPE"); 
            String appServerSysProp = System.getProperty("APPSERVER_TYPE"); 
            // Either source equal to "was" switches the name; the environment variable is checked
            // first, but both lead to the same value.
            if ((appServerEnv != null && "was".equals(appServerEnv)) || 
                ((appServerSysProp != null && "was".equals(appServerSysProp)))) 
                ANONYMOUSUSER = "UNAUTHENTICATED"; 
        } catch (Exception e) { 
            // Any other failure is only logged, so ANONYMOUSUSER keeps its default.
            logger.log(Level.SEVERE, "IAM-0030003", e); 
        } 
    }

    /**
     * Each printable string equals its constant's name, which keeps toString and valueOf in
     * agreement: pushContext(String, ...) matches on toString, wrapContext writes toString into
     * the contextType attribute, and loadContext and loadfromProxy turn stored names back into
     * constants with valueOf.
     */
    public static enum ContextTypes {
        SELF("SELF"), ADMIN("ADMIN"), RECON("RECON"), POLICY("POLICY"), REQUEST("REQUEST"), BULKLOAD("BULKLOAD"), CERTIFICATION("CERTIFICATION");

        private String printableString;

        ContextTypes(String printableString) {
            this.printableString = printableString;
        }

        public String toString() {
            return printableString;
        }
    }
    
    /**
     * getKey gives the preference key used with getUserPreference (KEY gives "usr_key", HASHKEY
     * gives "Hash Key"), while the user-detail loaders use name(), such as "LOCALE" and
     * "TIMEZONE", as map keys when they fill in defaults.
     */
    public static enum USERDETAILS {
        
        LOCALE("usr_locale"),TIMEZONE("usr_timezone"),KEY("usr_key"),HASHKEY("Hash Key"),DN("LDAP DN"),EMAIL("Email"),ROLES("Roles"),TENANTNAME("Tenant Name"),TENANTID("Tenant GUID");
        
        final private String userkey;
        
        USERDETAILS(String userKey) {
            this.userkey = userKey;
        }
        
        public String getKey() {
            return userkey;
        }
        
        
    }

    public enum type {
        STRING, DATE, CLOB, BLOB, INTEGER
    }

    public static ContextInfo getContext() {
        return (context.get());
    }

    public static void clearContext() {
        context.set(null);
        proxyUser.set(null);
        jaasUser.set(null);
    }

    public static void pushContext() {
        pushContext(null, null, null);
    }

    /**
     * The new frame becomes the top and inherits its parent's root, so every frame of one stack
     * points at the same root; the first frame pushed on an empty stack becomes its own root. For
     * example, pushing A, then B, then C gives C.parent = B, B.parent = A, and A is the root of
     * all three.
     */
    public static void pushContext(String contextKey, ContextTypes type, String contextSubtype) {
        ContextInfo info = new ContextInfo();

        info.setContextKey(contextKey);
        info.setContextType(type);
        info.setContextSubType(contextSubtype);

        ContextInfo parent = context.get();
        info.setParentContext(parent);

        if (parent != null)
            info.setRootContext(parent.getRootContext());
        else
            info.setRootContext(info);

        context.set(info);
    }
    /**
     * Resolves contextType by comparing it with each ContextTypes.toString, so "ADMIN" selects
     * ADMIN. A null type pushes an untyped frame and always stores an "APIContext" map, empty when
     * contextValues is null. A matching type stores "APIContext" only when contextValues is
     * non-null. A name that matches nothing throws ContextTypeNotSupportedException before any
     * frame is pushed.
     */
    public static void pushContext(String contextKey, String contextType, String contextSubtype,HashMap contextValues) {
        if (contextType==null)
        {
            pushContext(contextKey,null, contextSubtype);
            if (contextValues!=null)        		
            	setValue("APIContext", new ContextAwareHashMap(contextValues));
            else            
            	setValue("APIContext", new ContextAwareHashMap(new HashMap()));
        	return;
        }
            
        ContextTypes[] allTypes = ContextTypes.values();
        for (ContextTypes type:allTypes)
        {
            if (type.toString().equals(contextType))
            {
                pushContext(contextKey,type, contextSubtype);
                if (contextValues!=null)
                	setValue("APIContext", new ContextAwareHashMap(contextValues));

                return;
            }
            
        }
        throw new ContextTypeNotSupportedException();
    }
    
    /**
     * Popping makes the parent the top; popping the root leaves the thread with no frame, and a
     * further pop throws NoContextException. The user thread-locals are not touched.
     */
    public static void popContext() throws NoContextException {
        ContextInfo ctx = context.get();
        if (ctx == null) {
            throw new NoContextException();
        }
        context.set(ctx.getParentContext());
    }

    /**
     * Drops the whole stack and both user names first, so the rebuilt stack starts from an empty
     * thread state.
     */
    public static void loadContext(long id)
    {
        clearContext();
        // Call the DAO to load the context
        Context ctxfromdb=ContextManagerDAO.loadContext(id);
        loadfromProxy(ctxfromdb);
    }
    
    /**
     * Delegates to the current frame with no null check, so a frame must already be pushed.
     */
    public static Context UpdateContext (UnitOfWork txn, Context ctxclone)
    {
        ContextInfo ctx=context.get();
        return ctx.UpdateContext(txn, ctxclone);
    }

    public static Context getProxyContext (UnitOfWork uow)
    {
        ContextInfo ctx=context.get();
        return ctx.getproxyContext(uow);
    }

    /**
     * Unlike setValue, a missing frame yields null rather than an exception.
     */
    public static Object getValue(String name) {
        ContextInfo info = context.get();
        if (info == null)
            return null;
        return info.getValue(name,false);
    }
    
    public static Object getValue(String name, boolean onlyfromcurrentctx) {
        ContextInfo info = context.get();
        if (info == null)
            return null;
        return info.getValue(name,onlyfromcurrentctx);
    }

    /**
     * Reads from the root frame whatever the current depth, which is how ORIGUSER and COUNTER are
     * shared by every frame of a stack.
     */
    public static Object getRootValue(String name) {
        ContextInfo info = context.get();
        if (info == null)
            return null;
        return info.getRootContext().getValue(name,false);
    }

    /**
     * Loads the class without running its static initializer, through this class's loader. A class
     * that does not implement ContextAware is reported as ClassNotFoundException, so callers
     * handle "absent" and "wrong kind" the same way.
     */
    private static Class loadContextAwareClass(String className) throws ClassNotFoundException {
        Class classdefn = Class.forName(className, false, ContextManager.class.getClassLoader());
        if (!ContextAware.class.isAssignableFrom(classdefn))
            throw new ClassNotFoundException(className);
        return classdefn;
    }

    /**
     * Any reflective failure is logged and null is returned, so callers may pass a null value on
     * to setValue.
     */
    static Object createObject(Constructor constructor,
                                      Object[] arguments) {

        Object object = null;

        try {
            object = constructor.newInstance(arguments);
            return object;
        } catch (InstantiationException e) {
            logger.log(Level.SEVERE, "IAM-0030004", e);
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, "IAM-0030004", e);
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, "IAM-0030004", e);
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, "IAM-0030004", e);
        }

        return object;
    }
    /**
     * Passes allowoverride false to the frame, which may refuse an existing name with
     * DuplicateContextValueException; a missing frame throws NoContextException.
     */
    public static void setValue(String name, ContextAware value) throws NoContextException, DuplicateContextValueException {
        ContextInfo info = context.get();
        if (info == null)
            throw new NoContextException();
        info.setValue(name, value,false);
    }
    
    public static void setValue(String name, ContextAware value, boolean allowoverride) throws NoContextException, DuplicateContextValueException {
        ContextInfo info = context.get();
        if (info == null)
            throw new NoContextException();
        info.setValue(name, value,allowoverride);
    }

  /**
   * Rebuilds a stored Context chain by recursing into the parent before pushing this level, so the
   * oldest ancestor is pushed first and the rebuilt parent links match the stored ones. Each
   * stored value is turned back into a ContextAware by reflection, with the constructor chosen by
   * value kind. Each failing value is logged, and the loop moves on to the next.
   */
  private static void loadfromProxy(Context ctxfromdb) {

      if (ctxfromdb.getParentContext()!=null)
            loadfromProxy(ctxfromdb.getParentContext());
      Iterator it=ctxfromdb.getValues().iterator();
      ContextValue val;
      
      // A null or empty stored type gives an untyped frame; any other string must equal a constant
      // name exactly, or valueOf throws IllegalArgumentException, which this method does not
      // catch.
      if (ctxfromdb.getContextType()==null || ctxfromdb.getContextType().toString().equals(""))
          pushContext(ctxfromdb.getContextKey(), null, ctxfromdb.getContextSubType());
      else
          pushContext(ctxfromdb.getContextKey(), ContextTypes.valueOf(ContextTypes.class,ctxfromdb.getContextType()), ctxfromdb.getContextSubType());
      
      // The database id is attached to the frame just pushed, that is, to this level of the chain.
      getContext().setctxid(ctxfromdb.id);
      Class[] stringArgsClass = new Class[] { String.class};
      Class[] dateArgsClass = new Class[] { Timestamp.class};
      Class[] longArgsClass = new Class[] { long.class};

      Class classdefn=null;
      Constructor constructor=null;
      Object[] args=null;
      while (it.hasNext())
          {
          val=(ContextValue)it.next();
          try
          {
              classdefn=loadContextAwareClass(val.classname);
              args=null;
              // STRING and CLOB values both use a String constructor, INTEGER a primitive long one
              // and DATE a Timestamp one.
              switch (val.getType()) {
                  case STRING:
                      constructor = classdefn.getConstructor(stringArgsClass);
                      break;
                  case INTEGER:
                      constructor = classdefn.getConstructor(longArgsClass);
                      break;
                  case CLOB:
                      
                      constructor = classdefn.getConstructor(stringArgsClass);
                      break;
                  case DATE:
                      constructor = classdefn.getConstructor(dateArgsClass);
                      break;
               }
              // The stored value becomes the single constructor argument; reflection unboxes a
              // wrapper for the long constructor, and a mismatched argument ends up as a logged
              // IllegalArgumentException inside createObject, which returns null.
              args = new Object[] {val.getValue()};
              setValue(val.getName(),(ContextAware)createObject(constructor, args));
          } 
          catch (DuplicateContextValueException e) {
              logger.log(Level.SEVERE, "IAM-0030005", e);
              }
          catch (NoContextException e) {
              logger.log(Level.SEVERE, "IAM-0030005", e);
              }
          catch (ClassNotFoundException e) {
              logger.log(Level.SEVERE, "IAM-0030005", e);
              }
          catch (NoSuchMethodException e) {
              logger.log(Level.SEVERE, "IAM-0030005", e);
              }
          }
      // Runs at every recursion level, so each rebuilt frame for which getOIMUser returns non-null
      // gets the user's details stored on it. A missing LOCALE or TIMEZONE entry is filled with
      // the JVM defaults before the map is stored.
      try {
          PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
          oracle.iam.platform.utils.userpreferences.UserDetailsProvider provider = (UserDetailsProvider) pluginRegistry.getPluginInstance(UserDetailsProvider.class.getName(), preferencesPluginID);
          if (ContextManager.getOIMUser()!=null)
          {
              Map userdetails = provider.getUserDetails(ContextManager.getOIMUser());
              if (userdetails.get(USERDETAILS.LOCALE.name()) == null)
                  userdetails.put(USERDETAILS.LOCALE.name(), Locale.getDefault());
              if (userdetails.get(USERDETAILS.TIMEZONE.name()) == null)
                  userdetails.put(USERDETAILS.TIMEZONE.name(), TimeZone.getDefault());
              setUserDetails(userdetails);
          }
      } catch (PluginStoreException e) {
          logger.log(Level.SEVERE, "IAM-0030006", e);
      } catch (PluginException e) {
          logger.log(Level.SEVERE, "IAM-0030006", e);
      } catch (UserDetailsException e) {
          logger.log(Level.SEVERE, "IAM-0030006", e);
      }      
}
  
  /**
   * Lazy creation with a check outside and another inside the class lock, so concurrent first
   * callers build only one factory.
   */
  private static DocumentBuilderFactory getDocumentBuilderFactory() {
      if (factory != null) return factory;
      synchronized(ContextManager.class) {
          if (factory == null) {
              DocumentBuilderFactory newFactory = DocumentBuilderFactory.newInstance();
              try {
                  // context XML carries no DTD; refusing one blocks external entities
                  newFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
              } catch (ParserConfigurationException e) {
                  // A parser that rejects the doctype feature falls back to not expanding entity
                  // references.
                  newFactory.setExpandEntityReferences(false);
              }
              newFactory.setXIncludeAware(false);
              factory = newFactory;
          }
      }
      return factory;
  }

    /**
     * Serializes the current frame: id is always written, while contextKey, contextType and
     * contextSubType are written only when non-null, and the frame then adds its own content to
     * the element. Uses this thread's DocumentBuilder, and returns null if the transform fails.
     */
    public static String wrapContext()  throws NoContextException, ParserConfigurationException {
        Element elem;
        DocumentBuilder builder = documentBuilder.get();
        
        Document doc = builder.newDocument();
        elem = doc.createElement("context");
        ContextInfo ctx =context.get();
        if (ctx==null)
            throw new NoContextException();

        // getctxid returns a primitive, which is boxed to Long to obtain its decimal string.
        elem.setAttribute("id", ((Long)ctx.getctxid()).toString());
        if (ctx.getContextKey()!=null)
            elem.setAttribute("contextKey",ctx.getContextKey());
        if (ctx.getContextType()!=null)
            elem.setAttribute("contextType",ctx.getContextType().toString());
        if (ctx.getContextSubType()!=null)
            elem.setAttribute("contextSubType",ctx.getContextSubType());
        ctx.saveContextToXML(elem,doc);
        doc.appendChild(elem);    
        return toXMLString(doc);
      }

    /**
     * Runs an identity transform of the DOM into a StringWriter; a TransformerException yields
     * null instead of propagating.
     */
    public static String toXMLString(Document documentNode) {
        String html;
      try {
          TransformerFactory tFactory = tlFactory.get();
          // A new Transformer is made for each call; only the factory is reused per thread.
          Transformer transformer = tFactory.newTransformer();
          StringWriter sw = new StringWriter();
          StreamResult result = new StreamResult(sw);

          DOMSource source = new DOMSource(documentNode);
          transformer.transform(source, result);
          html = sw.getBuffer().toString();
         
      } catch (TransformerException exception) {
          html = null;
      }
      return html;
      }

    /**
     * JAXP factories and builders need not be thread-safe, so each thread gets its own instance
     * instead of sharing one.
     */
    private static ThreadLocal<TransformerFactory> tlFactory = new ThreadLocal<TransformerFactory>() {

        public TransformerFactory initialValue() {
            return TransformerFactory.newInstance(); 
        }

    };
    /**
     * Each thread's builder comes from the one shared factory, so the doctype setting applies to
     * every parse; a configuration failure is rethrown unchecked from the first get on that
     * thread.
     */
    private static ThreadLocal<DocumentBuilder> documentBuilder = new ThreadLocal<DocumentBuilder>() {

        public DocumentBuilder initialValue() {
            try {
                return getDocumentBuilderFactory().newDocumentBuilder(); 

            } catch (ParserConfigurationException e) {
                throw new RuntimeException(e);
            }
        }

    };

    /**
     * Pushes one frame and fills it from the direct children named context-value; other children,
     * such as a parent-context element, are skipped. For each value, the class comes from the
     * "class" attribute and the name from the "name" attribute. A large-string-value child is
     * passed to the class's Element constructor as its first child node, while any other child's
     * first text is passed to the String constructor.
     */
    private static void
                        loadcontextinfo(NodeList children, String contextKey, ContextTypes contextType, String contextSubType) throws NoContextException,
                                                                                                                                       DuplicateContextValueException,
                                                                                                                                       ClassNotFoundException,
                                                                                                                                       NoSuchMethodException {
        NodeList contextawarevalue;
        Element contextvalue;
        Class classdefn;
        
        pushContext(contextKey,contextType,contextSubType);
        for (int i = 0; i < children.getLength(); i++) {
            contextvalue = (Element) children.item(i);
            if (contextvalue.getNodeName().equals("context-value")) {
                contextawarevalue=contextvalue.getChildNodes();
                Class[] stringArgsClass = new Class[] { String.class };
                Class[] elementArgsClass = new Class[] { Element.class };
                Constructor constructor=null;
                Object[] args=null;
                
                classdefn=loadContextAwareClass(contextvalue.getAttribute("class"));
                for (int j=0;j<contextawarevalue.getLength();j++)
                {
                    if (contextawarevalue.item(j).getNodeName().equals("large-string-value")) {
                        constructor = classdefn.getConstructor(elementArgsClass);
                        args = new Object[] { (Element) contextawarevalue.item(j).getFirstChild() };
                    } else {
                        constructor = classdefn.getConstructor(stringArgsClass);
                        Node firstChild = contextawarevalue.item(j).getFirstChild();
                        // A value element with no content is skipped, so no value is stored for
                        // it.
                        if ( firstChild == null ) continue;
                        args = new Object[] { firstChild.getNodeValue() };
                    }
                    setValue(contextvalue.getAttribute("name"), (ContextAware) createObject(constructor, args));
                    
                    }
                    }
                }
            }

    /**
     * getElementsByTagName searches all descendants in document order, so item(0) is the outermost
     * nested parent-context; recursing on it rebuilds every ancestor before this frame is pushed.
     * The id attribute must be a decimal long, because Long.parseLong throws NumberFormatException
     * on the empty string DOM returns for a missing attribute.
     */
    public static void loadContext(Element node) throws NoContextException,
                                                                  DuplicateContextValueException,
                                                                  ClassNotFoundException,
                                                                  NoSuchMethodException {
        NodeList parent = node.getElementsByTagName("parent-context");
        Element item;
        if (parent!=null)
        {
            item = (Element) parent.item(0);
            if (item!=null)
                if(item.getNodeName().equals("parent-context"))
                    loadContext(item);
        }
        // DOM getAttribute returns "" for an absent attribute, so the empty check is the one that
        // matters; likewise a key or subtype that was null when written comes back as an empty
        // string.
        if (node.getAttribute("contextType")==null || node.getAttribute("contextType").equals(""))
            loadcontextinfo(node.getChildNodes(), node.getAttribute("contextKey"),null, node.getAttribute("contextSubType"));
        else
            loadcontextinfo(node.getChildNodes(), node.getAttribute("contextKey"),ContextTypes.valueOf(ContextTypes.class,node.getAttribute("contextType")), node.getAttribute("contextSubType"));
        getContext().setctxid(Long.parseLong(node.getAttribute("id")));
    }

    /**
     * Drops all thread state, including both user names, then parses and rebuilds the stack. The
     * provider is looked up in the cache under "User_" plus the plugin id and is stored there on a
     * miss. Parse, load and user-detail failures are only logged, and frames pushed before a
     * failure stay on the thread.
     */
    public static void loadWrappedContext(String xmlString) {
        clearContext();
        DocumentBuilder builder = documentBuilder.get();
        Document doc;
        Element root;
        
        try {
            doc = builder.parse(new InputSource(new StringReader(xmlString)));
            // Normalizing merges adjacent text nodes, so each getFirstChild call in
            // loadcontextinfo sees a value's whole text.
            doc.getDocumentElement().normalize();
            root = doc.getDocumentElement();
            loadContext(root);
            try {
                if (ContextManager.getOIMUser()!=null)
                {                
                    Cache cache = Cache.getInstance();
                    UserDetailsProvider provider =(UserDetailsProvider) cache.getFromCache("User_"+preferencesPluginID);
                    if (provider == null) {
                        PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
                        provider = (UserDetailsProvider) pluginRegistry.getPluginInstance(UserDetailsProvider.class.getName(), preferencesPluginID);
                        cache.putInCache("User_"+preferencesPluginID, provider, "User");
                    }
                        Map userdetails = provider.getUserDetails(ContextManager.getOIMUser());
                        if (userdetails.get(USERDETAILS.LOCALE.name())==null)
                            userdetails.put(USERDETAILS.LOCALE.name(),Locale.getDefault());
                        if (userdetails.get(USERDETAILS.TIMEZONE.name())==null)
                            userdetails.put(USERDETAILS.TIMEZONE.name(),TimeZone.getDefault());
                        setUserDetails(userdetails);
                    
                }
                } catch (PluginStoreException e) {
                logger.log(Level.SEVERE, "IAM-0030006", e);
                        } catch (PluginException e) {
                        logger.log(Level.SEVERE, "IAM-0030006", e);
                     } catch (UserDetailsException e) {
                        logger.log(Level.SEVERE, "IAM-0030006", e);
                     }
        } catch (SAXException e) {
            logger.log(Level.SEVERE, "IAM-0030007", e);
            } catch (IOException e) {
                logger.log(Level.SEVERE, "IAM-0030007", e);
                } catch (DOMException e) {
                logger.log(Level.SEVERE, "IAM-0030007", e);
                } catch (NoContextException e) {
                logger.log(Level.SEVERE, "IAM-0030007", e);
                } catch (DuplicateContextValueException e) {
                logger.log(Level.SEVERE, "IAM-0030007", e);
                } catch (ClassNotFoundException e) {
                logger.log(Level.SEVERE, "IAM-0030007", e);
                } catch (NoSuchMethodException e) {
                logger.log(Level.SEVERE, "IAM-0030007", e);
                }
    }
    /**
     * Same rebuild as the one-argument form, but with keepUsers true the JAAS and proxy user names
     * survive. Both catch blocks take any Exception, so runtime failures such as an unknown
     * context type or a bad id are logged here rather than thrown.
     */
    public static void loadWrappedContext(String xmlString, boolean keepUsers) {
        context.set(null);
        if (keepUsers==false)
        {
            proxyUser.set(null);
            jaasUser.set(null);
        }
        DocumentBuilder builder = documentBuilder.get();
        Document doc;
        Element root;
        
        try {
            doc = builder.parse(new InputSource(new StringReader(xmlString)));
            doc.getDocumentElement().normalize();
            root = doc.getDocumentElement();
            loadContext(root);
            try {
                if (ContextManager.getOIMUser()!=null)
                {                
                    Cache cache = Cache.getInstance();
                    UserDetailsProvider provider =(UserDetailsProvider) cache.getFromCache("User_"+preferencesPluginID);
                    if (provider == null) {
                        PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
                        provider = (UserDetailsProvider) pluginRegistry.getPluginInstance(UserDetailsProvider.class.getName(), preferencesPluginID);
                        cache.putInCache("User_"+preferencesPluginID, provider, "User");
                    }
                        Map userdetails = provider.getUserDetails(ContextManager.getOIMUser());
                        if (userdetails.get(USERDETAILS.LOCALE.name())==null)
                            userdetails.put(USERDETAILS.LOCALE.name(),Locale.getDefault());
                        if (userdetails.get(USERDETAILS.TIMEZONE.name())==null)
                            userdetails.put(USERDETAILS.TIMEZONE.name(),TimeZone.getDefault());
                        setUserDetails(userdetails);
                    
                }
                } catch (Exception e) {
                logger.log(Level.SEVERE, "IAM-0030006", e);
                     }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "IAM-0030007", e);        
                }
    }
    
    /**
     * Returns the current OIM user, except when it equals "oiminternal" and the root's original
     * user equals the anonymous name, both ignoring case. For example, oimuser "OIMINTERNAL" with
     * origuser "<anonymous>" returns "<anonymous>".
     */
    public static String getOIMUser()
    {
        String oimuser=(String)getValue(OIMUSER);
        String origuser=getOrigUser();
        
        if (oimuser!=null && oimuser.equalsIgnoreCase(OIMINTERNAL) && origuser!=null && origuser.equalsIgnoreCase(ANONYMOUSUSER))
            return getOrigUser();
        else
             return oimuser; 
            
    }
    public static String getOrigUser()
    {
        return (String)getRootValue(ORIGUSER);
        
    }
    public static void setProxyUser(String user)
    {
        proxyUser.set(user);
    }
    public static String getProxyUser()
    {
        return proxyUser.get();
    }
    public static String getJAASUser()
    {
        return jaasUser.get();
    }
    
    /**
     * The first user set on a stack is recorded once as ORIGUSER on the root, and OIMUSER is then
     * set on the current frame with override. For example, setOIMUser("a"), a push, then
     * setOIMUser("b") leaves origuser "a" and the current user "b". A frame must already exist.
     */
    public static void setOIMUser(String userid)
    {
        setOrigUser(userid);
        context.get().setValue(OIMUSER, new ContextAwareString(userid),true);
    }

    /**
     * Writes without override because it only writes when no original user exists yet.
     */
    private static void setOrigUser(String userid)
    {
        String origUser=getOrigUser();
        if (origUser==null)
            context.get().getRootContext().setValue(ORIGUSER, new ContextAwareString(userid),false);
    }
    /**
     * Read-modify-write of the root counter string: a stored "2" becomes "3". decrementCounter
     * mirrors this and can go below zero.
     */
    public static void incrementCounter ()
    {
        int counter=getCounter();
        context.get().getRootContext().setValue(COUNTER, new ContextAwareString(new Integer(counter+1).toString()),true);
    }
    public static void decrementCounter ()
    {
        int counter=getCounter();
        context.get().getRootContext().setValue(COUNTER, new ContextAwareString(new Integer(counter-1).toString()),true);
    }
    
    /**
     * An absent counter is created as "0" on the root before returning, so the first call also
     * needs a pushed frame. A stored value is parsed as a decimal int.
     */
    public static int getCounter ()
    {
        Object counter=getRootValue(COUNTER);
        if (counter==null)
        {
            context.get().getRootContext().setValue(COUNTER, new ContextAwareString(new Integer(0).toString()),true);
            return 0;
        }
        int countervalue=Integer.parseInt((String)counter);
        return countervalue;
    }
    
    /**
     * Reads from the details map that setUserDetails stored on the frame, or returns null when
     * there is no frame.
     */
    public static Object getUserPreference(String preferenceID)
    {
        ContextInfo info = context.get();
        return  info == null ? null:info.getUserPreference(preferenceID);
    }
    
    public static void setJAASUser(String userid)
    {
        if (jaasUser == null)
            jaasUser = new ThreadLocal<String>();
        jaasUser.set(userid);
    }
    public static void setUserDetails(Map userdetails)
    {
        ContextInfo info=context.get();
        info.setUserDetails(userdetails);
    }
    /**
     * This and the following three getters dereference the current frame directly, so they throw
     * NullPointerException when no frame is pushed.
     */
    public static String getContextSubType()
    {
        ContextInfo info=context.get();
        return info.getContextSubType();
    }
    public static ContextTypes getContextType()
    {
        ContextInfo info=context.get();
        return info.getContextType();   
    }
    public static String getContextKey()
    {
        ContextInfo info=context.get();
        return info.getContextKey();   
    }
    public static long getContextId()
    {
        ContextInfo info=context.get();
        return info.getctxid();        
    }	
	/**
	 * Stores Locale.toString, for example "en_US", without override. When the thread has no frame,
	 * an ADMIN frame is pushed to hold the value, and it stays on the stack.
	 */
	public static void setResolvedLocale(Locale userLocale) {
		ContextInfo info = context.get();
		if (info != null){
			info.setValue(RESOLVED_LOCALE, new ContextAwareString(userLocale.toString()), false);
		}else{
			pushContext(null, ContextTypes.ADMIN, null);
			info = context.get();
			info.setValue(RESOLVED_LOCALE, new ContextAwareString(userLocale.toString()), false);
		}
	}
	
	public static Locale getResolvedLocale() { 
		return getResolvedLocale(false);
	}
	
	/**
	 * A stored locale string is parsed back with parseLocale. With nothing stored,
	 * ignoreDefaultLocale true gives null, and false gives the JVM default.
	 */
	public static Locale getResolvedLocale(boolean ignoreDefaultLocale){
		  Locale locale = null;
		  if(getValue(ContextManager.RESOLVED_LOCALE) != null){
			  locale = parseLocale(getValue(ContextManager.RESOLVED_LOCALE).toString());
		  }else if(!ignoreDefaultLocale){
			  locale = Locale.getDefault();
		  }
	      return locale; 
	}
	
	/**
	 * Returns null when no id is stored; TimeZone.getTimeZone maps an id it does not recognise to
	 * GMT rather than failing.
	 */
	public static TimeZone getTimeZone() {
		Object timeZoneId = getValue(TIME_ZONE);
		TimeZone timeZone = null;
		if (null != timeZoneId) {
			timeZone = TimeZone.getTimeZone(timeZoneId.toString());
		}
		return timeZone;
	}

	/**
	 * Overrides any earlier id, and throws NoContextException when no frame is pushed.
	 */
	public static void setTimeZone(String timeZoneId) {
		setValue(TIME_ZONE, new ContextAwareString(timeZoneId), true);
	}
	/**
	 * Splits on underscores: "EN_us" gives language "en" and country "US", and "en_US_POSIX" keeps
	 * "POSIX" as the variant unchanged. One section, or more than three, uses only the first
	 * section as the language.
	 */
	public static Locale parseLocale(String localeString){
		  if (localeString == null) {
			  return null;
		  }
		  Locale locale = null;
		  String[] localeSections = localeString.split("_");

		  if(localeSections.length == 3){
			  locale = new Locale(localeSections[0].toLowerCase(), localeSections[1].toUpperCase(), localeSections[2]);
		  }else if(localeSections.length == 2){
			  locale = new Locale(localeSections[0].toLowerCase(), localeSections[1].toUpperCase());
		  }else{
			  locale = new Locale(localeSections[0].toLowerCase());
		  }
		  return locale;
		}
    /**
    * @return HashMap<String, ContextAware>
    */
  public static HashMap<String, ContextAware> getAllValuesFromCurrentContext() {
		// Delegates to the top frame with no null check, so a frame must exist; the setter below
		// does the same.
		return context.get().getAllValuesFromCurrentContext();
	}
  
	/**
	* @param values the values to set in the current context
	*/ 
	public static void setAllValuesInCurrentContext(HashMap<String, ContextAware> values) {
		context.get().setAllValuesInCurrentContext(values);
	}

  /**
   * A non-null requester id takes precedence; otherwise the logged-in user's hash key or usr_key
   * preference is used, and either may be null when no frame or details are present.
   */
  public static String getLoggedInUserId() {
      String requesterId = getRequesterID();
      // LDAP data providers identify the logged-in user by hash key
      String loggedInUser = OIMEnv.isLDAPDataProvider() ? getLoggedUserHashKey() : getLoggedUserKey();

    return requesterId == null ? loggedInUser : requesterId;
  }

    /**
     * Reads the "usr_key" entry from the current frame's user preferences, returning null when
     * there is no frame.
     */
    private static String getLoggedUserKey() {
      String loggedUserKey = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
      return loggedUserKey;
    }
    
    /**
     * Returns the hash key of the logged-in user.
     */
    private static String getLoggedUserHashKey() {
      String loggedUserKey = (String) ContextManager.getUserPreference(USERDETAILS.HASHKEY.getKey());
      return loggedUserKey;
    }
    private static String getRequesterID() {
      String requesterID = null;
      String contextKey = "FAAuditContext";
      HashMap<String, ContextAware> faContext = (HashMap<String, ContextAware>) ContextManager.getValue(contextKey);
      return requesterID;
    }


}
