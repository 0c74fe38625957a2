package com.aspose.slides.ms.System;

/**
 * An object that can make a copy of itself, including copies of the objects it owns.
 */
public interface DeepCloneable {
    Object deepClone();
}
