/*
 * Maps content-type strings from an Open Packaging package to the objects that describe each part
 * type, and the match ignores letter case. A single static dictionary, filled by
 * createContentTypes when the class is initialized, holds one instance per lowercased content
 * type. getPart lowercases its argument, looks it up there and returns the registered instance;
 * when nothing matches, it returns a new MediaType that carries the caller's own string.
 * Registered instances are shared by every caller for the life of the class, while fallback
 * objects are new on each call. Because initialization constructs every listed part, their own
 * static fields, such as schema sets, are also set up at that point.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Has only static members, so callers use getPart without creating an instance.
 */
public class ContentTypeRegistry
{
	/**
	 * Built once at class initialization, and every key is lowercase. getPart relies on this
	 * because it lowercases the lookup string before searching. Nothing shown adds entries to it
	 * or removes entries after that, so the mapping stays fixed for the run.
	 */
	private static Dictionary<String, ContentTypeBase> contentTypes = createContentTypes();

	/**
	 * Resolves a content type without regard to case. For example, "Image/PNG" lowers to
	 * "image/png" and returns the shared PngContentType instance. "text/plain" has no entry, so it
	 * yields new MediaType("text/plain", null), which keeps the caller's original spelling rather
	 * than the lowercased form.
	 */
	public static ContentTypeBase getPart(String contentType)
	{
		// This one-element array stands in for an out parameter: tryGetValue writes a found value
		// into slot 0, and on a miss the slot stays null.
		ContentTypeBase[] tempRef_contentType = new ContentTypeBase[] {
				null
		};
		// tempVar is true when the lookup fails, so the branch below is the miss case.
		boolean tempVar = !contentTypes.tryGetValue(StringHelper.toLower(contentType), tempRef_contentType);
		// The slot is read after the call; on a miss it holds null, which the code never uses.
		ContentTypeBase part = tempRef_contentType[0];

		// unregistered content types get a generic part built from the given name
		if(tempVar)
		{
			// Builds a new object on each call, so fallback results are never shared between
			// callers and never stored in the dictionary; asking for the same unknown type twice
			// builds two MediaType objects.
			return new MediaType(contentType, null);
		}
		else
		{
			// Every caller asking for this type gets the same registered instance, so any change
			// to its state is seen everywhere.
			return part;
		}
	}

	/**
	 * Builds the table that seeds contentTypes. Each key goes through StringHelper.toLower, so
	 * mixed-case names such as "diagramColors" still match after getPart lowercases the lookup
	 * string. A new entry must follow the same rule or it can never be found. Keys must also stay
	 * distinct after lowercasing, because two names that differ only by case would map to one key.
	 */
	private static Dictionary<String, ContentTypeBase> createContentTypes()
	{
		// The dictionary is filled in place and returned whole, and it reaches the static field
		// only after every entry has been added.
		Dictionary<String, ContentTypeBase> dictionary = new Dictionary<String, ContentTypeBase>();

		// drawing objects
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml"), new ChartShapesPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.drawingml.chart+xml"), new ChartPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.chartcolorstyle+xml"), new ChartColorStylePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.chartstyle+xml"), new ChartStylePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml"), new ColorsContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml"), new DataModelContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml"), new LayoutContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml"), new QuickStyleContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml"), new TableStylesPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.themeOverride+xml"), new ThemeOverridePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.theme+xml"), new ThemePart());
		// This key skips toLower and still matches only because the literal is already all
		// lowercase; a mixed-case literal here could never be found.
		dictionary.addItem("application/vnd.ms-office.chartex+xml", new ChartExPart());

		// presentation
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml"), new CommentAuthorsPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml"), new HandoutMasterPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml"), new NotesMasterPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml"), new NotesSlidePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"), new PresentationMainPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml"), new MacroPresentationMainPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-powerpoint.template.macroEnabled.main+xml"), new MacroTemplateMainPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.presProps+xml"), new PresentationPropsPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.template.main+xml"), new TemplateMainPart());
		// Presentation comments get a plain MediaType, not a dedicated part class. That MediaType
		// keeps the mixed-case name given here, even when the lookup string was typed in another
		// case.
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.comments+xml"), new MediaType("application/vnd.openxmlformats-officedocument.presentationml.comments+xml", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml"), new SlideLayoutPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml"), new SlideMasterPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.slide+xml"), new SlidePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml"), new SlideShowMainPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml"), new MacroSlideShowMainPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.tags+xml"), new TagsPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml"), new ViewPropsPart());

		// activeX controls
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.activeX"), new MediaType("application/vnd.ms-office.activeX", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.activeX+xml"), new PartCreationOptions());

		// audio media
		dictionary.addItem(StringHelper.toLower("audio/unknown"), new MediaType("audio/unknown", null));
		dictionary.addItem(StringHelper.toLower("audio/wav"), new MediaType("audio/wav", null));
		dictionary.addItem(StringHelper.toLower("audio/x-wav"), new MediaType("audio/x-wav", null));
		dictionary.addItem(StringHelper.toLower("audio/mpeg"), new MediaType("audio/mpeg", null));
		dictionary.addItem(StringHelper.toLower("audio/x-ms-wma"), new MediaType("audio/x-ms-wma", null));

		// core metadata
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-package.core-properties+xml"), new CorePropertiesPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.custom-properties+xml"), new CustomPropertiesPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.customXmlProperties+xml"), new CustomXmlPropsContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-package.digital-signature-origin"), new SignatureOriginPart());

		// spreadsheet objects
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-excel"), new MediaType("application/vnd.ms-excel", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new MediaType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-excel.sheet.macroEnabled.12"), new MediaType("application/vnd.ms-excel.sheet.macroEnabled.12", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-excel.sheet.binary.macroEnabled.12"), new MediaType("application/vnd.ms-excel.sheet.binary.macroEnabled.12", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.extended-properties+xml"), new AppPropertiesPart());

		// embedded fonts
		dictionary.addItem(StringHelper.toLower("application/x-fontdata"), new DefaultContentType());

		// images
		dictionary.addItem(StringHelper.toLower("image/bmp"), new BmpContentType());
		dictionary.addItem(StringHelper.toLower("image/x-emf"), new EmfContentType());
		dictionary.addItem(StringHelper.toLower("image/gif"), new GifContentType());
		dictionary.addItem(StringHelper.toLower("image/jpeg"), new JpegContentType());
		dictionary.addItem(StringHelper.toLower("image/pict"), new ImagePart3());
		dictionary.addItem(StringHelper.toLower("image/png"), new PngContentType());
		dictionary.addItem(StringHelper.toLower("image/svg"), new SvgPart());
		dictionary.addItem(StringHelper.toLower("image/tiff"), new TiffContentType());
		dictionary.addItem(StringHelper.toLower("image/vnd.ms-photo"), new WdpImagePart());
		// "image/unknown" is a listed key that gives OtherImageContentType. A type missing from
		// the table altogether gets the MediaType fallback in getPart instead.
		dictionary.addItem(StringHelper.toLower("image/unknown"), new OtherImageContentType());
		dictionary.addItem(StringHelper.toLower("image/x-wmf"), new WmfContentType());

		// others
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.oleObject"), new DefaultDataFormat());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-powerpoint.presentation.macroEnabled.12"), new MediaType("application/vnd.ms-powerpoint.presentation.macroEnabled.12", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-powerpoint"), new MediaType("application/vnd.ms-powerpoint", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.presentation"), new MediaType("application/vnd.openxmlformats-officedocument.presentationml.presentation", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.slide"), new MediaType("application/vnd.openxmlformats-officedocument.presentationml.slide", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.package"), new PackagePart());
		// The VBA project type and its signature type resolve to ThemeMasterPart and
		// PresentationPart, and getPart returns exactly these registered instances for them.
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.vbaProject"), new ThemeMasterPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.vbaProjectSignature"), new PresentationPart());

		// video media
		dictionary.addItem(StringHelper.toLower("video/avi"), new MediaType("video/avi", null));
		dictionary.addItem(StringHelper.toLower("video/mpeg"), new MediaType("video/mpeg", null));
		dictionary.addItem(StringHelper.toLower("video/unknown"), new MediaType("video/unknown", null));
		dictionary.addItem(StringHelper.toLower("video/x-ms-wmv"), new MediaType("video/x-ms-wmv", null));

		// word document objects
		dictionary.addItem(StringHelper.toLower("application/msword"), new WordDocumentPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.wordprocessingml.document"), new MediaType("application/vnd.openxmlformats-officedocument.wordprocessingml.document", null));

		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.drawingml.diagramDrawing+xml"), new GenericContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-package.relationships+xml"), new RelationshipsContentType());
		// Any part declared as plain "application/xml" resolves to CustomXmlItemPart.
		dictionary.addItem(StringHelper.toLower("application/xml"), new CustomXmlItemPart());
		dictionary.addItem(StringHelper.toLower("application/binary"), new MediaType("application/binary", null));
		// The listed "application/unknown" type gives PlaceholderPart, which differs from the
		// MediaType that getPart builds for an unlisted type.
		dictionary.addItem(StringHelper.toLower("application/unknown"), new PlaceholderPart());

		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.vmlDrawing"), new VmlDrawingPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.legacyDiagramText"), new LegacyDiagramTextPartType());
		dictionary.addItem(StringHelper.toLower("application/inkml+xml"), new InkPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml"), new DigitalSignaturePart());
		// Classes from the packaging package are written with their full names because this file
		// does not import them.
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.DrsDownRev+xml"), new com.aspose.slides.internal.packaging.DownrevContentType());
		// This key is the lowercased form of the string that DrawingShapePart returns from
		// getContentType, so a lookup using that class's own name finds it.
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.DrsShape+xml"), new DrawingShapePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.DrsConnector+xml"), new ConnectorContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.DrsE2oDoc+xml"), new com.aspose.slides.internal.packaging.GroupXmlContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-office.DrsInk+xml"), new InkXmlContentType());
		// The timingInfo type resolves to an OfficeDocumentPart instance.
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml"), new OfficeDocumentPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.themeManager+xml"), new ThemeManagerPart());

		// spreadsheet parts
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml"), new CalcChainPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml"), new ChartSheetContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml"), new ExternalConnectionsContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml"), new DialogSheetContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.drawing+xml"), new DrawingContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml"), new ExternalLinkContentType());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml"), new SheetMetadataPart());
		// The three pivot keys, once lowercased, equal the strings that their registered classes
		// return from getContentType, so a part's reported type and its registry key must change
		// together.
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml"), new PivotCacheDefinitionPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml"), new PivotCacheRecordsPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml"), new PivotTablePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml"), new QueryTablePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml"), new SharedStringsPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml"), new RevisionHeadersPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml"), new RevisionLogPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml"), new UserNamesPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml"), new SingleCellTablePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml"), new StylesPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml"), new TablePart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml"), new VolatileDependenciesPart());
		// The main sheet, macro-enabled and template workbook types here are registered as plain
		// MediaType entries.
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml"), new MediaType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml", null));

		dictionary.addItem(StringHelper.toLower("application/vnd.ms-excel.sheet.macroEnabled.main+xml"), new MediaType("application/vnd.ms-excel.sheet.macroEnabled.main+xml", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.ms-excel.template.macroEnabled.main+xml"), new MediaType("application/vnd.ms-excel.template.macroEnabled.main+xml", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml"), new MediaType("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml", null));
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml"), new CommentsPart());
		dictionary.addItem(StringHelper.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml"), new WorksheetPart());

		// The finished map becomes contentTypes, and getPart reads it from then on.
		return dictionary;
	}

}
