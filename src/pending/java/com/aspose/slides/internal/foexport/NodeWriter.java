package com.aspose.slides.internal.foexport;

import com.aspose.slides.internal.xslfo_interface.TextNode;
import com.aspose.slides.internal.xslfo_interface.FlowNode;
import com.aspose.slides.internal.xslfo_interface.RuleNode;
import com.aspose.slides.internal.svg4.NodeVisitor;
import com.aspose.slides.internal.svg4.GotoNode;
import com.aspose.slides.internal.svg4.XmlNode;
import com.aspose.slides.internal.fo2.BasicLink;
import com.aspose.slides.internal.fo2.BreakNode;
import com.aspose.slides.internal.fo2.ByteNode;
import com.aspose.slides.internal.fo2.CaseNode;
import com.aspose.slides.internal.fo2.CharNode;
import com.aspose.slides.internal.fo2.ConstNode;
import com.aspose.slides.internal.fo2.DoNode;
import com.aspose.slides.internal.fo2.ElseNode;
import com.aspose.slides.internal.fo2.ExtendsNode;
import com.aspose.slides.internal.fo2.ListBlock;
import com.aspose.slides.internal.fo2.LongNode;
import com.aspose.slides.internal.fo2.ListItem;
import com.aspose.slides.internal.fo2.PageNumber;
import com.aspose.slides.internal.fo2.SuperNode;
import com.aspose.slides.internal.fo2.SwitchNode;
import com.aspose.slides.internal.fo2.ThisNode;
import com.aspose.slides.internal.fo2.ThrowNode;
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
import com.aspose.slides.internal.accessibility.RoleHolder;

/**
 * Visitor that replays a node tree as start/end calls on the handler. Each start call must be
 * matched by an end call with the same element name, because writeEnd closes elements by name
 * only.
 */
public class NodeWriter extends NodeVisitor
{

	private ElementHandler handler;

	public NodeWriter(ElementHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void beginVisit()
	{
	}

	@Override
	public void endVisit()
	{
	}

	@Override
	public void startTextNode(TextNode iface)
	{
		// The document is started with the current UI culture, read at the time the visit starts.
		com.aspose.slides.internal.calendar.CultureInfo ob =
				com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture();
		handler.startDocument(ob);
	}

	@Override
	public void endTextNode(TextNode iface)
	{
		handler.endDocument();
	}

	@Override
	public void startPageNumber(PageNumber textNode)
	{
		// Named elements go through startNamedElement, so the handler's result is stored on the
		// node. Plain elements go through startElement, and their result is discarded.
		writeNamed(textNode);
	}

	@Override
	public void endPageNumber(PageNumber textNode)
	{
		writeEnd(textNode);
	}

	@Override
	public void startSwitchNode(SwitchNode switchNode)
	{
		writeNamed(switchNode);
	}

	@Override
	public void endSwitchNode(SwitchNode switchNode)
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
	public void startRuleNode(RuleNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endRuleNode(RuleNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startByteNode(ByteNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endByteNode(ByteNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startCaseNode(CaseNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endCaseNode(CaseNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startBreakNode(BreakNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endBreakNode(BreakNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startCatchNode(Table iface)
	{
		writeElement(iface);
	}

	@Override
	public void endCatchNode(Table iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startNativeNode(TableHeader iface)
	{
		writeElement(iface);
	}

	@Override
	public void endNativeNode(TableHeader iface)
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
	public void startTableConstNode(TableBody iface)
	{
		writeElement(iface);
	}

	@Override
	public void endTableConstNode(TableBody iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startReturnNode(TableRow iface)
	{
		writeElement(iface);
	}

	@Override
	public void endReturnNode(TableRow iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startMarkerBlock(MarkerBlock markerBlock)
	{
		NamespaceCollection a = new NamespaceCollection();
		// The span attribute appears only for widths above 1. A width of 3 gives
		// number-columns-spanned="3"; a width of 1 or less leaves the attribute out.
		int width = markerBlock.getAdjustedWidth();
		if (width > 1)
			addAttribute(a, "number-columns-spanned",
					com.aspose.slides.ms.System.Int32Helper.toString(width));
		// The role attribute, if any, is added after the span attribute, so the span comes first
		// in the collection.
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
	public void startThrowNode(ThrowNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endThrowNode(ThrowNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startSuperNode(SuperNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endSuperNode(SuperNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startFlowNode(FlowNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endFlowNode(FlowNode iface)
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
	public void visitElseNode(ElseNode elseNode)
	{
		// Else nodes have no separate end callback, so the graphic element is opened and closed in
		// one visit.
		writeAltText(elseNode);
		writeEnd(elseNode);
	}

	@Override
	public void startConstNode(ConstNode iface)
	{
		// Const nodes open as graphic elements that carry alt text, not as plain elements.
		writeAltText(iface);
	}

	@Override
	public void endConstNode(ConstNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startLongNode(LongNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endLongNode(LongNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startThisNode(ThisNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endThisNode(ThisNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void startExtendsNode(ExtendsNode iface)
	{
		writeElement(iface);
	}

	@Override
	public void endExtendsNode(ExtendsNode iface)
	{
		writeEnd(iface);
	}

	@Override
	public void visitCharNode(CharNode iface)
	{
		// Leaf visit: the start and the end are written together.
		writeNamed(iface);
		writeEnd(iface);
	}

	@Override
	public void visitGotoNode(GotoNode gotoNode)
	{
		writeNamed(gotoNode);
		writeEnd(gotoNode);
	}

	private void writeElement(XmlNode xmlNode)
	{
		createElement(xmlNode, new NamespaceCollection());
	}

	// The handler's result is kept on the node for later reference.
	private void writeNamed(XmlNode xmlNode)
	{
		NamespaceCollection a = new NamespaceCollection();
		String name = xmlNode.getElementName();
		if (com.aspose.slides.internal.xmlnames.TypeCasts.is(xmlNode, RoleHolder.class))
			addRole((RoleHolder) xmlNode, a);
		xmlNode.setReference(handler.startNamedElement(name, a));
	}

	/**
	 * The role is added without a type check. This compiles only because every DoNode is a
	 * RoleHolder.
	 */
	private void writeAltText(DoNode iface)
	{
		NamespaceCollection a = new NamespaceCollection();
		String name = iface.getElementName();
		addRole(iface, a);
		// The qualified name is built as PREFIX + ":" + "alt-text" in the extensions namespace.
		addNamespacedAttribute(a, "http://xmlgraphics.apache.org/fop/extensions",
				"alt-text",
				com.aspose.slides.internal.extensions.ExtensionNamespace.PREFIX,
				iface.getAltText());
		iface.setReference(handler.startGraphicElement(name, a));
	}

	private NativeBorderRef createElement(XmlNode xmlNode, NamespaceCollection a)
	{
		String name = xmlNode.getElementName();
		// Attributes must be collected before startElement, because the handler receives the
		// collection when the element starts.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.is(xmlNode, RoleHolder.class))
			addRole((RoleHolder) xmlNode, a);
		return handler.startElement(name, a);
	}

	private void addAttribute(NamespaceCollection a, String str, String str0)
	{
		// An attribute with no namespace, whose local name and qualified name are the same string,
		// typed CDATA.
		a.add(com.aspose.slides.ms.System.StringHelper.EMPTY, str, str, "CDATA", str0);
	}

	private void addNamespacedAttribute(NamespaceCollection a, String str, String str0, String str1, String str2)
	{
		a.add(str, str0, com.aspose.slides.ms.System.StringHelper.concat4(str1, ":", str0), "CDATA", str2);
	}

	private void addRole(RoleHolder ob, NamespaceCollection a)
	{
		String str = ob.getRoleProperty().getValue();
		// A null role value adds no attribute at all. A non-null value, even an empty one, is
		// written.
		if (str != null)
			addAttribute(a, "role", str);
	}

	private void writeEnd(XmlNode xmlNode)
	{
		String name = xmlNode.getElementName();
		handler.endElement(name);
	}
}
