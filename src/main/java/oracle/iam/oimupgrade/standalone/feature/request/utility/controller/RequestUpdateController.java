/*
 * Finds account-form columns flagged as encrypted and marks the matching attributes of request
 * datasets as masked. It also masks the values already stored for those fields in request data.
 * updateEncryptedFieldsInDataset takes the rows from the DAO and groups the field labels by
 * dataset name. It then loads those datasets from MDS as metadata objects, converts each one into
 * a RequestDataSet and sets masked on the matching attribute references. Changed datasets are
 * written back into their metadata documents, and MDSManager.flushChanges is called after the
 * loop. Both public methods log an OIMUpgradeException and return normally instead of rethrowing
 * it.
 */
package oracle.iam.oimupgrade.standalone.feature.request.utility.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.request.utility.beans.AppInstanceMetaData;
import oracle.iam.oimupgrade.standalone.feature.request.utility.factory.DAOFactory;
import oracle.iam.oimupgrade.standalone.feature.request.utility.factory.MDSFactory;
import oracle.iam.oimupgrade.standalone.feature.request.utility.mds.MDSManager;
import oracle.iam.oimupgrade.standalone.feature.request.utility.utils.UpgradeUtils;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.mds.core.MetadataObject;

import org.w3c.dom.Document;

/**
 * This class updates the request dataset with encrypted fields
 * 
 *
 */
public class RequestUpdateController {

    /**
     * Logger
     */
    private final static Logger LOGGER = Logger.getLogger(RequestUpdateController.class.getName());

    /**
     * This method updates the request dataset with encrypted fields.
     */
    public void updateEncryptedFieldsInDataset() {
        LOGGER.log(Level.FINE, "Inside [updateEncryptedFieldsInDataset] method");
        try {

            // There is one row for each encrypted column of an app instance that has a dataset. If
            // the list is empty, the MDS lookup gets an empty name array.
            List<AppInstanceMetaData> appInstanceMetaDataList = DAOFactory.getRequestUtilityDAO().findAllEncryptedFieldsInAcctForm();
            LOGGER.log(Level.FINE, "Dataset list to be updated " + appInstanceMetaDataList);
            // The array has one slot per row, so a dataset with several encrypted fields puts its
            // name in several slots.
            String[] datasetNames = new String[appInstanceMetaDataList.size()];
            int i = 0;
            Map<String, List<String>> datasetFieldMap = new HashMap<>();

            for (AppInstanceMetaData appInstanceMetaData : appInstanceMetaDataList) {
                String appInstanceDataset = appInstanceMetaData.getApplicationInstanceDataset();
                datasetNames[i++] = appInstanceDataset;
                // The labels are grouped per dataset. For example, rows (DS1, Password), (DS1,
                // PIN) and (DS2, Secret) give {DS1=[Password, PIN], DS2=[Secret]}.
                List<String> fieldList = datasetFieldMap.get(appInstanceDataset);
                if (null == fieldList) {
                    fieldList = new ArrayList<String>();
                    datasetFieldMap.put(appInstanceDataset, fieldList);
                }
                fieldList.add(appInstanceMetaData.getSdcLabel());
            }
            LOGGER.log(Level.FINE, "DatasetField Map is " + datasetFieldMap);
            List<MetadataObject> metadataObjectList = MDSFactory.getRequestUtilityMDS().getMetaDataFromMDS(datasetNames);
            for (MetadataObject metadataObject : metadataObjectList) {
     
                Document document = metadataObject.getDocument();
                // The DOM is turned into a RequestDataSet so that its attribute references can be
                // read and edited as objects.
                RequestDataSet requestDatset = UpgradeUtils.getRequestDataSet(document);

                if (null == requestDatset) {
                    return;
                }
                boolean documentRequiresUpdation = false;
                List<AttributeReference> attributeReferences = requestDatset.getAttributeReference();
                String datasetName = requestDatset.getName();
                // The key is the name read from the MDS document itself. A name with no map entry
                // gives null, and no attribute in that dataset matches.
                List<String> fieldList = datasetFieldMap.get(datasetName);
                for (AttributeReference attributeReference : attributeReferences) {
                    // isMasked returns a Boolean, so null counts as unmasked. References that are
                    // already masked are skipped, so running this again changes nothing. For
                    // example, with fieldList [Password], an attribute Password with masked null
                    // is set to true.
                    if ((null != fieldList) && fieldList.contains(attributeReference.getName())
                            && ((null == attributeReference.isMasked()) || !attributeReference.isMasked())) {
                        LOGGER.info("Updating Dataset " + datasetName + " for element " + attributeReference.getName());
                        attributeReference.setMasked(true);
                        documentRequiresUpdation = true;
                    }
                }
                // Only datasets where at least one reference changed are serialized and copied
                // back into the original metadata document.
                if (documentRequiresUpdation == true) {
                    LOGGER.log(Level.FINE, "updating the dataset.... - " + datasetName);
                    Document updatedDatasetDocument = UpgradeUtils.createDocument(requestDatset);
                    UpgradeUtils.updateDocument(document, updatedDatasetDocument);
                }
            }
            // This is called once, after every metadata object has been handled, not once per
            // document.
            MDSManager.flushChanges();
        } catch (OIMUpgradeException e) {
            LOGGER.log(Level.SEVERE, "Exception while doing dataset updation ", e);
        }
        LOGGER.log(Level.FINE, "exiting [updateEncryptedFieldsInDataset] method");
    }

    /**
     * This method updates the request pwd fields.
     */
    public void updateRequestPwdFields() {
        LOGGER.log(Level.FINE, "Inside [updateRequestPwdFields] method");
        try {
            // The returned count covers only rows that were still unmasked before this call.
            int noOfRowsUpdated = DAOFactory.getRequestUtilityDAO().updateRequestPwdFields();
            LOGGER.log(Level.FINE, "Number of Rows updated in RBED table is " + noOfRowsUpdated);
        } catch (OIMUpgradeException e) {
            LOGGER.log(Level.SEVERE, "Exception while updating RBED table fields in db ", e);
        }
        LOGGER.log(Level.FINE, "exiting [updateRequestPwdFields] method");
    }
}
