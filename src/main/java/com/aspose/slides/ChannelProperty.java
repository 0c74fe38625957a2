/*
 * Holds the attributes of one ink channel as separate fields, each read and written through its
 * own getter and setter with no checks and no link between fields, so callers may set them in any
 * order. Unset strings and the mapping are null, numbers are 0, min and max are NaN, and
 * defaultValue and orientation start at the channel element's attribute defaults. Each unit string
 * sits beside its number: setting a number leaves its unit as it was.
 */
package com.aspose.slides;

/**
 * One channel of an ink trace format (InkML channel): its name, its value type and the properties
 * of the capturing device for it (resolution, threshold, quantization, noise, accuracy, ...), each
 * 0 when not given.
 */
class ChannelProperty
{
	private String name;
	private int dataType;
	/**
	 * threshold, resolution, accuracy and distortion each hold only the number; the unit is the
	 * matching units string, which stays null until set.
	 */
	private double threshold;
	private String thresholdUnits;
	private double resolution;
	private String resolutionUnits;
	/**
	 * Kept as an int, unlike most device properties here, so a fractional quantization cannot be
	 * stored.
	 */
	private int quantization;
	private double noise;
	private double accuracy;
	private String accuracyUnits;
	private double crossCoupling;
	private double skew;
	private int minBandwidth;
	private double peakRate;
	private double distortion;
	private String distortionUnits;
	private String id;
	// The attribute defaults of the channel element, so an unset value is not written.
	private String defaultValue = "0";
	/**
	 * NaN marks a bound as not given; since NaN never equals itself, test it with Float.isNaN
	 * rather than ==.
	 */
	private float min = Float.NaN;
	private float max = Float.NaN;
	/**
	 * Starts at MappingElement2's default orientation, not 0, so a new channel reports that
	 * default.
	 */
	private int orientation = com.aspose.slides.internal.odf.MappingElement2.ORIENTATION_DEFAULT;
	private String respectTo;
	private String units;
	private InkMappingData mapping;

	final String getName()
	{
		return name;
	}

	final void setName(String value)
	{
		name = value;
	}

	/** The value type: 1 to 3 numbers (integer, decimal, double), 4 boolean; 0 when not given. */
	final int getDataType()
	{
		return dataType;
	}

	final void setDataType(int value)
	{
		// Stored as given; values outside 0 to 4 are not rejected.
		dataType = value;
	}

	final double getThreshold()
	{
		return threshold;
	}

	final void setThreshold(double value)
	{
		threshold = value;
	}

	final String getThresholdUnits()
	{
		return thresholdUnits;
	}

	final void setThresholdUnits(String value)
	{
		thresholdUnits = value;
	}

	final double getResolution()
	{
		return resolution;
	}

	final void setResolution(double value)
	{
		resolution = value;
	}

	final String getResolutionUnits()
	{
		return resolutionUnits;
	}

	final void setResolutionUnits(String value)
	{
		resolutionUnits = value;
	}

	final int getQuantization()
	{
		return quantization;
	}

	final void setQuantization(int value)
	{
		quantization = value;
	}

	final double getNoise()
	{
		return noise;
	}

	final void setNoise(double value)
	{
		noise = value;
	}

	final double getAccuracy()
	{
		return accuracy;
	}

	final void setAccuracy(double value)
	{
		accuracy = value;
	}

	final String getAccuracyUnits()
	{
		return accuracyUnits;
	}

	final void setAccuracyUnits(String value)
	{
		accuracyUnits = value;
	}

	final double getCrossCoupling()
	{
		return crossCoupling;
	}

	final void setCrossCoupling(double value)
	{
		crossCoupling = value;
	}

	final double getSkew()
	{
		return skew;
	}

	final void setSkew(double value)
	{
		skew = value;
	}

	final int getMinBandwidth()
	{
		return minBandwidth;
	}

	final void setMinBandwidth(int value)
	{
		minBandwidth = value;
	}

	final double getPeakRate()
	{
		return peakRate;
	}

	final void setPeakRate(double value)
	{
		peakRate = value;
	}

	final double getDistortion()
	{
		return distortion;
	}

	final void setDistortion(double value)
	{
		distortion = value;
	}

	final String getDistortionUnits()
	{
		return distortionUnits;
	}

	final void setDistortionUnits(String value)
	{
		distortionUnits = value;
	}

	final String getId()
	{
		return id;
	}

	final void setId(String value)
	{
		id = value;
	}

	final String getDefaultValue()
	{
		return defaultValue;
	}

	final void setDefaultValue(String value)
	{
		defaultValue = value;
	}

	final float getMin()
	{
		return min;
	}

	final void setMin(float value)
	{
		// Passing Float.NaN puts the bound back to not given.
		min = value;
	}

	final float getMax()
	{
		return max;
	}

	final void setMax(float value)
	{
		max = value;
	}

	final int getOrientation()
	{
		return orientation;
	}

	final void setOrientation(int value)
	{
		orientation = value;
	}

	final String getRespectTo()
	{
		return respectTo;
	}

	final void setRespectTo(String value)
	{
		respectTo = value;
	}

	final String getUnits()
	{
		return units;
	}

	final void setUnits(String value)
	{
		units = value;
	}

	/**
	 * The mapping of the channel's values, or null.
	 */
	final InkMappingData getMapping()
	{
		return mapping;
	}

	final void setMapping(InkMappingData value)
	{
		// Passing null clears the mapping.
		mapping = value;
	}
}
