/*
 * Reads the SmartArt data model part into a SmartArtContext and writes it back, keeping the
 * reference to the separate drawing part in the model's extension list.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class DataModelPart extends ChartParserBase {
	void readDataModel(SmartArtContext ctx) {
		beginRead();
		while (getReader().read()) {
			// 1: element node
			if (getReader().getNodeType() == XmlReader.ELEMENT) {
				if (getReader().getLocalName().equals("dataModel")) {
							ctx.setDataModelPart(new com.aspose.slides.internal.odf.DataModelElement(getReader()));
						// The relationship collection held by the reader's state at this moment
						// becomes the context's root node, which saveSmartArt reuses.
						ctx.setRootNode(getState().getRelationships());
				}
			}
		}
		endRead();
	}

	void writeDataModel(SmartArtContext ctx, com.aspose.slides.internal.opc.Relationship rootRel) {
		beginWrite();
		com.aspose.slides.internal.odf.DataModelElement dataModel = ctx.getDataModelPart();
		// No extension read with the model is written back; a drawing reference is added only when
		// rootRel is non-null.
		dataModel.getExtensionListSetter().set(null);
		if (rootRel != null) {
			com.aspose.slides.internal.odf.DiagramHelper.addDataModelExt(dataModel
					.getExtensionListAccessor().get(), rootRel.getId());
		}
		dataModel.writeElement(null, getNode(), "dataModel");
		endWrite();
	}

	public DataModelPart(com.aspose.slides.internal.opc.PackageItem packageItem, PresentationLoadState loadState) {
		super(packageItem,loadState);
	}

	public  DataModelPart(com.aspose.slides.internal.opc.PackageItem packageItem, PptxMediaExporter onsaveState) {
		super(packageItem,onsaveState);
	}
}
