/*
 * Works out the rectangles that place and size a WMF image, returned as a RectQuad. When the image
 * header gives a rectangle with nonzero width and height, that rectangle is paired with a size
 * scaled by the horizontal DPI. Otherwise every record is replayed onto a temporary canvas through
 * the per-type converters, and the union of the bounds they report, clipped and transformed,
 * together with any embedded image parts and the final window origin, decides which result is
 * built and cached.
 */
package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.renderers.RecordRenderers;
import com.aspose.slides.internal.metafilerendering.RenderSettings;
import com.aspose.slides.internal.wmf3.WmfImage;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class RectangleResolver
{
	private WmfImage context;

	// Constructors
	public RectangleResolver(WmfImage context, RenderSettings renderContext)
	{
		this.context = context;
		// defaults is already a new Size here because field initializers run before the
		// constructor body; the settings' empty size copied into it later sets the replay canvas
		// dimensions.
		renderContext.getEmptySize().copyTo(defaults);
	}

	/**
	 * Null means not yet computed; only replay results are stored, so later calls return the same
	 * RectQuad instance.
	 */
	private RectQuad cachedResult = null;
	private Size defaults = new Size();

	public final RectQuad resolve()
	{
		if (cachedResult == null)
		{
			if (context.getHeader() != null)
			{
				IntRectangle rect = context.getHeader().getData().toRectangle().copy();
				// A header rectangle with zero width or height gives no usable size, so it falls
				// back to replay like an image without a header.
				if (rect.getWidth() == 0 || rect.getHeight() == 0)
				{
					cachedResult = computeRect();
				}
				else
				{
					// This branch returns without setting cachedResult, so each call builds a new
					// RectQuad.
					int width = TypeCasts.toInt32(SystemMath.round(toPoints(rect.getWidth())), 14);
					int height = TypeCasts.toInt32(SystemMath.round(toPoints(rect.getHeight())), 14);
					return new RectQuad(rect.copy(), new IntRectangle(0, 0, width, height));
				}
			}
			else
			{
				cachedResult = computeRect();
			}
		}
		return cachedResult;
	}

	private float toPoints(int value)
	{
		// Both axes are scaled by getDpiX; for example, 2880 at a DPI of 1440 gives 192.
		return value / context.getDpiX() * 96f;
	}

	private RectQuad computeRect()
	{
		WmfDeviceContext deviceContext = new WmfDeviceContext(context.getKind() == 2);
		OptionalRectangle unionRect = new OptionalRectangle();
		boolean metafiles = false;
		// The canvas takes its size from defaults, and the viewport and window origins start as a
		// rectangle of that size at 0,0.
		ArcPath nullPath = new ArcPath(defaults.getWidth(), defaults.getHeight());
		try
		{
			{
				Canvas canvas = Canvas.create(nullPath);
				try
				{
					deviceContext.setObjectTable(new Object[context.getBounds().getNumObjects()]);
					deviceContext.setMapMode(8);
					deviceContext.copyViewportOriginTo(new IntRectangle(0, 0, nullPath.getWidth(), nullPath.getHeight()));
					// The window origin's value after the replay becomes the placing rectangle.
					deviceContext.copyWindowOriginTo(deviceContext.getViewportOrigin().copy());
					Iterator iterator = context.getRecords().iterator();
					try
					{
						while (iterator.hasNext())
						{
							InputNode node = (InputNode) iterator.next();
							// Record types without a converter add no bounds but still reach the
							// end-of-sequence check.
							Converter renderer = RecordRenderers.forType(node.getType());
							if (renderer != null)
							{
								OptionalRectangle bounds = renderer.convert(node, canvas, deviceContext);
								// Converters may return null or an empty OptionalRectangle; both
								// are skipped.
								if (bounds != null && bounds.getInitialized())
								{
									IntRectangle safeBounds = bounds.getRectangle().copy();

									// Bounds are clipped to the device extent before
									// transformBounds maps them to canvas coordinates.
									safeBounds.intersectWith(deviceContext.getDeviceExtent().copy());
									// The first bounds need a new OptionalRectangle because copyTo
									// throws on an uninitialized one; later bounds are unioned
									// into it.
									if (unionRect.getInitialized())
									{
										IntRectangle unionBounds = IntRectangle.union(transformBounds(safeBounds.copy(), canvas, deviceContext).copy(), unionRect.getRectangle().copy()).copy();
										unionRect.copyTo(unionBounds);
									}
									else
									{
										unionRect = new OptionalRectangle(transformBounds(safeBounds.copy(), canvas, deviceContext).copy());
									}
								}
							}

							// a node of type 0 ends the sequence
							if (node.getType() == 0)
							{
								// The check comes after conversion, so the terminating record is
								// converted before the loop stops.
								break;
							}
						}
					}
					finally
					{
						if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
						{
							((IDisposable) iterator).dispose();
						}
					}

					// Image parts are reduced to the largest width and largest height, taken
					// separately: parts of 100x50 and 80x120 give 100x120.
					MetafileGraphics[] imageParts = context.splitImageData();
					metafiles = imageParts.length > 0;
					int width = 0;
					int height = 0;
					if (metafiles)
					{
						for (MetafileGraphics size : imageParts)
						{
							width = SystemMath.max(width, size.getIntWidth());
							height = SystemMath.max(height, size.getIntHeight());
						}
					}

					// Negative extents are flipped: x 100 with width -40 becomes x 60 with width
					// 40, and likewise vertically.
					IntRectangle placingRect = deviceContext.getWindowOrigin().copy();
					if (placingRect.getWidth() < 0)
					{
						placingRect.setX(placingRect.getX() + placingRect.getWidth());
						placingRect.setWidth(-placingRect.getWidth());
					}
					if (placingRect.getHeight() < 0)
					{
						placingRect.setY(placingRect.getY() + placingRect.getHeight());
						placingRect.setHeight(-placingRect.getHeight());
					}
					// Order matters: when no record reported bounds, the fixed 2x2 picture
					// rectangle wins even if image parts exist.
					if (!unionRect.getInitialized())
					{
						return new RectQuad(IntRectangle.round(FloatRectangle.fromIntRectangle(placingRect).copy()).copy(), new IntRectangle(0, 0, 2, 2));
					}
					else if (metafiles)
					{
						return new RectQuad(IntRectangle.round(FloatRectangle.fromIntRectangle(placingRect).copy()).copy(), new IntRectangle(0, 0, width, height));
					}
					else
					{
						// A non-empty union gives placing twice, then the viewport rectangle and
						// the union; an empty union falls back to placing plus viewport.
						return (unionRect.getRectangle().isEmpty() == false ? new RectQuad(placingRect.copy(), placingRect.copy(), deviceContext.getViewportOrigin().copy(), unionRect.getRectangle().copy()) : new RectQuad(placingRect.copy(), deviceContext.getViewportOrigin().copy()));
					}
				}
				finally
				{
						// The inner finally disposes the canvas before the outer one disposes the
						// path it draws on.
						if (canvas != null)
							canvas.dispose();
				}
			}
		}
		finally
		{
				if (nullPath != null)
					nullPath.dispose();
		}
	}

	/**
	 * Maps a rectangle through the device context's scale and offset by turning it into a path,
	 * transforming it and measuring it on the canvas, then rounds the result to integers.
	 */
	private IntRectangle transformBounds(IntRectangle sourceRect, Canvas canvas, WmfDeviceContext deviceContext)
	{
		PathSegmentList region = new PathSegmentList(sourceRect.copy());
		region.transform(deviceContext.computeScaleAndOffset());
		return IntRectangle.round(region.applyTo(canvas).copy());
	}
}
