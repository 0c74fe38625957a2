/*
 * Builds the borders, padding and background of a layout box from a property list and shares equal
 * results through a static instance pool. The private constructor reads numbered properties:
 * background color, visibility, background image with its position and size, and, for each of four
 * sides, a padding length plus an optional BorderInfo of style, width and color. load() runs the
 * constructor, interns the result only when every length and background sizer is adjustable,
 * parses a linear-gradient background, and resolves a background image URI through the resolver
 * listener. The width and padding accessors map before, after, start and end to side indexes 0, 1,
 * 2 and 3.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;
import com.aspose.slides.internal.css.UriHelper;
import com.aspose.slides.internal.fontimport.FontDescriptor;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.pooling.InstancePool;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class CommonBordersAndPadding
{
    /**
     * Style, width and color of one border side; create() interns instances, so equal settings
     * share one object across boxes.
     */
    public static class BorderInfo
    {
        public BorderCondition condition = null;
        private static InstancePool cache = new InstancePool();
        public int style;
        private ArgbColor color = new ArgbColor();
        public BorderContext width;
        private int hashCache = -1;

        /**
         * The color is copied into this object's own ArgbColor, so later changes to the argument
         * do not reach the stored border.
         */
        private BorderInfo(int style, BorderContext width, ArgbColor color)
        {
            this.style = style;
            this.width = width;
            color.copyTo(this.color);
        }

        /**
         * Returns the pooled instance equal to the new one, as judged by equals and hashCode
         * below; the new object is kept only when no equal one is pooled.
         */
        public static BorderInfo create(int style, BorderContext width, ArgbColor color)
        {
            return (BorderInfo)cache.intern(new BorderInfo(style, width, color.copy()));
        }

        public final int getStyle()
        {
            return style;
        }

        public final ArgbColor getColor()
	    {
	        return color;
	    }
	    
	    public final BorderContext getWidth()
	    {
	        return width;
	    }

	    public final int getComputedWidth()
	    {
	        // styles 95 and 57 draw no border
	        return (style == 95 || style == 57) 
	            ? 0 
	            : width.getMillipoints();
	    }

	    @Override 
	    public String toString()
	    {
	        MutableString builder = new MutableString("BorderInfo"); 
	        builder.appendString(" {");
	        builder.appendInt(style);
	        builder.appendString(", ");
	        builder.appendObject(color.copy());
	        builder.appendString(", ");
	        builder.appendObject(width);
	        builder.appendString("}");
	        return builder.toString();
	    }

	    @Override public boolean equals(Object obj)
	    {
	        if (this == obj)
	            return true;

	        BorderInfo other = TypeCasts.cast(obj, BorderInfo.class);
	        if (other == null)
	        {
	            return false;
	        }

	        // The condition field takes no part in equality, so two borders that differ only in
	        // condition intern to the same instance.
	        return ObjectUtil.areEqual(color.copy(), other.color.copy()) && style == other.style && ObjectUtil.areEqual(width, other.width);
	    }

	    /**
	     * The hash is computed once and cached, with -1 meaning not yet computed; a transparent
	     * color adds 0 and a null width adds 0.
	     */
	    @Override public int hashCode()
	    {
	        if (hashCache == -1)
	        {
	            hashCache = 17;
	            hashCache = 37 * hashCache + (color.isTransparent() ? 0 : color.hashCode());
	            hashCache = 37 * hashCache + style;
	            hashCache = 37 * hashCache + (width == null ? 0 : width.hashCode());
	        }

	        return hashCache;
	    }
	}
	
	/**
	 * Base for background paints; subclasses turn stored settings into a drawing brush sized to
	 * given bounds.
	 */
	public static abstract class Brush
	{
	    private int kind;
	    private void setKind(int value)
	    {
	        kind = value;
	    }

	    public Brush(int kind)
	    {
	        setKind(kind);
	    }

	    public abstract com.aspose.slides.internal.drawing.Brush createPaint(FloatRectangle bounds);
	}
	
	/**
	 * Parses a CSS-like linear-gradient argument list of a direction or angle followed by color
	 * stops, then builds a GradientBrush for given bounds.
	 */
	public static class LinearGradient extends Brush
	{
		/**
		 * One parsed color stop; an offset without a value is filled in later by getGradientStops.
		 */
		private static class GradientStop
		{
			private Color2 color;
		    public final Color2 getColor()
		    {
		    	return color;
		    }
		    
		    public final void setColor(Color2 value)
		    {
		        color = value;
		    }

		
		    private Nullable<Float> offset = new Nullable<Float>();
		    /**
		     * Returns a copy, so callers cannot change the stored offset through the returned
		     * Nullable.
		     */
		    public final Nullable<Float> getOffset()	
		    {
		    	return offset.copy();
		    }

		    public final void setOffset(Nullable<Float> value)
		    {
		        offset = value.copy();
		    }
		}

        private int direction;
        private float angle;
        private List<GradientStop> stops;

        /**
         * The first comma-separated part is either a number (an explicit angle, direction 4) or a
         * keyword whose index in keywords picks directions 0 to 3; every later part is one color
         * stop.
         */
        public LinearGradient(String value)        
        {
        	super(0);
            String[] s = StringHelper.split(value, new char[] { ',' }, (short)1);
            if(s.length > 0)
            {
                // A one-element array serves as the out parameter of tryParse; the parsed value is
                // read back right after.
                float[] parsedAngle = { angle };
                boolean isKeyword = !FloatHelper.tryParse(StringHelper.trim(s[0]), parsedAngle);
                angle = parsedAngle[0];
                if (isKeyword)
                {
                    // A keyword not in the first four entries of keywords leaves direction at its
                    // default of 0.
                    switch (keywords.indexOf(StringHelper.toUpperInvariant(StringHelper.trim(s[0]))))
                    {
		                case 0:
		                    direction = 0;
		                    break;
		                case 1:
		                    direction = 1;
		                    break;
		                case 2:
		                    direction = 2;
		                    break;
		                case 3:
		                    direction = 3;
		                    break;
                    }
                }
                else
                {
                    direction = 4;
                }
                
                // Capacity is one less than the part count because the first part is the
                // direction.
                stops = new List<GradientStop>(s.length - 1);
                for (int i = 1; i < s.length; i++)
                {
                    String[] s2 = StringHelper.split(s[i], new char[] { ' ' }, (short)1);
                    // Each stop starts with four two-digit hex groups, passed in order to
                    // Color2.fromArgb; an optional second space-separated token gives the offset.
                    Regex reg = new Regex("#([0-9a-f][0-9a-f])([0-9a-f][0-9a-f])([0-9a-f][0-9a-f])([0-9a-f][0-9a-f])", 66);
                    Match m = reg.match(s2[0]);
                    GradientStop stop = new GradientStop();
                    stop.setColor(Color2.fromArgb(ByteBoxing.parse(m.getGroups().get(1).getValue(), 16), ByteBoxing.parse(m.getGroups().get(2).getValue(), 16), ByteBoxing.parse(m.getGroups().get(3).getValue(), 16), ByteBoxing.parse(m.getGroups().get(4).getValue(), 16)));
                    if (s2.length > 1)
                    {
                        // The offset is parsed with the invariant culture, so its text is read the
                        // same on every locale.
                        stop.setOffset(new Nullable<Float>(FloatHelper.parseStyle(s2[1], CultureInfo.getInvariantCulture())));
                    }

                    stops.addItem(stop);
                }
            }
        }

        /**
         * Returns the brush angle in degrees. An explicit angle is shifted by -90; a keyword
         * direction uses the angle of the box diagonal.
         */
        private float computeAngle(FloatRectangle r)
        {
            if (direction == 4)
            {
                return angle - 90;
            }
            else
            {
                // b is the diagonal's angle from the horizontal. For a 100 by 100 box b is 45,
                // giving -135, -45, 135 and 45 for directions 0 to 3, while an explicit angle of
                // 180 gives 90.
                float b = (float)(SystemMath.atan(r.getHeight() / r.getWidth()) * 180 / Math.PI);
                switch (direction)
                {
                    case 0: return -(90 + b);
                    case 1: return -(90 - b);
                    case 2: return 90 + b;
                    case 3: return 90 - b;
                    default:
                        return 0;
                }
            }
        }

        /**
         * Works on copies of the parsed stops, so filling in offsets here never changes the stored
         * list, and every createPaint call starts from the parsed values.
         */
        private com.aspose.slides.internal.drawing.GradientStop[] getGradientStops()
        {
            List<com.aspose.slides.internal.drawing.GradientStop> stops = new List<com.aspose.slides.internal.drawing.GradientStop>(this.stops.size());
            List<GradientStop> extendedStops = new List<GradientStop>(this.stops.size());
            Iterator<GradientStop> iterator = this.stops.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    GradientStop stop = iterator.next();
                    GradientStop newStop = new GradientStop();
                    newStop.setColor(new Color2(stop.getColor().toArgb()));
                    newStop.setOffset(stop.getOffset().copy());
                    extendedStops.addItem(newStop);
                }
            }
            finally
            {
                if (TypeCasts.is(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
            // A missing first offset becomes 0 and a missing last offset becomes 1; this
            // guarantees the gap search below always finds an end value.
            if (!extendedStops.get_Item(0).getOffset().hasValue())
            {
                extendedStops.get_Item(0).setOffset(new Nullable<Float>((float)0));
            }

            if (!extendedStops.get_Item(this.stops.size() - 1).getOffset().hasValue())
            {
                extendedStops.get_Item(this.stops.size() - 1).setOffset(new Nullable<Float>((float)1));
            }

            // Each run of missing interior offsets is spread evenly between the known offsets
            // around it. For offsets 0, ?, ?, 0.9 the search gives n = 2, step = 0.9 / 3 = 0.3,
            // and the gaps become 0.3 and 0.6.
            for (int i = 1; i < this.stops.size() - 1; i++)
            {
                if (!extendedStops.get_Item(i).getOffset().hasValue())
                {
                    float start = extendedStops.get_Item(i - 1).getOffset().getValue();
                    int n = 1;
                    float end = 0;
                    // n counts the stops without an offset from i up to, but not including, the
                    // next stop that has one.
                    for (int j = i + 1; j < this.stops.size(); j++, n++)
                    {
                        if (extendedStops.get_Item(j).getOffset().hasValue())
                        {
                            end = extendedStops.get_Item(j).getOffset().getValue();
                            break;
                        }
                    }

                    float step = (end - start) / (n + 1);
                    for (int j = i; j < i + n; j++)
                    {
                        extendedStops.get_Item(j).setOffset(new Nullable<Float>((start + step * (j - i + 1))));
                    }
                }
            }

            // When the first stop does not sit at 0, a fixed-color stop is inserted at offset 0 so
            // the gradient covers its whole range.
            if (extendedStops.get_Item(0).getOffset().getValue() != 0)
            {
            	GradientStop s = new GradientStop();
            	s.setColor(new Color2(0, 255, 255, 255));
            	s.setOffset(new Nullable<Float>((float)0));
                extendedStops.insertItem(0, s);
            }

            // Likewise, a fixed-color stop is appended at offset 1 when the last stop ends
            // earlier.
            if (extendedStops.get_Item(extendedStops.size() - 1).getOffset().getValue() != 1)
            {
            	GradientStop s = new GradientStop();
            	s.setColor(new Color2(0, 255, 255, 255));
            	s.setOffset(new Nullable<Float>((float)1));
                extendedStops.addItem(s);
            }

            Iterator<GradientStop> extendedIterator = extendedStops.iterator();
            try
            {
                while (extendedIterator.hasNext())
                {
                    GradientStop stop = extendedIterator.next();
                    stops.addItem(new com.aspose.slides.internal.drawing.GradientStop(stop.getColor(), stop.getOffset().getValue()));
                }
            }
            finally
            {
                if (TypeCasts.is(extendedIterator, IDisposable.class))
                {
                    ((IDisposable)extendedIterator).dispose();
                }
            }

            return stops.toArray(new com.aspose.slides.internal.drawing.GradientStop[0]);
        }

        @Override
        public com.aspose.slides.internal.drawing.Brush createPaint(FloatRectangle bounds)
        {
            // The bounds are copied before they are passed on, so neither the brush nor the angle
            // computation shares the caller's rectangle.
            GradientBrush gradient = new GradientBrush(bounds.copy(), computeAngle(bounds.copy()), true);
            gradient.setStops(getGradientStops());
            return gradient;
        }
	}

    /**
     * Zero-length width that is discarded at a break, used by the default border; any request for
     * its extent, a protected token or a write throws NotSupportedException.
     */
    private static class CondLengthDiscard extends BorderContext
    {
        @Override
        public BorderToken getProtected(int length)
        {
            throw new NotSupportedException();
        }

        @Override
        public Sizer getExtent()
        {
            throw new NotSupportedException();
        }

        @Override
        public int getMillipoints()
        {
            return 0;
        }

        @Override
        public int getLengthFor(BorderOptions options)
        {
            return 0;
        }

        @Override
        public boolean isDiscard()
        {
            return true;
        }

        @Override
        public void write(int length, BorderToken before, boolean after)
        {
            throw new NotSupportedException();
        }

        @Override
        public String toString()
        {
            return "CondLength[0mpt, discard]";
        }
    }

    public int version;
    public ArgbColor color = new ArgbColor();
    public String backgroundImage;
    public int backgroundImageId;
    public Sizer backgroundPosition;
    public Sizer backgroundSize;
    private FontDescriptor backgroundProps;
    public boolean visible;
    private static String[] gradientKeywords = new String[] { "LINEAR-GRADIENT" };
    /**
     * Parsed gradient brush, set by load(); it stays null when the background image is not a
     * gradient function.
     */
    private Brush background;
    
    public final boolean hasBackground()
    {
        return background != null;
    }
    
    public final Brush getBackground()
    {
        return background;
    }

    /**
     * Accepts text of the form name(args); only a name that matches keywords index 4, in any
     * letter case, yields a LinearGradient, and anything else yields null.
     */
    private static Brush parseGradient(String value)
    {
        if (value != null)
        {
            Regex regex = new Regex("^([\\w-]+)\\((.+)\\)$", 66);
            if (regex.isMatch(value))
            {
                Match m = regex.match(value);
                if (m.getGroups().size() == 3)
                {
                    String cmd = m.getGroups().get(1).getValue();
                    String param = m.getGroups().get(2).getValue();
                    switch (keywords.indexOf(StringHelper.toUpperInvariant(cmd)))
                    {
                        case 4: return new LinearGradient((param));
                    }
                }
            }
        }

        return null;
    }

    /**
     * Shared border for sides without their own: style 95, a discardable zero width and a
     * transparent color.
     */
    private static BorderInfo defaultBorderInfo = BorderInfo.create(95, new CondLengthDiscard(), ArgbColor.TRANSPARENT.copy());
    public static BorderInfo getDefaultBorderInfo()
    {
        return defaultBorderInfo;
    }

    /**
     * Both arrays are indexed by side 0 to 3; a null border info means the side has no border, and
     * a null length means zero padding.
     */
    private BorderInfo[] borderInfos = new BorderInfo[4];
    private BorderContext[] borderLengths = new BorderContext[4];

    /**
     * Property numbers are fixed keys into the PropertyList; they are read in this order and all
     * are needed before load() can decide whether to intern.
     */
    private CommonBordersAndPadding(PropertyList context)
    {
        version = context.getProperty(8).getIntValue();
        ArgbColor c = context.getProperty(9).getColor(context.getContext().getResolverContext()).copy();
        // When the alpha byte of the packed value is zero, TRANSPARENT is stored instead of the
        // resolved color.
        if (((c.getArgb() >> 24) & 255) == 0)
        {
            ArgbColor.TRANSPARENT.copyTo(color);
        }
        else 
        {
            c.copyTo(color);
        }
        
        // visible is true only when property 297 holds 149.
        visible = context.getProperty(297).getIntValue() == 149; 
        String v = context.getProperty(10).getStringValue();
        // A null image or the text "none" clears all background image fields, and the id becomes
        // -1.
        if (v == null || StringHelper.equalsOrdinal(v, "none"))
        {
            backgroundImage = StringHelper.EMPTY;
            backgroundImageId = -1; 
            backgroundPosition = null;
            backgroundSize = null;
        }
        else
        {
            backgroundImage = v;
            backgroundImageId = context.getProperty(14).getIntValue();
            backgroundPosition = context.getProperty(12).getCssValue();
            backgroundSize = context.getProperty(13).getCssValue();
        }

        // Each call pairs a side index with its color, style, width and padding property keys.
        loadBorder(context, 0, 23, 25, 26, 172);
        loadBorder(context, 1, 19, 21, 22, 171);
        loadBorder(context, 2, 47, 49, 50, 177);
        loadBorder(context, 3, 33, 35, 36, 174);

        BorderCondition cond = new BorderCondition();
        cond.load(context);
        // When a border condition is present, every side gets a border info, the default one for
        // empty sides, so that each side carries the same condition.
        if (cond.isPresent())
        {
            if (borderInfos[0] == null)
            {
                borderInfos[0] = defaultBorderInfo;
            }

            if (borderInfos[1] == null)
            {
                borderInfos[1] = defaultBorderInfo;
            }

            if (borderInfos[2] == null)
            {
                borderInfos[2] = defaultBorderInfo;
            }

            if (borderInfos[3] == null)
            {
                borderInfos[3] = defaultBorderInfo;
            }

            borderInfos[0].condition = cond;
            borderInfos[1].condition = cond;
            borderInfos[2].condition = cond;
            borderInfos[3].condition = cond;
        }
    }

    /**
	 * Loads common properties
	 */
    public static CommonBordersAndPadding load(PropertyList context)
    {
        // Interning needs every padding extent and both background sizers to be adjustable or
        // absent; otherwise the new instance is returned without being pooled.
        CommonBordersAndPadding result = new CommonBordersAndPadding(context);
        CommonBordersAndPadding interned = null;
        if ((result.borderLengths[0] == null || result.borderLengths[0].getExtent().isAdjustable()) &&
            (result.borderLengths[1] == null || result.borderLengths[1].getExtent().isAdjustable()) &&
            (result.borderLengths[2] == null || result.borderLengths[2].getExtent().isAdjustable()) &&
            (result.borderLengths[3] == null || result.borderLengths[3].getExtent().isAdjustable()) &&
            (result.backgroundPosition == null || result.backgroundPosition.isAdjustable()) &&
            (result.backgroundSize == null || result.backgroundSize.isAdjustable()))
        {
            interned = (CommonBordersAndPadding)cache.intern(result);
        }

        // The gradient is parsed after interning and is not part of equals, so it does not affect
        // which pooled instance matches.
        result.background = parseGradient(result.backgroundImage);
        // The image is resolved only when the result is the instance being kept, either newly
        // pooled or not pooled, and the image is not a gradient; a matching instance from the pool
        // is returned as it is.
        if ((interned == null || interned == result) &&
            result.background == null && !StringHelper.isNullOrEmpty(result.backgroundImage))
        {
            String uri = UriHelper.normalizeUri(result.backgroundImage);
            ResolverContext ctx = context.getContext().getResolverContext();
            result.backgroundProps = ctx.getFactory().getListener().resolve(uri, ctx.getResolverAdapter());
        }

        // When a pooled instance equal to the new one already exists, that instance is returned
        // instead of the new one.
        return interned != null ? interned : result;
    }

    private void loadBorder(PropertyList context, int direction, int colorProperty, int styleProperty, int widthProperty, int lengthProperty)
    {
        // The padding length is stored even when the side has no border; a style of 95 stores no
        // border info and leaves the side null.
        borderLengths[direction] = context.getProperty(lengthProperty).getBorderContext();
        int style = context.getProperty(styleProperty).getIntValue();
        // style 95 means no border
        if (style != 95)
        {
            ResolverContext ctx = context.getContext().getResolverContext();
            setBorderInfo(BorderInfo.create(style, context.getProperty(widthProperty).getBorderContext(), context.getProperty(colorProperty).getColor(ctx).copy()), direction);
        }
    }
    
    /**
	 * Set border info
	 * 
	 */
    private void setBorderInfo(BorderInfo borderInfo, int direction)
    {
        borderInfos[direction] = borderInfo;
    }

    /**
     * Never returns null; a side without its own border reports the shared default.
     */
    public final BorderInfo getBorderInfo(int direction)
    {
        if (borderInfos[direction] == null)
        {
            return getDefaultBorderInfo();
        }

        return borderInfos[direction];
    }

    public final FontDescriptor getBackgroundProps()
    {
        return backgroundProps;
    }

    /**
	 * Width for start border
	 */
    public final int getStartWidth(boolean breakBefore)
    {
        return getBorderWidth(2, breakBefore);
    }

    /**
	 * Width for end border
	 */
    public final int getEndWidth(boolean breakAfter)
    {
        return getBorderWidth(3, breakAfter);
    }

    /**
	 * Width for before border
	 */
    public final int getBeforeWidth(boolean breakBefore)
    {
        return getBorderWidth(0, breakBefore);
    }

    /**
	 * Width for after border
	 */
    public final int getAfterWidth(boolean breakAfter)
    {
        return getBorderWidth(1, breakAfter);
    }

    /**
	 * Padding for start border
	 */
    public final int getStartPadding(boolean breakBefore, BorderOptions options)
    {
        return getPadding(2, breakBefore, options);
    }

    /**
	 * Padding for end border
	 */
    public final int getEndPadding(boolean breakAfter, BorderOptions options)
    {
        return getPadding(3, breakAfter, options);
    }

    /**
	 * Padding for before border
	 */
    public final int getBeforePadding(boolean breakBefore, BorderOptions options)
    {
        return getPadding(0, breakBefore, options);
    }

    /**
	 * Padding for after border
	 */
    public final int getAfterPadding(boolean breakAfter, BorderOptions options)
    {
        return getPadding(1, breakAfter, options);
    }

    /**
	 * Border width for the given direction
	 */
    public final int getBorderWidth(int direction, boolean breakBefore)
    {
        // Zero when the side has no border, its style is 95 or 57, or the side follows a break and
        // its width is discardable. A 500-millipoint width with breakBefore true and a discardable
        // width therefore gives 0.
        if (borderInfos[direction] == null ||
            borderInfos[direction].style == 95 ||
            borderInfos[direction].style == 57 ||
            (breakBefore && borderInfos[direction].width.isDiscard()))
        {
            return 0;
        }

        return borderInfos[direction].width.getMillipoints();
    }

    /**
	 * Border color for the given direction
	 */
    public final ArgbColor getBorderColor(int direction)
    {
        if (borderInfos[direction] != null)
        {
            return borderInfos[direction].getColor();
        }

        return ArgbColor.TRANSPARENT;
    }

    /**
	 * Border style for the given direction
	 */
    public final int getBorderStyle(int direction)
    {
        if (borderInfos[direction] != null)
        {
            return borderInfos[direction].style;
        }

        return 95;
    }

    /**
	 * Border condition for the given direction
	 */
    public final BorderCondition getBorderCondition(int direction)
    {
        if (borderInfos[direction] != null)
        {
            return borderInfos[direction].condition;
        }

        return null;
    }
    
    /**
	 * Padding for the given direction
	 */
    public final int getPadding(int direction, boolean breakBefore, BorderOptions options)
    {
        // Zero when no length is set, or when the side follows a break and the length is
        // discardable; otherwise the options decide the length.
        if (borderLengths[direction] == null || breakBefore && borderLengths[direction].isDiscard())
        {
            return 0;
        }

        return borderLengths[direction].getLengthFor(options);
    }

    public final BorderContext getBorderLength(int direction)
    {
        return borderLengths[direction];
    }

    /**
	 * Total width/height in the inline direction
	 */
    public final int getHorizontalExtent(boolean breakBefore, BorderOptions options)
    {
        // The same break flag is passed to both start and end sides, so a break discards both of
        // them where their widths or lengths are discardable.
        return getStartPadding(breakBefore, options) + getEndPadding(breakBefore, options) + getStartWidth(breakBefore) + getEndWidth(breakBefore);
    }

    /**
	 * Total width/height in the block direction
	 */
    public final int getVerticalExtent(boolean breakBefore, BorderOptions options)
    {
        return getBeforePadding(breakBefore, options) + getAfterPadding(breakBefore, options) + getBeforeWidth(breakBefore) + getAfterWidth(breakBefore);
    }

    @Override 
    public String toString()
    {
        return StringHelper.concat("CommonBordersAndPadding (Before, After, Start, End):\n", 
            "Borders: (", Int32Helper.toString(getBeforeWidth(false)), ", ", Int32Helper.toString(getAfterWidth(false)), ", ", Int32Helper.toString(getStartWidth(false)), ", ", Int32Helper.toString(getEndWidth(false)), ")\n", 
            "Border Colors: (", getBorderColor(0), ", ", getBorderColor(1), ", ", getBorderColor(2), ", ", getBorderColor(3), ")\n", 
            "Padding: (", Int32Helper.toString(getBeforePadding(false, null)), ", ", Int32Helper.toString(getAfterPadding(false, null)), ", ", Int32Helper.toString(getStartPadding(false, null)), ", ", Int32Helper.toString(getEndPadding(false, null)), ")\n");
    }

    /**
	 * Whether a background color, background image or gradient is set.
	 */
    public final boolean isComplex()
    {
        return !color.isTransparent() || getBackgroundProps() != null || hasBackground();
    }

    public final boolean hasSpacing(BorderOptions options)
    {
        // Ignores break flags, and a border width alone does not count as spacing.
        return getBeforePadding(false, options) + getAfterPadding(false, options) + getStartPadding(false, options)
            + getEndPadding(false, options) > 0;
    }

    @Override public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        CommonBordersAndPadding other = TypeCasts.cast(obj, CommonBordersAndPadding.class);
        if (other == null)
        {
            return false;
        }

        // background, backgroundProps and visible are not compared, so instances that differ only
        // in these are treated as equal by the pool.
        return version == other.version &&
            ObjectUtil.areEqual(color.copy(), other.color.copy()) &&
            ObjectUtil.areEqual(backgroundImage, other.backgroundImage) &&
            ObjectUtil.areEqual(backgroundPosition, other.backgroundPosition) &&
            ObjectUtil.areEqual(backgroundSize, other.backgroundSize) &&
            backgroundImageId == other.backgroundImageId &&
            ObjectUtil.areEqual(borderInfos, other.borderInfos) &&
            ObjectUtil.areEqual(borderLengths, other.borderLengths);
    }

    @Override public int hashCode()
    {
        if (hashCache == -1)
        {
            // All twelve values are folded with seed 17 and factor 37, then version and image id
            // are mixed in; the result is cached with -1 meaning not yet computed.
            hashCache = combineHash(
                color.copy(), backgroundImage, backgroundPosition,
                backgroundSize, borderInfos[0], borderInfos[1],
                borderInfos[2], borderInfos[3], borderLengths[0],
                borderLengths[1], borderLengths[2], borderLengths[3]);
            hashCache = 37 * hashCache + version;
            hashCache = 37 * hashCache + backgroundImageId;
        }

        return hashCache;
    }

    /**
     * Folds each value's hash with factor 37 from seed 17; a null value adds 0.
     */
    private static int combineHash(Object... objects)
    {
        int hash = 17;
        for (Object obj : objects)
        {
            hash = 37 * hash + (obj == null ? 0 : obj.hashCode());
        }

        return hash;
    }

    private int hashCache = -1;

    private static InstancePool cache = new InstancePool();

    /**
     * Indexes 0 to 3 are the gradient direction keywords used by LinearGradient, and index 4 is
     * the function name matched by parseGradient.
     */
    private static final AttributeNameTable keywords = new AttributeNameTable("TL", "TR", "BL", "BR", "LINEAR-GRADIENT");
}
