package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.common.ContextProvider;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.common.MarkupContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.AsyncPredicate;

class PresentationLoader
{
	/**
	 * Created by each readPresentation call and handed to every part reader, so all of them work
	 * against the same lookups; it stays null until readPresentation runs.
	 */
	private PresentationLoadState state;
	/**
	 * The package's presentation part; readDocumentRelations searches its related parts, so this
	 * must be set before that step.
	 */
	private com.aspose.slides.internal.opc.PackageItem rootPart;

	/**
	 * For reading a whole package with readPresentation; the text loader below takes its stream in
	 * its own constructor.
	 */
	PresentationLoader()
	{
	}

	/**
	 * Any RuntimeException from the package or from a step is rethrown wrapped: a
	 * DocumentException becomes PptxUnsupportedFormatException and anything else becomes
	 * PptxReadException, with the original message and cause kept.
	 */
	public final void readPresentation(Presentation presentation, com.aspose.slides.internal.io2.ByteStream stream, InterruptionToken interruptionToken)
	{
		try
		{
			// The cancel token's invoke calls throwIfInterruptionRequested, so package reading can
			// stop when the caller requests interruption; its delegate id combines the token's
			// identity hash with fixed text, giving each token its own id.
			com.aspose.slides.internal.opc.OpcPackage package1 = new com.aspose.slides.internal.opc.OpcPackage(stream, false, new com.aspose.slides.internal.text.CancelToken() {
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
				}
				@Override
				public void invoke()
				{
					interruptionToken.throwIfInterruptionRequested();
				}
			});

			// Set before any step below, because every reader they create receives this.state.
			state = new PresentationLoadState(presentation, interruptionToken);
			PresentationData pres = presentation.getPresentationData();
			rootPart = package1.getPresentationPart();
			// The source format is looked up from the presentation part's media type, falling back
			// to 0 when PresentationFormats does not know that type.
			pres.setSourceFormat(PresentationFormats.getIndexOrDefault(rootPart.getContentType().getMediaType(), 0));
			// Custom XML is read first, so its props parts are already marked processed when
			// attachSlideContent later sweeps the leftover parts.
			loadCustomXmlParts(package1, presentation);
			applyProtection(package1, presentation);
			readDocumentRelations(presentation);
			registerRelatedParts(package1, presentation);
			loadAudioParts(package1, presentation);
			loadVideoParts(package1, presentation);
			loadSlideTags(package1, presentation);
			loadExtensions(package1, presentation);
			// A static step that takes the state explicitly; it groups master parts by the target
			// they link to.
			indexRelatedParts(package1, this.state);
			applyWidescreenSize(package1, presentation);
			loadVbaProject(package1, presentation);
			loadCommentAuthors(package1, presentation);
			loadNotesMaster(package1, presentation);
			applyViewProperties(package1, presentation);
			if (package1.getPresPropsPart() != null)
				new PresentationPropertiesSerializer(package1.getPresPropsPart(), this.state).readPresentationProperties(presentation);
			// Signatures are read before attachSlideContent so that their parts are already
			// processed and stay out of the part store. applyFrameMedia runs last because it needs
			// the shapes the earlier readers collected in the state.
			loadDigitalSignatures(package1, presentation, this.state);
			attachSlideContent(package1, presentation, this.state);
			applyFrameMedia(package1, presentation, this.state);
		}
		catch (RuntimeException ex)
		{
			// isInstance2 works as an instanceof test on the caught exception.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(ex, com.aspose.slides.internal.opc.DocumentException.class))
			{
				throw new PptxUnsupportedFormatException(ex.getMessage(), ex);
			}
			throw new PptxReadException(ex.getMessage(), ex);
		}
	}

	/**
	 * Copies the presentation part's bytes into a fresh memory stream and scans for the first
	 * p:modifyVerifier element; the result is false when the element is absent.
	 */
	public static boolean hasModifyVerifier(com.aspose.slides.internal.opc.OpcPackage pkg)
	{
		com.aspose.slides.internal.io2.MemoryStream memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
		memoryStream.write(pkg.getPresentationPart().getData(), 0, pkg.getPresentationPart().getData().length);
		// Rewinding is needed because write leaves the position after the copied bytes, and the
		// XML reader would otherwise start there.
		memoryStream.seek(0L, 0);
		XmlReader reader = XmlReader.create(memoryStream);
		return reader.readToElement("p:modifyVerifier");
	}

	/**
	 * Runs the same scan as hasModifyVerifier. When the element is found, the reader is left on
	 * it, and CryptoProviderInfo is built from that position before validatePassword checks the
	 * password. A package without the element yields false rather than an exception.
	 */
	public static boolean verifyModifyPassword(com.aspose.slides.internal.opc.OpcPackage pkg, String password)
	{
		com.aspose.slides.internal.io2.MemoryStream memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
		memoryStream.write(pkg.getPresentationPart().getData(), 0, pkg.getPresentationPart().getData().length);
		memoryStream.seek(0L, 0);
		XmlReader reader = XmlReader.create(memoryStream);
		if (!reader.readToElement("p:modifyVerifier"))
		{
			return false;
		}
		return PasswordEncryptor.validatePassword(password, new com.aspose.slides.internal.odf.CryptoProviderInfo(reader));
	}

	/**
	 * Core and extended properties are parsed only when getEncryptDocumentProperties is true. Both
	 * parts are marked processed either way, so attachSlideContent skips them. Custom properties
	 * are read in every case.
	 */
	final void applyProtection(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		if (presentation.getProtectionManager().getEncryptDocumentProperties())
		{
			applyDocumentProperties(pkg, presentation.getDocumentProperties(), this.state);
		}

		if (pkg.getCorePropertiesPart() != null)
			pkg.getCorePropertiesPart().setProcessed(true);
		if (pkg.getExtendedPropertiesPart() != null)
			pkg.getExtendedPropertiesPart().setProcessed(true);

		applyCustomProperties(pkg, presentation.getDocumentProperties(), this.state);
	}

	/**
	 * Reads comment authors. Only the first part related to the presentation part that passes
	 * CommentAuthorsPartFilter is parsed, and when none is found nothing is read.
	 */
	private void readDocumentRelations(IPresentation presentation)
	{
		com.aspose.slides.internal.opc.PackageItem[] defPart = this.rootPart.findRelatedParts(new com.aspose.slides.internal.opc.CommentAuthorsPartFilter());
		if (defPart.length > 0)
		{
			CommentAuthorListRecord reader = new CommentAuthorListRecord(defPart[0], this.state);
			reader.readCommentAuthors(presentation);
		}
	}

	/**
	 * For every slide part, each related part of the VmlDrawingPart2 relationship type is passed
	 * to state.getImageByPart. The returned value is discarded, so the call is made only for its
	 * effect on the state. The interruption token is checked before each part.
	 */
	private void registerRelatedParts(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		com.aspose.slides.internal.opc.PackageItem[] presParts = pkg.getSlideParts();
		for (int i = 0, length = presParts.length; i < length; i++)
		{
			com.aspose.slides.internal.opc.PackageItem[] slideParts = presParts[i].getRelatedParts(com.aspose.slides.internal.opc.VmlDrawingPart2.relationshipType);
			for (com.aspose.slides.internal.opc.PackageItem part : slideParts)
			{
				this.state.getInterruptionToken().throwIfInterruptionRequested();
				this.state.getImageByPart(part);
			}
		}
	}

	/**
	 * Every part whose media type starts with "audio/" is handed to state.getAudio, and the result
	 * is dropped. Parts are not marked processed here.
	 */
	private void loadAudioParts(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		for (com.aspose.slides.internal.opc.PackageItem item : pkg.getParts())
		{
			if (StringHelper.startsWith(item.getContentType().getMediaType(), "audio/"))
			{
				this.state.getAudio(item);
			}
		}
	}

	/**
	 * Follows the same pattern as loadAudioParts, using the "video/" prefix and state.getVideo.
	 */
	private void loadVideoParts(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		for (com.aspose.slides.internal.opc.PackageItem item : pkg.getParts())
		{
			if (StringHelper.startsWith(item.getContentType().getMediaType(), "video/"))
			{
				this.state.getVideo(item);
			}
		}
	}

	/**
	 * Reads table styles. When the package has a table styles part, TableStyleListBlock fills the
	 * presentation data's table style collection; without that part the collection is left
	 * untouched.
	 */
	private void loadSlideTags(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		if (pkg.getTableStylesPart() == null)
			return;

		new TableStyleListBlock(pkg.getTableStylesPart(), this.state).readTableStyles(((Presentation)presentation).getPresentationData().getTableStyles());
	}

	private void loadExtensions(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		ExtensionListReader extensionsReader = new ExtensionListReader(pkg.getPresentationPart(), this.state);
		extensionsReader.read(presentation);
	}

	/**
	 * Groups master slide parts by the target of their first SlideLinkRelationship. The state's
	 * slide hyperlink map holds one inner SortedList per target, keyed by part name. For example,
	 * two masters whose first link points to the same target share one inner list holding two
	 * entries, while masters without such a relationship are skipped.
	 */
	static void indexRelatedParts(com.aspose.slides.internal.opc.OpcPackage pkg, PresentationLoadState state)
	{
		for (com.aspose.slides.internal.opc.PackageItem slidePart : pkg.getMasterSlideParts())
		{
			com.aspose.slides.internal.opc.Relationship[] found = slidePart.getRelationships().getByType(com.aspose.slides.internal.opc.SlideLinkRelationship.relationshipType);
			if (found != null && found.length > 0)
			{
				SortedList hyperlinks = state.getSlideHyperlinks();
				// The inner list is created only for the first master seen with a given target, so
				// later masters add to it instead of replacing it.
				if (hyperlinks.containsKey(found[0].getTarget()) == false)
				{
					state.getSlideHyperlinks().addItem(found[0].getTarget(), new com.aspose.slides.Collections.Generic.SortedList());
				}
				((SortedList)hyperlinks.get_Item(found[0].getTarget())).addItem(slidePart.getName(), slidePart);
			}
		}
	}

	/**
	 * Reads the presentation part, then adjusts the slide size when the normalized presentation
	 * format equals "widescreen" and the current size matches type 16; in that case setSize(16, 0)
	 * is applied. A null or empty format skips the adjustment.
	 */
	private void applyWidescreenSize(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		PresentationPartReader widescreenReader = new PresentationPartReader(pkg.getPresentationPart(), this.state);
		widescreenReader.read(presentation);

		String presentationFormat = presentation.getDocumentProperties().getPresentationFormat();
		if (!StringHelper.isNullOrEmpty(presentationFormat) && StringHelper.areEqual("widescreen", StringHelper.normalize(presentationFormat)))
		{
			if (((SlideSize)presentation.getSlideSize()).matchesType(16))
			{
				presentation.getSlideSize().setSize(16, 0);
			}
		}
	}

	/**
	 * When a VBA project part exists, its bytes are loaded into the presentation's VbaProject,
	 * kept raw in the presentation data, and the part is marked processed. getProjectData is read
	 * only after loadVbaProject, so it sees the freshly loaded project.
	 */
	private void loadVbaProject(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		if (pkg.getVbaProjectPart() == null)
		{
			return;
		}

		VbaProjectSerializer vbserializer = new VbaProjectSerializer();
		vbserializer.loadVbaProject(pkg.getVbaProjectPart().getData(), presentation);
		((Presentation)presentation).getPresentationData().setVbaProjectData(pkg.getVbaProjectPart().getData());
		((Presentation)presentation).getPresentationData().setVbaProjectInfo(presentation.getVbaProject().getProjectData());
		pkg.getVbaProjectPart().setProcessed(true);
	}

	/**
	 * Stores the comment authors part's bytes unparsed in the presentation data and marks the part
	 * processed; nothing happens when the part is absent.
	 */
	private void loadCommentAuthors(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		if (pkg.getCommentAuthorsPart() == null)
		{
			return;
		}

		((Presentation)presentation).getPresentationData().setCommentAuthorsData(pkg.getCommentAuthorsPart().getData());
		pkg.getCommentAuthorsPart().setProcessed(true);
	}

	/**
	 * The notes master is read, and its part marked processed, only when the package has that
	 * part.
	 */
	private void loadNotesMaster(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		if (pkg.getNotesMasterPart() == null)
		{
			return;
		}

		NotesMasterReader nmReader = new NotesMasterReader(pkg.getNotesMasterPart(), this.state);
		nmReader.read(presentation);

		pkg.getNotesMasterPart().setProcessed(true);
	}

	/**
	 * Reads view properties into the presentation data's ViewPropertiesState, then copies the last
	 * view, comment visibility, normal view settings and slide and notes view scales onto
	 * IViewProperties. It returns early with nothing copied when the part, the state or the parsed
	 * element data is missing.
	 */
	private void applyViewProperties(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		if (pkg.getViewPropertiesPart() == null)
		{
			return;
		}

		ViewPropertiesPart viewPropertiesPart = new ViewPropertiesPart(pkg.getViewPropertiesPart(), this.state);
		viewPropertiesPart.readViewProperties(presentation);

		ViewPropertiesState viewPropState = ((Presentation)presentation).getPresentationData().getViewPropertiesState();
		if (viewPropState == null)
		{
			return;
		}

		if (viewPropState.getViewProperties() == null)
		{
			return;
		}

		com.aspose.slides.internal.odf.ViewPropertiesElementData viewProps = viewPropState.getViewProperties();
		IViewProperties vp = presentation.getViewProperties();
		int lastView = viewProps.getLastView();
		// Values 0 to 8 are copied one to one. Any other value aborts loading with a
		// PptxReadException that names the value through ViewType.
		switch (lastView)
		{
			case 0:
				vp.setLastView(0);
				break;
			case 1:
				vp.setLastView(1);
				break;
			case 2:
				vp.setLastView(2);
				break;
			case 3:
				vp.setLastView(3);
				break;
			case 4:
				vp.setLastView(4);
				break;
			case 5:
				vp.setLastView(5);
				break;
			case 6:
				vp.setLastView(6);
				break;
			case 7:
				vp.setLastView(7);
				break;
			case 8:
				vp.setLastView(8);
				break;
			default:
				throw new PptxReadException(StringHelper.concat("Unknown view type: ", EnumBase.getName(com.aspose.slides.internal.odf.ViewType.class, lastView)));
		}
		// The boolean is stored as byte 1 for true and byte 0 for false.
		vp.setShowComments(viewProps.isShowComments() ? (byte)1 : (byte)0);

		if (viewProps.getNormalViewPr() != null)
		{
			NormalViewElementMapper.readProperties(((ViewProperties)vp).getNormalViewProperties(), viewProps.getNormalViewPr());
		}

		if (viewProps.getSlideViewPr() != null)
		{
			// Slide and notes view scales are loaded only when their elements are present, and
			// each one reaches its scale through a different nested element.
			ViewScaleAdapter.loadScale(vp.getSlideViewProperties(), viewProps.getSlideViewPr().getViewProperties().getViewScale());
		}
		if (viewProps.getNotesViewPr() != null)
		{
			ViewScaleAdapter.loadScale(vp.getNotesViewProperties(), viewProps.getNotesViewPr().getCSldViewPr().getViewScale());
		}
	}

	/**
	 * Walks the presentation part's custom XML relationships. A target part that has relationships
	 * gets an ICustomXmlPart from the state, and the first custom XML props part it points to is
	 * handled below. A target part without relationships is only marked processed.
	 */
	private void loadCustomXmlParts(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation)
	{
		for (com.aspose.slides.internal.opc.Relationship relation : pkg.getPresentationPart().getRelationships().getByType(com.aspose.slides.internal.opc.CustomXmlItemPart.relationshipType))
		{
			com.aspose.slides.internal.opc.PackageItem part = relation.getTargetPart();
			if (part.getRelationships() != null)
			{
				ICustomXmlPart customXmlPart = this.state.getCustomXmlPart(part);
				com.aspose.slides.internal.opc.Relationship[] propsRelationships = part.getRelationships().getByType(com.aspose.slides.internal.opc.CustomXmlPropsContentType.relationshipType);
				if (propsRelationships.length > 0)
				{
					com.aspose.slides.internal.opc.PackageItem propsPart = propsRelationships[0].getTargetPart();
					// An empty props part is not parsed, but it is still marked processed so it
					// does not reach the part store later.
					if (propsPart.getData().length > 0)
					{
						CustomXmlPartSerializer serializer = new CustomXmlPartSerializer(propsPart, this.state);
						serializer.readCustomXmlPart(customXmlPart);
					}
					propsPart.setProcessed(true);
				}
			}
			else
				part.setProcessed(true);
		}
	}

	/**
	 * Runs after all part readers. It first copies every part still left into the presentation
	 * data's part store and marks each copied part processed. It then rebuilds relationship specs.
	 * Last, it copies each support part's relationships onto the SlideInfo of the slide object
	 * loaded under the same name.
	 */
	static void attachSlideContent(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, PresentationLoadState state)
	{
		PresentationData pres = ((Presentation)presentation).getPresentationData();
		for (com.aspose.slides.internal.opc.PackageItem part : pkg.getParts())
		{
			// The prefix test also catches layouts and masters: for example,
			// "ppt/slideLayouts/slideLayout1.xml" and "ppt/slideMasters/slideMaster1.xml" both
			// start with "ppt/slide", so they are skipped together with slides.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContentType(), com.aspose.slides.internal.opc.RelationshipsContentType.class) || part.isProcessed() || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(part.getContentType(), com.aspose.slides.internal.opc.DefaultContentType.class) || StringHelper.startsWith(part.getPath(), "ppt/slide"))
			{
				continue;
			}

			// The content type's parameters are stored as their text, or as an empty string when
			// the content type has none.
			pres.getPartStore().addEntry(part.getName(), part.getData(), part.getContentType().getMediaType(),
				part.getContentType().getParameters() != null ? part.getContentType().getParameters().getValue() : "", part.getRelationships());
			part.setProcessed(true);
		}

		// Relationship specs are rebuilt only when the state's slide index is 0. Values 1 to 3
		// leave them untouched, and any other value throws ArgumentOutOfRangeException.
		switch (state.getSlideIndex())
		{
			case 0:
			{
				// Every presentation part relationship is added. Package-level relationships are
				// added only when their target is already a part store entry (see
				// addPartEntryLast).
				for (com.aspose.slides.internal.opc.Relationship rel: pkg.getPresentationPart().getRelationships().getAll())
				{
					addPartEntry(pres, pres.getRelationshipSpecs(), rel);
				}
				for (com.aspose.slides.internal.opc.Relationship rel : pkg.getRelationships().getAll())
				{
					addPartEntryLast(pres, pres.getRelationshipSpecs(), rel);
				}
				break;
			}
			case 1:
			case 2:
			case 3:
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}

		// Layout, master, theme, notes, handout master and other parts are gathered into one list
		// so that a single loop can handle every kind.
		List<com.aspose.slides.internal.opc.PackageItem> supportSlideParts = new List<com.aspose.slides.internal.opc.PackageItem>();
		com.aspose.slides.internal.opc.PackageItem[] layoutSlides = pkg.getLayoutSlideParts();
		for (com.aspose.slides.internal.opc.PackageItem item: layoutSlides)
		{
			supportSlideParts.addItem(item);
		}

		com.aspose.slides.internal.opc.PackageItem[] masterSlides = pkg.getMasterSlideParts();
		for (com.aspose.slides.internal.opc.PackageItem item: masterSlides)
		{
			supportSlideParts.addItem(item);
		}

		com.aspose.slides.internal.opc.PackageItem[] theme = pkg.getThemeParts();
		for (com.aspose.slides.internal.opc.PackageItem item: theme)
		{
			supportSlideParts.addItem(item);
		}

		com.aspose.slides.internal.opc.PackageItem[] notesSlides = pkg.getNotesSlideParts();
		for (com.aspose.slides.internal.opc.PackageItem item: notesSlides)
		{
			supportSlideParts.addItem(item);
		}

		com.aspose.slides.internal.opc.PackageItem[] handoutSlides = pkg.getHandoutMasterParts();
		for (com.aspose.slides.internal.opc.PackageItem item: handoutSlides)
		{
			supportSlideParts.addItem(item);
		}

		com.aspose.slides.internal.opc.PackageItem[] otherSlides = pkg.getOtherParts();
		for (com.aspose.slides.internal.opc.PackageItem item: otherSlides)
		{
			supportSlideParts.addItem(item);
		}

		Iterator iterator = supportSlideParts.iterator();
		try
		{
			while (iterator.hasNext())
			{
				com.aspose.slides.internal.opc.PackageItem slide = (com.aspose.slides.internal.opc.PackageItem)iterator.next();
				// Only parts that a reader registered in the state's slidesByName map receive
				// relationships; other parts in the list are passed over.
				if (state.getSlidesByName().containsKey(slide.getName()))
				{
					SlideInfo related = ((BaseSlide)state.getSlidesByName().get_Item(slide.getName())).getSlideInfo();
					for (com.aspose.slides.internal.opc.Relationship rel : slide.getRelationships().getAll())
					{
						addPartEntry(pres, related.getRelationships(), rel);
					}
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and this happens even
			// if the loop throws; every iterator loop in this class follows the same pattern.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Each signature part is parsed into a new DigitalSignature, added to the presentation and
	 * marked processed. When at least one signature exists, the origin part at
	 * /_xmlsignatures/origin.sigs is also marked processed if present, and the load options, if
	 * set, receive onSignaturesLoaded.
	 */
	static void loadDigitalSignatures(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, PresentationLoadState state)
	{
		for (com.aspose.slides.internal.opc.PackageItem item : pkg.getSignatureParts())
		{
			DigitalSignature signature = new DigitalSignature();
			SignaturePartHandler partHandler = new SignaturePartHandler(item, state);
			partHandler.readSignatureParts(signature);
			((Presentation)presentation).getDigitalSignatures().add(signature);
			item.setProcessed(true);
		}

		if (((Presentation)presentation).getDigitalSignatures().size() > 0)
		{
			com.aspose.slides.internal.opc.PackageItem signatureOriginPart = pkg.getPart("/_xmlsignatures/origin.sigs");
			if (signatureOriginPart != null)
			{
				signatureOriginPart.setProcessed(true);
			}
			LoadOptions options = ((Presentation)presentation).getLoadOptions();
			if (options != null)
			{
				options.onSignaturesLoaded();
			}
		}
	}

	/**
	 * Adds a RelationshipSpec for every relationship. When the target is already a part store
	 * entry whose relationship id is null or empty, that entry takes this relationship's id. An id
	 * that is already set is kept, so the first relationship to reach an entry names it.
	 */
	private static void addPartEntry(PresentationData elementLoader, List<RelationshipSpec> relations, com.aspose.slides.internal.opc.Relationship rel)
	{
		FontResource fReader = elementLoader.getPartStore().getEntry(rel.getTarget());
		if (fReader != null)
		{
			if (StringHelper.isNullOrEmpty(fReader.getRelationshipId()))
			{
				fReader.setRelationshipId(rel.getId());
			}
			relations.addItem(new RelationshipSpec(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode()));
		}
		else
			relations.addItem(new RelationshipSpec(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode()));
	}

	/**
	 * Differs from addPartEntry in two ways: relationships whose target is not a part store entry
	 * are dropped, and specs are created with the extra true argument.
	 */
	private static void addPartEntryLast(PresentationData elementLoader, List<RelationshipSpec> relations, com.aspose.slides.internal.opc.Relationship rel)
	{
		FontResource fReader = elementLoader.getPartStore().getEntry(rel.getTarget());
		if (fReader != null)
		{
			if (StringHelper.isNullOrEmpty(fReader.getRelationshipId()))
			{
				fReader.setRelationshipId(rel.getId());
			}
			relations.addItem(new RelationshipSpec(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode(), true));
		}
	}

	/**
	 * Makes a final pass over the shapes collected in the state. Audio, video and zoom frames get
	 * their playback settings or target links, and other AutoShapes finish loading. Hyperlinks are
	 * resolved only after every shape has been handled.
	 */
	static void applyFrameMedia(com.aspose.slides.internal.opc.OpcPackage pkg, IPresentation presentation, PresentationLoadState state)
	{
		Iterator iterator = state.getShapes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IShape shape = (IShape)iterator.next();
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IAudioFrame.class))
				{
					applyAudioFrame((IAudioFrame)shape);
				}
				else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IVideoFrame.class))
				{
					applyVideoFrame((IVideoFrame)shape);
				}
				else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IZoomFrame.class))
				{
					linkZoomFrame((IZoomFrame)shape, state.getPresentation());
				}
				else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, AutoShape.class))
				{
					((Shape)shape).completeLoading();
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		state.resolveHyperlinks();
	}

	/** The factory of the further presentations that a package with several presentation parts yields (see PptxSlideImporter). */
	final PresentationFactory getPresentationFactory()
	{
		return PresentationFactory.getInstance();
	}

	/**
	 * Core properties are read by CorePropertiesSerializer and extended properties by
	 * SlicerWriter's read, each only when its part exists. Neither part is marked processed here,
	 * because applyProtection does that.
	 */
	static void applyDocumentProperties(com.aspose.slides.internal.opc.OpcPackage pkg, IDocumentProperties props, PresentationLoadState state)
	{
		if (pkg.getCorePropertiesPart() != null)
		{
			CorePropertiesSerializer coreSerializer = new CorePropertiesSerializer(pkg.getCorePropertiesPart(), state);
			coreSerializer.readCoreProperties(props);
		}
		if (pkg.getExtendedPropertiesPart() != null)
		{
			SlicerWriter sReader = new SlicerWriter(pkg.getExtendedPropertiesPart(), state);
			sReader.read(props);
		}
	}

	/**
	 * Reads custom properties only when the package has that part; applyProtection calls this for
	 * every load.
	 */
	static void applyCustomProperties(com.aspose.slides.internal.opc.OpcPackage pkg, IDocumentProperties props, PresentationLoadState state)
	{
		if (pkg.getCustomPropertiesPart() != null)
		{
			CustomPropertiesSerializer customSerializer = new CustomPropertiesSerializer(pkg.getCustomPropertiesPart(), state);
			customSerializer.readProperties(props);
		}
	}

	/**
	 * Derives a video frame's hide, loop, full screen, rewind, volume and play mode settings from
	 * the slide's timing tree and animation sequences. When the slide has no timing element, the
	 * method returns before anything is changed, including the play mode.
	 */
	private static void applyVideoFrame(IVideoFrame videoFrame)
	{
		VideoFrameSettings videoReturnData = ((VideoFrame)videoFrame).getVideoSettings();
		com.aspose.slides.internal.odf.SlideTimingElement timing = ((BaseSlide)videoFrame.getSlide()).getCommentAuthorRegistry().getTiming();
		if (timing == null)
			return;

		com.aspose.slides.internal.odf.FullScreenNode fullScreen = null;
		// Only time nodes that target this frame's shape id come back. When several
		// FullScreenNodes match, the values of the last one win.
		com.aspose.slides.internal.odf.NamedValue[] interactions = collectInteractions(timing.getTnList(), videoFrame);
		videoReturnData.setPlayMode(-1);
		for (com.aspose.slides.internal.odf.NamedValue interaction: interactions)
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(interaction.getElement(), com.aspose.slides.internal.odf.FullScreenNode.class))
			{
				fullScreen = (com.aspose.slides.internal.odf.FullScreenNode)interaction.getElement();
				videoFrame.setHideAtShowing(!fullScreen.getMediaNode().getShowWhenStopped());
				// Looping is turned on only when the repeat count parses to positive infinity.
				videoFrame.setPlayLoopMode(AnimationTimeLineReader.parseTime(fullScreen.getMediaNode().getCommonTimeNode().getRepeatCount()) == java.lang.Float.POSITIVE_INFINITY);
				videoFrame.setFullScreenMode(fullScreen.getFullScreen());
				// Rewind is turned on when the common time node's fill type is 0.
				videoFrame.setRewindVideo(fullScreen.getMediaNode().getCommonTimeNode().getFillType() == 0);
				if (fullScreen.getMediaNode().getMute())
				{
					videoFrame.setVolume(0);
				}
				else
				{
					// toVolumeIndex maps the stored volume into bands: 85 gives 3, 50 gives 2, 20
					// gives 1, and 19 gives 0.
					videoFrame.setVolume(toVolumeIndex(fullScreen.getMediaNode().getVolume()));
				}
			}
		}

		// Collects this frame's effects from all interactive sequences.
		List<IEffect> videoInteractiveEffects = new List<IEffect>();
		Iterator iterator = videoFrame.getSlide().getTimeline().getInteractiveSequences().iterator();
		try
		{
			while (iterator.hasNext())
			{
				for (IEffect effect: ((ISequence)iterator.next()).getEffectsByShape(videoFrame))
				{
					videoInteractiveEffects.addItem(effect);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		IEffect[] mainSeqVideoEffects = videoFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(videoFrame);
		// With exactly one main sequence effect and one interactive effect, the play mode is 2
		// when the full screen node's slide count, read as unsigned 32-bit, is 999. Otherwise it
		// is 3 for trigger type 1 and 0 for other triggers, and 0 when there is no full screen
		// node. For example, slide count 5 with trigger 1 gives 3.
		if (mainSeqVideoEffects.length == 1 && videoInteractiveEffects.size() == 1)
		{
			if (fullScreen != null)
			{
				if ((fullScreen.getMediaNode().getNumSlides() & 0xffffffffL) == 999l)
				{
					videoReturnData.setPlayMode(2);
				}
				else
				{
					videoReturnData.setPlayMode(mainSeqVideoEffects[0].getTiming().getTriggerType() == 1 ? 3 : 0);
				}
			}
			else
			{
				videoReturnData.setPlayMode(0);
			}
		}
		else if (videoInteractiveEffects.size() == 1)
		{
			videoReturnData.setPlayMode(1);
		}


		// Without a matching full screen node the volume becomes -1.
		if (fullScreen == null)
		{
			videoFrame.setVolume(-1);
		}
	}

	/**
	 * Links the zoom frame to each slide whose slide id equals the frame's target id; when nothing
	 * matches, the frame stays unlinked.
	 */
	private static void linkZoomFrame(IZoomFrame zoomFrame, Presentation presentation)
	{
		Iterator iterator = presentation.getSlides().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ISlide slide = (ISlide)iterator.next();
				if (((ZoomFrame)zoomFrame).getTargetSlideId() == ((Slide)slide).getSlideId())
				{
					((ZoomFrame)zoomFrame).linkTargetSlide(slide);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Only levels 1 to 3 and the mixed level -1, which is written as medium, map to a nonzero
	 * fraction. Level 0, other negative values and values above 3 all return 0.0.
	 */
	static float toVolumeFraction(int volumeLevel)
	{
		if (volumeLevel == 3)
			return 0.8f;
		if (volumeLevel == 2 || volumeLevel == -1)
			return 0.5f;
		if (volumeLevel == 1)
			return 0.2f;
		return 0.0f;
	}

	/**
	 * Thresholds are checked from high to low, so a value lands in the highest band it reaches: 65
	 * gives 2, 19.9 gives 0, and NaN gives 0 because every comparison with it is false.
	 */
	static int toVolumeIndex(float volumeFraction)
	{
		if (volumeFraction >= 80)
			return 3;
		if (volumeFraction >= 50)
			return 2;
		if (volumeFraction >= 20)
			return 1;
		return 0;
	}

	/**
	 * Applies the same derivation as applyVideoFrame to audio. The differences are that a slide
	 * without timing gets an empty SlideTimingElement instead of returning early, and that
	 * narration nodes count as well as full screen nodes.
	 */
	private static void applyAudioFrame(IAudioFrame audioFrame)
	{
		CommentAuthorRegistry slideElement = ((BaseSlide)audioFrame.getSlide()).getCommentAuthorRegistry();
		// Creating the element guarantees that getTnList below has a timing element to read.
		if (slideElement.getTiming() == null)
			slideElement.setTiming(new com.aspose.slides.internal.odf.SlideTimingElement());

		com.aspose.slides.internal.odf.NamedValue[] interactions = collectInteractions(slideElement.getTiming().getTnList(), audioFrame);
		com.aspose.slides.internal.odf.NarrationNode narration = null;
		com.aspose.slides.internal.odf.FullScreenNode fullScreen = null;
		com.aspose.slides.internal.odf.MediaNodeData media = null;
		for (com.aspose.slides.internal.odf.NamedValue interaction: interactions)
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(interaction.getElement(), com.aspose.slides.internal.odf.NarrationNode.class))
			{
				// When both narration and full screen nodes match, the media of whichever node
				// comes last is used.
				narration = (com.aspose.slides.internal.odf.NarrationNode)interaction.getElement();
				media = narration.getMediaNode();
			}
			else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(interaction.getElement(), com.aspose.slides.internal.odf.FullScreenNode.class))
			{
				fullScreen = (com.aspose.slides.internal.odf.FullScreenNode)interaction.getElement();
				media = fullScreen.getMediaNode();
				((Sequence)audioFrame.getSlide().getTimeline().getMainSequence()).getCommonTimeNode().getChildList().removeItem(interaction);
			}
		}

		if (media != null)
		{
			audioFrame.setHideAtShowing(!media.getShowWhenStopped());
			audioFrame.setPlayLoopMode(AnimationTimeLineReader.parseTime(media.getCommonTimeNode().getRepeatCount()) == java.lang.Float.POSITIVE_INFINITY);
			((AudioFrame)audioFrame).setRewindAudio(media.getCommonTimeNode().getFillType() == 0);

			if (media.getMute())
			{
				audioFrame.setVolume(0);
			}
			else
			{
				// A volume below 20 that is not muted leaves the frame's volume as it was.
				if (media.getVolume() >= 80)
				{
					audioFrame.setVolume(3);
				}
				else if (media.getVolume() >= 50)
				{
					audioFrame.setVolume(2);
				}
				else if (media.getVolume() >= 20)
				{
					audioFrame.setVolume(1);
				}
			}
		}

		List<IEffect> audioInteractiveEffects = new List<IEffect>();
		Iterator iterator = audioFrame.getSlide().getTimeline().getInteractiveSequences().iterator();
		try
		{
			while (iterator.hasNext())
			{
				for (IEffect effect: ((ISequence)iterator.next()).getEffectsByShape(audioFrame))
				{
					audioInteractiveEffects.addItem(effect);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		IEffect[] effects = audioFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(audioFrame);
		// One main sequence effect with no interactive effects gives 3 for trigger type 1 and 0
		// otherwise, and exactly one interactive effect gives 1. Any other mix keeps -1, because
		// playMode is written directly on AudioFrame only in those two cases.
		audioFrame.setPlayMode(-1);
		if (effects.length == 1 && audioInteractiveEffects.size() == 0)
		{
			com.aspose.slides.internal.xmlnames.TypeCasts.asType(audioFrame, AudioFrame.class).playMode = effects[0].getTiming().getTriggerType() == 1 ? 3 : 0;
		}
		else if (audioInteractiveEffects.size() == 1)
		{
			com.aspose.slides.internal.xmlnames.TypeCasts.asType(audioFrame, AudioFrame.class).playMode = 1;
		}

		// The narration flag is copied from the narration node. Play across slides is turned on
		// only when the media's slide count, read as unsigned, equals 999.
		if (narration != null)
		{
			com.aspose.slides.internal.xmlnames.TypeCasts.asType(audioFrame, AudioFrame.class).getPlaybackData().setNarration(narration.getNarration());

			if (media != null && (media.getNumSlides() & 0xffffffffL) == 999l)
			{
				audioFrame.setPlayAcrossSlides(true);
			}
		}

		// The volume becomes -1 when neither node type matched.
		if (narration == null && fullScreen == null)
		{
			audioFrame.setVolume(-1);
		}
	}

	/**
	 * Recursively gathers, in document order, the time nodes whose shape target names this shape;
	 * a null list yields an empty array.
	 */
	static com.aspose.slides.internal.odf.NamedValue[] collectInteractions(com.aspose.slides.internal.odf.TimeNodeList timing, IShape shape)
	{
		List<com.aspose.slides.internal.odf.NamedValue> list = new List<com.aspose.slides.internal.odf.NamedValue>();
		collectInteractionsInto(list, timing, shape);
		return list.toArray(new com.aspose.slides.internal.odf.NamedValue[0]);
	}

	private static void collectInteractionsInto(List<com.aspose.slides.internal.odf.NamedValue> list, com.aspose.slides.internal.odf.TimeNodeList timing, IShape shape)
	{
		if (timing == null)
		{
			return;
		}

		// For each child, a TimeTargetElement, NarrationNode or FullScreenNode is matched by its
		// target. Any time node then descends into its child and sub lists, so matches nested at
		// any depth are found.
		for (int i = 0; i < timing.getChildren().length; i++)
		{
			com.aspose.slides.internal.odf.NamedValue node = timing.getChildren()[i];
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(node.getElement(), com.aspose.slides.internal.odf.TimeTargetElement.class))
			{
				collectShapeTargets(list, ((com.aspose.slides.internal.odf.TimeTargetElement)node.getElement()).getTarget(), node, shape);
			}
			else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(node.getElement(), com.aspose.slides.internal.odf.NarrationNode.class))
			{
				collectShapeTargets(list, ((com.aspose.slides.internal.odf.NarrationNode)node.getElement()).getMediaNode().getTargetElement().getTarget(), node, shape);
			}
			else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(node.getElement(), com.aspose.slides.internal.odf.FullScreenNode.class))
			{
				collectShapeTargets(list, ((com.aspose.slides.internal.odf.FullScreenNode)node.getElement()).getMediaNode().getTargetElement().getTarget(), node, shape);
			}

			if (AnimationTimeLineReader.isTimeNodeName(node.getName()))
			{
				com.aspose.slides.internal.odf.CommonTimeNodeData parentNode = AnimationTimeLineReader.getCommonTimeNodeParent(node);
				if (parentNode != null)
				{
					if (parentNode.getChildTnList() != null)
					{
						collectInteractionsInto(list, parentNode.getChildTnList(), shape);
					}
					if (parentNode.getSubTnList() != null)
					{
						collectInteractionsInto(list, parentNode.getSubTnList(), shape);
					}
				}
			}
		}
	}

	/**
	 * Adds the time node only when the target element is named spTgt and its spid text equals the
	 * shape's internal id formatted by longToString. Shapes that are not Shape instances never
	 * match. For example, an internal id of 5 matches spid "5".
	 */
	private static void collectShapeTargets(List<com.aspose.slides.internal.odf.NamedValue> effectList, com.aspose.slides.internal.odf.NamedValue node, com.aspose.slides.internal.odf.NamedValue timeNode, IShape shape)
	{
		if (node != null && "spTgt".equals(node.getName()))
		{
			Shape shapeStyle = com.aspose.slides.internal.xmlnames.TypeCasts.asType(shape, Shape.class);
			if (shapeStyle == null)
				return;

			if (StringHelper.areEqual(((com.aspose.slides.internal.odf.TargetShape)node.getElement()).getSpid(), XmlValueConverter.longToString(shapeStyle.getInternalShapeId())))
			{
				effectList.addItem(timeNode);
			}
		}
	}

    /**
     * Mode 1 turns on RegexPatterns initialization in buildGraph and the placeholder flag in
     * writeDirect.
     */
    private int mode;
    /**
     * Cast to DocumentHandle in needsCompatibility.
     */
    private Object handle;
    private com.aspose.slides.internal.io2.ByteStream stream;
    /**
     * Created in the constructor with a reference to this loader.
     */
    private ContentWriter contentWriter;

    /**
     * Rejects a null stream with ArgumentNullException and a zero-length stream with
     * ArgumentException. The stream is not read until load is called.
     */
    public PresentationLoader(com.aspose.slides.internal.io2.ByteStream stream, int mode, Object handle) {
        if (stream == null) {
            throw new ArgumentNullException("stream", "Stream is null.");
        }
        if (stream.getLength() == 0)
            throw new ArgumentException("The stream is empty.", "stream");
        this.stream = stream;
        this.mode = mode;
        this.handle = handle;
        this.contentWriter = new ContentWriter(this);
    }

    /**
     * Reads the whole stream into memory and opens it as a zip-format reader. The reader is
     * disposed whether loading succeeds or throws.
     */
    public final PresentationText load() {
        final byte[] data = readAll(stream);
        final com.aspose.slides.internal.zlib.FormatReader reader = com.aspose.slides.internal.zlib.FormatReader.fromBytes(data);
        try {
            // only packages that contain slide parts are supported
            if (ExceptionLogger.findIndex(reader.getEntryNames().toArray(new String[0]), new AsyncPredicate<Object>() {
                @Override
                public boolean invoke(Object s) {
                    return com.aspose.slides.ms.System.StringHelper.equalsCurrent((String) s, "ppt/slides");
                }
            }) == -1) {
                throw new NotImplementedException();
            }
            return loadSlides(reader, data, mode);
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    final boolean isContentSearchEnabled() {
        // The pattern search of ContentWriter.getContentType serves the compatibility path alone.
        return needsCompatibility();
    }

    /**
     * Decides whether part writing uses ContentWriter.getContentType or writeContent, and
     * dispatchWrite calls it once per written descriptor. The result is true only when the
     * detected mode is not LICENSED and none of these hold: a non-strict markup setting with a
     * current MarkupContext, mode UNRESTRICTED, or an active context count of 1 after the reset
     * below.
     */
    final boolean needsCompatibility() {
        String[] text = {null};
        int[] mode = {0};
        String[][] compatDefines = {null};
        byte[][] binaryData = {null};

        mode[0] = Presentation.detectFormat((DocumentHandle) handle, binaryData);
        byte[] formatData = binaryData[0];
        compatDefines[0] = MarkupContext.getDefaultLines();

        // The default lines are replaced only when the mode is LICENSED and the format data is
        // non-empty. They are split on any of the four line-break forms.
        if (mode[0] == LicenseState.LICENSED && formatData != null &&
            formatData.length > 0) {
            String formatText = Presentation.decodeText(formatData);
            compatDefines[0] = StringHelper.split(formatText, new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }

        Integer state = 0;
        ContextHolder.ensureContext();
        // The reset is attempted only when exactly one context is active. An IllegalStateException
        // during the reset is logged and leaves state at 0.
        if (ContextHolder.getActiveCount() == 1) {
            try {
                ContextHolder.ensureContext().reset();
                ContextHolder.ensureContext();
                state = ContextHolder.getActiveCount();
            } catch (IllegalStateException e) {
                state = 0;
                ExceptionLogger.logException(e);
            }
        }
        boolean hasContext = ContextProvider.getCurrent() != null &&
                             ContextProvider.getCurrent() instanceof MarkupContext;
        boolean result = ((!MarkupContext.isStrict() && hasContext) ||
                          mode[0] == LicenseState.UNRESTRICTED ||
                          (state.intValue() == 1));
        text[0] = StringHelper.join(" ", compatDefines[0]);
        return !result && mode[0] != LicenseState.LICENSED;
    }

    /**
     * Builds the slide graph and converts it to text using the same mode.
     */
    private PresentationText loadSlides(com.aspose.slides.internal.zlib.FormatReader reader, byte[] binary, int mode) {
        SlideGraph graph = buildGraph(reader, binary, mode);
        return graph.toPresentation(mode);
    }

    /**
     * The IndexedItemSet spans all descriptors starting at index 0, and it is disposed after
     * assembly even when assembly throws.
     */
    private SlideGraph buildGraph(com.aspose.slides.internal.zlib.FormatReader reader, byte[] binary, int mode) {
        if (mode == 1)
            RegexPatterns.initialize();
        // The single-element array serves as an out parameter for collectDescriptors.
        List[] descriptors = {null};
        collectDescriptors(reader, descriptors);
        List<Descriptor> entries = descriptors[0];
        IndexedItemSet items = new IndexedItemSet(reader, 0, entries.size());
        try {
            return assembleGraph(items, entries, mode);
        } finally {
            if (items != null)
                items.dispose();
        }
    }

    /**
     * The order matters. Slides are counted first to size the graph, then every descriptor is
     * bound to its entry text, then index parts are registered. Layouts can be filtered only after
     * that, because the filter reads the registry that registerShapes fills.
     */
    private SlideGraph assembleGraph(IndexedItemSet items, List<Descriptor> descriptors, int mode) {
        int slideCount = countSlides(descriptors);
        SlideGraph graph = new SlideGraph(this, slideCount);
        bindStreams(items, descriptors);
        registerShapes(descriptors, graph.getRegistry());
        descriptors = filterDescriptors(graph.getRegistry(), descriptors);
        writeEntries(descriptors, mode, graph);
        return graph;
    }

    /**
     * Counts descriptors of kind 1; for example, kinds 1, 1 and 3 give a count of 2.
     */
    private int countSlides(List<Descriptor> descriptors) {
        int slideCount = 0;
        Iterator iterator = descriptors.iterator();
        try {
            while (iterator.hasNext()) {
                if (((Descriptor) iterator.next()).getKind() == 1)
                    slideCount++;
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return slideCount;
    }

    // keeps layout parts only when a registered text box refers to them
    private List<Descriptor> filterDescriptors(SlideItemRegistry registry, List<Descriptor> descriptors) {
        // Layout indices are gathered from every registered text box without duplicates, and every
        // non-layout descriptor is kept in its original order. For example, if the only registered
        // index is 2, a layout whose name parses to 2 is kept and one that parses to 5 is dropped.
        List<Descriptor> result = new List<Descriptor>(descriptors.size());
        List<Integer> layoutIndices = new List<Integer>();

        Iterator pairIterator = registry.getTextBoxes().iterator();
        try {
            while (pairIterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) pairIterator.next();
                if (!layoutIndices.containsItem(((EntryRef) pair.getValue()).getIndex())) {
                    layoutIndices.addItem(((EntryRef) pair.getValue()).getIndex());
                }
            }
        } finally {
            if (TypeCasts.isInstance(pairIterator, IDisposable.class)) {
                ((IDisposable) pairIterator).dispose();
            }
        }
        Iterator descriptorIterator = descriptors.iterator();
        try {
            while (descriptorIterator.hasNext()) {
                Descriptor desc = (Descriptor) descriptorIterator.next();
                if (PresentationPartIndex.isSlideLayoutPart(desc.getName())) {
                    if (layoutIndices.containsItem(PresentationPartIndex.parseLayoutIndex(desc.getName()))) {
                        result.addItem(desc);
                    }
                } else {
                    result.addItem(desc);
                }
            }
        } finally {
            if (TypeCasts.isInstance(descriptorIterator, IDisposable.class)) {
                ((IDisposable) descriptorIterator).dispose();
            }
        }
        return result;
    }

    private void writeEntries(List<Descriptor> entries, int mode, SlideGraph graph) {
        // Writes descriptors in list order; writeDescriptor skips boolean descriptors because
        // registerShapes has already handled them.
        for (int i = 0; i < entries.size(); ++i) {
            writeDescriptor(entries.get_Item(i), graph, mode);
        }
    }

    private void bindStreams(IndexedItemSet items, List<Descriptor> descriptors) {
        // Descriptor i is paired with item stream i, so the item set must have been created with
        // the same count and order as the descriptors, as buildGraph does.
        for (int i = 0; i < descriptors.size(); i++) {
            bindStream(items, descriptors.get_Item(i), items.getItem(i));
        }
    }

    /**
     * Reads the named entry through the item set's reader into itemStream and stores the resulting
     * text as the descriptor's value.
     */
    private void bindStream(IndexedItemSet items, Descriptor desc, com.aspose.slides.internal.io2.MemoryStream itemStream) {
        String content = readPart(items.getContext(), desc.getName(), itemStream, items.getEntries());
        desc.setValue(content);
    }

    private void writeDescriptor(Descriptor desc, SlideGraph graph, int mode) {
        // Boolean descriptors are index parts: they are registered but never written.
        if (!desc.isBoolean()) {
            dispatchWrite(desc.getKind(), graph, mode,
                    new PartTarget(desc.getId(), graph.getRegistry(), desc.getValue()));
        }
    }

    private void registerShapes(List<Descriptor> descriptors, SlideItemRegistry registry) {
        for (int i = 0; i < descriptors.size(); ++i) {
            Descriptor desc = descriptors.get_Item(i);
            if (desc.isBoolean()) {
                registerPartIndex(new PartTarget(desc.getId(), registry, desc.getValue()));
            }
        }
    }

    /**
     * Tries each path parser in turn and records an EntryRef under the target's key in the
     * matching registry map. The mapping is: tryParseDiagramIndex to group shapes with tag 0,
     * tryParseSlideLayoutIndex to text boxes with tag 2, tryParseSlideMasterIndex to pictures with
     * tag 3, and tryParseNotesSlideIndex to connectors with tag 4. A path no parser accepts
     * records nothing, and set_Item replaces any earlier entry for the same key.
     */
    private void registerPartIndex(PartTarget target) {
        int[] diagramIndex = {0};
        boolean diagramOk = PartPathIndexParser.tryParseDiagramIndex(target.getPath(), diagramIndex);

        if (diagramOk) {
            target.getRegistry().getGroupShapes().set_Item(target.getKey(),
                    new EntryRef(diagramIndex[0], (byte) 0));
        }

        int[] slideLayoutIndex = {0};
        boolean slideLayoutOk = PartPathIndexParser.tryParseSlideLayoutIndex(target.getPath(), slideLayoutIndex);
        if (slideLayoutOk) {
            target.getRegistry().getTextBoxes().set_Item(target.getKey(),
                    new EntryRef(slideLayoutIndex[0], (byte) 2));
        }

        int[] masterIndex = {0};
        boolean masterOk = PartPathIndexParser.tryParseSlideMasterIndex(target.getPath(), masterIndex);

        if (masterOk) {
            target.getRegistry().getPictures().set_Item(target.getKey(),
                    new EntryRef(masterIndex[0], (byte) 3));
        }

        int[] notesIndex = {0};
        boolean notesOk = PartPathIndexParser.tryParseNotesSlideIndex(target.getPath(), notesIndex);

        if (notesOk) {
            target.getRegistry().getConnectors().set_Item(target.getKey(),
                    new EntryRef(notesIndex[0], (byte) 4));
        }
    }

    /**
     * Each remaining entry becomes a Descriptor. It is built either from a slide index together
     * with its notes flag, or from a part type and index. Entries that match neither lookup are
     * dropped.
     */
    private void collectDescriptors(com.aspose.slides.internal.zlib.FormatReader reader, List<Descriptor>[] container) {
        container[0] = new List<Descriptor>();
        for (int i = 0; i < reader.getEntryCount(); i++) {
            com.aspose.slides.internal.zip.ZipEntry part = reader.getEntry(i);
            // parts that carry no slide content are skipped
            if (StringHelper.equalsCurrent(part.getName(), "[trash]") ||
                    StringHelper.equalsCurrent(part.getName(), "customXml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/handoutMasters") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/theme") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/notesMasters") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/media") ||
                    StringHelper.equalsCurrent(part.getName(), "_rels") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/_rels") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/presentation.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/tableStyles.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/viewProps.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "[Content_Types].xml ") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/embeddings") ||
                    StringHelper.equalsCurrent(part.getName(), "docProps/app.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "docProps/core.xml") ||
                    StringHelper.equalsCurrent(part.getName(), "ppt/charts")) {
                continue;
            }

            // The same index array is passed to tryGetPartType when the slide index lookup fails.
            int[] index = {0};
            boolean[] isNotes = {false};
            boolean hasIndex = PresentationPartIndex.tryGetSlideIndex(part.getName(), index, isNotes);

            if (hasIndex) {
                container[0].addItem(new Descriptor(part.getName(), index[0], isNotes[0]));
            } else {
                byte[] type = {0};
                boolean hasType = PresentationPartIndex.tryGetPartType(part.getName(), index, type);

                if (hasType) {
                    container[0].addItem(new Descriptor(part.getName(), index[0], type[0]));
                }
            }
        }
    }

    private void dispatchWrite(byte desc, SlideGraph graph, int mode, PartTarget target) {
        // The choice is made per descriptor: the content-search path when needsCompatibility
        // returns true, otherwise direct writing.
        if (needsCompatibility()) {
            writeFromContent(desc, graph, target);
        } else {
            writeDirect(desc, graph, mode, target);
        }
    }

    private void writeDirect(byte desc, SlideGraph graph, int mode, PartTarget target) {
        // Mode 1 is passed on as the placeholder flag.
        boolean isPlaceholder = mode == 1;
        contentWriter.writeContent(desc, target.getPath(), graph, target, isPlaceholder);
    }

    private void writeFromContent(byte desc, SlideGraph graph, PartTarget target) {
        // A null content string means nothing is written for this descriptor.
        com.aspose.slides.internal.encoding.MutableString str = contentWriter.getContentType(
                desc, target.getPath());
        if (str != null) {
            CachedStream contentStream = new CachedStream(str);
            contentWriter.writeByType(desc, contentStream, graph, target);
        }
    }

    /**
     * Each opened reader is added to the item set's reader list, and the full text of the part is
     * returned.
     */
    private String readPart(com.aspose.slides.internal.zlib.FormatReader reader,
                            String name, com.aspose.slides.internal.io2.MemoryStream buffer,
                            List<com.aspose.slides.internal.io2.PeekableReader> readers) {
        com.aspose.slides.internal.io2.PeekableReader peekable = openPart(reader, buffer, name);
        readers.addItem(peekable);
        return peekable.readToEnd();
    }

    /**
     * Copies the named zip entry into buffer and rewinds it before wrapping, so the reader starts
     * at the first byte.
     */
    private com.aspose.slides.internal.io2.PeekableReader openPart(com.aspose.slides.internal.zlib.FormatReader reader,
                                           com.aspose.slides.internal.io2.ByteStream buffer, String name) {
        reader.getEntry(name).writeTo(buffer);
        buffer.seek(0L, 0);
        return new com.aspose.slides.internal.io2.PeekableReader(buffer);
    }

    /**
     * Copies the stream in 16 KB chunks, starting from its current position, until read returns 0
     * or less. The memory stream is disposed after toArray has produced the byte array that is
     * returned.
     */
    private byte[] readAll(com.aspose.slides.internal.io2.ByteStream stream) {
        byte[] buf = new byte[16 * 1024];
        int len;
        com.aspose.slides.internal.io2.MemoryStream output = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            while ((len = stream.read(buf, 0, buf.length)) > 0) {
                output.write(buf, 0, len);
            }
            return output.toArray();
        } finally {
            if (output != null)
                output.dispose();
        }
    }
}
