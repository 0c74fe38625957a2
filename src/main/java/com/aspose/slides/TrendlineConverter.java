/*
 * Copies a chart trendline between the loaded element data and the ITrendline model. readTrendline
 * fills the trendline from a TrendlineElementData, and writeTrendline fills an element from a
 * trendline. Both cast to Trendline to reach its TrendlineEffects. That object keeps the label
 * layout, number format, shape properties and extension lists just as read, so writing can emit
 * them again.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TrendlineElementData;
import com.aspose.slides.ms.System.DoubleHelper;

class TrendlineConverter
{
    public static void readTrendline(ITrendline trendline, TrendlineElementData trendlineElement,
            PresentationLoadState loadState)
    {
        // A null element leaves the trendline with all its current values.
        if (trendlineElement == null)
        {
            return;
        }

        // The cast needs a concrete Trendline; any other ITrendline would throw
        // ClassCastException.
        TrendlineEffects effects = ((Trendline)trendline).getEffects();

        trendline.setTrendlineName(trendlineElement.getName());

        FormatApplier.readFormat(trendline.getFormat(), trendlineElement.getSpPr(), loadState);
        
        trendline.setTrendlineType(trendlineElement.getTrendlineType().getValue());

        // Each optional child is copied only when present, so an absent order, period, forward,
        // backward or intercept keeps the trendline's existing value.
        if (trendlineElement.getOrder() != null)
        {
            trendline.setOrder(trendlineElement.getOrder().getVal());
        }

        if (trendlineElement.getPeriod() != null)
        {
            trendline.setPeriod(trendlineElement.getPeriod().getValue());
        }

        if (trendlineElement.getForward() != null)
        {
            trendline.setForward(trendlineElement.getForward().getVal());
        }

        if (trendlineElement.getBackward() != null)
        {
            trendline.setBackward(trendlineElement.getBackward().getVal());
        }

        if (trendlineElement.getIntercept() != null)
        {
            trendline.setIntercept(trendlineElement.getIntercept().getVal());
        }

        if (trendlineElement.getDispRSqr() != null)
        {
            trendline.setDisplayRSquaredValue(trendlineElement.getDispRSqr().getValue());
        }

        if (trendlineElement.getDispEq() != null)
        {
            trendline.setDisplayEquation(trendlineElement.getDispEq().getValue());
        }

        // The label's text goes through the text override helper. Its layout, number format, shape
        // properties and extension list are stored as raw elements in the effects, under the names
        // used there.
        if (trendlineElement.getTrendlineLbl() != null)
        {
            TextOverrideHelper.applyTextElementM((IOverridableText) trendline, trendlineElement.getTrendlineLbl().getText(),
                    trendlineElement.getTrendlineLbl().getTxPr(), loadState);
            effects.setShapeFormat(trendlineElement.getTrendlineLbl().getLayout());
            effects.setTextFormat(trendlineElement.getTrendlineLbl().getNumFmt());
            effects.setFillFormat(trendlineElement.getTrendlineLbl().getSpPr());
            effects.setGlowFormat(trendlineElement.getTrendlineLbl().getExtLst());
        }

        // The trendline's own extension list is stored as the shadow format, and it is read even
        // when no label exists.
        effects.setShadowFormat(trendlineElement.getExtLst());
    }

    public static void writeTrendline(ITrendline trendline, TrendlineElementData trendlineElement,
            PptxMediaExporter exporter)
    {
        // Only the trendline is checked for null; a null element with a non-null trendline would
        // fail at the first setter.
        if (trendline == null)
        {
            return;
        }

        TrendlineEffects effects = ((Trendline)trendline).getEffects();

        trendlineElement.setName(trendline.getTrendlineName());

        FormatApplier.writeFormat(trendline.getFormat(), trendlineElement.getSpPrAdder(), exporter, null, false);

        trendlineElement.getTrendlineType().setValue(trendline.getTrendlineType());

        // polynomial trendline
        if (trendline.getTrendlineType() == 4)
        {
            // The order is cast to byte, so a value above 127 would wrap to a negative number.
            trendlineElement.getOrderAdder().create().setVal((byte) trendline.getOrder());
        }

        // moving average trendline
        if (trendline.getTrendlineType() == 3)
        {
            trendlineElement.getPeriodAdder().create().setValue((byte) trendline.getPeriod());
        }

        // NaN marks forward, backward and intercept as unset, and then no element is written for
        // them.
        if (!DoubleHelper.isNaN(trendline.getForward()))
        {
            trendlineElement.getForwardAdder().create().setVal(trendline.getForward());
        }

        if (!DoubleHelper.isNaN(trendline.getBackward()))
        {
            trendlineElement.getBackwardAdder().create().setVal(trendline.getBackward());
        }

        if (!DoubleHelper.isNaN(trendline.getIntercept()))
        {
            trendlineElement.getInterceptAdder().create().setVal(trendline.getIntercept());
        }

        // The R-squared and equation flags are always written, whether true or false.
        trendlineElement.getDispRSqrAdder().create().setValue(trendline.getDisplayRSquaredValue());

        trendlineElement.getDispEqAdder().create().setValue(trendline.getDisplayEquation());

        // A label element is created when the text frame has paragraphs, the text has formatting,
        // or any of the four stored label effects is non-null.
        if ((trendline.getTextFrameForOverriding() != null
                && (trendline.getTextFrameForOverriding().getParagraphs().getCount() != 0))
                || ChartTextSerializer.hasTextFormatting(trendline.getTextFormat()) ||
                effects.getShapeFormat() != null || 
                effects.getTextFormat() != null ||
                effects.getFillFormat() != null || 
                effects.getGlowFormat() != null)
        {
            // The label must be created first, because the lines below reach it through
            // getTrendlineLbl.
            trendlineElement.getTrendlineLblAdder().create();
            TextOverrideHelper.applyTextBodyOverride((IOverridableText) trendline, trendlineElement.getTrendlineLbl().getAddTextDelegate(),
                    trendlineElement.getTrendlineLbl().getAddTxPrDelegate(), exporter);
            trendlineElement.getTrendlineLbl().getSetLayoutDelegate().apply(effects.getShapeFormat());
            trendlineElement.getTrendlineLbl().getSetNumFmtDelegate().apply(effects.getTextFormat());
            trendlineElement.getTrendlineLbl().getSetSpPrDelegate().apply(effects.getFillFormat());
            trendlineElement.getTrendlineLbl().getSetExtLstDelegate().set(effects.getGlowFormat());
        }

        // The stored shadow format is written back as the trendline's extension list, and null is
        // passed on as it is.
        trendlineElement.getExtLstSetter().set(effects.getShadowFormat());
    }
}
