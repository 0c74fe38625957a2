/*
 * Holds a radial gradient definition: unit and spread-method codes, a transform string, draw name
 * and display name, centre, radius and focal point as strings, and an ordered list of GradientStop
 * children. Parsing reads the attributes into fields, then walks child nodes up to the element's
 * own end tag, turning each stop child into a GradientStop and skipping every other element. reset
 * supplies defaults that writeElement compares against, so attributes still holding their default
 * are left out, and the stops follow in document order.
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

/*
 * This class is used to represent odfsvg:CT_RadialGradientElementData type.
 * It stores writable information and helps creating elements of this type.
 */
public class RadialGradientElement extends ElementBase3
{
	//
	// data storage members
	//

	private int gradientUnits;
	/**
	 * Stored verbatim; null unless the input supplies svg:gradientTransform, and written only when
	 * non-null.
	 */
	private String gradientTransform;
	private int spreadMethod;
	/**
	 * Written as draw:name on every call, whether or not parsing found one.
	 */
	private String name;
	private String displayName;
	/**
	 * cx, cy and r are kept as raw strings defaulting to 50%; the write test is plain string
	 * equality, so 50% is omitted while an equivalent spelling such as 50.0% is written.
	 */
	private String cx;
	private String cy;
	private String r;
	/**
	 * fx and fy have no default and are written only when non-null, that is when the input
	 * supplied them.
	 */
	private String fx;
	private String fy;
	/**
	 * GradientStop children in the order met; writeElement emits them as stop elements in that
	 * order.
	 */
	private List<GradientStop> stops;

	//
	// delegates
	//
	private GradientStop.Adder addStopDelegate;
	private GradientStop.Setter appendStopDelegate;

	//
	// static fields
	//

	/*
	 * "objectBoundingBox" is a default value for odfsvg_CT_RadialGradientElementData.GradientUnits property.
	 */
	public static final int DEFAULT_GRADIENT_UNITS = GradientUnitsCodec.parse("objectBoundingBox");

	/*
	 * "pad" is a default value for odfsvg_CT_RadialGradientElementData.SpreadMethod property.
	 */
	public static final int DEFAULT_SPREAD_METHOD = SpreadMethodCodec.parse("pad");

	/**
	 * Index 0 is the stop child element and 1 to 10 are the attributes; the case numbers in both
	 * switches of parseAttributes rely on this order, so entries must not be reordered or inserted
	 * before existing ones.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
		"stop",
		"svg:gradientUnits",
		"svg:gradientTransform",
		"svg:spreadMethod",
		"draw:name",
		"draw:display-name",
		"svg:cx",
		"svg:cy",
		"svg:r",
		"svg:fx",
		"svg:fy"
		);

	/*
	 * Helper method to collect expected child elements.
	 */

	@Override
	protected void parseElement(XmlReader reader)
	{
		String id;
		boolean recognized;
		String name;
		boolean isEmptyElement;


		// Captured before reading on, so only an end tag with this local name stops the loop.
		id = reader.getLocalName();
		parseAttributes(reader);
		isEmptyElement = reader.isEmptyElement();

		// A self-closing element has no children and no end tag to wait for, so parsing stops here
		// with stops empty.
		if (isEmptyElement)
			return;

		recognized = false;

		do
		{
			// after a skip the reader already stands on the next node
			if (!(recognized && !reader.isEof()))
				if (!reader.read())
					break;

			// 15 is the end element node type
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
				if (StringHelper.equalsOrdinal(reader.getLocalName(), id))
					return;

			recognized = false;

			// 1 is the element node type
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				name = reader.getLocalName();
				switch (ATTRIBUTE_NAMES.find(name))
				{
				case 0:
					{
						GradientStop item = new GradientStop(reader);
						// Each stop is appended, so duplicates and their document order are kept.
						this.stops.addItem(item);
						break;
					}

				default:
					// Any other child, including one with this element's local name, is skipped
					// with its subtree so its end tag cannot end the loop early.
					reader.skip();
					recognized = true;
					break;
				}
			}
		} while (true);

	}



	/*
	 * Helper method to collect writable attributes.
	 */

	private void parseAttributes(XmlReader reader)
	{

		boolean recognized;
		String name;

		do
		{
			if (!reader.moveToNextAttribute())
				break;

			// Prefixed namespace declarations are passed over; an unprefixed default xmlns
			// attribute is not in the table and falls to the ignored branch.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			recognized = true;
			// First attempt uses the name as written, e.g. svg:cx; a repeated attribute overwrites
			// the earlier value.
			switch (ATTRIBUTE_NAMES.find(reader.getName()))
			{
			case 1:
				// An explicit objectBoundingBox parses to DEFAULT_GRADIENT_UNITS and is therefore
				// not written back.
				this.gradientUnits = GradientUnitsCodec.parse(reader.getValue());
				break;

			case 2:
				this.gradientTransform = reader.getValue();
				break;

			case 3:
				this.spreadMethod = SpreadMethodCodec.parse(reader.getValue());
				break;

			case 4:
				this.name = reader.getValue();
				break;

			case 5:
				this.displayName = reader.getValue();
				break;

			case 6:
				this.cx = reader.getValue();
				break;

			case 7:
				this.cy = reader.getValue();
				break;

			case 8:
				this.r = reader.getValue();
				break;

			case 9:
				this.fx = reader.getValue();
				break;

			case 10:
				this.fy = reader.getValue();
				break;

			default:
				recognized = false;
				break;
			}

			if (recognized)
				continue;

			// Names that did not match as written are looked up again in the form returned by
			// qualifiedName; if that also fails the attribute is dropped.
			name = qualifiedName(reader);
			switch (ATTRIBUTE_NAMES.find(name))
			{
			case 1:
				this.gradientUnits = GradientUnitsCodec.parse(reader.getValue());
				break;

			case 2:
				this.gradientTransform = reader.getValue();
				break;

			case 3:
				this.spreadMethod = SpreadMethodCodec.parse(reader.getValue());
				break;

			case 4:
				this.name = reader.getValue();
				break;

			case 5:
				this.displayName = reader.getValue();
				break;

			case 6:
				this.cx = reader.getValue();
				break;

			case 7:
				this.cy = reader.getValue();
				break;

			case 8:
				this.r = reader.getValue();
				break;

			case 9:
				this.fx = reader.getValue();
				break;

			case 10:
				this.fy = reader.getValue();
				break;

			default:
				break;
			}

		} while (true);

		// Returns the reader from the last attribute to the element node, which parseElement needs
		// before checking isEmptyElement and reading children.
		reader.moveToElement();
	}

	/*
	 * Parsing ctor.
	 */

	public RadialGradientElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/*
	 * Composite ctor.
	 */
	public RadialGradientElement()
	{
		initDefaults();
	}


	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void reset()
	{
		// These defaults mirror the checks in writeElement, so a fresh composite element leaves
		// out every optional attribute except draw:name; gradientTransform, name, displayName, fx
		// and fy stay null.
		this.gradientUnits = DEFAULT_GRADIENT_UNITS;
		this.spreadMethod = DEFAULT_SPREAD_METHOD;
		this.cx = "50%";
		this.cy = "50%";
		this.r = "50%";
		this.stops = new List<GradientStop>();
	}

	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void initDelegates()
	{
		this.addStopDelegate = new GradientStop.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AddStopInternal()";
			}
		};

		this.appendStopDelegate = new GradientStop.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
			}
		};
	}

	/*
	 * Called at the end of parsing ctor.
	 */

	@Override
	protected void createChildren()
	{
	}

	//
	// Methods
	//


	/*
	 * Serializes element to specified writer.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		//
		// declare element
		//
		writer.writeStartElement(prefix, name, null);

		// Attributes are written in this fixed order regardless of their order in the input.
		if (this.gradientUnits != DEFAULT_GRADIENT_UNITS)
			writer.writeUriAttribute("svg:gradientUnits", GradientUnitsCodec.format(this.gradientUnits));

		if (this.gradientTransform != null)
			writer.writeUriAttribute("svg:gradientTransform", this.gradientTransform);

		if (this.spreadMethod != DEFAULT_SPREAD_METHOD)
			writer.writeUriAttribute("svg:spreadMethod", SpreadMethodCodec.format(this.spreadMethod));

		// No null check here, unlike draw:display-name below.
		writer.writeUriAttribute("draw:name", this.name);

		if (this.displayName != null)
			writer.writeUriAttribute("draw:display-name", this.displayName);

		if (!"50%".equals(this.cx))
			writer.writeUriAttribute("svg:cx", this.cx);

		if (!"50%".equals(this.cy))
			writer.writeUriAttribute("svg:cy", this.cy);

		if (!"50%".equals(this.r))
			writer.writeUriAttribute("svg:r", this.r);

		if (this.fx != null)
			writer.writeUriAttribute("svg:fx", this.fx);

		if (this.fy != null)
			writer.writeUriAttribute("svg:fy", this.fy);

		Iterator<GradientStop> iterator = this.stops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				GradientStop childe = iterator.next();
				childe.writeElement("svg", writer, "stop");
			}
		}
		finally
		{
			// Runs in finally, so disposal happens even when writing a stop throws; iterators that
			// do not implement IDisposable are left alone.
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}
}
