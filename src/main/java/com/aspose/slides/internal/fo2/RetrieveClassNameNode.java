/*
 * Abstract base for a node that rebuilds marker content as its own children. bind reads the class
 * name, reports it when empty, and keeps the parent property list as the root for the copies.
 * layout drops earlier children, then clones the marker area's tree node by node. Each FoObject
 * gets a fresh property list made from its parent's list, is processed with the original node's
 * marker style, is attached, and is then recursed into. Character data is rebound to the parent
 * list, and CurveSegmenter nodes are only attached. Whitespace is then handled once over the whole
 * result. A ResolverException ends the copy with a markerCloningFailed event.
 */
package com.aspose.slides.internal.fo2;

public abstract class RetrieveClassNameNode extends com.aspose.slides.internal.svg4.MixedFoObject
{
    /**
     * Set in bind; each top-level clone derives its property list from this.
     */
    private com.aspose.slides.internal.svg4.PropertyList childLayout;

    private String className;

    public RetrieveClassNameNode(com.aspose.slides.internal.svg4.FoNode parent)
    {
        super(parent);
    }

    @Override
    public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName)
    {
        if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri))
        {
            invalidChildError(position, namespaceUri, localName);
        }
    }

    @Override
    public void bind(com.aspose.slides.internal.svg4.PropertyList context)
    {
        super.bind(context);
        className = context.getProperty(207).getString();
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(className))
        {
            missingPropertyError("retrieve-class-name");
        }

        // Stored even when the class name was reported as missing.
        childLayout = context.getParentPropertyList();
    }

    private com.aspose.slides.internal.svg4.PropertyList createChildLayout(com.aspose.slides.internal.svg4.FoObject node, com.aspose.slides.internal.svg4.PropertyList parentList)
    {
        return getBuilderContext().getPropertyListMaker().make(node, parentList);
    }

    // clones a marker subtree node by node under the given parent
    private void traverseNodes(com.aspose.slides.internal.svg4.FoNode node, com.aspose.slides.internal.svg4.FoNode parent, GlyphWriter markerArea, com.aspose.slides.internal.svg4.PropertyList parentList)
    {
        if (node != null)
        {
            // The clone is made before its type is tested. A node that is none of the three
            // handled types is still cloned and finalized, but addChildTo is not called for it.
            com.aspose.slides.internal.svg4.FoNode newChild = node.cloneNode(parent, true);
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(node, com.aspose.slides.internal.svg4.FoObject.class))
            {
                // The property list is built for the clone, but the marker style is looked up with
                // the original node.
                com.aspose.slides.internal.svg4.PropertyList childList = createChildLayout((com.aspose.slides.internal.svg4.FoObject) newChild, parentList);
                GlyphWriter.MarkerStyle markerStyle = markerArea.getMarker(node);
                newChild.processNode(node.getLocalName(), getLocator(), markerStyle, childList);
                addChildTo(newChild, parent);
                // The switch tests the clone's name id but casts the original node, because the
                // label, body, column, header and footer accessors read from the source tree.
                switch (newChild.getNameId())
                {
                    case 41:
                    {
                        // Case 41: the label is cloned before the body, both under the new list
                        // item with its property list.
                        ListItem listItem = (ListItem) node;
                        traverseNodes(listItem.getLabel(), newChild, markerArea, childList);
                        traverseNodes(listItem.getBody(), newChild, markerArea, childList);
                        break;
                    }
                    case 71:
                    {
                        // Case 71: columns come first, then header and footer, then the ordinary
                        // children, in that order.
                        com.aspose.slides.internal.table.Table table = (com.aspose.slides.internal.table.Table) node;
                        traverseIterable(new com.aspose.slides.internal.fontimport.ListEnumerator<>(table.getColumns()), newChild, markerArea, childList);
                        traverseNodes(table.getTableHeader(), newChild, markerArea, childList);
                        traverseNodes(table.getTableFooter(), newChild, markerArea, childList);
                        traverseIterable(node.getChildNodes(), newChild, markerArea, childList);
                        break;
                    }
                    default:
                    {
                        traverseIterable(node.getChildNodes(), newChild, markerArea, childList);
                    }
                }

            }
            else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(node, com.aspose.slides.internal.svg4.CharacterData.class))
            {
                ((com.aspose.slides.internal.svg4.CharacterData) newChild).bind(parentList);
                addChildTo(newChild, parent);
            }
            else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(node, com.aspose.slides.internal.svg4.CurveSegmenter.class))
            {
                addChildTo(newChild, parent);
            }

            // Runs after all descendants are cloned, so each subtree is finalized from the leaves
            // upward.
            newChild.finalizeNode();
        }
    }

    private <T> void traverseIterable(com.aspose.slides.internal.fontimport.Enumerator<T> nodes, com.aspose.slides.internal.svg4.FoNode parent, GlyphWriter markerArea, com.aspose.slides.internal.svg4.PropertyList parentList)
    {
        if (nodes != null)
        {
            while (nodes.moveNext())
            {
                // Each item is cast to FoNode before recursion; a null item is skipped by the null
                // check in traverseNodes.
                traverseNodes(com.aspose.slides.internal.xmlnames.TypeCasts.cast(nodes.current(), com.aspose.slides.internal.svg4.FoNode.class), parent, markerArea, parentList);
            }
        }
    }

    private void processNodes(GlyphWriter markerArea)
    {
        // Top-level clones go directly under this node.
        traverseIterable(markerArea.getChildNodes(), this, markerArea, childLayout);
        // Runs once, after the whole tree has been copied.
        handleWhiteSpace(this, null);
    }

    public final void layout(GlyphWriter markerArea)
    {
        // drop children left from an earlier retrieval
        if (this.firstChild != null)
        {
            // Both ends are cleared so that a new retrieval starts empty; the old children are
            // unlinked only, without further handling.
            this.lastChild = null;
            this.firstChild = null;
        }

        // A marker area with no child nodes leaves this node with no children.
        if (markerArea.getChildNodes() != null)
        {
            try
            {
                processNodes(markerArea);
            }
            catch (com.aspose.slides.internal.resolver.ResolverException exception)
            {
                // The exception is reported, not rethrown; clones attached before the failure stay
                // in place.
                getEventProducer().markerCloningFailed(this, markerArea.getMarkerClassName(), exception, getLocator());
            }
        }
    }

    public final String getClassName()
    {
        return className;
    }
}
