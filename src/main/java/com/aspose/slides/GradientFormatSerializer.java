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
			// The exact focus and tile rectangles beside the rounded direction.
			readRect(path.getFillToRect(), ((MutableGradientFormat)gradientFormat).getSourceCoords());
			RelativeBounds tile = new RelativeBounds(0, 0, 1, 1);
			readRect(gradientFill.getTileRect(), tile);
			fitTile((MutableGradientFormat)gradientFormat, tile);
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
				writeDirection((MutableGradientFormat)gradientFormat, path);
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
		return readDirection((left + (100 - right)) / 2, (top + (100 - bottom)) / 2);
	}

	/** The rounding of readDirection for a focus point at cx, cy in percent of the shape. */
	static int readDirection(float cx, float cy)
	{
		if (cx == 50 && cy == 50)
		{
			return 4;
		}
		return (cx > 50 ? 1 : 0) + (cy > 50 ? 2 : 0);
	}

	/** Insets in percent to a rectangle in fractions of the shape; no element keeps the preset. */
	private static void readRect(RectOffset rect, RelativeBounds bounds)
	{
		if (rect != null)
		{
			bounds.assign(new RelativeBounds(rect.getLeft() / 100, rect.getTop() / 100,
					(100 - rect.getLeft() - rect.getRight()) / 100, (100 - rect.getTop() - rect.getBottom()) / 100));
		}
	}

	/**
	 * The tile (target) rectangle the presets show for the focus: centred on it and reaching the
	 * farthest edge of the tile, which is the shape, (0, 0, 1, 1), unless the file sets one. In the
	 * shape, corners give (-1, -1, 2, 2) and so on, the centre (0, 0, 1, 1).
	 */
	static void fitTile(MutableGradientFormat gradientFormat, RelativeBounds tile)
	{
		RelativeBounds focus = gradientFormat.getSourceCoords();
		float x = focus.getLeft() + focus.getWidth() / 2, y = focus.getTop() + focus.getHeight() / 2;
		float halfWidth = Math.max(x - tile.getLeft(), tile.getRight() - x), halfHeight = Math.max(y - tile.getTop(), tile.getBottom() - y);
		gradientFormat.getTargetCoords().assign(new RelativeBounds(x - halfWidth, y - halfHeight, 2 * halfWidth, 2 * halfHeight));
	}

	/**
	 * The inverse of readDirection: the focus (source) rectangle of the model as insets, which
	 * for a direction the API set is a zero-size rectangle at that corner or at the middle.
	 * NotDefined writes no fillToRect.
	 */
	private static void writeDirection(MutableGradientFormat gradientFormat, PathShadeProperties path)
	{
		if (gradientFormat.getGradientDirection() < 0 || gradientFormat.getGradientDirection() > 4)
		{
			return;
		}
		RelativeBounds focus = gradientFormat.getSourceCoords();
		RectOffset rect = path.getFillToRectFactory().create();
		rect.setLeft(focus.getLeft() * 100);
		rect.setTop(focus.getTop() * 100);
		rect.setRight(100 - (focus.getLeft() + focus.getWidth()) * 100);
		rect.setBottom(100 - (focus.getTop() + focus.getHeight()) * 100);
	}
}
