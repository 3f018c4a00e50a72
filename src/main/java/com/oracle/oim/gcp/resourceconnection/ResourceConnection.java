package com.oracle.oim.gcp.resourceconnection;

/* SKELETON */
public interface ResourceConnection {
}
