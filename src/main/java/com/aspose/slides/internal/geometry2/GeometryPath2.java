/*
 * Collects drawing commands into an ordered list of PathBuilder entries. Every entry shares the
 * width, height, mode, stroke and fill given to the constructor. Commands reach a builder through
 * ensurePath, which opens a new builder when none is current or the current one is marked filled.
 * This means closePath ends a builder and the next command starts another. getTransforms flattens
 * each builder in order into a PathFigureBuilder list, and copy rebuilds the list from copies of
 * each builder.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class GeometryPath2 implements IGenericCloneable {
	/**
	 * Builders are kept in the order they were opened, and getTransforms and copy both follow this
	 * order.
	 */
	private final List<PathBuilder> paths = new List<PathBuilder>();

	/**
	 * currentPath is the builder that receives commands. It is null before the first command,
	 * after moveTo drops a non-empty builder, and in a fresh copy.
	 */
	private PathBuilder currentPath;

	private final double width;

	private final double height;

	private final boolean stroke;

	private final boolean fill;

	private final int mode;

	public GeometryPath2(double width, double height, int mode, boolean stroke, boolean fill) {
		this.width = width;
		this.height = height;
		this.mode = mode;
		this.stroke = stroke;
		this.fill = fill;
	}

	public void cubicTo(double p1x, double p1y, double p2x, double p2y) {
		// The four values are passed unchanged to the current builder's addArc.
		ensurePath().addArc(p1x, p1y, p2x, p2y);
	}

	List<PathFigureBuilder> getTransforms() {
		List<PathFigureBuilder> result = new List<PathFigureBuilder>();
		Iterator<PathBuilder> iterator = paths.iterator();
		// If the iterator implements IDisposable, it is disposed in finally, even when flatten
		// throws.
		try {
			while (iterator.hasNext()) {
				result.addItem(iterator.next().flatten());
			}
		} finally {
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return result;
	}

	public GeometryPath2 copy() {
		GeometryPath2 new_path = new GeometryPath2(width, height, mode, stroke, fill);
		Iterator<PathBuilder> iterator = paths.iterator();
		try {
			while (iterator.hasNext()) {
				// Each builder's copy is appended directly to the new list. The new object's
				// currentPath stays null, so its next command opens a new builder instead of
				// extending a copied one.
				new_path.addSegment(iterator.next().copy());
			}
		} finally {
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return new_path;
	}

	public void cubicToPoints(PointD p1, PointD p2, PointD p3) {
		ensurePath().addCubicBezier(p1.copy(), p2.copy(), p3.copy());
	}

	public void startNewPath() {
		// Unlike ensurePath, this always opens a new builder and makes it current, even if the
		// current one is still empty.
		currentPath = new PathBuilder(width, height, mode, stroke, fill);
		addSegment(currentPath);
	}

	public void closePath() {
		// Marking the builder filled makes the next ensurePath call start a new builder.
		ensurePath().markFilled();
	}

	public void lineTo(double p1x, double p1y) {
		ensurePath().addMoveTo(p1x, p1y);
	}

	public void lineToPoints(PointD p1, PointD p2) {
		ensurePath().addQuadBezier(p1.copy(), p2.copy());
	}

	public void moveTo(double x, double y) {
		// If the current builder already holds commands, it is dropped so ensurePath opens a fresh
		// one for the translation. A moveTo on an empty builder reuses that builder.
		if (!ensurePath().isEmpty()) {
			currentPath = null;
		}

		ensurePath().applyTranslation(x, y);
	}

	private void addSegment(PathBuilder path) {
		paths.addItem(path);
	}

	private PathBuilder ensurePath() {
		// This check is also true after closePath, because a builder marked filled is never
		// extended.
		if (currentPath == null || currentPath.isFilled()) {
			currentPath = new PathBuilder(width, height, mode, stroke, fill);
			addSegment(currentPath);
		}

		return currentPath;
	}

	@Override
	public Object cloneT() {
		return copy();
	}
}
