/*
 * Converts bar math elements in both directions. createMathBar builds a MathBar from the parsed
 * base argument and optional bar properties. updateMathBar writes a MathBar's position, control
 * properties and base argument back into the element data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class MathBarConverter
{
    /**
     * 要素データから {@link MathBar} を作成します
     */
    public static MathBar createMathBar(com.aspose.slides.internal.odf.BarParser elementData, PresentationLoadState colorScheme)
    {
        if (elementData == null)
            throw new ArgumentNullException("elementData");

        IMathElement baseElement = MathArgumentConverter.convertArgument(elementData.getElement(), colorScheme);
        MathBar result = new MathBar(baseElement);

        if (elementData.getBarPr() != null)
        {
            // Position is set only when the bar properties carry one; otherwise the MathBar keeps
            // the value its constructor gave it.
            if (elementData.getBarPr().getPos() != null)
                result.setPosition(AdjustmentCodec.keepValueK(elementData.getBarPr().getPos().getValue()));
            MathArgumentWriter.readControlProperties(result.getProperties(), elementData.getBarPr().getCtrlPr(), colorScheme);
        }

        return result;
    }
    /**
     * {@link MathBar} の内容を要素データに書き込みます
     */
    public static void updateMathBar(MathBar domObjectArg, com.aspose.slides.internal.odf.BarParser elementDataArg, PptxMediaExporter context)
    {
        if (domObjectArg == null)
            throw new ArgumentNullException("domObject");
        if (elementDataArg == null)
            throw new ArgumentNullException("elementData");

        // A new properties element is always built and handed to the element data, so bar
        // properties are written even if the source had none.
        com.aspose.slides.internal.odf.BarPrParser barPrParam = new com.aspose.slides.internal.odf.BarPrParser();

        com.aspose.slides.internal.odf.IntValElement7 posValueParam = new com.aspose.slides.internal.odf.IntValElement7();
        posValueParam.setValue(AdjustmentCodec.keepValueJ(domObjectArg.getPosition()));

        barPrParam.getPosSetter().invoke(posValueParam);

        MathArgumentWriter.writeControlProperties(domObjectArg.getProperties(), barPrParam.getCtrlPrAdder(), context);

        elementDataArg.getBarPrSetter().apply(barPrParam);

        // The base argument is written after the properties have been set.
        MathArgumentConverter.writeArgument(elementDataArg.getElement(), domObjectArg.getBase(), context);
    }
}
