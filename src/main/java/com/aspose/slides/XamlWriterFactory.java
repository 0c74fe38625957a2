package com.aspose.slides;

/**
 * Picks the writers of a XAML export by the target platform, which the options' quality names:
 * 0 for Xamarin.Forms pages, anything else for WPF pages. The shared writer gives the solution
 * files, the platform writer the slide pages, the project writer the pages' code-behind.
 */
final class XamlWriterFactory
{
	private XamlWriterFactory()
	{
	}

	private static boolean isXamarin(XamlOptions options)
	{
		return options.getQuality() == 0;
	}

	static IXamlSolutionFactory sharedWriter(XamlOptions options)
	{
		return new WpfSolutionFactory();
	}

	static PresentationExporter platformWriter(XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinFormsXamlExporter(new ShapeXamlExporter("AbsoluteLayout", "</AbsoluteLayout>"));
		return new PresentationXamlExporter(new ShapeXamlExporter("Canvas", "</Canvas>"));
	}

	static ProjectWriter projectWriter(XamlOptions options)
	{
		if (isXamarin(options))
			return new ProjectWriter(
				"using Xamarin.Forms;\r\n\r\nnamespace {0}\r\n{{\r\n    public partial class {1} : ContentPage\r\n    {{\r\n        public {1}()\r\n        {{\r\n            InitializeComponent();\r\n        }}\r\n    }}\r\n}}\r\n",
				"                case {0}: Content = new {2}().Content; break;");
		return new ProjectWriter(
			"using System.Windows.Controls;\r\n\r\nnamespace {0}\r\n{{\r\n    public partial class {1} : Page\r\n    {{\r\n        public {1}()\r\n        {{\r\n            InitializeComponent();\r\n        }}\r\n    }}\r\n}}\r\n",
			"                case {0}: frame.Navigate(new Uri(\"{1}\", UriKind.Relative)); break;");
	}
}
