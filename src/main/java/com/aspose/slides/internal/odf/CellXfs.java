/*
 * Holds an unsigned 32-bit count attribute and a list of CellFormatXf children, read from an
 * XmlReader and written back through a UriMappingWriter. Parsing reads attributes first, then
 * turns each xf child into a CellFormatXf and skips any other element. The factory from
 * getXfFactory appends to the same list that parsing fills, and writeElement emits the entries in
 * list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class CellXfs extends ElementBase3 {
	private long count;
	private com.aspose.slides.Collections.Generic.List<CellFormatXf> xfs;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementKey = reader.getLocalName();
		// Attributes are consumed before the empty-element check, so a self-closing tag still gets
		// its count.
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so no read is needed
		boolean enclosedIsRead = false;
		// Stops at the end tag whose local name equals elementKey, or once read returns false at
		// the end of input.
		while ((enclosedIsRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementKey))) {
			enclosedIsRead = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						CellFormatXf xf = new CellFormatXf(reader);
						xfs.addItem(xf);
						break;
					default:
						// Unknown children are skipped whole, and so is an element named count,
						// since that name maps to index 1.
						reader.skip();
						enclosedIsRead = true;
						break;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if (!"xmlns".equals(reader.getPrefix())) {
				boolean readItem = true;
				switch (attributeNames.indexOf(reader.getName())) {
					case 1:
						// The mask keeps the low 32 bits, so a parsed -1 becomes 4294967295, the
						// not-set marker.
						this.count = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					default:
						readItem = false;
						break;
				}

				if (!readItem)
					switch (attributeNames.indexOf(qualifiedName(reader))) {
						case 1:
							this.count = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
					}

			}
		}
		// Returns the reader from the last attribute to the element, so isEmptyElement and read
		// act on the element itself.
		reader.moveToElement();
	}

	private static final AttributeNameTable attributeNames =
			new AttributeNameTable(
					"xf",
					"count"
			);

	public CellXfs(XmlReader reader) {
		this.parseFrom(reader);
	}

	public CellXfs() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		// 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value, used as the not-set marker
		// that writeElement checks.
		this.count = 4294967295L;
		this.xfs = new com.aspose.slides.Collections.Generic.List<CellFormatXf>();
	}

	@Override
	protected void initDelegates() {
		xfFactory = new CellFormatXf.AddDelegate() {
			@Override
			public CellFormatXf create() {
				return CellXfs.this.createXf();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData.AddXfInternal()";
			}
		};

		xfSetter = new CellFormatXf.SetDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData.AppendXfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter singleton, String name) {
		singleton.writeStartElement(prefix, name, null);
		if ((this.count & 0xFFFFFFFFL) != 4294967295L)
			singleton.writeUriAttribute("count", XmlValueConverter.uintToString(this.count));

		Iterator<CellFormatXf> iterator = xfs.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().writeElement("ssml", singleton, "xf");
			}
		} finally {
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		singleton.writeEndElement();
	}

	private CellFormatXf.AddDelegate xfFactory;

	public final CellFormatXf.AddDelegate getXfFactory() {
		return xfFactory;
	}

	private CellFormatXf.SetDelegate xfSetter;

	/**
	 * Called through xfFactory; the new entry is added to xfs before it is returned, so it is
	 * written out along with the parsed ones.
	 */
	private CellFormatXf createXf() {
		CellFormatXf newXf = new CellFormatXf();
		xfs.addItem(newXf);
		return newXf;
	}

	/**
	 * The value is stored unmasked; writeElement masks it, so both 4294967295 and -1 leave the
	 * count attribute out.
	 */
	public final void setCount(long value) {
		this.count = value;
	}

	public final CellFormatXf[] getXfs() {
		return xfs.toArray(new CellFormatXf[0]);
	}

	public static abstract class CellXfsSetter extends Delegate {
	}

	public static abstract class CellXfsFactory extends Delegate {
		public abstract CellXfs create();
	}
}
