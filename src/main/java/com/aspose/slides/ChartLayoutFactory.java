/*
 * Maps a numeric shape type to one of four layout builders, each built from the same shape,
 * scales, layout context and a copy of the motion offset. The type numbers fall into four fixed
 * groups of seven, one group per builder class. Any other type, including zero or a negative
 * value, yields null, so callers must check the result.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.Nullable;

class ChartLayoutFactory
{
	public static PathMeshBuilder createLayout(CompositeShape shape,
		float scale,
		float fontScale,
		Nullable<Vector2> motionOffset,
		int shapeType, LayoutContext layoutContext)
	{
		// shape types are grouped by the layout that handles them
		switch (shapeType)
		{
			case 3:
			case 4:
			case 5:
			case 6:
			case 33:
			case 36:
			case 37: return
				new ShapeLayoutCalculator(shape, scale, fontScale, shapeType, layoutContext, motionOffset.copy());
			case 7:
			case 8:
			case 9:
			case 10:
			case 38:
			case 39:
			case 40: return new TextLayoutHelper(shape, scale, fontScale, shapeType,
				layoutContext, motionOffset.copy());
			case 11:
			case 12:
			case 13:
			case 14:
			case 41:
			case 42:
			case 43:
				return new LeftLineCap(shape, scale, fontScale, shapeType, layoutContext, motionOffset.copy());
			case 15:
			case 16:
			case 17:
			case 18:
			case 44:
			case 45:
			case 46:
				return new RightLineCap(shape, scale, fontScale, shapeType, layoutContext, motionOffset.copy());
		}
		// Reached for every type not named in the groups above; no builder is created.
		return null;
	}
}
