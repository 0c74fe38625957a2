package com.aspose.slides.internal.font2;

/**
 * The Private dictionary of a Type 1 font program (Adobe Type 1 Font Format, chapter 5): hinting
 * values, the charstring encryption length and the Subrs array that charstrings call.
 */
public class PrivateDictData
{
	/**
	 * The Subrs array; slot i holds the charstring that "i callsubr" runs, null when the font
	 * defines none at that index.
	 */
	public static class Subrs
	{
		public AxisMetrics[] entries = new AxisMetrics[0];
	}

	private FontSource source;
	private final Subrs charStrings = new Subrs();
	private String stdHW;
	private String stdVW;
	private String rd;
	private String nd;
	private String token;
	private double[] blueValues;
	private double[] otherBlues;
	private double[] familyBlues;
	private double[] familyOtherBlues;
	// Defaults of the Type 1 specification for entries the font leaves out.
	private double blueScale = 0.039625;
	private int blueShift = 7;
	private int blueFuzz = 1;
	private String stemSnapH;
	private String stemSnapV;
	private boolean flag;
	private int languageGroup;
	private int password = 5839;
	private int lenIV = 4;
	private String minFeature;

	public final FontSource getSource()
	{
		return source;
	}

	public final void setSource(FontSource value)
	{
		source = value;
	}

	public final Subrs getCharStrings()
	{
		return charStrings;
	}

	public final void setStdHW(String value)
	{
		stdHW = value;
	}

	public final void setStdVW(String value)
	{
		stdVW = value;
	}

	/** The name the font uses for the RD (read binary string) procedure. */
	public final void setRd(String value)
	{
		rd = value;
	}

	/** The name the font uses for the ND (noaccess def) procedure. */
	public final void setNd(String value)
	{
		nd = value;
	}

	/** The NP (noaccess put) procedure, or the OtherSubrs text, as last read. */
	public final void setToken(String value)
	{
		token = value;
	}

	public final void setBlueValues(double[] value)
	{
		blueValues = value;
	}

	public final void setOtherBlues(double[] value)
	{
		otherBlues = value;
	}

	public final void setFamilyBlues(double[] value)
	{
		familyBlues = value;
	}

	public final void setFamilyOtherBlues(double[] value)
	{
		familyOtherBlues = value;
	}

	public final void setBlueScale(double value)
	{
		blueScale = value;
	}

	public final void setBlueShift(int value)
	{
		blueShift = value;
	}

	public final void setBlueFuzz(int value)
	{
		blueFuzz = value;
	}

	public final void setStemSnapH(String value)
	{
		stemSnapH = value;
	}

	public final void setStemSnapV(String value)
	{
		stemSnapV = value;
	}

	/** ForceBold or RndStemUp, as last read. */
	public final void setFlag(boolean value)
	{
		flag = value;
	}

	public final void setLanguageGroup(int value)
	{
		languageGroup = value;
	}

	public final void setPassword(int value)
	{
		password = value;
	}

	/** The number of random bytes that lead each encrypted charstring (4 unless set). */
	public final int getLenIV()
	{
		return lenIV;
	}

	public final void setLenIV(int value)
	{
		lenIV = value;
	}

	public final void setMinFeature(String value)
	{
		minFeature = value;
	}
}
