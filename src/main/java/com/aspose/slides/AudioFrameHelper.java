/*
 * Reads audio frames from slide markup into a shape collection and writes them back out. On load,
 * addAudioCdFrame copies CD start and end track data, addEmbeddedAudioFrame resolves one embed
 * relationship, and addAudioFrame prefers an r:embed id on the media element inside the extension
 * list, falling back to a linked or embedded relationship; getMediaElement finds that media
 * element. On save, writeAudioFrame picks a media type, writes the matching media element and
 * relationships, mirrors r:embed and r:link into the extension, then adds or reuses an audio node
 * in the slide's timing tree. The "NULL" relationship target and target mode 1 are written in the
 * same form the readers test for.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeFillSource;
import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.ExtensionLookup;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlElement;

class AudioFrameHelper {
    final static float[] stopPositions = new float[] {0, 20, 50, 80};

    static IAudioFrame addAudioCdFrame(IGroupShape gs, com.aspose.slides.internal.odf.AudioCdElementData audioCd) {
        IAudioFrame frame = ((ShapeCollection)gs.getShapes()).createAppendedAudioFrame();
        // The track is masked with 0xff, so a byte holding -1 is read as track 255 rather than a
        // negative number.
        frame.setAudioCdStartTrack(audioCd.getStart().getTrack() & 0xff);
        // The time is narrowed to int here; writeAudioFrame widens it back without sign, so a
        // stored 3000000000 becomes -1294967296 here and 3000000000 again on save.
        frame.setAudioCdStartTrackTime((int)audioCd.getStart().getTime());
        frame.setAudioCdEndTrack(audioCd.getEnd().getTrack() & 0xff);
        frame.setAudioCdEndTrackTime((int)audioCd.getEnd().getTime());
        return frame;
    }

    static IAudioFrame addEmbeddedAudioFrame(IGroupShape gs, com.aspose.slides.internal.odf.EmbedElement we, PresentationLoadState ls) {
        AudioFrame frame = null;
        final String idNode = we.getEmbedId();
        // With a missing or empty embed id, no frame is appended and null is returned.
        if ((idNode != null) && (idNode.length() > 0)) {
            com.aspose.slides.internal.opc.Relationship item = ls.getRelationships().getById(idNode);
            // A "NULL" target, which writeAudioFrame writes for a frame with neither embedded
            // audio nor a link path, yields a frame without audio instead of resolving a part.
            if (StringHelper.equalsOrdinal("NULL", item.getTarget())) {
                frame = ((ShapeCollection)gs.getShapes()).appendAudioFrameFromAudio(null);
            } else {
                frame = ((ShapeCollection)gs.getShapes()).appendAudioFrameFromAudio(ls.getAudio(item.getTargetPart()));
            }
        }
        return frame;
    }

    static IAudioFrame addAudioFrame(IGroupShape gs, com.aspose.slides.internal.odf.PicElementBase pic,
			com.aspose.slides.internal.odf.AudioFileElementParser we, PresentationLoadState ls) {
        AudioFrame frame = null;
        String idNode = we.getRelId();
        ShapeCollection sc = ((ShapeCollection)gs.getShapes());
        // An r:embed id on this media element takes precedence over the audioFile relationship id,
        // and an r:link id replaces that id for the fallback below.
        XmlElement me = getMediaElement(pic.getNvPicPr().getNvPr().getExtLst());
        if (me != null){
            if (me.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")){
                String embedId = me.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

                if ((embedId != null) && (embedId.length() > 0)) {
                    AudioFrame af = sc.appendAudioFrameFromAudio(
                            ls.getAudio(ls.getRelationships().getById(embedId).getTargetPart()));

                    // Records media type 0, the type that writeAudioFrame serialises through its
                    // audioFile branch.
                    af.getMediaData().setMediaType(0);
                    frame = af;
                }
            }
            if (me.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")){
                idNode = me.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
        }

        // Runs only when the extension gave no usable r:embed id.
        if (frame == null)
        {
            if ((idNode != null) && (idNode.length() > 0)) {
                com.aspose.slides.internal.opc.Relationship item = ls.getRelationships().getById(idNode);
                if (StringHelper.equalsOrdinal("NULL", item.getTarget()))
                    frame = sc.appendAudioFrameFromAudio(null);
                else {
                    // Mode 1 is the mode writeAudioFrame gives to link-path relationships, so such
                    // targets become a linked frame built from the target string.
                    if (item.getTargetMode() == 1){

                        String computedUri;
                        try {
                            Uri link = new Uri(item.getTarget());
                            // http and https keep the absolute URI, other schemes become a local path, as for video.
                            computedUri = !"http".equals(link.getScheme()) && !"https".equals(link.getScheme())
                                    ? link.getLocalPath() : link.getAbsoluteUri();
                        }
                        catch(RuntimeException e){
                            // An unparseable target is kept as the raw link string and the
                            // exception is only logged, so loading goes on.
                            computedUri = item.getTarget();
                            ExceptionLogger.logException(e);
                        }
                        frame = sc.appendLinkedAudioFrame(computedUri);
                    }
                    else if (item.getTargetPart() != null) {
                        AudioFrame af = sc.appendAudioFrameFromAudio(ls.getAudio(item.getTargetPart()));

                        af.getMediaData().setMediaType(0);
                        frame = af;
                    }
                }
            }
        }
        return frame;
    }

    static XmlElement getMediaElement(com.aspose.slides.internal.odf.ElementBase2 extLst)
    {
        // Returns null for a missing or empty extension list, an absent extension with this id, or
        // a document with no root element.
        if ((extLst == null) || (extLst.getChildren().length == 0)) return null;

        XmlDocument extDoc = ExtensionLookup.findExtDocument(extLst, "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        if (extDoc == null) return null;
        XmlElement x = extDoc.getDocumentElement();

        // Only direct children named media in the PowerPoint 2010 namespace are considered.
        return x != null ? (XmlElement)XmlNodeHelper.selectChildElement(x, "media", "http://schemas.microsoft.com/office/powerpoint/2010/main") : null;
    }
    
    static void writeAudioFrame(AudioFrame audio, com.aspose.slides.internal.odf.PictureParser pe,
			PptxMediaExporter exporter)
    {
        MediaElementData md = audio.getMediaData();

        // Ensures an extension list exists so the lookups and getOrCreateExtension below never
        // receive null.
        if (md.getExtLst() == null)
        {
            md.setExtLst(new com.aspose.slides.internal.odf.ExtensionListParser());
        }

        // The existing media element is captured before readFromFrame runs, and the type choice
        // below depends on it.
        XmlDocument existingDoc = ExtensionLookup.findExtDocument(md.getExtLst(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        XmlElement existingElement = existingDoc == null ? null :existingDoc.getDocumentElement();

        PictureFrameConverter.readFromFrame(audio, pe, exporter);

        // Type 2 (the audioCd branch below) is kept as it is; every other type is recomputed from
        // the embedded audio. A frame that plays an audio CD (source 2) has type 2.
        if (audio.getAudioSettings().getSourceType() == 2)
            md.setMediaType(2);
        if (md.getMediaType() != 2)
            if (audio.getEmbeddedAudio() != null)
            {
                // Embedded audio with content type audio/wav and no existing media element gets
                // type 1, written as wavAudioFile by the default branch; any other embedded audio,
                // or a wav that already had a media element, gets type 0.
                if (audio.getEmbeddedAudio() == null || ("audio/wav".equals(audio.getEmbeddedAudio().getContentType()) && existingElement == null))
                    md.setMediaType(1);
                else
                    md.setMediaType(0);
            }
            else
            {
                // Frames without embedded audio, linked or empty, get type 0.
                md.setMediaType(0);
            }

        // Clears the previous media child; each switch branch then creates exactly one of
        // audioFile, audioCd or wavAudioFile.
        pe.getNvPicPr().getNvPr().setMedia(null);

        switch (md.getMediaType())
        {
        case 0:
            {
                com.aspose.slides.internal.odf.AudioFileElementParser afp =
					(com.aspose.slides.internal.odf.AudioFileElementParser)(pe.getNvPicPr().getNvPr().getMediaFactory().create("audioFile")).getElement();
                com.aspose.slides.internal.opc.Relationship relation = null;
                if (audio.getEmbeddedAudio() != null)
                {
                    PackageItem item = exporter.getAudioPart(audio.getEmbeddedAudio());
                    // A part without a part name is referenced through a new media relationship to
                    // its file name; a named part is added to the id map directly.
                    if (item.getPartName() == null)
                    {
                        relation = exporter.getIdMap().createRelationship(
								"http://schemas.microsoft.com/office/2007/relationships/media", item.getFileName());
                    }
                    else
                    {
                        relation = exporter.getIdMap().addRelationship(item);
                    }
                }
                else if (StringHelper.isNullOrEmpty(audio.getLinkPathLong()))
                    relation = exporter.getIdMap().createRelationship(
						com.aspose.slides.internal.opc.RelationshipTypes.MediaType.getType(), "NULL");
                else
                    relation = exporter.getIdMap().createRelationship(com.aspose.slides.internal.opc.RelationshipTypes.MediaType.
								getType(), ExceptionLogger.normalizePath(audio.getLinkPathLong()), (byte)1);

                afp.setRelId(relation.getId());

                //set embed id for embedded media
                if (audio.getEmbeddedAudio() != null)
                {
                    // The extension holds its XML as text in getPartName; it is parsed into a
                    // fragment, given a media child if it lacks one, stamped with r:embed and
                    // stored back as outer XML.
                    ShapeFillSource ex = ExtensionLookup.getOrCreateExtension(md.getExtLst(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
					// A second relationship, mode 0, to the same audio file name supplies the id
					// placed in r:embed, which addAudioFrame reads first on load.
					com.aspose.slides.internal.opc.Relationship relId = exporter.getIdMap().
							createRelationship("http://schemas.microsoft.com/office/2007/relationships/media", exporter.
									getAudioPart(audio.getEmbeddedAudio()).
									getFileName(), (byte)0);

                    XmlDocumentFragment df = new XmlDocument().createDocumentFragment();
                    df.setInnerXml(ex.getPartName());

                    XmlElement mediaElement = (XmlElement)XmlNodeHelper.getOrCreateChildElement(df.getChildNodes().get_Item(0), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");

                    mediaElement.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", relId.getId());
                    ex.setPartName(df.getOuterXml());
                }
                else
                {
                    //switch embed-link
                    ExtensionData oldExtData = ExtensionLookup.findExtension(md.getExtLst(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
                    if (oldExtData != null)
                    {
						XmlElement oldMediaElement = (XmlElement)XmlNodeHelper.
								selectChildElement(oldExtData.getDocument().getDocumentElement(), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                        if (oldMediaElement != null)
                        {
                            oldMediaElement.removeAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        }
                    }
                }

				// Looked up again because the embedded branch above may have just created the
				// extension.
				ExtensionData oldExt = ExtensionLookup.
						findExtension(md.getExtLst(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");

                // Without an extension there is nowhere to put r:link; break leaves the switch and
                // goes on to the timing step.
                if (oldExt == null) break;               
                XmlElement oldMediaElement = (XmlElement)XmlNodeHelper.
						selectChildElement(oldExt.getDocument().getDocumentElement(), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");

                if (oldMediaElement != null)
                {
                    // r:link follows the link path: set to a new mode 1 relationship when a path
                    // exists, removed when it is null or empty.
                    if (audio.getLinkPathLong() != null && audio.getLinkPathLong().length() > 0)
                    {
						com.aspose.slides.internal.opc.Relationship link = exporter.getIdMap().
								createRelationship("http://schemas.microsoft.com/office/2007/relationships/media",
										ExceptionLogger.
										normalizePath(audio.getLinkPathLong()), (byte)1);
                        oldMediaElement.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", link.getId());
                    }
                    else
                    {
                        oldMediaElement.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    }
                }
            }
            break;
        case 2:
            {
                com.aspose.slides.internal.odf.AudioCdElementData cd =
					(com.aspose.slides.internal.odf.AudioCdElementData)(pe.getNvPicPr().getNvPr().getMediaFactory().create("audioCd")).getElement();
                cd.getStart().setTrack((byte)audio.getAudioCdStartTrack());
                // The int time is widened with a 0xffffffff mask, so -1 is stored as 4294967295,
                // the inverse of the (int) narrowing in addAudioCdFrame.
                cd.getStart().setTime(audio.getAudioCdStartTrackTime() & 0xffffFFFFL);
                cd.getEnd().setTrack((byte)audio.getAudioCdEndTrack());
                cd.getEnd().setTime(audio.getAudioCdEndTrackTime() & 0xffffFFFFL);
            }
            break;
        // Type 1 (embedded wav) writes a wavAudioFile element whose embed id is the relationship
        // of the embedded audio part.
        default:
			((com.aspose.slides.internal.odf.EmbedElement)pe.getNvPicPr().getNvPr().
					getMediaFactory().create("wavAudioFile").getElement()).
					setEmbedId(exporter.getIdMap().addRelationship(exporter.getAudioPart(audio.getEmbeddedAudio())).getId());
            break;
        }

        //process slide animation
        if (!TypeCasts.isInstance2(audio.getSlide(), ISlide.class)) return;
        Slide sl = (Slide)audio.getSlide();

        // This id plus one is passed to setupAudioEffect as the id for the audio effect.
        long id = AnimationTimeLineReader.getLastShapeId(sl);

        // Creates the timing element and its time node list on demand, so a slide with no
        // animation still gets a place for the audio node.
        if (sl.getCommentAuthorRegistry().getTiming() == null)
            sl.getCommentAuthorRegistry().setTiming(new com.aspose.slides.internal.odf.SlideTimingElement());
		com.aspose.slides.internal.odf.TimeNodeList tnRoot = sl.getCommentAuthorRegistry().getTiming().getTnList();
        if (tnRoot == null)
            tnRoot = sl.getCommentAuthorRegistry().getTiming().getTnListAdder().get();


		com.aspose.slides.internal.odf.NarrationNode animNode = null;
        // Reuses the first narration node already tied to this frame; a new audio node is created
        // only when none is found.
        for (NamedValue nv : PresentationLoader.collectInteractions(tnRoot, audio))
        {
            if (TypeCasts.isInstance2(nv.getElement(), com.aspose.slides.internal.odf.NarrationNode.class))
            {
                animNode = (com.aspose.slides.internal.odf.NarrationNode)nv.getElement();
                break;
            }
        }

        if (animNode == null)
            animNode = (com.aspose.slides.internal.odf.NarrationNode)(tnRoot.getChildFactory().create("audio")).getElement();

        // Playing across slides is written as a slide count of 999 on the media node.
        if (audio.getPlayAcrossSlides())
            animNode.getMediaNode().setNumSlides(999L);

        AnimationEffectSerialization.setupAudioEffect(animNode, audio, (int)id + 1, AnimationTimeLineReader.getShapeId(audio));
    }
}
