package oracle.iam.wsschema.model.common.pso;

/* SKELETON */
public class ObjectFactory {
}
