/*
 * Builds a fixed Geometry2DPPTXUnsupportedProps from two hard-coded paths, with empty
 * adjustment-value and guide-formula arrays and null for the other constructor arguments. Each
 * call creates new arrays and a new instance.
 */
package com.aspose.slides;

class UnsupportedGeometryProps
{
	public static Geometry2DPPTXUnsupportedProps createUnsupportedGeometry()
	{
		AdjustmentValue[] params = {
		};
		GuideFormula[] forms = {
		};
		GeometryPath2[] paths = {
			new GeometryPath2(
				new byte[]
				{
					1,
					2,
					1,
					2,
				},
				new long[]
				{
					0L,
					0L,
					10L,
					10L,
					0L,
					10L,
					10L,
					0L,
				},
				10L,
				10L,
				(byte)0,
				true,
				false),
			new GeometryPath2(
				new byte[]
				{
					1,
					2,
					2,
					2,
					0,
				},
				new long[]
				{
					0L,
					0L,
					0L,
					10L,
					10L,
					10L,
					10L,
					0L,
				},
				10L,
				10L,
				(byte)1,
				false,
				true),
		};

		return new Geometry2DPPTXUnsupportedProps(params, forms, null, null, paths, null, null);
	}
}
