/*
 * Plain mutable record of a name, a title, and a width and height as doubles, with no checks: the
 * strings stay null and the sizes 0.0 until set.
 */
package com.aspose.slides;

class ShapeBounds {
	private String name;

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	private double width;

	public final double getWidth() {
		return width;
	}

	public final void setWidth(double value) {
		width = value;
	}

	private double height;

	public final double getHeight() {
		return height;
	}

	public final void setHeight(double value) {
		height = value;
	}

	private String title;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String value) {
		title = value;
	}

}
