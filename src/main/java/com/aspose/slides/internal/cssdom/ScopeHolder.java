package com.aspose.slides.internal.cssdom;

/**
 * A node that opens a scope of CSS counters (counter-reset on it); the counters of its
 * descendants are looked up there.
 */
public interface ScopeHolder {
    com.aspose.slides.internal.styling.Style getScope();
}
