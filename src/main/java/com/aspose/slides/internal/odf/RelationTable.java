/*
 * Reads and writes an element whose v:ext attribute and rel children are kept as a list of
 * ShapeIdMap objects. Parsing starts in the reader constructor through parseFrom: parseAttributes
 * takes v:ext, then parseElement turns each child named rel into a ShapeIdMap and skips every
 * other child. The list also grows through the factory made in initDelegates, whose create appends
 * a new empty entry, and getShapes reads it back. writeElement emits v:ext only when nonzero, then
 * each entry as an o-prefixed rel element in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>
/// Mapping table of shape id relations ("rel" entries).
/// </summary>
public class RelationTable extends ElementBase3 {
    /**
     * the drawing extension of the relation table.
     */
	private int ext;

	/**
	 * collection of shape mappings for the relation table
	 */
	private List<ShapeIdMap> shapes ;

	private ShapeIdMap.ShapeIdMapFactory shapeIdMapFactory;

	private ShapeIdMap.ShapeIdMapHandler appendHandler;

	/**
	 * One table serves two lookups: index 0 (rel) matches child element names in parseElement, and
	 * index 1 (v:ext) matches attribute names in parseAttributes.
	 */
	private static final AttributeNameTable relAttributeKeys = new AttributeNameTable
    (
        "rel",
        "v:ext"
	);
	
    @Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	    java.lang.String name = reader.getName();
	    parseAttributes(reader);
	
	    if (reader.isEmptyElement()) {
	        return;
	    }
	    boolean processed = false;
	
	    // After reader.skip() the reader already stands on the next node, so processed set to true
	    // lets the loop examine that node without another read. The loop ends at the end tag with
	    // the start tag's name or when read() returns false.
	    while ((processed && !reader.isEof()) || reader.read()) {
	        // node type 15: end element
	        if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), name)) {
	            break;
	        }
	        processed = false;
	
	        // node type 1: element
	        if (reader.getNodeType() == XmlReader.ELEMENT) {
	
	            // A child named rel gives 0 and becomes a ShapeIdMap built from the reader. Any
	            // other name, including v:ext, reaches default, and its whole subtree is skipped.
	            switch (relAttributeKeys.lookup(reader.getName())) {
	
	                case 0: {
	                    ShapeIdMap item = new ShapeIdMap(reader);
	                    shapes.addItem(item);
	                    break;
	                }
	                default:
	                    reader.skip();
	                    processed = true;
                }
	        }
	    }
	}
	
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	
	    while (reader.moveToNextAttribute()) {
	        if ("xmlns".equals(reader.getName())) {
	            continue;
	        }
	        boolean processed = true;
	
	        // The local name is tried first. If no key matches, the same attribute is looked up
	        // again by the name qualifiedName returns, so either form can set ext.
	        switch (relAttributeKeys.lookup(reader.getLocalName())) {
	
	            case 1: {
	                ext = ExtValueConverter.parse(reader.getValue());
	                break;
	            }
	            default:
	                processed = false;
	                break;
	        }
	        if (processed) {
	            continue;
	        }
	
	        switch (relAttributeKeys.lookup(qualifiedName(reader))) {
	
	            case 1:
	                ext = ExtValueConverter.parse(reader.getValue());
	                break;
	        }
	    }
	    // Moves the reader back from the last attribute to the element node, so isEmptyElement and
	    // read in parseElement start from the element.
	    reader.moveToElement();
	}
	
	public RelationTable (com.aspose.slides.ms.System.Xml.XmlReader  reader) {
	    super();
	    parseFrom(reader);
	}
	
	public RelationTable() {
	    super();
	    initDefaults();
	}
	
    @Override
	protected void reset()  {
	    // An ext of 0 stands for absent, and writeElement omits v:ext for it.
	    ext = 0;
	    shapes = new List<>();
	}
	
    @Override
	protected void initDelegates() {
	
	    // The factory's create appends a new empty ShapeIdMap to shapes before returning it, so
	    // the caller fills in an entry that is already in the table.
	    this.shapeIdMapFactory = new ShapeIdMap.ShapeIdMapFactory()  {
	
            @Override
	            public java.lang.String getDelegateId() {
	                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData.AddRelInternal()";
	            }
	
            @Override
	            public ShapeIdMap create() {
	                return RelationTable.this.createShapeIdMap();
	            }
	        };
	    this.appendHandler = new ShapeIdMap.ShapeIdMapHandler() {
	
	            @Override
	            public java.lang.String getDelegateId() {
	                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData.AppendRelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationElementData)";
	            }
	
	        };
	}
	
    @Override
	protected void createChildren() {
	}
	
    @Override
	public void writeElement(java.lang.String prefix, UriMappingWriter writer, java.lang.String name) {
	    writer.writeStartElement(prefix, name, null);
	
	    if (ext != 0) {
	        writer.writeUriAttribute("v:ext", ExtValueConverter.format(ext));
	    }
	    Iterator iterator = shapes.iterator();
	    try {
	        while (iterator.hasNext()) {
	            ((ShapeIdMap) iterator.next()).writeElement("o", writer, "rel");
	        }
	    } finally {
	        // Runs even if a write throws, and disposes the iterator only when it implements
	        // IDisposable.
	        if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
	            ((IDisposable) iterator).dispose();
	        }
	    }
	    writer.writeEndElement();
	}
	
	public final ShapeIdMap.ShapeIdMapFactory getShapeIdMapFactory()  {
		return shapeIdMapFactory;
	}
	
	//Add a new relation to the table
	private ShapeIdMap createShapeIdMap()  {
	    ShapeIdMap shapeIdMap = new ShapeIdMap();
	
	    shapes.addItem(shapeIdMap);
	    return shapeIdMap;
	}
	
	public final void setExtension(int value) {
	    ext = value;
	}
	
	public final ShapeIdMap[] getShapes()  {
		return shapes.toArray(new ShapeIdMap[] {});
	}
	
	/**
	 * RelationTable handler.
	 */
	public static abstract class RelationTableHandler extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(RelationTable table);
	}

	/**
	 * RelationTable factory delegate.
	 */
	public static abstract class RelationTableFactory extends com.aspose.slides.ms.System.Delegate {
	}
}
