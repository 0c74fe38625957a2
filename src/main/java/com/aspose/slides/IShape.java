package com.aspose.slides;

import java.io.OutputStream;

/**
 * <p>Represents a slide shape.</p>
 */
public interface IShape extends IHyperlinkContainer, ISlideComponent
{
	/**
	 *  Returns true if shape is able to accept text.
	 */
	boolean isTextHolder();

	/**
	 * Represents a placeholder.
	 */
	IPlaceholder getPlaceholder();
	
	/**
	* Adds a placeholder to the shape.
	* 
	* @param placeholderSrc Placeholder to add.
	* @return The added placeholder.
	*/
	IPlaceholder addPlaceholder(IPlaceholder placeholderSrc);
	
	/**
	* Removes the placeholder of the shape.
	*/
	void removePlaceholder();
	
	/**
	 *  Returns the collection of custom data tags associated with shape.
	 */
	ICustomData getCustomData();

	/**
	 * Frame accessor that sits beside getFrame and has no documentation of its own. Callers that
	 * want the documented shape frame use getFrame.
	 */
	IShapeFrame getRawFrame();

	/**
	 * Setter paired with getRawFrame. The documented way to replace the frame is setFrame.
	 */
	void setRawFrame(IShapeFrame value);

	/**
	 * Represents a shape frame.
	 */
	IShapeFrame getFrame();

	/**
	 * Represents a shape frame.
	 */
	void setFrame(IShapeFrame value);

	/**
	 * Represents line formatting of shape.
	 */
	ILineFormat getLineFormat();

	/**
	 * Returns the 3D formatting of the shape.
	 */
	IThreeDFormat getThreeDFormat();

	/**
	 * Returns the effects applied to the shape.
	 */
	IEffectFormat getEffectFormat();

	/**
	 * Represents the fill formatting.
	 */
	IFillFormat getFillFormat();

	/**
	 * Returns thumbnail image for the shape.
	 * 
	 * @return The thumbnail image of a shape.
	 */
	java.awt.image.BufferedImage getThumbnail();

	/**
	 * Returns thumbnail image for the shape.
	 * 
	 * @param bounds Bounds mode of the thumbnail.
	 * @param scaleX Scale width for a shape thumbnail.
	 * @param scaleY Scale height for a shape thumbnail.
	 * @return The thumbnail image of a shape.
	 */
	java.awt.image.BufferedImage getThumbnail(int bounds, float scaleX, float scaleY);

	/**
	 * Represents the hidden property of the shape.
	 */
	boolean getHidden();

	/**
	 * Represents the hidden property of the shape.
	 */
	void setHidden(boolean value);

	/**
	 * Returns z-order position of shape
	 */
	int getZOrderPosition();
	
	/**
	 * Returns the number of available connection sites.
	 */
	int getConnectionSiteCount();
	
	/**
	 * Represents the rotation value for a shape.
	 */
	float getRotation();

	/**
	 * Represents the rotation value for a shape.
	 */
	void setRotation(float value);

	/**
	 * Represents the X-coordinate of the shape.
	 */
	float getX();

	/**
	 * Represents the X-coordinate of the shape.
	 */
	void setX(float value);

	/**
	 * Represents the Y-coordinate of the shape.
	 */
	float getY();

	/**
	 * Represents the Y-coordinate of the shape.
	 */
	void setY(float value);

	/**
	 * Represents the width of the shape.
	 */
	float getWidth();

	/**
	 * Represents the width of the shape.
	 */
	void setWidth(float value);

	/**
	 * Represents the height of the shape.
	 */
	float getHeight();

	/**
	 * Represents the height of the shape.
	 */
	void setHeight(float value);

	/**
	 * Alternative Text of shape
	 */
	String getAlternativeText();

	/**
	 * Alternative Text of shape
	 */
	void setAlternativeText(String value);

	/**
	 * Alternative Text Title of shape
	 */
	String getAlternativeTextTitle();

	/**
	 * Alternative Text Title of shape
	 */
	void setAlternativeTextTitle(String value);

	/**
	 * Returns name of the shape
	 */
	String getName();

	/**
	 * Returns name of the shape
	 */
	void setName(String value);

	/**
	 * Provides access to the locking properties associated with the current shape instance.
	 */
	IBaseShapeLock getShapeLock();
	
	/**
	 * Gets a unique ID for the shape.
	 */
	long getUniqueId();

	/**
	 * Gets ID for the shape.
	 */
	long getOfficeInteropShapeId();

	/**
	 * Returns true if the shape is in group.
	 */
	boolean isGrouped();

	/**
	 * Returns BlackWhiteMode property of the shape
	 */
	byte getBlackWhiteMode();

	/**
	 * Sets BlackWhiteMode property of the shape
	 */
	void setBlackWhiteMode(byte value);

	/**
	 * Returns the parent group or null if shape is not grouped.
	 */
	IGroupShape getParentGroup();

	/**
	 * Writes the shape as SVG to the stream.
	 */
	void writeAsSvg(OutputStream stream);

	/**
	 * Writes the shape as SVG to the stream using the given options.
	 */
	void writeAsSvg(OutputStream stream, ISVGOptions svgOptions);
}
