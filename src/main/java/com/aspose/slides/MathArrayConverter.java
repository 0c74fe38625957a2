/*
 * Converts equation arrays between the internal EqArray node and the MathArray model, in both
 * directions. Reading converts the optional properties and then each argument in order. Writing
 * builds a new EqArray, sets its properties and appends each argument in iteration order,
 * returning null for a null array.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.EqArray;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathArrayConverter {
    public static MathArray toMathArray(EqArray array, PresentationLoadState loadState) {
        // Properties stay null when the node has none, and the arguments default to an empty list.
        MathArrayProperties prop = null;
        if (array.getEqArrPr() != null) {
            prop = MathArrayConverter2.fromInternal(array.getEqArrPr(), loadState);
        }
        List<IMathElement> Es = new List<IMathElement>();
        if (array.getEs() != null) {

            for (com.aspose.slides.internal.odf.MathArgument t : array.getEs()) {
                Es.addItem(MathArgumentConverter.convertArgument(t, loadState));
            }
        }

        return new MathArray(Es, prop);
    }

    public static EqArray toMathNode(MathArray array, PptxMediaExporter exporter) {
        EqArray finalArray = null;
        if (array != null) {
            finalArray = new EqArray();
            // Properties are written even when the array has no arguments.
            finalArray.getEqArrPrSetter().apply(MathArrayConverter2.toInternal(array, exporter));
            if (array.getArguments() != null) {
                Iterator arguments = array.getArguments().iterator();
                try {
                    while (arguments.hasNext()) {
                        IMathElement toE = (IMathElement) arguments.next();
                        finalArray.getESetter().set(MathArgumentConverter.toEqArgument(toE, exporter));
                    }
                } finally {
                    // The iterator is disposed even when converting an argument throws.
                    if (TypeCasts.isInstanceOf(arguments, IDisposable.class)) {
                        ((IDisposable) arguments).dispose();
                    }
                }
            }
        }
        return finalArray;
    }

}
