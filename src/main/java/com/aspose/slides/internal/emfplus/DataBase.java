package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ data blocks that a record holds as one typed value.
 */
public abstract class DataBase extends PrimitiveData {
}
