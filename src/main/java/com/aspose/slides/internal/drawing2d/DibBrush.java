package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.TransformablePaint;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A brush that fills with an 8 x 8 pixel hatch pattern in a fore colour over a back colour (the
 * port of System.Drawing.Drawing2D.HatchBrush). The style is a .NET HatchStyle value, 0 to 52;
 * the pattern is aligned to device pixels.
 */
public final class DibBrush extends TransformablePaint
{
	private final int hatchStyle;
	private final ArgbColor foreColor;
	private final ArgbColor backColor;

	/**
	 * A hatch in the fore colour over black.
	 */
	public DibBrush(int hatchStyle, ArgbColor foreColor)
	{
		this(hatchStyle, foreColor, ArgbColor.getBlack());
	}

	public DibBrush(int hatchStyle, ArgbColor foreColor, ArgbColor backColor)
	{
		if (hatchStyle < 0 || hatchStyle > 52)
			throw new ArgumentException("Invalid hatch style " + hatchStyle);
		this.hatchStyle = hatchStyle;
		this.foreColor = foreColor.copy();
		this.backColor = backColor.copy();
	}

	public int getHatchStyle()
	{
		return hatchStyle;
	}

	public int getAngle()
	{
		return hatchStyle;
	}

	public int getWidth()
	{
		return hatchStyle;
	}

	public ArgbColor getForeColor()
	{
		return foreColor.copy();
	}

	public ArgbColor getBackColor()
	{
		return backColor.copy();
	}

	public ArgbColor getColor()
	{
		return getForeColor();
	}

	public ArgbColor getFirstColor()
	{
		return getForeColor();
	}

	public ArgbColor getSecondColor()
	{
		return getBackColor();
	}

	public ArgbColor getImage()
	{
		return getForeColor();
	}

	public ArgbColor getSourceImage()
	{
		return getBackColor();
	}

	@Override
	public Paint createPaint()
	{
		final DibBrush brush = this;
		return new Paint()
		{
			@Override
			public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
					AffineTransform xform, RenderingHints hints)
			{
				if (hatchStyle == 23)
					return new DiagonalPatternPaintContext(brush);
				return new HatchContext(brush);
			}

			@Override
			public int getTransparency()
			{
				return brush.getTransparency();
			}
		};
	}

	@Override
	public int getTransparency()
	{
		return (foreColor.getA() & 0xFF) == 255 && (backColor.getA() & 0xFF) == 255 ? Transparency.OPAQUE : Transparency.TRANSLUCENT;
	}

	/**
	 * True when the pixel (x, y) of the 8 x 8 cell (x and y taken modulo 8) is in the fore colour.
	 */
	boolean isForePixel(int x, int y)
	{
		x &= 7;
		y &= 7;
		switch (hatchStyle)
		{
			case 0: // Horizontal
				return y == 0;
			case 1: // Vertical
				return x == 0;
			case 2: // ForwardDiagonal
				return x == y;
			case 3: // BackwardDiagonal
				return x == 7 - y;
			case 4: // Cross
				return x == 0 || y == 0;
			case 5: // DiagonalCross
				return x == y || x == 7 - y;
			case 6: // Percent05
				return dither(x, y, 3);
			case 7: // Percent10
				return dither(x, y, 6);
			case 8: // Percent20
				return dither(x, y, 13);
			case 9: // Percent25
				return dither(x, y, 16);
			case 10: // Percent30
				return dither(x, y, 19);
			case 11: // Percent40
				return dither(x, y, 26);
			case 12: // Percent50
				return ((x + y) & 1) == 0;
			case 13: // Percent60
				return dither(x, y, 38);
			case 14: // Percent70
				return dither(x, y, 45);
			case 15: // Percent75
				return dither(x, y, 48);
			case 16: // Percent80
				return dither(x, y, 51);
			case 17: // Percent90
				return dither(x, y, 58);
			case 18: // LightDownwardDiagonal
				return ((x - y) & 3) == 0;
			case 19: // LightUpwardDiagonal
				return ((x + y) & 3) == 3;
			case 20: // DarkDownwardDiagonal
				return ((x - y) & 3) <= 1;
			case 21: // DarkUpwardDiagonal
				return ((x + y) & 3) >= 2;
			case 22: // WideDownwardDiagonal
				return ((x - y) & 7) <= 2;
			case 23: // WideUpwardDiagonal
				return ((x + y + 1) & 7) <= 2;
			case 24: // LightVertical
				return (x & 3) == 0;
			case 25: // LightHorizontal
				return (y & 3) == 0;
			case 26: // NarrowVertical
				return (x & 1) == 0;
			case 27: // NarrowHorizontal
				return (y & 1) == 0;
			case 28: // DarkVertical
				return (x & 3) <= 1;
			case 29: // DarkHorizontal
				return (y & 3) <= 1;
			case 30: // DashedDownwardDiagonal
				return y < 4 && ((x - y) & 3) == 0;
			case 31: // DashedUpwardDiagonal
				return y < 4 && ((x + y) & 3) == 3;
			case 32: // DashedHorizontal
				return (y == 0 && x < 4) || (y == 4 && x >= 4);
			case 33: // DashedVertical
				return (x == 0 && y < 4) || (x == 4 && y >= 4);
			case 34: // SmallConfetti
				return (x * 5 + y * 3) % 8 == 0;
			case 35: // LargeConfetti
				return ((x >> 1) * 5 + (y >> 1) * 3) % 4 == 0;
			case 36: // ZigZag
				return y == (x < 4 ? x : 7 - x) || y == (x < 4 ? x : 7 - x) + 4;
			case 37: // Wave
				return y == (x < 4 ? (x >> 1) : 3 - (x >> 1)) + 2;
			case 38: // DiagonalBrick
				return x == 7 - y || (y >= 4 && x == 7 - y + 4);
			case 39: // HorizontalBrick
				return y == 0 || y == 4 || (y < 4 ? x == 0 : x == 4);
			case 40: // Weave
				return (x + y) % 4 == 0 || (y < 4 ? x == 4 : x == 0) && ((x + y) & 1) == 0;
			case 41: // Plaid
				return y < 4 ? ((x + y) & 1) == 0 : x < 4;
			case 42: // Divot
				return (y == 1 && x == 3) || (y == 2 && x == 4) || (y == 3 && x == 3) || (y == 5 && x == 0) || (y == 6 && x == 7) || (y == 7 && x == 0);
			case 43: // DottedGrid
				return (y == 0 && (x & 1) == 0) || (x == 0 && (y & 1) == 0);
			case 44: // DottedDiamond
				return (x == y || x == 7 - y) && (x & 1) == 0;
			case 45: // Shingle
				return (y < 4 && x == 7 - y * 2) || (y >= 4 && x == 0) || y == 7 && x > 4;
			case 46: // Trellis
				return (y & 1) == 0 ? true : ((x + (y >> 1)) & 3) < 2;
			case 47: // Sphere
				return (x - 3) * (x - 3) + (y - 3) * (y - 3) <= 9 && !((x - 2) * (x - 2) + (y - 2) * (y - 2) <= 1);
			case 48: // SmallGrid
				return (x & 3) == 0 || (y & 3) == 0;
			case 49: // SmallCheckerBoard
				return (((x >> 1) + (y >> 1)) & 1) == 0;
			case 50: // LargeCheckerBoard
				return (((x >> 2) + (y >> 2)) & 1) == 0;
			case 51: // OutlinedDiamond
				return Math.abs(x - 4) + Math.abs(y - 4) == 4;
			default: // SolidDiamond
				return Math.abs(x - 3) + Math.abs(y - 4) <= 3;
		}
	}

	/**
	 * An ordered 8 x 8 dither: the pixel is set when its threshold is below count of 64.
	 */
	private static boolean dither(int x, int y, int count)
	{
		int[][] bayer = {
				{ 0, 32, 8, 40, 2, 34, 10, 42 },
				{ 48, 16, 56, 24, 50, 18, 58, 26 },
				{ 12, 44, 4, 36, 14, 46, 6, 38 },
				{ 60, 28, 52, 20, 62, 30, 54, 22 },
				{ 3, 35, 11, 43, 1, 33, 9, 41 },
				{ 51, 19, 59, 27, 49, 17, 57, 25 },
				{ 15, 47, 7, 39, 13, 45, 5, 37 },
				{ 63, 31, 55, 23, 61, 29, 53, 21 } };
		return bayer[y][x] < count;
	}

	/**
	 * Paints the pattern of the brush's style, with no soft edges.
	 */
	private static final class HatchContext extends PatternPaintContext
	{
		private final DibBrush brush;

		HatchContext(DibBrush brush)
		{
			super(brush, false);
			this.brush = brush;
		}

		@Override
		protected boolean isInPattern(int x, int y)
		{
			return brush.isForePixel(x, y);
		}

		@Override
		protected boolean isCorner(int x, int y)
		{
			return false;
		}
	}

	@Override
	public Object deepClone()
	{
		DibBrush copy = new DibBrush(hatchStyle, foreColor, backColor);
		copy.setTransform(getTransform());
		return copy;
	}
}
