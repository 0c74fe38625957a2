/*
 * Exports a presentation as XAML project files for WPF or Android targets. Each of the two entry
 * statics fills default options, picks a collector by options.getScale() and passes every
 * resulting path and byte pair to the options' output saver. The collectors merge output from
 * writers made by XamlWriterFactory into one dictionary keyed by path, then re-key the entries
 * under a prefix or folder. The full variants also patch the project file with page and resource
 * entries and fill placeholders in the code-behind template. options is changed during export
 * (slide name, render size, prefix), and the prefix must be set before a collector runs because
 * the collectors read it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/** 
 Does Xaml presentation export
*/
class XamlPresentationExporter {
	/** 
	 Exports presentation to Xaml.
	 
	 @param presentation Presentation for export
	 @param slidesToExport Indexes of slides that require export
	 @param options Exported presentation options
	 @param interruption Token must be checked periodically to allow interruption
	*/
	static void exportPresentation(Presentation presentation, int[] slidesToExport, XamlOptions options, InterruptionToken interruption) {
		// Defaults are written back into options, so the caller's object keeps this slide name and
		// render size after the export.
		if (StringHelper.isNullOrEmpty(options.getSlideName()))
			options.setSlideName("Slide"); // Default slide name

		// A zero width or height counts as no render size chosen. Both values are then taken from
		// the presentation's slide size.
		if ((options.getRenderSettings().getWidth() == 0) || (options.getRenderSettings().getHeight() == 0))
		{
			options.setRenderSettings(new SizeF(
					presentation.getSlideSize().getSize().getWidth(),
					presentation.getSlideSize().getSize().getHeight()));
		}
		// Set progress sink.
		IExportProgressNotifier progress = null;
		// With a progress callback, the notifier is told about the slides first and signalled
		// once, after every file has been saved.
		if ((options != null) && (options.getProgressCallback() != null)) {
			progress = new ProgressNotifier(options.getProgressCallback());
			progress.exportSlides(presentation, slidesToExport);
		}

		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		// Scale 1 exports only platform files, prefixed by the presentation's file name. Scale 0
		// builds the full project under templatePath combined with the fallback template path. Any
		// other value leaves the dictionary empty, so nothing is saved.
		switch (options.getScale()) {
			case 1:
				options.setPrefix(getPresentationName(presentation));
				files = collectWpfRenamedFiles(presentation, options, interruption);
				break;
			case 0:
				options.setPrefix(Path.combine(options.getTemplatePath(), options.getFallbackTemplatePath()));
				files = collectWpfFiles(presentation, options, interruption);
				break;
			default:
				break;
		}

		// Each collected path and its bytes go to the output saver. The iterator is disposed in
		// finally when it implements IDisposable, a pattern repeated for every loop in this class.
		Iterator fileIterator = files.iterator();
		try {
			while (fileIterator.hasNext()) {
				KeyValuePair item = (KeyValuePair) fileIterator.next();
				options.getOutputSaver().save((String) item.getKey(), (byte[]) item.getValue());
			}
		} finally {
			if (fileIterator instanceof IDisposable) {
				((IDisposable) fileIterator).dispose();
			}
		}

		if (progress != null)
			progress.onSlideExported();
	}

	/** 
	 Collects Wpf-related files
	*/
	private static Dictionary<String, byte[]> collectWpfFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
		final String CODE_BEHIND = "MainWindow.xaml.cs";

		// Merges the shared, platform and project writers' output, in that order, into one
		// dictionary. Further steps run only when the project writer reports page items.
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		// Shared
		DictionaryMerger.merge(XamlWriterFactory.sharedWriter(options).generateFiles(options), files);

		// Platform 
		DictionaryMerger.merge(XamlWriterFactory.platformWriter(options).exportXaml(presentation, options, interruption), files);

		// Project                         
		List<String> item = new List<String>();
		ProjectWriter projectWriter = XamlWriterFactory.projectWriter(options);

		// writeProject hands back its page item list through the one-element array, so item is
		// reread from itemRef after the call; it may come back null.
		List[] itemRef = { item };
		Dictionary<String, byte[]> collectedFiles = projectWriter.writeProject(presentation, options, itemRef, interruption);
		item = itemRef[0];

		DictionaryMerger.merge(collectedFiles, files);

		// handling code behind
		if (item != null && item.size() > 0) {
			// With no page items, the merged files are returned without the prefix move or any
			// project or code-behind rewrite.
			IProjectItemWriter projectItemWriter = new ProjectItemWriter();

			String projFileName = StringHelper.concat4(options.getFallbackTemplatePath(), ".csproj");
			String projFilePath = StringHelper.EMPTY;
			byte[] projFileContent = null;

			String codeBehindPath = StringHelper.EMPTY;
			byte[] codeBehindContent = null;

			List<String> replaceables = new List<String>();
			String pageCases = projectWriter.getCases(item);

			Iterator fileIterator = files.iterator();
			try {
				while (fileIterator.hasNext()) {
					KeyValuePair file = (KeyValuePair) fileIterator.next();
					// If several keys contain the project or code-behind name, the last one met
					// during iteration wins.
					if (StringHelper.contains((String) file.getKey(), projFileName)) {
						// These paths are updated to the new keys by the prefix move below, and
						// the later rewrites store content under those keys.
						projFilePath = (String) file.getKey();
						projFileContent = (byte[]) file.getValue();
					}

					if (StringHelper.contains((String) file.getKey(), CODE_BEHIND)) {
						codeBehindPath = (String) file.getKey();
						codeBehindContent = (byte[]) file.getValue();
					}

					// Every key except templatePath followed by a backslash is queued. Queued keys
					// are moved under the prefix and later listed as project resources.
					if (!StringHelper.equalsCurrent((String) file.getKey(), StringHelper.concat4(options.getTemplatePath(), "\\"))) {
						replaceables.addItem((String) file.getKey());
					}
				}
			} finally {
				if (fileIterator instanceof IDisposable) {
					((IDisposable) fileIterator).dispose();
				}
			}

			// move everything out to the prefix
			Iterator pathIterator = replaceables.iterator();
			// Keys come from a separate list, so the dictionary is never changed while its own
			// iterator is open. Each entry is re-keyed as Path.combine(prefix, oldKey). The
			// tracked project and code-behind paths follow their entries, so the rewrites below
			// find them under the new keys.
			try {
				while (pathIterator.hasNext()) {
					String filePath = (String) pathIterator.next();
					byte[] content = files.get_Item(filePath);
					String newFilePath = Path.combine(options.getPrefix(), filePath);
					files.removeItemByKey(filePath);
					files.addItem(newFilePath, content);
					if (filePath.equals(projFilePath))
						projFilePath = newFilePath;
					if (filePath.equals(codeBehindPath))
						codeBehindPath = newFilePath;
				}
			} finally {
				if (pathIterator instanceof IDisposable) {
					((IDisposable) pathIterator).dispose();
				}
			}

			// add references to pages, images,...
			if (!StringHelper.isNullOrEmpty(projFilePath) && projFileContent != null) {
				// Adds a code page for each page item, then a resource for each queued key.
				// Resource names are the keys from before the prefix move.
				String projContent = BinaryHelper.toText(projFileContent);

				Iterator pageIterator = item.iterator();
				try {
					while (pageIterator.hasNext()) {
						projContent = projectItemWriter.addCodePage(projContent, (String) pageIterator.next());
					}
				} finally {
					if (pageIterator instanceof IDisposable) {
						((IDisposable) pageIterator).dispose();
					}
				}

				Iterator resourceIterator = replaceables.iterator();
				try {
					while (resourceIterator.hasNext()) {
						projContent = projectItemWriter.addResource(projContent, (String) resourceIterator.next());
					}
				} finally {
					if (resourceIterator instanceof IDisposable) {
						((IDisposable) resourceIterator).dispose();
					}
				}

				byte[] projContentFinal = BinaryHelper.toBinary(projContent);
				// Removing the entry and adding it again under the same key replaces the project
				// content with the rewritten bytes.
				files.removeItemByKey(projFilePath);
				files.addItem(projFilePath, projContentFinal);
			}

			// add page cases to codebehind
			if (!StringHelper.isNullOrEmpty(codeBehindPath) && codeBehindContent != null && options.getOmitBackground()) {
				// The code-behind is filled only when options.getOmitBackground() is true. {Cases}
				// receives the project writer's page cases, and {SlidesCount} the number of
				// visible slides counted for these options.
				int numSlides = VisibleSlideCounter.countVisibleSlides(presentation.getSlides(), options);

				String codeBehindFile = BinaryHelper.toText(codeBehindContent);
				codeBehindFile = StringHelper.replace(codeBehindFile, "{Cases}", pageCases);
				// number of slides variable
				codeBehindFile = StringHelper.replace(codeBehindFile, "{SlidesCount}", Int32Helper.toString(numSlides));

				byte[] codeBehindFinal = BinaryHelper.toBinary(codeBehindFile);
				files.removeItemByKey(codeBehindPath);
				files.addItem(codeBehindPath, codeBehindFinal);
			}
		}

		return files;
	}

	/** 
	 Collects Wpf-related files
	*/
	private static Dictionary<String, byte[]> collectWpfRenamedFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
		// Platform 
		Dictionary<String, byte[]> files = XamlWriterFactory.platformWriter(options).exportXaml(presentation, options, interruption);

		// Uses only the platform writer's output: no shared files, project file or code-behind.
		// Every key except the prefix followed by the directory separator is re-keyed under the
		// prefix.
		List<String> replaceables = new List<String>();

		Iterator fileIterator = files.iterator();
		try {
			while (fileIterator.hasNext()) {
				KeyValuePair file = (KeyValuePair) fileIterator.next();
				if (!StringHelper.equalsCurrent((String) file.getKey(), StringHelper.concat4(options.getPrefix(), String.valueOf(Path.DIRECTORY_SEPARATOR_CHAR)))) {
					replaceables.addItem((String) file.getKey());
				}
			}
		} finally {
			if (fileIterator instanceof IDisposable) {
				((IDisposable) fileIterator).dispose();
			}
		}

		// move everything out to the prefix
		Iterator pathIterator = replaceables.iterator();
		try {
			while (pathIterator.hasNext()) {
				String filePath = (String) pathIterator.next();
				byte[] content = files.get_Item(filePath);
				String newFilePath = Path.combine(options.getPrefix(), filePath);
				files.removeItemByKey(filePath);
				files.addItem(newFilePath, content);
			}
		} finally {
			if (pathIterator instanceof IDisposable) {
				((IDisposable) pathIterator).dispose();
			}
		}

		return files;
	}

	/** 
	 Collects Android-related files
	*/
	private static Dictionary<String, byte[]> collectAndroidFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
		// Follows collectWpfFiles, but it looks for <fallback>.Android.csproj and
		// MainPage.xaml.cs. Moved files go to the Android drawable folder, and no code pages are
		// added to the project.
		final String ANDROID_CODE_BEHIND = "MainPage.xaml.cs";
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		// Shared
		DictionaryMerger.merge(XamlWriterFactory.sharedWriter(options).generateFiles(options), files);

		// Platform 
		DictionaryMerger.merge(XamlWriterFactory.platformWriter(options).exportXaml(presentation, options, interruption), files);

		// Project                         
		List<String> item = new List<String>();
		ProjectWriter projectWriter = XamlWriterFactory.projectWriter(options);

		List[] itemRef = { item };
		Dictionary<String, byte[]> projFiles = projectWriter.writeProject(presentation, options, itemRef, interruption);
		item = itemRef[0];

		DictionaryMerger.merge(projFiles, files);

		// handling code behind
		if (item != null && item.size() > 0) {
			IProjectItemWriter projectItemWriter = new ProjectItemWriter();

			String projFileName = StringHelper.concat4(StringHelper.concat4(options.getFallbackTemplatePath(), ".Android"), ".csproj");
			String projFilePath = StringHelper.EMPTY;
			byte[] projFileContent = null;

			String codeBehindPath = StringHelper.EMPTY;
			byte[] codeBehindContent = null;

			List<String> replaceables = new List<String>();
			String pageCases = projectWriter.getCases(item);

			Iterator fileIterator = files.iterator();
			try {
				while (fileIterator.hasNext()) {
					KeyValuePair file = (KeyValuePair) fileIterator.next();
					if (StringHelper.contains((String) file.getKey(), projFileName)) {
						projFilePath = (String) file.getKey();
						projFileContent = (byte[]) file.getValue();
					}

					if (StringHelper.contains((String) file.getKey(), ANDROID_CODE_BEHIND)) {
						codeBehindPath = (String) file.getKey();
						codeBehindContent = (byte[]) file.getValue();
					}

					if (!StringHelper.equalsCurrent((String) file.getKey(), StringHelper.concat4(options.getTemplatePath(), "\\"))) {
						replaceables.addItem((String) file.getKey());
					}
				}
			} finally {
				if (fileIterator instanceof IDisposable) {
					((IDisposable) fileIterator).dispose();
				}
			}

			// the resources are to be copied into drawable folder
			Iterator pathIterator = replaceables.iterator();
			try {
				while (pathIterator.hasNext()) {
					String filePath = (String) pathIterator.next();
					byte[] content = files.get_Item(filePath);
					// The destination joins templatePath, fallback, fallback + ".Android",
					// Resources\drawable and the old key, in that order. The project and
					// code-behind keys are queued too, so they move there as well, and their
					// tracked paths follow.
					String newFilePath = Path.combine(Path.combine(
							Path.combine(
								Path.combine(options.getTemplatePath(), options.getFallbackTemplatePath()),
								StringHelper.concat4(options.getFallbackTemplatePath(), ".Android")),
							"Resources\\drawable"),
						filePath);
					files.removeItemByKey(filePath);
					files.addItem(newFilePath, content);
					if (filePath.equals(projFilePath))
						projFilePath = newFilePath;
					if (filePath.equals(codeBehindPath))
						codeBehindPath = newFilePath;
				}
			} finally {
				if (pathIterator instanceof IDisposable) {
					((IDisposable) pathIterator).dispose();
				}
			}

			// add all of the resources to the project
			if (!StringHelper.isNullOrEmpty(projFilePath) && projFileContent != null) {
				String projContent = BinaryHelper.toText(projFileContent);

				Iterator resourceIterator = replaceables.iterator();
				try {
					while (resourceIterator.hasNext()) {
						// Each resource is registered as Resources\drawable plus its key from
						// before the move, rather than the full destination path.
						String pathToResource = Path.combine("Resources\\drawable", (String) resourceIterator.next());
						projContent = projectItemWriter.addAndroidResource(projContent, pathToResource);
					}
				} finally {
					if (resourceIterator instanceof IDisposable) {
						((IDisposable) resourceIterator).dispose();
					}
				}

				byte[] projContentFinal = BinaryHelper.toBinary(projContent);
				files.removeItemByKey(projFilePath);
				files.addItem(projFilePath, projContentFinal);
			}

			// add page cases to codebehind
			if (!StringHelper.isNullOrEmpty(codeBehindPath) && codeBehindContent != null && options.getOmitBackground()) {
				// Same placeholder fill as for the WPF code-behind: page cases and the visible
				// slide count.
				int numSlides = VisibleSlideCounter.countVisibleSlides(presentation.getSlides(), options);

				String codeBehindFile = BinaryHelper.toText(codeBehindContent);
				codeBehindFile = StringHelper.replace(codeBehindFile, "{Cases}", pageCases);
				// number of slides variable
				codeBehindFile = StringHelper.replace(codeBehindFile, "{SlidesCount}", Int32Helper.toString(numSlides));

				byte[] codeBehindFinal = BinaryHelper.toBinary(codeBehindFile);
				files.removeItemByKey(codeBehindPath);
				files.addItem(codeBehindPath, codeBehindFinal);
			}
		}

		return files;
	}

	/** 
	 Exports presentation to Xaml.
	 
	 @param presentation Presentation for export
	 @param slidesToExport Indexes of slides that require export
	 @param options Exported presentation options
	 @param interruption Token must be checked periodically to allow interruption
	*/
	static void exportPresentationAndroid(Presentation presentation, int[] slidesToExport, XamlOptions options, InterruptionToken interruption) {
		// Same sequence as exportPresentation, with the Android collectors. Scale 1 uses
		// collectAndroidRenamedFiles, scale 0 uses collectAndroidFiles, and any other value saves
		// nothing.
		if (StringHelper.isNullOrEmpty(options.getSlideName()))
			options.setSlideName("Slide"); // Default slide name

		if ((options.getRenderSettings().getWidth() == 0) || (options.getRenderSettings().getHeight() == 0))
		{
			options.setRenderSettings(new SizeF(
					presentation.getSlideSize().getSize().getWidth(),
					presentation.getSlideSize().getSize().getHeight()));
		}
		// Set progress sink.
		IExportProgressNotifier progress = null;
		if ((options != null) && (options.getProgressCallback() != null)) {
			progress = new ProgressNotifier(options.getProgressCallback());
			progress.exportSlides(presentation, slidesToExport);
		}

		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		switch (options.getScale()) {
			case 1:
				options.setPrefix(getPresentationName(presentation));
				files = collectAndroidRenamedFiles(presentation, options, interruption);
				break;
			case 0:
				options.setPrefix(Path.combine(options.getTemplatePath(), options.getFallbackTemplatePath()));
				files = collectAndroidFiles(presentation, options, interruption);
				break;
			default:
				break;
		}

		Iterator fileIterator = files.iterator();
		try {
			while (fileIterator.hasNext()) {
				KeyValuePair item = (KeyValuePair) fileIterator.next();
				options.getOutputSaver().save((String) item.getKey(), (byte[]) item.getValue());
			}
		} finally {
			if (fileIterator instanceof IDisposable) {
				((IDisposable) fileIterator).dispose();
			}
		}

		if (progress != null)
			progress.onSlideExported();
	}

	/** 
	 Collects Android-related files
	*/
	private static Dictionary<String, byte[]> collectAndroidRenamedFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
		// Platform 
		Dictionary<String, byte[]> files = XamlWriterFactory.platformWriter(options).exportXaml(presentation, options, interruption);

		// Like collectWpfRenamedFiles, except that the one key left in place is the prefix
		// followed by a literal backslash, not the platform directory separator.
		List<String> replaceables = new List<String>();

		Iterator fileIterator = files.iterator();
		try {
			while (fileIterator.hasNext()) {
				KeyValuePair file = (KeyValuePair) fileIterator.next();
				if (!StringHelper.equalsCurrent((String) file.getKey(), StringHelper.concat4(options.getPrefix(), "\\"))) {
					replaceables.addItem((String) file.getKey());
				}
			}
		} finally {
			if (fileIterator instanceof IDisposable) {
				((IDisposable) fileIterator).dispose();
			}
		}

		// move everything out to the prefix
		Iterator pathIterator = replaceables.iterator();
		try {
			while (pathIterator.hasNext()) {
				String filePath = (String) pathIterator.next();
				byte[] content = files.get_Item(filePath);
				String newFilePath = Path.combine(options.getPrefix(), filePath);
				files.removeItemByKey(filePath);
				files.addItem(newFilePath, content);
			}
		} finally {
			if (pathIterator instanceof IDisposable) {
				((IDisposable) pathIterator).dispose();
			}
		}

		return files;
	}

	/** 
	 Returns presentation name or empty string if name is not defined
	*/
	private static String getPresentationName(Presentation presentation) {
		// Returns an empty string when the presentation has no file name; otherwise only the
		// file-name part of the path. It serves as the scale-1 prefix.
		return StringHelper.isNullOrEmpty(presentation.fileName) ? "" : Path.getFileName(presentation.fileName);
	}
}
