/*
 * Holds an ordered list of timing and animation child elements, each stored as a NamedValue that
 * pairs its tag name with the parsed object. Children come in two ways. parseElement builds each
 * recognized child from the reader, and the childFactory delegate calls addNode to build a default
 * one by name. writeElement replays the list in stored order. In each of parseElement,
 * writeElement and addNode, the index of a name in elementNames selects the class, so the table
 * order and all three switches must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TimeNodeList extends ElementBase3
{
	/**
	 * Delegate type whose implementations receive a TimeNodeList value through set.
	 */
	public static abstract class TimeNodeListSetter extends DelegateBase
	{
		public abstract void set(TimeNodeList value);
		
	}
	
	/**
	 * Delegate type whose implementations supply a TimeNodeList through get.
	 */
	public static abstract class TimeNodeListFactory extends DelegateBase
	{
		public abstract TimeNodeList get();
		
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		
		if ( reader.isEmptyElement() )
		{
			return;
		}
		
		boolean skipRead = false;
		
		// A skipped element already leaves the reader on the next node
		while ( skipRead && !reader.isEof() || reader.read() )
		{
			skipRead = false;
			
			if ( reader.getNodeType() == XmlReader.END_ELEMENT &&
					StringHelper.equalsOrdinal(reader.getName(), elementName) )
				break;
			
			// Text, whitespace and other non-element nodes between children are ignored.
			if ( reader.getNodeType() != XmlReader.ELEMENT) continue;
			NamedValue newItem = null;
			
			// Each recognized child is parsed by its class's reader constructor and appended to
			// children in document order; repeated tags are each kept.
			switch ( elementNames.indexOf(reader.getName()) )
			{
				case 0:
							ParallelNode par = new ParallelNode(reader);
							newItem = new NamedValue("par", par);
							children.addItem(newItem);
										
					break;
				case 1:
							TimeNodeSequence seq = new TimeNodeSequence(reader);
							newItem = new NamedValue("seq", seq);
							children.addItem(newItem);
										
					break;
				case 2:
							ExclusiveNode excl = new ExclusiveNode(reader);
							newItem = new NamedValue("excl", excl);
							children.addItem(newItem);
										
					break;
				case 3:
							AnimateBehavior anim = new AnimateBehavior(reader);
							newItem = new NamedValue("anim", anim);
							children.addItem(newItem);
										
					break;
				case 4:
							AnimateColorBehavior animClr = new AnimateColorBehavior(reader);
							newItem = new NamedValue("animClr", animClr);
							children.addItem(newItem);
										
					break;
				case 5:
							AnimateEffectBehavior animEffect = new AnimateEffectBehavior(reader);
							newItem = new NamedValue("animEffect", animEffect);
							children.addItem(newItem);
										
					break;
				case 6:
							AnimateMotionBehaviorData animMotion = new AnimateMotionBehaviorData(reader);
							newItem = new NamedValue("animMotion", animMotion);
							children.addItem(newItem);
										
					break;
				case 7:
							AnimateRotationBehaviorData animRot = new AnimateRotationBehaviorData(reader);
							newItem = new NamedValue("animRot", animRot);
							children.addItem(newItem);
										
					break;
				case 8:
							AnimateScaleBehavior animScale = new AnimateScaleBehavior(reader);
							newItem = new NamedValue("animScale", animScale);
							children.addItem(newItem);
										
					break;
				case 9:
							AnimationBehavior cmd = new AnimationBehavior(reader);
							newItem = new NamedValue("cmd", cmd);
							children.addItem(newItem);
										
					break;
				case 10:
							SetBehavior set = new SetBehavior(reader);
							newItem = new NamedValue("set", set);
							children.addItem(newItem);
										
					break;
				case 11:
							NarrationNode audio = new NarrationNode(reader);
							newItem = new NamedValue("audio", audio);
							children.addItem(newItem);
										
					break;
				case 12:
							FullScreenNode video = new FullScreenNode(reader);
							newItem = new NamedValue("video", video);
							children.addItem(newItem);
										
					break;
				// An unknown child is skipped with all its content. skip already leaves the reader
				// on the following node, so the next loop pass must not call read again.
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}

	/**
	 * This element reads no attributes of its own.
	 */
	private void readAttributes(XmlReader reader)
	{
	
	}

	/**
	 * Ordered child list holding every parsed or added node. It is created in reset, and addItem
	 * calls here rely on it existing.
	 */
	private List<NamedValue> children;

	/**
	 * Delegate that lets outside code create a child by tag name; it is built in initDelegates and
	 * forwards to addNode.
	 */
	private NamedValue.Factory childFactory;

	/**
	 * Child tag names whose positions, 0 to 12, match the case labels in parseElement,
	 * writeElement and addNode.
	 */
	private static final AttributeNameTable elementNames = 
			new AttributeNameTable( 
				"par",
				"seq",
				"excl",
				"anim",
				"animClr",
				"animEffect",
				"animMotion",
				"animRot",
				"animScale",
				"cmd",
				"set",
				"audio",
				"video");

	public TimeNodeList(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TimeNodeList()
	{
		
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A fresh empty list, so a reset element writes an empty start and end tag pair.
		children = new List<NamedValue >();
	}

	@Override
	protected void initDelegates()
	{
		// getDelegateId returns a fixed identifier string for the delegate, and create forwards
		// the requested name to addNode.
		childFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNodeInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return addNode(name);
			}


		};
	}

	@Override
	protected void createChildren()
	{
		
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		
		Iterator iterator = children.iterator();
		try
		{
			while ( iterator.hasNext() )
			{
				NamedValue item = (NamedValue)iterator.next();
				// The stored name picks the cast. An item whose name is not in elementNames, such
				// as one passed to addChild, matches no case and is left out of the output.
				switch ( elementNames.indexOf(item.getName()) )
				{
					case 0:
						( (ParallelNode)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 1:
						( (TimeNodeSequence)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 2:
						( (ExclusiveNode)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 3:
						( (AnimateBehavior)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 4:
						( (AnimateColorBehavior)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 5:
						( (AnimateEffectBehavior)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 6:
						( (AnimateMotionBehaviorData)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 7:
						( (AnimateRotationBehaviorData)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 8:
						( (AnimateScaleBehavior)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 9:
						( (AnimationBehavior)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 10:
						( (SetBehavior)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 11:
						( (NarrationNode)item.getValue() ).writeElement("p", writer, item.getName());
						break;
					case 12:
						( (FullScreenNode)item.getValue() ).writeElement("p", writer, item.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// makes this happen even when a child's write throws.
			if ( TypeCasts.isInstanceOf(iterator, IDisposable.class) )
			{
				( (IDisposable)iterator ).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final NamedValue.Factory getChildFactory()
	{
		return childFactory;
	}

	/**
	 * Builds a default instance of the class mapped to name, wraps it under the canonical tag,
	 * appends it to children and returns it. For example, "seq" gives index 1 and a new
	 * TimeNodeSequence. An unrecognized name throws before anything is appended.
	 */
	private NamedValue addNode(String name)
	{
		NamedValue result = null;
		
		switch ( elementNames.indexOf(name) )
		{
			case 0:
				ParallelNode par = new ParallelNode();
				result = new NamedValue("par", par);
				break;
			case 1:
				TimeNodeSequence seq = new TimeNodeSequence();
				result = new NamedValue("seq", seq);
				break;
			case 2:
				ExclusiveNode excl = new ExclusiveNode();
				result = new NamedValue("excl", excl);
				break;
			case 3:
				AnimateBehavior anim = new AnimateBehavior();
				result = new NamedValue("anim", anim);
				break;
			case 4:
				AnimateColorBehavior animClr = new AnimateColorBehavior();
				result = new NamedValue("animClr", animClr);
				break;
			case 5:
				AnimateEffectBehavior animEffect = new AnimateEffectBehavior();
				result = new NamedValue("animEffect", animEffect);
				break;
			case 6:
				AnimateMotionBehaviorData animMotion = new AnimateMotionBehaviorData();
				result = new NamedValue("animMotion", animMotion);
				break;
			case 7:
				AnimateRotationBehaviorData animRot = new AnimateRotationBehaviorData();
				result = new NamedValue("animRot", animRot);
				break;
			case 8:
				AnimateScaleBehavior animScale = new AnimateScaleBehavior();
				result = new NamedValue("animScale", animScale);
				break;
			case 9:
				AnimationBehavior cmd = new AnimationBehavior();
				result = new NamedValue("cmd", cmd);
				break;
			case 10:
				SetBehavior set = new SetBehavior();
				result = new NamedValue("set", set);
				break;
			case 11:
				NarrationNode audio = new NarrationNode();
				result = new NamedValue("audio", audio);
				break;
			case 12:
				FullScreenNode video = new FullScreenNode();
				result = new NamedValue("video", video);
				break;
			default:
				throw(new com.aspose.slides.exceptions.Exception(
						StringHelper.concat(
						"Wrong element: ", name)));
		}
		
		children.addItem(result);
		return result;
	}

	/**
	 * Appends the given item as it is, with no check on its name or type; writeElement later
	 * decides by name whether it is written.
	 */
	public final void addChild(NamedValue child)
	{
		children.addItem(child);
	}

	public final NamedValue[] getChildren()
	{
		return children.toArray(new NamedValue[0]);
	}
}
