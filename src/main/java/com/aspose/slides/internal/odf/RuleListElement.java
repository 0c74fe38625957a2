/*
 * Keeps an ordered list of NumericRuleParser objects built from rule children and writes them back
 * out. readContent creates one NumericRuleParser from the reader for each rule child and skips
 * every other child. setDefaults creates the list before readContent or writeXml use it. writeXml
 * emits each rule through writeElement under the dgm prefix, and getRules returns the rules as an
 * array in the order they were read.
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

public class RuleListElement extends XmlElementData
{
	private List<NumericRuleParser> rules;
	private NumericRuleParser.AdderBase addRuleDelegate;
	private NumericRuleParser.SetterBase appendRuleDelegate;

	@Override
	protected void readContent(XmlReader reader)
	{
		// readAttributes is empty, so the reader stays on the start tag when this name is taken
		// and when isEmptyElement is checked.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// After a skip, a false isEof() re-enters the loop without a further read() call.
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only a child named rule matches index 0; any other name goes to default and is
				// skipped.
				switch (ruleKeys.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						fNext = true;
						break;
					}
					case 0:
					{
						// The rule object reads its own child element from the reader. fNext is
						// left false, so read() advances afterwards.
						NumericRuleParser elem = new NumericRuleParser(reader);
						rules.addItem(elem);
						
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public RuleListElement(XmlReader reader)
	{
		load(reader);
	}

	public RuleListElement()
	{
		init();
	}

	@Override
	protected void setDefaults()
	{
		// Without this list, the addItem call in readContent and the iterator in writeXml would
		// have nothing to work on.
		rules = new List<NumericRuleParser>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate here overrides only getDelegateId, returning a fixed identifier string.
		addRuleDelegate = new NumericRuleParser.AdderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_RulesElementData.AddRuleInternal()";
			}
		};
		appendRuleDelegate = new NumericRuleParser.SetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_RulesElementData.AppendRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData)";
			}
		};
	}

	@Override
	protected void postInit()
	{
	}

	private static final AttributeNameTable ruleKeys = new AttributeNameTable("rule");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		Iterator<NumericRuleParser> iterator = rules.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Rules are written with the fixed prefix dgm and the name rule, not with
				// nsPrefix.
				iterator.next().writeElement("dgm", writer, "rule");
			}
		}
		finally
		{
			// Kept in finally so an IDisposable iterator is released even when writing a rule
			// throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	public final NumericRuleParser[] getRules()
	{
		// The zero-length array tells toArray which element type to produce.
		NumericRuleParser[] arr =new NumericRuleParser[0];
		return rules.toArray(arr);
	}
}
