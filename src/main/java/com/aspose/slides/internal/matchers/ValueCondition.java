package com.aspose.slides.internal.matchers;

import com.aspose.slides.internal.conditions.Condition;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.nodes.StyleNode;

/**
 * Matches a node whose computed position is one of the given position values (0 is static, so
 * negating a condition on 0 matches every positioned node).
 */
public class ValueCondition extends Condition<StyleNode> {
    private final int[] positions;

    public ValueCondition(int... positions) {
        this.positions = positions;
    }

    @Override
    public boolean matches(StyleNode node) {
        int position = FeatureLookup.create(node).getPosition();
        for (int value : positions) {
            if (value == position) {
                return true;
            }
        }

        return false;
    }
}
