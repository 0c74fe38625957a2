/*
 * Builds a styled DOM document from text input for one load request. The constructor picks a
 * default encoding from the request's charset. createDocument makes an empty document in the XHTML
 * namespace, with a fresh scope chain and a style context set up from the request's device
 * settings. parseInput sniffs the input's encoding, parses the input into that document, adds a
 * built-in stylesheet and any user stylesheet from the host, and applies them. The document, style
 * context and parser are created on demand and replaced by later calls, so the getters return
 * whatever the latest call built, and addRules and addSelectors act on the parser from the latest
 * parse.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.javascript.ScopeChain;
import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class XhtmlDocumentBuilder
{
	/**
	 * One style-engine factory is shared by every builder; createDocument uses it to make each new
	 * document's style context.
	 */
	static
	{
		emptyCss = new com.aspose.slides.internal.styling.StyleEngineFactory();
	}

	private static com.aspose.slides.internal.styling.StyleEngineFactory emptyCss;
	private com.aspose.slides.internal.domapi.DomDocument document;
	/**
	 * Registry of DOM implementations, built around this builder and looked up by the keys "CORE"
	 * and "LS".
	 */
	private DomImplementationRegistry domContext;
	/**
	 * Scope chain returned by getStyleNodes; createDocument replaces the one made in the
	 * constructor with a chain holding a global object and a "document" binding.
	 */
	private ScopeChain styleNodes;
	/**
	 * Style context of the current document; null until createDocument runs.
	 */
	private com.aspose.slides.internal.styling.StyleContext cssWriter;
	/**
	 * Parser made by the latest parseInput call; while it is null, addRules and addSelectors do
	 * nothing.
	 */
	private com.aspose.slides.internal.input.IDocumentParser renderer;
	private com.aspose.slides.internal.loading.LoadOptions options;
	/**
	 * Encoding for the next parse; it starts as defaultStyle and may be replaced by the encoding
	 * sniffed from the input.
	 */
	private com.aspose.slides.internal.encoding.Encoding2 currentStyle;
	/**
	 * Fallback encoding; this constant is kept unless the request names a charset that Encoding2
	 * recognises.
	 */
	private com.aspose.slides.internal.encoding.Encoding2 defaultStyle = HtmlConstants.emptyValue;
	private com.aspose.slides.internal.loading.LoadRequest request;
	private com.aspose.slides.internal.hosting.HtmlHost parentNode;

	public XhtmlDocumentBuilder(com.aspose.slides.internal.loading.LoadOptions options, com.aspose.slides.internal.loading.LoadRequest request, com.aspose.slides.internal.hosting.HtmlHost parentNode)
	{
		this.options = options;
		domContext = new DomImplementationRegistry(this);
		domContext.register(new DomImplementation(this));
		styleNodes = new ScopeChain();
		this.request = request;
		this.parentNode = parentNode;

		// A null or empty charset skips the lookup entirely.
		if (!StringHelper.isNullOrEmpty(request.getCharset()))
		{
			try
			{
				defaultStyle = com.aspose.slides.internal.encoding.Encoding2.getEncoding(request.getCharset());
			}
			catch (ArgumentException ignored)
			{
				// unknown charset: the default encoding stays
			}

		}

		currentStyle = defaultStyle;
	}

	public final com.aspose.slides.internal.domapi.DomDocument getDocument()
	{
		return document;
	}

	public final com.aspose.slides.internal.jpeg10.NodeFactory getLsImplementation()
	{
		// The "LS" entry is cast to NodeFactory; parseCss and parseInput use it to make inputs and
		// parsers.
		return (com.aspose.slides.internal.jpeg10.NodeFactory)domContext.getImplementation("LS");
	}

	public final com.aspose.slides.internal.domapi.CoreDomImplementation getCoreImplementation()
	{
		return domContext.getImplementation("CORE");
	}

	public final ScopeChain getStyleNodes()
	{
		return styleNodes;
	}

	public final com.aspose.slides.internal.styling.StyleContext getCssWriter()
	{
		return cssWriter;
	}

	public final com.aspose.slides.internal.loading.LoadOptions getOptions()
	{
		return options;
	}

	public final com.aspose.slides.internal.encoding.Encoding2 getCurrentStyle()
	{
		return currentStyle;
	}

	public final com.aspose.slides.internal.loading.LoadRequest getRequest()
	{
		return request;
	}

	public final com.aspose.slides.internal.hosting.HtmlHost getParentNode()
	{
		return parentNode;
	}

	/**
	 * Each call replaces document, the scope chain and the style context, so nodes or styles tied
	 * to an earlier document can no longer be reached through the getters.
	 */
	public final com.aspose.slides.internal.domapi.DomDocument createDocument()
	{
		document = getCoreImplementation().createDocument("http://www.w3.org/1999/xhtml", StringHelper.EMPTY, null);

		styleNodes = new ScopeChain();
		styleNodes.add(new com.aspose.slides.internal.scripting.GlobalObject());
		styleNodes.add(new com.aspose.slides.internal.bindings.NamedBinding("document", document));

		com.aspose.slides.internal.rendering.RenderSettings settings = new com.aspose.slides.internal.rendering.RenderSettings();

		// Device values are copied one by one from the request; resolution and font size are
		// unwrapped with getValue.
		settings.getDevice().setMediaType(request.getDeviceSettings().getMediaType());
		settings.getDevice().setWidth(request.getDeviceSettings().getWidth());
		settings.getDevice().setHeight(request.getDeviceSettings().getHeight());
		settings.getDevice().setResolution(request.getDeviceSettings().getResolution().getValue());
		settings.getDevice().setScale(request.getDeviceSettings().getScale());
		settings.getDevice().setFontSize(request.getDeviceSettings().getFontSize().getValue());

		// A null or empty document type is compared as "html"; the result of comparing it with
		// "XHTML" sets the Xhtml flag.
		settings.setXhtml(StringHelper.equalsComparison(StringHelper.isNullOrEmpty(request.getDocumentType()) ? "html" : request.getDocumentType(),"XHTML",(short)5));

		// The style context gets the document as a DocumentView and a config that combines a
		// response filter over the load options with these render settings.
		cssWriter = emptyCss.create(TypeCasts.as(document, com.aspose.slides.internal.views.DocumentView.class), new com.aspose.slides.internal.styling.StyleEngineConfig(new com.aspose.slides.internal.css.CssResponseFilter(options), settings));
		((com.aspose.slides.internal.forms.StyledDocument)document).setStyleContext(cssWriter);

		return document;
	}

	public final com.aspose.slides.internal.domapi.DomDocument parseCss(String css)
	{
		// Resetting to defaultStyle stops an encoding sniffed in an earlier parse from carrying
		// over into this one.
		currentStyle = defaultStyle;

		// The input comes from createTextNode on the LS implementation; because its string data is
		// set, parseInput sees it as non-null and saves no stream position.
		com.aspose.slides.internal.domls.LsInput cssParser = (com.aspose.slides.internal.domls.LsInput)getLsImplementation().createTextNode();
		cssParser.setStringData(css);

		return parseInput(cssParser);
	}

	/**
	 * The steps run in a fixed order: the document is made if needed, the encoding is sniffed, the
	 * input is parsed with the chosen encoding, and then stylesheets are added and applied to the
	 * parsed tree.
	 */
	private com.aspose.slides.internal.domapi.DomDocument parseInput(com.aspose.slides.internal.domls.LsInput cssParser)
	{
		if (document == null)
		{
			createDocument();
		}

		// -1 means no byte-stream position was saved; only inputs without string data set it.
		long position = -1;

		// remember the stream position so sniffing the encoding does not consume the input
		if (!(cssParser.getStringData() != null))
		{
			position = cssParser.getByteStream().getPosition();
		}

		// The sniffer reads ahead through a TextScanner over the same input, which is why the byte
		// position is restored afterwards.
		com.aspose.slides.internal.encoding.Encoding2 resultStyle = new com.aspose.slides.internal.htmlparser.EncodingSniffer(new TextScanner(cssParser), this).detectEncoding();

		if (position != -1)
		{
			cssParser.getByteStream().setPosition(position);
		}

		// A null result keeps the current encoding; a different object replaces it.
		if (resultStyle != null && resultStyle != currentStyle)
		{
			currentStyle = resultStyle;
		}

		cssParser.setEncoding(currentStyle.getWebName());

		// A new parser is made on each call, and later addRules and addSelectors calls target this
		// one.
		renderer = getLsImplementation().createTreeWalker(1, "");
		renderer.parse(cssParser);

		// If the parsed document has no doctype, the shared defaultStyles sheet is added; if it
		// has one, the inline sheet below is added instead, so each parse adds exactly one
		// built-in sheet.
		if (!(getDocument().getDocumentType() != null))
		{
			cssWriter.addAttribute(com.aspose.slides.internal.css.DefaultCssStyles.defaultStyles);
		}
		else
		{
			cssWriter.addAttribute("a\r\n{\r\n\tdisplay:inline;\r\n}\r\n:Link\r\n{\r\n    text-decoration:underline; \r\n\tcolor:Blue;\r\n}\r\naside\r\n{\r\n    display:block;\r\n}\r\naddress\r\n{\r\n    font-style: italic;\r\n\tdisplay: block;\r\n}\r\nabbr\r\n{\r\n    display:inline;\r\n}\r\nacronym\r\n{\r\n    display:inline;\r\n}\r\napplet\r\n{\r\n    display:inline;\r\n}\r\nbdo\r\n{\r\n    display:inline;\r\n}\r\nsection\r\n{\r\n    margin: 1.5em 0;\r\n    display: block;\r\n}\r\nblockquote\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 40px;\r\n}\r\nmeter\r\n{\r\n    display:inline;\r\n}\r\nnav\r\n{\r\n    display:inline;\r\n}\r\nruby\r\n{\r\n    display:inline;\r\n}\r\nprogress\r\n{\r\n    display:inline;\r\n}\r\nfooter\r\n{\r\n    display:inline;\r\n}\r\nheader\r\n{\r\n    display:inline;\r\n}\r\nmark\r\n{\r\n    display:inline;\r\n    background-color:yellow;\r\n}\r\nbody\r\n{\r\n\tdisplay: block; \r\n    margin: 8px;\r\n\t/*color: black;*/\r\n\t/*background: white;*/\r\n}\r\ndd\r\n{\r\n\tmargin-left: 40px;\r\n\tdisplay: block;\r\n}\r\ndiv\r\n{\r\n\tdisplay: block;\r\n}\r\ndl\r\n{\r\n\tmargin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\ndt\r\n{\r\n\tdisplay: block;\r\n}\r\ndfn\r\n{\r\n    font-style: italic;\r\n    display:inline;\r\n}\r\nfieldset\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n    border: solid 1px gray;\r\n    padding-bottom: 10px;\r\n}\r\nfigure\r\n{\r\n    margin-top: 1.12em;\r\n    margin-bottom: 1.12em;\r\n    margin-left: 2.12em;\r\n    margin-right: 2.12em;\r\n\tdisplay: block;\r\n}\r\nform\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nframe\r\n{\r\n\tdisplay: block;\r\n}\r\narticle\r\n{\r\n\tdisplay: block;\r\n}\r\nframeset\r\n{\r\n\tdisplay: block;\r\n}\r\ntime\r\n{\r\n    display:inline;\r\n}\r\nh1\r\n{\r\n    font-weight: bolder;\r\n    font-size: 2em;\r\n\tmargin: 0.67em 0;\t\r\n\tdisplay: block;\r\n}\r\nh2\r\n{\r\n    font-size: 1.5em;\r\n\tmargin: 0.75em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh3\r\n{\r\n    font-size: 1.17em;\r\n\tmargin: 0.83em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh4\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nh5\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size: 0.83em;\r\n\tmargin: 1.5em 0;\r\n}\r\nh6\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size:0.75em;\r\n\tmargin: 1.67em 0;\r\n}\r\nnoframes\r\n{\r\n\tdisplay: block;\r\n}\r\nol\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n\tlist-style-type: decimal;\r\n}\r\np\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nul\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\ncenter\r\n{\r\n\tdisplay: block;\r\n\ttext-align: center;\r\n}\r\ndir\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nhr\r\n{\r\n    /*border: 1px inset;*/\r\n    border: solid 1px gray;\r\n\tdisplay: block;\r\n\tmargin: 10px 0px;\r\n}\r\nmenu\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\npre\r\n{\r\n    font-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nxmp\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nplaintext\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nspan\r\n{\r\n\tdisplay: inline;\r\n}\r\nli\r\n{\r\n\tdisplay: list-item;\r\n}\r\nhead\r\n{\r\n\tdisplay: none;\r\n}\r\ntable\r\n{\r\n    text-align: left;\r\n    font-weight: normal;\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n    border-collapse: separate;\r\n\twidth: auto;\r\n\theight: auto;\r\n    border-spacing: 2px;\r\n    border-style:none;\r\n\tdisplay: table;\r\n}\r\ntd, th\r\n{\r\n\tdisplay: table-cell;\r\n\tborder-style: none;\r\n    vertical-align: middle;\r\n\tvertical-align: inherit;\r\n}\r\nth\r\n{\r\n\tfont-weight: bolder;\r\n\ttext-align: center;\r\n}\r\ntr\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: inherit;\r\n    border-style:none;\r\n\tdisplay: table-row;\r\n}\r\nthead\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-header-group;\r\n}\r\ntbody\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n\tborder-style:solid;\r\n    vertical-align: middle;\r\n\tdisplay: table-row-group;\r\n}\r\ntfoot\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-footer-group;\r\n}\r\ncol\r\n{\r\n\tdisplay: table-column;\r\n}\r\ncolgroup\r\n{\r\n\tdisplay: table-column-group;\r\n}\r\ncaption\r\n{\r\n\tdisplay: table-caption;\r\n\ttext-align: center;\r\n}\r\nb\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay:inline;\r\n}\r\nstrong\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay: inline;\r\n}\r\ni\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\ncite\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\nimg\r\n{\r\n    display:inline;\r\n}\r\nem\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\niframe\r\n{\r\n    display:inline;\r\n}\r\nvar\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\ntt\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n\tdisplay:inline;\r\n}\r\ncode\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nq\r\n{\r\n    display:inline;\r\n    quotes: '\"' '\"';\r\n}\r\nq::before \r\n{\r\n    content: open-quote;\r\n}\r\nq::after \r\n{\r\n    content: close-quote;\r\n}\r\nlabel\r\n{\r\n    display:inline;\r\n}\r\nobject\r\n{\r\n    display:inline;\r\n}\r\nkbd\r\n{\r\n    font-family: monospace;\r\n    display:inline;\r\n    font-size: 0.87em;\r\n}\r\nsamp\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nbutton\r\n{\r\n    display:inline;\r\n\tfont-style: italic;\r\n}\r\ntextarea\r\n{\r\n\tfont-style: italic;\r\n}\r\ninput\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nselect\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nbig\r\n{\r\n    font-size: larger;\r\n\t/*font-size: 1.333333em;*/\r\n\tdisplay:inline;\r\n}\r\nsmall\r\n{\r\n\tfont-size: smaller;\r\n\tdisplay:inline;\r\n}\r\ns\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay: inline;\r\n}\r\nstrike\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay:inline;\r\n}\r\ndel\r\n{\r\n    display:inline;\r\n\ttext-decoration: line-through;\r\n}\r\nol ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nol ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\ntable, td, th \r\n{ \r\n    border-color: black;\r\n}\r\nu\r\n{\r\n\ttext-decoration: underline;\r\n\tdisplay: inline;\r\n}\r\nins\r\n{\r\n    display:inline;\r\n\ttext-decoration: underline;\r\n}\r\nfont\r\n{\r\n\tdisplay:inline;\r\n}\r\nsub\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: sub;\r\n\tdisplay:inline;\r\n}\r\nsup\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: super;\r\n\tdisplay:inline;\r\n}\r\noption\r\n{\r\n\tdisplay:inline;\r\n}\r\nselect\r\n{\r\n\tdisplay:inline;\r\n}\r\ncheckbox\r\n{\r\n\tdisplay:inline;\r\n}\r\n:root\r\n{\r\n    quotes: '\\201c' '\\201d' '\\2018' '\\2019';\r\n}\r\ntextarea\r\n{\r\n  \tdisplay:inline;\r\n}");
		}

		// The host's user stylesheet is added only when the host, its settings and a non-empty
		// sheet all exist, and always after the built-in sheet.
		if (parentNode != null && parentNode.getStyleSheetSettings() != null && !StringHelper.isNullOrEmpty(parentNode.getStyleSheetSettings().getUserStyleSheet()))
		{
			cssWriter.addAttribute(parentNode.getStyleSheetSettings().getUserStyleSheet());
		}

		// Styles are applied once, after every sheet for this parse has been added.
		getCssWriter().applyTo(TypeCasts.as(getDocument(), com.aspose.slides.internal.views.DocumentView.class));

		return getDocument();
	}

	/**
	 * Does nothing before the first parse; after it, the latest parser must be a SegmentParser or
	 * the cast throws.
	 */
	public final void addRules(String... ss)
	{
		if (renderer != null)
		{
			((com.aspose.slides.internal.text3.SegmentParser)renderer).appendAll(ss);
		}
	}

	/**
	 * Has the same precondition as addRules, but hands the strings to the parser's filtered
	 * append.
	 */
	public final void addSelectors(String... ss)
	{
		if (renderer != null)
		{
			((com.aspose.slides.internal.text3.SegmentParser)renderer).appendAllFiltered(ss);
		}
	}
}
