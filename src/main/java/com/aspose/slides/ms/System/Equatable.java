package com.aspose.slides.ms.System;

/**
 * Marks a type whose values can be compared for equality with other values of type T (.NET
 * IEquatable). Each implementing class names its typed equality method itself; equals(Object)
 * gives the same result.
 */
public interface Equatable<T> {
}
