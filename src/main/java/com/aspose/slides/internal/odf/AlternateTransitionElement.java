/*
 * Holds up to four alternative slide transitions, one per compatibility branch (p159, p15, p14)
 * plus a fallback, and reads and writes them as markup-compatibility content. parseElement fills
 * the slots either from a whole mc:AlternateContent block or from a single transition element
 * whose prefix picks the slot. writeElement does the reverse, wrapping the branches in
 * mc:AlternateContent only when at least one choice slot is filled. The public Adder fields wrap
 * the private add methods so outside code can create a slot's data, and each add method refuses to
 * replace a slot that is already filled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.MarkupConstants;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlternateTransitionElement extends ElementBase3
{
	/**
	 * Delegate type whose create method returns a new AlternateTransitionElement.
	 */
	public abstract static class ChoiceSupplier extends Delegate
	{
		public abstract AlternateTransitionElement create();
	}

	/**
	 * Transition used when no choice namespace applies; it is written bare when no choice slot is
	 * filled, otherwise inside mc:Fallback.
	 */
	private SlideTransitionElementData fallback;
	/**
	 * Choice slots keyed by the Requires values p159, p15 and p14; null means the branch is absent
	 * and nothing is written for it.
	 */
	private SlideTransitionElementData choiceP159;
	private SlideTransitionElementData choiceP15;
	private SlideTransitionElementData choiceP14;

	/**
	 * Public delegates built in initDelegates; each Adder's create calls the matching private add
	 * method, so a second create on the same Adder throws once its slot is filled.
	 */
	public SlideTransitionElementData.TransitionFactory fallbackAdder;
	public SlideTransitionElementData.TransitionHandler fallbackSetter;
	public SlideTransitionElementData.TransitionFactory choiceP159Adder;
	public SlideTransitionElementData.TransitionHandler choiceP159Setter;
	public SlideTransitionElementData.TransitionFactory choiceP15Adder;
	public SlideTransitionElementData.TransitionHandler choiceP15Setter;
	public SlideTransitionElementData.TransitionFactory choiceP14Adder;
	public SlideTransitionElementData.TransitionHandler choiceP14Setter;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// mc:AlternateContent: each mc:Choice names the namespace its transition requires
		if ("AlternateContent".equals(reader.getLocalName()))
		{
			// Requires value of the most recent mc:Choice or mc:Fallback opening tag; a Fallback
			// normally carries none, so getAttribute yields null and its transition lands in
			// fallback.
			String requires = null;
			// An empty <mc:AlternateContent/> has no end tag, so the loop must not read at all or
			// it would run past the block into the following content.
			boolean emptyBlock = reader.isEmptyElement();
			// Reads forward until the matching AlternateContent end tag; each transition is
			// consumed by the SlideTransitionElementData constructor, so only branch tags and
			// transitions reach the checks below.
			while (!emptyBlock && reader.read()
					&& !(reader.getNodeType() == XmlReader.END_ELEMENT && "AlternateContent".equals(reader.getLocalName())))
			{
				if (reader.getNodeType() != XmlReader.ELEMENT)
					continue;
				if ("Choice".equals(reader.getLocalName()) || "Fallback".equals(reader.getLocalName()))
					requires = reader.getAttribute("Requires");
				else if ("transition".equals(reader.getLocalName()))
				{
					SlideTransitionElementData data = new SlideTransitionElementData(reader);
					// Example: <mc:Choice Requires="p14"><p:transition/></mc:Choice> sets requires
					// to "p14" and fills choiceP14; a Requires value not listed here falls through
					// to fallback. A later transition for the same slot overwrites the earlier
					// one.
					if ("p159".equals(requires))
						choiceP159 = data;
					else if ("p15".equals(requires))
						choiceP15 = data;
					else if ("p14".equals(requires))
						choiceP14 = data;
					else
						fallback = data;
				}
			}
			// Returning here keeps the prefix-based dispatch below from treating the
			// AlternateContent element itself as a transition.
			return;
		}
		// the element prefix tells which mc:Choice branch the transition belongs to
		if (MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/powerpoint/2015/09/main")
				&& "p159".equals(reader.getPrefix()))
		{
			// Reached only when this namespace is listed in MarkupConstants.supportedNamespaces;
			// if it is not, a p159-prefixed transition drops to the final else and becomes the
			// fallback. The p15 and p14 branches follow the same rule.
			choiceP159 = new SlideTransitionElementData(reader);
		}
		else if (MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/powerpoint/2012/main")
				&& "p15".equals(reader.getPrefix()))
		{
			choiceP15 = new SlideTransitionElementData(reader);
		}
		else if (MarkupConstants.supportedNamespaces.contains("http://schemas.microsoft.com/office/powerpoint/2010/main")
				&& "p14".equals(reader.getPrefix()))
		{
			choiceP14 = new SlideTransitionElementData(reader);
		}
		else
			fallback = new SlideTransitionElementData(reader);
	}

	/**
	 * Builds the element from the reader's current node through the base class parseFrom.
	 */
	AlternateTransitionElement(XmlReader parser)
	{
		parseFrom(parser);
	}

	/**
	 * Builds an empty element through the base class initDefaults; all four slots start null.
	 */
	AlternateTransitionElement()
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
		fallbackAdder = new SlideTransitionElementData.TransitionFactory()
		{
			@Override
			public SlideTransitionElementData create()
			{
				return addFallback();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddFallbackInternal()";
			}
		};
		fallbackSetter = new SlideTransitionElementData.TransitionHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
			}
		};

		choiceP159Adder = new SlideTransitionElementData.TransitionFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p159Internal()";
			}

			@Override
			public SlideTransitionElementData create()
			{
				return addChoiceP159();
			}};

		choiceP159Setter = new SlideTransitionElementData.TransitionHandler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p159Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
			}
		};

		choiceP15Adder = new SlideTransitionElementData.TransitionFactory()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p15Internal()";
			}

			@Override
			public SlideTransitionElementData create()
			{
				return addChoiceP15();
			}
		};

		choiceP15Setter = new SlideTransitionElementData.TransitionHandler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p15Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
			}
		};

		choiceP14Adder = new SlideTransitionElementData.TransitionFactory()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p14Internal()";
			}

			@Override
			public SlideTransitionElementData create()
			{
				return addChoiceP14();
			}
		};

		choiceP14Setter = new SlideTransitionElementData.TransitionHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// Choices need the mc wrapper, so it is written whenever any choice slot is filled, even
		// if fallback is null. With no choice filled, only the fallback is written, as a plain
		// element named transition whatever name is passed; with no slots filled nothing is
		// written.
		if (choiceP159 != null || choiceP15 != null || choiceP14 != null)
		{
			writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
			if (choiceP159 != null)
			{
				// Each Choice declares its own namespace prefix and names it in Requires, so a
				// consumer lacking that namespace can skip the branch; the transition inside
				// always uses prefix p. Branches go out as p159, p15, p14, then Fallback.
				writer.writeStartElement("mc", "Choice", null);
				writer.writeAttribute("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
				writer.writeUriAttribute("Requires", "p159");
				choiceP159.writeElement("p", writer, "transition");
				writer.writeEndElement();
			}
			if (choiceP15 != null)
			{
				writer.writeStartElement("mc", "Choice", null);
				writer.writeAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
				writer.writeUriAttribute("Requires", "p15");
				choiceP15.writeElement("p", writer, "transition");
				writer.writeEndElement();
			}
			if (choiceP14 != null)
			{
				writer.writeStartElement("mc", "Choice", null);
				writer.writeAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
				writer.writeUriAttribute("Requires", "p14");
				choiceP14.writeElement("p", writer, "transition");
				writer.writeEndElement();
			}
			if (fallback != null)
			{
				writer.writeStartElement("mc", "Fallback", null);
				// The fallback keeps the caller's prefix, unlike the choices.
				fallback.writeElement(prefix, writer, "transition");
				writer.writeEndElement();
			}

			writer.writeEndElement();
		}
		else if(fallback != null)
			fallback.writeElement(prefix, writer, "transition");
	}

	/**
	 * Creates the fallback slot on demand and throws if it already holds data, so an existing
	 * transition is never silently replaced; the three choice add methods keep the same rule for
	 * their slots.
	 */
	private SlideTransitionElementData addFallback()
	{
		if (fallback != null)
			throw new Exception("Only one <transition> element can be added.");
		else
			return fallback = new SlideTransitionElementData();
	}

	private SlideTransitionElementData addChoiceP159()
	{
		if (choiceP159 != null)
			throw new Exception("Only one <transition> element can be added.");
		else
			return choiceP159 = new SlideTransitionElementData();
	}

	private SlideTransitionElementData addChoiceP15()
	{
		if (choiceP15 != null)
			throw new Exception("Only one <transition> element can be added.");
		else
			return choiceP15 = new SlideTransitionElementData();
	}

	private SlideTransitionElementData addChoiceP14()
	{
		if (choiceP14 != null)
			throw new Exception("Only one <transition> element can be added.");
		else
			return choiceP14 = new SlideTransitionElementData();
	}

	/**
	 * The getters return the live slot objects, or null for an absent branch.
	 */
	public final SlideTransitionElementData getFallback()
	{
		return fallback;
	}

	public final SlideTransitionElementData getChoiceP159()
	{
		return choiceP159;
	}

	public final SlideTransitionElementData getChoiceP15()
	{
		return choiceP15;
	}

	public final SlideTransitionElementData getChoiceP14()
	{
		return choiceP14;
	}
	
	public static abstract class FallbackSetterBase extends Delegate {}
}
