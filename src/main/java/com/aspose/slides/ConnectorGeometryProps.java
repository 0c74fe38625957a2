/*
 * Holds connector layout parameters read from an algorithm element's parameter list. The
 * constructor first sets defaults, then overwrites single fields according to each parameter's
 * type code. Small parsers turn the parameter strings into integer codes. Type codes not handled
 * in the switch are ignored, and when a type repeats, the last value wins.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.ParameterElement;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;

class ConnectorGeometryProps extends LayoutAlgorithmParameters
{
	public final String getName()
	{
		return name;
	}
	/**
	 * Stays null unless a parameter with type code 44 supplies it.
	 */
	private String name;

	public final String getDescription()
	{
		return description;
	}
	private String description;

	public final int getDimension()
	{
		return dimension;
	}
	private int dimension;

	public final int[] getConnectionSites()
	{
		return connectionSites;
	}
	private int[] connectionSites;

	public final int[] getGuideSites()
	{
		return guideSites;
	}
	private int[] guideSites;

	public final int getConnectorType()
	{
		return connectorType;
	}
	private int connectorType;

	public final int getArrowPosition()
	{
		return arrowPosition;
	}
	private int arrowPosition;

	public final boolean isFlipX()
	{
		return flipX;
	}
	private boolean flipX = false;

	public final boolean isFlipY()
	{
		return flipY;
	}
	/**
	 * Unlike flipX, this starts true, so only a type-16 parameter whose value is not exactly "arr"
	 * turns it off.
	 */
	private boolean flipY = true;

	/** Reads the connector properties from the parameters of the algorithm element. */
	public ConnectorGeometryProps(AlgorithmElementData data)
	{
		// These defaults stand whenever the element omits the matching parameter. Both site lists
		// default to codes 1, 5, 6 and 7, which are "bCtr", "midL", "midR" and "tCtr" in
		// PRESET_NAMES.
		dimension = 1;
		connectionSites = new int[] { 1, 5, 6, 7 };
		guideSites = new int[] { 1, 5, 6, 7 };
		connectorType = 0;

		for (ParameterElement p : data.getParams())
		{
			// parameter type codes of the algorithm element
			switch (p.getType())
			{
				case 44:
					name = p.getValue();
					break;
				case 14:
					description = p.getValue();
					break;
				case 3:
					connectionSites = ExceptionLogger.toIntArray(parseConnectionSites(p.getValue()));
					break;
				case 15:
					guideSites = ExceptionLogger.toIntArray(parseConnectionSites(p.getValue()));
					break;
				case 10:
					connectorType = parseConnectorType(p.getValue());
					break;
				case 4:
					// The flip flags become true only for the exact string "arr"; any other value,
					// including a different case, sets them false.
					flipX = isArrowType(p.getValue());
					break;
				case 16:
					flipY = isArrowType(p.getValue());
					break;
				case 13:
					dimension = parseDimension(p.getValue());
					break;
				case 0:
					visible = ByteBoxing.parseBoolean(p.getValue());
					break;
				case 21:
					formatName = p.getValue();
					break;
				case 54:
					language = p.getValue();
					break;
				case 5:
					arrowPosition = parseArrowPosition(p.getValue());
					break;
			}
		}
	}

	private boolean visible;
	private String formatName;
	private String language;

	private boolean isArrowType(String s)
	{
		return "arr".equals(s);
	}

	/**
	 * Maps "1D" to 0, "2D" to 1 and "custom" to 2. Any other string, null included, falls back to
	 * 1, the same code as "2D".
	 */
	private int parseDimension(String s)
	{
		if ("1D".equals(s))
		{
			return 0;
		}
		if ("2D".equals(s))
		{
			return 1;
		}
		if ("custom".equals(s))
		{
			return 2;
		}

		return 1;
	}

	/**
	 * Maps "beg" to 1 and "end" to 2; anything else gives 0.
	 */
	private int parseArrowPosition(  String s)
	{
		if ("beg".equals(s))
		{
			return 1;
		}
		else if ("end".equals(s))
		{
			return 2;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * A name's position in this table is its site code, so "ctr" is 4 and "radial" is 10.
	 */
	private static final NameIndexTable PRESET_NAMES = new NameIndexTable(new String[]
	{
		"auto", "bCtr", "bL", "bR", "ctr", "midL", "midR", "tCtr", "tL", "tR", "radial"
	});

	private List<Integer> parseConnectionSites(String s)
	{
		List<Integer> result = new List<Integer>();
		// Commas become spaces before the split. Empty items from doubled separators match no name
		// and are dropped. Example: "tL, bR" splits into "tL", "" and "bR", giving [8, 3].
		String[] items = StringHelper.split(StringHelper.replaceChar(s, ',', ' '), ' ');
		for (int i = 0; i < items.length; i++)
		{
			String item = StringHelper.trim(items[i]);
			if (PRESET_NAMES.contains(item))
			{
				result.addItem(PRESET_NAMES.indexOf(item));
			}
		}

		// A string with no recognised name still yields one site, code 0 ("auto"), so the result
		// is never empty.
		if (result.size() == 0)
		{
			result.addItem(0);
		}

		return result;
	}

	/**
	 * Maps "bend" to 1, "curve" to 2 and "longCurve" to 3; anything else gives 0.
	 */
	private int parseConnectorType(String s)
	{
		if ("bend".equals(s))
		{
			return 1;
		}
		else if ("curve".equals(s))
		{
			return 2;
		}
		else if ("longCurve".equals(s))
		{
			return 3;
		}
		else
		{
			return 0;
		}
	}
}
