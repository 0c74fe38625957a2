/*
 * Holds one page element of an ODF drawing or presentation: its naming, style and layout
 * attributes, an optional forms child, an ordered list of shapes, at most one animation root,
 * notes and a list of annotations. Parsing reads the element's attributes and then its children
 * from an XmlReader, choosing a handler by the position of each name in one shared name table.
 * Writing emits the same data through a UriMappingWriter in a fixed order. Shapes and animations
 * are stored as NamedValue pairs whose name is the element name; writeElement looks that name up
 * in the same table to choose the cast and the prefix, so reading and writing must agree on the
 * positions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Overrides the ElementBase3 hooks parseElement, reset, initDelegates, createChildren and
 * writeElement. The reader constructor enters through parseFrom, and the empty constructor through
 * initDefaults.
 */
public class PageElementData extends ElementBase3
{

	public abstract static class Setter extends Delegate
	{
	}

	/**
	 * Delegate contract whose Invoke yields a PageElementData.
	 */
	public abstract static class Factory extends Delegate
	{
		public abstract PageElementData Invoke();

	}

	private String headerName;
	private String footerName;
	private String dateTimeName;
	private String name;
	private String styleName;
	private String masterPageName;
	private String pageLayoutName;
	private String id;
	private String navOrder;
	/**
	 * Only one forms child is kept, so a later forms element read from XML replaces an earlier
	 * one.
	 */
	private FormsElement forms;
	/**
	 * Shapes kept in document order or creation order, each paired with its element name.
	 * writeElement only outputs names at table positions 1 to 17.
	 */
	private List<NamedValue> shapes;
	/**
	 * At most one animation root. While parsing, a later animation child replaces an earlier one,
	 * but addAnimation throws if one is already set.
	 */
	private NamedValue animation;
	private SlidePageParser notes;
	private List<AnnotationElement> annotations;
	/**
	 * Built in initDelegates. Only the shape, animation and annotation delegates define a create
	 * method here, and only addShapeDelegate and addAnnotationDelegate are exposed through
	 * getters.
	 */
	private FormsElement.FormsFactory addFormsDelegate;
	private FormsElement.FormsCallback setFormsDelegate;
	private NamedValue.Factory addShapeDelegate;
	private NamedValue.Factory addAnimationDelegate;
	private SlidePageParser.AddDelegate addNotesDelegate;
	private SlidePageParser.SetDelegate setNotesDelegate;
	private AnnotationElement.ChildFactory addAnnotationDelegate;
	private AnnotationElement.ElementCreator appendAnnotationDelegate;
	/**
	 * Positions 0 to 31 are child element local names and 32 to 40 are qualified attribute names.
	 * Every switch in this class depends on these indices, for example "frame" is 11 and "draw:id"
	 * is 39, so inserting or reordering an entry shifts every case after it.
	 */
	private static final AttributeNameTable knownElementNames = new AttributeNameTable("forms", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "animations", "animate", "set", "animateMotion", "animateColor", "animateTransform", "transitionFilter", "par", "seq", "iterate", "audio", "command", "notes", "annotation", "presentation:use-header-name", "presentation:use-footer-name", "presentation:use-date-time-name", "draw:name", "draw:style-name", "draw:master-page-name", "presentation:presentation-page-layout-name", "draw:id", "draw:nav-order");

	/**
	 * Reads the attributes first, then walks the child nodes until the end tag of this element.
	 * Each recognised child is built from the reader and stored by kind: forms, a shape appended
	 * to the list, the single animation, notes, or an annotation appended to its list.
	 */
	@Override
	protected void parseElement(XmlReader reader)
	{
		// Kept so the loop can recognise the end tag of this element.
		String s = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children and no end tag, so reading further would consume
		// sibling nodes.
		if (reader.isEmptyElement()) return;
		boolean flag = false;
		// after a skipped element the reader already stands on the next node
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), s)))
		{
			flag = false;
			// Text, whitespace and other non-element nodes fall through, and the next read moves
			// past them.
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// For example, a draw:frame child has the local name "frame", which gives index 11
				// and builds a FrameElement2 that is appended to shapes.
				switch (knownElementNames.indexOf(reader.getLocalName()))
				{
				case 0:
					forms = new FormsElement(reader);
					break;
				case 1:
					MathElementFactory rectElement2 = new MathElementFactory(reader);
					shapes.addItem(new NamedValue("rect", rectElement2));
					break;
				case 2:
					DrawLineElement drawLineElement = new DrawLineElement(reader);
					shapes.addItem(new NamedValue("line", drawLineElement));
					break;
				case 3:
					PolygonElement polylineElement = new PolygonElement(reader);
					shapes.addItem(new NamedValue("polyline", polylineElement));
					break;
				case 4:
					PolygonElement polygonElement = new PolygonElement(reader);
					shapes.addItem(new NamedValue("polygon", polygonElement));
					break;
				case 5:
					RegularPolygonElement regularPolygonElement = new RegularPolygonElement(reader);
					shapes.addItem(new NamedValue("regular-polygon", regularPolygonElement));
					break;
				case 6:
					PathElement pathElement = new PathElement(reader);
					shapes.addItem(new NamedValue("path", pathElement));
					break;
				case 7:
					CircleElement circleElement = new CircleElement(reader);
					shapes.addItem(new NamedValue("circle", circleElement));
					break;
				case 8:
					EllipseElementData ellipseElementData = new EllipseElementData(reader);
					shapes.addItem(new NamedValue("ellipse", ellipseElementData));
					break;
				case 9:
					GroupElement groupElement = new GroupElement(reader);
					shapes.addItem(new NamedValue("g", groupElement));
					break;
				case 10:
					ShapeElement3 shapeElement3 = new ShapeElement3(reader);
					shapes.addItem(new NamedValue("page-thumbnail", shapeElement3));
					break;
				case 11:
					FrameElement2 frameElement2 = new FrameElement2(reader);
					shapes.addItem(new NamedValue("frame", frameElement2));
					break;
				case 12:
					MeasureElementData measureElementData = new MeasureElementData(reader);
					shapes.addItem(new NamedValue("measure", measureElementData));
					break;
				case 13:
					OdfCaptionElementData odfCaptionElementData = new OdfCaptionElementData(reader);
					shapes.addItem(new NamedValue("caption", odfCaptionElementData));
					break;
				case 14:
					OdfConnectorElement odfConnectorElement = new OdfConnectorElement(reader);
					shapes.addItem(new NamedValue("connector", odfConnectorElement));
					break;
				case 15:
					ControlElement2 controlElement2 = new ControlElement2(reader);
					shapes.addItem(new NamedValue("control", controlElement2));
					break;
				case 16:
					SceneElement sceneElement = new SceneElement(reader);
					shapes.addItem(new NamedValue("scene", sceneElement));
					break;
				case 17:
					CustomShapeElementData customShapeElementData = new CustomShapeElementData(reader);
					shapes.addItem(new NamedValue("custom-shape", customShapeElementData));
					break;
				case 18:
					// Each animation kind assigns the same field, so only the last animation child
					// read survives.
					animation = new NamedValue("animations", new AnimationsElement(reader));
					break;
				case 19:
					animation = new NamedValue("animate", new AnimateAttributes(reader));
					break;
				case 20:
					animation = new NamedValue("set", new SmilAnimation(reader));
					break;
				case 21:
					animation = new NamedValue("animateMotion", new AnimationAttributes(reader));
					break;
				case 22:
					animation = new NamedValue("animateColor", new AnimateColorAttributes(reader));
					break;
				case 23:
					animation = new NamedValue("animateTransform", new TransformAnimationAttributes(reader));
					break;
				case 24:
					animation = new NamedValue("transitionFilter", new AnimationElement(reader));
					break;
				case 25:
					animation = new NamedValue("par", new ParElement(reader));
					break;
				case 26:
					animation = new NamedValue("seq", new SeqAnimation(reader));
					break;
				case 27:
					animation = new NamedValue("iterate", new IterateElement(reader));
					break;
				case 28:
					animation = new NamedValue("audio", new AnimationNode(reader));
					break;
				case 29:
					animation = new NamedValue("command", new AnimationCommand(reader));
					break;
				case 30:
					notes = new SlidePageParser(reader);
					break;
				case 31:
					AnnotationElement annotationElement = new AnnotationElement(reader);
					annotations.addItem(annotationElement);
					break;
				// Unknown children are skipped as a whole subtree. Table entries 32 to 40 also
				// land here, because they carry a prefix and never equal a local name.
				default:
					reader.skip();
					flag = true;
					break;
				}
			}
		}
	}

	/**
	 * Stores the recognised presentation and draw attributes, ignores everything else, and leaves
	 * the reader back on the element. A duplicate attribute overwrites the earlier value.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data of this element.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			String qualifiedName = reader.getName();
			boolean flag = true;
			// First match is on the name as written, for example "draw:style-name" gives 36 and
			// fills styleName.
			switch (knownElementNames.indexOf(qualifiedName))
			{
			case 32:
				headerName = reader.getValue();
				break;
			case 33:
				footerName = reader.getValue();
				break;
			case 34:
				dateTimeName = reader.getValue();
				break;
			case 35:
				name = reader.getValue();
				break;
			case 36:
				styleName = reader.getValue();
				break;
			case 37:
				masterPageName = reader.getValue();
				break;
			case 38:
				pageLayoutName = reader.getValue();
				break;
			case 39:
				id = reader.getValue();
				break;
			case 40:
				navOrder = reader.getValue();
				break;
			default:
				flag = false;
				break;
			}
			// On a miss, the inherited qualifiedName helper supplies a second name to try.
			// Attributes that match neither lookup are dropped.
			if (flag) continue;
			int num = knownElementNames.indexOf(qualifiedName(reader));
			switch (num)
			{
			case 32:
				headerName = reader.getValue();
				break;
			case 33:
				footerName = reader.getValue();
				break;
			case 34:
				dateTimeName = reader.getValue();
				break;
			case 35:
				name = reader.getValue();
				break;
			case 36:
				styleName = reader.getValue();
				break;
			case 37:
				masterPageName = reader.getValue();
				break;
			case 38:
				pageLayoutName = reader.getValue();
				break;
			case 39:
				id = reader.getValue();
				break;
			case 40:
				navOrder = reader.getValue();
				break;
			}
		}

		// Returns the reader from the last attribute to the element, so that parseElement's
		// isEmptyElement check refers to the element itself.
		reader.moveToElement();
	}

	public PageElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public PageElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Both lists must exist before parseElement, addShape or the annotation delegate append to
		// them.
		shapes = new List<NamedValue>();
		annotations = new List<AnnotationElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Only getDelegateId is overridden for the forms, notes and append-annotation delegates.
		// The shape and animation factories below forward create to addShape and addAnimation.
		addFormsDelegate = new FormsElement.FormsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddFormsInternal()";
			}
		};
		setFormsDelegate = new FormsElement.FormsCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};
		addShapeDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddShapeInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return addShape(name);
			}
		};
		addAnimationDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddAnimationInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return addAnimation(name);
			}
		};
		addNotesDelegate = new SlidePageParser.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddNotesInternal()";
			}
		};
		setNotesDelegate = new SlidePageParser.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
			}
		};
		addAnnotationDelegate = new AnnotationElement.ChildFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddAnnotationInternal()";
			}

			// Unlike addShape, this method does not validate anything; it always creates a new
			// empty annotation.
			@Override
			public AnnotationElement create()
			{
				// Appended after the existing annotations, so they are written in creation order.
				AnnotationElement annotation = new AnnotationElement();
				annotations.addItem(annotation);
				return annotation;
			}
		};
		appendAnnotationDelegate = new AnnotationElement.ElementCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AppendAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfofficeooo_CT_AnnotationElementData)";
			}
		};
	}

	/**
	 * Children are built lazily through parsing or the add delegates, so nothing is created up
	 * front.
	 */
	@Override
	protected void createChildren()
	{
	}

	/**
	 * Emits the start tag, the non-null attributes, then forms, shapes, the animation, notes and
	 * annotations in that order, and closes the element.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (headerName != null)
		{
			writer.writeUriAttribute("presentation:use-header-name", headerName);
		}
		if (footerName != null)
		{
			writer.writeUriAttribute("presentation:use-footer-name", footerName);
		}
		if (dateTimeName != null)
		{
			writer.writeUriAttribute("presentation:use-date-time-name", dateTimeName);
		}
		// Uses this.name because the name parameter is the tag being written, not the draw:name
		// attribute.
		if (this.name != null)
		{
			writer.writeUriAttribute("draw:name", this.name);
		}
		if (styleName != null)
		{
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		// Unlike the other attributes, this one is written without a null check.
		writer.writeUriAttribute("draw:master-page-name", masterPageName);
		if (pageLayoutName != null)
		{
			writer.writeUriAttribute("presentation:presentation-page-layout-name", pageLayoutName);
		}
		if (id != null)
		{
			writer.writeUriAttribute("draw:id", id);
		}
		if (navOrder != null)
		{
			writer.writeUriAttribute("draw:nav-order", navOrder);
		}
		if (forms != null)
		{
			forms.writeElement("office", writer, "forms");
		}
		// Shapes are written in list order, so document order or creation order is preserved.
		Iterator iterator = shapes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = (NamedValue)iterator.next();
				// Every shape is written with the "draw" prefix except scene, which uses "dr3d".
				// The stored name is reused as the tag.
				switch (knownElementNames.indexOf(namedValue.getName()))
				{
				case 3:
					((PolygonElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 6:
					((PathElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 7:
					((CircleElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 8:
					((EllipseElementData)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 9:
					((GroupElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 10:
					((ShapeElement3)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 13:
					((OdfCaptionElementData)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 14:
					((OdfConnectorElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 17:
					((CustomShapeElementData)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 1:
					((MathElementFactory)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 15:
					((ControlElement2)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 2:
					((DrawLineElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 4:
					((PolygonElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 5:
					((RegularPolygonElement)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 16:
					((SceneElement)namedValue.getValue()).writeElement("dr3d", writer, namedValue.getName());
					break;
				case 11:
					((FrameElement2)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				case 12:
					((MeasureElementData)namedValue.getValue()).writeElement("draw", writer, namedValue.getName());
					break;
				}
			}
		}
		finally
		{
			// Releases the iterator only when it also implements IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		if (animation != null)
		{
			switch (knownElementNames.indexOf(animation.getName()))
			{
			// The animations root uses the "presentation" prefix, and every other animation kind
			// uses "anim".
			case 18:
				((AnimationsElement)animation.getValue()).writeElement("presentation", writer, animation.getName());
				break;
			case 20:
				((SmilAnimation)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 19:
				((AnimateAttributes)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 22:
				((AnimateColorAttributes)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 21:
				((AnimationAttributes)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 24:
				((AnimationElement)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 27:
				((IterateElement)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 25:
				((ParElement)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 28:
				((AnimationNode)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 29:
				((AnimationCommand)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 23:
				((TransformAnimationAttributes)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			case 26:
				((SeqAnimation)animation.getValue()).writeElement("anim", writer, animation.getName());
				break;
			}
		}
		if (notes != null)
		{
			notes.writeElement("presentation", writer, "notes");
		}
		// Annotations go last, with the "officeooo" prefix and the tag "annotation".
		Iterator annotationIterator = annotations.iterator();
		try
		{
			while (annotationIterator.hasNext())
			{
				((AnnotationElement)annotationIterator.next()).writeElement("officeooo", writer, "annotation");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(annotationIterator, IDisposable.class))
			{
				((IDisposable)annotationIterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Creates an empty animation of the named kind, stores it as the single animation, and returns
	 * the pair. It throws if an animation is already present or if the name is not an animation
	 * kind.
	 */
	private NamedValue addAnimation(String name)
	{
		if (animation != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Animation already is initialized.");
		}
		// For example, "par" gives 25 and stores an empty ParElement under the name "par".
		switch (knownElementNames.indexOf(name))
		{
		case 18:
			animation = new NamedValue("animations", new AnimationsElement());
			break;
		case 20:
			animation = new NamedValue("set", new SmilAnimation());
			break;
		case 19:
			animation = new NamedValue("animate", new AnimateAttributes());
			break;
		case 22:
			animation = new NamedValue("animateColor", new AnimateColorAttributes());
			break;
		case 21:
			animation = new NamedValue("animateMotion", new AnimationAttributes());
			break;
		case 24:
			animation = new NamedValue("transitionFilter", new AnimationElement());
			break;
		case 27:
			animation = new NamedValue("iterate", new IterateElement());
			break;
		case 25:
			animation = new NamedValue("par", new ParElement());
			break;
		case 28:
			animation = new NamedValue("audio", new AnimationNode());
			break;
		case 29:
			animation = new NamedValue("command", new AnimationCommand());
			break;
		case 23:
			animation = new NamedValue("animateTransform", new TransformAnimationAttributes());
			break;
		case 26:
			animation = new NamedValue("seq", new SeqAnimation());
			break;
		// Names at table positions 0 to 17 or 30 to 40, and names absent from the table, all end
		// here.
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return animation;
	}

	public final NamedValue.Factory getAddShapeDelegate()
	{
		return addShapeDelegate;
	}

	public final AnnotationElement.ChildFactory getAddAnnotationDelegate()
	{
		return addAnnotationDelegate;
	}

	/**
	 * Creates an empty shape of the named kind, appends it after the existing shapes, and returns
	 * its pair so the caller can fill it. Repeated calls add further shapes and never replace one.
	 */
	private NamedValue addShape(String name)
	{
		NamedValue namedValue = null;
		// For example, "ellipse" gives 8 and appends an empty EllipseElementData; "forms" gives 0
		// and throws.
		switch (knownElementNames.indexOf(name))
		{
		case 1:
			namedValue = new NamedValue("rect", new MathElementFactory());
			break;
		case 2:
			namedValue = new NamedValue("line", new DrawLineElement());
			break;
		case 3:
			namedValue = new NamedValue("polyline", new PolygonElement());
			break;
		case 4:
			namedValue = new NamedValue("polygon", new PolygonElement());
			break;
		case 5:
			namedValue = new NamedValue("regular-polygon", new RegularPolygonElement());
			break;
		case 6:
			namedValue = new NamedValue("path", new PathElement());
			break;
		case 7:
			namedValue = new NamedValue("circle", new CircleElement());
			break;
		case 8:
			namedValue = new NamedValue("ellipse", new EllipseElementData());
			break;
		case 9:
			namedValue = new NamedValue("g", new GroupElement());
			break;
		case 10:
			namedValue = new NamedValue("page-thumbnail", new ShapeElement3());
			break;
		case 11:
			namedValue = new NamedValue("frame", new FrameElement2());
			break;
		case 12:
			namedValue = new NamedValue("measure", new MeasureElementData());
			break;
		case 13:
			namedValue = new NamedValue("caption", new OdfCaptionElementData());
			break;
		case 14:
			namedValue = new NamedValue("connector", new OdfConnectorElement());
			break;
		case 15:
			namedValue = new NamedValue("control", new ControlElement2());
			break;
		case 16:
			namedValue = new NamedValue("scene", new SceneElement());
			break;
		case 17:
			namedValue = new NamedValue("custom-shape", new CustomShapeElementData());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		// The pair is appended only after the name has been validated, so a rejected name leaves
		// the list unchanged.
		shapes.addItem(namedValue);

		return namedValue;
	}

	public final String getFooterName()
	{
		return footerName;
	}

	public final String getDateTimeName()
	{
		return dateTimeName;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	public final String getMasterPageName()
	{
		return masterPageName;
	}

	public final void setMasterPageName(String value)
	{
		masterPageName = value;
	}

	public final void setId(String value)
	{
		id = value;
	}

	public final String getPageLayoutName()
	{
		return pageLayoutName;
	}

	/**
	 * Returns the pairs in list order; callers use each pair's name to tell which element type the
	 * value holds.
	 */
	public final NamedValue[] getShapes()
	{
		return shapes.toArray(new NamedValue[0]);
	}

	public final NamedValue getAnimation()
	{
		return animation;
	}

	public final SlidePageParser getNotes()
	{
		return notes;
	}

	public final void setNotes(SlidePageParser value)
	{
		notes = value;
	}

	public final AnnotationElement[] getAnnotations()
	{
		return annotations.toArray(new AnnotationElement[0]);
	}
}
