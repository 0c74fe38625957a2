/*
 * Reads and writes a DrawingML blip element: two relationship ids (`r:embed`, `r:link`), a
 * `cstate` value, an ordered list of image effects and an optional `extLst`. `parseElement` reads
 * the attributes first, then walks the child elements until the matching end tag, wrapping each
 * known effect in a `NamedValue` keyed by its element name. `writeElement` replays that list in
 * stored order and uses the same name to pick the cast. The `elementNames` table is shared by
 * parsing, writing and `createEffect`, so its positions must stay in step with every switch. The
 * delegates built in `initDelegates` let other code add effects or an `extLst` one at a time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BlipElementData extends ElementBase3 {
	/**
	 * An empty string means absent: `reset` sets "" and `writeElement` then omits `r:embed`.
	 */
	private String embedId;
	private String linkId;
	/**
	 * Holds the `EnumParser` code of the `cstate` attribute; `cstateNone` means the attribute is
	 * neither set nor written.
	 */
	private int compoundState;
	/**
	 * Keeps document order for both parsing and writing. Each entry's name must be one of table
	 * positions 0–16, because `writeElement` writes nothing for any other name.
	 */
	private List<NamedValue> effects;
	private ExtensionList2 extLst;
	private NamedValue.Factory effectAdder;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;
	/**
	 * Serves as both the reset default and the marker that suppresses writing `cstate`.
	 */
	public final static int cstateNone = EnumParser.parse("none");
	
	/**
	 * Has no members beyond those of `DelegateBase`; `BlipFillPropertiesElementData` only stores
	 * an instance of it.
	 */
	abstract public static class BlipSetter extends DelegateBase
	{
	}
	
	abstract public static class BlipAdder extends DelegateBase
	{
		/**
		 * Returns a new, empty blip owned by the caller's parent; in
		 * `BlipFillPropertiesElementData` this is `createBlip`, which throws if a blip already
		 * exists.
		 */
		abstract public BlipElementData add();
	}

	@Override
	protected void parseElement(XmlReader xr) {
		// Saved so the loop stops at the end tag carrying this same local name.
		String blipName = xr.getLocalName();
		readAttributes(xr);
		// Attributes are already read, and a self-closing element has no children or end tag to
		// look for.
		if (xr.isEmptyElement())
			return;

		boolean shouldSkip = false;

		// After `xr.skip()` the reader already sits on the next node, so `shouldSkip` bypasses
		// `read()`, which would step over that node; the `isEof` check ends the loop if skipping
		// reached the end of input.
		while (((shouldSkip && !xr.isEof()) || xr.read())
				&& !(xr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xr.getLocalName(), blipName))) {
			shouldSkip = false;

			// Text, whitespace and other non-element nodes between children are ignored.
			if (xr.getNodeType() != XmlReader.ELEMENT)
				continue;

			// The table index selects the type, so case numbers equal positions in `elementNames`;
			// for example, a child named "blur" gives index 8 and becomes a `BlurElementData`.
			switch (elementNames.indexOf(xr.getLocalName())) {
			case 0: {
				ThresholdEffect tresholdEffect = new ThresholdEffect(xr);
				effects.addItem(new NamedValue("alphaBiLevel", tresholdEffect));
				break;
			}
			case 1: {
				PlainElementA plainData = new PlainElementA(xr);
				effects.addItem(new NamedValue("alphaCeiling", plainData));
				break;
			}
			case 2: {
				PlainElementB plainData = new PlainElementB(xr);
				effects.addItem(new NamedValue("alphaFloor", plainData));
				break;
			}
			case 3: {
				AlphaInverseEffect alphaInverseEffect = new AlphaInverseEffect(xr);
				effects.addItem(new NamedValue("alphaInv", alphaInverseEffect));
				break;
			}
			case 4: {
				AlphaModulateEffect alphaModulateEffect = new AlphaModulateEffect(xr);
				effects.addItem(new NamedValue("alphaMod", alphaModulateEffect));
				break;
			}
			case 5: {
				AlphaModulateFixedEffect alphaModulateFixedEffect = new AlphaModulateFixedEffect(xr);
				effects.addItem(new NamedValue("alphaModFix", alphaModulateFixedEffect));
				break;
			}
			case 6: {
				AlphaReplaceEffect alphaReplaceEffect = new AlphaReplaceEffect(xr);
				effects.addItem(new NamedValue("alphaRepl", alphaReplaceEffect));
				break;
			}
			case 7: {
				ThresholdEffect2 tresholdEffect = new ThresholdEffect2(xr);
				effects.addItem(new NamedValue("biLevel", tresholdEffect));
				break;
			}
			case 8: {
				BlurElementData blurData = new BlurElementData(xr);
				effects.addItem(new NamedValue("blur", blurData));
				break;
			}
			case 9: {
				ColorChangeData colorChange = new ColorChangeData(xr);
				effects.addItem(new NamedValue("clrChange", colorChange));
				break;
			}
			case 10: {
				ColorReplaceEffect colorReplaceEffect = new ColorReplaceEffect(xr);
				effects.addItem(new NamedValue("clrRepl", colorReplaceEffect));
				break;
			}
			case 11: {
				ColorChoices colorChoices = new ColorChoices(xr);
				effects.addItem(new NamedValue("duotone", colorChoices));
				break;
			}
			case 12: {
				FillOverlayEffect fillOverlay = new FillOverlayEffect(xr);
				effects.addItem(new NamedValue("fillOverlay", fillOverlay));
				break;
			}
			case 13: {
				PlainElementData skippedElementData = new PlainElementData(xr);
				effects.addItem(new NamedValue("grayscl", skippedElementData));
				break;
			}
			case 14: {
				HslColor2 hslColor = new HslColor2(xr);
				effects.addItem(new NamedValue("hsl", hslColor));
				break;
			}
			case 15: {
				BrightnessContrastParser bcParser = new BrightnessContrastParser(xr);
				effects.addItem(new NamedValue("lum", bcParser));
				break;
			}
			case 16: {
				HueSaturationEffect hueSaturationEffect = new HueSaturationEffect(xr);
				effects.addItem(new NamedValue("tint", hueSaturationEffect));
				break;
			}
			// While parsing, a second `extLst` replaces the first; only `createExtLst` refuses a
			// duplicate.
			case 17:
				extLst = new ExtensionList2(xr);
				break;
			// Unknown children are skipped together with their whole subtree.
			default:
				xr.skip();
				shouldSkip = true;
				break;
			}
		}
	}
	
	/**
	 * Positions are meaningful: 0–16 are effect children in the order used by `parseElement`,
	 * `writeElement` and `createEffect`; 17 is `extLst`; 18–20 are attribute names read by
	 * `readAttributes`.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
			"alphaBiLevel",
			"alphaCeiling",
			"alphaFloor",
			"alphaInv",
			"alphaMod",
			"alphaModFix",
			"alphaRepl",
			"biLevel",
			"blur",
			"clrChange",
			"clrRepl",
			"duotone",
			"fillOverlay",
			"grayscl",
			"hsl",
			"lum",
			"tint",
			"extLst",
			"r:embed",
			"r:link",
			"cstate" );

	/**
	 * Each attribute is matched first by local name and, if that fails, by `qualifiedName(xr)`.
	 * Prefixed entries such as "r:embed" can only match on the second lookup, while `cstate`
	 * matches on the first.
	 */
	private void readAttributes(XmlReader xr) {
		while (xr.moveToNextAttribute()) {
			// Only a plain `xmlns` declaration is skipped here; a prefixed declaration such as
			// `xmlns:r` has local name "r", which is not in the table, so it falls through both
			// lookups unused.
			if ("xmlns".equals(xr.getName())) continue;

			boolean processed = true;
			switch (elementNames.indexOf(xr.getLocalName())) {
			case 18:
				embedId = xr.getValue();
				break;
			case 19:
				linkId = xr.getValue();
				break;
			case 20:
				compoundState = EnumParser.parse(xr.getValue());
				break;
			default:
				processed = false;
				break;
			}

			if (!processed) {
				int state = elementNames.indexOf(qualifiedName(xr));

				switch (state) {
				case 18:
					embedId = xr.getValue();
					break;
				case 19:
					linkId = xr.getValue();
					break;
				case 20:
					compoundState = EnumParser.parse(xr.getValue());
					break;
				}

			}

		}

		// Returns the reader from the last attribute to the element node, so `isEmptyElement` and
		// `read()` in `parseElement` work from the element.
		xr.moveToElement();
	}

	public BlipElementData(XmlReader xr) {
		parseFrom(xr);
	}

	public BlipElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Empty ids and `cstateNone` are the "not present" values that `writeElement` tests before
		// emitting each attribute.
		this.embedId = "";
		this.linkId = "";
		this.compoundState = cstateNone;
		// A fresh list, so a reset discards any effects held before.
		this.effects = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		// `create` forwards to `createEffect`, which both builds the effect and appends it to
		// `effects`.
		effectAdder = new NamedValue.Factory() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddEffectInternal(System.String)";
            }
            public NamedValue create(String name) {
                return createEffect(name);
            }
        };
        extLstAdder = new ElementBase2.ElementSupplier() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddExtLstInternal()";
            }
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            public void set(ElementBase2 elem) {
            	setExtLst(elem);
            }
        };
	}

	@Override
	protected void createChildren() {
	}
	
	@Override
	public void writeElement(String _tagName, UriMappingWriter uw, String _encId) {
		// When prefix "a" is not already bound to the DrawingML namespace, the namespace is passed
		// explicitly; otherwise null reuses the existing binding.
		if (!"a".equals(uw.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
			uw.writeStartElement(_tagName, _encId, "http://schemas.openxmlformats.org/drawingml/2006/main");
		} else {
			uw.writeStartElement(_tagName, _encId, null);
		}
		
		if (!"".equals(embedId)) {
			// The relationships prefix is declared only when no prefix is bound to that namespace;
			// the same check is repeated for `r:link`, so a blip with only a link still gets the
			// declaration.
			if (uw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
				uw.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			
			uw.writeUriAttribute("r:embed", embedId);
		}
		
		if (!"".equals(linkId)) {
			if (uw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
				uw.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			
			uw.writeUriAttribute("r:link", linkId);
		}

		// `cstate` is written only when it differs from the default.
		if (compoundState != cstateNone) {
			uw.writeUriAttribute("cstate", EnumParser.format(compoundState));
		}
		
		// The iterator is disposed in `finally` when it implements `IDisposable`, even if writing
		// an effect throws.
		Iterator iterator = effects.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue effect = (NamedValue) iterator.next();
				// The stored name picks both the cast and the tag; each effect is written with
				// prefix "a" and its own name.
				switch(elementNames.indexOf(effect.getName())) {
				case 0:
					((ThresholdEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 1:
					((PlainElementA)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 2:
					((PlainElementB)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 3:
					((AlphaInverseEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 4:
					((AlphaModulateEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 5:
					((AlphaModulateFixedEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 6:
					((AlphaReplaceEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 7:
					((ThresholdEffect2)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 8:
					((BlurElementData)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 9:
					((ColorChangeData)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 10:
					((ColorReplaceEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 11:
					((ColorChoices)effect.getValue()).writeElement("a",  uw, effect.getName());
					break;
				case 12:
					((FillOverlayEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 13:
					((PlainElementData)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 14:
					((HslColor2)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 15:
					((BrightnessContrastParser)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				case 16:
					((HueSaturationEffect)effect.getValue()).writeElement("a", uw, effect.getName());
					break;
				// Names outside positions 0–16 are left out of the output.
				default:
					break;
				}
			}
		} finally {
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		
		// `extLst` is written after all effects and before the end tag.
		if (extLst != null) {
			extLst.writeElement("a", uw, "extLst");
		}
		
		uw.writeEndElement();		

	}

	public final ElementBase2.ElementSetter getExtLstSetter() {
		return extLstSetter;
	}

	/**
	 * Allows one `extLst` through the delegate path; a second call throws, whereas `setExtLst`
	 * replaces without checking.
	 */
	private ElementBase2 createExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ElementBase2 elem) {
		extLst = (ExtensionList2) elem;
	}

	public final NamedValue.Factory getEffectAdder() {
		return effectAdder;
	}

	/**
	 * Builds a default-constructed effect for a table name, appends it to `effects` so it will be
	 * written, and returns it for the caller to fill in. For example, "blur" gives index 8 and a
	 * `BlurElementData` with radius 0 and grow true. Names at positions 17–20 or not in the table
	 * throw.
	 */
	private NamedValue createEffect(String name) {
		NamedValue result;

		switch (elementNames.indexOf(name)) {
		case 0:
			result = new NamedValue("alphaBiLevel", new ThresholdEffect());
			break;
		case 1:
			result = new NamedValue("alphaCeiling", new PlainElementA());
			break;
		case 2:
			result = new NamedValue("alphaFloor", new PlainElementB());
			break;
		case 3:
			result = new NamedValue("alphaInv", new AlphaInverseEffect());
			break;
		case 4:
			result = new NamedValue("alphaMod", new AlphaModulateEffect());
			break;
		case 5:
			result = new NamedValue("alphaModFix", new AlphaModulateFixedEffect());
			break;
		case 6:
			result = new NamedValue("alphaRepl", new AlphaReplaceEffect());
			break;
		case 7:
			result = new NamedValue("biLevel", new ThresholdEffect2());
			break;
		case 8:
			result = new NamedValue("blur", new BlurElementData());
			break;
		case 9:
			result = new NamedValue("clrChange", new ColorChangeData());
			break;
		case 10:
			result = new NamedValue("clrRepl", new ColorReplaceEffect());
			break;
		case 11:
			result = new NamedValue("duotone", new ColorChoices());
			break;
		case 12:
			result = new NamedValue("fillOverlay", new FillOverlayEffect());
			break;
		case 13:
			result = new NamedValue("grayscl", new PlainElementData());
			break;
		case 14:
            result = new NamedValue("hsl", new HslColor2());
            break;
		case 15:
			result = new NamedValue("lum", new BrightnessContrastParser());
			break;
		case 16:
            result = new NamedValue("tint", new HueSaturationEffect());
            break;
		default:
			throw new com.aspose.slides.exceptions.Exception(
					StringHelper.concat4("Wrong element: ", name));
		}

		effects.addItem(result);
		return result;
	}

	public final String getEmbedId() {
		return embedId;
	}

	public final void setEmbedId(String value) {
		embedId = value;
	}

	public final String getLinkId() {
		return linkId;
	}

	public final void setLinkId(String value) {
		linkId = value;
	}

	public final NamedValue[] getEffects() {
         return effects.toArray(new NamedValue[0]);
	}	

	public final ElementBase2 getExtLst() {
		return extLst;
	}
}
