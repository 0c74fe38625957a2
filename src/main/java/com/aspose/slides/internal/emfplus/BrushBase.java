package com.aspose.slides.internal.emfplus;

/**
 * Base of the brush-specific data of an EMF+ brush object.
 */
public abstract class BrushBase extends PrimitiveData {
}
