/*
 * Converts one slide paragraph into an ODF text paragraph element. The element goes either
 * straight into the parent through the supplied factory or into the list currently open in
 * lastListRef. When a list is open, a list style is built from the paragraph's effective bullet
 * (character, numbering or picture), and the indent goes on the returned level properties;
 * otherwise it goes on the paragraph style. A new "P" paragraph style then receives alignment,
 * margins, spacing, line height and tab stops, and each portion is passed to PortionExporter.
 * lastListRef is a one-element array shared with createNestedList, so a deeper list it opens is
 * still the open list when the caller continues.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListLevelStyle;
import com.aspose.slides.internal.odf.ListLevelStyleNumber;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.OdfListItem;
import com.aspose.slides.internal.odf.OdfListLevelStyleBullet;
import com.aspose.slides.internal.odf.OdfListLevelStyleImage;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.internal.odf.TabStop;
import com.aspose.slides.internal.odf.TabStopsElement;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ParagraphExporter {
	/**
	 * A non-null lastListRef[0] means a list is open and decides every branch below. listDepth is
	 * the nesting depth that list already has. On return lastListRef[0] may point to a deeper list
	 * than on entry. Both paragraph and addPElementDelegate must be non-null, or
	 * ArgumentNullException is thrown before anything is written.
	 */
	public static void writeParagraph(Paragraph paragraph, TextFrame parent, ListElement[] lastListRef, int listDepth,
			NamedValue.Factory addPElementDelegate, OdpStyleRegistry styles) {

		if (paragraph == null) {
			throw new ArgumentNullException("paragraph");
		}

		if (addPElementDelegate == null) {
			throw new ArgumentNullException("addPElementDelegate");
		}

		ParagraphFormatEffective paraFormat = paragraph.getFormat().getEffectiveData();
		ListLevelStyle listStyle = null;

		ParagraphElement pElement;

		// if we have active list, then reuse it
		if (lastListRef[0] != null) {
			// an empty paragraph goes to the list header or the last item, otherwise a nested list is created
			if (StringHelper.isNullOrEmpty(paragraph.joinPortionText())) {
				// An open list with no items yet takes the empty paragraph as its header, and the
				// list is restyled for level depth + 1; for example, depth 0 gives level 1.
				if (lastListRef[0].getItems().length == 0) {
					// One-element array used as an out parameter: createBulletList sets slot 0 to
					// the level properties, or leaves it null for picture bullets and unknown
					// bullet types.
					ListLevelStyle[] levelStyles = { listStyle };
					ListStyle style = createBulletList(paragraph, (paragraph.getParagraphFormat().getDepth() + 1),
							styles, levelStyles);
					listStyle = levelStyles[0];
					lastListRef[0].setStyleName(style.getStyleName());
					pElement = (ParagraphElement) lastListRef[0].getAddHeaderDelegate().create()
							.getChildFactory().create("p").getElement();
				} else {
					// The list already has items, so the empty paragraph is appended to the last
					// item and no new item is created; listStyle stays null here, so no list
					// indent is written.
					pElement = (ParagraphElement) lastListRef[0]
							.getItems()[lastListRef[0].getItems().length - 1].getItemFactory().create("p")
									.getElement();
				}
			} else {
				// Levels are 1-based while depth is 0-based: depth 2 becomes level 3.
				int level = paragraph.getParagraphFormat().getDepth() + 1;
				ListLevelStyle[] levelStyles = { listStyle };
				ListStyle style = createBulletList(paragraph, level, styles, levelStyles);
				listStyle = levelStyles[0];

				int depth = level;
				// Opens nested lists from listDepth down to the target level and returns a new
				// item in the deepest one, which holds the paragraph.
				OdfListItem li = createNestedList(depth, listDepth, lastListRef, style);
				pElement = (ParagraphElement) li.getItemFactory().create("p").getElement();
			}
		}

		// there were no lists, write plain paragraph
		else {
			pElement = (ParagraphElement) addPElementDelegate.create("p").getElement();
		}

		// write paragraph style
		StyleElement style1 = styles.createStyle("P", 2);
		pElement.setStyleName(style1.getName());
		StyleParagraphProperties props = (StyleParagraphProperties) style1.getPropertyAdder()
				.create("paragraph-properties").getElement();

		// The effective alignment value is mapped to the ODF value through CodeTables.lengthCodes.
		props.setTextAlign(CodeTables.lengthCodes.get_Item(paraFormat.getAlignment()).intValue());

		// if we're in a list, use list format to apply indent
		// (spaceBefore and minLabelWidth)
		if (lastListRef[0] == null) {
			// Outside a list, the indent and left margin become text-indent and margin-left on the
			// paragraph style.
			applyParagraphIndent(paraFormat, props);
		} else {
			// Inside a list, the indent goes on the list level instead; when listStyle is null
			// nothing is written.
			applyListIndent(paraFormat, listStyle);
		}

		// import paragraph margins
		// process right indent
		if (!DoubleHelper.isNaN(paraFormat.getMarginRight())) {
			props.setMarginRight(OdpHelpers.formatInches(paraFormat.getMarginRight()));
		}

		// vertical spaces depend on size of the first portion in paragraph
		float paragraphFontHeight = paraFormat.getDefaultPortionFormat().getFontHeight();
		// The first portion's effective font height replaces the default only when either spacing
		// exceeds 0.05 and at least one portion exists; otherwise the default portion height is
		// used.
		if ((paraFormat.getSpaceBefore() > 0.05F) || (paraFormat.getSpaceAfter() > 0.05F)) {
			if (paragraph.getPortions().getCount() > 0) {
				paragraphFontHeight = paragraph.getPortions().get_Item(0).getPortionFormat().getEffective()
						.getFontHeight();
			}
		}

		// process spacing before
		if (!DoubleHelper.isNaN(paraFormat.getSpaceBefore())) {
			// The spacing is converted with TextLayout3.toLineSpacing using the chosen font
			// height, then written in inches.
			float marginTop = TextLayout3.toLineSpacing(paraFormat.getSpaceBefore(), 0.0F, paragraphFontHeight, 0);
			props.setMarginTop(OdpHelpers.formatInches(marginTop));
		}

		// process spacing after
		if (!DoubleHelper.isNaN(paraFormat.getSpaceAfter())) {
			float marginBottom = TextLayout3.toLineSpacing(paraFormat.getSpaceAfter(), 0.0F, paragraphFontHeight, 0);
			props.setMarginBottom(OdpHelpers.formatInches(marginBottom));
		}

		// line spacing
		if (!DoubleHelper.isNaN(paraFormat.getSpaceWithin())) {
			props.setLineHeight(OdpHelpers.formatLengthOrPercent(paraFormat.getSpaceWithin()));
		}

		// import default tab size
		if ((!DoubleHelper.isNaN(paraFormat.getDefaultTabSize())) && (paraFormat.getDefaultTabSize() > 0.0F)) {
			props.setTabStopDistance(OdpHelpers.formatInches(paraFormat.getDefaultTabSize()));
		}

		// create tab stops
		ITabEffectiveData[] tabs = paraFormat.getTabs();
		if ((tabs != null) && (tabs.length > 0)) {
			// A single tab-stops element holds every stop, and only each stop's position is
			// carried over.
			TabStopsElement stops = (TabStopsElement) props.getElementDelegate().create("tab-stops").getElement();

			for (ITabEffectiveData tabData : tabs) {
				TabStop stop = new TabStop();
				stop.setPosition(OdpHelpers.formatInches(tabData.getPosition()));
				stops.getAppendTabStopHandler().visit(stop);
			}
		}

		// translate paragraph portions
		Iterator localIterator = paragraph.getPortions().iterator();
		try {
			while (localIterator.hasNext()) {
				Portion pt = (Portion) localIterator.next();
				PortionExporter.writePortion(pt, parent, pElement, styles);
			}
		} finally {
			// The iterator is disposed in the finally block, so this also happens when
			// writePortion throws.
			if (TypeCasts.isDisposableIterator(localIterator, IDisposable.class)) {
				((IDisposable) localIterator).dispose();
			}
		}
	}

	/**
	 * Does nothing when listStyle is null. Example: indent -0.25 and marginLeft 0.5 give
	 * spaceBefore 0.25 and minLabelWidth 0.25, because the label width is the negated indent.
	 */
	private static void applyListIndent(IParagraphFormatEffectiveData paraFormat, ListLevelStyle listStyle) {
		if (listStyle == null) {
			return;
		}

		if ((!DoubleHelper.isNaN(paraFormat.getIndent())) && (!DoubleHelper.isNaN(paraFormat.getMarginLeft()))) {
			float spaceBefore = paraFormat.getIndent() + paraFormat.getMarginLeft();
			// A zero sum is skipped, so no explicit zero space-before is written.
			if (spaceBefore != 0.0F) {
				listStyle.setSpaceBefore(OdpHelpers.formatInches(spaceBefore));
			}
		}

		if (!DoubleHelper.isNaN(paraFormat.getIndent())) {
			listStyle.setMinLabelWidth(OdpHelpers.formatInches(paraFormat.getIndent() * -1.0F));
		}
	}

	/**
	 * Indent and left margin are checked and written independently, so a NaN in one does not
	 * suppress the other.
	 */
	private static void applyParagraphIndent(IParagraphFormatEffectiveData paraFormat,
			StyleParagraphProperties props) {
		if (!DoubleHelper.isNaN(paraFormat.getIndent())) {
			props.setTextIndent(OdpHelpers.formatInches(paraFormat.getIndent()));
		}

		if (!DoubleHelper.isNaN(paraFormat.getMarginLeft())) {
			props.setMarginLeft(OdpHelpers.formatInches(paraFormat.getMarginLeft()));
		}
	}

	/**
	 * The bullet colour is taken from the effective fill colour of the given portion; the cast
	 * assumes that fill is a FillFormatData.
	 */
	private static void applyBulletColor(IParagraphFormat paragraph, Portion firstPortion, TextProperties props) {
		props.setFontColor(OdpHelpers.formatColor(
				((FillFormatData) firstPortion.getPortionFormat().getEffective().getFillFormat()).getColor()
						.toColor()));
	}

	/**
	 * Recursive. Each call stamps the style name on the current list. While num > 1 and num
	 * exceeds currentNum, it adds an item holding a new child list, makes that child current and
	 * recurses with currentNum + 1. Example: num 3 and currentNum 1 create two nested lists, then
	 * return a new item in the third. When num is 1 or not above currentNum, an item is added to
	 * the current list directly.
	 */
	static OdfListItem createNestedList(int num, int currentNum, ListElement[] lastListRef, ListStyle style) {
		lastListRef[0].setStyleName(style.getStyleName());
		if ((num > 1) && (num - currentNum > 0)) {
			lastListRef[0] = (ListElement) lastListRef[0].getAddItemDelegate().create().getItemFactory()
					.create("list").getElement();
			return createNestedList(num, currentNum + 1, lastListRef, style);
		}

		return lastListRef[0].getAddItemDelegate().create();
	}

	/**
	 * Always registers a new "L" list style, even when no level style is added to it. Slot 0 is
	 * reset first so a stale value never leaks out. Bullet type 1 builds a character level, 2 a
	 * numbered level and 3 a picture level. For type 3 and any other type, slot 0 stays null.
	 */
	private static ListStyle createBulletList(Paragraph currentParagraph, int num, OdpStyleRegistry styles,
			ListLevelStyle[] listStyle) {
		listStyle[0] = null;
		ListStyle result = styles.createListStyle("L");

		IParagraphFormatEffectiveData paraFormat = currentParagraph.getParagraphFormat().getEffective();

		switch (paraFormat.getBullet().getType()) {
		case 1:
			listStyle[0] = createBulletStyle(currentParagraph, paraFormat, num, result);
			break;
		case 2:
			listStyle[0] = createNumberingStyle(currentParagraph, paraFormat, num, result);
			break;
		case 3:
			createImageBullet(currentParagraph, paraFormat, num, result, styles);
			break;
		default:
			break;
		}

		return result;
	}

	private static ListLevelStyle createBulletStyle(Paragraph currentParagraph,
			IParagraphFormatEffectiveData paraFormat, int num, ListStyle style) {
		OdfListLevelStyleBullet levelStyle = (OdfListLevelStyleBullet) style.getLevelStyleFactory()
				.create("list-level-style-bullet").getElement();

		// The level is stored as an unsigned 32-bit value in a long.
		levelStyle.setLevel(num & 0xFFFFFFFFL);
		levelStyle.setBulletChar(paraFormat.getBullet().getChar());

		ListLevelStyle levelStyleProperties = levelStyle.getLevelPropertiesFactory().create();
		TextProperties props = levelStyle.getTextPropertiesFactory().create();
		// The bullet height is written as a percentage font size.
		props.setFontSize(OdpHelpers.formatPercent(paraFormat.getBullet().getHeight()));
		// A name starting with '+' is resolved through the slide's effective theme. Either name is
		// wrapped in single quotes.
		// An empty font name (a bullet font given without a typeface) names no font, as null does.
		if (paraFormat.getBullet().getFont() == null || StringHelper.isNullOrEmpty(paraFormat.getBullet().getFont().getFontName())) {
		} else if ((paraFormat.getBullet().getFont().getFontName().charAt(0) != '+')) {
			props.setFontName(StringHelper.concat("'", paraFormat.getBullet().getFont().getFontName(), "'"));
		} else {
			props.setFontName(StringHelper.concat("'",
					paraFormat.getBullet().getFont()
							.getFontName(currentParagraph.getParentSlide().getSlide().createThemeEffective()),
					"'"));
		}
		// The colour always comes from the bullet's own fill here, unlike the numbered case, which
		// may fall back to the first portion.
		props.setFontColor(OdpHelpers.formatColor(
				((FillFormatData) paraFormat.getBullet().getFillFormat()).getColor().toColor()));

		return levelStyleProperties;
	}

	private static ListLevelStyle createNumberingStyle(Paragraph currentParagraph,
			IParagraphFormatEffectiveData paraFormat, int num, ListStyle style) {
		// Numbered style codes map to an ODF number format plus an optional prefix and suffix; for
		// example, code 4 gives "(" + "i" + ")", shown as (i), (ii) and so on.
		ListLevelStyleNumber levelStyle = (ListLevelStyleNumber) style.getLevelStyleFactory()
				.create("list-level-style-number").getElement();
		levelStyle.setLevel(num & 0xFFFFFFFFL);

		switch (paraFormat.getBullet().getNumberedBulletStyle()) {
		case 0:
			levelStyle.setNumSuffix(".");
			levelStyle.setNumFormat("a");
			break;
		case 1:
			levelStyle.setNumSuffix(".");
			levelStyle.setNumFormat("A");
			break;
		case 2:
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("1");
			break;
		case 3:
		case 29:
			levelStyle.setNumSuffix(".");
			levelStyle.setNumFormat("1");
			break;
		case 4:
			levelStyle.setNumPrefix("(");
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("i");
			break;
		case 5:
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("i");
			break;
		case 6:
			levelStyle.setNumSuffix(".");
			levelStyle.setNumFormat("i");
			break;
		case 7:
			levelStyle.setNumSuffix(".");
			levelStyle.setNumFormat("I");
			break;
		case 8:
			levelStyle.setNumPrefix("(");
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("a");
			break;
		case 9:
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("a");
			break;
		case 10:
			levelStyle.setNumPrefix("(");
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("A");
			break;
		case 11:
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("A");
			break;
		case 12:
			levelStyle.setNumPrefix("(");
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("1");
			break;
		case 14:
			levelStyle.setNumPrefix("(");
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("I");
			break;
		case 15:
			levelStyle.setNumSuffix(")");
			levelStyle.setNumFormat("I");
			break;
		// Code 28 sets the format only, so no suffix follows the number.
		case 28:
			levelStyle.setNumFormat("1");
			break;
		// Any code not listed gets an empty number format.
		default:
			levelStyle.setNumFormat("");
			break;
		}

		// The start value is stored unsigned, like the level.
		levelStyle.setStartValue(paraFormat.getBullet().getNumberedBulletStartWith() & 0xFFFFFFFFL);

		ListLevelStyle levelStylePrpoerties = levelStyle.getListLevelPropertiesFactory().create();
		TextProperties props = levelStyle.getTextPropertiesFactory().create();
		props.setFontSize(OdpHelpers.formatPercent(paraFormat.getBullet().getHeight()));
		// A bullet font is written only when the hard-font flag equals 1 and the effective font
		// name is non-empty. A leading '+' is resolved through the slide's effective theme.
		if ((currentParagraph.getParagraphFormat().getBullet().isBulletHardFont() == 1)
				&& (paraFormat.getBullet().getFont().getFontName().length() > 0)) {
			if ((paraFormat.getBullet().getFont().getFontName().charAt(0) != '+')) {
				props.setFontName(StringHelper.concat("'", paraFormat.getBullet().getFont().getFontName(), "'"));
			} else {
				props.setFontName(StringHelper.concat("'",
						paraFormat.getBullet().getFont()
								.getFontName(currentParagraph.getParentSlide().getSlide().createThemeEffective()),
						"'"));
			}
		}

		// With the hard-colour flag equal to 1, the bullet fill colour is used; otherwise the
		// first portion's colour is used. An empty paragraph gets no bullet colour.
		if (currentParagraph.getParagraphFormat().getBullet().isBulletHardColor() == 1) {
			props.setFontColor(OdpHelpers.formatColor(
					((FillFormatData) paraFormat.getBullet().getFillFormat()).getColor().toColor()));
		} else if (currentParagraph.getPortions().getCount() > 0) {
			applyBulletColor(currentParagraph.getParagraphFormat(),
					(Portion) currentParagraph.getPortions().get_Item(0), props);
		}

		return levelStylePrpoerties;
	}

	/**
	 * Writes a picture level only when the bullet fill type is 4 and the picture holds an image;
	 * otherwise the list style gets no level at all.
	 */
	private static void createImageBullet(Paragraph currentParagraph, IParagraphFormatEffectiveData paraFormat, int num,
			ListStyle style, OdpStyleRegistry styles) {
		IBulletFormatEffectiveData bullet = paraFormat.getBullet();
		if ((bullet.getFillFormat().getFillType() != 4)
				|| (bullet.getFillFormat().getPictureFillFormat().getPicture().getImage() == null)) {
			return;
		}

		IPPImage pImg = bullet.getFillFormat().getPictureFillFormat().getPicture().getImage();
		OdfListLevelStyleImage levelStyle = (OdfListLevelStyleImage) style.getLevelStyleFactory()
				.create("list-level-style-image").getElement();
		levelStyle.setLevel(num & 0xFFFFFFFFL);

		levelStyle.setType(1);
		levelStyle.setShow(1);
		levelStyle.setActuate(1);

		// Flat XML has no package to hold the picture, so its bytes go inline.
		if (styles.getContext().isDirty())
			levelStyle.setBinaryData(com.aspose.slides.ms.System.ByteBoxing.encodeBytes(pImg.getBinaryData()));
		else
			levelStyle.setHref(styles.getContext().getImagePath(pImg));

		// Width and height come from the image itself, converted to centimetres; the vertical
		// position and relation codes are fixed values.
		ListLevelStyle levelStyleProperties = levelStyle.getLevelPropertiesFactory().create();

		levelStyleProperties.setVerticalPos(2);
		levelStyleProperties.setVerticalRel(8);

		levelStyleProperties.setWidth(OdpHelpers.formatCentimeters(pImg.getWidth()));
		levelStyleProperties.setHeight(OdpHelpers.formatCentimeters(pImg.getHeight()));
	}
}
