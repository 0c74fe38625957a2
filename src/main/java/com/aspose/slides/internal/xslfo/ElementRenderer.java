package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.forms.HeaderNode;
import com.aspose.slides.internal.forms.TableCellElement;
import com.aspose.slides.internal.forms.TableColumnElement;
import com.aspose.slides.internal.forms.Vector3;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Writes one HTML table as an XSL-FO table: a table-column for each COL, then one table-body for
 * each row section (or one for rows placed directly in the table) holding a table-row per row.
 * The cells are handed to the visitor, which writes each cell and its content. Everything opened
 * here is ended here.
 */
public class ElementRenderer {
	private final HtmlFoRenderer renderer;
	private final Element table;
	private final NodeVisitor visitor;
	private final XslFoWriter writer;

	public ElementRenderer(HtmlFoRenderer renderer, Element table, NodeVisitor visitor, XslFoWriter writer) {
		this.renderer = renderer;
		this.table = table;
		this.visitor = visitor;
		this.writer = writer;
	}

	public final void render() {
		writer.writeTableElement(table, null);
		if (renderColumns(table) == 0)
			renderImplicitColumns();
		boolean bodyOpen = false;
		for (ElementContext child = table.getFirstContext(); child != null; child = child.getNextContext()) {
			if (child instanceof HeaderNode) {
				if (bodyOpen) {
					writer.endElement();
					bodyOpen = false;
				}
				renderSection((HeaderNode) child);
			} else if (child instanceof Vector3 && hasCells((Vector3) child)) {
				// Rows outside a section share one body until the next section.
				if (!bodyOpen) {
					writer.writeTableBody();
					bodyOpen = true;
				}
				renderRow((Vector3) child);
			}
		}
		if (bodyOpen)
			writer.endElement();
		writer.endElement();
	}

	/**
	 * A table-column for each COL of the table or of its COLGROUPs, with the COL's width; returns
	 * how many were written.
	 */
	private int renderColumns(Element parent) {
		int count = 0;
		for (ElementContext child = parent.getFirstContext(); child != null; child = child.getNextContext()) {
			if (child instanceof TableColumnElement) {
				AttributeSet attrs = new AttributeSet(renderer);
				String width = ((TableColumnElement) child).getWidth();
				// A plain number is a width in pixels, as in HTML.
				if (!StringHelper.isNullOrEmpty(width))
					attrs.setWidth(Character.isDigit(width.charAt(width.length() - 1)) ? width + "px" : width);
				writer.writeTableColumnChildren(attrs).endElement();
				count++;
			} else if (child instanceof Element && "COLGROUP".equals(((Element) child).getTagName())) {
				count += renderColumns((Element) child);
			}
		}
		return count;
	}

	/**
	 * Without COLs the columns are those the cells of the first row span (the implicit columns of
	 * XSL-FO); they are written out, since the layout needs the table's columns before its rows.
	 */
	private void renderImplicitColumns() {
		for (ElementContext child = table.getFirstContext(); child != null; child = child.getNextContext()) {
			Vector3 first = null;
			if (child instanceof HeaderNode) {
				for (Vector3 row : ((HeaderNode) child).getRows()) {
					if (first == null && hasCells(row))
						first = row;
				}
			} else if (child instanceof Vector3 && hasCells((Vector3) child)) {
				first = (Vector3) child;
			}
			if (first != null) {
				for (TableCellElement cell : first.getCells()) {
					for (int i = 0; i < Math.max(cell.getColSpan(), 1); i++)
						writer.writeTableColumn().endElement();
				}
				return;
			}
		}
	}

	/**
	 * A section without cells writes nothing, since a table-body must hold at least one row.
	 */
	private void renderSection(HeaderNode section) {
		boolean bodyOpen = false;
		for (Vector3 row : section.getRows()) {
			if (!hasCells(row))
				continue;
			if (!bodyOpen) {
				writer.writeTableBody();
				bodyOpen = true;
			}
			renderRow(row);
		}
		if (bodyOpen)
			writer.endElement();
	}

	private void renderRow(Vector3 row) {
		writer.writeTableRowElement(row);
		for (TableCellElement cell : row.getCells()) {
			cell.accept(visitor);
		}
		writer.endElement();
	}

	private static boolean hasCells(Vector3 row) {
		return row.getCells().size() != 0;
	}
}
