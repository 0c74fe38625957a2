/*
 * Writes the master text styles as a p:txStyles XML document through the writer of
 * ChartParserBase.
 */
package com.aspose.slides;

class TxStylesWriter extends ChartParserBase
{
	/**
	 * Declares the a, r and p namespaces on the root element. It then writes titleStyle,
	 * bodyStyle, otherStyle and extLst in that fixed order, skipping any that are null.
	 * beginDocument and endDocument bracket the whole element.
	 */
	final void writeTxStyles(com.aspose.slides.internal.odf.MasterTextStylesElement odf)
	{
		beginDocument();
		getWriter().writeStartElement("p:txStyles");
		getWriter().writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		getWriter().writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		getWriter().writeAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
		if (odf.getTitleStyle() != null)
			odf.getTitleStyle().writeElement("p", getWriter(), "titleStyle");
		if (odf.getBodyStyle() != null)
			odf.getBodyStyle().writeElement("p", getWriter(), "bodyStyle");
		if (odf.getOtherStyle() != null)
			odf.getOtherStyle().writeElement("p", getWriter(), "otherStyle");
		if (odf.getExtLst() != null)
			odf.getExtLst().writeElement("p", getWriter(), "extLst");
		getWriter().writeEndElement();
		endDocument();
	}

	/**
	 * Hands the package item and export context to ChartParserBase.
	 */
	public TxStylesWriter(com.aspose.slides.internal.opc.PackageItem item, PptxMediaExporter context)
	{
		super(item, context);
	}

}
