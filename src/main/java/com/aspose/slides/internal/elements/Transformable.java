package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A path segment whose points can be mapped through a transform.
 */
public interface Transformable
{
	void transform(Matrix matrix);
}
