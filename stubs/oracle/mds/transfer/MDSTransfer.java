// Stand-in for metadata repository transfers (oracle.mds.transfer): copies documents from the
// source instance to a target (import, export, deploy) or deletes them from the target, calling
// the transfer listeners registered for the documents it moves.
//
// Listeners are registered in classpath resources META-INF/mds/transfer-listeners.properties, one
// line a listener: its class name = the comma-separated document names or namespaces (ending in
// "/") it listens on. They are the listeners of an application's deploy: a listener is called,
// with the units it listens on, only for a deploy that has such units. A deploy does not overwrite a document the target already holds: the unit
// is reported excluded, for its listeners to merge.
package oracle.mds.transfer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.naming.DocumentName;
import oracle.mds.persistence.MetadataStore;

public class MDSTransfer {

    static final String LISTENERS = "META-INF/mds/transfer-listeners.properties";

    private final MDSInstance source;

    private MDSTransfer(MDSInstance source) {
        this.source = source;
    }

    public static MDSTransfer getInstance(MDSInstance source) {
        return new MDSTransfer(source);
    }

    /**
     * One result per unit: the document is in its succeeded list when it was copied (or, for a
     * delete, removed), in its excluded list when a listener took it out or a deploy found it in the
     * target, in its failed list otherwise. A store that cannot be read or written ends the
     * transfer with its MDSIOException, after the listeners' rollback. The last argument is not
     * used by this stand-in.
     */
    public List<TransferUnitResult> transfer(MDSInstance target, TransferUnitList units, TransferType type,
            boolean unused) throws MDSException {
        TransferContext context = new TransferContext(type, source.createSession(null, null),
                target.createSession(null, null));
        Map<TransferListener, TransferUnitList> listeners = type == TransferType.DEPLOY ? listeners(units)
                : new LinkedHashMap<TransferListener, TransferUnitList>();
        Set<String> notToProcess = new HashSet<String>();
        TransferUnitList all = TransferUnitList.create();
        for (TransferUnit unit : units) {
            all.add(unit);
        }
        for (Map.Entry<TransferListener, TransferUnitList> listener : listeners.entrySet()) {
            listener.getKey().initOperation(context, listener.getValue());
            if (listener.getKey().getTransferUnitsNotToProcess() != null) {
                for (TransferUnit unit : listener.getKey().getTransferUnitsNotToProcess()) {
                    notToProcess.add(unit.getDocumentName().getAbsoluteName());
                }
            }
            if (listener.getKey().getAdditionalTransferUnitsToProcess() != null) {
                for (TransferUnit unit : listener.getKey().getAdditionalTransferUnitsToProcess()) {
                    all.add(unit);
                }
            }
        }
        List<TransferUnitResult> results = new ArrayList<TransferUnitResult>();
        try {
            for (TransferUnit unit : all) {
                results.add(transfer(target, unit, type, notToProcess));
            }
        } catch (MDSException e) {
            for (Map.Entry<TransferListener, TransferUnitList> listener : listeners.entrySet()) {
                listener.getKey().rollback(context, listener.getValue(), results);
            }
            throw e;
        }
        for (Map.Entry<TransferListener, TransferUnitList> listener : listeners.entrySet()) {
            listener.getKey().postOperation(context, listener.getValue(), results);
        }
        for (Map.Entry<TransferListener, TransferUnitList> listener : listeners.entrySet()) {
            listener.getKey().postCommit(context, listener.getValue(), results);
        }
        return results;
    }

    private TransferUnitResult transfer(MDSInstance target, TransferUnit unit, TransferType type,
            Set<String> notToProcess) throws MDSException {
        DocumentName doc = unit.getDocumentName();
        String name = doc.getAbsoluteName();
        TransferUnitResult result = new TransferUnitResult();
        MetadataStore to = target.getStore(name);
        if (notToProcess.contains(name)
                || (type == TransferType.DEPLOY && to != null && to.read(name) != null)) {
            result.getExcludedList().add(doc);
            return result;
        }
        boolean done;
        if (type == TransferType.DELETE) {
            done = to != null && to.delete(name);
        } else {
            MetadataStore from = source.getStore(name);
            byte[] content = from == null ? null : from.read(name);
            done = content != null && to != null;
            if (done) {
                to.write(name, content);
            }
        }
        (done ? result.getSucceededList() : result.getFailedList()).add(doc);
        return result;
    }

    /** A new instance of each registered listener that listens on some of the units, with those units. */
    private static Map<TransferListener, TransferUnitList> listeners(TransferUnitList units) {
        Map<TransferListener, TransferUnitList> result = new LinkedHashMap<TransferListener, TransferUnitList>();
        for (Map.Entry<Object, Object> registration : registrations().entrySet()) {
            TransferUnitList theirs = TransferUnitList.create();
            for (TransferUnit unit : units) {
                String name = unit.getDocumentName().getAbsoluteName();
                for (String path : registration.getValue().toString().split(",")) {
                    path = path.trim();
                    if (!path.isEmpty() && (name.equals(path) || (path.endsWith("/") && name.startsWith(path)))) {
                        theirs.add(unit);
                        break;
                    }
                }
            }
            if (theirs.size() > 0) {
                try {
                    result.put((TransferListener) Class.forName(registration.getKey().toString().trim())
                            .getDeclaredConstructor().newInstance(), theirs);
                } catch (ReflectiveOperationException e) {
                    throw new MDSRuntimeException("Transfer listener " + registration.getKey() + " cannot be made", e);
                }
            }
        }
        return result;
    }

    private static Properties registrations() {
        Properties all = new Properties();
        try {
            Enumeration<URL> resources = MDSTransfer.class.getClassLoader().getResources(LISTENERS);
            while (resources.hasMoreElements()) {
                try (InputStream in = resources.nextElement().openStream()) {
                    all.load(in);
                }
            }
        } catch (IOException e) {
            throw new MDSRuntimeException(LISTENERS, e);
        }
        return all;
    }
}
