package oracle.iam.idmobj.vo;

/* SKELETON */
public class ObjectType {
}
