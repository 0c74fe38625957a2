package com.aspose.slides;

/**
 * Plain holder for a control's name, visibility and image size. No setter validates its value.
 */
class ControlInfo extends AdjustmentBase {
	private String name;

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	private boolean visible;

	public final void setVisible(boolean value) {
		visible = value;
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

	public ControlInfo() {
	}
}
