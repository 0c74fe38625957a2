/*
 * Rebuilds a shape from drawing XML parts stored in a shape record's package, reconciles it with
 * the binary record data, and does the reverse when writing. readShape gets the shape from
 * findShape and binds it to the context's handler wrapper. When FeatureFlags.readMetroBlob is set
 * and the checksum is valid, it copies record text into each portion and restores hyperlinks (from
 * collectHyperlinks), theme fonts (through restorePortionFonts, addFontMapping and
 * createMappedFont, which share one mapping dictionary per shape) and tags. If the flag is off,
 * the checksum fails or text restoration throws, the record-based loader and ShapeRecordBuilder
 * finish the shape instead. writeShape packs a type-specific XML part, its related parts and a
 * downrev part into bytes, stored as property 937.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.opc.ConnectorContentType;
import com.aspose.slides.internal.packaging.DownrevContentType;
import com.aspose.slides.internal.opc.DrawingShapePart;
import com.aspose.slides.internal.packaging.GroupXmlContentType;
import com.aspose.slides.internal.opc.InkXmlContentType;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.PackageParts;
import com.aspose.slides.internal.opc.DrsPicturePart;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.ole2.ActionEntry;
import com.aspose.slides.internal.ole2.ActionRecord;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.OleBytesProperty;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.TagEntry;
import com.aspose.slides.internal.records.TextInteractiveInfoRecord;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.odf.ContainerElement2;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Holds only static methods and no fields, so nothing is shared between calls; the font mapping
 * dictionary lives only for one readShape call.
 */
class ShapeBlobHelper {
    
    /**
     * Returns null when there is no package, when the handler type is 4, or when no drawing part
     * yields a shape; otherwise the shape returned is the one bound to the context's handler
     * wrapper.
     */
    static Shape readShape(ShapeRecordContext context)
    {
        // Nothing to read without package data.
        if (context.getBlobPackage() == null)
            return null;
        
        // Handler type 4 is turned away before any part is parsed, so no shape is built or bound
        // for it.
        if (context.getHandlerType() == 4)
        	return null;
        
        // Search for context shape
        Shape shape = findShape(context);
        if (shape == null)
            return null;

        // The wrapper must hold the shape before its drawing spec and fonts are read below, since
        // every later step goes through it.
        SlideComponentWrapper wrapper = context.getHandler();
        wrapper.setComponent(shape);
        // The context receives the shape id read from the XML as its linked offset, while the
        // shape's own id is then overwritten with the record offset.
        context.setLinkedOffset(shape.getShapeId());
        // Restore Shape index
        shape.setId(context.getRecordOffset());
        // Only grouped shapes that have a parent group get a transform from the record's data
        // container; other shapes keep their XML transform here.
        if (shape.isGrouped() && (shape.getParentGroup() != null))
        	shape.setShapeTransform(ShapeTransformFactory.createTransform(context.getDataContainer()));

        OleDocumentSummaryProperty props = wrapper.getDrawingSpec();
        // Set when text restoration throws, so the record-based path at the end still runs even
        // though the flag and checksum allowed this one.
        boolean exceptionOcc = false;

        if (FeatureFlags.readMetroBlob && context.isChecksumValid())
        {
            AutoShape autoShape;
            // Restore FontData
            IFontData[] fonts = wrapper.getFonts2();
            // Caches each theme font name to its resolved font, or to null when no match was
            // found, so each name is resolved once per shape across all portions.
            Dictionary<String, FontData> mapping = new Dictionary<String, FontData>();
            // The assignment sits in the first operand, so autoShape is always set before the
            // later null check; text restoration needs an AutoShape with record text.
            if ((autoShape = TypeCasts.as(shape, AutoShape.class)) != null
                && props.getComponentRecord() != null
                && props.getComponentRecord().getText() != null)
            {
                String text = props.getComponentRecord().getText();
                // currentOffset counts record characters consumed, including paragraph separators,
                // so it lines up with hyperlink start positions; i indexes the hyperlink list and
                // only moves forward.
                int currentOffset = 0;
                int i = 0;
                String actualText = "";

                //Gathering hyperlinks information
                List<KeyValuePair<Integer, ActionRecord>> hyperlinks = collectHyperlinks(props);

                try
                {
                    for (int paragraphIndex = 0; paragraphIndex < autoShape.getTextFrame().getParagraphs().getCount(); paragraphIndex++)
                    {
                        Paragraph par = (Paragraph)autoShape.getTextFrame().getParagraphs().get_Item(paragraphIndex);
                        for (int portionIndex = 0; portionIndex < par.getPortions().getCount(); portionIndex++)
                        {
                            Portion portion = (Portion)par.getPortions().get_Item(portionIndex);

                            // Font restoration runs only when the shape's slide is a Slide
                            // instance.
                            if (TypeCasts.exist(shape.getSlide(), Slide.class))
                                //Restore FontData
                                restorePortionFonts(fonts, mapping, portion.getFormat());
                            // The length is clipped to the record text left. Example: raw text of
                            // 5 characters with 3 record characters left gives 3, and
                            // currentOffset - portionLength is then the portion's start offset.
                            int portionLength = SystemMath.min(portion.getRawText().length(), text.length());
                            currentOffset += portionLength;

                            // Restore Hyperlinks
                            if (portion.getPortionFormat().getHyperlinkClick() != null
                                    && i < hyperlinks.size())
                            {
                                // Hyperlinks are consumed in list order and the index never moves
                                // back, so the list must be in ascending start order. This skips
                                // every hyperlink that starts before the start offset of the current
                                // portion. If none is left, the exception below is caught and sets
                                // exceptionOcc, so the record-based fallback runs.
                                while (i < hyperlinks.size() && hyperlinks.get_Item(i).getKey() < currentOffset - portionLength)
                                {
                                    i++;
                                }
                                if (i < hyperlinks.size())
                                {
                                    // The chosen entry's index is not advanced, so a later portion
                                    // can reuse it. Example: starts 0 and 10, portions at 0 and 4:
                                    // the first takes start 0, the second skips 0 because 0 < 4
                                    // and takes start 10.
                                    portion.getPortionFormat().setHyperlinkClick(HyperlinkConverter.readHyperlink(
                                            hyperlinks.get_Item(i).getValue(), wrapper));
                                }
                                else
                                {
                                    throw new com.aspose.slides.exceptions.Exception("Hyperlink restoring for MetroBlob went wrong");
                                }
                            }

                            // Restore capitalization
                            if (!StringHelper.isNullOrEmpty(text))
                            {
                                // A portion whose text is only underscores and spaces acts as a
                                // case mask: '_' lowercases the matching record character, any
                                // other mask character uppercases it, and characters past the mask
                                // are copied unchanged. Example: mask "_ _" over "abc" gives
                                // "aBc".
                                if (!StringHelper.isNullOrEmpty(portion.getText())
                                        && "".equals(StringHelper.replace(StringHelper.replace(portion.getText(), "_", ""), " ", "")))
                                {
                                    String textPiece = StringHelper.substring(text, 0, portionLength);
                                    String pptText = portion.getText();
                                    MutableString newText = new MutableString();
                                    for (int j = 0; j < textPiece.length(); j++)
                                    {
                                        if (j < pptText.length())
                                        {
                                            newText.appendString(pptText.charAt(j) == '_' ? StringHelper.toLower(CharClass.asString(textPiece.charAt(j)))
                                                    : StringHelper.toUpper(CharClass.asString(textPiece.charAt(j))));
                                        }
                                        else
                                            newText.appendChar(textPiece.charAt(j));
                                    }
                                    portion.setText(newText.toString());
                                }
                                else
                                {
                                    // Otherwise the portion text is replaced outright by the next
                                    // portionLength record characters; when record text is already
                                    // empty, portions keep their own text.
                                    portion.setText(StringHelper.substring(text, 0, portionLength));
                                }
                                // The consumed portion text is removed. When the remaining text
                                // starts with "\r", the rest of this paragraph's portions are
                                // skipped.
                                text = StringHelper.remove(text, 0, portionLength);
                                if (text.startsWith("\r"))
                                {
                                    break;
                                }
                            }
                        }
                        // A leading "\r" paragraph separator is dropped before the next paragraph.
                        if (text.startsWith("\r"))
                        {
                            text = StringHelper.remove(text, 0, 1);
                            // The dropped separator still counts toward offsets, because hyperlink
                            // starts include it.
                            currentOffset++;
                        }
                    }
                }
                catch (RuntimeException e) { exceptionOcc = true; }

                // With style source type 1 and the default-style option, fill and effect are reset
                // unconditionally, while line and 3-D formats are reset only when present.
                if (autoShape.getStyleInfo().getSource().getType() == 1
                        && wrapper.getOptions().isDefaultStyle())
                {
                    ((FillFormat)autoShape.getFillFormat()).reset();
                    ((EffectFormatImpl)autoShape.getEffectFormat()).reset();
                    if (autoShape.getLineFormat() != null)
                    {
                        ((LineFormatImpl)autoShape.getLineFormat()).reset();
                    }
                    if (autoShape.getThreeDFormat() != null)
                    {
                        ((ThreeDFormatImpl)autoShape.getThreeDFormat()).reset();
                    }
                }
            }

            //Restoring custom metadata in ShapeTags.
            if (props != null
                    && props.getCustomData() != null
                    && props.getCustomData().getTagList() != null)
            {
                // The AS_UNIQUEID tag sets the shape's unique id instead of becoming a custom tag;
                // every other tag is added by its name and value text.
                for (int i = 0; i < props.getCustomData().getTagList().getTags().size(); i++)
                {
                    TagEntry tag = props.getCustomData().getTagList().getTags().get_Item(i);
                    if ("AS_UNIQUEID".equals(tag.getName().getText()))
                    {
                        shape.setUniqueId(tag.getValue().getText());
                    }
                    else
                    {
                        shape.getCustomData().getTags().add(
                                tag.getName().getText(),
                                tag.getValue().getText());
                    }
                }
            }
            
            // Autofit type 1 recomputes the autofit after the portion text has been replaced, so
            // it reflects the restored text.
            if (autoShape != null && autoShape.getTextFrame().getTextFrameFormat().getAutofitType() == 1)
                autoShape.updateAutofit();

        }

        // Runs when the flag is off, the checksum is invalid, or restoration threw; in that last
        // case it runs after the changes above.
        if (!FeatureFlags.readMetroBlob || !context.isChecksumValid() || exceptionOcc)
        {
            AutoShapeLoader.finishAutoShape(wrapper);
            
            AutoShape autoShape = TypeCasts.as(shape, AutoShape.class);
            // Property 191: the transform is applied unless bit 2 is set.
            if (autoShape != null && props.getOptions().getProperties().getProperty(191) != null) {
                // The value is masked to an unsigned 32-bit number before the bit test. Example:
                // 0x6 has bit 0x2 set, so it is skipped; 0x4 does not, so the transform is rebuilt
                // from the drawing spec.
                if ((props.getOptions().getProperties().getProperty(191).getValue() & 0xFFFFFFFFL & 0x2L) != 0x2L)
                    autoShape.setShapeTransform(ShapeTransformFactory.createTransform(props));
                
            }
            
            // Hyperlinks and tags come from the record data on this path instead of from the
            // restoration loop.
            ShapeRecordBuilder.applyHyperlinksAndTags(context);
        }
        return shape;
    }
    /**
     * Handles the latin, east Asian, complex script and symbol fonts the same way. Effective data
     * is fetched at most once per call, and only when an unseen theme name must be resolved. A
     * found match replaces the font with a copy; a null mapping leaves it unchanged.
     */
    private static void restorePortionFonts(IFontData[] fonts, Dictionary<String, FontData> mapping, HyperlinkPortionFormat format)
    {
        IFontData latinFont = format.getLatinFont();
        IFontData eastAsianFont = format.getEastAsianFont();
        IFontData complexScriptFont = format.getComplexScriptFont();
        IFontData symbolFont = format.getSymbolFont();
        IPortionFormatEffectiveData effective = null;

        //Loading the correct font values if Theme values were previously set.
        if (isThemeFontReference(latinFont))
        {
            if (!mapping.containsKey(latinFont.getFontName()))
            {
                if (effective == null)
                    effective = format.getEffective();

                addFontMapping(fonts, mapping, latinFont, effective.getLatinFont());
            }
            FontData mappedFont = createMappedFont(mapping, latinFont);
            if (mappedFont != null)
                format.setLatinFont(mappedFont);
        }

        if (isThemeFontReference(eastAsianFont))
        {
            if (!mapping.containsKey(eastAsianFont.getFontName()))
            {
                if (effective == null)
                    effective = format.getEffective();

                addFontMapping(fonts, mapping, eastAsianFont, effective.getEastAsianFont());
            }
            FontData mappedFont = createMappedFont(mapping, eastAsianFont);
            if (mappedFont != null)
                format.setEastAsianFont(mappedFont);
        }

        if (isThemeFontReference(complexScriptFont))
        {
            if (!mapping.containsKey(complexScriptFont.getFontName()))
            {
                if (effective == null)
                    effective = format.getEffective();

                addFontMapping(fonts, mapping, complexScriptFont, effective.getComplexScriptFont());
            }
            FontData mappedFont = createMappedFont(mapping, complexScriptFont);
            if (mappedFont != null)
                format.setComplexScriptFont(mappedFont);
        }

        if (isThemeFontReference(symbolFont))
        {
            if (!mapping.containsKey(symbolFont.getFontName()))
            {
                if (effective == null)
                    effective = format.getEffective();

                addFontMapping(fonts, mapping, symbolFont, effective.getSymbolFont());
            }
            FontData mappedFont = createMappedFont(mapping, symbolFont);
            if (mappedFont != null)
                format.setSymbolFont(mappedFont);
        }
    }

    /**
     * A font is a theme reference only when its name starts with "+" and either its charset low
     * byte is 1 or its pitch-family low byte is 0.
     */
    private static boolean isThemeFontReference(IFontData font)
    {
        // The casts need a FontData instance; a null font stops at the first test. Example:
        // charset 0x101 has low byte 1, so a font named "+abc" counts as a theme reference.
        return font != null && (((((FontData) font).getCharset() & 0xFF)
                == 0x01) || ((((FontData) font).getPitchFamily() & 0xFF) == 0x00))
                && font.getFontName() != null && font.getFontName().startsWith("+");
    }

    /**
     * Searches the allowed fonts for one whose name equals the effective font's name (ordinal
     * comparison) and maps the theme name to the first match. With no match it maps to null, so
     * callers' containsKey check stops repeated searches. Callers add each name only once.
     */
    private static void addFontMapping(IFontData[] allowedFonts, Dictionary<String, FontData> mapping, IFontData oldFont, IFontData firstAlternative)
    {
        for (IFontData font : allowedFonts)
        {
            if (StringHelper.equalsOrdinal(font.getFontName(), firstAlternative.getFontName()))
            {
                mapping.addItem(oldFont.getFontName(), (FontData)font);
                return;
            }
        }
        mapping.addItem(oldFont.getFontName(), null);
    }

    /**
     * Returns null when the name maps to null. Otherwise it returns a copy of the base font that
     * takes charset, pitch family and font type from the mapped font, so the "+" name is kept.
     */
    private static FontData createMappedFont(Dictionary<String, FontData> mapping, IFontData baseFont)
    {
        FontData newFont = null;
        if (mapping.get_Item(baseFont.getFontName()) != null)
        {
            newFont = new FontData(baseFont);
            newFont.setCharset(mapping.get_Item(baseFont.getFontName()).getCharset());
            newFont.setPitchFamily(mapping.get_Item(baseFont.getFontName()).getPitchFamily());
            newFont.setFontType(mapping.get_Item(baseFont.getFontName()).getFontType());
        }
        return newFont;
    }

    /**
     * The n-th TextInteractiveInfoRecord with info type 0 is paired with the n-th ActionRecord
     * found across all InteractiveInfoContainers, in record order. Each pair is keyed by the range
     * start. The result is empty when there is no textbox record list.
     */
    private static List<KeyValuePair<Integer, ActionRecord>> collectHyperlinks(OleDocumentSummaryProperty props)
    {
        List<KeyValuePair<Integer, ActionRecord>> hyperlinks = new List<KeyValuePair<Integer, ActionRecord>>();
        List<ActionRecord> hlContainers = new List<ActionRecord>();
        int hlContainersCounter = 0;

        // With no summary property or component record, there is nothing to pair, so the empty
        // list is returned.
        if (props == null
            || props.getComponentRecord() == null)
        {
            return hyperlinks;
        }

        // First pass: collects every ActionRecord child of every ActionEntry, in record order, so
        // the second pass can take them by a running index.
        Iterator iterator = props.getComponentRecord().getRecords().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ActionEntry clkinfo = TypeCasts.as((Node2) iterator.next(), ActionEntry.class);
                if (clkinfo != null)
                {
                    Iterator childIterator = clkinfo.getChildren().iterator();
                    try
                    {
                        while (childIterator.hasNext())
                        {
                            ActionRecord h0 = TypeCasts.as((Node2) childIterator.next(), ActionRecord.class);
                            if (h0 != null)
                            {
                                hlContainers.addItem(h0);
                            }
                        }
                    }
                    finally
                    {
                        // Each iterator is disposed in a finally block only if it implements
                        // IDisposable; a plain Java iterator is just dropped.
                        if (TypeCasts.implementsType(childIterator, IDisposable.class))
                            ((IDisposable) childIterator).dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeCasts.implementsType(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Second pass over the same records: only info records of type 0 consume an ActionRecord,
        // so records of other types never shift the pairing.
        Iterator infoIterator = props.getComponentRecord().getRecords().iterator();
        try
        {
            while (infoIterator.hasNext())
            {
                TextInteractiveInfoRecord hl = TypeCasts.as((Node2) infoIterator.next(), TextInteractiveInfoRecord.class);
                if (hl == null || hl.getInfoType() != 0)
                    continue;

                hyperlinks.addItem(new KeyValuePair<Integer, ActionRecord>(hl.getStart(), hlContainers.get_Item(hlContainersCounter++)));
            }
        }
        finally
        {
            if (TypeCasts.implementsType(infoIterator, IDisposable.class))
                ((IDisposable) infoIterator).dispose();
        }

        return hyperlinks;
    }
    /**
     * Walks the drawing parts in order and returns the first shape that any part's children
     * produce. A part whose XML fails to parse is logged and ends the search with null, without
     * trying later parts. A part that yields no shape passes on to the next part.
     */
    private static Shape findShape(ShapeRecordContext context)
    {
        GroupShape groupShape = context.getParentRecord().getGroupShape();
        java.util.List parts = java.util.Arrays.asList(context.getBlobPackage().getDrawingParts().toArray(new PackageItem[0]));
        ShapeRegistry shapeRegistry = context.getParentCollection().getPersistDirectory();

        Iterator iterator = parts.iterator();
        try
        {
            while (iterator.hasNext())
            {
                PackageItem shp = (PackageItem) iterator.next();
                ShapeXmlPart pkgPart = new ShapeXmlPart(shp, shapeRegistry.getOwner());
                ContainerElement2 shpt = null;

                try {  shpt = pkgPart.read(shapeRegistry); } catch (XmlException error) { ExceptionLogger.log(error);  }

                if (shpt == null)
                    return null;

                // The registry owner's relationships are replaced with this part's before its
                // children are turned into shapes, so shape creation resolves references against
                // this part.
                shapeRegistry.getOwner().setRelationships(shp.getRelationships());
                NamedValue[] shapes = shpt.getChildren();
                for (NamedValue shapeXml : shapes)
                {
                    Shape resultShape = (Shape) ShapeCreator.createShape(shapeXml, groupShape, shapeRegistry);
                    if (resultShape != null)
                        return resultShape;
                }
            }
            return null;
        }
        finally
        {
            if (TypeCasts.implementsType(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
    /**
     * Does nothing when the effect cache has no shape data. Otherwise it builds a fresh package;
     * it attaches the bytes to the drawing's properties only when the holder is a cell or
     * line-format builder, or when the shape part was written.
     */
    static void writeShape(ShapeEffectHolder shapeHolder)
    {
        SlideNode slide = shapeHolder.getSlideNode();
        PropertyContainer drawing = shapeHolder.getStates();
        Shape shape = shapeHolder.getShape();
        
        if (shapeHolder.getEffectCache().getShapeData() == null)
            return;

        boolean ole2BlobExist = false;
        // Builder holders always get the package attached, even when no shape part was written.
        boolean interopPart = (TypeCasts.exist(shapeHolder, CellBuilder.class) || TypeCasts.exist(shapeHolder,
                LineFormatShapeBuilder.class));
        PackageParts parts = new PackageParts();
        PackageItem shpt;
        shpt = null;
        if (shape != null)
        {
            // The first matching type check wins and picks the part name and content type; shapes
            // of other types, or a null shape, get no shape part.
            if (TypeCasts.exist(shape, AutoShape.class))
                shpt = parts.createPart("/drs/shapexml.xml", null, new DrawingShapePart());

            else if (TypeCasts.exist(shape, IGroupShape.class) || TypeCasts.exist(shape, ITable.class) || TypeCasts.exist(shape, SmartArt.class))
                shpt = parts.createPart("/drs/e2oDoc.xml", null, new GroupXmlContentType());
            else if (TypeCasts.exist(shape, IConnector.class))
            {
                shpt = parts.createPart("/drs/connector.xml", null, new ConnectorContentType());
            }
            else if (TypeCasts.exist(shape, IPictureFrame.class))
            {
                shpt = parts.createPart("/drs/picturexml.xml", null, new DrsPicturePart());
            }
            else if (TypeCasts.exist(shape, Ink.class))
            {
                shpt = parts.createPart("/drs/inkxml.xml", null, new InkXmlContentType());
            }
            if (shpt != null)
            {
                parts.addPart(shpt);
                ShapeXmlPart shptPart = new ShapeXmlPart(shpt, slide.getPresentationContext().getSlideWriter());
                // The writer's result decides whether related parts are pulled in and whether the
                // package is attached below.
                ole2BlobExist = shptPart.write(shape, slide.getSerializer());
                if (ole2BlobExist) {
                    Iterator iterator = shpt.getRelationships().iterator();
                    try {
                        while (iterator.hasNext()) {
                            Relationship rel = (Relationship) iterator.next();
                            // For each relationship of the shape part, any presentation part whose
                            // name equals the target exactly is included, so referenced images
                            // travel with the shape XML.
                            for (PackageItem image : slide.getPresentationContext().getSlideWriter().getPackage().getParts()) {
                                if (StringHelper.equalsOrdinal(image.getPartName(), rel.getTarget()))
                                    parts.includePart(image);
                            }
                        }
                    } finally {
                        if (TypeCasts.implementsType(iterator, IDisposable.class))
                            ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
        
        PackageItem downrev = parts.createPart("/drs/downrev.xml", null, new DownrevContentType());
        parts.addPart(downrev);
        // The downrev part is written for every shape that reaches this point, including a null
        // shape.
        new DownrevPart(downrev, slide.getPresentationContext().getSlideWriter()).write(shape, shapeHolder);
        if (interopPart || ole2BlobExist) {
            // The whole package, shape part, included parts and downrev part, is serialized into a
            // single byte property with id 937.
            OleBytesProperty shpBlob = new OleBytesProperty(937, parts.toBytes());
            drawing.getProperties().add(shpBlob);
        }
    }

}
