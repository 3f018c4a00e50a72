package oracle.iam.sod.sil.jaxb;

/* SKELETON */
public class DBSecretKey {
}
