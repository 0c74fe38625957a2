/*
 * Sets border widths on a style node from declarations under three style keys, 6, 7 and 8, each
 * read for the four border ids 163 to 166 at the index the context gives for that id. The nested
 * BorderAccumulator turns each declared token into a width and style, either a percentage of a
 * corner width of the node's primary border set or an absolute value, and keeps one map per style
 * key. apply then compares the maps: when 7 and 8 match, their widths go onto the primary set and
 * 6 gets a base set only if it differs. Otherwise each key's widths go onto its own set and the
 * base and alternate sets are reconciled.
 */
package com.aspose.slides.internal.textstyle;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.styling.StyleContext;
import com.aspose.slides.internal.layout.BorderPair;
import com.aspose.slides.internal.layout.BorderSet;
import com.aspose.slides.internal.layout.BorderSides;
import com.aspose.slides.internal.layout.BorderValue;
import com.aspose.slides.internal.layout.StyleNode;
import com.aspose.slides.internal.layout.StyleRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;

public class StyleApplier {
    /**
     * Lives for one apply call; count grows by one per accepted token, including tokens merged
     * into an existing slot.
     */
    private static class BorderAccumulator {
        /**
         * Each of the three maps is created with ids 163 to 166 all mapped to null, so lookups by
         * those ids find a slot and null means nothing declared.
         */
        private final Dictionary<Integer, Dictionary<Integer, BorderValue>> dictionaries =
                new Dictionary<Integer, Dictionary<Integer, BorderValue>>();
        private final StyleRecord defaults;
        private int count;

        public final boolean hasEntries() {
            return count > 0;
        }

        public final boolean isUniform() {
            if (!hasEntries()) {
                return true;
            }

            // Compares every id of map 6 with the same id in maps 7 and 8; e.g. a top width of 1
            // under 6 alone makes the result false.
            for (KeyValuePair<Integer, BorderValue> color : dictionaries.get_Item(Integer.valueOf(6))) {
                BorderValue value1 = color.getValue();
                BorderValue value2 = dictionaries.get_Item(Integer.valueOf(7)).get_Item(color.getKey());
                if (sameBorder(value1, value2)) {
                    BorderValue value3 = dictionaries.get_Item(Integer.valueOf(8)).get_Item(color.getKey());
                    if (sameBorder(value1, value3)) {
                        continue;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        public final boolean isSymmetric() {
            // Uniform implies symmetric; otherwise only maps 7 and 8 must match id by id.
            if (isUniform()) {
                return true;
            }

            for (KeyValuePair<Integer, BorderValue> color2 : dictionaries.get_Item(Integer.valueOf(7))) {
                BorderValue value1 = color2.getValue();
                BorderValue value2 = dictionaries.get_Item(Integer.valueOf(8)).get_Item(color2.getKey());
                if (!sameBorder(value1, value2)) {
                    return false;
                }
            }

            return true;
        }

        public BorderAccumulator() {
            dictionaries.addItem(Integer.valueOf(6), createIdMap());
            dictionaries.addItem(Integer.valueOf(7), createIdMap());
            dictionaries.addItem(Integer.valueOf(8), createIdMap());
            defaults = new StyleRecord();
        }

        public final void add(int styleKey, int borderKey, IdentifiedItem item, BorderSet baseSet) {
            BorderValue border = createBorder(borderKey, item, baseSet);
            if (border == null) {
                return;
            }

            if (dictionaries.get_Item(Integer.valueOf(styleKey)).get_Item(Integer.valueOf(borderKey)) == null) {
                dictionaries.get_Item(Integer.valueOf(styleKey)).set_Item(Integer.valueOf(borderKey), border);
            } else {
                // A later value for the same slot adds its width to the stored one instead of
                // replacing it; e.g. 2 then 3 leaves 5, with the first style kept.
                dictionaries.get_Item(Integer.valueOf(styleKey)).get_Item(Integer.valueOf(borderKey))
                        .setWidth(
                                dictionaries.get_Item(Integer.valueOf(styleKey)).get_Item(Integer.valueOf(borderKey))
                                        .getWidth() + border.getWidth());
            }

            ++count;
        }

        public final Dictionary<Integer, BorderValue> getValues(int styleKey) {
            return dictionaries.get_Item(Integer.valueOf(styleKey));
        }

        /**
         * True when at least one of the four ids has a value under this key.
         */
        public final boolean hasBorderProperty(int styleKey) {
            return dictionaries.get_Item(Integer.valueOf(styleKey)).get_Item(Integer.valueOf(163)) != null
                    || dictionaries.get_Item(Integer.valueOf(styleKey)).get_Item(Integer.valueOf(164)) != null
                    || dictionaries.get_Item(Integer.valueOf(styleKey)).get_Item(Integer.valueOf(165)) != null
                    || dictionaries.get_Item(Integer.valueOf(styleKey)).get_Item(Integer.valueOf(166)) != null;
        }

        private static Dictionary<Integer, BorderValue> createIdMap() {
            Dictionary<Integer, BorderValue> values = new Dictionary<Integer, BorderValue>();
            values.addItem(Integer.valueOf(163), null);
            values.addItem(Integer.valueOf(164), null);
            values.addItem(Integer.valueOf(165), null);
            values.addItem(Integer.valueOf(166), null);
            return values;
        }

        private BorderValue createBorder(int borderKey, IdentifiedItem prop, BorderSet baseSet) {
            Token token = TypeCasts.asType(prop, Token.class);
            if (token == null) {
                return null;
            } else {
                BorderValue source;
                float width;
                // Size 2 is read as a percentage: ids 164 and 165 scale the end corner width, 163
                // and 166 the start corner; e.g. 50 with an end width of 4 gives 2 for id 164.
                if (token.getSize() == 2) {
                    float percent = token.getFloat((short) 3);
                    if (borderKey == 164 || borderKey == 165) {
                        width = baseSet.getCorners().getEnd().getWidth() * percent / 100;
                    } else {
                        width = baseSet.getCorners().getStart().getWidth() * percent / 100;
                    }

                    // A percentage border takes its style from the end corner whatever the id.
                    source = new BorderValue(width, baseSet.getCorners().getEnd().getStyle());
                } else {
                    int widthIndex = mapWidthIndex(token.getSize());
                    // Other sizes read the width with the size as the float selector and map the
                    // size to a style index.
                    source = new BorderValue(token.getFloat(token.getSize()), widthIndex);
                }

                // Both branches pass through the accumulator's own StyleRecord before being
                // stored.
                return defaults.intern(source);
            }
        }

        private boolean sameBorder(BorderValue value1, BorderValue value2) {
            // Two nulls match, one null does not, and two values match when style and width are
            // both equal.
            if (value1 == null && value2 == null) {
                return true;
            } else if (value1 != null && value2 == null) {
                return false;
            } else if (value1 == null) {
                return false;
            } else {
                return value1.getStyle() == value2.getStyle() && FloatHelper.equals(value1.getWidth(), value2.getWidth());
            }
        }

        /**
         * Sizes 5 to 9 map to 0 to 4; any other size gives 0.
         */
        private int mapWidthIndex(short borderKey) {
            switch (borderKey) {
                case 5:
                    return 0;
                case 6:
                    return 1;
                case 7:
                    return 2;
                case 8:
                    return 3;
                case 9:
                    return 4;
                default:
                    return 0;
            }
        }
    }

    public static void apply(StyleContext context, StyleNode node) {
        Dictionary<Integer, Declarations> decls = context.getAttributes();
        List<Integer> styleKeys = getStyleKeys();
        List<Integer> borderKeys = getBorderIdKeys();
        BorderAccumulator acc = new BorderAccumulator();

        for (int styleKey : styleKeys) {
            for (int borderKey : borderKeys) {
                // A style key with no declarations skips all four ids.
                if (decls.containsKey(styleKey)) {
                    int idx = context.getSpan(borderKey);
                    IdentifiedItem prop = decls.get_Item(styleKey).getValue(idx);
                    if (prop != null) {
                        // The primary set supplies the corner widths that percentage tokens scale.
                        acc.add(styleKey, borderKey, prop, node.getRecord().getPrimary());
                    }
                }
            }
        }

        // Without any declared border the node is left untouched.
        if (!acc.hasEntries()) {
            return;
        }

        if (acc.isSymmetric()) {
            // Maps 7 and 8 match here, so map 7 stands for both on the primary set.
            Dictionary<Integer, BorderValue> values = acc.getValues(7);
            applyBorderValues(node.getRecord().getPrimary(), values);
            // When map 6 matches too, no base set is needed.
            if (acc.isUniform()) {
                return;
            }

            ensureBorder(node);
            Dictionary<Integer, BorderValue> basic = acc.getValues(6);
            applyBorderValues(node.getRecord().getBase(), basic);
        } else {
            // Guards ensureBorderPair so it runs at most once even when both 7 and 8 have values.
            boolean ensuredPair = false;
            for (int key : styleKeys) {
                // A key with all four slots null creates no set.
                if (!acc.hasBorderProperty(key)) {
                    continue;
                }

                Dictionary<Integer, BorderValue> values = acc.getValues(key);
                switch (key) {
                    case 6:
                        ensureBorder(node);
                        applyBorderValues(node.getRecord().getBase(), values);
                        break;
                    case 7:
                    case 8:
                        if (!ensuredPair) {
                            ensureBorderPair(node);
                            ensuredPair = true;
                        }
                        BorderSet set = key == 7 ? node.getRecord().getSecondary() : node.getRecord().getAlternate();
                        applyBorderValues(set, values);
                        break;
                }
            }

            // Reconciling needs both a base and an alternate set.
            if (node.getRecord().getBase() == null || node.getRecord().getAlternate() == null) {
                return;
            }

            // Without an attribute at 6 the alternate set becomes the border; otherwise base sides
            // with no positive width take the alternate's width.
            if (!context.hasAttributeAt(6)) {
                node.getRecord().setBorder(node.getRecord().getAlternate());
            } else {
                fillIfUnset(node.getRecord().getBase().getSides().getTop(),
                        node.getRecord().getAlternate().getSides().getTop());
                fillIfUnset(node.getRecord().getBase().getSides().getBottom(),
                        node.getRecord().getAlternate().getSides().getBottom());
                fillIfUnset(node.getRecord().getBase().getSides().getLeft(),
                        node.getRecord().getAlternate().getSides().getLeft());
                fillIfUnset(node.getRecord().getBase().getSides().getRight(),
                        node.getRecord().getAlternate().getSides().getRight());
            }
        }

    }

    private static void fillIfUnset(BorderValue dstB, BorderValue srcB) {
        // Widths of zero or below count as unset and are overwritten.
        if (dstB.getWidth() > 0) {
            return;
        }

        dstB.setWidth(srcB.getWidth());
    }

    private static void applyBorderValues(BorderSet set, Dictionary<Integer, BorderValue> values) {
        // Sides and corners are first replaced by the results of interning them in a fresh
        // StyleRecord, and the widths below are written onto those replaced sides.
        fillSpacing(set.getSides());
        fillCharSpacing(set.getCorners());
        // Only widths are copied: 163 top, 164 left, 165 right, 166 bottom; null slots leave the
        // side as it was after interning.
        for (KeyValuePair<Integer, BorderValue> color : values) {
            if (color.getValue() == null) {
                continue;
            }

            switch (color.getKey()) {
                case 163:
                    set.getSides().getTop().setWidth(color.getValue().getWidth());
                    break;
                case 164:
                    set.getSides().getLeft().setWidth(color.getValue().getWidth());
                    break;
                case 165:
                    set.getSides().getRight().setWidth(color.getValue().getWidth());
                    break;
                case 166:
                    set.getSides().getBottom().setWidth(color.getValue().getWidth());
                    break;
            }
        }

    }

    private static void ensureBorder(StyleNode node) {
        // An existing base set is reused; otherwise a new one is built from the primary set's
        // corners, and either way it is passed to setBorder.
        BorderSet base = node.getRecord().getBase();
        if (base == null) {
            base = new BorderSet(node.getRecord().getPrimary().getCorners());
        }

        node.getRecord().setBorder(base);
    }

    private static void ensureBorderPair(StyleNode node) {
        // Same reuse-or-create rule for the alternate and secondary sets, which are then passed
        // together to setBorderPair.
        BorderSet alt = node.getRecord().getAlternate();
        if (alt == null) {
            alt = new BorderSet(node.getRecord().getPrimary().getCorners());
        }

        BorderSet sec = node.getRecord().getSecondary();
        if (sec == null) {
            sec = new BorderSet(node.getRecord().getPrimary().getCorners());
        }

        node.getRecord().setBorderPair(alt, sec);
    }

    private static List<Integer> getStyleKeys() {
        // Built fresh per call; this order fixes the order keys are applied in the asymmetric
        // case, 6 before 7 before 8.
        List<Integer> keys = new List<Integer>();
        keys.addItem(6);
        keys.addItem(7);
        keys.addItem(8);
        return keys;
    }

    private static List<Integer> getBorderIdKeys() {
        List<Integer> ids = new List<Integer>();
        ids.addItem(163);
        ids.addItem(164);
        ids.addItem(165);
        ids.addItem(166);
        return ids;
    }

    private static void fillSpacing(BorderSides sides) {
        // Each call uses its own StyleRecord for interning the four sides.
        StyleRecord record = new StyleRecord();

        sides.setTop(record.intern(sides.getTop()));
        sides.setLeft(record.intern(sides.getLeft()));
        sides.setBottom(record.intern(sides.getBottom()));
        sides.setRight(record.intern(sides.getRight()));
    }

    private static void fillCharSpacing(BorderPair dim) {
        StyleRecord record = new StyleRecord();

        dim.setStart(record.intern(dim.getStart()));
        dim.setEnd(record.intern(dim.getEnd()));
    }
}
