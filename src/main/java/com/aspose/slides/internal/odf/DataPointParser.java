/*
 * Reads and writes one chart data point element. parseElement walks the child elements of the node
 * the reader stands on. It matches each local name against elementNames, builds the matching child
 * object from the reader and stores it in its own field. writeElement emits the stored children
 * back out in a fixed order. Every child except index is optional and is written only when
 * non-null. initDelegates builds provider delegates that create a child through an add method,
 * which refuses a second instance, and setter delegates that route to set methods. Getters expose
 * the children and some of these delegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds at most one child per recognised element name; a later occurrence of the same name while
 * parsing simply overwrites the earlier one.
 */
public class DataPointParser extends ElementBase3{
	private UnsignedIntParser index;
	private BooleanElementData invertIfNegative;
	private ChartMarkerData marker;
	private BooleanElementData bubble3D;
	private UnsignedIntParser explosion;
	private ShapePropertiesData shapeProperties;
	private PictureOptionsElement pictureOptions;
	private ExtensionListElement extensionList;

	/**
	 * Each provider forwards to an add method and each setter to a set method of this instance.
	 * They stay null until initDelegates assigns them.
	 */
	private BooleanElementData.VaryColorsFactory invertIfNegativeProvider;
	private BooleanElementData.BooleanSetter invertIfNegativeSetter;
	private ChartMarkerData.MarkerCreator markerProvider;
	private ChartMarkerData.MarkerAssigner markerSetter;
	private BooleanElementData.VaryColorsFactory bubble3DProvider;
	private BooleanElementData.BooleanSetter bubble3DSetter;
	private UnsignedIntParser.Adder explosionProvider;
	private UnsignedIntParser.Holder explosionSetter;
	private ShapePropertiesData.Factory shapePropertiesProvider;
	private ShapePropertiesData.Setter shapePropertiesSetter;
	private ShapeFillSource.DocumentFactory pictureOptionsProvider;
	private ShapeFillSource.DocumentSetter pictureOptionsSetter;
	private ElementBase2.ElementSupplier extensionListProvider;
	private ElementBase2.ElementSetter extensionListSetter;

	/**
	 * The position of a name in this table is the case number used by the parse switch, so
	 * reordering names here changes which field each child lands in. A name that matches no case
	 * falls through to reader.skip().
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable( 
		"idx",  
		"invertIfNegative",  
		"marker",  
		"bubble3D",  
		"explosion",  
		"spPr",  
		"pictureOptions",  
		"extLst"  		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Kept so the loop ends on the end tag that carries this element's own local name, and not
		// on the first end tag it meets.
		String startName = reader.getLocalName();

		readHeader(reader);

		// A self-closing element has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so no further read is needed
		for (boolean shouldLoop = false; (shouldLoop && !reader.isEof()) || reader.read();)
		{
			// Cleared on every pass so that one skip suppresses only the very next read.
			shouldLoop = false;
			// node type 1: element start
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// For example, a child named explosion maps to index 4 and is parsed into the
				// explosion field. The continue then returns to the loop condition, which reads
				// the next node.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				case 0: 
					index = new UnsignedIntParser(reader); continue;
				case 1: 
					invertIfNegative = new BooleanElementData(reader); continue;
				case 2: 
					marker = new ChartMarkerData(reader); continue;
				case 3: 
					bubble3D = new BooleanElementData(reader); continue;
				case 4: 
					explosion = new UnsignedIntParser(reader); continue;
				case 5: 
					shapeProperties = new ShapePropertiesData(reader); continue;
				case 6: 
					// Only this case sets shouldLoop, so the next pass examines whatever node the
					// reader stands on after the PictureOptionsElement constructor returns, with
					// no extra read.
					pictureOptions = new PictureOptionsElement(reader);  shouldLoop = true;  continue;
				case 7: 
					extensionList = new ExtensionListElement(reader); continue;
				}
				// Unrecognised child elements are stepped over together with their content rather
				// than rejected.
				reader.skip();

				shouldLoop = true;

				continue;
			}
			// node type 15: end of the element this parser started on
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) 
				&& (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
			{
				break;
			}
		}

	}

	/**
	 * Reads nothing, so any attributes on the start tag are ignored.
	 */
	private void readHeader(XmlReader reader)
	{

	}

	/**
	 * Fills the fields from the element the reader currently stands on by handing the reader to
	 * the inherited parseFrom.
	 */
	public DataPointParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds an instance without any XML input through the inherited initDefaults.
	 */
	public  DataPointParser()
	{
		initDefaults();
	}

	/**
	 * Clears nothing; fields keep their values.
	 */
	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous delegate returns a fixed identifier string from getDelegateId and
		// forwards its work to the matching private method of this instance.
		invertIfNegativeProvider = new BooleanElementData.VaryColorsFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddInvertIfNegativeInternal()";
				}
				@Override
				public BooleanElementData create() {
					return addInvertIfNegative();
				}
		};
		invertIfNegativeSetter = new BooleanElementData.BooleanSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetInvertIfNegativeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}
				@Override
				public void apply(BooleanElementData value) {
					setInvertIfNegative(value);
				}
		};
		markerProvider = new ChartMarkerData.MarkerCreator() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddMarkerInternal()";
				}
				@Override
				public ChartMarkerData create() {
					return addMarker();
				}
		};
		markerSetter = new ChartMarkerData.MarkerAssigner() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
				}
		};
		bubble3DProvider = new BooleanElementData.VaryColorsFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddBubble3DInternal()";
				}
				@Override
				public BooleanElementData create() {
					return addBubble3D();
				}
		};
		bubble3DSetter = new BooleanElementData.BooleanSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetBubble3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}
				@Override
				public void apply(BooleanElementData value) {
					setBubble3D(value);
				}
		};
		explosionProvider = new UnsignedIntParser.Adder() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddExplosionInternal()";
				}
				@Override
				public UnsignedIntParser create() {
					return addExplosion();
				}
		};
		explosionSetter = new UnsignedIntParser.Holder() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetExplosionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
				}
		};
		shapePropertiesProvider = new ShapePropertiesData.Factory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddSpPrInternal()";
				}
				@Override
				public ShapePropertiesData create() {
					return addShapeProperties();
				}
		};
		shapePropertiesSetter = new ShapePropertiesData.Setter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
				}
				@Override
				public void apply(ShapePropertiesData value) {
					setShapeProperties(value);
				}
		};
		// This pair is typed by ShapeFillSource, so its calls are named invoke, not create and
		// apply, and values pass through the ShapeFillSource supertype.
		pictureOptionsProvider = new ShapeFillSource.DocumentFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddPictureOptionsInternal()";
				}
				@Override
				public ShapeFillSource invoke() {
					return addPictureOptions();
				}
		};
		pictureOptionsSetter = new ShapeFillSource.DocumentSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)";
				}
				@Override
				public void invoke(ShapeFillSource value) {
					setPictureOptions(value);
				}
		};
		extensionListProvider = new ElementBase2.ElementSupplier() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddExtLstInternal()";
				}
				@Override
				public ElementBase2 get() {
					return addExtensionList();
				}
		};
		extensionListSetter = new ElementBase2.ElementSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}
				@Override
				public void set(ElementBase2 value) {
					setExtensionList(value);
				}
		};
	}

	@Override
	protected void createChildren()
	{
		// index is the only child given a default object here, matching writeElement, which emits
		// index with no null check.
		index = new UnsignedIntParser();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The given prefix applies only to the outer element; every child is written under the
		// fixed "c" prefix, in the same order as elementNames.
		writer.writeStartElement(prefix, localName, null); 

		// index must be non-null here or the call fails; every other child is null-checked first.
		index.writeElement("c", writer, "idx"); 
		if (invertIfNegative != null)
			invertIfNegative.writeElement("c", writer, "invertIfNegative"); 
		if (marker != null)
			marker.writeElement("c", writer, "marker"); 
		if (bubble3D != null)
			bubble3D.writeElement("c", writer, "bubble3D"); 
		if (explosion != null)
			explosion.writeElement("c", writer, "explosion"); 
		if (shapeProperties != null)
			shapeProperties.writeElement("c", writer, "spPr"); 
		if (pictureOptions != null)
			pictureOptions.writeElement("c", writer, "pictureOptions"); 
		if (extensionList != null)
			extensionList.writeElement("c", writer, "extLst"); 
		writer.writeEndElement();
	}

	public final BooleanElementData.VaryColorsFactory getInvertIfNegativeProvider()
	{
		return invertIfNegativeProvider;
	}

	/**
	 * Creates and stores an empty child only when none exists. A second call, or a call after
	 * parsing already filled the field, throws instead of replacing it.
	 */
	private BooleanElementData addInvertIfNegative()
	{
		if (invertIfNegative != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <invertIfNegative> element can be added.");
		}
		invertIfNegative = new BooleanElementData();
		return invertIfNegative;
	}

	/**
	 * Unlike addInvertIfNegative, this replaces any existing child without a check, and passing
	 * null removes the child from output.
	 */
	private void setInvertIfNegative(BooleanElementData invertIfNegative)
	{
		this.invertIfNegative = invertIfNegative;
	}

	public final ChartMarkerData.MarkerCreator getMarkerProvider()
	{
		return markerProvider;
	}

	/**
	 * Same one-instance rule as the other add methods, applied to marker.
	 */
	private ChartMarkerData addMarker()
	{
		if (marker != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");
		}
		marker = new ChartMarkerData();
		return marker;
	}

	public final BooleanElementData.VaryColorsFactory getBubble3DProvider()
	{
		return bubble3DProvider;
	}

	/**
	 * Same one-instance rule, applied to bubble3D.
	 */
	private BooleanElementData addBubble3D()
	{
		if (bubble3D != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <bubble3D> element can be added.");
		}
		bubble3D = new BooleanElementData();
		return bubble3D;
	}

	private void setBubble3D(BooleanElementData bubble3D)
	{
		this.bubble3D = bubble3D;
	}

	public final UnsignedIntParser.Adder getExplosionProvider()
	{
		return explosionProvider;
	}

	/**
	 * Same one-instance rule, applied to explosion.
	 */
	private UnsignedIntParser addExplosion()
	{
		if (explosion != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <explosion> element can be added.");
		}
		explosion = new UnsignedIntParser();
		return explosion;
	}

	public final ShapePropertiesData.Factory getShapePropertiesProvider()
	{
		return shapePropertiesProvider;
	}

	/**
	 * Same one-instance rule, applied to spPr.
	 */
	private ShapePropertiesData addShapeProperties()
	{
		if (shapeProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		shapeProperties = new ShapePropertiesData();
		return shapeProperties;
	}

	private void setShapeProperties(ShapePropertiesData shapeProperties)
	{
		this.shapeProperties = shapeProperties;
	}

	/**
	 * For this child the getter hands out the setter delegate; the provider delegate is reachable
	 * only through the field.
	 */
	public final ShapeFillSource.DocumentSetter getPictureOptionsSetter()
	{
		return pictureOptionsSetter;
	}

	private ShapeFillSource addPictureOptions()
	{
		if (pictureOptions != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <pictureOptions> element can be added.");
		}
		// Stores a PictureOptionsElement but returns it through its ShapeFillSource supertype,
		// which is the type the provider delegate declares.
		pictureOptions = new PictureOptionsElement();
		return pictureOptions;
	}

	private void setPictureOptions(ShapeFillSource value)
	{
		// The value must be a PictureOptionsElement; any other ShapeFillSource fails
		// the cast with a ClassCastException.
		pictureOptions = (PictureOptionsElement) value;
	}

	/**
	 * For extLst, too, the setter delegate is the one exposed by a getter.
	 */
	public final ElementBase2.ElementSetter getExtensionListSetter()
	{
		return extensionListSetter;
	}

	private ElementBase2 addExtensionList()
	{
		if (extensionList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionListElement();
		return extensionList;
	}

	private void setExtensionList(ElementBase2 value)
	{
		// The value must be an ExtensionListElement or the cast throws ClassCastException. null
		// passes the cast and clears the child.
		extensionList = (ExtensionListElement) value;
	}

	/**
	 * Returns whatever parsing or createChildren last stored.
	 */
	public final UnsignedIntParser getIndex()
	{
		return index;
	}

	public final BooleanElementData getInvertIfNegative()
	{
		return invertIfNegative;
	}

	public final ChartMarkerData getMarker()
	{
		return marker;
	}

	public final BooleanElementData getBubble3D()
	{
		return bubble3D;
	}

	public final UnsignedIntParser getExplosion()
	{
		return explosion;
	}

	public final ShapePropertiesData getShapeProperties()
	{
		return shapeProperties;
	}

	public final PictureOptionsElement getPictureOptions()
	{
		return pictureOptions;
	}

	public final ElementBase2 getExtensionList()
	{
		return extensionList;
	}

	/**
	 * Setter declares no method of its own. Provider declares create, which returns a
	 * DataPointParser.
	 */
	public static abstract class Setter extends Delegate
	{
	}
	public static abstract class Provider extends Delegate
	{
		public abstract DataPointParser create();
	}
}
