package com.selmedor.xl.vo;

// SKELETON
public class AttestationItemResponse {
}
