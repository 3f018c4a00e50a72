package com.selmedor.xl.dataobj.util;

// SKELETON
public class APITaskLocal {
}
