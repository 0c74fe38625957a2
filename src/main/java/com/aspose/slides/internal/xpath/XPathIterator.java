/*
 * Presents an XPathNodeSource as a positioned iterator. moveNext pulls the next node from the
 * source, raises a one-based position and keeps its own copy of the current node, while depth is
 * read from the source. The cloning constructor copies the current node and the source, so a copy
 * can advance without moving the original.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.xpathnav.NodePosition;
import com.aspose.slides.internal.xpathnav.XPathCopyable;

public class XPathIterator extends XPathIteratorBase
{
    private NodePosition currentNode;
    private XPathNodeSource source;
    private int position;

    public XPathIterator(NodePosition node, XPathNodeSource source)
    {
        // The node is copied so that later moves of the caller's node do not change this iterator.
        this.currentNode = node.copy();
        this.source = source;
    }


    // For cloning
    protected XPathIterator(XPathIterator it)
    {
        this.currentNode = it.currentNode.copy();
        // The source is copied as well, because sharing it would let one iterator consume nodes
        // meant for the other.
        this.source = (XPathNodeSource)it.source.copy();
        this.position = it.position;
    }

    @Override
    public void reset()
    {
        // Rewinds the source and position but leaves currentNode at the last node visited.
        this.source.reset();
        this.position = 0;
    }


    @Override
    public boolean moveNext()
    {
        NodePosition result = this.source.nextNode();
        if (result != null)
        {
            this.position++;
            // The stored copy is replaced only when the source returns a different node, which
            // avoids copying when the same node comes back.
            if (!this.currentNode.isSameAs(result))
            {
                this.currentNode = result.copy();
            }
            return true;
        }
        // At the end of the sequence, position and currentNode keep their last values.
        return false;
    }


    @Override
    public int getDepth()
    {

        return this.source.getDepth();
    }


    @Override
    public NodePosition getCurrentNode()
    {
        return this.currentNode;
    }


    @Override
    public int getPosition()
    {
        // Position is 0 before the first successful moveNext and 1 after it.
        return this.position;
    }


    @Override
    public XPathCopyable copy()
    {
        return new XPathIterator(this);
    }

    @Override
    public Object deepClone()
    {
        return copy();
    }
}
