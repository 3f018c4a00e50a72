package oracle.iam.sod.registration.jaxb;

/* SKELETON */
public class Param {
}
