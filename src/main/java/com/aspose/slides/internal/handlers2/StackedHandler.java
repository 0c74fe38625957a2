/*
 * Fans every formatting-object event out to two receivers: first the handler held in
 * currentHandler, then the base class, so the base class sees the full event stream whichever
 * handler is selected. The selection starts as a NodeWriter and is swapped on two elements. Inside
 * a leader, events go to a shared DefaultHandler, and inside a series group element they go to a
 * fresh BookmarkCollector. Each swap saves the previous handler on handlerStack and restores it at
 * the matching end event, so events must arrive properly nested. A finished collector is parked in
 * the enclosing table-and-caption's slot and applied when that table ends.
 */
package com.aspose.slides.internal.handlers2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.extensions.FopExtensions;
import com.aspose.slides.internal.handler.ElementHandler;
import com.aspose.slides.internal.svg4.DelegatingFoHandler;
import com.aspose.slides.internal.svg4.FoHandler;
import com.aspose.slides.internal.svg4.NodeVisitor;
import com.aspose.slides.internal.foexport.NodeWriter;
import com.aspose.slides.internal.svg4.PageNumberCitation;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.MarkerBlock;
import com.aspose.slides.internal.table.SeriesGroupElement;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableRow;
import com.aspose.slides.internal.table.TableHeader;
import com.aspose.slides.internal.table.TableBody;
import com.aspose.slides.internal.fo2.Block;
import com.aspose.slides.internal.fo2.BlockContainer;
import com.aspose.slides.internal.fo2.ChangeBar;
import com.aspose.slides.internal.fo2.ExternalGraphic;
import com.aspose.slides.internal.fo2.Footnote;
import com.aspose.slides.internal.fo2.Inline;
import com.aspose.slides.internal.fo2.InlineContainer;
import com.aspose.slides.internal.fo2.Leader;
import com.aspose.slides.internal.fo2.ListItemBody;
import com.aspose.slides.internal.fo2.MultiSwitch;
import com.aspose.slides.internal.fo2.RetrieveMarker;
import com.aspose.slides.internal.xslfo_interface.Flow;
import com.aspose.slides.internal.xslfo_interface.Root;
import com.aspose.slides.internal.xslfo_interface.PageSequence;
import com.aspose.slides.internal.xslfo_interface.StaticContent;

/**
 * Each super call hands the event to the DelegatingFoHandler base built from the constructor's
 * handler argument.
 */
public class StackedHandler extends DelegatingFoHandler {
    /**
     * Saved handlers to restore, shared by leaders and series group elements, so their start and
     * end pairs must close in reverse order of opening. A leader inside a series group pushes the
     * collector and pops it back at endLeader, making the collector active again.
     */
    private Stack<NodeVisitor> handlerStack = new Stack<>();
    // collected bookmark handlers, one entry per open table-and-caption
    private com.aspose.slides.Collections.Generic.Stack<NodeVisitor> bookmarkStack = new com.aspose.slides.Collections.Generic.Stack<>();
    /**
     * Set once in the constructor and used only as the first value of currentHandler.
     */
    private NodeVisitor baseHandler;
    /**
     * Receives each event before the base class does; the rest of this class only decides which
     * handler this is.
     */
    private NodeVisitor currentHandler;
    /**
     * One instance serves every leader, nested ones included, because each startLeader selects
     * this same object.
     */
    private NodeVisitor defaultHandler = new DefaultHandler();

    /**
     * The factory goes only to the NodeWriter that becomes the starting handler; the handler
     * argument goes to the base class.
     */
    public StackedHandler(ElementHandler factory, FoHandler handler) {
        super(handler);
        this.baseHandler = new NodeWriter(factory);
        this.currentHandler = this.baseHandler;
    }

    /**
     * Like every forwarding method below, this calls the selected handler before the base class,
     * so the selected handler sees each start and end event first.
     */
    @Override
    public void startDocument() {
        this.currentHandler.startDocument();
        super.startDocument();
    }

    @Override
    public void endDocument() {
        this.currentHandler.endDocument();
        super.endDocument();
    }

    @Override
    public void startPageSequence(PageSequence pageSequence) {
        this.currentHandler.startPageSequence(pageSequence);
        super.startPageSequence(pageSequence);
    }

    @Override
    public void endPageSequence(PageSequence pageSequence) {
        this.currentHandler.endPageSequence(pageSequence);
        super.endPageSequence(pageSequence);
    }

    @Override
    public void startPage(Root page) {
        this.currentHandler.startPage(page);
        super.startPage(page);
    }

    @Override
    public void endPage(Root page) {
        this.currentHandler.endPage(page);
        super.endPage(page);
    }

    @Override
    public void startBlock(Block block) {
        this.currentHandler.startBlock(block);
        super.startBlock(block);
    }

    @Override
    public void endBlock(Block block) {
        this.currentHandler.endBlock(block);
        super.endBlock(block);
    }

    @Override
    public void startBlockContainer(BlockContainer blockContainer) {
        this.currentHandler.startBlockContainer(blockContainer);
        super.startBlockContainer(blockContainer);
    }

    @Override
    public void endBlockContainer(BlockContainer blockContainer) {
        this.currentHandler.endBlockContainer(blockContainer);
        super.endBlockContainer(blockContainer);
    }

    @Override
    public void startInline(Inline inline) {
        this.currentHandler.startInline(inline);
        super.startInline(inline);
    }

    @Override
    public void endInline(Inline inline) {
        this.currentHandler.endInline(inline);
        super.endInline(inline);
    }

    @Override
    public void startFlow(Flow flow) {
        this.currentHandler.startFlow(flow);
        super.startFlow(flow);
    }

    @Override
    public void endFlow(Flow flow) {
        this.currentHandler.endFlow(flow);
        super.endFlow(flow);
    }

    @Override
    public void startInlineContainer(InlineContainer inlineContainer) {
        this.currentHandler.startInlineContainer(inlineContainer);
        super.startInlineContainer(inlineContainer);
    }

    @Override
    public void endInlineContainer(InlineContainer inlineContainer) {
        this.currentHandler.endInlineContainer(inlineContainer);
        super.endInlineContainer(inlineContainer);
    }

    @Override
    public void startWrapper(com.aspose.slides.internal.fo2.Wrapper wrapper) {
        this.currentHandler.startWrapper(wrapper);
        super.startWrapper(wrapper);
    }

    @Override
    public void endWrapper(com.aspose.slides.internal.fo2.Wrapper wrapper) {
        this.currentHandler.endWrapper(wrapper);
        super.endWrapper(wrapper);
    }

    @Override
    public void startFootnote(Footnote footnote) {
        this.currentHandler.startFootnote(footnote);
        super.startFootnote(footnote);
    }

    @Override
    public void endFootnote(Footnote footnote) {
        this.currentHandler.endFootnote(footnote);
        super.endFootnote(footnote);
    }

    @Override
    public void startTableAndCaption(Table tableAndCaption) {
        this.currentHandler.startTableAndCaption(tableAndCaption);
        // Reserves a slot for this table. It stays null unless a series group element ends while
        // this table is the innermost open one.
        this.bookmarkStack.push(null);
        super.startTableAndCaption(tableAndCaption);
    }

    @Override
    public void endTableAndCaption(Table tableAndCaption) {
        // hand over the bookmark collected inside this element, if any
        BookmarkCollector bookmark = (BookmarkCollector) this.bookmarkStack.pop();
        // The popped entry is either the null pushed at start or the collector stored by
        // endSeriesGroupElement, which is why the cast holds when events nest properly. A null
        // slot means nothing is applied.
        if (bookmark != null) {
            // Applied before the handler's endTableAndCaption, so the collector acts while the
            // table is still open in the current handler.
            bookmark.applyTo(this.currentHandler);
        }

        // Called after the pop, so the table's own end reaches the handler after any bookmark
        // output.
        this.currentHandler.endTableAndCaption(tableAndCaption);
        super.endTableAndCaption(tableAndCaption);
    }

    @Override
    public void startByteSlice(ByteSlice byteSlice) {
        this.currentHandler.startByteSlice(byteSlice);
        super.startByteSlice(byteSlice);
    }

    @Override
    public void endByteSlice(ByteSlice byteSlice) {
        this.currentHandler.endByteSlice(byteSlice);
        super.endByteSlice(byteSlice);
    }

    @Override
    public void startTableColumn(TableHeader tableColumn) {
        this.currentHandler.startTableColumn(tableColumn);
        super.startTableColumn(tableColumn);
    }

    @Override
    public void endTableColumn(TableHeader tableColumn) {
        this.currentHandler.endTableColumn(tableColumn);
        super.endTableColumn(tableColumn);
    }

    @Override
    public void startSeriesGroupElement(SeriesGroupElement seriesGroupElement) {
        // Saves the active handler for endSeriesGroupElement to restore. Until the matching end,
        // events go to the new collector and to the base class only.
        this.handlerStack.push(this.currentHandler);
        // A fresh collector for each element, so separate series group elements never share
        // collected state.
        this.currentHandler = new BookmarkCollector();
        this.currentHandler.startSeriesGroupElement(seriesGroupElement);
        super.startSeriesGroupElement(seriesGroupElement);
    }

    @Override
    public void endSeriesGroupElement(SeriesGroupElement seriesGroupElement) {
        // The collector gets its own end event before it is stored, while it is still the selected
        // handler.
        this.currentHandler.endSeriesGroupElement(seriesGroupElement);
        // Swaps the enclosing table's slot for this collector, which needs an open
        // table-and-caption to have pushed that slot. With two series group elements in one table,
        // the second pop discards the first collector, so only the last one is applied at
        // endTableAndCaption.
        this.bookmarkStack.pop();
        this.bookmarkStack.push(this.currentHandler);
        // Restores the handler active at startSeriesGroupElement: the NodeWriter, or the default
        // handler when the group sits inside a leader.
        this.currentHandler = this.handlerStack.pop();
        super.endSeriesGroupElement(seriesGroupElement);
    }

    @Override
    public void startTableHeader(TableBody tableHeader) {
        this.currentHandler.startTableHeader(tableHeader);
        super.startTableHeader(tableHeader);
    }

    @Override
    public void endTableHeader(TableBody tableHeader) {
        this.currentHandler.endTableHeader(tableHeader);
        super.endTableHeader(tableHeader);
    }

    @Override
    public void startTableBody(TableRow tableBody) {
        this.currentHandler.startTableBody(tableBody);
        super.startTableBody(tableBody);
    }

    @Override
    public void endTableBody(TableRow tableBody) {
        this.currentHandler.endTableBody(tableBody);
        super.endTableBody(tableBody);
    }

    @Override
    public void startMarkerBlock(MarkerBlock markerBlock) {
        this.currentHandler.startMarkerBlock(markerBlock);
        super.startMarkerBlock(markerBlock);
    }

    @Override
    public void endMarkerBlock(MarkerBlock markerBlock) {
        this.currentHandler.endMarkerBlock(markerBlock);
        super.endMarkerBlock(markerBlock);
    }

    @Override
    public void startListBlock(com.aspose.slides.internal.fo2.ListBlock listBlock) {
        this.currentHandler.startListBlock(listBlock);
        super.startListBlock(listBlock);
    }

    @Override
    public void endListBlock(com.aspose.slides.internal.fo2.ListBlock listBlock) {
        this.currentHandler.endListBlock(listBlock);
        super.endListBlock(listBlock);
    }

    @Override
    public void startListItem(com.aspose.slides.internal.fo2.ListItem listItem) {
        this.currentHandler.startListItem(listItem);
        super.startListItem(listItem);
    }

    @Override
    public void endListItem(com.aspose.slides.internal.fo2.ListItem listItem) {
        this.currentHandler.endListItem(listItem);
        super.endListItem(listItem);
    }

    @Override
    public void startListItemBody(ListItemBody listItemBody) {
        this.currentHandler.startListItemBody(listItemBody);
        super.startListItemBody(listItemBody);
    }

    @Override
    public void endListItemBody(ListItemBody listItemBody) {
        this.currentHandler.endListItemBody(listItemBody);
        super.endListItemBody(listItemBody);
    }

    @Override
    public void startInlineSlice(com.aspose.slides.internal.fo2.InlineSlice inlineSlice) {
        this.currentHandler.startInlineSlice(inlineSlice);
        super.startInlineSlice(inlineSlice);
    }

    @Override
    public void endInlineSlice(com.aspose.slides.internal.fo2.InlineSlice inlineSlice) {
        this.currentHandler.endInlineSlice(inlineSlice);
        super.endInlineSlice(inlineSlice);
    }

    @Override
    public void startStaticContent(StaticContent staticContent) {
        this.currentHandler.startStaticContent(staticContent);
        super.startStaticContent(staticContent);
    }

    @Override
    public void endStaticContent(StaticContent staticContent) {
        this.currentHandler.endStaticContent(staticContent);
        super.endStaticContent(staticContent);
    }

    @Override
    public void startBasicLink(com.aspose.slides.internal.fo2.BasicLink basicLink) {
        this.currentHandler.startBasicLink(basicLink);
        super.startBasicLink(basicLink);
    }

    @Override
    public void endBasicLink(com.aspose.slides.internal.fo2.BasicLink basicLink) {
        this.currentHandler.endBasicLink(basicLink);
        super.endBasicLink(basicLink);
    }

    /**
     * Single events without an end counterpart are forwarded the same way. Inside a leader this
     * one reaches defaultHandler instead of the writer, while the base class still receives it.
     */
    @Override
    public void handleExternalGraphic(ExternalGraphic externalGraphic) {
        this.currentHandler.handleExternalGraphic(externalGraphic);
        super.handleExternalGraphic(externalGraphic);
    }

    @Override
    public void startListItemLabel(com.aspose.slides.internal.fo2.ListItemLabel listItemLabel) {
        this.currentHandler.startListItemLabel(listItemLabel);
        super.startListItemLabel(listItemLabel);
    }

    @Override
    public void endListItemLabel(com.aspose.slides.internal.fo2.ListItemLabel listItemLabel) {
        this.currentHandler.endListItemLabel(listItemLabel);
        super.endListItemLabel(listItemLabel);
    }

    @Override
    public void startChangeBar(ChangeBar changeBar) {
        this.currentHandler.startChangeBar(changeBar);
        super.startChangeBar(changeBar);
    }

    @Override
    public void endChangeBar(ChangeBar changeBar) {
        this.currentHandler.endChangeBar(changeBar);
        super.endChangeBar(changeBar);
    }

    @Override
    public void startRetrieveMarker(RetrieveMarker retrieveMarker) {
        this.currentHandler.startRetrieveMarker(retrieveMarker);
        super.startRetrieveMarker(retrieveMarker);
    }

    @Override
    public void endRetrieveMarker(RetrieveMarker retrieveMarker) {
        this.currentHandler.endRetrieveMarker(retrieveMarker);
        super.endRetrieveMarker(retrieveMarker);
    }

    @Override
    public void startLeader(Leader leader) {
        // content inside a leader goes to a handler that does nothing
        this.handlerStack.push(this.currentHandler);
        // Nested leaders push defaultHandler itself, so each endLeader pops one level and the
        // earlier handler returns only after the outermost leader ends.
        this.currentHandler = this.defaultHandler;
        this.currentHandler.startLeader(leader);
        super.startLeader(leader);
    }

    @Override
    public void endLeader(Leader leader) {
        // The leader's end still goes to the default handler before the saved handler is restored.
        this.currentHandler.endLeader(leader);
        this.currentHandler = this.handlerStack.pop();
        super.endLeader(leader);
    }

    @Override
    public void startMultiSwitch(MultiSwitch multiSwitch) {
        this.currentHandler.startMultiSwitch(multiSwitch);
        super.startMultiSwitch(multiSwitch);
    }

    @Override
    public void endMultiSwitch(MultiSwitch multiSwitch) {
        this.currentHandler.endMultiSwitch(multiSwitch);
        super.endMultiSwitch(multiSwitch);
    }

    @Override
    public void handlePageNumber(com.aspose.slides.internal.fo2.PageNumber pageNumber) {
        // Inside a series group element the page number goes to the collector rather than the
        // NodeWriter; the base class receives it in every case.
        this.currentHandler.handlePageNumber(pageNumber);
        super.handlePageNumber(pageNumber);
    }

    @Override
    public void handlePageNumberCitation(PageNumberCitation pageNumberCitation) {
        this.currentHandler.handlePageNumberCitation(pageNumberCitation);
        super.handlePageNumberCitation(pageNumberCitation);
    }

    @Override
    public void startExtension(FopExtensions extension) {
        this.currentHandler.startExtension(extension);
        super.startExtension(extension);
    }

    @Override
    public void endExtension(FopExtensions extension) {
        this.currentHandler.endExtension(extension);
        super.endExtension(extension);
    }

    /**
     * Adds no overrides, so every event it receives gets the DelegatingFoHandler behavior set up
     * by the no-argument constructor.
     */
    private static class DefaultHandler extends DelegatingFoHandler {
        public DefaultHandler() {
        }
    }
}
