package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * The class describes the XamarinLabelObject to generate Xamarin.
 */
class XamlLabelObject implements IXamlObject {
    /**
     * The text alignment.
     */
    private int alignment;
    /**
     * The text alignment.
     */
    public final int getAlignment() {
        return alignment;
    }

    private  void setAlignment(int value) {
        alignment = value;
    }

    /**
     * The formatted text spans.
     */
    private List<TextRunStyle> spans;
    /**
     * The formatted text spans.
     */
    public final List<TextRunStyle> getSpans() {
        return spans;
    }

    private void setSpans(List<TextRunStyle> value) {
        spans = value;
    }

    /**
     * The bullet presence.
     */
    private boolean bullet;
    /**
     * The bullet presence.
     */
    public final boolean isBullet() {
        return bullet;
    }

    private  void setBullet(boolean value) {
        bullet = value;
    }

    /**
     * The scaled left position.
     */
    private float left;
    /**
     * The scaled left position.
     */
    public final float getLeft() {
        return left;
    }

    private  void setLeft(float value) {
        left = value;
    }

    /**
     * The scaled top position.
     */
    private float top;
    /**
     * The scaled top position.
     */
    public final float getTop() {
        return top;
    }

    private  void setTop(float value) {
        top = value;
    }

    /**
     * The scaled height.
     */
    private float height;
    /**
     * The scaled height.
     */
    public final float getHeight() {
        return height;
    }

    private  void setHeight(float value) {
        height = value;
    }

    /**
     * The scaled width.
     */
    private float width;
    /**
     * The scaled width.
     */
    public final float getWidth() {
        return width;
    }

    private  void setWidth(float value) {
        width = value;
    }

    /**
     * The bullet text.
     */
    private String bulletText;
    /**
     * The options.
     */
    private XamlOptions options;

    @Override
    public String toString() {
        return buildXaml();
    }

    /**
     * Creates the instance of the XamarinLabelObject class.
     *
     * @param paragraph The paragraph.
     * @param options The options.
     */
    public XamlLabelObject(IParagraph paragraph, XamlOptions options) {
        if (paragraph == null) {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "XamarinLabelObject", "paragraph");
            throw new InvalidInputException(message);
        }
    
        if (options == null) {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "XamarinLabelObject", "options");
            throw new InvalidInputException(message);
        }

        this.setLeft(0);
        this.setTop(0);
        this.bulletText = "&#x2022; ";
        this.setSpans(new List<TextRunStyle>());
        this.options = options;
        loadParagraph(paragraph);
    }

    private void loadParagraph(IParagraph paragraph) {
        this.setAlignment(paragraph.getParagraphFormat().getAlignment());
        FloatRectangle rect = ((Paragraph) paragraph).computeRect().copy();
        if (rect != null) {
            this.setLeft(ScaleHelper.scaleValue(options,
                    options.getRenderSettings().getWidth(),
                    ((SlideSize) paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                    rect.getX()));
            this.setTop(ScaleHelper.scaleValue(options,
                    options.getRenderSettings().getWidth(),
                    ((SlideSize) paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                    rect.getY()));
            this.setWidth(ScaleHelper.scaleValue(options,
                    options.getRenderSettings().getWidth(),
                    ((SlideSize) paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                    rect.getWidth()));
            this.setHeight(ScaleHelper.scaleValue(options,
                    options.getRenderSettings().getWidth(),
                    ((SlideSize) paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                    rect.getHeight()));
        }

        Iterator iterator = paragraph.getPortions().iterator();
        try {
            while (iterator.hasNext()) {
                IPortion portion = (IPortion) iterator.next();
                IPortionFormatEffectiveData format = portion.getPortionFormat().getEffective();
                String text = escapeXml(portion.getText());
                ArgbColor foreColor = ((FillFormatData) format.getFillFormat()).getArgbColor().copy();
                ArgbColor backColor = ((PortionFormatEffectiveData) format).getBackArgbColor().copy();
                float size = TypeCasts.castNumber(ScaleHelper.scaleValue(options,
                        options.getRenderSettings().getWidth(),
                        ((SlideSize) paragraph.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                        format.getFontHeight()), 13);

                String name = "";
                if (format.getLatinFont() != null) {
                    name = format.getLatinFont().getFontName();
                }

                boolean underline = format.getFontUnderline() != 0 &&
                        format.getFontUnderline() != -1;
                if (format.getHyperlinkClick() != null &&
                        format.getHyperlinkClick().getColorSource() == 0) {
                    ((ColorFormatImpl) paragraph.getPresentation().getMasterTheme().getColorScheme().getHyperlink())
                            .getColorData().copyTo(foreColor);
                    underline = true;
                }

                FontProperties font = new FontProperties();
                font.setName(name);
                font.setBold(format.getFontBold());
                font.setSize(size);
                font.setItalic(format.getFontItalic());
                font.setUnderline(underline);

                TextRunStyle span = new TextRunStyle();
                span.setText(text);
                span.setForeColor(foreColor.copy());
                span.setBackColor(backColor.copy());
                span.setFont(font);
                span.setHyperlink(format.getHyperlinkClick());
                getSpans().addItem(span);
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (paragraph.getParagraphFormat().getBullet().getType() == 1) {
            this.setBullet(true);
        }
    }

    private String escapeXml(String text) {
        text = StringHelper.replace(text, "&", "&amp;");
        text = StringHelper.replace(text, "\"", "&quot;");
        text = StringHelper.replace(text, "<", "&lt;");
        text = StringHelper.replace(text, ">", "&gt;");
        text = StringHelper.replace(text, "'", "&apos;");
        text = StringHelper.replace(text, "\u000b", "");
        return text;
    }

    private String buildXaml() {
        String xaml;
        if (getSpans().size() < 1) {
            return StringHelper.EMPTY;
        }

        String alignmentAttribute = alignmentAttribute();
        String boundsAttribute = buildLayoutBounds();
        xaml = StringHelper.format(
                "<Label LineBreakMode=\"WordWrap\"" +
                        "{0}" +
                        "{1}" +
                        ">\r\n    <Label.FormattedText>\r\n        <FormattedString>",
                boundsAttribute, alignmentAttribute);
        if (isBullet()) {
            String fontAttribute = fontFamilyAttribute(getSpans().get_Item(0).getFont().getName());
            String fontSizeAttribute = fontSizeAttribute(getSpans().get_Item(0).getFont().getSize());
            String textColorAttribute = colorAttribute(getSpans().get_Item(0).getForeColor().copy(), "TextColor");
            xaml = StringHelper.concat(xaml, StringHelper.format("<Span Text=\"{0}\"" + "{1}" + "{2}" + "{3}/>",
                    bulletText, fontAttribute, fontSizeAttribute, textColorAttribute));
        }

        Iterator iterator = getSpans().iterator();
        try {
            while (iterator.hasNext()) {
                TextRunStyle textRunStyle = (TextRunStyle) iterator.next();
                String textColorAttribute = colorAttribute(textRunStyle.getForeColor().copy(), "TextColor");
                String fontAttribute = fontFamilyAttribute(textRunStyle.getFont().getName());
                String fontSizeAttribute = fontSizeAttribute(textRunStyle.getFont().getSize());
                String attributesAttribute = fontAttributesAttribute(textRunStyle.getFont());
                String decorationAttribute = decorationAttribute(textRunStyle.getFont());
                String backgroungColorAttribute = colorAttribute(textRunStyle.getBackColor().copy(),
                        "BackgroundColor");
                if (textRunStyle.getHyperlink() != null) {
                    String gestureAttribute = gestureAttribute(textRunStyle.getHyperlink());
                    xaml = StringHelper.concat(xaml, StringHelper.format("<Span Text=\"{0}\"" +
                                    "{1}" +
                                    "{2}" +
                                    "{3}" +
                                    "{4}" +
                                    "{5}" +
                                    "{6}" +
                                    ">" +
                                    "{7}" +
                                    "</Span>",
                            textRunStyle.getText(),
                            fontAttribute,
                            fontSizeAttribute,
                            textColorAttribute,
                            attributesAttribute,
                            decorationAttribute,
                            backgroungColorAttribute,
                            gestureAttribute));
                } else {
                    xaml = StringHelper.concat(xaml, StringHelper.format("<Span Text=\"{0}\"" +
                                    "{1}" +
                                    "{2}" +
                                    "{3}" +
                                    "{4}" +
                                    "{5}" +
                                    "{6}" +
                                    "/>",
                            textRunStyle.getText(),
                            fontAttribute,
                            fontSizeAttribute,
                            textColorAttribute,
                            attributesAttribute,
                            decorationAttribute,
                            backgroungColorAttribute));
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        xaml = StringHelper.concat(xaml, "      </FormattedString>\r\n    </Label.FormattedText>\r\n</Label>");
        return xaml;
    }

    private String buildLayoutBounds() {
        return StringHelper.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}, {2}, {3}\"",
                FloatHelper.toStringStyle(getLeft(), CultureInfo.getInvariantCulture()),
                FloatHelper.toStringStyle(getTop(), CultureInfo.getInvariantCulture()),
                FloatHelper.toStringStyle(getWidth(), CultureInfo.getInvariantCulture()),
                FloatHelper.toStringStyle(getHeight(), CultureInfo.getInvariantCulture()));
    }

    private String fontFamilyAttribute(String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            return StringHelper.EMPTY;
        }

        return StringHelper.format(" FontFamily=\"{0}\"", escapeXml(name));
    }

    private String fontSizeAttribute(float size) {
        if (FloatHelper.isNaN(size)) {
            return StringHelper.EMPTY;
        }

        return StringHelper.format(" FontSize=\"{0}\"",
                FloatHelper.toStringStyle(size, CultureInfo.getInvariantCulture()));
    }

    private String colorAttribute(ArgbColor color, String pname) {
        if (color != null && !ArgbColor.isEqual(color, ArgbColor.EMPTY)) {
            return StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"",
                    pname,
                    ByteUtils.formatByteWithFormat(color.getAlpha(), "X2"),
                    ByteUtils.formatByteWithFormat(color.getRed(), "X2"),
                    ByteUtils.formatByteWithFormat(color.getGreen(), "X2"),
                    ByteUtils.formatByteWithFormat(color.getBlue(), "X2"));
        }

        return StringHelper.EMPTY;
    }

    private String fontAttributesAttribute(FontProperties font) {
        if (font == null) {
            return StringHelper.EMPTY;
        }

        String pname = StringHelper.format(" FontAttributes=\"{0}{1}{2}\"",
                font.isBold() ? "Bold" : StringHelper.EMPTY,
                font.isBold() && font.isItalic() ? ", " : StringHelper.EMPTY,
                font.isItalic() ? "Italic" : StringHelper.EMPTY);
        if (!font.isBold() && !font.isItalic()) {
            pname = StringHelper.EMPTY;
        }

        return pname;
    }

    private String decorationAttribute(FontProperties font) {
        if (font == null) {
            return StringHelper.EMPTY;
        }

        String underline = font.isUnderline() ? " TextDecorations=\"Underline\"" : StringHelper.EMPTY;
        return underline;
    }

    private String alignmentAttribute() {
        String alignment = alignmentName(getAlignment());
        return StringHelper.format(" HorizontalTextAlignment=\"{0}\"", alignment);
    }

    private String alignmentName(int alignment) {
        switch (alignment) {
            case 0:
                return "Start";
            case 1:
                return "Center";
            case 2:
                return "End";
            default:
                return "Start";
        }
    }

    private String gestureAttribute(IHyperlink hyperlink) {
        String command = "{Binding ClickCommand}";
        String url = hyperlink.getExternalUrl();
        if (url != null) {
            url = escapeXml(url);
        }
        String gestureXaml = StringHelper.format("<Span.GestureRecognizers>\r\n" +
                        "                    <TapGestureRecognizer Command=\"{0}\" CommandParameter=\"{1}\"/>\r\n" +
                        "                </Span.GestureRecognizers>",
                command, url);
        return gestureXaml;
    }
}
