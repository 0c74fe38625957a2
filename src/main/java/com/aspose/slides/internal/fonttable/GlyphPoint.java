/*
 * Stores one outline point with an on-curve flag and x and y coordinates that only the constructor
 * and roundCoordinates can change.
 */
package com.aspose.slides.internal.fonttable;

/**
 * 	Glyph's point information
 * 
 */
public class GlyphPoint {
	
	public GlyphPoint(boolean onCurve, double x, double y) {
		setOnCurve(onCurve);
		setX(x);
		setY(y);
	}
	
	public GlyphPoint(double x, double y) {
		// Points built from coordinates alone are off-curve.
		this(false, x, y);
	}
	
	/**
	 * Whether the point lies on the curve.
	 */
	private boolean onCurve;
	
	public final boolean isOnCurve() {
		return onCurve;
	}
	
	public final void setOnCurve(boolean value) {
		onCurve = value;
	}
	
	/**
	 * X value.
	 */
	private double x;
	
	public final double getX() {
		return x;
	}
	
	private void setX(double value) {
		x = value;
	}
	
	/**
	 * Y value.
	 */
	private double y;
	
	public final double getY() {
		return y;
	}
	
	private void setY(double value) {
		y = value;
	}
	
	/**
	 * Round point coordinates.
	 */
	public final void roundCoordinates() {
		// Adding 1e-6 before rounding moves a value sitting just under a half because of float
		// error, such as 2.4999995, to 2.5000005, which rounds to 3.
		double epsX = 0.000001;
		double epsY = 0.000001;
		
		this.setX(com.aspose.slides.ms.System.SystemMath.round(this.getX() + epsX));
		this.setY(com.aspose.slides.ms.System.SystemMath.round(this.getY() + epsY));
	}
}
