package oracle.iam.grc.sod;

/* SKELETON */
public class SoDInvocationRuntimeEngine {
}
