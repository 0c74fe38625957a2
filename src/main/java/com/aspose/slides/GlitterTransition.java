/*
 * Holds a glitter transition's direction and pattern next to the type kept by the base class, and
 * compares transitions by value: matchesBase accepts only GlitterTransition instances and hands
 * them to isSameAs, which requires equal type, direction and pattern.
 */
package com.aspose.slides;

public class GlitterTransition extends TransitionValueBase implements IGlitterTransition {
    private int direction;
    private int pattern;

    GlitterTransition(int type) {
        super(type);
    }

    @Override
    public final int getDirection() {
        return direction;
    }

    @Override
    public final void setDirection(int value) {
        direction = value;
    }

    @Override
    public final int getPattern() {
        return pattern;
    }

    @Override
    public final void setPattern(int value) {
        pattern = value;
    }

    @Override
    boolean matchesBase(ITransitionValueBase value) {
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(value, GlitterTransition.class)) {
            return isSameAs((IGlitterTransition) value);
        }

        return false;
    }

    final boolean isSameAs(IGlitterTransition value) {
        if (value == null) {
            return false;
        }

        // The cast needs value to be a GlitterTransition; matchesBase checks this before calling.
        GlitterTransition glitter = (GlitterTransition) value;
        return type == glitter.type && direction == glitter.direction && pattern == glitter.pattern;
    }
}
