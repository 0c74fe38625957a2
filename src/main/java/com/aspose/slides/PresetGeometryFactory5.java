/*
 * Builds one fixed connector preset geometry: adjustment defaults, guide formulas, handles, two
 * path rectangles, three paths and two point pairs. All arrays and objects are created afresh on
 * each call, so each result is a separate instance. The large negative and positive longs are
 * formula references that connect the parts to each other.
 */
package com.aspose.slides;

class PresetGeometryFactory5
{
	public static Geometry2DPPTXUnsupportedProps createConnectorPreset()
	{
		// Four named adjustment defaults, adj1 to adj4, two of them negative.
		AdjustmentValue[] geometryAdjustmentValueArray = new AdjustmentValue[4];
		geometryAdjustmentValueArray[0] = new AdjustmentValue("adj1", 18750);
		geometryAdjustmentValueArray[1] = new AdjustmentValue("adj2", -8333);
		geometryAdjustmentValueArray[2] = new AdjustmentValue("adj3", 112500);
		geometryAdjustmentValueArray[3] = new AdjustmentValue("adj4", -38333);

		// Seven formulas. The first four, y1, x1, y2 and x2, each take 100000 as their last
		// argument. The last three, cd4, cd2 and 3cd4, share one first operand with the ratios
		// 1/4, 1/2 and 3/4 and have the final flag set.
		GuideFormula[] geometryGuideFormulaArray = new GuideFormula[0x7];
		geometryGuideFormulaArray[0] = new GuideFormula("y1", (byte)0, -27273042329603l, 27273042316901l, 100000l, false);
		geometryGuideFormulaArray[1] = new GuideFormula("x1", (byte)0, -27273042329602l, 27273042316902l, 100000l, false);
		geometryGuideFormulaArray[2] = new GuideFormula("y2", (byte)0, -27273042329603l, 27273042316903l, 100000l, false);
		geometryGuideFormulaArray[3] = new GuideFormula("x2", (byte)0, -27273042329602l, 27273042316904l, 100000l, false);
		geometryGuideFormulaArray[4] = new GuideFormula("cd4", (byte)0, -27273042329601l, 1l, 4l, true);
		geometryGuideFormulaArray[5] = new GuideFormula("cd2", (byte)0, -27273042329601l, 1l, 2l, true);
		geometryGuideFormulaArray[6] = new GuideFormula("3cd4", (byte)0, -27273042329601l, 3l, 4l, true);

		// Four handles, each built from three references; only the first has 0 as its third
		// reference.
		GeometryHandle[] geometryHandleArray = new GeometryHandle[4];
		geometryHandleArray[0] = new GeometryHandle(-27273042329610l, -27273042329607l, 0l);
		geometryHandleArray[1] = new GeometryHandle(-27273042329606l, -27273042329611l, -27273042329616l);
		geometryHandleArray[2] = new GeometryHandle(-27273042329608l, -27273042329607l, -27273042329617l);
		geometryHandleArray[3] = new GeometryHandle(-27273042329606l, -27273042329609l, -27273042329618l);

		// Both rectangles have the flag false and the bounds -2147483647 to 2147483647 on both
		// axes.
		GeometryPathRect[] geometryRectArray = new GeometryPathRect[2];
		geometryRectArray[0] = new GeometryPathRect(false, 27273042316902l, -2147483647, 2147483647, 27273042316901l,
				-2147483647, 2147483647, -27273042329613l, -27273042329612l);
		geometryRectArray[1] = new GeometryPathRect(false, 27273042316904l,  -2147483647, 2147483647,  27273042316903l,
				-2147483647, 2147483647, -27273042329615l, -27273042329614l);

		// Three paths follow. Only the first passes byte 1 and has the five-step command list, and
		// only the last lacks a trailing 0 command.
		GeometryPath2[] geometryPathArray = new GeometryPath2[3];

		long[] pts0 = new long[0x8];
		pts0[0] = -27273042329608l;
		pts0[1] = -27273042329609l;
		pts0[2] = -27273042329610l;
		pts0[3] = -27273042329609l;
		pts0[4] = -27273042329610l;
		pts0[5] = -27273042329611l;
		pts0[6] = -27273042329608l;
		pts0[7] = -27273042329611l;
		geometryPathArray[0] = new GeometryPath2(new byte[]{1, 2, 2, 2, 0}, pts0, 0, 0, (byte)1, true, false);

		long[] pts1 = new long[0x4];
		pts1[0] = -27273042329613l;
		pts1[1] = -27273042329609l;
		pts1[2] = -27273042329613l;
		pts1[3] = -27273042329611l;
		geometryPathArray[1] = new GeometryPath2(new byte[]{1, 2, 0}, pts1, 0, 0, (byte)0, true, false);
		long[] pts2 = new long[0x4];
		pts2[0] = -27273042329613l;
		pts2[1] = -27273042329612l;
		pts2[2] = -27273042329615l;
		pts2[3] = -27273042329614l;
		geometryPathArray[2] = new GeometryPath2(new byte[]{1, 2}, pts2, 0, 0, (byte)0, true, false);

		// The two point pairs reuse the first and third reference pairs of the first path's
		// points.
		Geometry2DPPTXUnsupportedProps newShape = new Geometry2DPPTXUnsupportedProps(geometryAdjustmentValueArray, geometryGuideFormulaArray,
				geometryHandleArray, geometryRectArray, geometryPathArray, new LongPair2(-27273042329608l, -27273042329609l),
				new LongPair2(-27273042329610l, -27273042329611l));
		return newShape;
	}
}
