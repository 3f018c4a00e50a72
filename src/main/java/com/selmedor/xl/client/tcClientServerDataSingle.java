package com.selmedor.xl.client;

// SKELETON
public class tcClientServerDataSingle {
}
