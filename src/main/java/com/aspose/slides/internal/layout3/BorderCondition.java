package com.aspose.slides.internal.layout3;

import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The rounded corners of an element's border: for each corner (top-left, top-right, bottom-right,
 * bottom-left) a horizontal and a vertical radius in millipoints, as the border-*-radius
 * properties give them (one length for both radii, or two). A side is kept for its corners even
 * where its border has no width, so the condition is present when any radius is above 0.
 */
public class BorderCondition
{
	public static final int TOP_LEFT = 0;
	public static final int TOP_RIGHT = 1;
	public static final int BOTTOM_RIGHT = 2;
	public static final int BOTTOM_LEFT = 3;

	private static final String[] PROPERTY_NAMES = { "border-top-left-radius", "border-top-right-radius",
			"border-bottom-right-radius", "border-bottom-left-radius" };

	/** [corner][0] is the horizontal radius, [corner][1] the vertical one. */
	private final int[][] radii = new int[4][2];

	/** Reads the corner radii of the element; a corner without a value keeps radius 0. */
	public void load(PropertyList context)
	{
		for (int corner = 0; corner < 4; corner++)
		{
			BorderToken value = context.get(PROPERTY_NAMES[corner]);
			String text = value == null || value.getText() == null ? "" : value.getText().trim();
			if (text.length() == 0)
			{
				continue;
			}
			String[] words = text.split("\\s+");
			radii[corner][0] = toMillipoints(words[0]);
			radii[corner][1] = words.length > 1 ? toMillipoints(words[1]) : radii[corner][0];
		}
	}

	/** True when any corner is rounded. */
	public boolean isPresent()
	{
		for (int[] corner : radii)
		{
			if (corner[0] > 0 || corner[1] > 0)
			{
				return true;
			}
		}
		return false;
	}

	/** The radius of the corner (TOP_LEFT ...) in millipoints: horizontal, else vertical. */
	public int getRadius(int corner, boolean vertical)
	{
		return radii[corner][vertical ? 1 : 0];
	}

	private static int toMillipoints(String word)
	{
		com.aspose.slides.internal.units.Length length = new BorderToken(0, word).getLength();
		return length.hasValue() ? Math.max(0, Math.round(length.getValue())) : 0;
	}
}
