package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.util.HashMap;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;

import org.w3c.dom.Document;

/**
 * Merges the shipped (source) version of a metadata document into the version in the repository
 * (target) and returns the merged document.
 */
public interface MDSMergable {

    /**
     * Failures are reported as OIMUpgradeException; logger receives the merge's messages.
     */
    public Document doMerge(Document sourceDoc, Document targetDoc, String name,
            HashMap<String, String> upgParams, Logger logger) throws OIMUpgradeException;
}
