/*
 * Translates a preset shadow between a shape property table keyed by numeric ids and an
 * IPresetShadow. On read, ShadowParams gathers the relevant properties and the matchesPreset
 * methods test them against fixed value patterns. applyPresetShadow then sets the preset, a
 * distance and direction converted from the two position properties, and the colour. On write,
 * writeShadow and writeEffectiveData first store position and colour, then add the fixed property
 * set of the chosen preset. Each switch case and its matchesPreset pattern must stay in step for a
 * written shadow to read back as the same preset.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.FlagProperty;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class PresetShadowHelper {
    /**
     * Returns without touching the format when no pattern matches, so a shape without a recognised
     * shadow keeps its effect format as it was.
     */
    static void applyPresetShadow(IEffectFormat format, OleDocumentSummaryProperty docProperty) {
        PropertyContainer container = docProperty.getContainer();
        ShadowParams params = new ShadowParams(container);

        if (!isAnyPreset(params))
            return;

        // Ids 517 and 518 are the same properties ShadowParams reads as xParam and yParam; they
        // are fetched again here for the polar conversion.
        ShapeProperty xParam = TypeCasts.cast(container.getProperties().getProperty(517), ShapeProperty.class);
        ShapeProperty yParam = TypeCasts.cast(container.getProperties().getProperty(518), ShapeProperty.class);
        format.enablePresetShadowEffect();
        IPresetShadow shadow = format.getPresetShadowEffect();

        // The checks run in order and a later match overwrites an earlier one. Patterns 6 and 7
        // add an offset test to patterns 2 and 3, so a table holding every preset 6 value matches
        // both 2 and 6 and ends as 6.
        if (matchesPreset2(params))
            shadow.setPreset(2);
        if (matchesPreset3(params))
            shadow.setPreset(3);
        if (matchesPreset4(params))
            shadow.setPreset(4);
        if (matchesPreset6(params))
            shadow.setPreset(6);
        if (matchesPreset7(params))
            shadow.setPreset(7);
        if (matchesPreset8(params))
            shadow.setPreset(8);
        // Checked last, so a type 5 table with both position values at the tested value ends as 9;
        // matchesPreset8 already excludes that case.
        if (matchesPreset9(params))
            shadow.setPreset(9);

        // The polar result's value becomes the distance and its factor the direction.
        NumberPair polar = PolarConversion.toPolar(xParam, yParam).copy();
        shadow.setDistance(polar.value);
        shadow.setDirection(polar.factor);
        // Colour is read from ids 513 and 516, with 0x808080 passed as the default argument.
        ColorCodec.applyRecord(shadow.getShadowColor(), docProperty, 513, 516, 0x808080L);
    }

    /**
     * Lets callers test for a recognised preset without needing an effect format.
     */
    static boolean hasPresetShadow(PropertyContainer container) {
        return isAnyPreset(new ShadowParams(container));
    }

    private static boolean isAnyPreset(ShadowParams p) {
        return matchesPreset2(p) || matchesPreset3(p) || matchesPreset4(p) ||
               matchesPreset6(p) || matchesPreset7(p) || matchesPreset8(p) || matchesPreset9(p);
    }

    private static boolean matchesPreset2(ShadowParams p) {
        // Masking with 0xFFFFFFFFL compares the low 32 bits as unsigned, so a stored -1 would be
        // seen as 4294967295. Comparisons without the mask match only when getValue already
        // returns the unsigned 32-bit form. Any missing property makes the pattern fail.
        return p.typeParam != null && ((p.typeParam.getValue() & 0xFFFFFFFFL) == 2L) &&
               p.sizeParam != null && ((p.sizeParam.getValue() & 0xFFFFFFFFL) == 92680L) &&
               p.alignParam != null && (p.alignParam.getValue() == 4294967280L) &&
               p.rotateParam != null && (p.rotateParam.getValue() == 4294934528L) &&
               p.flagsParam != null && ((p.flagsParam.getValue() & 0xFFFFFFFFL) == 32768L);
    }

    private static boolean matchesPreset3(ShadowParams p) {
        return p.typeParam != null && ((p.typeParam.getValue() & 0xFFFFFFFFL) == 2L) &&
               p.sizeParam != null && (p.sizeParam.getValue() == 4294874616L) &&
               p.alignParam != null && (p.alignParam.getValue() == 4294967280L) &&
               p.rotateParam != null && ((p.rotateParam.getValue() & 0xFFFFFFFFL) == 32768L) &&
               p.flagsParam != null && ((p.flagsParam.getValue() & 0xFFFFFFFFL) == 32768L);
    }

    private static boolean matchesPreset4(ShadowParams p) {
        // Only the type is tested, so any table with type 1 counts as preset 4 whatever its other
        // properties.
        return p.typeParam != null && ((p.typeParam.getValue() & 0xFFFFFFFFL) == 1L);
    }

    private static boolean matchesPreset6(ShadowParams p) {
        return p.typeParam != null && ((p.typeParam.getValue() & 0xFFFFFFFFL) == 2L) &&
               p.sizeParam != null && ((p.sizeParam.getValue() & 0xFFFFFFFFL) == 92680L) &&
               p.offsetParam != null && (p.offsetParam.getValue() == 4294901760L) &&
               p.alignParam != null && (p.alignParam.getValue() == 4294967280L) &&
               p.rotateParam != null && (p.rotateParam.getValue() == 4294934528L) &&
               p.flagsParam != null && ((p.flagsParam.getValue() & 0xFFFFFFFFL) == 32768L);
    }

    private static boolean matchesPreset7(ShadowParams p) {
        return p.typeParam != null && ((p.typeParam.getValue() & 0xFFFFFFFFL) == 2L) &&
               p.sizeParam != null && (p.sizeParam.getValue() == 4294874616L) &&
               p.offsetParam != null && (p.offsetParam.getValue() == 4294901760L) &&
               p.alignParam != null && (p.alignParam.getValue() == 4294967280L) &&
               p.rotateParam != null && ((p.rotateParam.getValue() & 0xFFFFFFFFL) == 32768L) &&
               p.flagsParam != null && ((p.flagsParam.getValue() & 0xFFFFFFFFL) == 32768L);
    }

    private static boolean matchesPreset8(ShadowParams p) {
        // Type 5 is preset 8 unless the stricter preset 9 pattern also holds, which keeps the two
        // mutually exclusive.
        return p.typeParam != null && ((p.typeParam.getValue() & 0xFFFFFFFFL) == 5L) && !matchesPreset9(p);
    }

    private static boolean matchesPreset9(ShadowParams p) {
        return p.typeParam != null && ((p.typeParam.getValue() & 0xFFFFFFFFL) == 5L) &&
               p.xParam != null && (p.xParam.getValue() == 4294954596L) &&
               p.yParam != null && (p.yParam.getValue() == 4294954596L);
    }

    /**
     * Does nothing for null data. Unlike writeShadow, it applies the effect state's style holder
     * before any property is written.
     */
    static void writeEffectiveData(IPresetShadowEffectiveData data, ShapeEffectHolder holder) {
        if (data == null)
            return;

        PresetShadowEffectiveData effData = TypeCasts.cast(data, PresetShadowEffectiveData.class);
        PropertyContainer container = holder.getEffectState().getPropertyContainer();
        PropertyTable props = container.getProperties();
        holder.getEffectState().getStyleHolder().apply();

        NumberPair pair = new NumberPair(effData.getDistance(), effData.getDirection());
        // Position and colour go in before the switch; the cases for presets 4, 8 and 9 read ids
        // 517 and 518 from the same table to derive ids 519 and 520.
        PolarConversion.applyPosition(pair, container);
        ColorCodec.writeColor(effData.getColor().getEffectiveColor(), props, 513, 516,
                holder.getHandler().getWriteContext());
        // Each case writes the values that the matching pattern tests, so reading the table back
        // picks the same preset. Presets not listed, including -1, add nothing beyond position and
        // colour.
        switch (effData.getPreset()) {
            case 2:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 92680L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 4294934528L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            case 3:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 4294874616L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 32768L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            case 4:
                props.addProperty(new ShapeProperty(512, 1L));
                props.addProperty(new ShapeProperty(514, 275121139L));
                // Doubles the unsigned value at 517 and keeps the low 32 bits, e.g. 0x90000000
                // becomes 0x120000000 and then 0x20000000.
                props.addProperty(new ShapeProperty(519, ((TypeCasts.cast(props.getProperty(517), ShapeProperty.class).getValue() & 0xFFFFFFFFL) * 2L) & 0xFFFFFFFFL));
                props.addProperty(new ShapeProperty(520, ((TypeCasts.cast(props.getProperty(518), ShapeProperty.class).getValue() & 0xFFFFFFFFL) * 2L) & 0xFFFFFFFFL));
                break;
            case 6:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 92680L));
                props.addProperty(new ShapeProperty(524, 4294901760L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 4294934528L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            case 7:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 4294874616L));
                props.addProperty(new ShapeProperty(524, 4294901760L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 32768L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            case 8:
            case 9:
                props.addProperty(new ShapeProperty(512, 5L));
                props.addProperty(new ShapeProperty(514, 275121139L));

                // Stores the 32-bit two's complement negation of each present position value, e.g.
                // 100 becomes 4294967196; a missing 517 or 518 skips its entry.
                if (props.getProperty(517) != null)
                    props.addProperty(new ShapeProperty(519, (-(TypeCasts.cast(props.getProperty(517), ShapeProperty.class).getValue() & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
                if (props.getProperty(518) != null)
                    props.addProperty(new ShapeProperty(520, (-(TypeCasts.cast(props.getProperty(518), ShapeProperty.class).getValue() & 0xFFFFFFFFL)) & 0xFFFFFFFFL));

                props.addProperty(new ShapeProperty(268, 271778803L));
                // Reuses the flag property found at id 703 when present and otherwise adds a new
                // FlagProperty, then enables it in both cases.
                FlagProperty shadowOk = TypeCasts.cast(props.getProperty(703), FlagProperty.class);

                if (shadowOk == null) {
                    shadowOk = new FlagProperty();
                    props.addProperty(shadowOk);
                }
                shadowOk.setEnabled(true);
                break;
        }
    }

    /**
     * Makes the same writes as writeEffectiveData, but takes them from a live IPresetShadow and
     * does not apply the style holder; a null shadow writes nothing.
     */
    static void writeShadow(IPresetShadow shadow, ShapeEffectHolder holder) {
        if (shadow == null)
            return;

        PropertyContainer container = holder.getEffectState().getPropertyContainer();
        PropertyTable props = container.getProperties();
        NumberPair pair = new NumberPair(shadow.getDistance(), shadow.getDirection());
        PolarConversion.applyPosition(pair, container);
        ColorCodec.writeColor(shadow.getShadowColor(), props, 513, 516, holder.getHandler().getWriteContext());

        switch (shadow.getPreset()) {
            case 2:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 92680L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 4294934528L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            case 3:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 4294874616L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 32768L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            case 4:
                props.addProperty(new ShapeProperty(512, 1L));
                props.addProperty(new ShapeProperty(514, 275121139L));
                props.addProperty(new ShapeProperty(519, ((TypeCasts.cast(props.getProperty(517), ShapeProperty.class).getValue() & 0xFFFFFFFFL) * 2L) & 0xFFFFFFFFL));
                props.addProperty(new ShapeProperty(520, ((TypeCasts.cast(props.getProperty(518), ShapeProperty.class).getValue() & 0xFFFFFFFFL) * 2L) & 0xFFFFFFFFL));
                break;
            case 6:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 92680L));
                props.addProperty(new ShapeProperty(524, 4294901760L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 4294934528L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            case 7:
                props.addProperty(new ShapeProperty(512, 2L));
                props.addProperty(new ShapeProperty(522, 4294874616L));
                props.addProperty(new ShapeProperty(524, 4294901760L));
                props.addProperty(new ShapeProperty(526, 4294967280L));
                props.addProperty(new ShapeProperty(528, 32768L));
                props.addProperty(new ShapeProperty(529, 32768L));
                break;
            // Presets 8 and 9 write identical properties, so whether the table reads back as 8 or
            // 9 depends only on the position values tested in matchesPreset9.
            case 8:
            case 9:
                props.addProperty(new ShapeProperty(512, 5L));
                props.addProperty(new ShapeProperty(514, 275121139L));

                if (props.getProperty(517) != null)
                    props.addProperty(new ShapeProperty(519, (-(TypeCasts.cast(props.getProperty(517), ShapeProperty.class).getValue() & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
                if (props.getProperty(518) != null)
                    props.addProperty(new ShapeProperty(520, (-(TypeCasts.cast(props.getProperty(518), ShapeProperty.class).getValue() & 0xFFFFFFFFL)) & 0xFFFFFFFFL));

                props.addProperty(new ShapeProperty(268, 271778803L));
                FlagProperty shadowOk = TypeCasts.cast(props.getProperty(703), FlagProperty.class);

                if (shadowOk == null) {
                    shadowOk = new FlagProperty();
                    props.addProperty(shadowOk);
                }
                shadowOk.setEnabled(true);
                break;
        }
    }

    // Shadow properties read from the container by property id.
    static class ShadowParams {
        ShapeProperty typeParam;
        ShapeProperty sizeParam;
        ShapeProperty offsetParam;
        ShapeProperty alignParam;
        ShapeProperty rotateParam;
        ShapeProperty flagsParam;
        ShapeProperty xParam;
        ShapeProperty yParam;

        /**
         * Looks up each id once, so every pattern test works on this one snapshot; later changes
         * to the table are not reflected.
         */
        ShadowParams(PropertyContainer container) {
            PropertyTable props = container.getProperties();
            this.typeParam = TypeCasts.cast(props.getProperty(512), ShapeProperty.class);
            this.sizeParam = TypeCasts.cast(props.getProperty(522), ShapeProperty.class);
            this.offsetParam = TypeCasts.cast(props.getProperty(524), ShapeProperty.class);
            this.alignParam = TypeCasts.cast(props.getProperty(526), ShapeProperty.class);
            this.rotateParam = TypeCasts.cast(props.getProperty(528), ShapeProperty.class);
            this.flagsParam = TypeCasts.cast(props.getProperty(529), ShapeProperty.class);
            this.xParam = TypeCasts.cast(props.getProperty(517), ShapeProperty.class);
            this.yParam = TypeCasts.cast(props.getProperty(518), ShapeProperty.class);
        }
    }
}
