/*
 * Holds one forEach element as eight string attributes plus an ordered list of typed child
 * elements, and converts it between XML and objects. Reading starts in parseElement, which copies
 * the attributes through readAttributes and then walks the element's content. Each recognised
 * child is built from the same reader and stored as a name/value pair, and a nested forEach
 * recurses through this class. addChildNode, reached through childFactory, appends empty children
 * instead. writeElement writes the tree back, leaving out any attribute that still holds the
 * default reset assigned.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ForEachElement extends ElementBase3 {
	/**
	 * Attribute values are kept as the raw strings read from XML, with no parsing or range check;
	 * reset supplies the defaults that writeElement compares against.
	 */
	private String name;
	private String ref;
	private String axis;
	private String ptType;
	private String hideLastTrans;
	private String st;
	private String cnt;
	private String step;
	/**
	 * Children in document order, each tagged with its element name; that name alone decides which
	 * class the value is cast to when writing.
	 */
	private List<NamedValue> children;
	private NamedValue.Factory childFactory;


	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Saved before the reader moves, so the loop can recognise this element's own closing tag.
		String elementName = reader.getName();
		// Attributes must be read first, because readAttributes leaves the reader back on the
		// element node, which isEmptyElement needs.
		readAttributes(reader);
		// A self-closing element has no content and no end tag, so waiting for one would read past
		// it.
		if (reader.isEmptyElement())
			return;
		// After reader.skip() the reader already sits on the next node, so this flag makes the
		// loop examine that node instead of calling read() and losing it.
		boolean unvisitedByDescendant = false;
		while ((unvisitedByDescendant && !reader.isEof())
				|| reader.read()) {
			// node type 15 is the end of an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(),
							elementName))
				return;
			unvisitedByDescendant = false;
			// node type 1 is the start of an element
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			// Indices 0 to 8 of childNames are the child element names; each child constructor
			// consumes its own subtree from the shared reader.
			switch (childNames.indexOf(reader.getName())) {
				case 0: {
					AlgorithmElementData child = new AlgorithmElementData(reader);
					children.addItem(new NamedValue("alg", child));
					break;
				}
				case 1: {
					ShapeElementData child = new ShapeElementData(reader);
					children.addItem(new NamedValue("shape", child));
					break;
				}
				case 2: {
					PresentationOfElement child = new PresentationOfElement(reader);
					children.addItem(new NamedValue("presOf", child));
					break;
				}
				case 3: {
					ConstraintsData child = new ConstraintsData(reader);
					children.addItem(new NamedValue("constrLst", child));
					break;
				}
				case 4: {
					RuleListElement child = new RuleListElement(reader);
					children.addItem(new NamedValue("ruleLst", child));
					break;
				}
				case 5: {
					// A nested forEach is parsed recursively by this same method, so nesting of
					// any depth is handled the same way.
					ForEachElement child = new ForEachElement(reader);
					children.addItem(new NamedValue("forEach", child));
					break;
				}
				case 6: {
					LayoutNodeElement child = new LayoutNodeElement(reader);
					children.addItem(new NamedValue("layoutNode", child));
					break;
				}
				case 7: {
					ShapeRecord child = new ShapeRecord(reader);
					children.addItem(new NamedValue("choose", child));
					break;
				}
				case 8: {
					ExtensionList2 child = new ExtensionList2(reader);
					children.addItem(new NamedValue("extLst", child));
					break;
				}
				default:
					// Unknown elements, and elements named like an attribute (indices 9 to 16),
					// are skipped together with their whole subtree.
					reader.skip();
					unvisitedByDescendant = true;
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean recognized = true;
			// Only indices 9 to 16 are attributes here; an attribute named like a child element
			// falls to default.
			switch (childNames.indexOf(reader.getLocalName())) {
				case 9: {
					this.name = reader.getValue();
					break;
				}
				case 10: {
					this.ref = reader.getValue();
					break;
				}
				case 11: {
					this.axis = reader.getValue();
					break;
				}
				case 12: {
					this.ptType = reader.getValue();
					break;
				}
				case 13: {
					this.hideLastTrans = reader.getValue();
					break;
				}
				case 14: {
					this.st = reader.getValue();
					break;
				}
				case 15: {
					this.cnt = reader.getValue();
					break;
				}
				case 16: {
					this.step = reader.getValue();
					break;
				}
				default:
					recognized = false;
					break;
			}
			if (!recognized) {
				// If the local name matched nothing, the qualified form of the name is tried; an
				// attribute unmatched both ways is dropped.
				switch (childNames.indexOf(qualifiedName(reader))) {
					case 9: {
						this.name = reader.getValue();
						break;
					}
					case 10: {
						this.ref = reader.getValue();
						break;
					}
					case 11: {
						this.axis = reader.getValue();
						break;
					}
					case 12: {
						this.ptType = reader.getValue();
						break;
					}
					case 13: {
						this.hideLastTrans = reader.getValue();
						break;
					}
					case 14: {
						this.st = reader.getValue();
						break;
					}
					case 15: {
						this.cnt = reader.getValue();
						break;
					}
					case 16: {
						this.step = reader.getValue();
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, the position
		// parseElement expects next.
		reader.moveToElement();
	}

	/**
	 * Builds the object by reading the current element from the reader through the inherited
	 * parseFrom.
	 */
	public ForEachElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Used by addChildNode when a parent creates an empty nested forEach.
	 */
	public ForEachElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These defaults must match the values writeElement omits; for example axis stays "none"
		// and is not written, so changing one side alone alters the output.
		this.name = "";
		this.ref = "";
		this.axis = "none";
		this.ptType = "all";
		this.hideLastTrans = "true";
		this.st = "1";
		this.cnt = "0";
		this.step = "1";
		// children is assigned only here, so reset must have run before parseElement or
		// addChildNode add to it.
		this.children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		// create forwards to addChildNode, so children can be made by element name alone;
		// getDelegateId returns a fixed identifier.
		this.childFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ForEachElementData.AddChildNodeInternal(System.String)";
			}


			@Override
			public NamedValue create(String elementName) {
				return addChildNode(elementName);
			}

		}
				;
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(
			String modulePrefix,
			com.aspose.slides.internal.markup.UriMappingWriter writer,
			String elementName) {
		// No namespace is passed; the prefix comes from the caller, while every child below is
		// written with the fixed prefix "dgm".
		writer.writeStartElement(modulePrefix, elementName, null);
		// Each attribute is written only when it differs from its reset default, so a freshly
		// reset element writes just a start and end tag.
		if (!"".equals(name))
			writer.writeUriAttribute("name", name);
		if (!"".equals(ref))
			writer.writeUriAttribute("ref", ref);
		if (!"none".equals(axis))
			writer.writeUriAttribute("axis", axis);
		if (!"all".equals(ptType))
			writer.writeUriAttribute("ptType", ptType);
		if (!"true".equals(hideLastTrans))
			writer.writeUriAttribute("hideLastTrans", hideLastTrans);
		if (!"1".equals(st))
			writer.writeUriAttribute("st", st);
		if (!"0".equals(cnt))
			writer.writeUriAttribute("cnt", cnt);
		if (!"1".equals(step))
			writer.writeUriAttribute("step", step);
		// Children are written in list order, which is the order they were parsed or added.
		Iterator iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue child = (NamedValue) iterator.next();
				// A child whose stored name is not one of the nine element names matches no case
				// and is left out of the output.
				switch (childNames.indexOf(child.getName())) {
					case 0: {
						((AlgorithmElementData) child.getValue()).writeElement(
								"dgm",
								writer,
								child.getName());
						break;
					}
					case 1: {
						((ShapeElementData) child.getValue()).writeElement(
								"dgm",
								writer,
								child.getName());
						break;
					}
					case 2: {
						((PresentationOfElement) child.getValue()).writeElement(
								"dgm",
								writer,
								child.getName());
						break;
					}
					case 3: {
						((ConstraintsData) child.getValue()).writeElement("dgm", writer, child.getName());
						break;
					}
					case 4: {
						((RuleListElement) child.getValue()).writeElement(
								"dgm", writer, child.getName());
						break;
					}
					case 5: {
						((ForEachElement) child.getValue()).writeElement(
								"dgm",
								writer,
								child.getName());
						break;
					}
					case 6: {
						((LayoutNodeElement) child.getValue()).writeElement(
								"dgm", writer, child.getName());
						break;
					}
					case 7: {
						((ShapeRecord) child.getValue()).writeElement(
								"dgm",
								writer,
								child.getName());
						break;
					}
					case 8: {
						((ExtensionList2) child.getValue()).writeElement(
								"dgm",
								writer,
								child.getName());
						break;
					}
				}
			}
		} finally {
			// The iterator is disposed only if it implements IDisposable, and this still runs when
			// a child write throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Creates an empty child of the type matching elementName, appends it to children and returns
	 * the pair so the caller can fill it.
	 */
	private NamedValue addChildNode(String elementName) {
		NamedValue addChild = null;
		switch (childNames.indexOf(elementName)) {
			case 0: {
				addChild = new NamedValue("alg", new AlgorithmElementData());
				break;
			}
			case 1: {
				addChild = new NamedValue("shape", new ShapeElementData());
				break;
			}
			case 2: {
				addChild = new NamedValue("presOf", new PresentationOfElement());
				break;
			}
			case 3: {
				addChild = new NamedValue("constrLst", new ConstraintsData());
				break;
			}
			case 4: {
				addChild = new NamedValue("ruleLst", new RuleListElement());
				break;
			}
			case 5: {
				addChild = new NamedValue("forEach", new ForEachElement());
				break;
			}
			case 6: {
				addChild = new NamedValue("layoutNode", new LayoutNodeElement());
				break;
			}
			case 7: {
				addChild = new NamedValue("choose", new ShapeRecord());
				break;
			}
			case 8: {
				addChild = new NamedValue("extLst", new ExtensionList2());
				break;
			}
			default:
				// Any other name, attribute names included, raises an exception and nothing is
				// added.
				throw new com.aspose.slides.exceptions.Exception(
						com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", elementName));
		}
		children.addItem(addChild);
		return addChild;
	}


	public final String getName() {
		return name;
	}


	public final String getRef() {
		return ref;
	}


	public final String getAxis() {
		return axis;
	}


	public final String getPtType() {
		return ptType;
	}


	public final String getHideLastTrans() {
		return hideLastTrans;
	}


	public final String getSt() {
		return st;
	}


	public final String getCnt() {
		return cnt;
	}


	public final String getStep() {
		return step;
	}


	/**
	 * Returns the children as an array in stored order.
	 */
	public final NamedValue[] getChildren() {
		return children.toArray(new NamedValue[]{
		});
	}

	/**
	 * One table serves both lookups: indices 0 to 8 are child element names and 9 to 16 attribute
	 * names, and every switch in this class depends on that order.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			new String[]{"alg",
					"shape",
					"presOf",
					"constrLst",
					"ruleLst",
					"forEach",
					"layoutNode",
					"choose",
					"extLst",
					"name",
					"ref",
					"axis",
					"ptType",
					"hideLastTrans",
					"st",
					"cnt",
					"step"}
	);
}
