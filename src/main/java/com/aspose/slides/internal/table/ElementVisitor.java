/*
 * Declares visitor callbacks that each take a node object and an INodePosition. They differ only
 * in the extra arguments they receive: a type or label string, an index, a type object with an int
 * value, or a boolean flag. The interface also inherits the Visitor and EventProducer contracts.
 */
package com.aspose.slides.internal.table;

public interface ElementVisitor extends com.aspose.slides.internal.visitor.Visitor, com.aspose.slides.internal.events2.EventProducer
{
    void visitBlock(Object block, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitText(Object text, String type, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitNamed(Object element, String label, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitMarker(Object marker, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitChildren(Object node, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitIndexed(Object element, String tag, int index, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitFirst(Object start, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitNamedValue(Object element, String key, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitIndexedNamed(Object node, String nodeName, int index, com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitTyped(Object element,String tag, Object type, int value,com.aspose.slides.internal.xmlsax.INodePosition tree);

    void visitFlagged(Object item, String type, boolean check,com.aspose.slides.internal.xmlsax.INodePosition tree);
}
