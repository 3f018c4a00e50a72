/*
 * Exercises the policy type service with a type row inserted straight into PE_POLICY_TYPE, whose
 * schema class is the nested DepartmentSchema. The first test reads the type back by key and by
 * name search, then asks for its allowed attribute paths and values. The expected values show the
 * service combining the schema's value list with its post-processing hook. The row is deleted in a
 * finally block so the fixed key is free again. The other tests check two type names already on
 * the server, and that an unknown key is refused both on read and on path listing.
 */
package oracle.iam.policyengine.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.api.PolicyTypeManager;
import oracle.iam.policyengine.exception.PolicyTypeManagerException;
import oracle.iam.policyengine.vo.PathElement;
import oracle.iam.policyengine.vo.PolicyType;
import oracle.iam.policyengine.vo.PolicyTypeSchema;

import org.junit.Test;

/**
 * A policy type stored in PE_POLICY_TYPE, read back through the policy type service
 * (Platform.getService) by key and by name, and its allowed paths answered by its schema class.
 */
public class PolicyTypeManagerImplTest {

    /**
     * The fixed key used by both the insert and the delete.
     */
    private static final long KEY = 970001L;

    /** A schema that allows one top element and, under any path, the values it post-processes. */
    public static class DepartmentSchema implements PolicyTypeSchema {
        /**
         * Returns a fresh mutable list on each call, so postProcessAllowedPathElementValues can
         * add to what it gets.
         */
        private static List<PathElement> element(String name) {
            PathElement e = new PathElement();
            e.setName(name);
            return new ArrayList<PathElement>(Collections.singletonList(e));
        }
        /**
         * "Department" is the single top element, which getAllowedAttributePathElements is
         * expected to return first.
         */
        public List<PathElement> getAllowedTopPathElements(PolicyType t) { return element("Department"); }
        public List<PathElement> getAllowedReturnPathElements(PolicyType t) { return element("capability"); }
        public List<PathElement> getAllowedPathElements(List<PathElement> p, Map<String, Object> c, PolicyType t) { return null; }
        public List<PathElement> getAllowedReturnPathElements(List<PathElement> p, Map<String, Object> c, PolicyType t) { return null; }
        /**
         * Ignores the path, the filter and the context and gives ["Sales"], the first value the
         * test expects.
         */
        public List<PathElement> getAllowedPathElementValues(List<PathElement> p, SearchCriteria f, Map<String, Object> c, PolicyType t) { return element("Sales"); }
        public List<PathElement> getAllowedReturnPathElementValues(List<PathElement> p, SearchCriteria f, Map<String, Object> c, PolicyType t) { return null; }
        public List<PathElement> getPathElements(PolicyType t, String d) { return null; }
        public List<PathElement> getReturnPathElements(PolicyType t, String d) { return null; }
        public List<PathElement> getBasePathElements(String fn, List<PathElement> p, Map<String, Object> c, PolicyType t) { return null; }
        public List<PathElement> postProcessPathElements(String fn, List<PathElement> b, List<PathElement> ch, Map<String, Object> c, PolicyType t) { return null; }
        /**
         * Appends "HR" to the list it receives and returns that same list. With ["Sales"] as input
         * the result is ["Sales", "HR"], the two values the test asserts in that order.
         */
        public List<PathElement> postProcessAllowedPathElementValues(List<PathElement> s, List<PathElement> e, SearchCriteria f, Map<String, Object> c, PolicyType t) {
            e.addAll(element("HR"));
            return e;
        }
        public List<PathElement> postProcessAllowedReturnPathElementValues(List<PathElement> s, List<PathElement> e, SearchCriteria f, Map<String, Object> c, PolicyType t) { return null; }
    }

    @Test
    public void aStoredTypeIsReadBackAndItsSchemaAnswersItsPaths() throws Exception {
        PolicyTypeManager types = Platform.getService(PolicyTypeManager.class);
        // The schema class is stored by its binary name, which for a nested class contains the
        // outer class name and a '$'. getDefaultClassPath must return exactly this string.
        PolicyEngineDB.update("INSERT INTO PE_POLICY_TYPE (PTY_KEY, PTY_NAME, PTY_SCHEMA_CLASS) VALUES (?, ?, ?)",
                KEY, "PolicyTypeTest Department", DepartmentSchema.class.getName());
        try {
            // The service takes keys as strings, so the long is converted once and reused below.
            String key = String.valueOf(KEY);
            PolicyType type = types.getDetails(key, null);
            assertEquals("PolicyTypeTest Department", type.getAttribute("name"));
            assertEquals(DepartmentSchema.class.getName(), type.getDefaultClassPath());

            // A name search with EQUAL must find only this row, with the same key.
            List<PolicyType> byName = types.search(new SearchCriteria("name", "PolicyTypeTest Department",
                    SearchCriteria.Operator.EQUAL), null, null);
            assertEquals(1, byName.size());
            assertEquals(key, byName.get(0).getEntityId());

            assertEquals("Department", types.getAllowedAttributePathElements(key).get(0).getName());
            // The top paths from the schema are passed back as the path to list values for, with
            // filter and context null. Two values must come back: "Sales" from the schema's value
            // method and "HR" added by its post-process hook.
            List<PathElement> values = types.getAllowedAttributeValuePathElements(key,
                    types.getAllowedAttributePathElements(key), null, null);
            assertEquals(2, values.size());
            assertEquals("Sales", values.get(0).getName());
            assertEquals("HR", values.get(1).getName());
        } finally {
            // Runs even if an assertion fails, so the insert with KEY can run again next time.
            PolicyEngineDB.update("DELETE FROM PE_POLICY_TYPE WHERE PTY_KEY = ?", KEY);
        }
    }

    /** The types the server starts with: the request workflow types and the home organization type. */
    @Test
    public void theSeededTypesAreListed() throws Exception {
        List<String> names = new ArrayList<String>();
        // Null criteria lists every type. names.toString() in the messages shows what was found
        // when a name is missing.
        for (PolicyType type : Platform.getService(PolicyTypeManager.class).search(null, null, null)) {
            names.add((String) type.getAttribute("name"));
        }
        assertTrue(names.toString(), names.contains("Role Grant Workflow"));
        assertTrue(names.toString(), names.contains("User Home Organization"));
    }

    @Test
    public void anUnknownTypeIsRefused() throws Exception {
        PolicyTypeManager types = Platform.getService(PolicyTypeManager.class);
        try {
            // Reading an unknown key must throw NoSuchEntityException, while listing its paths
            // must throw PolicyTypeManagerException, so each call has its own try block.
            types.getDetails("987654321", null);
            fail("an unknown policy type was read");
        } catch (NoSuchEntityException expected) {
        }
        try {
            types.getAllowedAttributePathElements("987654321");
            fail("the paths of an unknown policy type were listed");
        } catch (PolicyTypeManagerException expected) {
        }
    }
}
