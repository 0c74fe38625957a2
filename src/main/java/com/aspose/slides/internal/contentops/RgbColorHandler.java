/*
 * Sets the fill color from three numeric operands, each scaled from 0–1 to 0–255. It keeps the
 * alpha of the current fill color and stores the parser state back in the registry.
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

public class RgbColorHandler implements OperatorHandler {

	private final OperatorRegistry context;

	public RgbColorHandler(OperatorRegistry context) {
		this.context = context;
	}

	@Override
	public final void process(Operator op, List<PdfObject> operands) {
		ParserState pgcsState = this.context.getState();

		// At least three NumericValue operands are required. The first three are read as red,
		// green and blue, and any extra operands are ignored.
		float r = ((NumericValue) operands.get_Item(0)).getFloatValue() * 255F;
		float g = ((NumericValue) operands.get_Item(1)).getFloatValue() * 255F;
		float b = ((NumericValue) operands.get_Item(2)).getFloatValue() * 255F;

		// rgb holds only the current fill alpha masked to 0–255, so the new color keeps that
		// alpha.
		int rgb = pgcsState.getFillColor().getAlpha() & 255;
		// Each component is rounded after scaling, so operands (1, 0, 0.2) give (alpha, 255, 0,
		// 51).
		pgcsState
				.setFillColor(ArgbColor
						.fromArgb(rgb, TypeCasts.toInt32(SystemMath.round(r), 14),
								TypeCasts.toInt32(SystemMath.round(g), 14),
								TypeCasts.toInt32(SystemMath.round(b), 14))
						.copy());

		this.context.setState(pgcsState);
	}

}
