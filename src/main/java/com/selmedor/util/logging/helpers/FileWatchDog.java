package com.selmedor.util.logging.helpers;

// SKELETON
public class FileWatchDog {
}
