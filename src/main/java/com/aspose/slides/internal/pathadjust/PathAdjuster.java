package com.aspose.slides.internal.pathadjust;

/**
 * The type of the value a graphics object keeps under the path adjuster rendering hint; only
 * values of this type are accepted for that hint.
 */
public interface PathAdjuster
{
}
