/*
 * Fills an existing slide from parsed ODF page data. buildSlide clears the slide's shapes, then in
 * order names it, picks its layout, applies the page style, builds each shape, sets visibility and
 * header-footer flags, builds the animation timeline, copies notes text, adds comments from
 * annotations and last may override the theme's hyperlink color. The slide placeholder context is
 * stored on the shared OdpStyleContext before any shape is built.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.odf.AnnotationElement;
import com.aspose.slides.internal.odf.FrameElement2;
import com.aspose.slides.internal.odf.NamedTextParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PageElementData;
import com.aspose.slides.internal.odf.ParElement;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.PlaceholderStyle;
import com.aspose.slides.internal.odf.PresentationBackgroundElement;
import com.aspose.slides.internal.odf.PresentationStyleElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class SlideBuilder {
	private static final String animParKey = StringHelper.format("{0}:{1}", "anim", "par");

	/**
	 * The page's style name must resolve in context.getStyles(), because that style's properties
	 * are read without a check.
	 */
	public static void buildSlide(com.aspose.slides.Slide slide, PageElementData pageElementData,
			NamedValue[] currentStyles, OdpStyleContext context) {
		if (pageElementData == null)
			throw new ArgumentNullException("pageElementData");

		removeAllShapes(slide);
		slide.setName(pageElementData.getName());
		assignMasterLayout(slide, pageElementData);
		ShapeStyleApplier.applySlideStyle(slide, pageElementData.getStyleName(), context);
		StyleElement style = context.getStyles().get_Item(pageElementData.getStyleName());
		PresentationBackgroundElement backgroundProps = OdpHelpers.<PresentationBackgroundElement>findNamedObject(
				com.aspose.slides.internal.odf.PresentationBackgroundElement.class, "drawing-page-properties",
				style.getProperties());
		PlaceholderStyle layoutData = getPageData(pageElementData.getPageLayoutName(), context);
		// Set before the shape loop, so every buildShape call below runs with this slide and its
		// layout data, which is null for a null or unknown layout name.
		context.setSlideContext(new SlidePlaceholderContext(slide, layoutData));

		for (NamedValue deferredElement : pageElementData.getShapes()) {
			// Checked before every shape, so an interruption request can stop building partway
			// through the slide.
			context.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();
			ShapeBuilder.buildShape((com.aspose.slides.ShapeCollection) (slide.getShapes()), deferredElement, context);
		}
		// Without drawing-page properties, the master-shape, hidden and header-footer settings are
		// left untouched.
		if (backgroundProps != null) {
			slide.setShowMasterShapes(backgroundProps.getBackgroundObjectsVisible() == 1);
			slide.setHidden(backgroundProps.getVisibility() == 2);

			// Footer and date-time each need three things: a declaration name on the page, a
			// declaration with the matching ordinal name, and a display flag of 1. Text is copied
			// only when not null, so visibility can turn on with the existing text kept.
			for (NamedValue declData : currentStyles) {
				if (!StringHelper.isNullOrEmpty(pageElementData.getFooterName())
						&& StringHelper.equalsOrdinal("footer-decl", declData.getName()) && (backgroundProps
								.getDisplayFooter() == 1)) {
					slide.getHeaderFooterManager().setFooterVisibility(true);
					NamedTextParser footerTextBox = (NamedTextParser) declData.getValue();
					if (footerTextBox.getText() != null)
						slide.getHeaderFooterManager().setFooterText(footerTextBox.getText());
				}

				if (!StringHelper.isNullOrEmpty(pageElementData.getDateTimeName())
						&& StringHelper.equalsOrdinal("date-time-decl", declData.getName()) && (backgroundProps
								.getDisplayDateTime() == 1)) {
					slide.getHeaderFooterManager().setDateTimeVisibility(true);
					PresentationStyleElement dateTimeElement = (PresentationStyleElement) declData.getValue();
					if (dateTimeElement.getTextContent() != null)
						slide.getHeaderFooterManager().setDateTimeText(dateTimeElement.getTextContent());
				}
			}

			// Slide number visibility is only switched on here, never off.
			if (backgroundProps.getDisplayPageNumber() == 1)
				slide.getHeaderFooterManager().setSlideNumberVisibility(true);
		}

		if (pageElementData.getAnimation() != null) {
			TimelineBuilder.buildTimeline(slide.getTimeline(),
					(ParElement) (pageElementData.getAnimation().getElement()),
					new ConversionContext(context));
		}

		if (pageElementData.getNotes() != null) {
			// A notes slide is added whenever notes exist, even if no note shape supplies text.
			INotesSlide notesSlide = slide.getNotesSlideManager().addNotesSlide();

			for (NamedValue note : pageElementData.getNotes().getShapes()) {
				FrameElement2 frameElement = null;
				TextBoxElement textBoxElement = null;

				FrameElement2[] tempOut_frameElement = new FrameElement2[1];
				TextBoxElement[] tempOut_textBoxElement = new TextBoxElement[1];
				boolean wasSet = tryFindBackgroundFill(note, tempOut_frameElement, tempOut_textBoxElement);
				frameElement = tempOut_frameElement[0];
				textBoxElement = tempOut_textBoxElement[0];

				// Only the first qualifying note shape fills the notes text frame.
				if (wasSet) {
					PropertiesProviderContext propertiesProviderContext = new PropertiesProviderContext(frameElement);
					ShapeBuilder.applyTextContent((com.aspose.slides.TextFrame) (notesSlide.getNotesTextFrame()),
							propertiesProviderContext, textBoxElement, frameElement, context);
					break;
				}
			}
		}

		if (java.lang.reflect.Array.getLength(pageElementData.getAnnotations()) > 0) {
			for (AnnotationElement a : pageElementData.getAnnotations())
				addComment(slide, a);
		}

		// Runs last, after every shape above has been built.
		applyHyperlinkColor(slide);
	}

	/**
	 * Returns the named layout from the current source, or null for a null or unknown name.
	 */
	private static PlaceholderStyle getPageData(String pageLayoutName, OdpStyleContext context) {
		if (pageLayoutName != null && context.getPresentationContext().getCurrentSource().getPresentationPageLayouts().containsKey(pageLayoutName))
			return context.getPresentationContext().getCurrentSource().getPresentationPageLayouts().get_Item(pageLayoutName);
		else
			return null;
	}

	/**
	 * Sets each hyperlink's underline from its effective font underline, then may set the override
	 * theme's hyperlink color. Only hyperlinks whose own fill type, or their paragraph's default
	 * portion fill type, is not -1 are collected.
	 */
	private static void applyHyperlinkColor(com.aspose.slides.Slide slide) {
		List<PortionFormatEffectiveData> colors = new List<PortionFormatEffectiveData>();
		Iterator hyperlinks = slide.getHyperlinkQueries().getAnyHyperlinks().iterator();
		try {
			while (hyperlinks.hasNext()) {
				HyperlinkPortionFormat hyperlink = (HyperlinkPortionFormat) hyperlinks.next();
				PortionFormatEffectiveData effective = hyperlink.getEffectiveData();
				((Hyperlink) (hyperlink.getHyperlinkClick())).setUnderlined(effective.getFontUnderline() != 0);
				ParagraphFormatImpl parFormat = (ParagraphFormatImpl) ((Portion) (hyperlink.getParent_Immediate()))
						.getParagraph().getParagraphFormat();
				if (hyperlink.getFillFormat().getFillType() != -1
						|| parFormat.getDefaultPortionFormat().getFillFormat().getFillType() != -1)
					colors.addItem(effective);
			}
		} finally {
			if (TypeCasts.isInstanceOf(hyperlinks, IDisposable.class))
				((IDisposable) hyperlinks).dispose();
		}

		if (colors.size() == 0)
			return;

		// The override happens only when every collected entry has fill type 1 and no entry
		// matches the color of the one just before it; the last entry's color is then used.
		// Example: red then blue sets blue, while red then red, or any entry with another fill
		// type, leaves the theme unchanged.
		PortionFormatEffectiveData prev = null;
		Iterator<PortionFormatEffectiveData> formats = colors.iterator();
		try {
			while (formats.hasNext()) {
				PortionFormatEffectiveData format = formats.next();
				if (format.getFillFormat().getFillType() == 1) {
					if (prev != null && ArgbColor.isSameColor(((FillFormatData) format.getFillFormat()).getColor(),
							((FillFormatData) prev.getFillFormat()).getColor()))
						return;
					else
						prev = format;
				} else {
					return;
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(formats, IDisposable.class))
				((IDisposable) formats).dispose();
		}

		if (prev != null) {
			// The override scheme is initialized from the inherited one before its hyperlink color
			// is set.
			slide.getThemeManager().getOverrideTheme().initColorSchemeFromInherited();
			((ColorFormatImpl) (slide.getThemeManager().getOverrideTheme().getColorScheme().getHyperlink()))
					.setColor(((FillFormatData) prev.getFillFormat()).getColor().toColor());
		}
	}

	/**
	 * Accepts a note only if its element casts to FrameElement2, has placeholder type 11 and has a
	 * text-box child. Both outputs are cleared first, so on false they hold null.
	 */
	private static boolean tryFindBackgroundFill(NamedValue pair, FrameElement2[] frame, TextBoxElement[] elem) {
		frame[0] = null;
		elem[0] = null;

		FrameElement2 frameElement = com.aspose.slides.internal.xmlnames.TypeCasts.cast(pair.getElement(),
				FrameElement2.class);

		if (frameElement == null)
			return false;

		if (frameElement.getPlaceholderType() != 11)
			return false;

		TextBoxElement textboxElement = (TextBoxElement) frameElement.findChild("text-box");

		if (textboxElement == null)
			return false;

		frame[0] = frameElement;
		elem[0] = textboxElement;
		return true;
	}

	/**
	 * Removes from the last index down so each removeAt index is still valid.
	 */
	private static void removeAllShapes(IBaseSlide slide) {
		for (int i = (slide.getShapes().size() - 1); i >= 0; i--) {
			slide.getShapes().removeAt(i);
		}
	}

	/**
	 * Takes the first master whose theme name ordinally equals the page's master page name and
	 * gives the slide that master's first layout of type 11. If nothing matches, the layout stays
	 * unchanged.
	 */
	private static void assignMasterLayout(com.aspose.slides.Slide slide, PageElementData pageElementData) {
		Iterator masters = (((Presentation) (slide.getPresentation())).getMasters())
				.iterator();
		try {
			while (masters.hasNext()) {
				MasterSlide master = (MasterSlide) masters.next();
				if (StringHelper.equalsOrdinal(((MasterThemeManager) (master.getThemeManager())).getTheme().getName(),
						pageElementData.getMasterPageName())) {
					Iterator layouts = (master.getLayoutSlides()).iterator();
					try {
						while (layouts.hasNext()) {
							LayoutSlide layout = (LayoutSlide) layouts.next();
							if (layout.getLayoutType() == 11) {
								slide.setLayoutSlide(layout);
								break;
							}
						}
					} finally {
						if (TypeCasts.isInstanceOf(layouts, IDisposable.class))
							((IDisposable) layouts).dispose();
					}
					// only the first master with a matching name is used
					return;
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(masters, IDisposable.class))
				((IDisposable) masters).dispose();
		}
	}

	/**
	 * An empty creator is replaced by no author on the annotation itself before the author lookup.
	 */
	private static void addComment(ISlide slide, AnnotationElement annotation) {
		double x = 0;
		double y = 0;
		if (StringHelper.isNullOrEmpty(annotation.getCreator()))
			annotation.setCreator("no author");
		ICommentAuthorCollection collection = slide.getPresentation().getCommentAuthors();
		ICommentAuthor[] sarray = collection.findByName(annotation.getCreator());
		ICommentAuthor author = null;
		// New initials take the first letter of the first two space-separated words, each followed
		// by a dot: Alpha Beta gives A.B., a single word Alpha gives A., and no author gives n/a.
		if (sarray.length == 0) {
			String initials = "";
			if ("no author".equals(annotation.getCreator()))
				initials = "n/a";
			else {
				String[] split = StringHelper.split(annotation.getCreator(), ' ');
				if (split.length > 1)
					initials = StringHelper.concatObjects(split[0].charAt(0), ".", split[1].charAt(0), ".");
				else
					initials = StringHelper.concatObjects(split[0].charAt(0), ".");
			}
			author = collection.addAuthor(annotation.getCreator(), initials);
		} else
			author = sarray[0];

		// Appends each _TEXT child of each paragraph child plus a line break: paragraphs Hi and
		// There give Hi\nThere once the trailing break is dropped.
		String text = "";
		for (NamedValue ann : annotation.getChildren()) {
			ParagraphElement pe = com.aspose.slides.internal.xmlnames.TypeCasts.cast(ann.getValue(),
					ParagraphElement.class);
			if (pe != null) {
				for (NamedValue ch : pe.getChildren()) {
					if ("_TEXT".equals(ch.getName()))
						text = StringHelper.concat6(text,
								StringHelper.concat4(ch.getValue().toString(), "\n"));
				}
			}
		}

		// drop the trailing line break
		if (StringHelper.isNullOrEmpty(text))
			text = "";
		else
			text = StringHelper.removeFrom(text, text.length() - 1);

		// coordinates carry a two-character unit suffix that is cut off before parsing
		double[] tempOut_x = new double[1];
		double[] tempOut_y = new double[1];
		// Example: 2.5cm becomes 2.5, parsed with the invariant culture so the decimal separator
		// does not depend on locale, then passed to cmToPoints.
		DoubleHelper.tryParse(StringHelper.removeFrom(annotation.getX(), annotation.getX().length() - 2), 511,
				CultureInfo.getInvariantCulture(), tempOut_x);
		x = tempOut_x[0];
		DoubleHelper.tryParse(StringHelper.removeFrom(annotation.getY(), annotation.getY().length() - 2), 511,
				CultureInfo.getInvariantCulture(), tempOut_y);
		y = tempOut_y[0];

		x = UnitConverter.cmToPoints(x);
		y = UnitConverter.cmToPoints(y);

		// The date is parsed into a one-element holder seeded with a default DateTime, then copied
		// back before its timestamp is used.
		DateTime date = new DateTime();
		DateTime[] tempOut_date = { date };
		DateTime.parseInto(annotation.getDate(), tempOut_date);
		tempOut_date[0].copyTo(date);

		(author.getComments()).add(text, slide, new PointD((float) x, (float) y),
				date.getTimeStamp());
	}
}
