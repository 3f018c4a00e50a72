// Stand-in for the access-manager resource seeding tool (oracle.idm.automation...seed.impl): an in-memory
// access-manager server that keeps the seeding requests it is given.
package oracle.idm.automation.impl.oim.resource.seed.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceSeedMgr {

    private static final List<Map<String, String>> SEEDED = new ArrayList<Map<String, String>>();

    private final Map<String, String> inputParams;

    private ResourceSeedMgr(Map<String, String> inputParams) {
        this.inputParams = new HashMap<String, String>(inputParams);
    }

    public static ResourceSeedMgr getResourceSeedMgr(Map<String, String> inputParams) {
        return new ResourceSeedMgr(inputParams);
    }

    /** Records the seeding for the access-manager host and port given; both are required. */
    public void seedResourcesInOAM() throws Exception {
        if (inputParams.get("OAM11G_WLS_ADMIN_HOST") == null || inputParams.get("OAM11G_WLS_ADMIN_PORT") == null) {
            throw new IllegalArgumentException("The access manager host and port are required");
        }
        synchronized (SEEDED) {
            SEEDED.add(Collections.unmodifiableMap(inputParams));
        }
    }
}
