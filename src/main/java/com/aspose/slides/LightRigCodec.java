package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.ShapeProperty;

/**
 * Moves the legacy light rig presets (legacyFlat1..4 = 9..12, legacyHarsh1..4 = 13..16,
 * legacyNormal1..4 = 17..20) between a light rig and the legacy 3D key light properties: key
 * light x (723) and y (724) give the direction, its intensity (726) the family and its distance
 * z (725) the number. Absent properties read as the defaults 50000, 0, 10000 and 38000, and the
 * writer removes a value equal to its default. The two methods must stay exact inverses.
 */
class LightRigCodec
{
	private static final int KEY_X = 723;
	private static final int KEY_Y = 724;
	private static final int KEY_Z = 725;
	private static final int KEY_INTENSITY = 726;

	private static final long POSITION = 50000;
	private static final long DEFAULT_X = 50000;
	private static final long DEFAULT_Y = 0;
	private static final long DISTANCE_STEP = 10000;
	private static final long DEFAULT_INTENSITY = 38000;

	private static final int LEGACY_FLAT = 9;
	private static final int LEGACY_HARSH = 13;
	private static final int LEGACY_NORMAL = 17;

	/** Key light intensity of each family: flat is dim, harsh is full (1.0 in 16.16). */
	private static final long FLAT_INTENSITY = 20000;
	private static final long HARSH_INTENSITY = 65536;

	/** Key light x and y signs of the directions tl, t, tr, l, r, bl, b, br. */
	private static final int[] DIRECTION_X = {-1, 0, 1, -1, 1, -1, 0, 1};
	private static final int[] DIRECTION_Y = {-1, -1, -1, 0, 0, 1, 1, 1};

	/**
	 * Sets the rig's legacy type and direction from the key light properties. A null container is
	 * read as an empty table, so every value falls back to its default.
	 */
	static void applyLightRigPreset(ILightRig lightRig, PropertyContainer shapeProperties, SlideLoader slideLoader)
	{
		PropertyTable props = shapeProperties != null ? shapeProperties.getProperties() : new PropertyTable();

		// values are 32-bit numbers stored unsigned; the int cast gives them back their sign
		int x = (int) valueOf(props, KEY_X, DEFAULT_X);
		int y = (int) valueOf(props, KEY_Y, DEFAULT_Y);
		int z = (int) valueOf(props, KEY_Z, DISTANCE_STEP);
		long intensity = valueOf(props, KEY_INTENSITY, DEFAULT_INTENSITY);

		int sx = Integer.signum(x);
		int sy = Integer.signum(y);
		// a key light straight in front has no direction of its own and reads as top
		int direction = 1;
		for (int i = 0; i < DIRECTION_X.length; i++)
		{
			if (DIRECTION_X[i] == sx && DIRECTION_Y[i] == sy)
			{
				direction = i;
				break;
			}
		}

		// the nearest of the three family intensities
		int family = LEGACY_NORMAL;
		long best = Math.abs(intensity - DEFAULT_INTENSITY);
		if (Math.abs(intensity - FLAT_INTENSITY) < best)
		{
			family = LEGACY_FLAT;
			best = Math.abs(intensity - FLAT_INTENSITY);
		}
		if (Math.abs(intensity - HARSH_INTENSITY) < best)
		{
			family = LEGACY_HARSH;
		}

		long number = Math.round(z / (double) DISTANCE_STEP);
		number = Math.max(1, Math.min(4, number));

		lightRig.setLightType(family + (int) number - 1);
		lightRig.setDirection(direction);
	}

	/**
	 * Writes the rig back into the key light properties, the reverse of applyLightRigPreset.
	 * shapeProperties must not be null. existsLight is the one-element flag shared with the camera
	 * codec; it is set when a legacy rig is written and never cleared here.
	 */
	static void writeLightRigPreset(ILightRig lightRig, PropertyContainer shapeProperties, boolean[] existsLight, SlideWriteContext context)
	{
		PropertyTable props = shapeProperties.getProperties();

		// The key light is always rebuilt from the rig, so stale values go first.
		props.removeProperty(KEY_X);
		props.removeProperty(KEY_Y);
		props.removeProperty(KEY_Z);
		props.removeProperty(KEY_INTENSITY);

		int type = lightRig.getLightType();
		if (type == -1)
		{
			return;
		}
		if (type < LEGACY_FLAT || type >= LEGACY_NORMAL + 4)
		{
			context.warn("Serialization of the non-Legacy LightRig types is not imlemented yet.", 2);
			return;
		}

		long intensity;
		int number;
		if (type >= LEGACY_NORMAL)
		{
			intensity = DEFAULT_INTENSITY;
			number = type - LEGACY_NORMAL + 1;
		}
		else if (type >= LEGACY_HARSH)
		{
			intensity = HARSH_INTENSITY;
			number = type - LEGACY_HARSH + 1;
		}
		else
		{
			intensity = FLAT_INTENSITY;
			number = type - LEGACY_FLAT + 1;
		}

		int direction = lightRig.getDirection();
		if (direction < 0 || direction >= DIRECTION_X.length)
		{
			direction = 4;
		}
		long x = (DIRECTION_X[direction] * POSITION) & 0xffffffffL;
		long y = (DIRECTION_Y[direction] * POSITION) & 0xffffffffL;
		long z = number * DISTANCE_STEP;

		if (x != DEFAULT_X)
		{
			props.addProperty(new ShapeProperty(KEY_X, x));
		}
		if (y != DEFAULT_Y)
		{
			props.addProperty(new ShapeProperty(KEY_Y, y));
		}
		if (z != DISTANCE_STEP)
		{
			props.addProperty(new ShapeProperty(KEY_Z, z));
		}
		if (intensity != DEFAULT_INTENSITY)
		{
			props.addProperty(new ShapeProperty(KEY_INTENSITY, intensity));
		}
		existsLight[0] = true;
	}

	private static long valueOf(PropertyTable props, int id, long defaultValue)
	{
		ShapeProperty p = TypeCasts.cast(props.getProperty(id), ShapeProperty.class);
		return p != null ? p.getValue() : defaultValue;
	}
}
