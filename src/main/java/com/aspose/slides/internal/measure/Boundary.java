package com.aspose.slides.internal.measure;

/**
 * A length or number of a formatting property, such as an indent or a line break limit, which
 * may depend on the layout it is used in (for example a percentage of the line width).
 */
public interface Boundary {
    /**
     * The value as a length in millipoints, with percentages taken of the base that the given
     * layout object provides.
     */
    int resolve(Object context);

    /**
     * The kind of the value: a length, a number, a percentage, or an enumerated keyword such as
     * auto.
     */
    int getKind();

    /**
     * The value as a number, for kinds that are not keywords.
     */
    double getValue();
}
