/*
 * Lays out a node for a curved connector: the node's width and height come from its stored values,
 * each child gets that same size, and bend points are added where a child's offset lies right of
 * or below the node's. isPlaced and isTwoDimensional both report true, and layout always returns
 * true.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CurvedConnectorPath extends LayoutAlgorithm {
	@Override
	public boolean isPlaced() {
		return true;
	}

	@Override
	public boolean isTwoDimensional() {
		return true;
	}

	@Override
	public boolean layout(LayoutNode node) {
		// Width is set from key 61 even when it is absent; key 63 is added only when both exist,
		// so 61 = 100 and 63 = 20 give 120. Height uses keys 15 and 17 the same way.
		node.getSmartArtNode().setWidth(node.getValue(61));
		if (node.hasValue(61) && node.hasValue(63))
			node.getSmartArtNode().setWidth(node.getSmartArtNode().getWidth() + node.getValue(63));
		node.getSmartArtNode().setHeight(node.getValue(15));
		if (node.hasValue(15) && node.hasValue(17))
			node.getSmartArtNode().setHeight(node.getSmartArtNode().getHeight() + node.getValue(17));
		Iterator iterator = node.getChildren().iterator();
		try {
			while (iterator.hasNext()) {
				LayoutNode child = (LayoutNode) iterator.next();
				SmartArtNode childBounds = child.getSmartArtNode();
				childBounds.setWidth(node.getSmartArtNode().getWidth());
				childBounds.setHeight(node.getSmartArtNode().getHeight());

				// A child both right of and below the node adds two points, one at the child's x
				// on the node's y and one at the node's x on the child's y.
				if (child.getSmartArtNode().getOffset().getX() > node.getSmartArtNode().getOffset().getX()) {
					node.addPoint(new Vector2D(child.getSmartArtNode().getOffset().getX(), node.getSmartArtNode().getOffset().getY()));
				}
				if (child.getSmartArtNode().getOffset().getY() > node.getSmartArtNode().getOffset().getY()) {
					node.addPoint(new Vector2D(node.getSmartArtNode().getOffset().getX(), child.getSmartArtNode().getOffset().getY()));
				}
			}
		} finally {
			// The iterator is disposed only when it implements IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return true;
	}
}
