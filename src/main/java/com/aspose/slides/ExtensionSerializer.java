/*
 * Converts between hyperlink elements and Hyperlink objects, for text portions and for whole
 * shapes. Reading looks up r:id in the load state's relationships and maps the lower-cased action
 * verb to an action type code. For a slide jump, the link is listed under the target part name in
 * the load state, and findSlide later matches such a key to a loaded slide. Writing switches on
 * the action type and adds hyperlink or slide relationships through the exporter's id map. A slide
 * jump gets its r:id only when the exporter already holds a part name for the target slide.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.HyperlinkElement2;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Reads and writes the hyperlinks of a text run (a:hlinkClick and a:hlinkMouseOver, CT_Hyperlink of
 * ECMA-376 Part 1, 21.1.2.3.5). The action attribute carries the PresentationML "ppaction://"
 * verbs; r:id points to an external target (TargetMode External) or, for a slide jump, to the
 * slide part.
 */
final class ExtensionSerializer
{
	private static final String HYPERLINK_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
	private static final String SLIDE_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide";
	private static final String ACTION_PREFIX = "ppaction://";
	private static final String SHOW_JUMP = "ppaction://hlinkshowjump?jump=";
	/** The jump names of action types 2 to 7, in that order. */
	private static final String[] JUMPS = { "firstslide", "previousslide", "nextslide", "lastslide", "endshow", "lastslideviewed" };

	private ExtensionSerializer()
	{
	}

	/**
	 * The portion format must be a HyperlinkPortionFormat. A null element leaves that hyperlink
	 * unchanged.
	 */
	static void readHyperlinks(IPortionFormat portionFormat, HyperlinkElement2 click, HyperlinkElement2 mouseOver, PresentationLoadState loadState)
	{
		HyperlinkPortionFormat portion = (HyperlinkPortionFormat)portionFormat;
		if (click != null)
			portion.setHyperlinkClick(readHyperlink(click, loadState));
		if (mouseOver != null)
			portion.setHyperlinkMouseOver(readHyperlink(mouseOver, loadState));
	}

	/**
	 * A null hyperlink writes nothing, so that creator is never called and no element is added.
	 */
	static void writeHyperlinks(HyperlinkPortionFormat portion, HyperlinkElement2.HyperlinkCreator clickAdder, HyperlinkElement2.HyperlinkCreator mouseOverAdder, PptxMediaExporter exporter)
	{
		writeHyperlink(portion.getHyperlinkClick(), clickAdder, exporter);
		writeHyperlink(portion.getHyperlinkMouseOver(), mouseOverAdder, exporter);
	}

	/**
	 * The shape's click and mouse-over hyperlinks; an absent element leaves that hyperlink as it is.
	 */
	static void loadExtensions(IShape shape, HyperlinkElement2 click, HyperlinkElement2 mouseOver, PresentationLoadState loadState)
	{
		if (click != null)
			((Shape)shape).setHyperlinkClick(readHyperlink(click, loadState));
		if (mouseOver != null)
			((Shape)shape).setHyperlinkMouseOver(readHyperlink(mouseOver, loadState));
	}

	static void saveExtensions(IShape shape, HyperlinkElement2.HyperlinkCreator clickAdder, HyperlinkElement2.HyperlinkCreator mouseOverAdder, PptxMediaExporter exporter)
	{
		writeHyperlink(((Shape)shape).getHyperlinkClick(), clickAdder, exporter);
		writeHyperlink(((Shape)shape).getHyperlinkMouseOver(), mouseOverAdder, exporter);
	}

	private static Hyperlink readHyperlink(HyperlinkElement2 element, PresentationLoadState loadState)
	{
		Relationship rel = null;
		RelationshipCollection rels = loadState.getRelationships();
		// The relationship is looked up only when a collection and a non-empty r:id exist;
		// otherwise target stays null.
		if (rels != null && !StringHelper.isNullOrEmpty(element.getRelId()))
			rel = rels.getById(element.getRelId());
		String target = rel != null ? rel.getTarget() : null;
		String action = element.getAction();

		Hyperlink link;
		if (StringHelper.isNullOrEmpty(action))
		{
			// A plain link; an unresolved one falls back to the invalid URL it was saved with.
			if (target == null)
				target = element.getInvalidUrl();
			link = StringHelper.isNullOrEmpty(target) ? Hyperlink.getNoAction() : new Hyperlink(target);
		}
		else
		{
			// Verbs are matched on a lower-cased copy, but the custom show and macro types keep
			// the action text as written.
			String lower = StringHelper.toLower(action);
			if (lower.startsWith(SHOW_JUMP))
			{
				link = Hyperlink.getNoAction();
				String jump = lower.substring(SHOW_JUMP.length());
				for (int i = 0; i < JUMPS.length; i++)
				{
					if (JUMPS[i].equals(jump))
					{
						link = new Hyperlink(false, null, i + 2);
						break;
					}
				}
			}
			else if (lower.startsWith("ppaction://hlinksldjump"))
			{
				link = new Hyperlink(false, null, 8);
				// Without a relationship the link keeps type 8 but gets no address and is not
				// listed for resolving.
				if (rel != null)
				{
					// The slide is found by part name once all slides are loaded (resolveHyperlinks).
					PackageItem part = rel.getTargetPart();
					// When the relationship has no target part, the raw target string serves as
					// the key.
					String key = part != null ? part.getPartName() : target;
					link.getSlideTarget().setAddress(key);
					// The one-element array receives tryGetValue's result. All links to the same
					// slide collect in one list per key.
					Object[] list = { null };
					if (!loadState.getHyperlinksByKey().tryGetValue(key, list))
					{
						list[0] = new List<IHyperlink>();
						loadState.getHyperlinksByKey().set_Item(key, (List<IHyperlink>)list[0]);
					}
					((List<IHyperlink>)list[0]).addItem(link);
				}
			}
			else if (lower.startsWith("ppaction://customshow"))
				link = new Hyperlink(false, action, 9);
			else if (lower.startsWith("ppaction://hlinkfile"))
				link = new Hyperlink(true, target, 10);
			else if (lower.startsWith("ppaction://hlinkpres"))
			{
				link = new Hyperlink(false, action, 11);
				link.setFilePath(target);
			}
			else if (lower.startsWith("ppaction://media"))
				link = Hyperlink.getMedia();
			else if (lower.startsWith("ppaction://macro"))
				link = new Hyperlink(false, action, 13);
			else if (lower.startsWith("ppaction://program"))
				link = new Hyperlink(true, target, 14);
			else if (lower.startsWith("ppaction://noaction"))
				link = Hyperlink.getNoAction();
			else
				link = target != null ? new Hyperlink(target) : Hyperlink.getNoAction();
		}

		// These attributes are applied after the action type is chosen, whatever that type is.
		link.setTooltip(element.getTooltip());
		link.setTargetFrame(element.getTgtFrame());
		link.setHistory(element.isHistory());
		link.setHighlightClick(element.isHighlightClick());
		link.setStopSoundOnClick(element.isEndSnd());
		return link;
	}

	private static void writeHyperlink(IHyperlink value, HyperlinkElement2.HyperlinkCreator adder, PptxMediaExporter exporter)
	{
		if (value == null)
			return;

		Hyperlink link = (Hyperlink)value;
		HyperlinkElement2 element = adder.create();
		RelationshipCollection rels = exporter.getIdMap();
		// The codes mirror readHyperlink: 0 no action, 1 URL, 2 to 7 show jumps, 8 slide, 9 custom
		// show, 10 file, 11 presentation, 12 media, 13 macro, 14 program.
		int type = link.getActionType();
		switch (type)
		{
			case 0:
				element.setAction("ppaction://noaction");
				break;
			case 1:
				// The URL becomes a relationship of hyperlink type with target mode 1 (external).
				// Its id is reused when an equal one already exists.
				setExternalTarget(element, rels, link.getAddress());
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				element.setAction(SHOW_JUMP + JUMPS[type - 2]);
				break;
			case 8:
			{
				// Without a known part name for the slide, only the action is written and the jump
				// has no r:id.
				element.setAction("ppaction://hlinksldjump");
				ISlide slide = link.getTargetSlide();
				// by the slide's part name, given to every slide before any is written (a later slide has no part yet)
				if (slide != null && rels != null && exporter.getSlideNames().containsKey(slide))
					element.setRelId(rels.getOrAddRelationship(SLIDE_TYPE, exporter.getSlideNames().get_Item(slide), (byte)-1).getId());
				break;
			}
			// The custom show's full action text, kept from reading, is written back as it was.
			case 9:
				element.setAction(link.getAddress());
				break;
			case 10:
				element.setAction("ppaction://hlinkfile");
				setExternalTarget(element, rels, link.getAddress());
				break;
			// The action text is stored in the address, and the file path goes out as the external
			// target.
			case 11:
				element.setAction(link.getAddress());
				setExternalTarget(element, rels, link.getFilePath());
				break;
			case 12:
				element.setAction("ppaction://media");
				break;
			case 13:
			{
				String macro = link.getAddress();
				element.setAction(macro != null && StringHelper.toLower(macro).startsWith(ACTION_PREFIX)
						? macro : "ppaction://macro?name=" + macro);
				break;
			}
			case 14:
				element.setAction("ppaction://program");
				setExternalTarget(element, rels, link.getAddress());
				break;
			// Any other code writes an element with only the common attributes below.
			default:
				break;
		}

		element.setTooltip(link.getTooltip());
		element.setTgtFrame(link.getTargetFrame());
		element.setHistory(link.getHistory());
		element.setHighlightClick(link.getHighlightClick());
		element.setEndSnd(link.getStopSoundOnClick());
	}

	private static void setExternalTarget(HyperlinkElement2 element, RelationshipCollection rels, String target)
	{
		// With no collection or an empty target, no relationship is added and the element keeps no
		// r:id.
		if (rels != null && !StringHelper.isNullOrEmpty(target))
			element.setRelId(rels.getOrAddRelationship(HYPERLINK_TYPE, target, (byte)1).getId());
	}

	/**
	 * The slide a slide-jump key (the target slide's part name) names, compared as OPC part names
	 * are: without case and without the leading '/'; null when no loaded slide matches.
	 */
	static ISlide findSlide(String key, PresentationLoadState loadState)
	{
		// A null key matches no slide.
		if (key == null)
			return null;
		// Example: "/ppt/slides/slide2.xml" and "PPT/Slides/Slide2.xml" both become
		// "ppt/slides/slide2.xml".
		String wanted = StringHelper.toLower(key.startsWith("/") ? key.substring(1) : key);
		for (com.aspose.slides.Collections.Generic.KeyValuePair<String, IBaseSlide> pair : loadState.getSlidesByName())
		{
			String name = pair.getKey();
			if (name == null)
				continue;
			name = StringHelper.toLower(name.startsWith("/") ? name.substring(1) : name);
			// A matching entry that is not an ISlide is passed over, and the search goes on.
			if (name.equals(wanted) && pair.getValue() instanceof ISlide)
				return (ISlide) pair.getValue();
		}
		return null;
	}
}
