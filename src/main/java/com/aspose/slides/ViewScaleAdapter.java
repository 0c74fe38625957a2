/*
 * Maps the slide view zoom between the view properties and a parsed view scale, where the zoom is
 * stored as a fraction over 100.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ViewScaleParser;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;

class ViewScaleAdapter {
    public static void loadScale(ICommonSlideViewProperties commonSlideViewProperties, ViewScaleParser viewScaleParser) {
        // Only the X numerator is read, and it is taken as the scale without dividing by the
        // denominator.
        commonSlideViewProperties.setScale(TypeCasts.toInt32(viewScaleParser.getScale().getScaleX().getNumerator(), 11));
        commonSlideViewProperties.setVariableScale(viewScaleParser.isVarScale());
    }

    public static void saveScale(ICommonSlideViewProperties commonSlideViewProperties, ViewScaleParser viewScaleParser) {
        // Both axes get the scale over 100, so a scale of 75 is saved as 75/100.
        viewScaleParser.getScale().getScaleX().setNumerator(commonSlideViewProperties.getScale());
        viewScaleParser.getScale().getScaleY().setNumerator(commonSlideViewProperties.getScale());
        viewScaleParser.getScale().getScaleX().setDenominator(100L);
        viewScaleParser.getScale().getScaleY().setDenominator(100L);
        viewScaleParser.setVarScale(commonSlideViewProperties.getVariableScale());

        // A NaN in either coordinate resets both to 0, so the origin written out is always a pair
        // of numbers.
        if (DoubleHelper.isNaN(viewScaleParser.getOrigin().getX()) || DoubleHelper.isNaN(viewScaleParser.getOrigin().getY())) {
            viewScaleParser.getOrigin().setX(0.0);
            viewScaleParser.getOrigin().setY(0.0);
        }
    }
}
