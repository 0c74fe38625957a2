package com.aspose.slides.internal.export;

import com.aspose.slides.internal.fo2.BasicLink;
import com.aspose.slides.internal.fo2.Block;
import com.aspose.slides.internal.fo2.BlockContainer;
import com.aspose.slides.internal.fo2.ExternalGraphic;
import com.aspose.slides.internal.fo2.Inline;
import com.aspose.slides.internal.fo2.InlineContainer;
import com.aspose.slides.internal.fo2.InstreamForeignObject;
import com.aspose.slides.internal.fo2.Leader;
import com.aspose.slides.internal.fo2.ListBlock;
import com.aspose.slides.internal.fo2.ListItem;
import com.aspose.slides.internal.fo2.ListItemBody;
import com.aspose.slides.internal.fo2.ListItemLabel;
import com.aspose.slides.internal.fo2.PageNumber;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.layout.LayoutEngine;
import com.aspose.slides.internal.layout.PageSequenceLayout;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.svg4.CharacterData;
import com.aspose.slides.internal.svg4.FoHandler;
import com.aspose.slides.internal.table.MarkerBlock;
import com.aspose.slides.internal.xslfo_interface.Flow;
import com.aspose.slides.internal.xslfo_interface.PageSequence;

/**
 * The layout side of a formatting run: it receives the formatting objects as the tree builder
 * completes them and, at the end of each page sequence, lays the sequence's main flow out on
 * pages (PageSequenceLayout), which the renderer receives one by one. The sequence is laid out
 * from its completed subtree, so the objects inside it need nothing at their own start or end.
 * The renderer is the context's listener, else the page renderer of the output format; the
 * sections hang below the context's layout engine.
 */
public class LayoutVisitor implements FoHandler
{
	private final ResolverContext resolverContext;
	private final FontCache fontCache = new FontCache();
	private final DocumentWriter renderer;
	private final LayoutEngine engine;

	/** The pages made so far, over all page sequences. */
	private int pageCount;

	public LayoutVisitor(ResolverContext resolverContext)
	{
		this.resolverContext = resolverContext;
		DocumentWriter listener = resolverContext.getListener();
		this.renderer = listener != null ? listener : new com.aspose.slides.internal.aps.ApsHandlerFactory().createRenderer(resolverContext);
		LayoutEngine contextEngine = resolverContext.getLayoutEngine();
		// a run that no engine started lays out in an engine of its own
		this.engine = contextEngine != null ? contextEngine : new LayoutEngine(null, null);
	}

	@Override
	public FontCache getFontCache()
	{
		return fontCache;
	}

	@Override
	public ResolverContext getResolverContext()
	{
		return resolverContext;
	}

	/** The renderer measures with the same fonts; the pages go to where the context says. */
	@Override
	public void startDocument()
	{
		pageCount = 0;
		if (!fontCache.hasDefaultTriplet())
		{
			// the default font (key "any"), which a family the system lacks falls back to: the
			// system's default face
			com.aspose.slides.internal.drawingtext.FontMetrics2 font = new com.aspose.slides.internal.drawingtext.FontMetrics2(1.0F, 0,
					com.aspose.slides.internal.font3.FontManager.getInstance().getDefaultFont());
			fontCache.registerFontFile("F1", new com.aspose.slides.internal.fontimplementation.FontGlyphSource(font, font.getFontName()));
			fontCache.registerTriplet("F1", com.aspose.slides.internal.fontimplementation.FontMetrics2.anyEncoding);
		}
		renderer.setOutput(fontCache);
		renderer.writeStart(null);
	}

	@Override
	public void endDocument()
	{
		renderer.flush();
	}

	@Override
	public void startPageSequence(PageSequence pageSequence)
	{
	}

	/** Lays out the sequence's flow; its pages are numbered on from those before. */
	@Override
	public void endPageSequence(PageSequence pageSequence)
	{
		PageSequenceLayout layout = new PageSequenceLayout(pageSequence, renderer, pageCount + 1);
		layout.setSection(engine);
		pageCount += layout.layoutPages();
	}

	// The objects below are laid out with their page sequence (see endPageSequence).

	@Override
	public void startFlow(Flow flow)
	{
	}

	@Override
	public void endFlow(Flow flow)
	{
	}

	@Override
	public void startBlock(Block block)
	{
	}

	@Override
	public void endBlock(Block block)
	{
	}

	@Override
	public void startBlockContainer(BlockContainer blockContainer)
	{
	}

	@Override
	public void endBlockContainer(BlockContainer blockContainer)
	{
	}

	@Override
	public void startInline(Inline inline)
	{
	}

	@Override
	public void endInline(Inline inline)
	{
	}

	@Override
	public void startInlineContainer(InlineContainer inlineContainer)
	{
	}

	@Override
	public void endInlineContainer(InlineContainer inlineContainer)
	{
	}

	@Override
	public void handleExternalGraphic(ExternalGraphic externalGraphic)
	{
	}

	@Override
	public void handleForeignObject(InstreamForeignObject foreignObject)
	{
	}

	@Override
	public void startMarkerBlock(MarkerBlock cell)
	{
	}

	@Override
	public void endMarkerBlock(MarkerBlock cell)
	{
	}

	@Override
	public void startListBlock(ListBlock listBlock)
	{
	}

	@Override
	public void endListBlock(ListBlock listBlock)
	{
	}

	@Override
	public void startListItem(ListItem listItem)
	{
	}

	@Override
	public void endListItem(ListItem listItem)
	{
	}

	@Override
	public void startListItemLabel(ListItemLabel listItemLabel)
	{
	}

	@Override
	public void endListItemLabel(ListItemLabel listItemLabel)
	{
	}

	@Override
	public void startListItemBody(ListItemBody listItemBody)
	{
	}

	@Override
	public void endListItemBody(ListItemBody listItemBody)
	{
	}

	@Override
	public void startBasicLink(BasicLink basicLink)
	{
	}

	@Override
	public void endBasicLink(BasicLink basicLink)
	{
	}

	@Override
	public void startLeader(Leader leader)
	{
	}

	@Override
	public void endLeader(Leader leader)
	{
	}

	@Override
	public void beginPageNumber(PageNumber pageNumber)
	{
	}

	@Override
	public void endPageNumber(PageNumber pageNumber)
	{
	}

	@Override
	public void visit(CharacterData text)
	{
	}
}
