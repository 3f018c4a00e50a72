package com.selmedor.xl.orb.api;

// SKELETON
public class tcMapping {
}
