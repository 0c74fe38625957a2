package com.aspose.slides;

/**
 * Immutable pair of two values, e.g. a template text fragment and its source position.
 */
class Pair<TFirst, TSecond> {

    private final TFirst first;

    private final TSecond second;

    Pair(TFirst first, TSecond second) {
        this.first = first;
        this.second = second;
    }

    public final TFirst getFirst() {
        return first;
    }

    public final TSecond getSecond() {
        return second;
    }
}
