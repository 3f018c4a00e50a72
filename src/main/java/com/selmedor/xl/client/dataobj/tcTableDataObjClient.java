package com.selmedor.xl.client.dataobj;

// SKELETON
public class tcTableDataObjClient {
}
