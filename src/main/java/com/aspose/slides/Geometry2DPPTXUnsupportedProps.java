package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * The geometry of a shape as the pptx geometry elements describe it: adjust values, guide
 * formulas, connection sites, adjust handles, paths and the text rectangle.
 * <p>
 * Coordinates and operands are stored as longs: below -27273042329600 a value names an evaluation
 * slot (slots 0-10 are the builtin guides c, w, h, ss, ls, hc, vc, l, t, r, b, and slot 11 + i is
 * formula i), above 27273042316900 it names an adjust value (27273042316901 is the first one),
 * Long.MAX_VALUE is unset and everything else is a literal.
 * </p>
 */
class Geometry2DPPTXUnsupportedProps
{
	/**
	 * A reference below this value names an evaluation slot.
	 */
	private static final long GUIDE_BASE = -27273042329600L;
	/**
	 * A reference above this value names an adjust value.
	 */
	private static final long ADJUST_BASE = 27273042316900L;
	/**
	 * Slots taken by the builtin guides before the first formula.
	 */
	private static final int BUILTIN_COUNT = 11;
	private static final long UNSET = Long.MAX_VALUE;

	private AdjustmentValue[] guides;
	private GuideFormula[] formulas;
	private GeometryHandle[] handles;
	private GeometryPathRect[] connections;
	private GeometryPath2[] paths;
	private LongPair2[] vertices;
	private LongPair2[] pathPoints;
	private int shapeType;
	private Geometry2DPPTXUnsupportedProps parentProps;

	public Geometry2DPPTXUnsupportedProps()
	{
	}

	/**
	 * The text rectangle is given by its left-top and right-bottom corners; each becomes a
	 * one-element array, or null when it is null.
	 */
	public Geometry2DPPTXUnsupportedProps(AdjustmentValue[] guides, GuideFormula[] formulas, GeometryHandle[] handles,
			GeometryPathRect[] connections, GeometryPath2[] paths, LongPair2 vertex, LongPair2 pathPoint)
	{
		this.guides = guides;
		this.formulas = formulas;
		this.handles = handles;
		this.connections = connections;
		this.paths = paths;
		this.vertices = vertex == null ? null : new LongPair2[] { vertex };
		this.pathPoints = pathPoint == null ? null : new LongPair2[] { pathPoint };
	}

	/**
	 * The adjust values (avLst).
	 */
	public final AdjustmentValue[] getGuides()
	{
		return guides;
	}

	public final void setGuides(AdjustmentValue[] value)
	{
		guides = value;
	}

	/**
	 * The guide formulas (gdLst); formula i is evaluated into slot 11 + i.
	 */
	public final GuideFormula[] getFormulas()
	{
		return formulas;
	}

	public final void setFormulas(GuideFormula[] value)
	{
		formulas = value;
	}

	/**
	 * The connection sites (cxnLst).
	 */
	public final GeometryHandle[] getHandles()
	{
		return handles;
	}

	public final void setHandles(GeometryHandle[] value)
	{
		handles = value;
	}

	/**
	 * The adjust handles (ahLst).
	 */
	public final GeometryPathRect[] getConnections()
	{
		return connections;
	}

	public final void setConnections(GeometryPathRect[] value)
	{
		connections = value;
	}

	public final GeometryPath2[] getPaths()
	{
		return paths;
	}

	public final void setPaths(GeometryPath2[] value)
	{
		paths = value;
	}

	/**
	 * The left and top of the text rectangle.
	 */
	public final LongPair2[] getVertices()
	{
		return vertices;
	}

	public final void setVertices(LongPair2[] value)
	{
		vertices = value;
	}

	/**
	 * The right and bottom of the text rectangle.
	 */
	public final LongPair2[] getPathPoints()
	{
		return pathPoints;
	}

	public final void setPathPoints(LongPair2[] value)
	{
		pathPoints = value;
	}

	/**
	 * 0 for a custom geometry, -1 for none, otherwise the preset type whose template is the
	 * parent props.
	 */
	public final int getShapeType()
	{
		return shapeType;
	}

	public final void setShapeType(int value)
	{
		shapeType = value;
	}

	public final Geometry2DPPTXUnsupportedProps getParentProps()
	{
		return parentProps;
	}

	public final void setParentProps(Geometry2DPPTXUnsupportedProps value)
	{
		parentProps = value;
	}

	/**
	 * Value of a stored reference against evaluated slots: a slot reads guideValues, an adjust
	 * value reads this geometry's adjust values, a literal is itself and an unset value is 0.
	 */
	public final double evaluateHandlePosition(double[] guideValues, byte[] guidePriority, long value)
	{
		if (value == UNSET)
			return 0;
		if (value > ADJUST_BASE)
			return guides[(int)(value - ADJUST_BASE - 1)].getValue();
		if (value < GUIDE_BASE)
			return guideValues[(int)(GUIDE_BASE - value - 1)];
		return value;
	}

	/**
	 * evaluateHandlePosition as a float, used for coordinates in EMUs.
	 */
	public final float evaluateValue(double[] guideValues, byte[] guidePriority, long value)
	{
		return (float)evaluateHandlePosition(guideValues, guidePriority, value);
	}

	/**
	 * An angle reference in 60000ths of a degree, returned in degrees: 5400000 gives 90.
	 */
	public final float angleValue(double[] guideValues, byte[] guidePriority, long value)
	{
		return (float)(evaluateHandlePosition(guideValues, guidePriority, value) / 60000.0);
	}

	/**
	 * Appends a formula computing operation (an index of GuideFormula.operatorNames) on the three
	 * operands and returns the reference to its slot. The formula is named "G" followed by its
	 * list index and is written like any other guide.
	 */
	public static long computeOperation(List<GuideFormula> formulas, byte operation, long arg1, long arg2, long arg3)
	{
		int index = formulas.size();
		formulas.addItem(new GuideFormula(StringHelper.concat("G", Int32Helper.toString(index)), operation, arg1, arg2,
				arg3));
		return GUIDE_BASE - (BUILTIN_COUNT + index) - 1;
	}

	/**
	 * Turns a guide operand or coordinate into a stored reference. Null or empty gives unset; text
	 * starting with a digit, '-' or '+' is a literal; a name in nameIndices gives its reference
	 * (positive entries are 1-based adjust value positions, negative entries -1..-11 builtins and
	 * -12.. guides); otherwise a formula of that name in formulas is used. Any other name throws.
	 */
	public static long resolveGuideValue(String text, Dictionary<String, Integer> nameIndices, List<GuideFormula> formulas)
	{
		if (text == null)
			return UNSET;
		String s = StringHelper.trim(text);
		if (s.length() == 0)
			return UNSET;

		char c = s.charAt(0);
		if ((c >= '0' && c <= '9') || c == '-' || c == '+')
			return XmlValueConverter.parseLong(s);

		if (nameIndices != null && nameIndices.containsKey(s))
		{
			int index = nameIndices.get_Item(s);
			if (index > 0)
				return ADJUST_BASE + index;
			if (index < 0)
				return GUIDE_BASE + index;
		}

		if (formulas != null)
		{
			for (int i = formulas.size() - 1; i >= 0; i--)
			{
				GuideFormula f = formulas.get_Item(i);
				if (f != null && s.equals(f.getName()))
					return GUIDE_BASE - (BUILTIN_COUNT + i) - 1;
			}
		}

		throw new PptxReadException(StringHelper.concat("Unknown guide name: ", s));
	}

	/**
	 * The text of a stored reference in an expression: a literal as a number, an adjust value by
	 * its name and a slot by parameterLookup[slot] when given, else by the builtin or formula name.
	 * An unset value gives an empty string.
	 */
	public static String formatOperand(long value, GuideFormula[] formulas, AdjustmentValue[] avLookup,
			String[] parameterLookup)
	{
		if (value == UNSET)
			return StringHelper.EMPTY;
		if (value > ADJUST_BASE)
			return avLookup[(int)(value - ADJUST_BASE - 1)].getName();
		if (value < GUIDE_BASE)
		{
			int slot = (int)(GUIDE_BASE - value - 1);
			if (parameterLookup != null && slot < parameterLookup.length && parameterLookup[slot] != null)
				return parameterLookup[slot];
			if (slot < BUILTIN_COUNT)
				return PptxGeometryConverter.builtinGuideNames[slot];
			return formulas[slot - BUILTIN_COUNT].getName();
		}
		return XmlValueConverter.longToString(value);
	}
}
