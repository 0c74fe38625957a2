package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Holds a shape's scaled position and rotation. It writes them as Margin and optional Rotation
 * attributes into a caller-supplied block tag.
 */
class XamlShapeMargin implements IXamlObject
{
	/**
	 * Gets left margin that required for placing shape on slide. ( in points )
	 */
	public final float getLeft( )
	{
		return left;
	}

	/**
	 * Sets left margin that required for placing shape on slide.( in points )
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
	 * Sets top margin that required for placing shape on slide.( in points )
	 */
	private void setTop( float value )
	{
		top = value;
	}

	private float top;

	/**
	 * Width of shape. ( in points )
	 */
	private float width;

	/**
	 * Sets width of shape. ( in points )
	 */
	private void setWidth( float value )
	{
		width = value;
	}

	/**
	 * Height of shape. ( in points )
	 */
	private float height;

	/**
	 * Sets height of shape. ( in points )
	 */
	private void setHeight( float value )
	{
		height = value;
	}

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

	@Override
	public String toString( )
	{
		return buildXaml( );
	}

	private XamlOptions options;
	private String blockOpenTag;

	/**
	 * Initializes a new instance of the {@link XamlShapeMargin} class.
	 * 
	 * @param shape
	 *            The shape thar need get margins for placing on slide.
	 * @param options
	 *            XAML rendering options.
	 * @param blockOpenTag
	 *            The opening tag for nested XAML block.
	 */
	public XamlShapeMargin( IShape shape, XamlOptions options, String blockOpenTag )
	{
		// All three arguments are required. An empty tag is rejected as well as a null one,
		// because it serves as the output format string.
		if ( shape == null )
		{
			String errMessage = StringHelper.format( "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "shape" );
			throw new InvalidInputException( errMessage );
		}
		if ( options == null )
		{
			String errMessage = StringHelper.format( "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "options" );
			throw new InvalidInputException( errMessage );
		}
		if ( StringHelper.isNullOrEmpty( blockOpenTag ) )
		{
			String errMessage = StringHelper.format( "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "blockOpenTag" );
			throw new InvalidInputException( errMessage );
		}

		// Values are zeroed before loadFromShape fills them.
		setLeft( 0 );
		setTop( 0 );
		setWidth( 0 );
		setHeight( 0 );
		setRotation( 0 );

		this.options = options;
		this.blockOpenTag = blockOpenTag;
		loadFromShape( shape );
	}

	/**
	 * Loads properties from shape { @code source }.
	 * 
	 * @param source
	 *            source shape
	 */
	private void loadFromShape( IShape source )
	{
		// Every value is scaled with the slide width as the reference, including top and height.
		setLeft( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getX( ) ) );
		setTop( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getY( ) ) );

		setHeight( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getHeight( ) ) );
		setWidth( ScaleHelper.scaleValue( options, options.getRenderSettings( ).getWidth( ), ( ( SlideSize ) source.getPresentation( ).getSlideSize( ) ).getSizeF( ).getWidth( ), source.getWidth( ) ) );

		setRotation( source.getRotation( ) );
	}

	/**
	 * Builds XAML block for shape margins.
	 * 
	 * @return String with xaml block.
	 */
	private String buildXaml( )
	{
		String result = marginAttribute( );
		result += rotationAttribute( );
		// The tag is a format string whose {0} receives the attributes. A tag without {0} drops
		// them.
		return StringHelper.format( blockOpenTag, result );
	}

	/**
	 * Builds Margin attribute.
	 * 
	 * @return Margin attribute.
	 */
	private String marginAttribute( )
	{
		// The invariant culture keeps the decimal point fixed, so a comma-decimal locale cannot
		// break the pair. For example, 12.5 and 30 give Margin="12.5, 30".
		return StringHelper.format( " Margin=\"{0}, {1}\"", FloatHelper.toStringStyle( left, CultureInfo.getInvariantCulture( ) ), FloatHelper.toStringStyle( top, CultureInfo.getInvariantCulture( ) ) );
	}

	/**
	 * Builds Rotation attribute.
	 * 
	 * @return Rotation attribute.
	 */
	private String rotationAttribute( )
	{
		// Zero rotation emits no attribute.
		return getRotation( ) != 0 ? StringHelper.format( " Rotation=\"{0}\"", FloatHelper.toStringStyle( getRotation( ), CultureInfo.getInvariantCulture( ) ) ) : StringHelper.EMPTY;
	}
}
