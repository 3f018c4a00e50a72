/*
 * Lists and maintains request data sets stored as MDS documents. getRequestDataSets queries MDS
 * for documents whose request-data-set element has an entity attribute equal to the entity type's
 * value. It opens each match and has the repository build the data set from the document's name
 * attribute. Update, delete and create hand the data set straight to the RequestRepository
 * singleton.
 */
package oracle.iam.request.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestDataSetService;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.repository.RequestRepository;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MOReference;
import oracle.mds.core.SessionOptions;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

import org.w3c.dom.Element;

/**
 * The request data sets kept in MDS, added, changed and removed through the request repository.
 */
public class RequestDataSetServiceImpl implements RequestDataSetService {

    /**
     * Namespace of the request-data-set element; the entity attribute itself is matched with an
     * empty namespace.
     */
    private static final String REQUEST_NAMESPACE = "http://www.oracle.com/schema/oim/request";

    /**
     * The data sets of the entity type (data sets are kept per entity type, so the entity key
     * narrows nothing further), ArrayList as callers cast it.
     */
    @SuppressWarnings("rawtypes")
    public List getRequestDataSets(OIMType eType, String key) throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        AttributeCondition entity = ConditionFactory.createAttributeCondition(new QueryItem("", "entity"), "=",
                eType.getValue());
        ElementCondition element = ConditionFactory.createElementCondition(
                new QueryItem(REQUEST_NAMESPACE, "request-data-set"), entity);
        // Matches document names under the root path with the % wildcard; it is joined to the
        // element condition so only data set documents for this entity type are returned.
        NameCondition names = ConditionFactory.createNameCondition("/", "%", true);
        DocumentQuery query = QueryFactory.createDocumentQuery(Platform.getMDSInstance(), names.and(element));
        ArrayList<RequestDataSet> dataSets = new ArrayList<RequestDataSet>();
        Iterator<DocumentResult> results = query.execute();
        while (results.hasNext()) {
            MOReference reference = results.next().getMOName().getMDSReference().getMOReference();
            try {
                // Each match is read in its own read-committed session; a root element without a
                // name attribute yields an empty string.
                Element root = Platform.getMDSInstance()
                        .createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null).getMetadataObject(reference)
                        .getDocument().getDocumentElement();
                dataSets.add(repository.getRequestDataSetFromMDS(reference, root.getAttribute("name"), ""));
            } catch (Exception e) {
                // The first match that cannot be read ends the whole listing, and the data sets
                // gathered so far are discarded.
                throw new RequestServiceException(e.getMessage(), e);
            }
        }
        return dataSets;
    }

    public void updateRequestDataSet(RequestDataSet requestDataSet) throws RequestServiceException {
        // The second argument is passed as null.
        RequestRepository.getInstance().updateRequestDataSet(requestDataSet, null);
    }

    /** Removes the named data set; the first argument is the prefix of its cached copies. */
    public void deleteRequestDataSet(String requestId, String dataSetName) throws RequestServiceException {
        // The repository takes the name first and the prefix second; a null prefix is passed as an
        // empty string.
        RequestRepository.getInstance().deleteRequestDataSet(dataSetName, requestId == null ? "" : requestId, null);
    }

    public void createRequestDataSet(RequestDataSet ds) throws RequestServiceException {
        RequestRepository.getInstance().addRequestDataSet(ds, null, null);
    }
}
