/*
 * Builds a cloud shape on a fixed 43200 by 43200 grid. The first segment (mode 0) is one closed
 * outline made of eleven chained arcs. The second segment (mode 5) holds eleven short arcs, each
 * started by its own moveTo. The text bounds come from the real shape size, scaled by fixed parts
 * of 21600, so only the bounds follow the size.
 */
package com.aspose.slides.internal.geometry2;

public class CloudGeometry extends ShapeBase {
	public CloudGeometry(ShapeContext context) {
		super(context);
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments) {
	}

	@Override
	public GeometryPath createPath() {
		// Each bound passes one size dimension with a fixed part of 21600. For example, 2977 of
		// 21600 is about 13.8% of the width for the left edge, and 17087 of 21600 is about 79.1%
		// for the right edge.
		double l1 = multiplyDivide(getContext().getSize().getWidth(), 2977D, 21600D);
		double t1 = multiplyDivide(getContext().getSize().getHeight(), 3262D, 21600D);
		double r1 = multiplyDivide(getContext().getSize().getWidth(), 17087D, 21600D);
		double b1 = multiplyDivide(getContext().getSize().getHeight(), 17337D, 21600D);
		multiplyDivide(getContext().getSize().getWidth(), 67D, 21600D);
		multiplyDivide(getContext().getSize().getHeight(), 21577D, 21600D);
		multiplyDivide(getContext().getSize().getWidth(), 21582D, 21600D);
		multiplyDivide(getContext().getSize().getHeight(), 1235D, 21600D);
		GeometryPath path = new GeometryPath(getContext());
		// The coordinates that follow are on this 43200 grid, not in shape units, so the arc sizes
		// stay fixed when the shape is resized.
		path.addSegment(43200.0D, 43200.0D, 0, false, true);
		path.moveTo(3900.0D, 14370.0D);
		// Each arcTo starts where the previous arc ended, so the order of these eleven calls fixes
		// the outline's shape. Reordering them changes the figure before close joins it back to
		// (3900, 14370).
		path.arcTo(9190.0D, 6753.0D, -11429249.0D, 7426832.0D);
		path.arcTo(7267.0D, 5333.0D, -8646143.0D, 5396714.0D);
		path.arcTo(5945.0D, 4365.0D, -8748475.0D, 5983381.0D);
		path.arcTo(6595.0D, 4857.0D, -7859164.0D, 7034504.0D);
		path.arcTo(7273.0D, 5333.0D, -4722533.0D, 6541615.0D);
		path.arcTo(9220.0D, 6775.0D, -2776035.0D, 7816140.0D);
		path.arcTo(7867.0D, 5785.0D, 37501.0D, 6842000.0D);
		path.arcTo(9215.0D, 6752.0D, 1347096.0D, 6910353.0D);
		path.arcTo(10543.0D, 7720.0D, 3974558.0D, 4542661.0D);
		path.arcTo(5918.0D, 4360.0D, -16496525.0D, 8804134.0D);
		path.arcTo(5945.0D, 4345.0D, -14809710.0D, 9151131.0D);
		path.close();
		// Every arc in this segment gets its own moveTo, so each one is drawn as a separate stroke
		// rather than joined to its neighbour.
		path.addSegment(43200.0D, 43200.0D, 5, false, true);
		path.moveTo(4693.0D, 26177.0D);
		path.arcTo(5945.0D, 4345.0D, 5204520.0D, 1585770.0D);
		path.moveTo(6928.0D, 34899.0D);
		path.arcTo(5918.0D, 4360.0D, 4416628.0D, 686848.0D);
		path.moveTo(16478.0D, 39090.0D);
		path.arcTo(9215.0D, 6752.0D, 8257449.0D, 844866.0D);
		path.moveTo(28827.0D, 34751.0D);
		path.arcTo(9215.0D, 6752.0D, 387196.0D, 959901.0D);
		path.moveTo(34129.0D, 22954.0D);
		path.arcTo(7867.0D, 5785.0D, -4217541.0D, 4255042.0D);
		path.moveTo(41798.0D, 15354.0D);
		path.arcTo(7273.0D, 5333.0D, 1819082.0D, 1665090.0D);
		path.moveTo(38324.0D, 5426.0D);
		path.arcTo(6595.0D, 4857.0D, -824660.0D, 891534.0D);
		path.moveTo(29078.0D, 3952.0D);
		path.arcTo(6595.0D, 4857.0D, -8950887.0D, 1091722.0D);
		path.moveTo(22141.0D, 4720.0D);
		path.arcTo(5945.0D, 4365.0D, -9809656.0D, 1061181.0D);
		path.moveTo(14000.0D, 5192.0D);
		path.arcTo(9190.0D, 6753.0D, -4002417.0D, 739161.0D);
		path.moveTo(4127.0D, 15789.0D);
		path.arcTo(9190.0D, 6753.0D, 9459261.0D, 711490.0D);
		// Only the text box uses the size-derived values; the path itself stays on the fixed grid.
		path.setRect(new BoundsRect(l1, t1, r1, b1));
		return path;
	}

	@Override
	public SizeD computeSize(float width, float height) {
		// Both dimensions are multiplied by 1.52, so an input of 100 by 50 returns 152 by 76.
		return new SizeD((double) width * 1.52D, (double) height * 1.52D);
	}
}
