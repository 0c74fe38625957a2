package com.aspose.slides.internal.svg4;

import com.aspose.slides.internal.fo2.BasicLink;
import com.aspose.slides.internal.fo2.Leader;
import com.aspose.slides.internal.fo2.ListBlock;
import com.aspose.slides.internal.fo2.ListItem;
import com.aspose.slides.internal.fo2.ListItemBody;
import com.aspose.slides.internal.fo2.ListItemLabel;
import com.aspose.slides.internal.fo2.PageNumber;

/**
 * Receives the formatting objects as the tree builder completes them: the start and the end of
 * each object, and the text. The layout implements it.
 */
public interface FoHandler
{
	/** The fonts the formatting objects are measured with. */
	com.aspose.slides.internal.fontimplementation.FontCache getFontCache();

	/** The document starts, before its first object. */
	void startDocument();

	/** The document ends, after its last object. */
	void endDocument();

	void startPageSequence(com.aspose.slides.internal.xslfo_interface.PageSequence pageSequence);

	void endPageSequence(com.aspose.slides.internal.xslfo_interface.PageSequence pageSequence);

	void startFlow(com.aspose.slides.internal.xslfo_interface.Flow flow);

	void endFlow(com.aspose.slides.internal.xslfo_interface.Flow flow);

	void startBlock(com.aspose.slides.internal.fo2.Block block);

	void endBlock(com.aspose.slides.internal.fo2.Block block);

	void startBlockContainer(com.aspose.slides.internal.fo2.BlockContainer blockContainer);

	void endBlockContainer(com.aspose.slides.internal.fo2.BlockContainer blockContainer);

	void startInline(com.aspose.slides.internal.fo2.Inline inline);

	void endInline(com.aspose.slides.internal.fo2.Inline inline);

	void startInlineContainer(com.aspose.slides.internal.fo2.InlineContainer inlineContainer);

	void endInlineContainer(com.aspose.slides.internal.fo2.InlineContainer inlineContainer);

	/** An fo:external-graphic (it has no content, so one event). */
	void handleExternalGraphic(com.aspose.slides.internal.fo2.ExternalGraphic externalGraphic);

	/** An fo:instream-foreign-object, once its foreign element is complete. */
	void handleForeignObject(com.aspose.slides.internal.fo2.InstreamForeignObject foreignObject);

	void startMarkerBlock(com.aspose.slides.internal.table.MarkerBlock cell);

	void endMarkerBlock(com.aspose.slides.internal.table.MarkerBlock cell);

	void startListBlock(ListBlock listBlock);

	void endListBlock(ListBlock listBlock);

	/** See startListBlock. */
	default void startList(ListBlock listBlock)
	{
		startListBlock(listBlock);
	}

	/** See endListBlock. */
	default void endList(ListBlock listBlock)
	{
		endListBlock(listBlock);
	}

	void startListItem(ListItem listItem);

	void endListItem(ListItem listItem);

	/** See startListItem. */
	default void beginListItem(ListItem listItem)
	{
		startListItem(listItem);
	}

	void startListItemLabel(ListItemLabel listItemLabel);

	void endListItemLabel(ListItemLabel listItemLabel);

	void startListItemBody(ListItemBody listItemBody);

	void endListItemBody(ListItemBody listItemBody);

	void startBasicLink(BasicLink basicLink);

	void endBasicLink(BasicLink basicLink);

	/** See startBasicLink. */
	default void beginBasicLink(BasicLink basicLink)
	{
		startBasicLink(basicLink);
	}

	void startLeader(Leader leader);

	void endLeader(Leader leader);

	void beginPageNumber(PageNumber pageNumber);

	void endPageNumber(PageNumber pageNumber);

	/** The text of an element. */
	void visit(CharacterData text);

	/** The settings of the formatting run the objects belong to. */
	com.aspose.slides.internal.resolver.ResolverContext getResolverContext();
}
