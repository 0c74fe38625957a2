/*
 * Turns each formatting-object callback into a deferred call and stores it, so the whole sequence
 * can be run later against any NodeVisitor. Every override wraps one visitor call, with its node
 * argument captured, in a Consumer and appends it to a single list; applyTo walks that list from
 * index 0 upward and hands the visitor to each Consumer. Node objects are captured by reference,
 * so replay sees their state at replay time. The list is never cleared, so each applyTo call
 * replays everything recorded so far, and repeated calls repeat it.
 */
package com.aspose.slides.internal.handlers2;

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
import com.aspose.slides.internal.svg4.CharacterData;
import com.aspose.slides.internal.svg4.DelegatingFoHandler;
import com.aspose.slides.internal.svg4.NodeVisitor;
import com.aspose.slides.internal.svg4.PageNumberCitation;

/**
 * Records the events it receives, in order, so that they can be passed on later to another
 * handler (applyTo). It passes nothing on as the events arrive.
 */
public class BookmarkCollector extends DelegatingFoHandler
{
	/**
	 * One entry per received event, in arrival order, with duplicates kept as separate entries.
	 * Each entry is a closure over the callback's argument that calls the matching method on
	 * whatever visitor it is later given, so the same recording can drive several visitors.
	 */
	private final com.aspose.slides.Collections.Generic.List<java.util.function.Consumer<NodeVisitor>> events =
			new com.aspose.slides.Collections.Generic.List<java.util.function.Consumer<NodeVisitor>>();

	/**
	 * Starts with an empty list, so applyTo before any event has been recorded does nothing.
	 */
	public BookmarkCollector()
	{
	}

	/** Passes the recorded events to the handler, in the order they arrived. */
	public final void applyTo(NodeVisitor handler)
	{
		// The size is read on every pass, so an event appended during replay, for example when the
		// handler calls back into this collector, is replayed in the same pass instead of being
		// missed.
		for (int i = 0; i < events.size(); i++)
		{
			// Each consumer makes exactly one call on the handler, passing the argument captured
			// when the event was recorded; nothing is removed after it runs.
			events.get_Item(i).accept(handler);
		}
	}

	/**
	 * No call to super: the inherited behaviour for this event is skipped and the event only
	 * enters the list, which holds for every override here.
	 */
	@Override
	public void startDocument()
	{
		events.addItem(h -> h.startDocument());
	}

	/**
	 * Recording endDocument does not stop the recording: events that arrive after it are still
	 * appended and replayed after it.
	 */
	@Override
	public void endDocument()
	{
		events.addItem(h -> h.endDocument());
	}

	/**
	 * The page sequence itself is captured, not a copy, so changes made to it before applyTo are
	 * what the handler sees.
	 */
	@Override
	public void startPageSequence(PageSequence pageSequence)
	{
		events.addItem(h -> h.startPageSequence(pageSequence));
	}

	@Override
	public void endPageSequence(PageSequence pageSequence)
	{
		events.addItem(h -> h.endPageSequence(pageSequence));
	}

	/**
	 * Start and end events are appended independently, so the replay reproduces whatever nesting
	 * the caller produced, balanced or not.
	 */
	@Override
	public void startFlow(Flow flow)
	{
		events.addItem(h -> h.startFlow(flow));
	}

	@Override
	public void endFlow(Flow flow)
	{
		events.addItem(h -> h.endFlow(flow));
	}

	/**
	 * Block starts and ends nest in the list exactly as they arrived, e.g. startBlock(a),
	 * startBlock(b), endBlock(b), endBlock(a) replays in that order.
	 */
	@Override
	public void startBlock(Block block)
	{
		events.addItem(h -> h.startBlock(block));
	}

	@Override
	public void endBlock(Block block)
	{
		events.addItem(h -> h.endBlock(block));
	}

	@Override
	public void startBlockContainer(BlockContainer blockContainer)
	{
		events.addItem(h -> h.startBlockContainer(blockContainer));
	}

	@Override
	public void endBlockContainer(BlockContainer blockContainer)
	{
		events.addItem(h -> h.endBlockContainer(blockContainer));
	}

	@Override
	public void startInline(Inline inline)
	{
		events.addItem(h -> h.startInline(inline));
	}

	@Override
	public void endInline(Inline inline)
	{
		events.addItem(h -> h.endInline(inline));
	}

	@Override
	public void startInlineContainer(InlineContainer inlineContainer)
	{
		events.addItem(h -> h.startInlineContainer(inlineContainer));
	}

	@Override
	public void endInlineContainer(InlineContainer inlineContainer)
	{
		events.addItem(h -> h.endInlineContainer(inlineContainer));
	}

	/**
	 * A single event with no matching end; it is recorded and replayed as one entry like the
	 * paired ones.
	 */
	@Override
	public void handleExternalGraphic(ExternalGraphic externalGraphic)
	{
		events.addItem(h -> h.handleExternalGraphic(externalGraphic));
	}

	/**
	 * The instream foreign object reaches the handler's startConstNode unchanged, along with any
	 * state it gained before replay.
	 */
	@Override
	public void startConstNode(InstreamForeignObject foreignObject)
	{
		events.addItem(h -> h.startConstNode(foreignObject));
	}

	@Override
	public void endConstNode(InstreamForeignObject foreignObject)
	{
		events.addItem(h -> h.endConstNode(foreignObject));
	}

	@Override
	public void startMarkerBlock(MarkerBlock cell)
	{
		events.addItem(h -> h.startMarkerBlock(cell));
	}

	@Override
	public void endMarkerBlock(MarkerBlock cell)
	{
		events.addItem(h -> h.endMarkerBlock(cell));
	}

	@Override
	public void startListBlock(ListBlock listBlock)
	{
		events.addItem(h -> h.startListBlock(listBlock));
	}

	@Override
	public void endListBlock(ListBlock listBlock)
	{
		events.addItem(h -> h.endListBlock(listBlock));
	}

	@Override
	public void startListItem(ListItem listItem)
	{
		events.addItem(h -> h.startListItem(listItem));
	}

	@Override
	public void endListItem(ListItem listItem)
	{
		events.addItem(h -> h.endListItem(listItem));
	}

	@Override
	public void startListItemLabel(ListItemLabel listItemLabel)
	{
		events.addItem(h -> h.startListItemLabel(listItemLabel));
	}

	@Override
	public void endListItemLabel(ListItemLabel listItemLabel)
	{
		events.addItem(h -> h.endListItemLabel(listItemLabel));
	}

	@Override
	public void startListItemBody(ListItemBody listItemBody)
	{
		events.addItem(h -> h.startListItemBody(listItemBody));
	}

	@Override
	public void endListItemBody(ListItemBody listItemBody)
	{
		events.addItem(h -> h.endListItemBody(listItemBody));
	}

	/**
	 * A link's start and end are separate entries, so the events recorded between them replay
	 * inside the link.
	 */
	@Override
	public void startBasicLink(BasicLink basicLink)
	{
		events.addItem(h -> h.startBasicLink(basicLink));
	}

	@Override
	public void endBasicLink(BasicLink basicLink)
	{
		events.addItem(h -> h.endBasicLink(basicLink));
	}

	@Override
	public void startLeader(Leader leader)
	{
		events.addItem(h -> h.startLeader(leader));
	}

	@Override
	public void endLeader(Leader leader)
	{
		events.addItem(h -> h.endLeader(leader));
	}

	/**
	 * The page number node is stored when this call arrives; what the handler reads from it is
	 * whatever it holds at replay.
	 */
	@Override
	public void beginPageNumber(PageNumber pageNumber)
	{
		events.addItem(h -> h.beginPageNumber(pageNumber));
	}

	@Override
	public void endPageNumber(PageNumber pageNumber)
	{
		events.addItem(h -> h.endPageNumber(pageNumber));
	}

	/**
	 * One entry per call: consecutive text chunks are not merged, so the handler receives the same
	 * chunks in the same order.
	 */
	@Override
	public void visit(CharacterData text)
	{
		events.addItem(h -> h.visit(text));
	}

	/**
	 * Receives a Root as the page and passes that same object to the handler's startPage.
	 */
	@Override
	public void startPage(Root page)
	{
		events.addItem(h -> h.startPage(page));
	}

	@Override
	public void endPage(Root page)
	{
		events.addItem(h -> h.endPage(page));
	}

	@Override
	public void startWrapper(Wrapper wrapper)
	{
		events.addItem(h -> h.startWrapper(wrapper));
	}

	@Override
	public void endWrapper(Wrapper wrapper)
	{
		events.addItem(h -> h.endWrapper(wrapper));
	}

	/**
	 * Footnote events keep their position among the surrounding block and inline events in the
	 * recorded order.
	 */
	@Override
	public void startFootnote(Footnote footnote)
	{
		events.addItem(h -> h.startFootnote(footnote));
	}

	@Override
	public void endFootnote(Footnote footnote)
	{
		events.addItem(h -> h.endFootnote(footnote));
	}

	@Override
	public void startTableAndCaption(Table tableAndCaption)
	{
		events.addItem(h -> h.startTableAndCaption(tableAndCaption));
	}

	@Override
	public void endTableAndCaption(Table tableAndCaption)
	{
		events.addItem(h -> h.endTableAndCaption(tableAndCaption));
	}

	@Override
	public void startByteSlice(ByteSlice byteSlice)
	{
		events.addItem(h -> h.startByteSlice(byteSlice));
	}

	@Override
	public void endByteSlice(ByteSlice byteSlice)
	{
		events.addItem(h -> h.endByteSlice(byteSlice));
	}

	/**
	 * The TableHeader argument goes to the handler's startTableColumn, matching the visitor's own
	 * signature.
	 */
	@Override
	public void startTableColumn(TableHeader tableColumn)
	{
		events.addItem(h -> h.startTableColumn(tableColumn));
	}

	@Override
	public void endTableColumn(TableHeader tableColumn)
	{
		events.addItem(h -> h.endTableColumn(tableColumn));
	}

	@Override
	public void startSeriesGroupElement(SeriesGroupElement seriesGroupElement)
	{
		events.addItem(h -> h.startSeriesGroupElement(seriesGroupElement));
	}

	@Override
	public void endSeriesGroupElement(SeriesGroupElement seriesGroupElement)
	{
		events.addItem(h -> h.endSeriesGroupElement(seriesGroupElement));
	}

	@Override
	public void startTableHeader(TableBody tableHeader)
	{
		events.addItem(h -> h.startTableHeader(tableHeader));
	}

	@Override
	public void endTableHeader(TableBody tableHeader)
	{
		events.addItem(h -> h.endTableHeader(tableHeader));
	}

	@Override
	public void startTableBody(TableRow tableBody)
	{
		events.addItem(h -> h.startTableBody(tableBody));
	}

	@Override
	public void endTableBody(TableRow tableBody)
	{
		events.addItem(h -> h.endTableBody(tableBody));
	}

	@Override
	public void startInlineSlice(InlineSlice inlineSlice)
	{
		events.addItem(h -> h.startInlineSlice(inlineSlice));
	}

	@Override
	public void endInlineSlice(InlineSlice inlineSlice)
	{
		events.addItem(h -> h.endInlineSlice(inlineSlice));
	}

	@Override
	public void startStaticContent(StaticContent staticContent)
	{
		events.addItem(h -> h.startStaticContent(staticContent));
	}

	@Override
	public void endStaticContent(StaticContent staticContent)
	{
		events.addItem(h -> h.endStaticContent(staticContent));
	}

	@Override
	public void startChangeBar(ChangeBar changeBar)
	{
		events.addItem(h -> h.startChangeBar(changeBar));
	}

	@Override
	public void endChangeBar(ChangeBar changeBar)
	{
		events.addItem(h -> h.endChangeBar(changeBar));
	}

	@Override
	public void startRetrieveMarker(RetrieveMarker retrieveMarker)
	{
		events.addItem(h -> h.startRetrieveMarker(retrieveMarker));
	}

	@Override
	public void endRetrieveMarker(RetrieveMarker retrieveMarker)
	{
		events.addItem(h -> h.endRetrieveMarker(retrieveMarker));
	}

	@Override
	public void startMultiSwitch(MultiSwitch multiSwitch)
	{
		events.addItem(h -> h.startMultiSwitch(multiSwitch));
	}

	@Override
	public void endMultiSwitch(MultiSwitch multiSwitch)
	{
		events.addItem(h -> h.endMultiSwitch(multiSwitch));
	}

	@Override
	public void startSwitchNode(PageNumberCitation pageNumberCitation)
	{
		events.addItem(h -> h.startSwitchNode(pageNumberCitation));
	}

	@Override
	public void endSwitchNode(PageNumberCitation pageNumberCitation)
	{
		events.addItem(h -> h.endSwitchNode(pageNumberCitation));
	}

	/**
	 * The ThrowsNode argument is captured as is and handed to the handler's startThrowsNode on
	 * replay.
	 */
	@Override
	public void startThrowsNode(ThrowsNode pageNumberCitationLast)
	{
		events.addItem(h -> h.startThrowsNode(pageNumberCitationLast));
	}

	@Override
	public void endThrowsNode(ThrowsNode pageNumberCitationLast)
	{
		events.addItem(h -> h.endThrowsNode(pageNumberCitationLast));
	}

	/**
	 * One entry per character node, kept in order with the start and end events around it.
	 */
	@Override
	public void visitCharNode(FoCharNode character)
	{
		events.addItem(h -> h.visitCharNode(character));
	}

	/**
	 * Extension nodes are recorded like any other node, so the replay target alone decides how to
	 * treat them.
	 */
	@Override
	public void startExtension(FopExtensions extension)
	{
		events.addItem(h -> h.startExtension(extension));
	}

	/**
	 * Recorded after any events that arrived inside the extension, so it closes the extension on
	 * replay.
	 */
	@Override
	public void endExtension(FopExtensions extension)
	{
		events.addItem(h -> h.endExtension(extension));
	}
}
