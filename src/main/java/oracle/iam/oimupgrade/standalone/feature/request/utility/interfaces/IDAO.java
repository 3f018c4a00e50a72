package oracle.iam.oimupgrade.standalone.feature.request.utility.interfaces;

import java.util.List;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.request.utility.beans.AppInstanceMetaData;

/**
 * Interface class to declare all the database utility method
 */
public interface IDAO {

    /**
     * This will read all encrypted fields of the account forms.
     * @return List<AppInstanceMetaData>
     * @throws OIMUpgradeException
     */
    List<AppInstanceMetaData> findAllEncryptedFieldsInAcctForm() throws OIMUpgradeException;

    /**
     * This will update the request password fields.
     * @return no. of records updated
     * @throws OIMUpgradeException
     */
    int updateRequestPwdFields() throws OIMUpgradeException;

}
