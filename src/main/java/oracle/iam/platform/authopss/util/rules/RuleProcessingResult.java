package oracle.iam.platform.authopss.util.rules;

public class RuleProcessingResult {
}
