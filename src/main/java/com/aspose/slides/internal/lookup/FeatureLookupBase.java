/*
 * Holds helpers shared by style lookups: a subclass supplies getEntry, and the final methods turn
 * its result into an enum bit mask, a color or a ResolvedValue. It also holds a static table,
 * built on first use, that maps property ids to conditions on a style node. isFeatureEnabled
 * checks an id against that table, and any id not in it counts as enabled.
 */
package com.aspose.slides.internal.lookup;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.conditions.Condition;
import com.aspose.slides.internal.matchers.ValueCondition;
import com.aspose.slides.internal.matchers.ValueSetCondition;
import com.aspose.slides.internal.nodes.StyleNode;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.util.EnumUtil;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.wrappers.ResolvedValue;
import com.aspose.slides.ms.System.ReflectType;

public abstract class FeatureLookupBase {
    public abstract IdentifiedItem getEntry(int index);

    // ORs the flag values named by a single identifier or by every item of a list
    public final int computeFeatureMask(ReflectType type, int token) {
        // The entry must not be null, since getId is called on it directly.
        IdentifiedItem glyph = getEntry((token));
        // Id 1 marks a single identifier whose label is parsed as one enum value; any other id is
        // treated as an ItemList.
        if (glyph.getId() == 1) {
            return EnumUtil.parse(type, glyph.getLabel());
        } else {
            // A non-identifier entry must be an ItemList, or this cast throws ClassCastException.
            IGenericEnumerator enumerator = ((ItemList)glyph).iterator();

            enumerator.hasNext();
            // The first item seeds the result and the remaining items are ORed in. Example: labels
            // whose enum values are 1 and 4 give 5.
            int result = EnumUtil.parse(type, ((IdentifiedItem)(enumerator.next())).getLabel());

            while (enumerator.hasNext()) result |= EnumUtil.parse(type, ((IdentifiedItem)(enumerator.next())).getLabel());

            return result;
        }

    }

    public final ArgbColor getLookupEntry(int token) {
        // The entry must be a Token; it is turned into four components and then into an ArgbColor.
        return ((Token) getEntry(token)).toQuad().toColor();
    }

    public final ResolvedValue getLookupReturn(int token) {
        // Wraps whatever getEntry returns, including null, through ResolvedValue.from.
        return ResolvedValue.from(getEntry(token));
    }

    /**
     * Static, so one table is shared by every lookup instance; it stays null until the first
     * isFeatureEnabled call.
     */
    private static Dictionary<Integer, Condition<StyleNode>> featureTable;

    public final boolean isFeatureEnabled(int id, StyleNode source) {
        // Built on first use and reused after that.
        if (featureTable == null) featureTable = buildFeatureTable();
        // An id with a condition is enabled only when that condition matches the given node; an id
        // without one is always enabled.
        if (featureTable.containsKey(id)) return featureTable.get(id).matches(source);
        else return true;
    }

    private static Dictionary<Integer, Condition<StyleNode>> buildFeatureTable() {
        Dictionary featureTable = new Dictionary<>();

        // Each id maps to one condition object; for example, ids 39 and 56 share the same value
        // set.
        featureTable.add(39, new ValueSetCondition(6, 7));
        featureTable.add(56, new ValueSetCondition(6, 7));
        featureTable.add(65, new ValueCondition(0).negate());
        featureTable.add(69, new ValueSetCondition(15));
        featureTable.add(70, new ValueSetCondition(1, 2, 6));
        featureTable.add(71, new ValueCondition(2, 3));
        featureTable.add(101, new ValueSetCondition(14));
        featureTable.add(150, new ValueCondition(0).negate());
        featureTable.add(159, new ValueSetCondition(2));
        featureTable.add(160, new ValueSetCondition(2));
        featureTable.add(161, new ValueSetCondition(2));
        featureTable.add(158, new ValueSetCondition(2));
        // Ids 162 to 166 share one value set, so changing it for one margin id means changing it
        // for all five.
        featureTable.add(162, new ValueSetCondition(1, 0, 3, 7, 2, 21, 4, 6, 15));
        featureTable.add(163, new ValueSetCondition(1, 0, 3, 7, 2, 21, 4, 6, 15));
        featureTable.add(164, new ValueSetCondition(1, 0, 3, 7, 2, 21, 4, 6, 15));
        featureTable.add(165, new ValueSetCondition(1, 0, 3, 7, 2, 21, 4, 6, 15));
        featureTable.add(166, new ValueSetCondition(1, 0, 3, 7, 2, 21, 4, 6, 15));
        // Ids 173 to 176 share one negated set, and ids 198 to 202 below share another.
        featureTable.add(173, new ValueSetCondition(6, 15, 13, 12, 10, 9, 7, 11, 8).negate());
        featureTable.add(174, new ValueSetCondition(6, 15, 13, 12, 10, 9, 7, 11, 8).negate());
        featureTable.add(175, new ValueSetCondition(6, 15, 13, 12, 10, 9, 7, 11, 8).negate());
        featureTable.add(176, new ValueSetCondition(6, 15, 13, 12, 10, 9, 7, 11, 8).negate());
        featureTable.add(187, new ValueSetCondition(1, 2, 6));
        featureTable.add(193, new ValueSetCondition(1, 2, 6));
        featureTable.add(198, new ValueSetCondition(11, 9, 10, 11, 12, 13).negate());
        featureTable.add(199, new ValueSetCondition(11, 9, 10, 11, 12, 13).negate());
        featureTable.add(200, new ValueSetCondition(11, 9, 10, 11, 12, 13).negate());
        featureTable.add(201, new ValueSetCondition(11, 9, 10, 11, 12, 13).negate());
        featureTable.add(202, new ValueSetCondition(11, 9, 10, 11, 12, 13).negate());
        featureTable.add(222, new ValueCondition(0).negate());
        featureTable.add(238, new ValueSetCondition(6, 7));
        featureTable.add(240, new ValueSetCondition(1, 2, 6, 14, 3));
        featureTable.add(254, new ValueSetCondition(1, 2, 6));
        featureTable.add(262, new ValueCondition(0).negate());
        featureTable.add(272, new ValueSetCondition(0, 7, 3, 14));
        featureTable.add(284, new ValueSetCondition(1, 2, 6));
        featureTable.add(289, new ValueCondition(0).negate());
        return featureTable;
    }
}
