/*
 * Converts points, rectangles, matrices, paints, EMF+ brush object records and pens into the
 * drawing package's Brush, Pen and geometry types. convertObject dispatches on a record's type
 * code and decodes the optional brush data that flag bits mark as present, while convertShape
 * handles paint objects already in memory. convertTextRun builds a Pen and hands brush types 1 and
 * 2 to convertShape. toByteMatrix copies transforms for the texture, image, path and linear
 * gradient branches. All methods are static and keep no state.
 */
package com.aspose.slides.internal.conversion;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.emfplus.BrushData;
import com.aspose.slides.internal.emfplus.FocusScaleData;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.BlendColors;
import com.aspose.slides.internal.emfplus.BlendData;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.emfplus.PointList;
import com.aspose.slides.internal.emfplus.HatchBrushData;
import com.aspose.slides.internal.emfplus.GradientData;
import com.aspose.slides.internal.emfplus.SolidColorData;
import com.aspose.slides.internal.emfplus.BoundaryPathData;
import com.aspose.slides.internal.emfplus.ImageBrushData;
import com.aspose.slides.internal.emfplus.ImageInfo;
import com.aspose.slides.internal.drawing.GradientStop;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.RenderState;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.graphics.IndexKind;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry.PathChecks;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.path.PathBuilder;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.EnumBase;

public class ArrayConverter
{
	/**
	 * Returns a new array of the same length, so an empty input gives an empty array; each element
	 * is converted through IntPoint2.toPointF.
	 */
	public static PointD[] convertToDoubleArrays(IntPoint2[] array)
	{
		PointD[] nullable = (PointD[])SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), array.length));
		for (int i = 0; i < array.length; i++)
		{
			// The converted point is copied into the element already at index i rather than
			// assigned, so the array from createInstance is filled in place.
			IntPoint2.toPointF(array[i]).copyTo(nullable[i]);
		}
		return nullable;
	}

	/**
	 * Works like convertToDoubleArrays, but takes each point from its PointData wrapper through
	 * getPoint.
	 */
	public static PointD[] convertIntsToDoubleArrays(PointData[] array)
	{
		PointD[] nullable = (PointD[])SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), array.length));
		for (int i = 0; i < array.length; i++)
		{
			array[i].getPoint().copyTo(nullable[i]);
		}
		return nullable;
	}

	public static IntRectangle toRectangleF(FloatRectangle rectangle)
	{
		// 13: type code of a boxed float
		return new IntRectangle(TypeCasts.toInt(Float.valueOf(rectangle.getX()), 13), TypeCasts.toInt(Float.valueOf(rectangle.getY()), 13), TypeCasts.toInt(Float.valueOf(rectangle.getWidth()), 13), TypeCasts.toInt(Float.valueOf(rectangle.getHeight()), 13));
	}

	public static FloatRectangle toRectangle(IntRectangle rect)
	{
		return new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}
	
	/**
	 * Builds a fresh Matrix from the six components in constructor order (scaleX, m12, m21,
	 * scaleY, translateX, translateY), so changing the result leaves the argument as it was.
	 */
	public static Matrix toFloatMatrix(Matrix matrix)
	{
		return new Matrix(matrix.getScaleX(), matrix.getM12(), matrix.getM21(), matrix.getScaleY(), matrix.getTranslateX(),
			matrix.getTranslateY());
	}

	public static Matrix toByteMatrix(Matrix matrix)
	{
		// The six toArray entries, index 0 to 5, map by position onto the Matrix
		// constructor arguments.
		return new Matrix(matrix.toArray()[0], matrix.toArray()[1], matrix.toArray()[2], matrix.toArray()[3], matrix.toArray()[4], matrix.toArray()[5]);
	}

	/**
	 * Only four paint kinds are handled: solid, DibBrush, texture and LinearGradientBrush. Any other
	 * paint throws NotSupportedException.
	 */
	public static Brush convertShape(TransformablePaint paint)
	{
		if (TypeCasts.isInstance2(paint, SolidBrush.class))
		{
			SolidBrush solidBrush = (SolidBrush)paint;
			return new com.aspose.slides.internal.drawing.SolidBrush(Color2.fromDrawingColor(solidBrush.getData()));
		}

		if (TypeCasts.isInstance2(paint, DibBrush.class))
		{
			DibBrush hatchBrush = (DibBrush)paint;
			// A DibBrush becomes a two-color BlendBrush with its angle, first color and second
			// color, the same target type that hatch records produce in convertObject.
			return new BlendBrush(hatchBrush.getAngle(), Color2.fromDrawingColor(hatchBrush.getFirstColor()), Color2.fromDrawingColor(hatchBrush.getSecondColor()));
		}

		if (TypeCasts.isInstance2(paint, TextureBrush.class))
		{
			TextureBrush textureBrush = (TextureBrush)paint;
			// The bitmap is saved in its own image format into a memory stream, and the stream's
			// bytes, together with the texture's wrap mode, become the ImageSource data.
			MemoryStream ms = new MemoryStream();
			try
			{
				textureBrush.getBitmap().save(ms, textureBrush.getBitmap().getImageFormat());
				ImageSource imageBrush = new ImageSource(ms.toArray(), textureBrush.getWrapMode());
				imageBrush.setTransform(toByteMatrix(textureBrush.getTransform2()));
				return imageBrush;
			}
			finally
			{
				// Disposing in finally releases the stream whether saving and construction succeed
				// or throw.
				if (ms != null)
				{
					ms.dispose();
				}
			}
		}

		if (TypeCasts.isInstance2(paint, LinearGradientBrush.class))
		{
			LinearGradientBrush gradientBrush = (LinearGradientBrush)paint;
			// Only the first two colors are read, as the start and end colors, so the array must
			// hold at least two entries.
			ArgbColor[] colors = gradientBrush.getColors();
			return new GradientBrush(gradientBrush.getBounds().copy(), Color2.fromDrawingColor(colors[0]),
				Color2.fromDrawingColor(colors[1]));
		}

		throw new NotSupportedException();
	}

	/**
	 * Dispatches on the record type code: 0 solid color, 1 hatch, 2 image, 3 boundary-path
	 * gradient and 4 linear gradient. Any other code throws ArgumentOutOfRangeException. Each
	 * branch casts getObject to the data class for its code, so a mismatched object throws
	 * ClassCastException.
	 */
	public static Brush convertObject(ObjectRecord record)
	{
		switch ((int)record.getType())
		{
			case 3:
			{
				BrushData brushData = (BrushData)record.getObject();
				com.aspose.slides.internal.emfplus.PathBase boundaryPathData = brushData.getBoundaryData();
				TextLine textLine;
				// The boundary is either a full path, which PathBuilder turns into a closed
				// polygon line, or a bare point list whose points are first copied into a PointD
				// array.
				if (TypeCasts.isInstance2(boundaryPathData, BoundaryPathData.class))
				{
					textLine = PathBuilder.fromPolygon(TypeCasts.cast(boundaryPathData, BoundaryPathData.class).getPath().toDataRecord(), true);
				}
				else
				{
					PointList pointList = TypeCasts.cast(boundaryPathData, PointList.class);
					PointD[] array = (PointD[])SystemArray2.unbox(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), pointList.getPointCount()));
					for (int i = 0; i < array.length; i++)
					{
						pointList.getPoints()[i].getPoint().copyTo(array[i]);
					}
					textLine = TextLine.fromPolygon(array, true);
				}
				// The center point is passed both to the constructor and to setTransform.
				RenderState pathGradient = new RenderState(textLine, brushData.getCenterPointF().getPoint().toPoint());
				pathGradient.setWrapMode((int)brushData.getWrapMode());
				pathGradient.setBrush(Color2.fromDrawingColor(brushData.getCenterColor().toColor()));
				pathGradient.setTransform(brushData.getCenterPointF().getPoint().toPoint());
				// Masking with 4294967295L reads the count as an unsigned 32-bit value, so a count
				// with its top bit set still counts as positive; surrounding colors are set only
				// when the count is non-zero.
				if ((brushData.getSurroundingColorCount() & 4294967295L) > 0)
				{
					com.aspose.slides.internal.emfplus.ArgbColor[] surroundingColors = brushData.getSurroundingColors();
					Color2[] colors = new Color2[surroundingColors.length];
					for (int j = 0; j < surroundingColors.length; j++)
					{
						colors[j] = Color2.fromDrawingColor(surroundingColors[j].toColor());
					}
					pathGradient.setLayers(colors);
				}
				// Flag bits select the optional data: 2 a transform, 4 blend colors, 8 blend
				// factors and 64 focus scales. Several flags may be set, and each is applied in
				// turn.
				if ((brushData.getBrushDataFlags() & 2) > 0)
				{
					pathGradient.setBrushTransform(toByteMatrix(brushData.getOptionalData().getTransform().toFloatData()));
				}
				if ((brushData.getBrushDataFlags() & 4) > 0)
				{
					BlendColors optionalPathPointData = (BlendColors)brushData.getOptionalData().getBlend();
					// Each stop pairs the k-th blend color with the k-th position, and both arrays
					// are read up to the position count.
					GradientStop[] stops = new GradientStop[(int)optionalPathPointData.getPositionCount()];
					for (int k = 0; k < (optionalPathPointData.getPositionCount() & 4294967295L); k++)
					{
						stops[k] = new GradientStop(Color2.fromDrawingColor(optionalPathPointData.getBlendColors()[k].toColor()
							), optionalPathPointData.getPositions()[k]);
					}
					pathGradient.setStops(stops);
				}
				if ((brushData.getBrushDataFlags() & 8) > 0)
				{
					BlendData optionalBlendData = (BlendData)brushData.getOptionalData().getBlend();
					// The factor and position arrays are allocated to the position count first,
					// and the loop then writes into the arrays the getters return.
					pathGradient.setFactors(new float[(int)optionalBlendData.getPositionCount()]);
					pathGradient.setPositions(new float[(int)optionalBlendData.getPositionCount()]);
					for (int i2 = 0; i2 < (optionalBlendData.getPositionCount() & 4294967295L); i2++)
					{
						pathGradient.getFactors()[i2] = optionalBlendData.getBlendFactors()[i2];
						pathGradient.getPositions()[i2] = optionalBlendData.getPositions()[i2];
					}
				}
				if ((brushData.getBrushDataFlags() & 64) > 0)
				{
					FocusScaleData focusScaleData = brushData.getOptionalData().getFocus();
					// The focus scale pair is stored as a point, with the x and y scales as its
					// coordinates.
					pathGradient.setInverseTransform(new PointD(focusScaleData.getFocusScaleX(), focusScaleData.getFocusScaleY()));
				}
				return pathGradient;
			}
			case 1:
			{
				HatchBrushData hatchBrushData = (HatchBrushData)record.getObject();
				// The hatch angle is narrowed to int for BlendBrush, and the fore and back colors
				// become its two colors.
				return new BlendBrush((int)hatchBrushData.getAngle(), Color2.fromDrawingColor(hatchBrushData.getForeColor().toColor()), Color2.fromDrawingColor(hatchBrushData.getBackColor().toColor()));
			}
			case 0:
			{
				SolidColorData data = (SolidColorData)record.getObject();
				return new com.aspose.slides.internal.drawing.SolidBrush(Color2.fromDrawingColor(data.getColor().toColor()));
			}
			case 2:
			{
				ImageBrushData imageBrushData = (ImageBrushData)record.getObject();
				ImageInfo imageInfo = imageBrushData.getImageInfo();
				Matrix transform = new Matrix();
				// Without flag 2, the default-constructed Matrix is kept.
				if ((imageBrushData.getBrushDataFlags() & 2) > 0)
				{
					transform = toByteMatrix(imageInfo.getTransform().toFloatData());
				}
				ImageSource imageSource = new ImageSource(imageInfo.getImage().getImageData().getBytes(), (int)imageBrushData.getWrapMode());
				imageSource.setTransform(transform);
				return imageSource;
			}
			case 4:
			{
				GradientData gradientData = (GradientData)record.getObject();
				FloatRectangle r = gradientData.getRectData().getRect();
				PointD pointF = r.getLocation().toPoint();
				// The gradient runs along the rectangle's diagonal: for a rectangle at (10, 20) of
				// size 30 by 40, p1 is (40, 60).
				PointD p1 = new PointD(pointF.getX() + r.getWidth(), pointF.getY() + r.getHeight());
				LinearGradientBrush tempBrush = new LinearGradientBrush(pointF.toPoint(), p1.toPoint(), gradientData.getStartColor().toColor().toAwtColor(), gradientData.getEndColor().toColor().toAwtColor());
				GradientBrush brush = new GradientBrush(pointF.toPoint(), p1.toPoint(), Color2.fromDrawingColor(gradientData.getStartColor().toColor()), Color2.fromDrawingColor(gradientData.getEndColor().toColor()));
				// A LinearGradientBrush with the same endpoints and colors is built only so that
				// its bounds can be copied onto the GradientBrush.
				brush.applyMatrix(tempBrush.getBounds().copy());
				brush.setWrapMode((int)gradientData.getWrapMode());
				// Flag 128 marks a mirrored gradient, flag 2 a transform, flag 8 blend factors and
				// flag 4 blend colors.
				if ((gradientData.getFlags() & 128) > 0)
				{
					brush.setMirrored(true);
				}
				if ((gradientData.getFlags() & 2) > 0)
				{
					brush.setTransform(toByteMatrix(gradientData.getTransformData().getTransform().toFloatData()));
				}
				if ((gradientData.getFlags() & 8) > 0)
				{
					com.aspose.slides.internal.emfplus.BlendPattern[] patterns = gradientData.getTransformData().getBlendSteps();
					// Only the first non-null blend step is used: break ends the scan once its
					// positions and factors are copied.
					for (int i = 0; i < patterns.length; i++)
					{
						if (patterns[i] != null)
						{
							BlendData decodePayload = (BlendData)patterns[i];
							float[] positions = new float[(int)decodePayload.getPositionCount()];
							float[] factors = new float[(int)decodePayload.getPositionCount()];
							for (int col = 0; col < (decodePayload.getPositionCount() & 4294967295L); col++)
							{
								positions[col] = decodePayload.getPositions()[col];
								factors[col] = decodePayload.getBlendFactors()[col];
							}
							brush.setPositions(positions);
							brush.setFactors(factors);
							break;
						}
					}
				}
				if ((gradientData.getFlags() & 4) > 0)
				{
					// Blend colors are read from the first blend step only.
					BlendColors pointData = (BlendColors)gradientData.getTransformData().getBlendSteps()[0];
					GradientStop[] stops2 = new GradientStop[(int)pointData.getPositionCount()];
					for (int k = 0; k < (pointData.getPositionCount() & 4294967295L); k++)
					{
						stops2[k] = new GradientStop(Color2.fromDrawingColor(pointData.getBlendColors()[k].toColor()
							), pointData.getPositions()[k]);
					}
					brush.setStops(stops2);
				}
				return brush;
			}
			default:
			{
				throw new ArgumentOutOfRangeException();
			}
		}
	}

	/**
	 * Copies a pen's settings onto a drawing Pen. Brush types 1 and 2 go through convertShape, so
	 * their paint must be one of its four kinds; other types use the pen's plain color.
	 */
	public static Pen convertTextRun(com.aspose.slides.internal.drawing2.Pen gdiPen)
	{
		Pen simplePen;
		if (gdiPen.getBrushType() != 2 && gdiPen.getBrushType() != 1)
		{
			simplePen = new Pen(Color2.fromDrawingColor(gdiPen.getPaint()), gdiPen.getWidth());
		}
		else
		{
			simplePen = new Pen(convertShape(gdiPen.getBrush()), gdiPen.getWidth());
		}
		// The compound array, dash, cap, join and miter values are copied onto the new pen, and
		// the value from getAlignment first passes through mapIndex, which rejects anything
		// outside 0 to 4.
		simplePen.setCompoundArray(gdiPen.getCompoundArray());
		simplePen.setOffset(gdiPen.getDashScale());
		simplePen.setAlignment(gdiPen.getDashCap());
		simplePen.setStartCap(mapIndex(gdiPen.getAlignment()));
		simplePen.setDashStyle(gdiPen.getDashStyle());
		simplePen.setJoinStyle(gdiPen.getEndCap());
		simplePen.setDashCap(gdiPen.getLineJoin());
		simplePen.setMiterLimit(gdiPen.getMiterLimit());
		simplePen.setEndCap(gdiPen.getStartCap());
		// A dash pattern is copied only when the dash style is non-zero.
		if (gdiPen.getDashStyle() != 0)
		{
			simplePen.setDashPattern(gdiPen.getDashPattern());
		}
		return simplePen;
	}

	/**
	 * Returns 0 to 4 unchanged, so the call only checks the range; any other value throws
	 * ArgumentOutOfRangeException, named through IndexKind.
	 */
	public static int mapIndex(int index)
	{
		switch (index)
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			default:
				throw new ArgumentOutOfRangeException(EnumBase.getName(IndexKind.class, index), index, null);
		}
	}

	/**
	 * Returns an empty array when PathChecks.hasCurrentPoint is false, and otherwise one int for
	 * each byte of getBytes.
	 */
	public static int[] toUnsignedBytes(CompositeShape signedArray)
	{
		if (PathChecks.hasCurrentPoint(signedArray))
		{
			byte[] b = signedArray.getBytes();
			int[] unsignedBytes = new int[b.length];
			for (int i = 0; i < unsignedBytes.length; i++)
			{
				// Masking with 255 turns a signed byte into the range 0 to 255: byte -1 becomes
				// 255 and -128 becomes 128.
				unsignedBytes[i] = b[i] & 255;
			}
			return unsignedBytes;
		}
		return new int[0];
	}
}
