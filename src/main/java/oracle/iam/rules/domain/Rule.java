package oracle.iam.rules.domain;

/* SKELETON */
public class Rule {
}
