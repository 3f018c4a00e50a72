/*
 * Loads event handler definitions from schema-validated XML documents, found both in the metadata
 * store and in plugin-supplied documents. It indexes them per stage under a key built from the
 * orchestration target class, the entity type and the operation; failed handlers that name an
 * event also get the event in their key. At lookup time, a given orchestration walks up the entity
 * type hierarchy, collecting handlers registered for its operation and for "ANY". Handlers whose
 * conditional check declines are dropped, and the rest are returned in sorted sets. The public
 * HandlerProvider methods turn these proxies into MonitoredOIMEvent objects for a process. All
 * lookups depend on the eventhandlers and allhandlers maps, which initialize fills and
 * getDefaultEventHandlerProxy adds to lazily.
 */
package oracle.iam.platform.kernel.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Level;

import javax.xml.transform.dom.DOMSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.HandlerProvider;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.MultipleEventHandlersException;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.ProcessValidator;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.spi.AuditHandler;
import oracle.iam.platform.kernel.spi.CancelledHandler;
import oracle.iam.platform.kernel.spi.CompensateHandler;
import oracle.iam.platform.kernel.spi.ConditionalEventHandler;
import oracle.iam.platform.kernel.spi.EventHandler;
import oracle.iam.platform.kernel.spi.FailedHandler;
import oracle.iam.platform.kernel.spi.FinalizationHandler;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.spi.VetoHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.kernel.vo.PostProcessOnly;
import oracle.iam.platform.pluginframework.Plugin;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.schema.XMLSchemaValidator;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.SessionOptions;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OrchConfig implements HandlerProvider

{
    /**
     * Applied when a handler element has no orch-target attribute or only whitespace, so such
     * handlers are keyed under EntityOrchestration's fully-qualified class name.
     */
    private static final String DEFAULT_ORCH_TARGET = EntityOrchestration.class.getName();

    HashMap<String, TreeSet<EventHandlerProxy>> normalflow;

    /* eventhandlers holds, per stage ordinal, a map of handler key to the event handlers for it */
    private ArrayList<HashMap<String, TreeSet<EventHandlerProxy>>> eventhandlers;

    /* allhandlers caches all the eventhandlers based on their names. */
    private HashMap<String, EventHandlerProxy> allhandlers;

    private static final String XSD_NAME = "metadata/orchestration-handlers.xsd";

    private static final String EVENT_HANDLERS_NAMESPACE = "http://www.oracle.com/schema/oim/platform/kernel";

    /**
     * Runs the whole load, so any failure in initialize escapes from construction as a
     * SuperRuntimeException.
     */
    protected OrchConfig()
    {
        initialize ();
    }

    /**
     * Replaces all maps with empty ones and then loads every handler document: first the metadata
     * store results, then the plugin documents. Calling it again therefore discards everything
     * loaded before, including cached default handlers.
     */
    void initialize ()
    {
        __.LOGGER.log(Level.INFO, "IAM-0089999", "Going to initialize OrchConfig");

        normalflow = new HashMap<String, TreeSet<EventHandlerProxy>>();

        // One map per Stage, indexed by Stage.ordinal(); the loop below must add all of them
        // before any get(stage.ordinal()) call, or lookups would fail with
        // IndexOutOfBoundsException.
        eventhandlers = new ArrayList<HashMap<String, TreeSet<EventHandlerProxy>>>(Stage.values().length);

        allhandlers = new HashMap<String, EventHandlerProxy>(Stage.values().length);

        for (int i = 0; i < Stage.values().length; i++) 
        {
          eventhandlers.add(new HashMap<String, TreeSet<EventHandlerProxy>>());
        }

        try 
        {
          MDSInstance mdsInstance = Platform.getMDSInstance();
          // The session is used only to fetch the document behind each query result.
          MDSSession sess = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);

          /* Build a condition for querying for the list of elements */
          oracle.mds.query.Condition condition = getCondition();

          /* Execute Query */
          DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);

          // Each result is a document whose content has an eventhandlers element in the kernel
          // namespace, as required by getCondition.
          Iterator<DocumentResult> results = docQuery.execute();

          XMLSchemaValidator m_schemaValidator = new XMLSchemaValidator(XSD_NAME);

          while (results.hasNext()) 
          {
              DocumentResult er = results.next( );

              __.LOGGER.log(Level.FINE, "IAM-0080052", er.getDocumentName ());

              // The result only names the metadata object; its reference lets the session load the
              // actual DOM document.
              MOReference moref = er.getMOName( ).getMDSReference( ).getMOReference ( );

              loadEventHandlers(sess.getMetadataObject(moref).getDocument());
          }

          // load the event handler documents supplied by plugins
          PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry( );
          // Only plugins registered for the EventHandler extension point are considered, and their
          // META-INF documents are filtered below.
          List<Plugin> plugins = pluginRegistry.getPlugins(EventHandler.class.getName());

          for (Plugin plugin : plugins)
          {
            List<Document> docs = plugin.getMETAINFDocuments();
            if (docs != null)
            {
             for (Document doc : docs)
             {
                // The null check on the namespace must come first, because documents without a
                // namespace would otherwise throw here. The tag name is compared
                // case-insensitively. Plugin documents load after the store's documents, so a
                // plugin handler with an already-used name replaces the earlier entry in
                // allhandlers.
                if (doc.getDocumentElement().getNamespaceURI() != null &&
                    doc.getDocumentElement().getNamespaceURI().equals(EVENT_HANDLERS_NAMESPACE) &&
                    doc.getDocumentElement().getTagName().equalsIgnoreCase("eventhandlers"))
                {
                    loadEventHandlers (doc);
                }
             }
            }
          }

        }
        catch(Throwable t)
        {
          // Any Throwable, whether from the query, the session or a plugin, stops loading.
          // Whatever was indexed before the failure stays in the maps, but the wrapped exception
          // still propagates.
          __.LOGGER.log(Level.INFO, "IAM-0080008",
                             t.getMessage());

          __.LOGGER.log(Level.INFO, "", t);
          throw new SuperRuntimeException(t);
      }
    }

    /**
     * Both conditions must hold: the name condition starting at "/" with pattern "%", and the
     * element condition on the kernel-namespace eventhandlers tag.
     */
    private oracle.mds.query.Condition getCondition()
    {
      QueryItem tag =
          new QueryItem(EVENT_HANDLERS_NAMESPACE, "eventhandlers");

      ElementCondition elementcondition =
          ConditionFactory.createElementCondition(tag);

      NameCondition filecondition =
          ConditionFactory.createNameCondition("/", "%", true);

      oracle.mds.query.Condition condition = filecondition.and(elementcondition );

      return condition;
    }

    /**
     * Builds a proxy from one handler element. The stage comes from the stage attribute, or from
     * the tag name when that attribute is absent. For the failed-handler tag, a stage attribute
     * gets "-failed" appended, so stage="X" becomes "X-failed" before the Stage.getStage lookup.
     */
    private EventHandlerProxy getinitializedEventHandler(Element eventHandlerElem)
    {
      EventHandlerProxy proxy = new EventHandlerProxy();
      proxy.setName(eventHandlerElem.getAttribute ("name"));
      // DOM getAttribute returns "" for an absent attribute, and Boolean.valueOf("") is false, so
      // sync is false unless the attribute says "true" in any case.
      proxy.setSync(Boolean.valueOf(eventHandlerElem.getAttribute ("sync")));
      String orchTarget = eventHandlerElem.getAttribute ("orch-target");
      // Because getAttribute yields "" rather than null for an absent attribute, it is the
      // trim-and-empty check that usually picks the default.
      if (null == orchTarget || "".equals(orchTarget.trim()))
      {
        orchTarget = DEFAULT_ORCH_TARGET;
      }
      proxy.setOrchTarget(orchTarget);
      proxy.setTransactional(Boolean.valueOf(eventHandlerElem.getAttribute("tx")));
      proxy.setEvent(eventHandlerElem.getAttribute("event"));
      proxy.setOperation(eventHandlerElem.getAttribute("operation"));
      proxy.setEntityType(eventHandlerElem.getAttribute("entity-type"));

      String element = eventHandlerElem.getTagName ( );    
      String stage =  eventHandlerElem.getAttribute ("stage");
      // Without a stage attribute, the element name itself must be a stage name known to
      // Stage.getStage.
      if (stage == null || stage.length() == 0)
        stage = element;

      String className =  eventHandlerElem.getAttribute ("class");
      proxy.setClassName (className);

      if(element.equals (Stage.FAILED.getName()) && !stage.equals(element))
      {
        stage = stage + "-failed";
      }

      Stage s = Stage.getStage(stage);

      proxy.setStage(s);

      // Load, cast and initialize failures do not stop the document from loading. The proxy keeps
      // the exception and a null handler, and getHandlerList later passes both on to the event
      // built from it.
      try
      {
          EventHandler handler = getValidEventHandler (className, s); 
          proxy.setHandlerClass (handler.getClass ());
          // initialize(null) runs once here, at load time; the resulting instance is stored on the
          // proxy and handed to every process that uses this handler.
          handler.initialize(null);
          if(proxy.isTransactional())
          {
              handler = getProxiedHandler (handler);
          }
          proxy.setHandler(handler);
      }
      catch(Exception e)
      {
          /* Don't throw the exception now; keep it on the proxy
             so the failure surfaces when the handler is used.
           */
           __.LOGGER.log(Level.WARNING, "IAM-0089999", e);
          proxy.setException(e);
          proxy.setHandler(null);
      }

      // An absent order attribute is "", which fails parseInt and gets the default order 1.
      // Example: order="LAST" throws NumberFormatException and becomes Integer.MAX_VALUE; "FIRST"
      // becomes Integer.MIN_VALUE; "5" parses to 5.
      String order = eventHandlerElem.getAttribute ("order");
      try {
           proxy.setOrder(Integer.parseInt(order));
      }
      catch(java.lang.NumberFormatException ne)
      {
        if (order.equals("LAST"))
        {
             proxy.setOrder(Integer.MAX_VALUE);
        }
        else if(order.equals("FIRST"))
        {
             proxy.setOrder(Integer.MIN_VALUE);
        }
        else
        {
             proxy.setOrder(1);
        }
      }

      return proxy;
    }

    /**
     * Instantiates the class through KernelObjFactory and checks it against the interface expected
     * for its stage. A class that is not an EventHandler at all fails the cast, and the caller's
     * catch stores that exception on the proxy.
     */
    private EventHandler getValidEventHandler(String className, Stage stage)
    {
      /* 
         Don't use a proxy here. A proxy is applied later if really required.
       */

      EventHandler eventHandler = 
              (EventHandler)KernelObjFactory.loadObject(EventHandler.class.getName() , className);

      if (stage == Stage.ACTION && !(eventHandler instanceof ActionHandler))
      {
        validationMessage(eventHandler, ActionHandler.class);
      }

      // isFailedStage covers every failed variant, including the "-failed" stages built in
      // getinitializedEventHandler, so all of them must implement FailedHandler.
      if (stage.isFailedStage()&& !(eventHandler instanceof FailedHandler))
      {
        validationMessage(eventHandler, FailedHandler.class);
      }

      if (stage == Stage.AUDIT && !(eventHandler instanceof AuditHandler))
      {
        validationMessage(eventHandler, AuditHandler.class);
      }

      if (stage == Stage.CANCELLED && !(eventHandler instanceof CancelledHandler))
      {
        validationMessage(eventHandler, CancelledHandler.class);
      }

      if (stage == Stage.COMPENSATE && !(eventHandler instanceof CompensateHandler))
      {
        validationMessage(eventHandler, CompensateHandler.class);
      }

      if (stage == Stage.FINALIZATION && !(eventHandler instanceof FinalizationHandler))
      {
        validationMessage(eventHandler, FinalizationHandler.class);
      }

      if (stage == Stage.POSTPROCESS && !(eventHandler instanceof PostProcessHandler))
      {
        validationMessage(eventHandler, PostProcessHandler.class);
      }

      if (stage == Stage.PREPROCESS && !(eventHandler instanceof PreProcessHandler))
      {
        validationMessage(eventHandler, PreProcessHandler.class);
      }

      if (stage == Stage.VALIDATE && !(eventHandler instanceof ValidationHandler))
      {
        validationMessage(eventHandler, ValidationHandler.class);
      }

      if (stage == Stage.VETO && !(eventHandler instanceof VetoHandler))
      {
        validationMessage(eventHandler, VetoHandler.class);
      }

      if (stage == Stage.PREVIEW && !(eventHandler instanceof EventHandler))
      {
        validationMessage(eventHandler, EventHandler.class);
      }

      return eventHandler;
    }

    /**
     * Only logs at SEVERE and returns. A stage mismatch reported here does not stop
     * getValidEventHandler from returning the handler.
     */
    private void validationMessage(EventHandler eventHandler, Class<? extends EventHandler> clazz)
    {
      String messageName = "IAM-0089999";

      String message = eventHandler.getClass().getName() + " not an instance of " + clazz;

      __.LOGGER.log(Level.SEVERE, messageName, message);

      return;
    }

    /**
     * Defines the entity hierarchy used for lookups: USER, GROUP and ORGANIZATION lead to
     * IDENTITY; IDENTITY and RESOURCE lead to ANY; ANY returns null, which ends the callers'
     * loops. Any unlisted type, for example "X", walks X, RESOURCE, ANY.
     */
    private String getParent(String entityType)
    {
      if ("ANY".equals(entityType))
      {
        return null;
      }
      else if ("IDENTITY".equals(entityType))
      {
        return "ANY";
      }
      else if ("RESOURCE".equals(entityType))
      {
        return "ANY";
      }
      else if ("USER".equals(entityType))
      {
        return "IDENTITY";
      }
      else if ("GROUP".equals(entityType))
      {
        return "IDENTITY";
      }
      else if ("ORGANIZATION".equals(entityType))
      {
        return "IDENTITY";
      }
      else
      {
        return "RESOURCE";
      }
    }


    /**
     * Collects each proxy's configured name, not its class name, in the set's iteration order.
     */
    private ArrayList<String> getMultipleHandlersClassList(TreeSet<EventHandlerProxy> eventHandlerList)
    {

      ArrayList<String> handlerClassList = new ArrayList<String>(eventHandlerList.size ());

      Iterator<EventHandlerProxy> itr = eventHandlerList.iterator();

      while(itr.hasNext())
      {
        EventHandlerProxy previewer = itr.next();
        handlerClassList.add(previewer.getName());
      }

      return handlerClassList;
    }

    private TreeSet<EventHandlerProxy> getFinalizationHandlerSet(AbstractGenericOrchestration orch)
    {
       TreeSet<EventHandlerProxy> ret = new TreeSet<EventHandlerProxy>();

       ret = getEventsForStage(orch, Stage.FINALIZATION);

      return ret;
    }

    HashMap<String, EventHandlerProxy> getAllHandlers()
    {
      return allhandlers;
    }

    /**
     * The three stages are merged into one TreeSet, so the result follows the proxies' own
     * ordering rather than being grouped stage by stage.
     */
    Iterator<EventHandlerProxy> getCancelCompensateFinalize(AbstractGenericOrchestration orch)
    {
      TreeSet<EventHandlerProxy> ret = getEventsForStage(orch, Stage.CANCELLED);
      ret.addAll(getEventsForStage(orch, Stage.COMPENSATE));
      ret.addAll(getFinalizationHandlerSet(orch));

      return (ret.iterator());
    }

    /**
     * The stage's own handlers and the finalization handlers are merged into one sorted set.
     */
    Iterator<EventHandlerProxy> getOutOfBandFlow(AbstractGenericOrchestration orch, Stage stage)
    {
      TreeSet<EventHandlerProxy> ret = getEventsForStage(orch, stage);

      ret.addAll (getFinalizationHandlerSet(orch));

      return (ret.iterator());
    }

    /* Returns the failed handlers for the given stage (if any) together with
       the failed handlers registered for the given event (if any).
     */
    Iterator<EventHandlerProxy> getFailedHandlers(AbstractGenericOrchestration orch, Stage stage, String event)
    {
      // With a null stage only the event-specific failed handlers are returned; with both
      // arguments null the iterator is empty.
      TreeSet<EventHandlerProxy> ret = new TreeSet<EventHandlerProxy>();

      if (stage != null)
      {
        // getEventsForStage returns a fresh set, so the addAll below adds to that new set and does
        // not affect the stored index.
        ret = getEventsForStage(orch, stage);
      }

      if (event != null)
      {
        ret.addAll(getFailedEventsForEvent (orch, event));        
      }

      return (ret.iterator());
    }
  
    Iterator<EventHandlerProxy> getValidationHandlers(AbstractGenericOrchestration orch) 
    {
      TreeSet<EventHandlerProxy> ret = getEventsForStage (orch, Stage.VALIDATE);
      return getApplicable(ret, orch).iterator();
    }

    /* Used to get a list of handlers based on no failure. startStage says
       to continue processing only from this stage. */
    Iterator<EventHandlerProxy> getNormalFlow(AbstractGenericOrchestration orch, Stage startStage)
    {
       OrchestrationTarget target = orch.getTarget();
       // A PostProcessOnly orchestration always starts at ACTION, whatever stage was passed, so
       // its validate and preprocess handlers are skipped.
       if (orch instanceof PostProcessOnly)
       {
          startStage = Stage.ACTION;
       }

       TreeSet<EventHandlerProxy> ret = new TreeSet<EventHandlerProxy>();

       boolean continueFlow = false;

       if (null == startStage)
       {
          continueFlow = true;
       } 

       TreeSet<EventHandlerProxy> handlers = null;

       if (continueFlow || startStage == Stage.VALIDATE) 
       {
           handlers = getEventsForStage(orch, Stage.VALIDATE);
           ret.addAll(handlers);
           continueFlow = true;
       }

       if (continueFlow || startStage == Stage.PREPROCESS) 
       {
        handlers = getEventsForStage(orch, Stage.PREPROCESS);
        ret.addAll(handlers);
        continueFlow = true;
       }

       if (continueFlow || startStage == Stage.ACTION) 
       {
        handlers = getEventsForStage(orch, Stage.ACTION);
        ret.addAll(handlers);

        // When no configured action handler applies, the target's default action handler is added,
        // so a flow that reaches ACTION has exactly one action step; getEventsForStage throws if
        // more than one applies.
        if (handlers.size() == 0)
        {
          ret.add(getDefaultEventHandlerProxy(target, Stage.ACTION));
        }

        continueFlow = true;
       }

       if (continueFlow || startStage == Stage.AUDIT) 
       {
        handlers = getEventsForStage(orch, Stage.AUDIT);
        ret.addAll(handlers);
        continueFlow = true;
       }

       if (continueFlow || startStage == Stage.POSTPROCESS) 
       {
        handlers = getEventsForStage(orch, Stage.POSTPROCESS);
        ret.addAll(handlers);
        continueFlow = true;
       }

       if (continueFlow || startStage == Stage.FINALIZATION) 
       {
        handlers = getFinalizationHandlerSet(orch);
        ret.addAll(handlers);
        continueFlow = true;
       }

       __.LOGGER.log(Level.FINE, "IAM-0080056", ret);

       return (ret.iterator());
    }

    /**
     * Returns the default handler's proxy from allhandlers, keyed by the handler's class name,
     * creating and caching it on first use. The stage must be ACTION or VALIDATE, because only
     * those branches set defEventHandler. Once a proxy is cached, later calls return it with its
     * first stage, even when a different stage is asked for.
     */
    EventHandlerProxy getDefaultEventHandlerProxy(OrchestrationTarget target, Stage stage)
    {
          EventHandler defEventHandler = null;
          if (stage == Stage.ACTION)
          {
            defEventHandler = 
            KernelObjFactory.getInstance().getDefaultActionHandler(target.getClass().getName());
          }
          else if (stage == Stage.VALIDATE)
          {
            defEventHandler = 
            KernelObjFactory.getInstance().getDefaultValidationHandler(target.getClass());
          }

          String defHandlerName = defEventHandler.getClass().getName();

          EventHandlerProxy proxy = allhandlers.get(defHandlerName);

          if (null == proxy)
          {

            proxy = new EventHandlerProxy();
            proxy.setName(defHandlerName);
            proxy.setSync(true);
            // transactional stays false, so default handlers are never passed to
            // getProxiedHandler, and only ACTION proxies get the transactional flag set at all.
            boolean transactional = false;
            if (stage == Stage.ACTION)
              proxy.setTransactional(transactional);
        
            proxy.setHandlerClass (defEventHandler.getClass ());

            if(transactional)
            {
              defEventHandler = getProxiedHandler (defEventHandler);
            }
      
            proxy.setHandler(defEventHandler);

            proxy.setOrder(1);
            proxy.setStage(stage);
            proxy.setOrchTarget(target.getClass().getName());

            // Caching under the class name lets getEventHandlerProxy and reloadHandlers find
            // default handlers by name once they have been created.
            allhandlers.put(defHandlerName, proxy);
          }

          return proxy;
    }

    private EventHandler getProxiedHandler (EventHandler handler)
    {
       return handler;
    }

    /**
     * Walks from the target's type up to ANY; at each level it adds handlers for
     * orchTarget.type.operation and for orchTarget.type.ANY. Example: target class C, type USER
     * and operation CREATE read C.USER.CREATE, C.USER.ANY, C.IDENTITY.CREATE, C.IDENTITY.ANY,
     * C.ANY.CREATE and C.ANY.ANY. A null type returns an empty set, and each call returns a new
     * set.
     */
    TreeSet<EventHandlerProxy> getEventsForStage(AbstractGenericOrchestration orch, Stage stage)
    {
        String entityType = orch.getTarget().getType();
        String orchTarget = orch.getTarget().getClass ().getName();

        String operation = orch.getOperation ();

        TreeSet<EventHandlerProxy> ret = new TreeSet<EventHandlerProxy> ();

        TreeSet<EventHandlerProxy> handlers = null;

        for(;entityType!=null;entityType = getParent(entityType))
        {
          handlers = eventhandlers.get (stage.ordinal()).get(getKey (orchTarget, entityType, operation));

          if(handlers!=null)
          {
            ret.addAll(handlers);        
          }

          handlers = eventhandlers.get (stage.ordinal()).get (getKey(orchTarget, entityType, "ANY"));

          if(handlers!=null)
          {
            ret.addAll(handlers);
          }
        }

        ret = getApplicable(ret, orch);

        // At most one ACTION handler may apply. The count is taken after conditional filtering, so
        // two configured action handlers pass as long as only one says it is applicable.
        if (ret.size() > 1 && stage == Stage.ACTION)
        {
          throw new MultipleEventHandlersException(ret.toString());
        }

        return ret;
    }

    /**
     * Uses the same hierarchy walk as getEventsForStage, but always reads the FAILED map with
     * ".event" appended to each key, matching how loadEventHandlers stores failed handlers that
     * have an event attribute. Example: C.USER.CREATE.evt and then C.USER.ANY.evt. This method
     * does not enforce any limit on the number of handlers.
     */
    TreeSet<EventHandlerProxy> getFailedEventsForEvent(AbstractGenericOrchestration orch, String event)
    {
        String entityType = orch.getTarget().getType();
        String orchTarget = orch.getTarget().getClass ().getName();

        String operation = orch.getOperation ();

        TreeSet<EventHandlerProxy> ret = new TreeSet<EventHandlerProxy> ();

        Stage stage = Stage.FAILED;

        TreeSet<EventHandlerProxy> handlers = null;

        for(;entityType!=null;entityType = getParent(entityType))
        {
          handlers = eventhandlers.get(stage.ordinal()).get(getKey(orchTarget, entityType, operation) + "." + event);

          if(handlers!=null)
          {
            ret.addAll(handlers);
          }

          handlers = eventhandlers.get(stage.ordinal()).get(getKey(orchTarget, entityType, "ANY") + "." + event);

          if(handlers!=null)
          {
            ret.addAll(handlers);
          }
        }

        return getApplicable(ret, orch);
    }

    /**
     * An unknown name is only logged and null is returned, so callers must check for null.
     */
    protected EventHandlerProxy getEventHandlerProxy(String name)
    {
      if (! allhandlers.containsKey (name))
      {
        __.LOGGER.log(Level.INFO, "IAM-0089999", name + "Handler not found in List of allhandlers " + allhandlers);
      }

      return allhandlers.get(name);
    }

   /**
    * Keeps a proxy unless its handler is a ConditionalEventHandler whose isApplicable(orch)
    * returns false. Proxies whose handler failed to load have a null handler, fail the instanceof
    * test and are kept. A null input gives an empty set.
    */
   private TreeSet<EventHandlerProxy> getApplicable(TreeSet<EventHandlerProxy> ret, AbstractGenericOrchestration orch)
   {
      TreeSet<EventHandlerProxy> actual = new TreeSet<EventHandlerProxy> ();

      if(null != ret)
      {
        Iterator<EventHandlerProxy> itr = ret.iterator();

        while(itr.hasNext())
        {
          EventHandlerProxy proxy = itr.next();

          Object eh = proxy.getHandler();

            if (eh instanceof ConditionalEventHandler)
            {
               if (!((ConditionalEventHandler)eh).isApplicable (orch))
                  continue;
            }

            actual.add(proxy);
        }
      }

      return actual;
    }

    /**
     * Example: ("C", "USER", "CREATE") gives "C.USER.CREATE"; failed handlers may carry an extra
     * ".event" suffix.
     */
    private String getKey(String orchTarget, String entityType, String operation)
    {
      return orchTarget + "." + entityType + "." + operation;
    }

       /**
        * Creates and caches the target's default action handler proxy ahead of the first lookup.
        */
       public void loadDefaultActionHandler(OrchestrationTarget target)
       {
         getDefaultEventHandlerProxy (target, Stage.ACTION);
       }

    /**
     * Validates one document against the handler schema, then indexes each handler element
     * directly under its root. A validation exception or any reported schema error skips the whole
     * document, not just the faulty element.
     */
    private void loadEventHandlers(Document doc) 
    {
      Element list = null;

      KernelXMLSchemaValidationErrorHandler errHandler;

      try 
      {
          XMLSchemaValidator m_schemaValidator = new XMLSchemaValidator(XSD_NAME);

          list = doc.getDocumentElement();

          errHandler = new KernelXMLSchemaValidationErrorHandler();
          if (m_schemaValidator != null)
            m_schemaValidator.validate(new DOMSource(doc), errHandler);
      }
      catch(Exception e) 
      {
          __.LOGGER.log(Level.INFO, e.getMessage(), e);

          return ;
      } 

      // This point is reached only when the try block completed, which is why errHandler is always
      // assigned here.
      if (errHandler.hasErrors() || errHandler.hasFatalErrors()) 
      {
           __.LOGGER.log(Level.SEVERE, "IAM-0080075", doc.getDocumentURI() + " : " + doc.getDocumentElement().getNodeName());
           return;
      }

      // Only direct children of the root are treated as handlers; text and comment nodes are
      // passed over.
      Node eventHandler = list.getFirstChild();

      while (eventHandler != null) 
      {
        if (eventHandler.getNodeType() != Node.ELEMENT_NODE)
        {
          eventHandler = eventHandler.getNextSibling();
          continue;
        }

        Element eventHandlerElem = (Element) eventHandler;

        /* Skip preview handlers. */
        if (eventHandlerElem.getTagName().equalsIgnoreCase("preview-handler") ||
            (eventHandlerElem.getTagName().equalsIgnoreCase("action-handler") &&
             eventHandlerElem.getAttribute("stage").equalsIgnoreCase("preview")))
        {
          eventHandler = eventHandler.getNextSibling();
          continue;
        }

        EventHandlerProxy proxyHandler = getinitializedEventHandler (eventHandlerElem);
        Stage stage = proxyHandler.getStage();
        String key = getKey (proxyHandler.getOrchTarget (), proxyHandler.getEntityType(), proxyHandler.getOperation());
        // Only the plain FAILED stage gets the event suffix, which is the only stage
        // getFailedEventsForEvent reads event keys from; other failed variants stay keyed without
        // it.
        if (stage == Stage.FAILED)
        {
          String event = proxyHandler.getEvent();
          if (event != null && event.length() > 0)
            key = key + "." + event;
        }

        // The bucket is created on demand, before the PREVIEW check below, so a PREVIEW-stage
        // element still leaves an empty set under its key.
        TreeSet<EventHandlerProxy> eventlist = eventhandlers.get (stage.ordinal()).get(key);
        if(eventlist == null)
        {
          eventlist = new TreeSet<EventHandlerProxy>();
          eventhandlers.get (stage.ordinal()).put(key, eventlist);
        }

        // PREVIEW-stage proxies that get past the tag check above are left out of both indexes.
        if (proxyHandler.getStage() != Stage.PREVIEW)
        {
          eventlist.add(proxyHandler);
          String eventHandlerName = proxyHandler.getName();

          // A repeated name is logged with both class names, and the new proxy then replaces the
          // old one in allhandlers. The old proxy remains in whatever stage set it was added to.
          if(allhandlers.containsKey(eventHandlerName))
          {
            EventHandlerProxy eh = allhandlers.get(eventHandlerName);

            __.LOGGER.log(Level.INFO, "IAM-0080041",
                                 new Object[] {eventHandlerName,
                                 (null != eh && null != eh.getHandler() ? eh.getClassName() : eh),
                                 (null != proxyHandler && null != proxyHandler.getHandler() ? 
                                                 proxyHandler.getClassName() : proxyHandler)} );
          }

          allhandlers.put(proxyHandler.getName(), proxyHandler);
        }

        eventHandler = eventHandler.getNextSibling();
      }
    }

    /**
     * Only out-of-band stages produce handlers; for any other stage flow stays null and
     * getHandlerList returns an empty list. Event ids come from Utils.getUniqueNumber.
     */
    public List<OIMEvent> getHandlersForStage(Process process, Stage stage) 
    {
      AbstractGenericOrchestration orch = getOrchestration(process);

      Iterator<EventHandlerProxy> flow = null;

      if(stage.isOutOfBandStage())
      {
        flow = getOutOfBandFlow(orch, stage);
      }

      return getHandlerList(process, orch, flow, false);
    }

    /**
     * A process with a parent id uses CHANGEFAILED; any other process uses the failed variant of
     * its current stage. The failed handlers registered for the current handler's event are added
     * as well. The process must be a ProcessImpl whose current handler is an OIMEvent.
     */
    public List<OIMEvent> getFailedHandlers(Process process) 
    {
      AbstractGenericOrchestration orch = getOrchestration(process);

      Stage failedStage = getFailedStage((null != process.getParentId() ? Stage.CHANGEFAILED 
                                                                     : process.getStage()));

      Iterator<EventHandlerProxy> failedEvents = 
        getFailedHandlers(orch, failedStage, ((OIMEvent) ((ProcessImpl)process).getCurrentHandler()).getEvent ());

      return getHandlerList(process, orch, failedEvents, false);
    }

    /**
     * CHANGEFAILED is returned as is; any other stage named N maps to the stage named "N-failed",
     * e.g. "X" to "X-failed".
     */
    private Stage getFailedStage(Stage stage)
    {
       if (stage == Stage.CHANGEFAILED)
         return stage;
       else
         return (Stage.getStage(stage.getName()+"-failed"));
    }

    /**
     * Wraps each proxy, in iteration order, in a MonitoredOIMEvent. With sequential ids the events
     * get 1, 2, 3 and so on; otherwise each gets Utils.getUniqueNumber. A proxy with a null
     * operation takes the orchestration's operation, and the stored load exception travels with
     * the event.
     */
    private List<OIMEvent> getHandlerList(Process process, 
                                          AbstractGenericOrchestration orch, 
                                          Iterator<EventHandlerProxy> flow,
                                          boolean sequential)
    {
      List<OIMEvent> handlerList = new ArrayList<OIMEvent>();
      OIMEvent handler = null;

      if(null == flow) 
      {
        return handlerList;
      }

      int index=1;
      while(flow.hasNext())
      {
        EventHandlerProxy hp = flow.next();
        
        String operation = null == hp.getOperation() ? 
                           orch.getOperation () : hp.getOperation(); 

        long eventId = index;
        if (! sequential)
        {
           eventId = Utils.getUniqueNumber();
        }

        handler = 
          new MonitoredOIMEvent(process, new Id(Long.valueOf(eventId),hp.getName()), operation, 
                       hp.getOrder(), hp.getStage(), hp.getEvent(), 
                       hp.getHandler(), hp.getException(), 
                       hp.isSync(), hp.getClassName(), hp.isTransactional().booleanValue());
        handlerList.add(handler);
        index++;
      }

      return handlerList;
    }

    /**
     * Builds the normal flow from the process's current stage with sequential ids and returns it
     * as a list that cannot be modified.
     */
    public List<OIMEvent> getHandlers(Process process) 
    {
      AbstractGenericOrchestration orchestration = getOrchestration(process);
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement(process, "getHandlers()", orchestration));

      Iterator<EventHandlerProxy> normalflow = getNormalFlow (orchestration, process.getStage()); 

      return Collections.unmodifiableList(getHandlerList(process, orchestration, normalflow, true));
    }

    /**
     * Looks up each existing event's proxy by name and refreshes its handler and load exception
     * from the current index. Names that are not found are logged and those events are left
     * unchanged; a null or empty event list does nothing.
     */
    public void reloadHandlers(Process process) 
    {
      AbstractGenericOrchestration orchestration = getOrchestration(process);
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement(process, "reloadHandlers()", orchestration));

      List<OIMEvent> events = (List<OIMEvent>) process.getEvents();

      if(null == events || events.isEmpty())
      {
        return;
      }

      Iterator<OIMEvent> itr = events.iterator();
      while(itr.hasNext())
      {
          OIMEvent event = itr.next();
          EventHandlerProxy hp = getEventHandlerProxy (event.getEventId().getName()); 
          if (null != hp)
          {
            event.setHandler(hp.getHandler());
            event.setException(hp.getException());
          }
          else
          {
            __.LOGGER.log(Level.INFO, "IAM-0089999", "Failed to reloadHandler " + event.getEventId());
          }
      }
    }

    /**
     * Failed-stage events are found by redoing the failed lookup and matching on name; all other
     * events are read from allhandlers by name. A proxy whose handler failed to load returns null
     * here rather than throwing.
     */
    public EventHandler getHandler(Event processEventHandler) 
    {
          OIMEvent peHandler = (OIMEvent)processEventHandler;  

          Process process = peHandler.getProcess();

          AbstractGenericOrchestration orchestration = getOrchestration(process);

          if (peHandler.getStage().isFailedStage ())
          {
            Iterator<EventHandlerProxy> failedEvents =
            getFailedHandlers(orchestration, peHandler.getStage (), peHandler.getEvent ());

            while (failedEvents.hasNext ())
            {
              EventHandlerProxy proxy = failedEvents.next();
              if (proxy.getName ().equals (peHandler.getEventId ().getName ()))
              {
                return proxy.getHandler ();
              }
            }

          }
          else
          {
            EventHandlerProxy hp = getEventHandlerProxy(peHandler.getEventId().getName()); 

            if (null != hp)
            {
              return hp.getHandler();
            }
            else
            {
              __.LOGGER.log(Level.INFO, "IAM-0089999", "Failed to getHandler " + peHandler.getEventId ());
            } 

          }

          // Fallback when the name lookup or the failed-handler search finds nothing: an ACTION
          // event named after the target's default action handler gets that handler, creating and
          // caching its proxy if needed.
          if (Stage.ACTION == peHandler.getStage() &&
              peHandler.getEventId ().getName ().equals (
                orchestration.getTarget ().getDefaultActionHandler ().getName ()))
          {
              return getDefaultEventHandlerProxy(orchestration.getTarget (), Stage.ACTION).getHandler ();
          } 

          throw new RuntimeException ("Failed to load eventhandler " + peHandler);
    }

    /**
     * The validator always wraps the default validation handler for the target class, not any
     * configured VALIDATE handlers.
     */
    public ProcessValidator getValidator(Process process) 
    {
      AbstractGenericOrchestration orchestration = getOrchestration(process);
      ValidationHandler handler = 
         KernelObjFactory.getInstance().getDefaultValidationHandler(orchestration.getTarget().getClass());
      return new ProcessValidatorImpl(handler);
    }

    /**
     * The process must be a ProcessImpl whose target is an AbstractGenericOrchestration; anything
     * else fails with ClassCastException.
     */
    private AbstractGenericOrchestration getOrchestration(Process process) 
    {
      AbstractGenericOrchestration orchestration = 
        (AbstractGenericOrchestration) ((ProcessImpl)process).getTarget();
      return orchestration;
    }

    private String getLogStatement(Process process, String methodName, AbstractGenericOrchestration orch)
    {
      return new StringBuilder("OrchConfig.").append(methodName)
                     .append(" for Process= ").append(process.getProcessId())
                     .append(" operation ").append(process.getOperation())
                     .append(" status ").append(process.getStatus())
                     .append(" stage ").append(process.getStage())
                     .append(" entityType ").append(orch.getTarget ().getType ()).append(orch.getClass ().getName ()).toString(); 
    }
}
