/*
 * Turns FO-node callbacks into start and end calls on an ElementHandler, so the tree is replayed
 * as a stream of elements. Each start callback builds a NamespaceCollection of attributes (role,
 * column span or alt text) and calls startElement, startNamedElement or startGraphicElement; each
 * end callback calls endElement with the node's element name. Page sequences open and close the
 * handler's document, while the document callbacks themselves do nothing. Start and end calls must
 * come in matching pairs; character nodes and external graphics emit both in one callback.
 */
package com.aspose.slides.internal.foexport;

import com.aspose.slides.internal.xslfo_interface.PageSequence;
import com.aspose.slides.internal.xslfo_interface.Flow;
import com.aspose.slides.internal.xslfo_interface.StaticContent;
import com.aspose.slides.internal.svg4.DelegatingFoHandler;
import com.aspose.slides.internal.svg4.CharacterData;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.fo2.BasicLink;
import com.aspose.slides.internal.fo2.Inline;
import com.aspose.slides.internal.fo2.Block;
import com.aspose.slides.internal.fo2.BlockContainer;
import com.aspose.slides.internal.fo2.FoCharNode;
import com.aspose.slides.internal.fo2.InstreamForeignObject;
import com.aspose.slides.internal.fo2.GraphicNode;
import com.aspose.slides.internal.fo2.ExternalGraphic;
import com.aspose.slides.internal.fo2.Wrapper;
import com.aspose.slides.internal.fo2.ListBlock;
import com.aspose.slides.internal.fo2.Footnote;
import com.aspose.slides.internal.fo2.ListItem;
import com.aspose.slides.internal.fo2.PageNumber;
import com.aspose.slides.internal.fo2.ListItemBody;
import com.aspose.slides.internal.svg4.PageNumberCitation;
import com.aspose.slides.internal.fo2.InlineSlice;
import com.aspose.slides.internal.fo2.ListItemLabel;
import com.aspose.slides.internal.fo2.ThrowsNode;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableBody;
import com.aspose.slides.internal.table.MarkerBlock;
import com.aspose.slides.internal.table.SeriesGroupElement;
import com.aspose.slides.internal.table.TableHeader;
import com.aspose.slides.internal.table.TableRow;
import com.aspose.slides.internal.xmlsax.NamespaceCollection;
import com.aspose.slides.internal.handler.ElementHandler;
import com.aspose.slides.internal.handler.NativeBorderRef;
import com.aspose.slides.internal.styles.StyledElement;

/**
 * Overrides the DelegatingFoHandler callbacks; nothing here tracks nesting, so balanced output
 * depends on each end callback arriving after its start.
 */
public class NodeWriter extends DelegatingFoHandler
{

	/**
	 * Receives every output call; it is fixed at construction and used for all page sequences.
	 */
	private ElementHandler handler;

	public NodeWriter(ElementHandler handler)
	{
		this.handler = handler;
	}

	/**
	 * Nothing is written here; the handler's document is started per page sequence, so a run with
	 * several page sequences calls handler.startDocument several times.
	 */
	@Override
	public void startDocument()
	{
	}

	@Override
	public void endDocument()
	{
	}

	@Override
	public void startPageSequence(PageSequence iface)
	{
		// The current UI culture is read each time a page sequence starts and passed to the
		// handler.
		com.aspose.slides.internal.calendar.CultureInfo ob =
				com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture();
		handler.startDocument(ob);
	}

	@Override
	public void endPageSequence(PageSequence iface)
	{
		handler.endDocument();
	}

	@Override
	public void beginPageNumber(PageNumber textNode)
	{
		// Uses writeNamed, so the handler's result is stored on the node with setBorderRef; nodes
		// sent through writeElement have that result dropped.
		writeNamed(textNode);
	}

	@Override
	public void endPageNumber(PageNumber textNode)
	{
		writeEnd(textNode);
	}

	@Override
	public void startSwitchNode(PageNumberCitation switchNode)
	{
		writeNamed(switchNode);
	}

	@Override
	public void endSwitchNode(PageNumberCitation switchNode)
	{
		writeEnd(switchNode);
	}

	@Override
	public void startThrowsNode(ThrowsNode iface)
	{
		writeNamed(iface);
	}

	@Override
	public void endThrowsNode(ThrowsNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startStaticContent(StaticContent iface)
	{
		writeElement(iface);
	}

	@Override
	public void endStaticContent(StaticContent iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startBlock(Block iface)
	{
		writeElement(iface);
	}

	@Override
	public void endBlock(Block iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startBlockContainer(BlockContainer iface)
	{
		writeElement(iface);
	}

	@Override
	public void endBlockContainer(BlockContainer iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startInline(Inline iface)
	{
		writeElement(iface);
	}

	@Override
	public void endInline(Inline iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startTableAndCaption(Table iface)
	{
		writeElement(iface);
	}

	@Override
	public void endTableAndCaption(Table iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startTableColumn(TableHeader iface)
	{
		writeElement(iface);
	}

	@Override
	public void endTableColumn(TableHeader iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startSeriesGroupElement(SeriesGroupElement iface)
	{
		writeElement(iface);
	}

	@Override
	public void endSeriesGroupElement(SeriesGroupElement iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startTableHeader(TableBody iface)
	{
		writeElement(iface);
	}

	@Override
	public void endTableHeader(TableBody iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startTableBody(TableRow iface)
	{
		writeElement(iface);
	}

	@Override
	public void endTableBody(TableRow iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startMarkerBlock(MarkerBlock markerBlock)
	{
		// Only a span wider than one column is recorded: an adjusted width of 3 adds
		// number-columns-spanned="3", while a width of 1 or less adds nothing. createElement then
		// appends the role.
		NamespaceCollection a = new NamespaceCollection();
		int width = markerBlock.getAdjustedWidth();
		if (width > 1)
			addAttribute(a, "number-columns-spanned",
					com.aspose.slides.ms.System.Int32Helper.toString(width));
		createElement(markerBlock, a);
	}

	@Override
	public void endMarkerBlock(MarkerBlock iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startListBlock(ListBlock iface)
	{
		writeElement(iface);
	}

	@Override
	public void endListBlock(ListBlock iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startListItem(ListItem listItem)
	{
		writeElement(listItem);
	}

	@Override
	public void endListItem(ListItem listItem)
	{
		writeEnd(listItem);
	}

	@Override
	public void startListItemLabel(ListItemLabel iface)
	{
		writeElement(iface);
	}

	@Override
	public void endListItemLabel(ListItemLabel iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startListItemBody(ListItemBody iface)
	{
		writeElement(iface);
	}

	@Override
	public void endListItemBody(ListItemBody iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startFlow(Flow iface)
	{
		writeElement(iface);
	}

	@Override
	public void endFlow(Flow iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startBasicLink(BasicLink iface)
	{
		writeNamed(iface);
	}

	@Override
	public void endBasicLink(BasicLink iface)
	{
		writeEnd(iface);
	}

	@Override
	public void handleExternalGraphic(ExternalGraphic elseNode)
	{
		// The element is opened and closed in this one callback, unlike the instream foreign
		// object, which closes only at endConstNode.
		writeAltText(elseNode);
		writeEnd(elseNode);
	}

	@Override
	public void startConstNode(InstreamForeignObject iface)
	{
		writeAltText(iface);
	}

	@Override
	public void endConstNode(InstreamForeignObject iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startFootnote(Footnote iface)
	{
		writeElement(iface);
	}

	@Override
	public void endFootnote(Footnote iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startInlineSlice(InlineSlice iface)
	{
		writeElement(iface);
	}

	@Override
	public void endInlineSlice(InlineSlice iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startWrapper(Wrapper iface)
	{
		writeElement(iface);
	}

	@Override
	public void endWrapper(Wrapper iface)
	{
		writeEnd(iface);
	}

	@Override
	public void visitCharNode(FoCharNode iface)
	{
		// Character nodes are opened and closed at once; no character content is passed to the
		// handler by this method.
		writeNamed(iface);
		writeEnd(iface);
	}

	@Override
	public void visit(CharacterData gotoNode)
	{
		writeNamed(gotoNode);
		writeEnd(gotoNode);
	}

	private void writeElement(FoNode xmlNode)
	{
		// Plain start: the NativeBorderRef returned by createElement is not kept.
		createElement(xmlNode, new NamespaceCollection());
	}

	// The handler's result is kept on the node for later reference.
	private void writeNamed(FoNode xmlNode)
	{
		NamespaceCollection a = new NamespaceCollection();
		String name = xmlNode.getElementName();
		// Only styled nodes get a role attribute; others are started with an empty attribute
		// collection.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.is(xmlNode, StyledElement.class))
			addRole((StyledElement) xmlNode, a);
		xmlNode.setBorderRef(handler.startNamedElement(name, a));
	}

	private void writeAltText(GraphicNode iface)
	{
		NamespaceCollection a = new NamespaceCollection();
		String name = iface.getElementName();
		// addRole is called without the StyledElement test used elsewhere, since a GraphicNode is
		// accepted as a StyledElement.
		addRole(iface, a);
		// The alt text goes in the FOP extensions namespace with a qualified name of
		// PREFIX:alt-text, built by addNamespacedAttribute.
		addNamespacedAttribute(a, "http://xmlgraphics.apache.org/fop/extensions",
				"alt-text",
				com.aspose.slides.internal.extensions.ExtensionNamespace.PREFIX,
				iface.getAltText());
		iface.setBorderRef(handler.startGraphicElement(name, a));
	}

	private NativeBorderRef createElement(FoNode xmlNode, NamespaceCollection a)
	{
		String name = xmlNode.getElementName();
		if (com.aspose.slides.internal.xmlnames.TypeCasts.is(xmlNode, StyledElement.class))
			addRole((StyledElement) xmlNode, a);
		return handler.startElement(name, a);
	}

	private void addAttribute(NamespaceCollection a, String str, String str0)
	{
		// Unnamespaced CDATA attribute: the namespace is empty and the local and qualified names
		// are equal, so ("role", v) yields role=v.
		a.add(com.aspose.slides.ms.System.StringHelper.EMPTY, str, str, "CDATA", str0);
	}

	private void addNamespacedAttribute(NamespaceCollection a, String str, String str0, String str1, String str2)
	{
		// The qualified name joins prefix and local name with a colon; prefix p and local alt-text
		// give p:alt-text.
		a.add(str, str0, com.aspose.slides.ms.System.StringHelper.concat4(str1, ":", str0), "CDATA", str2);
	}

	private void addRole(StyledElement ob, NamespaceCollection a)
	{
		// The role is skipped only when the style value is null; an empty string is still written
		// as role="".
		String str = ob.getStyle().getValue();
		if (str != null)
			addAttribute(a, "role", str);
	}

	private void writeEnd(FoNode xmlNode)
	{
		// The end tag is named from the node again, so getElementName must return the same name it
		// did at start time for the handler's start and end calls to match.
		String name = xmlNode.getElementName();
		handler.endElement(name);
	}
}
