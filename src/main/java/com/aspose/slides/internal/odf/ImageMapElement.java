/*
 * Holds the area shapes of an image map as an ordered list of name/value pairs, one pair per
 * rectangle, circle or polygon child. Parsing walks the children of the current element and builds
 * an area object from each known child. Writing emits the areas back in list order under the draw
 * prefix. The delegate built in initDelegates lets other code append a new empty area by name
 * through addElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ImageMapElement extends ElementBase3 {
	/**
	 * Pairs each area's element name with its parsed object; writeElement looks the name up in
	 * AREA_NAMES to know which type to cast the value to. It is assigned only in reset, so it is
	 * null until reset has run.
	 */
	private List<NamedValue> areas;
	private NamedValue.Factory factory;
	public abstract static class AreaElementBase extends DelegateBase {
	}
	public abstract static class AreaDelegateBase extends DelegateBase {
	}
	@Override
	protected void parseElement(XmlReader reader) {
		String elementName;
		elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean breakRead = false;
		// After skip, the reader already sits on the node that follows the skipped subtree.
		// breakRead makes the next pass examine that node without calling read again, and the
		// isEof check ends the loop if skip reached the end of input.
		while ((breakRead && !reader.isEof()) || reader.read()) {
			// node type 15 is an end element, 1 a start element
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			breakRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Each known child is handed to its area constructor, which consumes that child
				// from the reader. An unknown child is skipped together with its whole subtree.
				switch (AREA_NAMES.indexOf(reader.getName())) {
					case 0: {
						OdfAreaRectangleElementData value = new OdfAreaRectangleElementData(reader);
						areas.addItem(new NamedValue("area-rectangle", value));
						break;
					}
					case 1: {
						AreaCircleElement value = new AreaCircleElement(reader);
						areas.addItem(new NamedValue("area-circle", value));
						break;
					}
					case 2: {
						AreaPolygonElement value = new AreaPolygonElement(reader);
						areas.addItem(new NamedValue("area-polygon", value));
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
	public ImageMapElement(XmlReader reader) {
		parseFrom(reader);
	}
	public ImageMapElement() {
		initDefaults();
	}
	@Override
	protected void reset() {
		areas = (new List<>());
	}
	@Override
	protected void initDelegates() {
		factory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose" + ".Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageMapElementData.AddAreasInternal(System.String)";
			}
			@Override
			public NamedValue create(final String name) {
				return ImageMapElement.this.addElement(name);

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
			Iterator<NamedValue> eIter = areas.iterator();
			try {
				while (eIter.hasNext()) {
					NamedValue element = eIter.next();
					// An entry whose name is not in AREA_NAMES matches no case, so nothing is
					// written for it.
					switch (AREA_NAMES.indexOf(element.getName())) {
						case 2: {
							((AreaPolygonElement) element.getValue()).writeElement("draw", uriMappingWriter, element.getName());
							break;
						}
						case 1: {
							((AreaCircleElement) element.getValue()).writeElement("draw", uriMappingWriter, element.getName());
							break;
						}
						case 0: {
							((OdfAreaRectangleElementData) element.getValue()).writeElement("draw", uriMappingWriter, element.getName());
							break;
						}
					}
				}
			} finally {
				if (TypeCasts.isDisposableIterator(eIter, IDisposable.class)) {
					((IDisposable) eIter).dispose();
				}
			}
		}
		uriMappingWriter.writeEndElement();
	}
	/**
	 * Creates an empty area of the named kind, appends it to areas and returns it, so the caller
	 * fills an object that is already in the list. For example, "area-circle" gives index 1 and a
	 * new AreaCircleElement. Any other name throws and adds nothing.
	 */
	private NamedValue addElement(String elementName) {
		NamedValue element = null;
		switch (AREA_NAMES.indexOf(elementName)) {
			case 0: {
				element = new NamedValue("area-rectangle", new OdfAreaRectangleElementData());
				break;
			}
			case 1: {
				element = new NamedValue("area-circle", new AreaCircleElement());
				break;
			}
			case 2: {
				element = new NamedValue("area-polygon", new AreaPolygonElement());
				break;
			}
			default: {
				throw new Exception(StringHelper.concat4("Wrong element: ", elementName));
			}
		}
		areas.addItem(element);
		return element;
	}
	/**
	 * The order here fixes the indices used by every switch: 0 is rectangle, 1 is circle and 2 is
	 * polygon.
	 */
	private static final AttributeNameTable AREA_NAMES = new AttributeNameTable("area-rectangle", "area-circle", "area-polygon");
}
