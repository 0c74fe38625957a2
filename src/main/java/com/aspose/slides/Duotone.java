package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Turns the image into shades between two colours: each pixel's luminance picks a point between
 * the first colour (black) and the second (white). The pixels' alpha is kept.
 */
public class Duotone extends ImageTransformOperation implements IDuotone, EffectWrapper
{
	private final ColorFormatImpl color1;
	private final ColorFormatImpl color2;

	Duotone(PresentationParent parentImmediate)
	{
		super(parentImmediate);
		color1 = createColor();
		color2 = createColor();
		// a saved duotone needs both colours: until set they are black and white (white as a PPT file's absent second colour)
		color1.setFromArgbColor(ArgbColor.getBlack());
		color2.setFromArgbColor(ArgbColor.getWhite());
	}

	private ColorFormatImpl createColor()
	{
		ColorFormatImpl color = new ColorFormatImpl(this);
		color.changedEvent.addHandler(new ChangeListener()
		{
			@Override
			public void onChanged()
			{
				Duotone.this.notifyChanged();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
			}
		});
		return color;
	}

	public final IColorFormat getColor1()
	{
		return color1;
	}

	public final IColorFormat getColor2()
	{
		return color2;
	}

	@Override
	String describe(IBaseSlide slide, FloatColor color)
	{
		return super.describe(slide, color) + " " + color1.resolveColor(slide, color) + " " + color2.resolveColor(slide, color);
	}

	/**
	 * Pixels are laid out B, G, R, A; luminance uses the Rec. 601 weights.
	 */
	@Override
	RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor color)
	{
		ArgbColor dark = color1.resolveColor(slide, color);
		ArgbColor light = color2.resolveColor(slide, color);
		byte[] p = image.getPixels();
		for (int i = 0; i + 3 < p.length; i += 4)
		{
			float l = (0.114f * (p[i] & 0xFF) + 0.587f * (p[i + 1] & 0xFF) + 0.299f * (p[i + 2] & 0xFF)) / 255f;
			p[i] = mix(dark.getB(), light.getB(), l);
			p[i + 1] = mix(dark.getG(), light.getG(), l);
			p[i + 2] = mix(dark.getR(), light.getR(), l);
		}
		return image;
	}

	private static byte mix(byte from, byte to, float t)
	{
		int a = from & 0xFF;
		int b = to & 0xFF;
		return (byte) Math.round(a + (b - a) * t);
	}

	@Override
	public long getVersion()
	{
		return ((super.getVersion() & 0xFFFFFFFFL) + (color1.getVersion() & 0xFFFFFFFFL) + (color2.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Duotone))
			return false;
		Duotone other = (Duotone) obj;
		return this == other || (color1.equals(other.color1) && color2.equals(other.color2));
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * The effect's data; it runs this operation when applied.
	 */
	public final IEffectEffectiveData getEffective()
	{
		return EffectEffectiveData.forOperation(this);
	}
}
