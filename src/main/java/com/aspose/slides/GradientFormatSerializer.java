package com.aspose.slides;

import com.aspose.slides.internal.odf.GradientFillProperties;
import com.aspose.slides.internal.odf.GradientStop3;
import com.aspose.slides.internal.odf.GradientStopList;
import com.aspose.slides.internal.odf.LinearShade;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PathShadeProperties;
import com.aspose.slides.internal.odf.RectOffset;

/**
 * Reads and writes a gradient format as the DrawingML gradFill element: flip, gsLst and the lin
 * or path shade. Stop positions are fractions in the model and percent in the element; the path
 * shade's fillToRect (insets in percent) carries the gradient direction.
 */
class GradientFormatSerializer
{
	/** Path type codes of the element: 1 shape, 2 circle, 3 rect. */
	private static final int PATH_SHAPE = 1;
	private static final int PATH_CIRCLE = 2;
	private static final int PATH_RECT = 3;

	public static void readGradient(IGradientFormat gradientFormat, GradientFillProperties gradientFill)
	{
		gradientFormat.setTileFlip(gradientFill.getFlip());

		IGradientStopCollection stops = gradientFormat.getGradientStops();
		stops.clear();
		if (gradientFill.getGsLst() != null)
		{
			for (GradientStop3 gs : gradientFill.getGsLst().getGsArray())
			{
				IGradientStop stop = stops.add(gs.getPosition() / 100f, java.awt.Color.BLACK);
				ColorApplier.applyColorElement(stop.getColor(), gs.getColor());
			}
		}

		NamedValue shade = gradientFill.getShadeProperties();
		if (shade == null)
		{
			return;
		}
		if ("lin".equals(shade.getName()))
		{
			LinearShade linear = (LinearShade)shade.getElement();
			gradientFormat.setGradientShape((byte)0);
			gradientFormat.setLinearGradientAngle(linear.getAngle());
			gradientFormat.setLinearGradientScaled(linear.getScaled());
		}
		else
		{
			PathShadeProperties path = (PathShadeProperties)shade.getElement();
			switch (path.getPathType())
			{
				case PATH_RECT:
					gradientFormat.setGradientShape((byte)1);
					break;
				case PATH_CIRCLE:
					gradientFormat.setGradientShape((byte)2);
					break;
				default:
					gradientFormat.setGradientShape((byte)3);
					break;
			}
			gradientFormat.setGradientDirection(readDirection(path.getFillToRect()));
		}
	}

	public static void writeGradient(IGradientFormat gradientFormat, GradientFillProperties gradientFill)
	{
		if (gradientFormat.getTileFlip() != -1)
		{
			gradientFill.setFlip(gradientFormat.getTileFlip());
		}

		IGradientStopCollection stops = gradientFormat.getGradientStops();
		if (stops.size() > 0)
		{
			GradientStopList list = gradientFill.getGsLstFactory().createGs();
			for (int i = 0; i < stops.size(); i++)
			{
				IGradientStop stop = stops.get_Item(i);
				GradientStop3 gs = list.getGsFactory().create();
				gs.setPosition(stop.getPosition() * 100f);
				ColorApplier.writeColor(stop.getColor(), gs.getColorFactory());
			}
		}

		switch (gradientFormat.getGradientShape())
		{
			case 0:
				LinearShade linear = (LinearShade)gradientFill.getShadeFactory().create("lin").getElement();
				linear.setAngle(gradientFormat.getLinearGradientAngle());
				linear.setScaled(gradientFormat.getLinearGradientScaled());
				break;
			case 1:
			case 2:
			case 3:
				PathShadeProperties path = (PathShadeProperties)gradientFill.getShadeFactory().create("path").getElement();
				path.setPathType(gradientFormat.getGradientShape() == 1 ? PATH_RECT
						: gradientFormat.getGradientShape() == 2 ? PATH_CIRCLE : PATH_SHAPE);
				writeDirection(gradientFormat.getGradientDirection(), path);
				break;
			default:
				// NotDefined writes no shade
				break;
		}
	}

	/**
	 * The focus point is the middle of the fillToRect; the middle of the shape gives FromCenter
	 * (4), else the corner on its side: 0 top left, 1 top right, 2 bottom left, 3 bottom right.
	 * No fillToRect is a focus at the top left.
	 */
	private static int readDirection(RectOffset rect)
	{
		float left = rect == null ? 0 : rect.getLeft();
		float top = rect == null ? 0 : rect.getTop();
		float right = rect == null ? 100 : rect.getRight();
		float bottom = rect == null ? 100 : rect.getBottom();
		float cx = (left + (100 - right)) / 2;
		float cy = (top + (100 - bottom)) / 2;
		if (cx == 50 && cy == 50)
		{
			return 4;
		}
		return (cx > 50 ? 1 : 0) + (cy > 50 ? 2 : 0);
	}

	/**
	 * The inverse of readDirection: a corner is a zero-size rectangle at that corner, the centre
	 * one at the middle. NotDefined writes no fillToRect.
	 */
	private static void writeDirection(int direction, PathShadeProperties path)
	{
		if (direction < 0 || direction > 4)
		{
			return;
		}
		RectOffset rect = path.getFillToRectFactory().create();
		if (direction == 4)
		{
			rect.setLeft(50);
			rect.setTop(50);
			rect.setRight(50);
			rect.setBottom(50);
			return;
		}
		boolean rightSide = direction == 1 || direction == 3;
		boolean bottomSide = direction >= 2;
		rect.setLeft(rightSide ? 100 : 0);
		rect.setRight(rightSide ? 0 : 100);
		rect.setTop(bottomSide ? 100 : 0);
		rect.setBottom(bottomSide ? 0 : 100);
	}
}
