/*
 * Holds raw elements read from a trendline and its label: the layout, number format, shape
 * properties and two extension lists. TrendlineConverter fills them on read and writes them back
 * unchanged on save. Every field starts as null, which means nothing is written.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.LayoutElement;
import com.aspose.slides.internal.odf.NumberFormat;
import com.aspose.slides.internal.odf.ShapePropertiesData;

class TrendlineEffects extends AdjustmentBase
{
    /**
     * Stores the label layout element, read through setShapeFormat.
     */
    private LayoutElement shapeFormat = null;

    private NumberFormat textFormat = null;

    private ShapePropertiesData fillFormat = null;

    /**
     * Stores the label's extension list; a non-null value alone makes the writer create a label.
     */
    private ElementBase2 glowFormat;

    /**
     * Stores the trendline's own extension list, not the label's.
     */
    private ElementBase2 shadowFormat;

    public LayoutElement getShapeFormat()
    {
        return shapeFormat;
    }

    public void setShapeFormat(LayoutElement shapeFormat)
    {
        this.shapeFormat = shapeFormat;
    }

    public NumberFormat getTextFormat()
    {
        return textFormat;
    }

    public void setTextFormat(NumberFormat textFormat)
    {
        this.textFormat = textFormat;
    }

    public ShapePropertiesData getFillFormat()
    {
        return fillFormat;
    }

    public void setFillFormat(ShapePropertiesData fillFormat)
    {
        this.fillFormat = fillFormat;
    }

    public ElementBase2 getShadowFormat()
    {
        return shadowFormat;
    }

    public void setShadowFormat(ElementBase2 shadowFormat)
    {
        this.shadowFormat = shadowFormat;
    }

    public ElementBase2 getGlowFormat()
    {
        return glowFormat;
    }

    public void setGlowFormat(ElementBase2 glowFormat)
    {
        this.glowFormat = glowFormat;
    }
}
