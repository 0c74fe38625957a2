/*
 * Decides whether two outer-shadow settings match and hashes them, using the same ten properties:
 * blur radius, direction, distance, rectangle alignment, both skews, the rotate-with-shape flag,
 * both scales and the shadow color. The color goes to ColorFormatComparer in both methods.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;

class OuterShadowComparer extends EqualityComparerBase<IOuterShadow, OuterShadowComparer> {
	@Override
	protected boolean areEqual(IOuterShadow x, IOuterShadow y) {
		// Because && short-circuits, the scalar checks run first, and the color comparer runs only
		// when every one of them matches.
		return ExceptionLogger.isEqualDouble(x.getBlurRadius(), y.getBlurRadius())
			&& ExceptionLogger.isEqualFloat(x.getDirection(), y.getDirection())
			&& ExceptionLogger.isEqualDouble(x.getDistance(), y.getDistance())
			&& x.getRectangleAlign() == y.getRectangleAlign()
			&& ExceptionLogger.isEqualDouble(x.getSkewHorizontal(), y.getSkewHorizontal())
			&& ExceptionLogger.isEqualDouble(x.getSkewVertical(), y.getSkewVertical())
			&& x.getRotateShadowWithShape() == y.getRotateShadowWithShape()
			&& ExceptionLogger.isEqualDouble(x.getScaleHorizontal(), y.getScaleHorizontal())
			&& ExceptionLogger.isEqualDouble(x.getScaleVertical(), y.getScaleVertical())
			&& ColorFormatComparer.instance.equals(x.getShadowColor(), y.getShadowColor());
	}

	@Override
	protected int computeHash(IOuterShadow o) {
		// Starts from a fixed seed plus the blur hash, then for each further property multiplies
		// by 486187739 and adds that property's hash. Java int overflow wraps silently, so large
		// products never throw.
		int result = -324743029 + DoubleHelper.hashOf(o.getBlurRadius());
		result = result * 486187739 + FloatHelper.hashCode2(o.getDirection());
		result = result * 486187739 + DoubleHelper.hashOf(o.getDistance());
		result = result * 486187739 + ColorFormatComparer.instance.hashOf(o.getShadowColor());
		result = result * 486187739 + EnumFormatter.toInt(o.getRectangleAlign());
		result = result * 486187739 + DoubleHelper.hashOf(o.getSkewHorizontal());
		result = result * 486187739 + DoubleHelper.hashOf(o.getSkewVertical());
		result = result * 486187739 + Boolean.toInt(o.getRotateShadowWithShape());
		result = result * 486187739 + DoubleHelper.hashOf(o.getScaleHorizontal());
		result = result * 486187739 + DoubleHelper.hashOf(o.getScaleVertical());
		return result;
	}

	/**
	 * The class has no instance fields, so callers share this one instance.
	 */
	public static final OuterShadowComparer INSTANCE = new OuterShadowComparer();
}
