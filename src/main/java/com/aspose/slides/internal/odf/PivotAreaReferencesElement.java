/*
 * Wraps an ordered list of reference children, each parsed into a PivotAreaReferenceElement,
 * together with an optional count attribute. parseElement reads count, then appends every
 * reference child in document order and skips any other child. writeElement writes count only when
 * it is not 4294967295, then writes each reference in list order under the ssml prefix.
 * PivotAreaElement holds one of these as its references child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PivotAreaReferencesElement extends ElementBase3
{
	/**
	 * Kept as read, not derived from the list size, so adding references does not change it.
	 */
	private long count;
	/**
	 * Created in reset; parsing appends to it, so it must exist before parseElement runs.
	 */
	private List<PivotAreaReferenceElement> references;
	/**
	 * Both delegates only return identifier strings.
	 */
	private PivotAreaReferenceElement.AddDelegate addReferenceDelegate;
	private PivotAreaReferenceElement.SetDelegate appendReferenceDelegate;

	/**
	 * Index 0 is the child element name and index 1 the only attribute; "reference" used as an
	 * attribute name matches no case and is ignored.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("reference", "count");

	// reads child elements until the matching end element
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xtr) { String xn = xtr.getLocalName(); readAttributes(xtr); if (xtr.isEmptyElement()) return; boolean gotSuccessorNode = false; while (((gotSuccessorNode && !xtr.isEof()) || xtr.read()) && !((xtr.getNodeType() == XmlReader.END_ELEMENT) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xtr.getLocalName(), xn))) { gotSuccessorNode = false; if (xtr.getNodeType() == XmlReader.ELEMENT) { switch (attributeNames.indexOf(xtr.getLocalName())) { case 0: PivotAreaReferenceElement item = new PivotAreaReferenceElement(xtr); references.addItem(item); break; // reference

				// skip already advances past the unknown subtree, so gotSuccessorNode makes the
				// loop test that node without another read.
				default: xtr.skip(); gotSuccessorNode = true; break; } } } }

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xtr) {
		boolean processed;
		while (xtr.moveToNextAttribute()) {
			if ("xmlns".equals(xtr.getPrefix())) continue; // skip xmlns:* attributes
			processed = true;
			switch (attributeNames.indexOf(xtr.getName())) {
				// Masking keeps the low 32 bits; a count of 4294967295 equals the default and will
				// not be written back.
				case 1: count = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // count (unsigned 32-bit)

				default: processed = false; break;
			}

			if (!processed) {
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 1: count = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // count (unsigned 32-bit)
				}
			}
		}

		// Returns the reader to the element node before parseElement tests for an empty element.
		xtr.moveToElement();
	}

	public PivotAreaReferencesElement(com.aspose.slides.ms.System.Xml.XmlReader xtr) { super(); parseFrom(xtr); }

	public PivotAreaReferencesElement() { super(); initDefaults(); }

	@Override
	protected void reset() {
		// This default keeps count out of the output.
		count = 4294967295L;
		// A new empty list replaces any earlier references.
		references = new List<PivotAreaReferenceElement>();
	}

	@Override
	protected void initDelegates() {
		addReferenceDelegate = new PivotAreaReferenceElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData.AddReferenceInternal()";
			}
		};
		appendReferenceDelegate = new PivotAreaReferenceElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData.AppendReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData)";
			}
		};
	}

	@Override
	protected void createChildren() { }

	@Override
	public void writeElement(String prefix, UriMappingWriter output, String elementName) { output.writeStartElement(prefix, elementName, null);

        // Writes the stored count, so it can differ from the number of references written after
        // it.
        if ((count & 0xffffffffL) != 4294967295L) { output.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(count)); } // count

			// References are written in list order, after the count attribute.
			Iterator iterator = references.iterator();
			try {
				while (iterator.hasNext()) {
					PivotAreaReferenceElement item1 = (PivotAreaReferenceElement) iterator.next();
					item1.writeElement("ssml", output, "reference");
				}
			} finally {
				// release the iterator if it holds resources
				if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}


        // Closes the element opened at the top of this method.
        output.writeEndElement(); }

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.DelegateBase {	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.DelegateBase {	}
}
