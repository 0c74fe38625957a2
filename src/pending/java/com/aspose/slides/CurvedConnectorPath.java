package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CurvedConnectorPath extends LayoutAlgorithm {
	@Override
	public boolean isFillEnabled() {
		return true;
	}

	@Override
	public boolean isStrokeEnabled() {
		return true;
	}

	@Override
	public boolean calculate(LayoutNode node) {
		// Width comes from adjustment 61; adjustment 63 is added only when both 61 and 63 exist.
		// Height works the same way with 15 and 17.
		node.getBounds().setWidth(node.getAdjustment(61));
		if (node.hasAdjustment(61) && node.hasAdjustment(63))
			node.getBounds().setWidth(node.getBounds().getWidth() + node.getAdjustment(63));
		node.getBounds().setHeight(node.getAdjustment(15));
		if (node.hasAdjustment(15) && node.hasAdjustment(17))
			node.getBounds().setHeight(node.getBounds().getHeight() + node.getAdjustment(17));
		Iterator iterator = node.getChildren().iterator();
		try {
			while (iterator.hasNext()) {
				LayoutNode child = (LayoutNode) iterator.next();
				SmartArtNode childBounds = child.getBounds();
				// Every child takes the node's full size.
				childBounds.setWidth(node.getBounds().getWidth());
				childBounds.setHeight(node.getBounds().getHeight());

				// A child that is both right of and below the node adds two points.
				if (child.getPosition().getX() > node.getPosition().getX()) {
					node.addPoint(new Vector2D(child.getPosition().getX(), node.getPosition().getY()));
				}
				if (child.getPosition().getY() > node.getPosition().getY()) {
					node.addPoint(new Vector2D(node.getPosition().getX(), child.getPosition().getY()));
				}
			}
		} finally {
			// Releases the iterator only when it is IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return true;
	}
}
