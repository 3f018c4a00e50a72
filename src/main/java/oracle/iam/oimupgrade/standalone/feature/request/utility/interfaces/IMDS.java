package oracle.iam.oimupgrade.standalone.feature.request.utility.interfaces;

import java.util.List;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.mds.core.MetadataObject;

/**
 * Looks up request dataset documents in MDS by name, returning them as metadata objects that can
 * be changed and flushed later.
 */
public interface IMDS {

    /**
     * Retrieving metadata from MDS,
     * which matching by list of name passed as parameter.
     * @param datasetNames - names of the request datasets
     * @return List<MetadataObject>
     * @throws OIMUpgradeException
     */
    public List<MetadataObject> getMetaDataFromMDS(String[] datasetNames) throws OIMUpgradeException;
}
