/*
 * Copies a slide background between an IBackground and its parser element, in both directions.
 * readBackground picks a branch from the name of the parser's background child, "bgPr" or "bgRef",
 * and sets the background type to 1 or 0. writeBackground goes the other way and picks the element
 * to create from that type. Both keep the black-and-white mode and each branch's extra values in
 * the ShapeRenderState from BackgroundImpl.getStyleRef, so what one reads the other writes back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BackgroundParser;
import com.aspose.slides.internal.odf.BackgroundPropertiesParser;
import com.aspose.slides.internal.odf.BackgroundRefElement;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

class BackgroundSerializer {
	/**
	 * readBackground's switch depends on this order: index 0 is "bgPr" and index 1 is "bgRef".
	 */
	private final static AttributeNameTable bgTypeMap = new AttributeNameTable("bgPr", "bgRef");

	public static void readBackground(IBackground background, BackgroundParser parser, PresentationLoadState loadState) {
		// A null parser leaves the background as it was.
		if (parser == null) {
			return;
		}

		// Because of this cast, any IBackground that is not a BackgroundImpl fails with
		// ClassCastException.
		ShapeRenderState renderState = ((BackgroundImpl) background).getStyleRef();
		renderState.setStatus(parser.getBlackWhiteMode());
		switch (bgTypeMap.indexOf(parser.getBackground().getName())) {
		case 0: // bgPr
		{
			BackgroundPropertiesParser bgPr = (BackgroundPropertiesParser) parser.getBackground().getValue();
			background.setType((byte) 1);
			FillFormatSerializer.readFillFormat(background.getFillFormat(), bgPr.getFillProperties(), loadState);
			EffectFormatPPTXSerialization.readEffectFormat(background.getEffectFormat(), bgPr.getEffectProperties(), loadState);
			renderState.setVisible(bgPr.isShadeToTitle());
			renderState.setTransform(bgPr.getExtLst());
			break;
		}
		case 1: // bgRef
		{
			BackgroundRefElement ref = (BackgroundRefElement) parser.getBackground().getValue();
			background.setType((byte) 0);
			// The reference index is kept in the render state's timestamp, and writeBackground
			// returns it through setIndex.
			renderState.setTimestamp(ref.getIndex());
			ColorApplier.applyColorElement(background.getStyleColor(), ref.getColor());
			break;
		}
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"",
					parser.getBackground().getName(), "\""));
		}
	}

	public static void writeBackground(IBackground background, BackgroundParser.Factory parserFactory,
			PptxMediaExporter resources) {
		// Type -1 writes nothing and never calls the parser factory.
		if (background == null || background.getType() == -1) {
			return;
		}

		ShapeRenderState renderState = ((BackgroundImpl) background).getStyleRef();

		BackgroundParser parser = parserFactory.create();
		parser.setBlackWhiteMode(renderState.getStatus());

		switch (background.getType()) {
		case 1: {
			BackgroundPropertiesParser bgPr = (BackgroundPropertiesParser) parser.getBackgroundFactory().create("bgPr")
					.getValue();
			FillFormatSerializer.writeFillFormat(background.getFillFormat(), bgPr.getFillPropertiesFactory(), resources);
			EffectFormatPPTXSerialization.writeEffectFormat(background.getEffectFormat(), bgPr.getEffectPropertiesFactory(), resources);
			bgPr.setShadeToTitle(renderState.isVisible());
			bgPr.getExtLstSetter().set(renderState.getTransform());
			break;
		}
		case 0: {
			BackgroundRefElement bgRef = (BackgroundRefElement) parser.getBackgroundFactory().create("bgRef")
					.getValue();
			ColorApplier.writeColor(background.getStyleColor(), bgRef.getColorWriter());
			bgRef.setIndex(renderState.getTimestamp());
			break;
		}
		default:
			// Any type other than -1, 0 or 1 throws here, after the factory has already created a
			// parser.
			throw new com.aspose.slides.exceptions.Exception();
		}
	}
}
