// Stand-in for the outside segregation-of-duties analysis engine: conflicting-entitlement rules kept here.
package oracle.iam.grc.sod.engine;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import oracle.iam.grc.sod.vo.Attribute;
import oracle.iam.grc.sod.vo.Duty;
import oracle.iam.grc.sod.vo.Policy;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;
import oracle.iam.grc.sod.vo.Violation;

/**
 * Stand-in for the outside segregation-of-duties analysis engine that the SoD integration layer
 * calls. It keeps conflicting-entitlement rules (a rule names two entitlements that one user may
 * not hold together) and analyses a user's "Entitlement" attributes against them. Rules are read
 * at first use from the file named by the system property "sodengine.rules" (one rule a line:
 * name=first entitlement,second entitlement) and can be defined with defineRule. Asynchronous
 * analyses are kept in memory until their result is fetched.
 */
public final class SoDEngine {

    /** Attribute of an analysed user that carries one of its entitlements. */
    public static final String ENTITLEMENT = "Entitlement";

    private static final Map<String, String[]> RULES = new LinkedHashMap<String, String[]>();
    private static final Map<String, SoDAnalysisResult> SUBMITTED = new ConcurrentHashMap<String, SoDAnalysisResult>();
    private static boolean loaded;

    private SoDEngine() {
    }

    public static synchronized void defineRule(String name, String first, String second) {
        load();
        RULES.put(name, new String[] {first, second});
    }

    public static synchronized void removeRule(String name) {
        load();
        RULES.remove(name);
    }

    private static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        String file = System.getProperty("sodengine.rules");
        if (file == null) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                int eq = line.indexOf('=');
                int comma = line.indexOf(',', eq);
                if (line.trim().startsWith("#") || eq < 0 || comma < 0) {
                    continue;
                }
                RULES.put(line.substring(0, eq).trim(),
                        new String[] {line.substring(eq + 1, comma).trim(), line.substring(comma + 1).trim()});
            }
        } catch (IOException e) {
            throw new IllegalStateException("SoD engine rules file " + file + " cannot be read", e);
        }
    }

    /** Analyses one user: a violation for every rule both of whose entitlements the user holds. */
    public static synchronized SoDAnalysisResult analyse(SoDAnalysisInput input) {
        load();
        Set<String> held = new LinkedHashSet<String>();
        Attribute[] attributes = input.getUser() == null ? null : input.getUser().getAttributes();
        for (int i = 0; attributes != null && i < attributes.length; i++) {
            if (attributes[i] != null && ENTITLEMENT.equalsIgnoreCase(attributes[i].getName())
                    && attributes[i].getValue() != null) {
                held.add(attributes[i].getValue());
            }
        }
        List<Violation> violations = new ArrayList<Violation>();
        for (Map.Entry<String, String[]> rule : RULES.entrySet()) {
            String[] pair = rule.getValue();
            if (held.contains(pair[0]) && held.contains(pair[1])) {
                Policy policy = new Policy();
                policy.setAttributes(new Attribute[] {attribute("Name", rule.getKey()),
                        attribute("Expression", pair[0] + " AND " + pair[1])});
                Violation violation = new Violation();
                violation.setPolicy(policy);
                violation.setDutyList(new Duty[] {duty(pair[0]), duty(pair[1])});
                violations.add(violation);
            }
        }
        SoDAnalysisResult result = new SoDAnalysisResult();
        result.setComplete(true);
        result.setConflict(!violations.isEmpty());
        result.setViolationList(violations.toArray(new Violation[violations.size()]));
        return result;
    }

    /** Accepts an analysis to run later and answers the reference its result is fetched with. */
    public static String submit(SoDAnalysisInput input) {
        String reference = UUID.randomUUID().toString();
        SUBMITTED.put(reference, analyse(input));
        return reference;
    }

    /** The result of a submitted analysis, or null for an unknown reference. */
    public static SoDAnalysisResult result(String reference) {
        return reference == null ? null : SUBMITTED.remove(reference);
    }

    private static Attribute attribute(String name, String value) {
        Attribute attribute = new Attribute();
        attribute.setName(name);
        attribute.setValue(value);
        return attribute;
    }

    private static Duty duty(String entitlement) {
        Duty duty = new Duty();
        duty.setDutyType(ENTITLEMENT);
        duty.setAttributes(new Attribute[] {attribute("Name", entitlement)});
        return duty;
    }
}
