/*
 * Interns the namespace URIs, attribute names, keyword values and element names for two schema
 * vocabularies into a shared NameTable, so these fields hold the same string instances the reader
 * hands out. Each name is wrapped in a Glyph, with a namespace where that vocabulary has one. The
 * constructor interns everything, builds the Glyphs, and then fills tokenTable, which maps integer
 * token codes to those Glyphs. classifyNamespace uses the interned strings to tell which
 * vocabulary a root element belongs to.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.Glyph;
import com.aspose.slides.ms.System.Xml.NameTable;

public final class XsdNameTable
{
	/**
	 * The table every string here is added to; classifyNamespace also passes it to
	 * XdrUriHelper.canonizeUri.
	 */
	private NameTable reader;

	/**
	 * Interned namespace strings; the Glyphs built below take these exact instances as their
	 * namespaces, so they must be assigned before any Glyph that uses them.
	 */
	public String dataTypesNs;
	public String uuidNs;
	public String uuidUrnNs;
	public String xmlNs;
	public String xmlnsNs;
	public String xmlDataNs;
	public String uuidBdcNs;
	public String xsdNs;
	public String xsiNs;
	/**
	 * Plain interned attribute names with no namespace attached; typeAttrName holds the same text
	 * as the local name of typeAttrNode.
	 */
	public String typeAttrName;
	public String nilAttrName;
	public String schemaLocationAttrName;
	public String noNamespaceSchemaLocationAttrName;
	/**
	 * xdrSchemaName and xdrSchemaNameRef hold the same text. xsdSchemaElem and isXdrSchemaMatch
	 * pair the first with xsdNs, while xdrSchemaType and isXmlDataSchemaMatch pair the second with
	 * xmlDataNs.
	 */
	public String xdrSchemaName;
	public String xdrSchemaNameRef;

	/**
	 * Glyphs built from a name alone carry no namespace; pcdataNode and xmlNode are set here but
	 * are not placed in tokenTable.
	 */
	public Glyph pcdataNode;
	public Glyph xmlNode;
	public Glyph xmlnsAttr;
	public Glyph dtAttr;
	public Glyph langAttr;
	public Glyph nameAttr;
	public Glyph typeAttrNode;
	public Glyph maxOccursAttr;
	public Glyph minOccursAttr;
	public Glyph wildcardStar;
	public Glyph modelAttr;
	public Glyph openValue;
	public Glyph closedValue;
	public Glyph contentAttr;
	public Glyph mixedValue;
	public Glyph emptyValue;
	public Glyph eltOnlyValue;
	public Glyph textOnlyValue;
	public Glyph orderAttr;
	public Glyph seqValue;
	public Glyph oneValue;
	public Glyph manyValue;
	public Glyph requiredValue;
	public Glyph yesValue;
	public Glyph noValue;
	public Glyph stringValue;
	public Glyph idValue;
	public Glyph idrefValue;
	public Glyph idrefsValue;
	public Glyph entityValue;
	public Glyph entitiesValue;
	public Glyph nmtokenValue;
	public Glyph nmtokensValue;
	public Glyph enumerationAttr;
	public Glyph defaultAttr;
	/**
	 * xdr* Glyphs carry xmlDataNs, uuidSchema carries uuidNs and the dt* Glyphs carry dataTypesNs,
	 * so equal local names such as type stay distinct from their unqualified forms.
	 */
	public Glyph xdrSchemaType;
	public Glyph xdrElementType;
	public Glyph xdrElement;
	public Glyph xdrGroup;
	public Glyph xdrAttributeType;
	public Glyph xdrAttribute;
	public Glyph xdrDatatype;
	public Glyph xdrDescription;
	public Glyph xdrExtends;
	public Glyph uuidSchema;
	public Glyph dtType;
	public Glyph dtValues;
	public Glyph dtMaxLength;
	public Glyph dtMinLength;
	public Glyph dtMax;
	public Glyph dtMin;
	public Glyph dtMinExclusive;
	public Glyph dtMaxExclusive;

	/**
	 * Attribute names used by xsd schemas, created without a namespace; they occupy token codes 49
	 * to 73 and 119 to 121.
	 */
	public Glyph targetNamespaceAttr;
	public Glyph versionAttr;
	public Glyph finalDefaultAttr;
	public Glyph blockDefaultAttr;
	public Glyph fixedAttr;
	public Glyph abstractAttr;
	public Glyph blockAttr;
	public Glyph substitutionGroupAttr;
	public Glyph finalAttr;
	public Glyph nillableAttr;
	public Glyph refAttr;
	public Glyph baseAttr;
	public Glyph derivedByAttr;
	public Glyph namespaceAttr;
	public Glyph processContentsAttr;
	public Glyph referAttr;
	public Glyph publicAttr;
	public Glyph systemAttr;
	public Glyph schemaLocationRef;
	public Glyph valueAttr;
	public Glyph useAttr;
	public Glyph formAttr;
	public Glyph elementFormDefaultAttr;
	public Glyph attributeFormDefaultAttr;
	public Glyph itemTypeAttr;
	public Glyph memberTypesAttr;
	public Glyph xpathAttr;

	/**
	 * Element names qualified with xsdNs; they occupy token codes 74 to 118.
	 */
	public Glyph xsdSchemaElem;
	public Glyph xsdAnnotation;
	public Glyph xsdInclude;
	public Glyph xsdImport;
	public Glyph xsdElement;
	public Glyph xsdAttribute;
	public Glyph xsdAttributeGroup;
	public Glyph xsdAnyAttribute;
	public Glyph xsdGroup;
	public Glyph xsdAll;
	public Glyph xsdChoice;
	public Glyph xsdSequence;
	public Glyph xsdAny;
	public Glyph xsdNotation;
	public Glyph xsdSimpleType;
	public Glyph xsdComplexType;
	public Glyph xsdUnique;
	public Glyph xsdKey;
	public Glyph xsdKeyref;
	public Glyph xsdSelector;
	public Glyph xsdField;
	public Glyph xsdMinExclusive;
	public Glyph xsdMinInclusive;
	public Glyph xsdMaxInclusive;
	public Glyph xsdMaxExclusive;
	public Glyph xsdTotalDigits;
	public Glyph xsdFractionDigits;
	public Glyph xsdLength;
	public Glyph xsdMinLength;
	public Glyph xsdMaxLength;
	public Glyph xsdEnumeration;
	public Glyph xsdPattern;
	public Glyph xsdDocumentation;
	public Glyph xsdAppinfo;
	public Glyph sourceAttr;
	public Glyph xsdComplexContent;
	public Glyph xsdSimpleContent;
	public Glyph xsdRestriction;
	public Glyph xsdExtension;
	public Glyph xsdUnion;
	public Glyph xsdList;
	public Glyph xsdWhiteSpace;
	public Glyph xsdRedefine;
	public Glyph xsdAnyType;

	/**
	 * Indexed by token code, with every slot from 0 to 122 assigned by fillTokenTable.
	 */
	public Glyph[] tokenTable;

	public XsdNameTable(NameTable reader)
	{
		// 33 + 90 gives 123 slots, exactly enough for the highest code, 122.
		this.tokenTable = new Glyph[33 + 90];
		this.reader = reader;
		// Each add returns the table's shared instance for that text, so a string later read from
		// a document and the matching field here are the same object.
		this.dataTypesNs = reader.add("urn:schemas-microsoft-com:datatypes");
		// Opaque identifier namespaces, interned exactly as written.
		this.uuidNs = reader.add("uuid:C2F41010-65B3-11D1-A29F-00AA00C14882");
		this.uuidUrnNs = reader.add("urn:uuid:C2F41010-65B3-11D1-A29F-00AA00C14882/");
		this.xmlNs = reader.add("http://www.w3.org/XML/1998/namespace");
		this.xmlnsNs = reader.add("http://www.w3.org/2000/xmlns/");
		this.xmlDataNs = reader.add("urn:schemas-microsoft-com:xml-data");
		this.uuidBdcNs = reader.add("uuid:BDC6E3F0-6DA3-11D1-A2A3-00AA00C14882");

		this.xsdNs = reader.add("http://www.w3.org/2001/XMLSchema");
		this.xsiNs = reader.add("http://www.w3.org/2001/XMLSchema-instance");

		// type and schemaLocation are also added again further down for Glyphs; repeated adds of
		// the same text return the one interned instance.
		this.typeAttrName = reader.add("type");
		this.nilAttrName = reader.add("nil");
		this.schemaLocationAttrName = reader.add("schemaLocation");
		this.noNamespaceSchemaLocationAttrName = reader.add("noNamespaceSchemaLocation");

		this.xdrSchemaName = reader.add("schema");
		// Adding the same text a second time gives the same instance, so both fields refer to one
		// string.
		this.xdrSchemaNameRef = reader.add("schema");

		this.pcdataNode = new Glyph(reader.add("#PCDATA"));
		this.xmlNode = new Glyph(reader.add("xml"));
		// These three attributes use namespaces interned above, which is why the namespace strings
		// are set first.
		this.xmlnsAttr = new Glyph(reader.add("xmlns"), this.xmlnsNs);
		this.dtAttr = new Glyph(reader.add("dt"), this.dataTypesNs);
		this.langAttr = new Glyph(reader.add("lang"), this.xmlNs);
		this.nameAttr = new Glyph(reader.add("name"));
		this.typeAttrNode = new Glyph(reader.add("type"));
		this.maxOccursAttr = new Glyph(reader.add("maxOccurs"));
		this.minOccursAttr = new Glyph(reader.add("minOccurs"));
		this.wildcardStar = new Glyph(reader.add("*"));
		this.modelAttr = new Glyph(reader.add("model"));
		this.openValue = new Glyph(reader.add("open"));
		this.closedValue = new Glyph(reader.add("closed"));
		this.contentAttr = new Glyph(reader.add("content"));
		this.mixedValue = new Glyph(reader.add("mixed"));
		this.emptyValue = new Glyph(reader.add("empty"));
		this.eltOnlyValue = new Glyph(reader.add("eltOnly"));
		this.textOnlyValue = new Glyph(reader.add("textOnly"));
		this.orderAttr = new Glyph(reader.add("order"));
		this.seqValue = new Glyph(reader.add("seq"));
		this.oneValue = new Glyph(reader.add("one"));
		this.manyValue = new Glyph(reader.add("many"));
		this.requiredValue = new Glyph(reader.add("required"));
		this.yesValue = new Glyph(reader.add("yes"));
		this.noValue = new Glyph(reader.add("no"));
		this.stringValue = new Glyph(reader.add("string"));
		this.idValue = new Glyph(reader.add("id"));
		this.idrefValue = new Glyph(reader.add("idref"));
		this.idrefsValue = new Glyph(reader.add("idrefs"));
		this.entityValue = new Glyph(reader.add("entity"));
		this.entitiesValue = new Glyph(reader.add("entities"));
		this.nmtokenValue = new Glyph(reader.add("nmtoken"));
		this.nmtokensValue = new Glyph(reader.add("nmtokens"));
		this.enumerationAttr = new Glyph(reader.add("enumeration"));
		this.defaultAttr = new Glyph(reader.add("default"));

		// Unqualified xsd attribute names, ending with xpath; the order of creation does not
		// affect token codes.
		this.targetNamespaceAttr = new Glyph(reader.add("targetNamespace"));
		this.versionAttr = new Glyph(reader.add("version"));
		this.finalDefaultAttr = new Glyph(reader.add("finalDefault"));
		this.blockDefaultAttr = new Glyph(reader.add("blockDefault"));
		this.fixedAttr = new Glyph(reader.add("fixed"));
		this.abstractAttr = new Glyph(reader.add("abstract"));
		this.blockAttr = new Glyph(reader.add("block"));
		this.substitutionGroupAttr = new Glyph(reader.add("substitutionGroup"));
		this.finalAttr = new Glyph(reader.add("final"));
		this.nillableAttr = new Glyph(reader.add("nillable"));
		this.refAttr = new Glyph(reader.add("ref"));
		this.baseAttr = new Glyph(reader.add("base"));
		this.derivedByAttr = new Glyph(reader.add("derivedBy"));
		this.namespaceAttr = new Glyph(reader.add("namespace"));
		this.processContentsAttr = new Glyph(reader.add("processContents"));
		this.referAttr = new Glyph(reader.add("refer"));
		this.publicAttr = new Glyph(reader.add("public"));
		this.systemAttr = new Glyph(reader.add("system"));
		this.schemaLocationRef = new Glyph(reader.add("schemaLocation"));
		this.valueAttr = new Glyph(reader.add("value"));
		this.useAttr = new Glyph(reader.add("use"));
		this.formAttr = new Glyph(reader.add("form"));
		this.attributeFormDefaultAttr = new Glyph(reader.add("attributeFormDefault"));
		this.elementFormDefaultAttr = new Glyph(reader.add("elementFormDefault"));
		this.sourceAttr = new Glyph(reader.add("source"));
		this.memberTypesAttr = new Glyph(reader.add("memberTypes"));
		this.itemTypeAttr = new Glyph(reader.add("itemType"));
		this.xpathAttr = new Glyph(reader.add("xpath"));

		// Reuses the interned schema string instead of adding it again.
		this.xdrSchemaType = new Glyph(this.xdrSchemaNameRef, this.xmlDataNs);
		this.xdrElementType = new Glyph(reader.add("ElementType"), this.xmlDataNs);
		this.xdrElement = new Glyph(reader.add("element"), this.xmlDataNs);
		this.xdrGroup = new Glyph(reader.add("group"), this.xmlDataNs);
		this.xdrAttributeType = new Glyph(reader.add("AttributeType"), this.xmlDataNs);
		this.xdrAttribute = new Glyph(reader.add("attribute"), this.xmlDataNs);
		this.xdrDatatype = new Glyph(reader.add("datatype"), this.xmlDataNs);
		this.xdrDescription = new Glyph(reader.add("description"), this.xmlDataNs);
		this.xdrExtends = new Glyph(reader.add("extends"), this.xmlDataNs);

		// Same local name as xdrSchemaType but qualified with uuidNs, giving token code 40.
		this.uuidSchema = new Glyph(reader.add("schema"), this.uuidNs);

		this.dtType = new Glyph(reader.add("type"), this.dataTypesNs);
		this.dtValues = new Glyph(reader.add("values"), this.dataTypesNs);
		this.dtMaxLength = new Glyph(reader.add("maxLength"), this.dataTypesNs);
		this.dtMinLength = new Glyph(reader.add("minLength"), this.dataTypesNs);
		this.dtMax = new Glyph(reader.add("max"), this.dataTypesNs);
		this.dtMin = new Glyph(reader.add("min"), this.dataTypesNs);
		this.dtMinExclusive = new Glyph(reader.add("minExclusive"), this.dataTypesNs);
		this.dtMaxExclusive = new Glyph(reader.add("maxExclusive"), this.dataTypesNs);

		// Pairs the schema name with xsdNs, the same pair isXdrSchemaMatch tests for.
		this.xsdSchemaElem = new Glyph(this.xdrSchemaName, this.xsdNs);
		this.xsdAnnotation = new Glyph(reader.add("annotation"), this.xsdNs);
		this.xsdInclude = new Glyph(reader.add("include"), this.xsdNs);
		this.xsdImport = new Glyph(reader.add("import"), this.xsdNs);
		// element, attribute and group were already added with xmlDataNs; the local name is shared
		// and only the namespace tells those Glyphs apart.
		this.xsdElement = new Glyph(reader.add("element"), this.xsdNs);
		this.xsdAttribute = new Glyph(reader.add("attribute"), this.xsdNs);
		this.xsdAttributeGroup = new Glyph(reader.add("attributeGroup"), this.xsdNs);
		this.xsdAnyAttribute = new Glyph(reader.add("anyAttribute"), this.xsdNs);
		this.xsdGroup = new Glyph(reader.add("group"), this.xsdNs);
		this.xsdAll = new Glyph(reader.add("all"), this.xsdNs);
		this.xsdChoice = new Glyph(reader.add("choice"), this.xsdNs);
		this.xsdSequence = new Glyph(reader.add("sequence"), this.xsdNs);
		this.xsdAny = new Glyph(reader.add("any"), this.xsdNs);
		this.xsdNotation = new Glyph(reader.add("notation"), this.xsdNs);
		this.xsdSimpleType = new Glyph(reader.add("simpleType"), this.xsdNs);
		this.xsdComplexType = new Glyph(reader.add("complexType"), this.xsdNs);
		this.xsdUnique = new Glyph(reader.add("unique"), this.xsdNs);
		this.xsdKey = new Glyph(reader.add("key"), this.xsdNs);
		this.xsdKeyref = new Glyph(reader.add("keyref"), this.xsdNs);
		this.xsdSelector = new Glyph(reader.add("selector"), this.xsdNs);
		this.xsdField = new Glyph(reader.add("field"), this.xsdNs);
		this.xsdMinExclusive = new Glyph(reader.add("minExclusive"), this.xsdNs);
		this.xsdMinInclusive = new Glyph(reader.add("minInclusive"), this.xsdNs);
		this.xsdMaxInclusive = new Glyph(reader.add("maxInclusive"), this.xsdNs);
		this.xsdMaxExclusive = new Glyph(reader.add("maxExclusive"), this.xsdNs);
		this.xsdTotalDigits = new Glyph(reader.add("totalDigits"), this.xsdNs);
		this.xsdFractionDigits = new Glyph(reader.add("fractionDigits"), this.xsdNs);
		this.xsdLength = new Glyph(reader.add("length"), this.xsdNs);
		this.xsdMinLength = new Glyph(reader.add("minLength"), this.xsdNs);
		this.xsdMaxLength = new Glyph(reader.add("maxLength"), this.xsdNs);
		this.xsdEnumeration = new Glyph(reader.add("enumeration"), this.xsdNs);
		this.xsdPattern = new Glyph(reader.add("pattern"), this.xsdNs);
		this.xsdDocumentation = new Glyph(reader.add("documentation"), this.xsdNs);
		this.xsdAppinfo = new Glyph(reader.add("appinfo"), this.xsdNs);
		this.xsdComplexContent = new Glyph(reader.add("complexContent"), this.xsdNs);
		this.xsdSimpleContent = new Glyph(reader.add("simpleContent"), this.xsdNs);
		this.xsdRestriction = new Glyph(reader.add("restriction"), this.xsdNs);
		this.xsdExtension = new Glyph(reader.add("extension"), this.xsdNs);
		this.xsdUnion = new Glyph(reader.add("union"), this.xsdNs);
		this.xsdList = new Glyph(reader.add("list"), this.xsdNs);
		this.xsdWhiteSpace = new Glyph(reader.add("whiteSpace"), this.xsdNs);
		this.xsdRedefine = new Glyph(reader.add("redefine"), this.xsdNs);
		this.xsdAnyType = new Glyph(reader.add("anyType"), this.xsdNs);

		// Must run after every Glyph field is assigned, because the table copies the field
		// references as they are at this moment.
		fillTokenTable();
	}

	// Maps each token code to its qualified name.
	public final void fillTokenTable()
	{
		// Codes 1 to 30 are the unqualified names and values created first in the constructor; for
		// example tokenTable[5] yields wildcardStar.
		this.tokenTable[1] = this.nameAttr;
		this.tokenTable[2] = this.typeAttrNode;
		this.tokenTable[3] = this.maxOccursAttr;
		this.tokenTable[4] = this.minOccursAttr;
		this.tokenTable[5] = this.wildcardStar;
		this.tokenTable[6] = this.modelAttr;
		this.tokenTable[7] = this.openValue;
		this.tokenTable[8] = this.closedValue;
		this.tokenTable[9] = this.contentAttr;
		this.tokenTable[10] = this.mixedValue;
		this.tokenTable[11] = this.emptyValue;
		this.tokenTable[12] = this.eltOnlyValue;
		this.tokenTable[13] = this.textOnlyValue;
		this.tokenTable[14] = this.orderAttr;
		this.tokenTable[15] = this.seqValue;
		this.tokenTable[16] = this.oneValue;
		this.tokenTable[17] = this.manyValue;
		this.tokenTable[18] = this.requiredValue;
		this.tokenTable[19] = this.yesValue;
		this.tokenTable[20] = this.noValue;
		this.tokenTable[21] = this.stringValue;
		this.tokenTable[22] = this.idValue;
		this.tokenTable[23] = this.idrefValue;
		this.tokenTable[24] = this.idrefsValue;
		this.tokenTable[25] = this.entityValue;
		this.tokenTable[26] = this.entitiesValue;
		this.tokenTable[27] = this.nmtokenValue;
		this.tokenTable[28] = this.nmtokensValue;
		this.tokenTable[29] = this.enumerationAttr;
		this.tokenTable[30] = this.defaultAttr;

		// Codes 31 to 39 hold the xmlDataNs element names, 40 the uuid schema element and 41 to 48
		// the dt attributes.
		this.tokenTable[31] = this.xdrSchemaType;
		this.tokenTable[32] = this.xdrElementType;
		this.tokenTable[33] = this.xdrElement;
		this.tokenTable[34] = this.xdrGroup;
		this.tokenTable[35] = this.xdrAttributeType;
		this.tokenTable[36] = this.xdrAttribute;
		this.tokenTable[37] = this.xdrDatatype;
		this.tokenTable[38] = this.xdrDescription;
		this.tokenTable[39] = this.xdrExtends;

		this.tokenTable[40] = this.uuidSchema;

		this.tokenTable[41] = this.dtType;
		this.tokenTable[42] = this.dtValues;
		this.tokenTable[43] = this.dtMaxLength;
		this.tokenTable[44] = this.dtMinLength;
		this.tokenTable[45] = this.dtMax;
		this.tokenTable[46] = this.dtMin;
		this.tokenTable[47] = this.dtMinExclusive;
		this.tokenTable[48] = this.dtMaxExclusive;

		// Codes 49 to 68 are xsd attribute names; codes 119 to 121 continue this group at the top
		// of the range.
		this.tokenTable[49] = this.targetNamespaceAttr;
		this.tokenTable[50] = this.versionAttr;
		this.tokenTable[51] = this.finalDefaultAttr;
		this.tokenTable[52] = this.blockDefaultAttr;
		this.tokenTable[53] = this.fixedAttr;
		this.tokenTable[54] = this.abstractAttr;
		this.tokenTable[55] = this.blockAttr;
		this.tokenTable[56] = this.substitutionGroupAttr;
		this.tokenTable[57] = this.finalAttr;
		this.tokenTable[58] = this.nillableAttr;
		this.tokenTable[59] = this.refAttr;
		this.tokenTable[60] = this.baseAttr;
		this.tokenTable[61] = this.derivedByAttr;
		this.tokenTable[62] = this.namespaceAttr;
		this.tokenTable[63] = this.processContentsAttr;
		this.tokenTable[64] = this.referAttr;
		this.tokenTable[65] = this.publicAttr;
		this.tokenTable[66] = this.systemAttr;
		this.tokenTable[67] = this.schemaLocationRef;
		this.tokenTable[68] = this.valueAttr;
		this.tokenTable[119] = this.itemTypeAttr;
		this.tokenTable[120] = this.memberTypesAttr;
		this.tokenTable[121] = this.xpathAttr;

		// Codes 74 to 105 are the xsd elements and facets in creation order.
		this.tokenTable[74] = this.xsdSchemaElem;
		this.tokenTable[75] = this.xsdAnnotation;
		this.tokenTable[76] = this.xsdInclude;
		this.tokenTable[77] = this.xsdImport;
		this.tokenTable[78] = this.xsdElement;
		this.tokenTable[79] = this.xsdAttribute;
		this.tokenTable[80] = this.xsdAttributeGroup;
		this.tokenTable[81] = this.xsdAnyAttribute;
		this.tokenTable[82] = this.xsdGroup;
		this.tokenTable[83] = this.xsdAll;
		this.tokenTable[84] = this.xsdChoice;
		this.tokenTable[85] = this.xsdSequence;
		this.tokenTable[86] = this.xsdAny;
		this.tokenTable[87] = this.xsdNotation;
		this.tokenTable[88] = this.xsdSimpleType;
		this.tokenTable[89] = this.xsdComplexType;
		this.tokenTable[90] = this.xsdUnique;
		this.tokenTable[91] = this.xsdKey;
		this.tokenTable[92] = this.xsdKeyref;
		this.tokenTable[93] = this.xsdSelector;
		this.tokenTable[94] = this.xsdField;
		this.tokenTable[95] = this.xsdMinExclusive;
		this.tokenTable[96] = this.xsdMinInclusive;
		this.tokenTable[97] = this.xsdMaxExclusive;
		this.tokenTable[98] = this.xsdMaxInclusive;
		this.tokenTable[99] = this.xsdTotalDigits;
		this.tokenTable[100] = this.xsdFractionDigits;
		this.tokenTable[101] = this.xsdLength;
		this.tokenTable[102] = this.xsdMinLength;
		this.tokenTable[103] = this.xsdMaxLength;
		this.tokenTable[104] = this.xsdEnumeration;
		this.tokenTable[105] = this.xsdPattern;
		// Assigned out of numeric order; order does not matter because each slot is written
		// exactly once.
		this.tokenTable[117] = this.xsdWhiteSpace;
		this.tokenTable[106] = this.xsdDocumentation;
		this.tokenTable[107] = this.xsdAppinfo;
		this.tokenTable[108] = this.xsdComplexContent;
		// Codes 110, 113 and 115 all map to xsdRestriction, and 109 and 112 to xsdExtension, so a
		// lookup from Glyph back to code is not unique.
		this.tokenTable[110] = this.xsdRestriction;
		this.tokenTable[113] = this.xsdRestriction;
		this.tokenTable[115] = this.xsdRestriction;
		this.tokenTable[109] = this.xsdExtension;
		this.tokenTable[112] = this.xsdExtension;
		this.tokenTable[111] = this.xsdSimpleContent;
		this.tokenTable[116] = this.xsdUnion;
		this.tokenTable[114] = this.xsdList;
		this.tokenTable[118] = this.xsdRedefine;
		// Codes 69 to 73 fill the gap between the attribute and element groups.
		this.tokenTable[69] = this.sourceAttr;
		this.tokenTable[72] = this.useAttr;
		this.tokenTable[73] = this.formAttr;
		this.tokenTable[71] = this.elementFormDefaultAttr;
		this.tokenTable[70] = this.attributeFormDefaultAttr;
		// The only qualified attribute outside the dt group; 122 is the last slot of the array.
		this.tokenTable[122] = this.langAttr;

		// Code 0 maps to Glyph.EMPTY rather than to a named entry.
		this.tokenTable[0] = Glyph.EMPTY;
	}

	// Returns 3 for the XSD schema element, 2 for the XDR schema element and 0 otherwise.
	public final int classifyNamespace(String targetNamespace, String separator)
	{
		// The xsd check runs first on the raw separator; only if it fails is separator canonized
		// before the xmlDataNs check. Example: ("schema", xsdNs) returns 3 without calling
		// canonizeUri.
		if (isXdrSchemaMatch(targetNamespace, separator))
		{
			return 3;
		}
		else if (isXmlDataSchemaMatch(targetNamespace, XdrUriHelper.canonizeUri(separator, reader, this)))
		{
			return 2;
		}
		return 0;
	}
	
	public final boolean isXdrSchemaMatch(String targetNamespace, String separator)
	{
		// targetNamespace is matched against the interned schema name and separator against xsdNs;
		// both must match.
		return StringHelper.equalsOrdinal(targetNamespace, this.xdrSchemaName)
		    && StringHelper.equalsOrdinal(separator, this.xsdNs);
	}
	
	public final boolean isXmlDataSchemaMatch(String targetNamespace, String nameTable)
	{
		// Same shape as isXdrSchemaMatch but against xmlDataNs; classifyNamespace passes the
		// canonized namespace in the nameTable argument.
		return StringHelper.equalsOrdinal(targetNamespace, this.xdrSchemaNameRef)
		    && StringHelper.equalsOrdinal(nameTable, this.xmlDataNs);
	}
}
