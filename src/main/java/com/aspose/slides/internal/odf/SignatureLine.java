/*
 * Holds the attributes of a signature-line element: a drawing extension, four on/off flags kept as
 * ints, two Guids and six strings. Parsing starts in the reader constructor through parseFrom.
 * parseAttributes fills the fields, and parseElement skips every child element, so nested content
 * is not kept. writeElement writes back only the attributes that differ from their reset state
 * (nonzero ints, Guids unequal to the static defaults, non-null strings), in the order of the
 * attribute key table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Specifies the signature line information related to a shape in a document.
/// </summary>
public class SignatureLine extends ElementBase3 {
	/**
	 *
	 * <summary>
	 * The extension for the element.
	 * </summary>
	 */
	private int ext ;

	/**
	 * <summary>
	 * Boolean value Which indicates The signature line of the shape.
	 * </summary>
	 */
	private int isSignatureLine;

	/**
	 * <summary>
	 * Unique identifier for the signature line.
	 * </summary>
	 */
	private com.aspose.slides.ms.System.Guid elementId = new Guid();

	/**
	 * <summary>
	 * Identifies The provider of the signature Line.
	 * </summary>
	 */
	private com.aspose.slides.ms.System.Guid provId = new Guid();

	/**
	 * <summary>
	 * Indicates that the signature set contains signing instructions.
	 * </summary>
	 */
	private int signingInstructionsSet;

	/**
	 * <summary>
	 * Indicates that comments are allowed on the signature Line.
	 * </summary>
	 */
	private int allowComments;

	/**
	 * <summary>
	 * Indicates whether to show the signing date.
	 * </summary>
	 */
	private int showSignDate;

	/**
	 * <summary>
	 * Suggested signer for the signature Line.
	 * </summary>
	 */
	private String suggestedSigner;

	/**
	 * <summary>
	 * Second suggested signer value for the signature line.
	 * </summary>
	 */
	private String suggestedSigner2;

	/**
	 * <summary>
	 * Email address of the signer for the signature Line.
	 * </summary>
	 */
	private String suggestedSignerEmail;

	/**
	 * <summary>
	 * Signing instructions for the signature Line.
	 * </summary>
	 */
	private String signingInstructions;

	/**
	 * <summary>
	 * Additional XML data for this signature Line.
	 * </summary>
	 */
	private String addlXml;

	/**
	 *
	 * <summary>
	 * Signature provider URL for this signature Line.
	 * </summary>
	 */
	private String sigProvUrl;

	/**
	 * Shared default for elementId: reset copies it into the field, and writeElement omits the id
	 * attribute while the two are equal.
	 */
	public static final Guid defaultId = Guid.EMPTY.getValue();

	/**
	 * Plays the same role for provId and the provid attribute.
	 */
	public static final Guid defaultProvId = Guid.EMPTY.getValue();

	/**
	 * The index order here fixes the case numbers in both switches of parseAttributes, so
	 * inserting a key shifts every later case.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
    (
        "v:ext",
        "issignatureline",
        "id",
        "provid",
        "signinginstructionsset",
        "allowcomments",
        "showsigndate",
        "o:suggestedsigner",
        "o:suggestedsigner2",
        "o:suggestedsigneremail",
        "signinginstructions",
        "addlxml",
        "sigprovurl"
	);
	
    @Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	    java.lang.String name = reader.getName();
	    parseAttributes(reader);
	
	    if (reader.isEmptyElement()) {
	        return;
	    }
	    boolean processed = false;
	
	    // After reader.skip() the reader already sits on the next node, so processed set to true
	    // reuses that node instead of calling read(). The loop stops at the end tag with the start
	    // tag's name or when read() returns false.
	    while ((processed && !reader.isEof()) || reader.read()) {
	        // node type 15: end element
	        if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), name)) {
	            break;
	        }
	        processed = false;
	
	        // node type 1: element
	        if (reader.getNodeType() == XmlReader.ELEMENT) {
	
	            // The table holds attribute names only, and this switch has only a default branch,
	            // so every child element is skipped whole.
	            switch (attributeKeys.lookup(reader.getName())) {
	
	                default:
	                    reader.skip();
	                    processed = true;
                }
	        }
	    }
	}
	
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	
	    while (reader.moveToNextAttribute() ) {
	        if ("xmlns".equals(reader.getName())) {
	            continue;
	        }
	        boolean processed = true;
	
	        // The local name is tried first. When no key matches, the second switch retries with
	        // qualifiedName, which lets prefixed keys such as o:suggestedsigner or v:ext match.
	        switch (attributeKeys.lookup(reader.getLocalName())) {
	            case 0: {
	                ext = ExtValueConverter.parse(reader.getValue());
	                break;
	            }
	            case 1: {
	                // Each flag stores whatever int BoolConverter.parse returns. writeElement
	                // treats 0 as unset and formats any other value back through
	                // BoolConverter.format.
	                isSignatureLine = BoolConverter.parse(reader.getValue());
	                break;
	            }
	            case 2: {
	                // A new Guid parsed from the attribute text replaces the instance the field
	                // held before.
	                elementId = new com.aspose.slides.ms.System.Guid(reader.getValue());
	                break;
	            }
	            case 3: {
	                provId = new Guid(reader.getValue());
	                break;
	            }
	            case 4: {
	                signingInstructionsSet = BoolConverter.parse(reader.getValue());
	                break;
	            }
	            case 5: {
	                allowComments = BoolConverter.parse(reader.getValue());
	                break;
	            }
	            case 6: {
	                showSignDate = BoolConverter.parse(reader.getValue());
	                break;
	            }
	            case 7: {
	                suggestedSigner = reader.getValue();
	                break;
	            }
	            case 8: {
	                suggestedSigner2 = reader.getValue();
	                break;
	            }
	            case 9: {
	                suggestedSignerEmail = reader.getValue();
	                break;
	            }
	            case 10: {
	                signingInstructions = reader.getValue();
	                break;
	            }
	            case 11: {
	                addlXml = reader.getValue();
	                break;
	            }
	            case 12: {
	                sigProvUrl = reader.getValue();
	                break;
	            }
	            default:
	                processed = false;
	                break;
	        }
	        if (processed) {
	            continue;
	        }
	
	        switch (attributeKeys.lookup(qualifiedName(reader))) {
	            case 0:
	                ext = ExtValueConverter.parse(reader.getValue());
	                break;
	            case 1:
	                isSignatureLine = BoolConverter.parse(reader.getValue());
	                break;
	            case 2:
	                elementId = new Guid(reader.getValue());
	                break;
	            case 3:
	                provId = new Guid(reader.getValue());
	                break;
	            case 4:
	                signingInstructionsSet = BoolConverter.parse(reader.getValue());
	                break;
	            case 5:
	                allowComments = BoolConverter.parse(reader.getValue());
	                break;
	            case 6:
	                showSignDate = BoolConverter.parse(reader.getValue());
	                break;
	            case 7:
	                suggestedSigner = reader.getValue();
	                break;
	            case 8:
	                suggestedSigner2 = reader.getValue();
	                break;
	            case 9:
	                suggestedSignerEmail = reader.getValue();
	                break;
	            case 10:
	                signingInstructions = reader.getValue();
	                break;
	            case 11:
	                addlXml = reader.getValue();
	                break;
	            case 12:
	                sigProvUrl = reader.getValue();
	                break;
	
	        }
	    }
	    // Moves the reader back from the last attribute to the element node, which parseElement
	    // needs before it calls isEmptyElement and read.
	    reader.moveToElement();
	}
	
	public SignatureLine (com.aspose.slides.ms.System.Xml.XmlReader reader) {
	    super();
	    parseFrom(reader);
	}
	
	public SignatureLine() {
	    initDefaults();
	}
	
    @Override
	protected void reset() {
	    // Only the ints and Guids get defaults here; the string fields keep whatever they held.
	    ext = 0;
	    isSignatureLine = 0;
	    // The defaults are copied into the Guid objects the fields already hold, so writeElement's
	    // comparison with defaultId and defaultProvId finds them equal and omits id and provid.
	    defaultId.copyTo(elementId);
	    defaultProvId.copyTo(provId);
	    signingInstructionsSet = 0;
	    allowComments = 0;
	    showSignDate = 0;
	}
	
    @Override
	protected void initDelegates() {
	}
	
    @Override
	protected void createChildren() {
	}
	
    @Override
	public void writeElement(java.lang.String prefix, UriMappingWriter writer, java.lang.String name) {
	    writer.writeStartElement(prefix, name, null);
	
	    // An ext of 0 means absent, so v:ext is written only for a nonzero value.
	    if (ext != 0) {
	        writer.writeUriAttribute("v:ext", ExtValueConverter.format(ext));
	    }
	    if (isSignatureLine != 0) {
	        writer.writeUriAttribute("issignatureline", BoolConverter.format(isSignatureLine));
	    }
	    if (Guid.notEqual(elementId, defaultId)) {
	        // The Guid is turned to text by XmlValueConverter.guidToString, upper-cased and
	        // wrapped in braces. For example, a lower-case hex letter a in the text is written as
	        // A inside {…}.
	        writer.writeUriAttribute("id", com.aspose.slides.ms.System.StringHelper.concat("{", com.aspose.slides.ms.System.StringHelper.toUpper(com.aspose.slides.ms.System.Xml.XmlValueConverter.guidToString(elementId.getValue())), "}"));
	    }
	    if (Guid.notEqual(provId, defaultProvId)) {
	        writer.writeUriAttribute("provid", com.aspose.slides.ms.System.StringHelper.concat("{", com.aspose.slides.ms.System.StringHelper.toUpper(com.aspose.slides.ms.System.Xml.XmlValueConverter.guidToString(provId.getValue())), "}"));
	    }
	    if (signingInstructionsSet != 0) {
	        writer.writeUriAttribute("signinginstructionsset", BoolConverter.format(signingInstructionsSet));
	    }
	    if (allowComments != 0) {
	        writer.writeUriAttribute("allowcomments", BoolConverter.format(allowComments));
	    }
	    if (showSignDate != 0) {
	        writer.writeUriAttribute("showsigndate", BoolConverter.format(showSignDate));
	    }
	    // Strings are written as held. Only null is skipped, so an empty string still produces the
	    // attribute.
	    if (suggestedSigner != null) {
	        writer.writeUriAttribute("o:suggestedsigner", suggestedSigner);
	    }
	    if (suggestedSigner2 != null) {
	        writer.writeUriAttribute("o:suggestedsigner2", suggestedSigner2);
	    }
	    if (suggestedSignerEmail != null) {
	        writer.writeUriAttribute("o:suggestedsigneremail", suggestedSignerEmail);
	    }
	    if (signingInstructions != null) {
	        writer.writeUriAttribute("signinginstructions", signingInstructions);
	    }
	    if (addlXml != null) {
	        writer.writeUriAttribute("addlxml", addlXml);
	    }
	    if (sigProvUrl != null) {
	        writer.writeUriAttribute("sigprovurl", sigProvUrl);
	    }
	    writer.writeEndElement();
	}
}
