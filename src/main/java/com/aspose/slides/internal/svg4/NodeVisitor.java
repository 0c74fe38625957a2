package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.extensions.FopExtensions;
import com.aspose.slides.internal.fo2.ChangeBar;
import com.aspose.slides.internal.fo2.Footnote;
import com.aspose.slides.internal.fo2.InlineSlice;
import com.aspose.slides.internal.fo2.MultiSwitch;
import com.aspose.slides.internal.fo2.PageNumber;
import com.aspose.slides.internal.fo2.RetrieveMarker;
import com.aspose.slides.internal.fo2.Wrapper;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.SeriesGroupElement;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableBody;
import com.aspose.slides.internal.table.TableHeader;
import com.aspose.slides.internal.table.TableRow;
import com.aspose.slides.internal.xslfo_interface.Root;
import com.aspose.slides.internal.xslfo_interface.StaticContent;

/**
 * A handler of the formatting objects that, beyond the events of FoHandler (which the layout
 * implements), also receives the objects the layout does not lay out itself: the root, tables and
 * their parts, footnotes, wrappers, static content, markers and extension elements. A node
 * sends these events only when the handler of its tree is a NodeVisitor.
 */
public abstract class NodeVisitor implements FoHandler
{
	/** The handler of the node's tree as a NodeVisitor, or null when it takes only the FoHandler events. */
	public static NodeVisitor of(FoNode node)
	{
		FoHandler handler = node.getFoEventHandler();
		return handler instanceof NodeVisitor ? (NodeVisitor) handler : null;
	}

	/** fo:root starts. */
	public abstract void startPage(Root page);

	public abstract void endPage(Root page);

	public abstract void startWrapper(Wrapper wrapper);

	public abstract void endWrapper(Wrapper wrapper);

	public abstract void startFootnote(Footnote footnote);

	public abstract void endFootnote(Footnote footnote);

	/** fo:table starts. */
	public abstract void startTableAndCaption(Table tableAndCaption);

	public abstract void endTableAndCaption(Table tableAndCaption);

	/** fo:table-column starts. */
	public abstract void startByteSlice(ByteSlice byteSlice);

	public abstract void endByteSlice(ByteSlice byteSlice);

	/** fo:table-header starts. */
	public abstract void startTableColumn(TableHeader tableColumn);

	public abstract void endTableColumn(TableHeader tableColumn);

	/** fo:table-footer starts. */
	public abstract void startSeriesGroupElement(SeriesGroupElement seriesGroupElement);

	public abstract void endSeriesGroupElement(SeriesGroupElement seriesGroupElement);

	/** fo:table-body starts. */
	public abstract void startTableHeader(TableBody tableHeader);

	public abstract void endTableHeader(TableBody tableHeader);

	/** fo:table-row starts. */
	public abstract void startTableBody(TableRow tableBody);

	public abstract void endTableBody(TableRow tableBody);

	/** fo:footnote-body starts. */
	public abstract void startInlineSlice(InlineSlice inlineSlice);

	public abstract void endInlineSlice(InlineSlice inlineSlice);

	public abstract void startStaticContent(StaticContent staticContent);

	public abstract void endStaticContent(StaticContent staticContent);

	public abstract void startChangeBar(ChangeBar changeBar);

	public abstract void endChangeBar(ChangeBar changeBar);

	public abstract void startRetrieveMarker(RetrieveMarker retrieveMarker);

	public abstract void endRetrieveMarker(RetrieveMarker retrieveMarker);

	public abstract void startMultiSwitch(MultiSwitch multiSwitch);

	public abstract void endMultiSwitch(MultiSwitch multiSwitch);

	/** An fo:page-number, which has no content: its start and its end at once. */
	public void handlePageNumber(PageNumber pageNumber)
	{
		beginPageNumber(pageNumber);
		endPageNumber(pageNumber);
	}

	/** An fo:page-number-citation, which has no content: its start and its end at once. */
	public void handlePageNumberCitation(PageNumberCitation pageNumberCitation)
	{
		startSwitchNode(pageNumberCitation);
		endSwitchNode(pageNumberCitation);
	}

	/** fo:page-number-citation starts. */
	public abstract void startSwitchNode(PageNumberCitation pageNumberCitation);

	public abstract void endSwitchNode(PageNumberCitation pageNumberCitation);

	/** fo:page-number-citation-last starts. */
	public abstract void startThrowsNode(com.aspose.slides.internal.fo2.ThrowsNode pageNumberCitationLast);

	public abstract void endThrowsNode(com.aspose.slides.internal.fo2.ThrowsNode pageNumberCitationLast);

	/** An fo:instream-foreign-object once complete: its start and its end at once. */
	@Override
	public void handleForeignObject(com.aspose.slides.internal.fo2.InstreamForeignObject foreignObject)
	{
		startConstNode(foreignObject);
		endConstNode(foreignObject);
	}

	public abstract void startConstNode(com.aspose.slides.internal.fo2.InstreamForeignObject foreignObject);

	public abstract void endConstNode(com.aspose.slides.internal.fo2.InstreamForeignObject foreignObject);

	/** An fo:character (it has no content, so one event). */
	public abstract void visitCharNode(com.aspose.slides.internal.fo2.FoCharNode character);

	/** An extension element (fox:external-document) starts. */
	public abstract void startExtension(FopExtensions extension);

	public abstract void endExtension(FopExtensions extension);
}
