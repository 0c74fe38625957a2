/*
 * Renders a Table as an absolutely positioned HTML table. reset writes the table element with its
 * id, inline position and size, and any animation attributes. It then writes one row element per
 * table row and one cell element per visible cell, and each paragraph in a cell goes through the
 * paragraph template with a sub-context describing that cell. getCellStyle supplies each cell's
 * inline CSS from its effective format. The context must hold an origin point in its local values
 * before reset runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.StringHelper;

class TableHtmlTemplate extends TemplateWriter<Table> {
    /**
     * Builds one space-joined CSS string from the cell's effective format: fill, then the four
     * borders in left, top, right, bottom order, then vertical alignment taken from the text
     * anchor.
     */
    private String getCellStyle(ICell cell){
        ICellFormatEffectiveData cellFormat = cell.getCellFormat().getEffective();
        // fill
        String fillStyle = FillCssFormatter.format(cellFormat.getFillFormat(), getContext());
        // borders
        String borderLeft = StringHelper.format("border-left: {0};", BorderCssFormatter.toCss(cellFormat.getBorderLeft()));
        String borderTop = StringHelper.format("border-top: {0};", BorderCssFormatter.toCss(cellFormat.getBorderTop()));
        String borderRight = StringHelper.format("border-right: {0};", BorderCssFormatter.toCss(cellFormat.getBorderRight()));
        String borderBottom = StringHelper.format("border-bottom: {0};", BorderCssFormatter.toCss(cellFormat.getBorderBottom()));
        // alignment
        String alignment = TextCssBuilder.verticalAlignCss(cell.getTextAnchorType());

        return StringHelper.join(" ", new String[] { fillStyle, borderLeft, borderTop, borderRight, borderBottom, alignment });
    }

    @Override
    public void reset(){
        // absolute position & size
        Table table = getContext().getObject();
        // The origin entry must be present; without it this line throws when deepClone is called
        // on null.
        IntPoint2 shapeOffset = ((IntPoint2) getContext().getLocal().get("origin")).deepClone();

        // Only left and top add the origin offset: a table at X 100 with origin X 20 gets left:
        // 120px, while width and height are written without it.
        String styles = StringHelper.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                TypeCasts.toSingle(table.getX(), 13) + shapeOffset.getX(),
                TypeCasts.toSingle(table.getY(), 13) + shapeOffset.getY(),
                TypeCasts.toSingle(table.getWidth(), 13),
                TypeCasts.toSingle(table.getHeight(), 13));

        // slide.id.id
        String id = StringHelper.concat("slide-", LongHelper.toString(table.getSlide().getSlideId()), "-shape-",
                LongHelper.toString(table.getUniqueId()));

        // Animation attributes are optional and default to an empty string; the literal space
        // before them is written either way.
        String animAttributes = "";
        if (getContext().getLocal().containsKey("animationAttributes")) {
            animAttributes = (String) getContext().getLocal().get("animationAttributes");
        }

        // html mark-up
        writeLiteral("\r\n\r\n");
        writeLiteral("\r\n<table");
        writeLiteral(" class=\"table\"");
        // The id has the form slide-<slideId>-shape-<uniqueId>, for example slide-256-shape-3.
        // Each attribute goes through writeOperands with a prefix pair, a suffix pair and a
        // flagged value pair.
        writeOperands("id", PairFactory.createPair(" id=\"", 1775), PairFactory.createPair("\"", 1783),
                PairFactory.createFlaggedPair(PairFactory.createPair("", 1780), PairFactory.createPair(id, 1780), false));
        writeOperands("style", PairFactory.createPair(" style=\"", 1784), PairFactory.createPair("\"", 1806),
                PairFactory.createFlaggedPair(PairFactory.createPair("", 1792), PairFactory.createPair(styles, 1792), false));
        writeLiteral(" ");
        writeText(passThrough(animAttributes));
        writeLiteral(">\r\n");
        for (int yi = 0; yi < table.getRows().size(); yi++) {
            String rowHeightStyle = StringHelper.format("height: {0}px", table.getRows().get_Item(yi).getHeight());
            writeLiteral("        <tr");
            writeOperands("style", PairFactory.createPair(" style=\"", 1998), PairFactory.createPair("\"", 2016),
                    PairFactory.createFlaggedPair(PairFactory.createPair("", 2006), PairFactory.createPair(rowHeightStyle, 2006), false));
            writeLiteral(">\r\n");
            for (int xi = 0; xi < table.getColumns().size(); xi++) {
                // get_Item takes the column index first and the row index second.
                ICell cell = table.get_Item(xi, yi);
                // Only the top-left position of a merged block emits a cell. A 2 by 2 merge at row
                // 0, column 0 is written once at yi 0, xi 0 with rowspan="2" colspan="2", and the
                // three covered positions are skipped.
                if (cell.getFirstRowIndex() == yi && cell.getFirstColumnIndex() == xi) {
                    // Unmerged cells get an empty span string, so only the spacing literals
                    // surround it.
                    String span = cell.isMergedCell()
                            ? StringHelper.format("rowspan=\"{0}\" colspan=\"{1}\"", cell.getRowSpan(), cell.getColSpan()) : "";
                    String width = StringHelper.concat(DoubleHelper.format(cell.getWidth()), " px");
                    writeLiteral("                <td");
                    writeOperands("width", PairFactory.createPair(" width=\"", 2432), PairFactory.createPair("\"", 2450),
                            PairFactory.createFlaggedPair(PairFactory.createPair("", 2440), PairFactory.createPair(width, 2440), false));
                    writeLiteral(" ");
                    writeText(passThrough(span));
                    writeLiteral(" style=\"");
                    writeText(getCellStyle(cell));
                    writeLiteral("\">\r\n");
                    for (int paraIndex = 0; paraIndex < cell.getTextFrame().getParagraphs().getCount(); paraIndex++) {
                        Paragraph paragraph = (Paragraph) cell.getTextFrame().getParagraphs().get_Item(paraIndex);
                        // Each paragraph gets its own sub-context holding the cell margins in
                        // left, top, right, bottom order, the cell's text frame, the cell width
                        // and height as the container size, and the tableContent flag.
                        TemplateContext context = getContext().subModel(paragraph);
                        double[] margin = new double[]{ cell.getMarginLeft(), cell.getMarginTop(), cell.getMarginRight(), cell.getMarginBottom() };
                        context.getLocal().put("margins", margin);
                        context.getLocal().put("parent", cell.getTextFrame());
                        context.getLocal().put("parentContainerSize", new SizeF((float) cell.getWidth(), cell.getHeight()));
                        context.getLocal().put("tableContent", true);
                        // Rendered paragraph markup is appended inside the cell in paragraph
                        // order.
                        writeText(TemplateRenderer.applyTemplate(Paragraph.class, "paragraph", context, output));
                    }
                    writeLiteral("\r\n                </td>\r\n");
                }
            }
            writeLiteral("        </tr>\r\n");
        }
        writeLiteral("</table>");
    }

    public TableHtmlTemplate(TemplateContext<Table> context, RenderSettings rset) {
        super(context, rset);
    }
}
