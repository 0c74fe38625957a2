/*
 * Reads a slide-show settings element into typed fields. Each nested "show" element becomes a
 * ShowElement in the shows list, and every other child is skipped. writeElement turns the fields
 * back into attributes, writing each one only when it differs from the value reset() assigns, then
 * writes the collected shows as presentation:show children. The shows list is created only in
 * reset(), so reset() must have run before a show is added or written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SettingsElement2 extends ElementBase3 {
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		String elemName = xmlReader.getLocalName();
		// Attributes are read while the reader is still on the start tag. readAttributes then
		// returns the reader to the element, so the empty check below tests the element itself.
		readAttributes(xmlReader);
		// An empty element such as <x/> has no children and no end tag, so reading on would run
		// into the parent's content.
		if (xmlReader.isEmptyElement())
			return;
		boolean skipRead = false;
		// && binds tighter than ||. After skip() the reader already sits on the next node, so that
		// node is handled without another read(); otherwise read() advances, and the loop ends
		// when it returns false.
		while (skipRead && !xmlReader.isEof() || xmlReader.read()) {
			skipRead = false;
			// node type 15: end element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT) {
				if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), elemName))
					break;
			// node type 1: element
			} else if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
				// Local names never contain a colon, so only index 0 ("show") can match here; the
				// prefixed entries in the table serve the attribute lookup.
				switch (SHOW_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
				case 0: {
					// The child is parsed from the current reader position. skipRead stays false,
					// so the next pass reads on past it.
					ShowElement child = new ShowElement(xmlReader);
					shows.addItem(child);
					continue;
				}
				default: {
					// skip() passes over the whole unknown subtree, including nested elements with
					// this element's own name, so those cannot end the loop early.
					xmlReader.skip();
					skipRead = true;
				}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix()))
				continue;
			// look the attribute up by its name as written, then by its normalized name
			boolean read = true;
			// Indexes 1 to 14 map to fields; index 0 ("show") falls to default, like any unknown
			// name. Example: presentation:endless="true" gives index 4, and XmlConvert.toBoolean
			// sets endless to true.
			switch (SHOW_ATTRIBUTES.indexOf(xmlReader.getName())) {
			case 1:
				startPage = xmlReader.getValue();
				break;
			case 2:
				showName = xmlReader.getValue();
				break;
			case 3:
				fullScreen = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 4:
				endless = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 5:
				parseDuration(xmlReader.getValue()).copyTo(pauseDuration);
				break;
			case 6:
				showLogo = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 7:
				forceManual = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 8:
				mouseVisible = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 9:
				mouseAsPen = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 10:
				startWithNavigator = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 11:
				animations = AnimationsEnum.toIndex(xmlReader.getValue());
				break;
			case 12:
				transitionOnClick = AnimationsEnum.toIndex(xmlReader.getValue());
				break;
			case 13:
				stayOnTop = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 14:
				showEndOfPresentationSlide = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
				break;
			default:
				read = false;
				break;
			}
			if (!read) {
				// The second lookup uses the same index-to-field mapping as the first; a name that
				// is unknown under both lookups is ignored.
				switch (SHOW_ATTRIBUTES.indexOf(qualifiedName(xmlReader))) {
				case 1:
					startPage = xmlReader.getValue();
					break;
				case 2:
					showName = xmlReader.getValue();
					break;
				case 3:
					fullScreen = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 4:
					endless = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 5:
					parseDuration(xmlReader.getValue()).copyTo(pauseDuration);
					break;
				case 6:
					showLogo = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 7:
					forceManual = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 8:
					mouseVisible = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 9:
					mouseAsPen = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 10:
					startWithNavigator = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 11:
					animations = AnimationsEnum.toIndex(xmlReader.getValue());
					break;
				case 12:
					transitionOnClick = AnimationsEnum.toIndex(xmlReader.getValue());
					break;
				case 13:
					stayOnTop = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 14:
					showEndOfPresentationSlide = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which is where
		// parseElement's empty check and read loop must start.
		xmlReader.moveToElement();
	}

	public SettingsElement2(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		parseFrom(xmlReader);
	}

	public SettingsElement2() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These are exactly the values writeElement leaves out, so after reset only startPage and
		// showName, when non-null, produce attributes.
		fullScreen = true;
		endless = false;
		DEFAULT_PAUSE_DURATION.copyTo(pauseDuration);
		showLogo = false;
		forceManual = false;
		mouseVisible = true;
		mouseAsPen = false;
		startWithNavigator = false;
		animations = DEFAULT_ANIMATIONS;
		transitionOnClick = DEFAULT_TRANSITION;
		stayOnTop = false;
		showEndOfPresentationSlide = true;
		// Replaces the list and drops any shows parsed earlier.
		shows = new List<>();
	}

	@Override
	protected void initDelegates() {
		addShowDelegate = new ShowElement.AddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData.AddShowInternal()";
			}
		};
		appendShowDelegate = new ShowElement.SetDelegate() {

			@Override
			public String getDelegateId() {

				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData.AppendShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String elemName) {
		xmlWriter.writeStartElement(prefix, elemName, null);
		if (startPage != null)
			xmlWriter.writeUriAttribute("presentation:start-page", startPage);
		if (showName != null)
			xmlWriter.writeUriAttribute("presentation:show", showName);
		// Written only when false, the reverse of the reset default, so this ternary always yields
		// "false"; endless below works the other way and only ever writes "true".
		if (!fullScreen)
			xmlWriter.writeUriAttribute("presentation:full-screen", (fullScreen) ? "true" : "false");
		if (endless)
			xmlWriter.writeUriAttribute("presentation:endless", (endless) ? "true" : "false");
		// A zero pause is omitted. Any other pause, say 5 seconds, is passed as a copy to
		// formatDuration.
		if (TimeSpan.notEquals(pauseDuration, DEFAULT_PAUSE_DURATION))
			xmlWriter.writeUriAttribute("presentation:pause",
					formatDuration(pauseDuration.copy()));
		if (showLogo)
			xmlWriter.writeUriAttribute("presentation:show-logo", (showLogo) ? "true" : "false");
		if (forceManual)
			xmlWriter.writeUriAttribute("presentation:force-manual", (forceManual) ? "true" : "false");
		if (!mouseVisible)
			xmlWriter.writeUriAttribute("presentation:mouse-visible", (mouseVisible) ? "true" : "false");
		if (mouseAsPen)
			xmlWriter.writeUriAttribute("presentation:mouse-as-pen", (mouseAsPen) ? "true" : "false");
		if (startWithNavigator)
			xmlWriter.writeUriAttribute("presentation:start-with-navigator",
					(startWithNavigator) ? "true" : "false");
		if (animations != DEFAULT_ANIMATIONS)
			xmlWriter.writeUriAttribute("presentation:animations", AnimationsEnum.toName(animations));
		if (transitionOnClick != DEFAULT_TRANSITION)
			xmlWriter.writeUriAttribute("presentation:transition-on-click",
					AnimationsEnum.toName(transitionOnClick));
		if (stayOnTop)
			xmlWriter.writeUriAttribute("presentation:stay-on-top", (stayOnTop) ? "true" : "false");
		if (!showEndOfPresentationSlide)
			xmlWriter.writeUriAttribute("presentation:show-end-of-presentation-slide",
					(showEndOfPresentationSlide) ? "true" : "false");
		Iterator iterator = shows.iterator();
		try {
			while (iterator.hasNext()) {
				((ShowElement) iterator.next()).writeElement("presentation", xmlWriter, "show");
			}
		} finally {
			// Disposes the iterator if it implements IDisposable, including when writing a show
			// throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * One table serves both lookups: index 0 is the child element name "show", and 1 to 14 are the
	 * attribute names that readAttributes maps to fields.
	 */
	private static final com.aspose.slides.internal.util.StringSwitchMap SHOW_ATTRIBUTES = new com.aspose.slides.internal.util.StringSwitchMap("show",
			"presentation:start-page", "presentation:show", "presentation:full-screen", "presentation:endless",
			"presentation:pause", "presentation:show-logo", "presentation:force-manual", "presentation:mouse-visible",
			"presentation:mouse-as-pen", "presentation:start-with-navigator", "presentation:animations",
			"presentation:transition-on-click", "presentation:stay-on-top",
			"presentation:show-end-of-presentation-slide");

	public abstract static class SetSettingsDelegate extends Delegate {

	}

	private ShowElement.AddDelegate addShowDelegate;

	public abstract static class AddSettingsDelegate extends Delegate {

	}

	private ShowElement.SetDelegate appendShowDelegate;
	private String startPage;
	private String showName;
	private boolean fullScreen;
	private boolean endless;
	/**
	 * Created at declaration because parsing and reset copy values into this object instead of
	 * assigning a new one.
	 */
	private TimeSpan pauseDuration = new TimeSpan();
	private boolean showLogo;
	private boolean forceManual;
	private boolean mouseVisible;
	private boolean mouseAsPen;
	private boolean startWithNavigator;
	private int animations;
	private int transitionOnClick;
	private boolean stayOnTop;
	private boolean showEndOfPresentationSlide;
	private List<ShowElement> shows;
	public static final TimeSpan DEFAULT_PAUSE_DURATION = TimeSpan.Zero
			.copy();
	/**
	 * Both defaults are the AnimationsEnum index of "enabled"; animations and transitionOnClick
	 * are omitted from output while they equal it.
	 */
	public static final int DEFAULT_ANIMATIONS = AnimationsEnum.toIndex("enabled");
	public static final int DEFAULT_TRANSITION = AnimationsEnum.toIndex("enabled");

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
