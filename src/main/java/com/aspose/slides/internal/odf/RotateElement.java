/*
 * Reads and writes a 3D rotation object with ten attributes: view box, path data, z-index, id,
 * layer, draw and presentation style and class names, and a 3D transform. parseElement reads the
 * attributes, then skips every child element, since none is mapped. zIndex holds an unsigned
 * 32-bit value in a long, and the all-ones 32-bit value 4294967295 marks it unset. reset sets that
 * marker, and writeElement omits the z-index while it holds. The view box and path data are always
 * passed to the writer; the other strings are written only when non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class RotateElement extends ElementBase3 {
	
	private String viewBox;
	private String pathData;
	/**
	 * Unsigned 32-bit z-index kept in a long because Java has no unsigned int. 4294967295 means
	 * not set.
	 */
	private long zIndex;
	private String elementId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	/**
	 * Maps the ten qualified attribute names to indices 0–9. Both switches in readAttributes rely
	 * on this order, so reordering the names here shifts which field each attribute fills.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames;
	static {
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("svg:viewBox", "svg:d", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String xmlElementName = reader.getName();
		// Attributes come first. readAttributes returns the reader to the element before the
		// empty-element check, so an empty element returns here with only its attributes set.
		readAttributes(reader);
                if (reader.isEmptyElement()) {
					return;
				}

		// Set after skip(), which already positions the reader on the following node. The next
		// loop pass must then not call read(), or that node would be skipped unseen.
		boolean isMoveNeeded = false;
                while ((isMoveNeeded && !reader.isEof()) || reader.read()) {
					isMoveNeeded = false;
                            // node type 15 is an end element; stop at the one closing this element
                            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), xmlElementName)) {
                        break;
                        }
                    
                    // node type 1 is an element
                    if (reader.getNodeType() == XmlReader.ELEMENT) {
                    int index = 0;
                    index = attributeNames.indexOf(reader.getName());
                    // Children are never kept. Each is skipped with its whole subtree, and the
                    // loop ends at the end tag named like this element.
                    switch (index) {
                                                default:
                        reader.skip();
							isMoveNeeded = true;
                    break;
}

                    }

                }

	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
                        // Namespace declarations are passed over rather than matched against the
                        // table.
                        if ("xmlns".equals(reader.getName())){
                                continue;
                }

				boolean isHandled = true;
                int index = 0;
                // First lookup uses the local name. If it finds nothing, the qualified name is
                // tried in the second switch.
                index = attributeNames.indexOf(reader.getLocalName());
                switch (index) {
                case 0: {
                viewBox = reader.getValue();
                break;
                }
                
                case 1: {
                pathData = reader.getValue();
                break;
                }
                
                case 2: {
                // Keep only the low 32 bits. A parsed 4294967296 becomes 0. A parsed 4294967295
                // equals the unset marker, so that value is not written back out.
                zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 3: {
                elementId = reader.getValue();
                break;
                }
                
                case 4: {
                layer = reader.getValue();
                break;
                }
                
                case 5: {
                styleName = reader.getValue();
                break;
                }
                
                case 6: {
                classNames = reader.getValue();
                break;
                }
                
                case 7: {
                presentationStyleName = reader.getValue();
                break;
                }
                
                case 8: {
                presentationClassNames = reader.getValue();
                break;
                }
                
                case 9: {
                transform = reader.getValue();
                break;
                }
                
                                default:
                    isHandled = false;
                    break;
}

						// Second lookup with the qualified name. A name found in neither form
						// leaves every field unchanged.
						if (!isHandled) {
							index = attributeNames.indexOf(qualifiedName(reader));
							switch (index) {
                                case 0: {
                viewBox = reader.getValue();
                break;
                }
                
                case 1: {
                pathData = reader.getValue();
                break;
                }
                
                case 2: {
                zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 3: {
                elementId = reader.getValue();
                break;
                }
                
                case 4: {
                layer = reader.getValue();
                break;
                }
                
                case 5: {
                styleName = reader.getValue();
                break;
                }
                
                case 6: {
                classNames = reader.getValue();
                break;
                }
                
                case 7: {
                presentationStyleName = reader.getValue();
                break;
                }
                
                case 8: {
                presentationClassNames = reader.getValue();
                break;
                }
                
                case 9: {
                transform = reader.getValue();
                break;
                }
                
                                }
                
		}

	}
	// Move back from the last attribute to the element so parseElement can test isEmptyElement and
	// read its content.
	reader.moveToElement();
	}

	public RotateElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public RotateElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Start z-index at the all-ones 32-bit marker so an element without draw:z-index writes
		// none.
		zIndex = 4294967295L;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
		writer.writeStartElement(ns, localName, null);
		writer.writeUriAttribute("svg:viewBox", viewBox);
		writer.writeUriAttribute("svg:d", pathData);
		// Mask again before comparing so only the low 32 bits are tested. uintToString then prints
		// the value as unsigned, e.g. 4294967294 rather than a negative number.
		if ((zIndex & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
		}
		if (elementId != null) {
			writer.writeUriAttribute("draw:id", elementId);
		}
		if (layer != null) {
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (styleName != null) {
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		if (classNames != null) {
			writer.writeUriAttribute("draw:class-names", classNames);
		}
		if (presentationStyleName != null) {
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null) {
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}
		if (transform != null) {
			writer.writeUriAttribute("dr3d:transform", transform);
		}
		writer.writeEndElement();
	}
}
