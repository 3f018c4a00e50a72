package oracle.iam.wsschema.transformer;

/* SKELETON */
public class ObjectTransformer {
}
