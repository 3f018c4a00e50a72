package com.selmedor.xl.gc.vo.designtime;

// SKELETON
public class GenericAdapter {
}
