package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ objects that start with a graphics version (brush, pen, path, image and the like).
 */
public abstract class Presentation extends PrimitiveData {
}
