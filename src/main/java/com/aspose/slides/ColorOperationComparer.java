/*
 * Compares color transform operations by value through the shared INSTANCE. Two operations match
 * when their type codes are equal and ValueUtil.floatEquals accepts their parameters.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.ValueUtil;
import com.aspose.slides.ms.System.FloatHelper;

/**
 * Value equality for one color transform operation: its type and its parameter.
 */
class ColorOperationComparer extends EqualityComparerBase<IColorOperation, ColorOperationComparer>
{
	public static final ColorOperationComparer INSTANCE = new ColorOperationComparer();

	@Override
	protected boolean areEqual(IColorOperation a, IColorOperation b)
	{
		return a.getOperationType() == b.getOperationType() && ValueUtil.floatEquals(a.getParameter(), b.getParameter());
	}

	@Override
	protected int computeHash(IColorOperation op)
	{
		// Mixes the type code and the parameter's hash with two fixed multipliers.
		return (-324743029 + op.getOperationType()) * 486187739 + FloatHelper.hashCode(op.getParameter());
	}
}
