package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentException;

import java.util.Comparator;

/**
 * Orders objects by their Comparable implementation. Null sorts before every other value, and two
 * objects of which neither is Comparable throw ArgumentException.
 */
public final class Comparer implements Comparator<Object> {
    public static final Comparer Default = new Comparer();

    private Comparer() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        if (b instanceof Comparable) {
            return -((Comparable<Object>) b).compareTo(a);
        }
        throw new ArgumentException("At least one object must implement IComparable.");
    }
}
