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

	private com.aspose.slides.internal.ole2.ExOleObjAtom objAtom;

	/** The OLE object atom of the control's external object, as read from a binary (PPT) file. */
	public final void setObjAtom(com.aspose.slides.internal.ole2.ExOleObjAtom value) {
		objAtom = value;
	}

	private String progId;

	public final String getProgId() {
		return progId;
	}

	public final void setProgId(String value) {
		progId = value;
	}

	private String userType;

	public final String getUserType() {
		return userType;
	}

	public final void setUserType(String value) {
		userType = value;
	}

	private com.aspose.slides.internal.ole2.ExOleObjContainer containerData;

	/** The external object container of the control, as read from a binary (PPT) file. */
	public final void setContainerData(com.aspose.slides.internal.ole2.ExOleObjContainer value) {
		containerData = value;
	}

	public ControlInfo() {
	}
}
