/*
 * Implements the notification template service for templates and their per-locale content.
 * Creating a template, adding a locale, modifying and deleting each run as an orchestration
 * through the platform's OrchestrationEngine. Failures can be thrown directly or reported
 * afterwards through getFailureReason, and the handleExceptionOf helpers map both kinds to the
 * service's exception types. Lookups and searches read straight from the TopLink session, using
 * query-by-example and expressions, or hand-built SQL whose columns are copied only where the
 * caller has SEARCH access. The built-in name map is filled once in the constructor and shared by
 * lookups, which use it to translate display names and to flag built-in templates.
 */
package oracle.iam.notification.template;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.notification.exception.InvalidSearchOptionException;
import oracle.iam.notification.exception.MultipleTemplateException;
import oracle.iam.notification.exception.NotificationManagementException;
import oracle.iam.notification.exception.TemplateAlreadyExistsException;
import oracle.iam.notification.exception.TemplateNotFoundException;
import oracle.iam.notification.resources.LRB;
import oracle.iam.notification.utils.AccessUtils;
import oracle.iam.notification.vo.LocalTemplate;
import oracle.iam.notification.vo.NotificationTemplate;
import oracle.iam.notification.vo.SearchResult;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextAwareTimestamp;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.InvalidSearchCriteriaException;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.util.SearchUtil;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.kernel.vo.ToplinkOrchestration;

import org.eclipse.persistence.exceptions.DatabaseException;
import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.DataReadQuery;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReportQuery;
import org.eclipse.persistence.sessions.Session;

public class TemplateServiceImpl
implements TemplateService {
    /**
     * Maps display names of built-in templates to the names they are stored under. lookupTemplate
     * translates a trimmed key to its value before querying, and flags a found template as
     * built-in when its stored name is one of the values.
     */
    private HashMap<String, String> OOTBTemplatesList;

    /**
     * Fills the 13 built-in name pairs; nothing else in this class changes the map afterwards.
     */
    public TemplateServiceImpl() {
        this.OOTBTemplatesList = new HashMap<>();
        this.OOTBTemplatesList.put("Request Identity Creation", "RequestIdentityCreation");
        this.OOTBTemplatesList.put("Request Creation", "RequestCreation");
        this.OOTBTemplatesList.put("Request Status Change", "RequestStatusChange");
        this.OOTBTemplatesList.put("Bulk Request Creation", "BulkRequestCreation");
        this.OOTBTemplatesList.put("User Deleted", "UserDeletedNotificationTemplate");
        this.OOTBTemplatesList.put("End Date", "EndDateNotificationTemplate");
        this.OOTBTemplatesList.put("Reset Password", "ResetPasswordNotification");
        this.OOTBTemplatesList.put("Generated Password Notification", "GeneratedPasswordNotification");
        this.OOTBTemplatesList.put("Create User Self Service Notification", "CreateUserSelfServiceNotification");
        this.OOTBTemplatesList.put("Add Proxy Notification", "AddProxyNotificationTemplate");
        this.OOTBTemplatesList.put("Forgotten Username Notification", "ForgottenUsernameNotification");
        this.OOTBTemplatesList.put("Password Expired Notification", "PasswordExpiredNotification");
        this.OOTBTemplatesList.put("Password Warning Notification", "PasswordWarningNotification");
    }

	/**
	 * Maps a failure from the ADDLOCALE orchestration to this service's exceptions; a null
	 * argument returns quietly, which lets callers pass getFailureReason's answer unchecked. For
	 * an EventFailedException, a TemplateNotFoundException cause is rethrown as a new
	 * TemplateNotFoundException, and a DatabaseException cause as NotificationManagementException,
	 * both with the cause's message. Any other input, including an EventFailedException with
	 * another cause or none, ends at the final wrap of the outer exception.
	 */
	private void handleExceptionOfAddLocale(Throwable exception)
			throws TemplateNotFoundException, NotificationManagementException {

		if (exception != null) {
			if (exception instanceof EventFailedException) {
				// Propagate the root cause 
				Throwable cause = exception.getCause();
				if (cause != null) {
					String exceptionMsg = cause.getMessage();
					if (cause instanceof TemplateNotFoundException) {
						throw new TemplateNotFoundException(exceptionMsg, cause);
					} else if (cause instanceof DatabaseException) {
						throw new NotificationManagementException(exceptionMsg, cause);
					}
				}
			}
			throw new NotificationManagementException(exception.getMessage(), exception);
		}
	}


    /**
     * Handles MODIFY failures the same way: it logs the message key at FINE, surfaces a
     * DatabaseException cause with its own message, and wraps anything else, including the
     * EventFailedException itself, in NotificationManagementException. Null returns without
     * effect.
     */
    private void handleExceptionOfModifyTemplate(Throwable exception)
    throws NotificationManagementException {
        if (exception != null) {
            TemplateLog.LOGGER.log(Level.FINE, "IAM-1080025");
            if (exception instanceof EventFailedException) {
                Throwable cause = exception.getCause();
                if (cause != null && cause instanceof DatabaseException) {
                    throw new NotificationManagementException(cause.getMessage(), cause);
                }
            }
            throw new NotificationManagementException(exception.getMessage(), exception);
        }
    }

    /**
     * For CREATE failures, only a DatabaseException cause inside an EventFailedException is
     * inspected. A message containing ORA-01461 gives NotificationManagementException, one
     * containing ORA-00001 gives TemplateAlreadyExistsException, and any other message falls
     * through to the generic wrap of the outer exception. Null returns without effect.
     */
    private void handleExceptionOfAddTemplate(Throwable exception)
    throws NotificationManagementException, TemplateAlreadyExistsException {
        if (null != exception) {
            if (exception instanceof EventFailedException) {
                // Propagate the root cause 
                Throwable cause = exception.getCause();
                if (cause != null  && cause instanceof DatabaseException) {
                    String exceptionMsg = cause.getMessage();
                    // The checks run in this order, so a message holding both codes is reported as
                    // NotificationManagementException.
                    if(exceptionMsg.contains("ORA-01461"))
                        throw new NotificationManagementException(exceptionMsg, cause);
                    else if(exceptionMsg.contains("ORA-00001"))
                        throw new TemplateAlreadyExistsException(exceptionMsg, cause);
                }
            }
            throw new NotificationManagementException(exception.getMessage(), exception);

        }
    }

/**
 * Adds locale-specific content to the template with the given id by running an ADDLOCALE
 * orchestration on LocalTemplate, targeted by the id as a string. The orchestration's result is a
 * string, parsed and returned as a long.
 */
@Override
    public long addLocaletoTemplate(long templateid, Locale locale, String subject, String shortMessage, String longMessage, String content_type, String content_encoding)
		    	throws TemplateNotFoundException, NotificationManagementException {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "addLocaletoTemplate", new Object[]{templateid, locale, subject, shortMessage, longMessage, content_type, content_encoding});
        String id = Long.toString(templateid);
        OrchestrationTarget target = new ToplinkOrchestration(LocalTemplate.class, id);
        Orchestration orchChange = new Orchestration("ADDLOCALE", true, target);

        // The locale is stored through toString, e.g. Locale.US becomes en_US, the same form
        // lookupTemplate later compares case-insensitively.
        orchChange.addParameter("locale", new ContextAwareString(locale.toString()));
        orchChange.addParameter("shortmessage", new ContextAwareString(shortMessage));
        orchChange.addParameter("longmessage", new ContextAwareString(longMessage));
        orchChange.addParameter("subject", new ContextAwareString(subject));
        orchChange.addParameter("encoding", new ContextAwareString(content_encoding));
        orchChange.addParameter("contenttype", new ContextAwareString(content_type));

        // The current user's key from the context serves as both creator and last updater.
        String mlUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.valueOf(ContextManager.USERDETAILS.KEY.toString()).getKey());

        orchChange.addParameter("createuser", new ContextAwareString(mlUserKey));
        orchChange.addParameter("lastuser", new ContextAwareString(mlUserKey));

        // A new locale entry always gets data level 0.0, sent as the string "0.0".
        orchChange.addParameter("datalevel", new ContextAwareString(new Double(0.0).toString()));
        // Two separate Date objects are created, so lastupdated and creationdate can differ by a
        // few milliseconds.
        orchChange.addParameter("lastupdated", new ContextAwareTimestamp(new Date()));
        orchChange.addParameter("creationdate", new ContextAwareTimestamp(new Date()));
        HashMap<String,ContextAware> map = new HashMap<String,ContextAware>();
        map.put("id", new ContextAwareNumber(templateid));

        OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
        OrchestrationResult result = null;


	// Failures surface in two ways. An exception thrown by orchestrate is mapped here, and because
	// the mapper throws for any non-null input, result is always set once execution gets past this
	// block.
	try {
		result = engine.orchestrate(orchChange);
	} catch (Throwable exception) {
		handleExceptionOfAddLocale(exception);
	}

        result.getProcessId();
        // A failure the engine recorded for the process without throwing is fetched by process id
        // and mapped the same way; null means success.
        Throwable exception = engine.getFailureReason(result.getProcessId());

        handleExceptionOfAddLocale(exception);


        return Long.parseLong((String)result.getResult());
    }

    /**
     * Resolves the name through lookupTemplate without a locale, so built-in display names also
     * work, and zero or several matches throw before anything is added. It then delegates to the
     * id-based overload.
     */
    @Override
    public long addLocaletoTemplate(String templateName, Locale locale, String subject, String shortMessage, String longMessage, String content_type, String content_encoding)
		    	throws TemplateNotFoundException, MultipleTemplateException, NotificationManagementException{
        TemplateLog.LOGGER.entering(this.getClass().getName(), "addLocaletoTemplate", new Object[]{templateName, locale, subject, shortMessage, longMessage, content_type, content_encoding});

        long id = this.lookupTemplate(templateName, null).getId();
        return this.addLocaletoTemplate(id, locale, subject, shortMessage, longMessage, content_type, content_encoding);
    }


    /**
     * Creates a template through a CREATE orchestration on NotificationTemplate without an id, and
     * returns the long parsed from the string result. Duplicates are detected only through the
     * database failure that handleExceptionOfAddTemplate maps.
     */
    @Override
    public long addTemplate(NotificationTemplate template)
		   		 throws TemplateAlreadyExistsException, NotificationManagementException {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "addTemplate", new Object[]{template});
        OrchestrationTarget target = new ToplinkOrchestration(NotificationTemplate.class);
        Orchestration orchChange = new Orchestration("CREATE", true, target);

        orchChange.addParameter("eventname", new ContextAwareString(template.getEventname()));
        // The name is trimmed so that stored names line up with lookups, which also trim; a null
        // name is passed on as null.
        orchChange.addParameter("templatename", new ContextAwareString(template.getTemplatename()!=null?template.getTemplatename().trim():template.getTemplatename()));	
        // The description is only sent when it is non-null.
        if(template.getDescription()!=null) {
            orchChange.addParameter("description", new ContextAwareString(template.getDescription()));
        }

        String mlUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.valueOf(ContextManager.USERDETAILS.KEY.toString()).getKey());
        orchChange.addParameter("createuser", new ContextAwareString(mlUserKey));
        orchChange.addParameter("lastuser", new ContextAwareString(mlUserKey));

        // A missing data level is defaulted to 0.0 on the caller's object itself, so the passed
        // template is modified.
        if(template.getDatalevel()==null) {
            template.setDatalevel(0.0);
        }
        orchChange.addParameter("datalevel", new ContextAwareString(template.getDatalevel().toString()));

        // SNMP support, like the description, is only added as a parameter when non-null.
        if(template.getSnmpsupported()!=null){
            orchChange.addParameter("snmpsupported", new ContextAwareString(template.getSnmpsupported().toString()));
        }


        orchChange.addParameter("lastupdated", new ContextAwareTimestamp(new Date()));
        orchChange.addParameter("creationdate", new ContextAwareTimestamp(new Date()));
        // Every new template starts with status Enabled.
        orchChange.addParameter("status", new ContextAwareString("Enabled"));

        OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
        OrchestrationResult result = null;

            // As in addLocaletoTemplate, a thrown failure is mapped here and a recorded one is
            // checked next through getFailureReason.
            try {
                    result = engine.orchestrate(orchChange);
            } catch (Throwable exception) {
                    handleExceptionOfAddTemplate(exception);
            }

            Throwable exception = engine.getFailureReason(result.getProcessId());
        handleExceptionOfAddTemplate(exception);

        return Long.parseLong((String)result.getResult());
    }

    /**
     * Builds a NotificationTemplate from the arguments and delegates to
     * addTemplate(NotificationTemplate), so trimming, defaults and error mapping are the same.
     */
    @Override
    public long addTemplate(String eventName, String templatename, String description, boolean snmpSupported)
			throws TemplateAlreadyExistsException, NotificationManagementException {

        TemplateLog.LOGGER.entering(this.getClass().getName(), "addTemplate", new Object[]{eventName, templatename, description, snmpSupported});

        NotificationTemplate notificationTemplate = new NotificationTemplate();

        notificationTemplate.setTemplatename(templatename);
        notificationTemplate.setEventname(eventName);
        notificationTemplate.setDescription(description);
        notificationTemplate.setSnmpsupported(snmpSupported);

        return this.addTemplate(notificationTemplate);
    }

    /**
     * Looks up by id only; the private overload treats an id of -1 as no id.
     */
    @Override
    public NotificationTemplate lookupTemplate(long templateid, Locale locale)
	    	throws TemplateNotFoundException, MultipleTemplateException {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "lookupTemplate", new Object[]{templateid, locale});

        return this.lookupTemplate(templateid, null, locale);
    }

    /**
     * Passes -1 as the id so that the private overload takes its name branch.
     */
    @Override
    public NotificationTemplate lookupTemplate(String templateName, Locale locale)
		    throws TemplateNotFoundException, MultipleTemplateException  {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "lookupTemplate", new Object[]{templateName, locale});

        return this.lookupTemplate(-1L, templateName, locale);
    }

    /**
     * Builds an example NotificationTemplate holding either the id or the trimmed, translated
     * name, and reads matching templates by query-by-example; exactly one match is required. The
     * match is refreshed from the database, flagged if it is built-in, and filled with its
     * LocalTemplate rows, limited to one locale when one is given.
     */
    private NotificationTemplate lookupTemplate(long templateId, String templateName, Locale locale)
	    	throws TemplateNotFoundException, MultipleTemplateException {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "lookupTemplate", new Object[]{templateId, templateName, locale});

        NotificationTemplate template = new NotificationTemplate();
        ReadAllQuery query = new ReadAllQuery(NotificationTemplate.class);
        if(templateId != -1L) {
            template.setId(templateId);
        } else if (templateName != null) {
            templateName = templateName.trim();
            if(this.OOTBTemplatesList.containsKey(templateName)) {
                templateName = this.OOTBTemplatesList.get(templateName);
            }
            template.setTemplatename(templateName);
        }

        // Query-by-example selects on the attributes set on the example object, so this selects on
        // the id or on the name.
        query.setExampleObject(template);

        Session session = Platform.getToplinkSession();

        @SuppressWarnings("unchecked")
        Vector<NotificationTemplate> results = (Vector<NotificationTemplate>)session.executeQuery(query);

        // Zero matches give TemplateNotFoundException and more than one gives
        // MultipleTemplateException, both with messages taken from the resource bundle.
        if(results.size() == 0) {
            throw new TemplateNotFoundException(LRB.DEFAULT.getString("IAM-1080004"), null);
        } else if(results.size() > 1) {
            throw new MultipleTemplateException(LRB.DEFAULT.getString("IAM-1080025"), null);
        }

        NotificationTemplate retObj = results.get(0);

        // refreshObject rereads the row from the database, so the returned object reflects current
        // data rather than the session cache.
        retObj = (NotificationTemplate) session.refreshObject(retObj);

        // This compares against the map's values, because retObj holds the stored name, not the
        // display name.
        if(this.OOTBTemplatesList.containsValue(retObj.getTemplatename())) {
            retObj.setOOTBTemplate(true);
        }

        ExpressionBuilder builder = new ExpressionBuilder();
        // Local templates are selected by their parent's id. With a locale, its string form is
        // also compared case-insensitively with like, e.g. a request for en_us finds a stored
        // EN_US.
        Expression expression = builder.get("notificationtemplate").get("id").equal(retObj.getId());
        if(locale != null)
            expression = expression.and( builder.get("locale").toUpperCase().like( locale.toString().toUpperCase()) );


        Vector<LocalTemplate> objects = session.readAllObjects(LocalTemplate.class, expression);
        // Without a locale, a template with no local entries is still returned; with a locale, no
        // match means TemplateNotFoundException.
        if(locale != null && objects.size() == 0)
            throw new TemplateNotFoundException(LRB.DEFAULT.getString("IAM-1080004"), null);

        if(objects != null) {
            Iterator<LocalTemplate> itr = objects.iterator();
            while(itr.hasNext()) {
                // Each local entry is attached under its own locale string, and null entries are
                // skipped.
                LocalTemplate localTemplate = itr.next();
                if(localTemplate != null)
                    retObj.addLocaltemplate(localTemplate.getLocale(), localTemplate);
            }
        }

        return retObj;
    }

    /**
     * Deletes the entity of the given class and id through a DELETE orchestration. It returns 0
     * when the process reports COMPLETED or MANUAL_COMPLETED, and otherwise the process id, so a
     * non-zero return identifies a process that did not finish.
     */
    @Override
    public long deleteTemplate(long id, Class clazz)  {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "deleteTemplate", new Object[]{id, clazz});
        OrchestrationTarget target = new ToplinkOrchestration(clazz, new String(Long.toString(id)));

        Orchestration orchChange = new Orchestration("DELETE", true, target);
        OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
        OrchestrationResult result = engine.orchestrate(orchChange);

        OrchestrationEngine.ProcessStatus status = result.getProcessStatus();
        long retResult;
        if (status == OrchestrationEngine.ProcessStatus.COMPLETED || status == OrchestrationEngine.ProcessStatus.MANUAL_COMPLETED)
        {
            retResult = 0;
        }
        else
        {
            retResult = result.getProcessId();
        }
        return retResult;
    }

    /**
     * Applies the given attribute changes to the entity of the given class and id through a MODIFY
     * orchestration, and returns the process id. Each map entry becomes a parameter of the same
     * name: Timestamp values stay timestamps and everything else is cast to String, so any other
     * type raises ClassCastException before the orchestration starts.
     */
    @Override
    public long modifyTemplate(long id, HashMap<String, Object> params, Class clazz)
    throws NotificationManagementException {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "modifyTemplate", new Object[]{id, params, clazz});
        OrchestrationTarget target = new ToplinkOrchestration(clazz, new String(Long.toString(id)));
        Orchestration orchChange = new Orchestration("MODIFY", true, target);

        for(String paramName : params.keySet()) {
            if(params.get(paramName) instanceof Timestamp) {
                orchChange.addParameter(paramName, new ContextAwareTimestamp((Timestamp) params.get(paramName)));
            } else {
                orchChange.addParameter(paramName, new ContextAwareString((String) params.get(paramName)));
            }
        }

        OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
        OrchestrationResult result = null;
        // Thrown and recorded failures are both mapped by handleExceptionOfModifyTemplate, as in
        // the add methods.
        try {
                result = engine.orchestrate(orchChange);
        } catch (Throwable exception) {
                this.handleExceptionOfModifyTemplate(exception);
        }

        Throwable exception = engine.getFailureReason(result.getProcessId());

        handleExceptionOfModifyTemplate(exception);


        return result.getProcessId();
    }

    /**
     * Finds templates for an event that have a local entry in the given locale, optionally
     * narrowed to an exact template name. A ReportQuery over LocalTemplate yields the ids of
     * templates with that locale and serves as an IN subquery on NotificationTemplate. The rows
     * are returned as a new ArrayList, or null if the session returns no vector.
     */
    @Override
    public List<NotificationTemplate> searchTemplates(String templateName, String eventName, Locale locale) {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "searchTemplates", new Object[]{templateName, eventName, locale});

        ExpressionBuilder expBuilderForLT = new ExpressionBuilder();

        ReportQuery subQuery = new ReportQuery(LocalTemplate.class, expBuilderForLT);
        subQuery.addAttribute("templateid", expBuilderForLT.get("notificationtemplate").get("id"));
        subQuery.setSelectionCriteria(expBuilderForLT.get("locale").equal(locale));

        ExpressionBuilder expBuilderForNT = new ExpressionBuilder();
            Expression finalExp = expBuilderForNT.get("id").in(subQuery)
            .and(expBuilderForNT.get("eventname").equal(eventName));
        // Unlike lookupTemplate, this matches the name as given, without trimming or translating
        // display names.
        if (templateName != null) {
            finalExp = finalExp.and(expBuilderForNT.get("templatename").equal(templateName));
        }


        Vector<NotificationTemplate> objects = null;

        Session session = Platform.getToplinkSession();
        objects = session.readAllObjects(NotificationTemplate.class, finalExp);
        if(objects != null) {
            List<NotificationTemplate> templateList = new ArrayList<NotificationTemplate>();
            templateList.addAll(objects);
            return templateList;
        }
        return null;
    }
/**
 * Runs one page of a criteria search as raw SQL over the join of notificationtemplate and
 * localtemplate. SearchUtil turns the criteria into a WHERE fragment, and the query is wrapped so
 * that rownum can cut it to end rows, with MINUS removing the rows before start. Each row becomes
 * a SearchResult holding only the columns the current user may search.
 */
@Override
public List<SearchResult> searchTemplates(SearchCriteria searchCriteria, long start, long end) throws InvalidSearchOptionException {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "searchTemplates", new Object[]{searchCriteria,start,end});
        StringBuffer resBundleSearchFlag=new StringBuffer();
        String searchExp;
        try {
            // Invalid criteria are reported as InvalidSearchOptionException.
            searchExp = SearchUtil.searchcriteria(searchCriteria,null,resBundleSearchFlag);
        } catch (InvalidSearchCriteriaException e) {
        throw new InvalidSearchOptionException();
        }
        DataReadQuery dataReadQuery = new DataReadQuery();
        String startsqlstmt="select * from ( ";
        // This is an inner join, so a template with no local entry never appears.
        String sqlStmt = "select templatename, eventname, subject, status from notificationtemplate nt , localtemplate lt where nt.id = lt.templateid and " + searchExp;
        // The sort column depends on the fragment's text. A case-sensitive hit on TEMPLATENAME or
        // EVENTNAME sorts by template id; otherwise a hit on lowercase locale sorts by local
        // template id; otherwise no order is added.
        if(searchExp.contains("TEMPLATENAME")||searchExp.contains("EVENTNAME")){
            sqlStmt+=" order by nt.id";
        }else if(searchExp.contains("locale")){
            sqlStmt+=" order by lt.id";
        }
        String sqlStmtF=startsqlstmt+sqlStmt+" ) ";
        

            // An end of 0 or less adds no row limit; otherwise rows 1 to end are kept, e.g. end 20
            // gives rownum < 21.
            sqlStmtF+= (end>0 ? "where rownum < " + (end+1):"") ;
      
        // This is checked after the string is built but before it runs. With end 0, any start
        // above 0 is rejected, so an unlimited search must start at 0.
        if(start > end){
            throw new InvalidSearchOptionException();
        }
        // Drop the rows before the requested start position
        if(start > 0 && start <= end){
            // Example: start 11 and end 20 keep rows 1 to 20 minus rows 1 to 10, leaving rows 11
            // to 20. A start of 1 subtracts rownum < 1, which is empty.
            sqlStmtF+=" minus "+startsqlstmt + sqlStmt + " )  where rownum <"+start;
        }
        dataReadQuery.setSQLString(sqlStmtF);

        Session session = Platform.getToplinkSession();

        @SuppressWarnings("unchecked")
        Vector<?> templates = (Vector <?> )session.executeQuery(dataReadQuery);
        
        List<SearchResult> templateList = new ArrayList<SearchResult>();
        SearchResult searchres=null;
        Iterator i=templates.iterator();
        while (i.hasNext()){
	   searchres=new SearchResult();
       Map dbr=(Map)(i.next());
         // Each column is copied only when the current OIM user passes the SEARCH access check for
         // that attribute, and otherwise the field is left unset. Row maps are read with
         // upper-case column names.
         if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","SUBJECT")){
       searchres.setSubject((String)dbr.get("SUBJECT"));}
                if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","TEMPLATENAME")){
       searchres.setTemplatename((String)dbr.get("TEMPLATENAME"));}
                if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","EVENTNAME")){
       searchres.setEventname((String)dbr.get("EVENTNAME"));}
                if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","STATUS")){
       searchres.setStatus((String)dbr.get("STATUS"));}              	
       templateList.add(searchres);
        }
        return templateList;
    }

/**
 * Runs an unpaged criteria search and returns the id, template name, event name, status, subject
 * and locale of each template-locale pair, sorted by template name. Criteria are optional, and
 * null criteria return every pair. resBundleMap goes to SearchUtil both for building the condition
 * and for post-processing the fetched rows.
 */
@Override
public List<SearchResult> searchTemplates(SearchCriteria criteria, Set<String> retAttrs, HashMap<String, Object> configParams, Map<String, Object> resBundleMap) throws InvalidSearchOptionException {
        TemplateLog.LOGGER.entering(this.getClass().getName(), "searchTemplates", new Object[]{criteria});
        DataReadQuery dataReadQuery = new DataReadQuery();
        StringBuffer sqlStmt =new StringBuffer();
        // This is an inner join, so only templates with at least one local entry are returned.
        sqlStmt.append("select nt.id, templatename, eventname, status, subject,lt.locale from notificationtemplate nt ,localtemplate lt where nt.id = lt.templateid");
        StringBuffer resBundleSearchFlag=new StringBuffer();
        if (null != criteria){
            String searchExp;
            try {
                searchExp = SearchUtil.searchcriteria(criteria,resBundleMap,resBundleSearchFlag);
            } catch (InvalidSearchCriteriaException e) {
                throw new InvalidSearchOptionException();
            }
            sqlStmt.append(" and " + searchExp);
        }
        String sortedBy = (String)configParams.get("SORTEDBY");
        sqlStmt.append(" order by templatename");
        // The sort column is fixed and only SORTORDER matters: anything but DESCENDING, including
        // an absent entry, gives ASC.
        if (Searchable.SortOrder.DESCENDING == (Searchable.SortOrder)configParams.get("SORTORDER") ){
            sqlStmt.append(" DESC");
        }else{
            sqlStmt.append(" ASC");
        }

        dataReadQuery.setSQLString(sqlStmt.toString());
        Session session = Platform.getToplinkSession();
        Vector<?> notificationTemplate = (Vector<?>)session.executeQuery(dataReadQuery);


        List<SearchResult> templateList = new ArrayList<SearchResult>();

        SearchResult searchres=null;

		
		
		// SearchUtil records flags joined by ~ while it builds the condition; they are split here
		// and passed with the last index. With null criteria the buffer stays empty, and split
		// yields one empty flag at index 0.
		String[] flagArray=resBundleSearchFlag.toString().split("~");
		try {
			// This runs on the fetched vector before mapping, so any rows it removes never reach
			// the results.
			SearchUtil.removeDbKeyIfPresentInResBundle(notificationTemplate, resBundleMap, criteria, flagArray,flagArray.length-1);
		} catch (InvalidSearchCriteriaException e) {
			throw new InvalidSearchOptionException();
		}


        Iterator i=notificationTemplate.iterator();
        Map dbr;
        while (i.hasNext()){
            searchres=new SearchResult();
            dbr=(Map)(i.next());
                        // ID goes through toString because it is not read as a String; like every
                        // other column, it is only set when the user has SEARCH access to it.
                        if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","ID")){
            searchres.setId(dbr.get("ID").toString());    
            }
                     if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","SUBJECT")){
            searchres.setSubject((String)dbr.get("SUBJECT"));
            }
                      if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","TEMPLATENAME")){
            searchres.setTemplatename((String)dbr.get("TEMPLATENAME"));
            }
                      if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","EVENTNAME")){
            searchres.setEventname((String)dbr.get("EVENTNAME"));
            }
                    if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","LOCALE")){
             searchres.setLocale((String)dbr.get("LOCALE"));
                    }
                    if(AccessUtils.checkAttributeAccess(ContextManager.getOIMUser(),"NOTIFICATION","*","SEARCH","STATUS")){
            searchres.setStatus((String)dbr.get("STATUS"));
                    }
            templateList.add(searchres);
        }
        return templateList;
    }
}
