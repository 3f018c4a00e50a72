package com.selmedor.xl.preprocess.input;

// SKELETON
public class InputPreprocessor {
}
