package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.markup.CssValueParser;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class HtmlTextConverter extends HtmlContentHandler {
    private static final char[] BULLET_CHARS = new char[]{'•', '–', '•', '–', '»', '•'};
    private final List<ParagraphState> stateStack = new List<>();
    private final List<StyleParser2.StyleEntry> tagStack = new List<>();
    private final List<List<StyleParser2.StyleEntry>> tagChildren = new List<>();
    private int paragraphStart;
    private final ExternalResourceResolution resourceResolver;
    private ParagraphState currentState = new ParagraphState();
    private final ParagraphCollection paragraphs;
    private final String baseUrl;
    private static final char[] NEWLINE_CHARS = new char[]{'\r', '\n'};
    private final List<Portion> pendingPortions = new List<>();
    private final StyleParser2 cssContext = new StyleParser2();
    static final int[] FONT_SIZE_TABLE = new int[]{10, 13, 16, 18, 24, 32, 48};
    private CssStyleSheet stylesheet;
    private CssDeclarationBlock inlineStyle;
    private static final AttributeNameTable keywordTable = new AttributeNameTable("font-size", "line-height", "font-family", "color", "i", "em", "b", "strong", "u", "font", "a", "br", "s", "strike", "ul", "ol", "span", "body", "div", "p", "h1", "h2", "h3", "h4", "h5", "h6", "noscript", "hr", "li", "td", "blockquote", "img", "sub", "sup", "1", "A", "I", "disc", "circle", "square", "list-style-image");

    public HtmlTextConverter(ParagraphCollection paragraphs, ExternalResourceResolution resourceResolver, String baseUrl) {
        this.resourceResolver = resourceResolver;
        this.baseUrl = baseUrl;
        this.paragraphs = paragraphs;
        this.paragraphStart = paragraphs.getCount();
        this.paragraphs.add(new Paragraph());
    }

    @Override
    void addText(String text) {
        IParagraph paragraph = paragraphs.get_Item(paragraphs.getCount() - 1);
        currentState.setParagraphFormat(paragraph.getParagraphFormat());
        applyClassStyles(currentState.portionFormat);
        applyInlineStyles(currentState.portionFormat);
        inlineStyle = null;
        if (currentState.isBullet) {
            int index;
            for (index = 0; index < text.length() && text.charAt(index) <= ' '; ++index) {
            }

            if (index < text.length()) {
                paragraph.getParagraphFormat().getBullet().setChar(text.charAt(index));
            }
        }

        if (!currentState.textSuppressed && stateStack.size() != 0) {
            if (com.aspose.slides.ms.System.StringHelper.indexOfAny(text, NEWLINE_CHARS) >= 0) {
                int start = 0;
                while (start < text.length()) {
                    int end = com.aspose.slides.ms.System.StringHelper.indexOfAny(text, NEWLINE_CHARS, start);
                    if (end < 0) {
                        end = text.length();
                    }

                    Portion portion = new Portion(currentState.portionFormat);
                    portion.setRawText(start < end ? com.aspose.slides.ms.System.StringHelper.substring(text, start, end - start) : "");
                    paragraph.getPortions().add(portion);
                    if (currentState.preserveSpaces) {
                        pendingPortions.addItem(portion);
                    }

                    if (end < text.length()) {
                        start = end + 1;
                        // a CR LF or LF CR pair counts as a single line break
                        if (start < text.length() && (text.charAt(start - 1) == '\r' && text.charAt(start) == '\n'
                                || text.charAt(start - 1) == '\n' && text.charAt(start) == '\r')) {
                            ++start;
                        }
                        continue;
                    }

                    if (end == text.length()) {
                        return;
                    }
                }
                return;
            }

            Portion portion = new Portion(currentState.portionFormat);
            portion.setRawText(text);
            if (currentState.preserveSpaces) {
                pendingPortions.addItem(portion);
            }

            paragraph.getPortions().add(portion);
        }

    }

    private void applyClassStyles(HyperlinkPortionFormat portionFormat) {
        if (portionFormat == null) {
            throw new ArgumentNullException("portionFormat");
        } else if (stylesheet != null && stylesheet.getRules().size() != 0) {
            if (tagStack.size() == 0) {
                return;
            }

            StyleParser2.StyleEntry entry;
            if ((entry = tagStack.get_Item(tagStack.size() - 1)) == null) {
                return;
            }

            if (entry.values.containsKey("class")) {
                applyClassRule(portionFormat, entry.values.get_Item("class"));
            }
        }

    }

    private void applyInlineStyles(HyperlinkPortionFormat portionFormat) {
        if (portionFormat == null) {
            throw new ArgumentNullException("portionFormat");
        } else if (inlineStyle != null && inlineStyle.getDeclarations().length != 0) {
            CssDeclaration[] declarations;
            int count = (declarations = inlineStyle.getDeclarations()).length;

            for (int i = 0; i < count; ++i) {
                CssDeclaration declaration = declarations[i];
                applyStyleDeclaration(portionFormat, declaration);
            }

        }
    }

    private void applyClassRule(HyperlinkPortionFormat portionFormat, String className) {
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(className)) {
            return;
        }
        String selector = com.aspose.slides.ms.System.StringHelper.format(".{0}", className);
        if (stylesheet.getRules().containsKey(selector)) {
            CssDeclaration[] declarations;
            int count = (declarations = stylesheet.getRules().get_Item(selector)).length;
            for (int i = 0; i < count; ++i) {
                CssDeclaration declaration = declarations[i];
                applyStyleDeclaration(portionFormat, declaration);
            }
        }
    }

    private void applyStyleDeclaration(HyperlinkPortionFormat portionFormat, CssDeclaration declaration) {
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(declaration.getValue())) {
            return;
        }
        switch (keywordTable.getIndex(declaration.getName())) {
            case 0:
                portionFormat.setFontHeight(parseFontSize(declaration.getValue()));
                break;
            case 1:
                float lineHeight = parseLineHeight(declaration.getValue());
                currentState.paragraphFormat.setSpaceWithin(lineHeight);
                break;
            case 2:
                if (portionFormat.getLatinFont() == null && portionFormat.getEastAsianFont() == null && portionFormat.getComplexScriptFont() == null) {
                    FontData fontData = new FontData(CssStyleBuilder.getFontName(declaration.getValue()));
                    portionFormat.setLatinFont(fontData);
                    portionFormat.setEastAsianFont(fontData);
                    portionFormat.setComplexScriptFont(fontData);
                }
                break;
            case 3:
                parseColor(declaration.getValue(), portionFormat.getFillFormat().getSolidFillColor());
                if (portionFormat.getFillFormat().getSolidFillColor().getColorType() != -1) {
                    portionFormat.getFillFormat().setFillType((byte) 1);
                }
        }

    }

    private void parseColor(String value, IColorFormat colorFormat) {
        (new CssValueParser(value)).parseColor(colorFormat);
    }

    @Override
    void openTag(String tagName, IGenericDictionary<String, String> attributes) {
        if (attributes == null) {
            attributes = new Dictionary<>();
        }

        stateStack.addItem(currentState);
        tagStack.addItem(new StyleParser2.StyleEntry(tagName, attributes));
        tagChildren.addItem(null);
        currentState = new ParagraphState(currentState);
        HyperlinkPortionFormat cssFormat = new HyperlinkPortionFormat((ParagraphFormatImpl) null);
        StyleParser2.StyleLookup style = cssContext.parseStyles(tagStack, tagChildren);
        switch (keywordTable.getIndex(tagName)) {
            case 4:
            case 5:
                currentState.portionFormat.setFontItalic((byte) 1);
                break;
            case 6:
            case 7:
                currentState.portionFormat.setFontBold((byte) 1);
                break;
            case 8:
                currentState.portionFormat.setFontUnderline((byte) 2);
                break;
            case 9:
                String[] valueResult = new String[]{null};
                attributes.tryGetValue("size", valueResult);
                String size = valueResult[0];
                currentState.portionFormat.setFontHeight(parseFontSize(size));
                valueResult[0] = size;
                attributes.tryGetValue("face", valueResult);
                String face = valueResult[0];
                if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(face)) {
                    FontData faceFont = new FontData(face);
                    currentState.portionFormat.setLatinFont(faceFont);
                    currentState.portionFormat.setEastAsianFont(faceFont);
                    currentState.portionFormat.setComplexScriptFont(faceFont);
                }

                valueResult[0] = face;
                attributes.tryGetValue("color", valueResult);
                String color = valueResult[0];
                if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(color)) {
                    parseColor(color, currentState.portionFormat.getFillFormat().getSolidFillColor());
                    if (currentState.portionFormat.getFillFormat().getSolidFillColor().getColorType() != -1) {
                        currentState.portionFormat.getFillFormat().setFillType((byte) 1);
                    }
                }
                break;
            case 10:
                String[] hrefResult = new String[]{null};
                attributes.tryGetValue("href", hrefResult);
                String href = hrefResult[0];
                if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(href)) {
                    currentState.portionFormat.setHyperlinkClick(new Hyperlink(href));
                }
                break;
            case 11:
                this.appendLineBreak();
                break;
            case 12:
            case 13:
                currentState.portionFormat.setStrikethroughType((byte) 1);
                break;
            case 14:
                this.applyBulletStyle(attributes, style);
                this.startParagraph(style, attributes, Float.NaN, Float.NaN);
                currentState.paragraphFormat.setDepth((short) (currentState.paragraphFormat.getDepth() + 1));
                break;
            case 15:
                this.applyListStyle(attributes);
                this.startParagraph(style, attributes, Float.NaN, Float.NaN);
                currentState.paragraphFormat.setDepth((short) (currentState.paragraphFormat.getDepth() + 1));
                break;
            case 16:
                FontData fontData = null;
                if (style.containsKey("font-family")) {
                    String[] fontFamilies = CssStyleBuilder.getFontFamilies(style, "font-family");

                    if (fontFamilies != null && fontFamilies.length > 0) {
                        fontData = new FontData(fontFamilies[0]);
                        currentState.portionFormat.setLatinFont(fontData);
                        currentState.portionFormat.setEastAsianFont(fontData);
                        currentState.portionFormat.setComplexScriptFont(fontData);
                    }
                }

                if (com.aspose.slides.ms.System.StringHelper.compare(style.lookup("mso-spacerun"), "yes", (short) 3) == 0) {
                    currentState.preserveSpaces = true;
                }

                String specialFormat;
                if ((specialFormat = style.lookup("mso-special-format")) != null) {
                    currentState.textSuppressed = true;
                    if (com.aspose.slides.ms.System.StringHelper.compare(specialFormat, "bullet", (short) 3) == 0) {
                        currentState.isBullet = true;
                        paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().getBullet().setType((byte) 1);
                        if (fontData != null) {
                            paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().getBullet().setBulletHardFont((byte) 1);
                            paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().getBullet().setFont(fontData);
                        }
                    } else if (com.aspose.slides.ms.System.StringHelper.equalsCurrent(com.aspose.slides.ms.System.StringHelper.toLower(specialFormat), "\"numbullet") || com.aspose.slides.ms.System.StringHelper.equalsCurrent(com.aspose.slides.ms.System.StringHelper.toLower(specialFormat), "'numbullet")) {
                        int prefixLength = "\"numbullet".length();
                        CssValueParser numberParser = new CssValueParser(specialFormat, prefixLength, specialFormat.length() - 1 - prefixLength);
                        int bulletStyle = numberParser.readInt(-1);
                        numberParser.skipWhitespace();
                        if (numberParser.currentChar() == '\\') {
                            numberParser.readChar();
                        }

                        numberParser.readChar();
                        int startWith = numberParser.readInt(-1);
                        if (bulletStyle >= 0 && startWith >= 0) {
                            IParagraph bulletParagraph = paragraphs.get_Item(paragraphs.getCount() - 1);
                            bulletParagraph.getParagraphFormat().getBullet().setType((byte) 2);
                            bulletParagraph.getParagraphFormat().getBullet().setNumberedBulletStyle((byte) bulletStyle);
                            bulletParagraph.getParagraphFormat().getBullet().setNumberedBulletStartWith((short) startWith);
                        }

                        if (fontData != null) {
                            paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().getBullet().setBulletHardFont((byte) 1);
                            paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().getBullet().setFont(fontData);
                        }
                    }
                } else if (style.containsKey("mso-tab-count")) {
                    String tabCount = style.lookup("mso-tab-count");
                    CssValueParser tabParser = new CssValueParser(tabCount);
                    int tabs = tabParser.readInt(-1);
                    if (tabs > 0) {
                        this.addText(com.aspose.slides.ms.System.StringHelper.repeatChar('\t', tabs));
                    }

                    currentState.textSuppressed = true;
                }
                break;
            case 17:
                if (style.containsKey("background")) {
                    parseColor(style.lookup("background"), paragraphs.getSlide().getBackground().getFillFormat().getSolidFillColor());
                    if (paragraphs.getSlide().getBackground().getFillFormat().getSolidFillColor().getColorType() != -1) {
                        paragraphs.getSlide().getBackground().getFillFormat().setFillType((byte) 1);
                        paragraphs.getSlide().getBackground().setType((byte) 1);
                    }
                }
                break;
            case 18:
            case 26:
            case 27:
            case 28:
            case 29:
                startParagraph(style, attributes, Float.NaN, Float.NaN);
                break;
            case 19:
                startParagraph(style, attributes, 1.0F, 1.0F);
                break;
            case 20:
                startParagraph(style, attributes, 0.67F, 0.67F);
                break;
            case 21:
                startParagraph(style, attributes, 0.83F, 0.83F);
                break;
            case 22:
                startParagraph(style, attributes, 1.0F, 1.0F);
                break;
            case 23:
                startParagraph(style, attributes, 1.33F, 1.33F);
                break;
            case 24:
                startParagraph(style, attributes, 1.67F, 1.67F);
                break;
            case 25:
                startParagraph(style, attributes, 2.33F, 2.33F);
                break;
            case 30:
                startParagraph(style, attributes, 1.0F, 1.0F);
                break;
            case 31:
                IParagraph imageParagraph = paragraphs.get_Item(paragraphs.getCount() - 1);
                String[] imageSrcResult = new String[]{null};
                attributes.tryGetValue("src", imageSrcResult);
                String src = imageSrcResult[0];
                if (imageParagraph.getPortions().getCount() == 0 && !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(src)) {
                    ByteStream imageStream = this.resolveResource(src);
                    if (imageStream != null) {
                        IPPImage image = ((ImageCollection) paragraphs.getPresentation().getImages()).addImage(imageStream);
                        ((ParagraphBulletFormat) imageParagraph.getParagraphFormat().getBullet()).getPicture().setImage(image);
                        imageParagraph.getParagraphFormat().getBullet().setType((byte) 3);
                    } else {
                        String[] altResult = new String[]{null};
                        attributes.tryGetValue("alt", altResult);
                        String alt;
                        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(alt = altResult[0])) {
                            imageParagraph.getParagraphFormat().getBullet().setType((byte) 1);
                            imageParagraph.getParagraphFormat().getBullet().setChar(alt.charAt(0));
                        }
                    }
                } else {
                    String[] imageAltResult = new String[]{null};
                    if (attributes.tryGetValue("alt", imageAltResult)) {
                        src = imageAltResult[0];
                        this.addText(src);
                    }
                }
                break;
            case 32:
                currentState.portionFormat.setEscapement(-25.0F);
                break;
            case 33:
                currentState.portionFormat.setEscapement(30.0F);
        }

        CssStyleBuilder.applyPortionStyle(style, cssFormat);
        currentState.portionFormat.copyNonDefaultTo(cssFormat);
    }

    private void startParagraph(StyleParser2.StyleLookup style, IGenericDictionary<String, String> attributes, float spaceBefore, float spaceAfter) {
        IParagraphFormat format = new ParagraphFormatImpl(null);
        CssStyleBuilder.applyParagraphStyle(style, format, 1024.0F, com.aspose.slides.ms.System.FloatHelper.isNaN(spaceBefore) ? Float.NaN : toPoints(spaceBefore), com.aspose.slides.ms.System.FloatHelper.isNaN(spaceAfter) ? Float.NaN : toPoints(spaceAfter));
        String[] classResult = new String[]{null};
        attributes.tryGetValue("class", classResult);
        String className = classResult[0];
        // classes like "O1".."O7" carry the outline depth
        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(className) && (className.charAt(0) == 'O' || className.charAt(0) == 'o')) {
            CssValueParser depthParser = new CssValueParser(className, 1, className.length() - 1);
            int depth;
            if ((depth = depthParser.readInt(-1)) > 0 && depth < 8 && depthParser.charsLeft() == 0) {
                format.setDepth((short) depth);
            }
        }

        ((ParagraphFormatImpl) currentState.paragraphFormat).mergeFrom((ParagraphFormatImpl) format);
        currentState.hasParagraph = true;
        paragraphs.add(new Paragraph((ParagraphFormatImpl) currentState.paragraphFormat));
    }

    private static float toPoints(float value) {
        return value * 10.0F * 3.5F * 1.25F;
    }

    static float parseFontSize(String value) {
        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(value)) {
            CssValueParser parser = new CssValueParser(value);
            parser.skipWhitespace();
            // a signed value is relative to the default size
            if (parser.currentChar() == '-' || parser.currentChar() == '+') {
                float relativeSize = parser.readFloat(Float.NaN);
                if (!com.aspose.slides.ms.System.FloatHelper.isNaN(relativeSize)) {
                    return (float) FONT_SIZE_TABLE[TypeCasts.castToInt(ExceptionLogger.clamp(com.aspose.slides.ms.System.SystemMath.round(relativeSize), -2.0D, 4.0D), 14) + 2];
                }
                return Float.NaN;
            }

            return CssStyleBuilder.parseFontHeight(value);
        } else {
            return Float.NaN;
        }
    }

    static float parseLineHeight(String value) {
        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(value)) {
            CssValueParser parser;
            parser = new CssValueParser(value);
            parser.skipWhitespace();
            return parser.readSignedLength(Float.NaN);
        } else {
            return Float.NaN;
        }
    }

    private void applyListStyle(IGenericDictionary<String, String> attributes) {
        IShape shape = TypeCasts.cast(paragraphs.getTextFrame().getParent_Immediate(), IShape.class);
        boolean isPlaceholder = shape != null && shape.getPlaceholder() != null;
        if (!isPlaceholder) {
            currentState.paragraphFormat.setIndent(-22.5F);
            // the list's 40px (30pt) padding of each level, so its numbers stand inside the frame
            currentState.paragraphFormat.setMarginLeft(30F * (currentState.paragraphFormat.getDepth() + 1));
            currentState.paragraphFormat.getBullet().setType((byte) 2);
            String[] startResult = new String[]{null};
            attributes.tryGetValue("start", startResult);
            String start = startResult[0];
            short[] parsedStart = new short[]{0};
            boolean parseFailed = !com.aspose.slides.ms.System.Int16Formatter.tryParse(start, parsedStart);
            short startWith = parsedStart[0];
            if (parseFailed) {
                startWith = 1;
            }

            currentState.paragraphFormat.getBullet().setNumberedBulletStartWith(startWith);
        }

        String[] typeResult = new String[]{null};
        attributes.tryGetValue("type", typeResult);
        String listType = typeResult[0];
        boolean useDefaultStyle = com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(listType);
        if (!useDefaultStyle) {
            switch (keywordTable.getIndex(listType)) {
                case 4:
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle((byte) 6);
                    break;
                case 10:
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle((byte) 0);
                    break;
                case 34:
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle((byte) 3);
                    break;
                case 35:
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle((byte) 1);
                    break;
                case 36:
                    currentState.paragraphFormat.getBullet().setNumberedBulletStyle((byte) 7);
                    break;
                default:
                    useDefaultStyle = true;
            }
        }

        if (useDefaultStyle && !isPlaceholder) {
            currentState.paragraphFormat.getBullet().setNumberedBulletStyle((byte) 3);
        }

    }

    private void applyBulletStyle(IGenericDictionary<String, String> attributes, StyleParser2.StyleLookup style) {
        IShape shape = TypeCasts.cast(paragraphs.getTextFrame().getParent_Immediate(), IShape.class);
        boolean isPlaceholder = shape != null && shape.getPlaceholder() != null;
        if (!isPlaceholder) {
            currentState.paragraphFormat.setIndent(-22.5F);
            // the list's 40px (30pt) padding of each level, so its bullets stand inside the frame
            currentState.paragraphFormat.setMarginLeft(30F * (currentState.paragraphFormat.getDepth() + 1));
            currentState.paragraphFormat.getBullet().setType((byte) 1);
        }

        String[] typeResult = new String[]{null};
        attributes.tryGetValue("type", typeResult);
        String listType = typeResult[0];

        boolean useDefaultChar = com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(listType);
        if (!useDefaultChar) {
            useDefaultChar = !applyBulletFont(listType);
        }

        if (applyListImage(attributes, style)) {
            useDefaultChar = false;
        }

        if (useDefaultChar && !isPlaceholder) {
            int depth = currentState.paragraphFormat.getDepth();
            if (depth >= BULLET_CHARS.length) {
                depth = BULLET_CHARS.length - 1;
            }

            currentState.paragraphFormat.getBullet().setChar(BULLET_CHARS[depth]);
        }

    }

    private boolean applyBulletFont(String listType) {
        currentState.paragraphFormat.getBullet().setBulletHardFont((byte) 1);
        FontDataFactory factory = new FontDataFactory();
        FontData fontData;
        switch (keywordTable.getIndex(listType)) {
            case 37:
                (fontData = (FontData) factory.createFontData("Arial")).setCharset((byte) 0);
                fontData.setPitchFamily((byte) 34);
                currentState.paragraphFormat.getBullet().setFont(fontData);
                currentState.paragraphFormat.getBullet().setChar('•');
                return true;
            case 38:
                (fontData = (FontData) factory.createFontData("Courier New")).setCharset((byte) 0);
                fontData.setPitchFamily((byte) 49);
                currentState.paragraphFormat.getBullet().setFont(fontData);
                currentState.paragraphFormat.getBullet().setChar('o');
                return true;
            case 39:
                (fontData = (FontData) factory.createFontData("Wingdings")).setCharset((byte) 2);
                fontData.setPitchFamily((byte) 2);
                currentState.paragraphFormat.getBullet().setFont(fontData);
                currentState.paragraphFormat.getBullet().setChar('§');
                return true;
            default:
                return false;
        }
    }

    private boolean applyListImage(IGenericDictionary<String, String> attributes, StyleParser2.StyleLookup style) {
        String[] styleResult = new String[]{null};
        attributes.tryGetValue("style", styleResult);
        String styleText;
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty((styleText = styleResult[0]))) {
            return false;
        } else {
            CssValueParser parser;
            String propertyName = (parser = new CssValueParser(styleText)).readIdentifier();
            switch (keywordTable.getIndex(propertyName)) {
                case 40:
                    String imageValue = style.lookup("list-style-image");
                    if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(imageValue) && com.aspose.slides.ms.System.StringHelper.equalsCurrent(imageValue, "url")) {
                        // strips the surrounding "url(" and ")"
                        String imageUrl = com.aspose.slides.ms.System.StringHelper.substring(imageValue, 4, imageValue.length() - 5);
                        if (loadImage(imageUrl) != null) {
                            currentState.paragraphFormat.getBullet().setType((byte) 3);
                            ((ParagraphBulletFormat) currentState.paragraphFormat.getBullet()).getPicture().setImage(this.loadImage(imageUrl));
                            return true;
                        }
                    }

                    return false;
                default:
                    return false;
            }
        }
    }

    private IPPImage loadImage(String url) {
        ByteStream imageStream;
        if ((imageStream = this.resolveResource(url)) != null) {
            return ((ImageCollection) paragraphs.getPresentation().getImages()).addImage(imageStream);
        }
        return null;
    }

    private ByteStream resolveResource(String url) {
        String resolvedUrl;
        if ((resolvedUrl = resourceResolver.resolveUri(baseUrl, url)) != null) {
            return resourceResolver.resolveEntity(resolvedUrl);
        }
        return null;
    }

    @Override
    void closeTag(String tagName) {
        ParagraphState closedState = currentState;
        int depth = stateStack.size() - 1;
        currentState = stateStack.get_Item(depth);
        stateStack.removeAt(depth);
        if (closedState.hasParagraph) {
            paragraphs.add(new Paragraph((ParagraphFormatImpl) currentState.paragraphFormat));
        }

        StyleParser2.StyleEntry entry = tagStack.get_Item(depth);
        tagStack.removeAt(depth);
        if (depth + 1 < tagChildren.size()) {
            tagChildren.removeAt(depth + 1);
        }

        List<StyleParser2.StyleEntry> siblings;
        if ((siblings = tagChildren.get_Item(depth)) == null) {
            List<StyleParser2.StyleEntry> newSiblings;
            siblings = newSiblings = new List<>();
            tagChildren.set_Item(depth, newSiblings);
        }

        siblings.addItem(entry);
        if (tagStack.size() == 0) {
            // drop the paragraphs that hold only spaces
            String paragraphText;
            while (paragraphStart < paragraphs.getCount()) {
                boolean hasText = false;
                if (!"".equals(paragraphText = ((Paragraph) paragraphs.get_Item(paragraphStart)).joinPortionText()) && !" ".equals(paragraphText)) {
                    for (int i = 0; i < paragraphText.length(); ++i) {
                        if (paragraphText.charAt(i) != ' ') {
                            hasText = true;
                            break;
                        }
                    }

                    if (hasText) {
                        ++paragraphStart;
                    } else {
                        paragraphs.removeAt(paragraphStart);
                    }
                } else {
                    paragraphs.removeAt(paragraphStart);
                }
            }

            Iterator iterator = pendingPortions.iterator();

            try {
                while (iterator.hasNext()) {
                    Portion portion = (Portion) iterator.next();
                    portion.setText(com.aspose.slides.ms.System.StringHelper.replaceChar(portion.getText(), '\u00a0', ' '));
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }

            }

            pendingPortions.clear();
        }

    }

    private void appendLineBreak() {
        IParagraph paragraph = paragraphs.get_Item(paragraphs.getCount() - 1);
        if (paragraph.getPortions().getCount() > 0) {
            paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).setText(com.aspose.slides.ms.System.StringHelper.concat(paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).getText(), "\u000b"));
        } else {
            paragraph.getPortions().add(new Portion("\u000b"));
        }

    }

    @Override
    void setAttribute(String name, String value) {
        if ("style".equals(name)) {
            parseInlineStyle(value);
        }

    }

    @Override
    void setStyleSheet(String content, String tagName) {
        if ("style".equals(tagName)) {
            parseStylesheet(content);
        }
    }

    private void parseStylesheet(String css) {
        try {
            stylesheet = new CssStyleSheet(css);
        } catch (RuntimeException e) {
            // malformed CSS is ignored
        }
    }

    private void parseInlineStyle(String css) {
        try {
            inlineStyle = CssDeclarationBlock.parse(css);
        } catch (RuntimeException e) {
            // malformed CSS is ignored
        }
    }

    private static class ParagraphState {
        public final HyperlinkPortionFormat portionFormat;
        public IParagraphFormat paragraphFormat;
        public boolean hasParagraph;
        public boolean textSuppressed;
        public boolean isBullet;
        public boolean preserveSpaces;

        public ParagraphState() {
            this.portionFormat = new HyperlinkPortionFormat((Portion) null);
            this.paragraphFormat = new ParagraphFormatImpl(null);
        }

        public ParagraphState(ParagraphState parent) {
            this.portionFormat = new HyperlinkPortionFormat((Portion) null);
            portionFormat.copyNonDefaultTo(parent.portionFormat);
            this.paragraphFormat = new ParagraphFormatImpl(parent.paragraphFormat, null);
            this.textSuppressed = parent.textSuppressed;
            this.preserveSpaces = parent.preserveSpaces;
        }

        public final void setParagraphFormat(IParagraphFormat paragraphFormat) {
            this.paragraphFormat = paragraphFormat;
        }
    }
}
