/*
 * Mutable line and column pair reported as a node position; the copy constructor takes a snapshot
 * of another position.
 */
package com.aspose.slides.internal.xmlsax;

import com.aspose.slides.ms.System.StringHelper;

public class NodePosition implements INodePosition {
    private int line = 0;
    private int column = 0;

    public NodePosition() {
    }

    public NodePosition(INodePosition position) {
        line = position.getLine();
        column = position.getColumn();
    }

    public final void setLine(int value) {
        line = value;
    }

    public final void setColumn(int value) {
        column = value;
    }

    @Override
    public final int getLine() {
        return line;
    }

    @Override
    public final int getColumn() {
        return column;
    }

    @Override
    public final String getValue() {
        // Carries no value text and always returns the empty string.
        return StringHelper.EMPTY;
    }
}
