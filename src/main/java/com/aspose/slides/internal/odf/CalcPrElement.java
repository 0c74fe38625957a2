/*
 * Reads and writes a calculation-properties element made only of attributes: thirteen settings,
 * from calc id and mode to iteration and concurrency options. readAttributes fills the fields by
 * attribute name, falling back to the qualified name, and the child loop skips anything nested.
 * reset sets each field to its default value or an unset marker. writeElement emits an attribute
 * only when its field differs from that default, so an element left at its defaults is written
 * with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CalcPrElement extends ElementBase3 {
	
	/**
	 * Unsigned 32-bit id held in a long; 0xFFFFFFFF means not given, and concurrentManualCount
	 * uses the same marker.
	 */
	private long calcId;

	private int calcMode;

	private boolean fullCalcOnLoad;

	private int refMode;

	private boolean iterate;

	private long iterateCount;

	/**
	 * Written only when it is not exactly 0.001, compared as a double.
	 */
	private double iterateDelta;

	private boolean fullPrecision;

	private boolean calcCompleted;

	private boolean calcOnSave;

	private boolean concurrentCalc;

	private long concurrentManualCount;

	/**
	 * Tri-state flag: -1 means unset, 1 is written as "1" and any other value as "0".
	 */
	private byte forceFullCalc;

	/**
	 * The defaults come from the same parse methods used when reading, so writeElement compares
	 * against the exact codes a parsed "auto" or "A1" yields and leaves those values out.
	 */
	public final static int DEFAULT_CALC_MODE = CalcMode.parse("auto");
	public final static int DEFAULT_REF_MODE = RefMode.parse("A1");

	/**
	 * The order of the names fixes the case numbers in both switches of readAttributes.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("calcId", "calcMode",
			"fullCalcOnLoad", "refMode", "iterate", "iterateCount", "iterateDelta", "fullPrecision", "calcCompleted",
			"calcOnSave", "concurrentCalc", "concurrentManualCount", "forceFullCalc");

	@Override
	protected void parseElement(XmlReader reader) {
		String startTag = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipReading = false;
		// skipReading keeps the loop from calling read() right after skip, which has already moved
		// on to the next node.
		while (skipReading && !reader.isEof() || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getLocalName(), startTag)) {
				break;
			}
			skipReading = false;
			// node type 1: element
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// No child name has a case, so every nested element is skipped.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			default: {
				reader.skip();
				skipReading = true;
				break;
			}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean matched = true;
			switch (attributeNames.indexOf(reader.getName())) {
			case 0: {
				// Masks to the low 32 bits, so a value of 4294967297 is stored as 1.
				calcId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
				break;
			}
			case 1: {
				calcMode = CalcMode.parse(reader.getValue());
				break;
			}
			case 2: {
				fullCalcOnLoad = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 3: {
				refMode = RefMode.parse(reader.getValue());
				break;
			}
			case 4: {
				iterate = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 5: {
				iterateCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
				break;
			}
			case 6: {
				iterateDelta = parseDouble(reader.getValue());
				break;
			}
			case 7: {
				fullPrecision = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 8: {
				calcCompleted = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 9: {
				calcOnSave = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 10: {
				concurrentCalc = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 11: {
				concurrentManualCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
				break;
			}
			case 12: {
				forceFullCalc = parseTriState(reader.getValue());
				break;
			}
			default: {
				matched = false;
			}
				break;
			}
			// Retries with the name from qualifiedName when the plain name is unknown; attributes
			// unknown under both names are ignored.
			if (!matched) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0: {
					calcId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
					break;
				}
				case 1: {
					calcMode = CalcMode.parse(reader.getValue());
					break;
				}
				case 2: {
					fullCalcOnLoad = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 3: {
					refMode = RefMode.parse(reader.getValue());
					break;
				}
				case 4: {
					iterate = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 5: {
					iterateCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
					break;
				}
				case 6: {
					iterateDelta = parseDouble(reader.getValue());
					break;
				}
				case 7: {
					fullPrecision = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 8: {
					calcCompleted = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 9: {
					calcOnSave = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 10: {
					concurrentCalc = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 11: {
					concurrentManualCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
					break;
				}
				case 12: {
					forceFullCalc = parseTriState(reader.getValue());
					break;
				}
				default: {
				}
					break;
				}
			}
		}
		// Returns to the element node, so parseElement's isEmptyElement check sees the element
		// rather than its last attribute.
		reader.moveToElement();
	}

	public CalcPrElement(XmlReader reader) {
		parseFrom(reader);
	}

	public CalcPrElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		calcId = 0xFFFFFFFFl;
		calcMode = DEFAULT_CALC_MODE;
		fullCalcOnLoad = false;
		refMode = DEFAULT_REF_MODE;
		iterate = false;
		// Default iteration limit; writeElement omits iterateCount while it stays 100.
		iterateCount = 100l;
		iterateDelta = 0.001;
		// These four flags default to true, so writeElement writes them only when false, and
		// always as "0".
		fullPrecision = true;
		calcCompleted = true;
		calcOnSave = true;
		concurrentCalc = true;
		concurrentManualCount = 0xFFFFFFFFl;
		forceFullCalc = -1;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter output, String tagName) {
		output.writeStartElement(ns, tagName, null);
		if ((calcId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
			output.writeUriAttribute("calcId", XmlValueConverter.uintToString(calcId));
		}
		if (calcMode != DEFAULT_CALC_MODE) {
			output.writeUriAttribute("calcMode", CalcMode.toXmlValue(calcMode));
		}
		// Only a true value reaches this line, so the attribute is always "1"; false is the
		// default and is left out, and iterate works the same way.
		if (fullCalcOnLoad) {
			output.writeUriAttribute("fullCalcOnLoad", fullCalcOnLoad ? "1" : "0");
		}
		if (refMode != DEFAULT_REF_MODE) {
			output.writeUriAttribute("refMode", RefMode.toXmlValue(refMode));
		}
		if (iterate) {
			output.writeUriAttribute("iterate", iterate ? "1" : "0");
		}
		// For example, an iterateCount of 50 is written as "50", while 100 produces no attribute.
		if ((iterateCount & 0xFFFFFFFFl) != 100l) {
			output.writeUriAttribute("iterateCount", XmlValueConverter.uintToString(iterateCount));
		}
		if (iterateDelta != 0.001) {
			output.writeUriAttribute("iterateDelta", XmlValueConverter.doubleToString(iterateDelta));
		}
		if (!fullPrecision) {
			output.writeUriAttribute("fullPrecision", fullPrecision ? "1" : "0");
		}
		if (!calcCompleted) {
			output.writeUriAttribute("calcCompleted", calcCompleted ? "1" : "0");
		}
		if (!calcOnSave) {
			output.writeUriAttribute("calcOnSave", calcOnSave ? "1" : "0");
		}
		if (!concurrentCalc) {
			output.writeUriAttribute("concurrentCalc", concurrentCalc ? "1" : "0");
		}
		if ((concurrentManualCount & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
			output.writeUriAttribute("concurrentManualCount", XmlValueConverter.uintToString(concurrentManualCount));
		}
		if (forceFullCalc != -1) {
			output.writeUriAttribute("forceFullCalc", forceFullCalc == 1 ? "1" : "0");
		}
		output.writeEndElement();
	}

	public static abstract class CalcPrAdder extends Delegate {
		/**
		 * Delegate that is handed a CalcPrElement through invoke.
		 */
		public abstract void invoke(CalcPrElement item);
	}

	public static abstract class CalcPrSetter extends Delegate {
	}
}
