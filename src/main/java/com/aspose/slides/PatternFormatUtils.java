/*
 * Reads and writes a pattern fill's style and colours in binary shape property tables. useShading
 * picks one of two sets of property ids for the colours and the pattern reference. A stored
 * pattern is a 1-based index into the deserialised object GUIDs, and readPatternStyle identifies
 * it by comparing that GUID with the "<name> Guid.dat" resources. getPatternName turns a resource
 * index into those names and is also used by PatternResourceLoader.
 */
package com.aspose.slides;

import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class PatternFormatUtils {

    /**
     * 48 names for resource indices 1 to 48, looked up at position index - 1.
     */
    private static final String[] PATTERN_NAMES = new String[] {
        "05",
        "10",
        "20",
        "25",
        "30",
        "40",
        "50",
        "60",
        "70",
        "75",
        "80",
        "90",
        "Dark Horizontal",
        "Dark Vertical",
        "Dark Downward Diagonal",
        "Dark Upward Diagonal",
        "Small Checker Board",
        "Trellis",
        "Light Horizontal",
        "Light Vertical",
        "Light Downward Diagonal",
        "Light Upward Diagonal",
        "Small Grid",
        "Dotted Diamond",
        "Wide Downward Diagonal",
        "Wide Upward Diagonal",
        "Dashed Downward Diagonal",
        "Dashed Upward Diagonal",
        "Narrow Vertical",
        "Narrow Horizontal",
        "Dashed Vertical",
        "Dashed Horizontal",
        "Large Confetti",
        "Large Grid",
        "Horizontal Brick",
        "Large Checker Board",
        "Small Confetti",
        "Zigzag",
        "Solid Diamond",
        "Diagonal Brick",
        "Outlined Diamond",
        "Plaid",
        "Sphere",
        "Weave",
        "Dotted Grid",
        "Divot",
        "Shingle",
        "Wave",
        };

    static void readPatternStyle(PatternFormatImpl patternFormat, boolean useShading, SlideComponentWrapper slideWrapper) {
        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty shapeProperties = slideWrapper.getDrawingSpec();
        if (useShading)
        {
            // Each call fills one colour from a pair of property ids, using the last argument as
            // the default colour.
            ColorCodec.applyRecord((ColorFormatImpl)patternFormat.getForeColor(), shapeProperties, 0x1C0, 0x1C1, 0x0L);
            ColorCodec.applyRecord((ColorFormatImpl)patternFormat.getBackColor(), shapeProperties, 0x1C2, 0x184, 0xFFFFFFL);
        }
        else
        {
            ColorCodec.applyRecord((ColorFormatImpl)patternFormat.getForeColor(), shapeProperties, 0x181, 0x182, 0xFFFFFFL);
            ColorCodec.applyRecord((ColorFormatImpl)patternFormat.getBackColor(), shapeProperties, 0x183, 0x184, 0xFFFFFFL);
        }

        // Style is reset to 0 first, so a missing property, or a GUID that matches no resource,
        // leaves 0.
        com.aspose.slides.internal.ole2.ShapeProperty shadeType = TypeCasts.cast(com.aspose.slides.internal.officeart.PropertyLookup.findProperty(shapeProperties, useShading ? 0x1C5 : 0x186), com.aspose.slides.internal.ole2.ShapeProperty.class);
        patternFormat.setPatternStyle((byte)0);
        if (shadeType != null)
        {
            // The property value is 1-based, hence the subtraction before indexing the GUID array.
            com.aspose.slides.ms.System.Guid fileGuid = slideWrapper.getPresentationContext().getDeserializationContext().getObjectGuids()[(int)((shadeType.getValue() & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL)];
            // Tries resource indices 1 to 48 in order and stops at the first GUID match,
            // converting the index to a style with toPatternStyle.
            for (int i = 1; i < 49; ++i)
            {
                com.aspose.slides.ms.System.Guid resourceGuid = DOMResourcesUtils.getResourceGuid("resources/patterns", com.aspose.slides.ms.System.StringHelper.concat(getPatternName(i), " Guid.dat")).Clone();
                if (java.util.Arrays.equals(fileGuid.getBytes(), resourceGuid.getBytes()))
                {                    
                    patternFormat.setPatternStyle(AutoShapeHelper.toPatternStyle(i));
                    return;
                }
            }
        }
    }

    /**
     * Adds a property with value 1 under the mode's id, then writes both colours through the same
     * id pairs that readPatternStyle uses.
     */
    static void writePatternStyle(PatternFormatImpl patternFormat, com.aspose.slides.internal.ole2.PropertyContainer table, boolean useShading, SlideWriteContext context)
    {
        com.aspose.slides.internal.ole2.PropertyTable props = table.getProperties();
        if (useShading)
        {
            com.aspose.slides.internal.ole2.ShapeProperty shadeType0 = new com.aspose.slides.internal.ole2.ShapeProperty(0x1C4, 1L);
            props.add(shadeType0);
            ColorCodec.writeColor(patternFormat.getForeColor(), props, 0x1C0, 0x1C1, context);
            ColorCodec.writeColor(patternFormat.getBackColor(), props, 0x1C2, 0x184, context);
        }
        else
        {
            com.aspose.slides.internal.ole2.ShapeProperty shadeType1 = new com.aspose.slides.internal.ole2.ShapeProperty(0x180, 1L);
            props.add(shadeType1);
            ColorCodec.writeColor(patternFormat.getForeColor(), props, 0x181, 0x182, context);
            ColorCodec.writeColor(patternFormat.getBackColor(), props, 0x183, 0x184, context);
        }

        // Property 0x186 is removed in non-shading mode before any pattern reference is written.
        if (!useShading)
            props.remove(0x186);
        // Styles 0 and -1 write no pattern reference, so readPatternStyle reads them back as 0.
        if ((patternFormat.getPatternStyle() != 0) && (patternFormat.getPatternStyle() != -1))
        {
            // set replaces any property already present under the id, and the style goes to the
            // context together with the property.
            com.aspose.slides.internal.ole2.ShapeProperty shadeType2 = new com.aspose.slides.internal.ole2.ShapeProperty(useShading ? 0x1C5 : 0x186, true, 0L);
            props.set(shadeType2);
            context.setProperty(shadeType2, patternFormat.getPatternStyle());
        }
    }    

    /**
     * Index 1 maps to "05" and 48 to "Wave"; 0, negatives and anything above 48 all fall back to
     * the fourth name.
     */
    static String getPatternName(int patternIndex) {
        int i = patternIndex - 1;
        if (i < 0 || PATTERN_NAMES.length <= i)
            return PATTERN_NAMES[3]; // "25"
        return PATTERN_NAMES[i];
    }
}
