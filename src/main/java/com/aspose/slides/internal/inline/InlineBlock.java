/*
 * An inline area wrapping exactly one block area, taking its inline and block extents from that
 * child when it is added.
 */
package com.aspose.slides.internal.inline;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class InlineBlock extends LayoutArea {
    @Override
    public void addChildArea(com.aspose.slides.internal.area.Area childArea) {
        // A second child is rejected. The child is kept only in this field: neither
        // LayoutArea.addChildArea nor setParentArea runs for it.
        if (child != null) throw new InvalidOperationException("InlineBlockParent may have only one child area.");

        if (TypeCasts.isInstance2(childArea, com.aspose.slides.internal.area.BlockArea.class)) {
            child = (com.aspose.slides.internal.area.BlockArea) childArea;
            setInlineExtent(childArea.getContentInlineExtent());
            setBlockExtent(childArea.getContentBlockExtent());
        } else {
            throw new InvalidOperationException(StringHelper.concat4("The child of an InlineBlockParent must be a", " Block area"));
        }
    }

    public final com.aspose.slides.internal.area.BlockArea getChild() {
        return child;
    }

    @Override
    public Size getSize(boolean includeTrailings) {
        // Copies the child's size so that zeroing the width leaves the child untouched; a child
        // must have been added first.
        Size size = child.getSize(includeTrailings).copy();
        size.setWidth(0);

        return size;
    }

    protected com.aspose.slides.internal.area.BlockArea child = null;
}
