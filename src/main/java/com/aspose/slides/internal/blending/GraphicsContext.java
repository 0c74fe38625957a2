/*
 * Holds the drawing state used while replaying EMF objects: selected object handles, lazily
 * resolved pen, brush, font, palette and color space, colors, mapping settings, and the world and
 * base transforms. Handle setters clear the matching cached object, and getters rebuild it on
 * demand, either from createResource for stock handles or from the ObjectTable returned by
 * getResources. applyPageUnit turns the mapping fields into the world transform, and
 * buildTransform combines the base and world matrices. save pushes a snapshot, including a copy of
 * the object table, onto a stack, and restore pops back to a chosen depth. restore copies values
 * back in an order that keeps the restored caches from being cleared again.
 */
package com.aspose.slides.internal.blending;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.emf.ExtPen;
import com.aspose.slides.internal.emf.LogBrush;
import com.aspose.slides.internal.emf.LogFont;
import com.aspose.slides.internal.emf.LogPen;
import com.aspose.slides.internal.emf.MultipleMasterFontDescriptor;
import com.aspose.slides.internal.emf.TabStopsKey;
import com.aspose.slides.internal.emf.TextMetric;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.imaging.EnhancedMetafileHeader;
import com.aspose.slides.internal.metafile2.ByteDataRecord;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.SystemFonts;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.fonts.FontFactory;
import com.aspose.slides.internal.gdi.ColorPalette;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.stock.StockObject;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.SystemMath;

public class GraphicsContext
{
	/**
	 * Shared text state that the owner accessors read and write directly; this context keeps no
	 * copy of those values.
	 */
	private TextState owner;
	private Object surface;

	protected Size clipPath;
	protected Size strokePath;
	/**
	 * Backs getOriginX and setOriginX despite its name; getBrushFlags reads fillFlags instead.
	 * applyPageUnit reads this field as the x scale source.
	 */
	protected float brushFlags;
	protected float originY;

	/**
	 * World transform. getTransformMatrix hands out copies, but setTransform stores the caller's
	 * matrix itself.
	 */
	private Matrix transform = new Matrix();
	private Matrix baseTransform = new Matrix();
	/**
	 * Snapshots pushed by save and popped by restore. Its size is the depth that restore compares
	 * a non-negative token against.
	 */
	private Stack<ExecutionContext> stateStack = new Stack<ExecutionContext>();

	private CompositeShape pen;
	private CompositeShape brush;

	private PathSegmentList clipRegion = null;
	private ObjectTable resources;

	private ArgbColor foreColor = ArgbColor.getWhite().copy();
	private ArgbColor backColor = ArgbColor.getBlack().copy();
	private long fillFlags = 0;
	private long penFlags = 0;
	/**
	 * Default brush handle. Its low 32 bits are nonzero, so getBrushObject does not take the
	 * zero-handle branch for it.
	 */
	private long fontHandle = 2147483653L;
	private long shadowFlags = 0;
	private long strokeFlags = 0;

	private ColorPalette palette = null;
	private Object colorSpace = null;
	private com.aspose.slides.internal.drawing2.TransformablePaint brushObject = null;
	private Pen penObject = null;
	private ManagedFont fontObject = null;

	private IntPoint2 matrixA = new IntPoint2();
	private IntPoint2 matrixB = new IntPoint2();
	private int fillRule;
	private int stretchMode;
	private long textFlags = 0;
	private long pageUnit;
	private float zoom = 10;
	private long stringFormat;
	private int renderHint = 13;
	private int smoothing;
	private IntRectangle primaryColor = new IntRectangle();
	private IntRectangle secondaryColor = new IntRectangle();
	private long compositeFlags;
	/**
	 * The starting value 1 makes applyPageUnit use a unit scale, so the transform it builds is a
	 * pure translation.
	 */
	private long alignment = 1;
	private long textOrigin;
	private long opacity;
	private IntPoint2 edgeMode = new IntPoint2();
	private com.aspose.slides.internal.emf.CharacterFormatKey gdiBrush;
	private long clipOptions;
	private com.aspose.slides.internal.emf.ScaleKey imageAttributes;

	private com.aspose.slides.internal.emfrender.RenderState stateListener;

	public boolean dirty = false;
	/**
	 * Set by the setters for the world transform, the base transform and the owner clip and pen
	 * paths; nothing in this class clears it.
	 */
	public boolean updated;
	private com.aspose.slides.internal.drawing2.ArcPath outputFilter = null;

	/**
	 * The listener is built here from this context and the owner, so setOutputFilter can forward
	 * to it at once. clipPath and strokePath start as fresh Size values that the copy methods
	 * overwrite in place.
	 */
	public GraphicsContext(TextState owner)
	{
		clipPath = new Size();
		strokePath = new Size();
		this.owner = owner;
		this.stateListener = new com.aspose.slides.internal.emfrender.RenderState(this, owner);
	}

	public final void setSurface(Object surface)
	{
		if (surface == null)
		{
			throw new ArgumentNullException("surface");
		}

		this.surface = surface;
	}

	/**
	 * The generic cast is unchecked, so a surface of the wrong type only fails with
	 * ClassCastException where the caller assigns the result. Throws if setSurface was never
	 * called.
	 */
	public final <TSurface> TSurface getSurface()
	{
		if (surface == null)
		{
			throw new InvalidOperationException();
		}

		return (TSurface)surface;
	}

	/**
	 * A Canvas surface supplies its own transform. Otherwise buildTransform computes a new matrix,
	 * so callers never receive live state.
	 */
	public Matrix getCurrentTransform()
	{
		if (TypeCasts.isInstance(surface, Canvas.class))
		{
			return ((Canvas)getSurface()).getTransform();
		}
		return buildTransform();
	}

	public final long getBrushFlags()
	{
		return fillFlags;
	}

	/**
	 * Changing this handle drops the cached palette, so getPalette looks it up again.
	 */
	public final void setBrushFlags(long value)
	{
		fillFlags = value;
		palette = null;
	}

	public final long getPenFlags()
	{
		return penFlags;
	}

	/**
	 * Changing this handle drops the cached color space.
	 */
	public final void setPenFlags(long value)
	{
		penFlags = value;
		colorSpace = null;
	}

	public final long getFontHandle()
	{
		return fontHandle;
	}

	/**
	 * This handle is the one getBrushObject resolves, so changing it drops the cached brush.
	 */
	public final void setFontHandle(long value)
	{
		fontHandle = value;
		brushObject = null;
	}

	public final long getShadowFlags()
	{
		return shadowFlags;
	}

	/**
	 * This handle is the one getPenObject resolves, so changing it drops the cached pen.
	 */
	public final void setShadowFlags(long value)
	{
		shadowFlags = value;
		penObject = null;
	}

	public final long getStrokeFlags()
	{
		return strokeFlags;
	}

	/**
	 * This handle is the one getFontObject resolves, so changing it drops the cached font.
	 */
	public final void setStrokeFlags(long value)
	{
		strokeFlags = value;
		fontObject = null;
	}

	/**
	 * Lazily resolves and caches the pen for getShadowFlags. A handle whose low 32 bits are zero
	 * falls back to createResource(2147483655L), which the int cast there turns into -2147483641,
	 * a black pen. Stock handles go to createResource with the high bits masked off. Any other
	 * handle is looked up in the resource table and converted. Unknown entry types throw
	 * ArgumentException, and an unset table throws NullPointerException.
	 */
	public final Pen getPenObject()
	{
		if (penObject == null)
		{
			if ((getShadowFlags() & 0xFFFFFFFFl) == 0)
			{
				penObject = (Pen)createResource(2147483655L);
			}
			else if (EnumBase.isDefined(TypeCasts.typeOf(StockObject.class), getShadowFlags()))
			{
				penObject = TypeCasts.castTo(createResource(getShadowFlags() & 0xFFFFFFFFl), Pen.class);
			}
			else
			{
				EmfObject o = getResources().getEntryValue(getShadowFlags());
				if (TypeCasts.isInstance(o, ExtPen.class))
				{
					penObject = ((ExtPen)o).toPen(this);
				}
				else if (TypeCasts.isInstance(o, LogPen.class))
				{
					penObject = ((LogPen)o).toPen(this);
				}
				else
				{
					throw new ArgumentException("Unknown pen type. Object:" + o);
				}
			}
		}
		return penObject;
	}

	public final void setPenObject(Pen value)
	{
		penObject = value;
	}

	/**
	 * Follows the same pattern as getPenObject, keyed on getFontHandle. A zero handle gives
	 * createResource(2147483652L), which is case -2147483644, a black solid brush.
	 */
	public final com.aspose.slides.internal.drawing2.TransformablePaint getBrushObject()
	{
		if (brushObject == null)
		{
			if ((getFontHandle() & 0xFFFFFFFFl) == 0)
			{
				brushObject = (com.aspose.slides.internal.drawing2.TransformablePaint)createResource(2147483652L);
			}
			else if (EnumBase.isDefined(TypeCasts.typeOf(StockObject.class), getFontHandle()))
			{
				brushObject = TypeCasts.castTo(createResource(getFontHandle() & 0xFFFFFFFFl), com.aspose.slides.internal.drawing2.TransformablePaint.class);
			}
			else
			{
				EmfObject o = getResources().getEntryValue(getFontHandle());
				if (TypeCasts.isInstance(o, LogBrush.class))
				{
					brushObject = ((LogBrush)o).toBrush(this);
				}
				else if (TypeCasts.isInstance(o, DibImage.class))
				{
					// A DIB entry becomes a texture brush, and its transform is multiplied by the
					// inverse of the current combined transform. setTransform does not clear this
					// cache, so the brush keeps the transform that held when it was first
					// resolved.
					TextureBrush textureBrush = new TextureBrush(TypeCasts.cast(o, DibImage.class).toBitmap(getPalette()));
					Matrix transform = buildTransform().copy();
					transform.invert();
					textureBrush.multiplyTransform(transform);
					brushObject = textureBrush;
				}
				else
				{
					throw new ArgumentException("Unknown brush type. Object:" + o);
				}
			}
		}
		return brushObject;
	}

	public final void setBrushObject(com.aspose.slides.internal.drawing2.TransformablePaint value)
	{
		brushObject = value;
	}

	/**
	 * A zero handle gives createResource(2147483665L), which is case -2147483631: the default
	 * status font at size 12 with style 0. Only MultipleMasterFontDescriptor and LogFont entries
	 * are accepted.
	 */
	public final ManagedFont getFontObject()
	{
		if (fontObject == null)
		{
			if ((getStrokeFlags() & 0xFFFFFFFFl) == 0)
			{
				fontObject = (ManagedFont)createResource(2147483665L);
			}
			else if (EnumBase.isDefined(TypeCasts.typeOf(StockObject.class), getStrokeFlags()))
			{
				fontObject = TypeCasts.castTo(createResource(getStrokeFlags() & 0xFFFFFFFFl), ManagedFont.class);
			}
			else
			{
				EmfObject o = getResources().getEntryValue(getStrokeFlags());
				if (TypeCasts.isInstance(o, MultipleMasterFontDescriptor.class))
				{
					fontObject = ((MultipleMasterFontDescriptor)o).toFont(this);
				}
				else if (TypeCasts.isInstance(o, LogFont.class))
				{
					fontObject = ((LogFont)o).toFont(this);
				}
				else
				{
					throw new ArgumentException("Unknown font type. Object:" + o);
				}
			}
		}
		return fontObject;
	}

	public final void setFontObject(ManagedFont value)
	{
		fontObject = value;
	}

	/**
	 * Returns null without caching when the handle's low bits are zero or the table has no entry,
	 * so later calls repeat the lookup. Only TabStopsKey entries are accepted; other types throw.
	 */
	public final ColorPalette getPalette()
	{
		if (palette == null && (getBrushFlags() & 0xFFFFFFFFl) != 0)
		{
			EmfObject o = getResources().getEntryValue(getBrushFlags());
			if (o == null)
			{
				return null;
			}
			else
			{
				if (TypeCasts.isInstance(o, TabStopsKey.class))
				{
					palette = ColorPalette.create((TabStopsKey)o);
				}
				else
				{
					throw new ArgumentException("Unknown palette type. Object:" + o);
				}
			}
		}
		return palette;
	}

	public final void setPalette(ColorPalette value)
	{
		palette = value;
	}

	/**
	 * Follows the same lazy pattern as getPalette, keyed on getPenFlags. It accepts ByteDataRecord
	 * and EnhancedMetafileHeader entries, and a missing entry returns null uncached.
	 */
	public final Object getColorSpace()
	{
		if (colorSpace == null && (getPenFlags() & 0xFFFFFFFFl) != 0)
		{
			EmfObject o = getResources().getEntryValue(getPenFlags());
			if (o == null)
			{
				return null;
			}
			else
			{
				if (TypeCasts.isInstance(o, ByteDataRecord.class))
				{
					colorSpace = ((ByteDataRecord)o).createFrom(this);
				}
				else if (TypeCasts.isInstance(o, EnhancedMetafileHeader.class))
				{
					colorSpace = ((EnhancedMetafileHeader)o).writeTo(this);
				}
				else
				{
					throw new ArgumentException("Unknown color space type. Object:" + o);
				}
			}
		}
		return colorSpace;
	}

	public final void setColorSpace(Object value)
	{
		colorSpace = value;
	}

	public final CompositeShape getPen()
	{
		return pen;
	}

	public final void setPen(CompositeShape value)
	{
		pen = value;
	}

	public final boolean hasPen()
	{
		return pen != null;
	}

	public final CompositeShape getBrush()
	{
		return brush;
	}

	public final void setBrush(CompositeShape value)
	{
		brush = value;
	}

	public final PathSegmentList getClipRegion()
	{
		return clipRegion;
	}

	public final void setClipRegion(PathSegmentList value)
	{
		clipRegion = value;
	}

	public final ObjectTable getResources()
	{
		return resources;
	}
	/**
	 * Must be set before any non-stock handle is resolved and before save, which copies the table.
	 */
	public final void setResources(ObjectTable value)
	{
		resources = value;
	}

	public final ArgbColor getForeColor()
	{
		return foreColor;
	}

	/**
	 * Copies into the existing color object instead of replacing it, so references already
	 * returned by getForeColor see the new value.
	 */
	public final void copyForeColor(ArgbColor value)
	{
		value.copyTo(foreColor);
	}

	public final ArgbColor getBackColor()
	{
		return backColor;
	}

	public final void copyBackColor(ArgbColor value)
	{
		value.copyTo(backColor);
	}

	public final IntPoint2 getMatrixA()
	{
		return matrixA;
	}

	public final void copyMatrixA(IntPoint2 value)
	{
		value.copyTo(matrixA);
	}

	public final IntPoint2 getMatrixB()
	{
		return matrixB;
	}

	public final void copyMatrixB(IntPoint2 value)
	{
		value.copyTo(matrixB);
	}

	public final int getFillRule()
	{
		return fillRule;
	}

	public final void setFillRule(int value)
	{
		fillRule = value;
	}

	public final int getStretchMode()
	{
		return stretchMode;
	}

	public final void setStretchMode(int value)
	{
		stretchMode = value;
	}

	public final long getTextFlags()
	{
		return textFlags;
	}

	public final void setTextFlags(long value)
	{
		textFlags = value;
	}

	public final long getPageUnit()
	{
		return pageUnit;
	}

	public final void setPageUnit(long value)
	{
		pageUnit = value;
	}

	public final float getZoom()
	{
		return zoom;
	}

	public final void setZoom(float value)
	{
		zoom = value;
	}

	public final long getStringFormat()
	{
		return stringFormat;
	}

	public final void setStringFormat(long value)
	{
		stringFormat = value;
	}

	public final int getRenderHint()
	{
		return renderHint;
	}

	public final void setRenderHint(int value)
	{
		renderHint = value;
	}

	public final int getSmoothing()
	{
		return smoothing;
	}

	public final void setSmoothing(int value)
	{
		smoothing = value;
	}

	public final IntRectangle getPrimaryColor()
	{
		return primaryColor;
	}

	public final void copyPrimaryColor(IntRectangle value)
	{
		value.copyTo(primaryColor);
	}

	public final IntRectangle getSecondaryColor()
	{
		return secondaryColor;
	}

	public final void copySecondaryColor(IntRectangle value)
	{
		value.copyTo(secondaryColor);
	}

	public final long getCompositeFlags()
	{
		return compositeFlags;
	}

	public final void setCompositeFlags(long value)
	{
		compositeFlags = value;
	}

	public final long getAlignment()
	{
		return alignment;
	}

	public final void setAlignment(long alignment)
	{
		this.alignment = alignment;
	}

	public final long getTextOrigin()
	{
		return textOrigin;
	}

	public final void setTextOrigin(long value)
	{
		textOrigin = value;
	}

	public final long getOpacity()
	{
		return opacity;
	}

	public final void setOpacity(long value)
	{
		opacity = value;
	}

	public final IntPoint2 getEdgeMode()
	{
		return edgeMode;
	}

	public final void copyEdgeMode(IntPoint2 value)
	{
		value.copyTo(edgeMode);
	}

	public final com.aspose.slides.internal.emf.CharacterFormatKey getGdiBrush()
	{
		return gdiBrush;
	}

	public final void setGdiBrush(com.aspose.slides.internal.emf.CharacterFormatKey value)
	{
		gdiBrush = value;
	}

	public final long getClipOptions()
	{
		return clipOptions;
	}

	public final void setClipOptions(long value)
	{
		clipOptions = value;
	}

	public final com.aspose.slides.internal.emf.ScaleKey getImageAttributes()
	{
		return imageAttributes;
	}

	public final void setImageAttributes(com.aspose.slides.internal.emf.ScaleKey value)
	{
		imageAttributes = value;
	}

	public final com.aspose.slides.internal.drawing2.ArcPath getOutputFilter()
	{
		return outputFilter;
	}

	public final void setOutputFilter(com.aspose.slides.internal.drawing2.ArcPath value)
	{
		outputFilter = value;
		// Forwards the new filter to the listener, if one is set.
		if (stateListener != null)
		{
			stateListener.setHandle(outputFilter);
		}
	}

	public final com.aspose.slides.internal.emfrender.RenderState getStateListener()
	{
		return stateListener;
	}

	public final void setStateListener(com.aspose.slides.internal.emfrender.RenderState value)
	{
		stateListener = value;
	}

	public final Matrix getTransformMatrix()
	{
		return transform.copy();
	}

	public final void setTransform(Matrix value)
	{
		transform = value;
		updated = true;
	}

	/**
	 * Returns the brushFlags field, not fillFlags.
	 */
	public final float getOriginX()
	{
		return brushFlags;
	}

	public final void setOriginX(float value)
	{
		brushFlags = value;
	}

	public final float getOriginY()
	{
		return originY;
	}

	public final void setOriginY(float value)
	{
		originY = value;
	}

	public final void copyClipPath(Size value)
	{
		value.copyTo(clipPath);
	}

	public final void copyStrokePath(Size value)
	{
		value.copyTo(strokePath);
	}

	public final PathSegmentList getOwnerClip()
	{
		return owner.getReserved();
	}

	public final void setOwnerClip(PathSegmentList value)
	{
		owner.setReserved(value);
		updated = true;
	}

	public final PathSegmentList getOwnerPen()
	{
		return owner.getSpare();
	}

	public final void setOwnerPen(PathSegmentList value)
	{
		owner.setSpare(value);
		updated = true;
	}

	public final IntRectangle getOwnerFlags()
	{
		return owner.getDefaults();
	}
	public final void setOwnerFlags(IntRectangle value)
	{
		// Passes a copy, so later changes to value do not reach the owner. Unlike the clip and pen
		// setters, it leaves updated unchanged.
		owner.copyDefaultsTo(value.copy());
	}

	public final void setOwnerMatrix(Matrix value)
	{
		owner.setAscent(value);
	}

	public final Matrix getBaseTransform()
	{
		return baseTransform;
	}

	public final void setBaseTransform(Matrix value)
	{
		baseTransform = value;
		updated = true;
	}

	public final void applyOwnerMatrix(Matrix value)
	{
		owner.setDescent(value);
	}

	public final com.aspose.slides.internal.metafilerendering.RenderSettings getOwnerSurface()
	{
		return owner.getSource();
	}

	public final void setOwnerSurface(com.aspose.slides.internal.metafilerendering.RenderSettings value)
	{
		owner.setSource(value);
	}


	/**
	 * Starts from identity, then multiplies in the base matrix and a copy of the world matrix,
	 * each with order argument 1. The result is a new matrix, so callers may modify it.
	 */
	public final Matrix buildTransform()
	{
		Matrix matrix = new Matrix();
		matrix.multiplyInOrder(this.getBaseTransform(), 1);
		matrix.multiplyInOrder(this.getTransformMatrix(), 1);
		return matrix;
	}

	public final int getStateCount()
	{
		return stateStack.size();
	}

	// Builds the object for a stock object handle.
	public final Object createResource(long token)
	{
		// The long is cast to int, so handles above Integer.MAX_VALUE wrap to negatives; for
		// example, 2147483648L becomes -2147483648, the first case. Cases without an object, and
		// the default, return null.
		switch ((int)token)
		{
			case -2147483648:
				return new SolidBrush(ArgbColor.getWhite().copy());

			case -2147483647:
				return new SolidBrush(ArgbColor.fromArgb(255, 192, 192, 192).copy());

			case -2147483646:
				return new SolidBrush(ArgbColor.fromArgb(255, 128, 128, 128).copy());

			case -2147483645:
				return new SolidBrush(ArgbColor.fromArgb(255, 64, 64, 64).copy());

			case -2147483644:
				return new SolidBrush(ArgbColor.getBlack().copy());

			case -2147483643:
				return null;

			case -2147483642:
				{
					Matrix transform = buildTransform();
					// The width is 2 divided by the sum of the absolute diagonal entries. For
					// example, a transform that scales both axes by 2 gives 2/(2+2) = 0.5. If both
					// entries are zero, float division yields infinity rather than throwing.
					float width = 2.0F / (SystemMath.abs(transform.toArray()[0]) + SystemMath.abs(transform.toArray()[3]));
					return new Pen(ArgbColor.getWhite().copy(), width);
				}

			case -2147483641:
				{
					Matrix transform = buildTransform();
					float width = 2.0F / (SystemMath.abs(transform.toArray()[0]) + SystemMath.abs(transform.toArray()[3]));
					return new Pen(ArgbColor.getBlack().copy(), width);
				}

			case -2147483640:
				return null;

			// These six handles all give the default status font at size 12 with style 0;
			// -2147483635 differs only in using style 1.
			case -2147483638:
			case -2147483637:
			case -2147483636:
			case -2147483634:
			case -2147483632:
			case -2147483631:
				return FontFactory.createFont(SystemFonts.getDefaultFont().getStatusFont(), 12.0F, 0);

			case -2147483635:
				return FontFactory.createFont(SystemFonts.getDefaultFont().getStatusFont(), 12.0F, 1);

			// Requesting this handle always throws.
			case -2147483633:
				throw new NotImplementedException();

			// These two handles delegate to the cached brush and pen getters.
			case -2147483630:
				return getBrushObject();

			case -2147483629:
				return getPenObject();

			default:
				return null;
		}
	}

	/**
	 * Clears the owner's pen path, which marks the context updated, and sets the owner flags to an
	 * empty rectangle copy. All other state is left untouched.
	 */
	public final void reset()
	{
		setOwnerPen(new PathSegmentList());
		setOwnerFlags(IntRectangle.empty.copy());
	}

	public final void applyPageUnit()
	{
		// millimetres per inch
		float kx = 0.0F, ky = 0.0F, inchMMRatio = 25.4F;

		// The mode is read from getAlignment, and unrecognised values return without touching the
		// transform. kx and ky are the scales; the fixed-unit cases negate ky, which flips the y
		// axis.
		switch ((int)getAlignment())
		{
			case 1:
				kx = ky = 1;
				break;

			case 6:
				// Example: an originX of 96 gives kx = 96 * 25.4 / 1440, about 1.693.
				kx = getOriginX() * inchMMRatio / 1440F;
				ky = -getOriginY() * inchMMRatio / 1440F;
				break;

			case 5:
				kx = getOriginX() * inchMMRatio / 1000F;
				ky = -getOriginY() * inchMMRatio / 1000F;
				break;

			case 4:
				kx = getOriginX() * inchMMRatio / 100F;
				ky = -getOriginY() * inchMMRatio / 100F;
				break;

			case 3:
				// Cases 3 and 2 divide by 100 and 10 without the millimetre factor.
				kx = getOriginX() / 100F;
				ky = -getOriginY() / 100F;
				break;

			case 2:
				kx = getOriginX() / 10F;
				ky = -getOriginY() / 10F;
				break;

			case 7:
			case 8:
				// The scale is the ratio of the primary to the secondary rectangle size; for
				// example, widths 200 and 100 give kx = 2. An empty rectangle on either side falls
				// back to 1, which also avoids dividing by a zero width.
				kx = getPrimaryColor().isEmpty() || getSecondaryColor().isEmpty() ? 1 :
					(float)getPrimaryColor().getWidth() / getSecondaryColor().getWidth();
				ky = getPrimaryColor().isEmpty() || getSecondaryColor().isEmpty() ? 1 :
					(float)getPrimaryColor().getHeight() / getSecondaryColor().getHeight();
				break;

			default:
				return;
		}

		// The offset maps the secondary rectangle's origin onto the primary's. For example, a
		// secondary x of 10, kx of 2 and primary x of 5 give tx = -20 + 5 = -15.
		float tx = -getSecondaryColor().getX() * kx + getPrimaryColor().getX();
		float ty = -getSecondaryColor().getY() * ky + getPrimaryColor().getY();
		Matrix transform = new Matrix();
		transform.translate2(tx, ty);
		transform.scale(kx, ky);
		// Replaces the world transform rather than multiplying into it, and marks the context
		// updated.
		setTransform(transform);
	}

	public final void applyOptions(TextMetric target)
	{
		// Always throws.
		throw new NotImplementedException();
	}

	/**
	 * Unlike getBrushObject, this method neither caches nor applies the inverse transform. It
	 * passes the token unmasked to the table, and returns null instead of throwing for entries
	 * that are neither LogBrush nor DIB.
	 */
	public final com.aspose.slides.internal.drawing2.TransformablePaint resolveResource(long token)
	{
		com.aspose.slides.internal.drawing2.TransformablePaint transformablePaint = null;

		if (EnumBase.isDefined(TypeCasts.typeOf(StockObject.class), token))
		{
			transformablePaint = ((com.aspose.slides.internal.drawing2.TransformablePaint)createResource(token & 0xFFFFFFFFl));
		}

		else
		{
			EmfObject o = getResources().getEntryValue(token);
			if (TypeCasts.isInstance(o, LogBrush.class))
			{
				transformablePaint = ((LogBrush)o).toBrush(this);
			}
			else if (TypeCasts.isInstance(o, DibImage.class))
			{
				TextureBrush brush = new TextureBrush(TypeCasts.cast(o, DibImage.class).toBitmap(getPalette()));
				transformablePaint = brush;
			}
		}
		return transformablePaint;
	}

	/**
	 * The snapshot copies value types, but it keeps cached objects, the clip region, the brush and
	 * the listener by reference. The getters called here resolve their objects first, so save can
	 * throw on unknown table entries and needs the resources set.
	 */
	public final void save()
	{
		ExecutionContext executionContext = new ExecutionContext();
		executionContext.setObjectNumber(getOpacity());
		executionContext.copyPrimaryTo(getForeColor().copy());
		executionContext.setLeft(getStringFormat());
		executionContext.setWidth(getFillRule());
		executionContext.setHeight(getStretchMode());
		executionContext.copyParserTo(getEdgeMode().copy());
		executionContext.setFilter(getGdiBrush());
		executionContext.setTrailer(getOwnerPen().copy());
		executionContext.copyHeaderTo(getOwnerFlags().copy());
		executionContext.setRoot(getClipRegion());
		executionContext.setMark(getCompositeFlags());
		executionContext.setChecksum(getClipOptions());
		executionContext.setPageNumber(getTextOrigin());
		executionContext.setFlagBits(getAlignment());
		executionContext.setRatio(getZoom());
		executionContext.setBottom(getPageUnit());
		executionContext.copyCursorTo(getMatrixA().copy());
		executionContext.setCount(getRenderHint());
		executionContext.setOffset(getPenFlags());
		executionContext.setLength(getBrushFlags());
		executionContext.setToken(getShadowFlags());
		executionContext.setFlag(getFontHandle());
		executionContext.setEndPos(getStrokeFlags());
		executionContext.setAnchor(getPenObject());
		executionContext.setBuffer(getBrushObject());
		executionContext.setPosition(getFontObject());
		executionContext.setResources(getPalette());
		executionContext.setExtra(getColorSpace());
		executionContext.setStack(getBrush());
		executionContext.setIndex(getSmoothing());
		executionContext.setTop(getTextFlags());
		executionContext.copySecondaryTo(getBackColor().copy());
		executionContext.setReader(getImageAttributes());
		executionContext.copyFontInfoTo(getPrimaryColor().copy());
		executionContext.copyColorInfoTo(getSecondaryColor().copy());
		executionContext.setScale(getBaseTransform().copy());
		// The table copy lets restore tell whether a saved handle still names the same object.
		executionContext.setTable(getResources().copyTable());
		executionContext.setSink(getStateListener());
		stateStack.push(executionContext);
	}

	public final void restore(int stateToken)
	{
		ExecutionContext executionContext =  null;
		// Non-negative tokens are absolute depths. With 3 saved states, token 1 pops two and
		// restores the second one saved, leaving one on the stack. A token at or above the depth
		// throws, and this includes 0 on an empty stack.
		if (stateToken >= 0)
		{
			if (getStateCount() <= stateToken)
			{
				throw new ArgumentException("savedDc greater than number of elements in the stack");
			}
			while (getStateCount() > stateToken)
			{
				executionContext = stateStack.pop();
			}
		}
		else if (stateToken < 0)
		{
			// Negative tokens are relative: -1 pops only the top. Popping stops once the stack is
			// empty, and if nothing was popped no state changes.
			while (stateToken < 0 && getStateCount() > 0)
			{
				executionContext = stateStack.pop();
				stateToken++;
			}
		}
		if (executionContext != null)
		{
			setOpacity(executionContext.getObjectNumber());
			copyForeColor(executionContext.getPrimary().copy());
			setStringFormat(executionContext.getLeft());
			setFillRule(executionContext.getWidth());
			setStretchMode(executionContext.getHeight());
			copyEdgeMode(executionContext.getParser().copy());
			setGdiBrush(executionContext.getFilter());
			setOwnerPen(executionContext.getTrailer().copy());
			setOwnerFlags(executionContext.getHeader().copy());
			setClipRegion(executionContext.getRoot());
			setCompositeFlags(executionContext.getMark());
			setClipOptions(executionContext.getChecksum());
			setTextOrigin(executionContext.getPageNumber());
			setAlignment(executionContext.getFlagBits());
			setZoom(executionContext.getRatio());
			setPageUnit(executionContext.getBottom());
			copyMatrixA(executionContext.getCursor().copy());
			setRenderHint(executionContext.getCount());

			// The saved pen handle and cached pen come back only if the handle names an equal
			// object in both the saved table and the current table; otherwise the current pen
			// selection is kept.
			EmfObject expectedPen = getResources().getEntryValue(executionContext.getToken());
			EmfObject savedPen = executionContext.getTable().getEntryValue(executionContext.getToken());
			if (savedPen == null || !savedPen.equals(expectedPen))
			{
			}
			else
			{
				setShadowFlags(executionContext.getToken());
				setPenObject(executionContext.getAnchor());
			}

			// The brush handle and cached brush follow the same rule as the pen.
			EmfObject expectedBrush = getResources().getEntryValue(executionContext.getFlag());
			EmfObject savedBrush = executionContext.getTable().getEntryValue(executionContext.getFlag());
			if (savedBrush == null || !savedBrush.equals(expectedBrush))
			{
			}
			else
			{
				setFontHandle(executionContext.getFlag());
				setBrushObject(executionContext.getBuffer());
			}
			// These handle setters clear the palette, color space and font caches, so they must
			// run before those saved objects are put back; reversing the order would leave the
			// caches empty.
			setPenFlags(executionContext.getOffset());
			setBrushFlags(executionContext.getLength());
			setStrokeFlags(executionContext.getEndPos());
			setFontObject(executionContext.getPosition());
			setPalette(executionContext.getResources());
			setColorSpace(executionContext.getExtra());
			setBrush(executionContext.getStack());
			setSmoothing(executionContext.getIndex());
			setTextFlags(executionContext.getTop());
			copyBackColor(executionContext.getSecondary().copy());
			setImageAttributes(executionContext.getReader());
			copyPrimaryColor(executionContext.getFontInfo().copy());
			copySecondaryColor(executionContext.getColorInfo().copy());
			setBaseTransform(executionContext.getScale().copy());
			// The listener comes back as the same reference that was saved. The output filter is
			// not part of the snapshot.
			setStateListener(executionContext.getSink());
		}
	}
}
