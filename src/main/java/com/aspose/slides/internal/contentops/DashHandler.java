/*
 * Applies an operator carrying up to three numbers by loading them into the color space context of
 * the registry's parser state, then writing that state back through setState.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class DashHandler implements OperatorHandler {

	private final OperatorRegistry context;

	public DashHandler(OperatorRegistry context) {
		this.context = context;
	}

	@Override
	public void process(Operator op, List<PdfObject> operands) {
		// A null list or more than three operands is ignored. With fewer than three, the unused
		// slots of comps stay zero, so the single operand 0.4 yields {0.4, 0, 0}. Every operand
		// must be a NumericValue.
		if (operands == null || operands.size() > 3) {
			return;
		}

		ParserState pgcsState = this.context.getState();

		ColorSpaceContext pgcsFillStrokeColorSpace = pgcsState.getColorSpaceContext();

		float[] comps = new float[3];
		for (int i = 0; i < operands.size(); i++) {
			comps[i] = ((NumericValue) operands.get_Item(i)).getFloatValue();
		}

		pgcsFillStrokeColorSpace.setDefaults(comps);
		pgcsState.setColorSpaceContext(pgcsFillStrokeColorSpace);

		this.context.setState(pgcsState);
	}

}
