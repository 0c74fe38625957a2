/*
 * Fits the text of SmartArt nodes to their shapes. reset rebuilds each node's shape text frame
 * from the node's text rules. layout sizes the node and searches for font sizes that fit its box,
 * and postLayout may then grow the fonts or give all sibling nodes one common height. Font sizes
 * are stored as node values under ids 22 and 27. getFontSizes reads them, adjustFontSizes and
 * applyFontSizes write them and refresh the node, and applyParagraphSizes copies them into the
 * cloned paragraphs and remeasures the frame. checkOverflow compares the measured text plus
 * margins with the layout box. reset must run before the other steps, because applyParagraphSizes
 * pairs cloned paragraphs with source paragraphs by position.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ShapeTextFitter extends LayoutAlgorithm {
	@Override
	public boolean isPlaced() {
		return true;
	}

	@Override
	public boolean isTwoDimensional() {
		return true;
	}

	@Override
	public boolean acceptsType(int propertyId) {
		// These are the ids this class reads: 22 and 27 hold the two font sizes, and 33, 5, 19 and
		// 25 hold the top, bottom, left and right margins used by resolveMargin.
		return propertyId == 22 || propertyId == 27 || propertyId == 33 || propertyId == 5 || propertyId == 19 || propertyId == 25;
	}

	@Override
	protected void reset() {
		// For each node, this replaces the shape's text frame with a fresh one. It then copies in
		// every paragraph of every text rule, in rule order, which is the order
		// applyParagraphSizes later walks.
		Iterator iterator = getNodes().iterator();
		try {
			while (iterator.hasNext()) {
				LayoutNode node = (LayoutNode) iterator.next();
				node.getSmartArtNode().setZOrder(getSettings().getAlignmentMode());
				SmartArtShape smartArtShape = node.getSmartArtNode().getShape();
				// Nodes without a shape or without text rules keep their z-order update but get no
				// text frame.
				if (smartArtShape == null || node.getTexts().size() == 0)
					continue;
				smartArtShape.setTextFrameInternal(new TextFrame(smartArtShape));
				int firstColumnIndent = findFirstIndex(node.getTexts());
				TextFrameFormatImpl frameFormat = smartArtShape.getTextFrameInternal().frameFormat;
				boolean anchorBottom = false;
				Iterator ruleIterator = node.getTexts().iterator();
				try {
					while (ruleIterator.hasNext()) {
						TextRule rule = (TextRule) ruleIterator.next();
						// A rule counts as a vertical column when its level, counted from the
						// lowest level in the node starting at 1, reaches the column count. For
						// example, with column count 2, lowest level 1 and rule level 2, 2 <= 2
						// holds; a level 1 rule there does not qualify.
						boolean verticalColumn = (getSettings().getColumnCount() <= (rule.getLevel() - firstColumnIndent + 1));
						if (verticalColumn) {
							// One vertical-column rule is enough to switch the whole frame to the
							// settings' trailing anchor and vertical centring below.
							anchorBottom = true;
						}
						Iterator paragraphIterator = rule.getTextSource().getTextFrame().getParagraphs().iterator();
						try {
							while (paragraphIterator.hasNext()) {
								Paragraph sourceParagraph = (Paragraph) paragraphIterator.next();
								Paragraph targetParagraph = new Paragraph(sourceParagraph);
								smartArtShape.getTextFrameInternal().getParagraphs().add(targetParagraph);
								IParagraphFormat paragraphFormat = targetParagraph.getParagraphFormat();
								// Spacing values are filled in from the settings only where the
								// copied paragraph leaves them NaN, so explicit source spacing is
								// kept.
								if (FloatHelper.isNaN(paragraphFormat.getSpaceAfter())) {
									paragraphFormat.setSpaceAfter((float) (verticalColumn ? getSettings().getMaxAngle() : getSettings().getMinAngle()));
								}
								if (FloatHelper.isNaN(paragraphFormat.getSpaceBefore())) {
									paragraphFormat.setSpaceBefore(0f);
								}
								if (FloatHelper.isNaN(paragraphFormat.getSpaceWithin())) {
									paragraphFormat.setSpaceWithin((float) (verticalColumn ? getSettings().getRotationY() : getSettings().getRotationX()));
								}
								if (verticalColumn) {
									paragraphFormat.getBullet().setType((byte) 1);
									paragraphFormat.getBullet().setChar('•');
								}
								if (paragraphFormat.getAlignment() == -1) {
									// A node with a single non-column rule takes its alignment
									// from the segment count setting; every other case uses the
									// line count. Each is mapped through toAlignment.
									paragraphFormat.setAlignment(toAlignment((node.getTexts().size() == 1 && !verticalColumn) ? getSettings().getSegmentCount() : getSettings().getLineCount()));
								}
							}
						} finally {
							if (TypeCasts.isInstance(paragraphIterator, IDisposable.class)) {
								((IDisposable) paragraphIterator).dispose();
							}
						}
					}
				} finally {
					if (TypeCasts.isInstance(ruleIterator, IDisposable.class)) {
						((IDisposable) ruleIterator).dispose();
					}
				}
				// Anchor and centring come first from the settings and are then overridden by the
				// first rule's frame format wherever it is not -1.
				frameFormat.setFirstLastParagraph((byte) 0);
				if (anchorBottom) {
					frameFormat.setAnchoringType(toAnchorType(getSettings().getTrailingLineCount()));
					frameFormat.setCenterText(getSettings().isCenteredVertically() ? (byte) 1 : (byte) 0);
				} else {
					frameFormat.setAnchoringType(toAnchorType(getSettings().getSideCount()));
					frameFormat.setCenterText(getSettings().isCenteredHorizontally() ? (byte) 1 : (byte) 0);
				}
				ITextFrameFormat sourceFrameFormat = node.getTexts().get_Item(0).getTextSource().getTextFrame().getTextFrameFormat();
				if (sourceFrameFormat.getAnchoringType() != -1) {
					frameFormat.setAnchoringType(sourceFrameFormat.getAnchoringType());
				}
				if (sourceFrameFormat.getCenterText() != -1) {
					frameFormat.setCenterText(sourceFrameFormat.getCenterText());
				}
				// Column spacing, wrap and autofit are set to fixed values for every rebuilt
				// frame, whatever the source says.
				frameFormat.setColumnSpacing(0.10000000149011612);
				frameFormat.setWrapText((byte) 1);
				frameFormat.setAutofitType((byte) 0);
				// The vertical text type comes from the source frame when set, otherwise from the
				// settings' vertical flag.
				if (sourceFrameFormat.getTextVerticalType() != -1) {
					frameFormat.setTextVerticalType(sourceFrameFormat.getTextVerticalType());
				} else {
					frameFormat.setTextVerticalType(getSettings().isVerticalText() ? (byte) 1 : (byte) 0);
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	public void postLayout(LayoutNode node) {
		SmartArtNode pb = node.getSmartArtNode();
		// Growth pass: only shape types other than 5, 26 and 35 qualify. The node must not be
		// hidden or locked, and its measured size, enlarged by 10%, must be out of the fit band
		// against its layout size in at least one direction.
		if (pb.hasText()) {
			boolean resizableShape = pb.getShape().getShapeType() != 5 && pb.getShape().getShapeType() != 26 && pb.getShape().getShapeType() != 35;
			boolean textOutOfRange = isScaleOutOfRange(pb.getMeasuredWidth() * 1.1 / pb.getLayoutWidth()) || isScaleOutOfRange(pb.getMeasuredHeight() * 1.1 / pb.getLayoutHeight());

			if (resizableShape && textOutOfRange && !pb.isHidden() && !pb.isLocked()) {
				double majorSize = node.getConstraintValue(22);
				double minorSize = node.getConstraintValue(27);
				OverflowFlags ites = getOverflow(node, majorSize, minorSize).copy();

				SizeF ss = pb.getShape().getTextFrameInternal().getTextBounds().getSize().copy();

				// The node's fonts grow one step at a time while nothing overflows and
				// adjustFontSizes reports a change. The loop stops as soon as the text bounds stop
				// growing in both directions.
				while (!ites.isOverflowing() && adjustFontSizes(node, 1d, true, true, true)) {
					getOverflow(node, majorSize, minorSize).copyTo(ites);
					SizeF newSize = pb.getShape().getTextFrameInternal().getTextBounds().getSize().copy();

					if ((newSize.getWidth() > ss.getWidth()) || newSize.getHeight() > ss.getHeight()) {
						newSize.copyTo(ss);
						// If a growth step caused overflow, the fonts go back down by one step.
						// ites still holds the overflowing flags, so the loop ends.
						if (ites.isOverflowing()) {
							adjustFontSizes(node, -1d, true, true, false);
							getOverflow(node, majorSize, minorSize);
						}
					} else {
						break;
					}
				}
			}
			// Height-sharing pass: it needs constraints 15 and 22 set, and at least one paragraph
			// with an explicit font height, as reported by applyParagraphSizes.
			if (!DoubleHelper.isNaN(node.getConstraintValue(15)) && !DoubleHelper.isNaN(node.getConstraintValue(22)) && applyParagraphSizes(node).copy().isScaled()) {
				TextFrame tt = pb.getShape().getTextFrameInternal();

				ITextFrameFormat tf = tt.getTextFrameFormat();
				SizeF t = tt.getTextBounds().getSize();
				double height = t.getHeight();
				double width = t.getWidth();
				if (height != 0d && width != 0d) {
					// The needed height is the text height plus the top and bottom margins, capped
					// by the smaller of the reference node's value 15 and the initial value 15.
					double adaptedHeight = SystemMath.min(height + (tf.getMarginTop() + tf.getMarginBottom()), SystemMath.min(node.getReferenceNode().getValue(15), node.getInitialValue(15)));
					// The capped height is converted back to unscaled units. It is divided by the
					// layout-to-scaled height ratio and by the node's Y scale factor.
					double adjustedHeight = adaptedHeight / (pb.getLayoutHeight() / pb.getScaledHeight()) / node.getScaleFactors().getY();

					if (adjustedHeight < node.getConstraintValue(15)) {
						boolean proceed = true;

						// The new height is applied only if it is below this node's constraint and
						// not below any sibling's current height. One smaller sibling cancels the
						// change for all nodes.
						Iterator iterator = getNodes().iterator();
						try {
							while (iterator.hasNext()) {
								LayoutNode sibling = (LayoutNode) iterator.next();
								if (adjustedHeight < sibling.getSmartArtNode().getHeight()) {
									proceed = false;
									break;
								}
							}
						} finally {
							if (TypeCasts.isInstance(iterator, IDisposable.class)) {
								((IDisposable) iterator).dispose();
							}
						}

						if (proceed) {
							Iterator nodeIterator = getNodes().iterator();
							try {
								while (nodeIterator.hasNext()) {
									LayoutNode sn = (LayoutNode) nodeIterator.next();
									// Shrink each node to the new height and keep it vertically centred
									double offsetY = (sn.getSmartArtNode().getScaledHeight() - adjustedHeight * sn.getScaleFactors().getY()) / 2d;
									sn.getSmartArtNode().setHeight(adjustedHeight);
									sn.getSmartArtNode().translate(0d, offsetY);
								}
							} finally {
								if (TypeCasts.isInstance(nodeIterator, IDisposable.class)) {
									((IDisposable) nodeIterator).dispose();
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public boolean layout(LayoutNode node) {
		// The width comes from value 61, plus value 63 when 61 is set. The height comes from value
		// 15, plus value 17 when 15 is set.
		node.getSmartArtNode().setWidth(node.getValue(61));
		if (node.hasValue(61)) {
			node.getSmartArtNode().setWidth(node.getSmartArtNode().getWidth() + node.getValue(63));
		}

		node.getSmartArtNode().setHeight(node.getValue(15));
		if (node.hasValue(15)) {
			node.getSmartArtNode().setHeight(node.getSmartArtNode().getHeight() + node.getValue(17));
		}

		// When the grandparent's algorithm is a TreeLayout that is not done yet, fitting is
		// deferred and only the base size above is applied.
		if (node.getParent() != null && node.getParent().getParent() != null) {
			TreeLayout tl = TypeCasts.tryCast(node.getParent().getParent().getAlgorithm(), TreeLayout.class);
			if (tl != null && (!tl.isDone()))
				return true;
		}

		// Autofit branch: the node is hidden, and its first width is kept as the computed width.
		// updateShapeHeight never lets the width fall below that value.
		if (hasAutofitTag(node)) {
			node.getSmartArtNode().setHidden(true);

			if (DoubleHelper.isNaN(node.getSmartArtNode().getComputedWidth())) {
				node.getSmartArtNode().setComputedWidth(node.getSmartArtNode().getWidth());
			}

			boolean autoWidth = node.hasFixedValue(61);
			// Without a fixed width, the text is first laid out on an unbounded width. The width
			// is then set from the measured content.
			if (!autoWidth) {
				node.getSmartArtNode().setWidth(Double.MAX_VALUE);
				applyParagraphSizes(node);
				updateShapeHeight(node);
			}

			double majorSize = node.getConstraintValue(22);
			double minorSize = node.getConstraintValue(27);
			OverflowFlags ites = getOverflow(node, majorSize, minorSize).copy();

			// The fonts shrink by one step per pass, only on the axes still flagged, until nothing
			// overflows or a pass changes nothing.
			while (ites.isOverflowing() && adjustFontSizes(node, -1d, ites.overflowX, ites.overflowY, false)) {
				getOverflow(node, majorSize, minorSize).copyTo(ites);
			}

			if (!autoWidth) {
				updateShapeHeight(node);
			}

		} else {
			// computeFontScale leaves the node locked only when it returns a height. In that case
			// the locked branch below may enlarge the node instead of changing fonts.
			double scale = computeFontScale(node);
			if (!node.getSmartArtNode().isLocked()) {
				double majorSize = node.getConstraintValue(22);
				double minorSize = node.getConstraintValue(27);

				OverflowFlags ites = getOverflow(node, majorSize, minorSize).copy();

				boolean overflowX = ites.overflowX;

				// This is a binary search for a font size on the axis chosen by the first overflow
				// check. The upper bound is the current size; the lower bound is half the
				// constraint, rounded. For example, bounds 10 and 30 first try 20.
				double maxSize = overflowX ? getFontSizes(node).getMinorSize() : getFontSizes(node).getMajorSize();
				double minSize = overflowX ? SystemMath.round(SmartArtMath.toAngleUnits(majorSize) / 2d) : SystemMath.round(SmartArtMath.toAngleUnits(minorSize) / 2d);

				do {
					if (!ites.isOverflowing()) {
						break;
					}
					// Once the bounds are less than 1 apart, the lower bound is tried directly.
					double desired = maxSize - minSize < 1d ? minSize : minSize + (maxSize - minSize) / 2d;

					applyFontSizes(node, desired, desired, ites.overflowX, ites.overflowY, true);

					double rx = 0d;
					double ry = 0d;
					boolean overflow = false;

					double[] rxRef = new double[]{0d};
					double[] ryRef = new double[]{0d};
					boolean[] overflowRef = new boolean[]{overflow};

					checkOverflow(node, majorSize, minorSize, rxRef, ryRef, overflowRef).copyTo(ites);

					rx = rxRef[0];
					ry = ryRef[0];
					overflow = overflowRef[0];

					// If the text is too big or still overflows, the size just applied becomes the
					// upper bound. If it is clearly too small, it becomes the lower bound, and the
					// flags are forced back onto the searched axis so the next pass changes only
					// that axis.
					if (rx < 0.9999 || ry < 0.9999 || overflow) {
						maxSize = overflowX ? getFontSizes(node).getMinorSize() : getFontSizes(node).getMajorSize();
					} else if (rx > 1.001 || ry > 1.001) {
						minSize = overflowX ? getFontSizes(node).getMinorSize() : getFontSizes(node).getMajorSize();
						ites.overflowX = overflowX;
						ites.overflowY = !overflowX;
					}
				} while (!((maxSize - minSize) <= 1d));
			} else if (scale > node.getSmartArtNode().getHeight()) {
				node.setValue(15, scale);
				node.getSmartArtNode().setHeight(node.getValue(15));
			}
		}

		return true;
	}

	/**
	 * True when getOverflow reports neither axis for the given desired sizes. Like getOverflow, it
	 * reapplies paragraph sizes and remeasures the node's text as a side effect.
	 */
	public final boolean isWithinBounds(LayoutNode layoutNode, double desiredMajorSize, double desiredMinorSize) {
		return (!getOverflow(layoutNode, desiredMajorSize, desiredMinorSize).isOverflowing());
	}

	/**
	 * A value type holding the overflow flags per axis. Loops overwrite it in place with copyTo
	 * instead of keeping references to a shared instance.
	 */
	private static class OverflowFlags extends ValueBase {
		boolean overflowX;
		boolean overflowY;

		public final boolean isOverflowing() {
			return overflowX || overflowY;
		}

		public void copyTo(OverflowFlags target) {
			target.overflowX = overflowX;
			target.overflowY = overflowY;
		}

		public OverflowFlags copy() {
			OverflowFlags result = new OverflowFlags();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean sameFlags(OverflowFlags other) {
			return other.overflowX == overflowX && other.overflowY == overflowY;
		}

		@Override
		public boolean equals(Object obj) {
			if (ObjectUtil.areSame(null, obj)) {
				return false;
			}
			if (ObjectUtil.areSame(this, obj)) {
				return true;
			}
			if (!(obj instanceof OverflowFlags))
				return false;
			return sameFlags((OverflowFlags) obj);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object o) {
			copyTo((OverflowFlags) o);
		}
	}

	/**
	 * A value type holding the two font sizes from getFontSizes, plus whether any portion carries
	 * an explicit font height.
	 */
	private static class TextScale extends ValueBase {
		private double minorSize;
		private double majorSize;
		private boolean scaled;

		public TextScale() {
		}

		/**
		 * This returns the first constructor argument, which getFontSizes fills from property 22.
		 * getMajorSize returns the second argument, from property 27.
		 */
		public final double getMinorSize() {
			return majorSize;
		}

		public final double getMajorSize() {
			return minorSize;
		}

		public final boolean isScaled() {
			return scaled;
		}

		public final void setScaled(boolean value) {
			scaled = value;
		}

		public TextScale(double major, double minor) {
			majorSize = major;
			minorSize = minor;
			scaled = false;
		}

		public void copyTo(TextScale target) {
			target.minorSize = minorSize;
			target.majorSize = majorSize;
			target.scaled = scaled;
		}

		public TextScale copy() {
			TextScale result = new TextScale();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone() {
			return copy();
		}

		private boolean sameValues(TextScale other) {
			return other.minorSize == minorSize && other.majorSize == majorSize && other.scaled == scaled;
		}

		@Override
		public boolean equals(Object obj) {
			if (ObjectUtil.areSame(null, obj)) {
				return false;
			}
			if (ObjectUtil.areSame(this, obj)) {
				return true;
			}
			if (!(obj instanceof TextScale))
				return false;
			return sameValues((TextScale) obj);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object o) {
			copyTo((TextScale) o);
		}
	}

	/**
	 * This only applies when constraint 15 is set while 22 and 27 are both unset, and the node has
	 * text and a non-zero size. Every other path unlocks the node and returns 0.
	 */
	private double computeFontScale(LayoutNode node) {
		double majorSize = node.getConstraintValue(22);
		double minorSize = node.getConstraintValue(27);
		double height = node.getConstraintValue(15);

		if (!DoubleHelper.isNaN(height) && DoubleHelper.isNaN(majorSize) && DoubleHelper.isNaN(minorSize)) {
			if (node.getSmartArtNode().hasText() && node.getSmartArtNode().getWidth() != 0d && node.getSmartArtNode().getHeight() != 0d) {
				applyParagraphSizes(node);
				SmartArtShape clone = node.getSmartArtNode().getShape();
				TextScale currentSize = applyParagraphSizes(node).copy();
				ITextFrameFormat tf = clone.getTextFrameInternal().getTextFrameFormat();
				SizeF t = clone.getTextFrameInternal().getTextBounds().getSize();
				double adaptedHeight = t.getHeight();
				double adaptedWidth = t.getWidth();

				if (adaptedHeight != 0d && adaptedWidth != 0d) {
					adaptedHeight += tf.getMarginTop() + tf.getMarginBottom();
					adaptedWidth += tf.getMarginLeft() + tf.getMarginRight();

					double shapeHeight = node.getSmartArtNode().getLayoutHeight();
					double shapeFactor = shapeHeight / node.getSmartArtNode().getScaledHeight();
					double unscaledHeight = node.getInitialValue(15);

					// With explicit font heights, value 15 may only grow to fit the text.
					// Otherwise the height is capped at the initial value 15.
					if (currentSize.isScaled()) {

						if (adaptedHeight > unscaledHeight) {
							node.updateValue(15, adaptedHeight, true);
						}
					} else {
						double adjustedHeight = SystemMath.min(adaptedHeight, unscaledHeight);
						// When the node is scaled down on Y, the first capped height is stored as
						// the node's scale. Later calls reuse that stored value, so repeated
						// passes do not drift.
						if (node.getScaleFactors().getY() < 1d) {
							if (DoubleHelper.isNaN(node.getSmartArtNode().getScale())) {
								node.getSmartArtNode().setScale(adjustedHeight);
							} else {
								adjustedHeight = SystemMath.min(node.getSmartArtNode().getScale(), unscaledHeight);
							}
						}
						adaptedHeight = adjustedHeight;
					}

					node.getSmartArtNode().setLocked(true);

					// The returned height is the text height divided by the layout-to-scaled
					// ratio. For example, 60 with a layout height of 100 and a scaled height of 50
					// gives 60 / 2 = 30.
					if (height >= shapeHeight) {
						return adaptedHeight / shapeFactor;
					}
				}
			}
		}
		node.getSmartArtNode().setLocked(false);
		return 0d;
	}

	/**
	 * This wraps checkOverflow and keeps only its flags, discarding the ratios.
	 */
	private OverflowFlags getOverflow(LayoutNode node, double desiredMajorSize, double desiredMinorSize) {
		OverflowFlags result;
		double rx = 0d;
		double ry = 0d;
		boolean overflow = false;

		double[] rxRef = new double[]{0d};
		double[] ryRef = new double[]{0d};
		boolean[] overflowRef = new boolean[]{overflow};

		result = checkOverflow(node, desiredMajorSize, desiredMinorSize, rxRef, ryRef, overflowRef).copy();

		rx = rxRef[0];
		ry = ryRef[0];
		overflow = overflowRef[0];

		return result;
	}

	/**
	 * rx and ry receive the layout width and height divided by the text size plus margins;
	 * overflow receives the text layout's own overflow flag. All three stay 0 or false on the
	 * early returns for a zero-sized node, a missing shape, no rules or no text.
	 */
	private OverflowFlags checkOverflow(LayoutNode node, double desiredMajorSize, double desiredMinorSize, double rx[], double ry[], boolean overflow[]) {
		ry[0] = 0d;
		rx[0] = 0d;
		overflow[0] = false;

		applyParagraphSizes(node);

		OverflowFlags result = new OverflowFlags();

		if (node.getSmartArtNode().getWidth() == 0d || node.getSmartArtNode().getHeight() == 0d) {
			return result;
		}

		SmartArtShape clone = node.getSmartArtNode().getShape();
		if (clone == null || node.getTexts().size() == 0) {
			return result;
		}

		TextScale currentSize = applyParagraphSizes(node).copy();
		if (!node.getSmartArtNode().hasText())
			return result;

		ITextFrameFormat tf = clone.getTextFrameInternal().getTextFrameFormat();
		SizeF t = clone.getTextFrameInternal().getTextBounds().getSize().copy();
		if (t.getHeight() != 0d && t.getWidth() != 0d) {
			overflow[0] = clone.getTextFrameInternal().getLayout().hasOverflow();
			SizeF textSize = SizeF.add(t, new SizeF((float) (tf.getMarginLeft() + tf.getMarginRight()), (float) (tf.getMarginTop() + tf.getMarginBottom()))).copy();

			rx[0] = node.getSmartArtNode().getLayoutWidth() / textSize.getWidth();
			boolean xOverflow = isScaleOutOfRange(rx[0]);

			ry[0] = node.getSmartArtNode().getLayoutHeight() / textSize.getHeight();
			boolean yOverflow = isScaleOutOfRange(ry[0]);

			// Paragraphs with explicit font heights never raise flags. Otherwise an axis is
			// flagged only if its desired constraint is set and, converted with toAngleUnits, is
			// below the current size for that axis.
			if (!currentSize.isScaled() && (yOverflow || xOverflow || overflow[0])) {
				if (!DoubleHelper.isNaN(desiredMajorSize) && SmartArtMath.toAngleUnits(desiredMajorSize) < currentSize.getMinorSize()) {
					result.overflowX = true;
				}
				if (!DoubleHelper.isNaN(desiredMinorSize) && SmartArtMath.toAngleUnits(desiredMinorSize) < currentSize.getMajorSize()) {
					result.overflowY = true;
				}
			}
		}
		return result;
	}

	/**
	 * This writes font heights, tab sizes, indents and margins into the cloned paragraphs, then
	 * calls measureFrame so later getTextBounds calls see the result. It returns the current font
	 * sizes, with scaled set if any source portion has its own font height.
	 */
	private TextScale applyParagraphSizes(LayoutNode node) {
		TextScale result = getFontSizes(node).copy();

		int firstColumnIndent = findFirstIndex(node.getTexts());
		SmartArtShape clone = node.getSmartArtNode().getShape();

		if (clone != null && node.getTexts().size() > 0) {
			IParagraphCollection cloneParagraphs = clone.getTextFrameInternal().getParagraphs();

			int c = 0;
			double lastPortionSize = Double.NaN;

			Iterator iterator = node.getTexts().iterator();
			try {
				while (iterator.hasNext()) {
					TextRule rule = (TextRule) iterator.next();
					boolean verticalColumn = (getSettings().getColumnCount() <= (rule.getLevel() - firstColumnIndent + 1));

					int firstLevel = findMinLevel(node.getTexts(), firstColumnIndent);

					// c runs over the cloned paragraphs across all rules and advances together
					// with each rule's j. The pairing relies on the paragraph order that reset
					// created.
					for (int j = 0; j < rule.getTextSource().getTextFrame().getParagraphs().getCount() && c < cloneParagraphs.getCount(); j++, c++) {
						IParagraph templateParagraph = rule.getTextSource().getTextFrame().getParagraphs().get_Item(j);
						IParagraph cloneParagraph = cloneParagraphs.get_Item(c);
						double portionSize = result.getMinorSize();

						// lastPortionSize is cleared for each paragraph, so it ends up holding the
						// explicit first-portion height of the last paragraph, or NaN.
						lastPortionSize = Double.NaN;
						for (int i = 0; i < cloneParagraph.getPortions().getCount(); i++) {
							IPortion templatePortion = templateParagraph.getPortions().get_Item(i);
							IPortion clonePortion = cloneParagraph.getPortions().get_Item(i);
							portionSize = templatePortion.getPortionFormat().getFontHeight();
							if (DoubleHelper.isNaN(portionSize)) {
								// Portions without their own height get the property 27 size in
								// vertical columns and the property 22 size elsewhere.
								portionSize = verticalColumn ? result.getMajorSize() : result.getMinorSize();
							} else {
								if (i == 0) {
									lastPortionSize = portionSize;
								}
								result.setScaled(true);
							}
							clonePortion.getPortionFormat().setFontHeight((float) portionSize);
						}
						if (((Paragraph) cloneParagraph).getEndParagraphPortionFormat() != null) {
							((Paragraph) cloneParagraph).getEndParagraphPortionFormat().setFontHeight((float) (verticalColumn ? result.getMajorSize() : result.getMinorSize()));
						}

						IParagraphFormat templatePF = templateParagraph.getParagraphFormat();
						IParagraphFormat paragraphFormat = cloneParagraph.getParagraphFormat();
						if (DoubleHelper.isNaN(templatePF.getDefaultTabSize())) {
							// The default tab size follows the font size; for example, 18 gives 18
							// / 0.286, about 62.94.
							paragraphFormat.setDefaultTabSize((float) (portionSize / 0.286));
						} else {
							paragraphFormat.setDefaultTabSize(templatePF.getDefaultTabSize());
						}

						if (verticalColumn) {
							if (FloatHelper.isNaN(templatePF.getIndent())) {
								// Depth is the level above the lowest vertical-column level. The
								// left margin is one spacing step per depth plus one, with a
								// negative first-line indent of one step. For example, depth 1 at
								// font 18 uses a step of 13.5, giving a margin of 27 and an indent
								// of -13.5.
								short indentLevel = (short) SystemMath.max(0, (rule.getLevel() - firstLevel));
								double spacingStep = getSpacingStep(TypeCasts.toInt32(portionSize, 14));
								paragraphFormat.setDepth(indentLevel);
								paragraphFormat.setMarginLeft((float) ((indentLevel + 1) * spacingStep));
								paragraphFormat.setIndent((float) -spacingStep);
							} else {
								paragraphFormat.setIndent(templatePF.getIndent());
							}
						} else {
							paragraphFormat.setDepth((short) 0);
						}
					}
				}
			} finally {
				if (TypeCasts.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

			// When an explicit height was found, each constraint of type 22 is set to that height,
			// converted and scaled. This happens only if the result nearly equals the constraint's
			// initial value at the same scale.
			if (result.isScaled() && node.getConstraints() != null && (!DoubleHelper.isNaN(lastPortionSize))) {
				for (ImageNode qn : node.getConstraints().getItems()) {
					if (qn.getType() == 22) {
						double scale = node.getScaleFactor(qn);
						double fontSize = SmartArtMath.toDegrees(lastPortionSize) * scale;
						double initialFontSize = node.getInitialValue(qn.getType()) * scale;

						if (nearlyEqual(fontSize, initialFontSize)) {
							node.setValue(qn.getType(), fontSize);
						}
					}
				}
			}

			// Margins fall back to a size based on the explicit font height when there is one, and
			// otherwise on the property 22 size.
			double defaultFontSize = result.isScaled() && !DoubleHelper.isNaN(lastPortionSize) ? lastPortionSize : result.getMinorSize();
			ITextFrameFormat src = node.getTexts().get_Item(0).getTextSource().getTextFrame().getTextFrameFormat();
			ITextFrameFormat dst = clone.getTextFrameInternal().getTextFrameFormat();

			dst.setMarginTop(resolveMargin(node, 33, defaultFontSize, src.getMarginTop()));
			dst.setMarginBottom(resolveMargin(node, 5, defaultFontSize, src.getMarginBottom()));
			dst.setMarginLeft(resolveMargin(node, 19, defaultFontSize, src.getMarginLeft()));
			dst.setMarginRight(resolveMargin(node, 25, defaultFontSize, src.getMarginRight()));

			clone.getTextFrameInternal().measureFrame();
		}

		return result;
	}

	/**
	 * This returns the lowest level among the vertical-column rules, or 0 when there are none.
	 */
	private int findMinLevel(List<TextRule> list, int firstColumnIndent) {
		int result = Integer.MAX_VALUE;

		Iterator iterator = list.iterator();
		try {
			while (iterator.hasNext()) {
				TextRule rule = (TextRule) iterator.next();
				boolean verticalColumn = (getSettings().getColumnCount() <= (rule.getLevel() - firstColumnIndent + 1));
				if (verticalColumn && result > rule.getLevel()) {
					result = rule.getLevel();
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		if (result == Integer.MAX_VALUE) {
			result = 0;
		}
		return result;
	}

	private static boolean hasAutofitTag(LayoutNode node) {
		// The tag is a visible rule item of type 61 with index 1, on a node that has text and
		// rules.
		if (!((node.getSmartArtNode().hasText() && node.getRules() != null))) {
			return false;
		}

		for (SmartArtNodeLayout item : node.getRules().getVisibleItems()) {
			if (item.getType() == 61 && item.getIndex() == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A ratio outside the fit band that layoutShape uses: under 0.9999 is too tight, over 1.001
	 * too loose.
	 */
	private static boolean isScaleOutOfRange(double ratio) {
		return ratio < 0.9999 || ratio > 1.001;
	}

	private static boolean nearlyEqual(double a, double b) {
		return SmartArtMath.isWithin(a - b, 0.000001);
	}

	/**
	 * Despite the name, this sets the width: the content width plus 1%, plus 15 and the side
	 * margins. For example, 200 with margins of 7.2 gives 231.4. The width never drops below the
	 * computed width.
	 */
	private static void updateShapeHeight(LayoutNode node) {
		SmartArtShape shape = node.getSmartArtNode().getShape();
		ITextFrameFormat tf = shape.getTextFrameInternal().getTextFrameFormat();

		double newWidth = SystemMath.max(node.getSmartArtNode().getComputedWidth(),
				shape.getTextFrameInternal().getLayout().getContentWidth() * 1.01 + 15.0 + tf.getMarginLeft() + tf.getMarginRight());
		node.setValue(61, newWidth);
		node.getSmartArtNode().setWidth(newWidth);
	}

	public static void fitToHeight(LayoutNode node, double r) {
		double lns = node.getValue(22);
		// The step passed to adjustFontSizes is r minus one converted unit and minus value 22,
		// converted with toAngleUnits.
		double headerHeight = SmartArtMath.toAngleUnits(r - SmartArtMath.toDegrees(1d) - lns);
		adjustFontSizes(node, headerHeight, true, true, true);
	}

	/**
	 * For each requested axis whose current size lies strictly between 1 and 1000, this writes the
	 * size plus delta back as property 22 or 27 and refreshes the node. It returns true when any
	 * value read back after refresh differs from the requested one by more than isWithin's
	 * 0.000001 tolerance.
	 */
	private static boolean adjustFontSizes(LayoutNode node, double delta, boolean major, boolean minor, boolean layout) {
		TextScale currentSize = getFontSizes(node).copy();
		boolean changed = false;
		double desiredScale = 1d;
		if (major && currentSize.getMinorSize() > 1d && currentSize.getMinorSize() < 1000d) {
			double unscaledFontSize = currentSize.getMinorSize();
			double desiredFontSheight = unscaledFontSize + delta;
			desiredScale = SystemMath.min(desiredScale, desiredFontSheight / currentSize.getMinorSize());
			double layoutHeight = SmartArtMath.toDegrees(desiredFontSheight);

			node.updateValue(22, layoutHeight, layout);
			node.refresh();
			changed |= (!nearlyEqual(node.getValue(22), layoutHeight));
		}
		if (minor && currentSize.getMajorSize() > 1d && currentSize.getMajorSize() < 1000d) {
			double unscaledFontSize = currentSize.getMajorSize();
			double desiredFontSheight = unscaledFontSize + delta;
			desiredScale = SystemMath.min(desiredScale, desiredFontSheight / currentSize.getMajorSize());
			double layoutHeight = SmartArtMath.toDegrees(desiredFontSheight);

			node.updateValue(27, layoutHeight, layout);
			node.refresh();
			changed |= (!nearlyEqual(node.getValue(27), layoutHeight));
		}

		return changed;
	}

	/**
	 * This works like adjustFontSizes, but sets absolute sizes instead of adding a delta.
	 */
	private static boolean applyFontSizes(LayoutNode node, double majorSize, double minorSize, boolean major, boolean minor, boolean layout) {
		TextScale currentSize = getFontSizes(node).copy();
		boolean changed = false;
		if (major && currentSize.getMinorSize() > 1d && currentSize.getMinorSize() < 1000d) {
			double layoutHeight = SmartArtMath.toDegrees(majorSize);

			node.updateValue(22, layoutHeight, layout);
			node.refresh();
			changed |= (!nearlyEqual(node.getValue(22), layoutHeight));
		}
		if (minor && currentSize.getMajorSize() > 1d && currentSize.getMajorSize() < 1000d) {
			double layoutHeight = SmartArtMath.toDegrees(minorSize);

			node.updateValue(27, layoutHeight, layout);
			node.refresh();
			changed |= (!nearlyEqual(node.getValue(27), layoutHeight));
		}
		return changed;
	}

	/**
	 * Settings values 1, 2 and 3 map to 0, 1 and 2; anything else maps to -1.
	 */
	private static int toAlignment(int value) {
		switch (value) {
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
		}

		return -1;
	}

	private static byte toAnchorType(int value) {
		switch (value) {
			case 1:
				return (byte) 0;
			case 2:
				return (byte) 1;
			case 3:
				return (byte) 2;
		}

		return (byte) -1;
	}

	/**
	 * This returns the lowest rule level, or 0 for an empty list.
	 */
	private static int findFirstIndex(List<TextRule> list) {
		if ((list.size() == 0))
			return 0;
		int result = Integer.MAX_VALUE;

		Iterator iterator = list.iterator();
		try {
			while (iterator.hasNext()) {
				TextRule rule = (TextRule) iterator.next();
				if (result > rule.getLevel()) {
					result = rule.getLevel();
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return result;
	}

	private static TextScale getFontSizes(LayoutNode node) {
		double majorSize = getFontSize(22, node);

		// When property 22 is unset and reads as 0, it defaults to 38 and is stored on the node.
		// The property 27 size then defaults to round(38 * 0.78) = 30.
		if (majorSize == 0d && !node.hasValue(22)) {
			majorSize = 38d;
			node.setValue(22, SmartArtMath.toDegrees(38d));
		}

		double minorSize = node.hasValue(27) ? getFontSize(27, node) : SystemMath.round(majorSize * 0.78);

		return new TextScale(majorSize, minorSize);
	}

	private static double resolveMargin(LayoutNode node, int id, double fontSize, double margin) {
		if (!DoubleHelper.isNaN(margin)) {
			return margin;
		} else {
			// An explicit source margin wins. Otherwise the node's value for that id is used when
			// set, and failing that 0.56 of the font size; for example, 18 gives 10.08.
			return node.hasValue(id) ? getFontSize(id, node) : fontSize * 0.56d;
		}
	}

	private static double getFontSize(int propertyId, LayoutNode node) {
		// Font-size ids are rounded to one decimal, and every other id to a whole number.
		return propertyId == 22 || propertyId == 27 ? SystemMath.round(SmartArtMath.toAngleUnits(node.getValue(propertyId)), 1) : SystemMath.round(SmartArtMath.toAngleUnits(node.getValue(propertyId)));
	}

	// One step per threshold that the font size exceeds
	private static double getSpacingStep(int fontSize) {
		// For example, a font size of 18 exceeds 11 and 15 but not 19, so the result is 4.5 + 4.5
		// + 4.5 = 13.5.
		double result = 4.5;
		double step = 4.5;
		final int[] THRESHOLDS = new int[]{11, 15, 19, 27};

		for (int i = 0, length = THRESHOLDS.length; i < length; i++) {
			if (fontSize <= THRESHOLDS[i]) {
				break;
			}

			result += step;
		}

		return result;
	}

	private TextBodyProperties getSettings() {
		// The layout parameters must be TextBodyProperties, or this cast fails.
		return (TextBodyProperties) getParameters();
	}
}
