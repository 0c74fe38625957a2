/*
 * An ElementVisitor whose eleven callbacks all have empty bodies, so visiting any node through it
 * has no effect and leaves nothing behind.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.internal.xmlsax.INodePosition;

/**
 * Every method is final, so a subclass cannot make any callback react; a visitor that must respond
 * to some nodes has to implement the interface itself.
 */
public class NullListener implements ElementVisitor {
    @Override
    public final void visitBlock(Object node, INodePosition position) {
    }

    @Override
    public final void visitText(Object node, String text, INodePosition position) {
    }

    @Override
    public final void visitNamed(Object node, String name, INodePosition position) {
    }

    @Override
    public final void visitMarker(Object node, INodePosition position) {
    }

    @Override
    public final void visitChildren(Object node, INodePosition position) {
    }

    /**
     * Name, index and position arguments are accepted and dropped; the class holds no fields, so
     * nothing carries over between calls.
     */
    @Override
    public final void visitIndexed(Object node, String name, int index, INodePosition position) {
    }

    @Override
    public final void visitFirst(Object node, INodePosition position) {
    }

    @Override
    public final void visitNamedValue(Object node, String name, INodePosition position) {
    }

    @Override
    public final void visitIndexedNamed(Object node, String name, int index, INodePosition position) {
    }

    @Override
    public final void visitTyped(Object node, String name, Object value, int index, INodePosition position) {
    }

    @Override
    public final void visitFlagged(Object node, String name, boolean flag, INodePosition position) {
    }
}
