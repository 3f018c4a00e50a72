/*
 * Connects to the MDS database store and keeps one MDS instance and one session in static fields
 * for the whole process. The instance is built on first use from the credential bean held by
 * UpgradeUtils, so that bean must be set first; the session is created from that instance on first
 * request. Objects read through the session are changed in memory and written to the store only
 * when flushChanges is called.
 */
package oracle.iam.oimupgrade.standalone.feature.request.utility.mds;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.request.utility.beans.CredentialBean;
import oracle.iam.oimupgrade.standalone.feature.request.utility.utils.UpgradeUtils;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.ConcurrentMOChangeException;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;
import oracle.mds.core.ValidationException;
import oracle.mds.exception.MDSException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.stores.db.DBMetadataStore;

/**
 * Utility class to provide connection to MDS. Provides utility to get
 * MDSInstance based on the configured credentials. It also flush changes to MDS.
 */
public class MDSManager {

    /**
     * Partition name.
     */
    private static final String PARTITION_NAME = "oim";

    /**
     * MDSInstance object.
     */
    private static MDSInstance mdsInstance;

    /**
     * MDSSession object.
     */
    private static MDSSession mdsSession;

    /**
     * Hide default constructor.
     */
    private MDSManager() {
    }

    /**
     * This method provides the connection to MDS based on the credentials
     * held in the credential bean.
     * 
     * @return MDSInstance
     * @throws OIMUpgradeException
     */
    public static MDSInstance getMDSInstance() throws OIMUpgradeException {
        // Once an instance exists it is reused, so later changes to the credential bean have no
        // effect.
        if (null != mdsInstance) {
            return mdsInstance;
        }
        try {
            // If no credential bean has been set this is null and the next line throws
            // NullPointerException, which is not caught here.
            CredentialBean credentialBean = UpgradeUtils.getCredentialBean();
            Map<String, String> connectionMap = new HashMap<String, String>();

            connectionMap.put("jdbc-userid",
                              credentialBean.getMdsUserName());
            connectionMap.put("jdbc-password",
                              credentialBean.getMdsPassword());
            connectionMap.put("jdbc-url",
                              credentialBean.getMdsJdbcUrl());
            connectionMap.put("partition-name",
                              PARTITION_NAME);

            MetadataStore dbMetadataStore =
                new DBMetadataStore(connectionMap);
            MDSConfig config =
                new MDSConfig(null, new PConfig(dbMetadataStore), null);
            // Returns an existing instance registered under the name "OIM" or creates one from
            // this configuration.
            mdsInstance = MDSInstance.getOrCreateInstance("OIM", config, false);
        } catch (MDSException e) {
            // On failure the field stays null, so the next call tries to connect again.
            throw new OIMUpgradeException("Error while connecting to MDS. ", e);
        }
        return mdsInstance;
    }

    /**
     * Provides MDS session for operating in MDS.
     * 
     * @return MDSSession
     * @throws OIMUpgradeException
     */
    public static MDSSession getMDSSession() throws OIMUpgradeException {
        // Created once with READ_COMMITTED isolation; every caller shares this session and its
        // pending changes.
        if (null == mdsSession) {
            mdsSession =
                    getMDSInstance().createSession(new SessionOptions(IsolationLevel.READ_COMMITTED,
                                                                      null,
                                                                      null),
                                                   null);
        }
        return mdsSession;
    }

    /**
     * This method flushes all the metadata changes to mds
     * @throws OIMUpgradeException
     */
    public static void flushChanges() throws OIMUpgradeException {
        try {
            // Writes every change pending in the shared session, including edits to objects
            // obtained by getMutableMO.
            getMDSSession().flushChanges();
        } catch (ValidationException e) {
            // Validation, I/O and concurrent-change failures are all wrapped with the same
            // message, keeping the original as the cause.
            throw new OIMUpgradeException("Error occured while flushing the changes ",
                                          e);
        } catch (MDSIOException e) {
            throw new OIMUpgradeException("Error occured while flushing the changes ",
                                          e);
        } catch (ConcurrentMOChangeException e) {
            throw new OIMUpgradeException("Error occured while flushing the changes ",
                                          e);
        }
    }
}
