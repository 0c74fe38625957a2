/*
 * A transition value that adds a morph type to the option passed to the superclass. The
 * constructor leaves the morph type at 0. Two values are equal only when both the inherited type
 * field and the morph type match.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class MorphTransition extends TransitionValueBase implements IMorphTransition {
    private int morphType;

    @Override
    public final int getMorphType() {
        return this.morphType;
    }

    @Override
    public final void setMorphType(int value) {
        this.morphType = value;
    }

    MorphTransition(int option) {
        super(option);

    }

    @Override
    boolean equalsValue(ITransitionValueBase transition) {
        // A transition of any other class is never equal, whatever its settings.
        if (TypeCasts.isInstance2(transition, MorphTransition.class)) {
            return isEqualTo((IMorphTransition) transition);
        } else {
            return false;
        }
    }

    final boolean isEqualTo(IMorphTransition transition) {
        if (transition == null) {
            return false;
        }

        // The cast means an IMorphTransition that is not a MorphTransition throws here rather than
        // returning false.
        MorphTransition concrete = (MorphTransition) transition;
        return type == concrete.type && morphType == concrete.morphType;
    }
}
