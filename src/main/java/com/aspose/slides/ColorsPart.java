/*
 * Reads the SmartArt colors definition from its package part into a SmartArtContext and writes it
 * back as a colorsDef element; the two constructors pick load or save mode.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class ColorsPart extends ChartParserBase {
	void readColors(SmartArtContext ctx) {
		beginRead();
		while (getReader().read()) {
			// 1: element node
			if (getReader().getNodeType() == XmlReader.ELEMENT) {
				// Each colorsDef element found replaces the one before it, so the last one wins;
				// with none, the context is left unchanged.
				if (getReader().getLocalName().equals("colorsDef")) {
					ctx.setColorsPart(new com.aspose.slides.internal.odf.ColorsDefinition(getReader()));
				}
			}
		}
		endRead();
	}

	void writeColors(SmartArtContext ctx) {
		beginWrite();
		ctx.getColorsPart().writeElement(null,getNode(), "colorsDef");
		endWrite();
	}

	public ColorsPart(com.aspose.slides.internal.opc.PackageItem packageItem, PresentationLoadState loadState) {
		super(packageItem,loadState);
	}

	public  ColorsPart(com.aspose.slides.internal.opc.PackageItem packageItem, PptxMediaExporter onsaveState) {
		super(packageItem,onsaveState);
	}
}
