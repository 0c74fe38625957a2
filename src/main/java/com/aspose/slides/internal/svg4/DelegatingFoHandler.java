/*
 * Forwards every formatting-object event it receives to one handler fixed at construction. The
 * events that FoHandler declares go to that handler whenever it exists. The events that only
 * NodeVisitor has go to it only when it is also a NodeVisitor, through a second reference cast
 * once in the constructor. The foreign object is the one case that is converted: a handler that is
 * not a NodeVisitor gets it as a single handleForeignObject call when the object ends. The class
 * keeps no state of its own, so the order and nesting of start and end calls are exactly the ones
 * its caller makes.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.extensions.FopExtensions;
import com.aspose.slides.internal.fo2.BasicLink;
import com.aspose.slides.internal.fo2.Block;
import com.aspose.slides.internal.fo2.BlockContainer;
import com.aspose.slides.internal.fo2.ChangeBar;
import com.aspose.slides.internal.fo2.ExternalGraphic;
import com.aspose.slides.internal.fo2.FoCharNode;
import com.aspose.slides.internal.fo2.Footnote;
import com.aspose.slides.internal.fo2.Inline;
import com.aspose.slides.internal.fo2.InlineContainer;
import com.aspose.slides.internal.fo2.InlineSlice;
import com.aspose.slides.internal.fo2.InstreamForeignObject;
import com.aspose.slides.internal.fo2.Leader;
import com.aspose.slides.internal.fo2.ListBlock;
import com.aspose.slides.internal.fo2.ListItem;
import com.aspose.slides.internal.fo2.ListItemBody;
import com.aspose.slides.internal.fo2.ListItemLabel;
import com.aspose.slides.internal.fo2.MultiSwitch;
import com.aspose.slides.internal.fo2.PageNumber;
import com.aspose.slides.internal.fo2.RetrieveMarker;
import com.aspose.slides.internal.fo2.ThrowsNode;
import com.aspose.slides.internal.fo2.Wrapper;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.MarkerBlock;
import com.aspose.slides.internal.table.SeriesGroupElement;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableBody;
import com.aspose.slides.internal.table.TableHeader;
import com.aspose.slides.internal.table.TableRow;
import com.aspose.slides.internal.xslfo_interface.Flow;
import com.aspose.slides.internal.xslfo_interface.PageSequence;
import com.aspose.slides.internal.xslfo_interface.Root;
import com.aspose.slides.internal.xslfo_interface.StaticContent;

/**
 * Passes every event on to the handler given to the constructor. The events of NodeVisitor reach
 * that handler only when it is a NodeVisitor too. Made without a handler, it drops every event
 * and has no fonts or settings to give.
 */
public class DelegatingFoHandler extends NodeVisitor
{
	/**
	 * May be null. Every FoHandler event and both getters test it first, so a handler built
	 * without a delegate quietly drops everything.
	 */
	private final FoHandler delegate;
	/** The delegate when it takes the NodeVisitor events; null otherwise. */
	private final NodeVisitor visitor;

	/**
	 * The instanceof test runs here once, so each NodeVisitor-only event only has to test visitor
	 * for null. For example, a delegate that implements only FoHandler leaves visitor null:
	 * startBlock still reaches it, but startWrapper does not.
	 */
	public DelegatingFoHandler(FoHandler delegate)
	{
		this.delegate = delegate;
		// A null delegate fails instanceof, so both fields are null together and every method
		// below falls through.
		this.visitor = delegate instanceof NodeVisitor ? (NodeVisitor) delegate : null;
	}

	/** A handler that passes nothing on (the content of a leader goes to one). */
	public DelegatingFoHandler()
	{
		// Both fields end up null, so every event is dropped and both getters return null.
		this(null);
	}

	/** The handler the events are passed to; null when there is none. */
	public final FoHandler getDelegate()
	{
		return delegate;
	}

	@Override
	public com.aspose.slides.internal.fontimplementation.FontCache getFontCache()
	{
		// Callers of a handler without a delegate get null here rather than a cache, so they must
		// not assume fonts are available.
		return delegate != null ? delegate.getFontCache() : null;
	}

	@Override
	public com.aspose.slides.internal.resolver.ResolverContext getResolverContext()
	{
		// Follows the same rule as getFontCache: it is null without a delegate.
		return delegate != null ? delegate.getResolverContext() : null;
	}

	@Override
	public void startDocument()
	{
		// Document start and end are FoHandler events, so any non-null delegate receives them
		// whether or not it is a NodeVisitor.
		if (delegate != null) delegate.startDocument();
	}

	@Override
	public void endDocument()
	{
		if (delegate != null) delegate.endDocument();
	}

	@Override
	public void startPageSequence(PageSequence pageSequence)
	{
		if (delegate != null) delegate.startPageSequence(pageSequence);
	}

	@Override
	public void endPageSequence(PageSequence pageSequence)
	{
		if (delegate != null) delegate.endPageSequence(pageSequence);
	}

	@Override
	public void startFlow(Flow flow)
	{
		if (delegate != null) delegate.startFlow(flow);
	}

	@Override
	public void endFlow(Flow flow)
	{
		if (delegate != null) delegate.endFlow(flow);
	}

	@Override
	public void startBlock(Block block)
	{
		// Block events, like the other FoHandler events from here to visit, are guarded by
		// delegate rather than visitor.
		if (delegate != null) delegate.startBlock(block);
	}

	@Override
	public void endBlock(Block block)
	{
		if (delegate != null) delegate.endBlock(block);
	}

	@Override
	public void startBlockContainer(BlockContainer blockContainer)
	{
		if (delegate != null) delegate.startBlockContainer(blockContainer);
	}

	@Override
	public void endBlockContainer(BlockContainer blockContainer)
	{
		if (delegate != null) delegate.endBlockContainer(blockContainer);
	}

	@Override
	public void startInline(Inline inline)
	{
		if (delegate != null) delegate.startInline(inline);
	}

	@Override
	public void endInline(Inline inline)
	{
		if (delegate != null) delegate.endInline(inline);
	}

	@Override
	public void startInlineContainer(InlineContainer inlineContainer)
	{
		if (delegate != null) delegate.startInlineContainer(inlineContainer);
	}

	@Override
	public void endInlineContainer(InlineContainer inlineContainer)
	{
		if (delegate != null) delegate.endInlineContainer(inlineContainer);
	}

	@Override
	public void handleExternalGraphic(ExternalGraphic externalGraphic)
	{
		// An external graphic has no content, so only this one call is made, with no start and end
		// pair.
		if (delegate != null) delegate.handleExternalGraphic(externalGraphic);
	}

	@Override
	public void startConstNode(InstreamForeignObject foreignObject)
	{
		// Only a NodeVisitor delegate sees the start of a foreign object. A plain FoHandler gets
		// nothing here and receives the object from endConstNode instead.
		if (visitor != null) visitor.startConstNode(foreignObject);
	}

	/** A delegate that is not a NodeVisitor gets the foreign object as one event, at its end. */
	@Override
	public void endConstNode(InstreamForeignObject foreignObject)
	{
		// The two branches are exclusive. A NodeVisitor delegate gets endConstNode and never
		// handleForeignObject from this class, so no handler receives the same object twice.
		if (visitor != null) visitor.endConstNode(foreignObject);
		else if (delegate != null) delegate.handleForeignObject(foreignObject);
	}

	@Override
	public void startMarkerBlock(MarkerBlock cell)
	{
		// Marker blocks belong to FoHandler, so a non-NodeVisitor delegate still gets them.
		if (delegate != null) delegate.startMarkerBlock(cell);
	}

	@Override
	public void endMarkerBlock(MarkerBlock cell)
	{
		if (delegate != null) delegate.endMarkerBlock(cell);
	}

	@Override
	public void startListBlock(ListBlock listBlock)
	{
		if (delegate != null) delegate.startListBlock(listBlock);
	}

	@Override
	public void endListBlock(ListBlock listBlock)
	{
		if (delegate != null) delegate.endListBlock(listBlock);
	}

	@Override
	public void startListItem(ListItem listItem)
	{
		if (delegate != null) delegate.startListItem(listItem);
	}

	@Override
	public void endListItem(ListItem listItem)
	{
		if (delegate != null) delegate.endListItem(listItem);
	}

	@Override
	public void startListItemLabel(ListItemLabel listItemLabel)
	{
		if (delegate != null) delegate.startListItemLabel(listItemLabel);
	}

	@Override
	public void endListItemLabel(ListItemLabel listItemLabel)
	{
		if (delegate != null) delegate.endListItemLabel(listItemLabel);
	}

	@Override
	public void startListItemBody(ListItemBody listItemBody)
	{
		if (delegate != null) delegate.startListItemBody(listItemBody);
	}

	@Override
	public void endListItemBody(ListItemBody listItemBody)
	{
		if (delegate != null) delegate.endListItemBody(listItemBody);
	}

	@Override
	public void startBasicLink(BasicLink basicLink)
	{
		if (delegate != null) delegate.startBasicLink(basicLink);
	}

	@Override
	public void endBasicLink(BasicLink basicLink)
	{
		if (delegate != null) delegate.endBasicLink(basicLink);
	}

	@Override
	public void startLeader(Leader leader)
	{
		// Leader start and end are forwarded like any FoHandler pair. When this instance has no
		// delegate, both are dropped.
		if (delegate != null) delegate.startLeader(leader);
	}

	@Override
	public void endLeader(Leader leader)
	{
		if (delegate != null) delegate.endLeader(leader);
	}

	@Override
	public void beginPageNumber(PageNumber pageNumber)
	{
		// FoHandler names this event beginPageNumber rather than startPageNumber, and it is passed
		// on under that same name.
		if (delegate != null) delegate.beginPageNumber(pageNumber);
	}

	@Override
	public void endPageNumber(PageNumber pageNumber)
	{
		if (delegate != null) delegate.endPageNumber(pageNumber);
	}

	@Override
	public void visit(CharacterData text)
	{
		// Text goes to delegate, not visitor, so every delegate receives the characters even when
		// it misses the NodeVisitor-only structure events around them.
		if (delegate != null) delegate.visit(text);
	}

	@Override
	public void startPage(Root page)
	{
		// From here to the end, each event exists only in NodeVisitor. A delegate that is only an
		// FoHandler misses pages, wrappers, footnotes, tables, static content, change bars,
		// markers, switches and extensions.
		if (visitor != null) visitor.startPage(page);
	}

	@Override
	public void endPage(Root page)
	{
		if (visitor != null) visitor.endPage(page);
	}

	@Override
	public void startWrapper(Wrapper wrapper)
	{
		// Wrapper start and end reach only a NodeVisitor delegate, as the events below do.
		if (visitor != null) visitor.startWrapper(wrapper);
	}

	@Override
	public void endWrapper(Wrapper wrapper)
	{
		if (visitor != null) visitor.endWrapper(wrapper);
	}

	@Override
	public void startFootnote(Footnote footnote)
	{
		// Footnote events are guarded by visitor, not delegate, so a plain FoHandler gets none.
		if (visitor != null) visitor.startFootnote(footnote);
	}

	@Override
	public void endFootnote(Footnote footnote)
	{
		if (visitor != null) visitor.endFootnote(footnote);
	}

	@Override
	public void startTableAndCaption(Table tableAndCaption)
	{
		// Table events are passed through with the parameter types NodeVisitor declares for them.
		if (visitor != null) visitor.startTableAndCaption(tableAndCaption);
	}

	@Override
	public void endTableAndCaption(Table tableAndCaption)
	{
		if (visitor != null) visitor.endTableAndCaption(tableAndCaption);
	}

	@Override
	public void startByteSlice(ByteSlice byteSlice)
	{
		if (visitor != null) visitor.startByteSlice(byteSlice);
	}

	@Override
	public void endByteSlice(ByteSlice byteSlice)
	{
		if (visitor != null) visitor.endByteSlice(byteSlice);
	}

	@Override
	public void startTableColumn(TableHeader tableColumn)
	{
		if (visitor != null) visitor.startTableColumn(tableColumn);
	}

	@Override
	public void endTableColumn(TableHeader tableColumn)
	{
		if (visitor != null) visitor.endTableColumn(tableColumn);
	}

	@Override
	public void startSeriesGroupElement(SeriesGroupElement seriesGroupElement)
	{
		if (visitor != null) visitor.startSeriesGroupElement(seriesGroupElement);
	}

	@Override
	public void endSeriesGroupElement(SeriesGroupElement seriesGroupElement)
	{
		if (visitor != null) visitor.endSeriesGroupElement(seriesGroupElement);
	}

	@Override
	public void startTableHeader(TableBody tableHeader)
	{
		if (visitor != null) visitor.startTableHeader(tableHeader);
	}

	@Override
	public void endTableHeader(TableBody tableHeader)
	{
		if (visitor != null) visitor.endTableHeader(tableHeader);
	}

	@Override
	public void startTableBody(TableRow tableBody)
	{
		if (visitor != null) visitor.startTableBody(tableBody);
	}

	@Override
	public void endTableBody(TableRow tableBody)
	{
		if (visitor != null) visitor.endTableBody(tableBody);
	}

	@Override
	public void startInlineSlice(InlineSlice inlineSlice)
	{
		if (visitor != null) visitor.startInlineSlice(inlineSlice);
	}

	@Override
	public void endInlineSlice(InlineSlice inlineSlice)
	{
		if (visitor != null) visitor.endInlineSlice(inlineSlice);
	}

	@Override
	public void startStaticContent(StaticContent staticContent)
	{
		// Static content is visitor-only, so a plain FoHandler delegate sees only the flow events
		// and no static regions.
		if (visitor != null) visitor.startStaticContent(staticContent);
	}

	@Override
	public void endStaticContent(StaticContent staticContent)
	{
		if (visitor != null) visitor.endStaticContent(staticContent);
	}

	@Override
	public void startChangeBar(ChangeBar changeBar)
	{
		// Change bar events reach only a NodeVisitor delegate.
		if (visitor != null) visitor.startChangeBar(changeBar);
	}

	@Override
	public void endChangeBar(ChangeBar changeBar)
	{
		if (visitor != null) visitor.endChangeBar(changeBar);
	}

	@Override
	public void startRetrieveMarker(RetrieveMarker retrieveMarker)
	{
		// Retrieve-marker events go to visitor only.
		if (visitor != null) visitor.startRetrieveMarker(retrieveMarker);
	}

	@Override
	public void endRetrieveMarker(RetrieveMarker retrieveMarker)
	{
		if (visitor != null) visitor.endRetrieveMarker(retrieveMarker);
	}

	@Override
	public void startMultiSwitch(MultiSwitch multiSwitch)
	{
		// Multi-switch events go to visitor only, and so do the switch-node events that follow.
		if (visitor != null) visitor.startMultiSwitch(multiSwitch);
	}

	@Override
	public void endMultiSwitch(MultiSwitch multiSwitch)
	{
		if (visitor != null) visitor.endMultiSwitch(multiSwitch);
	}

	@Override
	public void startSwitchNode(PageNumberCitation pageNumberCitation)
	{
		if (visitor != null) visitor.startSwitchNode(pageNumberCitation);
	}

	@Override
	public void endSwitchNode(PageNumberCitation pageNumberCitation)
	{
		if (visitor != null) visitor.endSwitchNode(pageNumberCitation);
	}

	@Override
	public void startThrowsNode(ThrowsNode pageNumberCitationLast)
	{
		if (visitor != null) visitor.startThrowsNode(pageNumberCitationLast);
	}

	@Override
	public void endThrowsNode(ThrowsNode pageNumberCitationLast)
	{
		if (visitor != null) visitor.endThrowsNode(pageNumberCitationLast);
	}

	@Override
	public void visitCharNode(FoCharNode character)
	{
		// A character node reaches only a NodeVisitor. A plain delegate still gets the text
		// through visit(CharacterData).
		if (visitor != null) visitor.visitCharNode(character);
	}

	@Override
	public void startExtension(FopExtensions extension)
	{
		// Extension events close the visitor-only group and follow the same null check on visitor.
		if (visitor != null) visitor.startExtension(extension);
	}

	@Override
	public void endExtension(FopExtensions extension)
	{
		if (visitor != null) visitor.endExtension(extension);
	}
}
