package com.aspose.slides.Collections.Generic;

/**
 * Equality used by hashed collections. equals and hashCode take any object; equalsT and hashCodeT
 * take the element type.
 */
public interface IGenericEqualityComparer<T> {
    boolean equals(Object x, Object y);

    int hashCode(Object obj);

    boolean equalsT(T x, T y);

    int hashCodeT(T obj);
}
