package oracle.iam.reconciliation.utils;

public class Sys {
}
