/*
 * Diagram node with child nodes, a text frame, an assistant flag and an organization chart layout
 * code.
 */
package com.aspose.slides;

public interface ISmartArtNode
{
	void setAssistant(boolean value);
	ISmartArtNodeCollection getChildNodes();
	void setOrganizationChartLayout(int value);
	ITextFrame getTextFrame();
}
