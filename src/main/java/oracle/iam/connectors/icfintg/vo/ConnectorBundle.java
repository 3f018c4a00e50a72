package oracle.iam.connectors.icfintg.vo;

/* SKELETON */
public class ConnectorBundle {
}
