package com.selmedor.xl.ejb.interfaces;

// SKELETON
public interface tcProcessUtilities {
}
