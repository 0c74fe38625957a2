package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.units.Length;

/**
 * The alignment context of an inline area: its height above and below the alignment point, the
 * baseline it aligns on in its parent, its baseline shift and the baseline table its own children
 * align against. Lengths are in thousandths of a point; the baseline identifiers are the property
 * keyword values the formatting objects carry.
 */
public class Fragment {
	private static final int AFTER_EDGE = 4;
	private static final int ALPHABETIC = 6;
	private static final int BASELINE = 12;
	private static final int BEFORE_EDGE = 14;
	private static final int CENTRAL = 24;
	private static final int HANGING = 54;
	private static final int IDEOGRAPHIC = 57;
	private static final int MATHEMATICAL = 80;
	private static final int MIDDLE = 82;
	private static final int TEXT_AFTER_EDGE = 140;
	private static final int TEXT_BEFORE_EDGE = 141;

	private int areaHeight;
	private final int lineHeight;
	private int alignmentPoint;
	private int baselineShiftValue;
	private int alignmentBaselineIdentifier;
	private final int xHeight;
	private BaselineTable scaledBaselineTable;
	private final BaselineTable actualBaselineTable;
	private final Fragment parent;

	/**
	 * The context of the first line of a block, on the font's alphabetic baseline.
	 */
	public Fragment(FontMetrics2 font, int lineHeight, int writingMode) {
		this.areaHeight = font.getAscent() - font.getDescent();
		this.lineHeight = lineHeight;
		this.xHeight = xHeightOf(font);
		this.scaledBaselineTable = new BaselineTable(font.getAscent(), font.getDescent(), xHeight, ALPHABETIC);
		this.actualBaselineTable = scaledBaselineTable;
		this.alignmentBaselineIdentifier = ALPHABETIC;
		this.alignmentPoint = font.getAscent();
		this.baselineShiftValue = 0;
		this.parent = null;
	}

	/**
	 * The context of the first line of a block whose size is given as a range; the optimum of
	 * the range does not change the baselines, which come from the font.
	 */
	public Fragment(FontMetrics2 font, int lineHeight, com.aspose.slides.internal.borders.BorderSize size) {
		this(font, lineHeight, 0);
	}

	/**
	 * The context of an area of the given height that has no font of its own (a leader or a
	 * graphic): its alignment point is its top edge.
	 */
	public Fragment(int height, Length alignmentAdjust, int alignmentBaseline, Length baselineShift,
			int dominantBaseline, Fragment parent) {
		this(height, 0, height, height, alignmentAdjust, alignmentBaseline, baselineShift, dominantBaseline, parent);
	}

	/**
	 * The context of an inline area set in the given font.
	 */
	public Fragment(FontMetrics2 font, int lineHeight, Length alignmentAdjust, int alignmentBaseline,
			Length baselineShift, int dominantBaseline, Fragment parent) {
		this(font.getAscent(), font.getDescent(), lineHeight, xHeightOf(font), alignmentAdjust, alignmentBaseline,
				baselineShift, dominantBaseline, parent);
	}

	private Fragment(int altitude, int depth, int lineHeight, int xHeight, Length alignmentAdjust,
			int alignmentBaseline, Length baselineShift, int dominantBaseline, Fragment parent) {
		this.areaHeight = altitude - depth;
		this.lineHeight = lineHeight;
		this.xHeight = xHeight;
		this.parent = parent;
		this.scaledBaselineTable = parent.scaledBaselineTable;
		int dominant = parent.getDominantBaselineIdentifier();
		// auto and baseline align on the parent's dominant baseline.
		this.alignmentBaselineIdentifier = isBaseline(alignmentBaseline) ? alignmentBaseline : dominant;
		// A length shifts the baseline by itself; a keyword ("baseline") does not shift it.
		this.baselineShiftValue = baselineShift != null && baselineShift.hasValue() ? Math.round(baselineShift.getValue()) : 0;
		boolean newTable = baselineShiftValue != 0;
		if (isBaseline(dominantBaseline)) {
			newTable = true;
			dominant = dominantBaseline;
		}
		this.actualBaselineTable = new BaselineTable(altitude, depth, xHeight, dominant);
		if (newTable) {
			this.scaledBaselineTable = new BaselineTable(altitude, depth, xHeight, dominant);
		}
		int beforeEdge = actualBaselineTable.getBaseline(BEFORE_EDGE);
		if (alignmentAdjust != null && alignmentAdjust.hasValue()) {
			this.alignmentPoint = beforeEdge + Math.round(alignmentAdjust.getValue());
		} else {
			// auto: the area is placed on its alignment baseline.
			this.alignmentPoint = beforeEdge - actualBaselineTable.getBaseline(alignmentBaselineIdentifier);
		}
	}

	/** The x-height is taken as half the ascent when the font gives none. */
	private static int xHeightOf(FontMetrics2 font) {
		return font.getAscent() / 2;
	}

	private static boolean isBaseline(int identifier) {
		switch (identifier) {
			case BEFORE_EDGE:
			case TEXT_BEFORE_EDGE:
			case CENTRAL:
			case MIDDLE:
			case AFTER_EDGE:
			case TEXT_AFTER_EDGE:
			case IDEOGRAPHIC:
			case ALPHABETIC:
			case HANGING:
			case MATHEMATICAL:
				return true;
			default:
				return false;
		}
	}

	private int getDominantBaselineIdentifier() {
		return actualBaselineTable.dominantBaselineIdentifier;
	}

	/** The baseline this area aligns on in its parent. */
	public final int getKind() {
		return alignmentBaselineIdentifier;
	}

	/** The baseline shift of this area. */
	public final int getSpan() {
		return baselineShiftValue;
	}

	/** The height of the area. */
	public final int getHeight() {
		return areaHeight;
	}

	/** The height of the area, as the block-progression size of an inline parent. */
	public final int getLineCount() {
		return areaHeight;
	}

	/** The height above the alignment point. */
	public final int getRightEdge() {
		return alignmentPoint;
	}

	/** The height below the alignment point. */
	public final int getExtent() {
		return areaHeight - alignmentPoint;
	}

	/**
	 * The offset of the alignment baseline from the dominant baseline of the line, shift
	 * included.
	 */
	public final int getLeftEdge() {
		int offset = baselineShiftValue;
		if (parent != null) {
			offset = parent.getTotalBaselineOffset() + parent.scaledBaselineTable.getBaseline(alignmentBaselineIdentifier)
					+ baselineShiftValue;
		}
		return offset;
	}

	private int getTotalBaselineOffset() {
		int offset = 0;
		if (parent != null) {
			offset = parent.getTotalBaselineOffset() + parent.scaledBaselineTable.getBaseline(alignmentBaselineIdentifier)
					+ scaledBaselineTable.getBaseline(parent.getDominantBaselineIdentifier()) + baselineShiftValue;
		}
		return offset;
	}

	private int getTotalTopOffset() {
		return getLeftEdge() + getRightEdge();
	}

	/** The offset of the area's top edge below its parent's top edge. */
	public final int getIndex() {
		if (parent != null) {
			return parent.getTotalTopOffset() - getTotalTopOffset();
		}
		return getRightEdge() - scaledBaselineTable.getBaseline(TEXT_BEFORE_EDGE);
	}

	/** The offset of the area's top edge; the same as getIndex. */
	public final int getTag() {
		return getIndex();
	}

	/**
	 * True while the area aligns on the baseline table of the first line, that is when no
	 * ancestor shifted or reset the baselines.
	 */
	public final boolean isSpacer() {
		return parent == null || scaledBaselineTable == parent.scaledBaselineTable && parent.isSpacer();
	}

	/**
	 * Gives a line its final height and alignment point once its content is known; the before
	 * and after edges of the baseline table follow.
	 */
	public final void setSkip(int newLineHeight, int newAlignmentPoint) {
		areaHeight = newLineHeight;
		alignmentPoint = newAlignmentPoint;
		scaledBaselineTable.setEdges(alignmentPoint, alignmentPoint - areaHeight);
	}

	/**
	 * The positions of the baselines of an area relative to its dominant baseline, positive
	 * towards the before edge.
	 */
	private static final class BaselineTable {
		private static final float HANGING_FACTOR = 0.8f;
		private static final float MATHEMATICAL_FACTOR = 0.5f;

		private final int altitude;
		private final int depth;
		private final int xHeight;
		final int dominantBaselineIdentifier;
		private final int dominantBaselineOffset;
		private int beforeEdgeOffset;
		private int afterEdgeOffset;

		BaselineTable(int altitude, int depth, int xHeight, int dominantBaselineIdentifier) {
			this.altitude = altitude;
			this.depth = depth;
			this.xHeight = xHeight;
			this.dominantBaselineIdentifier = dominantBaselineIdentifier;
			this.dominantBaselineOffset = getDefaultOffset(dominantBaselineIdentifier);
			this.beforeEdgeOffset = altitude - dominantBaselineOffset;
			this.afterEdgeOffset = depth - dominantBaselineOffset;
		}

		/** The offset of a baseline above the alphabetic baseline. */
		private int getDefaultOffset(int identifier) {
			switch (identifier) {
				case TEXT_BEFORE_EDGE:
					return altitude;
				case HANGING:
					return Math.round(altitude * HANGING_FACTOR);
				case CENTRAL:
					return (altitude - depth) / 2 + depth;
				case MIDDLE:
					return xHeight / 2;
				case MATHEMATICAL:
					return Math.round(altitude * MATHEMATICAL_FACTOR);
				case IDEOGRAPHIC:
				case TEXT_AFTER_EDGE:
					return depth;
				default:
					return 0;
			}
		}

		int getBaseline(int identifier) {
			switch (identifier) {
				case BEFORE_EDGE:
					return beforeEdgeOffset;
				case AFTER_EDGE:
					return afterEdgeOffset;
				case BASELINE:
					return 0;
				default:
					return getDefaultOffset(identifier) - dominantBaselineOffset;
			}
		}

		void setEdges(int beforeBaseline, int afterBaseline) {
			beforeEdgeOffset = beforeBaseline - dominantBaselineOffset;
			afterEdgeOffset = afterBaseline - dominantBaselineOffset;
		}
	}
}
