/*
 * Exercises the attestation definition operations against a live store. Rows seeded through SQL
 * set up groups and membership. Definitions are then created, read, updated, disabled and
 * searched, and the test checks the refusals for a duplicate name, an unknown key and a missing
 * permission. The factory is closed in a finally block so its session is released even when an
 * assertion fails.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.DuplicateAttestationProcessException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.vo.AdminPermissions;
import com.selmedor.xl.vo.AttestationProcessDefinitionVO;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AttestationDefinitionOperationsIntfTest {

    /**
     * Builds a definition with reviewer key 1 and the given owning group and resource object; the
     * description is derived from the name, so two calls with the same name give equal
     * descriptions.
     */
    static AttestationProcessDefinitionVO definition(String name, long ownerGroupKey, long objectKey) {
        AttestationProcessDefinitionVO definition = new AttestationProcessDefinitionVO();
        definition.setName(name);
        definition.setDescription("accounts of " + name);
        definition.setOwnerGroupKey(ownerGroupKey);
        definition.setReviewerKey(1L);
        definition.setResourceObjectKey(objectKey);
        return definition;
    }

    /**
     * A definition owned by the administrator's group is created, read back, updated and
     * disabled; one whose groups he is in neither owns nor administers with write access is not
     * his to disable until his group becomes its administrator.
     */
    @Test
    public void definitionsCreatedReadAndChanged() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            // User 1 becomes a member of group 987601 while group 987602 gets no members; which of
            // the two owns a definition decides whether the later disable is allowed.
            tcFormInstanceOperationsIntfTest.sql("insert into ugp (ugp_key, ugp_name) values (987601, 'L6-AttOwners')",
                    "insert into usg (ugp_key, usr_key) values (987601, 1)",
                    "insert into ugp (ugp_key, ugp_name) values (987602, 'L6-AttOthers')");
            AttestationDefinitionOperationsIntf definitions = (AttestationDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.AttestationDefinitionOperationsIntf");
            // Object key 0 is passed here; the returned key is the one every later read, update
            // and disable targets.
            long key = definitions.createAttestationDefinition(definition("L6-AttDef", 987601, 0));
            assertEquals(1L, definitions.getAttestationProcessDefinition(key).getReviewerKey());

            AttestationProcessDefinitionVO changed = definition("L6-AttDef", 987601, 0);
            changed.setDescription("changed");
            definitions.updateAttestationDefinition(key, changed);
            definitions.disableAttestationDefinition(key);
            Map<String, String> byName = new HashMap<String, String>();
            byName.put("apd_name", "L6-AttDef");
            tcResultSet found = definitions.findAttestationProcesses(byName);
            assertEquals(1, found.getRowCount());
            // The search must see the updated description and the disabled flag as the string
            // zero, showing both writes reached the row.
            assertEquals("changed", found.getStringValue("apd_description"));
            assertEquals("0", found.getStringValue("apd_enabled"));

            try {
                // The name matches the definition just disabled, so disabling does not free a name
                // for reuse.
                definitions.createAttestationDefinition(definition("L6-AttDef", 987601, 0));
                fail("a second definition of the same name was created");
            } catch (DuplicateAttestationProcessException expected) {
            }
            try {
                definitions.getAttestationProcessDefinition(987699);
                fail("an unknown definition was read");
            } catch (AttestationProcessNotFoundException expected) {
            }

            long others = definitions.createAttestationDefinition(definition("L6-AttOtherDef", 987602, 0));
            try {
                definitions.disableAttestationDefinition(others);
                fail("a definition of another group was disabled");
            } catch (tcInvalidPermissionsException expected) {
            }
            // Grants group 987601 administration of the other definition with the first flag true
            // and the second false, after which the same disable that was refused succeeds.
            definitions.addAdministrators(others, new AdminPermissions[] { new AdminPermissions(987601, true, false) });
            assertEquals(987601L, definitions.getAdministrators(others).getLongValue("Groups.Key"));
            definitions.disableAttestationDefinition(others);
        } finally {
            factory.close();
        }
    }
}
