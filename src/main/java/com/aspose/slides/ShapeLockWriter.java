package com.aspose.slides;

import com.aspose.slides.internal.odf.GraphicalObjectFrameLockingElementData;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Reads and writes the locks of a graphic frame (a:graphicFrameLocks of the frame's
 * cNvGraphicFramePr). The element keeps its raw XML, so the lock attributes are read from and
 * written into that XML.
 */
final class ShapeLockWriter
{
	private static final String DRAWING_NS = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private ShapeLockWriter()
	{
	}

	/**
	 * Takes the locks set in the element; a null element or one without XML changes nothing.
	 */
	static void applyLocks(Object lock, GraphicalObjectFrameLockingElementData element)
	{
		if (element == null || element.getPartName() == null)
			return;
		GraphicalObjectLock target = (GraphicalObjectLock) lock;
		XmlDocument doc = new XmlDocument();
		doc.loadXml(element.getPartName());
		XmlElement e = doc.getDocumentElement();
		target.setGroupingLocked(isSet(e, "noGrp"));
		target.setDrilldownLocked(isSet(e, "noDrilldown"));
		target.setSelectLocked(isSet(e, "noSelect"));
		target.setAspectRatioLocked(isSet(e, "noChangeAspect"));
		target.setPositionLocked(isSet(e, "noMove"));
		target.setSizeLocked(isSet(e, "noResize"));
	}

	/**
	 * Adds the element only when some lock is set, with one attribute per set lock.
	 */
	static void writeLocks(Object lock, GraphicalObjectFrameLockingElementData.GraphicFrameLocksAdder adder)
	{
		GraphicalObjectLock source = (GraphicalObjectLock) lock;
		StringBuilder xml = new StringBuilder();
		append(xml, "noGrp", source.getGroupingLocked());
		append(xml, "noDrilldown", source.getDrilldownLocked());
		append(xml, "noSelect", source.getSelectLocked());
		append(xml, "noChangeAspect", source.getAspectRatioLocked());
		append(xml, "noMove", source.getPositionLocked());
		append(xml, "noResize", source.getSizeLocked());
		if (xml.length() == 0)
			return;
		adder.get().setPartName("<a:graphicFrameLocks xmlns:a=\"" + DRAWING_NS + "\"" + xml + "/>");
	}

	private static boolean isSet(XmlElement e, String name)
	{
		if (!e.hasAttribute(name))
			return false;
		String value = e.getAttribute(name);
		return "1".equals(value) || "true".equals(value);
	}

	private static void append(StringBuilder xml, String name, boolean value)
	{
		if (value)
			xml.append(' ').append(name).append("=\"1\"");
	}
}
