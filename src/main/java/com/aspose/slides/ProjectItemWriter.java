/*
 * Adds item entries to a project XML string and returns the edited XML. addCodePage adds a Page
 * entry plus a matching Compile entry for name + ".cs", while addAndroidResource and addResource
 * each add a single AndroidResource or Resource entry. Each method parses the input into a new
 * XmlDocument, appends a new ItemGroup under the Project root and serializes the whole document,
 * so nothing is kept between calls.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

class ProjectItemWriter implements IProjectItemWriter
{
	/**
	 * Null or empty xml throws InvalidInputException with a message naming the CsProject class and
	 * the projectXml parameter. name is not checked and goes straight into the Include attribute.
	 */
	@Override
	public final String addCodePage(String xml, String name)
	{
		if (StringHelper.isNullOrEmpty(xml))
		{
			throw new InvalidInputException(StringHelper.format(
				"In the '{0}' class was put a parameter '{1}' equal 'null'.",
				"CsProject",
				"projectXml"));
		}

		// Parse errors from loadXml are not caught here and reach the caller.
		XmlDocument xmlDocument = new XmlDocument();
		xmlDocument.loadXml(xml);

		// Each element is created in the namespace taken from the Project root's xmlns attribute,
		// so new entries share the project's namespace; a Project root element must exist.
		XmlElement elem = xmlDocument.createElement("ItemGroup", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		XmlElement elem1 = xmlDocument.createElement("Page", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		XmlAttribute item = xmlDocument.createAttribute("Include");
		item.appendChild(xmlDocument.createTextNode(name));
		elem1.getAttributes().append(item);
		XmlElement elem2 = xmlDocument.createElement("Generator", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		elem2.setInnerText("MSBuild:Compile");
		elem1.appendChild(elem2);
		XmlElement elem3 = xmlDocument.createElement("SubType", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		elem3.setInnerText("Designer");
		elem1.appendChild(elem3);
		elem.appendChild(elem1);
		xmlDocument.get_Item("Project").appendChild(elem);

		// elem is still the same ItemGroup, so the Compile entry joins the Page entry in one
		// group. Its Include is name + ".cs", and DependentUpon points back at name, so name
		// "MainPage.xaml" gives "MainPage.xaml.cs".
		elem1 = xmlDocument.createElement("Compile", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		item = xmlDocument.createAttribute("Include");
		item.appendChild(xmlDocument.createTextNode(StringHelper.concat4(name, ".cs")));
		elem1.getAttributes().append(item);
		elem2 = xmlDocument.createElement("DependentUpon", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		elem2.setInnerText(name);
		elem1.appendChild(elem2);
		elem3 = xmlDocument.createElement("SubType", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		elem3.setInnerText("Code");
		elem1.appendChild(elem3);
		elem.appendChild(elem1);
		xmlDocument.get_Item("Project").appendChild(elem);

		// Returns the whole edited document, original content included.
		return xmlDocument.getOuterXml();
	}

	/**
	 * Uses the same validation as addCodePage, then adds one ItemGroup holding a single
	 * AndroidResource element with Include set to name.
	 */
	@Override
	public final String addAndroidResource(String xml, String name)
	{
		if (StringHelper.isNullOrEmpty(xml))
		{
			throw new InvalidInputException(StringHelper.format(
				"In the '{0}' class was put a parameter '{1}' equal 'null'.",
				"CsProject",
				"projectXml"));
		}

		XmlDocument xmlDocument = new XmlDocument();
		xmlDocument.loadXml(xml);
		XmlElement elem = xmlDocument.createElement("ItemGroup", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		XmlElement elem1 = xmlDocument.createElement("AndroidResource", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		XmlAttribute item = xmlDocument.createAttribute("Include");
		item.appendChild(xmlDocument.createTextNode(name));
		elem1.getAttributes().append(item);
		elem.appendChild(elem1);
		xmlDocument.get_Item("Project").appendChild(elem);

		return xmlDocument.getOuterXml();
	}

	/**
	 * Works like addAndroidResource, but the element is Resource.
	 */
	@Override
	public final String addResource(String xml, String name)
	{
		if (StringHelper.isNullOrEmpty(xml))
		{
			throw new InvalidInputException(StringHelper.format(
				"In the '{0}' class was put a parameter '{1}' equal 'null'.",
				"CsProject",
				"projectXml"));
		}

		XmlDocument xmlDocument = new XmlDocument();
		xmlDocument.loadXml(xml);
		XmlElement elem = xmlDocument.createElement("ItemGroup", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		XmlElement elem1 = xmlDocument.createElement("Resource", xmlDocument.get_Item("Project").getAttribute("xmlns"));
		XmlAttribute item = xmlDocument.createAttribute("Include");
		item.appendChild(xmlDocument.createTextNode(name));
		elem1.getAttributes().append(item);
		elem.appendChild(elem1);
		xmlDocument.get_Item("Project").appendChild(elem);

		return xmlDocument.getOuterXml();
	}
}
