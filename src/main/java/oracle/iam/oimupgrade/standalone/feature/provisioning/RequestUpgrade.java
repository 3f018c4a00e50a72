/*
 * Rewrites requests still awaiting approval so that their beneficiary entities, request data and
 * stored orchestrations refer to application instances and accounts rather than resource objects.
 * doUpgrade sets the shared JDBC connection, opens an EclipseLink session from the params, and
 * then runs five passes in a fixed order: single provision, single modify, bulk provision, bulk
 * modify and entitlement revoke. Each pass selects candidate rows and fills a Record through
 * lookup helpers. It then issues updates over the same connection and appends the Record to the
 * shared processed list, except for rows it skips as up to date. After the last pass that list is
 * handed to RequestUpgradeReport.
 */
package oracle.iam.oimupgrade.standalone.feature.provisioning;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.exception.UpgradeException;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.provisioning.util.ProvisioningPluginUtil;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
import oracle.mds.exception.MDSException;
import oracle.mds.naming.Namespace;
import oracle.mds.persistence.stores.db.DBMetadataStore;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.DatabaseSession;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.factories.SessionManager;
import org.eclipse.persistence.sessions.factories.XMLSessionConfigLoader;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Per-run state lives in instance fields: doUpgrade overwrites the connection, logger, credentials
 * and session on each call, while processed is never cleared, so Records from earlier calls on the
 * same instance would reach later reports too.
 */
public class RequestUpgrade implements OIMUpgradable {
	
	/**
	 * The one JDBC connection every query, update and insert in this class runs on; doUpgrade sets
	 * it before anything else, and no method here commits, rolls back or closes it.
	 */
	private Connection connection;
	/**
	 * Null until doUpgrade stores the caller's logger; every WriteLog call in the passes and
	 * helpers writes through it.
	 */
	private Logger m_logger = null;
	/**
	 * Filled by initialize from params. mdsUser, mdsPassword, dbURL and applicationName feed the
	 * DBMetadataStore built on each MDS lookup, while dbURL also serves, with dbUsername and
	 * dbPassword, for the EclipseLink login.
	 */
	private String mdsUser;
	private String mdsPassword;
	private String applicationName;
	private String dbURL;
	private String dbUsername;
	private String dbPassword;
	/**
	 * Session name looked up inside the session configuration file named by OIM_SESSIONS_FILE,
	 * which getSession loads from the classpath.
	 */
	private final static String 	OIM_TOPLINK_SESSION_NAME	= "oim-prov";
	private final static String 	OIM_SESSIONS_FILE  = "META-INF/oim-prov-session.xml";
	/**
	 * Every Record a pass has tried to upgrade, in pass order, with its upgrade result or error
	 * message; rows skipped as up to date are never added. generateReports hands the whole list to
	 * the report.
	 */
	private List<Record> processed=new ArrayList<Record>();
	/**
	 * EclipseLink session opened by initialize; only readRequestObject uses it, so getRequest
	 * needs initialize to have run first.
	 */
	private Session session;
	
	@Override
	public void preUpgradeReport(Connection connection,
			Map<String, String> params, Logger logger)
			throws OIMUpgradeException {
	}

	@Override
	public void postUpgradeReport(Connection connection,
			Map<String, String> params, Logger logger) {
	}

	/**
	 * Always reports the upgrade as applicable; neither the connection nor params is inspected.
	 */
	@Override
	public boolean examine(Connection connection, Map<String, String> params,
			Logger logger) throws OIMUpgradeException {
		return true;
	}
	/**
	 * Loads the named session through SessionManager with the thread's context class loader, then
	 * sets the JDBC driver class, URL, user name and password on the session's login before
	 * calling login(). The session therefore connects with the values passed in, whatever login
	 * the configuration file defines.
	 */
	private Session getSession(String dbURL,String dbUsername,String dbPassword)throws OIMUpgradeException{
		Session session=null;
		try{
			XMLSessionConfigLoader configLoader 	= new XMLSessionConfigLoader(OIM_SESSIONS_FILE);		
        		SessionManager mgr = SessionManager.getManager();
        		session = mgr.getSession(configLoader, 
                                         OIM_TOPLINK_SESSION_NAME,
                                         Thread.currentThread().getContextClassLoader(),
                                         false,
                                         false,
                                         false);
        		((DatabaseSession)session).getLogin().setDriverClassName("oracle.jdbc.OracleDriver");
		((DatabaseSession)session).getLogin().setDatabaseURL(dbURL);
		((DatabaseSession)session).getLogin().setUserName(dbUsername);
		((DatabaseSession)session).getLogin().setPassword(dbPassword);
            	((DatabaseSession)session).login();
            
        	}catch (Throwable t) {
            		// Catching Throwable means class-loading errors, configuration parse failures
            		// and login failures all surface as OIMUpgradeException, which doUpgrade logs
            		// and rethrows.
            		throw new OIMUpgradeException(t);
        	}
		return session;
	}
	/**
	 * The order is fixed: initialize must precede the passes because getRequest reads through the
	 * session it opens, and generateReports must come last because it reports the processed list
	 * the passes fill. Within a pass, an OIMUpgradeException from a row's upgrade steps is
	 * recorded and the loop continues. Anything else that escapes, including a failed candidate
	 * query or validation check, ends the pass with an OIMUpgradeException and stops the remaining
	 * passes.
	 */
	@Override
	public void doUpgrade(Connection connection, Map<String, String> params,
			Logger logger) throws OIMUpgradeException {
		try {
			m_logger=logger;
			setConnection(connection);
			initialize(params);
			processProvisionOperations();
			processModifyOperations();
			processBulkProvisionOperations();
			processBulkModifyOperations();
			processRevokeEntitlementOperations();
			generateReports(logger,params);
		}catch(OIMUpgradeException e){
			// The full stack trace goes to the log before rethrowing, so the caller still sees the
			// failure while the log keeps the nested causes.
			WriteLog.writeMessage(logger, ODLLevel.INFO,getPrintableStackTrace(e));
			throw e;
		}
	}
	/**
	 * Renders the exception's full stack trace, including causes, into one string so it can be
	 * written as a single log message.
	 */
	public String getPrintableStackTrace(Exception e){
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
	
	
	/**
	 * RequestUpgradeReport builds its output from the processed Records; a report failure is
	 * rethrown as OIMUpgradeException, after all passes have already made their database changes.
	 */
	private void generateReports(Logger logger,
			Map<String, String> params) throws OIMUpgradeException {
		
		RequestUpgradeReport report=new RequestUpgradeReport(logger,params);
		try {
			report.compileReport(processed);
		} catch (UpgradeException e) {
			throw new OIMUpgradeException (e);
		}
	}
	/**
	 * Looks up the request whose reqKey attribute equals the given key through readRequestObject;
	 * a missing request becomes an OIMUpgradeException naming the key, so callers never receive
	 * null.
	 */
	private Request getRequest(String reqKey) throws OIMUpgradeException{
		Request request;
		Expression selectionCriteria;
		selectionCriteria = new ExpressionBuilder().get("reqKey").equal(reqKey);
		if((request = readRequestObject(selectionCriteria)) != null){
			return (BasicRequest)request;
		}
		throw new OIMUpgradeException("Error getting request with id "+reqKey);
	}
	/**
	 * Reads a single BasicRequest matching the expression through the EclipseLink session. The
	 * query is read-only and bypasses the session cache and the query-result cache, so each call
	 * goes to the database instead of reusing a copy loaded earlier in the run. Returns null when
	 * no row matches.
	 */
	private Request readRequestObject(Expression selectionCriteria) {
        ReadObjectQuery readRequestQuery = new ReadObjectQuery(
                                BasicRequest.class, selectionCriteria);
        readRequestQuery.setIsReadOnly(true);
        readRequestQuery.dontMaintainCache();
        readRequestQuery.doNotCacheQueryResults();
        BasicRequest request = (BasicRequest) session.executeQuery(readRequestQuery);
        return request;
    }
	
	/**
	 * Copies connection settings out of params; missing keys leave null fields. The same
	 * MDSConnectionString URL is used with the MDS schema credentials for metadata lookups and
	 * with the OIMSchemaOwner credentials for the EclipseLink login, so both schemas are reached
	 * at one database URL.
	 */
	private void initialize (Map<String, String> params) throws OIMUpgradeException{
		mdsUser=params.get("MDSSchemaOwner");
		mdsPassword=params.get("MDSSchemaPassword");		
		applicationName=params.get("mdsApplication");
		dbURL=params.get("MDSConnectionString");
		dbUsername=params.get("OIMSchemaOwner");
		dbPassword=params.get("OIMSchemaPassword");
		
		// Opening the session here means a bad URL or password stops the upgrade before any pass
		// changes data.
		session=getSession(dbURL,dbUsername,dbPassword);
		
	}
	/**
	 * Finds the request data set with the given name in the MDS repository and unmarshals it.
	 * Every call builds a fresh store and namespace configuration and a new session; the instance
	 * itself is shared through getOrCreateInstance. When no document matches, or every match fails
	 * to load, an empty RequestDataSet is returned rather than null.
	 */
	public RequestDataSet getRequestDataSet (String dataSetName) throws MDSException{
		//metadata store backed by the MDS database schema.
		DBMetadataStore dbMetadataStore = new DBMetadataStore (mdsUser, mdsPassword, dbURL, applicationName);

		//namespace configuration for the above metadata store.
		NamespaceConfig dbNamespaceConfig = new NamespaceConfig 
				(Namespace.create("/"),dbMetadataStore);
        
		//persistence configuration.
        PConfig persistenceConfig = new PConfig  
                (new NamespaceConfig[] {dbNamespaceConfig});
        
		//MDS configuration.
        MDSConfig dbConfig = new MDSConfig (null,persistenceConfig, null);
        
		// create mds instance for this configuration.
		// calling n number of times will return the same instance.
        MDSInstance mdsInstance = MDSInstance.getOrCreateInstance("TEST_Metadata", dbConfig,true);
        
		// create a session using this config
        MDSSession session = mdsInstance.createSession
                (new SessionOptions (IsolationLevel.READ_COMMITTED, null, null), null);
        
		//create the file condition and attribute condition and make one filter of them.
		QueryItem tag = new QueryItem("http://www.oracle.com/schema/oim/request","request-data-set");		
		QueryItem nameattr = new QueryItem("", "name");	
		// The filter pairs a name condition on path "/" with pattern "%" and an element condition:
		// a request-data-set element in the namespace above whose name attribute satisfies the
		// "~=" comparison with dataSetName.
		NameCondition filecondition = ConditionFactory.createNameCondition("/","%",true);
		AttributeCondition attrcondition = ConditionFactory.createAttributeCondition(nameattr, "~=", dataSetName);
		ElementCondition mocondition = ConditionFactory.createElementCondition(tag, attrcondition);
		Condition condition = filecondition.and(mocondition);
			
		//Use QueryFactory to createDocumentQuery.
		DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);
			
		//Execute the query and store the result in the results variable.
		Iterator<DocumentResult> results = docQuery.execute();
			
		//Iterate through the results.
		while (results.hasNext()){
				//Getting the document result here.
	        DocumentResult er = results.next();			 	
	        	MOReference moref = er.getMOName().getMDSReference().getMOReference();
	        	
	        	MetadataObject mobj = null;
				
			try {
				mobj = session.getMetadataObject(moref);
				
				Document doc = mobj.getDocument();				
				
				doc.getDocumentElement().normalize();
				
				
				// The first result whose metadata object loads is returned; any further matches
				// are never read.
				return getRequestDataSet(doc);

		
				
			}  catch (MetadataNotFoundException e) {			
				// A result that can no longer be loaded is logged and the loop moves on to the
				// next match.
				WriteLog.writeMessage(m_logger, Level.INFO, "Failed to get the request data set "+dataSetName+" from MDS with the error "+e.getErrorMessage());
			}

			}
		return new  RequestDataSet();
		}
	/**
	 * Binds the DOM document to RequestDataSet with JAXB. An unmarshalling error is logged and an
	 * empty RequestDataSet comes back, so a malformed data set looks the same to callers as a
	 * missing one.
	 */
	private RequestDataSet getRequestDataSet(Document doc) {
		JAXBContext jaxbContext;
		RequestDataSet requestDataSet = new RequestDataSet();
			
		try {
			jaxbContext = JAXBContext.newInstance(RequestDataSet.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			requestDataSet = (RequestDataSet) jaxbUnmarshaller.unmarshal(doc);
		} catch (JAXBException e) {
				
			WriteLog.write(m_logger, e);
		}	
		return requestDataSet;
	}
	/**
	 * Handles provision requests that are parents ('TRUE' in request_isparent, compared
	 * upper-cased) and still in one of the two approval statuses. Unlike the single-request pass,
	 * it only repoints the beneficiary entity at the application instance through populateRecord
	 * and updateRequestData. No orchestration or event row is touched, and request_execution_date
	 * is not selected because nothing here clears it.
	 */
	private void processBulkProvisionOperations() throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select rbe.rbe_key, rbe.rbe_request_key, rbe.rbe_entity_key, rbe.rbe_entity_name, "
					+ "rbe.rbe_operation, request.orchestration_process_id, request.event_id, request.request_status, "
					+ "request.request_parent_key from request_beneficiary_entities rbe, request where "
					+ "rbe.rbe_operation in ('PROVISION','PROVISION_APPINSTANCE_BY_AP') "
					+ "and rbe.rbe_request_key=request.request_key and UPPER(request.request_isparent) = 'TRUE' "
					+ "and rbe.rbe_entity_type='ApplicationInstance' "
					+ "and request.request_status in ('Obtaining Request Approval','Obtaining Operation Approval')";
			pstmt=getConnection().prepareStatement(query);
			rs=pstmt.executeQuery();
			while(rs.next()){
				String rbeKey=rs.getString("rbe_key");
				String orchProcessId=rs.getString("orchestration_process_id");
				String objKey=rs.getString("rbe_entity_key");
				String reqKey=rs.getString("rbe_request_key");
				String objName=rs.getString("rbe_entity_name");
				String operation=rs.getString("rbe_operation");
				String orchEventId=rs.getString("event_id");

				Record record=new Record();
				record.setRbeKey(rbeKey);
				record.setOrchProcessId(orchProcessId);
				record.setObjKey(objKey);
				record.setReqKey(reqKey);
				record.setObjName(objName);
				record.setOperation(operation);
				record.setOrchEventId(orchEventId);
				
				// validateEntity runs outside the per-row try, so a database error while
				// validating ends the whole pass. A false result means the entity key and name no
				// longer match a single obj row, which is treated as already upgraded; such rows
				// are not added to processed.
				if(!validateEntity(objKey,objName)){
					WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey+ " as the data is up-to-date");
					continue;
				}
				try{
					populateRecord(record);
					updateRequestData(record);
					record.setUpgradeResult("Upgraded");
				}catch(OIMUpgradeException e){
					// This text must match the message thrown by populateITResourceKey; those rows
					// are only logged and still added to processed without an upgrade result being
					// set. Any other failure keeps its message as the row's result for the report.
					if(e.getMessage().contains("No IT Resource value is found in request data for request key")){
						WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey + " due to error: "+e.getMessage());
						
					}
					else{
						WriteLog.writeMessage(m_logger, ODLLevel.INFO,getPrintableStackTrace(e));
						WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey + " due to error: "+e.getMessage());
						record.setUpgradeResult(e.getMessage());
					}
				}
				finally{
					// Runs on success and failure alike, so every row that reached the try appears
					// in the report.
					processed.add(record);
				}
			}
		} catch (Exception e) {
			// Any other failure, including the candidate query itself, aborts this pass and is
			// rethrown for doUpgrade.
			WriteLog.writeMessage(m_logger, Level.INFO,e.getMessage());
			throw new OIMUpgradeException (e);
		}
		finally{
			try {
				
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Handles single (non-parent) provision requests still awaiting approval. For each row whose
	 * orchestration process is still typed Resource, the beneficiary entity is repointed at the
	 * matching application instance. Then either the stored orchestration is rebuilt and extra
	 * events are arranged (PROVISION), or only the process entity type is changed
	 * (PROVISION_APPINSTANCE_BY_AP). Both paths leave orchprocess_tmp.entitytype as
	 * ApplicationInstance, so a second run finds no Resource row and skips the request.
	 */
	private void processProvisionOperations() throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select rbe.rbe_key, rbe.rbe_request_key, rbe.rbe_entity_key, rbe.rbe_entity_name, "
					+ "rbe.rbe_operation, request.orchestration_process_id, request.event_id, request.request_status, "
					+ "request.request_parent_key, request.request_execution_date from request_beneficiary_entities rbe, request where "
					+ "rbe.rbe_operation in ('PROVISION','PROVISION_APPINSTANCE_BY_AP') "
					+ "and rbe.rbe_request_key=request.request_key and UPPER(request.request_isparent) = 'FALSE' "
					+ "and rbe.rbe_entity_type='ApplicationInstance' "
					+ "and request.request_status in ('Obtaining Request Approval','Obtaining Operation Approval')";
			pstmt=getConnection().prepareStatement(query);
			rs=pstmt.executeQuery();
			while(rs.next()){
				String rbeKey=rs.getString("rbe_key");
				String orchProcessId=rs.getString("orchestration_process_id");
				String objKey=rs.getString("rbe_entity_key");
				String reqKey=rs.getString("rbe_request_key");
				String objName=rs.getString("rbe_entity_name");
				String operation=rs.getString("rbe_operation");
				String orchEventId=rs.getString("event_id");
				// The execution date is kept on the Record so recreateOrchestration can clear it
				// and put it back.
				Timestamp executionDate=rs.getTimestamp("request_execution_date");

				Record record=new Record();
				record.setRbeKey(rbeKey);
				record.setOrchProcessId(orchProcessId);
				record.setObjKey(objKey);
				record.setReqKey(reqKey);
				record.setObjName(objName);
				record.setOperation(operation);
				record.setOrchEventId(orchEventId);
				record.setExecutionDate(executionDate);
				
				if(!validateEntity(orchProcessId)){
					WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey+ " as the data is up-to-date");
					continue;
				}
				try{
					populateRecord(record);
					updateRequestData(record);							
					// Compared ignoring case; the query admits only two operations, so the else
					// branch handles PROVISION_APPINSTANCE_BY_AP, whose orchestration is kept and
					// only retyped.
					if(record.getOperation().equalsIgnoreCase("PROVISION")){
						recreateOrchestration(record);
						updateOrchEvents(record);
					}else{	
						updateOrchProcess(record);
					}
					record.setUpgradeResult("Upgraded");
				}catch(OIMUpgradeException e){
					if(e.getMessage().contains("No IT Resource value is found in request data for request key")){
						WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey + " due to error: "+e.getMessage());
					}
					else{
						WriteLog.writeMessage(m_logger, ODLLevel.INFO,getPrintableStackTrace(e));
						WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey + " due to error: "+e.getMessage());
						record.setUpgradeResult(e.getMessage());
					}
				}
				finally{
					processed.add(record);
				}
			}
		} catch (Exception e) {
			WriteLog.writeMessage(m_logger, Level.INFO,e.getMessage());
			throw new OIMUpgradeException (e);
		}
		finally{
			try {
				
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Rearranges the orchestration events of one process after its orchestration has been rebuilt.
	 * For PROVISION an UpdateDependentRequests event is inserted at RequestCompleted's position
	 * and RequestCompleted moves one step later; for MODIFY a CheckProvisioningStatus event is
	 * placed the same way. Example: with RequestCompleted at order 7, the new event takes 7 and
	 * RequestCompleted becomes 8. Any other operation changes nothing.
	 */
	private void updateOrchEvents(Record record) throws OIMUpgradeException {
		if(record.getOperation().equalsIgnoreCase("PROVISION")){
			//insert new event
			long order=getEventOrder("RequestCompleted",record.getOrchProcessId());
			// The order must be read before inserting: the new row takes exactly that value, and
			// updateEventOrder then finds RequestCompleted by name, which stays unique because the
			// inserted event has a different name.
			insertEvent("UpdateDependentRequests",record.getOrchProcessId(),record.getOrchEventId(),order);
			
			updateEventOrder("RequestCompleted",record.getOrchProcessId(),order+1);
			// The old name is passed as a quoted SQL literal because updateEventName splices it
			// into an IN list.
			updateEventName("ProvisionAppInstanceActionHandler","'ProvisionResource'",record.getOrchProcessId());
		}else if(record.getOperation().equalsIgnoreCase("MODIFY")){
			long order=getEventOrder("RequestCompleted",record.getOrchProcessId());
			insertEvent("CheckProvisioningStatus",record.getOrchProcessId(),record.getOrchEventId(),order);
			
			updateEventOrder("RequestCompleted",record.getOrchProcessId(),order+1);
			// Three quoted names form the IN list; exactly one event of the process must carry one
			// of them, or updateEventName throws.
			updateEventName("ModifyAppInstanceAccountActionHandler",
					"'ModifyProvisionedResource',"
					+ "'SelfModifyProvisionedResource',"
					+ "'ModifyResource'",
					record.getOrchProcessId());
		}
		
	}
	
	/**
	 * Renames the events of one process whose name is in oldName, which must already be a
	 * comma-separated list of quoted literals, e.g. "'ProvisionResource'" gives "name in
	 * ('ProvisionResource')". Exactly one row must change; zero or several rows raise
	 * OIMUpgradeException.
	 */
	private void updateEventName(String newName, String oldName,
			String orchProcessId) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="update orchevents_tmp set name = ? where name in (" + oldName
					+ ")"+ " and processid = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,newName);
			pstmt.setString(2,orchProcessId);
			int rowCount=pstmt.executeUpdate();
			if(rowCount != 1){
				throw new OIMUpgradeException("The orchestration event "+oldName+ "has not been updated for processid   "+orchProcessId+" with name "+newName);
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while updating request table",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Moves the named event of one process to a new orchorder. The long order is bound with
	 * setString, as its decimal text. Exactly one row must change, so a duplicate or missing event
	 * name is an error.
	 */
	private void updateEventOrder(String name, String orchProcessId,
			long order) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="update orchevents_tmp set orchorder = ? where name = ?"+ " and processid = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,String.valueOf(order));
			pstmt.setString(2,name);
			pstmt.setString(3,orchProcessId);
			int rowCount=pstmt.executeUpdate();
			if(rowCount != 1){
				throw new OIMUpgradeException("The orchestration event "+name+ "has not been updated for processid   "+orchProcessId+" with order "+order);
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while updating orchevent order",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Returns orchorder of the first event row matching name and process id; no match raises
	 * OIMUpgradeException, and SQL errors are wrapped with a generic message. Duplicate names are
	 * not detected here.
	 */
	private long getEventOrder(String name,String orchProcessId) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select orchorder from orchevents_tmp where name = ?"+" and processid = ? ";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,name);
			pstmt.setString(2,orchProcessId);
			rs=pstmt.executeQuery();
			if(rs.next()){
				long order=rs.getLong("orchorder");
				return order;
			}
			else{
				throw new OIMUpgradeException("The orchevent "+name+ " cannot be found with processid "+ orchProcessId);
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while getting orchevent order",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Adds an event row to orchevents_tmp by copying retry, result, error_code, error_message,
	 * starttime and endtime from the existing event with id orchEventId. The id comes from
	 * orchevent_seq, while name, status NOTSTARTED, stage postprocess, process id and order are
	 * set here. The name and process id are written into the SQL text; only the source event id is
	 * bound.
	 */
	private void insertEvent(String name, String orchProcessId,
			String orchEventId,long order) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		try {
			String query=new StringBuilder()
			.append("insert into orchevents_tmp (id,name,status,processid,stage,orchorder,retry,result,error_code,error_message,starttime,endtime)")
			.append(" select orchevent_seq.nextval, ")
			.append("'"+name+"'").append(",")
			.append("'NOTSTARTED',").append(orchProcessId).append(",")
			.append("'postprocess',").append(order).append(",")
			.append("retry,")
			.append("result,")
			.append("error_code,")
			.append("error_message,")
			.append("starttime,")
			.append("endtime ")
			.append("from orchevents_tmp ")
			.append("where id= ? ").toString();
			
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,orchEventId);
			// INSERT ... SELECT produces one row per source row, so a count other than one means
			// orchEventId matched no event, or several.
			int rowCount=pstmt.executeUpdate();
			if(rowCount != 1){
				throw new OIMUpgradeException("The orchestration event "+ name+ " has not been inserted into orchevents_tmp for orch processid "+orchProcessId);
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while insert orchestration event",e);
		}
		finally{
			try {
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Used for PROVISION_APPINSTANCE_BY_AP requests: only entitytype changes to
	 * ApplicationInstance and the stored orchestration is left as it is. That change is also what
	 * makes validateEntity(String) skip the request on a later run. Exactly one process row must
	 * match.
	 */
	private void updateOrchProcess(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		try {
			String query="update orchprocess_tmp set entitytype = ? where id = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,"ApplicationInstance");
			pstmt.setString(2,record.getOrchProcessId());
			int rowCount=pstmt.executeUpdate();
			if(rowCount != 1){
				throw new OIMUpgradeException("No row has been updated in request_beneficiary_entities for rbe_key  "+ record.getRbeKey());
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while updating orchprocess_tmp table",e);
		}
		finally{
			try {
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Bulk-provision check: true only when exactly one obj row has both this name and this key,
	 * that is, when the beneficiary entity still names a resource object. Zero or several rows
	 * give false, and the caller then skips the row as up to date.
	 */
	private boolean validateEntity(String objKey, String objName) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select count(1) cnt from obj where obj_name=? and obj_key=?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,objName);
			pstmt.setString(2,objKey);
			rs=pstmt.executeQuery();
			while(rs.next()){
				if(rs.getInt("cnt")==1){
					return true;
				}
			}
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while validating request record",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
		return false;
	}
	/**
	 * Rewrites the beneficiary entity row. For MODIFY, rbe_entity_key holds the account key and
	 * stays; only the name becomes the application instance name. For other operations both key
	 * and name are replaced by the application instance's, so the object key the row held is gone
	 * afterwards. Exactly one row must change.
	 */
	private void updateRequestData(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query;
			if(record.getOperation().equalsIgnoreCase("MODIFY")){
				query="update request_beneficiary_entities set rbe_entity_name=? where rbe_key=?";
			}
			else{
				query="update request_beneficiary_entities set rbe_entity_key=?,rbe_entity_name=? where rbe_key=?";
			}
			pstmt=getConnection().prepareStatement(query);
			if(record.getOperation().equalsIgnoreCase("MODIFY")){
				pstmt.setString(1,record.getAppInstanceName());
				pstmt.setString(2,record.getRbeKey());
			}
			else{
				pstmt.setString(1,record.getAppInstanceKey());
				pstmt.setString(2,record.getAppInstanceName());
				pstmt.setString(3,record.getRbeKey());
			}
			int rowCount=pstmt.executeUpdate();
			if(rowCount != 1){
				throw new OIMUpgradeException("No row has been updated in request_beneficiary_entities for rbe_key  "+ record.getRbeKey());
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while updating request_beneficiary_entities table",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}		
	}
	/**
	 * Builds a fresh orchestration for the request's first beneficiary and first target entity;
	 * any further beneficiaries or target entities are not read. The request data set is loaded by
	 * name and used, with the entity data attributes, to fill the ParentData and ChildData maps.
	 * Every failure, including an empty beneficiary list or an MDS error, is wrapped in
	 * OIMUpgradeException.
	 */
	private Orchestration createOrchestration(Request request,String dataSetName,String operation) throws OIMUpgradeException {
		Beneficiary beneficiary = null;
		RequestBeneficiaryEntity targetEntity = null;
		String targetEntityKey = "";
		OrchestrationTarget target = null;
		Orchestration orchChange = null;
		String beneficiaryKey = "";
		HashMap<String, Object> parentData = new HashMap<String, Object>();
		HashMap<String, ArrayList<ChildTableRecord>> childData = new HashMap<String, ArrayList<ChildTableRecord>>();
		Serializable[] params = null;

		try {
			beneficiary = request.getBeneficiaries().get(0);
			targetEntity = (beneficiary
					.getTargetEntities().get(0));
			List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
			
			RequestDataSet requestDataSet=getRequestDataSet(dataSetName);
			targetEntityKey = targetEntity.getEntityKey();

			target = new EntityOrchestration(targetEntity.getEntityType(),
					targetEntityKey);
			orchChange = new Orchestration(operation, false, target);			
			PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
			beneficiaryKey = beneficiary.getBeneficiaryKey();
			orchChange.addParameter("BeneficiaryKey", beneficiaryKey);
			Request parentRequest = request.getParentRequest();
			// An empty string, not null, is stored when the request has no parent.
			String parentRequestId = "";
			if (parentRequest != null) {
				parentRequestId = parentRequest.getRequestID();
			}			
			orchChange.addParameter("ParentRequestId", parentRequestId);
			// The entity key means an application instance for PROVISION and an account for any
			// other operation, here MODIFY, so it is passed under a different parameter name.
			if(operation.equalsIgnoreCase("PROVISION")){
				orchChange.addParameter("AppInstanceKey", targetEntityKey);
			}
			else{
				orchChange.addParameter("AccountKey", targetEntityKey);
			}
			orchChange.addParameter("ParentData", parentData);
			orchChange.addParameter("ChildData", childData);
			// The two maps were already added as parameters above; this call fills them from
			// entityDataAttributes and requestDataSet.
			ProvisioningPluginUtil.populateAccountDataInOrchastration(parentData,
					childData, entityDataAttributes,requestDataSet,true);
			return orchChange;
		} catch (Exception e) {
			throw new OIMUpgradeException(e);
		}
	}
	/**
	 * Revoke counterpart of createOrchestration: the first beneficiary's first target entity
	 * becomes the orchestration target, and the already loaded EntitlementInstance is attached
	 * alongside its key. No data set or account data is involved.
	 */
	private Orchestration createRevokeEntitlementOrchestration(Request request,String operation,EntitlementInstance entInstance) throws OIMUpgradeException {
		Beneficiary beneficiary = null;
		RequestBeneficiaryEntity targetEntity = null;
		String targetEntityKey = "";
		OrchestrationTarget target = null;
		Orchestration orchChange = null;
		String modelName = "";
		String beneficiaryKey = "";
		Serializable[] params = null;

		try {
			beneficiary = request.getBeneficiaries().get(0);
			targetEntity = (beneficiary
					.getTargetEntities().get(0));
			targetEntityKey = targetEntity.getEntityKey();

			target = new EntityOrchestration(targetEntity.getEntityType(),
					targetEntityKey);
			orchChange = new Orchestration(operation, false, target);			
			PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
			beneficiaryKey = beneficiary.getBeneficiaryKey();
			orchChange.addParameter("BeneficiaryKey", beneficiaryKey);
			orchChange.addParameter("EntitlementInstanceKey", targetEntityKey);
			orchChange.addParameter("EntitlementInstance", entInstance);
			
			return orchChange;
		} catch (Exception exp) {
			throw new OIMUpgradeException(exp);
		} 
	}
	/**
	 * The three lookups must run in this order: populateFormInfo sets the form key that
	 * populateITResourceInfo searches, and the IT resource key found there is, with the object
	 * key, what populateAppInstanceInfo matches. The first failure stops the chain.
	 */
	private void populateRecord(Record record) throws OIMUpgradeException {
		populateFormInfo(record);		
		populateITResourceInfo(record);		
		populateAppInstanceInfo(record);
	}
	/**
	 * Modify-pass lookup from the account key (oiu_key) through app_instance to obj; fills the
	 * object name and application instance name. No row raises OIMUpgradeException.
	 */
	private void populateObjectInfo(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select obj.obj_name, app_instance.app_instance_name from oiu, app_instance, obj where "
					+ "oiu.app_instance_key = app_instance.app_instance_key and app_instance.object_key = obj.obj_key "
					+ "and oiu.oiu_key = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getAccountKey());
			rs=pstmt.executeQuery();
			if(rs.next()){
				String objName=rs.getString("obj_name");
				record.setObjName(objName);
				String appInstanceName=rs.getString("app_instance_name");
				record.setAppInstanceName(appInstanceName);
			}
			else{
				throw new OIMUpgradeException("The app instance cannot be found with account key "+ record.getAccountKey());
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while populating object info",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Finds the application instance for this object and IT resource. When several match, the
	 * first row returned is used; with no ORDER BY the choice is left to the database. No match
	 * raises OIMUpgradeException naming both keys.
	 */
	private void populateAppInstanceInfo(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select app_instance_key, app_instance_name from app_instance where object_key = ? "
					+ "and itresource_key = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getObjKey());	
			pstmt.setString(2,record.getItResourceKey());	
			rs=pstmt.executeQuery();
			if(rs.next()){
				String appInstanceKey=rs.getString("app_instance_key");
				String appInstanceName=rs.getString("app_instance_name");
				record.setAppInstanceKey(appInstanceKey);
				record.setAppInstanceName(appInstanceName);
			}
			else{
				throw new OIMUpgradeException("The app instance cannot be found with object key "+ record.getObjKey() + " and it resource key "+ record.getItResourceKey());
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while populating app instance info",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Same MDS lookup as getRequestDataSet(String), but for a request-model element, and the
	 * document is unmarshalled through getRequestModel(Document). An empty RequestModel is
	 * returned when nothing loads.
	 */
	public RequestModel getRequestModel (String modelName) throws MDSException{
		//metadata store backed by the MDS database schema.
		DBMetadataStore dbMetadataStore = new DBMetadataStore (mdsUser, mdsPassword, dbURL, applicationName);

		//namespace configuration for the above metadata store.
		NamespaceConfig dbNamespaceConfig = new NamespaceConfig 
				(Namespace.create("/"),dbMetadataStore);
        
		//persistence configuration.
        PConfig persistenceConfig = new PConfig  
                (new NamespaceConfig[] {dbNamespaceConfig});
        
		//MDS configuration.
        MDSConfig dbConfig = new MDSConfig (null,persistenceConfig, null);
        
		// create mds instance for this configuration.
		// calling n number of times will return the same instance.
        MDSInstance mdsInstance = MDSInstance.getOrCreateInstance("TEST_Metadata", dbConfig,true);
        
		// create a session using this config
        MDSSession session = mdsInstance.createSession
                (new SessionOptions (IsolationLevel.READ_COMMITTED, null, null), null);
        
		//create the file condition and attribute condition and make one filter of them.
		QueryItem tag = new QueryItem("http://www.oracle.com/schema/oim/request","request-model");		
		QueryItem nameattr = new QueryItem("", "name");	
		NameCondition filecondition = ConditionFactory.createNameCondition("/","%",true);
		AttributeCondition attrcondition = ConditionFactory.createAttributeCondition(nameattr, "~=", modelName);
		ElementCondition mocondition = ConditionFactory.createElementCondition(tag, attrcondition);
		Condition condition = filecondition.and(mocondition);
			
		//Use QueryFactory to createDocumentQuery.
		DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);
			
		//Execute the query and store the result in the results variable.
		Iterator<DocumentResult> results = docQuery.execute();
			
		//Iterate through the results.
		while (results.hasNext()){
				//Getting the document result here.
	        DocumentResult er = results.next();			 	
	        	MOReference moref = er.getMOName().getMDSReference().getMOReference();
	        	
	        	MetadataObject mobj = null;
				
			try {
				mobj = session.getMetadataObject(moref);
				
				Document doc = mobj.getDocument();				
				
				doc.getDocumentElement().normalize();

				return getRequestModel(doc);
		
				
			}  catch (MetadataNotFoundException e) {			
				WriteLog.writeMessage(m_logger, Level.INFO, "Failed to get the request model "+modelName+" from MDS with the error "+e.getErrorMessage());
			}

			}
	return new RequestModel();
	}
	/**
	 * Unlike the data-set variant, this uses a context for the whole request model package,
	 * validates against RequestModel.xsd, and unmarshals the document element into a JAXBElement
	 * whose value is returned. A JAXB or validation error is logged and an empty RequestModel
	 * returned.
	 */
	private RequestModel getRequestModel(Document doc) {
		JAXBContext jaxbContext;
		RequestModel requestModel = new RequestModel();
			
		try {
			jaxbContext = JAXBContext.newInstance("oracle.iam.request.model.vo");
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			// If getXSDSchema returned null, setSchema(null) leaves the unmarshaller without
			// validation.
			Schema schema = getXSDSchema("RequestModel.xsd");
			jaxbUnmarshaller.setSchema(schema);
			JAXBElement<RequestModel>jxbEleme=((JAXBElement<RequestModel>)jaxbUnmarshaller.unmarshal(doc.getDocumentElement()));
			requestModel = jxbEleme.getValue();
		} catch (JAXBException e) {
				
			WriteLog.write(m_logger, e);
		}	
		
		return requestModel;
	}
	/**
	 * Builds a W3C XML Schema from the named file; a SAXException while parsing makes it return
	 * null.
	 */
	private Schema getXSDSchema(String XSDfilename) {
		Schema schema=null;
		try {
			SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			
			// Load the schema from the request schema resources on the classpath
			ClassLoader classLoader = this.getClass().getClassLoader();
			URL urlSchema = classLoader.getResource("oracle/iam/request/schema/" + XSDfilename);
			schema = schemaFactory.newSchema(urlSchema);
			
		} catch (SAXException e) {


		}
		return schema;
	}
	/**
	 * Finds the process form's IT resource field, records its name and label, maps the label to a
	 * data-set attribute name, and reads the chosen IT resource key from the request data.
	 * Preference goes to ITResourceLookupField fields whose ITResource property is TRUE; only when
	 * there are none does any ITResourceLookupField on the form's active version count. Exactly
	 * one field must be found at whichever stage decides.
	 */
	private void populateITResourceInfo(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		String itResourceName=null;
		String itResourceLabel=null;
		try {
			String query="select distinct sdc.sdc_name, sdc.sdc_label from "
					+ "sdk, sdc, sdp "
					+ " where sdk.sdk_key = ?"
					+ " and sdk.sdk_key=sdc.sdk_key "
					+ " and sdk.sdk_active_version= sdc.sdc_version"
					+ " and sdc.sdc_key=sdp.sdc_key "
					+ " and sdc.sdc_field_type='ITResourceLookupField' "
					+ " and sdp.sdp_property_name='ITResource'"
					+ " and UPPER(sdp.sdp_property_value)='TRUE'";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getSdkKey());
			rs=pstmt.executeQuery();
			int rowCount=0;
			// Each distinct name and label pair counts once; the values of the last row are held,
			// but they are only used when the count is one.
			while(rs.next()){
				itResourceName=rs.getString("sdc_name");
				itResourceLabel=rs.getString("sdc_label");
				rowCount++;
			}
			// Example: no flagged field and one ITResourceLookupField gives a single row here,
			// which is used; two such fields raise the "Multiple" error and none raises "No
			// process form field". This query still joins sdp, so a field without any property row
			// is not found.
			if(rowCount == 0){
				//No field having property value IT Resource equal to true found
				//fall back to any field of type ITResourceLookupField
				query="select distinct sdc.sdc_name, sdc.sdc_label from "
						+ "sdk, sdc, sdp "
						+ " where sdk.sdk_key = ?"
						+ " and sdk.sdk_key=sdc.sdk_key "
						+ " and sdk.sdk_active_version= sdc.sdc_version"
						+ " and sdc.sdc_key=sdp.sdc_key "
						+ " and sdc.sdc_field_type='ITResourceLookupField'";
				pstmt=getConnection().prepareStatement(query);
				pstmt.setString(1,record.getSdkKey());
				rs=pstmt.executeQuery();
				int rowCount2=0;
				while(rs.next()){
					itResourceName=rs.getString("sdc_name");
					itResourceLabel=rs.getString("sdc_label");
					rowCount2++;
				}
				if(rowCount2 == 0){
					//No process form field of type IT Resource found
					throw new OIMUpgradeException("No process form field of type ITResourceLookupField found for form with sdk_name = "+record.getSdkName());
				}
				else if(rowCount2 > 1){
					throw new OIMUpgradeException("Multiple process form fields of type ITResourceLookupField found for form with sdk_name = "+record.getSdkName());
				}
			}
			else if(rowCount > 1){
				throw new OIMUpgradeException("Multiple process form fields having property ITResource=true found for form with sdk_name = "+record.getSdkName());
			}
			record.setItResourceName(itResourceName);
			record.setItResourceLabel(itResourceLabel);
			// The label is matched case-insensitively against the data set's attr-ref values. If
			// none matches, the dataset name stays null, the "= ?" bound to null finds no request
			// data in populateITResourceKey, and the provision passes only log the row.
			RequestDataSet requestDataSet=getRequestDataSet(record.getDataSetName());
			String itResourceDatasetName=getDataSetAttributeName(record.getItResourceLabel(),requestDataSet);
			record.setItResourceDatasetName(itResourceDatasetName);
			populateITResourceKey(record);
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			if(e instanceof OIMUpgradeException){
				throw (OIMUpgradeException)e;
			}
			throw new OIMUpgradeException("Error occurred while populating IT resource info",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Reads the IT resource key the requester chose, stored in request_beneficiary_entitydata
	 * under the data-set attribute name for this beneficiary entity. When several rows match, the
	 * first is used.
	 */
	private void populateITResourceKey(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select rbed_entity_field_value from request_beneficiary_entitydata where rbed_entity_field_name = ? "
					+ "and rbed_rbe_key = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getItResourceDatasetName());
			pstmt.setString(2,record.getRbeKey());
			rs=pstmt.executeQuery();
			if(rs.next()){
				String itResourceKey=rs.getString("rbed_entity_field_value");
				// The value must parse as a long and not be zero: "0" raises an error, and a null
				// or non-numeric value fails Long.valueOf and is wrapped as a generic IT resource
				// key error.
				if(Long.valueOf(itResourceKey) == 0){
					throw new OIMUpgradeException("IT Resource value is 0 in request data for request key "+record.getReqKey());
				}
				record.setItResourceKey(itResourceKey);
			}
			else{
				// The provision passes look for this exact message to treat the row as a quiet
				// skip, so its wording must stay in step with them.
				WriteLog.writeMessage(m_logger, Level.WARNING,"No IT Resource value is found in request data for request key " + record.getReqKey());
				throw new OIMUpgradeException("No IT Resource value is found in request data for request key " + record.getReqKey());
			}
		}catch(OIMUpgradeException e){
			throw e;			
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while populating IT resource key",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Maps a form label to the data-set attribute name: the first attribute reference whose
	 * attr-ref equals the label, ignoring case, wins; null when none matches.
	 */
	private String getDataSetAttributeName(String label,RequestDataSet requestDataSet){
		for (AttributeReference attrRef : requestDataSet.getAttributeReference()) {
			if(attrRef.getAttrRef().equalsIgnoreCase(label)){
				return attrRef.getName();
			}
		}
		return null;
	}
	/**
	 * Reverse of getDataSetAttributeName: returns the attr-ref of the first attribute whose name
	 * equals the given name, ignoring case, or null.
	 */
	private String getDataSetAttributeRef(String name,RequestDataSet requestDataSet){
		for (AttributeReference attrRef : requestDataSet.getAttributeReference()) {
			if(attrRef.getName().equalsIgnoreCase(name)){
				return attrRef.getAttrRef();
			}
		}
		return null;
	}
	/**
	 * Finds the process form of the object through its tos and pkg rows and stores its key and
	 * name. Only the first row is read, so an object with several forms yields whichever the
	 * database returns first; none raises OIMUpgradeException.
	 */
	private void populateFormInfo(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select sdk.sdk_name, sdk.sdk_key from tos, pkg, sdk, obj "
					+ "where tos.pkg_key = pkg.pkg_key "
					+ "and tos.sdk_key = sdk.sdk_key "
					+ "and pkg.obj_key = obj.obj_key "
					+ "and obj.obj_key = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getObjKey());			
			rs=pstmt.executeQuery();
			if(rs.next()){
				String sdkKey=rs.getString("sdk_key");
				String sdkName=rs.getString("sdk_name");
				record.setSdkKey(sdkKey);
				record.setSdkName(sdkName);
			}
			else{
				throw new OIMUpgradeException("No form data can be found for obj_key "+record.getObjKey());
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while populating form info",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Handles parent modify requests awaiting approval; rbe_entity_key holds an account key here.
	 * No validation step runs, so rows are processed on every run. Each gets its names from
	 * populateObjectInfo, the beneficiary entity name updated, and child-table field names in
	 * request data switched to attr-refs. No orchestration is changed.
	 */
	private void processBulkModifyOperations() throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select rbe.rbe_key, rbe.rbe_request_key, rbe.rbe_entity_key, rbe.rbe_entity_name, "
					+ "rbe.rbe_operation, request.orchestration_process_id, request.event_id, request.request_status, "
					+ "request.request_parent_key from request_beneficiary_entities rbe, request where "
					+ "rbe.rbe_operation in ('MODIFY') "
					+ "and rbe.rbe_request_key=request.request_key and UPPER(request.request_isparent) = 'TRUE' "
					+ "and rbe.rbe_entity_type='ApplicationInstance' "
					+ "and request.request_status in ('Obtaining Request Approval','Obtaining Operation Approval')";
			pstmt=getConnection().prepareStatement(query);
			rs=pstmt.executeQuery();
			while(rs.next()){
				String rbeKey=rs.getString("rbe_key");
				String orchProcessId=rs.getString("orchestration_process_id");
				String accountKey=rs.getString("rbe_entity_key");
				String reqKey=rs.getString("rbe_request_key");
				// Initial object name from the row; populateObjectInfo replaces it with obj_name
				// from its lookup.
				String objName=rs.getString("rbe_entity_name");
				String operation=rs.getString("rbe_operation");
				String orchEventId=rs.getString("event_id");

				Record record=new Record();
				record.setRbeKey(rbeKey);
				record.setOrchProcessId(orchProcessId);
				record.setAccountKey(accountKey);
				record.setReqKey(reqKey);
				record.setObjName(objName);
				record.setOperation(operation);
				record.setOrchEventId(orchEventId);
				
				try{
					populateObjectInfo(record);
					updateRequestData(record);
					updateRequestEntityFieldName(record);
					record.setUpgradeResult("Upgraded");
				}catch(OIMUpgradeException e){
					WriteLog.writeMessage(m_logger, ODLLevel.INFO,getPrintableStackTrace(e));
					WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey + " due to error: "+e.getMessage());
					record.setUpgradeResult(e.getMessage());
					
				}
				finally{
					processed.add(record);
				}
			}
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException (e);
		}
		finally{
			try {				
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Handles single modify requests awaiting approval whose orchestration process is still typed
	 * Resource. After the same data rewrites as the bulk pass, the stored orchestration is rebuilt
	 * as a MODIFY orchestration on the account and its events arranged. saveObject also sets
	 * entitytype to ApplicationInstance, so a later run skips the request. Every
	 * OIMUpgradeException here, unlike in the provision pass, is recorded as the row's result.
	 */
	private void processModifyOperations() throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select rbe.rbe_key, rbe.rbe_request_key, rbe.rbe_entity_key, rbe.rbe_entity_name, "
					+ "rbe.rbe_operation, request.orchestration_process_id, request.event_id, request.request_status, "
					+ "request.request_parent_key, request.request_execution_date from request_beneficiary_entities rbe, request where "
					+ "rbe.rbe_operation in ('MODIFY') "
					+ "and rbe.rbe_request_key=request.request_key and UPPER(request.request_isparent) = 'FALSE' "
					+ "and rbe.rbe_entity_type='ApplicationInstance' "
					+ "and request.request_status in ('Obtaining Request Approval','Obtaining Operation Approval')";
			pstmt=getConnection().prepareStatement(query);
			rs=pstmt.executeQuery();
			while(rs.next()){
				String rbeKey=rs.getString("rbe_key");
				String orchProcessId=rs.getString("orchestration_process_id");
				String accountKey=rs.getString("rbe_entity_key");
				String reqKey=rs.getString("rbe_request_key");
				String objName=rs.getString("rbe_entity_name");
				String operation=rs.getString("rbe_operation");
				String orchEventId=rs.getString("event_id");
				Timestamp executionDate=rs.getTimestamp("request_execution_date");

				Record record=new Record();
				record.setRbeKey(rbeKey);
				record.setOrchProcessId(orchProcessId);
				record.setAccountKey(accountKey);
				record.setReqKey(reqKey);
				record.setObjName(objName);
				record.setOperation(operation);
				record.setOrchEventId(orchEventId);
				record.setExecutionDate(executionDate);
				if(!(validateEntity(orchProcessId))){
					WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey+ " as the data is up-to-date");
					continue;
				}
				else{
					try{
						populateObjectInfo(record);
						updateRequestData(record);
						updateRequestEntityFieldName(record);
						recreateOrchestration(record);
						updateOrchEvents(record);
						record.setUpgradeResult("Upgraded");
					}catch(OIMUpgradeException e){
						WriteLog.writeMessage(m_logger, ODLLevel.INFO,getPrintableStackTrace(e));
						WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey + " due to error: "+e.getMessage());
						record.setUpgradeResult(e.getMessage());
					}
					finally{
						processed.add(record);
					}
				}
			}
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException (e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * For every beneficiary entity of the request, not only this record's, each entity-data row
	 * flagged rbed_has_child = 'TRUE' whose field name is a data-set attribute name is renamed to
	 * that attribute's attr-ref; names with no match are left alone. The data set is fetched from
	 * MDS again for each row, and the record's data-set name is replaced by the loaded set's name.
	 */
	private void updateRequestEntityFieldName(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select rbed_key, rbed_entity_field_name from request_beneficiary_entitydata "
					+ "where rbed_rbe_key in "
					+ "(select rbe_key from request_beneficiary_entities where rbe_request_key=?) "
					+ "and rbed_has_child='TRUE'";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getReqKey());
			rs=pstmt.executeQuery();
			while(rs.next()){
				String fieldName=rs.getString("rbed_entity_field_name");
				String rbedKey=rs.getString("rbed_key");

				RequestDataSet requestDataSet=getRequestDataSet(record.getDataSetName());
				record.setDataSetName(requestDataSet.getName());
				String fieldNameAttrRef=getDataSetAttributeRef(fieldName,requestDataSet);
				if(fieldNameAttrRef!=null){
					query="update request_beneficiary_entitydata set rbed_entity_field_name=? where rbed_key=?";
					pstmt=getConnection().prepareStatement(query);
					pstmt.setString(1,fieldNameAttrRef);
					pstmt.setString(2,rbedKey);
					int rowCount=pstmt.executeUpdate();
					if(rowCount != 1){
						throw new OIMUpgradeException("The rbed_entity_field_name "+fieldNameAttrRef+" has not been updated for rbed_key "+rbedKey);
					}
				}
				else{
					continue;
				}
			}
		} catch (Exception e) {
			// Every failure, including the row-count check above, is rewrapped with this message,
			// which is what the pass then stores as the row's result.
			throw new OIMUpgradeException("Error occurred while validating request reocrd",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}		
	}
	/**
	 * Single-request check: true only when exactly one orchprocess_tmp row with this id still has
	 * entitytype Resource. saveObject and updateOrchProcess change that type, so an upgraded
	 * request returns false and is skipped.
	 */
	private boolean validateEntity(String orchProcessId) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="select count(1) cnt from orchprocess_tmp where id=? and entitytype=?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,orchProcessId);
			pstmt.setString(2,"Resource");
			rs=pstmt.executeQuery();
			while(rs.next()){
				if(rs.getInt("cnt")==1){
					return true;
				}
			}
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while validating request reocrd",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
		return false;
	}
	/**
	 * Rebuilds and stores the orchestration for one request. The execution date is cleared before
	 * the request is read and the orchestration built, and the finally block writes it back
	 * whether or not those steps succeed. A serialization or SQL failure in saveObject arrives as
	 * IllegalStateException and is converted here; OIMUpgradeException passes straight through.
	 */
	private void recreateOrchestration(Record record) throws OIMUpgradeException{
		Request request;
		try{
			removeExecutionDate(record);
			request=getRequest(record.getReqKey());
			Orchestration orchestration=createOrchestration(request, record.getDataSetName(), record.getOperation());
			saveObject(record.getOrchProcessId(), orchestration);
		}
		catch(IllegalStateException e){
			throw new OIMUpgradeException(e.getMessage(),e);
		}
		finally{
			// If restoring the date throws, that exception replaces any exception already leaving
			// the try block.
			addExecutionDate(record);
		}
	}
	/**
	 * No-op when the row had no execution date. Otherwise sets it to null on the request row; the
	 * update count is not checked.
	 */
	private void removeExecutionDate(Record record) throws OIMUpgradeException {
		if(record.getExecutionDate() == null){
			return;
		}
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="update request set request_execution_date = null where request_key = ? ";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getReqKey());
			pstmt.executeUpdate();
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while removing execution date for request with id "+record.getReqKey(),e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}		
	}
	/**
	 * Writes back the timestamp captured by the candidate query; skipped when that was null,
	 * matching removeExecutionDate.
	 */
	private void addExecutionDate(Record record) throws OIMUpgradeException {
		if(record.getExecutionDate() == null){
			return;
		}
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			String query="update request set request_execution_date = ? where request_key = ? ";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setTimestamp(1,record.getExecutionDate());
			pstmt.setString(2,record.getReqKey());
			pstmt.executeUpdate();
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while adding back execution date for request with id "+record.getReqKey(),e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}		
	}

	/**
	 * Serializes the orchestration and, in one update through QUERY_ORCHESTRATION, stores the
	 * bytes and sets entitytype to ApplicationInstance for the process id. The update count is not
	 * checked, so an unknown id changes nothing without error. SQL and IO failures are logged and
	 * rethrown as IllegalStateException.
	 */
	private void saveObject(String id, Orchestration o) {

        ByteArrayOutputStream baos = null;
        ObjectOutputStream objOstream = null;
        PreparedStatement pStmt = null;

        try {

        	baos = new ByteArrayOutputStream();
        	// The whole Orchestration graph is serialized with Java serialization. Every object
        	// reachable from it must be Serializable, or an IOException is thrown and nothing is
        	// written.
        	objOstream = new ObjectOutputStream(baos);
        	objOstream.writeObject(o);
        	byte[] bArray = baos.toByteArray();
        	Connection conn = getConnection();
                            
        	pStmt = conn.prepareStatement(QUERY_ORCHESTRATION);
        	pStmt.setBytes(1, bArray);
            pStmt.setString(2,"ApplicationInstance");
        	pStmt.setString(3, id);        
        	pStmt.executeUpdate();
        	WriteLog.writeMessage(m_logger, Level.INFO,"orchestration has been updated for orch process id "+id);
        	
        } catch (SQLException e) {
		WriteLog.write(m_logger, e);
		throw new IllegalStateException("Error occurred while saving orchestration for orch process id "+id, e);
    	} catch (IOException e) {
		WriteLog.write(m_logger, e);
		throw new IllegalStateException("Error occurred while saving orchestration for orch process id "+id, e);
	}
    	finally {
        		if (pStmt != null) {
            	try {
    			pStmt.close();
    		} catch (SQLException e) {
    			WriteLog.write(m_logger, e);
    		}
    		}

    		if (objOstream != null) { 
        			try {
            		objOstream.flush();
					objOstream.close();
					} catch (IOException e) {
    				WriteLog.write(m_logger, e);
		}
			}
	}
}
	/**
	 * Same as saveObject but through QUERY_ORCHESTRATION_ENTITLEMENT, which replaces only the
	 * orchestration bytes and leaves entitytype unchanged.
	 */
	private void saveEntObject(String id, Orchestration o) {

        ByteArrayOutputStream baos = null;
        ObjectOutputStream objOstream = null;
        PreparedStatement pStmt = null;

        try {

        	baos = new ByteArrayOutputStream();
        	objOstream = new ObjectOutputStream(baos);
        	objOstream.writeObject(o);
        	byte[] bArray = baos.toByteArray();
        	Connection conn = getConnection();
                            
        	pStmt = conn.prepareStatement(QUERY_ORCHESTRATION_ENTITLEMENT);
        	pStmt.setBytes(1, bArray);
        	pStmt.setString(2, id);        
        	pStmt.executeUpdate();
        	WriteLog.writeMessage(m_logger, Level.INFO,"orchestration has been updated for orch process id "+id);
        	
        } catch (SQLException e) {
		WriteLog.write(m_logger, e);
		throw new IllegalStateException("Error occurred while saving entitlement orchestration for orch process id "+id, e);
    	} catch (IOException e) {
		WriteLog.write(m_logger, e);
		throw new IllegalStateException("Error occurred while saving entitlement orchestration for orch process id "+id, e);
	}
    	finally {
        		if (pStmt != null) {
            	try {
    			pStmt.close();
    		} catch (SQLException e) {
    			WriteLog.write(m_logger, e);
    		}
    		}

    		if (objOstream != null) { 
        			try {
            		objOstream.flush();
					objOstream.close();
					} catch (IOException e) {
    				WriteLog.write(m_logger, e);
		}
			}
	}
}
	/**
	 * Handles single revoke requests on entitlements awaiting approval. There is no up-to-date
	 * check, so each run rebuilds and stores the revoke orchestration again. Per row, the display
	 * name is fetched and recreateEntitlementOrchestration loads the entitlement assignment and
	 * saves the new orchestration.
	 */
	private void processRevokeEntitlementOperations() throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try {
			
			String query="select rbe.rbe_key, rbe.rbe_request_key, rbe.rbe_entity_key, rbe.rbe_entity_name, "
					+ "rbe.rbe_operation, request.orchestration_process_id, request.event_id, request.request_status, "
					+ "request.request_parent_key, request.request_execution_date from request_beneficiary_entities rbe, request where "
					+ "rbe.rbe_operation in ('REVOKE') "
					+ "and rbe.rbe_request_key=request.request_key and UPPER(request.request_isparent) = 'FALSE' "
					+ "and rbe.rbe_entity_type='Entitlement' "
					+ "and request.request_status in ('Obtaining Request Approval','Obtaining Operation Approval') ";
			pstmt=getConnection().prepareStatement(query);
			rs=pstmt.executeQuery();
			while(rs.next()){
				String rbeKey=rs.getString("rbe_key");
				String orchProcessId=rs.getString("orchestration_process_id");
				// For these rows rbe_entity_key holds the ent_assign key and rbe_entity_name holds
				// the ent_list key.
				String entInstanceKey=rs.getString("rbe_entity_key");
				String reqKey=rs.getString("rbe_request_key");
				String entListKey=rs.getString("rbe_entity_name");
				String operation=rs.getString("rbe_operation");
				String orchEventId=rs.getString("event_id");
				Timestamp executionDate=rs.getTimestamp("request_execution_date");

				Record record=new Record();
				record.setRbeKey(rbeKey);
				record.setOrchProcessId(orchProcessId);
				record.setEntInstanceKey(entInstanceKey);
				record.setEntListKey(entListKey);
				record.setReqKey(reqKey);
				record.setOperation(operation);
				record.setOrchEventId(orchEventId);
				record.setExecutionDate(executionDate);

				try{
					populateEntitlementDisplayName(record);					
					recreateEntitlementOrchestration(record);											
					record.setUpgradeResult("Upgraded");
				}catch(OIMUpgradeException e){
					WriteLog.writeMessage(m_logger, ODLLevel.INFO,getPrintableStackTrace(e));
					WriteLog.writeMessage(m_logger, Level.INFO,"Skip processing request with id= "+ reqKey + " due to error: "+e.getMessage());
					record.setUpgradeResult(e.getMessage());
				}
				finally{
					processed.add(record);
				}
				
			}
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException (e);
		}
		finally{
			try {				
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	
	/**
	 * Reads the entitlement's display name and stores it as the record's object name. No ent_list
	 * row raises OIMUpgradeException.
	 */
	private void populateEntitlementDisplayName(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		String entCode = "";
		try {
			String query="select ent_display_name from ent_list where ent_list_key = ?";
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getEntListKey());			
			rs=pstmt.executeQuery();
			if(rs.next()){
				entCode= rs.getString("ent_display_name");
				record.setObjName(entCode);
			}
			else{
				throw new OIMUpgradeException("No entitlement data can be found for ent_list_key " + record.getEntListKey());
			}
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while populating entitlement info",e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
		
	} 
	/**
	 * Loads the entitlement assignment with its entitlement and form through ENT_ASSIGN, ENT_LIST
	 * and SDK by assignment key, converts it with populateEntitlementInstanceVO, and tags it with
	 * the request key.
	 */
	private EntitlementInstance populateEntitlementInstance(Record record) throws OIMUpgradeException {
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		String entCode = "";
		try {
			String query="SELECT ENT_LIST.ENT_LIST_KEY, ENT_LIST.ENT_DISPLAY_NAME," + 
					"SDK.SDK_KEY, SDK.SDK_NAME, ENT_ASSIGN.UD_CHILD_KEY, ENT_ASSIGN.ENT_ASSIGN_KEY,"
					+ " ENT_ASSIGN.OIU_KEY,ENT_ASSIGN.USR_KEY, ENT_ASSIGN.ENT_ASSIGN_PROV_MECHANISM,"
					+ " ENT_ASSIGN.ENT_ASSIGN_PROV_BY,ENT_ASSIGN.ENT_STATUS, ENT_ASSIGN.VALID_FROM_DATE,"
					+ " ENT_ASSIGN.VALID_TO_DATE FROM ENT_ASSIGN ENT_ASSIGN," + 
					" ENT_LIST ENT_LIST,"
					+ " SDK SDK WHERE ENT_LIST.ENT_LIST_KEY = ENT_ASSIGN.ENT_LIST_KEY AND"
					+ " ENT_LIST.SDK_KEY = SDK.SDK_KEY AND ENT_ASSIGN.ENT_ASSIGN_KEY = ?";
			
			pstmt=getConnection().prepareStatement(query);
			pstmt.setString(1,record.getEntInstanceKey());			
			rs=pstmt.executeQuery();
			EntitlementInstance entInst = populateEntitlementInstanceVO(rs);
			entInst.setRequestKey(record.getReqKey());
			return entInst;
			
		} catch (OIMUpgradeException e){
			throw e;
		} catch (Exception e) {
			throw new OIMUpgradeException("Error occurred while populating entitlement info for ent instance "+record.getEntInstanceKey(),e);
		}
		finally{
			try {
				if (rs!=null) rs.close();
				if (pstmt!=null) pstmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
		 
	}
	/**
	 * Builds an EntitlementInstance from the next row of rs. When rs has no row, the instance
	 * comes back with nothing set, rather than as an error.
	 */
	private EntitlementInstance populateEntitlementInstanceVO(ResultSet rs) throws OIMUpgradeException { 

		EntitlementInstance entInstance = new EntitlementInstance();
		HashMap<String, Object> childFormValues = new HashMap<String,Object>();
		PreparedStatement prepStmt = null;
		ResultSet childDataDs = null;
		String udChildQuery = "";
		try {
			if (rs.next()){
                        
				String childTableName = rs.getString("SDK_NAME");
				long formKey = rs.getLong("SDK_KEY");
				long entitlementKey = rs.getLong("ENT_LIST_KEY");
				long childTablePrimaryKey = rs.getLong("UD_CHILD_KEY");
				String childTablePrimaryKeyName = childTableName + "_KEY";
                        
				long accountKey = rs.getLong("OIU_KEY");
				long entitlementInstanceKey = rs.getLong("ENT_ASSIGN_KEY");
				String entProvMechanism = rs.getString("ENT_ASSIGN_PROV_MECHANISM");
				String entProvBy = rs.getString("ENT_ASSIGN_PROV_BY");
				String  entStatus = rs.getString("ENT_STATUS");
				Date validFrom = rs.getDate("VALID_FROM_DATE");
				Date validTo = rs.getDate("VALID_TO_DATE");
				long usrKey = rs.getLong("USR_KEY");

				entInstance.setChildTablePrimaryKey(childTablePrimaryKey);
				entInstance.setAccountKey(accountKey);
				entInstance.setEntitlementInstanceKey(entitlementInstanceKey);
				entInstance.setProvisionedByMechanism(entProvMechanism);
				entInstance.setProvisionedBy(entProvBy);
				entInstance.setStatus(entStatus);
				entInstance.setUsrKey(usrKey);
				entInstance.setValidFromDate(validFrom);
				entInstance.setValidToDate(validTo);
				entInstance.setEntitlement(getEntitlement(entitlementKey));
				entInstance.setChildFormValues(childFormValues);
                        
                        
				// The child form table is named by SDK_NAME and its key column is that name plus
				// _KEY; e.g. SDK_NAME UD_ABC gives "select * from UD_ABC where UD_ABC_KEY = ?"
				// bound to UD_CHILD_KEY.
				udChildQuery = "select * from " + childTableName + " where " + childTablePrimaryKeyName + " =  ?";
				prepStmt= getConnection().prepareStatement(udChildQuery);
				prepStmt.setLong(1, childTablePrimaryKey);
				childDataDs = prepStmt.executeQuery();
				if (childDataDs.next()){
                            
					// getLong returns 0 for SQL NULL, so a row without a policy or process
					// instance gives keys of 0. Without a child row both keys stay unset.
					long policyKey = childDataDs.getLong("POL_KEY");
					long processInstanceKey = childDataDs.getLong("ORC_KEY");
                            
					entInstance.setPolicyKey(policyKey);
					entInstance.setProcessInstanceKey(processInstanceKey);
				}
                        
			}
			return entInstance;
		} catch (Exception e) {
			throw new OIMUpgradeException(e);
		} finally {
			try {
				if(childDataDs != null) childDataDs.close();
				if(prepStmt != null) prepStmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}
	/**
	 * Loads one valid entitlement (ENT_VALID = '1'); an invalid or missing entitlement raises
	 * OIMUpgradeException, which makes the revoke row fail. The form name is set to empty and the
	 * child form to an empty FormInfo.
	 */
	private Entitlement getEntitlement(long entitlementKey) throws OIMUpgradeException { 

		String query = null;
		Entitlement entitlement = new Entitlement();
		PreparedStatement pstmt2 = null;
		ResultSet ds = null;
		try {
			query = "SELECT * FROM ENT_LIST WHERE ENT_VALID = '1' AND ENT_LIST_KEY = ?";
			pstmt2 = getConnection().prepareStatement(query);
			pstmt2.setLong(1, entitlementKey);
			ds = pstmt2.executeQuery(); 
			if (ds.next()){
				entitlement.setDescription(ds.getString("ENT_DESCRIPTION"));
				entitlement.setDisplayName(ds.getString("ENT_DISPLAY_NAME"));
				entitlement.setEntitlementCode(ds.getString("ENT_CODE"));
				entitlement.setEntitlementValue(ds.getString("ENT_VALUE"));
				entitlement.setEntitlementKey(ds.getLong("ENT_LIST_KEY"));
				entitlement.setFormFieldKey(ds.getLong("SDC_KEY"));
				entitlement.setFormKey(ds.getLong("SDK_KEY"));
				entitlement.setItResourceKey(ds.getLong("SVR_KEY"));
				entitlement.setObjectKey(ds.getLong("OBJ_KEY"));
				entitlement.setLookupValueKey(ds.getLong("LKV_KEY"));
				entitlement.setValid(ds.getBoolean("ENT_VALID"));
			}
			else{
				throw new OIMUpgradeException("No entitlement data can be found for ent_list_key " + entitlementKey);
			}
			entitlement.setFormName("");
			entitlement.setChildForm(new FormInfo());
			return entitlement;
		} catch (Exception e) {
			throw new OIMUpgradeException(e);
		} finally {
			try {
				if (ds != null) ds.close();
				if (pstmt2 != null) pstmt2.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
		
	}
	/**
	 * Loads the entitlement instance first, then clears the execution date, reads the request,
	 * builds the revoke orchestration and saves it. The finally block restores the date in every
	 * case; when loading the instance failed, the date was never cleared and is simply rewritten
	 * with the value read earlier. IllegalStateException from saveEntObject is wrapped with a
	 * generic message.
	 */
	private void recreateEntitlementOrchestration(Record record) throws OIMUpgradeException{
			try{
				EntitlementInstance entInst;			
				entInst = populateEntitlementInstance(record);
				
				removeExecutionDate(record);
				Request request=getRequest(record.getReqKey());
				Orchestration orchestration=createRevokeEntitlementOrchestration(request, record.getOperation(),entInst);
				saveEntObject(record.getOrchProcessId(), orchestration);
		}catch(OIMUpgradeException e){
			throw e;
		} catch(Exception e) {
			throw new OIMUpgradeException("Error occurred while recreating entitlement orchestration ",e);
		}
		finally{
			addExecutionDate(record);
		}
	}
	/**
	 * Copies each platform ChildTableRecord into the provisioning ChildTableRecord type, keeping
	 * child data and row key and mapping the action by name ignoring case. An action other than
	 * Add, Modify or Delete leaves the new record's action unset; a ClassCastException while
	 * iterating becomes OIMUpgradeException.
	 */
	private ArrayList<ChildTableRecord> convertChildTableRecord(ArrayList<oracle.iam.platform.utils.ChildTableRecord> childTableRecordList)
			throws OIMUpgradeException {
		try {
			ArrayList<ChildTableRecord> newChildTableRecordList = new ArrayList<ChildTableRecord>();
			for ( oracle.iam.platform.utils.ChildTableRecord childTableRecord : childTableRecordList)
			{
				ChildTableRecord newChildTableRecord = new ChildTableRecord();
				newChildTableRecord.setChildData(childTableRecord.getChildData());
				newChildTableRecord.setRowKey(childTableRecord.getRowKey());
				if ("Add".equalsIgnoreCase(childTableRecord.getAction().name()))
				{
					newChildTableRecord.setAction(ChildTableRecord.ACTION.Add);
				}
				else if ("Modify".equalsIgnoreCase(childTableRecord.getAction().name()))
				{
					newChildTableRecord.setAction(ChildTableRecord.ACTION.Modify);
				}
				else if ("Delete".equalsIgnoreCase(childTableRecord.getAction().name()))
				{
					newChildTableRecord.setAction(ChildTableRecord.ACTION.Delete);
				}
				newChildTableRecordList.add(newChildTableRecord);
			}
			return newChildTableRecordList;
		} catch (ClassCastException e)
		{
			throw new OIMUpgradeException(e);
		}

	}
	
	/**
	 * Returns the connection set by doUpgrade; null before that.
	 */
	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	/**
	 * Statement texts for saveEntObject and saveObject; saveObject binds bytes, entity type and id
	 * in that order, the entitlement variant only bytes and id.
	 */
	private static final String QUERY_ORCHESTRATION_ENTITLEMENT= "update orchprocess_tmp set orchestration = ? where id = ?";
	private static final String QUERY_ORCHESTRATION="update orchprocess_tmp set orchestration = ?, entitytype = ? where id = ?";
	

}
