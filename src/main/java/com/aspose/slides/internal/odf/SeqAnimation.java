/*
 * Models a timing container element that has about twenty optional presentation and SMIL
 * attributes and an ordered list of nested animation elements. One shared name table serves both
 * roles. Entries 0–10 are child element names, each mapped to its own element class, and entries
 * 11–30 are attribute names, each mapped to a field. Parsing fills the fields from the attributes,
 * then builds each recognised child from the reader and stores it under its canonical name.
 * Writing emits only the attributes that differ from their reset defaults or are non-null, then
 * writes the children in list order under the anim prefix. addElement, reached through the
 * idProvider delegate, creates empty children by name for code that builds the tree instead of
 * parsing it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class SeqAnimation extends ElementBase3
{
	/**
	 * Enumerated attributes are held as ints produced by their converters; the value set in reset
	 * counts as absent and is left out by writeElement.
	 */
	private int nodeType;
	private String presetId;
	private String presetSubType;
	private int presetClass;
	private String masterElement;
	private String groupId;
	private String animId;
	/**
	 * 0 is the unset value for endSync, fill and fillDefault: reset assigns it and writeElement
	 * omits it.
	 */
	private int endSync;
	/**
	 * Timing values are kept as raw attribute text with no parsing or validation. Null means the
	 * attribute was absent, and writeElement then omits it.
	 */
	private String begin;
	private String end;
	private String dur;
	private String repeatDur;
	private String repeatCount;
	private int restart;
	private int restartDefault;
	private int fill;
	private int fillDefault;
	/**
	 * 0 doubles as unset: an explicit smil:accelerate="0" is read in but not written back out.
	 */
	private double accelerate;
	private double decelerate;
	private boolean autoReverse;
	/**
	 * Ordered pairs of child element name and element object, in document order when parsed and in
	 * that same order when written. A pair is only written if its name is one of table entries
	 * 0–10.
	 */
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.NamedValue> children;
	/**
	 * Delegate whose create method forwards to addElement; it is assigned in initDelegates.
	 */
	private com.aspose.slides.internal.odf.NamedValue.Factory idProvider;
	/**
	 * Assigned once in the static block from keyword strings; reset uses them as starting values,
	 * and writeElement treats them as the values to omit.
	 */
	public static final int defaultNodeType;
	public static final int customPresetClass;
	public static final int defaultRestart;
	public static final int inheritRestartDefault;
	/**
	 * Entries 0–10 are unprefixed child element names and 11–30 are prefixed attribute names.
	 * Every case number in this class depends on this order, so inserting or reordering an entry
	 * shifts all of them.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("animate", "set", "animateMotion", "animateColor", "animateTransform", "transitionFilter", "par", "seq", "iterate", "audio", "command", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "smil:endsync", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse");

	/**
	 * Creates an empty child of the class that matches qname, appends it to children and returns
	 * it. Example: "par" looks up index 6, so a new ParElement is wrapped as NamedValue("par", …)
	 * and added last.
	 */
	private com.aspose.slides.internal.odf.NamedValue addElement(String qname)
	{
		com.aspose.slides.internal.odf.NamedValue newChild;
		switch (elementNames.indexOf(qname))
		{
			case 0:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("animate", new com.aspose.slides.internal.odf.AnimateAttributes());
				}
				break;
			}
			case 1:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("set", new com.aspose.slides.internal.odf.SmilAnimation());
				}
				break;
			}
			case 2:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("animateMotion", new com.aspose.slides.internal.odf.AnimationAttributes());
				}
				break;
			}
			case 3:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("animateColor", new com.aspose.slides.internal.odf.AnimateColorAttributes());
				}
				break;
			}
			case 4:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("animateTransform", new com.aspose.slides.internal.odf.TransformAnimationAttributes());
				}
				break;
			}
			case 5:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("transitionFilter", new com.aspose.slides.internal.odf.AnimationElement());
				}
				break;
			}
			case 6:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("par", new com.aspose.slides.internal.odf.ParElement());
				}
				break;
			}
			case 7:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("seq", new com.aspose.slides.internal.odf.SeqAnimation());
				}
				break;
			}
			case 8:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("iterate", new com.aspose.slides.internal.odf.IterateElement());
				}
				break;
			}
			case 9:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("audio", new com.aspose.slides.internal.odf.AnimationNode());
				}
				break;
			}
			case 10:
			{
				if (true)
				{
					newChild = new com.aspose.slides.internal.odf.NamedValue("command", new com.aspose.slides.internal.odf.AnimationCommand());
				}
				break;
			}
			default:
			{
				// Reached for any name outside entries 0–10, including attribute names such as
				// "smil:begin" (index 19), because only 0–10 have cases.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", qname));
			}
		}

		// Because the child is appended here, it is also written later by writeElement, after the
		// children already in the list.
		this.children.addItem(newChild);
		return newChild;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped before any lookup.
			boolean namespacePredicate = "xmlns".equals(reader.getPrefix());
			if (namespacePredicate)
			{
				continue;
			}
			boolean handled = true;
			// The first lookup uses the name as written in the document, prefix included. It
			// matches only when the document uses the same prefixes as the table, for example
			// "smil:dur".
			switch (elementNames.indexOf(reader.getName()))
			{
				case 11:
				{
					// Enumerated values go through their converters, while string attributes are
					// stored verbatim. If an attribute repeats, the later value overwrites the
					// earlier one.
					this.nodeType = com.aspose.slides.internal.odf.TriggerMap.parse(reader.getValue());
					break;
				}
				case 12:
				{
					this.presetId = reader.getValue();
					break;
				}
				case 13:
				{
					this.presetSubType = reader.getValue();
					break;
				}
				case 14:
				{
					this.presetClass = com.aspose.slides.internal.odf.PresetClassMap.parse(reader.getValue());
					break;
				}
				case 15:
				{
					this.masterElement = reader.getValue();
					break;
				}
				case 16:
				{
					this.groupId = reader.getValue();
					break;
				}
				case 17:
				{
					this.animId = reader.getValue();
					break;
				}
				case 18:
				{
					this.endSync = com.aspose.slides.internal.odf.EndSyncConverter.parse(reader.getValue());
					break;
				}
				case 19:
				{
					this.begin = reader.getValue();
					break;
				}
				case 20:
				{
					this.end = reader.getValue();
					break;
				}
				case 21:
				{
					this.dur = reader.getValue();
					break;
				}
				case 22:
				{
					this.repeatDur = reader.getValue();
					break;
				}
				case 23:
				{
					this.repeatCount = reader.getValue();
					break;
				}
				case 24:
				{
					this.restart = com.aspose.slides.internal.odf.RestartConverter.parse(reader.getValue());
					break;
				}
				case 25:
				{
					this.restartDefault = com.aspose.slides.internal.odf.RestartDefaultConverter.parse(reader.getValue());
					break;
				}
				case 26:
				{
					this.fill = com.aspose.slides.internal.odf.FillConverter2.parse(reader.getValue());
					break;
				}
				case 27:
				{
					this.fillDefault = com.aspose.slides.internal.odf.FillDefaultConverter.parse(reader.getValue());
					break;
				}
				case 28:
				{
					// Stored as a double through the inherited parseDouble.
					this.accelerate = parseDouble(reader.getValue());
					break;
				}
				case 29:
				{
					this.decelerate = parseDouble(reader.getValue());
					break;
				}
				case 30:
				{
					this.autoReverse = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				default:
				{
					handled = false;
					break;
				}

			}

			// Retry the lookup with the prefix-qualified attribute name
			if (!handled)
			{
				// These cases mirror 11–30 above, so any change to how an attribute is read must
				// be made in both switches. A name matching neither lookup, or only an element
				// entry 0–10, is ignored.
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case 11:
					{
						this.nodeType = com.aspose.slides.internal.odf.TriggerMap.parse(reader.getValue());
						break;
					}
					case 12:
					{
						this.presetId = reader.getValue();
						break;
					}
					case 13:
					{
						this.presetSubType = reader.getValue();
						break;
					}
					case 14:
					{
						this.presetClass = com.aspose.slides.internal.odf.PresetClassMap.parse(reader.getValue());
						break;
					}
					case 15:
					{
						this.masterElement = reader.getValue();
						break;
					}
					case 16:
					{
						this.groupId = reader.getValue();
						break;
					}
					case 17:
					{
						this.animId = reader.getValue();
						break;
					}
					case 18:
					{
						this.endSync = com.aspose.slides.internal.odf.EndSyncConverter.parse(reader.getValue());
						break;
					}
					case 19:
					{
						this.begin = reader.getValue();
						break;
					}
					case 20:
					{
						this.end = reader.getValue();
						break;
					}
					case 21:
					{
						this.dur = reader.getValue();
						break;
					}
					case 22:
					{
						this.repeatDur = reader.getValue();
						break;
					}
					case 23:
					{
						this.repeatCount = reader.getValue();
						break;
					}
					case 24:
					{
						this.restart = com.aspose.slides.internal.odf.RestartConverter.parse(reader.getValue());
						break;
					}
					case 25:
					{
						this.restartDefault = com.aspose.slides.internal.odf.RestartDefaultConverter.parse(reader.getValue());
						break;
					}
					case 26:
					{
						this.fill = com.aspose.slides.internal.odf.FillConverter2.parse(reader.getValue());
						break;
					}
					case 27:
					{
						this.fillDefault = com.aspose.slides.internal.odf.FillDefaultConverter.parse(reader.getValue());
						break;
					}
					case 28:
					{
						this.accelerate = parseDouble(reader.getValue());
						break;
					}
					case 29:
					{
						this.decelerate = parseDouble(reader.getValue());
						break;
					}
					case 30:
					{
						this.autoReverse = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
				}

			}
		}

		// Returns the reader to the element node so that isEmptyElement and the body loop in
		// parseElement see the element, not its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean nodeMatches;
		// Captured before the attribute walk so the loop can detect this element's own end tag.
		String local_name = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so parsing stops after its
		// attributes.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isLoaded = false;
		// isLoaded is set only after skip(), which already leaves the reader on the next node; in
		// that case the node is examined without calling read(). Otherwise read() advances, and
		// the loop ends when it returns false or on the matching end tag.
		while ((isLoaded && !reader.isEof()) || reader.read())
		{
			isLoaded = false;
			nodeMatches = reader.getNodeType() == XmlReader.END_ELEMENT;
			if (nodeMatches && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), local_name))
			{
				break;
			}
			nodeMatches = reader.getNodeType() == XmlReader.ELEMENT;
			if (nodeMatches)
			{
				// Child elements are matched by local name only, unlike the attribute lookup. An
				// unknown element, or any index from 11 to 30, takes the default branch and is
				// skipped with its whole subtree.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						isLoaded = true;
						continue;
					}
					case 0:
					{
						// Each child class parses itself from the reader. isLoaded stays false, so
						// the loop calls read() next, and addItem relies on the children list that
						// reset creates.
						com.aspose.slides.internal.odf.AnimateAttributes item = new com.aspose.slides.internal.odf.AnimateAttributes(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("animate", item));
						continue;
					}
					case 1:
					{
						com.aspose.slides.internal.odf.SmilAnimation item = new com.aspose.slides.internal.odf.SmilAnimation(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("set", item));
						continue;
					}
					case 2:
					{
						com.aspose.slides.internal.odf.AnimationAttributes item = new com.aspose.slides.internal.odf.AnimationAttributes(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("animateMotion", item));
						continue;
					}
					case 3:
					{
						com.aspose.slides.internal.odf.AnimateColorAttributes item = new com.aspose.slides.internal.odf.AnimateColorAttributes(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("animateColor", item));
						continue;
					}
					case 4:
					{
						com.aspose.slides.internal.odf.TransformAnimationAttributes item = new com.aspose.slides.internal.odf.TransformAnimationAttributes(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("animateTransform", item));
						continue;
					}
					case 5:
					{
						com.aspose.slides.internal.odf.AnimationElement item = new com.aspose.slides.internal.odf.AnimationElement(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("transitionFilter", item));
						continue;
					}
					case 6:
					{
						com.aspose.slides.internal.odf.ParElement item = new com.aspose.slides.internal.odf.ParElement(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("par", item));
						continue;
					}
					case 7:
					{
						com.aspose.slides.internal.odf.SeqAnimation item = new com.aspose.slides.internal.odf.SeqAnimation(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("seq", item));
						continue;
					}
					case 8:
					{
						com.aspose.slides.internal.odf.IterateElement item = new com.aspose.slides.internal.odf.IterateElement(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("iterate", item));
						continue;
					}
					case 9:
					{
						com.aspose.slides.internal.odf.AnimationNode item = new com.aspose.slides.internal.odf.AnimationNode(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("audio", item));
						continue;
					}
					case 10:
					{
						com.aspose.slides.internal.odf.AnimationCommand item = new com.aspose.slides.internal.odf.AnimationCommand(reader);
						this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("command", item));
						continue;
					}
				}
			}
		}
	}

	public SeqAnimation()
	{
		this.initDefaults();
	}

	public SeqAnimation(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	@Override
	protected void reset()
	{
		// The constants and zeros set here are exactly the values that writeElement leaves out, so
		// an attribute that still holds its default is never written.
		this.nodeType = com.aspose.slides.internal.odf.SeqAnimation.defaultNodeType;
		this.presetClass = com.aspose.slides.internal.odf.SeqAnimation.customPresetClass;
		this.endSync = 0;
		this.restart = com.aspose.slides.internal.odf.SeqAnimation.defaultRestart;
		this.restartDefault = com.aspose.slides.internal.odf.SeqAnimation.inheritRestartDefault;
		this.fill = 0;
		this.fillDefault = 0;
		this.accelerate = 0d;
		this.decelerate = 0d;
		this.autoReverse = false;
		// Replaces the list, so any children held before are dropped.
		this.children = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		// Captured so that the anonymous delegate can call the private addElement on this
		// instance.
		final com.aspose.slides.internal.odf.SeqAnimation self = this;
		// getDelegateId returns a fixed identifier string, and create forwards to addElement, so
		// an unknown name throws there.
		this.idProvider = new com.aspose.slides.internal.odf.NamedValue.Factory() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_SeqElementData.AddAnimationElementsInternal(System.String)"; }

		@Override public com.aspose.slides.internal.odf.NamedValue create(String name) { return self.addElement(name); }};
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
	{
		// Passes null as the namespace, so only the prefix and local name are supplied.
		writer.writeStartElement(prefix, localName, null);
		// Each attribute is written only when it differs from its reset default, or when it is
		// non-null for strings. A parsed attribute whose value equals the default, such as a
		// smil:fill that parses to 0, is therefore dropped on output.
		if (this.nodeType != com.aspose.slides.internal.odf.SeqAnimation.defaultNodeType)
		{
			writer.writeUriAttribute("presentation:node-type", com.aspose.slides.internal.odf.TriggerMap.format(this.nodeType));
		}
		if (this.presetId != null)
		{
			writer.writeUriAttribute("presentation:preset-id", this.presetId);
		}
		if (this.presetSubType != null)
		{
			writer.writeUriAttribute("presentation:preset-sub-type", this.presetSubType);
		}
		if (this.presetClass != com.aspose.slides.internal.odf.SeqAnimation.customPresetClass)
		{
			writer.writeUriAttribute("presentation:preset-class", com.aspose.slides.internal.odf.PresetClassMap.format(this.presetClass));
		}
		if (this.masterElement != null)
		{
			writer.writeUriAttribute("presentation:master-element", this.masterElement);
		}
		if (this.groupId != null)
		{
			writer.writeUriAttribute("presentation:group-id", this.groupId);
		}
		if (this.animId != null)
		{
			writer.writeUriAttribute("anim:id", this.animId);
		}
		if (this.endSync != 0)
		{
			writer.writeUriAttribute("smil:endsync", com.aspose.slides.internal.odf.EndSyncConverter.format(this.endSync));
		}
		if (this.begin != null)
		{
			writer.writeUriAttribute("smil:begin", this.begin);
		}
		if (this.end != null)
		{
			writer.writeUriAttribute("smil:end", this.end);
		}
		if (this.dur != null)
		{
			writer.writeUriAttribute("smil:dur", this.dur);
		}
		if (this.repeatDur != null)
		{
			writer.writeUriAttribute("smil:repeatDur", this.repeatDur);
		}
		if (this.repeatCount != null)
		{
			writer.writeUriAttribute("smil:repeatCount", this.repeatCount);
		}
		if (this.restart != com.aspose.slides.internal.odf.SeqAnimation.defaultRestart)
		{
			writer.writeUriAttribute("smil:restart", com.aspose.slides.internal.odf.RestartConverter.format(this.restart));
		}
		if (this.restartDefault != com.aspose.slides.internal.odf.SeqAnimation.inheritRestartDefault)
		{
			writer.writeUriAttribute("smil:restartDefault", com.aspose.slides.internal.odf.RestartDefaultConverter.format(this.restartDefault));
		}
		if (this.fill != 0)
		{
			writer.writeUriAttribute("smil:fill", com.aspose.slides.internal.odf.FillConverter2.format(this.fill));
		}
		if (this.fillDefault != 0)
		{
			writer.writeUriAttribute("smil:fillDefault", com.aspose.slides.internal.odf.FillDefaultConverter.format(this.fillDefault));
		}
		if (this.accelerate != 0d)
		{
			writer.writeUriAttribute("smil:accelerate", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.accelerate));
		}
		if (this.decelerate != 0d)
		{
			writer.writeUriAttribute("smil:decelerate", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.decelerate));
		}
		if (this.autoReverse)
		{
			// This line runs only when autoReverse is true, so the text written is always "true".
			writer.writeUriAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
		}
		// Each child is written in list order with the "anim" prefix and its stored name as the
		// local name. The cast in each case expects the class that addElement and parseElement
		// pair with that name, and a name outside 0–10 matches no case and is not written.
		java.util.Iterator iterator = this.children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				com.aspose.slides.internal.odf.NamedValue c = (com.aspose.slides.internal.odf.NamedValue)iterator.next();
				switch (elementNames.indexOf(c.getName()))
				{
					case 0:
					{
						com.aspose.slides.internal.odf.AnimateAttributes element = (com.aspose.slides.internal.odf.AnimateAttributes)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 1:
					{
						com.aspose.slides.internal.odf.SmilAnimation element = (com.aspose.slides.internal.odf.SmilAnimation)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 2:
					{
						com.aspose.slides.internal.odf.AnimationAttributes element = (com.aspose.slides.internal.odf.AnimationAttributes)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 3:
					{
						com.aspose.slides.internal.odf.AnimateColorAttributes element = (com.aspose.slides.internal.odf.AnimateColorAttributes)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 4:
					{
						com.aspose.slides.internal.odf.TransformAnimationAttributes element = (com.aspose.slides.internal.odf.TransformAnimationAttributes)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 5:
					{
						com.aspose.slides.internal.odf.AnimationElement element = (com.aspose.slides.internal.odf.AnimationElement)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 6:
					{
						com.aspose.slides.internal.odf.ParElement element = (com.aspose.slides.internal.odf.ParElement)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 7:
					{
						com.aspose.slides.internal.odf.SeqAnimation element = (com.aspose.slides.internal.odf.SeqAnimation)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 8:
					{
						com.aspose.slides.internal.odf.IterateElement element = (com.aspose.slides.internal.odf.IterateElement)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 9:
					{
						com.aspose.slides.internal.odf.AnimationNode element = (com.aspose.slides.internal.odf.AnimationNode)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
					case 10:
					{
						com.aspose.slides.internal.odf.AnimationCommand element = (com.aspose.slides.internal.odf.AnimationCommand)c.getValue();
						element.writeElement("anim", writer, c.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Runs even if a child's writeElement throws, and disposes the iterator only when it
			// implements IDisposable.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
			}
		}
		// Closed after all children, so they are nested inside this element.
		writer.writeEndElement();
	}

	/**
	 * Returns the int that TriggerMap produced, or defaultNodeType if no presentation:node-type
	 * was read.
	 */
	public final int getNodeType()
	{
		return this.nodeType;
	}

	public final int getPresetClass() { return this.presetClass; }
	public final String getPresetId() { return this.presetId; }
	public final String getPresetSubType() { return this.presetSubType; }
	public final String getGroupId() { return this.groupId; }
	public final String getBegin() { return this.begin; }
	public final String getRepeatCount() { return this.repeatCount; }
	public final String getRepeatDuration() { return this.repeatDur; }
	public final int getRestart() { return this.restart; }
	public final int getFill() { return this.fill; }
	public final boolean getAutoReverse() { return this.autoReverse; }

	/**
	 * Returns the children in list order as NamedValue pairs; the caller casts each value
	 * according to its name.
	 */
	public final com.aspose.slides.internal.odf.NamedValue[] getChildren()
	{
		return this.children.toArray(new com.aspose.slides.internal.odf.NamedValue[0]);
	}

	static
	{
		// These constants are derived through the same converters that read the attributes, so
		// reset, readAttributes and writeElement all agree on the int for each keyword. The block
		// runs at class initialisation, before any instance is reset.
		defaultNodeType = com.aspose.slides.internal.odf.TriggerMap.parse("default");
		customPresetClass = com.aspose.slides.internal.odf.PresetClassMap.parse("custom");
		defaultRestart = com.aspose.slides.internal.odf.RestartConverter.parse("default");
		inheritRestartDefault = com.aspose.slides.internal.odf.RestartDefaultConverter.parse("inherit");
	}
}
