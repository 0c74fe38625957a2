/*
 * Finds and rewrites the chart extension child whose root element carries the uri held in
 * chartExtUri. findSolidFill scans a parent's children for that root uri and passes the matching
 * child's document to parseSolidFill, which re-reads the root as text and builds a ColorChoice
 * from the first solidFill element it meets. setInvertSolidFill goes through getOrCreateExt, which
 * reuses the child that findExt locates or makes a new one from the parent's child factory. It
 * then loads that child's document from a freshly written ext element holding the given color.
 * RuntimeExceptions thrown while reading or writing the XML go to ExceptionLogger.handle instead
 * of escaping.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartExtHelper {
	// uri of the chart extension holding the inverted solid fill format
	private static String chartExtUri = "{6F2FDCE9-48DA-4B69-8628-5D25D57E5C99}";

	/**
	 * Returns null for a null parent, when no child's root uri equals chartExtUri ordinally, or
	 * when the parse yields nothing; children whose root has no uri attribute are passed over.
	 */
	public static ColorChoice findSolidFill(ElementBase2 parent) {
		if (parent != null) {
			for (ShapeFillSource $source : parent.getChildren()) {
				XmlAttribute $uriAttr =
						$source.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
				if ($uriAttr != null) {
					if (!StringHelper.equalsOrdinal($uriAttr.getValue(),
							chartExtUri)) {
						continue;
					}

					// Only the first matching child is parsed; a later child with the same uri is
					// never looked at, even if this one yields null.
					return parseSolidFill($source.getDocument());
				}
			}
		}

		return null;
	}

	/**
	 * Returns null for a null document, when no solidFill element follows the root, or when
	 * reading throws a RuntimeException.
	 */
	private static ColorChoice parseSolidFill(XmlDocument document) {

		try {
			if (document == null) {
				return null;
			}

			StringReader $reader = new StringReader(document.getDocumentElement().getOuterXml());
			try {
				XmlReader $xmlReader = new XmlReader($reader);
				try {
					$xmlReader.setNamespaces(true);
					// The first read lands on the root, and the loop reads before each test, so
					// the root itself is never matched; the first solidFill at any depth and in
					// any namespace wins, and the reader is left on it for ColorChoice.
					$xmlReader.read();
					while (!$xmlReader.isEof()) {
						$xmlReader.read();
						if ("solidFill".equals($xmlReader.getLocalName())) {
							return new ColorChoice($xmlReader);
						}
					}
				} finally {
					if ($xmlReader != null) {
						$xmlReader.dispose();
					}
				}
			} finally {
				if ($reader != null) {
					$reader.dispose();
				}
			}

		} catch (RuntimeException $ex) {
			ExceptionLogger.handle($ex);
		}

		return null;
	}

	/**
	 * Writes c:ext with uri=chartExtUri, containing c14:invertSolidFillFmt and then c14:spPr; spPr
	 * holds a:solidFill with a:srgbClr val=rgb, a:ln with a:noFill, and an empty a:effectLst. rgb
	 * is written exactly as given.
	 */
	public static void setInvertSolidFill(ElementBase2 parent, String rgb) {
		ExtensionData $ext = getOrCreateExt(parent, chartExtUri);

		try {
			MemoryStream $groupShapesStream = new MemoryStream();
			try {
				XmlTextWriter $writerAxis = new XmlTextWriter($groupShapesStream, Encoding2.getXmlEncoding());
				try {
					$writerAxis.writeStartElement("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");
					$writerAxis.writeAttributeString("uri", chartExtUri);

					$writerAxis.writeStartElement("c14", "invertSolidFillFmt", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
					$writerAxis.writeStartElement("c14", "spPr", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
					$writerAxis.writeStartElement("a", "solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main");
					$writerAxis.writeStartElement("a", "srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main");
					$writerAxis.writeAttributeString("val", rgb);
					// These two ends close srgbClr and solidFill, so ln and effectLst become
					// siblings of solidFill inside spPr.
					$writerAxis.writeEndElement();
					$writerAxis.writeEndElement();

					$writerAxis.writeStartElement("a", "ln", "http://schemas.openxmlformats.org/drawingml/2006/main");
					$writerAxis.writeStartElement("a", "noFill", "http://schemas.openxmlformats.org/drawingml/2006/main");
					$writerAxis.writeEndElement();
					$writerAxis.writeEndElement();

					$writerAxis.writeStartElement("a", "effectLst", "http://schemas.openxmlformats.org/drawingml/2006/main");
					$writerAxis.writeEndElement();

					// Closes spPr, invertSolidFillFmt and ext in that order, balancing the five
					// starts still open.
					$writerAxis.writeEndElement();
					$writerAxis.writeEndElement();
					$writerAxis.writeEndElement();

					$writerAxis.flush();

					// After writing, the position sits at the end of the stream; rewinding lets
					// load read the element from its first byte.
					$groupShapesStream.setPosition(0);
					$ext.getDocument().load($groupShapesStream);
				} finally {
					if ($writerAxis != null) {
						$writerAxis.dispose();
					}
				}
			} finally {
				if ($groupShapesStream != null) {
					$groupShapesStream.dispose();
				}
			}

		} catch (RuntimeException $ex) {
			ExceptionLogger.handle($ex);
		}
	}

	/**
	 * Reuses an existing extension with this uri. Otherwise it makes one through the host's child
	 * factory and passes setPartName a bare c:ext element string that carries the uri and declares
	 * the c, c14 and a namespaces.
	 */
	private static ExtensionData getOrCreateExt(ElementBase2 host, String uri) {
		ExtensionData $ext = findExt(host, uri);

		if ($ext == null) {
			$ext = (ExtensionData) host.getChildFactory().invoke();
			$ext.setPartName(
					StringHelper.format(
							"<c:ext xmlns:c =\"{0}\" uri=\"{1}\" xmlns:c14=\"{2}\" xmlns:a=\"{3}\"></c:ext>",
							"http://schemas.openxmlformats.org/drawingml/2006/chart", uri,
									"http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
									"http://schemas.openxmlformats.org/drawingml/2006/main"));
		}

		return $ext;
	}

	/**
	 * Returns null for a null host or when no child's root uri equals uri ordinally. A match is
	 * cast to ExtensionData.
	 */
	private static ExtensionData findExt(ElementBase2 host, String uri) {
		if (host == null) {
			return null;
		}

		// The first child whose root uri matches is returned; children without a uri attribute are
		// skipped, as in findSolidFill.
		for (ShapeFillSource $source : host.getChildren()) {
			XmlAttribute $uriAttr =
					$source.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if ($uriAttr != null) {
				if (!StringHelper.equalsOrdinal($uriAttr.getValue(), uri)) {
					continue;
				}

				return (ExtensionData) $source;
			}
		}

		return null;
	}

}
