/*
 * Turns a dash array and a phase operand into the parser state's dash settings. The raw array is
 * scaled by the current font size into a float array and scanned for its first non-zero value,
 * which decides whether the pattern is kept. The phase is clamped at zero, and then the pattern,
 * phase and scaled array are all stored in the state.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.paintstyles.DashPattern;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class SetDashOperator implements OperatorHandler {
    private final OperatorRegistry context;

    public SetDashOperator(OperatorRegistry context) {
        this.context = context;
    }

    @Override
    public final void execute(Operator operator, List<PdfObject> operands) {
        //1. dashArray
        //2. dashPhase
        if (operands == null || operands.size() < 2)
            throw new ArgumentException("Arguments should has 2 operands!");

        ValueList paternArr = TypeCasts.cast(operands.get_Item(0), ValueList.class);
        if (paternArr == null)
            return;

        NumericValue phase = TypeCasts.cast(operands.get_Item(1), NumericValue.class);
        if (phase == null)
            return;

        ParserState parserState = context.getState();
        float [] dashArray = new float[paternArr.size()];
        for (int i = 0; i < dashArray.length; i++) {
            // Each dash entry is divided by the current font size when one is set.
            NumericValue value = TypeCasts.cast(paternArr.tryGet(i), NumericValue.class);
            float length = value != null ? value.getFloatValue() : paternArr.getInt(i);
            // With font size 12, entries 6 and 3 become 0.5 and 0.25; a zero font size leaves them
            // unscaled and avoids dividing by zero.
            dashArray [i] = parserState.getFontSize() != 0 ? length/parserState.getFontSize() : length;
        }

        // Skip leading zero entries; a non-numeric entry before the first non-zero value clears the pattern
        Iterator iterator = paternArr.iterator();
        try {
            PdfObject obj;
            do {
                // An empty array, or one of only zeros, ends the scan with the array kept as it
                // is.
                if (!iterator.hasNext())
                    break;

                obj = (PdfObject) iterator.next();
                if (!TypeCasts.isOfType(obj, NumericValue.class)) {
                    paternArr = new ValueList();
                    break;
                }
            } while (((NumericValue) obj).getFloatValue() == 0);
        } finally {
            // The iterator is disposed in finally, even if the scan throws, but only when it
            // implements IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        int dashPhase = phase.getIntValue();
        // A negative phase such as -3 becomes 0.
        dashPhase = dashPhase < 0 ? 0 : dashPhase;

        parserState.setDashPattern(new DashPattern(paternArr, dashPhase));
        parserState.setDashPhase(dashPhase);
        // dashArray was filled before the scan, so it keeps the scaled entries even when the
        // pattern has been cleared.
        parserState.setDashArray(dashArray);
        context.setState(parserState);
    }
}
