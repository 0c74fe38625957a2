/*
 * Scans Office XML markup held in a ByteStream. preprocess copies the text character by character
 * into a new MemoryStream, rewriting '<![...]>' sections other than CDATA, and comments, into a
 * '-- ... --' form. processMarkup reads the text once and keeps one NamespaceScope per open
 * element on a CompatibilityScopeStack. It records removals and insertions as offsets in a
 * LayerCollection and does not change the input. Markup-compatibility handling picks a Choice or
 * Fallback branch under AlternateContent, strips ignorable prefixes and attributes, and unwraps or
 * drops must-understand elements when their close tag is reached.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableBool;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.io2.XmlWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Holds only static methods; choiceAndFallback is the table switched on when a
 * compatibility-namespace element opens.
 */
public final class MarkupPreprocessor 
{
	//
	// static fields
	//
	private static final AttributeNameTable choiceAndFallback = new AttributeNameTable("Choice", "Fallback");

	/**
	 * Returns a MemoryStream rewound to offset 0 that holds the rewritten copy, written in the
	 * encoding the PeekableReader reports.
	 */
	public static ByteStream preprocess( ByteStream strm)
	{
		PeekableReader reader = new PeekableReader(strm);
		Encoding2 encoding = reader.getEncoding();
		MemoryStream buf = new MemoryStream();
		XmlWriter xml = new XmlWriter(buf, encoding);
		int ich;
		// Every character is echoed before it is examined, so ordinary tags and text pass through
		// unchanged; only the characters after '<!' start special handling.
		while ( (ich = reader.read()) >= 0)
		{
			xml.writeChar((char)ich);
			if (ich != '<')
				continue;
			int i = reader.read();
			xml.writeChar((char)i);
			if (i != '!')
				continue;
			int first;
			// At EOF right after '<!', copying stops with those two characters already written.
			if ((first = reader.read()) < 0)
				break;								// EOF
			if (first == '[')
			{
				if ((i = reader.read()) >= 0)
				{
					// A 'C' after '<![' is taken as CDATA; its body is copied verbatim through the
					// first ']]' pair, and the outer loop then copies the closing '>'.
					if (i == 'C')
					{
						// CDATA section
						xml.writeChar((char)first);
						xml.writeChar((char)i);
						// b is true when the previous character was ']'; it starts true, but the
						// 'D' of 'CDATA[' clears it. In 'x]]>', the first ']' sets b and the
						// second breaks.
						boolean b = true;
						while ( (i = reader.read()) >= 0)
						{
							xml.writeChar((char)i);
							if (i == ']')
							{
								if (b)
									break;
								b = true;
							}
							else
								b = false;
						}
						continue;
					}
					// Other <![ ... ]> section is written out as a comment
					MutableString sb = new MutableString();
					sb.appendChar((char)first);
					sb.appendChar((char)i);
					char prev = ' ';
					while (prev != ']' && (i = reader.read()) >= 0)
					{
						sb.appendChar((char)i);
						prev = (char)i;
					}
					while ((i = reader.peek()) >= 0)
					{
						if (i <= ' ' || i == '-')
						{
							reader.read();	// move forward
							sb.appendChar((char)i);
						}
						else
							break;
					}
					xml.writeString("-- ");
					xml.writeString(ByteBoxing.bytesToString( MutableBool.getInstance().getBytes(sb.toString())));
					xml.writeString(" --");
					continue;
				}
				// EOF right after '<![': the '[' is written, and the break after this chain ends
				// the copy.
				xml.writeChar((char)first);
			}
			else if (first == '-')
			{
				// sb rebuilds the comment text, including its leading dashes, and it is written
				// back between '-- ' and ' --'.
				MutableString sb = new MutableString();
				sb.appendChar((char)first);
				if ((i = reader.read()) >= 0)
				{
					sb.appendChar((char)i);
					// Skip blanks up to the first visible character
					while ((i = reader.read()) >= 0)
					{
						sb.appendChar((char)i);
						if (i > ' ')
							break;
					}
					// A '[' as the first visible character marks a conditional comment. Text is
					// taken through the first ']' or '-', plus following blanks and dashes, so
					// '<!--[if x]>' becomes '<!-- --[if x] -->'.
					if (i == '[')
					{
						char cch = ' ';
						while (cch != ']' && cch != '-')
						{
							if ((i = reader.read()) < 0)
								break;
							sb.appendChar((char)i);
							cch = (char)i;
						}
						while ((i = reader.peek()) >= 0)
						{
							if (i <= ' ' || i == '-')
							{
								reader.read();
								sb.appendChar((char)i);
							}
							else
								break;
						}
						xml.writeString("-- ");
						xml.writeString(ByteBoxing.bytesToString( MutableBool.getInstance().getBytes(sb.toString())));
						xml.writeString(" --");
						continue;
					}
					// prev counts consecutive dashes and resets on any other character; a '>' ends
					// the comment only after two or more dashes. The '>' is kept out of sb and
					// written after the wrapper, so '<!-- a -->' becomes '<!-- -- a -- -->'.
					int prev = 0;
					while ((i = reader.read()) >= 0 && (i != '>' || prev < 2))
					{
						sb.appendChar((char)i);
						if (i == '-')
							prev++;
						else
							prev = 0;
					}
					xml.writeString("-- ");
					xml.writeString(ByteBoxing.bytesToString( MutableBool.getInstance().getBytes(sb.toString())));
					xml.writeString(" --");
					// i is negative when input ended before the closing '>', and then nothing
					// follows the wrapper.
					if (i >= 0)
						xml.writeChar((char)i);
					continue;
				}
			}
			else
			{
				xml.writeChar((char)first);
				continue;
			}
			// Reached when input ends right after '<![' or '<!-'; copying stops there.
			break;
		}
		xml.flush();
		buf.seek(0L, 0);
		return buf;
	}

	/**
	 * Same as processMarkup with refReq set to true.
	 */
	public static LayerCollection process( ByteStream input, boolean refRPR)
	{
		return processMarkup(input, refRPR, true);
	}

	//
	// internal methods
	//
	/*internal*/static LayerCollection processMarkup( ByteStream input, boolean refRPR, boolean refReq)
	{
		// Offsets in this method come from scanner.getPosition(), which is already past the
		// character just read. attrs is reused for every start tag, and refReq is only passed on
		// to attrs.add.
		CharScanner scanner = new CharScanner(input);
		LayerCollection edits = new LayerCollection();
		CompatibilityScopeStack scopes = new CompatibilityScopeStack();
		AttributeList attrs = new AttributeList();
		char cch;
		int pos;
		for (;;)
		{
			if ((pos = scanner.read()) < 0)
				break;	// EOF
			if (pos == '<')
			{
				// Offset of the '<' itself.
				int tagOffset = scanner.getPosition() - 1;
				boolean empty = false;
				cch = (char) scanner.read();
				char current = ' ';
				switch (cch)
				{
					case '!':
						// After '<![', the scan moves to the next '[' and then to the first ']',
						// and EOF there throws. After '<!!--' it moves to the first '-' and
						// requires '>'. Any other character ends handling, and the rest is read as
						// plain text.
						cch = (char) scanner.read();
						// Comment
						if (cch == '[')
						{
							// CDATA
							while ((pos = scanner.read()) != '[' && pos > 0)
							{
							}
							while (cch != ']' && current != ']')
							{
								current = cch;
								if ((pos = scanner.read()) < 0)
									throw new Exception("EOF in comment.");
								cch = (char) pos;
							}
						}
						else if (cch == '!')
						{
							if (scanner.read() == '-' && scanner.read() == '-')
							{
								while (cch != '-' && current != '-')
								{
									current = cch;
									if ((pos = scanner.read()) < 0)
										throw new Exception("EOF in comment.");
									cch = (char) pos;
								}
								if (scanner.read() != '>')
									throw new Exception("Error in comment.");
							}
							else
								throw new Exception("Error in comment.");
						}
						break;
					case '?':
						// current holds the previous character, so the loop ends at '?>'.
						while (cch != '>' || current != '?')
						{
							current = cch;
							if ((pos = scanner.read()) < 0)
								throw new Exception("EOF in processing directive.");
							cch = (char) pos;
						}
						break;
					case '/':
					{
						// The close tag must match the innermost open element exactly ('prefix:'
						// if any, then scope.uri, then optional blanks and '>'), or it throws.
						NamespaceScope scope = scopes.peek();
						if (scope.prefix != null)
						{
							for (int i = 0; i < scope.prefix.length(); i++)
								if (scanner.read() != scope.prefix.charAt(i))
									throw new Exception(StringHelper.format("Non matching element close tag: expected </{0}:{1}>", scope.prefix, scope.uri));
							if (scanner.read() != ':')
								throw new Exception(StringHelper.format("Non matching element close tag: expected </{0}:{1}>", scope.prefix, scope.uri));
						}
						for (int i = 0; i < scope.uri.length(); i++)
							if (scanner.read() != scope.uri.charAt(i))
								throw new Exception(StringHelper.format("Non matching element close tag: expected </{0}>", scope.uri));
						while ((cch = (char) scanner.read()) <= ' ')
						{
						}
						if (cch != '>')
							throw new Exception(StringHelper.format("Non matching element close tag: expected </{0}>", scope.uri));
						// Just past the close tag's '>', so ranges ending here cover the whole
						// element.
						int closeElementOffset = scanner.getPosition();
						// Remove Choice/Fallback content that was not selected
						if (
							scope.prefix != null &&
							"http://schemas.openxmlformats.org/markup-compatibility/2006".equals(scopes.lookupUri(scope.prefix)) &&
							("Choice".equals(scope.uri) || "Fallback".equals(scope.uri)) &&
							scope.index == 0 &&
							!scope.ignorable)
						{
							edits.removeRange(scope.offset, closeElementOffset - scope.offset);
						}
						// If isIgnorableElement is false, the whole element is dropped. Otherwise
						// only the start tag (scope.offset to scope.length) and this close tag are
						// removed, which keeps the content.
						if (scope.mustUnderstand)
						{
							if (!scopes.isIgnorableElement(scope.prefix, scope.uri))
							{
								edits.removeRange(scope.offset, closeElementOffset - scope.offset);
							}
							else
							{
								edits.removeRange(scope.offset, scope.length - scope.offset);

								// Remove element
								edits.removeRange(tagOffset, closeElementOffset - tagOffset);
							}
						}
						scopes.pop();
						// A close tag carries no attributes, so the start-tag logic is skipped.
						continue; // No attributes
					}
					default:
					{
						MutableString sb = new MutableString();
						String prefix = null;
						// The name ends at a blank, '/', '>' or ':'; a ':' makes the text so far
						// the prefix and the rest the local name.
						while (cch > ' ' && cch != '/' && cch != '>' && cch != ':')
						{
							sb.appendChar(cch);
							if ((pos = scanner.read()) < 0)
								throw new Exception("Error in element name.");
							cch = (char) pos;
						}
						String name = sb.toString();
						if (cch == ':')
						{
							MutableString localName = new MutableString();
							cch = (char) scanner.read();
							prefix = name;
							while (cch > ' ' && cch != '/' && cch != '>')
							{
								localName.appendChar(cch);
								if ((pos = scanner.read()) < 0)
									throw new Exception("Error in element name.");
								cch = (char) pos;
							}
							name = localName.toString();
						}
						// With refRPR, rootInsertion goes in for the root element only, at the
						// offset of the character that ended its name.
						if (refRPR && scopes.getDepth() == 0)
						{
							edits.insertAt(MarkupConstants.rootInsertion, scanner.getPosition() - 1);
						}
						while (cch <= ' ')
							cch = (char) scanner.read();
						NamespaceScope scope = new NamespaceScope(prefix, name);
						// Cleared so that attrs holds only this tag's attributes.
						attrs.clear();
						while (cch != '/' && cch != '>')
						{
							// Attribute
							MutableString attBuilder = new MutableString();
							String attPrefix = null;
							// attOffset is the attribute's first character. attEnd is the first
							// non-blank character after the closing quote, so the range includes
							// trailing blanks.
							int attOffset = scanner.getPosition() - 1;
							while (cch > ' ' && cch != '=' && cch != ':')
							{
								attBuilder.appendChar(cch);
								if ((pos = scanner.read()) < 0)
									throw new Exception("Error in attribute name.");
								cch = (char) pos;
							}
							String attName = attBuilder.toString();
							if (cch == ':')
							{
								// process namespace
								MutableString localAttBuilder = new MutableString();
								cch = (char) scanner.read();
								attPrefix = attName;
								while (cch > ' ' && cch != '=')
								{
									localAttBuilder.appendChar(cch);
									if ((pos = scanner.read()) < 0)
										throw new Exception("Error in attribute name.");
									cch = (char) pos;
								}
								attName = localAttBuilder.toString();
							}
							while (cch <= ' ')
								cch = (char) scanner.read();
							if (cch != '=')
								throw new Exception("Error in attribute syntax.");
							char endch;
							while ((endch = (char) scanner.read()) <= ' ')
							{
							}
							if (endch != '\'' && endch != '"')
								throw new Exception("Error in attribute syntax.");
							// valueOffset and valueEnd bound only the value text between the
							// quotes; the other quote character may appear inside.
							int valueOffset = scanner.getPosition();
							MutableString valueBuilder = new MutableString();
							for (pos = scanner.read(); pos >= 0 && pos != endch; pos = scanner.read())
								valueBuilder.appendChar((char) pos);
							if (pos != endch)
								throw new Exception("Unexpected EOF in attribute value.");
							int valueEnd = scanner.getPosition() - 1;
							String value = valueBuilder.toString();
							while ((cch = (char) scanner.read()) <= ' ')
							{
							}
							int attEnd = scanner.getPosition() - 1;
							// Prefixed xmlns declarations only add a mapping to this scope and are
							// not put in attrs. For the .../2007/7/12/main URI, the value text is
							// swapped for namespaceReplacement. An unprefixed xmlns goes to attrs.
							if ("xmlns".equals(attPrefix))
							{
								// PowerPoint 2007 namespace declaration
								if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(value))
								{
									edits.removeRange(valueOffset, valueEnd - valueOffset);
									edits.insertAt(MarkupConstants.namespaceReplacement, valueOffset);
								}
								scope.addMapping(attName, value);
								continue;
							}
							attrs.add(attPrefix, attName, value, attOffset, attEnd, edits, refReq);
						}
						if (cch == '/')
						{
							if (scanner.read() != '>')
								throw new Exception("Error in element.");
							empty = true;
						}
						// scope.length holds the end offset of the start tag, not a length, so
						// scope.length - scope.offset is the start tag's size.
						int endOffset = scanner.getPosition();
						scope.offset = tagOffset;
						scope.length = endOffset;
						// Pushed even when empty, so the checks below find the element on top; it
						// is popped at the end.
						scopes.push(scope);
						// Compatibility mode
						if (scope.prefix != null)
						{
							if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(scopes.lookupUri(scope.prefix)))
							{
								// Case 0 is Choice and case 1 is Fallback, as their messages show.
								// For these scopes, index 0 means not selected, 1 means selected
								// Fallback, and Integer.MAX_VALUE - k means a selected Choice
								// whose required prefix is mapping k.
								switch (choiceAndFallback.indexOf(scope.uri))
								{
									case 0:
										{
											NamespaceScope parent = scopes.peekAt(1);
											if (!"AlternateContent".equals(parent.uri))
												throw new Exception("Choice element found not within AlternativeContent");
											// A Choice fails outright while AlternateContent.index
											// is nonzero, that is, after an earlier branch was
											// selected.
											if (parent.index != 0)
											{
												scope.index = 0; // Failure
											}
											else
											{
												for (int ch = 0; ch < attrs.size(); ch++)
												{
													RawAttribute att = attrs.get(ch);
													if (att.prefix != null || !"Requires".equals(att.name))
														continue;
													scope.index = 1; // Success
													// Requires is split on blanks, and every token must
													// pass isUnderstood. reqPrefix keeps the last token,
													// whose mapping is looked up below.
													int i = 0;
													String reqPrefix = null;
													while (i < att.value.length())
													{
														while (i < att.value.length() && att.value.charAt(i) <= ' ')
															i++;
														pos = i;
														while (i < att.value.length() && att.value.charAt(i) > ' ')
															i++;
														if (i > pos)
														{
															reqPrefix = StringHelper.substring(att.value, pos, i - pos);
															if (!scopes.isUnderstood(reqPrefix))
															{
																scope.index = 0; // Failure
																break;
															}
														}
													}
													if (scope.index != 0)
													{
														parent.index = 1;
														// bounds[0] receives the mapping index.
														// AlternateContent.index becomes Integer.MAX_VALUE
														// when the mapping sits on the Choice itself; a
														// mapping index of 3 gives scope.index
														// Integer.MAX_VALUE - 3.
														int[] bounds = new int[]{0};
														if (parent.findMapping(reqPrefix, bounds))
															scope.index = Integer.MAX_VALUE - bounds[0];
														else if (scope.findMapping(reqPrefix, bounds))
														{
															parent.index = Integer.MAX_VALUE;
															scope.index = Integer.MAX_VALUE - bounds[0];
														}
														else
															scope.index = 0; // Failure
													}
												}
											}
										}
										break;
									case 1:
										{
											NamespaceScope parent = scopes.peekAt(1);
											if (!"AlternateContent".equals(parent.uri))
												throw new Exception("Fallback element found not within AlternativeContent");
											// Fallback wins when no branch was selected yet or
											// selectBranch made the AlternateContent ignorable,
											// and it then marks the AlternateContent as decided.
											if (parent.index == 0 || parent.ignorable)
											{
												scope.index = 1;
												parent.index = 1; 
											}
											else
												scope.index = 0; // Failure
										}
										break;
								}
							}
							else if (scopes.getDepth() > 2)
							{
								NamespaceScope parent = scopes.peekAt(2);
								if ("AlternateContent".equals(parent.uri))
								{
									parent = scopes.peekAt(1);
									if ("Choice".equals(parent.uri))
									{
										scope = scopes.peekAt(2);
										if (scope.index != 0 && parent.index != 0)
										{
											// Integer.MAX_VALUE - parent.index recovers the
											// mapping index, for example MAX - (MAX - 3) = 3, read
											// from the Choice or the AlternateContent depending on
											// where it was found.
											String childNamespace = scope.index == Integer.MAX_VALUE ?
												parent.getUriAt(Integer.MAX_VALUE - parent.index) :
												scope.getUriAt(Integer.MAX_VALUE - parent.index);
											for (pos = 0; pos < MarkupConstants.elementNamespaces.size(); pos++)
											{
												if (StringHelper.stringsEqual(childNamespace, MarkupConstants.elementNamespaces.get(pos).getName()) &&
													(MarkupConstants.elementNamespaces.get(pos).getValues() != NameList.getEmptyList()) &&
													!MarkupConstants.elementNamespaces.get(pos).getValues().containsItem(scopes.peek().uri))
												{
													scope.index = 0;
													parent.index = 0;
												}
											}
										}
										// Restores scope to the element itself, which the code
										// below still uses.
										scope = scopes.peek();
									}
								}
							}
						}
						// Shapes, tables and graphic frames under AlternateContent
						if (StringHelper.stringsEqual(scopes.peek().toString(), "p:sp")
							|| StringHelper.stringsEqual(scopes.peek().toString(), "a:tbl")
							|| StringHelper.stringsEqual(scopes.peek().toString(), "p:graphicFrame"))
						{
							pos = findAlternateContent(scopes);
							if (pos < scopes.getDepth())
							{
								NamespaceScope parent = scopes.peekAt(pos);
								if (parent.mustUnderstand && parent.handler != null)
								{
									selectBranch(edits, parent);
								}
								parent = scopes.peekAt(pos - 1);
								if ("Choice".equals(parent.uri))
								{
									if (parent.mustUnderstand && parent.handler != null)
										selectBranch(edits, parent);
								}
							}
						}
						// An element with an ignorable prefix becomes must-understand and loses
						// its start tag now, unless its parent is an ignorable AlternateContent;
						// pos serves only as a flag. The handler keeps the start tag's range for
						// selectBranch.
						if (prefix != null && scopes.isIgnorablePrefix(prefix))
						{
							pos = 0;
							if (scopes.getDepth() > 2)
							{
								NamespaceScope parent = scopes.peekAt(1);
								if ("AlternateContent".equals(parent.uri) && parent.ignorable)
									pos = 1;
							}
							if (pos == 0)
							{
								scope.mustUnderstand = true;
								scope.handler = new ProcessedContent(scope.offset,
									new ContentRange(scope.offset, scope.length, null));
								edits.removeRange(scope.offset, scope.length - scope.offset);
							}
						}
						for (int ch = 0; ch < attrs.size(); ch++)
						{
							RawAttribute att = attrs.get(ch);
							if (att.prefix == null)
								continue;
							// Attributes with an ignorable prefix are removed together with their
							// trailing blanks.
							if (scopes.isIgnorablePrefix(att.prefix))
								edits.removeRange(att.startOffset, att.endOffset - att.startOffset);
							if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(scopes.lookupUri(att.prefix)))
							{
								if ("Ignorable".equals(att.name))
								{
									// Ignorable holds blank-separated prefixes, each stored on
									// this scope as its URI. They affect only later checks, such
									// as later attributes in this loop and descendants.
									pos = 0;
									while (pos < att.value.length())
									{
										while (pos < att.value.length() && att.value.charAt(pos) <= ' ')
											pos++;
										int start = pos;
										while (pos < att.value.length() && att.value.charAt(pos) > ' ')
											pos++;
										if (pos > start)
											scope.addIgnorablePrefix(scopes.lookupUri(StringHelper.substring(att.value, start, pos - start)));
									}
								}
								else if ("ProcessContent".equals(att.name))
								{
									// ProcessContent holds prefix:name tokens, and '*' is stored
									// as null; 'x:* y:shape' adds (uri of x, null) and (uri of y,
									// 'shape'). A token with nothing before or after its ':' is
									// skipped.
									pos = 0;
									while (pos < att.value.length())
									{
										while (pos < att.value.length() && att.value.charAt(pos) <= ' ')
											pos++;
										int start = pos;
										while (pos < att.value.length() && att.value.charAt(pos) > ' ' && att.value.charAt(pos) != ':')
											pos++;
										int uriPos = pos++;
										while (pos < att.value.length() && att.value.charAt(pos) > ' ')
											pos++;
										if (pos <= uriPos + 1 || uriPos <= start)
											continue;
										String elementName = StringHelper.substring(att.value, uriPos + 1, pos - uriPos - 1);
										scope.addPrefixRule(scopes.lookupUri(StringHelper.substring(att.value, start, uriPos - start)),
											"*".equals(elementName) ? null : elementName);
									}
								}
							}
						}
						// An empty element gets no close tag, so its scope is popped here.
						if (empty)
							scopes.pop();
						break;
					}
				}
			}
		}
		return edits;
	}

	//
	// static methods
	//
	private static void selectBranch( LayerCollection edits, NamespaceScope scope)
	{
		// Clearing mustUnderstand stops close-tag removal for this scope. ignorable shields a
		// Choice from unselected-branch removal and lets a Fallback under this AlternateContent be
		// selected. The saved range content is then added as an edit at the handler's offset.
		scope.mustUnderstand = false;
		scope.ignorable = true;
		int chunk = scope.handler.offset;
		edits.addEdit(null, chunk, 
			scope.handler.range.content, 
			chunk);
	}

	private static int findAlternateContent( CompatibilityScopeStack scopes)
	{
		// The search starts at depth 2, so only a grandparent or higher counts; getDepth() is
		// returned when none is found, which callers test for.
		int pos;
		// Search upward in the scope stack
		for (pos = 2; pos < scopes.getDepth(); pos++)
			if ("AlternateContent".equals(scopes.peekAt(pos).uri))
				return pos;
		return pos;
	}
}
