/*
 * Reads and writes the handout master part, copying between the package XML and an
 * IMasterHandoutSlide. Each direction is bracketed by beginRead/endRead or beginWrite/endWrite.
 * Both directions pass through HandoutMasterElementData in the same order: common slide data, then
 * the theme color map, then the header/footer and extension list.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.HandoutMasterElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

class HandoutMasterLoader extends SlideSerializationContext {
	
	void loadHandoutMaster(IMasterHandoutSlide slide) {
		beginRead();

		// Scans every node, so each handoutMaster element found is applied to the same slide in
		// turn. The color map is loaded into the theme manager before applyTheme runs.
		while (getReader().read()) {
			if ((getReader().getNodeType() == XmlReader.ELEMENT) && "handoutMaster".equals(getReader().getLocalName())) {
				HandoutMasterElementData data = new HandoutMasterElementData(getReader());

				SlideCopier.copySlide(slide, data.getCommonSlideData(), getContextData());

				ColorMapHelper.loadThemeColorMap(slide.getThemeManager(), data.getColorMap());
				
				loadHandoutMasterShape(slide, data);

				applyTheme(slide.getThemeManager());
			}
		}

		endRead();
	}
	
	private void loadHandoutMasterShape(IMasterHandoutSlide slide, HandoutMasterElementData data) {
		// Requires the concrete MasterHandoutSlide; any other IMasterHandoutSlide fails this cast
		// with a ClassCastException.
		MasterSettings master = ((com.aspose.slides.MasterHandoutSlide)slide).getHandoutMaster();

		master.setHeaderFooter(data.getHeaderFooter());
		master.setExtLst(data.getExtLst());
	}

	void saveHandoutMaster(IMasterHandoutSlide slide) {
		beginWrite();

		HandoutMasterElementData data = new HandoutMasterElementData();

		// The slide is registered against this part in the exporter's slide parts before its
		// content is saved.
		getExporter().getSlideParts().addItem(slide, getPart());

		SlideCopier.saveSlide(slide, data.getCommonSlideData(), getOutputContext());

		ColorMapHelper.saveThemeColorMap(slide.getThemeManager(), data.getColorMap());
		
		saveHandoutMasterShape(slide, data);

		data.writeElement(null, getWriter(), "handoutMaster");

		endWrite();
	}	

	private void saveHandoutMasterShape(IMasterHandoutSlide slide, HandoutMasterElementData data) {
		MasterSettings master = ((com.aspose.slides.MasterHandoutSlide)slide).getHandoutMaster();

		data.getHeaderFooterSetter().set(master.getHeaderFooter());
		data.getExtLstSetter().set(master.getExtLst());
	}
	
	public HandoutMasterLoader(PackageItem packageItem, PresentationLoadState loadState) {
		super(packageItem, loadState);
	}
	
	public HandoutMasterLoader(PackageItem packageItem, PptxMediaExporter outputContext, IBaseSlide slide) {
		super(packageItem, outputContext, slide);
	}
	
}
