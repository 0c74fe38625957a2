package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ParagraphXaml implements IXamlObject {
	private int alignment;

	/**
	 * Gets the paragraph alignment.
	 * 
	 * @return The paragraph alignment.
	 */
	public final int getAlignment() {
		return alignment;
	}

	private void setAlignment(int value) {
		alignment = value;
	}
	private com.aspose.slides.Collections.Generic.List<TextRunStyle> runs;

	/**
	 * Gets the list of the runs contained in the paragraph.
	 * These runs are used for XAML TextBlock Inlines.
	 * 
	 * @return The runs.
	 */
	public final com.aspose.slides.Collections.Generic.List<TextRunStyle> getRuns() {
		return runs;
	}

	private void setRuns(com.aspose.slides.Collections.Generic.List<TextRunStyle> value) {
		runs = value;
	}
	private boolean bulleted;

	/**
	 * Gets true if paragraph begins with a bullet.
	 * 
	 * @return True if paragraph is bulleted.
	 */
	public final boolean isBulleted() {
		return bulleted;
	}

	/**
	 * Sets true if paragraph begins with a bullet.
	 * 
	 * @param value True if paragraph is bulleted.
	 */
	private void setBulleted(boolean value) {
		bulleted = value;
	}
	private float marginLeft;

	/**
	 * Gets the left edge of the paragraph.
	 * 
	 * @return The left edge of the paragraph.
	 */
	public final float getMarginLeft() {
		return marginLeft;
	}

	private void setMarginLeft(float value) {
		marginLeft = value;
	}
	private float marginTop;

	/**
	 * Gets the top edge of the paragraph.
	 * 
	 * @return The top edge of the paragraph.
	 */
	public final float getMarginTop() {
		return marginTop;
	}

	private void setMarginTop(float value) {
		marginTop = value;
	}
	private float width;

	/**
	 * Gets the width of the paragraph.
	 * 
	 * @return The width of the paragraph.
	 */
	public final float getWidth() {
		return width;
	}

	private void setWidth(float value) {
		width = value;
	}
	private float height;

	/**
	 * Gets the height of the paragraph.
	 * 
	 * @return The height of the paragraph.
	 */
	public final float getHeight() {
		return height;
	}

	private void setHeight(float value) {
		height = value;
	}
	private String bulletText;
	private XamlOptions options;

	/**
	 * Generates a string containing Xaml code for the paragraph.
	 * 
	 * @return A string containing Xaml code.
	 */
	@Override
	public String toString() {
		return buildXaml();
	}

	/**
	 * Initializes a new instance of the {@link ParagraphXaml} class.
	 * 
	 * @param paragraph The paragraph to be converted to XAML.
	 * @param options The options for this conversion.
	 */
	public ParagraphXaml(IParagraph paragraph, XamlOptions options) {
		if (paragraph == null)
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "paragraph"));
		if (options == null)
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfTextBoxObject", "options"));

		setMarginLeft(0f);
		setMarginTop(0f);
		bulletText = "&#x2022; ";
		setRuns(new com.aspose.slides.Collections.Generic.List<TextRunStyle>());
		this.options = options;
		fillFromParagraph(paragraph);
	}

	private void fillFromParagraph(IParagraph paragraph) {
		setAlignment(paragraph.getParagraphFormat().getAlignment());
		if (paragraph.getParagraphFormat().getBullet().getType() == BulletType.Symbol) {
			setBulleted(true);
		}

		com.aspose.slides.internal.drawing2.FloatRectangle rect = ((Paragraph)paragraph).computeRect().copy();
			if (rect != null) {
				if (isBulleted()) {
					setMarginLeft(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize)paragraph.getPresentation().getSlideSize())
						.getSizeInfo().getReferenceSize(), rect.getX()) - 40f);
				} else {
					setMarginLeft(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize)paragraph.getPresentation().getSlideSize())
						.getSizeInfo().getReferenceSize(), rect.getX()));
				}
				setMarginTop(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize)paragraph.getPresentation().getSlideSize())
					.getSizeInfo().getReferenceSize(), rect.getY()));
				if (isBulleted()) {
					setWidth(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize)paragraph.getPresentation().getSlideSize())
						.getSizeInfo().getReferenceSize(), rect.getWidth()) + 1f + 40f);
				} else {
					setWidth(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize)paragraph.getPresentation().getSlideSize())
						.getSizeInfo().getReferenceSize(), rect.getWidth()) + 1f);
				}
				setHeight(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize)paragraph.getPresentation().getSlideSize())
					.getSizeInfo().getReferenceSize(), rect.getHeight()));
			}

		Iterator iterator = paragraph.getPortions().iterator();
		try {
			while (iterator.hasNext()) {
				IPortion portion = (IPortion) iterator.next();
				IPortionFormatEffectiveData portionFormatEffective = portion.getPortionFormat().getEffective();
				String text = escapeXml(portion.getText());
				// As for a shape's fill, only a solid fill names a color; any other leaves it EMPTY.
				com.aspose.slides.internal.drawing2.ArgbColor foreColor = portionFormatEffective.getFillFormat().getFillType() != FillType.Solid
					? com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copy() : ((FillFormatData)portionFormatEffective
					.getFillFormat()).getSolidColor().copy();
				com.aspose.slides.internal.drawing2.ArgbColor backColor = ((PortionFormatEffectiveData)portionFormatEffective).getHighlightArgb().copy();
				// 13 is the numeric type code the scaled height is converted to
				float fontSize = TypeCasts.castNumber(ScaleHelper.scaleValue(options, options.getRenderSettings().copy(), ((SlideSize)paragraph.getPresentation()
					.getSlideSize()).getSizeInfo().getReferenceSize(), portionFormatEffective.getFontHeight()), 13);
				String fontName = portionFormatEffective.getLatinFont() != null ? portionFormatEffective.getLatinFont().getFontName() : StringHelper.EMPTY;
				boolean fontUnderline = portionFormatEffective.getFontUnderline() != 0
					&& portionFormatEffective.getFontUnderline() != -1;
				if (portionFormatEffective.getHyperlinkClick() != null
					&& portionFormatEffective.getHyperlinkClick().getColorSource() == 0) {
					((ColorFormatImpl)paragraph.getPresentation().getMasterTheme().getColorScheme().getHyperlink())
						.getArgbColor().copyTo(foreColor);
					fontUnderline = true;
				}

				FontProperties font = new FontProperties();
				font.setName(fontName);
				font.setBold(portionFormatEffective.getFontBold());
				font.setSize(fontSize);
				font.setItalic(portionFormatEffective.getFontItalic());
				font.setUnderline(fontUnderline);

				TextRunStyle run = new TextRunStyle();
				run.setText(text);
				run.setForeColor(foreColor.copy());
				run.setBackColor(backColor.copy());
				run.setFont(font);
				run.setHyperlink(portionFormatEffective.getHyperlinkClick());
				getRuns().addItem(run);
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	private String escapeXml(String value) {
		value = StringHelper.replace(value, "&", "&amp;");
		value = StringHelper.replace(value, "\"", "&quot;");
		value = StringHelper.replace(value, "<", "&lt;");
		value = StringHelper.replace(value, ">", "&gt;");
		value = StringHelper.replace(value, "'", "&apos;");
		value = StringHelper.replace(value, "\u000b", "");
		return value;
	}

	private String buildXaml() {
		if (getRuns().size() < 1)
			return "";

		String alignment = alignmentAttribute();
		String margin = marginAttribute();
		String size = sizeAttribute();
		String xaml = StringHelper.format("<TextBlock TextWrapping=\"Wrap\"{0}{1}{2}>", margin, size, alignment);

		if (isBulleted()) {
			String fontFamily = fontFamilyAttribute(getRuns().get_Item(0).getFont().getName());
			String fontSize = fontSizeAttribute(getRuns().get_Item(0).getFont().getSize());
			String foreColor = colorAttribute(getRuns().get_Item(0).getForeColor().copy(), "Foreground");
			xaml += StringHelper.format("<Run Text=\"{0}\"{1}{2}{3}/>", bulletText, fontFamily, fontSize, foreColor);
		}

		Iterator iterator = getRuns().iterator();
		try {
			while (iterator.hasNext()) {
				TextRunStyle run = (TextRunStyle) iterator.next();
				String fontFamily = fontFamilyAttribute(run.getFont().getName());
				String fontSize = fontSizeAttribute(run.getFont().getSize());
				String foreColor = colorAttribute(run.getForeColor().copy(), "Foreground");
				String intFontBold = boldAttribute(run.getFont());
				String intFontItalic = italicAttribute(run.getFont());
				String intFontUnderline = underlineAttribute(run.getFont());

				String backColor = colorAttribute(run.getBackColor().copy(), "Background");

				if (run.getHyperlink() != null) {
					String url = run.getHyperlink().getExternalUrl();
					xaml += StringHelper.format("<Hyperlink NavigateUri=\"{0}\"><Run Text=\"{1}\"{2}{3}{4}{5}{6}{7}{8}/></Hyperlink>",
						url != null ? escapeXml(url) : null, run.getText(), fontFamily, fontSize, foreColor, intFontBold,
						intFontItalic, intFontUnderline, backColor);
				} else {
					xaml += StringHelper.format("<Run Text=\"{0}\"{1}{2}{3}{4}{5}{6}{7}/>", run.getText(), fontFamily,
						fontSize, foreColor, intFontBold, intFontItalic, intFontUnderline, backColor);
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		xaml += "</TextBlock>";

		return xaml;
	}

	private String marginAttribute() {
		return StringHelper.format(" Margin=\"{0}, {1}\"",
			FloatHelper.format(getMarginLeft(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()),
			FloatHelper.format(getMarginTop(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
	}

	private String sizeAttribute() {
		return StringHelper.format(" Width=\"{0}\" Height=\"{1}\"",
			FloatHelper.format(getWidth(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()),
			FloatHelper.format(getHeight(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
	}

	private String fontFamilyAttribute(String fontFamily) {
		if (StringHelper.isNullOrEmpty(fontFamily))
			return StringHelper.EMPTY;

		return StringHelper.format(" FontFamily=\"{0}\"", escapeXml(fontFamily));
	}

	private String fontSizeAttribute(float fontSize) {
		if (FloatHelper.isNaN(fontSize))
			return StringHelper.EMPTY;

		return StringHelper.format(" FontSize=\"{0}\"",
			FloatHelper.format(fontSize, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
	}

	private String colorAttribute(com.aspose.slides.internal.drawing2.ArgbColor color, String name) {
		if (color == null || com.aspose.slides.internal.drawing2.ArgbColor.areEqual(color, com.aspose.slides.internal.drawing2.ArgbColor.EMPTY))
			return StringHelper.EMPTY;

		return StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"", name, ByteUtils.formatByteWithFormat(color.getA(), "X2"),
			ByteUtils.formatByteWithFormat(color.getR(), "X2"),
			ByteUtils.formatByteWithFormat(color.getG(), "X2"),
			ByteUtils.formatByteWithFormat(color.getB(), "X2"));
	}

	private String boldAttribute(FontProperties font) {
		if (font == null)
			return StringHelper.EMPTY;

		return font.isBold() ? " FontWeight=\"Bold\"" : StringHelper.EMPTY;
	}

	private String italicAttribute(FontProperties font) {
		if (font == null)
			return StringHelper.EMPTY;

		return font.isItalic() ? " FontStyle=\"Italic\"" : StringHelper.EMPTY;
	}

	private String underlineAttribute(FontProperties font) {
		if (font == null)
			return StringHelper.EMPTY;

		return font.isUnderline() ? " TextDecorations=\"Underline\"" : StringHelper.EMPTY;
	}

	private String alignmentAttribute() {
		String alignName = alignmentName(getAlignment());
		return StringHelper.format(" HorizontalAlignment=\"{0}\" VerticalAlignment=\"Top\"", alignName);
	}

	private String alignmentName(int alignment) {
		switch (alignment) {
			case TextAlignment.Left:
				return "Left";
			case TextAlignment.Right:
				return "Right";
			case TextAlignment.Center:
				return "Center";
			default:
				return "Left";
		}
	}
}
