/*
 * Holds the ordered layers of a layer set. Parsing builds a LayerElement for each layer child,
 * which reads that child from the reader, and skips any other child. Writing emits every stored
 * layer as draw:layer inside the set's own element, and getLayers gives callers the layers as an
 * array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LayerSetElement extends ElementBase3 {
	/**
	 * Assigned only in reset; the layers keep the order in which they appear in the document.
	 */
	private List<LayerElement> layers;
	private LayerElement.LayerFactory layerFactory;
	private LayerElement.LayerAppender layerAppender;
	@Override
	protected void parseElement(XmlReader reader) {
		String elementName;
		elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean breakRead = false;
		// As in the other elements, breakRead keeps the loop from calling read once skip has
		// already moved past the skipped subtree.
		while ((breakRead && !reader.isEof()) || reader.read()) {
			// node type 15 is an end element, 1 a start element
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			breakRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (LAYER_NAMES.indexOf(reader.getName())) {
					case 0: {
						LayerElement value = new LayerElement(reader);
						layers.addItem(value);
						break;
					}
					default: {
						reader.skip();
						breakRead = true;
						break;
					}
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
	}
	public LayerSetElement(XmlReader reader) {
		parseFrom(reader);
	}
	public LayerSetElement() {
		initDefaults();
	}
	@Override
	protected void reset() {
		layers = (new List<>());
	}
	@Override
	protected void initDelegates() {
		// Both delegates override only getDelegateId, returning the string that identifies the
		// routine each one stands for.
		layerFactory = new LayerElement.LayerFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose" + ".Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AddLayerInternal()";
			}
		};
		layerAppender = new LayerElement.LayerAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose" + ".Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AppendLayerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerElementData)";
			}
		};
	}
	@Override
	protected void createChildren() {
	}
	@Override
	public void writeElement(String prefix, UriMappingWriter uriMappingWriter, String name) {
		uriMappingWriter.writeStartElement(prefix, name, null);
		{
			Iterator<LayerElement> eIter = layers.iterator();
			try {
				while (eIter.hasNext()) {
					LayerElement element = eIter.next();
					(element).writeElement("draw", uriMappingWriter, "layer");
				}
			} finally {
				if (TypeCasts.isDisposableIterator(eIter, IDisposable.class)) {
					((IDisposable) eIter).dispose();
				}
			}
		}
		uriMappingWriter.writeEndElement();
	}
	public final LayerElement[] getLayers() {
		// Returns the layers in the order they were parsed.
		return layers.toArray(new LayerElement[0]);
	}
	private static final AttributeNameTable LAYER_NAMES = new AttributeNameTable("layer");
}
