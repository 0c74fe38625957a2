/*
 * Reads and writes a chart extension, found by a fixed URI, that holds a cell-range formula for
 * data label text and a cache of the label strings. readDataLabelRange finds that extension under
 * the element, re-parses its document element's inner XML and builds a SeriesName from the first
 * element. writeDataLabelRange clears any such extension. Then, only when the default label format
 * shows values from cells, it builds a c:ext fragment in memory and loads it into a new
 * ExtensionData from the element's child factory. Both methods log any RuntimeException and
 * swallow it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IDataLabelCollection;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DataLabelRangeExt extends GlyphWriter {

	public static SeriesName readDataLabelRange(ElementBase2 element) {
		final ExtensionData ext = findByUri(element, "{02D57815-91ED-43cb-92C2-25804820EDAC}");
		if (ext == null) return null;

		try {
			// Only the inner XML is parsed, so the ext wrapper is left out and the reader starts
			// at its first child content.
			final StringReader reader = new StringReader(ext.getDocument().getDocumentElement().getInnerXml());
			try {
				final XmlReader xr = new XmlReader(reader);
				try {
					xr.setNamespaces(true);
					// advance to the first element node (node type 1)
					while (!xr.isEof() && xr.getNodeType() != XmlReader.ELEMENT)
						xr.read();

					// If the fragment has no element, the reader reaches EOF and the method falls
					// through to return null.
					if (!xr.isEof())
						return new SeriesName(xr);
				} finally {
					xr.dispose();
				}
			} finally {
				reader.dispose();
			}
			return null;
		} catch (RuntimeException e) {
			ExceptionLogger.log(e);
			return null;
		}
	}

	public static void writeDataLabelRange(ElementBase2 element, IDataLabelCollection dataLabelCollection, String formula, List<String> series) {
		// Any existing copy is emptied first, so rewriting never leaves two copies. With
		// ShowLabelValueFromCell off, the extension is dropped entirely.
		clearByUri(element, "{02D57815-91ED-43cb-92C2-25804820EDAC}");
		if (!dataLabelCollection.getDefaultDataLabelFormat().getShowLabelValueFromCell())
			return;
		try {
			final MemoryStream stream = new MemoryStream();
			try {
				final XmlTextWriter xw = new XmlTextWriter(stream, Encoding2.getDefault());
				try {
					// The factory's result is cast to ExtensionData, and that object receives the
					// generated document below.
					ExtensionData ext = (ExtensionData) element.getChildFactory().invoke();

					xw.writeStartElement("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");

					xw.writeAttributeString("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");

					xw.writeAttributeString("uri", "{02D57815-91ED-43cb-92C2-25804820EDAC}");

					xw.writeStartElement("c15", "datalabelsRange", "http://schemas.microsoft.com/office/drawing/2012/chart");
					xw.writeStartElement("c15", "f", "http://schemas.microsoft.com/office/drawing/2012/chart");
					xw.writeString(formula);
					xw.writeEndElement();
					writeRangeCache(xw, series);

					// The first close ends datalabelsRange and the second ends ext, matching the
					// two opens above.
					xw.writeEndElement();
					xw.writeEndElement();
					xw.flush();

					// Rewinds the stream so load reads the XML just written from its start, not
					// from the end where writing left it.
					stream.setPosition(0L);
					ext.setDocument((new XmlDocument()));
					ext.getDocument().setXmlResolver(null);
					ext.getDocument().load(stream);
				} finally {
					xw.dispose();
				}
			} finally {
				stream.dispose();
			}
		} catch (RuntimeException e) {
			ExceptionLogger.log(e);
		}
	}

	/**
	 * ptCount carries the full list size, counting null or empty entries, but a pt is written only
	 * for a non-empty string, and it keeps that string's index. For example, series ["A", "", "C"]
	 * gives ptCount 3 and two pt elements, idx 0 and idx 2.
	 */
	private static void writeRangeCache(XmlTextWriter xw, List<String> series) {
		xw.writeStartElement("c15", "dlblRangeCache", "http://schemas.microsoft.com/office/drawing/2012/chart");
		xw.writeStartElement("c", "ptCount", "http://schemas.openxmlformats.org/drawingml/2006/chart");
		xw.writeAttributeString("val", null, XmlValueConverter.intToString(series.size()));
		xw.writeEndElement();
		for (int i = 0; i < series.size(); i++) {
			if (StringHelper.isNullOrEmpty(series.get_Item(i))) continue;

			xw.writeStartElement("c", "pt", "http://schemas.openxmlformats.org/drawingml/2006/chart");
			xw.writeAttributeString("idx", null, XmlValueConverter.intToString(i));

			xw.writeStartElement("c", "v", "http://schemas.openxmlformats.org/drawingml/2006/chart");
			xw.writeString(series.get_Item(i));
			xw.writeEndElement();
			xw.writeEndElement();
		}
		xw.writeEndElement();
	}
}
