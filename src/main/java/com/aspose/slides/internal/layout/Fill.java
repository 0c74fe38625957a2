package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.fontimport.FontDescriptor;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;

/**
 * The background of an area, as BorderWriter stores it under BorderProperty.FILL: the colour, a
 * gradient, and an image with its URI, repeat mode and position (in millipoints from the padding
 * edge). mode is the background-attachment the area was given.
 */
public class Fill {
	public int mode;
	private ArgbColor color;
	private CommonBordersAndPadding.Brush area;
	private String imageUri;
	private FontDescriptor image;
	private int repeat;
	private int horizontalPosition;
	private int verticalPosition;

	public final ArgbColor getColor() {
		return color;
	}

	public final void setColor(ArgbColor value) {
		color = value;
	}

	/** The gradient drawn over the colour, or null. */
	public final CommonBordersAndPadding.Brush getArea() {
		return area;
	}

	public final void setArea(CommonBordersAndPadding.Brush value) {
		area = value;
	}

	public final String getImageUri() {
		return imageUri;
	}

	public final void setImageUri(String value) {
		imageUri = value;
	}

	/** The loaded background image. */
	public final FontDescriptor getImageInfo() {
		return image;
	}

	public final void setImage(FontDescriptor value) {
		image = value;
	}

	/** The background-repeat code of the image. */
	public final int getRepeat() {
		return repeat;
	}

	public final void setRepeat(int value) {
		repeat = value;
	}

	public final int getHorizontalPosition() {
		return horizontalPosition;
	}

	public final void setHorizontalPosition(int value) {
		horizontalPosition = value;
	}

	public final int getVerticalPosition() {
		return verticalPosition;
	}

	public final void setVerticalPosition(int value) {
		verticalPosition = value;
	}
}
