/*
 * Renders a whole presentation as one HTML page in a single pass of reset(), writing the parts in
 * document order. The head holds the escaped title and style and script blocks produced by named
 * templates. The body holds two hidden full-slide divs, one template-rendered block per non-hidden
 * slide, SVG clip paths and motion paths sized to the slide, and two navigation buttons below the
 * slide area. Nested templates get this writer's context, or a sub-model of it for a master or
 * slide, together with the same output.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

@SuppressWarnings("all")
class HtmlPresentationWriter extends TemplateWriter<Presentation> {
	public HtmlPresentationWriter(TemplateContext<Presentation> model, RenderSettings settings) {
		super(model, settings);
	}

	/**
	 * The order of the write calls below is the order of the markup, so moving a call moves its
	 * markup in the page.
	 */
	@Override
	public void reset() {
		Presentation pres = this.getContext().getObject();
		// Turning transitions off also turns shape animation off. This runs before any template
		// renders, so every template rendered afterwards sees the adjusted flag. The value must be
		// a non-null Boolean because the cast unboxes it.
		if (!((Boolean)this.getContext().getGlobal().get("animateTransitions"))) {
			this.getContext().getGlobal().put("animateShapes", false);
		}
		// Width and height are read once and reused for the viewBox, the path-effects SVG size and
		// the button positions, so these parts of the page share one coordinate space.
		float slideWidth = pres.getSlideSize().getSize().getWidth();
		float slideHeight = pres.getSlideSize().getSize().getHeight();
		// The viewBox runs from the origin to the slide size: a 720 by 540 slide gives 0, 0, 720
		// and 540, in the text form FloatHelper.toString produces.
		String viewBox = StringHelper.concat("0 0 ", FloatHelper.toString(slideWidth), " ", FloatHelper.toString(slideHeight));
		// Both buttons sit 40 px below the slide's bottom edge, one on each side of the horizontal
		// centre. For a 720 by 540 slide, Prev gets left 255 (360 - 100 - 5) and Next gets left
		// 365 (360 + 5), both with top 580.
		String prevButtonStyle = StringHelper.concat("left: ", FloatHelper.toString(slideWidth / 2.0F - 100.0F - 5.0F), "px; top: ", FloatHelper.toString(slideHeight + 40f), "px;");
		String nextButtonStyle = StringHelper.concat("left: ", FloatHelper.toString(slideWidth / 2.0F + 5.0F), "px; top: ", FloatHelper.toString(slideHeight + 40f), "px;");
		writeText("\r\n    \r\n<!DOCTYPE html>    \r\n    \r\n<html");
		writeText("     \r\n    xmlns=\"http://www.w3.org/1999/xhtml\"");
		writeText("    \r\n    xmlns:svg=\"http://www.w3.org/2000/svg\"");
		writeText("    \r\n    xmlns:xlink=\"http://www.w3.org/1999/xlink\"");
		writeText(">    \r\n<head>    \r\n    <meta");
		writeText(" charset=\"utf-8\"");
		writeText(" />    \r\n    <title>");
		// The title goes through escapeHtml so that markup characters in the document properties
		// cannot break the page.
		writeLiteral(escapeHtml(pres.getDocumentProperties().getTitle()));
		writeText("</title>\r\n    <style>\r\n");
		writeText("        ");
		writeLiteral(TemplateRenderer.applyTemplate(Presentation.class, "styles-pres", this.getContext(), output));
		writeText("\r\n    </style>\r\n    <style>\r\n");
		writeText("        ");
		// Master styles come only from the first master slide, so the presentation must have at
		// least one master, and any further masters add no styles here.
		writeLiteral(TemplateRenderer.applyTemplate(MasterSlide.class, "styles-master", this.getContext().subModel((MasterSlide)pres.getMasters().get_Item(0)), output));
		writeText("\r\n    </style>\r\n    <script");
		// The page loads these two libraries from public CDNs when it is opened, so viewing it
		// needs network access to those hosts.
		writeText(" src=\"https://code.jquery.com/jquery-3.6.0.min.js\"");
		writeText(">\r\n    </script>\r\n    <script");
		writeText(" src=\"https://cdnjs.cloudflare.com/ajax/libs/animejs/3.2.1/anime.min.js\"");
		writeText(">\r\n    </script>\r\n    <script>\r\n");
		writeText("        ");
		// The animation, effects and navigation scripts are written in this order, each from its
		// own Presentation template, after both libraries are included.
		writeLiteral(TemplateRenderer.applyTemplate(Presentation.class, "scripts-animation", this.getContext(), output));
		writeText("\r\n    </script>\r\n    <script>\r\n");
		writeText("        ");
		writeLiteral(TemplateRenderer.applyTemplate(Presentation.class, "scripts-effects", this.getContext(), output));
		writeText("\r\n    </script>\r\n    <script>\r\n");
		writeText("        ");
		writeLiteral(TemplateRenderer.applyTemplate(Presentation.class, "scripts-navigation", this.getContext(), output));
		writeText("\r\n    </script>\r\n</head>\r\n<body>    \r\n    <div");
		writeText(" class=\"bg\"");
		writeText(">\r\n        <div");
		writeText(" id=\"flash\"");
		writeText(" class=\"slide\"");
		// The white flash layer and the black blackboard layer use the slide class but start
		// hidden with display: none.
		writeText(" style=\"background-color: #FFFFFF; outline: 0; display: none;\"");
		writeText(">\r\n        </div>\r\n        <div");
		writeText(" id=\"blackboard\"");
		writeText(" class=\"slide\"");
		writeText(" style=\"background-color: #000000; outline: 0; display: none;\"");
		writeText(">\r\n        </div>\r\n        \r\n");

		// Slides are rendered in collection order, each through the slide template with its own
		// sub-model. Hidden slides are skipped entirely and leave no markup.
		Iterator iterator = pres.getSlides().iterator();
		try {
			while (iterator.hasNext()) {
				Slide slide = (Slide)iterator.next();
				if (slide.getHidden()) {
					continue;
				}
				writeLiteral(TemplateRenderer.applyTemplate(Slide.class, "slide", this.getContext().subModel(slide), output));
			}
		} finally {
			// Release the iterator if it holds resources
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
		writeText("        \r\n        <div");
		writeText(" id=\"svgdiv\"");
		writeText(">\r\n            <svg");
		writeText(" width=\"0\"");
		writeText(" height=\"0\"");
		writeText(" xmlns=\"http://www.w3.org/2000/svg\"");
		writeText(" style=\"width: 100%; height: auto;\"");
		writeText(">\r\n                <defs>\r\n                    <clipPath");
		writeText(" id=\"effectsclip\"");
		// Nine clip paths, effectsclip through effectsclip8, each receive the same viewBox string,
		// so all of them cover the full slide area.
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2356), PairFactory.createPair("\"", 2379), PairFactory.createFlaggedPair(PairFactory.createPair("", 2366), PairFactory.createPair(viewBox, 2366), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip1\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2441), PairFactory.createPair("\"", 2464), PairFactory.createFlaggedPair(PairFactory.createPair("", 2451), PairFactory.createPair(viewBox, 2451), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip2\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2526), PairFactory.createPair("\"", 2549), PairFactory.createFlaggedPair(PairFactory.createPair("", 2536), PairFactory.createPair(viewBox, 2536), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip3\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2611), PairFactory.createPair("\"", 2634), PairFactory.createFlaggedPair(PairFactory.createPair("", 2621), PairFactory.createPair(viewBox, 2621), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip4\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2696), PairFactory.createPair("\"", 2719), PairFactory.createFlaggedPair(PairFactory.createPair("", 2706), PairFactory.createPair(viewBox, 2706), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip5\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2781), PairFactory.createPair("\"", 2804), PairFactory.createFlaggedPair(PairFactory.createPair("", 2791), PairFactory.createPair(viewBox, 2791), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip6\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2866), PairFactory.createPair("\"", 2889), PairFactory.createFlaggedPair(PairFactory.createPair("", 2876), PairFactory.createPair(viewBox, 2876), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip7\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 2951), PairFactory.createPair("\"", 2974), PairFactory.createFlaggedPair(PairFactory.createPair("", 2961), PairFactory.createPair(viewBox, 2961), false));
		writeText("></clipPath>\r\n                    <clipPath");
		writeText(" id=\"effectsclip8\"");
		writeOperands("viewbox", PairFactory.createPair(" viewbox=\"", 3036), PairFactory.createPair("\"", 3059), PairFactory.createFlaggedPair(PairFactory.createPair("", 3046), PairFactory.createPair(viewBox, 3046), false));
		writeText(StringHelper.concat("></clipPath>\r\n                </defs>\r\n            </svg>\r\n        </div>\r\n      ", "  <div"));
		writeText(" id=\"svgdivpaths\"");
		writeText(">\r\n            <svg");
		writeText(" id=\"patheffects\"");
		// The path-effects SVG has the slide's width, height and viewBox, so one unit in the
		// motion paths below equals one slide unit.
		writeOperands("width", PairFactory.createPair(" width=\"", 3200), PairFactory.createPair("\"", 3219), PairFactory.createFlaggedPair(PairFactory.createPair("", 3208), PairFactory.createPair(slideWidth, 3208), false));
		writeOperands("height", PairFactory.createPair(" height=\"", 3220), PairFactory.createPair("\"", 3241), PairFactory.createFlaggedPair(PairFactory.createPair("", 3229), PairFactory.createPair(slideHeight, 3229), false));
		writeOperands("viewBox", PairFactory.createPair(" viewBox=\"", 3242), PairFactory.createPair("\"", 3265), PairFactory.createFlaggedPair(PairFactory.createPair("", 3252), PairFactory.createPair(viewBox, 3252), false));
		writeText(">\r\n                <path");
		// Every entrance path ends at (0, 0) and every exit path starts there. In the revolve and
		// curve pairs, the exit path also ends where its entrance path begins: at (0, 230) and
		// (-70, 240).
		writeText(" id=\"entranceBouncePath\"");
		writeText(StringHelper.concat(" d=\"M -310 -150 Q -200 -330 -110 -20 Q -80 -80 -60 -10 Q -40 -50 -20 0 Q -10 -30 ", "0 0\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitBouncePath\"");
		writeText(StringHelper.concat(" d=\"M 0 0 Q 110 -180 200 130 Q 230 70 250 140 Q 270 100 290 150 Q 300 120 310 150", "\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"entranceSpiralPath\"");
		writeText(StringHelper.concat(" d=\"M -430 -210 C -310 -380 90 -380 200 -300 C 400 -200 350 60 110 130 C -130 150", " -200 -70 20 -80 C 140 -70 70 50 0 0\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitSpiralPath\"");
		writeText(StringHelper.concat(" d=\"M 0 0 C -50 -10 0 -90 70 -40 C 150 40 -20 150 -110 30 C -160 -50 -70 -200 160", " -150 C 370 -100 430 380 -350 400\""));
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"entranceCenterRevolvePath\"");
		writeText(" d=\"M 0 230 A 40 40 0 0 0 0 0\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitCenterRevolvePath\"");
		writeText(" d=\"M 0 0 A 40 40 0 1 1 0 230\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"entranceCurveUpDownPath\"");
		writeText(" d=\"M -70 240 C 40 260 140 180 140 70 C 140 -20 30 -70 0 0\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n                <path");
		writeText(" id=\"exitCurveUpDownPath\"");
		writeText(" d=\"M 0 0 C 10 -40 120 -40 130 70 C 120 160 90 220 -70 240\"");
		writeText(" fill=\"none\"");
		writeText("></path>\r\n            </svg>\r\n        </div>\r\n    </div>\r\n        \r\n    <button");
		writeText(" class=\"navigationButton\"");
		writeText(" id=\"PrevSlide\"");
		// The style strings are the ones computed at the top from the slide size, so the buttons
		// move with the slide dimensions.
		writeOperands("style", PairFactory.createPair(" style=\"", 4500), PairFactory.createPair("\"", 4532), PairFactory.createFlaggedPair(PairFactory.createPair("", 4508), PairFactory.createPair(prevButtonStyle, 4508), false));
		writeText(">Prev Slide</button>    \r\n    <button");
		writeText(" class=\"navigationButton\"");
		writeText(" id=\"NextSlide\"");
		writeOperands("style", PairFactory.createPair(" style=\"", 4610), PairFactory.createPair("\"", 4642), PairFactory.createFlaggedPair(PairFactory.createPair("", 4618), PairFactory.createPair(nextButtonStyle, 4618), false));
		writeText(">Next Slide</button>    \r\n</body>\r\n</html>");
	}

	/**
	 * Returns null for null input and otherwise replaces five markup characters with entities. The
	 * ampersand goes first so that the ampersands of entities added later are not escaped again:
	 * A<B & 'C' becomes A&lt;B &amp; &#39;C&#39;.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

}
