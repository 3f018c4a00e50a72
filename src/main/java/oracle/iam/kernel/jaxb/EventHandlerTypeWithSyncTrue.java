package oracle.iam.kernel.jaxb;

/* SKELETON */
public class EventHandlerTypeWithSyncTrue {
}
