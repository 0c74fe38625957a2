package com.aspose.slides.internal.structs;

/**
 * Base of the classes that stand for .NET structs: values compared by their fields, so each
 * subclass overrides equals and hashCode.
 */
public abstract class StructBase {
}
