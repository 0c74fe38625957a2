/*
 * Reads the registry's parser state and replaces its text state with an updated copy built from
 * the first operand. It then returns the parser state to the registry with setState.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfcontent.TextState;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Stores the first numeric operand as the text state's rise (Ts).
 */
public class LineWidthHandler implements OperatorHandler {

	private final OperatorRegistry context;

	public LineWidthHandler(OperatorRegistry context) {
		this.context = context;
	}

	@Override
	public final void process(Operator op, List<PdfObject> operands) {
		// Without an operand, or when the first one is not a NumericValue, nothing changes. Extra
		// operands are ignored.
		if (operands.size() > 0 && TypeCasts.isInstance2(operands.get_Item(0), NumericValue.class)) {
			NumericValue wordSpacing = TypeCasts.cast(operands.get_Item(0), NumericValue.class);

			ParserState pgcsState = this.context.getState();

			TextState pgcsTextState = pgcsState.getTextState().copy();

			// The local wordSpacing holds the operand that is stored here, so an operand of 3
			// results in a stored value of 3.
			pgcsTextState.setRise(wordSpacing.getFloatValue());
			pgcsState.setTextState(pgcsTextState.copy());

			this.context.setState(pgcsState);
		}
	}
}
