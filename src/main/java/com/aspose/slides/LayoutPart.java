/*
 * Reads the SmartArt layout definition from its layoutDef element into the context and writes it
 * back under the same name; the two constructors pick load or save mode.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class LayoutPart extends ChartParserBase {
	void readLayout(SmartArtContext ctx) {
		beginRead();
		while (getReader().read()) {
			// 1: element node
			if (getReader().getNodeType() == XmlReader.ELEMENT) {
				// If several layoutDef elements appear, the last one read is kept.
				if (getReader().getLocalName().equals("layoutDef")) {
							ctx.setLayoutPart(new com.aspose.slides.internal.odf.ShapeItem(getReader()));
				}
			}
		}
		endRead();
	}

	void writeLayout(SmartArtContext ctx) {
		beginWrite();
		ctx.getLayoutPart().writeElement(null,getNode(), "layoutDef");
		endWrite();
	}

	public LayoutPart(com.aspose.slides.internal.opc.PackageItem packageItem, PresentationLoadState loadState) {
		super(packageItem,loadState);
	}

	public LayoutPart(com.aspose.slides.internal.opc.PackageItem packageItem, PptxMediaExporter onsaveState) {
		super(packageItem,onsaveState);
	}
}
