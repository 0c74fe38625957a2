/*
 * Reads and writes a 3D scene. A scene carries camera, shading, position, anchoring and style
 * attributes, optional title and description text, a list of light elements, and an ordered list
 * of nested 3D objects: scenes, extrudes, spheres, rotates and cubes. One name table serves both
 * child element names (indices 0–7) and attribute names (indices 8–36). parseElement,
 * readAttributes, writeElement and createChild all switch on positions in that table. reset must
 * run before parsing or createChild, because it creates the two lists they append to. writeElement
 * emits the attributes, then title and description, then every light, then the other children in
 * the order they were added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class SceneElement extends ElementBase3 {
	
		
	private String viewReferencePoint;
	private String viewPlaneNormal;
	private String viewUp;
	/**
	 * Enum code converted by ProjectionType. 0 is the reset value and is not written.
	 */
	private int projection;
	private String distance;
	private String focalLength;
	/**
	 * Unsigned 32-bit value kept in a long. 4294967295 marks it unset, and parsing masks input to
	 * its low 32 bits.
	 */
	private long shadowSlant;
	/**
	 * Enum code converted by ShadeMode. 0 is the reset value and suppresses the attribute on
	 * output.
	 */
	private int shadeMode;
	private String ambientColor;
	/**
	 * Has no unset state and is always written, as "true" or "false".
	 */
	private boolean lightingMode;
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	/**
	 * Same unsigned 32-bit encoding as shadowSlant, with 4294967295 as the unset marker.
	 */
	private long zIndex;
	private String elementId;
	private String layer;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Tri-state flag: -1 unset, 1 writes "true", any other value writes "false".
	 */
	private byte tableBackground;
	/**
	 * Enum code converted by AnchorTypeConverter. 0 means not written.
	 */
	private int anchorType;
	/**
	 * Unsigned 32-bit page number held in a long, with 4294967295 meaning unset.
	 */
	private long anchorPageNumber;
	private String transform;
	private String captionId;
	private String title;
	private String description;
	/**
	 * Lights are kept apart from the other children and are always written before them.
	 */
	private List<LightElement> lights;
	/**
	 * Each entry pairs a fixed child name with the object parsed or created for it. writeElement
	 * picks the cast from that name, so name and type must stay paired.
	 */
	private List<NamedValue> children;
	/**
	 * Delegates built in initDelegates. Each reports an identifier string, and the factory's
	 * create forwards to createChild.
	 */
	private LightElement.AddLightDelegate addLightDelegate;
	private LightElement.AppendLightDelegate appendLightDelegate;
	private NamedValue.Factory addFormat3DDelegate;
	/**
	 * Entries 0–7 are child element names and entries 8–36 are attribute names. Every switch in
	 * this class uses these positions, so inserting or reordering a name shifts all the case
	 * labels.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames;
	static {
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("title", "desc", "light", "scene", "extrude", "sphere", "rotate", "cube", "dr3d:vrp", "dr3d:vpn", "dr3d:vup", "dr3d:projection", "dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant", "dr3d:shade-mode", "dr3d:ambient-color", "dr3d:lighting-mode", "svg:x", "svg:y", "svg:width", "svg:height", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:z-index", "draw:id", "draw:layer", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "dr3d:transform", "draw:caption-id");
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String xmlElementName = reader.getName();
		// Attributes are read first. readAttributes returns the reader to the element, so the
		// empty-element check applies to the scene element itself.
		readAttributes(reader);
                if (reader.isEmptyElement()) {
					return;
				}

		// Set after skip(), which already advances the reader. Without the flag the loop's read()
		// would step over the node that follows a skipped child.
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
                    switch (index) {
                                                case 0: {
                                                        // Collect the title text. When the element has
                                                        // content, keep reading and appending until the
                                                        // reader stops on an end element, so text split
                                                        // across several nodes ends up in one string.
                                                        title = reader.readString();
							if (!reader.isEmptyElement()) {
               while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                reader.read();
                    title = StringHelper.concat(title, reader.readString());
                            }

							}

                    break;
                    }
                    
                case 1: {
                                                        // Same accumulation as for the title. A description
                                                        // spread over several text nodes is joined in
                                                        // reading order.
                                                        description = reader.readString();
							if (!reader.isEmptyElement()) {
               while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                reader.read();
                    description = StringHelper.concat(description, reader.readString());
                            }

							}

                    break;
                    }
                    
                case 2: {
                                                                    // Each child is built by its own constructor from
                                                                    // the current reader position and then stored.
                                                                    // Lights go to their own list; every other object
                                                                    // goes into children under its name.
                                                                    LightElement lightElement = new LightElement(reader);
								lights.addItem(lightElement);
                    break;
                    }
                    
                case 3: {
                                                                    // A nested scene is parsed by this same class, so
                                                                    // scenes may nest to any depth. It is stored under
                                                                    // "scene", the name writeElement uses to cast it
                                                                    // back.
                                                                    SceneElement scene = new SceneElement(reader);
								children.addItem(new NamedValue("scene", scene));
                    break;
                    }
                    
                case 4: {
                                                                    ExtrudeElement extrude = new ExtrudeElement(reader);
								children.addItem(new NamedValue("extrude", extrude));
                    break;
                    }
                    
                case 5: {
                                                                    Dr3dAttributes sphere = new Dr3dAttributes(reader);
								children.addItem(new NamedValue("sphere", sphere));
                    break;
                    }
                    
                case 6: {
                                                                    RotateElement rotate = new RotateElement(reader);
								children.addItem(new NamedValue("rotate", rotate));
                    break;
                    }
                    
                case 7: {
                                                                    CubeElement cube = new CubeElement(reader);
								children.addItem(new NamedValue("cube", cube));
                    break;
                    }
                    
                                                default:
                        // Unknown children are skipped with their subtrees. isMoveNeeded keeps the
                        // loop from reading past the node that skip() already moved to.
                        reader.skip();
							isMoveNeeded = true;
                    break;
}

                    }

                }

	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
                        // Namespace declarations are not scene data and are ignored.
                        if ("xmlns".equals(reader.getName())){
                                continue;
                }

				boolean isHandled = true;
                int index = 0;
                // Cases start at 8 because indices 0–7 are element names. An attribute whose local
                // name hits one of those falls to default and is retried by qualified name.
                index = attributeNames.indexOf(reader.getLocalName());
                switch (index) {
                case 8: {
                viewReferencePoint = reader.getValue();
                break;
                }
                
                case 9: {
                viewPlaneNormal = reader.getValue();
                break;
                }
                
                case 10: {
                viewUp = reader.getValue();
                break;
                }
                
                case 11: {
                projection = ProjectionType.parse(reader.getValue());
                break;
                }
                
                case 12: {
                distance = reader.getValue();
                break;
                }
                
                case 13: {
                focalLength = reader.getValue();
                break;
                }
                
                case 14: {
                // Masked to the low 32 bits. For example, a parsed 4294967297 becomes 1, and a
                // parsed 4294967295 becomes the unset marker and is later omitted.
                shadowSlant = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 15: {
                shadeMode = ShadeMode.parse(reader.getValue());
                break;
                }
                
                case 16: {
                ambientColor = reader.getValue();
                break;
                }
                
                case 17: {
                // Stored directly. Unlike the tri-state fields, lighting mode cannot record that
                // the attribute was missing.
                lightingMode = XmlValueConverter.parseBoolean(reader.getValue());
                break;
                }
                
                case 18: {
                positionX = reader.getValue();
                break;
                }
                
                case 19: {
                positionY = reader.getValue();
                break;
                }
                
                case 20: {
                width = reader.getValue();
                break;
                }
                
                case 21: {
                height = reader.getValue();
                break;
                }
                
                case 22: {
                styleName = reader.getValue();
                break;
                }
                
                case 23: {
                classNames = reader.getValue();
                break;
                }
                
                case 24: {
                presentationStyleName = reader.getValue();
                break;
                }
                
                case 25: {
                presentationClassNames = reader.getValue();
                break;
                }
                
                case 26: {
                // Same 32-bit masking as shadowSlant. A value equal to 4294967295 is
                // indistinguishable from unset.
                zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 27: {
                elementId = reader.getValue();
                break;
                }
                
                case 28: {
                layer = reader.getValue();
                break;
                }
                
                case 29: {
                endCellAddress = reader.getValue();
                break;
                }
                
                case 30: {
                endX = reader.getValue();
                break;
                }
                
                case 31: {
                endY = reader.getValue();
                break;
                }
                
                case 32: {
                // Stored in the tri-state byte encoding, so only a result of 1 is later written as
                // "true".
                tableBackground = parseTriState(reader.getValue());
                break;
                }
                
                case 33: {
                anchorType = AnchorTypeConverter.parse(reader.getValue());
                break;
                }
                
                case 34: {
                anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 35: {
                transform = reader.getValue();
                break;
                }
                
                case 36: {
                captionId = reader.getValue();
                break;
                }
                
                                default:
                    isHandled = false;
                    break;
}

						// Retry with the qualified name. Names unknown in both forms are ignored,
						// and a repeated attribute overwrites the earlier value.
						if (!isHandled) {
							index = attributeNames.indexOf(qualifiedName(reader));
							switch (index) {
                                case 8: {
                viewReferencePoint = reader.getValue();
                break;
                }
                
                case 9: {
                viewPlaneNormal = reader.getValue();
                break;
                }
                
                case 10: {
                viewUp = reader.getValue();
                break;
                }
                
                case 11: {
                projection = ProjectionType.parse(reader.getValue());
                break;
                }
                
                case 12: {
                distance = reader.getValue();
                break;
                }
                
                case 13: {
                focalLength = reader.getValue();
                break;
                }
                
                case 14: {
                shadowSlant = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 15: {
                shadeMode = ShadeMode.parse(reader.getValue());
                break;
                }
                
                case 16: {
                ambientColor = reader.getValue();
                break;
                }
                
                case 17: {
                lightingMode = XmlValueConverter.parseBoolean(reader.getValue());
                break;
                }
                
                case 18: {
                positionX = reader.getValue();
                break;
                }
                
                case 19: {
                positionY = reader.getValue();
                break;
                }
                
                case 20: {
                width = reader.getValue();
                break;
                }
                
                case 21: {
                height = reader.getValue();
                break;
                }
                
                case 22: {
                styleName = reader.getValue();
                break;
                }
                
                case 23: {
                classNames = reader.getValue();
                break;
                }
                
                case 24: {
                presentationStyleName = reader.getValue();
                break;
                }
                
                case 25: {
                presentationClassNames = reader.getValue();
                break;
                }
                
                case 26: {
                zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 27: {
                elementId = reader.getValue();
                break;
                }
                
                case 28: {
                layer = reader.getValue();
                break;
                }
                
                case 29: {
                endCellAddress = reader.getValue();
                break;
                }
                
                case 30: {
                endX = reader.getValue();
                break;
                }
                
                case 31: {
                endY = reader.getValue();
                break;
                }
                
                case 32: {
                tableBackground = parseTriState(reader.getValue());
                break;
                }
                
                case 33: {
                anchorType = AnchorTypeConverter.parse(reader.getValue());
                break;
                }
                
                case 34: {
                anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                break;
                }
                
                case 35: {
                transform = reader.getValue();
                break;
                }
                
                case 36: {
                captionId = reader.getValue();
                break;
                }
                
                                }
                
		}

	}
	// Leave the reader on the element again so parseElement's isEmptyElement and read() calls
	// start from the element node.
	reader.moveToElement();
	}

	public SceneElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public SceneElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Zero codes, the all-ones 32-bit marker and -1 are the "not set" values that writeElement
		// tests for. The two lists are created here, so a reset also replaces any previously held
		// lights and children with empty lists.
		projection = 0;
		shadowSlant = 4294967295L;
		shadeMode = 0;
		zIndex = 4294967295L;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		lights = new List<>();
		children = new List<>();
	}

	@Override
	protected void initDelegates() {
		// Anonymous subclasses supply the delegate identifiers. Only the factory does more than
		// that, forwarding create to createChild.
		addLightDelegate = new LightElement.AddLightDelegate() {;

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddLightInternal()";
        }
};
		appendLightDelegate = new LightElement.AppendLightDelegate() {;

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AppendLightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_LightElementData)";
        }
};
		addFormat3DDelegate = new NamedValue.Factory() {;

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddFormat3DElementInternal(System.String)";
        }

        @Override
        public NamedValue create(String name) {
            return createChild(name);
        }
};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
		writer.writeStartElement(ns, localName, null);
		if (viewReferencePoint != null) {
			writer.writeUriAttribute("dr3d:vrp", viewReferencePoint);
		}
		if (viewPlaneNormal != null) {
			writer.writeUriAttribute("dr3d:vpn", viewPlaneNormal);
		}
		if (viewUp != null) {
			writer.writeUriAttribute("dr3d:vup", viewUp);
		}
		// Enum-coded attributes go through their converter's format method, and only when
		// non-zero.
		if (projection != 0) {
			writer.writeUriAttribute("dr3d:projection", ProjectionType.format(projection));
		}
		if (distance != null) {
			writer.writeUriAttribute("dr3d:distance", distance);
		}
		if (focalLength != null) {
			writer.writeUriAttribute("dr3d:focal-length", focalLength);
		}
		// Mask before comparing so only the low 32 bits are tested. uintToString prints the value
		// as unsigned.
		if ((shadowSlant & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("dr3d:shadow-slant", XmlValueConverter.uintToString(shadowSlant));
		}
		if (shadeMode != 0) {
			writer.writeUriAttribute("dr3d:shade-mode", ShadeMode.format(shadeMode));
		}
		if (ambientColor != null) {
			writer.writeUriAttribute("dr3d:ambient-color", ambientColor);
		}
		// Written without a condition because the boolean has no unset state.
		writer.writeUriAttribute("dr3d:lighting-mode", lightingMode ? "true" : "false");
		if (positionX != null) {
			writer.writeUriAttribute("svg:x", positionX);
		}
		if (positionY != null) {
			writer.writeUriAttribute("svg:y", positionY);
		}
		if (width != null) {
			writer.writeUriAttribute("svg:width", width);
		}
		if (height != null) {
			writer.writeUriAttribute("svg:height", height);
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
		if ((zIndex & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
		}
		if (elementId != null) {
			writer.writeUriAttribute("draw:id", elementId);
		}
		if (layer != null) {
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (endCellAddress != null) {
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		}
		if (endX != null) {
			writer.writeUriAttribute("table:end-x", endX);
		}
		if (endY != null) {
			writer.writeUriAttribute("table:end-y", endY);
		}
		// For example, tableBackground of 1 writes "true", 0 writes "false", and -1 writes
		// nothing.
		if (tableBackground != -1) {
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		if (anchorType != 0) {
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		}
		if ((anchorPageNumber & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
		}
		if (transform != null) {
			writer.writeUriAttribute("dr3d:transform", transform);
		}
		if (captionId != null) {
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		// Title and description are written as svg:title and svg:desc text elements, after every
		// attribute, because a writer cannot add attributes once child content has started.
		if (title != null) {
			writeTextElement("svg", writer, "title", title, false);
		}
		if (description != null) {
			writeTextElement("svg", writer, "desc", description, false);
		}
		// All lights are written before the other children. Any interleaving of lights and 3D
		// objects in the input is therefore not preserved on output.
		Iterator<LightElement> light = lights.iterator();
		try {
		while (light.hasNext()) {
                        light.next().writeElement("dr3d", writer, "light");
		}

		} finally {
		    // The iterator is disposed in finally when TypeCasts reports it disposable, so it is
		    // released even if a child's write throws.
		    if (TypeCasts.isDisposableIterator(light, IDisposable.class)) {
			    ((IDisposable)light).dispose();
		    }
		}

		Iterator<NamedValue> child = children.iterator();
		try {
		while (child.hasNext()) {
			NamedValue child_s = child.next();
		
		    int index = 0;
		    // The stored name selects the cast. Every place that adds children pairs each name
		    // with one type, so the cast matches the stored object. An index outside 3–7 writes
		    // nothing.
		    index = attributeNames.indexOf(child_s.getName());
		    switch (index) {
case 3: {
				((SceneElement) child_s.getValue()).writeElement("dr3d", writer, child_s.getName());
			break;
			}
			
case 4: {
				((ExtrudeElement) child_s.getValue()).writeElement("dr3d", writer, child_s.getName());
			break;
			}
			
case 5: {
				((Dr3dAttributes) child_s.getValue()).writeElement("dr3d", writer, child_s.getName());
			break;
			}
			
case 6: {
				((RotateElement) child_s.getValue()).writeElement("dr3d", writer, child_s.getName());
			break;
			}
			
case 7: {
				((CubeElement) child_s.getValue()).writeElement("dr3d", writer, child_s.getName());
			break;
			}
			
		}

		}

		} finally {
		    if (TypeCasts.isDisposableIterator(child, IDisposable.class)) {
			    ((IDisposable)child).dispose();
		    }
		}

		writer.writeEndElement();
	}

	/**
	 * Creates an empty child for one of the five 3D object names, appends it to children, and
	 * returns the same NamedValue so the caller can fill it. For example, createChild("cube")
	 * appends and returns a NamedValue named "cube" that holds a new CubeElement.
	 */
	private NamedValue createChild(String name) {
		NamedValue child;
		int index = 0;
		index = attributeNames.indexOf(name);
		switch (index) {
case 3: {
			child = new NamedValue("scene", new SceneElement());
			break;
		}
		
case 4: {
			child = new NamedValue("extrude", new ExtrudeElement());
			break;
		}
		
case 5: {
			child = new NamedValue("sphere", new Dr3dAttributes());
			break;
		}
		
case 6: {
			child = new NamedValue("rotate", new RotateElement());
			break;
		}
		
case 7: {
			child = new NamedValue("cube", new CubeElement());
			break;
		}
		
default:
			// Any other name, including title, desc and light, throws instead of adding a child.
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concatObjects("Wrong element: ", name));
		}

		// Appending here places the new child after all children added before it, which is the
		// order writeElement emits them in.
		children.addItem(child);
		return child;
	}
}
