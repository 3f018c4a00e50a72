package oracle.iam.OIMMigration.vo;

/* SKELETON */
public class MigrationDO {
}
