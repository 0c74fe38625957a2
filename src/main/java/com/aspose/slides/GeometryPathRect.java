package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * One adjust handle of a shape geometry (ahXY or ahPolar). Every value is a stored reference as
 * decoded by PptxGeometryConverter.resolveReferenceValue; Long.MAX_VALUE marks an unset value.
 * For ahXY the first triple is gdRefX, minX, maxX and the second gdRefY, minY, maxY; for ahPolar
 * they are gdRefR, minR, maxR and gdRefAng, minAng, maxAng.
 */
class GeometryPathRect
{
	boolean isPolar;
	long refFirst;
	long minFirst;
	long maxFirst;
	long refSecond;
	long minSecond;
	long maxSecond;
	/**
	 * The handle position (pos x and y).
	 */
	LongPair2 position;

	public GeometryPathRect(boolean isPolar, long refFirst, long minFirst, long maxFirst, long refSecond,
			long minSecond, long maxSecond, long x, long y)
	{
		this.isPolar = isPolar;
		this.refFirst = refFirst;
		this.minFirst = minFirst;
		this.maxFirst = maxFirst;
		this.refSecond = refSecond;
		this.minSecond = minSecond;
		this.maxSecond = maxSecond;
		this.position = new LongPair2(x, y);
	}

	/**
	 * Resolves each name or literal through the adjust value and guide name map; a null or empty
	 * string is stored as unset.
	 */
	public GeometryPathRect(boolean isPolar, String refFirst, String minFirst, String maxFirst, String refSecond,
			String minSecond, String maxSecond, String x, String y, Dictionary<String, Integer> nameIndices,
			List<GuideFormula> formulas)
	{
		this(isPolar,
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(refFirst, nameIndices, formulas),
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(minFirst, nameIndices, formulas),
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(maxFirst, nameIndices, formulas),
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(refSecond, nameIndices, formulas),
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(minSecond, nameIndices, formulas),
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(maxSecond, nameIndices, formulas),
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(x, nameIndices, formulas),
			Geometry2DPPTXUnsupportedProps.resolveGuideValue(y, nameIndices, formulas));
	}
}
