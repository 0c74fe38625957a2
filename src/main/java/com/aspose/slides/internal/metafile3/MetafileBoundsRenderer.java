/*
 * Acts as a drawing device while a metafile is played, drawing nothing but keeping the smallest
 * box that holds every shape drawn. Each draw call reduces its shape to a few points and maps them
 * through the player's current transform. It then widens the running minimum and maximum by half
 * the pen width. Text instead adds the four corners of its measured rectangle. Pen, font,
 * transform and current position are read from the MetafilePlayer given to the constructor. Path,
 * clip-path, state and transformed-image calls throw InvalidOperationException.
 */
package com.aspose.slides.internal.metafile3;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.metafiles.DeviceContext;
import com.aspose.slides.internal.metafiles.MetafilePlayer;
import com.aspose.slides.internal.metafiles.PlayerState;
import com.aspose.slides.internal.metafile4.RegionObject;
import com.aspose.slides.internal.conversion.TransformHelper;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Renderer for metafiles that follows the playback logic but just detects page
 * bounds.
 */
public class MetafileBoundsRenderer extends DeviceContext {
	public MetafileBoundsRenderer(MetafilePlayer playbackContext) {
		this.playbackContext = playbackContext;
	}

	@Override
	public void drawString(PointD location, String text) {
		// Only the two drawString overloads add to the record count.
		++recordCount;
		addTextBounds(location.copy(), text, null);
	}

	@Override
	public void drawString(PointD location, String text, short[] glyphIndexes) {
		++recordCount;
		addTextBounds(location.copy(), text, glyphIndexes);
	}

	@Override
	public void setPixel(PointD location, Color2 color) {
		addTransformedPoint(location.copy(), getHalfPenWidth());
	}

	@Override
	public void lineTo(PointD point) {
		float adj = getHalfPenWidth();

		// The segment runs from the player's current position to point, and both ends are
		// transformed and padded.
		addTransformedPoints(new PointD[] { playbackContext.getCurrentPosition(), point }, adj);
	}

	@Override
	public void drawRectangle(FloatRectangle rect) {
		// Outlines and fills are padded alike, by half the pen width.
		extendBoundsWithRect(rect.copy());
	}

	@Override
	public void drawEllipse(FloatRectangle rect) {
		extendBoundsWithRect(rect.copy());
	}

	@Override
	public void fillRectangle(FloatRectangle bounds) {
		extendBoundsWithRect(bounds.copy());
	}

	@Override
	public void drawRegion(RegionObject region, Pen pen, Brush color) {
		// A region adds its bounding rectangle, not its exact shape.
		extendBoundsWithRect(region.getBounds().copy());
	}

	@Override
	public void drawPolyline(PointD[] pt) {
		// The caller's array is transformed in place, so its points are in device space
		// afterwards.
		addTransformedPoints(pt, getHalfPenWidth());
	}

	@Override
	public void drawPolygon(PointD[] pt) {
		addTransformedPoints(pt, getHalfPenWidth());
	}

	@Override
	public void drawPolyPolyline(PointD[][] pts) {
		// Each sub-array is transformed and included on its own, and an empty outer array adds
		// nothing.
		addTransformedPointGroups(pts, getHalfPenWidth());
	}

	@Override
	public void drawBeziers(PointD[] pt) {
		// Control points are included along with the end points, so the box can be larger than the
		// drawn curve.
		addTransformedPoints(pt, getHalfPenWidth());
	}

	@Override
	public void drawPolyPolygon(PointD[][] pts) {
		addTransformedPointGroups(pts, getHalfPenWidth());
	}

	@Override
	public void drawArc(FloatRectangle rect, PointD startPoint, PointD endPoint) {
		// Arc, chord and pie share one rule: the end points, plus the rectangle's edge midpoints
		// that the switch assigns to the quadrants of the two ends.
		extendBoundsWithSegment(rect.copy(), startPoint.copy(), endPoint.copy());
	}

	@Override
	public void fillRectangleWithBackground(FloatRectangle bounds) {
		extendBoundsWithRect(bounds.copy());
	}

	@Override
	public void drawChord(FloatRectangle rect, PointD startPoint, PointD endPoint) {
		extendBoundsWithSegment(rect.copy(), startPoint.copy(), endPoint.copy());
	}

	@Override
	public void drawPie(FloatRectangle bounds, PointD startPoint, PointD endPoint) {
		extendBoundsWithSegment(bounds.copy(), startPoint.copy(), endPoint.copy());
	}

	@Override
	public void drawRoundRect(FloatRectangle rect, SizeF controlOffset) {
		extendBoundsWithRect(rect.copy());
	}

	@Override
	public void drawImage(FloatRectangle destination, FloatRectangle source, byte[] bitmapData) {
		extendBoundsWithRect(source.copy());
	}

	@Override
	public void drawTransformedImage(FloatRectangle destination, FloatRectangle source, Matrix transform,
			Color2 backgroundColor, int imageAttributes, byte[] bitmapData) {
		// Throws InvalidOperationException, as do the path, clip-path, save and restore calls
		// below.
		rejectUnsupported();
	}

	@Override
	public void saveState() {
		rejectUnsupported();
	}

	@Override
	public void beginPath() {
		rejectUnsupported();
	}

	@Override
	public void endPath() {
		rejectUnsupported();
	}

	@Override
	public void closeFigure() {
		rejectUnsupported();
	}

	@Override
	public void fillPath() {
		rejectUnsupported();
	}

	@Override
	public void strokePath() {
		rejectUnsupported();
	}

	@Override
	public void strokeAndFillPath() {
		rejectUnsupported();
	}

	@Override
	public void restoreState() {
		rejectUnsupported();
	}

	@Override
	public void flattenPath() {
		rejectUnsupported();
	}

	@Override
	public void selectClipPath(int ptr) {
		rejectUnsupported();
	}

	@Override
	public void flush(boolean reset) {
		// Do nothing
	}

	private static void rejectUnsupported() {
		throw new InvalidOperationException("Metafile size scanning is expected to be used for WMF only.");
	}

	/**
	 * Builds the text box in logical units, maps it with the matrix from TransformHelper and
	 * includes its four corners without pen padding.
	 */
	private void addTextBounds(PointD position, String text, short[] glyphIndexes) {
		// Glyph-index output marks the result as clipped, but the box is still measured from the
		// text string.
		if (glyphIndexes != null)
			clipped = true;
		PlayerState font = playbackContext.getState();
		SizeF size = font.measureString(text).copy();

		// Text drawn at the current position moves that position past the text
		if ((font.getTextAlign() & 1) != 0) {
			// When bit 0 of the alignment is set, drawing starts at the player's current position.
			// That position then moves right by the measured width, without the character spacing.
			playbackContext.getCurrentPosition().CopyTo(position);
			playbackContext.setCurrentPosition(new PointD(position.getX() + size.getWidth(), position.getY()));
		}

		// Character spacing may expand the text range so add it here.
		SizeF fontSpacing = new SizeF(size.getWidth()
				+ font.getCharacterSpacing() * text.length(),
				size.getHeight());

		PointD[] ptLocation = (PointD[]) (Object[]) SystemArray2
				.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(PointD.class), 1));
		position.CopyTo(ptLocation[0]);
		// The matrix is built from the spaced size, the state transform, the font, the alignment
		// and the text scale. For example, width 50 with spacing 2 over 5 characters is passed as
		// 60.
		Matrix mtx2 = TransformHelper.applyTransform(ptLocation[0].copy(),
				font.getTransform(), fontSpacing.copy(), font.getFont(),
				font.getTextAlign(), font.getTextScale());
		ptLocation[0].CopyTo(position);

		// Transform the corner points of the text rectangle instead of its edges.
		PointD[] ptRect = (PointD[]) (Object[]) SystemArray2
				.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(PointD.class), 4));

		ptRect[0] = new PointD(position.getX(), position.getY());
		ptRect[1] = new PointD(position.getX() + fontSpacing.getWidth(), position.getY());
		// The height is added in the direction of the position's own sign. At y = -20 with height
		// 12 the lower corners sit at y = -32. At y = 0 they coincide with the upper corners,
		// which gives a flat box.
		ptRect[2] = new PointD(position.getX(),
				position.getY()
						+ SystemMath.sign(position.getY()) * fontSpacing.getHeight());
		ptRect[3] = new PointD(position.getX() + fontSpacing.getWidth(),
				position.getY()
						+ SystemMath.sign(position.getY()) * fontSpacing.getHeight());

		// The corners are mapped in place by mtx2 alone, and includePoints below does not apply
		// the state transform again.
		mtx2.transformPoints(ptRect);

		// Padding 0, so text is not widened by the pen.
		includePoints(ptRect, 0);
	}

	private void extendBoundsWithRect(FloatRectangle rect) {
		float adj = getHalfPenWidth();
		// Only the top-left and bottom-right corners are transformed and included, each padded by
		// half the pen width.
		addTransformedPoints(new PointD[] { new PointD(rect.getX(), rect.getY()),
				new PointD(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()) }, adj);
	}

	/**
	 * Covers the elliptic arc inside rect from startPoint to endPoint. It adds both ends, then the
	 * edge midpoints of rect that the switch picks from the quadrants of the ends relative to the
	 * centre.
	 */
	private void extendBoundsWithSegment(FloatRectangle rect, PointD startPoint, PointD endPoint) {
		float adj = getHalfPenWidth();

		// Transform and include both end points
		addTransformedPoints(new PointD[] { startPoint, endPoint }, adj);

		// Draw parts of ellipse that belong to line between endpoints
		PointD topLeft = new PointD(rect.getX(), rect.getY());
		PointD bottomRight = new PointD(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight());

		// The centre of rect, from which the end offsets d1 and d2 are measured.
		PointD center = new PointD((topLeft.getX() + bottomRight.getX()) / 2,
				(topLeft.getY() + bottomRight.getY()) / 2);

		PointD d1 = new PointD(startPoint.getX() - center.getX(), startPoint.getY() - center.getY());
		PointD d2 = new PointD(endPoint.getX() - center.getX(), endPoint.getY() - center.getY());

		// Get quarters of 2d plane, bounds will go across theese quarters between start
		// and end points
		int s = getQuadrant(d1.copy());
		int f = getQuadrant(d2.copy());

		// The labels rot 0 to rot 3 name, by their coordinates, the top-centre, left-middle,
		// bottom-centre and right-middle points of rect.
		switch (s) {
		case 1: // right top
			switch (f) {
			case 1: // right top
				// Both ends in quadrant 1: if both offsets of the end are smaller than the
				// start's, nothing more is added; otherwise all four midpoints are. With d1 =
				// (5,4) and d2 = (3,2), only the ends count.
				if (d2.getX() < d1.getX() && d2.getY() < d1.getY())
					break;
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				break;
			case 2: // left top
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				break;
			case 3: // left bottom
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				break;
			case 4: // right bottom
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				break;
			default:
				throw new InvalidOperationException("Unknown quarter.");
			}
			break;
		case 2: // left top
			switch (f) {
			case 1: // right top
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				break;
			case 2: // left top
				// In quadrant 2, an end with a smaller x offset and a larger y offset adds nothing
				// more, and any other pair adds all four midpoints.
				if (d2.getX() < d1.getX() && d2.getY() > d1.getY())
					break;
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				break;
			case 3: // left bottom
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				break;
			case 4: // right bottom
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				break;
			default:
				throw new InvalidOperationException("Unknown quarter.");
			}
			break;
		case 3: // left bottom
			switch (f) {
			case 1: // right top
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				break;
			case 2: // left top
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				break;
			case 3: // left bottom
				// In quadrant 3, the end needs both a larger x offset and a larger y offset to add
				// nothing more.
				if (d2.getX() > d1.getX() && d2.getY() > d1.getY())
					break;
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				break;
			case 4: // right bottom
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				break;
			default:
				throw new InvalidOperationException("Unknown quarter.");
			}
			break;
		case 4: // right bottom
			switch (f) {
			case 1: // right top
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				break;
			case 2: // left top
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				break;
			case 3: // left bottom
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				break;
			case 4: // right bottom
				// In quadrant 4, an end with a larger x offset and a smaller y offset adds nothing
				// more.
				if (d2.getX() > d1.getX() && d2.getY() < d1.getY())
					break;
				addTransformedPoint(new PointD(center.getX(), bottomRight.getY()), adj); // rot 2
				addTransformedPoint(new PointD(topLeft.getX(), center.getY()), adj); // rot 1
				addTransformedPoint(new PointD(center.getX(), topLeft.getY()), adj); // rot 0
				addTransformedPoint(new PointD(bottomRight.getX(), center.getY()), adj); // rot 3
				break;
			default:
				throw new InvalidOperationException("Unknown quarter.");
			}
			break;
		default:
			throw new InvalidOperationException("Unknown quarter.");
		}
	}

	/**
	 * Classifies an offset by its signs, sending each axis to one quadrant. For example, (3,0) is
	 * 1, (0,2) is 2, (-1,0) is 3, (0,-5) is 4, and the centre (0,0) falls through to 4.
	 */
	private static int getQuadrant(PointD point) {
		if (point.getX() > 0 && point.getY() >= 0)
			return 1;

		if (point.getX() <= 0 && point.getY() > 0)
			return 2;

		if (point.getX() < 0 && point.getY() <= 0)
			return 3;

		return 4;
	}

	/**
	 * Half the current pen's width, or 0 when no pen is selected. A pen 3 units wide pads each
	 * point by 1.5.
	 */
	private float getHalfPenWidth() {
		Pen pen = playbackContext.getState().getPen();
		return pen != null ? pen.getWidth() / 2 : 0.0f;
	}

	/**
	 * Maps one point through the state transform using a one-element array and writes the result
	 * back into pt, so the caller's point is changed.
	 */
	public final void addTransformedPoint(PointD pt, float adj) {
		PointD[] np = (PointD[]) (Object[]) SystemArray2
				.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(PointD.class), 1));
		pt.CopyTo(np[0]);
		playbackContext.getState().getTransform().transformPoints(np);
		np[0].CopyTo(pt);

		includePoint(pt.copy(), adj);
	}

	public final void addTransformedPoints(PointD[] pt, float adj) {
		playbackContext.getState().getTransform().transformPoints(pt);
		for (int i = 0; i < pt.length; i++)
			includePoint(pt[i].copy(), adj);
	}

	public final void addTransformedPointGroups(PointD[][] pts, float adj) {
		for (int i = 0; i < pts.length; i++)
			addTransformedPoints(pts[i], adj);
	}

	public final void includePoints(PointD[] pt, float adj) {
		for (int i = 0; i < pt.length; i++)
			includePoint(pt[i].copy(), adj);
	}

	/**
	 * Widens the running extremes by the point plus or minus adj. Because adj is applied after any
	 * transform, the pen padding is not scaled.
	 */
	private void includePoint(PointD pt, float adj) {
		minX = SystemMath.min(minX, pt.getX() - adj);
		minY = SystemMath.min(minY, pt.getY() - adj);

		maxX = SystemMath.max(maxX, pt.getX() + adj);
		maxY = SystemMath.max(maxY, pt.getY() + adj);
	}

	/**
	 * Until a point is included, the extremes keep their start values, so the rectangle returned
	 * is inverted rather than empty.
	 */
	public final FloatRectangle getBounds() {
		return FloatRectangle.fromLTRB(minX, minY, maxX, maxY);
	}

	public final boolean isClipped() {
		return clipped;
	}

	public final int getRecordCount() {
		return recordCount;
	}

	private MetafilePlayer playbackContext;

	/**
	 * The extremes start at their opposites so that the first included point sets all four.
	 */
	private float minX = Float.MAX_VALUE;
	private float minY = Float.MAX_VALUE;
	private float maxX = -Float.MAX_VALUE;
	private float maxY = -Float.MAX_VALUE;
	/**
	 * Set only when glyph-index text is drawn, and never cleared.
	 */
	private boolean clipped = false;
	private int recordCount = 0;

}
