/*
 * Holds one colour in one of several representations chosen by colorType. The representations are
 * RGB bytes (0), RGB fractions (1), HSL (2), an index into scheme (3), system (4) or preset (5)
 * colours, or undefined (-1). The three channel fields carry the values for types 0 to 2, and
 * colorIndex carries them for types 3 to 5. Every read resolves the stored representation through
 * resolveValue and, for the final colour, applies the transform collection on top. Setters for one
 * representation first call setColorType, which converts the current transformed colour into the
 * new form, then overwrite one channel. Each change of own state bumps a version counter and
 * raises changedEvent.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.binary.Colors;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

class ColorFormatImpl implements IColorFormat, IVersionedComponent
{
	/**
	 * Representation selector, -1 to 5 as handled in resolveValue. Any other value resolves to NaN
	 * channels and prints as "Undefined color".
	 */
	private int colorType;
	/**
	 * Index into the scheme, system or preset set for types 3, 4 and 5. It is ignored by the RGB
	 * and HSL types, and setColorType zeroes it when switching to an index type.
	 */
	private int colorIndex;
	/**
	 * First channel: red 0..255 for type 0, red 0..1 for type 1, hue in degrees 0..360 for type 2.
	 * setChannel1 writes it without any clamping.
	 */
	private float channel1;
	/**
	 * Second channel: green 0..255, green 0..1, or saturation 0..1, by the same type rule as
	 * channel1.
	 */
	private float channel2;
	/**
	 * Third channel: blue 0..255, blue 0..1, or luminance 0..1, by the same type rule as channel1.
	 */
	private float channel3;
	/**
	 * Operations applied to the resolved colour after the representation is turned into a
	 * FloatColor. copyState replaces it with a clone, so this reference can change.
	 */
	private ColorOperationCollection colorTransform;
	/**
	 * Extra colour kept beside an index type. equals compares it for types 3 to 5, and
	 * setColorType resets it to a new ArgbColor when switching to one of them.
	 */
	private ColorState colorEffects;
    /**
     * Lazily found by getSlideComponent and cleared by setParent; slideRef is filled by the same
     * lookup.
     */
    private ISlideComponent slideComponent;
    private BaseSlide slideRef;
    private PresentationParent parent;
    /**
     * Lazily found by getParent_IPresentationComponent and cleared by setParent.
     */
    private IPresentationComponent presentationComponent;
    /**
     * Count of own changes; getVersion adds the transform collection's own count to it.
     */
    private long version;
	/**
	 * At this point colorType still holds Java's default 0, so setColorType(-1) from
	 * defaultInstance always runs and makes every public constructor start undefined. It runs
	 * before colorTransform and colorEffects exist, which works only because the switch in
	 * setColorType has no case for -1.
	 */
	private void init(PresentationParent _object, ColorState colorState)
	{
		this.parent = _object;
		this.setColorType(defaultInstance.getColorType());

		colorTransform = new ColorOperationCollection();

		// A passed state object is used as is and so is shared with the caller; without one, a new
		// state is created for this format alone.
		colorEffects = (colorState == null ? new ColorState(this) : colorState);
		if (colorState != null)
			colorEffects = (new ColorState[]{colorEffects})[0];
	}

	/**
	 * Builds an undefined format with no parent. It serves as defaultInstance, the source of the
	 * starting type in init.
	 */
	private ColorFormatImpl()
	{
		colorType = -1;
		channel3 = channel2 = channel1 = 0.0f;
		colorIndex = 0;

		colorTransform = new ColorOperationCollection();
		colorEffects = new ColorState(this);
	}

	ColorFormatImpl(PresentationParent _object, ColorState colorState)
	{
		init(_object, colorState);
	}

	/**
	 * Starts undefined, then setPresetColor switches to type 5 and stores the index.
	 */
	ColorFormatImpl(PresentationParent _object, int presetColor, ColorState colorState)
	{
		init(_object, colorState);
		setPresetColor(presetColor);
	}

	/**
	 * The boolean only tells this overload apart from the preset one; its value is never read.
	 */
	ColorFormatImpl(PresentationParent _object, int schemeColor, ColorState colorState, boolean isSchemeColor)
	{
		init(_object, colorState);
		setSchemeColor(schemeColor);
	}

	/**
	 * The colour is copied, so later changes to the caller's ArgbColor do not reach this format.
	 */
	ColorFormatImpl(PresentationParent _object, ArgbColor color, ColorState colorState)
	{
		init(_object, colorState);
		applyColorValue(color.copy());
	}

	ColorFormatImpl(PresentationParent _object)
	{
		init(_object, null);
	}

	ColorFormatImpl(PresentationParent _object, int presetColor)
	{
		this(_object, presetColor, null);
	}

	ColorFormatImpl(PresentationParent _object, ArgbColor color)
	{
		this(_object, color, null);
	}

	/**
	 * The resolved colour with all transforms applied, turned into an AWT colour.
	 */
	@Override
	public final java.awt.Color getColor()
	{
		return ArgbColor.toJavaColor(getColorValue());
	}

	/**
	 * Resolves the stored representation into a fresh FloatColor, then applies the transforms to
	 * that copy, so the stored channels stay unchanged.
	 */
	ArgbColor getColorValue()
	{
		FloatColor floatColor = getStoredValue();
		colorTransform.applyAll(floatColor);
		return floatColor.toArgb();
	}

	@Override
	public final void setColor(java.awt.Color value)
	{
		applyColorValue(ArgbColor.fromJavaColor(value));
	}

	/**
	 * Turns this format into plain RGB bytes from an ARGB value. Alpha is kept as a transform
	 * rather than as a channel.
	 */
	void applyColorValue(ArgbColor color)
	{
		// An empty colour leaves colorType and any existing transforms in place. It sets the
		// channels to NaN and appends the same operation code used below for alpha, with value 0.
		if (color.isEmpty())
		{
			channel3 = channel2 = channel1 = Float.NaN;
			colorTransform.add(5, 0f);
		}
		else
		{
			// The type is written directly instead of through setColorType, since all three
			// channels are overwritten at once and no conversion is needed.
			this.colorType = 0;
			channel1 = (float) (color.getR() & 0xFF);
			channel2 = (float) (color.getG() & 0xFF);
			channel3 = (float) (color.getB() & 0xFF);

			// Old transforms are dropped so earlier tints or shades do not alter the new colour.
			colorTransform.clear();

			// Only a non-opaque alpha gets an operation. For example, alpha 128 adds code 5 with
			// 128 / 255, about 0.502, while alpha 255 leaves the list empty.
			if ((color.getA() & 0xFF) != 255)
				colorTransform.add(5, (color.getA() & 0xFF) / 255.0f);
		}
        incrementVersion();
	}

	@Override
	public final int getColorType()
	{
		return colorType;
	}

	/**
	 * Re-expresses the current colour in the requested representation before switching, so a
	 * caller that then changes one channel keeps the other two as they looked.
	 */
	@Override
	public final void setColorType(int value)
	{
		// Asking for the current type skips conversion, but the version is still bumped below.
		if (this.colorType != value)
		{
			switch (value)
			{
				case 0:
					// Transforms are baked into the converted channels. For example, a transformed
					// red of 0.2 becomes round(0.2 * 255) = 51.
					final FloatColor transformed = getTransformedValue();
					channel1 = (float)SystemMath.round(transformed.red * 255);
					channel2 = (float)SystemMath.round(transformed.green * 255);
					channel3 = (float)SystemMath.round(transformed.blue * 255);
					break;

				// Fractions are copied as they are, since type 1 stores 0..1 values.
				case 1:
					final FloatColor transformed2 = getTransformedValue();
					channel1 = transformed2.red;
					channel2 = transformed2.green;
					channel3 = transformed2.blue;
					break;

				// The arrays act as out parameters for rgbToHsl. Their starting values are
				// overwritten and never read.
				case 2:
					final FloatColor transformed3 = getTransformedValue();
                    final float[] h = new float[] {channel1};
                    final float[] s = new float[] {channel2};
                    final float[] l = new float[] {channel3};
                    ColorFormatImpl.rgbToHsl(transformed3.red, transformed3.green, transformed3.blue, h, s, l);
					channel1 = h[0];
					channel2 = s[0];
					channel3 = l[0];
					break;

				// Switching to an index type loses the old channels' meaning. The index restarts
				// at 0 and the side colour is reset, and the caller's setter then stores the real
				// index.
				case 3:
				case 4:
				case 5:
					colorIndex = 0;
					getColorEffects().setColor(new ArgbColor());
					break;
			}

			// Assigned only after the switch, because getTransformedValue must still resolve
			// through the old type to produce the values being converted.
			this.colorType = value;
		}
        incrementVersion();
	}

	@Override
	public final int getPresetColor()
	{
		// Returns -1 for any non-preset type, so -1 doubles as "not a preset colour".
		return colorType != 5 ? -1 : colorIndex;
	}

	/**
	 * -1 clears the preset. A current preset turns into the equivalent RGB bytes through
	 * setColorType, while any other type is replaced by opaque black.
	 */
	@Override
	public final void setPresetColor(int value)
	{
		if (value == -1)
		{
			if (colorType == 5)
				setColorType(0);
			else
				applyColorValue(ArgbColor.getBlack().copy());
			return;
		}
		// setColorType is called first because it zeroes colorIndex when switching. Setting the
		// index before it would lose the value.
		if (colorType != 5)
			setColorType(5);
		colorIndex = value;
        incrementVersion();
	}

	@Override
	public final int getSystemColor()
	{
		return colorType != 4 ? -1 : colorIndex;
	}

	/**
	 * -1 turns a current system colour into RGB; from any other type the value is stored as the
	 * index like any other.
	 */
	@Override
	public final void setSystemColor(int value)
	{
		if (value == -1 && colorType == 4)
		{
			setColorType(0);
			return;
		}
		if (colorType != 4)
			setColorType(4);
		colorIndex = value;
        incrementVersion();
	}

	@Override
	public final int getSchemeColor()
	{
		return colorType != 3 ? -1 : colorIndex;
	}

	/**
	 * Same pattern as setSystemColor: -1 clears only a colour that is already type 3; otherwise
	 * the type switches and the index is stored.
	 */
	@Override
	public final void setSchemeColor(int value)
	{
		if (value == -1 && colorType == 3)
		{
			setColorType(0);
			return;
		}
		if (colorType != 3)
			setColorType(3);
		colorIndex = value;
        incrementVersion();
	}

	/**
	 * Java bytes are signed, so a channel of 200 reads as -56; callers mask with 0xFF to get
	 * 0..255.
	 */
	@Override
	public final byte getR()
	{
		// The stored 0..255 channel is converted straight to a byte. The transforms are not
		// applied here.
		if (colorType == 0)
			return com.aspose.slides.internal.xmlnames.TypeCasts.toByte(channel1, 13);
		else
			return getRgbValue().getR();
	}

	/**
	 * value & 0xFF already lies in 0..255, so the clamp only guards the float conversion.
	 */
	@Override
	public final void setR(byte value)
	{
		// Converting first keeps green and blue at their current transformed values when this
		// format was, for example, HSL.
		if (colorType != 0)
			setColorType(0);
		channel1 = FloatColor.clamp(value & 0xFF, 0, 255);
        incrementVersion();
	}

	@Override
	public final byte getG()
	{
		if (colorType == 0)
			return com.aspose.slides.internal.xmlnames.TypeCasts.toByte(channel2, 13);
		else
			return getRgbValue().getG();
	}

	@Override
	public final void setG(byte value)
	{
		if (colorType != 0)
			setColorType(0);
		channel2 = FloatColor.clamp(value & 0xFF, 0, 255);
        incrementVersion();
	}

	@Override
	public final byte getB()
	{
		if (colorType == 0)
			return com.aspose.slides.internal.xmlnames.TypeCasts.toByte(channel3, 13);
		else
			return getRgbValue().getB();
	}

	@Override
	public final void setB(byte value)
	{
		if (colorType != 0)
			setColorType(0);
		channel3 = FloatColor.clamp(value & 0xFF, 0, 255);
        incrementVersion();
	}

	/**
	 * For other types the stored colour is resolved without transforms, unlike getColor.
	 */
	@Override
	public final float getFloatR()
	{
		if (colorType == 1)
			return channel1;
		else
			return getStoredValue().red;
	}

	/**
	 * Values outside 0..1 are clamped. For example, 1.5 stores 1.0 and -0.2 stores 0.0.
	 */
	@Override
	public final void setFloatR(float value)
	{
		if (colorType != 1)
			setColorType(1);
		channel1 = FloatColor.clamp(value, 0.0F, 1.0F);
        incrementVersion();
	}

	@Override
	public final float getFloatG()
	{
		if (colorType == 1)
			return channel2;
		else
			return getStoredValue().green;
	}

	@Override
	public final void setFloatG(float value)
	{
		if (colorType != 1)
			setColorType(1);
		channel2 = FloatColor.clamp(value, 0.0F, 1.0F);
        incrementVersion();
	}

	@Override
	public final float getFloatB()
	{
		if (colorType == 1)
			return channel3;
		else
			return getStoredValue().blue;
	}

	@Override
	public final void setFloatB(float value)
	{
		if (colorType != 1)
			setColorType(1);
		channel3 = FloatColor.clamp(value, 0.0F, 1.0F);
        incrementVersion();
	}

	/**
	 * For other types the hue is derived from the untransformed stored colour through rgbToHsl.
	 */
	@Override
	public final float getHue()
	{
		if (colorType == 2)
			return channel1;
		else
		{
			FloatColor color = getStoredValue();
			return ColorFormatImpl.calculateHue(color.red, color.green, color.blue);
		}
	}

	/**
	 * Hue wraps into [0, 360). For example, 400 becomes 40, and -30 gives -30 from the remainder,
	 * then 330.
	 */
	@Override
	public final void setHue(float value)
	{
		if (colorType != 2)
			setColorType(2);
		value %= 360.0f;
		if (value < 0.0) value += 360.0f;
		channel1 = value;
        incrementVersion();
	}

	@Override
	public final float getSaturation()
	{
		if (colorType == 2)
			return channel2;
		else
		{
			FloatColor color = getStoredValue();
			return ColorFormatImpl.calculateSaturation(color.red, color.green, color.blue);
		}
	}

	/**
	 * Saturation is clamped to 0..1, as luminance is in setLuminance.
	 */
	@Override
	public final void setSaturation(float value)
	{
		if (colorType != 2)
			setColorType(2);
		channel2 = FloatColor.clamp(value, 0.0F, 1.0F);
        incrementVersion();
	}

	@Override
	public final float getLuminance()
	{
		if (colorType == 2)
			return channel3;
		else
		{
			FloatColor color = getStoredValue();
			return ColorFormatImpl.calculateLuminance(color.red, color.green, color.blue);
		}
	}

	@Override
	public final void setLuminance(float value)
	{
		if (colorType != 2)
			setColorType(2);
		channel3 = FloatColor.clamp(value, 0.0F, 1.0F);
        incrementVersion();
	}

	/**
	 * The live collection is returned. Edits to it change getVersion through the collection's own
	 * counter but do not raise changedEvent.
	 */
	@Override
	public final IColorOperationCollection getColorTransform()
    {
        return colorTransform;
    }

	/**
	 * Only format 0, the display string, is supported; any other value throws.
	 */
	@Override
	public final String toString(int format)
	{
		switch (format)
		{
			case 0:
				return toDisplayString();
			default:
				throw (new IndexOutOfRangeException());
		}
	}

	/**
	 * Same as assign: copies the full state and bumps the version once.
	 */
	@Override
	public final void copyFrom(IColorFormat source)
	{
		assign(source);
	}

	/**
	 * Caches the nearest slide component found by walking up from parent. A null result is looked
	 * up again on each call, since the cache test is for null.
	 */
	final ISlideComponent getSlideComponent() {
		if (this.slideComponent == null) {
            ISlideComponent[] slideComponentPtr = new ISlideComponent[]{this.slideComponent};
            BaseSlide[] slideRefPtr = new BaseSlide[]{this.slideRef};
			// The lookup writes its results into the one-element arrays, which stand in for out
			// parameters.
			ParentLookup.findSlideComponentAndUp(this.parent, slideComponentPtr, slideRefPtr);
			this.slideComponent = slideComponentPtr[0];
			this.slideRef = slideRefPtr[0];
		}
		return this.slideComponent;
	}

	/**
	 * Null when no slide component is found up the parent chain.
	 */
	final BaseSlide getSlide2()
    {
        return (BaseSlide) (getSlideComponent() != null ? getSlideComponent().getSlide() : null);
    }

	final ColorState getColorEffects()
	{
		return colorEffects;
	}

	/**
	 * Passes no initial value, so scheme index 12 is not given the fallback that toColorValue can
	 * supply.
	 */
	final FloatColor getStoredValue()
	{
        return resolveValue(null);
	}

	/**
	 * Untransformed stored colour as opaque bytes. NaN channels, as in the undefined type, read as
	 * 0, so -1 gives black; 0.2 becomes round(51.0) = 51.
	 */
	final ArgbColor getRgbValue()
	{
        FloatColor color = getStoredValue();

		return ArgbColor.fromArgb(
			com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(SystemMath.round(
				FloatColor.clamp((FloatHelper.isNaN(color.red) ? 0 : color.red) * 255, 0, 255)), 14),
			com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(SystemMath.round(
				FloatColor.clamp((FloatHelper.isNaN(color.green) ? 0 : color.green) * 255, 0, 255)), 14),
			com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(SystemMath.round(
				FloatColor.clamp((FloatHelper.isNaN(color.blue) ? 0 : color.blue) * 255, 0, 255)), 14)
        );
	}

	/**
	 * Same as getColorValue but kept as floats, which setColorType uses to convert between
	 * representations.
	 */
	final FloatColor getTransformedValue()
	{
        FloatColor color = getStoredValue();
		colorTransform.applyAll(color);

		return color;
	}

	/**
	 * Declared before the colour tables. The private constructor touches neither table, so static
	 * initialisation order does not matter here.
	 */
	static final ColorFormatImpl defaultInstance = new ColorFormatImpl();

	/**
	 * Thirty entries, looked up with colorIndex & 0x7F, which keeps the index within 0..127.
	 */
	private static final FloatColor systemColors[] = new FloatColor[]{
        new FloatColor(Colors.getPewter().copy()),
        new FloatColor(Colors.getJetBlack().copy()),
        new FloatColor(Colors.getSlateGray().copy()),
        new FloatColor(Colors.getDarkSlate().copy()),
        new FloatColor(Colors.getSmoke().copy()),
        new FloatColor(Colors.getSnow().copy()),
        new FloatColor(Colors.getSteel().copy()),
        new FloatColor(Colors.getCharcoal().copy()),
        new FloatColor(Colors.getInk().copy()),
        new FloatColor(Colors.getBlack().copy()),
        new FloatColor(Colors.getDimGray().copy()),
        new FloatColor(Colors.getAliceBlue().copy()),
        new FloatColor(Colors.getSilver().copy()),
        new FloatColor(Colors.getMidnight().copy()),
        new FloatColor(Colors.getOffWhite().copy()),
        new FloatColor(Colors.getGainsboro().copy()),
        new FloatColor(Colors.getGray().copy()),
        new FloatColor(Colors.getIvory().copy()),
        new FloatColor(Colors.getBlackShade().copy()),
        new FloatColor(Colors.getDarkOlive().copy()),
        new FloatColor(Colors.getLinen().copy()),
        new FloatColor(Colors.getGray().copy()),
        new FloatColor(Colors.getLinen().copy()),
        new FloatColor(Colors.getNearBlack().copy()),
        new FloatColor(Colors.getTransparentBlack().copy()),
        new FloatColor(Colors.getDarkGreen().copy()),
        new FloatColor(Colors.getSlateGray().copy()),
        new FloatColor(Colors.getDarkSlate().copy()),
        new FloatColor(Colors.getMidnight().copy()),
        new FloatColor(Colors.getSmoke().copy())
	};
	/**
	 * One hundred forty-one entries indexed directly by colorIndex. toDisplayString relies on
	 * these positions, for example 7 for black and 9 for blue.
	 */
	private static final FloatColor presetColors[] = new FloatColor[]{
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getAliceBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getAntiqueWhite().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getAqua().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getAquamarine().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getAzure().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getBeige().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getBisque().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getBlack().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getBlanchedAlmond().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.Blue.copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getBlueViolet().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getBrown().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getBurlyWood().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getCadetBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getChartreuse().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getChocolate().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getCoral().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getCornflowerBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getCornsilk().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getCrimson().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getCyan().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkCyan().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkGoldenrod().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkGray().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkKhaki().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkMagenta().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkOliveGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkOrange().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkOrchid().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkRed().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkSalmon().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkSeaGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkSlateBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkSlateGray().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkTurquoise().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDarkViolet().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDeepPink().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDeepSkyBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDimGray().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getDodgerBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getFirebrick().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getFloralWhite().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getForestGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getFuchsia().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getGainsboro().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getGhostWhite().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getGold().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getGoldenrod().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getGray().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.Green.copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getGreenYellow().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getHoneydew().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getHotPink().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getIndianRed().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getIndigo().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getIvory().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getKhaki().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLavender().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLavenderBlush().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLawnGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLemonChiffon().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightCoral().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightCyan().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightGoldenrodYellow().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightGray().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightPink().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightSalmon().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightSeaGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightSkyBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightSlateGray().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightSteelBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLightYellow().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLime().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLimeGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getLinen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMagenta().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMaroon().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumAquamarine().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumOrchid().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumPurple().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumSeaGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumSlateBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumSpringGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumTurquoise().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMediumVioletRed().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMidnightBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMintCream().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMistyRose().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getMoccasin().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getNavajoWhite().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getNavy().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getOldLace().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getOlive().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getOliveDrab().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getOrange().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getOrangeRed().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getOrchid().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPaleGoldenrod().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPaleGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPaleTurquoise().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPaleVioletRed().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPapayaWhip().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPeachPuff().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPeru().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPink().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPlum().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPowderBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getPurple().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.Red.copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getRosyBrown().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getRoyalBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSaddleBrown().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSalmon().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSandyBrown().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSeaGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSeaShell().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSienna().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSilver().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSkyBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSlateBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSlateGray().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSnow().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSpringGreen().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getSteelBlue().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getTan().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getTeal().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getThistle().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getTomato().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getTurquoise().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getViolet().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getWheat().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getWhite().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getWhiteSmoke().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getYellow().copy()),
        new FloatColor(com.aspose.slides.internal.drawing2.ArgbColor.getYellowGreen().copy())
	};

	/**
	 * The copy plus a single version bump and change event; copyState alone changes neither.
	 */
	final void assign(IColorFormat other)
	{
        copyState(other);
        incrementVersion();
	}

	/**
	 * Copies the colour state only. Parent, cached lookups, version and listeners stay this
	 * format's own.
	 */
	final void copyState(IColorFormat other)
	{
		// Any IColorFormat that is not this class throws ClassCastException here.
		ColorFormatImpl otherImpl = (ColorFormatImpl)other;

		channel1 = otherImpl.channel1;
		channel2 = otherImpl.channel2;
		channel3 = otherImpl.channel3;
		colorType = other.getColorType();
		colorIndex = otherImpl.colorIndex;
		// The side colour is copied by value into this format's own state object, which may be
		// shared, rather than replacing that object.
		getColorEffects().setColor(otherImpl.getColorEffects().getColor().copy());
		// A clone, so later edits to either format's transforms do not reach the other.
		colorTransform = (ColorOperationCollection)other.getColorTransform().cloneT();
	}

	/**
	 * applyColorValue already bumps the version, so this path raises it by two and fires the event
	 * twice.
	 */
	final void setColorValue(ArgbColor color)
	{
		applyColorValue(color.copy());
        incrementVersion();
	}

	/**
	 * Back to undefined with no transforms. colorIndex and the side colour are left as they were.
	 */
	final void reset()
	{
		colorType = -1;
		channel1 = channel2 = channel3 = 0;
		colorTransform.clear();
        incrementVersion();
	}

	/**
	 * Turns the stored representation into an untransformed FloatColor. initialValue is used only
	 * for scheme index 12, and the slide comes from the parent chain.
	 */
	final FloatColor resolveValue(FloatColor initialValue) {
		switch (colorType)
		{
			// Undefined colours resolve to NaN in every channel, which getRgbValue later reads as
			// 0.
			case -1:
				return new FloatColor(Float.NaN, Float.NaN, Float.NaN);

			// Bytes become fractions. For example, channels 255, 128 and 0 give about 1.0, 0.502
			// and 0.0.
			case 0:
				return new FloatColor(channel1 / 255.0f, channel2 / 255.0f, channel3 / 255.0f);

			case 1:
				return new FloatColor(channel1, channel2, channel3);

			case 2:
				return ColorFormatImpl.hslToRgb(channel1, channel2, channel3);

			// Scheme colours resolve through, in order, a chart's own theme, the initial value for
			// index 12, and the slide's scheme entry, with black as the last fallback.
			case 3: {
				int schemeColor = getSchemeColor();

				PresentationParent parent;
				// Stops at the nearest Chart ancestor, or ends with parent null when there is
				// none.
				for (parent = this.parent; parent != null; parent = parent.getParent_Immediate()) {
					if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parent, Chart.class))
						break;
				}

				// A chart with its own theme mapping resolves scheme colors itself
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parent, Chart.class)) {
					// The chart takes over only when it has a theme mapping or an override theme;
					// otherwise the slide's scheme is used as for any other element.
					if ((((Chart) parent).getThemeColorResolver().hasMapping() == true) || ((Chart) parent).getThemeManager().isOverrideThemeEnabled()) {
						byte chartColor = ((Chart) parent).getThemeColorResolver().mapSchemeColor(getSchemeColor());
						return new FloatColor(((Chart) parent).resolveThemeColor(chartColor).copy());
					}
				}

				// Index 12 takes the caller's starting colour when one is given, before any slide
				// lookup.
				if (schemeColor == 12 && initialValue != null)
					return new FloatColor(initialValue);

				BaseSlide slide = getSlide2();

				IPresentationComponent presentation = slide != null ? slide.getParentComponent() : null;
				// When the slide's parent is itself a slide, the check looks one level further up
				// for the presentation.
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(presentation, BaseSlide.class)) {
					presentation = ((BaseSlide) presentation).getParentComponent();
				}
				if (presentation != null) {
					// Resolution recurses into the slide's own scheme format and includes that
					// format's transforms; this format's transforms are applied later by the
					// caller.
					return slide.getSchemeColorFormat(getSchemeColor()).getTransformedValue();
				} else {
					// Without a reachable presentation a scheme colour resolves to opaque black.
					return new FloatColor(0.0f, 0.0f, 0.0f);
				}
			}

			// The masked index means values 30 to 127 still fall outside the 30-entry table.
			case 4:
				return new FloatColor(systemColors[colorIndex & 0x7F]);

			case 5:
				return new FloatColor(presetColors[colorIndex]);
		}

		// Reached only for a colorType outside -1 to 5.
		return new FloatColor(Float.NaN, Float.NaN, Float.NaN);
	}

	/**
	 * Same steps as resolveValue, except that the scheme lookup uses the slide passed in instead
	 * of the one found from the parent chain.
	 */
	final FloatColor resolveValueForSlide(IBaseSlide slide, FloatColor initialValue) {
		switch (colorType)
		{
			case -1:
				return new FloatColor(Float.NaN, Float.NaN, Float.NaN);

			case 0:
				return new FloatColor(channel1 / 255.0f, channel2 / 255.0f, channel3 / 255.0f);

			case 1:
				return new FloatColor(channel1, channel2, channel3);

			case 2:
				return ColorFormatImpl.hslToRgb(channel1, channel2, channel3);

			case 3: {
				int schemeColor = getSchemeColor();

				PresentationParent parent;
				for (parent = this.parent; parent != null; parent = parent.getParent_Immediate()) {
					if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parent, Chart.class))
						break;
				}

				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(parent, Chart.class)) {
					if ((((Chart) parent).getThemeColorResolver().hasMapping() == true) || ((Chart) parent).getThemeManager().isOverrideThemeEnabled()) {
						byte chartColor = ((Chart) parent).getThemeColorResolver().mapSchemeColor(getSchemeColor());
						return new FloatColor(((Chart) parent).resolveThemeColor(chartColor).copy());
					}
				}

				if (schemeColor == 12 && initialValue != null)
					return new FloatColor(initialValue);

				// A non-null slide is cast to BaseSlide, so another IBaseSlide implementation
				// throws here.
				IPresentationComponent presentation = slide != null ? ((BaseSlide) slide).getParentComponent() : null;
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(presentation, BaseSlide.class)) {
					presentation = ((BaseSlide) presentation).getParentComponent();
				}
				if (presentation != null) {
					return ((BaseSlide) slide).getSchemeColorFormat(getSchemeColor()).getTransformedValue();
				} else {
					return new FloatColor(0.0f, 0.0f, 0.0f);
				}

			}

			case 4:
				return new FloatColor(systemColors[colorIndex & 0x7F]);

			case 5:
				return new FloatColor(presetColors[colorIndex]);
		}

		return new FloatColor(Float.NaN, Float.NaN, Float.NaN);
	}

	/**
	 * Despite the name, nothing is stored. The slide-resolved colour gets the transforms and is
	 * returned as floats.
	 */
	final FloatColor resolveAndStoreForSlide(IBaseSlide slide)
	{
        FloatColor resolveValue = resolveValueForSlide(slide, null);

		colorTransform.applyAll(resolveValue);

		return resolveValue;
	}

	/**
	 * As resolveAndStoreForSlide, but scheme index 12 may take initialValue.
	 */
	final FloatColor resolveAndStore(IBaseSlide slide, FloatColor initialValue)
	{
        FloatColor resolveValue = resolveValueForSlide(slide, initialValue);

		colorTransform.applyAll(resolveValue);

		return resolveValue;
	}

	/**
	 * Slide-specific resolution with transforms, returned as ARGB.
	 */
	final ArgbColor resolveColorValue(IBaseSlide slide, FloatColor initialValue)
	{
		FloatColor result = resolveValueForSlide(slide, initialValue);

		colorTransform.applyAll(result);

		return result.toArgb();
	}

	/**
	 * Parent-chain resolution with transforms, with initialValue as the fallback for scheme index
	 * 12.
	 */
	final ArgbColor toColorValue(FloatColor initialValue)
	{
		FloatColor result = resolveValue(initialValue);

		colorTransform.applyAll(result);

		return result.toArgb();
	}

	/**
	 * Sets the type with no conversion, unlike setColorType, so the channels keep whatever they
	 * held and are read under the new meaning.
	 */
	final void setColorTypeField(int value)
	{
		colorType = value;
        incrementVersion();
	}

	/**
	 * Raw channel write: no clamping and no type switch. The caller must match the value to the
	 * current type's range.
	 */
	final void setChannel1(float value)
	{
		channel1 = value;
        incrementVersion();
	}

	final void setChannel2(float value)
	{
		channel2 = value;
        incrementVersion();
	}

	final void setChannel3(float value)
	{
		channel3 = value;
        incrementVersion();
	}

	/**
	 * Like setSystemColor, but also records the given colour as the side colour that equals
	 * compares.
	 */
	final void setSystemColorValue(int systemColor, ArgbColor systemColorValue)
	{
		if (systemColor == -1 && colorType == 4)
		{
			setColorType(0);
			return;
		}
		if (colorType != 4)
			setColorType(4);
		colorIndex = systemColor;
		getColorEffects().setColor(systemColorValue.copy());
        incrementVersion();
	}

	/**
	 * Moving the format drops both cached lookups so they are found again from the new parent.
	 */
	final void setParent(PresentationParent parent)
	{
		this.parent = parent;
		slideComponent = null;
		presentationComponent = null;
        incrementVersion();
	}

	/**
	 * For example, an own count of 0xFFFFFFFF plus a collection count of 1 wraps to 0.
	 */
	@Override
	public final long getVersion()
	{
		// Own changes plus changes of the transform collection, kept within 32 bits
		return ((version & 0xFFFFFFFFL) + (colorTransform.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
	}

	/**
	 * Every own mutation goes through here, so version and event stay in step.
	 */
	private void incrementVersion() {
		version += 1;
		changedEvent.raise();
	}

	/**
	 * Raised after each change of this format's own state (type, value, index, parent); edits of
	 * the transform collection show only in getVersion.
	 */
	final ChangedEvent changedEvent = new ChangedEvent();

	/**
	 * Listener list whose raise is skipped while suppressed or when no one listens.
	 */
	static final class ChangedEvent extends com.aspose.slides.internal.core.ChangeEvent<ChangeListener>
	{
		void raise()
		{
			if (isSuppressed() || isEmpty())
				return;
			// A copy, so a handler may add or remove handlers while it runs.
			for (ChangeListener handler : new java.util.ArrayList<ChangeListener>(listeners))
			{
				if (handler != null)
					handler.onChanged();
			}
		}
	}

	/**
	 * Builds a short label: a basic colour name or #rrggbb hex, followed by " [n]" for scheme
	 * colours.
	 */
	private String toDisplayString() {
		com.aspose.slides.internal.encoding.MutableString sb = new com.aspose.slides.internal.encoding.MutableString();

		// Starts as this format and is swapped for the slide's scheme entry, so a scheme colour
		// can still be named after the preset it points to.
		IColorFormat effColorFmt = this;
		String schemeColorName = null;
		int schemeColorIndex = -1;

		if (effColorFmt.getColorType() == 3) {
			schemeColorIndex = effColorFmt.getSchemeColor();

			BaseSlide slide = getSlide2();

			if (slide != null && slide.getParentComponent() != null) {
				effColorFmt = slide.getSchemeColorFormat(effColorFmt.getSchemeColor());
			} else {
				effColorFmt = new ColorFormatImpl(null, ArgbColor.getBlack().copy(), null);
			}
		}

		// Only the sixteen basic colours listed below get names; any other preset prints as hex.
		if (effColorFmt.getColorType() == 5) {
			switch (effColorFmt.getPresetColor()) {
				case 7:
					schemeColorName = "black";
					break;
				case 122:
					schemeColorName = "silver";
					break;
				case 97:
					schemeColorName = "olive";
					break;
				case 136:
					schemeColorName = "white";
					break;
				case 9:
					schemeColorName = "blue";
					break;
				case 51:
					schemeColorName = "green";
					break;
				case 2:
					schemeColorName = "aqua";
					break;
				case 80:
					schemeColorName = "maroon";
					break;
				case 138:
					schemeColorName = "yellow";
					break;
				case 50:
					schemeColorName = "gray";
					break;
				case 130:
					schemeColorName = "teal";
					break;
				case 113:
					schemeColorName = "red";
					break;
				case 45:
					schemeColorName = "fuchsia";
					break;
				case 95:
					schemeColorName = "navy";
					break;
				case 112:
					schemeColorName = "purple";
					break;
				case 76:
					schemeColorName = "lime";
					break;
				default:
					break;
			}
		}

		// Names and indices are shown only when the transforms change nothing but alpha
		if (schemeColorName != null || schemeColorIndex >= 0) {
			boolean ok = true;

			for (int i = 0; i < this.getColorTransform().size(); i++) {
				if (!((ColorOperation) this.getColorTransform().get_Item(i)).isAlphaOperation()) {
					ok = false;
					break;
				}
			}

			// When the scheme entry was swapped in, its own transforms must be alpha-only as well.
			if (ok && effColorFmt != this) {
				for (int i = 0; i < effColorFmt.getColorTransform().size(); i++) {
					if (!((ColorOperation) effColorFmt.getColorTransform().get_Item(i)).isAlphaOperation()) {
						ok = false;
						break;
					}
				}
			}

			if (!ok) {
				schemeColorName = null;
				schemeColorIndex = -1;
			}
		}

		// Scheme index 12 with no chart mapping resolves to black here, since black is the initial
		// value passed in.
		ArgbColor resultColor = toColorValue(FloatColor.Black).copy();

		if (schemeColorName != null)
			sb.appendString(schemeColorName);
		else
			sb.appendFormat("#{0:x2}{1:x2}{2:x2}", resultColor.getR(), resultColor.getG(), resultColor.getB());

		// For example, a scheme format with index 4 whose slide entry is plain RGB red prints
		// "#ff0000 [4]".
		if (schemeColorIndex >= 0)
			sb.appendFormat(" [{0}]", schemeColorIndex);

		return sb.toString();
	}

	/**
	 * The stored parent, with no lookup.
	 */
	@Override
	public final PresentationParent getParent_Immediate()
    {
        return parent;
    }
	
	/**
	 * Cached like getSlideComponent and cleared by setParent; a null result is looked up again on
	 * each call.
	 */
	@Override
	public final IPresentationComponent getParent_IPresentationComponent() {
		if (this.presentationComponent == null) {
            IPresentationComponent[] presentationComponentPtr = new IPresentationComponent[]{this.presentationComponent};
			ParentLookup.findAncestor(IPresentationComponent.class, this.parent, presentationComponentPtr);
			this.presentationComponent = presentationComponentPtr[0];
		}
		return this.presentationComponent;
	}

	/**
	 * Two formats match when type, the type's stored values and the ordered transform list all
	 * match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (ObjectUtil.referenceEquals(this, obj))
			return true;

		ColorFormatImpl that = com.aspose.slides.internal.xmlnames.TypeCasts.<ColorFormatImpl>cast(obj, ColorFormatImpl.class);
		// Another type falls back to Object equality, which is false here because identity was
		// already ruled out above.
		if (that == null)
			return super.equals(obj);

		if (this.colorType != that.getColorType())
			return false;

		// Undefined formats compare only their transforms.
		switch (this.colorType) {
			case -1:
				break;

			// Channels are compared with ==, so NaN channels, as left by an empty colour, never
			// match.
			case 0:
			case 1:
			case 2:
				if (!(this.channel1 == that.channel1 &&
					this.channel2 == that.channel2 &&
					this.channel3 == that.channel3))
					return false;
				break;

			// Index types also compare the side colour kept in the state object.
			case 5:
			case 3:
			case 4:
				if (!(this.colorIndex == that.colorIndex &&
					!ArgbColor.notEquals(this.getColorEffects().getColor(), that.getColorEffects().getColor())))
					return false;
				break;
		}

		IColorOperationCollection ops1 = getColorTransform();
		IColorOperationCollection ops2 = that.getColorTransform();

		if (ops1.size() != ops2.size())
			return false;

		// Operations are compared in order, so the same operations in another order count as
		// different.
		for (int i = 0; i < this.getColorTransform().size(); i++)
			if (!ops1.get_Item(i).equals(ops2.get_Item(i)))
				return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Example: type 0 and channels 255, 128, 0 give 0 + 38300. Index-based types add the
		// index instead of the channels, matching equals.
		return this.colorType + (this.colorType >= 3 ? this.colorIndex
			: (this.colorType >= 0 ? com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(100 * (this.channel1 + this.channel2 + this.channel3), 13) : 0));
	}

	/**
	 * Debug text by type. The scheme case also prints the resolved colour with transforms applied.
	 */
	@Override
	public String toString() {
		switch (this.colorType) {
			case 0:
				return com.aspose.slides.ms.System.StringHelper.format("RGB color: {0}, {1}, {2}", getR(), getG(), getB());

			case 1:
				return com.aspose.slides.ms.System.StringHelper.format("RGB percentage: {0}, {1}, {2}", getFloatR(), getFloatG(), getFloatB());

			case 2:
				return com.aspose.slides.ms.System.StringHelper.format("HSL color: {0}, {1}, {2}", getHue(), getSaturation(), getLuminance());

			case 3:
				return com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.ms.System.StringHelper.format("Scheme color: {0}", com.aspose.slides.ms.System.EnumFormatter.formatEnum(SchemeColor.class, getSchemeColor())), " = ", getColorValue().toString());

			case 5:
				return com.aspose.slides.ms.System.StringHelper.format("Preset color: {0}", com.aspose.slides.ms.System.EnumFormatter.formatEnum(PresetColor.class, getPresetColor()));

			case 4:
				return com.aspose.slides.ms.System.StringHelper.format("System color: {0}", com.aspose.slides.ms.System.EnumFormatter.formatEnum(SystemColor.class, getSystemColor()));

			default:
				return "Undefined color";
		}
	}

	/**
	 * Converts RGB channels in 0..1 to hue in degrees (0..360) and saturation and luminance in
	 * 0..1, written to the first element of each array. A grey gives hue 0 and saturation 0.
	 */
	static void rgbToHsl(float red, float green, float blue, float[] hue, float[] saturation, float[] luminance)
	{
		float max = Math.max(red, Math.max(green, blue));
		float min = Math.min(red, Math.min(green, blue));
		// Luminance is the mid-point of the extremes. For example, (1, 0.5, 0) gives (1 + 0) / 2 =
		// 0.5.
		float l = (max + min) / 2.0f;
		float h = 0.0f;
		float s = 0.0f;
		float d = max - min;
		// A zero spread means grey, so hue and saturation stay 0.
		if (d != 0.0f)
		{
			// For (1, 0.5, 0): l is 0.5, which is not below 0.5, so s = 1 / (2 - 1 - 0) = 1.
			s = l < 0.5f ? d / (max + min) : d / (2.0f - max - min);
			// The hue sector is picked by which channel is largest. For (1, 0.5, 0), red gives 60
			// * (0.5 - 0) / 1 = 30.
			if (max == red)
				h = 60.0f * ((green - blue) / d);
			else if (max == green)
				h = 60.0f * ((blue - red) / d + 2.0f);
			else
				h = 60.0f * ((red - green) / d + 4.0f);
			// A red maximum with blue above green gives a negative angle, which is moved into
			// 0..360.
			if (h < 0.0f)
				h += 360.0f;
		}
		hue[0] = h;
		saturation[0] = s;
		luminance[0] = l;
	}

	/**
	 * Same conversion as rgbToHsl under another name.
	 */
	static void toHsl(float red, float green, float blue, float[] hue, float[] saturation, float[] luminance)
	{
		rgbToHsl(red, green, blue, hue, saturation, luminance);
	}

	/**
	 * Hue in degrees, saturation and luminance in 0..1; the result is opaque.
	 */
	static FloatColor hslToRgb(float hue, float saturation, float luminance)
	{
		// The work is done by FloatColor.fromHsl.
		return FloatColor.fromHsl(hue, saturation, luminance);
	}

	/**
	 * Alias of hslToRgb with the arguments unchanged.
	 */
	static FloatColor fromHsl(float hue, float saturation, float luminance)
	{
		return hslToRgb(hue, saturation, luminance);
	}

	/**
	 * Runs the full conversion and keeps only the hue; the saturation and luminance helpers below
	 * do the same for their part.
	 */
	static float calculateHue(float red, float green, float blue)
	{
		float[] h = {0}, s = {0}, l = {0};
		rgbToHsl(red, green, blue, h, s, l);
		return h[0];
	}

	static float calculateSaturation(float red, float green, float blue)
	{
		float[] h = {0}, s = {0}, l = {0};
		rgbToHsl(red, green, blue, h, s, l);
		return s[0];
	}

	static float calculateLuminance(float red, float green, float blue)
	{
		float[] h = {0}, s = {0}, l = {0};
		rgbToHsl(red, green, blue, h, s, l);
		return l[0];
	}

	// The names below are the ones callers use for members above: the resolved colour with
	// transforms applied, and an RGB value set with the rules of applyColorValue.

	final ArgbColor getArgbColor() { return getColorValue(); }

	/**
	 * Every getter in this group returns the same transformed ARGB value as getColorValue.
	 */
	final ArgbColor toArgbColor() { return getColorValue(); }

	final ArgbColor toArgb() { return getColorValue(); }

	final ArgbColor toColor() { return getColorValue(); }

	final ArgbColor getArgb() { return getColorValue(); }

	final ArgbColor getComputedColor() { return getColorValue(); }

	final ArgbColor getCurrentColor() { return getColorValue(); }

	final ArgbColor getColorInternal() { return getColorValue(); }

	final ArgbColor getResolvedColor() { return getColorValue(); }

	final ArgbColor getDrawingColor() { return getColorValue(); }

	final ArgbColor getInternalColor() { return getColorValue(); }

	final ArgbColor getColorData() { return getColorValue(); }

	/**
	 * The resolved colour with transforms applied, as floats.
	 */
	final FloatColor getEffectiveColor() { return getTransformedValue(); }

	/**
	 * A detached RGB format holding the resolved colour, so its hue, saturation and luminance
	 * describe the colour as shown.
	 */
	final IColorFormat getColorInfo()
	{
		// The copy has no parent, so later changes here do not reach it, and a scheme colour is
		// frozen at its current resolved value.
		return new ColorFormatImpl(null, getColorValue(), null);
	}

	final ColorState getColorState() { return getColorEffects(); }

	/**
	 * Every setter in this group copies its argument before the RGB rules of applyColorValue run.
	 */
	final void setColor(ArgbColor value) { applyColorValue(value.copy()); }

	final void setArgb(ArgbColor value) { applyColorValue(value.copy()); }

	final void setArgbColor(ArgbColor value) { applyColorValue(value.copy()); }

	final void setColorInternal(ArgbColor value) { applyColorValue(value.copy()); }

	final void setNativeColor(ArgbColor value) { applyColorValue(value.copy()); }

	final void assignColor(ArgbColor value) { applyColorValue(value.copy()); }

	final void applyColor(ArgbColor value) { applyColorValue(value.copy()); }

	final void setFromArgbColor(ArgbColor value) { applyColorValue(value.copy()); }

	final void setFromColor(ArgbColor value) { applyColorValue(value.copy()); }

	/**
	 * value is a packed 0xAARRGGBB colour.
	 */
	final void setArgb(int value) { applyColorValue(ArgbColor.fromArgb(value)); }

	/**
	 * Same as setArgb(int): a packed ARGB integer set through applyColorValue.
	 */
	final void setFillColor(int value) { applyColorValue(ArgbColor.fromArgb(value)); }

	/**
	 * Effective data hold resolved colours, so this format becomes the resolved RGB value, as
	 * PatternFormatImpl loads its effective colours; the resolution must have run.
	 */
	final void loadFromEffective(ColorResolution effective) { applyColorValue(effective.getResolvedValue().copy()); }

	final void setFromEffective(ColorResolution effective) { loadFromEffective(effective); }

	/**
	 * Despite the name, a setter: ParagraphBulletFormat takes a bullet's solid colour with it.
	 */
	final void getColorFormat(java.awt.Color value) { setColor(value); }

	/**
	 * Both names run assign: full state copy plus one version bump.
	 */
	final void setFrom(IColorFormat source) { assign(source); }

	final void setValue(IColorFormat source) { assign(source); }

	/**
	 * Raw channel writes through setChannel1 to 3, with no clamping or type switch.
	 */
	final void setFirstComponent(float value) { setChannel1(value); }

	final void setSecondComponent(float value) { setChannel2(value); }

	final void setThirdComponent(float value) { setChannel3(value); }

	/**
	 * Both names return the slide-resolved, transformed ARGB colour from resolveColorValue.
	 */
	final ArgbColor resolveColor(IBaseSlide slide, FloatColor initialValue) { return resolveColorValue(slide, initialValue); }

	final ArgbColor resolveArgb(IBaseSlide slide, FloatColor initialValue) { return resolveColorValue(slide, initialValue); }

	/**
	 * Float result of resolveAndStore, with initialValue as the fallback for scheme index 12.
	 */
	final FloatColor toFloatColor(IBaseSlide slide, FloatColor initialValue) { return resolveAndStore(slide, initialValue); }

	/**
	 * Float result of resolveAndStoreForSlide, with no initial value.
	 */
	final FloatColor resolveFloatColor(IBaseSlide slide) { return resolveAndStoreForSlide(slide); }

	/**
	 * The nearest ancestor that owns colour definitions: a slide, a theme or a text style; null
	 * when there is none.
	 */
	final PresentationParent getOwner()
	{
		// Walks from the immediate parent upward and returns the first match, so a nearer text
		// style wins over its slide.
		for (PresentationParent p = this.parent; p != null; p = p.getParent_Immediate())
		{
			if (p instanceof BaseSlide || p instanceof Theme || p instanceof TextStyleImpl)
				return p;
		}
		return null;
	}
}
