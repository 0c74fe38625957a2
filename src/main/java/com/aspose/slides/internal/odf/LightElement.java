/*
 * Reads and writes a 3D light element with four attributes: diffuse color, direction, enabled and
 * specular. parseElement reads the attributes first, then walks the element's content and skips
 * every child element, because no child name is handled. The enabled and specular flags share a
 * tri-state byte encoding that reset starts at -1. writeElement leaves a flag out while it is
 * still -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LightElement extends ElementBase3 {
	
	/**
	 * Empty abstract delegate types. The scene element builds anonymous subclasses of them that
	 * only report an identifier string.
	 */
	public static abstract class AddLightDelegate extends com.aspose.slides.ms.System.DelegateBase {
	}
	public static abstract class AppendLightDelegate extends com.aspose.slides.ms.System.DelegateBase {
	}
	private String diffuseColor;
	private String direction;
	/**
	 * Tri-state flag: -1 means unset, 1 writes "true", and any other value writes "false".
	 */
	private byte enabled;
	private byte specular;
	/**
	 * Maps the four qualified attribute names to indices 0–3. The case labels in readAttributes
	 * depend on this order.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames;
	static {
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dr3d:diffuse-color", "dr3d:direction", "dr3d:enabled", "dr3d:specular");
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String xmlElementName = reader.getName();
		// Attributes are read before the empty-element check. readAttributes ends with
		// moveToElement, so isEmptyElement is asked of the element itself and not of its last
		// attribute.
		readAttributes(reader);
                if (reader.isEmptyElement()) {
					return;
				}

		// Set after skip(). skip already leaves the reader on the next node, so calling read()
		// again would step over and lose that node. The isEof guard ends the loop when skip
		// reached the end of input.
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
                    // No child element is mapped, so every child is skipped together with its
                    // subtree.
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
		// A repeated attribute overwrites the earlier value, and unrecognised attributes are
		// ignored.
		while (reader.moveToNextAttribute()) {
                        // Namespace declarations carry no element data and are passed over.
                        if ("xmlns".equals(reader.getName())){
                                continue;
                }

				boolean isHandled = true;
                int index = 0;
                // Try the local name first. If the table has no entry for it, the qualified name
                // is tried below, so an attribute matches under either form.
                index = attributeNames.indexOf(reader.getLocalName());
                switch (index) {
                case 0: {
                diffuseColor = reader.getValue();
                break;
                }
                
                case 1: {
                direction = reader.getValue();
                break;
                }
                
                case 2: {
                enabled = parseTriState(reader.getValue());
                break;
                }
                
                case 3: {
                specular = parseTriState(reader.getValue());
                break;
                }
                
                                default:
                    isHandled = false;
                    break;
}

						if (!isHandled) {
							index = attributeNames.indexOf(qualifiedName(reader));
							switch (index) {
                                case 0: {
                diffuseColor = reader.getValue();
                break;
                }
                
                case 1: {
                direction = reader.getValue();
                break;
                }
                
                case 2: {
                enabled = parseTriState(reader.getValue());
                break;
                }
                
                case 3: {
                specular = parseTriState(reader.getValue());
                break;
                }
                
                                }
                
		}

	}
	// Return the reader to the element node so the caller's isEmptyElement and read() calls work
	// from the element, not from an attribute.
	reader.moveToElement();
	}

	public LightElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public LightElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// -1 marks both flags as absent, so writeElement leaves them out until a parsed value
		// replaces it.
		enabled = -1;
		specular = -1;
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
		if (diffuseColor != null) {
			writer.writeUriAttribute("dr3d:diffuse-color", diffuseColor);
		}
		writer.writeUriAttribute("dr3d:direction", direction);
		// For example, enabled of 1 writes "true", 0 writes "false", and -1 writes nothing.
		if (enabled != -1) {
			writer.writeUriAttribute("dr3d:enabled", enabled == 1 ? "true" : "false");
		}
		if (specular != -1) {
			writer.writeUriAttribute("dr3d:specular", specular == 1 ? "true" : "false");
		}
		writer.writeEndElement();
	}
}
