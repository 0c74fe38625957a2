package com.aspose.slides.internal.matchers;

import com.aspose.slides.internal.conditions.Condition;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.nodes.StyleNode;

/**
 * Matches a node whose computed display is one of the given display values (for example 6 and 7,
 * table and inline-table, for the properties that apply only to tables).
 */
public class ValueSetCondition extends Condition<StyleNode> {
    private final int[] displays;

    public ValueSetCondition(int... displays) {
        this.displays = displays;
    }

    @Override
    public boolean matches(StyleNode node) {
        int display = FeatureLookup.create(node).getDisplay().getValue();
        for (int value : displays) {
            if (value == display) {
                return true;
            }
        }

        return false;
    }
}
