package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class ConnectorLayout extends LayoutAlgorithm {
	@Override
	public boolean isPlaced() {
		return false;
	}
	@Override
	public boolean isTwoDimensional() {
		// Single mode applies only when the dimension is 1.
		return getOptions().getDimension() == 1;
	}

	@Override
	public boolean layout(LayoutNode node) {
		node.getSmartArtNode().setWidth(node.getValue(61));
		node.getSmartArtNode().setHeight(node.getValue(15));
		return true;
	}
	@Override
	public void postLayout(LayoutNode node) {
		SmartArtNode[] shapes = findAnchorNodes(node);
		SmartArtNode startShape = shapes[0];
		SmartArtNode endShape = shapes[1];
		if (startShape != null && endShape != null) {
			// find bounding rectangle which is formed of minimum diagonal among all
			// bounding rectangles defined for connection and guide sites
			DoubleRectangle boundingRect = computeBoundingRect(node, startShape, endShape).copy();

			double reqLength = node.getValue(7);

			// if connector has user specified length and the length is less then
			// length of bounding rectangle adjust it
			if (reqLength != 0 && reqLength < boundingRect.getDiagonal()) {
				// The rectangle is rebuilt around its own center, so only its extent changes.
				DoublePoint center = boundingRect.getCenter().copy();

				// compute vectors towards corners of bounding rectangle from its center
				Vector2D minVect = new Vector2D(boundingRect.getLeft() - center.getX(),
						boundingRect.getTop() - center.getY());
				Vector2D maxVect = new Vector2D(boundingRect.getRight() - center.getX(),
						boundingRect.getBottom() - center.getY());

				// adjust vectors by given length
				double len = 1;
				Vector2D.scaleTo(minVect,len).copyTo(minVect);
				Vector2D.scaleTo(maxVect,len).copyTo(maxVect);

				// adjust vectors by required length
				len = reqLength / 2;

				// compute new bounding rectangle
				boundingRect = new DoubleRectangle(center.getX() + minVect.getX() * len, center.getY() + minVect.getY() * len,
						center.getX() + maxVect.getX() * len, center.getY() + maxVect.getY() * len);
			} else
				node.setValue(7, boundingRect.getDiagonal());

			prepareNode(node);

			SmartArtNode curNode = node.getSmartArtNode();

			// reset shape rotation
			curNode.setRotationAngle(0f);

			// clear start and end arrowhead types
			curNode.getShape().getLineFormat().setBeginArrowheadStyle((byte) -1);
			curNode.getShape().getLineFormat().setEndArrowheadStyle((byte) -1);

			ArrowParams geomParams = createNodeLayout(node, boundingRect.copy());

			// Layout routines may rewrite the shape geometry, so the type is saved here and
			// restored afterwards unless it was -1.
			int originalShape = curNode.getShape().getShapeType();
			DoubleRectangle arrowBounds = new DoubleRectangle();
			// Type 0 is direct, type 1 is curved, and types 2 and 3 arc around the start shape's
			// arc ancestor. Any other value leaves arrowBounds default-constructed.
			if (getOptions().getConnectorType() == 0) {
				layoutDirect(node, geomParams).copyInto(arrowBounds);
			}else if (getOptions().getConnectorType() == 1) {
				layoutCurved(node, geomParams, startShape, endShape).copyInto(arrowBounds);
			}else if (getOptions().getConnectorType() == 2
					|| getOptions().getConnectorType() == 3) {
				SmartArtNode parentNode = (findShapeAncestor(startShape.getPoint())).getSmartArtNode();
				DoublePoint center = computeCenter(parentNode).copy().copy();
				layoutWithParent(node, geomParams, center).copyInto(arrowBounds);
			}

			// restore original shape type
			if (originalShape != -1)
				curNode.getShape().setShapeType(originalShape);

			// position an arrow
			curNode.setLeft(arrowBounds.getX() + (curNode.getWidth() - curNode.getScaledWidth()) / 2);
			curNode.setTop(arrowBounds.getY() + (curNode.getHeight() - curNode.getScaledHeight()) / 2);
			curNode.setWidth(arrowBounds.getWidth());
			curNode.setHeight(arrowBounds.getHeight());

			Vector2D onLine = Vector2D.of(node.getSmartArtNode().getWidth(), node.getSmartArtNode().getHeight()).normalized();
			double curveOffsetX = onLine.getX() * curNode.getWidth();
			double curveOffsetY = onLine.getY() * curNode.getHeight();

			// The node and its children are moved by the same offset so they stay aligned.
			curNode.translate(curveOffsetX, curveOffsetY);
			curNode.translateChildren(curveOffsetX, curveOffsetY);
		}
	}
	@Override
	public Vector2D getPosition(LayoutNode node) {
		return new Vector2D();
	}
	public final double computeLength(LayoutNode node) {
		SmartArtNode[] shapes = findAnchorNodes(node);
		SmartArtNode firstShape = shapes[0];
		SmartArtNode secondShape = shapes[1];
		// Returns NaN when either anchor shape cannot be found.
		return (firstShape != null && secondShape != null)
				? computeBoundingRect(node, firstShape, secondShape).getDiagonal()
						: Double.NaN;
	}
	private DoubleRectangle layoutDirect(LayoutNode node, ArrowParams geometry) {
		DoubleRectangle bounds = new DoubleRectangle();

		if (getOptions().getDimension() == 1) {

			SmartArtGeometry.buildAdjustedArrow(node.getSmartArtNode().getShape(), geometry).copyInto(bounds);
		} else {
			SmartArtGeometry.buildOffsetShape(node.getSmartArtNode().getShape(), geometry).copyInto(bounds);
		
			if (getOptions().isFlipX())
				node.getSmartArtNode().setLevel((byte) 5);
			if (getOptions().isFlipY())
				node.getSmartArtNode().setRank((byte) 5);
		}
		// The geometry angle is added to the current rotation and then normalized.
		node.getSmartArtNode().setRotationAngle(SmartArtMath.normalizeAngle(
				geometry.getBounds().getAngle() + node.getSmartArtNode().getRotation()));

		return bounds;
	}
	private DoubleRectangle layoutCurved(LayoutNode node, ArrowParams geometry,
			SmartArtNode startShape, SmartArtNode endShape) {
		DoubleRectangle bounds = geometry.getBounds().copy();

		DoublePoint[] points = SmartArtGeometry.computeConnectorPoints(node, bounds.copy(), startShape, endShape,
				getOptions().getArrowPosition());

		// move start and end points by size of appropriate arrowheads
		double startD = geometry.getStartAngle();
		double endD = geometry.getEndAngle();

		// move starting pt in the direction of ending pt
		DoubleRectangle p = new DoubleRectangle(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY());
		Vector2D startDirect = p.getUnitVector().normalized();

		// The shift is capped at the distance to the neighbouring point, so an arrowhead larger
		// than the segment cannot push the point past it.
		points[0] = new DoublePoint(points[0].getX() - startDirect.getX() * (SystemMath.min(startD, p.getDiagonal())),
				points[0].getY() - startDirect.getY() * (SystemMath.min(startD, p.getDiagonal())));

		// move ending pt in the direction of starting pt
		int end = points.length - 1;
		// The end direction is computed after points[0] has moved. With only two points, it is
		// measured from the already shifted start.
		p = new DoubleRectangle(points[end].getX(), points[end].getY(), points[end - 1].getX(), points[end - 1].getY());
		Vector2D endDirect = p.getUnitVector().normalized();

		points[end] = new DoublePoint(points[end].getX() - endDirect.getX() * (SystemMath.min(endD, p.getDiagonal())),
				points[end].getY() - endDirect.getY() * (SystemMath.min(endD, p.getDiagonal())));

		// set axis direction
		if (getOptions().isFlipX())
			node.getSmartArtNode().setLevel((byte) 5);
		if (getOptions().isFlipY())
			node.getSmartArtNode().setRank((byte) 5);

		SmartArtGeometry.writePolygonPath(node.getSmartArtNode().getShape(),
				new DoublePoint(bounds.getX(), bounds.getY()), points);

		// The returned bounds come from the shifted points, not from the geometry bounds.
		return SmartArtGeometry.boundsOfPoints(points);
	}
	private DoubleRectangle layoutWithParent(LayoutNode node, ArrowParams geometry,
			DoublePoint origin) {
		double radius = node.hasValue(12) ?
				node.getValue(12) : geometry.getBounds().getDiagonal();

				ArcContext arc = new ArcContext(radius,
						geometry.getBounds().copy(),
						geometry.getStartAngle(),
						geometry.getEndAngle(),
						getOptions().getConnectorType() == 3,
						origin.copy());

				DoubleRectangle result = new DoubleRectangle();

				if (getOptions().getDimension() == 0) {
					SmartArtGeometry.buildSimpleArrow(node.getSmartArtNode().getShape(), arc.getArc()).copyInto(result);

					// set axis direction
					if ((arc.isReversed() ? getOptions().isFlipY() : getOptions().isFlipX()))
						node.getSmartArtNode().setLevel((byte) 5);
					if ((arc.isReversed() ? getOptions().isFlipX() : getOptions().isFlipY()))
						node.getSmartArtNode().setRank((byte) 5);
				} else
					SmartArtGeometry.buildFlippedArrow(node.getSmartArtNode().getShape(),
							arc.getArc(), geometry).copyInto(result);

				return result;
	}
	private DoubleRectangle computeBoundingRect(LayoutNode node, SmartArtNode startNode,
			SmartArtNode endNode) {
		// The sentinel's diagonal exceeds any real candidate, so the first computed rectangle
		// replaces it. If either site list is empty, the sentinel itself is returned.
		DoubleRectangle bounds = new DoubleRectangle(0, 0, Double.MAX_VALUE, Double.MAX_VALUE);

		// find bounding rect with minimum diagonal from all combinations of
		// connection and guiding sites on the given shapes
		for (int startMode : getOptions().getConnectionSites())
			for (int endMode : getOptions().getGuideSites()) {
				DoubleRectangle current =
						computeArcRect(node, startNode, endNode, startMode, endMode).copy();

				// The comparison is strict, so among equal diagonals the first combination found
				// is kept.
				if (current.getDiagonal() < bounds.getDiagonal())
					current.copyInto(bounds);
			}

		return bounds;
	}
	private DoubleRectangle computeArcRect(LayoutNode node, SmartArtNode startNode,
			SmartArtNode endNode, int startMode, int endMode) {
		// special case, when both ends of the arc are connected to the center of
		// parent shape: finds an arc which ends lie on the imaginary circle around the parent
		// shape
		boolean centered = startMode == 10 && endMode == 10;

		if (centered) {
			LayoutNode parent = findShapeAncestor(startNode.getPoint());
			SmartArtNode parentNode = parent.getSmartArtNode();

			DoubleRectangle parentBounds = parentNode.getBoundingBox().copy();
			DoublePoint center = computeCenter(parentNode).copy();

			double radius = node.hasValue(12)
					? node.getValue(12) : parentBounds.getDiagonal();

					// quadrant starting from parent shape gravity center and going towards
					// starting shape center
					DoubleRectangle startQuadrant = new DoubleRectangle(center.copy(),
							startNode.getBoundingBox().getCenter().copy());
					// quadrant starting from parent shape gravity center and going towards
					// ending shape center
					DoubleRectangle endQuadrant = new DoubleRectangle(center.copy(),
							endNode.getBoundingBox().getCenter().copy());

					// starting angle of arc in object coordinates
					double beginAngle = startQuadrant.getAngle();
					// end angle of arc in object coordinates
					double endAngle = endQuadrant.getAngle();
					// sweep of the arc measured from its starting angle
					endAngle -= beginAngle;

					// A negative sweep wraps into the positive range. For example, start 300° and
					// end 60° give -240, which becomes 120.
					if(endAngle < 0.0f)
						endAngle = 360f + endAngle;
					// offset that makes angles relative to the arc start
					beginAngle = 360f - beginAngle;
					// Equal start and end angles give a zero sweep, so only points within epsilon
					// of the arc start qualify.
					double sweepAngle = endAngle % 360f;

					// find where the arc intersects with starting shape
					double defRadius = SystemMath.abs(radius) / 2f;
					List<DoublePoint> beginPoints = computeArcPoints(center.copy(), defRadius,
							startNode.getBoundingBox().copy());
					List<DoublePoint> endPoints = computeArcPoints(center.copy(), defRadius,
							endNode.getBoundingBox().copy());

					// get imaginary points of the shape for correct arrowheads
					DoublePoint p1 =
							getAnchorPoint(node, startNode, 4, endNode.getBoundingBox().getCenter().copy())
							.copy();
					DoublePoint p2 =
							getAnchorPoint(node, endNode, 4, startNode.getBoundingBox().getCenter().copy())
							.copy();

					// arc intersection points are used only when neither shape has
					// minimum width/height constraints
					if (startNode.getPoint().getLayoutInfo().getCustScaleX() == 0
							&& startNode.getPoint().getLayoutInfo().getCustScaleY() == 0
							&& endNode.getPoint().getLayoutInfo().getCustScaleX() == 0
							&& endNode.getPoint().getLayoutInfo().getCustScaleY() == 0) {
						// The negative epsilon widens the accepted range by 1e-5 at both ends. For
						// example, start 30° and end 120° give sweep 90 and offset 330, so a point
						// at 75° maps to (75+330)%360=45 and is accepted.
						final float epsilon = -1e-5f;
						// the first intersection point which lies within the arc sweep
						// becomes the arc end on the shape
						for (DoublePoint point : beginPoints) {
							// compute relative angle of arc intersection point
							// in coordinates of our arc
							double theta = (new DoubleRectangle(center.copy(),point.copy())
								.getAngle() + beginAngle) % 360f;
							if (sweepAngle - theta > epsilon && theta >= epsilon) {
								point.copyTo(p1);
								break;
							}
						}

						for (DoublePoint point : endPoints) {
							double theta = (new DoubleRectangle(center.copy(),point.copy())
								.getAngle() + beginAngle) % 360f;
							if (sweepAngle - theta > epsilon && theta >= epsilon) {
								point.copyTo(p2);
								break;
							}
						}
					}

					return new DoubleRectangle(p1.getX(), p1.getY(), p2.getX(), p2.getY());
		} else {
			// point where the connector would connect to starting shape facing the ending shape center
			DoublePoint startPoint = getAnchorPoint(node, startNode, startMode,
					endNode.getBoundingBox().getCenter().copy())
					.copy();
			// points where given connectors would connect to starting shape
			DoublePoint p1 = getAnchorPoint(node, startNode, startMode,
					getAnchorPoint(node, endNode, endMode,
							startNode.getBoundingBox().getCenter().copy())
					.copy().copy())
					.copy();

			// points where given connectors would connect to ending shape
			DoublePoint p2 =
					getAnchorPoint(node, endNode, endMode, startPoint.copy()).copy();

			return new DoubleRectangle(p1.getX(), p1.getY(), p2.getX(), p2.getY());
		}
	}
	private DoublePoint getAnchorPoint(LayoutNode node, SmartArtNode target,
			int anchorType, DoublePoint referencePt) {
		// get new bounding box of the target shape
		DoubleRectangle shapeBounds = target.getBoundingBox().copy();

		// Anchor types 1–9 pick fixed points on the bounds. Any unlisted type yields a
		// default-constructed point.
		switch (anchorType) {
		case 0:
			// shape type 35 uses the tangent from the reference point,
			// other shapes clip the reference point to the shape bounds
			return target.getShape() != null
					&& target.getShape().getShapeType() == 35
					?
							SmartArtMath.tangentFromPoint(shapeBounds.copy(), referencePt.copy())
							: SmartArtMath.clipToRect(shapeBounds.copy(), referencePt.copy());
		case 1:
			// bottom
			return new DoublePoint(shapeBounds.getCenter().getX(), shapeBounds.getMaxY());
		case 2:
			// bottom left
			return new DoublePoint(shapeBounds.getX(), shapeBounds.getMaxY());
		case 3:
		{
			// bottom right		
			return new DoublePoint(shapeBounds.getMaxX(), shapeBounds.getMaxY());
		}
		case 4:
		{
			// center		
			return shapeBounds.getCenter();
		}
		case 5:
		{
			// left	
			return new DoublePoint(shapeBounds.getX(), shapeBounds.getCenter().getY());
		}
		case 6:
		{
			// right	
			return new DoublePoint(shapeBounds.getMaxX(), shapeBounds.getCenter().getY());
		}
		case 7:
		{
			// top	
			return new DoublePoint(shapeBounds.getCenter().getX(), shapeBounds.getY());
		}
		case 8:
		{
			// top left	
			return new DoublePoint(shapeBounds.getX(), shapeBounds.getY());
		}
		case 9:
		{
			// top right	
			return new DoublePoint(shapeBounds.getMaxX(), shapeBounds.getY());
		}
		default:
		{
			return new DoublePoint();
		}
		}
	}
	private List<DoublePoint> computeArcPoints(DoublePoint center, double radius,
			DoubleRectangle rect) {
		List<DoublePoint> result = new List<DoublePoint>();

		DoublePoint[] corners = rect.getCorners();
		DoublePoint current = corners[0].copy();
		// scroll thru the rectangle sides and try to compute intersection
		// points between 4 sides of the rectangle and the given circle
		for (int i = 1; i <= corners.length; i++) {
			DoublePoint next = ((i < corners.length) ? corners[i] : corners[0]).copy();
			DoublePoint point = new DoublePoint();
			DoublePoint[] out = new DoublePoint[] { point };
			// compute intersection between given circle and current rect edge
			boolean found = SmartArtMath.circleLineIntersection(center.copy(), radius, current.copy(), next.copy(), out);
			// The callee may replace the array slot, so the result is copied out. The slot is
			// reset to point before the reverse test.
			out[0].copyTo(point);
			if (found)
				result.addItem(point.copy());

			out[0] = point;
			// compute intersection between given circle and the same edge in reverse direction
			boolean foundReverse = SmartArtMath.circleLineIntersection(center.copy(), radius, next.copy(), current.copy(), out);
			out[0].copyTo(point);
			if (foundReverse)
				result.addItem(point.copy());

			next.copyTo(current);
		}

		return result;
	}
	private ArrowParams createNodeLayout(LayoutNode node, DoubleRectangle bounds) {
		ArrowParams result = new ArrowParams(bounds.copy());

		// The default buffers are 22% and 25% of the diagonal. For example, a diagonal of 100
		// gives 22 and 25, leaving an effective length of 53 when param 7 is 100.
		double startBuffer = node.hasValue(3) ? node.getValue(3) : bounds.getDiagonal() * 0.22;

		double endBuffer = node.hasValue(14) ? node.getValue(14) : bounds.getDiagonal() * 0.25;

		// compute arrow radius: half of parameter 31 when it is specified,
		// otherwise 30% of parameter 15
		double radius = node.hasValue(31) ? node.getValue(31) / 2f : node.getValue(15) * 0.3;
		result.setRadius(radius);

		// store the radius actually used
		node.setValue(31, result.getRadius());

		prepareNode(node);

		// compute arrow offset from starting point
		if (node.hasValue(16)) {
			// The offset is never smaller than the arrow radius.
			result.setOffset(SystemMath.max(result.getRadius(), node.getValue(16) / 2f));
			// For type 3 the offset becomes 2*distance - radius. For example, distance 10 and
			// radius 4 give 16.
			if (getOptions().getConnectorType() == 3)
				result.setOffset(result.getDistance() + (result.getDistance() - result.getRadius()));
		} else 
			result.setOffset(SystemMath.max(result.getRadius(), node.getValue(15) *
			  (getOptions().getConnectorType() == 0 ? 0.5 : 0.75)));

		// compute arrow size
		if (node.hasValue(62))
			result.setSize(node.getValue(62));
		else {
			// length left between start and end buffers
			double effectiveLength = node.getValue(7) - startBuffer - endBuffer;
			// The length is clamped at zero when the buffers exceed param 7.
			effectiveLength = SystemMath.max(0, effectiveLength);

			double baseSize = node.getValue(15);
			// compute arrow size based on parameters supplied in the layout
			// definition
			double size = getOptions().getConnectorType() == 3 ? baseSize
				: SystemMath.min(effectiveLength, baseSize);

			// A size of zero falls back to the effective length, and the result is halved. For
			// example, effective 53 and base 20 give 20*0.5=10. Type 3 ignores the effective
			// length.
			result.setSize((size != 0 ? size : effectiveLength) * 0.5);
		}

		result.setFlipX(getOptions().isFlipX());
		result.setFlipY(getOptions().isFlipY());

		result.setStartInset(startBuffer);
		result.setEndInset(endBuffer);

		return result;
	}
	private DoublePoint computeCenter(SmartArtNode shape) {
		// get new bounding box of the shape
		DoubleRectangle shapeBounds = shape.getBoundingBox().copy();

		// adjustments 6 and 7 hold the center; zero falls back to the bounds center
		double cx = shape.getAdjustment(6);
		// An adjustment of exactly zero counts as unset, so a real centre coordinate of 0 is
		// replaced by the bounds centre.
		if (cx == 0.0f)
			cx = shapeBounds.getCenter().getX();

		double cy = shape.getAdjustment(7);
		if (cy == 0.0f)
			cy = shapeBounds.getCenter().getY();

		return new DoublePoint(cx, cy);
	}
	/**
	 * The search starts at the parent, so the node itself is never returned. If no ShapeArcLayout
	 * ancestor exists, the root is returned.
	 */
	private LayoutNode findShapeAncestor(LayoutNode node) {
		for (LayoutNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
			if (TypeCasts.isInstance2(parent.getAlgorithm(), ShapeArcLayout.class))
				return parent;
		}

		return node.getRoot();
	}
	/**
	 * The start shape is resolved from the name option, then the kind reference, then the nearest
	 * preceding anchor-kind sibling with content. The end shape is resolved from the description,
	 * then the first following sibling holding text. Either entry may be null.
	 */
	private SmartArtNode[] findAnchorNodes(LayoutNode node) {
		SmartArtNode startShape = null;
		SmartArtNode endShape = null;

		if (!StringHelper.isNullOrEmpty(getOptions().getName())) {
			LayoutNode namedNode = findNodeInTree(node, getOptions().getName());
			if (namedNode != null)
				startShape = namedNode.getSmartArtNode();
		}

		// if start node is not explicitly specified, then get connector anchor node
		if (startShape == null && node.getKind().getCode() == 5) {
			if (node.getKind().getReference().getCode() == 3)
				startShape = node.getRoot().getSmartArtNode();
			else
				startShape = node.getRoot().findById(node.getKind().getReference().getName()).getSmartArtNode();
		}

		// if start node is still not found, take the nearest preceding sibling
		// (wrapping around to the last child of the parent) of the anchor kind
		// which has content
		if (startShape == null) {
			LayoutKind anchorKind = node.getKind().getAnchorKind();
			LayoutNode sibling = node.getPreviousSibling();
			if (sibling == null && node.getParent() != null)
				sibling = node.getParent().getChildren().get_Item(node.getParent().getChildren().size() - 1);
			while (sibling != null && sibling != node) {
				if (sibling.getKind() == anchorKind && sibling.getTexts().size() > 0) {
					startShape = sibling.getSmartArtNode();
					break;
				}

				sibling = sibling.getPreviousSibling();
				if (sibling == null&& node.getParent() != null)
					sibling = node.getParent().getChildren().get_Item(node.getParent().getChildren().size() - 1);
			}
		}

		// find the explicitly specified end node which name is supplied in
		// the description field of the current connector
		if (!StringHelper.isNullOrEmpty(getOptions().getDescription())) {
			LayoutNode explictlyNamed = findNodeByName(node, getOptions().getDescription());
			if (explictlyNamed != null)
				endShape = explictlyNamed.getSmartArtNode();
		}

		if (endShape == null) {
			LayoutNode sibling = node.getNextSibling();
			if (sibling == null && node.getParent() != null)
				sibling = node.getParent().getChildren().get_Item(0);
			while (sibling != null && sibling != node) {
				LayoutNode textNode = findTextNode(sibling);
				if (textNode != null) {
					endShape = textNode.getSmartArtNode();
					break;
				}

				sibling = sibling.getNextSibling();
				if (sibling == null && node.getParent() != null)
					sibling = node.getParent().getChildren().get_Item(0);
			}
		}

		return new SmartArtNode[] { startShape, endShape };
	}
	/**
	 * The search runs through the node's subtree with the search kind, then the siblings with any
	 * kind, and finally the whole tree from the root.
	 */
	private LayoutNode findNodeByName(LayoutNode node, String explictlyNamed) {
		LayoutKind searchType = node.getKind().getSearchKind();
		LayoutNode namedNode = node.findByNameAndKind(explictlyNamed, searchType);
		if (namedNode != null)
			return namedNode;

		LayoutNode sibling = node.getNextSibling();
		while (sibling != null && sibling != node) {
			if ((namedNode = sibling.findByNameAndKind(explictlyNamed, null)) != null)
				return namedNode;

			sibling = sibling.getNextSibling();
			if (sibling == null && node.getParent() != null)
				sibling = node.getParent().getChildren().get_Item(0);
		}

		return node.getRoot().findByNameAndKind(explictlyNamed, searchType);
	}
	/**
	 * For kind type 6, only preceding siblings are searched, and null is returned without climbing
	 * the ancestors.
	 */
	private LayoutNode findNodeInTree(LayoutNode node, String nodeRef) {
		LayoutKind type = node.getKind().getAnchorKind();
		LayoutNode parent = node.findByNameAndKind(nodeRef, type);
		if (parent != null)
			return parent;

		if (node.getKind().getCode() == 6) {
			LayoutNode sibling = node.getPreviousSibling();
			while (sibling != null) {
				LayoutNode searchNode = sibling.findByNameAndKind(nodeRef, null);
				if (searchNode != null)
					return searchNode;

				sibling = sibling.getPreviousSibling();
			}
			return null;
		}

		parent = node.getParent();
		while (parent != null) {
			LayoutNode searchNode = parent.findByNameAndKind(nodeRef, type);
			if (searchNode != null)
				return searchNode;

			parent = parent.getParent();
		}

		parent = node.getParent();
		int curLevel = type.getDepth();
		// The search climbs only while the parent's level is at least one below the anchor kind's
		// level.
		while (parent != null && curLevel - 1 <= parent.getKind().getDepth()) {
			for (LayoutNode child : parent.getChildren())
				if (StringHelper.equalsOrdinal(child.getName(), nodeRef) && curLevel == child.getKind().getDepth())
					return child;

			parent = parent.getParent();
		}

		return null;
	}
	/**
	 * This is a depth-first search in which the node itself is checked before its children. The
	 * first ShapeTextFitter node with content wins.
	 */
	private LayoutNode findTextNode(LayoutNode node) {
		if (TypeCasts.isInstance2(node.getAlgorithm(), ShapeTextFitter.class) && node.getTexts().size() > 0)
			return node;

		LayoutNode result;
		for (LayoutNode child : node.getChildren())
			if ((result = findTextNode(child)) != null)
				return result;

		return null;
	}

	private ConnectorGeometryProps getOptions() {
		return (ConnectorGeometryProps) getParameters();
	}
}
