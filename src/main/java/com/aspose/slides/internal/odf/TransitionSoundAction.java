/*
 * Reads and writes a transition sound element whose content is a single action: either stSnd,
 * parsed as a SoundAction, or endSnd, handled by SkipElementParser. Parsing assigns action for
 * each recognized child, so when several appear the last one wins, and unknown children are
 * skipped. The actionFactory delegate builds the action by name through addAction, which refuses
 * to build a second one. writeElement emits the start tag, the action if one is set, and the end
 * tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TransitionSoundAction extends ElementBase3
{
	/**
	 * Delegate type that declares no members of its own.
	 */
	public static abstract class TransitionSoundActionSetter extends DelegateBase
	{
	}
	
	public static abstract class TransitionSoundActionFactory extends DelegateBase
	{
		public abstract TransitionSoundAction get();
		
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
			
			if ( reader.getNodeType() != XmlReader.ELEMENT) continue;
			
			// Index 0 is stSnd and index 1 is endSnd; the same indices drive writeElement and
			// addAction.
			switch ( elementNames.indexOf(reader.getName()) )
			{
				case 0:
							// The NamedValue keeps the tag name so that writeElement can pick the
							// matching cast later.
							action = new NamedValue("stSnd", new SoundAction(reader));
										
					break;
				case 1:
							action = new NamedValue("endSnd", new SkipElementParser(reader));
										
					break;
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	
	}

	private NamedValue action;

	private NamedValue.Factory actionFactory;

	private static final AttributeNameTable elementNames = 
			new AttributeNameTable( 
				"stSnd",
				"endSnd");

	public TransitionSoundAction(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TransitionSoundAction()
	{
		
		initDefaults();
	}

	@Override
	protected void reset()
	{
		
	}

	@Override
	protected void initDelegates()
	{
		actionFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TransitionSoundActionElementData.AddActionInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return addAction(name);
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
		
		// With no action the element is written empty.
		if ( action != null )
		{
			// A name outside the table matches no case, and nothing is written between the tags.
			switch ( elementNames.indexOf(action.getName()) )
			{
				case 0:
					( (SoundAction)action.getValue() ).writeElement("p", writer, action.getName());
					break;
				case 1:
					( (SkipElementParser)action.getValue() ).writeElement("p", writer, action.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	public final NamedValue.Factory getActionFactory()
	{
		return actionFactory;
	}

	/**
	 * Creates a default-built action for stSnd or endSnd, stores it in action and returns it.
	 */
	private NamedValue addAction(String name)
	{
		// Guards the one-action rule, so a second call throws whether the first action came from
		// parsing or from this method.
		if ( action != null )
		{
			throw(new com.aspose.slides.exceptions.Exception("Action already is initialized."));
		}
		
		switch ( elementNames.indexOf(name) )
		{
			case 0:
				action = new NamedValue("stSnd", new SoundAction());
				break;
			case 1:
				action = new NamedValue("endSnd", new SkipElementParser());
				break;
			default:
				// An unknown name throws, and action keeps its earlier value, which is null here
				// because of the guard above.
				throw(new com.aspose.slides.exceptions.Exception(
						StringHelper.concat(
						"Wrong element: ", name)));
		}
		
		return action;
	}

	public final NamedValue getAction()
	{
		return action;
	}
}
