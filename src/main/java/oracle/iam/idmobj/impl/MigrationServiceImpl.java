/*
 * Groups the incoming objects by handler class name, creates that class reflectively as a
 * MigrationProvider for each group, and joins the providers' results in group order. Both
 * operations share byHandler and provider, and a new provider instance is built for each group on
 * each call, so no provider state carries over between calls or groups. The first group that fails
 * stops the whole call, and the results already gathered from earlier groups are discarded.
 */
package oracle.iam.idmobj.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.idmobj.api.MigrationProvider;
import oracle.iam.idmobj.api.MigrationService;
import oracle.iam.idmobj.vo.MigrationVO;

/**
 * Exports and imports migration objects: each object goes to the MigrationProvider its migration
 * handler names (MigrationConstants: the class for each object type), objects of one handler
 * together, in the order of their first appearance.
 */
public class MigrationServiceImpl implements MigrationService {

    public List importOperation(List vo) throws OIMServiceException {
        List<MigrationVO> imported = new ArrayList<MigrationVO>();
        for (Map.Entry<String, List<MigrationVO>> handler : byHandler(vo).entrySet()) {
            try {
                // The result list keeps group order, so objects of the first-seen handler come
                // first even if the input interleaved handlers.
                imported.addAll(provider(handler.getKey()).importOperation(handler.getValue()));
            } catch (OIMServiceException e) {
                // Rethrown unchanged so that a service exception is not wrapped a second time.
                throw e;
            } catch (Exception e) {
                // Any other checked or runtime exception from the provider becomes an
                // OIMServiceException that keeps the original as its cause.
                throw new OIMServiceException(e.getMessage(), e);
            }
        }
        return imported;
    }

    public List exportOperation(List vo) throws OIMServiceException {
        List<MigrationVO> exported = new ArrayList<MigrationVO>();
        for (Map.Entry<String, List<MigrationVO>> handler : byHandler(vo).entrySet()) {
            try {
                List<MigrationVO> objects = provider(handler.getKey()).exportOperation(handler.getValue());
                // A provider may return null from export, and that group then adds nothing instead
                // of failing the call.
                if (objects != null) {
                    exported.addAll(objects);
                }
            } catch (OIMServiceException e) {
                throw e;
            } catch (Exception e) {
                throw new OIMServiceException(e.getMessage(), e);
            }
        }
        return exported;
    }

    /**
     * The LinkedHashMap keeps handlers in first-seen order. For example, objects with handlers A,
     * B, A give A:[1st, 3rd] and B:[2nd]. A null list gives an empty map, so both operations
     * return an empty list.
     */
    private static Map<String, List<MigrationVO>> byHandler(List vo) throws OIMServiceException {
        Map<String, List<MigrationVO>> handlers = new LinkedHashMap<String, List<MigrationVO>>();
        if (vo == null) {
            return handlers;
        }
        for (Object o : vo) {
            MigrationVO object = (MigrationVO) o;
            // Checked during grouping, so one object without a handler fails the call before any
            // provider runs.
            if (object.getMigrationHandler() == null) {
                throw new OIMServiceException("No migration handler for " + object.getObjectType() + " "
                                              + object.getIdentifierString());
            }
            handlers.computeIfAbsent(object.getMigrationHandler(), h -> new ArrayList<MigrationVO>()).add(object);
        }
        return handlers;
    }

    /**
     * The class needs an accessible no-argument constructor. Class-loading, instantiation and cast
     * failures all become an OIMServiceException naming the class.
     */
    private static MigrationProvider provider(String className) throws OIMServiceException {
        try {
            return (MigrationProvider) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new OIMServiceException("No migration handler " + className, e);
        }
    }
}
