/*
 * Reads and writes the XML for an animate-scale timing behavior. The data is two optional
 * attributes (zoomContents and a bounce-end percentage), a common-behavior child, and optional by,
 * from and to motion points. parseElement first fills the attributes through readAttributes, then
 * walks the children up to the matching end tag and builds one object per recognized child.
 * writeElement emits the same data, leaving out attributes that still hold their unset markers.
 * The add providers let a caller create each motion point at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Element data for CT_TLAnimateScaleBehavior.
*/
public class AnimateScaleBehavior extends ElementBase3
{
	/**
	 * Held as a byte. The value 0xFF, set by reset, means absent and suppresses the attribute on
	 * write; 1 writes "1", and any other value writes "0".
	 */
	private byte zoomContents;
	/**
	 * Bounce end as a percentage number, where NaN (set by reset) means absent. Both accepted
	 * input forms end up here in the same unit; see readAttributes.
	 */
	private float bounceEnd;
	private CommonBehaviorData commonBehavior;
	private MotionPoint by;
	private MotionPoint from;
	private MotionPoint to;
	/**
	 * Each factory's create forwards to AddBy, AddFrom or AddTo on this instance through the
	 * captured _this reference.
	 */
	private MotionPoint.MotionPointFactory addByProvider;
	private MotionPoint.MotionPointSetter setByHandler;
	private MotionPoint.MotionPointFactory addFromProvider;
	private MotionPoint.MotionPointSetter setFromHandler;
	private MotionPoint.MotionPointFactory addToProvider;
	private MotionPoint.MotionPointSetter setToHandler;

	@Override
	protected void parseElement(XmlReader reader) {
		// Remembers the opening tag's local name so the loop stops at this element's own end tag.
		String name = reader.getLocalName();

		readAttributes(reader);
		// A self-closing element has no children, so returning here leaves by, from and to as they
		// were.
		if (reader.isEmptyElement()) {
			return;
		}

		// Set after reader.skip(), which already leaves the reader on the node after the skipped
		// subtree. The loop condition then bypasses read() so that node is not passed over; at end
		// of file it falls back to read().
		boolean skipAdvance = false;
		while (skipAdvance && !reader.isEof() || reader.read())
		{
			skipAdvance = false;

			// node type 15: end element, 1: element
			if (reader.getNodeType() != XmlReader.END_ELEMENT
					|| !StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
				// Text, whitespace and comment nodes between children are ignored.
				if (reader.getNodeType() != XmlReader.ELEMENT) {
					continue;
				}

				// The shared name table is indexed by position: 0 is cBhvr, 1 is by, 2 is from and
				// 3 is to. Indexes 4 and 5 are attribute names, so child elements with those names
				// take the default branch.
				switch (attributeNames.find(reader.getLocalName()))
				{
					case 0:
						commonBehavior = new CommonBehaviorData(reader);
						break;

					case 1:
						by = new MotionPoint(reader);
						break;

					case 2:
						from = new MotionPoint(reader);
						break;

					case 3:
						to = new MotionPoint(reader);
						break;

					default:
						// Unrecognized children are skipped whole, descendants included.
						reader.skip();
						skipAdvance = true;
				}
			}
			else {
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {

		while (reader.moveToNextAttribute()) {
			// Only an attribute named exactly xmlns, the default namespace declaration, is
			// filtered by this test.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			// Records whether the local-name lookup matched; if it did not, the attribute is
			// retried by qualified name.
			boolean isK = true;
			switch (attributeNames.find(reader.getLocalName()))
			{
				case 4:
					zoomContents = parseTriState(reader.getValue());
					break;

				case 5:
					// Accepts two forms. A value ending in % is read as a decimal before the sign,
					// so "25.5%" gives 25.5. Otherwise it is an integer divided by 1000, so
					// "25500" gives 25500 / 1000 = 25.5.
					bounceEnd = reader.getValue().charAt(reader.getValue().length()-1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length()-1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					break;

				default:
					isK = false;
					break;
			}

			if(isK){
				continue;
			}

			// An XML local name never contains a colon, so the prefixed table entry p14:bounceEnd
			// can only match in this second, qualified-name lookup.
			switch (attributeNames.find(qualifiedName(reader)))
			{
				case 4:
					zoomContents = parseTriState(reader.getValue());
					break;

				case 5:
					bounceEnd = reader.getValue().charAt(reader.getValue().length()-1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length()-1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
					break;
			}
		}

		// Returns from the attribute nodes to the element, so parseElement's isEmptyElement check
		// and its reads start from the element itself.
		reader.moveToElement();
	}

	private static final AttributeNameTable attributeNames;

	static
	{
		// Order matters: indexes 0 to 3 are child elements and 4 to 5 are attributes, matching the
		// case labels in every switch.
		attributeNames = new AttributeNameTable("cBhvr", "by", "from", "to", "zoomContents", "p14:bounceEnd");
	}

	
	public AnimateScaleBehavior(XmlReader reader)
	{
		parseFrom(reader);
	}

	
	public AnimateScaleBehavior()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// 0xFF and NaN are the unset markers that writeElement checks before emitting each
		// attribute.
		this.zoomContents = (byte)0xFF;
		this.bounceEnd = Float.NaN;
	}

	@Override
	protected void initDelegates()
	{
		final AnimateScaleBehavior _this = this;
		
		this.addByProvider = new MotionPoint.MotionPointFactory() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddByInternal()";
			}
			@Override
			public MotionPoint create(){
				return _this.AddBy();
			}
		};
		this.setByHandler = new MotionPoint.MotionPointSetter() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
			}
		};
		this.addFromProvider = new MotionPoint.MotionPointFactory() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddFromInternal()";
			}
			@Override
			public MotionPoint create(){
				return _this.AddFrom();
			}
		};
		this.setFromHandler = new MotionPoint.MotionPointSetter() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
			}
		};
		this.addToProvider = new MotionPoint.MotionPointFactory() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddToInternal()";
			}
			@Override
			public MotionPoint create(){
				return _this.AddTo();
			}
		};
		this.setToHandler = new MotionPoint.MotionPointSetter() {
			@Override
		
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// writeElement writes cBhvr unconditionally and dereferences this field, so a default
		// child object is created here.
		this.commonBehavior = new CommonBehaviorData();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if ((this.zoomContents != (byte)0xFF))
		{
			writer.writeUriAttribute("zoomContents", this.zoomContents == 1 ?"1":"0");
		}
		if (!FloatHelper.isNaN(this.bounceEnd))
		{
			// Strict mode writes the percentage form, so 25.5 becomes "25.5%". Otherwise the value
			// is multiplied by 1000 and rounded, so 25.5 becomes "25500". Each form reads back
			// through the matching parse branch.
			if (writer.strictMode)
			{
				writer.writeUriAttribute("p14:bounceEnd", StringHelper.concat4(XmlValueConverter.floatToString(this.bounceEnd), "%"));
			}
			else
			{
				writer.writeUriAttribute("p14:bounceEnd", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round((this.bounceEnd * 1000f)), 14)));
			}
		}
		// Children come after all attributes, in the order cBhvr, by, from, to, always with the p
		// prefix whatever prefix argument was passed.
		this.commonBehavior.writeElement("p", writer, "cBhvr");
		if (this.by != null)
		{
			this.by.writeElement("p", writer, "by");
		}
		if (this.from != null)
		{
			this.from.writeElement("p", writer, "from");
		}
		if (this.to != null)
		{
			this.to.writeElement("p", writer, "to");
		}
		writer.writeEndElement();
	}

	
	public final MotionPoint.MotionPointFactory getAddByProvider()
	{

		return this.addByProvider;
	}

	/**
	 * Creates the by point on demand and throws on a second call, so at most one is kept. AddFrom
	 * and AddTo follow the same rule for their own fields.
	 */
	private MotionPoint AddBy()
	{
		if (this.by != null)
		{
			throw new Exception("Only one <by> element can be added.");
		}

		this.by = new MotionPoint();
		return this.by;
	}

	
	public final MotionPoint.MotionPointFactory getAddFromProvider()
	{

		return this.addFromProvider;
	}

	private MotionPoint AddFrom()
	{
		if (this.from != null)
		{
			throw new Exception("Only one <from> element can be added.");
		}

		this.from = new MotionPoint();
		return this.from;
	}

	
	public final MotionPoint.MotionPointFactory getAddToProvider()
	{

		return this.addToProvider;
	}

	private MotionPoint AddTo()
	{
		if (this.to != null)
		{
			throw new Exception("Only one <to> element can be added.");
		}

		this.to = new MotionPoint();
		return this.to;
	}

	
	public final byte getZoomContents()
	{

		return this.zoomContents;
	}
	public final void setZoomContents(byte value)
	{
		this.zoomContents = value;
	}

	
	public final CommonBehaviorData getCommonBehavior()
	{

		return this.commonBehavior;
	}

	
	public final MotionPoint getBy()
	{

		return this.by;
	}

	
	public final MotionPoint getFrom()
	{

		return this.from;
	}

	
	public final MotionPoint getTo()
	{

		return this.to;
	}
}
