package com.selmedor.xl.vo.ddm;

// SKELETON
public class ImportView {
}
