/*
 * Turns one shape record into an AutoShape on the slide. It reuses the handler's component or
 * appends a new shape, then picks a preset template, preset adjustments or the record's own
 * geometry. Fill, line and effect formatting follow, plus 3D formatting when the handler holds
 * extra slots. When guides exist, their values are rebuilt from preset defaults overridden by
 * record properties, and type 89 also widens the frame to the arc's bounding box. finishAutoShape
 * then adds the text frame and clears the handler's extra slots, so it must run after the 3D step
 * that reads them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.ShapeProperty;

class AutoShapeLoader extends ShapeGeometryConverter {

	static void applyAutoShape(final ShapeRecordContext context) {
		SlideComponentWrapper handler = context.getHandler();
		// clientData is used below without a null check, so the record's data container must be of
		// this type.
		OleDocumentSummaryProperty clientData = com.aspose.slides.internal.xmlnames.TypeCasts.cast((context).getDataContainer(), OleDocumentSummaryProperty.class);
		AutoShape as = com.aspose.slides.internal.xmlnames.TypeCasts.cast((handler).getComponent(), AutoShape.class);

		// The new shape must be registered in the handler because finishAutoShape finds it only
		// through the handler's component.
		if (as == null) {
			as = (context).getSlideShapes().appendAutoShape();
			(handler).setComponent(as);
		}

		readBlackWhiteMode(context);

		// sType 0 means the record's preset type has no normalized form, and then the raw type
		// decides: raw values other than 0 and 100 get preset adjustments, while 0 and 100 are
		// read as custom geometry.
		int sType = AutoShapeHelper.normalizeShapeType(clientData.getGeometrySection()
															.getPresetType());

		if (sType == 0) {
			if ((clientData.getGeometrySection()
						   .getPresetType() != 0)
				&&
				(clientData.getGeometrySection()
						   .getPresetType() != 100))
			{
				final AutoShapeImp asimp = AutoShapeImp.forShapeType(clientData.getGeometrySection()
																			   .getPresetType());

				writeAdjustments(as
					.getGeometry(), asimp, clientData);
			}
			else {
				final ShapeGeometryReader shapeGeometryReader =new ShapeGeometryReader(as
					.getGeometry(), clientData);

				// A custom record that yields no paths leaves nothing to draw. The component and
				// the entry keyed by this record's offset are removed, and no formatting is
				// applied.
				if (as.getGeometry()
					  .getPaths() == null) {
					(handler).removeComponent();
					(handler).getPresentationContext()
							 .getSlidesById()
							 .removeItemByKey((context).getRecordOffset());
					return;
				}
			}
		}
		else {
			// A normalized preset loads its template only when the record states a shape type
			// explicitly.
			if (clientData.getGeometrySection()
						  .hasShapeType()) {
				as.getGeometry()
				  .loadTemplate(sType);
			}
		}

		FillFormatApplier2.apply(as
			.getFillFormat(), handler);

		final IShapeFrame shapeFrame =(as).getFrame();

		LineFormatApplier.apply(as
			.getLineFormat(), AutoShapeHelper.toLegacyShapeType(as
			.getShapeType()), false, handler);

		EffectFormatApplier2.apply(as
			.getEffectFormat(), handler);

		// 3D formatting is written only while the handler holds extra slots; finishAutoShape
		// resets those slots, so this step must stay before that call.
		if (!(handler).getExtraSlots()
			 .isEmpty()) {
			ThreeDFormatSerializer.writeThreeDFormatToPpt(as
				.getThreeDFormat(), false, handler);
		}

		if (as.getGeometry()
			  .getGuides() != null) {
			final AutoShapeImp asimp = AutoShapeImp.forShapeType(clientData.getGeometrySection()
																		   .getPresetType());

			int[] values;

			// values holds max(guide count, default count) entries, with the defaults first and
			// the rest zero. Example: 2 guides and 3 defaults give 3 slots, and the loop below
			// checks properties 327, 328 and 329.
			if ((asimp != null) && (asimp.getDefaultValues() != null)) {
				values = new int[com.aspose.slides.ms.System.SystemMath.max(as.getGeometry()
																			  .getGuides().length,
					asimp.getDefaultValues().length)] ;
				com.aspose.slides.ms.System.SystemArray2.copy(com.aspose.slides.ms.System.SystemArray2.wrap(asimp.getDefaultValues()), com.aspose.slides.ms.System.SystemArray2.wrap(values), asimp.getDefaultValues().length);
			}
			else {
				values = new int[as.getGeometry()
								   .getGuides().length] ;
			}

			for (int i = 0; i < values.length; i++) {
				final ShapeProperty value = (clientData.getPropertySection() != null) ? com.aspose.slides.internal.xmlnames.TypeCasts.cast(clientData.getPropertySection()
																																					.getProperties()
																																					.getProperty(327 + i),
					ShapeProperty.class) : null;

				// A missing property keeps the default, or zero, in that slot.
				if (value != null) {
					values[i] = (int) value.getValue();
				}
			}

			// Adjustments are renamed adj0, adj1 and so on with value 0 before adjustGeometry sets
			// them, under the preset's names kept here. A shape of no preset (type 0) has none: its
			// guides are the empty slots the record's formulas refer to.
			final AdjustmentValue[] presetGuides = sType == 0 ? null : as.getGeometry().getGuides().clone();
			for (int i = 0; i < as.getGeometry()
								  .getGuides().length; i++) {
				as.getGeometry()
				  .getGuides()[i] = new AdjustmentValue(com.aspose.slides.ms.System.StringHelper.concat4("adj",
					com.aspose.slides.ms.System.Int32Helper.toString(i)), 0L);
			}

			// adjustGeometry receives the renamed guides, the preset's names (null for type 0),
			// the merged values, the type and the frame size.
			AutoShapeHelper.adjustGeometry(as.getGeometry()
												.getGuides(), presetGuides, values, sType,
				shapeFrame.getWidth(), shapeFrame.getHeight())
			;

			if (sType == 89) {
				// Angles are wrapped into the range [0, 360): -90 gives (-90 % 360 + 360) % 360 =
				// 270.
				final double trueStAng = ((as.getGeometry()
													.getGuides()[0].getDegrees() % 360.0F) + 360.0) % 360.0;
				final double trueEnAng = ((as.getGeometry()
													.getGuides()[1].getDegrees() % 360.0F) + 360.0) % 360.0;
				final double strad = trueStAng / 180.0 * 3.141592653589793;
				final double enrad = trueEnAng / 180.0 * 3.141592653589793;

				// The arc's end points lie on a circle of radius 0.5 centred at (0.5, 0.5) in a
				// unit box.
				final double x0 = (com.aspose.slides.ms.System.SystemMath.cos(strad) / 2) + 0.5;
				final double y0 = (com.aspose.slides.ms.System.SystemMath.sin(strad) / 2) + 0.5;
				final double x1 = (com.aspose.slides.ms.System.SystemMath.cos(enrad) / 2) + 0.5;
				final double y1 = (com.aspose.slides.ms.System.SystemMath.sin(enrad) / 2) + 0.5;

				double boxLeft = com.aspose.slides.ms.System.SystemMath.min(x0, x1);
				double boxTop = com.aspose.slides.ms.System.SystemMath.min(y0, y1);
				double boxRight = com.aspose.slides.ms.System.SystemMath.max(x0, x1);
				double boxBottom = com.aspose.slides.ms.System.SystemMath.max(y0, y1);

				// These clamps keep the circle's centre inside the box.
				if (boxLeft > 0.5) {
					boxLeft = 0.5;
				}

				if (boxRight < 0.5) {
					boxRight = 0.5;
				}

				if (boxTop > 0.5) {
					boxTop = 0.5;
				}

				if (boxBottom < 0.5) {
					boxBottom = 0.5;
				}

				double trueEnAngD = trueEnAng;

				// An end angle below the start is raised by 360, so the tests below fire when the
				// sweep crosses 0 (as 360), 90, 180 or 270, or their wrapped forms 450, 540 and
				// 630. Example: start 270 and end 45 become 270 to 405, so only the right edge
				// goes to 1.
				if (trueStAng > trueEnAngD) {
					trueEnAngD += 360;
				}

				if (trueEnAngD > 360) {
					boxRight = 1;
				}

				if (((trueStAng < 90) && (trueEnAngD > 90)) || (trueEnAngD > 450)) {
					boxBottom = 1;
				}

				if (((trueStAng < 180) && (trueEnAngD > 180)) || (trueEnAngD > 540)) {
					boxLeft = 0;
				}

				if (((trueStAng < 270) && (trueEnAngD > 270)) || (trueEnAngD > 630)) {
					boxTop = 0;
				}

				// The frame is scaled so the arc's box fills the old frame. Example: start 0 and
				// end 90 give a box from 0.5 to 1 on both axes, so the width becomes 2W and the
				// left edge moves to X - W.
				final double width = shapeFrame.getWidth() / (boxRight - boxLeft);
				final double height = shapeFrame.getHeight() / (boxBottom - boxTop);

				final double l = shapeFrame.getX() - (boxLeft * width);
				final double t = shapeFrame.getY() - (boxTop * height);

				as.setFrame(new ShapeFrame(l, t, width, height, shapeFrame.getFlipH(), shapeFrame.getFlipV(),
					shapeFrame.getRotation()));
			}
		}

		// Text setup runs after all formatting and before completeLoading finishes the shape.
		finishAutoShape(handler);

		as.completeLoading();
	}

	static void finishAutoShape(final SlideComponentWrapper handler) {
		// finishAutoShape does nothing when the handler's component is not an AutoShape.
		final AutoShape as = com.aspose.slides.internal.xmlnames.TypeCasts.cast(handler.getComponent(), AutoShape.class);

		if (as == null) {
			return;
		}

		// As the PPTX reader does, every auto shape gets a text frame, which its text records fill.
		as.addTextFrame("");
		// Paragraphs come from the extra slots, and the anchor and format come from the drawing
		// spec; the slots are reset only after updateParagraphs has read them.
		ParagraphUtil.updateParagraphs(handler.getExtraSlots());
		ParagraphUtil.readAnchor(as.getTextFrame(), handler.getDrawingSpec());
		ParagraphUtil.readFormat(as.getTextFrame(), handler.getDrawingSpec());
		handler.getExtraSlots()
			   .reset();
	}
}
