package com.aspose.slides.internal.styling;

/**
 * The CSS counters of a style element: counter-reset and counter-increment act on them and
 * counter() reads them. A pseudo-element name (null for the element itself) selects which box the
 * counter belongs to.
 */
public interface Style {
    int getCounterValue(String name, String pseudoElement);

    void increment(String name, String pseudoElement);

    void incrementBy(String name, int add, String pseudoElement);

    void reset(String name, String pseudoElement);

    void resetTo(String name, int value, String pseudoElement);
}
