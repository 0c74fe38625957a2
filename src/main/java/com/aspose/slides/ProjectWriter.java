package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Writes the code-behind file of each slide page of a XAML project and names the pages, so that
 * they can be listed in the project file and navigated to from the main window. Pages are named
 * as the platform writers name them: the slide name, "_" and the number of the exported slide
 * (hidden slides are skipped unless exported, so numbers stay consecutive).
 */
class ProjectWriter
{
	/** Usings and base class of a page: {0} is the namespace, {1} the class name. */
	private final String codeBehindTemplate;
	/** One case of the main window's page switch: {0} is the page number, {1} the page name, {2} the class name. */
	private final String caseTemplate;

	ProjectWriter(String codeBehindTemplate, String caseTemplate)
	{
		this.codeBehindTemplate = codeBehindTemplate;
		this.caseTemplate = caseTemplate;
	}

	/**
	 * The code-behind files of the pages, keyed like the pages under the options' prefix.
	 * Index 0 of items receives the page file names in slide order.
	 */
	final Dictionary<String, byte[]> writeProject(Presentation presentation, XamlOptions options, List[] items, InterruptionToken interruption)
	{
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		List<String> pages = new List<String>();
		String ns = !StringHelper.isNullOrEmpty(options.getOutputName()) ? options.getOutputName() : "Xaml";

		int slideNum = 1;
		Iterator iterator = presentation.getSlides().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ISlide slide = (ISlide) iterator.next();
				if (slide.getHidden() && !options.getExportHiddenSlides())
					continue;

				interruption.throwIfInterruptionRequested();

				String page = StringHelper.format(StringHelper.concat(options.getSlideName(), "_{0}.xaml"), slideNum);
				String className = Path.getFileNameWithoutExtension(page);
				String code = StringHelper.format(codeBehindTemplate, ns, className);
				files.addItem(Path.combine(options.getPrefix(), StringHelper.concat(page, ".cs")), BinaryHelper.toBinary(code));
				pages.addItem(page);
				slideNum++;
			}
		}
		finally
		{
			if (iterator instanceof IDisposable)
				((IDisposable) iterator).dispose();
		}

		items[0] = pages;
		return files;
	}

	/**
	 * The cases of the main window's page switch, one line per page, numbered from 1.
	 */
	final String getCases(List<String> items)
	{
		StringBuilder cases = new StringBuilder();
		int number = 1;
		for (String page : items)
		{
			cases.append(StringHelper.format(caseTemplate, number, page, Path.getFileNameWithoutExtension(page)));
			cases.append("\r\n");
			number++;
		}
		return cases.toString();
	}
}
