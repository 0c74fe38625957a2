/*
 * Converts a math function between the FuncElement form and the MathFunction model, in both
 * directions, by passing the name and the operand through MathArgumentConverter. Control
 * properties are read only when the element carries a FuncPr. They are written only when the
 * model's metrics have a portion format, so export creates a FuncPr only in that case.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.FuncElement;
import com.aspose.slides.internal.odf.FuncPr;

class MathFunctionConverter
{
    public static MathFunction toMathFunction(FuncElement function, PresentationLoadState state)
    {
        IMathElement name = MathArgumentConverter.convertArgument(function.getFName(), state);
        IMathElement base = MathArgumentConverter.convertArgument(function.getEOperand(), state);
        MathFunction result = new MathFunction(name, base);
        if (function.getFuncPr() != null)
        {
            MathArgumentWriter.readControlProperties(result.getMetrics(), function.getFuncPr().getCtrlPr(), state);
        }

        return result;
    }

    public static FuncElement fromMathFunction(MathFunction function, PptxMediaExporter state)
    {
        FuncElement result = new FuncElement();
        MathArgumentConverter.writeArgument(result.getFName(), function.getName(), state);
        MathArgumentConverter.writeArgument(result.getEOperand(), function.getBase(), state);
        if (!function.getMetrics().isPortionFormatNull())
        {
            FuncPr funcPr = result.getAddFuncPrDelegate().create();
            MathArgumentWriter.writeControlProperties(function.getMetrics(), funcPr.getAddCtrlPrDelegate(), state);
        }

        return result;
    }
}
