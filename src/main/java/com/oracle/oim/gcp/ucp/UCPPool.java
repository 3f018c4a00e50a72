package com.oracle.oim.gcp.ucp;

/* SKELETON */
public class UCPPool {
}
