/*
 * Builds an XMP packet from the document's DocumentInfo and compliance level and writes it, UTF-8
 * encoded, as a metadata stream. The static helpers turn each value into an element string, or
 * into an empty string when the value is absent, and these strings nest into rdf:Description
 * blocks under rdf:RDF and x:xmpmeta.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.text.DocumentInfo;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;

public class XmpMetadata extends StreamWriter
{
	public XmpMetadata(DocumentContext document)
	{
		super(document);
	}

	/**
	 Creates simple xml element.

	 @param name Name of element.
	 @param attributes Attributes string.
	 @param content Content string.
	 @return Created element string.
	*/
	public static String xmlElement(String name, String attributes, String content)
	{
		// Null or empty content yields an empty string, so a missing value removes its whole chain
		// of nested elements.
		if (!StreamUtils.isNotEmpty(content)) return StringHelper.EMPTY;
		// Non-empty attributes follow the name after one space, and every element ends with a
		// newline; e.g. name dc:format with content application/pdf gives
		// <dc:format>application/pdf</dc:format> and a newline.
		return StringHelper.concat4("<", name, (attributes.length() == 0 ? StringHelper.EMPTY : StringHelper.concat4(" ", attributes)), ">", (
			StringHelper.equalsCurrent(content, "<") ? "\n" : StringHelper.EMPTY),
			content, (StringHelper.startsWith(content, ">") ? "\n" : StringHelper.EMPTY), "</", name, ">\n");
	}

	/**
	 Creates simple xml element without arguments.

	 @param name Name of element.
	 @param content Content string.
	 @return Created element string.
	*/
	public static String xmlSimpleElement(String name, String content)
	{
		return xmlElement(name, StringHelper.EMPTY, content);
	}

	/**
	 Creates xml-element which represent date.

	 @param name Name of element.
	 @param dt Date.
	 @return Created date element.
	*/
	public static String xmpDateElement(String name, DateTime dt)
	{
		// DateTime.MIN_VALUE stands for an unset date and produces no element.
		if (DateTime.isEqual(dt, DateTime.MIN_VALUE)) return StringHelper.EMPTY;
		// The date is written in the sortable "s" pattern with Z appended; no time-zone conversion
		// happens here.
		return xmlElement(name, StringHelper.EMPTY, StringHelper.concat4(dt.toString("s"), "Z"));
	}

	/**
	 * Maps compliance level 1 to conformance A and level 2 to B; write calls this only when isPdfA
	 * holds, which covers just those two levels, and any other value throws.
	 */
	private static String pdfaConformanceLevel(int compliance)
	{
		switch (compliance)
		{
			case 1:
				return "A";
			case 2:
				return "B";
			default:
				throw new ArgumentOutOfRangeException("compliance");
		}
	}

	private static String escapeXml(String value)
	{
		// Null and empty values are returned unchanged.
		if (!StreamUtils.isNotEmpty(value)) return value;
		// "&" is replaced first so the "&" inside "&lt;" and "&gt;" is not escaped again.
		return StringHelper.replace(StringHelper.replace(StringHelper.replace(value, "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
	}

/**
 Writes the XMP metadata packet into the stream and then writes the stream object

*/
	@Override
	public void write(XrefWriter writer)
	{
		String header = StringHelper.format("<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n", Encoding2.getUtf8().getString(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}));
		String footer = "<?xpacket end=\"w\"?>\n";
		DocumentInfo documentInfo = document.getDocumentInfo();
		String rdfDescriptionXmp = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"", 
			StringHelper.concat4(xmpDateElement("xmp:CreateDate", documentInfo.getCreationDate()),
			xmpDateElement("xmp:ModifyDate", documentInfo.getModificationDate()),
			xmlSimpleElement("xmp:CreatorTool", escapeXml(documentInfo.getCreator()))));
		// The dc block always holds dc:format, so it is never empty even when the title, author
		// and subject are all missing.
		String rdfDescriptionDc = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"", 
			StringHelper.concat4(xmlSimpleElement("dc:format", "application/pdf"),
			xmlSimpleElement("dc:title", xmlSimpleElement("rdf:Alt", xmlElement("rdf:li", "xml:lang=\"x-default\"", escapeXml(documentInfo.getTitle())))),
			xmlSimpleElement("dc:creator", xmlSimpleElement("rdf:Seq", xmlSimpleElement("rdf:li", escapeXml(documentInfo.getAuthor())))),
			xmlSimpleElement("dc:description", xmlSimpleElement("rdf:Alt", xmlElement("rdf:li", "xml:lang=\"x-default\"", escapeXml(documentInfo.getSubject()))))));
		String rdfDescriptionPdf = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"", 
			StringHelper.concat4(xmlSimpleElement("pdf:Keywords", escapeXml(documentInfo.getKeywords())),
			xmlSimpleElement("pdf:Producer", escapeXml(documentInfo.getProducer()))));

		String conformanceXml = StringHelper.EMPTY;
		if (document.isPdfA())
		{
			// PDF/A levels declare part 1 with the A or B conformance letter.
			conformanceXml = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"", 
				StringHelper.concat4(xmlSimpleElement("pdfaid:part", "1"),
				xmlSimpleElement("pdfaid:conformance", pdfaConformanceLevel(document.getOptions().getComplianceLevel()))));
		}
		// compliance level 3 is PDF/UA
		else if (document.getOptions().getComplianceLevel() == 3)
		{
			conformanceXml = xmlElement("rdf:Description", "rdf:about=\"\" xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\"", 
				(xmlSimpleElement("pdfuaid:part", "1")));
		}
		// conformanceXml stays empty when the level is neither PDF/A nor 3, so then only the three
		// data blocks appear.
		String rdf = xmlElement("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"", StringHelper.concat4(rdfDescriptionXmp, rdfDescriptionDc, rdfDescriptionPdf, conformanceXml));
		String packet = StringHelper.concat4(header, xmlElement("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", rdf), footer);

		byte[] bytes = Encoding2.getUtf8().getBytes(packet);

		// The packet bytes must be in the stream before the base write runs, since that call
		// writes the stream object out.
		writeBytes(bytes, 0, bytes.length);

		super.write(writer);
	}

	@Override
	public void writeExtra(XrefWriter writer)
	{
		// Marks the stream as XML metadata through its /Type and /Subtype entries.
		writer.writeEntry("/Type", "/Metadata");
		writer.writeEntry("/Subtype", "/XML");
	}
}
