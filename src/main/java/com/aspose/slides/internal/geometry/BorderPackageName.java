package com.aspose.slides.internal.geometry;

/**
 * A length property of a region (such as its extent), resolved to millipoints.
 */
public interface BorderPackageName {
    int getValue();
}
