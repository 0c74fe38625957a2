package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * <summary>
 * Specifies an affine transform, a linear transform that preserves collinearity and ratios of distances.
 * </summary>
 */
public class AxisGeometry implements com.aspose.slides.ms.System.DeepCloneable
{
	/**
	 * <value>Matrix values.</value>
	 */
	private double[] values;

	/**
	 * <value>Get/Set Scaling factor for X direction.</value>
	 */
	public final double getA()
	{
		return values[ 0 ];
	}

	public final void setA( double value )
	{
		values[ 0 ] = value;
	}

	/**
	 * <value>Get/Set Skewing factor for Y direction.</value>
	 */
	public final double getB()
	{
		return values[ 1 ];
	}

	public final void setB( double value )
	{
		values[ 1 ] = value;
	}

	/**
	 * <value>Get/Set Skewing factor for X direction.</value>
	 */
	public final double getC()
	{
		return values[ 2 ];
	}

	public final void setC( double value )
	{
		values[ 2 ] = value;
	}

	/**
	 * <value>Get/Set Scaling factor for Y direction.</value>
	 */
	public final double getD()
	{
		return values[ 3 ];
	}

	public final void setD( double value )
	{
		values[ 3 ] = value;
	}

	/**
	 * <value>Get/Set Translation on X axis.</value>
	 */
	public final double getE()
	{
		return values[ 4 ];
	}

	public final void setE( double value )
	{
		values[ 4 ] = value;
	}

	/**
	 * <value>Get/Set Translation on Y axis.</value>
	 */
	public final double getF()
	{
		return values[ 5 ];
	}

	public final void setF( double value )
	{
		values[ 5 ] = value;
	}

	/**
	 * Initializes a new instance of the {@link AxisGeometry} class.
	 */
	public AxisGeometry()
	{
		values = new double[]{ 1.0, 0.0, 0.0, 1.0, 0.0, 0.0 };
	}

	/**
	 * Initializes a new instance of the {@link AxisGeometry} class.
	 * 
	 * @param m The six matrix values.
	 */
	public AxisGeometry( double[] m )
	{
		if( m.length != 6 )
			throw new ArgumentException();

		values = m;
	}

	/**
	 * The six values in the order A, B, C, D, E, F (a copy).
	 */
	public final double[] getValues()
	{
		return values.clone();
	}

	/**
	 * Sets the six values in the order A, B, C, D, E, F.
	 */
	public final void setValues( double[] m )
	{
		if( m.length != 6 )
			throw new ArgumentException();

		values = m.clone();
	}

	/**
	 * Apply transform matrix to a point.
	 * 
	 * @param x coordinate to transform.
	 * @param y coordinate to transform.
	 * @param wx transformed coordinate.
	 * @param wy transformed coordinate.
	 */
	public final void transform( double x, double y, double[] wx, double[] wy )
	{
		wx[ 0 ] = getA() * x + getC() * y + getE();
		wy[ 0 ] = getB() * x + getD() * y + getF();
	}

	/**
	 * Multiply two matrices.
	 * 
	 * @param right right value to multiply.
	 * @return Multiplied matrix.
	 */
	public final AxisGeometry multiply( AxisGeometry right )
	{
		AxisGeometry retval = new AxisGeometry();
		retval.setA( this.getA() * right.getA() + this.getB() * right.getC() );
		retval.setB( this.getA() * right.getB() + this.getB() * right.getD() );
		retval.setC( this.getC() * right.getA() + this.getD() * right.getC() );
		retval.setD( this.getC() * right.getB() + this.getD() * right.getD() );
		retval.setE( this.getE() * right.getA() + this.getF() * right.getC() + right.getE() );
		retval.setF( this.getE() * right.getB() + this.getF() * right.getD() + right.getF() );
		return retval;
	}

	@Override
	public final Object deepClone()
	{
		return new AxisGeometry( this.values.clone() );
	}
}
