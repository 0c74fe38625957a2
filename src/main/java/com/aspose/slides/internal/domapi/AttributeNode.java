package com.aspose.slides.internal.domapi;

/**
 * An attribute of an element.
 */
public interface AttributeNode extends DomNode
{
	/**
	 * The qualified name, prefix included.
	 */
	String getName();

	String getPrefix();

	String getLocalName();

	/**
	 * The qualified name as the owner element resolves it.
	 */
	String getOwnerName();

	String getValue();

	void setValue(String value);

	boolean isIdAttribute();
}
