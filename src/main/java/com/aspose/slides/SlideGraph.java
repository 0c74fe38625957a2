package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.encoding.MutableString;

/**
 * What the fast text reader gathers from a PPTX package: the text of each slide part (keyed by the
 * number in its file name), the text items of each slide for the arranged mode, and the registry
 * that links slides to their layout, notes and diagram parts and layouts to their masters.
 * <p>
 * The registry is filled as ContentWriter and PresentationLoader.registerPartIndex do: slide
 * number to layout number in getTextBoxes, to notes number in getConnectors, to diagram number in
 * getGroupShapes; layout number to master number in getPictures. Texts by part number: layouts in
 * getConnectorStyles, masters in getPictureStyles, notes in getTextBoxStyles, diagram data in
 * getGroupShapeStyles, charts in getTableStyles.
 */
class SlideGraph
{
	private final int slideCount;
	private final SlideItemRegistry registry = new SlideItemRegistry();
	private final SortedDictionary<Integer, Dictionary<Byte, CachedStream>> slides =
			new SortedDictionary<Integer, Dictionary<Byte, CachedStream>>();
	private final Dictionary<Integer, ShapeStyleEntry> slideItems = new Dictionary<Integer, ShapeStyleEntry>();

	/**
	 * The graph of the given reader; slideCount is the number of slide parts of the package, the
	 * length of the result.
	 */
	SlideGraph(PresentationLoader loader, int slideCount)
	{
		this.slideCount = slideCount;
	}

	final SlideItemRegistry getRegistry()
	{
		return registry;
	}

	/**
	 * Stores the text of a part of the slide with the given number under its part type; a later
	 * text of the same type replaces the earlier one.
	 */
	final void addPart(int slideKey, byte partType, CachedStream stream)
	{
		getParts(slideKey).set_Item(partType, stream);
	}

	/**
	 * Adds the text items (shapes with their position and lines) of the slide with the given number.
	 */
	final void addItems(int slideKey, List<TextLayout2> items)
	{
		getItems(slideKey).addChildren(items);
	}

	/**
	 * One slide text per slide part, in the order of the slide numbers. Mode 1 arranges the text of
	 * the slide, its layout and its master as placed on the slide; mode 0 takes it as read. A slide
	 * part from which no text was taken gives a slide text of nulls at the end.
	 */
	final PresentationText toPresentation(int mode)
	{
		// A slide that has no text of its own still has the text of its notes, layout and master:
		// every slide related to a layout gets an entry.
		for (Integer slideKey : registry.getTextBoxes().getKeys())
			getItems(slideKey);
		ISlideText[] texts = new ISlideText[Math.max(slideCount, slides.size())];
		int i = 0;
		for (int n = 0; n < slides.size(); n++)
		{
			int key = slides.getKeys().get_Item(n);
			Dictionary<Byte, CachedStream> parts = slides.get_Item(key);
			ChartLayoutBase composer = mode == 1
					? new ChartLayoutEngine(parts, key, registry, getItems(key))
					: new ShapeTypeDescriptor(parts, key, registry);
			texts[i++] = new SlideTextContent(composer.getText(), getMasterText(key), getLayoutText(key),
					getNotesText(key));
		}
		for (; i < texts.length; i++)
			texts[i] = new SlideTextContent(null, null, null, null);
		return new PresentationText(texts);
	}

	private Dictionary<Byte, CachedStream> getParts(int slideKey)
	{
		if (!slides.containsKey(slideKey))
			slides.addItem(slideKey, new Dictionary<Byte, CachedStream>());
		return slides.get_Item(slideKey);
	}

	/**
	 * The item entry of a slide holds the slide's own text stream (part type 1).
	 */
	private ShapeStyleEntry getItems(int slideKey)
	{
		if (!slideItems.containsKey(slideKey))
		{
			Dictionary<Byte, CachedStream> parts = getParts(slideKey);
			if (!parts.containsKey((byte) 1))
				parts.set_Item((byte) 1, new CachedStream());
			slideItems.addItem(slideKey, new ShapeStyleEntry(parts.get_Item((byte) 1)));
		}
		return slideItems.get_Item(slideKey);
	}

	private String getLayoutText(int slideKey)
	{
		if (!registry.getTextBoxes().containsKey(slideKey))
			return null;
		int layout = registry.getTextBoxes().get_Item(slideKey).getIndex();
		return registry.getConnectorStyles().containsKey(layout)
				? registry.getConnectorStyles().get_Item(layout).getStyle().getValue() : null;
	}

	private String getMasterText(int slideKey)
	{
		if (!registry.getTextBoxes().containsKey(slideKey))
			return null;
		int layout = registry.getTextBoxes().get_Item(slideKey).getIndex();
		if (!registry.getPictures().containsKey(layout))
			return null;
		int master = registry.getPictures().get_Item(layout).getIndex();
		return registry.getPictureStyles().containsKey(master)
				? registry.getPictureStyles().get_Item(master).getStyle().getValue() : null;
	}

	private String getNotesText(int slideKey)
	{
		if (!registry.getConnectors().containsKey(slideKey))
			return null;
		int notes = registry.getConnectors().get_Item(slideKey).getIndex();
		MutableString text = registry.getTextBoxStyles().containsKey(notes)
				? registry.getTextBoxStyles().get_Item(notes) : null;
		return text == null ? null : text.toString();
	}
}
