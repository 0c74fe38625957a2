/*
 * Sets the stroke color from either one gray operand or three RGB operands, each scaled from 0–1
 * to 0–255. It keeps the current stroke alpha and writes the parser state back to the registry.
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

public class StrokeColorHandler implements OperatorHandler {

	private final OperatorRegistry context;

	public StrokeColorHandler(OperatorRegistry context) {
		this.context = context;
	}

	@Override
	public void process(Operator op, List<PdfObject> operands) {
		ParserState pgcsState = this.context.getState();
		int rgb;
		// Only operand counts of one and three change the color. Any other count, including zero,
		// leaves the stroke color as it was but still calls setState.
		if (operands.size() == 1) {
			// A gray value of 0.2 becomes 51, so the stroke becomes (alpha, 51, 51, 51). The
			// operand must be a NumericValue.
			int gray = TypeCasts.toInt32(
					SystemMath.round(((NumericValue) operands.get_Item(0)).getFloatValue() * 255F),
					14);

			// rgb holds only the stroke alpha masked to 0–255, not a packed color.
			rgb = pgcsState.getStrokeColor().getAlpha() & 255;
			pgcsState.setStrokeColor(ArgbColor.fromArgb(rgb, gray, gray, gray).copy());

		} else if (operands.size() == 3) {
			// Operands (1, 0.2, 0) give (alpha, 255, 51, 0). Each of the three must be a
			// NumericValue.
			int r = TypeCasts.toInt32(
					SystemMath.round(((NumericValue) operands.get_Item(0)).getFloatValue() * 255F),
					14);
			int g = TypeCasts.toInt32(
					SystemMath.round(((NumericValue) operands.get_Item(1)).getFloatValue() * 255F),
					14);
			int b = TypeCasts.toInt32(
					SystemMath.round(((NumericValue) operands.get_Item(2)).getFloatValue() * 255F),
					14);

			rgb = pgcsState.getStrokeColor().getAlpha() & 255;
			pgcsState.setStrokeColor(ArgbColor.fromArgb(rgb, r, g, b).copy());
		}
		this.context.setState(pgcsState);
	}

}
