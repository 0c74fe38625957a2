/*
 * Reads an algorithm node's parameter list once, in the constructor, and exposes the results
 * through getters. Each parameter type code sets one or two fields, unknown codes are ignored, and
 * the last parameter of a type wins. Fields keep their initial values when no matching parameter
 * appears. After the loop, a line count of 0 becomes 1.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.ParameterElement;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;

/**
 Text layout parameters read from an algorithm node.
 
*/
class TextBodyProperties extends LayoutAlgorithmParameters
{
	private int alignmentMode = 1;
	
	public final int getAlignmentMode()
	{
		return alignmentMode;
	}
	
	/**
	 * 15 and 35 are also the fallbacks passed when parsing type 23 and 24 values.
	 */
	private double minAngle = 15f;
	
	public final double getMinAngle()
	{
		return minAngle;
	}
	
	private double maxAngle = 35f;
	
	public final double getMaxAngle()
	{
		return maxAngle;
	}
	
	private double rotationX = 90f;
	
	public final double getRotationX()
	{
		return rotationX;
	}
	
	private double rotationY = 90f;
	
	public final double getRotationY()
	{
		return rotationY;
	}
	
	private int segmentCount = 2;
	
	public final int getSegmentCount()
	{
		return segmentCount;
	}
	
	private int lineCount = 0;
	
	public final int getLineCount()
	{
		return lineCount;
	}
	
	private int columnCount = 2;
	
	public final int getColumnCount()
	{
		return columnCount;
	}
	
	private int sideCount = 2;
	
	private int sideCountOrigin = 2;
	
	/**
	 * Returns the value set by type 50 parameters; type 31 writes sideCount instead.
	 */
	public final int getSideCount()
	{
		return sideCountOrigin;
	}
	
	private int trailCount = 1;
	
	public final int getTrailingLineCount()
	{
		return trailCount;
	}
	
	private boolean verticalText = false;
	
	public final boolean isVerticalText()
	{
		return verticalText;
	}
	
	private boolean centeredHorizontally = false;
	
	public final boolean isCenteredHorizontally()
	{
		return centeredHorizontally;
	}
	
	private boolean centeredVertically = false;
	
	public final boolean isCenteredVertically()
	{
		return centeredVertically;
	}
	
	private int unusedFlagSlot = 0;
	
	
	/**
	 Creates a new instance of this class.
	 
	 @param node The node.
	*/
	public TextBodyProperties(AlgorithmElementData node)
	{
		for (ParameterElement param : node.getParams())
		{
			switch (param.getType())
			{
				case 2:
					alignmentMode = parseAlignment(param.getValue());
					break;
				case 21:
					setPrimaryOption(parsePrimaryOption(param.getValue()));
					break;
				case 23:
					minAngle = parseDoubleValue(param.getValue(), 15.0);
					break;
				case 24:
					maxAngle = parseDoubleValue(param.getValue(), 35.0);
					break;
				case 25:
					rotationX = parseDoubleValue(param.getValue(), 90.0);
					break;
				case 26:
					rotationY = parseDoubleValue(param.getValue(), 90.0);
					break;
				case 30:
					// Type 30 sets the line count too, so order matters: 30=3 then 41=5 gives
					// lineCount 5, while 41=5 then 30=3 gives 3.
					segmentCount = parsePrimaryOption(param.getValue());
					lineCount = segmentCount;
					break;
				case 31:
					sideCount = parsePrimaryOption(param.getValue());
					unusedFlagSlot = sideCount;
					break;
				case 41:
					lineCount = parsePrimaryOption(param.getValue());
					break;
				case 42:
					unusedFlagSlot = parsePrimaryOption(param.getValue());
					break;
				case 46:
					columnCount = com.aspose.slides.ms.System.Int32Helper.parse(param.getValue());
					break;
				case 50:
					sideCountOrigin = parseSecondaryOption(param.getValue());
					break;
				case 51:
					trailCount = parseSecondaryOption(param.getValue());
					break;
				case 48:
					// Only the exact value "ctr" gives true; any other value, null included, gives
					// false.
					centeredHorizontally = "ctr".equals(param.getValue());
					break;
				case 49:
					centeredVertically = "ctr".equals(param.getValue());
					break;
				case 52:
					verticalText = "vert".equals(param.getValue());
					break;
				case 54:
					setSecondaryOption(parseSecondaryOption(param.getValue()));
					break;
			}
		}
		// Applies whether no count parameter appeared or one parsed to 0.
		if (lineCount == 0)
		{
			lineCount = 1;
		}
		if (unusedFlagSlot == 0)
		{
			unusedFlagSlot = 3;
		}
	}
	
	private static final AttributeNameTable alignLookup = new AttributeNameTable("upr", "grav");
	private int parseAlignment(String value)
	{
		// "upr" maps to 1, "grav" to 2, and any other value to 0.
		switch (alignLookup.indexOf(value))
		{
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}
}
