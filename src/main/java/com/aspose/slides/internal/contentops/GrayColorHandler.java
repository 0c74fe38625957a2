/*
 * Turns one numeric gray level into a stroke color scaled to 0–255. It keeps the alpha of the
 * current stroke color, then stores the parser state back in the registry.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class GrayColorHandler implements OperatorHandler {

	private final OperatorRegistry context;

	public GrayColorHandler(OperatorRegistry context) {
		this.context = context;
	}

	@Override
	public final void process(Operator op, List<PdfObject> operands) {
		ParserState pgcsState = this.context.getState();

		// Only the first operand is read, and it must be a NumericValue. For example, 0.2 gives
		// 0.2 × 255 = 51, so the stroke becomes (alpha, 51, 51, 51).
		int gray = TypeCasts.toInt32(SystemMath.round(((NumericValue) operands.get_Item(0)).getFloatValue() * 255F),
				14);

		pgcsState.setStrokeColor(ArgbColor.fromArgb(pgcsState.getStrokeColor().getAlpha() & 255, gray, gray, gray).copy());

		this.context.setState(pgcsState);
	}

}
