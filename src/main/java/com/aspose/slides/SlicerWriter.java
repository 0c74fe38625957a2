package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.odf.ExtendedPropertiesElement;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes the extended (application) properties part, /docProps/app.xml: the template,
 * manager, company, presentation format, editing time, hyperlink base and application name of
 * the document properties, and on writing the counts of slides, notes and hidden slides.
 */
class SlicerWriter extends ChartParserBase
{
	private static final String EXTENDED_PROPERTIES_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";

	/**
	 * The TotalTime of a part that does not give one.
	 */
	private static final long NO_TOTAL_TIME = 4294967295L;

	private static final long TICKS_PER_MINUTE = 600000000L;

	public SlicerWriter(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	public SlicerWriter(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	/**
	 * A reader of the extended properties of a chart's workbook package.
	 */
	public SlicerWriter(PackageItem part, ChartPartContext context)
	{
		super(part, context);
	}

	/**
	 * Copies the properties of every Properties element in the extended-properties namespace;
	 * a later element overwrites the values of an earlier one.
	 */
	final void read(IDocumentProperties props)
	{
		beginRead();
		while (getReader().read())
		{
			// Node type 1 is an element.
			if (getReader().getNodeType() == XmlReader.ELEMENT
					&& EXTENDED_PROPERTIES_NAMESPACE.equals(getReader().getNamespaceURI())
					&& "Properties".equals(getReader().getLocalName()))
			{
				ExtendedPropertiesElement element = new ExtendedPropertiesElement(getReader());
				DocumentProperties properties = (DocumentProperties) props;
				properties.setApplicationTemplate(element.getTemplate());
				properties.setManager(element.getManager());
				properties.setCompany(element.getCompany());
				properties.setPresentationFormat(element.getPresentationFormat());
				properties.setHyperlinkBase(element.getHyperlinkBase());
				properties.setNameOfApplication(element.getApplication());
				properties.setAppVersion(element.getAppVersion());
				if (element.getTotalTime() != NO_TOTAL_TIME)
				{
					properties.setEditTime(new com.aspose.slides.ms.System.TimeSpan(element.getTotalTime() * TICKS_PER_MINUTE));
				}
			}
		}
		endRead();
	}

	/**
	 * Writes the Properties element from the document properties and the slides of the
	 * presentation.
	 */
	final void writeAppProperties(IDocumentProperties props, IPresentation presentation)
	{
		beginWrite();
		ExtendedPropertiesElement element = new ExtendedPropertiesElement();
		element.setTemplate(ExceptionLogger.nullToEmpty(props.getApplicationTemplate()));
		element.setManager(ExceptionLogger.nullToEmpty(props.getManager()));
		element.setCompany(ExceptionLogger.nullToEmpty(props.getCompany()));
		element.setPresentationFormat(ExceptionLogger.nullToEmpty(props.getPresentationFormat()));
		element.setHyperlinkBase(ExceptionLogger.nullToEmpty(props.getHyperlinkBase()));
		element.setApplication(ExceptionLogger.nullToEmpty(props.getNameOfApplication()));
		element.setTotalTime((long) ((DocumentProperties) props).getEditTime().getTotalMinutes());

		ISlideCollection slides = presentation.getSlides();
		int notes = 0;
		int hidden = 0;
		for (int i = 0; i < slides.size(); i++)
		{
			ISlide slide = slides.get_Item(i);
			if (slide.getNotesSlideManager().getNotesSlide() != null)
			{
				notes++;
			}
			if (slide.getHidden())
			{
				hidden++;
			}
		}
		element.setSlides(slides.size());
		element.setNotes(notes);
		element.setHiddenSlides(hidden);

		element.writeElement(null, getWriter(), "Properties");
		endWrite();
	}
}
