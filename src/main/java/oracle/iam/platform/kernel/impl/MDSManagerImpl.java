/*
 * Opens a new read-committed session on the platform's metadata store for each call and returns
 * the document of the metadata object found at the given path.
 */
package oracle.iam.platform.kernel.impl;

import oracle.iam.platform.Platform;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

/**
 * Reads documents from the platform's metadata store.
 */
public class MDSManagerImpl implements MDSManager {

    @Override
    public Object getEntity(String entityType, String path) throws Exception {
        // A fresh session per call, so each read sees only changes already committed to the store.
        MDSSession session = Platform.getMDSInstance()
            .createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        MetadataObject mo = session.getMetadataObject(path);
        return mo.getDocument();
    }
}
