package com.aspose.slides;

/**
 * Immutable pair of two values with a third flag value, e.g. a template attribute name and value
 * with a flag telling whether it is written.
 */
class FlaggedPair<TFirst, TSecond, TFlag> {

    private final TFirst first;

    private final TSecond second;

    private final TFlag flag;

    FlaggedPair(TFirst first, TSecond second, TFlag flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public final TFirst getFirst() {
        return first;
    }

    public final TSecond getSecond() {
        return second;
    }

    public final TFlag getFlag() {
        return flag;
    }
}
