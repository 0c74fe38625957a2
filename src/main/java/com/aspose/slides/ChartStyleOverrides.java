/*
 * Holds seven ElementBase2 references on top of AdjustmentBase, one per style slot, and each
 * setter replaces its slot with the given reference.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

class ChartStyleOverrides extends AdjustmentBase {
    /**
     * Setters assign the reference directly with no null check, so the caller's object is shared,
     * and passing null empties the slot.
     */
    private ElementBase2 titleStyle;
    public void setTitleStyle(ElementBase2 value) { titleStyle = value;}

    private ElementBase2 labelStyle;
    public void setLabelStyle(ElementBase2 value) { labelStyle = value;}

    private ElementBase2 valueStyle;
    public void setValueStyle(ElementBase2 value) { valueStyle = value;}

    private ElementBase2 lineStyle;
    public void setLineStyle(ElementBase2 value) { lineStyle = value;}

    private ElementBase2 fontStyle;
    public void setFontStyle(ElementBase2 value) { fontStyle = value;}

    private ElementBase2 effectStyle;
    public void setEffectStyle(ElementBase2 value) { effectStyle = value;}

    private ElementBase2 markerStyle;
    public void setMarkerStyle(ElementBase2 value) { markerStyle = value;}
}
