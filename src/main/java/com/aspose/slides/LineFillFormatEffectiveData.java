/*
 * Builds the resolved line fill by layering formats. It starts undefined with rotate-with-shape
 * false, and each applyFormat call lets the defined parts of a LineFillFormatData override what
 * earlier layers set. Solid color, gradient and pattern data are created on first use and kept, so
 * reset reinitializes them instead of discarding them. The getters for color, gradient and pattern
 * throw InvalidOperationException unless the fill type matches, and the resolve methods act only
 * on the active type. The base-class hooks at the end cast their argument and forward it to the
 * typed methods.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Color;

class LineFillFormatEffectiveData extends BaseEffectiveData implements ILineFillFormatEffectiveData
{
	byte fillType;
	boolean rotateWithShape;
	private ColorResolution solidColor;
	private GradientEffectiveData gradientData;
	private PatternEffectiveData patternData;

	LineFillFormatEffectiveData()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		this.fillType = (byte)-1;
		this.rotateWithShape = false;
	}

	/// <summary>
	/// Reset all data.
	/// </summary>
	@Override
	void reset()
	{
		this.fillType = (byte)-1;
		this.rotateWithShape = false;

		if (this.solidColor != null)
		{
			this.solidColor.init(this);
		}

		if (this.gradientData != null)
		{
			this.gradientData.reset();
		}

		if (this.patternData != null)
		{
			this.patternData.reset();
		}
	}

	/// <summary>
	/// Gets a value which indicates the fill type of the specified shape.
	/// </summary>
	@Override
	public final byte getFillType()
	{
		return this.fillType;
	}

	/// <summary>
	/// Gets color of fill.
	/// </summary>
	@Override
	public final Color getSolidFillColor()
	{
		return ArgbColor.toColor(resolveSolidColor());
	}

	ArgbColor resolveSolidColor()
	{
		// LineFillFormatData.loadEffective reaches this only in its solid case.
		if (getFillType() == FillType.Solid)
		{
			return getSolidColor().getResolvedValue();
		}
		else
		{
			throw new InvalidOperationException(StringHelper.concat("SolidFillColor is unavailable for FillType=", EnumFormatter.formatEnum(FillType.class,getFillType())));
		}
	}

	/// <summary>
	/// Returns object which provides access to gradient fill parameters.
	/// </summary>
	@Override
	public final IGradientFormatEffectiveData getGradientFormat()
	{
		if (getFillType() == FillType.Gradient)
		{
			return this.getGradientData();
		}
		else
		{
			throw new InvalidOperationException(StringHelper.concat("GradientFormat is unavailable for FillType=", EnumFormatter.formatEnum(FillType.class,getFillType())));
		}
	}

	/// <summary>
	/// Returns object which provides access to pattern fill parameters.
	/// </summary>
	@Override
	public final IPatternFormatEffectiveData getPatternFormat()
	{
		if (getFillType() == FillType.Pattern)
		{
			return this.getPatternData();
		}
		else
		{
			throw new InvalidOperationException(StringHelper.concat("PatternFormat is unavailable for FillType=", EnumFormatter.formatEnum(FillType.class,getFillType())));
		}
	}

	/// <summary>
	/// Indicates whether gradient or picture or pattern fill rotates when the object is rotated.
	/// </summary>
	@Override
	public final boolean getRotateWithShape()
	{
		return this.rotateWithShape;
	}

	/// <summary>
	/// Gets the solid fill color.
	/// </summary>
	final ColorResolution getSolidColor()
	{
		// Created on the first request and kept, so getSolidFillColor, copyValues and the resolve
		// methods share one instance.
		if (this.solidColor == null)
		{
			this.solidColor = new ColorResolution(this);
		}

		return this.solidColor;
	}

	/// <summary>
	/// Gets the gradient data.
	/// </summary>
	final GradientEffectiveData getGradientData()
	{
		if (this.gradientData == null)
		{
			this.gradientData = new GradientEffectiveData();
		}

		return this.gradientData;
	}

	/// <summary>
	/// Gets the pattern data.
	/// </summary>
	final PatternEffectiveData getPatternData()
	{
		if (this.patternData == null)
		{
			this.patternData = new PatternEffectiveData();
		}

		return this.patternData;
	}

	/// <summary>
	/// Copy data from another instance.
	/// </summary>
	/// <param name="ii">The line fill effective data from which data are copying.</param>
	void copyValues(LineFillFormatEffectiveData ii)
	{
		Debug.assertTrue(ii != null);

		this.fillType = ii.fillType;
		this.rotateWithShape = ii.rotateWithShape;

		// Only the sub-data of the copied type is transferred, and the other parts keep what this
		// instance held. A not-defined type matches no case and copies nothing besides the two
		// fields.
		switch (this.getFillType())
		{
			case FillType.NoFill:
			case FillType.Picture:
				break;
			case FillType.Solid:
			{
				this.getSolidColor().inheritFrom(ii.getSolidColor());
				break;
			}
			case FillType.Gradient:
			{
				this.getGradientData().copyFrom(ii.getGradientData());
				break;
			}
			case FillType.Pattern:
			{
				this.getPatternData().copyFrom(ii.getPatternData());
				break;
			}
			case FillType.Group:
				break;
		}
	}

	void applyFormat(LineFillFormatData format)
	{
		// super.setFormat runs before the early return, so it sees every layer, including an
		// undefined one. When the fill type is -1, that layer's rotate flag is ignored too.
		super.setFormat(format);

		if (format.getFillType() == -1)
		{
			return;
		}

		// The type is overwritten before the switch, so Group or Picture is already stored when
		// the ArgumentException is thrown.
		this.fillType = format.getFillType();
		switch (this.getFillType())
		{
			case FillType.Group:
			case FillType.Picture:
			{
				throw new ArgumentException();
			}
			case FillType.NoFill:
			{
				break;
			}
			case FillType.Solid:
			{
				// An undefined color keeps the color from earlier layers. The gradient and pattern
				// branches follow the same rule and load only when stops exist, the shape is set,
				// or the style is not -1.
				if (format.getSolidFillColor().getColorType() != ColorType.NotDefined)
				{
					this.getSolidColor().setColor((ColorFormatImpl)format.getSolidFillColor());
				}
				break;
			}
			case FillType.Gradient:
			{
				if (format.getGradientFormat().getGradientStops().size() > 0 || format.getGradientFormat().getGradientShape() != -1)
				{
					this.getGradientData().loadFormat((MutableGradientFormat)format.getGradientFormat());
				}
				break;
			}
			case FillType.Pattern:
			{
				if (format.getPatternFormat().getPatternStyle() != -1)
				{
					this.getPatternData().loadFromPatternFormat((PatternFormatImpl)format.getPatternFormat());
				}
				break;
			}
			default:
			{
				throw new ArgumentException();
			}
		}

		// Applied only when defined: 1 gives true, and any other defined value gives false.
		if (format.getRotateWithShape() != -1)
		{
			this.rotateWithShape = format.getRotateWithShape() == 1;
		}
	}

	/// <summary>
	/// Resolves all styled colors.
	/// </summary>
	/// <param name="slide">The associated slide.</param>
	/// <param name="styleEffScheme">Style effect scheme colors.</param>
	@Override
	void resolveStyledColors(IBaseSlide slide, FormatColorPair styleEffScheme)
	{
		// A not-defined type matches no case and resolves nothing.
		switch (this.getFillType())
		{
			case FillType.NoFill:
			case FillType.Picture:
			case FillType.Group:
				break;
			case FillType.Solid:
			{
				this.getSolidColor().resolve(slide, styleEffScheme);
				break;
			}
			case FillType.Gradient:
			{
				this.getGradientData().resolveStyledColors(slide, styleEffScheme);
				break;
			}
			case FillType.Pattern:
			{
				this.getPatternData().resolveStyledColors(slide, styleEffScheme);
				break;
			}
		}
	}

	/// <summary>
	/// Resolves all font references.
	/// </summary>
	/// <param name="slide">The associated slide.</param>
	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		// Only gradient and pattern data receive the slide; the other types do nothing.
		switch (this.getFillType())
		{
			case FillType.Group:
			case FillType.NoFill:
			case FillType.Picture:
			case FillType.Solid:
				break;
			case FillType.Gradient:
			{
				this.getGradientData().resolveFontDatas(slide);
				break;
			}
			case FillType.Pattern:
			{
				this.getPatternData().resolveFontDatas(slide);
				break;
			}
		}
	}

	/// <summary>
	/// Checks whether the line fill data are equivalent.
	/// </summary>
	/// <param name="g">Second structure</param>
	boolean isEquivalentData(LineFillFormatEffectiveData g)
	{
		if (g == null)
		{
			return false;
		}

		if (this.fillType != g.fillType)
		{
			return false;
		}

		// Mirrors LineFillFormatData.equals: the rotate flag counts only for gradient and pattern,
		// and types with no case, such as not defined, compare equal once the types agree.
		switch (this.fillType)
		{
			case FillType.NoFill:
			case FillType.Picture:
				return true;
			case FillType.Solid:
				return this.getSolidColor().equals(g.getSolidColor());
			case FillType.Gradient:
				return this.getGradientData().equals(g.getGradientData()) && this.rotateWithShape == g.rotateWithShape;
			case FillType.Pattern:
				return this.getPatternData().equals(g.getPatternData()) && this.rotateWithShape == g.rotateWithShape;
			case FillType.Group:
				return true;
		}
		return true;
	}

	@Override
	boolean isEquivalentTo(BaseEffectiveData e) { return isEquivalentData((LineFillFormatEffectiveData)e); }
	
	@Override
	void setFormat(java.lang.Object source) { applyFormat((LineFillFormatData)source); }

	@Override
	void copyFrom(BaseEffectiveData ii) { copyValues((LineFillFormatEffectiveData)ii); }	
}
