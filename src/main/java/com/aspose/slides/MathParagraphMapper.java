/*
 * Copies math paragraphs between the model and the OpenXML math paragraph element, in both
 * directions. populateParagraph resets the model's blocks, reads the justification when the
 * element carries one, and loads each math child into a new MathBlock through MathBlockSerializer.
 * exportParagraph writes a justification property and then one math element per block.
 * Justification values pass through AdjustmentCodec in both directions: zeroToFourValue on load
 * and fourToZeroValue on save.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/// <summary>
/// Utility class for mapping math paragraphs.
/// </summary>
class MathParagraphMapper {
	/// <summary>
	/// Populate math paragraph.
	/// </summary>
	/// <param name="mathParagraph">Target math paragraph.</param>
	/// <param name="mathParagraphElementData">Source OpenXML math paragraph element.</param>
	/// <param name="loadState">State.</param>
	public static void populateParagraph(MathParagraph mathParagraph, com.aspose.slides.internal.odf.OMathParagraph mathParagraphElementData, PresentationLoadState loadState) {
		// Both arguments are checked before the model is touched, so a null argument leaves the
		// paragraph unchanged.
		if (mathParagraph == null) {
			throw new ArgumentNullException("mathParagraph");
		}

		if (mathParagraphElementData == null) {
			throw new ArgumentNullException("mathParagraphElementData");
		}

		// The reset runs before any block is added. The loop below then adds blocks in the
		// element's order.
		mathParagraph.resetBlocks();

		if (mathParagraphElementData.getParaPr() != null) {
			// Without a ParaPr or a Jc, the justification setter is not called at all.
			if (mathParagraphElementData.getParaPr().getJc() != null) {
				mathParagraph.setJustification(AdjustmentCodec.zeroToFourValue(mathParagraphElementData.getParaPr().getJc().getValue()));
			}
		}

		for (com.aspose.slides.internal.odf.OMath oMath : mathParagraphElementData.getMaths()) {
			MathBlock mb = new MathBlock();
			MathBlockSerializer.loadMathBlock(mb, oMath, loadState);
			mathParagraph.add(mb);
		}
	}

	/// <summary>
	/// Export math paragraph.
	/// </summary>
	/// <param name="mathParagraph">Source math paragraph.</param>
	/// <param name="mathParagraphElementData">Target OpenXML math paragraph element.</param>
	/// <param name="mathRelGenerator">Math relations collector.</param>
	public static void exportParagraph(MathParagraph mathParagraph, com.aspose.slides.internal.odf.OMathParagraph mathParagraphElementData, PptxMediaExporter mathRelGenerator) {
		if (mathParagraph == null) {
			throw new ArgumentNullException("mathParagraph");
		}

		if (mathParagraphElementData == null) {
			throw new ArgumentNullException("mathParagraphElementData");
		}

		// The justification property is written on every export, whatever its value.
		com.aspose.slides.internal.odf.OMathJc jc = new com.aspose.slides.internal.odf.OMathJc();
		jc.setValue(AdjustmentCodec.fourToZeroValue(mathParagraph.getJustification()));

		com.aspose.slides.internal.odf.OMathParaPr paraProperty = new com.aspose.slides.internal.odf.OMathParaPr();
		paraProperty.getJcSetter().apply(jc);
		mathParagraphElementData.getParaPrSetter().apply(paraProperty);

		Iterator iterator = mathParagraph.iterator();
		try {
			while (iterator.hasNext()) {
				// getMathAdder().add() supplies a fresh target element for each block, in the
				// paragraph's iteration order. Each item must be an IMathBlock.
				MathBlockSerializer.saveMathBlock((IMathBlock) iterator.next(), mathParagraphElementData.getMathAdder().add(), mathRelGenerator);
			}
		} finally {
			// Disposes the iterator even if saving a block throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}
}
