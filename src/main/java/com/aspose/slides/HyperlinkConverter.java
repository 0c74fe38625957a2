/*
 * Converts hyperlink actions between the in-memory Hyperlink model and binary action records.
 * readHyperlink turns an ActionRecord into a Hyperlink, using the load context's action setting
 * for the external-object table and any tooltip link. createHyperlinkData does the reverse: it
 * takes a fresh item id from the action table's counter, appends a hyperlink container under that
 * id and returns an ActionEntry whose record refers to it. writeHyperlink and writeShapeHyperlink
 * attach that entry to a text container or a shape's client data. Both directions use
 * findOrCreateActionLink to pair a record with its tooltip link by item id.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.ClientData;

import com.aspose.slides.internal.ole2.ActionCount;
import com.aspose.slides.internal.ole2.ActionEntry;
import com.aspose.slides.internal.ole2.ActionIdCounter;
import com.aspose.slides.internal.ole2.ActionItem;
import com.aspose.slides.internal.ole2.ActionLink;
import com.aspose.slides.internal.ole2.ActionLinkList;
import com.aspose.slides.internal.ole2.ActionRecord;
import com.aspose.slides.internal.ole2.ActionSetting;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.ExHyperlinkContainer;
import com.aspose.slides.internal.ole2.ExternalObjectList;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.TextContainer;
import com.aspose.slides.ms.System.StringHelper;

class HyperlinkConverter {
	/**
	 * Builds a Hyperlink from a record's action type, using text atoms from the record's entry or
	 * from the external-object table; returns null only for a no-action result whose link kind is
	 * -1.
	 */
	static Hyperlink readHyperlink(ActionRecord record, SlideComponentWrapper component) {
		if (component == null) {
			return Hyperlink.getNoAction();
		}

		SlideLoadContext loadContext = component.getPresentationContext().getDeserializationContext();
		ActionSetting actionSetting = loadContext.getActionSetting();

		Hyperlink link = Hyperlink.getNoAction();
		ActionLink actionLink = null;

		// The tooltip link is only looked up here, never created, and this guard covers the
		// hyperlink info and link container that findOrCreateActionLink dereferences without
		// checks.
		if (actionSetting.getHyperlinkInfo() != null 
				&& actionSetting.getHyperlinkInfo().getLinkContainer() != null) {
			actionLink = findOrCreateActionLink(actionSetting, record, "", false);
		}

		switch (record.getActionType()) {
			case 0:
				break;

			// Types 1 and 2 both take their target from the entry's own text atom; if that atom is
			// absent the result stays no-action.
			case 1: {
				CStringAtom actionText = record.getEntry().getText();
				if (actionText != null) {
					link = new Hyperlink(false, actionText.getValue(), 13);
				}

				break;
			}

			case 2: {
				CStringAtom actionText = record.getEntry().getText();
				if (actionText != null) {
					link = new Hyperlink(true, actionText.getValue(), 14);
				}

				break;
			}

			case 3:
				// Index values outside 0 to 6 leave link as no-action; createHyperlinkData writes
				// these same indices, so a written index 1 reads back as getNextSlide.
				switch (record.getIndex()) {
					case 0:
						link = Hyperlink.getNoAction();
						break;
					case 1:
						link = Hyperlink.getNextSlide();
						break;
					case 2:
						link = Hyperlink.getPreviousSlide();
						break;
					case 3:
						link = Hyperlink.getFirstSlide();
						break;
					case 4:
						link = Hyperlink.getLastSlide();
						break;
					case 5:
						link = Hyperlink.getLastVievedSlide();
						break;
					case 6:
						link = Hyperlink.getEndShow();
						break;
				}

				break;
				
			case 4: {
				ExternalObjectList actionTable = actionSetting.getActionTable();
				if (actionTable == null) {
					break;
				}

				// The record's item id picks the container that createHyperlinkData appended for
				// this link; a missing table or container leaves the result as no-action.
				ExHyperlinkContainer actionSet = actionTable.findSet(record.getItemId());
				if (actionSet == null) {
					break;
				}

				// Link kind 7 prefers the sub text, prefixed with '#', and registers that
				// hyperlink with the load context; the primary and fallback texts are only
				// consulted in turn when it is absent.
				if (record.getLinkKind() == 7) {
					CStringAtom actionText = actionSet.getSubText();
					if (actionText != null) {
						link = new Hyperlink(false, StringHelper.concat("#", actionText.getValue()), 8);
						loadContext.getHyperlinks().addItem(link);
					} else if (actionSet.getPrimaryText() != null) {
						link = new Hyperlink(actionSet.getPrimaryText().getValue());
					} else if (actionSet.getFallbackText() != null) {
						link = new Hyperlink(false, actionSet.getFallbackText().getValue(), 8);
						loadContext.getHyperlinks().addItem(link);
					}
				} else {
					// Other link kinds join primary and sub text with '#', so primary "deck.ppt"
					// with sub "5" gives "deck.ppt#5"; the fallback text is used only when no
					// primary text exists.
					String address = "";
					CStringAtom primaryText = actionSet.getPrimaryText();
					CStringAtom fallbackText = actionSet.getFallbackText();
					if (primaryText != null) {
						address = primaryText.getValue();
						CStringAtom subText = actionSet.getSubText();
						if (subText != null) {
							address = StringHelper.concat(address, "#", subText.getValue());
						}
					} else if (fallbackText != null) {
						address = fallbackText.getValue();
					}

					if (!StringHelper.isNullOrEmpty(address)) {
						// normalize bare carriage returns to CRLF line breaks
						int index = StringHelper.indexOf(address, ParagraphCollection.lineSeparators[0]);
						// Replacement runs only when the first separator is past position 0 and is
						// not where the first CRLF starts, so a string that starts with the
						// separator is left unchanged.
						if (index > 0 && StringHelper.indexOfString(address, "\r\n") != index) {
							address = StringHelper.replace(address, "\r", "\r\n");
						}

						if (record.getLinkKind() == 10) {
							link = new Hyperlink(true, address, 10);
						} else if (record.getLinkKind() == 9) {
							link = new Hyperlink(true, address, 11);
						} else {
							link = new Hyperlink(address);
						}
						
						// Copies the final address onto an attached slide target so both hold the
						// same value.
						if (link.isSlideTargetAttached()) {
							link.getSlideTarget().setAddress(link.getAddress());
						}
					}
				}

				break;
			}
				
			case 5:
				break;
				
			case 6:
				link = Hyperlink.getMedia();
				break;
		}

		// The tooltip is taken from the link text matched by item id; this runs after the switch
		// so it applies to every action type.
		if (actionLink != null) {
			CStringAtom actionText = actionLink.getTextValue();
			if (actionText != null) {
				link.setTooltip(actionText.getValue());
			}
		}

		// Returning null here lets callers tell "no hyperlink at all" apart from an explicit
		// no-action link.
		if (Hyperlink.op_Equality(link, Hyperlink.getNoAction()) && record.getLinkKind() == -1) {
			return null;
		}

		link.setStopSoundOnClick(record.isStopSoundOnClick());

		return link;
	}

	/**
	 * Returns null for a null link; otherwise always returns an entry, consuming one item id and
	 * appending one container to the action table even when the result is kind 0.
	 */
	static ActionEntry createHyperlinkData(Hyperlink link, String address, SlideWriteContext writeContext) {
		if (link == null) {
			return null;
		}
			
		SlideWriteContext loadContext = writeContext;
		ActionSetting actionSetting = loadContext.getActionSetting();
		ExternalObjectList actionTable = actionSetting.getOrCreateActionTable();
		ActionIdCounter idCounter = actionTable.getIdCounter();

		// Reads then advances the counter, so consecutive calls get ids n and n+1, which also key
		// the tooltip link.
		long itemId = idCounter.getCurrent();
		idCounter.setCurrent(itemId+1);

		ExHyperlinkContainer actionSet = new ExHyperlinkContainer();
		actionTable.getSets().addItem(actionSet);

		ActionItem actionItem = new ActionItem();
		actionSet.getItems().addItem(actionItem);

		actionItem.setItemId(itemId);

		ActionEntry entry = new ActionEntry(null);
		ActionRecord endRec = new ActionRecord();
		endRec.setItemId(itemId);
		endRec.setStopSoundOnClick(link.getStopSoundOnClick());
		entry.getItems().addItem(endRec);

		link.getSlideTarget();

		// A file path of "*" or a no-action link writes kind 0 with an empty container.
		if ("*".equals(link.getFilePath()) 
			|| Hyperlink.op_Equality(link, Hyperlink.getNoAction())) {
			endRec.setKind((byte) 0);
			return entry;
		}

		if (link.getAddress() != null) {
			if (link.getActionType() == 14) {
				endRec.setKind((byte) 2);
				CStringAtom act = new CStringAtom(link.getAddress(), (short) 2);
				entry.getItems().addItem(act);
			} else {
				String val = link.getAddress();

				// A non-empty address argument replaces the link address only in the type 0
				// display atom; the split atoms below always come from the link address.
				if (!StringHelper.isNullOrEmpty(address)) {
					CStringAtom act = new CStringAtom(address, (short) 0);
					actionSet.getItems().addItem(act);
				} else {
					CStringAtom act = new CStringAtom(val, (short) 0);
					actionSet.getItems().addItem(act);
				}

				// Splits at the last '#': "a.ppt#s#7" gives "a.ppt#s" as the type 1 atom and "7"
				// as the type 3 atom; without '#', the whole address becomes the type 1 atom.
				if (StringHelper.contains(val, "#")) {
					CStringAtom pre_sublink = new CStringAtom(
						StringHelper.substring(
								val, 
								0, 
								StringHelper.lastIndexOf(val, '#')), 
						(short) 1);
					actionSet.getItems().addItem(pre_sublink);
					CStringAtom sublink = new CStringAtom(
						StringHelper.remove(
							val, 
							0, 
							StringHelper.lastIndexOf(val, '#') + 1), 
							(short) 3);
					actionSet.getItems().addItem(sublink);
				} else {
					CStringAtom sublink = new CStringAtom(val, (short) 1);
					actionSet.getItems().addItem(sublink);
				}

				endRec.setKind((byte) 4);
				if (link.getActionType() == 10) {
					endRec.setSubKind((byte) 10);
				} else if (link.getActionType() == 11) {
					endRec.setSubKind((byte) 9);
				} else {
					endRec.setSubKind((byte) 8);
				}

				findOrCreateActionLink(actionSetting, endRec, link.getTooltip(), true);
			}
		} else if (link.getSlideTarget().getSlide() != null) {
			if (link.getSlideTarget().getSlide().getPresentation() != writeContext.getPresentation()) {
				endRec.setKind((byte) 0);
			} else {
				writeContext.getSlideSet().addItem(actionSet, link.getSlideTarget().getSlide());
				endRec.setKind((byte) 4);
				endRec.setSubKind((byte) 7);
				findOrCreateActionLink(actionSetting, endRec, link.getTooltip(), true);
			}
		} else if (link.getActionType() == 4
				|| link.getActionType() == 3
				|| link.getActionType() == 2
				|| link.getActionType() == 5
				|| link.getActionType() == 7
				|| link.getActionType() == 6) {
			// Sub-kind 1 is a default; action types 6 and 7 never override it, while the other
			// types reset it in their case.
			endRec.setKind((byte) 3);
			endRec.setSubKind((byte) 1);
			switch (link.getActionType()) {
				case 2:
					CStringAtom firstText = new CStringAtom("FIRST", (short) 0);
					actionSet.getItems().addItem(firstText);
					CStringAtom firstAddr = new CStringAtom("-1,-1,FIRST", (short) 3);
					actionSet.getItems().addItem(firstAddr);
					endRec.setSubKind((byte) 2);
					endRec.setIndex(3);
					break;
				case 3:
					CStringAtom prevText = new CStringAtom("PREV", (short) 0);
					actionSet.getItems().addItem(prevText);
					CStringAtom prevAddr = new CStringAtom("-1,-1,PREV", (short) 3);
					actionSet.getItems().addItem(prevAddr);
					endRec.setSubKind((byte) 1);
					endRec.setIndex(2);
					break;
				case 4:
					CStringAtom nextText = new CStringAtom("NEXT", (short) 0);
					actionSet.getItems().addItem(nextText);
					CStringAtom nextAddr = new CStringAtom("-1,-1,NEXT", (short) 3);
					actionSet.getItems().addItem(nextAddr);
					endRec.setSubKind((byte) 0);
					endRec.setIndex(1);
					break;
				case 5:
					CStringAtom lastText = new CStringAtom("LAST", (short) 0);
					actionSet.getItems().addItem(lastText);
					CStringAtom lastAddr = new CStringAtom("-1,-1,LAST", (short) 3);
					actionSet.getItems().addItem(lastAddr);
					endRec.setSubKind((byte) 3);
					endRec.setIndex(4);
					break;
				case 6:
					CStringAtom viewedText = new CStringAtom("ENDSHOW", (short) 0);
					actionSet.getItems().addItem(viewedText);
					CStringAtom viewedAddr = new CStringAtom("-1,-1,ENDSHOW", (short) 3);
					actionSet.getItems().addItem(viewedAddr);
					endRec.setIndex(6);
					break;
				case 7:
					CStringAtom currentText = new CStringAtom("VIEWED", (short) 0);
					actionSet.getItems().addItem(currentText);
					CStringAtom currentAddr = new CStringAtom("-1,-1,VIEWED", (short) 3);
					actionSet.getItems().addItem(currentAddr);
					endRec.setIndex(5);
					break;
			}
			
			findOrCreateActionLink(actionSetting, endRec, link.getTooltip(), true);
		} else if (link.getActionType() == 12) {
			// Only the kind is written for action type 12; no text atom or tooltip link is added.
			endRec.setKind((byte) 6);
		} else if (link.getActionType() == 8 && link.getFilePath() != null) {
			CStringAtom addrText = new CStringAtom(link.getFilePath(), (short) 3);
			actionSet.getItems().addItem(addrText);
			endRec.setKind((byte) 4);
			endRec.setIndex(0);
			endRec.setSubKind((byte) 7);
			findOrCreateActionLink(actionSetting, endRec, link.getTooltip(), true);
		} else if (link.getActionType() == 13) {
			endRec.setKind((byte) 1);
			String name = StringHelper.replace(link.getMacroName(), "ppaction://macro?name=", "");
			CStringAtom actText = new CStringAtom(name, (short) 2);
			entry.getItems().addItem(actText);
		}

		return entry;
	}

	/**
	 * Checking textContainer first means no item id or container is consumed when there is nowhere
	 * to write the entry.
	 */
	static void writeHyperlink(Hyperlink link, boolean forSlide, String address, TextContainer textContainer, SlideWriteContext writeContext) {
		if (textContainer == null) {
			return;
		}

		ActionEntry entry = createHyperlinkData(link, address, writeContext);

		if (entry != null) {
			// Direction is 0 when forSlide is true, otherwise 1.
			entry.setDirection((short) (forSlide ? 0 : 1));
			textContainer.addRecord(entry);
		}
	}
	
	/**
	 * Same as writeHyperlink but for a shape; returns before allocating an id when the shape has
	 * no document summary, and the entry goes into the client data obtained from it.
	 */
	static void writeShapeHyperlink(Hyperlink hyperlink, boolean propaganda, ShapeEffectHolder context) {
		OleDocumentSummaryProperty clientProps = context.getDocumentSummary();
		if (clientProps == null) {
			return;
		}

		ActionEntry entry = createHyperlinkData(hyperlink, null, context.getComponent().getWriteContext());

		if (entry != null) {
			entry.setDirection((short) (propaganda ? 0 : 1));
			ClientData.obtain(clientProps).addRecord(entry);
		}
	}

	/**
	 * Returns the link whose item id matches the record, creating one only when createLink is
	 * true; it returns null when the id is 0 in its low 32 bits or no link list exists.
	 */
	private static ActionLink findOrCreateActionLink(ActionSetting actionSetting, ActionRecord record, String address, boolean createLink) {
		if ((record.getItemId() & 0xffffffffL) == 0) {
			return null;
		}

		ActionLink result = null;
		ActionLinkList linkList = actionSetting.getHyperlinkInfo().getLinkContainer().getLinkList();
		if (linkList != null) {
			for (ActionLink link : linkList.getLinks()) {
				if (link.getItem().getItemId() == record.getItemId()) {
					result = link;
					break;
				}
			}
			
			// A new link holds an ActionItem with the record's id, the address text (empty for
			// null) as its type 0 atom and an ActionCount of 1.
			if (result == null && createLink) {
				result = new ActionLink();
				linkList.getLinkItems().addItem(result);
				ActionItem item = new ActionItem();
				result.getRecords().addItem(item);
				item.setItemId(record.getItemId());
				result.setText(new CStringAtom(address != null ? address : "", (short) 0));
				ActionCount count = new ActionCount();
				result.getRecords().addItem(count);
				count.setCount(1L);
			}
		}

		return result;
	}
}
