/*
 * Writes a text frame into OpenDocument drawing elements. writeFrameContent names a new frame
 * style, and adds a paragraph style when the effective data is not bold; both it and
 * applyNamedStyle then fill a style's graphic properties from the frame's effective data and emit
 * the paragraphs. processParagraphLists groups bulleted paragraphs into list elements, nesting a
 * new list inside the last item when depth grows and climbing back through a map from each open
 * list to its depth when it shrinks, with removeDeeperLevels pruning that map. Each paragraph goes
 * to ParagraphExporter together with the current list, which the writer may replace.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.FrameElement2;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TextFrameWriter
{
	/**
	 * Graphic properties go into the registry style named presetStyleName, and paragraphs are
	 * written through addTextElements.
	 */
	public static void applyNamedStyle(TextFrame textFrame, com.aspose.slides.internal.odf.NamedValue.Factory addTextElements, String presetStyleName, OdpStyleRegistry styles)
	{
		if (textFrame == null)
			throw new ArgumentNullException("textFrame");
		
		if (addTextElements == null)
			throw new ArgumentNullException("addTextElements");

		applyGraphicProperties(textFrame, styles.getStyles().get_Item(presetStyleName));
		processParagraphLists(textFrame, addTextElements, styles);
	}

	/**
	 * bulletCharKey works as an out slot and needs at least one element. An explicit bullet type
	 * above 0 wins; otherwise the effective, inherited type is stored, and the result is true only
	 * when that is above 0, so an explicit type of 0 still falls through to the inherited one.
	 */
	public static boolean hasBullet(Paragraph paragraph, byte[] bulletCharKey)
	{
		if (((ParagraphBulletFormat) paragraph.getFormat().getBullet()).hasBulletType() && paragraph.getFormat().getBullet().getType() > 0)
		{
			bulletCharKey[0] = paragraph.getFormat().getBullet().getType();
			return true;
		}

		bulletCharKey[0] = (byte) paragraph.getFormat().getEffective().getBullet().getType();
		return bulletCharKey[0] > 0;
	}

	/**
	 Creates text frame content 
	 
	 @param textFrame The source text frame.
	 @param text3d the text box element.
	 @param frameElement the destination frame element.
	 @param styles the styles container.
	*/
	public static void writeFrameContent(TextFrame textFrame, TextBoxElement text3d, FrameElement2 frameElement, OdpStyleRegistry styles) {
		if (textFrame == null)
			throw new ArgumentNullException("textFrame");

		if (frameElement == null)
			throw new ArgumentNullException("frameElement");

		// The frame names it by draw:style-name, which pairs with the graphic family (9).
		StyleElement frameStyle = styles.createStyle("pr", 9);
		frameElement.setStyleName(frameStyle.getName());
		// A presentation object (presentation:class) names it by presentation:style-name instead,
		// which pairs with the presentation family (10): a reader takes only such a frame for a
		// presentation object of its page (ODF 1.2, 19.497).
		if (frameElement.getPlaceholderType() != 0)
		{
			frameStyle.setFamily(10);
			frameElement.setStyleName(null);
			frameElement.setPresentationStyleName(frameStyle.getName());
		}

		// Only a frame whose effective data is not bold gets a paragraph style (family 2) with
		// font-independent line spacing set to 1.
		if (!textFrame.getFrameFormat().getEffectiveData().isBold()) {
			StyleElement style = styles.createStyle("P", 2);
			frameElement.setParagraphStyleName(style.getName());
			((StyleParagraphProperties) style.getPropertyAdder().create("paragraph-properties").getElement()).setFontIndependentLineSpacing((byte) 1);
		}

		// Runs after a placeholder frame has switched the style to the presentation family, so the
		// properties land in that style either way.
		applyGraphicProperties(textFrame, frameStyle);
		processParagraphLists(textFrame, text3d.getChildFactory(), styles);
	}

	// Maps the anchoring type to the graphic properties anchoring value; 0 means no value.
	static int mapAnchoringType(byte anchoringType)
	{
		// For example anchoring type 3 gives 4, while 5 or a negative value gives 0 and
		// applyGraphicProperties then writes no anchoring.
		switch (anchoringType)
		{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			default:
				return 0;
		}
	}

	private static void processParagraphLists(TextFrame text3d, com.aspose.slides.internal.odf.NamedValue.Factory addTextElements, OdpStyleRegistry styles)
	{
		// A frame with no paragraphs writes nothing.
		if (text3d.getParagraphs().getCount() == 0)
			return;

		// Maps each open list element to the paragraph depth it belongs to; it is cleared whenever
		// a new top-level list starts.
		Dictionary<com.aspose.slides.internal.odf.ListElement, Short> listParents = new Dictionary<com.aspose.slides.internal.odf.ListElement, Short>();
		com.aspose.slides.internal.odf.ListElement currentList = null;
		// -1 means no previous paragraph, so the first bullet is never taken for a change of
		// symbol.
		byte prevBulletSymbol = -1;

		Iterator paragraphIterator = text3d.getParagraphs().iterator();
		try
		{
			while (paragraphIterator.hasNext())
			{
				Paragraph p = (Paragraph) paragraphIterator.next();

				// Stays 0 for paragraphs outside a list; the writer receives deep + 1, a level
				// counted from 1.
				short deep = 0;
				byte[] bulletSymbolHolderBox = new byte[1];
				boolean listCase = hasBullet(p, bulletSymbolHolderBox);
				byte bulletSymbol = bulletSymbolHolderBox[0];
				// A new top-level list starts when none is open, the open one has no items yet, or
				// the bullet type differs from the previous paragraph's; for example, with types
				// 1, 1, 2 at one depth the third paragraph opens a new list.
				if (listCase && (currentList == null || currentList.getItems().length == 0 || (prevBulletSymbol != -1 && bulletSymbol != prevBulletSymbol)))
				{
					currentList = (com.aspose.slides.internal.odf.ListElement) addTextElements.create("list").getElement();

					listParents.clear();
					listParents.set_Item(currentList, p.getParagraphFormat().getDepth());
				}
				else if (listCase)
				{
					// Deeper than the open list: a nested list is created inside that list's last
					// item and recorded at the new depth, e.g. open at depth 0 and paragraph at
					// depth 1. This branch is reached only when the open list has items, so the
					// last item exists.
					if (listParents.get_Item(currentList) < p.getParagraphFormat().getDepth())
					{
						com.aspose.slides.internal.odf.ListElement nextList = (com.aspose.slides.internal.odf.ListElement) ((currentList.getItems()[currentList.getItems().length - 1]).getItemFactory().create("list").getElement());
						currentList = (nextList);
						listParents.set_Item(currentList, p.getParagraphFormat().getDepth());
					}
					else if (listParents.get_Item(currentList) > p.getParagraphFormat().getDepth())
					{
						// Shallower: climbs back to the list recorded at exactly this depth, or to
						// null if there is none.
						currentList = (removeDeeperLevels(p.getParagraphFormat().getDepth(), listParents));
					}

					// With no list found, deep falls back to 0.
					deep = currentList == null ? (short) 0 : listParents.get_Item(currentList);
				}
				else
					currentList = null;

				// The one-element array lets writeParagraph replace the current list; the value it
				// leaves there is read back.
				com.aspose.slides.internal.odf.ListElement[] currentListRef = new com.aspose.slides.internal.odf.ListElement[] {currentList};
				ParagraphExporter.writeParagraph(p, text3d, currentListRef, deep + 1, addTextElements, styles);
				currentList = currentListRef[0];

				// Records the depth again for whichever list the writer left current.
				if (currentList != null)
					listParents.set_Item(currentList, p.getParagraphFormat().getDepth());

				// Also updated for paragraphs without bullets, whose type is 0 or less.
				prevBulletSymbol = bulletSymbol;
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable.
			if (TypeCasts.is(paragraphIterator, IDisposable.class))
				((IDisposable) paragraphIterator).dispose();
		}
	}

	/**
	 * Returns the list recorded at exactly level and drops every deeper entry. Keys are collected
	 * first and removed after the loop, so the map is not changed while it is being iterated.
	 * Example: {A:0, B:1, C:2} at level 1 returns B and leaves {A:0, B:1}; a level with no entry
	 * returns null, and if several share the level the last one iterated is returned.
	 */
	private static com.aspose.slides.internal.odf.ListElement removeDeeperLevels(short level, Dictionary<com.aspose.slides.internal.odf.ListElement, Short> listParents)
	{
		com.aspose.slides.internal.odf.ListElement parent = null;
		List<com.aspose.slides.internal.odf.ListElement> remove = new List<com.aspose.slides.internal.odf.ListElement>();

		Iterator listParent = listParents.iterator();
		try
		{
			while (listParent.hasNext())
			{
				KeyValuePair<com.aspose.slides.internal.odf.ListElement, Short> pair = (KeyValuePair<com.aspose.slides.internal.odf.ListElement, Short>) listParent.next();

				if (pair.getValue() == level)
					parent = pair.getKey();
				else if (pair.getValue() > level)
					remove.addItem(pair.getKey());
			}
		}
		finally
		{
			if (TypeCasts.is(listParent, IDisposable.class))
				((IDisposable) listParent).dispose();
		}

		Iterator listElement = remove.iterator();
		try
		{
			while (listElement.hasNext())
			{
				com.aspose.slides.internal.odf.ListElement element = (com.aspose.slides.internal.odf.ListElement) listElement.next();
				listParents.removeItemByKey(element);
			}
		}
		finally
		{
			if (TypeCasts.is(listElement, IDisposable.class))
				((IDisposable) listElement).dispose();
		}

		return parent;
	}

	/**
	 * Reuses the style's graphic-properties element when there is one, otherwise builds a new one.
	 * Because both wrap branches set applied, the method always returns true.
	 */
	private static boolean applyGraphicProperties(TextFrame textFrame, StyleElement style)
	{
		boolean applied = false;

		GraphicProperties graphicProperties = OdpHelpers.findNamedObject(com.aspose.slides.internal.odf.GraphicProperties.class, "graphic-properties", style.getProperties());

		if (graphicProperties == null)
		{
			graphicProperties = new GraphicProperties();
		}

		GraphicProperties result = graphicProperties;
		TextFrameEffectiveData effective = textFrame.getFrameFormat().getEffectiveData();

		// A 0 from mapAnchoringType leaves anchoring unwritten.
		int anchoring = mapAnchoringType(effective.getAnchoringType());
		if (anchoring != 0)
		{
			result.setAnchoring(anchoring);
			applied = true;
		}
		// NaN margins are unset and left out; set ones are formatted with OdpHelpers.formatInches.
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(effective.getMarginLeft()))
		{
			result.setMarginLeft(OdpHelpers.formatInches(effective.getMarginLeft()));
			applied = true;
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(effective.getMarginRight()))
		{
			result.setMarginRight(OdpHelpers.formatInches(effective.getMarginRight()));
			applied = true;
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(effective.getMarginTop()))
		{
			result.setMarginTop(OdpHelpers.formatInches(effective.getMarginTop()));
			applied = true;
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(effective.getMarginBottom()))
		{
			result.setMarginBottom(OdpHelpers.formatInches(effective.getMarginBottom()));
			applied = true;
		}
		// Wrapping text gives wrap 2, otherwise 1.
		if (effective.getWrapText())
		{
			result.setWrap(2);
			applied = true;
		}
		else
		{
			result.setWrap(1);
			applied = true;
		}
		// The shape follows the height of its text only when the frame is fitted by resizing the
		// shape: draw:auto-grow-height true (1), else false (2).
		result.setAutoGrow(effective.getAutofitType() == TextAutofitType.Shape ? 1 : 2);

		// The second lookup tells whether result came from the style; only a newly built element
		// is added, so an existing one is never duplicated.
		if (applied && !(OdpHelpers.findNamedObject(com.aspose.slides.internal.odf.GraphicProperties.class, "graphic-properties", style.getProperties()) != null))
		{
			style.addProperty(new NamedValue("graphic-properties", result));
		}

		return applied;
	}
}
