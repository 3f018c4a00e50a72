/*
 * Finds request dataset documents in MDS by dataset name and loads each as an editable metadata
 * object. One OR-combined query condition is built from the names, joined with a name condition
 * over the root path, and run against the shared MDS instance from MDSManager. Each hit is opened
 * through MDSManager's single shared session, so changes made to the returned objects are written
 * out later by MDSManager.flushChanges on that same session.
 */
package oracle.iam.oimupgrade.standalone.feature.request.utility.mds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.request.utility.interfaces.IMDS;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.exception.UnsupportedUpdateException;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

/**
 * This class provides implementation for MDS entity.
 *
 */
public class MDSImpl implements IMDS {

    /**
     * {@inheritDoc}
     */
    @Override
    public List<MetadataObject> getMetaDataFromMDS(String[] datasetNames) throws OIMUpgradeException {
        List<MetadataObject> metadatObjectList = new ArrayList<MetadataObject>();
        // An empty array returns an empty list before any MDS connection or session is made; a
        // null array throws NullPointerException here.
        if (datasetNames.length < 1) {
            return metadatObjectList;
        }
        // The session is fetched before the query so every object in the result belongs to the one
        // shared session that flushChanges later writes through.
        MDSSession mdsSession = MDSManager.getMDSSession();
        Condition condition = null;

        // Limits the search to document names matching the wildcard pattern "%" under the root
        // path "/".
        NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);
        for (int i = 0; i < datasetNames.length; i++) {
            QueryItem nameattr =
                new QueryItem("", "name");
            QueryItem tag =
                new QueryItem("http://www.oracle.com/schema/oim/request", "request-data-set");
            AttributeCondition attrcondition =
                ConditionFactory.createAttributeCondition(nameattr, "=", datasetNames[i]);
            ElementCondition elemcondition =
                ConditionFactory.createElementCondition(tag, attrcondition);
            // Each name adds one request-data-set element test on its name attribute, chained with
            // OR; for {"A", "B"} the result is (name = A) OR (name = B).
            condition = (null == condition) ? elemcondition : condition.or(elemcondition);
        }

        // The name condition is ANDed with the whole OR chain, so a document must satisfy both.
        condition = filecondition.and(condition);
        DocumentQuery docQuery =
            QueryFactory.createDocumentQuery(MDSManager.getMDSInstance(), condition);

        Iterator<DocumentResult> results = docQuery.execute();
        // A null iterator is treated like an empty result and yields an empty list.
        while ((results != null) && results.hasNext()) {
            DocumentResult er = results.next();
            MOReference moref =
                (er.getMOName().getMDSReference()).getMOReference();
            try {
                // The mutable form is requested so callers can edit the object; either failure
                // aborts the whole call, discarding objects already collected.
                metadatObjectList.add(mdsSession.getMutableMO(moref));
            } catch (MetadataNotFoundException e) {
                throw new OIMUpgradeException("Error while getting metadata ", e);
            } catch (UnsupportedUpdateException e) {
                throw new OIMUpgradeException("Error while getting metadata ", e);
            }
        }
        return metadatObjectList;
    }
}
