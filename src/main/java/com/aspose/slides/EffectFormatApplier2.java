package com.aspose.slides;

import com.aspose.slides.internal.officeart.PropertyLookup;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Reads and writes the shadow of a shape in the OfficeArt property set of a binary (PPT) shape
 * record (MS-ODRAW shadow style properties): the shadow color and opacity (0x0201, 0x0204), its
 * offsets in EMUs (0x0205, 0x0206) and the shadow flags (0x023F, whose bit 1 tells the shape has
 * a shadow). The binary format keeps an offset shadow only, so it maps to an outer shadow without
 * blur.
 */
class EffectFormatApplier2
{
    private static final int SHADOW_TYPE = 0x200;
    private static final int SHADOW_COLOR = 0x201;
    private static final int SHADOW_OPACITY = 0x204;
    private static final int SHADOW_OFFSET_X = 0x205;
    private static final int SHADOW_OFFSET_Y = 0x206;
    private static final int SHADOW_FLAGS = 0x23F;
    private static final int SHADOW_BIT = 1;
    // Defaults of MS-ODRAW: gray, 2 points (25400 EMUs) right and down.
    private static final long DEFAULT_COLOR = 0x808080L;
    private static final long DEFAULT_OFFSET = 25400L;
    private static final double EMU_PER_POINT = 12700.0;

    /**
     * Reads the shadow of the wrapper's shape record (falling back to the parent record) into an
     * outer shadow; without the shadow flag the effect format keeps no outer shadow.
     */
    static void apply(IEffectFormat effectFormat, SlideComponentWrapper wrapper)
    {
        OleDocumentSummaryProperty spec = wrapper.getDrawingSpec();
        if (spec == null || effectFormat == null)
        {
            return;
        }
        OleDocumentSummaryProperty parentSpec = wrapper.getParent() != null
                ? TypeCasts.as(wrapper.getParent().getDataContainer(), OleDocumentSummaryProperty.class)
                : null;

        if (!hasShadow(spec, parentSpec))
        {
            effectFormat.disableOuterShadowEffect();
            return;
        }

        double offsetX = (int) PropertyLookup.getValue(spec, parentSpec, SHADOW_OFFSET_X, DEFAULT_OFFSET);
        double offsetY = (int) PropertyLookup.getValue(spec, parentSpec, SHADOW_OFFSET_Y, DEFAULT_OFFSET);

        effectFormat.enableOuterShadowEffect();
        IOuterShadow shadow = effectFormat.getOuterShadowEffect();
        shadow.setBlurRadius(0.0);
        shadow.setDistance(Math.hypot(offsetX, offsetY) / EMU_PER_POINT);
        double direction = Math.toDegrees(Math.atan2(offsetY, offsetX));
        shadow.setDirection((float) (direction < 0 ? direction + 360.0 : direction));
        ColorCodec.applyRecordPair(shadow.getShadowColor(), spec, parentSpec, SHADOW_COLOR, SHADOW_OPACITY, DEFAULT_COLOR);
    }

    /**
     * Writes the outer shadow of the holder's effect format (for a background, the background's
     * effects) into the holder's property set; without an outer shadow the shadow flag is
     * cleared.
     */
    static void applyEffects(ShapeEffectHolder holder)
    {
        IEffectFormat effectFormat = holder.getEffectFormat();
        if (effectFormat == null && holder.source instanceof IBackground)
        {
            effectFormat = ((IBackground) holder.source).getEffectFormat();
        }
        PropertyTable props = holder.getEffectState().getPropertyContainer().getProperties();

        props.removeProperty(SHADOW_TYPE);
        props.removeProperty(SHADOW_COLOR);
        props.removeProperty(SHADOW_OPACITY);
        props.removeProperty(SHADOW_OFFSET_X);
        props.removeProperty(SHADOW_OFFSET_Y);

        IOuterShadow shadow = effectFormat == null ? null : effectFormat.getOuterShadowEffect();
        long flags = 1L << (SHADOW_BIT + 16);
        if (shadow != null)
        {
            flags |= 1L << SHADOW_BIT;
            double radians = Math.toRadians(shadow.getDirection());
            long offsetX = Math.round(shadow.getDistance() * Math.cos(radians) * EMU_PER_POINT);
            long offsetY = Math.round(shadow.getDistance() * Math.sin(radians) * EMU_PER_POINT);
            props.setProperty(new ShapeProperty(SHADOW_TYPE, 0L));
            props.setProperty(new ShapeProperty(SHADOW_OFFSET_X, offsetX & 0xFFFFFFFFL));
            props.setProperty(new ShapeProperty(SHADOW_OFFSET_Y, offsetY & 0xFFFFFFFFL));
            ColorCodec.writeColor(shadow.getShadowColor(), props, SHADOW_COLOR, SHADOW_OPACITY, holder.getHandler().getWriteContext());
        }
        props.removeProperty(SHADOW_FLAGS);
        props.setProperty(new ShapeProperty(SHADOW_FLAGS, flags));
    }

    /**
     * Writes what applyEffects leaves out of the holder's shadows: the outer shadow's blur,
     * alignment, scale and skew, and a preset shadow, which also turns the shadow flag on.
     */
    static void applyEffectsFormat(ShapeEffectHolder holder)
    {
        IEffectFormat effectFormat = holder.getEffectFormat();
        if (effectFormat == null)
        {
            return;
        }
        OuterShadowEffectMapper.saveOuterShadow(effectFormat.getOuterShadowEffect(), holder);
        if (effectFormat.getPresetShadowEffect() != null)
        {
            PresetShadowHelper.writeShadow(effectFormat.getPresetShadowEffect(), holder);
            holder.getEffectState().getPropertyContainer().getProperties().setProperty(
                    new ShapeProperty(SHADOW_FLAGS, (1L << (SHADOW_BIT + 16)) | (1L << SHADOW_BIT)));
        }
    }

    /** The shadow flag of property 0x023F, when the record or its parent gives it; off by default. */
    private static boolean hasShadow(OleDocumentSummaryProperty spec, OleDocumentSummaryProperty parentSpec)
    {
        OleDocumentSummaryProperty[] specs = { spec, parentSpec };
        for (OleDocumentSummaryProperty s : specs)
        {
            if (s == null)
            {
                continue;
            }
            ShapeProperty flags = PropertyLookup.getProperty(s, SHADOW_FLAGS);
            if (flags != null && (flags.getValue() & (1L << (SHADOW_BIT + 16))) != 0)
            {
                return (flags.getValue() & (1L << SHADOW_BIT)) != 0;
            }
        }
        return false;
    }
}
