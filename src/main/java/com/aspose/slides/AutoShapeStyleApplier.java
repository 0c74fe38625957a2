/*
 * Copies shape data both ways between an auto shape and an OverridableElementData element.
 * applyStyle reads the element into the shape, and extractStyle writes the shape back into an
 * element. Each method first branches on the element's concrete kind (ShapeElement, ShapeParser or
 * ShapeElement2) for fields only that kind has. Those fields are kept in the shape's
 * AutoShapePPTXUnsupportedProps so the save can return them. Both methods then run the same shared
 * steps: format, non-visual data, locks, style, extension list, text frame and text-box flag.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.internal.odf.FinalXmlElementBase;
import com.aspose.slides.internal.odf.NonVisualDrawingShapeProps;
import com.aspose.slides.internal.odf.OverridableElementData;
import com.aspose.slides.internal.odf.ShapeElement;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.internal.odf.ShapeParser;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class AutoShapeStyleApplier {
	/**
	 * A null source makes this a no-op. A null dest throws, as does a dest that is not a Shape or
	 * whose unsupported props are not AutoShapePPTXUnsupportedProps. All these checks run before
	 * any state is changed.
	 */
	public static void applyStyle(IAutoShape dest, OverridableElementData source, ShapeRegistry registry) {
		if (source == null) {
			return;
		}

		if (dest == null) {
			throw new ArgumentNullException("autoShape");
		}

		Shape asShape = TypeCasts.as(dest, Shape.class);
		if (asShape == null) {
			throw new InvalidCastException("Cannot cast the parameter 'autoShape' to the type 'Shape'.");
		}

		AutoShapePPTXUnsupportedProps pptxValues = TypeCasts.as(asShape.getUnsupportedProps(), AutoShapePPTXUnsupportedProps.class);
		if (pptxValues == null) {
			throw new InvalidCastException("Cannot cast asShape.PPTUnsupportedProps to the type 'AutoShapePPTXUnsupportedProps'.");
		}

		// At most one branch runs. A source of any other kind goes straight to the shared steps
		// below.
		if (TypeCasts.is(source, ShapeElement.class))
			dest.setUseBackgroundFill(source.isEnabled());
		else if (TypeCasts.is(source, ShapeParser.class)) {
			// This changes the element itself. The CNvPr that loadShapeInfo reads further down
			// already carries id 0 for this source kind.
			source.getFinalValue().getCNvPr().setId(0L);
			pptxValues.setText(source.getText());
			pptxValues.setTextValue(source.getTextValue());
			pptxValues.setVisible(source.isVisible());
			pptxValues.setLocked(source.isLocked());
		}
		else if (TypeCasts.is(source, ShapeElement2.class)) {
			pptxValues.setLabel(source.getLabel());
			pptxValues.setOuterValue(source.getOuterValue());
			// Kept for the separate text transform (txXfrm) the text frame layout reads.
			((GeometryShape) asShape).setDataSource(source);
		}

		// registry.getOwner() is the context for format and text-frame import. registry itself
		// goes to the serializers.
		ShapeFormatConverter.importFormat(dest, source.getChildElement(), registry.getOwner());

		FinalXmlElementBase finalValue = source.getFinalValue();
		ShapeSerializer.loadShapeData(dest, finalValue.getNvPr(), registry);
		ShapeSerializer.loadShapeInfo(dest, finalValue.getCNvPr(), registry);

		// The same CNvSpPr node supplies the locks, the extension list and the text-box flag.
		NonVisualDrawingShapeProps nvProps = finalValue.getCNvSpPr();
		AutoShapeLockConverter.importLock(dest.getAutoShapeLock(), nvProps.getSpLocks());

		ShapeStyleConverter.importStyle(dest, source.getChildList());

		pptxValues.setExtLst(nvProps.getExtLst());

		// Creates a text frame with empty text so that getTextFrame() has a frame for
		// importTextFrame to fill.
		dest.addTextFrame("");
		TextFrameSerializer.importTextFrame(dest.getTextFrame(), source.getChildValue(), registry.getOwner());
		pptxValues.setTextBox(nvProps.isTextBox());
		pptxValues.setOuterElement(source.getOuterElement());
		// Runs last, after every property and the text frame are in place.
		asShape.completeLoading();
	}

	/**
	 * source must be an AutoShape, or the cast throws. Its unsupported props, filled during load,
	 * supply the kind-specific fields. origin's handler is passed to every serializer below.
	 */
	public static void extractStyle(IAutoShape source, OverridableElementData dest, SlideContext origin, SaveContext seriesContext) {
		AutoShapePPTXUnsupportedProps pptxValues = ((AutoShape) source).getAutoShapeUnsupportedProps();

		PptxMediaExporter oc = origin.getHandler();

		if (TypeCasts.is(dest, ShapeElement.class)) {
			dest.setEnabled(source.getUseBackgroundFill());

			dest.getOuterElementSetter().set(pptxValues.getOuterElement());
		}
		else if (TypeCasts.is(dest, ShapeParser.class)) {
			// The writer context is put on the props before any of their values are read for this
			// element kind.
			pptxValues.setContext(seriesContext.getWriterContext());
			dest.setText(pptxValues.getText());
			dest.setTextValue(pptxValues.getTextValue());
			dest.setVisible(pptxValues.isVisible());
			dest.setLocked(pptxValues.isLocked());
		}
		else if (TypeCasts.is(dest, ShapeElement2.class)) {
			dest.setLabel(pptxValues.getLabel());
			dest.getOuterValueAdder().apply(pptxValues.getOuterValue());
			dest.getOuterElementSetter().set(pptxValues.getOuterElement());
		}

		// Only applies to a shape on a slide that has a text frame with autofit type 1. The frame
		// is measured before its text body is exported.
		if (origin.getSlide() != null)
			if (source.getTextFrame() != null) {
				if (source.getTextFrame().getTextFrameFormat().getAutofitType() == 1) {
					((TextFrame) source.getTextFrame()).measureFrame();
				}
			}

		FinalXmlElementBase finalValue = dest.getFinalValue();
		ShapeSerializer.saveShapeData(source, finalValue.getNvPr(), oc);
		ShapeSerializer.saveShapeInfo(source, finalValue.getCNvPr(), oc);

		NonVisualDrawingShapeProps nvProps = finalValue.getCNvSpPr();
		AutoShapeLockConverter.exportLock(source.getAutoShapeLock(), nvProps.getSpLocksAdder());
		nvProps.getExtLstSetter().set(pptxValues.getExtLst());

		ShapeStyleConverter.exportStyle(source.getShapeStyle(), dest.getChildListAdder());

		// A shape with no placeholder, or a placeholder of any type other than 14, gets its text
		// body written. Type 14 writes none.
		if ((source.getPlaceholder() == null) || (source.getPlaceholder().getType() != 14)) {
			TextFrameSerializer.exportTextFrameFromBuilder(source.getTextFrame(), dest.getChildValueAdder(), oc);
		}

		// Format is exported after the text body, which is the reverse of the load order.
		ShapeFormatConverter.exportFormat(source, dest.getChildElement(), oc);
		nvProps.setTextBox(pptxValues.isTextBox());
	}
}
