/*
 * Reads a shape's text from a binary part that the anchor's "textdata" child points to through a
 * relationship, parses it as a text record, lays its paragraphs out and writes them into the auto
 * shape. Layout draws on a style context bound to the presentation's default text style. After the
 * text is placed, CSS-like declarations from the anchor's layout id override wrap, rotation and
 * vertical anchoring.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.IdProperty;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.ole2.PptDocument;
import com.aspose.slides.internal.records.TextMasterStyleAtom;
import com.aspose.slides.internal.records.TextMeta;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;

class AutoShapeTextImporter
{
	/**
	 * Index 0 is "bottom" and 1 is "middle"; applyCssStyle sends every other value to its default
	 * case.
	 */
	private static final AttributeNameTable verticalAnchorKeys = new AttributeNameTable("bottom",	"middle");

	public static void importAutoShapeText(AutoShape autoShape, ElementBase anchor, PresentationLoadState loadState)
	{
		// No "textdata" child, or an id with no matching relationship, leaves the shape untouched
		// without error.
		IdProperty oleRef = (IdProperty) anchor.findChild("textdata");

		if (oleRef != null)
		{
			Relationship relationShip = loadState.getRelationships().getById(oleRef.getId());
			if (relationShip != null)
			{
				// The whole target part is read from memory; the finally block disposes the stream
				// even when parsing throws.
				MemoryStream ms = new MemoryStream(relationShip.getTargetPart().getData());
				try
				{
					BinaryReader reader = new BinaryReader(ms);
					TextMeta dat = new TextMeta();
					dat.getHeader().setType(4130);
					dat.read(reader);

					// With an empty run group neither the text nor the CSS overrides are applied.
					if (dat.getRunGroup().getRecords().size() > 0)
					{
						ParagraphLayoutContext layout = new ParagraphLayoutContext(new TextFrame(autoShape), dat);
						// The cached container is set before layoutParagraphs runs, so the layout
						// has the default text style available.
						layout.setCachedContainer(createStyleContext(((Presentation) autoShape.getPresentation())));
						ParagraphUtil.layoutParagraphs(layout);

						layout.applyToShape(autoShape);
						// Runs after applyToShape so the CSS values win over whatever the laid-out
						// text set.
						applyCssStyle(autoShape.getTextFrameImpl(), anchor);
					}
				}
				finally
				{
					if (ms != null)
					{
						ms.dispose();
					}
				}
			}
		}
	}

	/**
	 * Only declared keys change the format. Wrap "none" gives 0 and any other value 1;
	 * "v-text-anchor: bottom" gives anchoring 2, "middle" gives 1, and anything else, such as
	 * "top", gives 0.
	 */
	private static void applyCssStyle(TextFrame txtFrame, ElementBase anchor)
	{
		Dictionary<String, String> props = ShapeFrameCss.parseCssDeclarations(anchor.getLayoutId());

		ITextFrameFormat format = txtFrame.getTextFrameFormat();
		if (props.containsKey("mso-wrap-style"))
		{
			String style = props.get_Item("mso-wrap-style");
			format.setWrapText((byte) ("none".equals(style) ? 0 : 1));
		}

		if (props.containsKey("mso-rotate"))
		{
			format.setRotationAngle(com.aspose.slides.ms.System.Int32Helper.parse(props.get_Item("mso-rotate")));
		}

		if (props.containsKey("v-text-anchor"))
			switch (verticalAnchorKeys.getIndex(props.get_Item("v-text-anchor")))
			{
				case 0:
					format.setAnchoringType((byte) 2);
					break;
				case 1:
					format.setAnchoringType((byte) 1);
					break;
				default:
					format.setAnchoringType((byte) 0);
					break;
			}
	}

	/**
	 * Uses a fresh empty document and no interruption; the StyleLinkNode binds a blank master
	 * style atom to the presentation's default text style, and only the context is returned.
	 */
	private static SlideLoadContext createStyleContext(Presentation presentation)
	{
		PptDocument doc = new PptDocument();
		SlideLoadContext ctx = new SlideLoadContext(doc, presentation, InterruptionToken.getNone());
		TextMasterStyleAtom placeholder = new TextMasterStyleAtom();
		TextStyleImpl ts = (TextStyleImpl)presentation.getDefaultTextStyle();
		new StyleLinkNode(placeholder, ctx).setTextStyle(ts);
		return ctx;
	}
}
