/*
 * Copies placeholder settings between a parsed placeholder record and a shape.
 * applyPlaceholderData sets the shape's placeholder fields and then, only if the owner's raw data
 * passes a byte check, registers the placeholder and copies its extension list;
 * extractPlaceholderData fills a factory-made parser from a text-holder shape's placeholder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PlaceholderParser;

class PlaceholderShapeUtil {

	public static void applyPlaceholderData(IShape shape, PlaceholderParser placeholderParser, ShapeRegistry ctx) {

		if (placeholderParser == null)
			return;

		byte[] rawData = ctx.getOwner().getData();

		((Shape) shape).setPlaceholderFields(placeholderParser.getOrient(),

				placeholderParser.getSize(), placeholderParser.getType(), placeholderParser.getIdx(),

				placeholderParser.getHasCustomPrompt());
		// Registration goes ahead when the data is null, or has at least 11 bytes and either ends
		// with byte 32 or holds 3 at index 10. A 12-byte array ending in 32 passes; a 10-byte
		// array returns here, after the fields above are already set.
		if (rawData != null && (rawData.length == 0 || rawData.length < 11 || ((rawData[rawData.length - 1] & 0xFF) != 32)
				&& ((rawData[10] & 0xFF) != 3)))
			return;

		ctx.addPlaceholder(placeholderParser.getIdx(), shape.getPlaceholder());
		applyTextStyle(shape.getPlaceholder(), placeholderParser);
	}

	private static void applyTextStyle(IPlaceholder placeholder, PlaceholderParser placeholderParser) {
		PlaceholderData placeholderData = ((Placeholder) placeholder).getPlaceholderData();
		placeholderData.setExtLst(placeholderParser.getExtLst());
	}

	public static void extractPlaceholderData(IShape shape, PlaceholderParser.PlaceholderFactory placeholderFactory) {
		if (!shape.isTextHolder() || shape.getPlaceholder() == null)
			return;
		PlaceholderParser placeholder = placeholderFactory.create();
		placeholder.setIdx(shape.getPlaceholder().getIndex());
		placeholder.setOrient(shape.getPlaceholder().getOrientation());
		placeholder.setSize(shape.getPlaceholder().getSize());
		placeholder.setType(shape.getPlaceholder().getType());
		extractPlaceholderSettings(shape.getPlaceholder(), placeholder);
	}

	private static void extractPlaceholderSettings(IPlaceholder placeholder, PlaceholderParser placeholderParser) {
		PlaceholderData placeholderData = ((Placeholder) placeholder).getPlaceholderData();
		placeholderParser.setHasCustomPrompt(placeholderData.hasCustomPrompt());
		placeholderParser.getExtLstSetter().set(placeholderData.getExtLst());
	}
}
