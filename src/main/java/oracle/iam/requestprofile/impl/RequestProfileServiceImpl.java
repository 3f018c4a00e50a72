/*
 * Stores request profiles as rows of REQUEST_PROFILES through the operational data source, one row
 * per name, with the entity list Java-serialized into PROFILE_DATA. The public operations are
 * built from two helpers: profiles runs a query and rebuilds RequestProfile objects, and execute
 * runs one update statement. Each helper opens and closes its own connection, so create and modify
 * are several separate statements (lookup, write, reread). Get, modify and delete find a profile
 * by name, while updates and deletes target the stored PROFILE_KEY. SQL, I/O and class-loading
 * errors surface as RequestProfileServiceException.
 */
package oracle.iam.requestprofile.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.Platform;
import oracle.iam.requestprofile.api.RequestProfileService;
import oracle.iam.requestprofile.exception.RequestProfileServiceException;
import oracle.iam.requestprofile.vo.RequestProfile;
import oracle.iam.requestprofile.vo.RequestProfileEntity;

/**
 * Request profiles, kept in REQUEST_PROFILES by name, with their entities and attributes stored
 * serialized.
 */
public class RequestProfileServiceImpl implements RequestProfileService {

    /**
     * This column order fixes the indexes 1 to 5 that profiles reads.
     */
    private static final String COLUMNS = "SELECT PROFILE_KEY, PROFILE_NAME, DESCRIPTION, PROFILE_DATA, LAST_UPDATED FROM REQUEST_PROFILES";

    /** Stores a new profile under a name no other profile has. */
    public RequestProfile createRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException {
        // A null name, or a name already stored, rejects the request before any write.
        if (requestProfile.getName() == null || !profiles(COLUMNS + " WHERE PROFILE_NAME = ?", requestProfile.getName()).isEmpty()) {
            throw new RequestProfileServiceException("Request profile " + requestProfile.getName() + " exists or has no name");
        }
        // The key comes from the sequence, the entity list is serialized (null becomes an empty
        // list), and LAST_UPDATED is set to the current time.
        execute("INSERT INTO REQUEST_PROFILES (PROFILE_KEY, PROFILE_NAME, DESCRIPTION, PROFILE_DATA, LAST_UPDATED) "
                + "VALUES (NEXT VALUE FOR REQUEST_PROFILES_SEQ, ?, ?, ?, ?)",
                requestProfile.getName(), requestProfile.getDescription(), serialize(requestProfile.getEntities()), now());
        // Rereads the row so the returned profile carries the generated key and the stored
        // timestamp.
        return getRequestProfile(requestProfile.getName());
    }

    /** The profiles whose name matches the pattern ('*' as a wildcard; null for all). */
    @SuppressWarnings("rawtypes")
    public List searchRequestProfiles(String str, Set set, Map map) throws RequestProfileServiceException {
        // Example: "HR*" becomes "HR%", which matches HR and HR_Admin. Any '_' or '%' already in
        // str keeps its LIKE meaning.
        return profiles(COLUMNS + " WHERE PROFILE_NAME LIKE ? ORDER BY PROFILE_NAME", str == null ? "%" : str.replace('*', '%'));
    }

    /** Replaces the description and entities of the profile of the same name. */
    public RequestProfile modifyRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException {
        // Throws when no profile has this name, so modify never creates one; the stored name
        // itself is never changed.
        RequestProfile stored = getRequestProfile(requestProfile.getName());
        // The update targets the key found by name; a null entity list is written as an empty one.
        execute("UPDATE REQUEST_PROFILES SET DESCRIPTION = ?, PROFILE_DATA = ?, LAST_UPDATED = ? WHERE PROFILE_KEY = ?",
                requestProfile.getDescription(), serialize(requestProfile.getEntities()), now(), stored.getKey());
        return getRequestProfile(requestProfile.getName());
    }

    public void deleteRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException {
        // Resolved by name first, so deleting an unknown name throws instead of doing nothing.
        RequestProfile stored = getRequestProfile(requestProfile.getName());
        execute("DELETE FROM REQUEST_PROFILES WHERE PROFILE_KEY = ?", stored.getKey());
    }

    public RequestProfile getRequestProfile(String p_requestProfileName) throws RequestProfileServiceException {
        // The first row is taken if more than one matches; create refuses duplicate names.
        List<RequestProfile> found = profiles(COLUMNS + " WHERE PROFILE_NAME = ?", p_requestProfileName);
        if (found.isEmpty()) {
            throw new RequestProfileServiceException("No request profile " + p_requestProfileName);
        }
        return found.get(0);
    }

    /**
     * Removes the entity (by type and key) from every profile that holds it.
     *
     * @return the last profile changed, or null when none held it
     */
    public RequestProfile deleteEntitiesFromRequestProfiles(RequestProfileEntity requestProfileEntity)
            throws RequestProfileServiceException {
        RequestProfile changed = null;
        // Reads every profile and edits each deserialized copy in memory; modifyRequestProfile
        // then writes the copy back by name.
        for (RequestProfile profile : profiles(COLUMNS)) {
            boolean removed = false;
            Iterator<RequestProfileEntity> entities = profile.getEntities().iterator();
            while (entities.hasNext()) {
                RequestProfileEntity entity = entities.next();
                // Matching is null-safe on type and key only; subtype and attributes are not
                // compared. Example: removing (Role, 12) drops every (Role, 12) entry, duplicates
                // included, and keeps (Role, 13).
                if (same(entity.getEntityType(), requestProfileEntity.getEntityType())
                        && same(entity.getEntityKey(), requestProfileEntity.getEntityKey())) {
                    entities.remove();
                    removed = true;
                }
            }
            if (removed) {
                // Each changed profile costs one UPDATE and one reread, and only the last result
                // is kept.
                changed = modifyRequestProfile(profile);
            }
        }
        return changed;
    }

    private static boolean same(String a, String b) {
        // True when both are null or both are equal.
        return a == null ? b == null : a.equals(b);
    }

    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    private static byte[] serialize(List<RequestProfileEntity> entities) throws RequestProfileServiceException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Writes a fresh ArrayList, so the stored type is ArrayList whatever List was given,
            // and null becomes an empty list.
            out.writeObject(new ArrayList<RequestProfileEntity>(entities == null ? new ArrayList<RequestProfileEntity>() : entities));
            // Closing flushes the object stream before the bytes are taken.
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RequestProfileServiceException(e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<RequestProfile> profiles(String sql, Object... values) throws RequestProfileServiceException {
        List<RequestProfile> profiles = new ArrayList<RequestProfile>();
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            // Values bind in order to the ? markers, starting at index 1.
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    RequestProfile profile = new RequestProfile(rs.getString(2));
                    profile.setKey(rs.getLong(1));
                    profile.setDescription(rs.getString(3));
                    // A null PROFILE_DATA leaves the empty list that RequestProfile starts with.
                    byte[] data = rs.getBytes(4);
                    if (data != null) {
                        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
                            // The cast is unchecked, so element types are only checked when the
                            // elements are used.
                            profile.setEntities((List<RequestProfileEntity>) in.readObject());
                        }
                    }
                    profile.setLastUpdated(rs.getTimestamp(5));
                    profiles.add(profile);
                }
            }
        } catch (SQLException | IOException | ClassNotFoundException e) {
            throw new RequestProfileServiceException(e.getMessage(), e);
        }
        // Returns an empty list when nothing matches; getRequestProfile turns that into an
        // exception.
        return profiles;
    }

    private static void execute(String sql, Serializable... values) throws RequestProfileServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            // The count of affected rows is not checked.
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new RequestProfileServiceException(e.getMessage(), e);
        }
    }
}
