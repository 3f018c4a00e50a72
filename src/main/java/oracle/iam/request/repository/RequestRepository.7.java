package oracle.iam.request.repository;

import static oracle.iam.request.impl.RequestLogger.LOGGER;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.Schema;
import oracle.iam.platform.Platform;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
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
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.w3c.dom.Document;

public class RequestRepository {

    /**
     * Validates approver-supplied target entity attributes against the dataset. Each must be
     * approver-only, required ones need a non-null value, and all required approver-only
     * attributes must be supplied.
     */
    private void validateTargetEntApprDataAgainstDataset(RequestDataSet dataset, List<RequestEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        Map<String, Object> approverOnlyAttrs = new HashMap<String, Object>();
        List<String> mandatoryApproverOnlyAttrs = new ArrayList<String>();
        fillApproverOnlyAttrsFromDataset(dataset,approverOnlyAttrs,mandatoryApproverOnlyAttrs);

        List<String> attrsPassed = new ArrayList<String>();
        for(RequestEntityAttribute apprAttr : attrsToBeUpdated){
            attrsPassed.add(apprAttr.getName());
            // A name that the dataset does not mark approver-only is rejected. The first failing
            // attribute throws, so later attributes are never checked.
            if(!approverOnlyAttrs.containsKey(apprAttr.getName())){
                Serializable[] params = {apprAttr.getName()};
                LOGGER.log(Level.SEVERE, "IAM-2050227",
                        params);
                throw new RequestServiceException ("IAM-2050227",LRB.DEFAULT.getString("IAM-2050227",params), params);
            }

            Object approverAttr = approverOnlyAttrs.get(apprAttr.getName());
            // The map holds only Attribute or AttributeReference values, as filled by
            // fillApproverOnlyAttrsFromDataset, so anything that is not an Attribute is cast to
            // AttributeReference.
            if( approverOnlyAttrs.get(apprAttr.getName()) instanceof Attribute){
                Attribute attr = (Attribute)approverAttr;
                // The required check rejects only a null value; a present but empty value still
                // passes.
                if(attr.isRequired()!=null && attr.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);

                    }
                }
            }else{
                AttributeReference attrRef = (AttributeReference)approverAttr;
                if(attrRef.isRequired()!=null && attrRef.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);
                    }

                }

            }

        }
        // Every required approver-only attribute must appear by name among those passed. For
        // example, if mandatory is [a, b] and passed is [a], this fails with IAM-2050229 even
        // though "a" was valid.
        if(!attrsPassed.containsAll(mandatoryApproverOnlyAttrs)){
            LOGGER.log(Level.SEVERE, "IAM-2050229");
            throw new RequestServiceException ("IAM-2050229",LRB.DEFAULT.getString("IAM-2050229"), null);

        }

    }

    /**
     * Applies the same rules as validateTargetEntApprDataAgainstDataset, to beneficiary entity
     * attributes.
     */
    private void validateBenefEntityApprDataAgainstDataset(RequestDataSet dataset, List<RequestBeneficiaryEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
        Map<String, Object> approverOnlyAttrs = new HashMap<String, Object>();
        List<String> mandatoryApproverOnlyAttrs = new ArrayList<String>();
        fillApproverOnlyAttrsFromDataset(dataset,approverOnlyAttrs,mandatoryApproverOnlyAttrs);

        List<String> attrsPassed = new ArrayList<String>();
        for(RequestBeneficiaryEntityAttribute apprAttr : attrsToBeUpdated){
            attrsPassed.add(apprAttr.getName());
            if(!approverOnlyAttrs.containsKey(apprAttr.getName())){
                Serializable[] params = {apprAttr.getName()};
                LOGGER.log(Level.SEVERE, "IAM-2050227",
                        params);
                throw new RequestServiceException ("IAM-2050227",LRB.DEFAULT.getString("IAM-2050227",params), params);
            }

            Object approverAttr = approverOnlyAttrs.get(apprAttr.getName());
            if( approverOnlyAttrs.get(apprAttr.getName()) instanceof Attribute){
                Attribute attr = (Attribute)approverAttr;
                if(attr.isRequired()!=null && attr.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);

                    }
                }
            }else{
                AttributeReference attrRef = (AttributeReference)approverAttr;
                if(attrRef.isRequired()!=null && attrRef.isRequired()){
                    if(apprAttr.getValue()==null){
                        Serializable[] params = {apprAttr.getName()};
                        LOGGER.log(Level.SEVERE, "IAM-2050228",
                                params);
                        throw new RequestServiceException ("IAM-2050228",LRB.DEFAULT.getString("IAM-2050228",params), params);
                    }

                }

            }

        }
        if(!attrsPassed.containsAll(mandatoryApproverOnlyAttrs)){
            LOGGER.log(Level.SEVERE, "IAM-2050229");
            throw new RequestServiceException ("IAM-2050229",LRB.DEFAULT.getString("IAM-2050229"), null);

        }

    }

    /**
     * Collects approver-only attributes from top-level entries and one level of children; deeper
     * nesting is not scanned. Attributes are put after references, so on a name clash the
     * Attribute replaces the AttributeReference. A name can land in the mandatory list twice,
     * which does not affect the containsAll check.
     */
    private void fillApproverOnlyAttrsFromDataset(RequestDataSet dataset, Map<String, Object> approverOnlyAttrs, List<String> mandatoryApproverOnlyAttrs) {
        List<AttributeReference> attrRefs = dataset.getAttributeReference();
        List<Attribute> attrs = dataset.getAttribute();

        for(AttributeReference attrRef : attrRefs){
            // The flags are Boolean objects; null is treated as false.
            if(attrRef.isApproverOnly() !=null && attrRef.isApproverOnly() ){
                approverOnlyAttrs.put(attrRef.getName(),attrRef);
                if(attrRef.isRequired() !=null && attrRef.isRequired()){
                    mandatoryApproverOnlyAttrs.add(attrRef.getName());
                }
            }
            List<AttributeReference> childAttrRefs = attrRef.getAttributeReference();
            if(childAttrRefs!=null && childAttrRefs.size()>0){
                for(AttributeReference childAttrRef : childAttrRefs){
                    if(childAttrRef.isApproverOnly() !=null && childAttrRef.isApproverOnly() ){
                        approverOnlyAttrs.put(childAttrRef.getName(),childAttrRef);
                        if(childAttrRef.isRequired() !=null && childAttrRef.isRequired()){
                            mandatoryApproverOnlyAttrs.add(childAttrRef.getName());
                        }
                    }
                }
            }
        }
        for(Attribute attr : attrs){
            if(attr.isApproverOnly() !=null && attr.isApproverOnly() ){
                approverOnlyAttrs.put(attr.getName(),attr);
                if(attr.isRequired() !=null && attr.isRequired()){
                    mandatoryApproverOnlyAttrs.add(attr.getName());
                }
            }
            List<Attribute> childAttrs = attr.getAttribute();
            if(childAttrs!=null && childAttrs.size()>0){
                for(Attribute childAttr : childAttrs){
                    if(childAttr.isApproverOnly() !=null && childAttr.isApproverOnly() ){
                        approverOnlyAttrs.put(childAttr.getName(),childAttr);
                        if(childAttr.isRequired() !=null && childAttr.isRequired()){
                            mandatoryApproverOnlyAttrs.add(childAttr.getName());
                        }
                    }
                }
            }
        }
    }

    /**
     * 
     * Adds a new request data set to MDS
     * 
     * @param requestDataSet
     * @param location
     * @param session
     * @throws RequestServiceException
     */
    public void addRequestDataSet(RequestDataSet requestDataSet, String location, MDSSession session) throws RequestServiceException {

        try {
            MDSInstance mdsInstance = Platform.getMDSInstance();
            // A caller-supplied session is never flushed here, so the caller decides when changes
            // are committed. Only a session created in this method is flushed.
            boolean globalSession=true;
            if (session == null) {

                session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                globalSession=false;
            }

            String moname = null;
            String customlocation="";

            // 1. get entity
            if(requestDataSet.getEntity()!=null){
                String entityName = convertToMDSStandard(requestDataSet.getEntity());
                customlocation =  entityName +"/";
            }

            if (location == null) {
                // With entity "E" and name "DS", this gives "/custom/metadata/" plus the converted
                // entity name, then "/DS.xml". With no entity, it gives "/custom/metadata/DS.xml".
                // An explicit location is used verbatim.
                moname = "/custom/metadata/" + customlocation + requestDataSet.getName() + ".xml";
            } else {
                moname = location;
            }


            // The document is built before the duplicate check, so an invalid dataset fails with a
            // marshalling error even if its name already exists.
            Document document = createDocument(requestDataSet);
            // The duplicate check is by dataset name across all documents, not by path. The same
            // name under a different entity or location is still rejected.
            MOReference ref =getRequestDataSetMOReference(requestDataSet.getName(),session);
            if(ref!=null){
                Serializable[] params = {requestDataSet.getName()};
                LOGGER.log(Level.SEVERE, "IAM-2050308",
                        params);
                throw new RequestServiceException("IAM-2050308",LRB.DEFAULT.getString("IAM-2050308",params), params );
            }else{
                LOGGER.log(Level.FINER,"The data set is new and does not exist in the system. Safe to add this dataset.");
            }


            if (document != null)
                session.createMetadataObject(moname, document);


            if (!globalSession && document != null) {
                session.flushChanges();
            }

        } catch (RequestServiceException ex) {
            // Request errors are rethrown unchanged, so their specific code is not replaced by the
            // generic IAM-2050302 below.
            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
            Serializable[] params = new Serializable[] { ex.getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
			String errorCode="IAM-2050302";
			throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);
        }
    }

    /**
     * 
     * Updates the request data set in MDS
     * 
     * @param requestDataSet
     * @param session
     * @throws RequestServiceException
     */
    public void updateRequestDataSet(RequestDataSet requestDataSet, MDSSession session) throws RequestServiceException {
        try {
           MDSInstance mdsInstance = Platform.getMDSInstance();
	boolean globalSession=true;
            if (session == null) {

                session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                globalSession=false;
            }
				
	// An update requires an existing dataset found by name; a missing one fails with IAM-2050030
	// before any document is built.
	MOReference ref =getRequestDataSetMOReference(requestDataSet.getName(),session);
	if(ref==null){
		Serializable[] params = {requestDataSet.getName(),"data set not found"};
		LOGGER.log(Level.SEVERE, "IAM-2050030", params);
		throw new RequestServiceException("IAM-2050030",LRB.DEFAULT.getString("IAM-2050030",params), params );
	}
	

            Document document = createDocument(requestDataSet);
	
		if (document != null) {
        		MetadataObject mobj = session.getMutableMO(ref);
			
    // Get the document from the metadata object
    			Document origDocument = mobj.getDocument();

    			// The mutable object's own Document is kept and only its root element is swapped,
    			// so the metadata object keeps its location. The old root is removed first because
    			// a DOM document may hold only one root element. The new root is adopted because
    			// it belongs to the freshly parsed Document and cannot be inserted into another
    			// document as it is.
    			origDocument.removeChild(origDocument.getDocumentElement());
    			origDocument.appendChild(origDocument.adoptNode(document.getDocumentElement()));
               }
                if (!globalSession && document != null) {
                session.flushChanges();
            }

        } catch (RequestServiceException ex) {
            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
	    Serializable[] params = new Serializable[] { ex.getMessage()};
            String errorCode="IAM-2050302";
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
            throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);

        }
    }

    private Document createDocument(RequestDataSet dataset) throws RequestServiceException {


        Document xmlDoc = null;

        try {

            StringWriter strwr = new StringWriter();

            JAXBContext context = JAXBContext.newInstance("oracle.iam.request.dataset.vo");
            Marshaller mrs = context.createMarshaller();
            Schema schema = getXSDSchema("RequestDataSet.xsd");
            // With a schema set, validation happens during marshal; violations surface as
            // MarshalException and map to IAM-2050301.
            mrs.setSchema(schema);
            mrs.marshal(dataset, strwr);

            DocumentBuilderFactory factory = Platform.getDocumentBuilderFactory();
            DocumentBuilder build = factory.newDocumentBuilder();
            // The XML is marshalled to a string, then re-parsed into a DOM through the platform
            // factory, because MDS stores a Document. It is encoded as UTF-8 bytes for the parser.
            byte[] bytes = strwr.toString().getBytes("UTF-8");

            if (bytes != null) {
                ByteArrayInputStream inputStream = new java.io.ByteArrayInputStream(bytes);

                xmlDoc = build.parse(inputStream);
            }

        } catch (MarshalException mex) {
            Serializable[] params = new Serializable[] { mex.getCause().getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050301", params), mex);
            params = new Serializable[] { mex.getCause().getLocalizedMessage()};
            throw new RequestServiceException("IAM-2050301",LRB.DEFAULT.getString("IAM-2050301", params), params, mex);
        }

        catch (JAXBException jax) {
            Serializable[] params = new Serializable[] { jax.getCause().getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), jax);
            params = new Serializable[] { jax.getCause().getLocalizedMessage()};
            throw new RequestServiceException("IAM-2050302",LRB.DEFAULT.getString("IAM-2050302", params), params, jax);
        } catch (Exception ex) {
      
            Serializable[] params = new Serializable[] { ex.getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050302", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
			String errorCode="IAM-2050302";
			throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);
        }

        return xmlDoc;

    }

    /**
     * 
     * @param dataSetName
     * @throws RequestServiceException
     * 
     */
    public void deleteRequestDataSet(String dataSetName, String cachePrefix, MDSSession session) throws RequestServiceException {
        try {


            MDSInstance mdsInstance = Platform.getMDSInstance();
            Cache cache = Cache.getInstance();
            // Both the prefixed and the bare cache keys are flushed before the existence check, so
            // they are evicted even when the delete then fails with "not found".
            cache.flushEntry(cachePrefix + dataSetName);
            cache.flushEntry(dataSetName);
            boolean globalsession=true;
            if (session == null) {

                session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                globalsession=false;
            }


            MOReference ref =getRequestDataSetMOReference(dataSetName,session);

            if(ref==null){
                Serializable[] params = {dataSetName,"data set not found"};
                LOGGER.log(Level.SEVERE, "IAM-2050030", params);
                throw new RequestServiceException("IAM-2050030",LRB.DEFAULT.getString("IAM-2050030",params), params );

            }else{


                session.deleteMetadataObject(ref);

                // Flushes only when this method created the session; a caller's session is left
                // for the caller to flush.
                if (!globalsession) {
                    session.flushChanges();
                }
            }
        } catch ( RequestServiceException ex ) {

            LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
            Serializable[] params = new Serializable[] { ex.getMessage()};
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050306", params), ex);
            params = new Serializable[] { ex.getLocalizedMessage()};
            String errorCode="IAM-2050306";
			throw new RequestServiceException(errorCode,LRB.DEFAULT.getString(errorCode, params), params, ex);
        }
    }


    public MOReference getRequestDataSetMOReference(String dataSetName) throws RequestServiceException{
	  return getRequestDataSetMOReference(dataSetName,null);
    }
    public MOReference getRequestDataSetMOReference(String dataSetName, MDSSession session) throws RequestServiceException{


        QueryItem tag = new QueryItem("http://www.oracle.com/schema/oim/request", "request-data-set");

        QueryItem nameattr = new QueryItem("", "name");


        // This matches every document path under the root. The element condition below narrows the
        // match to a request-data-set element whose name attribute satisfies the condition.
        NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);

        AttributeCondition attrcondition = ConditionFactory.createAttributeCondition(nameattr, "~=",dataSetName );

        ElementCondition mocondition = ConditionFactory.createElementCondition(tag, attrcondition);

	// and conditions
        Condition condition = filecondition.and(mocondition);


            LOGGER.log(Level.FINE,"Dataset name " + dataSetName);

        MDSInstance mdsInstance = Platform.getMDSInstance();

        // A session is created when none is passed, but the query below runs against the MDS
        // instance.
        if(session==null){
            session =  mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        }
        DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);

        Iterator < DocumentResult > results = docQuery.execute();
        // Only the first match is used; any further matches are ignored.
        if(results!=null && results.hasNext()){
            DocumentResult er = results.next();
            MOReference moref = er.getMOName().getMDSReference().getMOReference();
             return moref;
        } else {
            Object[] params = {dataSetName ,"data set not found"};
            LOGGER.log(Level.SEVERE, "IAM-2050030", params);
            return null;
        }

    }

    public void updateBeneficiaryData(String reqId, List<RequestBeneficiaryEntity> beneficiaryEntities) throws RequestServiceException {
 OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        final String id = reqId;
        // REQUIRES_NEW runs the beneficiary update in its own transaction, committed or rolled
        // back independently of any transaction the caller holds.
        txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        final List<RequestBeneficiaryEntity> benEntities=beneficiaryEntities;
        Request request = (Request) txManager.execute(new OIMTransactionCallback<Request>() {
            @Override
            public Request process(TransactionStatus txStatus) throws Throwable {
                Request request = null;
                Session session = null;
                try {
                    session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression expression = builder.get("reqID").equal(id);
                    // Changes go through a unit of work, and writeChanges pushes them into the
                    // managed transaction; the commit itself is done by the transaction manager.
                    UnitOfWork work = RequestRepository.getUnitOfWork(session);
                    request = (BasicRequest) work.readObject(BasicRequest.class, expression);
                    updateRequestObjectWithBeneficiaryData(request,benEntities);
                    work.writeChanges();
                } catch (RequestServiceException rse) {
                    // The rollback is marked before rethrowing, so nothing from this callback is
                    // committed. Request errors keep their code, while anything else is wrapped as
                    // IAM-2050239 with the request id.
                    txStatus.setRollbackOnly();
                    throw rse;
                } catch (Exception e) {
                    txStatus.setRollbackOnly();
                    Serializable[] params = new Serializable[] { id,e.getMessage()};
                    LOGGER.log(Level.SEVERE, "IAM-2050239",params);
                    params = new Serializable[] { id,e.getLocalizedMessage()};
		    String errorCode="IAM-2050239";
                    RequestServiceException requestServiceException = new
                            RequestServiceException(errorCode, LRB.DEFAULT.getString(errorCode, params), params, e);
                    throw requestServiceException;
                }
                return request;
            }
        });
                    // Runs only after the transaction has completed without error, using the
                    // request object read inside the callback.
                    refreshSession(request);

    }


    private void updateRequestObjectWithBeneficiaryData (Request request, List<RequestBeneficiaryEntity> benEntities) throws RequestServiceException {
        List<Beneficiary> beneficiaries = request.getBeneficiaries();
        // Every incoming entity is checked against every beneficiary's target entity list.
        // Beneficiaries with a null or empty list are skipped.
        for(RequestBeneficiaryEntity benEntity: benEntities) {
            for(Beneficiary beneficiary: beneficiaries) {
                if(beneficiary.getTargetEntities() !=null && beneficiary.getTargetEntities().size() >0) {
                    List<RequestBeneficiaryEntity> reqBenEntities = beneficiary.getTargetEntities();
                     updateMatchedEntity(request.getRequestID(), benEntity, reqBenEntities);
                }
            }
        }

    }


}
