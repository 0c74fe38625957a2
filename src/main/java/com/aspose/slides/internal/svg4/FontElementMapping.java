/*
 * Maps each local name of the XSL-FO namespace to the constructor of its node class, so the tree
 * builder can turn an element into a node. The constructor only fixes the namespace URI. The table
 * is filled lazily on the first getBindings call and reused after that. For each start tag,
 * FoTreeBuilder looks up a binding by namespace URI and local name and calls createElement with
 * the currently open node. FoBinding then runs the stored constructor reference with that parent.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The elements of the XSL-FO namespace (the element table): for each local name the binding that
 * creates its node.
 */
public class FontElementMapping extends NamespaceScope
{
	/**
	 * Creates the node of one element; the node class is looked up by the element's local name.
	 */
	private interface NodeMaker
	{
		/**
		 * The parent is the node the builder has open, or null for the root element; the builder
		 * attaches the new node to that parent itself, after processNode has run.
		 */
		FoNode make(FoNode parent);
	}

	/**
	 * Adapts a constructor reference to NamespaceScope.Binding, so each element needs one bind
	 * call instead of its own Binding subclass.
	 */
	private static final class FoBinding extends Binding
	{
		private final NodeMaker maker;

		FoBinding(NodeMaker maker)
		{
			this.maker = maker;
		}

		@Override
		public FoNode createElement(FoNode parent)
		{
			return maker.make(parent);
		}
	}

	public FontElementMapping()
	{
		// FoTreeBuilder registers this mapping only when the registry lacks FO_URI, and it
		// compares node namespaces with FO_URI to decide which nodes get property lists and child
		// validation.
		namespaceUri = FoNode.FO_URI;
	}

	@Override
	protected void initBindings()
	{
		// Built once; a local name without a binding has no node here.
		if (bindings == null)
		{
			// The dictionary is assigned before any bind call, because bind adds straight into it.
			bindings = new Dictionary<String, NamespaceScope.Binding>();
			// For example, an fo:block start tag reaches the "block" entry, and
			// createElement(parent) runs new Block(parent).
			bind("root", com.aspose.slides.internal.xslfo_interface.Root::new);
			bind("layout-master-set", com.aspose.slides.internal.xslfo_interface.LayoutContext::new);
			bind("simple-page-master", com.aspose.slides.internal.xslfo_interface.LayoutArea::new);
			bind("region-body", com.aspose.slides.internal.xslfo_interface.RegionBody::new);
			bind("page-sequence-master", com.aspose.slides.internal.xslfo_interface.ElementContainer::new);
			bind("single-page-master-reference", com.aspose.slides.internal.xslfo_interface.SinglePageMasterReference::new);
			bind("page-sequence", com.aspose.slides.internal.xslfo_interface.PageSequence::new);
			bind("flow", com.aspose.slides.internal.xslfo_interface.Flow::new);
			bind("block", com.aspose.slides.internal.fo2.Block::new);
			bind("block-container", com.aspose.slides.internal.fo2.BlockContainer::new);
			bind("inline", com.aspose.slides.internal.fo2.Inline::new);
			bind("inline-container", com.aspose.slides.internal.fo2.InlineContainer::new);
			bind("external-graphic", com.aspose.slides.internal.fo2.ExternalGraphic::new);
			bind("instream-foreign-object", com.aspose.slides.internal.fo2.InstreamForeignObject::new);
			bind("basic-link", com.aspose.slides.internal.fo2.BasicLink::new);
			bind("bidi-override", com.aspose.slides.internal.fo2.BidiOverride::new);
			bind("character", com.aspose.slides.internal.fo2.FoCharNode::new);
			bind("color-profile", com.aspose.slides.internal.xslfo_interface.ColorProfile::new);
			bind("conditional-page-master-reference", com.aspose.slides.internal.xslfo_interface.ConditionalPageMasterReference::new);
			bind("float", com.aspose.slides.internal.fo2.FloatNode::new);
			bind("initial-property-set", com.aspose.slides.internal.fo2.InitialPropertySet::new);
			bind("leader", com.aspose.slides.internal.fo2.Leader::new);
			bind("list-block", com.aspose.slides.internal.fo2.ListBlock::new);
			bind("list-item", com.aspose.slides.internal.fo2.ListItem::new);
			bind("list-item-body", com.aspose.slides.internal.fo2.ListItemBody::new);
			bind("list-item-label", com.aspose.slides.internal.fo2.ListItemLabel::new);
			// The nodes made here are the GlyphWriter instances that FoObject.addMarker collects
			// by marker class name.
			bind("marker", com.aspose.slides.internal.fo2.GlyphWriter::new);
			bind("multi-property-set", com.aspose.slides.internal.fo2.MultiPropertySetNode::new);
			bind("multi-toggle", com.aspose.slides.internal.fo2.MultiToggle::new);
			bind("page-number", com.aspose.slides.internal.fo2.PageNumber::new);
			bind("repeatable-page-master-alternatives", com.aspose.slides.internal.xslfo_interface.RepeatablePageMasterAlternatives::new);
			bind("repeatable-page-master-reference", com.aspose.slides.internal.xslfo_interface.RepeatablePageMasterReference::new);
			bind("table", com.aspose.slides.internal.table.Table::new);
			bind("table-column", com.aspose.slides.internal.table.ByteSlice::new);
			bind("table-header", com.aspose.slides.internal.table.TableHeader::new);
			bind("table-footer", com.aspose.slides.internal.table.SeriesGroupElement::new);
			bind("table-body", com.aspose.slides.internal.table.TableBody::new);
			bind("table-row", com.aspose.slides.internal.table.TableRow::new);
			bind("table-cell", com.aspose.slides.internal.table.MarkerBlock::new);
			bind("wrapper", com.aspose.slides.internal.fo2.Wrapper::new);
			bind("footnote", com.aspose.slides.internal.fo2.Footnote::new);
			bind("footnote-body", com.aspose.slides.internal.fo2.InlineSlice::new);
			bind("change-bar-begin", com.aspose.slides.internal.fo2.ChangeBar::new);
			bind("multi-switch", com.aspose.slides.internal.fo2.MultiSwitch::new);
			bind("retrieve-marker", com.aspose.slides.internal.fo2.RetrieveMarker::new);
			bind("page-number-citation-last", com.aspose.slides.internal.fo2.ThrowsNode::new);
			bind("static-content", com.aspose.slides.internal.xslfo_interface.StaticContent::new);
			bind("page-number-citation", PageNumberCitation::new);
		}
	}

	private void bind(String localName, NodeMaker maker)
	{
		// Keys are bare local names without a prefix, since lookups pass the namespace URI and the
		// local name separately.
		bindings.addItem(localName, new FoBinding(maker));
	}

	@Override
	public String getPrefix()
	{
		// This is only the customary prefix: elements are matched by namespace URI, and the
		// builder ignores prefix mappings, so an XSL-FO document that uses another prefix still
		// resolves here.
		return "fo";
	}
}
