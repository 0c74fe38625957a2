/*
 * Gathers a page's resources while it is measured, then writes them out in one pass.
 * measurePortion, measureLine, addImage and trackRun fill the collections that writePage walks,
 * each under a short id, so they must run before it; registerLink only fills fontTable, which is
 * read through getFontTable. writePage emits font templates, images, shapes, text lines and glyph
 * tables in that order, then the page entry, then a closing tag. Width and height hold the page
 * size in twips.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.ElementKey;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.ShapeCollection;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.imaging2.HatchMasks;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;

public class DocumentWriter extends ElementWriter {
    /**
     * Keys are ids handed out by the context; the values are written later by writePage.
     */
    private Dictionary<Short, ShapeCollection> shapes = new Dictionary<Short, ShapeCollection>();
    private Dictionary<Short, TextLine> lines = new Dictionary<Short, TextLine>();
    private Dictionary<Short, GlyphTable> pages = new Dictionary<Short, GlyphTable>();
    private List<FontFile> fonts = new List<FontFile>();
    private Dictionary<Short, byte[]> images = new Dictionary<Short, byte[]>();
    /**
     * Filled by registerLink and exposed only through getFontTable; writePage does not read it.
     */
    private Dictionary<Short, ElementKey> fontTable = new Dictionary<Short, ElementKey>();

    private int width;
    private int height;

    /**
     * Used as the table id of the page entry in both branches of writePage.
     */
    private short tableId;

    public DocumentWriter(DocumentContext doc, short tableId, SizeF pageSize) {
        super(doc);

        this.tableId = tableId;
        // The page size arrives in points and is stored in twips.
        width = UnitConverter.pointsToTwips(pageSize.getWidth());
        height = UnitConverter.pointsToTwips(pageSize.getHeight());
    }

    public final void writePage(int index, boolean existedPage) {
        TemplateWriter writer = new TemplateWriter(getContext());
        for (FontFile font : fonts) {
            writer.writeTemplate(font);
        }

        // output images (bitmaps & hatches)
        ImageWriter imageWriter = new ImageWriter(getContext());
        for (KeyValuePair<Short, byte[]> image : images) {
            imageWriter.writeImage(image.getValue(), image.getKey());
        }

        SymbolWriter symbolWriter = new SymbolWriter(getContext());
        for (KeyValuePair<Short, ShapeCollection> pair : shapes) {
            symbolWriter.writeString(pair.getValue(), pair.getKey());
        }

        GlyphWriter glyphWriter = new GlyphWriter(getContext());
        for (KeyValuePair<Short, TextLine> pair : lines) {
            glyphWriter.writeGlyph(pair.getValue(), pair.getKey());
        }

        for (KeyValuePair<Short, GlyphTable> pair : pages) {
            pair.getValue().write();
        }

        // D9 zero-pads the index to nine digits, so index 7 gives "page000000007".
        String pageName = StringHelper.format("page{0:D9}", index);
        // A page that already exists is written from the bundled template with its name patched
        // in; otherwise a new GlyphEntry gets number index + 1, so index 0 becomes entry 1.
        if (existedPage) {
            writeTemplatePage(pageName, tableId);
        }
        else {
            GlyphEntry gentry = new GlyphEntry(tableId, null, (short)(index + 1), pageName);
            EntryWriter entryWriter = new EntryWriter(getContext());
            entryWriter.writeEntry(gentry);
        }

        // Per BitWriter.writeTag this writes the short 0x7F (1 << 6 | 0x3F) followed by the int 0.
        getBitWriter().writeTag(1, 0);
    }

    public final short measurePortion(ShapeCollection shape) {
        FontFile fontEntry = shape.getFont().getFont();

        GlyphTable2 fontTable;
        // A font is queued for template output only when the context does not report it; its glyph
        // table still receives this portion's text on every call.
        if (!getContext().hasFont(fontEntry)) {
            fonts.addItem(fontEntry);
        }
        fontTable = getContext().getFontEntry(fontEntry);
        fontTable.addText(shape.getText());

        // The id is taken after the font bookkeeping, so each call returns a fresh id from the
        // context.
        short shapeId = getContext().nextId();
        shapes.addItem(shapeId, shape);
        return shapeId;
    }

    public final short measureLine(TextLine shape) {
        short shapeId = getContext().nextId();
        lines.addItem(shapeId, shape);

        // Both the metrics brush and the format brush may need images; queueing them here puts
        // them in images before writePage runs.
        if (shape.getMetrics() != null) {
            registerPaint(shape.getMetrics());
        }
        if (shape.getFormat() != null && shape.getFormat().getBrush() != null) {
            registerPaint(shape.getFormat().getBrush());
        }

        return shapeId;
    }

    private void registerPaint(Brush metrics) {
        // Paint type 1 must be a BlendBrush and type 2 an ImageSource, or the cast throws; type 1
        // is stored as its hatch mask bytes, type 2 as its raw data, and any other type adds no
        // image.
        switch (metrics.getPaintType()) {
            case 1:
                BlendBrush brush = (BlendBrush)metrics;
                byte[] mask = HatchMasks.getMaskBytes(brush);
                addImage(mask);
                break;
            case 2:
                ImageSource source = (ImageSource)metrics;
                addImage(source.getData());
                break;
            default:
                break;
        }
    }

    public final void addImage(byte[] key) {
        // Keys the context already holds are skipped; otherwise the id comes from getKeyId, the
        // bytes are normalized at the document model's level, and set_Item replaces any entry
        // already under that id.
        if (!getContext().hasKey(key)) {
            short shapeId = getContext().getKeyId(key);
            byte[] data = ResourceNormalizer.normalize(key, getContext().getDocumentModel().getLevel());
            images.set_Item(shapeId, data);
        }
    }

    public final void trackRun(GlyphTable table) {
        // Keyed by the table's own glyph id, not by a fresh context id.
        pages.addItem(table.getGlyphId(), table);
    }

    public final void registerLink(short idx, ElementKey fontDescriptor) {
        // set_Item overwrites, so the last descriptor registered for an index wins.
        fontTable.set_Item(idx, fontDescriptor);
    }

    private void writeTemplatePage(String pageId, short fontId) {
        // Two length-prefixed blocks follow, closed with 82 and then 76; each endBlock pairs with
        // the beginBlock just before it.
        LengthPrefixWriter block = new LengthPrefixWriter(getContext());
        block.beginBlock();

        getBitWriter().writeInt(1);
        getBitWriter().writeString(pageId);
        String code = ByteBoxing.bytesToString(ViewerResources.getPageAbcData());

        String template = ByteBoxing.bytesToString(Encoding2.getInstance().getBytes("TemplatePages"));
        String text = ByteBoxing.bytesToString(Encoding2.getInstance().getBytes(pageId));
        // Both names lose their last two characters before the replace; for names from writePage
        // with indexes below 1,000,000,000, such as "page000000007", the 11 characters
        // "page0000000" replace "TemplatePag", also 11 characters, so the code keeps its length.
        code = StringHelper.replace(code,
            StringHelper.substring(template, 0, template.length() - 2),
            StringHelper.substring(text, 0, text.length() - 2));

        getBitWriter().writeBytes(ByteBoxing.stringToBytes(code));

        block.endBlock(82);

        block.beginBlock();

        // The second block holds the short 1, the font id and then the page name.
        getBitWriter().writeShort(1);
        getBitWriter().writeShort(fontId);

        getBitWriter().writeString(pageId);

        block.endBlock(76);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final Dictionary<Short, ElementKey> getFontTable() {
        return fontTable;
    }
}
