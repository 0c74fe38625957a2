package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

/**
 * Defines the XamlImage element.
 */
class XamlImageElement implements ITextOptionsSource
{
	/**
	 * Gets left margin that required for placing shape on slide.( in points )
	 */
	public final float getLeft( )
	{
		return left;
	}

	/**
	 * Sets left margin that required for placing shape on slide. ( in points )
	 */
	private void setLeft( float value )
	{
		left = value;
	}

	private float left;

	/**
	 * Gets top margin that required for placing shape on slide.( in points )
	 */
	public final float getTop( )
	{
		return top;
	}

	/**
	 * Sets top margin that required for placing shape on slide. ( in points )
	 */
	private void setTop( float value )
	{
		top = value;
	}

	private float top;

	/**
	 * Gets width of shape. ( in points )
	 */
	public final float getWidth( )
	{
		return width;
	}

	/**
	 * Sets width of shape. ( in points )
	 */
	private void setWidth( float value )
	{
		width = value;
	}

	private float width;

	/**
	 * Gets height of shape. ( in points )
	 */
	public final float getHeight( )
	{
		return height;
	}

	/**
	 * Sets height of shape. ( in points )
	 */
	private void setHeight( float value )
	{
		height = value;
	}

	private float height;

	/**
	 * Gets rotation of shape.
	 */
	public final float getRotation( )
	{
		return rotation;
	}

	/**
	 * Sets rotation of shape.
	 */
	private void setRotation( float value )
	{
		rotation = value;
	}

	private float rotation;

	/**
	 * Gets a value indicating whether shape need flip by horizontal.
	 */
	public final boolean isFlipH( )
	{
		return flipH;
	}

	/**
	 * Sets a value indicating whether shape need flip by horizontal.
	 */
	private void setFlipH( boolean value )
	{
		flipH = value;
	}

	private boolean flipH;

	/**
	 * Gets a value indicating whether shape need flip by vertical.
	 */
	public final boolean isFlipV( )
	{
		return flipV;
	}

	/**
	 * Sets a value indicating whether shape need flip by vertical.
	 */
	private void setFlipV( boolean value )
	{
		flipV = value;
	}

	private boolean flipV;

	/**
	 * Gets Image data.
	 */
	@Override
	public final byte[] getImageData( )
	{
		return imageData;
	}

	/**
	 * Sets Image data.
	 */
	private void setImageData( byte[] value )
	{
		imageData = value;
	}

	private byte[] imageData;

	/**
	 * Gets Image source.
	 */
	@Override
	public final String getSource( )
	{
		return source;
	}

	/**
	 * Sets Image source.
	 */
	private void setSource( String value )
	{
		source = value;
	}

	private String source;

	private XamlOptions options;

	/**
	 * Generates XAML image block for the shape.
	 * 
	 * @param shape
	 *            The shape
	 * @param options
	 *            XAML options
	 * @return XAML image block.
	 */
	@Override
	public final String toXaml( IShape shape, XamlOptions options )
	{
		// State is reset on every call, so the returned block reflects only this shape.
		if ( shape == null )
		{
			String errMessage = StringHelper.format( "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinCustomObject", "shape" );
			throw new InvalidInputException( errMessage );
		}
		if ( options == null )
		{
			String errMessage = StringHelper.format( "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinCustomObject", "options" );
			throw new InvalidInputException( errMessage );
		}
		setLeft( 0 );
		setTop( 0 );
		setWidth( 0 );
		setHeight( 0 );
		setRotation( 0 );
		setFlipH( false );
		setFlipV( false );

		this.options = options;
		// Source is cleared before loading, so no earlier name remains if loading does not set it.
		setSource( StringHelper.EMPTY );
		loadFromShape( shape );
		return buildXaml( );
	}

	/**
	 * Loads properties from shape { @code source }.
	 * 
	 * @param source
	 *            source shape
	 */
	private void loadFromShape( IShape source )
	{
		// All four values use the slide width as the scaling reference, including top and height.
		setLeft( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getX( ) ) );
		setTop( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getY( ) ) );
		setWidth( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getWidth( ) ) );
		setHeight( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getHeight( ) ) );
		setRotation( source.getRotation( ) );
		// Only an explicit True flips. Any other value counts as no flip.
		setFlipH( source.getFrame( ).getFlipH( ) == NullableBool.True );
		setFlipV( source.getFrame( ).getFlipV( ) == NullableBool.True );

		saveImage( source );
	}

	/**
	 * Save image data to imageData property.
	 * 
	 * @param source
	 *            source shape.
	 */
	private void saveImage( IShape source )
	{
		// Spaces are removed from the name. For example, slide id 256, name "Picture 3" and unique
		// id 12 give "Slide256Picture3_12.png".
		String name = StringHelper.replace( source.getName( ), " ", "" );
		String format = StringHelper.replace( StringHelper.replace( "Slide{SlideID}{PictureName}", "{SlideID}", UInt32.toText( source.getSlide( ).getSlideId( ) ) ), "{PictureName}", name );
		setSource( StringHelper.format( "{0}_{1}.png", format, UInt32.toText( source.getUniqueId( ) ) ) );

		MemoryStream stream = new MemoryStream( );
		// The shape must be a Shape, or the cast throws. The stream is disposed even when
		// rendering throws.
		try
		{
			javax.imageio.ImageIO.write( ( ( Shape ) source ).getThumbnail( ), "png", stream.toOutputStream( ) );
			setImageData( stream.toArray( ) );
		}
		catch ( java.io.IOException e )
		{
			throw new java.io.UncheckedIOException( e );
		}
		finally
		{
			if ( stream != null )
				stream.dispose( );
		}
	}

	/**
	 * Builds image block.
	 * 
	 * @return image block.
	 */
	private String buildXaml( )
	{
		// Attribute order is fixed: Source, LayoutBounds, size, RotationX, RotationY, Rotation.
		// Each one is empty when it does not apply.
		String sourceAttr = sourceAttribute( );
		String layoutBoundsAttr = layoutBoundsAttribute( );
		String sizeRequestAttr = sizeRequestAttribute( );
		String rotationXAttr = rotationXAttribute( );
		String rotationYAttr = rotationYAttribute( );
		String rotationAttr = rotationAttribute( );

		return StringHelper.format( "<Image{0}{1}{2}{3}{4}{5}/>", sourceAttr, layoutBoundsAttr, sizeRequestAttr, rotationXAttr, rotationYAttr, rotationAttr );
	}

	/**
	 * Builds source attribute.
	 * 
	 * @return source attribute.
	 */
	private String sourceAttribute( )
	{
		// After saveImage, the source always ends in ".png", so the attribute is emitted.
		if ( StringHelper.isNullOrEmpty( getSource( ) ) )
		{
			return StringHelper.EMPTY;
		}
		else
		{
			return StringHelper.format( " Source=\"{0}\"", WpfImageObject.escapeAttributeValue( getSource( ) ) );
		}
	}

	/**
	 * Builds LayoutBounds attribute.
	 * 
	 * @return LayoutBounds attribute.
	 */
	private String layoutBoundsAttribute( )
	{
		// All four values must be numbers. A single NaN drops both the bounds and the size
		// attributes.
		if ( !FloatHelper.isNaN( getLeft( ) ) && !FloatHelper.isNaN( getTop( ) ) && !FloatHelper.isNaN( getWidth( ) ) && !FloatHelper.isNaN( getHeight( ) ) )
		{
			return StringHelper.format( " AbsoluteLayout.LayoutBounds=\"{0}, {1}\"", FloatHelper.toStringStyle( getLeft( ), CultureInfo.getInvariantCulture( ) ), FloatHelper.toStringStyle( getTop( ), CultureInfo.getInvariantCulture( ) ) );
		}
		else
		{
			return StringHelper.EMPTY;
		}
	}

	/**
	 * Builds SizeRequest attribute.
	 * 
	 * @return SizeRequest attribute.
	 */
	private String sizeRequestAttribute( )
	{
		// Uses the same all-four check as the bounds, so both attributes appear together or
		// neither does.
		if ( !FloatHelper.isNaN( getLeft( ) ) && !FloatHelper.isNaN( getTop( ) ) && !FloatHelper.isNaN( getWidth( ) ) && !FloatHelper.isNaN( getHeight( ) ) )
		{
			return StringHelper.format( " WidthRequest=\"{0}\" HeightRequest=\"{1}\"", FloatHelper.toStringStyle( getWidth( ), CultureInfo.getInvariantCulture( ) ), FloatHelper.toStringStyle( getHeight( ), CultureInfo.getInvariantCulture( ) ) );
		}
		else
		{
			return StringHelper.EMPTY;
		}
	}

	/**
	 * Builds RotationX attribute.
	 * 
	 * @return RotationX attribute.
	 */
	private String rotationXAttribute( )
	{
		// A horizontal flip is written as 180 on RotationX, and a vertical flip as 180 on
		// RotationY.
		return isFlipH( ) ? " RotationX=\"180\"" : StringHelper.EMPTY;
	}

	/**
	 * Builds RotationY attribute.
	 * 
	 * @return RotationY attribute.
	 */
	private String rotationYAttribute( )
	{
		return isFlipV( ) ? " RotationY=\"180\"" : StringHelper.EMPTY;
	}

	/**
	 * Builds Rotation attribute.
	 * 
	 * @return Rotation attribute.
	 */
	private String rotationAttribute( )
	{
		// The emitted value is the shape rotation, so 15 gives Rotation="15". Zero emits no
		// attribute.
		float rotation = getRotation( );
		return getRotation( ) != 0 ? StringHelper.format( " Rotation=\"{0}\"", FloatHelper.toStringStyle( rotation, CultureInfo.getInvariantCulture( ) ) ) : StringHelper.EMPTY;
	}
}
