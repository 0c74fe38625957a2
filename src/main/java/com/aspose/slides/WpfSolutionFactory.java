/*
 * Produces the files of a solution with one project as a dictionary mapping each file path to its
 * bytes, without writing anything to disk. `generateFiles` checks two required option strings and
 * derives the solution directory and the project directory from them. It then fills the dictionary
 * from the builder methods, each of which reads an embedded text template and replaces placeholder
 * tokens. Two fresh GUIDs are created per call, and the project GUID is shared by the solution
 * file and the project file. `getOmitBackground` decides which main-window and project templates
 * are used and whether icon images are added.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.Guid;

class WpfSolutionFactory implements IXamlSolutionFactory {
	@Override
	public final Dictionary<String, byte[]> generateFiles(XamlOptions options) {
		// Both the template path and the fallback template path must be non-empty: the first names
		// the solution directory and the `.sln` file, and the second names the project directory,
		// the `.csproj` file and the assembly.
		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(options.getTemplatePath())) {
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format(
					"You should to set  in the '{0}' class a required parameter '{1}'!", "XamlOptions", "SolutionName"));
		}

		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(options.getFallbackTemplatePath())) {
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format(
					"You should to set  in the '{0}' class a required parameter '{1}'!", "XamlOptions", "ProjectName"));
		}

		try {
			Dictionary<String, byte[]> items = new Dictionary<String, byte[]>();
			// For example, a template path "Demo" and a fallback "App" give the solution file
			// `Demo/Demo.sln`, the project directory `Demo/App` and the project file
			// `Demo/App/App.csproj`, using the platform's path separator.
			String parentDir = options.getTemplatePath();
			String projectPath = Path.combine(parentDir, options.getFallbackTemplatePath());
			// Generated once and passed to both `buildSolutionFile` and `buildProjectFile`, so the
			// project entry in the solution and the project file carry the same GUID.
			Guid solutionGuid = Guid.create().newGuid();
			Guid projectGuid = Guid.create().newGuid();
			// The fourth argument arrives in `buildSolutionFile` as `methodName` and replaces
			// `{ProjectTypeGuidString}` in the solution template.
			KeyValuePair<String, byte[]> item = buildSolutionFile(parentDir, solutionGuid, projectGuid,
					"{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}", options).Clone();
			items.addItem(item.getKey(), item.getValue());
			// `items` is the second argument of every merge call and is the dictionary finally
			// returned. Each builder produces paths under its own file name or subdirectory.
			DictionaryMerger.merge(buildPropertiesFiles(projectPath, options), items);
			KeyValuePair<String, byte[]> appConfigItem = buildAppConfig(projectPath).Clone();
			items.addItem(appConfigItem.getKey(), appConfigItem.getValue());
			DictionaryMerger.merge(buildAppFiles(projectPath, options.getOutputName()), items);
			KeyValuePair<String, byte[]> projFile = buildProjectFile(projectPath, projectGuid,
					"{60dc8134-eba5-43b8-bcc9-bb4bc16c2548};{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}", options).Clone();
			items.addItem(projFile.getKey(), projFile.getValue());

			// The flag must agree with `buildProjectFile`, which also picks its Frames project
			// template from `getOmitBackground`. In that case the frames main window and the icon
			// images are added; otherwise the default main window is used and no icons are
			// produced.
			if (options.getOmitBackground()) {
				DictionaryMerger.merge(buildMainWindowFramesFiles(projectPath, options.getOutputName(), options), items);
				DictionaryMerger.merge(buildIconFiles(projectPath), items);
			} else {
				DictionaryMerger.merge(buildMainWindowFiles(projectPath, options.getOutputName(), options), items);
			}

			return items;

		} catch (ArgumentException exc) {
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format(
					"Error during save to new solution. Details: {0}", exc.getMessage()));
		}
	}

	/**
	 * The window height is the render height plus 120 and the width is the render width. For
	 * example, a render height of 540 and width of 960 give `{Height}` = 660 and `{Width}` = 960.
	 */
	private Dictionary<String, byte[]> buildMainWindowFiles(String projectPath, String rootNamespace,
			XamlOptions options) {
		Dictionary<String, byte[]> mws = new Dictionary<String, byte[]>();
		String mwFile = Path.combine(projectPath, "MainWindow.xaml");
		String mwCs = Path.combine(projectPath, "MainWindow.xaml.cs");
		String mainWindowText = EmbeddedResources.readResourceText("wpftemplates/BaseProject_MainWindow_xaml_Default_Template.txt");
		String mainWindowStr = com.aspose.slides.ms.System.StringHelper.replace(mainWindowText, "{Namespace}", rootNamespace);

		mainWindowStr = com.aspose.slides.ms.System.StringHelper.replace(mainWindowStr, "{Height}",
				com.aspose.slides.ms.System.FloatHelper.toString(options.getRenderSettings().getHeight() + 120.0F));
		mainWindowStr = com.aspose.slides.ms.System.StringHelper.replace(mainWindowStr, "{Width}",
				com.aspose.slides.ms.System.FloatHelper.toString(options.getRenderSettings().getWidth()));

		mws.addItem(mwFile, BinaryHelper.toBinary(mainWindowStr));
		mws.addItem(mwCs, BinaryHelper.toBinary(com.aspose.slides.ms.System.StringHelper.replace(
				EmbeddedResources.readResourceText("wpftemplates/BaseProject_MainWindow_xaml_cs_Template.txt"), "{Namespace}", rootNamespace)));
		return mws;
	}

	/**
	 * Same replacements as `buildMainWindowFiles`; only the XAML and code-behind templates are the
	 * Frames variants.
	 */
	private Dictionary<String, byte[]> buildMainWindowFramesFiles(String projectPath, String rootNamespace,
			XamlOptions options) {
		Dictionary<String, byte[]> mws = new Dictionary<String, byte[]>();
		String mwFile = Path.combine(projectPath, "MainWindow.xaml");
		String mwCs = Path.combine(projectPath, "MainWindow.xaml.cs");
		String mainWindowText = EmbeddedResources.readResourceText("wpftemplates/BaseProject_MainWindow_xaml_Template.txt");
		String mainWindowStr = com.aspose.slides.ms.System.StringHelper.replace(mainWindowText, "{Namespace}", rootNamespace);

		mainWindowStr = com.aspose.slides.ms.System.StringHelper.replace(mainWindowStr, "{Height}",
				com.aspose.slides.ms.System.FloatHelper.toString(options.getRenderSettings().getHeight() + 120.0F));
		mainWindowStr = com.aspose.slides.ms.System.StringHelper.replace(mainWindowStr, "{Width}",
				com.aspose.slides.ms.System.FloatHelper.toString(options.getRenderSettings().getWidth()));

		mws.addItem(mwFile, BinaryHelper.toBinary(mainWindowStr));
		mws.addItem(mwCs, BinaryHelper.toBinary(com.aspose.slides.ms.System.StringHelper.replace(
				EmbeddedResources.readResourceText("wpftemplates/BaseProject_MainWindow_xaml_cs_Frames_Template.txt"), "{Namespace}", rootNamespace)));
		return mws;
	}

	/**
	 * The replacements run innermost first: `{ProjectGuid}` becomes the GUID wrapped in braces,
	 * `{Namespace}` the output name, `{AssemblyName}` the fallback template path, and
	 * `{ProjectTypeGuids}` the passed string.
	 */
	private KeyValuePair<String, byte[]> buildProjectFile(String projectPath, Guid projectGuid,
			String projectTypeGuids, XamlOptions options) {
		String projectFile = Path.combine(projectPath,
				com.aspose.slides.ms.System.StringHelper.concat(options.getFallbackTemplatePath(), ".csproj"));
		String text = com.aspose.slides.ms.System.StringHelper.Empty;
		if (options.getOmitBackground()) {
			text = EmbeddedResources.readResourceText("wpftemplates/BaseProject_csproj_Frames_Template.txt");
		} else {
			text = EmbeddedResources.readResourceText("wpftemplates/BaseProject_csproj_Template.txt");
		}
		byte[] content = BinaryHelper.toBinary(
				com.aspose.slides.ms.System.StringHelper.replace(
						com.aspose.slides.ms.System.StringHelper.replace(
								com.aspose.slides.ms.System.StringHelper.replace(
										com.aspose.slides.ms.System.StringHelper.replace(text, "{ProjectGuid}",
												com.aspose.slides.ms.System.StringHelper.concat("{", projectGuid.toString(), "}")),
										"{Namespace}", options.getOutputName()),
								"{AssemblyName}", options.getFallbackTemplatePath()),
						"{ProjectTypeGuids}", projectTypeGuids));

		return new KeyValuePair<String, byte[]>(projectFile, content);
	}

	/**
	 * Both the App markup and its code-behind get only the `{Namespace}` replacement, using
	 * `rootNamespace`, which `generateFiles` fills with the output name.
	 */
	private Dictionary<String, byte[]> buildAppFiles(String projectPath, String rootNamespace) {
		Dictionary<String, byte[]> apps = new Dictionary<String, byte[]>();
		String appXaml = Path.combine(projectPath, "App.xaml");
		String appCs = Path.combine(projectPath, "App.xaml.cs");

		apps.addItem(appXaml, BinaryHelper.toBinary(com.aspose.slides.ms.System.StringHelper.replace(
				EmbeddedResources.readResourceText("wpftemplates/BaseProject_App_xaml_Template.txt"), "{Namespace}", rootNamespace)));
		apps.addItem(appCs, BinaryHelper.toBinary(com.aspose.slides.ms.System.StringHelper.replace(
				EmbeddedResources.readResourceText("wpftemplates/BaseProject_App_xaml_cs_Template.txt"), "{Namespace}", rootNamespace)));
		return apps;
	}

	/**
	 * The `App.config` template is stored unchanged, with no token replacement.
	 */
	private KeyValuePair<String, byte[]> buildAppConfig(String projectPath) {
		String appConfig = Path.combine(projectPath, "App.config");
		byte[] content = BinaryHelper.toBinary(EmbeddedResources.readResourceText("wpftemplates/BaseProject_App_config_Template.txt"));
		return new KeyValuePair<String, byte[]>(appConfig, content);
	}

	/**
	 * `AssemblyInfo.cs` gets `{ProjectName}` from the fallback template path, and the two designer
	 * files get `{Namespace}` from the output name. The `.resx` and `.settings` templates are
	 * stored unchanged.
	 */
	private Dictionary<String, byte[]> buildPropertiesFiles(String projectPath, XamlOptions options) {
		Dictionary<String, byte[]> props = new Dictionary<String, byte[]>();
		String propDir = Path.combine(projectPath, "Properties");
		String asmInfo = Path.combine(propDir, "AssemblyInfo.cs");
		String resDesigner = Path.combine(propDir, "Resources.Designer.cs");
		String resX = Path.combine(propDir, "Resources.resx");
		String setDesigner = Path.combine(propDir, "Settings.Designer.cs");
		String setS = Path.combine(propDir, "Settings.settings");

		props.addItem(asmInfo, BinaryHelper.toBinary(com.aspose.slides.ms.System.StringHelper.replace(EmbeddedResources.readResourceText("wpftemplates/BaseProject_AssemblyInfo_cs_Template.txt"),
				"{ProjectName}", options.getFallbackTemplatePath())));
		props.addItem(resDesigner, BinaryHelper.toBinary(com.aspose.slides.ms.System.StringHelper.replace(
				EmbeddedResources.readResourceText("wpftemplates/BaseProject_Resources_Designer_cs_Template.txt"), "{Namespace}", options.getOutputName())));
		props.addItem(resX, BinaryHelper
				.toBinary(EmbeddedResources.readResourceText("wpftemplates/BaseProject_Resources_resx_Template.txt")));
		props.addItem(setDesigner, BinaryHelper.toBinary(com.aspose.slides.ms.System.StringHelper.replace(
				EmbeddedResources.readResourceText("wpftemplates/BaseProject_Settings_Designer_cs_Template.txt"), "{Namespace}", options.getOutputName())));
		props.addItem(setS, BinaryHelper
				.toBinary(EmbeddedResources.readResourceText("wpftemplates/BaseProject_Settings_settings_Template.txt")));
		return props;
	}

	/**
	 * The icons are read as raw bytes, not text, because they are PNG images. They are stored
	 * under an `Icons` folder in the project directory.
	 */
	private Dictionary<String, byte[]> buildIconFiles(String projectPath) {
		Dictionary<String, byte[]> icons = new Dictionary<String, byte[]>();
		String icDir = Path.combine(projectPath, "Icons");
		String icDown = Path.combine(icDir, "ic_down.png");
		String icUp = Path.combine(icDir, "ic_up.png");

		icons.addItem(icDown,
				EmbeddedResources.readResourceBytes("xamarinforms/drawable_xxxhdpi/ic_down.png"));
		icons.addItem(icUp,
				EmbeddedResources.readResourceBytes("xamarinforms/drawable_xxxhdpi/ic_up.png"));
		return icons;
	}

	/**
	 * The solution file name is the template path plus `.sln`, placed inside `parentDir`, which
	 * `generateFiles` also sets to the template path. `{ProjectName}` takes the fallback template
	 * path, and both GUIDs are wrapped in braces.
	 */
	private KeyValuePair<String, byte[]> buildSolutionFile(String parentDir, Guid solutionGuid, Guid projectGuid,
			String methodName, XamlOptions options) {
		String solutionFile = Path.combine(parentDir,
				com.aspose.slides.ms.System.StringHelper.concat(options.getTemplatePath(), ".sln"));
		byte[] content = BinaryHelper.toBinary(
				com.aspose.slides.ms.System.StringHelper.replace(
						com.aspose.slides.ms.System.StringHelper.replace(
								com.aspose.slides.ms.System.StringHelper.replace(
										com.aspose.slides.ms.System.StringHelper.replace(EmbeddedResources.readResourceText("wpftemplates/Solution_Template.txt"),
												"{ProjectName}", options.getFallbackTemplatePath()),
										"{ProjectGuid}", com.aspose.slides.ms.System.StringHelper.concat("{", projectGuid.toString(), "}")),
								"{SolutionGuid}", com.aspose.slides.ms.System.StringHelper.concat("{", solutionGuid.toString(), "}")),
						"{ProjectTypeGuidString}", methodName));

		return new KeyValuePair<String, byte[]>(solutionFile, content);
	}
}
