package oracle.iam.provisioning.spi;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.ProvisioningRuntimeException;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

/**
 * The default provisioning mechanism: accounts kept as process instances with their process
 * forms.
 */
public class DOBProvisioningMechanism {

    /**
     * @param populateAccountData whether the form data of the account is read too
     */
    public Account getAccountDetails(long accountId, boolean populateAccountData)
            throws AccountNotFoundException, GenericProvisioningException {
        return DOBProvisioningUtil.getAccountDetails(new OIMInternalClient(), accountId, populateAccountData);
    }

    /**
     * Writes the parent form data and the child form records held in the account's data to its
     * process instance, after checking the account against the stored one.
     */
    public void modify(Account account) throws AccountNotFoundException, GenericProvisioningException {
        String loggedInUser = ContextManager.getOIMUser();
        OIMInternalClient oimClient = null;
        try {
            oimClient = CommonUtil.beginLegacyAuth();
            DOBProvisioningUtil.validateModifiedAccount(oimClient, account);
            long processInstKey = Long.parseLong(account.getProcessInstanceKey());
            AccountData accountData = account.getAccountData();
            if (accountData.getData() != null && !accountData.getData().isEmpty()) {
                DOBProvisioningUtil.setProcessFormData(oimClient, Long.parseLong(accountData.getFormKey()),
                        processInstKey, accountData.getData());
            }
            DOBProvisioningUtil.setChildData(oimClient, processInstKey, account.getAppInstance(),
                    accountData.getChildData());
        } catch (AccountNotFoundException e) {
            throw e;
        } catch (GenericProvisioningException e) {
            throw e;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        } finally {
            if (oimClient != null) {
                CommonUtil.endLegacyAuth(oimClient, loggedInUser);
            }
        }
    }

    /**
     * @return the type the application instance is stored with (DOBBased, Disconnected, ...), or
     *         null when there is no such instance
     */
    public String getApplicationTypeForAppInstance(ApplicationInstance appInstance) {
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(),
                    ProvisioningMechanismFactory.getInstance().getQueries("FIND_APP_INSTANCE"));
            psUtil.setLong(1, appInstance.getApplicationInstanceKey());
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            if (ds.getRowCount() == 0) {
                return null;
            }
            ds.goToRow(0);
            return ds.getString("APP_INSTANCE_TYPE");
        } catch (Exception e) {
            throw new ProvisioningRuntimeException(e);
        }
    }
}
