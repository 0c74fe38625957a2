/*
 * Renders one frame of a split transition by painting a gradient mask and using it to blend the
 * image held in getEffect. prepare must run before render, because it fills the stop positions for
 * the mode and creates the brush that render reuses. Each render call recomputes the stops for the
 * given progress and paints the mask into secondSource. It then draws the effect image into
 * firstSource, blends the two buffers pixel by pixel with blend, and draws the base class's second
 * source with firstSource over it onto the canvas. dispose nulls the brush, so a render after it
 * throws NullPointerException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.delegates.Func2;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.imaging.PixelBlender;
import com.aspose.slides.internal.pixels.ArgbPixel;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/// <summary>
/// Split effect.
/// </summary>
class SplitEffect extends TransitionEffect
{

	public SplitEffect(Size slideSize)
	{
		super(slideSize.Clone());
		this.firstSource = new ArcPath(slideSize.getWidth(), slideSize.getHeight());
		this.secondSource = new ArcPath(slideSize.getWidth(), slideSize.getHeight());
		this.transform = new IntRectangle(IntPoint2.EMPTY.deepClone(), size.Clone());
		// Seven stop positions. Entries 0, 3 and 6 stay at 0, 0.5 and 1, because
		// computeCoefficients writes only indices 1, 2, 4 and 5.
		this.coefficients = new float[] { 0, 0, 0, 0.5f, 1.0f, 1.0f, 1.0f };
		setMode(1);
	}

	private final ArcPath firstSource;
	private final ArcPath secondSource;

	private int mode;
	public final int getMode()
	{
		return mode;
	}
	public final void setMode(int value)
	{
		mode = value;
	}

	private int position;
	public final int getPosition()
	{
		return position;
	}
	public final void setPosition(int value)
	{
		position = value;
	}

	private RasterImageSaver effect;
	public final RasterImageSaver getEffect()
	{
		return effect;
	}
	public final void setEffect(RasterImageSaver value)
	{
		effect = value;
	}

	private IntRectangle transform = new IntRectangle();
	private final float[] coefficients;

	private LinearGradientBrush blendResult;
	private PathData firstBlend;
	private PathData secondBlend;

	@Override
	public void prepare()
	{
		computeCoefficients(getMode(), 0, this.coefficients);

		ArgbColor one = ArgbColor.getPrimary().ToSolid();
		ArgbColor zero = ArgbColor.getSecondary().ToSolid();

		// Mode 1 puts the primary color at both ends and the secondary in the middle. Any other
		// mode swaps them, so the same stops give the opposite mask.
		ArgbColor[] segments = (getMode() == 1)
				? new ArgbColor[] { one, one, zero, zero, zero, one, one }
				: new ArgbColor[] { zero, zero, one, one, one, zero, zero };

		this.firstBlend = new PathData(4);
		this.firstBlend.setSegments(segments);
		this.firstBlend.setWeights(this.coefficients);

		this.secondBlend = new PathData(4);
		this.secondBlend.setSegments(segments);
		this.secondBlend.setWeights(this.coefficients);

		this.blendResult = LinearGradientBrush.create(this.transform,
				TypeCasts.defaultOf(ArgbColor.class),
				TypeCasts.defaultOf(ArgbColor.class),
				this.getPosition());
	}

	@Override
	public void dispose()
	{
		this.blendResult.dispose();
		this.blendResult = null;
	}

	@Override
	public void render(Canvas canvas, float progress)
	{
		computeCoefficients(getMode(), progress, this.coefficients);
		this.blendResult.applyPathData(this.secondBlend);
		this.blendResult.applyPathData(this.firstBlend);

		// renderFrame must run before setupBlend, because the blend reads the mask that
		// renderFrame leaves in secondSource.
		renderFrame(this.blendResult);
		setupBlend();

		canvas.setBackground(ArgbColor.getPrimary().ToSolid());
		if (super.getSecondSource() != null)
		{
			canvas.drawImage(super.getSecondSource(), 0, 0);
		}
		canvas.drawImage(this.firstSource, 0, 0);
	}

	private void renderFrame(LinearGradientBrush blendPath)
	{
		Canvas canvas = Canvas.fromSource(this.secondSource);
		try
		{
			canvas.fillRectangle(blendPath, (IntRectangle) this.transform.Clone());
		}
		finally
		{
			if (canvas != null)
			{
				canvas.dispose();
			}
		}
	}

	private void setupBlend()
	{
		Canvas canvas = Canvas.fromSource(this.firstSource);
		try
		{
			canvas.setBackground(ArgbColor.getPrimary().ToSolid());
			// The first slide has no previous frame to split open.
			if (this.getEffect() != null)
			{
				canvas.drawImage(this.getEffect(), 0, 0);
			}
		}
		finally
		{
			if (canvas != null)
			{
				canvas.dispose();
			}
		}

		PixelBlender.blendPixels(this.firstSource, this.secondSource, new Func2<Integer, Integer, Integer>()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Export.Gif.TransitionEffects.SplitEffect.BlendFunction(int,int)";
			}

			@Override
			public Integer invoke(Integer a, Integer b)
			{
				return blend(a, b);
			}

		});
	}

	// Fills the gradient stop positions for the given progress; the split opens or closes depending on the mode.
	private static void computeCoefficients(int mode, float progress, final float[] coeff)
	{
		// Other modes run progress backwards, so 0.25 is treated as 0.75.
		progress = (mode == 1) ? progress : 1 - progress;

		// For mode 1 at progress 0.5, f is 0.25, g is 0.75, u is 0.125 and x is 0.875, which gives
		// stops {0, 0.125, 0.25, 0.5, 0.75, 0.875, 1}. At progress 0 all four written stops sit at
		// 0.5, and at progress 1 they become 0, 0, 1 and 1.
		float f = (0.5f) * (1 - progress);
		float g = (0.5f) * (1 + progress);

		float x;
		float u = f * (1 - progress);

		x = g * (1 - progress);
		x += progress;

		coeff[1] = u;
		coeff[2] = f;
		coeff[4] = g;
		coeff[5] = x;
	}

	// Takes a channel of the mask pixel as the alpha of the source pixel.
	private static int blend(int a, int b)
	{
		// The result keeps a's color channels and replaces only its alpha with the red channel of
		// b.
		ArgbPixel c = ArgbPixel.fromArgb(a).copy();
		c.alpha = ArgbPixel.fromArgb(b).copy().red;
		return c.toArgb();
	}
}
