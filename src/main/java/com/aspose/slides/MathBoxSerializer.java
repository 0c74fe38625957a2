/*
 * Converts a math box between its stored element data and a MathBox. Reading builds the box around
 * the converted base argument and copies any box properties. Writing creates the property element,
 * sets only the flags that differ from their unwritten state, and then writes control properties
 * and the base argument.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.BoxElementData;
import com.aspose.slides.internal.odf.BoxPrElementData;
import com.aspose.slides.internal.odf.MathAlignment;

class MathBoxSerializer {
    public static MathBox createMathBox(BoxElementData elementData, PresentationLoadState state) {
        if (elementData == null) {
            throw new ArgumentNullException("elementData");
        } else {
            // The base argument is converted first because the MathBox is built around it.
            IMathElement element = MathArgumentConverter.convertArgument(elementData.getE(), state);
            MathBox groupBox = new MathBox(element);
            // Without a boxPr element, the box keeps the values the MathBox constructor gives it.
            if (elementData.getBoxPr() != null) {
                BoxPrElementData boxPr = elementData.getBoxPr();
                groupBox.setOperatorEmulator(FlagHelper.isOn(boxPr.getOpEmu()));
                groupBox.setNoBreak(FlagHelper.isValid(boxPr.getNoBreak()));
                groupBox.setDifferential(FlagHelper.isOn(boxPr.getDiff()));
                groupBox.setAlignmentPoint(FlagHelper.isOn(boxPr.getAln()));
                if (boxPr.getBrk() != null) {
                    groupBox.setExplicitBreak(boxPr.getBrk().getAlignment());
                }

                MathArgumentWriter.readControlProperties(groupBox.getLayout(), boxPr.getCtrlPr(), state);
            }

            return groupBox;
        }
    }

    public static void writeMathBox(MathBox groupBox, BoxElementData elementData,
                                    PptxMediaExporter pptxMediaExporter) {
        if (groupBox == null) {
            throw new ArgumentNullException("groupBox");
        } else if (elementData == null) {
            throw new ArgumentNullException("elementData");
        } else {
            // The property element is always created, even when none of the flags below ends up
            // set.
            BoxPrElementData boxPr = elementData.getAddBoxPrDelegate().create();
            if (groupBox.getOperatorEmulator()) {
                boxPr.getSetOpEmuDelegate().apply(FlagHelper.createFlag(groupBox.getOperatorEmulator()));
            }

            // Unlike the other flags, noBreak is written only when it is false.
            if (!groupBox.getNoBreak()) {
                boxPr.getSetNoBreakDelegate().apply(FlagHelper.createFlag(groupBox.getNoBreak()));
            }

            if (groupBox.getDifferential()) {
                boxPr.getSetDiffDelegate().apply(FlagHelper.createFlag(groupBox.getDifferential()));
            }

            if (groupBox.getAlignmentPoint()) {
                boxPr.getSetAlnDelegate().apply(FlagHelper.createFlag(groupBox.getAlignmentPoint()));
            }

            // Only the low byte is tested: an explicit break of 256 gives 0 and writes no brk,
            // while 1 writes one.
            if ((groupBox.getExplicitBreak() & 255) > 0) {
                MathAlignment alignment = new MathAlignment();
                alignment.setAlignment(groupBox.getExplicitBreak());
                boxPr.getSetBrkDelegate().apply(alignment);
            }

            // Control properties go into the property element before the base argument is written.
            MathArgumentWriter.writeControlProperties(groupBox.getLayout(), boxPr.getAddCtrlPrDelegate(),
                    pptxMediaExporter);
            MathArgumentConverter.writeArgument(elementData.getE(), groupBox.getBase(), pptxMediaExporter);
        }
    }
}
