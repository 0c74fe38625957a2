package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// A single relation entry mapping a source shape id to a destination
/// shape id and a connector id.
/// </summary>
public class ShapeIdMap extends ElementBase3 {
    /**
     * <summary>
     * The drawing extension of the shape.
     * </summary>
     */
	private int ext;

	/**
	 *
	 * <summary>
	 * Identifies the unique identifier of the shape in the source of the mapping.
	 * </summary>
	 */
	private String idSrc;

	/**
	 *
	 * <summary>
	 * Identifies the unique identifier the shape in the destination of the
	 * mapping.
	 * </summary>
	 */
	private String idDest;

	/**
	 *
	 * <summary>
	 * Identifies the unique identifier of the connector.
	 * </summary>
	 */
	private String idCntr;

	/**
	 * The position of each name is the index that lookup returns, and the case numbers in
	 * parseAttributes depend on it: 0 is ext, 1 is idSrc, 2 is idDest and 3 is idCntr. Reordering
	 * the list changes which field each attribute fills.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
    (
        "v:ext",
        "idsrc",
        "iddest",
        "idcntr"
	);
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	    // The element name is captured before parseAttributes moves the reader onto attributes.
	    // The loop below uses it to recognise this element's own end tag.
	    java.lang.String name = reader.getName();
	    parseAttributes(reader);
	
	    // A self-closing element has no end tag. Returning here keeps the loop from running on
	    // into the nodes that follow.
	    if (reader.isEmptyElement()) {
	        return;
	    }
	    boolean processed = false;
	
	    // The first operand only counts right after a skip, when the reader already stands on the
	    // next node. Otherwise hasNext decides whether reading goes on.
	    while ((processed && !reader.isEof()) || reader.read()) {
	        // node type 15: end element
	        if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), name)) {
	            break;
	        }
	        processed = false;
	
	        // node type 1: element
	        if (reader.getNodeType() == XmlReader.ELEMENT) {
	
	            // No case matches any child element, not even one named like an attribute key.
	            // Every child is therefore skipped together with its subtree.
	            switch (attributeKeys.lookup(reader.getName())) {
	
	                default:
	                    reader.skip();
	                    processed = true;
                }
	        }
	    }
	}
	
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	
	    while (reader.moveToNextAttribute()) {
	        // Namespace declarations are never stored as data.
	        if ("xmlns".equals(reader.getName())) {
	            continue;
	        }
	        boolean processed = true;
	
	        // The local name is tried first. The name from readAttributeName is tried only when
	        // the local name matched nothing, and an attribute matching neither is ignored.
	        switch (attributeKeys.lookup(reader.getLocalName())) {
	
	            case 0: {
	                ext = ExtValueConverter.parse(reader.getValue());
	                break;
	            }
	            case 1: {
	                idSrc = reader.getValue();
	                break;
	            }
	            case 2: {
	                idDest = reader.getValue();
	                break;
	            }
	            case 3: {
	                idCntr = reader.getValue();
	                break;
	            }
	            default:
	                processed = false;
	                break;
	        }
	        if (processed) {
	            continue;
	        }
	
	        switch (attributeKeys.lookup(qualifiedName(reader))) {
	
	            case 0:
	                ext = ExtValueConverter.parse(reader.getValue());
	                break;
	            case 1:
	                idSrc = reader.getValue();
	                break;
	            case 2:
	                idDest = reader.getValue();
	                break;
	            case 3:
	                idCntr = reader.getValue();
	                break;
	        }
	    }
	    // This returns the reader from the last attribute to the element itself, so the later
	    // isEmptyElement and name checks refer to the element.
	    reader.moveToElement();
	}
	
	public ShapeIdMap(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	    super();
	    parseFrom(reader);
	}
	
	public ShapeIdMap() {
	    super();
	    initDefaults();
	}
	
    @Override
	protected void reset() {
	    // Only ext is cleared. The three id strings keep whatever they hold, which is null on a
	    // new instance.
	    ext = 0;
	}

    @Override
	protected void initDelegates() {
	}
	
    @Override
	protected void createChildren() {
	}
	
    @Override
	public void writeElement(java.lang.String prefix, UriMappingWriter writer, java.lang.String name) {
	    writer.writeStartElement(prefix, name, null);
	
	    // An ext of 0 is never written, so a zero value and a missing attribute produce the same
	    // output. The ids are written whenever they are non-null, even when empty.
	    if (ext != 0) {
	        writer.writeUriAttribute("v:ext", ExtValueConverter.format(ext));
	    }
	    if (idSrc != null) {
	        writer.writeUriAttribute("idsrc", idSrc);
	    }
	    if (idDest != null) {
	        writer.writeUriAttribute("iddest", idDest);
	    }
	    if (idCntr != null) {
	        writer.writeUriAttribute("idcntr", idCntr);
	    }
	    writer.writeEndElement();
	}
	
	public final void setExtension(int value) {
	      ext = value;
	}
	
	/**
     * ID of the source in the mapping
     */
	public final String getIdSrc() {
		return idSrc;
	}
	
	public final void setIdSrc(String value) {
		idSrc = value;
	}
	
	/**
	 * ID of the destination in the mapping
	 */
	public final String getIdDest() {
		return idDest;
	}
	
	public final void setIdDest(String value) {
		idDest = value;
	}
	
	public final void setIdCntr(String value) {
		idCntr = value;
	}
	
	/**
	 * Factory delegate creating a ShapeIdMap.
	 */
	public static abstract class ShapeIdMapFactory extends com.aspose.slides.ms.System.Delegate {
		/**
		 * The returned entry must come from the owning table, so that it is recorded there.
		 */
		public abstract ShapeIdMap create();
	}

	public static abstract class ShapeIdMapHandler extends com.aspose.slides.ms.System.Delegate {
	}
}
