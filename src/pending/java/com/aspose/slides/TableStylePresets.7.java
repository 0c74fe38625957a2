package com.aspose.slides;

// <summary>
// Collection of the built-in table style presets.
// </summary>
class TableStylePresets {

    //<summary>
    //Light Style 1 – Accent 2
    //</summary>
    private static StyleContainer createLightStyle1Accent2(PresentationContext context) {
        // Builds this preset, sets up every element group, then registers it with the context and
        // returns it. The GUID and display name are fixed for each preset. The four Light Style 1
        // builders differ only in GUID, name and the scheme color index they use: 5 here, 6 for
        // Accent 3, 7 for Accent 4 and 9 for Accent 6.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("0E3FDE45-AF77-4B5C-9715-49D594BDF05E"), "Light Style 1 - Accent 2");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        // The text style writes explicit RGB components of zero and also a scheme color reference
        // of 1. Both are stored separately, so changing one leaves the other as it was.
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        // From here on, ts is reassigned to each element group in turn. Every block has to follow
        // the getter for its own group, or its settings land on the wrong group.
        TableStyleElements ts = style.getFillElements();

        // Whole table, band 1 horizontal, band 2 vertical and last column get only style flag 1
        // and fill type 0 in this group.
        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        // Band 2 horizontal and band 1 vertical get a solid fill in the accent's scheme color,
        // with width 1 and style 0. These are the only colored entries in the fill group.
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand2Horizontal().getLineFormat().setWidth((double)1);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getLastColumn().setStyleFlags((byte)1);
        ts.getLastColumn().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(5);
        // The first column gets the same color transform, (5, 0.2f), in both the line group and
        // the effect group. Change both together so the two groups stay in step.
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(5);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        // The run group styles band 2 horizontal the same way as the fill group: solid accent
        // color, width 1, style 0.
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        // The outline reference gets only a style flag here. In Light Style 2 - Accent 5 it also
        // gets a full text style.
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        // The group elements repeat the fill group's band 1 vertical settings for this accent.
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        // The first column gets flag 1 and fill type 0 in the fill, run and group sets. In the
        // line and effect sets it gets a solid accent fill with a transform instead.
        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        // Registration is the last step, so the context receives the style only after every
        // element group has been set.
        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 1 – Accent 3
    //</summary>
    private static StyleContainer createLightStyle1Accent3(PresentationContext context) {
        // Same layout as Light Style 1 - Accent 2, with scheme color 6 in every colored element.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("C083E6E3-FA7D-4D7B-A595-EF9225AFEA82"), "Light Style 1 - Accent 3");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand1Vertical().getLineFormat().setWidth(1.0);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getLastColumn().setStyleFlags((byte)1);
        ts.getLastColumn().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(6);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(6);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 1 – Accent 4
    //</summary>
    private static StyleContainer createLightStyle1Accent4(PresentationContext context) {
        // Same layout as Light Style 1 - Accent 2, with scheme color 7 in every colored element.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("D27102A9-8310-4765-A935-A1911B00CA55"), "Light Style 1 - Accent 4");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand1Vertical().getLineFormat().setWidth(1.0);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getLastColumn().setStyleFlags((byte)1);
        ts.getLastColumn().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(7);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(7);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 2 – Accent 5
    //</summary>
    private static StyleContainer createLightStyle2Accent5(PresentationContext context) {
        // This builder has a different layout from the Light Style 1 builders. Most elements use
        // style flag 2 with a font color of scheme color 8 and extended flags 1L, instead of flag
        // 1 with a line format.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("5A111915-BE36-4E01-A7E5-04B1672EAD32"), "Light Style 2 - Accent 5");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        // In this method, every element set to flag 2 also gets a font color and extended flags
        // 1L. Elements set to flag 1 get a line format instead.
        ts.getWholeTable().setStyleFlags((byte)2);
        ts.getWholeTable().getFontColor().setSchemeColor(8);
        ts.getWholeTable().setStyleFlagsExtended(1L);

        ts.getBand1Horizontal().setStyleFlags((byte)2);
        ts.getBand1Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand1Horizontal().setStyleFlagsExtended(1L);

        ts.getBand2Horizontal().setStyleFlags((byte)2);
        ts.getBand2Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand2Horizontal().setStyleFlagsExtended(1L);

        ts.getBand1Vertical().setStyleFlags((byte)2);
        ts.getBand1Vertical().getFontColor().setSchemeColor(8);
        ts.getBand1Vertical().setStyleFlagsExtended(1L);

        // Band 2 vertical, last column and first column keep the Light Style 1 form: flag 1 with
        // fill type 0.
        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getLastColumn().setStyleFlags((byte)1);
        ts.getLastColumn().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        // The line group sets only these two bands, the same pair that carry the accent color in
        // the Light Style 1 fill groups.
        ts.getBand2Horizontal().setStyleFlags((byte)2);
        ts.getBand2Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand2Horizontal().setStyleFlagsExtended(1L);

        ts.getBand1Vertical().setStyleFlags((byte)2);
        ts.getBand1Vertical().getFontColor().setSchemeColor(8);
        ts.getBand1Vertical().setStyleFlagsExtended(1L);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getWholeTable().setStyleFlags((byte)2);
        ts.getWholeTable().getFontColor().setSchemeColor(8);
        ts.getWholeTable().setStyleFlagsExtended(1L);

        ts.getBand1Horizontal().setStyleFlags((byte)2);
        ts.getBand1Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand1Horizontal().setStyleFlagsExtended(1L);

        // Only this builder sets the extra elements. They repeat the whole-table and band 1
        // horizontal settings of the effect group just above.
        ts = style.getExtraElements();

        ts.getWholeTable().setStyleFlags((byte)2);
        ts.getWholeTable().getFontColor().setSchemeColor(8);
        ts.getWholeTable().setStyleFlagsExtended(1L);

        ts.getBand1Horizontal().setStyleFlags((byte)2);
        ts.getBand1Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand1Horizontal().setStyleFlagsExtended(1L);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // The run group's band 2 horizontal line is wider here: width 4.0 with style 1, against
        // width 1.0 with style 0 in the Light Style 1 builders.
        ts.getBand2Horizontal().getLineFormat().setWidth(4.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)1);

        // The outline reference gets the same text style as the fill reference, except that its
        // scheme color reference is 0 instead of 1.
        style.getOutlineRef().setFontStyle((byte)2);
        style.getOutlineRef().getFontColor().setFloatR((float)0);
        style.getOutlineRef().getFontColor().setFloatG((float)0);
        style.getOutlineRef().getFontColor().setFloatB((float)0);
        style.getOutlineRef().setFontScheme((byte)1);
        style.getOutlineRef().getFontColorRef().setSchemeColor(0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        style.getGroupElements().getFirstColumn().setStyleFlags((byte)2);
        style.getGroupElements().getFirstColumn().getFontColor().setSchemeColor(8);
        style.getGroupElements().getFirstColumn().setStyleFlagsExtended(1L);

        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 1 – Accent 6
    //</summary>
    private static StyleContainer createLightStyle1Accent6(PresentationContext context) {
        // Same layout as Light Style 1 - Accent 2, with scheme color 9 in every colored element.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("68D230F3-CF80-4859-8CE7-A43EE81993B5"), "Light Style 1 - Accent 6");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand1Vertical().getLineFormat().setWidth(1.0);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getLastColumn().setStyleFlags((byte)1);
        ts.getLastColumn().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(9);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(9);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        context.registerStyle(style);

        return style;
    }

}
