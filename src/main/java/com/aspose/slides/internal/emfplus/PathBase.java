package com.aspose.slides.internal.emfplus;

/**
 * Base of the boundary data of a path gradient brush: either a path or a list of points.
 */
public abstract class PathBase extends PrimitiveData {
}
