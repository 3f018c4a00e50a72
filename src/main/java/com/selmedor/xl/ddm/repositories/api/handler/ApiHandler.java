package com.selmedor.xl.ddm.repositories.api.handler;

// SKELETON
public interface ApiHandler {
}
