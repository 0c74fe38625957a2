package com.aspose.slides.internal.dom2;

import com.aspose.slides.internal.xmldom.Text;

/**
 * A text node of the markup tree, as its users see it: its data under the names the callers use.
 */
public interface Element extends Text
{
	/**
	 * The node's text.
	 */
	String getLocalName();

	/**
	 * The whole text of the node.
	 */
	String getNamespaceName();

	/**
	 * Adds the text to the node.
	 */
	void appendChild(String value);

	String getNamespace();
}
