package oracle.iam.request.repository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import oracle.iam.platform.Platform;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.RequestDatasetNameProvider;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestEntity;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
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
import org.springframework.transaction.TransactionStatus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Reads request models and datasets from MDS and keeps them in the platform cache under their
 * names. Datasets returned from the public methods are deep copies, so callers may change them
 * freely.
 */
public class RequestRepository {

    /**
     * Created on first use in getRequestModel and kept for the life of this instance.
     */
    private JAXBContext modelJAXBContext = null;

    /**
     * Updates the status of the request with the given key in its own transaction.
     *
     * @param reqKey
     * @param status
     * @throws RequestServiceException
     */
    public void updateRequestStatus(final Long reqKey, final String status)
            throws RequestServiceException {

        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        // 3: run in a new transaction
        txManager.setPropagationBehavior(3);
        txManager.execute(new OIMTransactionCallbackWithoutResult() {
            @Override
            public void processWithoutResult(TransactionStatus transactionStatus) throws Throwable {
                try {
                    Session session = Platform.getToplinkSession();
                    ExpressionBuilder builder = new ExpressionBuilder();
                    Expression expression = builder.get("reqKey").equal(reqKey);
                    UnitOfWork work = getUnitOfWork(session);
                    // readObject returns null when no row has this key. The call below then
                    // throws, which lands in the catch block as IAM-2050137.
                    BasicRequest request = (BasicRequest) work.readObject(BasicRequest.class, expression);
                    request.setRequestStatus(status);
                    // Changes are only written here; the commit is left to the transaction manager
                    // once the callback returns.
                    work.writeChanges();
                } catch (Exception e) {
                    // The transaction is marked for rollback before the exception is rethrown, so
                    // no partial status change is committed.
                    transactionStatus.setRollbackOnly();
                    Serializable[] params = {reqKey};
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050137", params);
                    params = new Serializable[]{e};
                    RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
                    params = new Serializable[]{reqKey};
                    throw new RequestServiceException("IAM-2050137",
                            LRB.DEFAULT.getString("IAM-2050137",
                                    params),
                            params, e);
                }
            }
        });
    }

    /**
     * Retrieves Request Model
     *
     * @param modelName
     * @return
     * @throws RequestServiceException
     */
    public RequestModel getRequestModel(String modelName) throws RequestServiceException {
        RequestModel reqModel = null;
        Cache cache = Cache.getInstance();
        reqModel = (RequestModel) cache.getFromCache(modelName);
        // A cache hit returns the shared cached model, not a copy.
        if (reqModel == null) {
            MDSInstance mdsInstance = Platform.getMDSInstance();
            MDSSession sess = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);

            QueryItem tag = new QueryItem("http://www.oracle.com/schema/oim/request", "request-model");
            ElementCondition elementcondition = ConditionFactory.createElementCondition(tag);
            NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);
            Condition condition = filecondition.and(elementcondition);

            DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance, condition);
            Iterator<DocumentResult> results = docQuery.execute();
            // The schema is loaded once per lookup, before the scan, and is itself cached by file
            // name.
            Schema schema = getXSDSchema("RequestModel.xsd");
            // the first document whose name attribute matches modelName is returned
            while (results.hasNext()) {
                DocumentResult result = results.next();
                MOReference moref = result.getMOName().getMDSReference().getMOReference();

                MetadataObject metadataObject = null;

                try {
                    metadataObject = sess.getMetadataObject(moref);
                    Document doc = metadataObject.getDocument();
                    Element modelElement = (Element) doc.getElementsByTagName("request-model").item(0);

                    // check the name attribute
                    if (modelElement.getAttribute("name").equals(modelName)) {
                        // The JAXB context is created on the first model that is actually
                        // unmarshalled, then reused by this instance.
                        if (modelJAXBContext == null) {
                            modelJAXBContext = JAXBContext.newInstance("oracle.iam.request.model.vo");
                        }
                        Unmarshaller unmarshaller = modelJAXBContext.createUnmarshaller();
                        // Without a schema the model is still unmarshalled, just without
                        // validation, and a warning is logged.
                        if (schema != null) {
                            unmarshaller.setSchema(schema);
                        } else {
                            Object[] params = {"RequestModel.xsd", modelName};
                            RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050100", params);
                        }
                        JAXBElement<RequestModel> jaxbElement = (JAXBElement<RequestModel>) unmarshaller.unmarshal(doc.getDocumentElement());
                        reqModel = (RequestModel) jaxbElement.getValue();
                        cache.putInCache(modelName, reqModel, "MetaData", "Request.ModleData");
                        return reqModel;
                    }
                } catch (JAXBException e) {
                    Serializable[] params = {modelName, e.getMessage()};
                    RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), e);
                    params = new Serializable[]{modelName, e.getLocalizedMessage()};
                    RequestServiceException requestServiceException =
                            new RequestServiceException("IAM-2050011",
                                    LRB.DEFAULT.getString("IAM-2050011",
                                            params), params, e);
                    throw requestServiceException;
                } catch (MetadataNotFoundException mdnfe) {
                    Serializable[] params = {modelName, mdnfe.getMessage()};
                    RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050011", params), mdnfe);
                    RequestServiceException requestServiceException =
                            new RequestServiceException(LRB.DEFAULT.getString("IAM-2050011",
                                    new Serializable[]{modelName, mdnfe.getLocalizedMessage()}), mdnfe);
                    throw requestServiceException;
                }
            }
        } else {
            return reqModel;
        }
        // Returns null when no MDS document declares a model of this name. Nothing is cached in
        // that case, so the next call scans MDS again.
        return reqModel;
    }

    public Schema getXSDSchema(String XSDfilename) {
        Schema schema = null;
        Cache cache = Cache.getInstance();
        schema = (Schema) cache.getFromCache(XSDfilename);
        if (schema != null) {
            return schema;
        }
        try {
            SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
            ClassLoader classLoader = getClass().getClassLoader();
            URL urlSchema = classLoader.getResource("oracle/iam/request/schema/" + XSDfilename);
            schema = schemaFactory.newSchema(urlSchema);
            if (schema != null) {
                cache.putInCache(XSDfilename, schema, "MetaData", "Request.Schemas");
            }
        } catch (SAXException e) {
            RequestLogger.LOGGER.log(Level.WARNING, "Exception :", e);
        }
        return schema;
    }

    /**
     * Retrieves mapped requestDataSet for the given beneficiary entity
     * @param entity
     * @return
     * @throws RequestServiceException 
     */
    public RequestDataSet getRequestDataSet(RequestBeneficiaryEntity entity) throws RequestServiceException {
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSet(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Retrieves mapped requestDataSet for the given request entity
     *
     * @param entity
     * @return
     * @throws RequestServiceException
     */
    public RequestDataSet getRequestDataSet(RequestEntity entity) throws RequestServiceException {
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSet(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Retrieves mapped requestDataSet for the given request model name
     *
     * @param requestModel
     * @param entityType
     * @return
     */
    public RequestDataSet getRequestDataSet(String requestModel, String entityType)
            throws RequestServiceException {
        // Without an entity key, a dataset name plugin receives null for the key.
        return getRequestDataSet(requestModel, entityType, null);
    }

    public RequestDataSet getRequestDataSet(String requestModel, String entityType, String entityKey)
            throws RequestServiceException {
        String dataSetName = null;
        String commonDataSetName;
        commonDataSetName = getCommonRequestDataSetName(requestModel);
        dataSetName = getRequestDataSetName(requestModel, entityType, entityKey);
        RequestDataSet requestDataSet;
        Cache cache = Cache.getInstance();
        // Four cases. With neither name, an empty dataset is returned. With only the common name,
        // or an empty dataset name, the common dataset is returned. With only the dataset name,
        // that dataset is returned. With both, the two are merged. Every non-empty result is a
        // deep copy.
        if (!(dataSetName == null || dataSetName.equals("")) || (commonDataSetName != null)) {
            if ((dataSetName == null || dataSetName.equals("")) && (commonDataSetName != null)) {
                requestDataSet = getRequestDataSet(commonDataSetName);
                return cloneOfRequestDataSet(requestDataSet);
            } else {
                if ((dataSetName != null) && (commonDataSetName == null)) {
                    requestDataSet = getRequestDataSet(dataSetName);
                    return cloneOfRequestDataSet(requestDataSet);
                } else {
                    // The merge below appends to the object returned by the lookup, not to a copy.
                    // When that object is the one held in the cache, this early return is what
                    // keeps the common attributes from being appended a second time on later
                    // calls.
                    requestDataSet = (RequestDataSet) cache.getFromCache(dataSetName);
                    if (requestDataSet != null) {
                        return cloneOfRequestDataSet(requestDataSet);
                    }
                    // merge the common dataset's attributes into the dataset
                    requestDataSet = getRequestDataSet(dataSetName);
                    RequestDataSet requestCommonDataSet = getRequestDataSet(commonDataSetName);
                    mergeDatasetAttributes(requestDataSet, requestCommonDataSet);
                    return cloneOfRequestDataSet(requestDataSet);
                }
            }
        } else {
            return new RequestDataSet();
        }
    }

    /**
     * Appends the common dataset's attributes and references after the dataset's own, with no
     * check for duplicates. Nothing is merged into a list that is null on the target dataset, and
     * a null common dataset leaves the target unchanged.
     */
    private void mergeDatasetAttributes(RequestDataSet requestDataSet, RequestDataSet requestCommonDataSet) {
        if (requestCommonDataSet != null) {
            List<Attribute> commonAttrs = requestCommonDataSet.getAttribute();
            List<AttributeReference> commonAttributeRefs = requestCommonDataSet.getAttributeReference();
            List<Attribute> datasetAttrs = requestDataSet.getAttribute();
            List<AttributeReference> datasetAttributeRefs = requestDataSet.getAttributeReference();
            if ((commonAttrs != null) && (commonAttrs.size() > 0) && datasetAttrs != null) {
                datasetAttrs.addAll(commonAttrs);
            }

            if ((commonAttributeRefs != null) && (commonAttributeRefs.size() > 0) && datasetAttributeRefs != null) {
                datasetAttributeRefs.addAll(commonAttributeRefs);
            }
        }
    }

    /**
     * Retrieves a copy of the common dataset of the given request model
     *
     * @param requestModel
     * @return
     */
    public RequestDataSet getResourceCommonDataSet(String requestModel) throws RequestServiceException {
        String commonDataSetName;
        commonDataSetName = getCommonRequestDataSetName(requestModel);

        RequestDataSet requestDataSet;
        Cache cache = Cache.getInstance();
        if (commonDataSetName == null) {
            return new RequestDataSet();
        } else {
            requestDataSet = (RequestDataSet) cache.getFromCache(commonDataSetName);
            if (requestDataSet != null) {
                return cloneOfRequestDataSet(requestDataSet);
            }
            // This reads straight from MDS rather than through getRequestDataSet, so a dotted name
            // is not split into parent and child here.
            requestDataSet = getRequestDataSetFromMDS(commonDataSetName);
            return cloneOfRequestDataSet(requestDataSet);
        }
    }

    /**
     * Deep copy by serializing and deserializing, so callers can modify the result without
     * touching cached instances. Everything reachable from the dataset must be Serializable; a
     * NotSerializableException is an IOException and surfaces as IAM-2050259. A null input comes
     * back as null.
     */
    private RequestDataSet cloneOfRequestDataSet(RequestDataSet requestDataSet) throws RequestServiceException {
        // deep cloning
        RequestDataSet deserializedRequestDS = null;
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(buf);
            objectOutputStream.writeObject(requestDataSet);
            objectOutputStream.close();

            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(buf.toByteArray()));
            deserializedRequestDS = (RequestDataSet) objectInputStream.readObject();
            objectInputStream.close();
        } catch (IOException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050259", e.getMessage()), e);
            Serializable[] params = {e.getLocalizedMessage()};
            RequestServiceException requestServiceException =
                    new RequestServiceException("IAM-2050259",
                            LRB.DEFAULT.getString("IAM-2050259",
                                    params), params, e);
            throw requestServiceException;
        } catch (ClassNotFoundException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050259", e.getMessage()), e);
            Serializable[] params = {e.getLocalizedMessage()};
            RequestServiceException requestServiceException =
                    new RequestServiceException("IAM-2050259",
                            LRB.DEFAULT.getString("IAM-2050259",
                                    params), params, e);
            throw requestServiceException;
        }
        return deserializedRequestDS;
    }

    /**
     * Retrieves Common RequestDataSet name for the given request model name
     *
     * @param requestModel
     * @return
     */
    public String getCommonRequestDataSetName(String requestModel) throws RequestServiceException {
        // requestModel must name an existing model, because the result of getRequestModel is
        // dereferenced without a null check.
        RequestModel model = getRequestModel(requestModel);
        if ((model.getSubmission() == null) || (model.getSubmission().getCommonDatasetRef() == null)) {
            return null;
        }
        String dataSetName = model.getSubmission().getCommonDatasetRef();
        return dataSetName;
    }

    /**
     * Retrieves RequestDataSet name for the given beneficiary entity
     * @param entity
     * @return
     * @throws RequestServiceException 
     */
    public String getRequestDataSetName(RequestBeneficiaryEntity entity) throws RequestServiceException {
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSetName(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Retrieves RequestDataSet name for the given request entity
     *
     * @param entity
     * @return
     * @throws RequestServiceException
     */
    public String getRequestDataSetName(RequestEntity entity) throws RequestServiceException {
        String requestModelName = RequestUtil.getInstance().getRequestType(entity);
        return getRequestDataSetName(requestModelName, entity.getEntitySubType(), entity.getEntityKey());
    }

    /**
     * Resolves the dataset name of the given request model, either from its dataset
     * reference or from its dataset name plugin
     *
     * @param requestModel
     * @param entityType
     * @param entityKey
     * @return
     */
    public String getRequestDataSetName(String requestModel, String entityType, String entityKey)
            throws RequestServiceException {
        RequestModel model = getRequestModel(requestModel);
        String dataSetName = null;
        if ((model.getSubmission() == null)
                || ((model.getSubmission().getDatasetRef() == null) && (model.getSubmission().getDatasetNamePlugin() == null))) {
            return null;
        } else {
            // A dataset reference takes precedence; the plugin is consulted only when no reference
            // is set.
            dataSetName = model.getSubmission().getDatasetRef();
            if (dataSetName != null) {
                // The placeholder is acted on only when index > 0. A placeholder at the very start
                // (index 0) is neither substituted nor rejected, and -1 means there is none.
                int index = dataSetName.indexOf("${entity-name}");
                if (model.isGenericEntity()) {
                    if (index > 0) {
                        // A generic model whose reference has a placeholder needs an entity type
                        // to fill it.
                        if (entityType == null) {
                            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050028", requestModel);
                            throw new RequestServiceException("IAM-2050028",
                                    LRB.DEFAULT.getString("IAM-2050028",
                                            requestModel), new Serializable[]{requestModel});
                        }
                        // Only the first "${entity-name}" is replaced. For example,
                        // "Grant${entity-name}DS" with entityType "Role" gives index 5, and
                        // "Grant" + "Role" + the text after index 5 + 14 ("DS") yields
                        // "GrantRoleDS".
                        dataSetName = dataSetName.substring(0, index) + entityType
                                + dataSetName.substring(index + "${entity-name}".length(), dataSetName.length());
                    }
                } else {
                    // A non-generic model may not use the placeholder in its dataset reference.
                    if (index > 0) {
                        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050029", requestModel);
                        throw new RequestServiceException("IAM-2050029",
                                LRB.DEFAULT.getString("IAM-2050029",
                                        requestModel), new Serializable[]{requestModel});
                    }
                }
            } // dataset name supplied by a plugin
            else {
                String datasetNameProvider = model.getSubmission().getDatasetNamePlugin();
                try {
                    PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
                    RequestDatasetNameProvider datasetProvider = (RequestDatasetNameProvider) pluginRegistry.getPluginInstance(RequestDatasetNameProvider.class.getName(), datasetNameProvider);
                    // If no plugin instance is registered under that name, the dataset name stays
                    // null and the caller treats it as "no dataset".
                    if (datasetProvider != null) {
                        dataSetName = datasetProvider.getRequestDatasetName(requestModel, entityType, entityKey);
                    }
                } catch (PluginException e) {
                    RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050138", datasetNameProvider), e);
                    throw new RequestServiceException("IAM-2050138",
                            LRB.DEFAULT.getString("IAM-2050138", datasetNameProvider),
                            new Serializable[]{datasetNameProvider}, e);
                }
            }
        }
        return dataSetName;
    }

    /**
     * Results fetched this way may be cached.
     */
    private RequestDataSet getRequestDataSet(String datasetName) throws RequestServiceException {
        return getRequestDataSet(datasetName, false);
    }

    /**
     * From cache if not exist, construct RequestDataSet. A name of the form
     * "parent.child" yields the attribute references of the child element of
     * the parent dataset.
     *
     * @param datasetName
     * @param doNotCache
     * @return
     */
    private RequestDataSet getRequestDataSet(String datasetName, boolean doNotCache) throws RequestServiceException {
        Cache cache = Cache.getInstance();
        RequestDataSet requestDataSet;

        // A cached dataset is returned as the shared instance, not a copy. Public callers pass it
        // through cloneOfRequestDataSet before handing it out.
        requestDataSet = (RequestDataSet) cache.getFromCache(datasetName);
        if (requestDataSet != null) {
            return requestDataSet;
        }
        String[] result;
        String parentDatasetName;
        RequestDataSet parentRequestDataSet;
        String childElementName = null;
        RequestDataSet childRequestDataSet;
        if (datasetName.contains(".")) {
            // The name is split at the first dot only, so "a.b.c" gives parent "a" and child
            // element "b.c". The parent part therefore never contains a dot and is always read
            // from MDS.
            result = datasetName.split("\\.", 2);
            parentDatasetName = result[0];
            childElementName = result[1];
            // The parent is loaded with doNotCache set and then deep-copied. The child's attribute
            // references are therefore taken from a private copy and share no objects with any
            // cached parent.
            parentRequestDataSet = cloneOfRequestDataSet(getRequestDataSet(parentDatasetName, true));
            childRequestDataSet = new RequestDataSet();
            childRequestDataSet.setName(datasetName);
            List<AttributeReference> attrRefs = parentRequestDataSet.getAttributeReference();
            for (AttributeReference attrRef : attrRefs) {
                if (attrRef.getAttrRef().equals(childElementName)) {
                    List<AttributeReference> childAttrRefs = attrRef.getAttributeReference();
                    childRequestDataSet.getAttributeReference().addAll(childAttrRefs);
                }
            }
            // The child dataset is cached whatever doNotCache says, even when no attribute
            // reference matched and the child is empty. If several references match, all their
            // children are appended in list order.
            cache.putInCache(datasetName, childRequestDataSet, "MetaData", "Request.DataSet");
            requestDataSet = childRequestDataSet;
        } else {
            requestDataSet = getRequestDataSetFromMDS(datasetName, doNotCache);
        }
        return requestDataSet;
    }

    private RequestDataSet getRequestDataSetFromMDS(String dataSetName) throws RequestServiceException {
        return getRequestDataSetFromMDS(dataSetName, false);
    }

    private RequestDataSet getRequestDataSetFromMDS(String dataSetName, boolean doNotCache) throws RequestServiceException {
        MOReference moref = getRequestDataSetMOReference(dataSetName);
        return getRequestDataSetFromMDS(moref, dataSetName, "", doNotCache);
    }

    public RequestDataSet getRequestDataSetFromMDS(MOReference moref, String dataSetName, String cachePrefix)
            throws RequestServiceException {
        return getRequestDataSetFromMDS(moref, dataSetName, cachePrefix, false);
    }
}
