package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.domapi.ElementList;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.forms.BodyElement;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.forms.TableCellElement;
import com.aspose.slides.internal.forms.TableColumnElement;
import com.aspose.slides.internal.forms.TableElement;
import com.aspose.slides.internal.forms.Vector3;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.paging.PageFormat;
import com.aspose.slides.internal.paging.PageSetup;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchEvaluator;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.rendering.RenderingContext;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.units.UnitValue;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Writes XSL-FO documents.
 */
public class XslFoWriter {
    /**
     * The output writer.
     */
    private XmlWriterWrapper output;
    /**
     * The context.
     */
    private final RenderingContext context;
    /**
     * The hexadecimal char ref pattern.
     */
    private static Regex HEX_REF_PATTERN = new Regex("&#[xX][0-9a-fA-F]{2,6};");
    /**
     * The culture.
     */
    private static CultureInfo culture = CultureInfo.getCulture();
    /**
     * The first color value that means no background.
     */
    private final int colorA;
    /**
     * The second color value that means no background.
     */
    private final int colorB;
    /**
     * The renderer the attribute sets belong to.
     */
    private HtmlFoRenderer currentElement;
    /**
     * The attribute names whose values keep their case.
     */
    private final static AttributeNameTable attributeNames = new AttributeNameTable("src", "background-image");

    /**
     * Creates a new instance of the writer.
     *
     * @param currentElement The current element.
     * @param output         The target to write to.
     * @param context        The context.
     */
    public XslFoWriter(HtmlFoRenderer currentElement, XmlWriterWrapper output, RenderingContext context) {
        // A background whose ARGB value equals the transparent or the empty color counts as no
        // background.
        this.colorA = ArgbColor.getTransparent().toArgb();
        this.colorB = ArgbColor.getEmpty().toArgb();
        this.output = output;
        this.context = context;
        this.currentElement = currentElement;
    }


    /**
     * Writes the root start.
     *
     * @return The instance to build the document with.
     */
    private XslFoWriter writeRootStart() {
        output.writeDocType("fo:root", null, null, EntityTable.getInstance().getInternalSubset());
        return this;
    }

    /**
     * Writes the document root and the layout master set.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writePage(PageSetup page, Element section) {
        // The doctype carries the internal subset of the same entity table that escapeText uses to
        // decide which named references to keep.
        writeRootStart();
        output.writeStartElement("fo", "root", "http://www.w3.org/1999/XSL/Format");
        writeLayoutMasterSet(page, section);
        return this;
    }


    /**
     * Writes the layout master set.
     *
     * @return The instance to build the document with.
     */
    private XslFoWriter writeLayoutMasterSet(PageSetup page, Element section) {
        // The same region-body attribute set is reused for every page master, so all masters share
        // one background.
        AttributeSet regionBody = new AttributeSet(currentElement);
        // A transparent or empty section background falls back to the document element's
        // background, and this cast requires the section's parent node to be a DocumentNode. When
        // both backgrounds are transparent or empty, region-body gets no background color.
        int color = section.getStyle().getBackground().getColor().toArgb();
        if (colorA == color || colorB == color) {
            color = ((Element) ((XmlDocument2) section.getParentNode()).getDocumentElement()).getStyle().getBackground().getColor().toArgb();
        }
        if (colorA != color && colorB != color) {
            // Masking off the alpha byte and formatting with six hex digits turns 0xFF336699 into
            // "#336699". Leading zeros are kept, as in "#0000ff" for 0xFF0000FF.
            regionBody.setBackgroundColor(StringHelper.format("#{0:x6}", color & 0x00FFFFFF));
        }
        startElementNs("layout-master-set", "http://www.w3.org/1999/XSL/Format");

        if (page.getPageFormats().getAny()
                != null) {
            // Each master opens simple-page-master and then region-body, and the two endElement
            // calls close both before the next master is written.
            writeElementNs("simple-page-master", "http://www.w3.org/1999/XSL/Format", createPageMaster("any_page", page.getPageFormats().getAny())).writeElement("region-body", regionBody).endElement().endElement();
        }

        if (page.getPageFormats().getFirst()
                != null) {
            writeElementNs("simple-page-master", "http://www.w3.org/1999/XSL/Format", createPageMaster("first_page", page.getPageFormats().getFirst())).writeElement("region-body", regionBody).endElement().endElement();
        }

        if (page.getPageFormats().getLast()
                != null) {
            writeElementNs("simple-page-master", "http://www.w3.org/1999/XSL/Format", createPageMaster("last_page", page.getPageFormats().getLast())).writeElement("region-body", regionBody).endElement().endElement();
        }

        if (page.getPageFormats().getOdd()
                != null) {
            writeElementNs("simple-page-master", "http://www.w3.org/1999/XSL/Format", createPageMaster("odd_page", page.getPageFormats().getOdd())).writeElement("region-body", regionBody).endElement().endElement();
        }

        if (page.getPageFormats().getEven()
                != null) {
            writeElementNs("simple-page-master", "http://www.w3.org/1999/XSL/Format", createPageMaster("even_page", page.getPageFormats().getEven())).writeElement("region-body", regionBody).endElement().endElement();
        }

        AttributeSet pageLayout = new AttributeSet(currentElement);
        // This master name must match the master-reference written by writePageSequence, spelling
        // included.
        pageLayout.setMasterName("page_layuot");
        writeElementNs("page-sequence-master", "http://www.w3.org/1999/XSL/Format", pageLayout);

        // With an "any" master and neither a first nor a last master, a single page-master
        // reference is written; otherwise the masters are listed as alternatives.
        if (page.getPageFormats().getAny()
                != null && page.getPageFormats().getFirst()
                == null && page.getPageFormats().getLast()
                == null) {
            AttributeSet singleRef = new AttributeSet(currentElement);
            singleRef.setMasterReference("any_page");
            writeElementNs("single-page-master-reference", "http://www.w3.org/1999/XSL/Format", singleRef).endElement();
        } else {
            writeElementNs("repeatable-page-master-alternatives", "http://www.w3.org/1999/XSL/Format", pageLayout);
            // The order of the conditional references matters, because a processor takes the first
            // alternative whose conditions hold. First and last therefore come before the "any"
            // reference, which matches every page.
            if (page.getPageFormats().getFirst() != null) {

                AttributeSet condRef = new AttributeSet(currentElement);
                condRef.setPagePosition("first");
                condRef.setMasterReference("first_page");
                writeElementNs("conditional-page-master-reference", "http://www.w3.org/1999/XSL/Format", condRef).endElement();
            }


            if (page.getPageFormats().getLast() != null) {
                AttributeSet condRef = new AttributeSet(currentElement);
                condRef.setPagePosition("last");
                condRef.setMasterReference("last_page");
                writeElementNs("conditional-page-master-reference", "http://www.w3.org/1999/XSL/Format", condRef).endElement();
            }
            if (page.getPageFormats().getOdd() != null) {
                AttributeSet condRef = new AttributeSet(currentElement);
                condRef.setOddOrEven("odd");
                condRef.setMasterReference("odd_page");
                writeElementNs("conditional-page-master-reference", "http://www.w3.org/1999/XSL/Format", condRef).endElement();
            }
            if (page.getPageFormats().getEven() != null) {

                AttributeSet condRef = new AttributeSet(currentElement);
                condRef.setOddOrEven("even");
                condRef.setMasterReference("even_page");
                writeElementNs("conditional-page-master-reference", "http://www.w3.org/1999/XSL/Format", condRef).endElement();
            }
            if (page.getPageFormats().getAny() != null) {
                AttributeSet condRef = new AttributeSet(currentElement);
                condRef.setPagePosition("any");
                condRef.setMasterReference("any_page");
                writeElementNs("conditional-page-master-reference", "http://www.w3.org/1999/XSL/Format", condRef).endElement();
            }

            // Closes repeatable-page-master-alternatives, which is open only in this branch.
            endElement();
        }
        // These two calls close page-sequence-master and then layout-master-set.
        endElement();
        endElement();
        return this;
    }

    /**
     * Creates a page master.
     *
     * @param masterName The master name.
     * @param pageFormat The page format to take margins and size from.
     * @return The element to add.
     */
    private AttributeSet createPageMaster(String masterName, PageFormat pageFormat) {

        AttributeSet element = new AttributeSet(currentElement);
        element.setMasterName(masterName);
        element.setMarginTop(pageFormat.getMargins().getTop().toString());
        element.setMarginRight(pageFormat.getMargins().getRight().toString());
        element.setMarginBottom(pageFormat.getMargins().getBottom().toString());
        element.setMarginLeft(pageFormat.getMargins().getLeft().toString());
        element.setPageWidth(pageFormat.getSize().getWidth().toString());
        element.setPageHeight(pageFormat.getSize().getHeight().toString());

        return element;
    }


    /**
     * Adds an attribute.
     *
     * @param name  The name of the attribute.
     * @param value The value of the attribute.
     * @return The instance to build the document with.
     */
    public final XslFoWriter addAttribute(String name, String value)
    {

        // Unlike writeChildren, the value is written exactly as given, without lower-casing.
        output.writeAttribute(name, value);
        return this;
    }

    /**
     * Writes the attributes of the given set; all values but those of the
     * case-sensitive attributes are written in lower case.
     *
     * @param element The attributes to write.
     * @return The instance to build the document with.
     */
    private XslFoWriter writeChildren(AttributeSet element) {

        Iterator iterator = element.iterator();
        try {
            while (iterator.hasNext()) {
                FoAttribute attr = (FoAttribute) iterator.next();

                String value;

                // Indices 0 and 1 are "src" and "background-image", in the order given to
                // attributeNames. Their values keep their case, and every other value is
                // lower-cased. Reordering or adding names in that table shifts these indices.
                switch (attributeNames.indexOf(attr.getName())) {

                    case 0:
                    case 1:
                        value = attr.getValue();
                        break;
                    default:
                        value = StringHelper.toLower(attr.getValue());
                        break;
                }

                output.writeAttribute(attr.getName(), value);
            }
        } finally {
            // The iterator is disposed even when writing an attribute throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return this;
    }

    /**
     * Writes a page sequence element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writePageSequence() {
        AttributeSet pageLayout = new AttributeSet(currentElement);
        // Refers to the page-sequence-master named in writeLayoutMasterSet, so both strings must
        // stay identical.
        pageLayout.setMasterReference("page_layuot");
        AttributeSet flow = new AttributeSet(currentElement);
        flow.setFlowName("xsl-region-body");
        // Leaves page-sequence and flow open, and the caller must close both. The flow name
        // "xsl-region-body" addresses the region-body of the page masters.
        return writeElement("page-sequence", pageLayout).writeElement("flow", flow);
    }

    /**
     * End the current element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter endElement() {
        output.writeEndElement();
        return this;
    }

    /**
     * End the current document.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter endDocumentElement() {
        output.writeEndDocument();
        return this;
    }

    /**
     * Fo-Block container.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlockContainerStart() {
        return startElement("block-container");
    }

    /**
     * Writes a block-container element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlockContainer(Element element) {
        return writeBlockContainerStart().writeChildren(new AttributeSet(currentElement, element, context));
    }

    /**
     * Writes a block-container element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlockContainerElement(Element element, AttributeSet children) {
        AttributeSet merged = new AttributeSet(currentElement, element, context).merge(children);
        return writeBlockContainerStart().writeChildren(merged);
    }

    /**
     * Writes a block-container element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlockContainerChildren(AttributeSet children) {
        return writeBlockContainerStart().writeChildren(children);
    }

    /**
     * Writes a block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlock() {
        return startBlock(true);
    }

    /**
     * Writes a block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter startBlock(boolean z) {
        AttributeSet element = new AttributeSet(currentElement);
        // Both branches set start-indent to 0, and only a true z also sets end-indent to 0.
        // writeBlock passes true.
        if (!z)
            element.setStartIndent("0");
        else {
            element.setStartIndent("0");
            element.setEndIndent("0");
        }
        return startElement("block").writeChildren(element);
    }

    /**
     * Writes a block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlockElement(Element element) {
        return writeBlock().writeChildren(new AttributeSet(currentElement, element, context));
    }

    /**
     * Writes a block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeStartBlockChildren(AttributeSet children, boolean z) {
        return startBlock(z).writeChildren(children);
    }

    /**
     * Writes a block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlockChildren(AttributeSet children) {
        return writeBlock().writeChildren(children);
    }

    /**
     * Writes a block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBlockElementChildren(Element element, AttributeSet children) {
        AttributeSet merged = new AttributeSet(currentElement, element, context).merge(children);
        return writeBlock().writeChildren(merged);
    }

    /**
     * Writes a float element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeFloat(int i) {
        AttributeSet element = new AttributeSet(currentElement);
        // 0 floats left; any other value floats right.
        element.setFloat(i == 0 ? "left" : "right");
        return startElement("float").writeChildren(element);
    }


    /**
     * Writes a link element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBasicLink() {
        return startElement("basic-link");
    }

    /**
     * Writes a link element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeBasicLinkElement(Element element, AttributeSet children) {
        FeatureLookup target;
        // Without an href the computed style is always used. With an href the declared style is
        // preferred, and the computed style is used when none is declared.
        if (!element.hasAttribute("href"))
            target = element.getStyle();
        else {
            FeatureLookup declared = element.getStyle().getDeclaredStyle();
            target = declared != null
                    ? declared
                    : element.getStyle();
        }
        AttributeSet merged = new AttributeSet(currentElement, element, target, context).merge(children);
        return writeBasicLink().writeChildren(merged);
    }

    /**
     * Writes an external-graphic element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeExternalGraphic() {
        return startElement("external-graphic");
    }

    /**
     * Writes an external-graphic element, wrapped in a positioned block
     * container when a position is set.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeExternalGraphicElement(Element element, AttributeSet children)
    {
        FeatureLookup target = element.getStyle().getDeclaredStyle();
        if (target == null) {
            target = element.getStyle();
        }
        AttributeSet merged = new AttributeSet(currentElement, element, target, context).merge(children);

        boolean go = false;
        // When a position is set, the graphic is wrapped in a block-container carrying position,
        // top and left, plus an inner block. Those three values are then cleared so the graphic
        // does not repeat them. Top and left are passed on as they are, even if empty.
        if (!StringHelper.isNullOrEmpty(merged.getPosition())) {
            writeBlockContainerStart().addAttribute("position", merged.getPosition()).addAttribute("top", merged.getTop()).addAttribute("left", merged.getLeft()).writeBlock();
            merged.setPosition(null);
            merged.setTop(null);
            merged.setLeft(null);
            go = true;
        }
        writeExternalGraphic().writeChildren(merged);
        // Closes the inner block and the block-container opened for a positioned graphic,
        // returning to the caller's nesting level.
        if (go) endElement().endElement();

        return this;
    }

    /**
     * Writes a list-block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListBlock() {
        return startElement("list-block");
    }

    /**
     * Writes a list-block element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListBlockElement(Element element) {
        return writeListBlock().writeChildren(new AttributeSet(currentElement, element, context));
    }

    /**
     * Writes a list-item element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListItem() {
        return startElement("list-item");
    }

    /**
     * Writes a list-item element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListItemChildren(AttributeSet children) {
        return writeListItem().writeChildren(children);
    }

    /**
     * Writes a list-item-label element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListItemLabel() {
        return startElement("list-item-label");
    }

    /**
     * Writes a list-item-label element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListItemLabelChildren(AttributeSet children) {
        return writeListItemLabel().writeChildren(children);
    }

    /**
     * Writes a list-item-body element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListItemBody() {
        return startElement("list-item-body");
    }

    /**
     * Writes a list-item-body element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeListItemBodyChildren(AttributeSet children) {
        return writeListItemBody().writeChildren(children);
    }

    /**
     * Writes an inline-container element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInlineContainer() {
        return startElement("inline-container");
    }

    /**
     * Writes an inline-container element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInlineContainerElement(Element element) {
        return writeInlineContainerChildren(new AttributeSet(currentElement, element, context));
    }

    /**
     * Writes an inline-container element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInlineContainerChildren(AttributeSet children) {
        return writeInlineContainer().writeChildren(children);
    }

    /**
     * Writes an inline element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInline() {
        return startElement("inline");
    }

    /**
     * Writes an inline element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInlineChildren(AttributeSet children) {
        return writeInline().writeChildren(children);
    }

    /**
     * Writes an inline element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInlineElement(Element element) {
        return writeInlineChildren(new AttributeSet(currentElement, element, context));
    }

    /**
     * Writes an inline element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInlineElementChildren(Element element, AttributeSet children) {
        return writeInlineChildren(new AttributeSet(currentElement, element, context).merge(children));
    }


    /**
     * Add a nbsp.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeNonBreakingSpace(UnitValue space, AttributeSet element) {
        // A passed-in attribute set is modified, because its width is overwritten with the space.
        if (element == null) element = new AttributeSet(currentElement);
        element.setWidth(space.toString());
        // The text goes through escapeText, so "&nbsp;" stays a reference only if the entity table
        // knows the name. The inline-container and block opened here are closed again before
        // returning.
        writeInlineContainerChildren(element).writeBlock().writeText("&nbsp;").endElement().endElement();
        return this;
    }

    /**
     * Add a nbsp.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeNonBreakingSpace(UnitValue space) {
        return writeNonBreakingSpace(space, null);
    }

    /**
     * Writes an instream-foreign-object element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeInstreamForeignObject() {
        return startElement("instream-foreign-object");
    }

    /**
     * Writes a leader element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeLeader() {
        return startElement("leader");
    }

    /**
     * Writes a leader element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeLeaderChildren(AttributeSet children) {
        return writeLeader().writeChildren(children);
    }

    /**
     * Writes a table element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTable() {
        return startElement("table");
    }

    /**
     * Writes a table element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableChildren(AttributeSet children) {
        return writeTable().writeChildren(children);
    }

    /**
     * Writes a table element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableElement(Element element, AttributeSet children) {
        AttributeSet merged = new AttributeSet(currentElement, element, context).merge(children);
        return writeTable().writeChildren(merged);
    }

    /**
     * Writes a table-body element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableBody() {
        return startElement("table-body");
    }

    /**
     * Writes a table-row element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableRow() {
        return startElement("table-row");
    }

    /**
     * Writes a table-row element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableRowElement(Element element) {
        return writeTableRow().writeChildren(new AttributeSet(currentElement, element, context));
    }

    /**
     * Writes a table-row element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableRowChildren(AttributeSet children) {
        return writeTableRow().writeChildren(children);
    }

    /**
     * Writes a table-column element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableColumn() {
        return startElement("table-column");
    }

    /**
     * Writes a table-column element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableColumnChildren(AttributeSet children) {
        return writeTableColumn().writeChildren(children);
    }

    /**
     * Writes a table-cell element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableCell() {
        return startElement("table-cell");
    }

    /**
     * Writes a table-cell element.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableCellChildren(AttributeSet children) {
        return writeTableCell().writeChildren(children);
    }

    /**
     * Finds the nearest table that contains the element, the element itself included.
     */
    private TableElement findColumnSet(Element element) {
        // Walks up the parents and returns null when no element on the chain is a TableElement.
        if (element == null) return null;
        TableElement columns = TypeCasts.cast((element), TableElement.class);
        if (columns != null) return columns;
        return findColumnSet(element.getParentElement());
    }

    /**
     * Writes a table-cell element whose width is summed up from the
     * columns the cell spans.
     *
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeTableCellWithWidths(Element element, AttributeSet children) {
        AttributeSet cellElement = new AttributeSet(currentElement, element, context).merge(children);
        TableCellElement tableNode = TypeCasts.cast((element), TableCellElement.class);
        if (tableNode != null) {
            // Widths are computed only when the cell has a Vector3 ancestor, whose cells give the
            // column offset, and a TableElement ancestor holding the COL elements. Otherwise the
            // cell is written with its own attributes only.
            Vector3 rows = tableNode.findAncestor(Vector3.class);
            TableElement columns = tableNode.findAncestor(TableElement.class);
            if (rows != null && columns != null) {

                ElementList cols = columns.getElementsByTagName("COL");
                List<TableColumnElement> cells = new List<TableColumnElement>();
                Iterator iterator = cols.iterator();
                try {
                    while (iterator.hasNext()) {
                        ElementContext node = (ElementContext) iterator.next();
                        Element colElement = (Element) node;
                        if (colElement == null) continue;
                        TableElement colset = findColumnSet(colElement);
                        // Only COL elements whose nearest enclosing table is this cell's table are
                        // kept, so the columns of a nested table do not shift the column
                        // positions.
                        if (colset == columns) {
                            cells.addItem(TypeCasts.cast((node), TableColumnElement.class));
                        }
                    }
                } finally {
                    if (TypeCasts.is(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                // Widths are summed only when the table has COL elements and the cell's index is
                // below the number of columns collected for this table.
                if (!(cols.getLength() == 0) && tableNode.getIndex() < cells.size()) {

                    // offset is the first column the cell covers, found by adding up the column
                    // spans of the preceding cells in the row. With preceding spans 2 and 1,
                    // offset is 3, and a cell spanning 2 covers columns 3 and 4.
                    int offset = 0;
                    Iterator rowIterator = rows.getCells().iterator();
                    while (rowIterator.hasNext()) {
                        TableCellElement row = (TableCellElement) rowIterator.next();
                        if (row.getIndex() == tableNode.getIndex()) break;
                        offset += row.getColSpan();
                    }
                    Nullable length = new Nullable();
                    // type is replaced by the unit of each column that contributes, so the sum is
                    // written in the unit of the last contributing column.
                    int type = 3 + 5;
                    for (int col = offset; col < offset + tableNode.getColSpan(); col++) {

                        // Columns past the collected COL list are ignored, so a span running off
                        // the end sums only the columns that exist.
                        if (col >= cells.size()) break;
                        TableColumnElement cell = cells.get_Item(col);
                        boolean parsedNumber = true;
                        boolean isPercent = false;
                        // A width attribute that is empty or does not start with a digit falls
                        // back to the column's computed style width. An auto width contributes
                        // nothing.
                        if (StringHelper.isNullOrEmpty(cell.getWidth()) || CharClass.isDigit(
                                cell.getWidth().charAt(0)) == false) {

                            if (!cell.getStyle().getWidth().isAuto()) {
                                if (length.hasValue()) {
                                    (length.hasValue() ? new Nullable<Float>((Float) length.getValueOrNew(float.class) + cell.getStyle().getWidth().getLength().getValue()) : new Nullable<Float>()).copyTo(length);
                                } else {
                                    length = new Nullable<Float>(cell.getStyle().getWidth().getLength().getValue());
                                }
                                type = cell.getStyle().getWidth().getLength().getUnit();

                            }
                        } else {
                            isPercent = cell.getWidth().endsWith("%");

                            if (isPercent) {
                                if (tableNode.getColSpan() == 1) {
                                    float width = FloatHelper.parse(StringHelper.trimEnd(cell.getWidth(), '%'));
                                    if (length.hasValue()) {
                                        (length.hasValue() ? new Nullable<Float>((Float) length.getValueOrNew(float.class) + width) : new Nullable<Float>()).copyTo(length);
                                    } else {
                                        length = new Nullable<Float>(width);
                                    }
                                    type = 0x01;
                                }
                            } else {
                                float[] wdth = new float[]{0.0f};
                                // A width that fails to parse contributes nothing. Parsed widths
                                // are added as plain numbers, e.g. "100" and "50" give 150.
                                parsedNumber = FloatHelper.tryParse(cell.getWidth(), wdth);
                                float width = wdth[0];
                                if (parsedNumber) {

                                    if (length.hasValue()) {
                                        (length.hasValue() ? new Nullable<Float>((Float) length.getValueOrNew(float.class) + width) : new Nullable<Float>()).copyTo(length);
                                    } else {
                                        length = new Nullable<Float>(width);
                                    }
                                    type = 03 + 5;
                                }
                            }
                        }
                    }

                    // When no column contributed, the cell keeps only its own attributes and gets
                    // no width.
                    if (length.hasValue()) {
                        AttributeSet widthElement = new AttributeSet(currentElement);
                        widthElement.setWidth(new UnitValue((Float) length.getValue(), type).toString());
                        cellElement.merge(widthElement);
                    }
                }

            }
        }

        return writeTableCell().writeChildren(cellElement);
    }


    /**
     * Writes a start element.
     *
     * @param tagName The tag name to add.
     * @return The instance to build the document with.
     */
    private XslFoWriter startElement(String tagName) {
        output.writeStartElement(tagName, "http://www.w3.org/1999/XSL/Format");
        return this;
    }

    /**
     * Writes a whole element.
     *
     * @param tagName  The tag name to add.
     * @param children The attributes of the element.
     * @return The instance to build the document with.
     */
    private XslFoWriter writeElement(String tagName, AttributeSet children) {
        return writeElementNs(tagName, "http://www.w3.org/1999/XSL/Format", children);
    }

    /**
     * Starts a namespaced element.
     *
     * @param tagName      The tag name to add.
     * @param namespaceUri The namespace of the tag.
     * @return The instance to build the document with.
     */
    private XslFoWriter startElementNs(String tagName, String namespaceUri) {
        output.writeStartElement(tagName, namespaceUri);
        return this;
    }

    /**
     * Writes a whole element with namespace attached to it.
     *
     * @param tagName      The tag name to add.
     * @param namespaceUri The namespace of the tag.
     * @param children     The attributes of the element.
     * @return The instance to build the document with.
     */
    private XslFoWriter writeElementNs(String tagName, String namespaceUri, AttributeSet children) {
        return startElementNs(tagName, namespaceUri).writeChildren(children);
    }

    /**
     * Writes a text to the output.
     *
     * @param text The text to write.
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeText(String text) {
        output.writeString(escapeText(text));
        return this;
    }

    /**
     * Writes a raw text.
     *
     * @param text The text to write.
     * @return The instance to build the document with.
     */
    public final XslFoWriter writeRawText(String text) {
        // Unlike writeText, the text is not escaped, so '<' and '&' are written as they are.
        output.writeString(text);
        return this;
    }

    /**
     * Replaces a hexadecimal char ref with a decimal one.
     *
     * @param match The match.
     * @return The entity value.
     */
    private static String replaceHexCharRef(Match match) {
        int[] value = new int[]{0};
        // The substring drops the three leading characters "&#x" and the trailing ';', hence
        // length minus 4, so "&#x41;" yields "41". If that digit string does not parse, the match
        // is returned unchanged.
        if (!Int32Helper.tryParseStyle(StringHelper.substring(match.getValue(), 3, match.getValue().length() - 4), 512 + 3, culture, value)) {
            return match.getValue();
        }

        MutableString sb = new MutableString();
        sb.appendString("&#").appendInt(value[0]).appendString(";");
        return sb.toString();
    }

    /**
     * Escapes the text.
     *
     * @param text The text to escape.
     * @return The escaped text.
     */
    private static String escapeText(String text) {
        // Empty text is returned unchanged.
        if (text.length() == 0) {
            return text;
        }

        // Every '&' that does not start a name known to the entity table becomes "&amp;". The next
        // search starts after this '&', so the inserted "amp;" is never scanned again.
        for (int idx = StringHelper.indexOf(text, '&'); idx != -1; idx = StringHelper.indexOf(text, '&', idx + 1)) {
            Entity[] entity = new Entity[]{null};

            boolean notMatch = EntityTable.getInstance().tryMatch(text, idx, entity) == false;
            if (notMatch) {
                text = StringHelper.insert2(StringHelper.remove(text, idx, 1), idx, "&amp;");
            }
            if (entity[0] != null) {
                // end is the index just past the entity name. For "&nbsp x" at index 0 with the
                // name "nbsp", end is 5, so a ';' is inserted there and the text becomes "&nbsp;
                // x". A reference at the very end of the text also gets its ';'.
                int end = idx + entity[0].getName().length() + 1;

                if ((text.length() == end) || (text.charAt(end) != ';')) {
                    text = StringHelper.insert2(text, end, ";");
                }

                // When a character up to end is not lower case, the spelled name is overwritten
                // with the table's own spelling, so references come out in the table's case.
                for (int i = idx; i < end; i++) {
                    if (CharClass.isLower(text.charAt(i)) == false) {
                        text = StringHelper.insert2(StringHelper.remove(text, idx + 1, entity[0].getName().length()), idx + 1, entity[0].getName());
                        break;
                    }
                }
            }
        }

        // The ampersand pass must run before this one. Otherwise the "&lt;" and "&gt;" written
        // here would be found as bare '&' characters and turned into "&amp;lt;".
        for (int idx = StringHelper.indexOf(text, '<'); idx != -1; idx = StringHelper.indexOf(text, '<', idx + 1)) {
            text = StringHelper.insert2(StringHelper.remove(text, idx, 1), idx, "&lt;");
        }

        for (int idx = StringHelper.indexOf(text, '>'); idx != -1; idx = StringHelper.indexOf(text, '>', idx + 1)) {
            text = StringHelper.insert2(StringHelper.remove(text, idx, 1), idx, "&gt;");
        }

        // This runs last, on the already escaped text. Each hexadecimal character reference with 2
        // to 6 digits becomes a decimal one, e.g. "&#x41;" becomes "&#65;". A one-digit form such
        // as "&#xA;" does not match and stays as it is.
        return HEX_REF_PATTERN.replace(text, new MatchEvaluator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Html.Rendering.XslFo.XslFoWriterHelper.ReplaceHexadecimalCharRef(System.Text.RegularExpressions.Match)";
            }

            @Override
            public String evaluate(Match match) {
                return replaceHexCharRef(match);
            }
        });
    }

}
