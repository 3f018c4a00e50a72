package com.oracle.oim.gcp.pool;

/* SKELETON */
public class GenericPool {
}
