/*
 * Checks the bookkeeping of the area tree. It covers saved-state marks that roll back children
 * added later, depth set through add, BlockArea noting when a LineArea child arrives, width
 * changes passed on to a container, and mergeFrom replacing traits that share a key.
 */
package com.aspose.slides.internal.area;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.properties.BorderProperty;
import org.junit.jupiter.api.Test;

class AreaTest {

    @Test
    void restoreStateDropsOnlyTheChildrenAddedSinceTheMark() {
        Area parent = new Area();
        Area first = new Area();
        parent.addChildArea(first);
        // The mark is taken after one child, so it stands for a count of 1.
        int state = parent.getSavedState();
        parent.addChildArea(new Area());
        parent.addChildArea(new Area());

        parent.restoreState(state);
        assertEquals(1, parent.getChildren().size());
        assertSame(first, parent.getChildren().get_Item(0));

        // A mark of 5 is beyond the current single child, and restoring it removes nothing and
        // adds nothing.
        parent.restoreState(5);
        assertEquals(1, parent.getChildren().size());
    }

    @Test
    void depthCountsAncestorsSetByAdd() {
        Area root = new Area();
        Area child = new Area();
        Area grandchild = new Area();
        // add makes the receiver a child of the argument, the reverse of addChildArea. Each call
        // sets depth one above the parent's depth.
        child.add(root);
        grandchild.add(child);

        assertEquals(0, root.getDepth());
        assertEquals(1, child.getDepth());
        assertEquals(2, grandchild.getDepth());
        assertSame(grandchild, child.getChildren().get_Item(0));
    }

    @Test
    void blockNotesLinesAndPassesWidthChangesToItsContainer() {
        BlockArea block = new BlockArea();
        block.addChildArea(new Area());
        assertFalse(block.hasLines);
        // Only a LineArea child sets hasLines, and the plain Area added before it left the flag
        // false.
        block.addChildArea(new LineArea());
        assertTrue(block.hasLines);

        ContainerArea container = new ContainerArea();
        container.setInlineExtent(1000);
        block.add(container);
        block.setWidth(300);
        // The container goes from 1000 to 1150. It grows by the change in width, 450 - 300 = 150,
        // and the block's stored WIDTH becomes 450.
        block.setWidth(450, true, true);
        assertEquals(1150, container.getInlineExtent());
        assertEquals(450, block.getAttribute(BorderProperty.WIDTH));

        // With both flags false, neither the container's extent nor the stored WIDTH changes, so
        // they stay at 1150 and 450.
        block.setWidth(500, false, false);
        assertEquals(1150, container.getInlineExtent());
        assertEquals(450, block.getAttribute(BorderProperty.WIDTH));
    }

    @Test
    void mergeReplacesTraitsOfTheSameKey() {
        BlockArea target = new BlockArea();
        target.put(BorderProperty.START_INDENT, 10);
        target.put(BorderProperty.ASCENT, 7);
        BlockArea source = new BlockArea();
        source.put(BorderProperty.START_INDENT, 25);

        // START_INDENT is present in both, so the source's 25 replaces 10. ASCENT exists only in
        // the target, so its 7 is kept, as getIndent and getBase show.
        target.mergeFrom(source);
        assertEquals(25, target.getIndent());
        assertEquals(7, target.getBase());
    }
}
