package com.aspose.slides;

/**
 * Creates {@link Pair} and {@link FlaggedPair} values with inferred type arguments.
 */
final class PairFactory {

    private PairFactory() {
    }

    public static <TFirst, TSecond> Pair<TFirst, TSecond> createPair(TFirst first, TSecond second) {
        return new Pair<TFirst, TSecond>(first, second);
    }

    public static <TFirst, TSecond, TFlag> FlaggedPair<TFirst, TSecond, TFlag> createFlaggedPair(TFirst first, TSecond second, TFlag flag) {
        return new FlaggedPair<TFirst, TSecond, TFlag>(first, second, flag);
    }
}
