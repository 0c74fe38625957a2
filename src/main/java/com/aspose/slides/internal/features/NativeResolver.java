package com.aspose.slides.internal.features;

/**
 * Resolves resources through the platform instead of the configured resolver.
 */
public interface NativeResolver {
}
