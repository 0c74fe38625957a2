/*
 * Represents one reference within a pivot area's references list. It carries field and count as
 * unsigned 32-bit values, a selected flag, byPosition and relative flags, a set of subtotal flags,
 * an ordered list of x children held as CellValue objects, and an optional extLst. Parsing reads
 * the attributes first, then walks the child elements up to the matching end tag. Each x child
 * becomes a CellValue appended in document order, and other unknown children are skipped.
 * writeElement reverses this: it writes the non-default attributes, then every x child in list
 * order, then extLst, all children under the ssml prefix. PivotAreaReferencesElement creates these
 * objects for its reference children and uses the nested delegate classes as types for its own
 * delegate fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PivotAreaReferenceElement extends ElementBase3
{
	/**
	 * field and count keep unsigned 32-bit values in longs; 4294967295 is their default and
	 * suppresses the attribute on write.
	 */
	private long field;
	private long count;
	/**
	 * Defaults to true, unlike every other flag here, so it is only ever written as "0".
	 */
	private boolean selected;
	private boolean byPosition;
	private boolean relative;
	private boolean defaultSubtotal;
	private boolean sumSubtotal;
	private boolean countASubtotal;
	private boolean avgSubtotal;
	private boolean maxSubtotal;
	private boolean minSubtotal;
	private boolean productSubtotal;
	private boolean countSubtotal;
	private boolean stdDevSubtotal;
	private boolean stdDevPSubtotal;
	private boolean varSubtotal;
	private boolean varPSubtotal;
	/**
	 * x children in document order; created in reset, so the list must exist before parseElement
	 * appends to it.
	 */
	private List<CellValue> indexItems;
	private ExtensionList extLst;
	/**
	 * Delegates built in initDelegates; only setExtLstDelegate overrides apply, forwarding to
	 * setExtLst, while the others just return identifier strings.
	 */
	private CellValue.AddDelegate addIndexDelegate;
	private CellValue.AppendDelegate appendIndexDelegate;
	private ExtensionList.ItemAdder addExtLstDelegate;
	private ExtensionList.ItemAppender setExtLstDelegate;

	/**
	 * Index 0 (x) and 1 (extLst) are child element names and 2 to 18 are attribute names; all case
	 * labels below rely on this order.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("x", "extLst", "field", "count", "selected",

			"byPosition", "relative", "defaultSubtotal", "sumSubtotal", "countASubtotal",

			"avgSubtotal", "maxSubtotal", "minSubtotal", "productSubtotal", "countSubtotal",

			"stdDevSubtotal", "stdDevPSubtotal", "varSubtotal", "varPSubtotal");

	// reads child elements until the matching end element
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xtr) { String xn = xtr.getLocalName(); readAttributes(xtr); if (xtr.isEmptyElement()) return; boolean gotSuccessorNode = false; while (((gotSuccessorNode && !xtr.isEof()) || xtr.read()) && !((xtr.getNodeType() == XmlReader.END_ELEMENT) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xtr.getLocalName(), xn))) { gotSuccessorNode = false; if (xtr.getNodeType() == XmlReader.ELEMENT) { switch (attributeNames.indexOf(xtr.getLocalName())) { case 0: CellValue item = new CellValue(xtr); indexItems.addItem(item); break; // x

				// x children accumulate in indexItems while extLst is a single slot, so a later
				// extLst replaces an earlier one; the loop stops at the end tag matching this
				// element's local name.
				case 1: extLst = new ExtensionList(xtr); break; // extLst

				// skip leaves the reader on the node after the skipped subtree, and
				// gotSuccessorNode keeps the next loop test from calling read and stepping over
				// that node.
				default: xtr.skip(); gotSuccessorNode = true; break; } } } }

	/**
	 * Same two-step lookup as the other elements: first the name getName returns, then
	 * qualifiedName when the first finds no attribute entry; unknown names are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xtr) {
		boolean processed;
		while (xtr.moveToNextAttribute()) {
			if ("xmlns".equals(xtr.getPrefix())) continue; // skip xmlns:* attributes
			processed = true;
			switch (attributeNames.indexOf(xtr.getName())) {
				// Masking keeps the low 32 bits; "7" stays 7, while 4294967295 equals the reset
				// default and will not be written back.
				case 2: field = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // field (unsigned 32-bit)

				case 3: count = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // count (unsigned 32-bit)

				case 4: selected = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // selected

				case 5: byPosition = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // byPosition

				case 6: relative = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // relative

				case 7: defaultSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // defaultSubtotal

				case 8: sumSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // sumSubtotal

				case 9: countASubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // countASubtotal

				case 10: avgSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // avgSubtotal

				case 11: maxSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // maxSubtotal

				case 12: minSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // minSubtotal

				case 13: productSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // productSubtotal

				case 14: countSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // countSubtotal

				case 15: stdDevSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // stdDevSubtotal

				case 16: stdDevPSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // stdDevPSubtotal

				case 17: varSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // varSubtotal

				case 18: varPSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // varPSubtotal

				// Also reached for "x" or "extLst" used as attribute names, since indices 0 and 1
				// have no attribute case.
				default: processed = false; break;
			}

			if (!processed) {
				// Retries with qualifiedName only for names the first switch did not match.
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 2: field = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // field (unsigned 32-bit)

					case 3: count = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xtr.getValue()) & 0xffffffffL; break; // count (unsigned 32-bit)

					case 4: selected = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // selected

					case 5: byPosition = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // byPosition

					case 6: relative = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // relative

					case 7: defaultSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // defaultSubtotal

					case 8: sumSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // sumSubtotal

					case 9: countASubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // countASubtotal

					case 10: avgSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // avgSubtotal

					case 11: maxSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // maxSubtotal

					case 12: minSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // minSubtotal

					case 13: productSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // productSubtotal

					case 14: countSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // countSubtotal

					case 15: stdDevSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // stdDevSubtotal

					case 16: stdDevPSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // stdDevPSubtotal

					case 17: varSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // varSubtotal

					case 18: varPSubtotal = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xtr.getValue()); break; // varPSubtotal
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so parseElement's
		// empty-element check and child reads start from the element.
		xtr.moveToElement();
	}

	/**
	 * Differs from the no-argument constructor only in handing the reader to parseFrom instead of
	 * calling initDefaults.
	 */
	public PivotAreaReferenceElement(com.aspose.slides.ms.System.Xml.XmlReader xtr) { super(); parseFrom(xtr); }

	public PivotAreaReferenceElement() { super(); initDefaults(); }

	/**
	 * Defaults match the write conditions: field and count start at 4294967295 and selected at
	 * true, with every other flag false.
	 */
	@Override
	protected void reset() {
		field = 4294967295L;
		count = 4294967295L;
		selected = true;
		byPosition = false;
		relative = false;
		defaultSubtotal = false;
		sumSubtotal = false;
		countASubtotal = false;
		avgSubtotal = false;
		maxSubtotal = false;
		minSubtotal = false;
		productSubtotal = false;
		countSubtotal = false;
		stdDevSubtotal = false;
		stdDevPSubtotal = false;
		varSubtotal = false;
		varPSubtotal = false;
		// A new empty list replaces any earlier x children, so reused objects do not keep stale
		// entries.
		indexItems = new List<CellValue>();
	}

	/**
	 * Each delegate returns a fixed identifier string.
	 */
	@Override
	protected void initDelegates() {
		addIndexDelegate = new CellValue.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AddXInternal()";
			}
		};
		appendIndexDelegate = new CellValue.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AppendXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexElementData)";
			}
		};
		addExtLstDelegate = new ExtensionList.ItemAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionList.ItemAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList item) {
				setExtLst(item);
			}
		};
	}

	@Override
	protected void createChildren() { }

	/**
	 * Writes the start tag with the caller's prefix and name, then all attributes, then the
	 * children, so the attributes attach to this start tag.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter output, String elementName) { output.writeStartElement(prefix, elementName, null);

        // Only the masked low 32 bits are compared with the default; field 3 is written, while
        // field 4294967295 is left out.
        if ((field & 0xffffffffL) != 4294967295L) { output.writeUriAttribute("field", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(field)); } // field
        if ((count & 0xffffffffL) != 4294967295L) { output.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(count)); } // count
        // Written only when false, so the value is always "0".
        if (!selected) { output.writeUriAttribute("selected", selected ? "1" : "0"); } // selected
        // This and the following flags default to false and are written only when true, each as
        // "1".
        if (byPosition) { output.writeUriAttribute("byPosition", byPosition ? "1" : "0"); } // byPosition
        if (relative) { output.writeUriAttribute("relative", relative ? "1" : "0"); } // relative
        if (defaultSubtotal) { output.writeUriAttribute("defaultSubtotal", defaultSubtotal ? "1" : "0"); } // defaultSubtotal
        if (sumSubtotal) { output.writeUriAttribute("sumSubtotal", sumSubtotal ? "1" : "0"); } // sumSubtotal
        if (countASubtotal) { output.writeUriAttribute("countASubtotal", countASubtotal ? "1" : "0"); } // countASubtotal
        if (avgSubtotal) { output.writeUriAttribute("avgSubtotal", avgSubtotal ? "1" : "0"); } // avgSubtotal
        if (maxSubtotal) { output.writeUriAttribute("maxSubtotal", maxSubtotal ? "1" : "0"); } // maxSubtotal
        if (minSubtotal) { output.writeUriAttribute("minSubtotal", minSubtotal ? "1" : "0"); } // minSubtotal
        if (productSubtotal) { output.writeUriAttribute("productSubtotal", productSubtotal ? "1" : "0"); } // productSubtotal
        if (countSubtotal) { output.writeUriAttribute("countSubtotal", countSubtotal ? "1" : "0"); } // countSubtotal
        if (stdDevSubtotal) { output.writeUriAttribute("stdDevSubtotal", stdDevSubtotal ? "1" : "0"); } // stdDevSubtotal
        if (stdDevPSubtotal) { output.writeUriAttribute("stdDevPSubtotal", stdDevPSubtotal ? "1" : "0"); } // stdDevPSubtotal
        if (varSubtotal) { output.writeUriAttribute("varSubtotal", varSubtotal ? "1" : "0"); } // varSubtotal
        if (varPSubtotal) { output.writeUriAttribute("varPSubtotal", varPSubtotal ? "1" : "0"); } // varPSubtotal

			// x children are written in list order, which is their parse order, after every
			// attribute and before extLst.
			Iterator iterator = indexItems.iterator();
			try {
				while (iterator.hasNext()) {
					// The raw Iterator yields Object, so the cast relies on indexItems holding
					// only CellValue objects.
					CellValue item1 = (CellValue) iterator.next();
					item1.writeElement("ssml", output, "x");
				}
			} finally {
				// release the iterator if it holds resources
				if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

        // extLst comes last and only when present.
        if (extLst != null) { extLst.writeElement("ssml", output, "extLst"); }


        // Closes the element opened at the top of this method.
        output.writeEndElement(); }

	/**
	 * Target of setExtLstDelegate.apply.
	 */
	private void setExtLst(ExtensionList value) { extLst = value; }

	/**
	 * Empty delegate types; PivotAreaReferencesElement declares its add and append delegate fields
	 * with this class and SetDelegate.
	 */
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.DelegateBase {	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.DelegateBase {	}
}
