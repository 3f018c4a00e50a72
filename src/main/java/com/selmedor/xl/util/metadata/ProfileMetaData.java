package com.selmedor.xl.util.metadata;

// SKELETON
public class ProfileMetaData {
}
