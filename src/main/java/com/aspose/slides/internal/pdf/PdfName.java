/*
 * Models a PDF name object as a wrapper around its string value, and keeps a registry of name
 * instances for the whole process. During class initialization, the static block builds each
 * predefined name through the private one-argument constructor, which stores the instance in
 * cache. Names first requested later through fromString or intern are built with the two-argument
 * constructor and kept in altCache, so every later request for the same string gets that stored
 * object. Many static fields hold the predefined names; public getters and a long set of alias
 * methods read those fields. decode turns a written name carrying #xx escapes into its plain
 * string.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Equality is by value, not identity: two PdfName objects with the same string compare equal
 * whichever map holds them. Both constructors are private, so every instance comes from the static
 * block or from fromString and intern. Each instance registers itself in cache or altCache while
 * it is being constructed, so no caller has to add it to a map afterwards.
 */
public class PdfName extends PdfObject {
    /**
     * Holds exactly the string passed to the constructor, with no leading solidus; toString adds
     * one. equals compares it ordinally, so case matters: CA and ca below are two different names
     * that never match each other.
     */
    private final String value;

    // Predefined names
    private static final Dictionary<String, PdfName> cache = new Dictionary<String, PdfName>();
    // Names created on lookup
    private static final Dictionary<String, PdfName> altCache = new Dictionary<String, PdfName>();

    /**
     * Each field from here on is assigned by its own private setter, called from the static block
     * and nowhere else in this class, so the instance never changes after class initialization.
     * Many fields have no public getter. Those fields are still reachable by value: fromString or
     * intern with the same string finds the instance that the constructor stored in cache, for
     * example fromString("A") returns this field's object.
     */
    private static PdfName A;
    private static PdfName AA;
    private static PdfName AcroForm;
    private static PdfName ActualText;
    private static PdfName AIS;
    private static PdfName Alt;
    private static PdfName Alternate;
    private static PdfName Annot;
    private static PdfName Annots;
    private static PdfName AntiAlias;
    private static PdfName APRef;
    private static PdfName Artifact;
    private static PdfName ArtBox;
    private static PdfName AS;
    private static PdfName ASCII85Decode;
    private static PdfName A85;
    private static PdfName Attached;
    private static PdfName Ascent;
    private static PdfName ASCIIHexDecode;
    private static PdfName AHx;
    private static PdfName AP;
    private static PdfName App;
    private static PdfName Author;
    private static PdfName AvgWidth;

    private static PdfName B;
    private static PdfName Background;
    private static PdfName BaseEncoding;
    private static PdfName BaseFont;
    private static PdfName BaseState;
    private static PdfName BBox;
    private static PdfName BlackIs1;
    private static PdfName BlackPoint;
    private static PdfName BleedBox;
    private static PdfName BitsPerComponent;
    private static PdfName BitsPerCoordinate;
    private static PdfName BitsPerFlag;
    private static PdfName BitsPerSample;
    private static PdfName Bounds;
    private static PdfName BPC;
    private static PdfName BS;

    private static PdfName Catalog;
    private static PdfName C;
    private static PdfName C0;
    private static PdfName C1;
    private static PdfName CA;
    /**
     * A separate predefined name from CA on the line above. The strings differ only in case, and
     * equals and the map lookups compare ordinally, so the two are registered under different keys
     * and never match each other.
     */
    private static PdfName ca;
    private static PdfName CalGray;
    private static PdfName CalRGB;
    private static PdfName CapHeight;
    private static PdfName CCITTFaxDecode;
    private static PdfName CCF;
    private static PdfName CenterWindow;
    private static PdfName CF;
    private static PdfName CFM;
    private static PdfName CharProcs;
    private static PdfName CharSet;
    private static PdfName CIDFontType0;
    private static PdfName CIDFontType2;
    private static PdfName CIDSystemInfo;
    private static PdfName CIDToGIDMap;
    private static PdfName Colorants;
    private static PdfName Colors;
    private static PdfName ColorSpace;
    private static PdfName Columns;
    private static PdfName ContactInfo;
    private static PdfName Contents;
    private static PdfName Coords;
    private static PdfName Count;
    private static PdfName ClrF;
    private static PdfName ClrFf;
    private static PdfName CreationDate;
    private static PdfName Creator;
    private static PdfName CropBox;
    private static PdfName Crypt;
    private static PdfName CS;

    private static PdfName default_;
    private static PdfName DefaultCMYK;
    private static PdfName DefaultRGB;
    private static PdfName DefaultGray;
    private static PdfName D;
    private static PdfName DA;
    private static PdfName Date;
    private static PdfName DCTDecode;
    private static PdfName DCT;
    private static PdfName Decode;
    private static PdfName DecodeParms;
    private static PdfName Desc;
    private static PdfName Descent;
    private static PdfName DescendantFonts;
    private static PdfName Dest;
    private static PdfName Dests;
    private static PdfName DestOutputProfile;
    private static PdfName DeviceCMYK;
    private static PdfName DeviceGray;
    private static PdfName DeviceN;
    private static PdfName DeviceRGB;
    private static PdfName Differences;
    private static PdfName DigestMethod;
    private static PdfName SHA1;
    private static PdfName SHA256;
    private static PdfName SHA384;
    private static PdfName SHA512;
    private static PdfName RIPEMD160;
    private static PdfName Direction;
    private static PdfName DisplayDocTitle;
    private static PdfName DL;
    private static PdfName DocChecksum;
    private static PdfName DocTimeStamp;
    private static PdfName Document;
    private static PdfName Domain;
    private static PdfName DOS;
    private static PdfName DP;
    private static PdfName DR;
    private static PdfName Duplex;
    private static PdfName DV;
    private static PdfName DW;

    private static PdfName E;
    private static PdfName EF;
    private static PdfName EarlyChange;
    private static PdfName EmbeddedFiles;
    private static PdfName EmbeddedFDFs;
    private static PdfName Encode;
    private static PdfName EncodedByteAlign;
    private static PdfName Encoding;
    /**
     * The leading underscore makes the field a valid Java identifier. The stored string uses
     * hyphens and starts with the digits, so only the exact hyphenated string finds this instance
     * in cache.
     */
    private static PdfName _90ms_RKSJ_H;

    private static PdfName _90ms_RKSJ_V;
    private static PdfName ETen_B5_H;

    private static PdfName ETen_B5_V;
    private static PdfName Encrypt;
    private static PdfName EncryptMetadata;
    private static PdfName EndOfLine;
    private static PdfName ExtGState;
    private static PdfName Extend;
    private static PdfName Extends;

    private static PdfName F;
    private static PdfName FDecodeParms;
    private static PdfName FFilter;
    private static PdfName Ff;
    private static PdfName Fields;
    private static PdfName Filespec;
    private static PdfName Filter;
    private static PdfName First;
    private static PdfName FirstChar;
    private static PdfName FitWindow;
    private static PdfName FL;
    private static PdfName Flags;
    private static PdfName FlateDecode;
    private static PdfName Fl;
    private static PdfName Font;
    private static PdfName FontBBox;
    private static PdfName FontFamily;
    private static PdfName FontFile;
    private static PdfName FontFile2;
    private static PdfName FontFile3;
    private static PdfName FontDescriptor;
    private static PdfName FontMatrix;
    private static PdfName FontName;
    private static PdfName FontStretch;
    private static PdfName FontWeight;
    private static PdfName Form;
    private static PdfName FormType;
    private static PdfName FRM;
    private static PdfName FT;
    private static PdfName Function;
    private static PdfName FunctionType;
    private static PdfName Functions;

    private static PdfName Gamma;

    private static PdfName H;
    private static PdfName GTS_PDFA1;
    private static PdfName Height;
    private static PdfName HideMenubar;
    private static PdfName HideToolbar;
    private static PdfName HideWindowUI;

    private static PdfName ICCBased;
    private static PdfName I;
    private static PdfName ID;
    private static PdfName IDTree;
    private static PdfName Identity;
    /**
     * Registered as Identity-H with a hyphen; the underscore exists only in the field name. A
     * lookup with the underscore spelling misses cache and creates a separate altCache name that
     * does not equal this one.
     */
    private static PdfName Identity_H;
    private static PdfName Identity_V;
    private static PdfName IM;
    private static PdfName Image;
    private static PdfName ImageMask;
    private static PdfName Index;
    private static PdfName Indexed;
    private static PdfName Info;
    private static PdfName ItalicAngle;

    private static PdfName JavaScript;
    private static PdfName JBIG2Decode;
    private static PdfName JBIG2Globals;
    private static PdfName JPXDecode;

    private static PdfName K;
    private static PdfName Keywords;
    private static PdfName Kids;

    private static PdfName Lab;
    private static PdfName Lang;
    private static PdfName LastChar;
    private static PdfName LastModified;
    private static PdfName LC;
    private static PdfName L;
    private static PdfName Leading;
    private static PdfName LegalAttestation;
    private static PdfName Length;
    private static PdfName Length1;
    private static PdfName Length2;
    private static PdfName Limits;
    private static PdfName LJ;
    private static PdfName LW;
    private static PdfName LZWDecode;
    private static PdfName LZW;

    private static PdfName M;
    private static PdfName Mac;
    private static PdfName MacRomanEncoding;
    private static PdfName MarkInfo;
    private static PdfName Mask;
    private static PdfName Matrix;
    private static PdfName MaxLen;
    private static PdfName MaxWidth;
    private static PdfName MCID;
    private static PdfName MDP;
    private static PdfName MediaBox;
    private static PdfName Metadata;
    private static PdfName MissingWidth;
    private static PdfName ML;
    private static PdfName MMType1;
    private static PdfName ModDate;

    private static PdfName N;
    private static PdfName Name;
    private static PdfName Names;
    private static PdfName Next;
    private static PdfName NM;
    private static PdfName NonEFontNoWarn;
    private static PdfName NonFullScreenPageMode;
    private static PdfName Nums;

    private static PdfName O;
    private static PdfName Obj;
    private static PdfName ObjStm;
    private static PdfName OC;
    private static PdfName OCG;
    private static PdfName OCGs;
    private static PdfName OCProperties;
    private static PdfName OFF;
    private static PdfName ON;
    private static PdfName OP;
    /**
     * The lower-case counterpart of OP just above. Ordinal comparison keeps the two apart, in the
     * same way that CA and ca are kept apart.
     */
    private static PdfName op;
    private static PdfName OPM;
    private static PdfName Opt;
    private static PdfName OS;
    private static PdfName Outlines;
    private static PdfName OutputIntent;
    private static PdfName OutputIntents;
    private static PdfName OutputCondition;
    private static PdfName OutputConditionIdentifier;
    private static PdfName OpenAction;
    private static PdfName Order;
    private static PdfName Ordering;

    private static PdfName P;
    private static PdfName Page;
    private static PdfName PageLabels;
    private static PdfName PageLayout;
    private static PdfName PageMode;
    private static PdfName Pages;
    private static PdfName PaintType;
    private static PdfName Parent;
    private static PdfName ParentTree;
    private static PdfName ParentTreeNextKey;
    private static PdfName Pattern;
    private static PdfName PatternType;
    private static PdfName PDFDocEncoding;
    private static PdfName Pg;
    private static PdfName PreRelease;
    private static PdfName Predictor;
    private static PdfName Prev;
    private static PdfName PrintArea;
    private static PdfName PrintClip;
    private static PdfName PrintScaling;
    private static PdfName ProcSet;
    private static PdfName Producer;
    private static PdfName Prop_Build;
    private static PdfName Properties;
    private static PdfName PubSec;

    private static PdfName Q;

    private static PdfName R;
    private static PdfName Range;
    private static PdfName Reasons;
    private static PdfName Recipients;
    private static PdfName Rect;
    private static PdfName Registry;
    private static PdfName RegistryName;
    private static PdfName Resources;
    private static PdfName RI;
    private static PdfName RoleMap;
    private static PdfName Root;
    private static PdfName Rotate;
    private static PdfName Rows;
    private static PdfName RunLengthDecode;
    private static PdfName RL;
    private static PdfName RV;

    private static PdfName S;
    private static PdfName SA;
    private static PdfName SE;
    private static PdfName Separation;
    private static PdfName SetF;
    private static PdfName SetFf;
    private static PdfName Shading;
    private static PdfName ShadingType;
    private static PdfName SM;
    private static PdfName SMask;
    private static PdfName Size;
    private static PdfName StandardEncoding;
    private static PdfName Status;
    private static PdfName StdCF;
    private static PdfName StemH;
    private static PdfName StemV;
    private static PdfName StmF;
    private static PdfName StrF;
    private static PdfName StructParent;
    private static PdfName StructParents;
    private static PdfName StructTreeRoot;
    private static PdfName SubFilter;
    private static PdfName Subj;
    private static PdfName Subject;
    private static PdfName Supplement;
    private static PdfName Subtype;
    private static PdfName SV;

    private static PdfName T;
    private static PdfName Target;
    private static PdfName Threads;
    private static PdfName TilingType;
    private static PdfName TimeStamp;
    private static PdfName Title;
    private static PdfName TK;
    private static PdfName Trapped;
    private static PdfName TrimBox;
    private static PdfName TrueType;
    private static PdfName TrustedMode;
    private static PdfName ToUnicode;
    private static PdfName TU;
    private static PdfName Type;
    private static PdfName Type0;
    private static PdfName Type1;
    private static PdfName Type3;

    private static PdfName U;
    private static PdfName UF;
    private static PdfName Unchanged;
    private static PdfName Unix;
    private static PdfName URI;
    private static PdfName URL;

    private static PdfName V;
    private static PdfName Version;
    private static PdfName VerticesPerRow;
    private static PdfName ViewArea;
    private static PdfName ViewClip;
    private static PdfName ViewerPreferences;

    private static PdfName W;
    private static PdfName Width;
    private static PdfName Widths;
    private static PdfName WinAnsiEncoding;
    private static PdfName WhitePoint;

    private static PdfName XHeight;
    private static PdfName XObject;
    private static PdfName XRef;
    private static PdfName XRefStm;
    private static PdfName XStep;

    private static PdfName YStep;

    /**
     * Built from the same string as the SubFilter field, so both constructor calls store under the
     * one key SubFilter in cache. fromString("SubFilter") returns whichever of the two objects the
     * map holds for that key. equals treats the two fields as equal because it compares values,
     * but == between them is false.
     */
    private static PdfName SubFilter2;
    /**
     * The stored strings of this field and the next several contain dots where the Java
     * identifiers use underscores. Lookups by value must use the dotted strings exactly, for
     * example adbe.pkcs7.detached, or they create unrelated altCache names.
     */
    private static PdfName Adobe_PPKLite;
    private static PdfName Entrust_PPKEF;
    private static PdfName CICI_SignIt;
    private static PdfName VeriSign_PPKVS;
    private static PdfName adbe_x509_rsa_sha1;
    private static PdfName adbe_pkcs7_detached;
    private static PdfName adbe_pkcs7_sha1;
    private static PdfName Location;
    private static PdfName Reason;
    private static PdfName ByteRange;
    private static PdfName Sig;
    private static PdfName SigFlags;
    private static PdfName Normal;
    private static PdfName Compatible;
    private static PdfName Multiply;
    private static PdfName Screen;
    private static PdfName Overlay;
    private static PdfName Darken;
    private static PdfName Lighten;
    private static PdfName ColorDodge;
    private static PdfName ColorBurn;
    private static PdfName HardLight;
    private static PdfName SoftLight;
    private static PdfName Difference;
    private static PdfName Exclusion;
    private static PdfName Hue;
    private static PdfName Saturation;
    private static PdfName Luminosity;
    private static PdfName Color;
    private static PdfName Courier;
    /**
     * This and the other styled font names in this group are registered as single words with no
     * hyphen between the family and the style. Because equals and the cache lookups compare
     * ordinally, a string that spells the same style with a hyphen misses cache and yields a new
     * altCache name that is not equal to these instances.
     */
    private static PdfName CourierBold;
    private static PdfName CourierBoldOblique;
    private static PdfName CourierOblique;
    private static PdfName Helvetica;
    private static PdfName HelveticaBold;
    private static PdfName HelveticaBoldOblique;
    private static PdfName HelveticaOblique;
    private static PdfName Symbol;
    private static PdfName TimesRoman;
    private static PdfName TimesBold;
    private static PdfName TimesBoldItalic;
    private static PdfName TimesItalic;
    private static PdfName ZapfDingbats;

    static {
        // Runs once at class initialization, after cache and altCache have been created. Each
        // statement does two things: the constructor stores the new instance in cache under its
        // string, and the setter assigns that instance to its field. A field read before this
        // block finishes would still be null, so nothing in this block may call an accessor that
        // depends on a later assignment.
        PdfName.setA(new PdfName("A"));
        PdfName.setAA(new PdfName("AA"));
        PdfName.setAcroForm(new PdfName("AcroForm"));
        PdfName.setActualText(new PdfName("ActualText"));
        PdfName.setAIS(new PdfName("AIS"));
        PdfName.setAlt(new PdfName("Alt"));
        PdfName.setAlternate(new PdfName("Alternate"));
        PdfName.setAnnot(new PdfName("Annot"));
        PdfName.setAnnots(new PdfName("Annots"));
        PdfName.setAntiAlias(new PdfName("AntiAlias"));
        PdfName.setAPRef(new PdfName("APRef"));
        PdfName.setArtifact(new PdfName("Artifact"));
        PdfName.setArtBox(new PdfName("ArtBox"));
        PdfName.setAS(new PdfName("AS"));
        PdfName.setASCII85Decode(new PdfName("ASCII85Decode"));
        PdfName.setA85(new PdfName("A85"));
        PdfName.setAttached(new PdfName("Attached"));
        PdfName.setAscent(new PdfName("Ascent"));
        PdfName.setASCIIHexDecode(new PdfName("ASCIIHexDecode"));
        PdfName.setAHx(new PdfName("AHx"));
        PdfName.setAP(new PdfName("AP"));
        PdfName.setApp(new PdfName("App"));
        PdfName.setAuthor(new PdfName("Author"));
        PdfName.setAvgWidth(new PdfName("AvgWidth"));

        PdfName.setB(new PdfName("B"));
        PdfName.setBackground(new PdfName("Background"));
        PdfName.setBaseEncoding(new PdfName("BaseEncoding"));
        PdfName.setBaseFont(new PdfName("BaseFont"));
        PdfName.setBaseState(new PdfName("BaseState"));
        PdfName.setBBox(new PdfName("BBox"));
        PdfName.setBlackIs1(new PdfName("BlackIs1"));
        PdfName.setBlackPoint(new PdfName("BlackPoint"));
        PdfName.setBleedBox(new PdfName("BleedBox"));
        PdfName.setBitsPerComponent(new PdfName("BitsPerComponent"));
        PdfName.setBitsPerCoordinate(new PdfName("BitsPerCoordinate"));
        PdfName.setBitsPerFlag(new PdfName("BitsPerFlag"));
        PdfName.setBitsPerSample(new PdfName("BitsPerSample"));
        PdfName.setBounds(new PdfName("Bounds"));
        PdfName.setBPC(new PdfName("BPC"));
        PdfName.setBS(new PdfName("BS"));

        PdfName.setCatalog(new PdfName("Catalog"));
        PdfName.setC(new PdfName("C"));
        PdfName.setC0(new PdfName("C0"));
        PdfName.setC1(new PdfName("C1"));
        PdfName.setCA(new PdfName("CA"));
        PdfName.setca(new PdfName("ca"));
        PdfName.setCalGray(new PdfName("CalGray"));
        PdfName.setCalRGB(new PdfName("CalRGB"));
        PdfName.setCapHeight(new PdfName("CapHeight"));
        PdfName.setCCITTFaxDecode(new PdfName("CCITTFaxDecode"));
        PdfName.setCCF(new PdfName("CCF"));
        PdfName.setCenterWindow(new PdfName("CenterWindow"));
        PdfName.setCF(new PdfName("CF"));
        PdfName.setCFM(new PdfName("CFM"));
        PdfName.setCharProcs(new PdfName("CharProcs"));
        PdfName.setCharSet(new PdfName("CharSet"));
        PdfName.setCIDFontType0(new PdfName("CIDFontType0"));
        PdfName.setCIDFontType2(new PdfName("CIDFontType2"));
        PdfName.setCIDSystemInfo(new PdfName("CIDSystemInfo"));
        PdfName.setCIDToGIDMap(new PdfName("CIDToGIDMap"));
        PdfName.setColorants(new PdfName("Colorants"));
        PdfName.setColors(new PdfName("Colors"));
        PdfName.setColorSpace(new PdfName("ColorSpace"));
        PdfName.setColumns(new PdfName("Columns"));
        PdfName.setContactInfo(new PdfName("ContactInfo"));
        PdfName.setContents(new PdfName("Contents"));
        PdfName.setCoords(new PdfName("Coords"));
        PdfName.setCount(new PdfName("Count"));
        PdfName.setClrF(new PdfName("ClrF"));
        PdfName.setClrFf(new PdfName("ClrFf"));
        PdfName.setCreationDate(new PdfName("CreationDate"));
        PdfName.setCreator(new PdfName("Creator"));
        PdfName.setCropBox(new PdfName("CropBox"));
        PdfName.setCrypt(new PdfName("Crypt"));
        PdfName.setCS(new PdfName("CS"));

        // The setter is named setDefault and the field default_ because default is a Java keyword.
        // The stored string is the plain lower-case word, so fromString with that word returns
        // this instance. defaultKey further down does not return this name; it returns the
        // Contents instance.
        PdfName.setDefault(new PdfName("default"));
        PdfName.setDefaultCMYK(new PdfName("DefaultCMYK"));
        PdfName.setDefaultRGB(new PdfName("DefaultRGB"));
        PdfName.setDefaultGray(new PdfName("DefaultGray"));
        PdfName.setD(new PdfName("D"));
        PdfName.setDA(new PdfName("DA"));
        PdfName.setDate(new PdfName("Date"));
        PdfName.setDCTDecode(new PdfName("DCTDecode"));
        PdfName.setDCT(new PdfName("DCT"));
        PdfName.setDecode(new PdfName("Decode"));
        PdfName.setDecodeParms(new PdfName("DecodeParms"));
        PdfName.setDesc(new PdfName("Desc"));
        PdfName.setDescent(new PdfName("Descent"));
        PdfName.setDescendantFonts(new PdfName("DescendantFonts"));
        PdfName.setDest(new PdfName("Dest"));
        PdfName.setDests(new PdfName("Dests"));
        PdfName.setDestOutputProfile(new PdfName("DestOutputProfile"));
        PdfName.setDeviceCMYK(new PdfName("DeviceCMYK"));
        PdfName.setDeviceGray(new PdfName("DeviceGray"));
        PdfName.setDeviceN(new PdfName("DeviceN"));
        PdfName.setDeviceRGB(new PdfName("DeviceRGB"));
        PdfName.setDifferences(new PdfName("Differences"));
        PdfName.setDigestMethod(new PdfName("DigestMethod"));
        PdfName.setSHA1(new PdfName("SHA1"));
        PdfName.setSHA256(new PdfName("SHA256"));
        PdfName.setSHA384(new PdfName("SHA384"));
        PdfName.setSHA512(new PdfName("SHA512"));
        PdfName.setRIPEMD160(new PdfName("RIPEMD160"));
        PdfName.setDirection(new PdfName("Direction"));
        PdfName.setDisplayDocTitle(new PdfName("DisplayDocTitle"));
        PdfName.setDL(new PdfName("DL"));
        PdfName.setDocChecksum(new PdfName("DocChecksum"));
        PdfName.setDocTimeStamp(new PdfName("DocTimeStamp"));
        PdfName.setDocument(new PdfName("Document"));
        PdfName.setDomain(new PdfName("Domain"));
        PdfName.setDOS(new PdfName("DOS"));
        PdfName.setDP(new PdfName("DP"));
        PdfName.setDR(new PdfName("DR"));
        PdfName.setDuplex(new PdfName("Duplex"));
        PdfName.setDV(new PdfName("DV"));
        PdfName.setDW(new PdfName("DW"));

        PdfName.setE(new PdfName("E"));
        PdfName.setEF(new PdfName("EF"));
        PdfName.setEarlyChange(new PdfName("EarlyChange"));
        PdfName.setEmbeddedFiles(new PdfName("EmbeddedFiles"));
        PdfName.setEmbeddedFDFs(new PdfName("EmbeddedFDFs"));
        PdfName.setEncode(new PdfName("Encode"));
        PdfName.setEncodedByteAlign(new PdfName("EncodedByteAlign"));
        PdfName.setEncoding(new PdfName("Encoding"));
        PdfName.set_90ms_RKSJ_H(new PdfName("90ms-RKSJ-H"));
        PdfName.set_90ms_RKSJ_V(new PdfName("90ms-RKSJ-V"));
        PdfName.setETen_B5_H(new PdfName("ETen?B5?H"));
        PdfName.setETen_B5_V(new PdfName("ETen?B5?V"));
        PdfName.setEncrypt(new PdfName("Encrypt"));
        PdfName.setEncryptMetadata(new PdfName("EncryptMetadata"));
        PdfName.setEndOfLine(new PdfName("EndOfLine"));
        PdfName.setExtGState(new PdfName("ExtGState"));
        PdfName.setExtend(new PdfName("Extend"));
        PdfName.setExtends(new PdfName("Extends"));

        PdfName.setF(new PdfName("F"));
        PdfName.setFDecodeParms(new PdfName("FDecodeParms"));
        PdfName.setFFilter(new PdfName("FFilter"));
        PdfName.setFf(new PdfName("Ff"));
        PdfName.setFields(new PdfName("Fields"));
        PdfName.setFilespec(new PdfName("Filespec"));
        PdfName.setFilter(new PdfName("Filter"));
        PdfName.setFirst(new PdfName("First"));
        PdfName.setFirstChar(new PdfName("FirstChar"));
        PdfName.setFitWindow(new PdfName("FitWindow"));
        PdfName.setFL(new PdfName("FL"));
        PdfName.setFlags(new PdfName("Flags"));
        PdfName.setFlateDecode(new PdfName("FlateDecode"));
        PdfName.setFl(new PdfName("Fl"));
        PdfName.setFont(new PdfName("Font"));
        PdfName.setFontBBox(new PdfName("FontBBox"));
        PdfName.setFontFamily(new PdfName("FontFamily"));
        PdfName.setFontFile(new PdfName("FontFile"));
        PdfName.setFontFile2(new PdfName("FontFile2"));
        PdfName.setFontFile3(new PdfName("FontFile3"));
        PdfName.setFontDescriptor(new PdfName("FontDescriptor"));
        PdfName.setFontMatrix(new PdfName("FontMatrix"));
        PdfName.setFontName(new PdfName("FontName"));
        PdfName.setFontStretch(new PdfName("FontStretch"));
        PdfName.setFontWeight(new PdfName("FontWeight"));
        PdfName.setForm(new PdfName("Form"));
        PdfName.setFormType(new PdfName("FormType"));
        PdfName.setFRM(new PdfName("FRM"));
        PdfName.setFT(new PdfName("FT"));
        PdfName.setFunction(new PdfName("Function"));
        PdfName.setFunctionType(new PdfName("FunctionType"));
        PdfName.setFunctions(new PdfName("Functions"));

        PdfName.setGamma(new PdfName("Gamma"));

        PdfName.setH(new PdfName("H"));
        PdfName.setGTS_PDFA1(new PdfName("GTS_PDFA1"));
        PdfName.setHeight(new PdfName("Height"));
        PdfName.setHideMenubar(new PdfName("HideMenubar"));
        PdfName.setHideToolbar(new PdfName("HideToolbar"));
        PdfName.setHideWindowUI(new PdfName("HideWindowUI"));

        PdfName.setICCBased(new PdfName("ICCBased"));
        PdfName.setI(new PdfName("I"));
        PdfName.setID(new PdfName("ID"));
        PdfName.setIDTree(new PdfName("IDTree"));
        PdfName.setIdentity(new PdfName("Identity"));
        PdfName.setIdentity_H(new PdfName("Identity-H"));
        PdfName.setIdentity_V(new PdfName("Identity-V"));
        PdfName.setIM(new PdfName("IM"));
        PdfName.setImage(new PdfName("Image"));
        PdfName.setImageMask(new PdfName("ImageMask"));
        PdfName.setIndex(new PdfName("Index"));
        PdfName.setIndexed(new PdfName("Indexed"));
        PdfName.setInfo(new PdfName("Info"));
        PdfName.setItalicAngle(new PdfName("ItalicAngle"));

        PdfName.setJavaScript(new PdfName("JavaScript"));
        PdfName.setJBIG2Decode(new PdfName("JBIG2Decode"));
        PdfName.setJBIG2Globals(new PdfName("JBIG2Globals"));
        PdfName.setJPXDecode(new PdfName("JPXDecode"));

        PdfName.setK(new PdfName("K"));
        PdfName.setKeywords(new PdfName("Keywords"));
        PdfName.setKids(new PdfName("Kids"));

        PdfName.setLab(new PdfName("Lab"));
        PdfName.setLang(new PdfName("Lang"));
        PdfName.setLastChar(new PdfName("LastChar"));
        PdfName.setLastModified(new PdfName("LastModified"));
        PdfName.setLC(new PdfName("LC"));
        PdfName.setL(new PdfName("L"));
        PdfName.setLeading(new PdfName("Leading"));
        PdfName.setLegalAttestation(new PdfName("LegalAttestation"));
        PdfName.setLength(new PdfName("Length"));
        PdfName.setLength1(new PdfName("Length1"));
        PdfName.setLength2(new PdfName("Length2"));
        PdfName.setLimits(new PdfName("Limits"));
        PdfName.setLJ(new PdfName("LJ"));
        PdfName.setLW(new PdfName("LW"));
        PdfName.setLZWDecode(new PdfName("LZWDecode"));
        PdfName.setLZW(new PdfName("LZW"));

        PdfName.setM(new PdfName("M"));
        PdfName.setMac(new PdfName("Mac"));
        PdfName.setMacRomanEncoding(new PdfName("MacRomanEncoding"));
        PdfName.setMarkInfo(new PdfName("MarkInfo"));
        PdfName.setMask(new PdfName("Mask"));
        PdfName.setMatrix(new PdfName("Matrix"));
        PdfName.setMaxLen(new PdfName("MaxLen"));
        PdfName.setMaxWidth(new PdfName("MaxWidth"));
        PdfName.setMCID(new PdfName("MCID"));
        PdfName.setMDP(new PdfName("MDP"));
        PdfName.setMediaBox(new PdfName("MediaBox"));
        PdfName.setMetadata(new PdfName("Metadata"));
        PdfName.setMissingWidth(new PdfName("MissingWidth"));
        PdfName.setML(new PdfName("ML"));
        PdfName.setMMType1(new PdfName("MMType1"));
        PdfName.setModDate(new PdfName("ModDate"));

        PdfName.setN(new PdfName("N"));
        PdfName.setName(new PdfName("Name"));
        PdfName.setNames(new PdfName("Names"));
        PdfName.setNext(new PdfName("Next"));
        PdfName.setNM(new PdfName("NM"));
        PdfName.setNonEFontNoWarn(new PdfName("NonEFontNoWarn"));
        PdfName.setNonFullScreenPageMode(new PdfName("NonFullScreenPageMode"));
        PdfName.setNums(new PdfName("Nums"));

        PdfName.setO(new PdfName("O"));
        PdfName.setObj(new PdfName("Obj"));
        PdfName.setObjStm(new PdfName("ObjStm"));
        PdfName.setOC(new PdfName("OC"));
        PdfName.setOCG(new PdfName("OCG"));
        PdfName.setOCGs(new PdfName("OCGs"));
        PdfName.setOCProperties(new PdfName("OCProperties"));
        PdfName.setOFF(new PdfName("OFF"));
        PdfName.setON(new PdfName("ON"));
        PdfName.setOP(new PdfName("OP"));
        PdfName.setop(new PdfName("op"));
        PdfName.setOPM(new PdfName("OPM"));
        PdfName.setOpt(new PdfName("Opt"));
        PdfName.setOS(new PdfName("OS"));
        PdfName.setOutlines(new PdfName("Outlines"));
        PdfName.setOutputIntent(new PdfName("OutputIntent"));
        PdfName.setOutputIntents(new PdfName("OutputIntents"));
        PdfName.setOutputCondition(new PdfName("OutputCondition"));
        PdfName.setOutputConditionIdentifier(new PdfName("OutputConditionIdentifier"));
        PdfName.setOpenAction(new PdfName("OpenAction"));
        PdfName.setOrder(new PdfName("Order"));
        PdfName.setOrdering(new PdfName("Ordering"));

        PdfName.setP(new PdfName("P"));
        PdfName.setPage(new PdfName("Page"));
        PdfName.setPageLabels(new PdfName("PageLabels"));
        PdfName.setPageLayout(new PdfName("PageLayout"));
        PdfName.setPageMode(new PdfName("PageMode"));
        PdfName.setPages(new PdfName("Pages"));
        PdfName.setPaintType(new PdfName("PaintType"));
        PdfName.setParent(new PdfName("Parent"));
        PdfName.setParentTree(new PdfName("ParentTree"));
        PdfName.setParentTreeNextKey(new PdfName("ParentTreeNextKey"));
        PdfName.setPattern(new PdfName("Pattern"));
        PdfName.setPatternType(new PdfName("PatternType"));
        PdfName.setPDFDocEncoding(new PdfName("PDFDocEncoding"));
        PdfName.setPg(new PdfName("Pg"));
        PdfName.setPreRelease(new PdfName("PreRelease"));
        PdfName.setPredictor(new PdfName("Predictor"));
        PdfName.setPrev(new PdfName("Prev"));
        PdfName.setPrintArea(new PdfName("PrintArea"));
        PdfName.setPrintClip(new PdfName("PrintClip"));
        PdfName.setPrintScaling(new PdfName("PrintScaling"));
        PdfName.setProcSet(new PdfName("ProcSet"));
        PdfName.setProducer(new PdfName("Producer"));
        PdfName.setProp_Build(new PdfName("Prop_Build"));
        PdfName.setProperties(new PdfName("Properties"));
        PdfName.setPubSec(new PdfName("PubSec"));

        PdfName.setQ(new PdfName("Q"));

        PdfName.setR(new PdfName("R"));
        PdfName.setRange(new PdfName("Range"));
        PdfName.setReasons(new PdfName("Reasons"));
        PdfName.setRecipients(new PdfName("Recipients"));
        PdfName.setRect(new PdfName("Rect"));
        PdfName.setRegistry(new PdfName("Registry"));
        PdfName.setRegistryName(new PdfName("RegistryName"));
        PdfName.setResources(new PdfName("Resources"));
        PdfName.setRI(new PdfName("RI"));
        PdfName.setRoleMap(new PdfName("RoleMap"));
        PdfName.setRoot(new PdfName("Root"));
        PdfName.setRotate(new PdfName("Rotate"));
        PdfName.setRows(new PdfName("Rows"));
        PdfName.setRunLengthDecode(new PdfName("RunLengthDecode"));
        PdfName.setRL(new PdfName("RL"));
        PdfName.setRV(new PdfName("RV"));

        PdfName.setS(new PdfName("S"));
        PdfName.setSA(new PdfName("SA"));
        PdfName.setSE(new PdfName("SE"));
        PdfName.setSeparation(new PdfName("Separation"));
        PdfName.setSetF(new PdfName("SetF"));
        PdfName.setSetFf(new PdfName("SetFf"));
        PdfName.setShading(new PdfName("Shading"));
        PdfName.setShadingType(new PdfName("ShadingType"));
        PdfName.setSM(new PdfName("SM"));
        PdfName.setSMask(new PdfName("SMask"));
        PdfName.setSize(new PdfName("Size"));
        PdfName.setStandardEncoding(new PdfName("StandardEncoding"));
        PdfName.setStatus(new PdfName("Status"));
        PdfName.setStdCF(new PdfName("StdCF"));
        PdfName.setStemH(new PdfName("StemH"));
        PdfName.setStemV(new PdfName("StemV"));
        PdfName.setStmF(new PdfName("StmF"));
        PdfName.setStrF(new PdfName("StrF"));
        PdfName.setStructParent(new PdfName("StructParent"));
        PdfName.setStructParents(new PdfName("StructParents"));
        PdfName.setStructTreeRoot(new PdfName("StructTreeRoot"));
        PdfName.setSubFilter(new PdfName("SubFilter"));
        PdfName.setSubj(new PdfName("Subj"));
        PdfName.setSubject(new PdfName("Subject"));
        PdfName.setSupplement(new PdfName("Supplement"));
        PdfName.setSubtype(new PdfName("Subtype"));
        PdfName.setSV(new PdfName("SV"));

        PdfName.setT(new PdfName("T"));
        PdfName.setTarget(new PdfName("Target"));
        PdfName.setThreads(new PdfName("Threads"));
        PdfName.setTilingType(new PdfName("TilingType"));
        PdfName.setTimeStamp(new PdfName("TimeStamp"));
        PdfName.setTitle(new PdfName("Title"));
        PdfName.setTK(new PdfName("TK"));
        PdfName.setTrapped(new PdfName("Trapped"));
        PdfName.setTrimBox(new PdfName("TrimBox"));
        PdfName.setTrueType(new PdfName("TrueType"));
        PdfName.setTrustedMode(new PdfName("TrustedMode"));
        PdfName.setToUnicode(new PdfName("ToUnicode"));
        PdfName.setTU(new PdfName("TU"));
        PdfName.setType(new PdfName("Type"));
        PdfName.setType0(new PdfName("Type0"));
        PdfName.setType1(new PdfName("Type1"));
        PdfName.setType3(new PdfName("Type3"));

        PdfName.setU(new PdfName("U"));
        PdfName.setUF(new PdfName("UF"));
        PdfName.setUnchanged(new PdfName("Unchanged"));
        PdfName.setUnix(new PdfName("Unix"));
        PdfName.setURI(new PdfName("URI"));
        PdfName.setURL(new PdfName("URL"));

        PdfName.setV(new PdfName("V"));
        PdfName.setVersion(new PdfName("Version"));
        PdfName.setVerticesPerRow(new PdfName("VerticesPerRow"));
        PdfName.setViewArea(new PdfName("ViewArea"));
        PdfName.setViewClip(new PdfName("ViewClip"));
        PdfName.setViewerPreferences(new PdfName("ViewerPreferences"));

        PdfName.setW(new PdfName("W"));
        PdfName.setWidth(new PdfName("Width"));
        PdfName.setWidths(new PdfName("Widths"));
        PdfName.setWinAnsiEncoding(new PdfName("WinAnsiEncoding"));
        PdfName.setWhitePoint(new PdfName("WhitePoint"));

        PdfName.setXHeight(new PdfName("XHeight"));
        PdfName.setXObject(new PdfName("XObject"));
        PdfName.setXRef(new PdfName("XRef"));
        PdfName.setXRefStm(new PdfName("XRefStm"));
        PdfName.setXStep(new PdfName("XStep"));

        PdfName.setYStep(new PdfName("YStep"));

        // The second construction of the SubFilter string. The one-argument constructor writes
        // cache under the same key that the earlier setSubFilter call used, so this is the point
        // where the map's entry for that key is set again.
        PdfName.setSubFilter2(new PdfName("SubFilter"));
        PdfName.setAdobe_PPKLite(new PdfName("Adobe.PPKLite"));
        PdfName.setEntrust_PPKEF(new PdfName("Entrust.PPKEF"));
        PdfName.setCICI_SignIt(new PdfName("CICI.SignIt"));
        PdfName.setVeriSign_PPKVS(new PdfName("VeriSign.PPKVS"));
        PdfName.setadbe_x509_rsa_sha1(new PdfName("adbe.x509.rsa_sha1"));
        PdfName.setadbe_pkcs7_detached(new PdfName("adbe.pkcs7.detached"));
        PdfName.setadbe_pkcs7_sha1(new PdfName("adbe.pkcs7.sha1"));
        PdfName.setLocation(new PdfName("Location"));
        PdfName.setReason(new PdfName("Reason"));
        PdfName.setByteRange(new PdfName("ByteRange"));
        PdfName.setSig(new PdfName("Sig"));
        PdfName.setSigFlags(new PdfName("SigFlags"));
        PdfName.setNormal(new PdfName("Normal"));
        PdfName.setCompatible(new PdfName("Compatible"));
        PdfName.setMultiply(new PdfName("Multiply"));
        PdfName.setScreen(new PdfName("Screen"));
        PdfName.setOverlay(new PdfName("Overlay"));
        PdfName.setDarken(new PdfName("Darken"));
        PdfName.setLighten(new PdfName("Lighten"));
        PdfName.setColorDodge(new PdfName("ColorDodge"));
        PdfName.setColorBurn(new PdfName("ColorBurn"));
        PdfName.setHardLight(new PdfName("HardLight"));
        PdfName.setSoftLight(new PdfName("SoftLight"));
        PdfName.setDifference(new PdfName("Difference"));
        PdfName.setExclusion(new PdfName("Exclusion"));
        PdfName.setHue(new PdfName("Hue"));
        PdfName.setSaturation(new PdfName("Saturation"));
        PdfName.setLuminosity(new PdfName("Luminosity"));
        PdfName.setColor(new PdfName("Color"));
        PdfName.setCourier(new PdfName("Courier"));
        PdfName.setCourierBold(new PdfName("CourierBold"));
        PdfName.setCourierBoldOblique(new PdfName("CourierBoldOblique"));
        PdfName.setCourierOblique(new PdfName("CourierOblique"));
        PdfName.setHelvetica(new PdfName("Helvetica"));
        PdfName.setHelveticaBold(new PdfName("HelveticaBold"));
        PdfName.setHelveticaBoldOblique(new PdfName("HelveticaBoldOblique"));
        PdfName.setHelveticaOblique(new PdfName("HelveticaOblique"));
        PdfName.setSymbol(new PdfName("Symbol"));
        PdfName.setTimesRoman(new PdfName("TimesRoman"));
        PdfName.setTimesBold(new PdfName("TimesBold"));
        PdfName.setTimesBoldItalic(new PdfName("TimesBoldItalic"));
        PdfName.setTimesItalic(new PdfName("TimesItalic"));
        // The last registration. Once the block finishes, cache holds every predefined string.
        // fromString and intern never add to cache, because they build with cached set to false,
        // so all later growth happens in altCache.
        PdfName.setZapfDingbats(new PdfName("ZapfDingbats"));
    }

    /**
     * Each setter is private and is called only from the static block. With no public setters,
     * code outside this class cannot replace a predefined instance, so comparing a getter's result
     * with == keeps matching the object that fromString returns for that string.
     */
    private static void setA(PdfName value) {
        PdfName.A = value;
    }

    private static void setAA(PdfName value) {
        PdfName.AA = value;
    }

    private static void setAcroForm(PdfName value) {
        PdfName.AcroForm = value;
    }

    /**
     * Public getters exist for only some of the names. Each one returns its field directly,
     * without a map lookup, so it is cheap and always returns the instance the static block built.
     */
    public static PdfName getActualText() {
        return ActualText;
    }

    private static void setActualText(PdfName value) {
        PdfName.ActualText = value;
    }

    public static PdfName getAIS() {
        return AIS;
    }

    private static void setAIS(PdfName value) {
        PdfName.AIS = value;
    }

    public static PdfName getAlt() {
        return Alt;
    }

    private static void setAlt(PdfName value) {
        PdfName.Alt = value;
    }

    private static void setAlternate(PdfName value) {
        PdfName.Alternate = value;
    }

    private static void setAnnot(PdfName value) {
        PdfName.Annot = value;
    }

    private static void setAnnots(PdfName value) {
        PdfName.Annots = value;
    }

    private static void setAntiAlias(PdfName value) {
        PdfName.AntiAlias = value;
    }

    private static void setAPRef(PdfName value) {
        PdfName.APRef = value;
    }

    private static void setArtifact(PdfName value) {
        PdfName.Artifact = value;
    }

    private static void setArtBox(PdfName value) {
        PdfName.ArtBox = value;
    }

    private static void setAS(PdfName value) {
        PdfName.AS = value;
    }

    public static PdfName getASCII85Decode() {
        return ASCII85Decode;
    }

    private static void setASCII85Decode(PdfName value) {
        PdfName.ASCII85Decode = value;
    }

    public static PdfName getA85() {
        return A85;
    }

    private static void setA85(PdfName value) {
        PdfName.A85 = value;
    }

    private static void setAttached(PdfName value) {
        PdfName.Attached = value;
    }

    public static PdfName getAscent() {
        return Ascent;
    }

    private static void setAscent(PdfName value) {
        PdfName.Ascent = value;
    }

    public static PdfName getASCIIHexDecode() {
        return ASCIIHexDecode;
    }

    private static void setASCIIHexDecode(PdfName value) {
        PdfName.ASCIIHexDecode = value;
    }

    public static PdfName getAHx() {
        return AHx;
    }

    private static void setAHx(PdfName value) {
        PdfName.AHx = value;
    }

    private static void setAP(PdfName value) {
        PdfName.AP = value;
    }

    private static void setApp(PdfName value) {
        PdfName.App = value;
    }

    public static PdfName getAuthor() {
        return Author;
    }

    private static void setAuthor(PdfName value) {
        PdfName.Author = value;
    }

    private static void setAvgWidth(PdfName value) {
        PdfName.AvgWidth = value;
    }

    private static void setB(PdfName value) {
        PdfName.B = value;
    }

    private static void setBackground(PdfName value) {
        PdfName.Background = value;
    }

    public static PdfName getBaseEncoding() {
        return BaseEncoding;
    }

    private static void setBaseEncoding(PdfName value) {
        PdfName.BaseEncoding = value;
    }

    public static PdfName getBaseFont() {
        return BaseFont;
    }

    private static void setBaseFont(PdfName value) {
        PdfName.BaseFont = value;
    }

    private static void setBaseState(PdfName value) {
        PdfName.BaseState = value;
    }

    public static PdfName getBBox() {
        return BBox;
    }

    private static void setBBox(PdfName value) {
        PdfName.BBox = value;
    }

    private static void setBlackIs1(PdfName value) {
        PdfName.BlackIs1 = value;
    }

    private static void setBlackPoint(PdfName value) {
        PdfName.BlackPoint = value;
    }

    private static void setBleedBox(PdfName value) {
        PdfName.BleedBox = value;
    }

    public static PdfName getBitsPerComponent() {
        return BitsPerComponent;
    }

    private static void setBitsPerComponent(PdfName value) {
        PdfName.BitsPerComponent = value;
    }

    private static void setBitsPerCoordinate(PdfName value) {
        PdfName.BitsPerCoordinate = value;
    }

    private static void setBitsPerFlag(PdfName value) {
        PdfName.BitsPerFlag = value;
    }

    public static PdfName getBitsPerSample() {
        return BitsPerSample;
    }

    private static void setBitsPerSample(PdfName value) {
        PdfName.BitsPerSample = value;
    }

    public static PdfName getBounds() {
        return Bounds;
    }

    private static void setBounds(PdfName value) {
        PdfName.Bounds = value;
    }

    public static PdfName getBPC() {
        return BPC;
    }

    private static void setBPC(PdfName value) {
        PdfName.BPC = value;
    }

    private static void setBS(PdfName value) {
        PdfName.BS = value;
    }

    public static PdfName getCatalog() {
        return Catalog;
    }

    private static void setCatalog(PdfName value) {
        PdfName.Catalog = value;
    }

    private static void setC(PdfName value) {
        PdfName.C = value;
    }

    public static PdfName getC0() {
        return C0;
    }

    private static void setC0(PdfName value) {
        PdfName.C0 = value;
    }

    public static PdfName getC1() {
        return C1;
    }

    private static void setC1(PdfName value) {
        PdfName.C1 = value;
    }

    public static PdfName getCA() {
        return CA;
    }

    private static void setCA(PdfName value) {
        PdfName.CA = value;
    }

    /**
     * Returns the lower-case ca instance, which is distinct from getCA. getFillColor reaches this
     * same object through fromString("ca"), so the two results are identical.
     */
    public static PdfName getca() {
        return ca;
    }

    private static void setca(PdfName value) {
        PdfName.ca = value;
    }

    public static PdfName getCalGray() {
        return CalGray;
    }

    private static void setCalGray(PdfName value) {
        PdfName.CalGray = value;
    }

    public static PdfName getCalRGB() {
        return CalRGB;
    }

    private static void setCalRGB(PdfName value) {
        PdfName.CalRGB = value;
    }

    public static PdfName getCapHeight() {
        return CapHeight;
    }

    private static void setCapHeight(PdfName value) {
        PdfName.CapHeight = value;
    }

    public static PdfName getCCITTFaxDecode() {
        return CCITTFaxDecode;
    }

    private static void setCCITTFaxDecode(PdfName value) {
        PdfName.CCITTFaxDecode = value;
    }

    public static PdfName getCCF() {
        return CCF;
    }

    private static void setCCF(PdfName value) {
        PdfName.CCF = value;
    }

    private static void setCenterWindow(PdfName value) {
        PdfName.CenterWindow = value;
    }

    private static void setCF(PdfName value) {
        PdfName.CF = value;
    }

    private static void setCFM(PdfName value) {
        PdfName.CFM = value;
    }

    private static void setCharProcs(PdfName value) {
        PdfName.CharProcs = value;
    }

    public static PdfName getCharSet() {
        return CharSet;
    }

    private static void setCharSet(PdfName value) {
        PdfName.CharSet = value;
    }

    public static PdfName getCIDFontType0() {
        return CIDFontType0;
    }

    private static void setCIDFontType0(PdfName value) {
        PdfName.CIDFontType0 = value;
    }

    public static PdfName getCIDFontType2() {
        return CIDFontType2;
    }

    private static void setCIDFontType2(PdfName value) {
        PdfName.CIDFontType2 = value;
    }

    public static PdfName getCIDSystemInfo() {
        return CIDSystemInfo;
    }

    private static void setCIDSystemInfo(PdfName value) {
        PdfName.CIDSystemInfo = value;
    }

    private static void setCIDToGIDMap(PdfName value) {
        PdfName.CIDToGIDMap = value;
    }

    private static void setColorants(PdfName value) {
        PdfName.Colorants = value;
    }

    public static PdfName getColors() {
        return Colors;
    }

    private static void setColors(PdfName value) {
        PdfName.Colors = value;
    }

    public static PdfName getColorSpace() {
        return ColorSpace;
    }

    private static void setColorSpace(PdfName value) {
        PdfName.ColorSpace = value;
    }

    public static PdfName getColumns() {
        return Columns;
    }

    private static void setColumns(PdfName value) {
        PdfName.Columns = value;
    }

    private static void setContactInfo(PdfName value) {
        PdfName.ContactInfo = value;
    }

    public static PdfName getContents() {
        return Contents;
    }

    private static void setContents(PdfName value) {
        PdfName.Contents = value;
    }

    public static PdfName getCoords() {
        return Coords;
    }

    private static void setCoords(PdfName value) {
        PdfName.Coords = value;
    }

    public static PdfName getCount() {
        return Count;
    }

    private static void setCount(PdfName value) {
        PdfName.Count = value;
    }

    private static void setClrF(PdfName value) {
        PdfName.ClrF = value;
    }

    private static void setClrFf(PdfName value) {
        PdfName.ClrFf = value;
    }

    private static void setCreationDate(PdfName value) {
        PdfName.CreationDate = value;
    }

    private static void setCreator(PdfName value) {
        PdfName.Creator = value;
    }

    private static void setCropBox(PdfName value) {
        PdfName.CropBox = value;
    }

    public static PdfName getCrypt() {
        return Crypt;
    }

    private static void setCrypt(PdfName value) {
        PdfName.Crypt = value;
    }

    public static PdfName getCS() {
        return CS;
    }

    private static void setCS(PdfName value) {
        PdfName.CS = value;
    }

    private static void setDefault(PdfName value) {
        PdfName.default_ = value;
    }

    public static PdfName getDefaultCMYK() {
        return DefaultCMYK;
    }

    private static void setDefaultCMYK(PdfName value) {
        PdfName.DefaultCMYK = value;
    }

    public static PdfName getDefaultRGB() {
        return DefaultRGB;
    }

    private static void setDefaultRGB(PdfName value) {
        PdfName.DefaultRGB = value;
    }

    public static PdfName getDefaultGray() {
        return DefaultGray;
    }

    private static void setDefaultGray(PdfName value) {
        PdfName.DefaultGray = value;
    }

    public static PdfName getD() {
        return D;
    }

    private static void setD(PdfName value) {
        PdfName.D = value;
    }

    private static void setDA(PdfName value) {
        PdfName.DA = value;
    }

    private static void setDate(PdfName value) {
        PdfName.Date = value;
    }

    public static PdfName getDCTDecode() {
        return DCTDecode;
    }

    private static void setDCTDecode(PdfName value) {
        PdfName.DCTDecode = value;
    }

    public static PdfName getDCT() {
        return DCT;
    }

    private static void setDCT(PdfName value) {
        PdfName.DCT = value;
    }

    public static PdfName getDecode() {
        return Decode;
    }

    private static void setDecode(PdfName value) {
        PdfName.Decode = value;
    }

    public static PdfName getDecodeParms() {
        return DecodeParms;
    }

    private static void setDecodeParms(PdfName value) {
        PdfName.DecodeParms = value;
    }

    private static void setDesc(PdfName value) {
        PdfName.Desc = value;
    }

    public static PdfName getDescent() {
        return Descent;
    }

    private static void setDescent(PdfName value) {
        PdfName.Descent = value;
    }

    public static PdfName getDescendantFonts() {
        return DescendantFonts;
    }

    private static void setDescendantFonts(PdfName value) {
        PdfName.DescendantFonts = value;
    }

    private static void setDest(PdfName value) {
        PdfName.Dest = value;
    }

    private static void setDests(PdfName value) {
        PdfName.Dests = value;
    }

    private static void setDestOutputProfile(PdfName value) {
        PdfName.DestOutputProfile = value;
    }

    public static PdfName getDeviceCMYK() {
        return DeviceCMYK;
    }

    private static void setDeviceCMYK(PdfName value) {
        PdfName.DeviceCMYK = value;
    }

    public static PdfName getDeviceGray() {
        return DeviceGray;
    }

    private static void setDeviceGray(PdfName value) {
        PdfName.DeviceGray = value;
    }

    public static PdfName getDeviceN() {
        return DeviceN;
    }

    private static void setDeviceN(PdfName value) {
        PdfName.DeviceN = value;
    }

    public static PdfName getDeviceRGB() {
        return DeviceRGB;
    }

    private static void setDeviceRGB(PdfName value) {
        PdfName.DeviceRGB = value;
    }

    public static PdfName getDifferences() {
        return Differences;
    }

    private static void setDifferences(PdfName value) {
        PdfName.Differences = value;
    }

    private static void setDigestMethod(PdfName value) {
        PdfName.DigestMethod = value;
    }

    private static void setSHA1(PdfName value) {
        PdfName.SHA1 = value;
    }

    private static void setSHA256(PdfName value) {
        PdfName.SHA256 = value;
    }

    private static void setSHA384(PdfName value) {
        PdfName.SHA384 = value;
    }

    private static void setSHA512(PdfName value) {
        PdfName.SHA512 = value;
    }

    private static void setRIPEMD160(PdfName value) {
        PdfName.RIPEMD160 = value;
    }

    private static void setDirection(PdfName value) {
        PdfName.Direction = value;
    }

    private static void setDisplayDocTitle(PdfName value) {
        PdfName.DisplayDocTitle = value;
    }

    private static void setDL(PdfName value) {
        PdfName.DL = value;
    }

    private static void setDocChecksum(PdfName value) {
        PdfName.DocChecksum = value;
    }

    private static void setDocTimeStamp(PdfName value) {
        PdfName.DocTimeStamp = value;
    }

    private static void setDocument(PdfName value) {
        PdfName.Document = value;
    }

    public static PdfName getDomain() {
        return Domain;
    }

    private static void setDomain(PdfName value) {
        PdfName.Domain = value;
    }

    private static void setDOS(PdfName value) {
        PdfName.DOS = value;
    }

    public static PdfName getDP() {
        return DP;
    }

    private static void setDP(PdfName value) {
        PdfName.DP = value;
    }

    private static void setDR(PdfName value) {
        PdfName.DR = value;
    }

    private static void setDuplex(PdfName value) {
        PdfName.Duplex = value;
    }

    private static void setDV(PdfName value) {
        PdfName.DV = value;
    }

    public static PdfName getDW() {
        return DW;
    }

    private static void setDW(PdfName value) {
        PdfName.DW = value;
    }

    private static void setE(PdfName value) {
        PdfName.E = value;
    }

    private static void setEF(PdfName value) {
        PdfName.EF = value;
    }

    public static PdfName getEarlyChange() {
        return EarlyChange;
    }

    private static void setEarlyChange(PdfName value) {
        PdfName.EarlyChange = value;
    }

    private static void setEmbeddedFiles(PdfName value) {
        PdfName.EmbeddedFiles = value;
    }

    private static void setEmbeddedFDFs(PdfName value) {
        PdfName.EmbeddedFDFs = value;
    }

    public static PdfName getEncode() {
        return Encode;
    }

    private static void setEncode(PdfName value) {
        PdfName.Encode = value;
    }

    private static void setEncodedByteAlign(PdfName value) {
        PdfName.EncodedByteAlign = value;
    }

    public static PdfName getEncoding() {
        return Encoding;
    }

    private static void setEncoding(PdfName value) {
        PdfName.Encoding = value;
    }

    private static void set_90ms_RKSJ_H(PdfName value) {
        PdfName._90ms_RKSJ_H = value;
    }

    private static void set_90ms_RKSJ_V(PdfName value) {
        PdfName._90ms_RKSJ_V = value;
    }

    private static void setETen_B5_H(PdfName value) {
        PdfName.ETen_B5_H = value;
    }

    private static void setETen_B5_V(PdfName value) {
        PdfName.ETen_B5_V = value;
    }

    public static PdfName getEncrypt() {
        return Encrypt;
    }

    private static void setEncrypt(PdfName value) {
        PdfName.Encrypt = value;
    }

    private static void setEncryptMetadata(PdfName value) {
        PdfName.EncryptMetadata = value;
    }

    private static void setEndOfLine(PdfName value) {
        PdfName.EndOfLine = value;
    }

    public static PdfName getExtGState() {
        return ExtGState;
    }

    private static void setExtGState(PdfName value) {
        PdfName.ExtGState = value;
    }

    private static void setExtend(PdfName value) {
        PdfName.Extend = value;
    }

    private static void setExtends(PdfName value) {
        PdfName.Extends = value;
    }

    private static void setF(PdfName value) {
        PdfName.F = value;
    }

    private static void setFDecodeParms(PdfName value) {
        PdfName.FDecodeParms = value;
    }

    private static void setFFilter(PdfName value) {
        PdfName.FFilter = value;
    }

    private static void setFf(PdfName value) {
        PdfName.Ff = value;
    }

    private static void setFields(PdfName value) {
        PdfName.Fields = value;
    }

    private static void setFilespec(PdfName value) {
        PdfName.Filespec = value;
    }

    public static PdfName getFilter() {
        return Filter;
    }

    private static void setFilter(PdfName value) {
        PdfName.Filter = value;
    }

    private static void setFirst(PdfName value) {
        PdfName.First = value;
    }

    public static PdfName getFirstChar() {
        return FirstChar;
    }

    private static void setFirstChar(PdfName value) {
        PdfName.FirstChar = value;
    }

    private static void setFitWindow(PdfName value) {
        PdfName.FitWindow = value;
    }

    /**
     * FL and Fl, just below, differ only in case, and ordinal equality keeps them apart.
     * getRenderingIntent reaches this FL instance through fromString, so its result is == to this
     * getter's result.
     */
    public static PdfName getFL() {
        return FL;
    }

    private static void setFL(PdfName value) {
        PdfName.FL = value;
    }

    public static PdfName getFlags() {
        return Flags;
    }

    private static void setFlags(PdfName value) {
        PdfName.Flags = value;
    }

    public static PdfName getFlateDecode() {
        return FlateDecode;
    }

    private static void setFlateDecode(PdfName value) {
        PdfName.FlateDecode = value;
    }

    public static PdfName getFl() {
        return Fl;
    }

    private static void setFl(PdfName value) {
        PdfName.Fl = value;
    }

    public static PdfName getFont() {
        return Font;
    }

    private static void setFont(PdfName value) {
        PdfName.Font = value;
    }

    public static PdfName getFontBBox() {
        return FontBBox;
    }

    private static void setFontBBox(PdfName value) {
        PdfName.FontBBox = value;
    }

    public static PdfName getFontFamily() {
        return FontFamily;
    }

    private static void setFontFamily(PdfName value) {
        PdfName.FontFamily = value;
    }

    private static void setFontFile(PdfName value) {
        PdfName.FontFile = value;
    }

    private static void setFontFile2(PdfName value) {
        PdfName.FontFile2 = value;
    }

    public static PdfName getFontFile3() {
        return FontFile3;
    }

    private static void setFontFile3(PdfName value) {
        PdfName.FontFile3 = value;
    }

    public static PdfName getFontDescriptor() {
        return FontDescriptor;
    }

    private static void setFontDescriptor(PdfName value) {
        PdfName.FontDescriptor = value;
    }

    private static void setFontMatrix(PdfName value) {
        PdfName.FontMatrix = value;
    }

    private static void setFontName(PdfName value) {
        PdfName.FontName = value;
    }

    private static void setFontStretch(PdfName value) {
        PdfName.FontStretch = value;
    }

    public static PdfName getFontWeight() {
        return FontWeight;
    }

    private static void setFontWeight(PdfName value) {
        PdfName.FontWeight = value;
    }

    private static void setForm(PdfName value) {
        PdfName.Form = value;
    }

    private static void setFormType(PdfName value) {
        PdfName.FormType = value;
    }

    private static void setFRM(PdfName value) {
        PdfName.FRM = value;
    }

    private static void setFT(PdfName value) {
        PdfName.FT = value;
    }

    public static PdfName getFunction() {
        return Function;
    }

    private static void setFunction(PdfName value) {
        PdfName.Function = value;
    }

    public static PdfName getFunctionType() {
        return FunctionType;
    }

    private static void setFunctionType(PdfName value) {
        PdfName.FunctionType = value;
    }

    public static PdfName getFunctions() {
        return Functions;
    }

    private static void setFunctions(PdfName value) {
        PdfName.Functions = value;
    }

    private static void setGamma(PdfName value) {
        PdfName.Gamma = value;
    }

    private static void setH(PdfName value) {
        PdfName.H = value;
    }

    private static void setGTS_PDFA1(PdfName value) {
        PdfName.GTS_PDFA1 = value;
    }

    public static PdfName getHeight() {
        return Height;
    }

    private static void setHeight(PdfName value) {
        PdfName.Height = value;
    }

    private static void setHideMenubar(PdfName value) {
        PdfName.HideMenubar = value;
    }

    private static void setHideToolbar(PdfName value) {
        PdfName.HideToolbar = value;
    }

    private static void setHideWindowUI(PdfName value) {
        PdfName.HideWindowUI = value;
    }

    public static PdfName getICCBased() {
        return ICCBased;
    }

    private static void setICCBased(PdfName value) {
        PdfName.ICCBased = value;
    }

    private static void setI(PdfName value) {
        PdfName.I = value;
    }

    private static void setID(PdfName value) {
        PdfName.ID = value;
    }

    private static void setIDTree(PdfName value) {
        PdfName.IDTree = value;
    }

    private static void setIdentity(PdfName value) {
        PdfName.Identity = value;
    }

    private static void setIdentity_H(PdfName value) {
        PdfName.Identity_H = value;
    }

    private static void setIdentity_V(PdfName value) {
        PdfName.Identity_V = value;
    }

    private static void setIM(PdfName value) {
        PdfName.IM = value;
    }

    private static void setImage(PdfName value) {
        PdfName.Image = value;
    }

    public static PdfName getImageMask() {
        return ImageMask;
    }

    private static void setImageMask(PdfName value) {
        PdfName.ImageMask = value;
    }

    public static PdfName getIndex() {
        return Index;
    }

    private static void setIndex(PdfName value) {
        PdfName.Index = value;
    }

    public static PdfName getIndexed() {
        return Indexed;
    }

    private static void setIndexed(PdfName value) {
        PdfName.Indexed = value;
    }

    public static PdfName getInfo() {
        return Info;
    }

    private static void setInfo(PdfName value) {
        PdfName.Info = value;
    }

    public static PdfName getItalicAngle() {
        return ItalicAngle;
    }

    private static void setItalicAngle(PdfName value) {
        PdfName.ItalicAngle = value;
    }

    private static void setJavaScript(PdfName value) {
        PdfName.JavaScript = value;
    }

    public static PdfName getJBIG2Decode() {
        return JBIG2Decode;
    }

    private static void setJBIG2Decode(PdfName value) {
        PdfName.JBIG2Decode = value;
    }

    private static void setJBIG2Globals(PdfName value) {
        PdfName.JBIG2Globals = value;
    }

    public static PdfName getJPXDecode() {
        return JPXDecode;
    }

    private static void setJPXDecode(PdfName value) {
        PdfName.JPXDecode = value;
    }

    private static void setK(PdfName value) {
        PdfName.K = value;
    }

    private static void setKeywords(PdfName value) {
        PdfName.Keywords = value;
    }

    /**
     * The same object that kids and kidsKey return. Those aliases add no behaviour, so any of the
     * three can be used as a dictionary key with identical results.
     */
    public static PdfName getKids() {
        return Kids;
    }

    private static void setKids(PdfName value) {
        PdfName.Kids = value;
    }

    public static PdfName getLab() {
        return Lab;
    }

    private static void setLab(PdfName value) {
        PdfName.Lab = value;
    }

    private static void setLang(PdfName value) {
        PdfName.Lang = value;
    }

    public static PdfName getLastChar() {
        return LastChar;
    }

    private static void setLastChar(PdfName value) {
        PdfName.LastChar = value;
    }

    private static void setLastModified(PdfName value) {
        PdfName.LastModified = value;
    }

    public static PdfName getLC() {
        return LC;
    }

    private static void setLC(PdfName value) {
        PdfName.LC = value;
    }

    private static void setL(PdfName value) {
        PdfName.L = value;
    }

    private static void setLeading(PdfName value) {
        PdfName.Leading = value;
    }

    private static void setLegalAttestation(PdfName value) {
        PdfName.LegalAttestation = value;
    }

    public static PdfName getLength() {
        return Length;
    }

    private static void setLength(PdfName value) {
        PdfName.Length = value;
    }

    private static void setLength1(PdfName value) {
        PdfName.Length1 = value;
    }

    private static void setLength2(PdfName value) {
        PdfName.Length2 = value;
    }

    private static void setLimits(PdfName value) {
        PdfName.Limits = value;
    }

    public static PdfName getLJ() {
        return LJ;
    }

    private static void setLJ(PdfName value) {
        PdfName.LJ = value;
    }

    public static PdfName getLW() {
        return LW;
    }

    private static void setLW(PdfName value) {
        PdfName.LW = value;
    }

    public static PdfName getLZWDecode() {
        return LZWDecode;
    }

    private static void setLZWDecode(PdfName value) {
        PdfName.LZWDecode = value;
    }

    public static PdfName getLZW() {
        return LZW;
    }

    private static void setLZW(PdfName value) {
        PdfName.LZW = value;
    }

    private static void setM(PdfName value) {
        PdfName.M = value;
    }

    private static void setMac(PdfName value) {
        PdfName.Mac = value;
    }

    public static PdfName getMacRomanEncoding() {
        return MacRomanEncoding;
    }

    private static void setMacRomanEncoding(PdfName value) {
        PdfName.MacRomanEncoding = value;
    }

    private static void setMarkInfo(PdfName value) {
        PdfName.MarkInfo = value;
    }

    public static PdfName getMask() {
        return Mask;
    }

    private static void setMask(PdfName value) {
        PdfName.Mask = value;
    }

    public static PdfName getMatrix() {
        return Matrix;
    }

    private static void setMatrix(PdfName value) {
        PdfName.Matrix = value;
    }

    private static void setMaxLen(PdfName value) {
        PdfName.MaxLen = value;
    }

    private static void setMaxWidth(PdfName value) {
        PdfName.MaxWidth = value;
    }

    private static void setMCID(PdfName value) {
        PdfName.MCID = value;
    }

    private static void setMDP(PdfName value) {
        PdfName.MDP = value;
    }

    public static PdfName getMediaBox() {
        return MediaBox;
    }

    private static void setMediaBox(PdfName value) {
        PdfName.MediaBox = value;
    }

    private static void setMetadata(PdfName value) {
        PdfName.Metadata = value;
    }

    public static PdfName getMissingWidth() {
        return MissingWidth;
    }

    private static void setMissingWidth(PdfName value) {
        PdfName.MissingWidth = value;
    }

    public static PdfName getML() {
        return ML;
    }

    private static void setML(PdfName value) {
        PdfName.ML = value;
    }

    public static PdfName getMMType1() {
        return MMType1;
    }

    private static void setMMType1(PdfName value) {
        PdfName.MMType1 = value;
    }

    private static void setModDate(PdfName value) {
        PdfName.ModDate = value;
    }

    /**
     * Also returned by numComponents. N is a one-letter name and matches only the exact string N,
     * never a longer name that starts with it.
     */
    public static PdfName getN() {
        return N;
    }

    private static void setN(PdfName value) {
        PdfName.N = value;
    }

    private static void setName(PdfName value) {
        PdfName.Name = value;
    }

    private static void setNames(PdfName value) {
        PdfName.Names = value;
    }

    private static void setNext(PdfName value) {
        PdfName.Next = value;
    }

    private static void setNM(PdfName value) {
        PdfName.NM = value;
    }

    private static void setNonEFontNoWarn(PdfName value) {
        PdfName.NonEFontNoWarn = value;
    }

    private static void setNonFullScreenPageMode(PdfName value) {
        PdfName.NonFullScreenPageMode = value;
    }

    private static void setNums(PdfName value) {
        PdfName.Nums = value;
    }

    private static void setO(PdfName value) {
        PdfName.O = value;
    }

    private static void setObj(PdfName value) {
        PdfName.Obj = value;
    }

    public static PdfName getObjStm() {
        return ObjStm;
    }

    private static void setObjStm(PdfName value) {
        PdfName.ObjStm = value;
    }

    private static void setOC(PdfName value) {
        PdfName.OC = value;
    }

    private static void setOCG(PdfName value) {
        PdfName.OCG = value;
    }

    private static void setOCGs(PdfName value) {
        PdfName.OCGs = value;
    }

    private static void setOCProperties(PdfName value) {
        PdfName.OCProperties = value;
    }

    private static void setOFF(PdfName value) {
        PdfName.OFF = value;
    }

    private static void setON(PdfName value) {
        PdfName.ON = value;
    }

    private static void setOP(PdfName value) {
        PdfName.OP = value;
    }

    private static void setop(PdfName value) {
        PdfName.op = value;
    }

    public static PdfName getOPM() {
        return OPM;
    }

    private static void setOPM(PdfName value) {
        PdfName.OPM = value;
    }

    private static void setOpt(PdfName value) {
        PdfName.Opt = value;
    }

    private static void setOS(PdfName value) {
        PdfName.OS = value;
    }

    private static void setOutlines(PdfName value) {
        PdfName.Outlines = value;
    }

    private static void setOutputIntent(PdfName value) {
        PdfName.OutputIntent = value;
    }

    private static void setOutputIntents(PdfName value) {
        PdfName.OutputIntents = value;
    }

    private static void setOutputCondition(PdfName value) {
        PdfName.OutputCondition = value;
    }

    private static void setOutputConditionIdentifier(PdfName value) {
        PdfName.OutputConditionIdentifier = value;
    }

    private static void setOpenAction(PdfName value) {
        PdfName.OpenAction = value;
    }

    private static void setOrder(PdfName value) {
        PdfName.Order = value;
    }

    public static PdfName getOrdering() {
        return Ordering;
    }

    private static void setOrdering(PdfName value) {
        PdfName.Ordering = value;
    }

    public static PdfName getP() {
        return P;
    }

    private static void setP(PdfName value) {
        PdfName.P = value;
    }

    public static PdfName getPage() {
        return Page;
    }

    private static void setPage(PdfName value) {
        PdfName.Page = value;
    }

    private static void setPageLabels(PdfName value) {
        PdfName.PageLabels = value;
    }

    private static void setPageLayout(PdfName value) {
        PdfName.PageLayout = value;
    }

    private static void setPageMode(PdfName value) {
        PdfName.PageMode = value;
    }

    public static PdfName getPages() {
        return Pages;
    }

    private static void setPages(PdfName value) {
        PdfName.Pages = value;
    }

    private static void setPaintType(PdfName value) {
        PdfName.PaintType = value;
    }

    public static PdfName getParent() {
        return Parent;
    }

    private static void setParent(PdfName value) {
        PdfName.Parent = value;
    }

    private static void setParentTree(PdfName value) {
        PdfName.ParentTree = value;
    }

    private static void setParentTreeNextKey(PdfName value) {
        PdfName.ParentTreeNextKey = value;
    }

    public static PdfName getPattern() {
        return Pattern;
    }

    private static void setPattern(PdfName value) {
        PdfName.Pattern = value;
    }

    public static PdfName getPatternType() {
        return PatternType;
    }

    private static void setPatternType(PdfName value) {
        PdfName.PatternType = value;
    }

    public static PdfName getPDFDocEncoding() {
        return PDFDocEncoding;
    }

    private static void setPDFDocEncoding(PdfName value) {
        PdfName.PDFDocEncoding = value;
    }

    private static void setPg(PdfName value) {
        PdfName.Pg = value;
    }

    private static void setPreRelease(PdfName value) {
        PdfName.PreRelease = value;
    }

    public static PdfName getPredictor() {
        return Predictor;
    }

    private static void setPredictor(PdfName value) {
        PdfName.Predictor = value;
    }

    public static PdfName getPrev() {
        return Prev;
    }

    private static void setPrev(PdfName value) {
        PdfName.Prev = value;
    }

    private static void setPrintArea(PdfName value) {
        PdfName.PrintArea = value;
    }

    private static void setPrintClip(PdfName value) {
        PdfName.PrintClip = value;
    }

    private static void setPrintScaling(PdfName value) {
        PdfName.PrintScaling = value;
    }

    private static void setProcSet(PdfName value) {
        PdfName.ProcSet = value;
    }

    private static void setProducer(PdfName value) {
        PdfName.Producer = value;
    }

    private static void setProp_Build(PdfName value) {
        PdfName.Prop_Build = value;
    }

    private static void setProperties(PdfName value) {
        PdfName.Properties = value;
    }

    private static void setPubSec(PdfName value) {
        PdfName.PubSec = value;
    }

    private static void setQ(PdfName value) {
        PdfName.Q = value;
    }

    private static void setR(PdfName value) {
        PdfName.R = value;
    }

    public static PdfName getRange() {
        return Range;
    }

    private static void setRange(PdfName value) {
        PdfName.Range = value;
    }

    private static void setReasons(PdfName value) {
        PdfName.Reasons = value;
    }

    private static void setRecipients(PdfName value) {
        PdfName.Recipients = value;
    }

    private static void setRect(PdfName value) {
        PdfName.Rect = value;
    }

    public static PdfName getRegistry() {
        return Registry;
    }

    private static void setRegistry(PdfName value) {
        PdfName.Registry = value;
    }

    private static void setRegistryName(PdfName value) {
        PdfName.RegistryName = value;
    }

    public static PdfName getResources() {
        return Resources;
    }

    private static void setResources(PdfName value) {
        PdfName.Resources = value;
    }

    public static PdfName getRI() {
        return RI;
    }

    private static void setRI(PdfName value) {
        PdfName.RI = value;
    }

    private static void setRoleMap(PdfName value) {
        PdfName.RoleMap = value;
    }

    public static PdfName getRoot() {
        return Root;
    }

    private static void setRoot(PdfName value) {
        PdfName.Root = value;
    }

    private static void setRotate(PdfName value) {
        PdfName.Rotate = value;
    }

    private static void setRows(PdfName value) {
        PdfName.Rows = value;
    }

    public static PdfName getRunLengthDecode() {
        return RunLengthDecode;
    }

    private static void setRunLengthDecode(PdfName value) {
        PdfName.RunLengthDecode = value;
    }

    public static PdfName getRL() {
        return RL;
    }

    private static void setRL(PdfName value) {
        PdfName.RL = value;
    }

    private static void setRV(PdfName value) {
        PdfName.RV = value;
    }

    private static void setS(PdfName value) {
        PdfName.S = value;
    }

    public static PdfName getSA() {
        return SA;
    }

    private static void setSA(PdfName value) {
        PdfName.SA = value;
    }

    private static void setSE(PdfName value) {
        PdfName.SE = value;
    }

    public static PdfName getSeparation() {
        return Separation;
    }

    private static void setSeparation(PdfName value) {
        PdfName.Separation = value;
    }

    private static void setSetF(PdfName value) {
        PdfName.SetF = value;
    }

    private static void setSetFf(PdfName value) {
        PdfName.SetFf = value;
    }

    public static PdfName getShading() {
        return Shading;
    }

    private static void setShading(PdfName value) {
        PdfName.Shading = value;
    }

    public static PdfName getShadingType() {
        return ShadingType;
    }

    private static void setShadingType(PdfName value) {
        PdfName.ShadingType = value;
    }

    /**
     * SM and SMask are separate predefined names with different strings. getStrokeAlpha resolves
     * to SMask through fromString, not to this instance.
     */
    public static PdfName getSM() {
        return SM;
    }

    private static void setSM(PdfName value) {
        PdfName.SM = value;
    }

    public static PdfName getSMask() {
        return SMask;
    }

    private static void setSMask(PdfName value) {
        PdfName.SMask = value;
    }

    public static PdfName getSize() {
        return Size;
    }

    private static void setSize(PdfName value) {
        PdfName.Size = value;
    }

    public static PdfName getStandardEncoding() {
        return StandardEncoding;
    }

    private static void setStandardEncoding(PdfName value) {
        PdfName.StandardEncoding = value;
    }

    private static void setStatus(PdfName value) {
        PdfName.Status = value;
    }

    private static void setStdCF(PdfName value) {
        PdfName.StdCF = value;
    }

    private static void setStemH(PdfName value) {
        PdfName.StemH = value;
    }

    private static void setStemV(PdfName value) {
        PdfName.StemV = value;
    }

    private static void setStmF(PdfName value) {
        PdfName.StmF = value;
    }

    private static void setStrF(PdfName value) {
        PdfName.StrF = value;
    }

    private static void setStructParent(PdfName value) {
        PdfName.StructParent = value;
    }

    private static void setStructParents(PdfName value) {
        PdfName.StructParents = value;
    }

    private static void setStructTreeRoot(PdfName value) {
        PdfName.StructTreeRoot = value;
    }

    private static void setSubFilter(PdfName value) {
        PdfName.SubFilter = value;
    }

    private static void setSubj(PdfName value) {
        PdfName.Subj = value;
    }

    private static void setSubject(PdfName value) {
        PdfName.Subject = value;
    }

    public static PdfName getSupplement() {
        return Supplement;
    }

    private static void setSupplement(PdfName value) {
        PdfName.Supplement = value;
    }

    public static PdfName getSubtype() {
        return Subtype;
    }

    private static void setSubtype(PdfName value) {
        PdfName.Subtype = value;
    }

    private static void setSV(PdfName value) {
        PdfName.SV = value;
    }

    private static void setT(PdfName value) {
        PdfName.T = value;
    }

    private static void setTarget(PdfName value) {
        PdfName.Target = value;
    }

    private static void setThreads(PdfName value) {
        PdfName.Threads = value;
    }

    private static void setTilingType(PdfName value) {
        PdfName.TilingType = value;
    }

    private static void setTimeStamp(PdfName value) {
        PdfName.TimeStamp = value;
    }

    private static void setTitle(PdfName value) {
        PdfName.Title = value;
    }

    public static PdfName getTK() {
        return TK;
    }

    private static void setTK(PdfName value) {
        PdfName.TK = value;
    }

    private static void setTrapped(PdfName value) {
        PdfName.Trapped = value;
    }

    private static void setTrimBox(PdfName value) {
        PdfName.TrimBox = value;
    }

    public static PdfName getTrueType() {
        return TrueType;
    }

    private static void setTrueType(PdfName value) {
        PdfName.TrueType = value;
    }

    private static void setTrustedMode(PdfName value) {
        PdfName.TrustedMode = value;
    }

    public static PdfName getToUnicode() {
        return ToUnicode;
    }

    private static void setToUnicode(PdfName value) {
        PdfName.ToUnicode = value;
    }

    private static void setTU(PdfName value) {
        PdfName.TU = value;
    }

    /**
     * The same object that type and typeKey return. Results from the getter and from the aliases
     * compare equal under both == and equals.
     */
    public static PdfName getType() {
        return Type;
    }

    private static void setType(PdfName value) {
        PdfName.Type = value;
    }

    public static PdfName getType0() {
        return Type0;
    }

    private static void setType0(PdfName value) {
        PdfName.Type0 = value;
    }

    public static PdfName getType1() {
        return Type1;
    }

    private static void setType1(PdfName value) {
        PdfName.Type1 = value;
    }

    public static PdfName getType3() {
        return Type3;
    }

    private static void setType3(PdfName value) {
        PdfName.Type3 = value;
    }

    private static void setU(PdfName value) {
        PdfName.U = value;
    }

    private static void setUF(PdfName value) {
        PdfName.UF = value;
    }

    private static void setUnchanged(PdfName value) {
        PdfName.Unchanged = value;
    }

    private static void setUnix(PdfName value) {
        PdfName.Unix = value;
    }

    private static void setURI(PdfName value) {
        PdfName.URI = value;
    }

    private static void setURL(PdfName value) {
        PdfName.URL = value;
    }

    private static void setV(PdfName value) {
        PdfName.V = value;
    }

    public static PdfName getVersion() {
        return Version;
    }

    private static void setVersion(PdfName value) {
        PdfName.Version = value;
    }

    private static void setVerticesPerRow(PdfName value) {
        PdfName.VerticesPerRow = value;
    }

    private static void setViewArea(PdfName value) {
        PdfName.ViewArea = value;
    }

    private static void setViewClip(PdfName value) {
        PdfName.ViewClip = value;
    }

    private static void setViewerPreferences(PdfName value) {
        PdfName.ViewerPreferences = value;
    }

    public static PdfName getW() {
        return W;
    }

    private static void setW(PdfName value) {
        PdfName.W = value;
    }

    public static PdfName getWidth() {
        return Width;
    }

    private static void setWidth(PdfName value) {
        PdfName.Width = value;
    }

    public static PdfName getWidths() {
        return Widths;
    }

    private static void setWidths(PdfName value) {
        PdfName.Widths = value;
    }

    public static PdfName getWinAnsiEncoding() {
        return WinAnsiEncoding;
    }

    private static void setWinAnsiEncoding(PdfName value) {
        PdfName.WinAnsiEncoding = value;
    }

    private static void setWhitePoint(PdfName value) {
        PdfName.WhitePoint = value;
    }

    public static PdfName getXHeight() {
        return XHeight;
    }

    private static void setXHeight(PdfName value) {
        PdfName.XHeight = value;
    }

    public static PdfName getXObject() {
        return XObject;
    }

    private static void setXObject(PdfName value) {
        PdfName.XObject = value;
    }

    public static PdfName getXRef() {
        return XRef;
    }

    private static void setXRef(PdfName value) {
        PdfName.XRef = value;
    }

    private static void setXRefStm(PdfName value) {
        PdfName.XRefStm = value;
    }

    private static void setXStep(PdfName value) {
        PdfName.XStep = value;
    }

    private static void setYStep(PdfName value) {
        PdfName.YStep = value;
    }

    private static void setSubFilter2(PdfName value) {
        PdfName.SubFilter2 = value;
    }

    private static void setAdobe_PPKLite(PdfName value) {
        PdfName.Adobe_PPKLite = value;
    }

    private static void setEntrust_PPKEF(PdfName value) {
        PdfName.Entrust_PPKEF = value;
    }

    private static void setCICI_SignIt(PdfName value) {
        PdfName.CICI_SignIt = value;
    }

    private static void setVeriSign_PPKVS(PdfName value) {
        PdfName.VeriSign_PPKVS = value;
    }

    private static void setadbe_x509_rsa_sha1(PdfName value) {
        PdfName.adbe_x509_rsa_sha1 = value;
    }

    private static void setadbe_pkcs7_detached(PdfName value) {
        PdfName.adbe_pkcs7_detached = value;
    }

    private static void setadbe_pkcs7_sha1(PdfName value) {
        PdfName.adbe_pkcs7_sha1 = value;
    }

    private static void setLocation(PdfName value) {
        PdfName.Location = value;
    }

    private static void setReason(PdfName value) {
        PdfName.Reason = value;
    }

    private static void setByteRange(PdfName value) {
        PdfName.ByteRange = value;
    }

    private static void setSig(PdfName value) {
        PdfName.Sig = value;
    }

    private static void setSigFlags(PdfName value) {
        PdfName.SigFlags = value;
    }

    /**
     * The getters from Normal through Luminosity return single instances registered in the static
     * block. Each is reached only through its getter or by value, so a result can be compared with
     * == against a later fromString of the same string.
     */
    public static PdfName getNormal() {
        return Normal;
    }

    private static void setNormal(PdfName value) {
        PdfName.Normal = value;
    }

    public static PdfName getCompatible() {
        return Compatible;
    }

    private static void setCompatible(PdfName value) {
        PdfName.Compatible = value;
    }

    public static PdfName getMultiply() {
        return Multiply;
    }

    private static void setMultiply(PdfName value) {
        PdfName.Multiply = value;
    }

    public static PdfName getScreen() {
        return Screen;
    }

    private static void setScreen(PdfName value) {
        PdfName.Screen = value;
    }

    public static PdfName getOverlay() {
        return Overlay;
    }

    private static void setOverlay(PdfName value) {
        PdfName.Overlay = value;
    }

    public static PdfName getDarken() {
        return Darken;
    }

    private static void setDarken(PdfName value) {
        PdfName.Darken = value;
    }

    public static PdfName getLighten() {
        return Lighten;
    }

    private static void setLighten(PdfName value) {
        PdfName.Lighten = value;
    }

    public static PdfName getColorDodge() {
        return ColorDodge;
    }

    private static void setColorDodge(PdfName value) {
        PdfName.ColorDodge = value;
    }

    public static PdfName getColorBurn() {
        return ColorBurn;
    }

    private static void setColorBurn(PdfName value) {
        PdfName.ColorBurn = value;
    }

    public static PdfName getHardLight() {
        return HardLight;
    }

    private static void setHardLight(PdfName value) {
        PdfName.HardLight = value;
    }

    public static PdfName getSoftLight() {
        return SoftLight;
    }

    private static void setSoftLight(PdfName value) {
        PdfName.SoftLight = value;
    }

    public static PdfName getDifference() {
        return Difference;
    }

    private static void setDifference(PdfName value) {
        PdfName.Difference = value;
    }

    public static PdfName getExclusion() {
        return Exclusion;
    }

    private static void setExclusion(PdfName value) {
        PdfName.Exclusion = value;
    }

    public static PdfName getHue() {
        return Hue;
    }

    private static void setHue(PdfName value) {
        PdfName.Hue = value;
    }

    public static PdfName getSaturation() {
        return Saturation;
    }

    private static void setSaturation(PdfName value) {
        PdfName.Saturation = value;
    }

    public static PdfName getLuminosity() {
        return Luminosity;
    }

    private static void setLuminosity(PdfName value) {
        PdfName.Luminosity = value;
    }

    public static PdfName getColor() {
        return Color;
    }

    private static void setColor(PdfName value) {
        PdfName.Color = value;
    }

    /**
     * The font names reached from here down are stored as single words, for example
     * CourierOblique. A caller comparing against a hyphenated spelling must convert that spelling
     * first, or the ordinal comparison fails.
     */
    public static PdfName getCourier() {
        return Courier;
    }

    private static void setCourier(PdfName value) {
        PdfName.Courier = value;
    }

    public static PdfName getCourierBold() {
        return CourierBold;
    }

    private static void setCourierBold(PdfName value) {
        PdfName.CourierBold = value;
    }

    public static PdfName getCourierBoldOblique() {
        return CourierBoldOblique;
    }

    private static void setCourierBoldOblique(PdfName value) {
        PdfName.CourierBoldOblique = value;
    }

    public static PdfName getCourierOblique() {
        return CourierOblique;
    }

    private static void setCourierOblique(PdfName value) {
        PdfName.CourierOblique = value;
    }

    public static PdfName getHelvetica() {
        return Helvetica;
    }

    private static void setHelvetica(PdfName value) {
        PdfName.Helvetica = value;
    }

    public static PdfName getHelveticaBold() {
        return HelveticaBold;
    }

    private static void setHelveticaBold(PdfName value) {
        PdfName.HelveticaBold = value;
    }

    public static PdfName getHelveticaBoldOblique() {
        return HelveticaBoldOblique;
    }

    private static void setHelveticaBoldOblique(PdfName value) {
        PdfName.HelveticaBoldOblique = value;
    }

    public static PdfName getHelveticaOblique() {
        return HelveticaOblique;
    }

    private static void setHelveticaOblique(PdfName value) {
        PdfName.HelveticaOblique = value;
    }

    public static PdfName getSymbol() {
        return Symbol;
    }

    private static void setSymbol(PdfName value) {
        PdfName.Symbol = value;
    }

    public static PdfName getTimesRoman() {
        return TimesRoman;
    }

    private static void setTimesRoman(PdfName value) {
        PdfName.TimesRoman = value;
    }

    public static PdfName getTimesBold() {
        return TimesBold;
    }

    private static void setTimesBold(PdfName value) {
        PdfName.TimesBold = value;
    }

    public static PdfName getTimesBoldItalic() {
        return TimesBoldItalic;
    }

    private static void setTimesBoldItalic(PdfName value) {
        PdfName.TimesBoldItalic = value;
    }

    public static PdfName getTimesItalic() {
        return TimesItalic;
    }

    private static void setTimesItalic(PdfName value) {
        PdfName.TimesItalic = value;
    }

    public static PdfName getZapfDingbats() {
        return ZapfDingbats;
    }

    private static void setZapfDingbats(PdfName value) {
        PdfName.ZapfDingbats = value;
    }

    /**
     * Used only by the static block. It registers the instance in cache under its value as a side
     * effect of construction, which is why cache must exist before that block runs. fromString and
     * intern consult cache before altCache, so a string registered here is never added to altCache
     * later.
     */
    private PdfName(String value) {
        this.value = value;
        cache.set_Item(value, this);
    }

    /**
     * fromString and intern call this constructor with cached set to false, which puts the new
     * instance in altCache. The true branch puts it in cache, like the one-argument form, but the
     * calls in this class always pass false.
     */
    private PdfName(String value, boolean cached) {
        this.value = value;
        if (cached) {
            cache.set_Item(value, this);
        } else {
            altCache.set_Item(value, this);
        }
    }

    /**
     * Returns null for null or empty input instead of throwing. Otherwise it looks in cache, then
     * in altCache, then builds a new instance that the constructor stores in altCache. A second
     * call with the same string therefore returns the first call's object. Example:
     * fromString("Type") hits cache and returns the object getType returns. fromString("BM")
     * misses both maps on its first call, builds a name, and finds that name in altCache on every
     * later call.
     */
    public static PdfName fromString(String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            return null;
        }
        // cache is consulted first so that a predefined string always yields the static block's
        // instance, never a second copy stored in altCache.
        if (cache.containsKey(name)) {
            return cache.get_Item(name);
        }
        if (altCache.containsKey(name)) {
            return altCache.get_Item(name);
        }
        // The constructor registers the new instance itself; this method writes neither map
        // directly.
        return new PdfName(name, false);
    }

    /**
     * Returns exactly the string the instance was built from, without the solidus that toString
     * adds, and with any #xx sequences left as they were given.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Uses the same lookup order and the same altCache insertion as fromString, but only null
     * yields null. An empty string passes this check and is stored in altCache as a name with an
     * empty value. fromString returns null for that same input. Callers that rely on null for
     * empty input should use fromString.
     */
    public static PdfName intern(String name) {
        PdfName pdfName = null;
        if (name != null) {
            if (cache.containsKey(name)) {
                pdfName = cache.get_Item(name);
            } else if (altCache.containsKey(name)) {
                pdfName = altCache.get_Item(name);
            } else {
                pdfName = new PdfName(name, false);
            }
        }

        // Null only when name was null; in every other case the result is a registered instance.
        return pdfName;
    }

    /**
     * Prefixes a solidus to the stored value; for example, the predefined Type name prints as
     * /Type. The value is inserted as stored, with no #xx escaping added, so the output is not the
     * inverse of decode for names that held escapes.
     */
    @Override
    public String toString() {
        return StringHelper.format("/{0}", value);
    }

    /**
     * Reference equality decides first. Otherwise obj must be a PdfName, and the two values must
     * match ordinally, character by character with no case folding. Two instances built from the
     * same string are therefore equal even when one came from cache and the other from altCache;
     * the SubFilter and SubFilter2 fields are one example.
     */
    @Override
    public boolean equals(Object obj) {
        boolean same = this == obj;

        if (!same && TypeCasts.isInstance2(obj, PdfName.class)) {
            PdfName other = (PdfName) obj;
            same = StringHelper.equalsOrdinal(value, other.value);
        }
        return same;
    }

    // Skips the leading '/' and expands #xx hex escapes.
    public static String decode(String name) {
        // Collects the decoded characters. The result is a plain String and neither map is
        // touched, so pass it to fromString or intern to get a shared PdfName.
        MutableString sb = new MutableString();
        int length = name.length();
        // Index 0 is dropped whatever it holds, so callers must pass the name together with its
        // leading character. A string of length 0 or 1 yields an empty result, and a null name
        // throws NullPointerException at name.length().
        for (int i = 1; i < length; i++) {
            char c = name.charAt(i);
            if (c == '#') {
                // Two characters must follow each #, or charAt throws
                // StringIndexOutOfBoundsException. Both must be hex digits for the result to be
                // the escaped character. Example: in /A#20B, index 2 is #, and the digits 2 and 0
                // give (2 << 4) + 0 = 32, a space.
                c = (char)((hexDigitValue(name.charAt(i + 1)) << 4) + hexDigitValue(name.charAt(i + 2)));
                // Skips the two digits; with the loop's own i++, the next read is the character
                // after the escape. For /A#20B, i goes from 2 to 4 and then to 5, reading B, so
                // the result is A, a space, then B.
                i += 2;
            }
            sb.appendChar(c);
        }

        return sb.toString();
    }

    /** /Size, the number of samples in each input dimension of a sampled function. */
    public static PdfName cidWidthsKey() {
        // Returns the Size instance through its getter. Every alias from here on that calls a
        // getter returns the identical object, so results of two aliases backed by one field are
        // == to each other.
        return getSize();
    }

    /** /BitsPerSample of a sampled function. */
    public static PdfName dwKey() {
        // Returns the BitsPerSample instance. The DW name comes from cidDefaultWidthKey, not from
        // this method.
        return getBitsPerSample();
    }

    /** /Encode of a sampled or stitching function. */
    public static PdfName cidToGidMapKey() {
        // Returns the Encode instance. The CIDToGIDMap field has no getter, and this method does
        // not return it.
        return getEncode();
    }

    /** /Decode of a sampled function. */
    public static PdfName fallbackMapKey() {
        // Returns the Decode instance, the same object as getDecode, which is also what a lookup
        // of the string Decode through fromString yields.
        return getDecode();
    }

    /** /Functions of a stitching function. */
    public static PdfName widthsKey() {
        // Returns the Functions instance. It differs from widthsArrayKey, which returns W, and
        // from getWidths, which returns Widths.
        return getFunctions();
    }

    /** /Bounds of a stitching function. */
    public static PdfName fallbackWidthsKey() {
        // Returns the Bounds instance, identical to getBounds.
        return getBounds();
    }

    /**
     * Maps 0-9 to 0..9 and A-F or a-f to 10..15, and returns -1 for anything else. Example: 'c' is
     * 99, minus 'a' (97) plus 10 gives 12. The parameter is an int, so decode can pass a char,
     * which widens without a cast.
     */
    public static int hexDigitValue(int digit) {
        if (digit >= '0' && digit <= '9') {
            return digit - '0';
        }

        // The tests compare character codes in ranges. A character such as G (71) fails all three
        // ranges and falls through to -1.
        if (digit >= 'A' && digit <= 'F') {
            return digit - 'A' + 10;
        }

        if (digit >= 'a' && digit <= 'f') {
            return digit - 'a' + 10;
        }

        // -1 marks input that is not a hex digit. A caller that needs to tell invalid digits apart
        // must test for -1 itself, because the arithmetic in decode uses the value as it is.
        return -1;
    }

    // Names under which callers ask for predefined names.

    /** /Ascent of a font descriptor. */
    public static PdfName ascent() {
        // From here on each alias returns a predefined instance through its getter or its field.
        // Aliases that share a target, such as contents and contentsKey, return the identical
        // object, so they can be mixed freely.
        return getAscent();
    }

    /** /AvgWidth of a font descriptor. */
    public static PdfName avgWidth() {
        // Reads the field directly because AvgWidth has no public getter. The result is still the
        // object the static block built.
        return AvgWidth;
    }

    /** /BaseEncoding of an encoding dictionary. */
    public static PdfName baseEncoding() {
        return getBaseEncoding();
    }

    /** /BaseFont of a font. */
    public static PdfName baseFont() {
        return getBaseFont();
    }

    /** /BitsPerComponent of an image. */
    public static PdfName bitsPerComponent() {
        return getBitsPerComponent();
    }

    /** /BPC, the inline-image abbreviation of /BitsPerComponent. */
    public static PdfName bpcAbbrev() {
        // BPC and BitsPerComponent are distinct instances with different strings. A lookup that
        // should accept either spelling has to try both keys.
        return getBPC();
    }

    /** /Catalog, the /Type of the document catalog. */
    public static PdfName catalogValue() {
        return getCatalog();
    }

    /** /CCITTFaxDecode filter. */
    public static PdfName ccittFaxDecode() {
        return getCCITTFaxDecode();
    }

    /** /CCITTFaxDecode filter. */
    public static PdfName ccittFaxName() {
        // Returns the same object as ccittFaxDecode, so either result can be compared with ==
        // against the other.
        return getCCITTFaxDecode();
    }

    /** /DW, the default width of a CIDFont. */
    public static PdfName cidDefaultWidthKey() {
        return getDW();
    }

    /** /CIDSystemInfo of a CIDFont. */
    public static PdfName cidSystemInfoKey() {
        return getCIDSystemInfo();
    }

    /** /CIDFontType2 font subtype. */
    public static PdfName cidType2Key() {
        return getCIDFontType2();
    }

    /** /ColorSpace. */
    public static PdfName colorSpace() {
        return getColorSpace();
    }

    /** /CS, the inline-image abbreviation of /ColorSpace. */
    public static PdfName colorSpaceAbbrev() {
        return getCS();
    }

    /** /Colors of the predictor parameters. */
    public static PdfName colors() {
        return getColors();
    }

    /** /Columns of the predictor parameters. */
    public static PdfName columns() {
        return getColumns();
    }

    /** /Contents. */
    public static PdfName contents() {
        return getContents();
    }

    /** /Contents. */
    public static PdfName contentsKey() {
        return getContents();
    }

    /** /Count of a page tree node. */
    public static PdfName count() {
        return getCount();
    }

    /** /Count of a page tree node. */
    public static PdfName countKey() {
        return getCount();
    }

    /** /Courier standard font. */
    public static PdfName courier() {
        return getCourier();
    }

    /** /Courier-Bold standard font. */
    public static PdfName courierBold() {
        return getCourierBold();
    }

    /** /Courier-BoldOblique standard font. */
    public static PdfName courierBoldOblique() {
        return getCourierBoldOblique();
    }

    /** /Courier-Oblique standard font. */
    public static PdfName courierOblique() {
        return getCourierOblique();
    }

    /** /DCT, the inline-image abbreviation of /DCTDecode. */
    public static PdfName dctAbbreviation() {
        return getDCT();
    }

    /** /DCT, the inline-image abbreviation of /DCTDecode. */
    public static PdfName dctAlias() {
        // Returns the same DCT object as dctAbbreviation. It is distinct from DCTDecode, which
        // dctDecode and dctName return.
        return getDCT();
    }

    /** /DCTDecode filter. */
    public static PdfName dctDecode() {
        return getDCTDecode();
    }

    /** /DCTDecode filter. */
    public static PdfName dctName() {
        return getDCTDecode();
    }

    /** /DecodeParms of a stream. */
    public static PdfName decodeParms() {
        return getDecodeParms();
    }

    /** /DP, the inline-image abbreviation of /DecodeParms. */
    public static PdfName decodeParmsAlias() {
        return getDP();
    }

    /** /DescendantFonts of a Type0 font. */
    public static PdfName descendantFonts() {
        return getDescendantFonts();
    }

    /** /Descent of a font descriptor. */
    public static PdfName descent() {
        return getDescent();
    }

    /** /DeviceGray colour space. */
    public static PdfName deviceGray() {
        return getDeviceGray();
    }

    /** /DeviceN colour space. */
    public static PdfName deviceN() {
        return getDeviceN();
    }

    /** /DeviceRGB colour space. */
    public static PdfName deviceRgb() {
        return getDeviceRGB();
    }

    /** /Differences of an encoding dictionary. */
    public static PdfName differences() {
        return getDifferences();
    }

    /** /EarlyChange of the LZW parameters. */
    public static PdfName earlyChange() {
        return getEarlyChange();
    }

    /** /Encoding of a font. */
    public static PdfName encoding() {
        return getEncoding();
    }

    /** /Filter of a stream. */
    public static PdfName filter() {
        return getFilter();
    }

    /** /Filter of a stream. */
    public static PdfName filterKey() {
        return getFilter();
    }

    /** /Fl, the inline-image abbreviation of /FlateDecode. */
    public static PdfName flateAlias() {
        // Fl differs from FL (getFL) only in case. Ordinal equality keeps them apart, so this
        // alias never matches the FL instance.
        return getFl();
    }

    /** /FlateDecode filter. */
    public static PdfName flateName() {
        return getFlateDecode();
    }

    /** /Flags of a font descriptor. */
    public static PdfName flags() {
        return getFlags();
    }

    /** /Font. */
    public static PdfName font() {
        return getFont();
    }

    /** /FontBBox of a font descriptor. */
    public static PdfName fontBBox() {
        return getFontBBox();
    }

    /** /FontDescriptor of a font. */
    public static PdfName fontDescriptor() {
        return getFontDescriptor();
    }

    /** /FontFile, an embedded Type 1 font program. */
    public static PdfName fontFile() {
        // Reads the field directly because FontFile has no public getter. FontFile2 has neither a
        // getter nor an alias here, so it is reachable only by value through fromString.
        return FontFile;
    }

    /** /Font. */
    public static PdfName fontKey() {
        return getFont();
    }

    /** /FontFamily, the font name of a font descriptor that is given as a string. */
    public static PdfName fontName() {
        // Returns the FontFamily instance. The result equals a lookup of the string FontFamily,
        // not of FontName, which is a separate predefined field.
        return getFontFamily();
    }

    /** /Font, the /Type of a font dictionary. */
    public static PdfName fontTypeValue() {
        return getFont();
    }

    /** /LC, the line cap of a graphics state parameter dictionary. */
    public static PdfName getLineCap() {
        // Returns the LC instance through getLC. This method and the next three share the get
        // prefix with the field getters but are aliases: each one forwards to a two-letter name's
        // getter.
        return getLC();
    }

    /** /LJ, the line join of a graphics state parameter dictionary. */
    public static PdfName getLineJoin() {
        return getLJ();
    }

    /** /LW, the line width of a graphics state parameter dictionary. */
    public static PdfName getLineWidth() {
        return getLW();
    }

    /** /ML, the miter limit of a graphics state parameter dictionary. */
    public static PdfName getMiterLimit() {
        return getML();
    }

    /** /Rect. */
    public static PdfName getRect() {
        // Reads the Rect field directly; no other accessor in this class returns that field.
        return Rect;
    }

    /** /Helvetica standard font. */
    public static PdfName helvetica() {
        return getHelvetica();
    }

    /** /Helvetica-Bold standard font. */
    public static PdfName helveticaBold() {
        return getHelveticaBold();
    }

    /** /Helvetica-BoldOblique standard font. */
    public static PdfName helveticaBoldOblique() {
        return getHelveticaBoldOblique();
    }

    /** /Helvetica-Oblique standard font. */
    public static PdfName helveticaOblique() {
        return getHelveticaOblique();
    }

    /** /ICCBased colour space. */
    public static PdfName iccBased() {
        return getICCBased();
    }

    /** /Indexed colour space. */
    public static PdfName indexed() {
        return getIndexed();
    }

    /** /Info of the trailer. */
    public static PdfName infoKey() {
        return getInfo();
    }

    /** /JBIG2Decode filter. */
    public static PdfName jbigName() {
        return getJBIG2Decode();
    }

    /** /JPXDecode filter. */
    public static PdfName jpxDecode() {
        return getJPXDecode();
    }

    /** /Kids of a page tree node. */
    public static PdfName kids() {
        return getKids();
    }

    /** /Kids of a page tree node. */
    public static PdfName kidsKey() {
        return getKids();
    }

    /** /Lab colour space. */
    public static PdfName lab() {
        return getLab();
    }

    /** /LZW, the inline-image abbreviation of /LZWDecode. */
    public static PdfName lzwAlias() {
        return getLZW();
    }

    /** /LZWDecode filter. */
    public static PdfName lzwName() {
        return getLZWDecode();
    }

    /** /MacRomanEncoding. */
    public static PdfName macRomanEncoding() {
        return getMacRomanEncoding();
    }

    /** /MaxWidth of a font descriptor. */
    public static PdfName maxWidth() {
        return MaxWidth;
    }

    /** /EncodingName of a font descriptor. */
    public static PdfName encodingName() {
        // EncodingName is not among the predefined strings. The first call therefore builds it in
        // altCache, and later calls return that same object. Each call goes through the map
        // lookups in fromString, unlike the aliases backed by a field.
        return fromString("EncodingName");
    }

    /** /MediaBox of a page. */
    public static PdfName mediaBox() {
        return getMediaBox();
    }

    /** /MediaBox of a page. */
    public static PdfName mediaBoxKey() {
        return getMediaBox();
    }

    /** /MissingWidth of a font descriptor. */
    public static PdfName missingWidth() {
        return getMissingWidth();
    }

    /** /MMType1 font subtype. */
    public static PdfName mmType1Key() {
        return getMMType1();
    }

    /** /N, the number of components of an ICC profile stream. */
    public static PdfName numComponents() {
        // Returns the one-letter N instance, the same object as getN.
        return getN();
    }

    /** /ObjStm, the /Type of an object stream. */
    public static PdfName objStm() {
        return getObjStm();
    }

    /** /Ordering of a CIDSystemInfo dictionary. */
    public static PdfName orderingKey() {
        return getOrdering();
    }

    /** /Page, the /Type of a page. */
    public static PdfName page() {
        return getPage();
    }

    /** /Page, the /Type of a page. */
    public static PdfName pageValue() {
        return getPage();
    }

    /** /Pages. */
    public static PdfName pages() {
        return getPages();
    }

    /** /Pages. */
    public static PdfName pagesKey() {
        return getPages();
    }

    /** /Parent of a page tree node. */
    public static PdfName parent() {
        return getParent();
    }

    /** /Pattern colour space. */
    public static PdfName pattern() {
        return getPattern();
    }

    /** /Predictor of the predictor parameters. */
    public static PdfName predictor() {
        return getPredictor();
    }

    /** /Prev, the offset of the previous cross-reference section. */
    public static PdfName prevKey() {
        // Returns the Prev instance, identical to getPrev.
        return getPrev();
    }

    /** /Registry of a CIDSystemInfo dictionary. */
    public static PdfName registryKey() {
        return getRegistry();
    }

    /** /Resources. */
    public static PdfName resources() {
        return getResources();
    }

    /** /Resources. */
    public static PdfName resourcesKey() {
        return getResources();
    }

    /** /Root of the trailer. */
    public static PdfName root() {
        return getRoot();
    }

    /** /Root of the trailer. */
    public static PdfName rootKey() {
        return getRoot();
    }

    /** /RL, the inline-image abbreviation of /RunLengthDecode. */
    public static PdfName runLengthAlias() {
        return getRL();
    }

    /** /RunLengthDecode filter. */
    public static PdfName runLengthName() {
        return getRunLengthDecode();
    }

    /** /Separation colour space. */
    public static PdfName separation() {
        return getSeparation();
    }

    /** /StandardEncoding. */
    public static PdfName standardEncoding() {
        return getStandardEncoding();
    }

    /** /StemV of a font descriptor. */
    public static PdfName stemV() {
        return StemV;
    }

    /** /Subtype. */
    public static PdfName subtype() {
        return getSubtype();
    }

    /** /Subtype. */
    public static PdfName subtypeKey() {
        return getSubtype();
    }

    /** /Supplement of a CIDSystemInfo dictionary. */
    public static PdfName supplementKey() {
        return getSupplement();
    }

    /** /Symbol standard font. */
    public static PdfName symbol() {
        return getSymbol();
    }

    /** /Times-Bold standard font. */
    public static PdfName timesBold() {
        return getTimesBold();
    }

    /** /Times-BoldItalic standard font. */
    public static PdfName timesBoldItalic() {
        return getTimesBoldItalic();
    }

    /** /Times-Italic standard font. */
    public static PdfName timesItalic() {
        return getTimesItalic();
    }

    /** /Times-Roman standard font. */
    public static PdfName timesRoman() {
        return getTimesRoman();
    }

    /** /TrueType font subtype. */
    public static PdfName trueType() {
        return getTrueType();
    }

    /** /TrueType font subtype. */
    public static PdfName trueTypeKey() {
        return getTrueType();
    }

    /** /Type. */
    public static PdfName type() {
        return getType();
    }

    /** /Type0 font subtype. */
    public static PdfName type0() {
        return getType0();
    }

    /** /Type0 font subtype. */
    public static PdfName type0Key() {
        return getType0();
    }

    /** /Type1 font subtype. */
    public static PdfName type1() {
        return getType1();
    }

    /** /Type1 font subtype. */
    public static PdfName type1Key() {
        return getType1();
    }

    /** /Type3 font subtype. */
    public static PdfName type3Key() {
        return getType3();
    }

    /** /Type. */
    public static PdfName typeKey() {
        return getType();
    }

    /** /Version of the document catalog. */
    public static PdfName versionKey() {
        return getVersion();
    }

    /** /W, the glyph widths of a CIDFont. */
    public static PdfName widthsArrayKey() {
        return getW();
    }

    /** /WinAnsiEncoding. */
    public static PdfName winAnsiEncoding() {
        return getWinAnsiEncoding();
    }

    /** /XObject. */
    public static PdfName xObject() {
        return getXObject();
    }

    /** /ZapfDingbats standard font. */
    public static PdfName zapfDingbats() {
        return getZapfDingbats();
    }

    /** /ASCII85Decode filter. */
    public static PdfName ascii85Name() {
        return getASCII85Decode();
    }

    /** /A85, the inline-image abbreviation of /ASCII85Decode. */
    public static PdfName ascii85Alias() {
        return getA85();
    }

    /** /Contents of a page. */
    public static PdfName defaultKey() {
        // Returns the Contents instance, not the predefined name whose string is the word default.
        return getContents();
    }

    /** /Parent, looked up when a page has no /Resources of its own. */
    public static PdfName parentKey() {
        // Returns the same Parent object as parent and getParent.
        return getParent();
    }

    /** /Mask of an image. */
    public static PdfName maskKey() {
        return getMask();
    }

    /** /OpenType, the font subtype of an OpenType font program. */
    public static PdfName openTypeKey() {
        // OpenType is not among the predefined strings, so this works like encodingName: the first
        // call creates the name in altCache, and every later call returns that stored instance.
        return fromString("OpenType");
    }

    /*
     * The graphics-state keys below are named by the calls of ExtGStateOperator, each of which
     * guards the entry that its branch applies: the key is the one that branch reads.
     */

    /** /RI: guards the rendering intent. */
    public static PdfName getDashPattern() {
        // RI is predefined, so fromString returns the RI field's instance from cache, identical to
        // getRI.
        return fromString("RI");
    }

    /** /FL: guards the flatness tolerance. */
    public static PdfName getRenderingIntent() {
        // FL is predefined, so the result is identical to getFL. It differs from Fl, returned by
        // flateAlias, only by case.
        return fromString("FL");
    }

    /** /BM: guards the blend mode. */
    public static PdfName getFlatness() {
        // BM is not predefined. The first call misses cache and altCache and builds a name that
        // the constructor stores in altCache; every later call finds it there and returns the same
        // object.
        return fromString("BM");
    }

    /** /CA: guards the stroking alpha. */
    public static PdfName getBlendMode() {
        // CA is predefined, so this returns the same object as getCA and as getStrokeColor below.
        return fromString("CA");
    }

    /** /SMask: guards the soft mask. */
    public static PdfName getStrokeAlpha() {
        // SMask is predefined, so the result is identical to getSMask and distinct from getSM.
        return fromString("SMask");
    }

    /** /CA: the stroking alpha, applied to the stroke colour. */
    public static PdfName getStrokeColor() {
        // Resolves to the same CA instance as getBlendMode, so both methods hand their callers one
        // object.
        return fromString("CA");
    }

    /** /ca: the non-stroking alpha, applied to the fill colour. */
    public static PdfName getFillColor() {
        // Resolves to the lower-case ca instance, identical to getca and distinct from the CA that
        // getStrokeColor returns.
        return fromString("ca");
    }

    /** /OP: overprint for stroking. */
    public static PdfName getOverprintStroke() {
        // OP is predefined but has no public getter. This lookup returns the field's instance from
        // cache, not the lower-case op name.
        return fromString("OP");
    }

    /** /TR: the transfer function. */
    public static PdfName getTransferFunction() {
        // TR is not predefined, so, as with BM, the first call creates the name in altCache and
        // later calls reuse it.
        return fromString("TR");
    }

    /** /TK: the text knockout flag. */
    public static PdfName getTextKnockout() {
        // TK is predefined, so the result is identical to getTK.
        return fromString("TK");
    }

    /** /ASCIIHexDecode filter, registered with the ASCII hexadecimal filter. */
    public static PdfName pngName() {
        // Reads the ASCIIHexDecode field directly, so the result is the same object
        // getASCIIHexDecode returns.
        return ASCIIHexDecode;
    }

    /** /AHx, the inline-image abbreviation of /ASCIIHexDecode. */
    public static PdfName pngAlias() {
        // Returns the AHx field, the same object as getAHx.
        return AHx;
    }

    /** /JPXDecode filter, registered with the image codec filter that also reads JBIG2. */
    public static PdfName jbigAlias() {
        // Returns the JPXDecode instance, identical to jpxDecode. It differs from jbigName, which
        // returns JBIG2Decode.
        return JPXDecode;
    }

    /** /CCF, the inline-image abbreviation of /CCITTFaxDecode. */
    public static PdfName pngExtraAlias() {
        // Returns the CCF field, the same object as getCCF. It is distinct from the CCITTFaxDecode
        // instance that ccittFaxDecode returns.
        return CCF;
    }

    /** /Crypt filter, whose identity form passes the data through. */
    public static PdfName runLengthDecoderName() {
        // Returns the Crypt instance, identical to getCrypt. It differs from runLengthName, which
        // returns RunLengthDecode.
        return Crypt;
    }

    /** /K of the CCITTFaxDecode parameters: the coding scheme. */
    public static PdfName k() {
        // K has no public getter, so this method and a lookup by value are the ways to reach it.
        // Both yield the instance stored in cache.
        return K;
    }

    /** /Rows of the CCITTFaxDecode parameters. */
    public static PdfName rows() {
        // Rows has no public getter. This returns the field directly, the same object
        // fromString("Rows") finds in cache.
        return Rows;
    }

    /** /BlackIs1 of the CCITTFaxDecode parameters. */
    public static PdfName blackIs1() {
        // Reads the BlackIs1 field directly; no getter exists for it.
        return BlackIs1;
    }

    /** /EncodedByteAlign of the CCITTFaxDecode parameters. */
    public static PdfName encodedByteAlign() {
        // Reads the EncodedByteAlign field directly; no getter exists for it.
        return EncodedByteAlign;
    }

    /** /JBIG2Globals of the JBIG2Decode parameters: the stream of shared segments. */
    public static PdfName jbig2Globals() {
        // Reads the JBIG2Globals field directly; no getter exists for it. It is distinct from
        // JBIG2Decode, which jbigName returns.
        return JBIG2Globals;
    }
}
