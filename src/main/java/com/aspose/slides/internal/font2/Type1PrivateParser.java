/*
 * Parses one key/value definition from a Type 1 font dictionary, starting at "/" and ending at
 * def, end, ND or "|-". Child tokenizers recognise the parts, and accept folds each finished token
 * into one AfmEntry. The WordTokenizer gives the name, and every other known token sets the value
 * with a numeric type code. Numbers are also pushed on an operand stack, and a number whose entry
 * is named lenIV is copied into the shared content. Other token types leave the entry unchanged,
 * and each recognised value token replaces the previous value.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Type1PrivateParser extends ParserBase implements ParserListener
{
	private AfmEntry state;
	/**
	 * Receives every number token of the current definition. reset replaces it with an empty
	 * stack.
	 */
	private Stack<Double> operandStack;

	public final AfmEntry getState()
	{
		return state;
	}

	@Override
	public final Stack<Double> getOperandStack()
	{
		return operandStack;
	}

	public Type1PrivateParser(AfmSource source, ParserBase parent, boolean allowCharStringInPrivate, boolean allowEmpty)
	{
		super(source, parent);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("/")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("end"),
				Encoding2.getAscii().getBytes("def"),
				Encoding2.getAscii().getBytes("readonly def"),
				Encoding2.getAscii().getBytes("executeonly def"),
				Encoding2.getAscii().getBytes("noaccess def"),
				Encoding2.getAscii().getBytes("ND\r"),
				Encoding2.getAscii().getBytes("ND\n"),
				Encoding2.getAscii().getBytes("|-\r"),
				Encoding2.getAscii().getBytes("|-\n")};
		// The list order becomes the handler order, and reset reaches the WordTokenizer by index
		// 0, so it must stay first.
		List<TokenHandler> children = new List<TokenHandler>();
		children.addItem(new WordTokenizer(this, source.getData()));
		children.addItem(new Type1CharStringsReader(source, this));
		children.addItem(new BraceTokenizer(this, source.getData()));
		children.addItem(new Type1ArrayParser(this, source.getData()));
		children.addItem(new Type1ParenParser(this, source.getData()));
		children.addItem(new PrivateDictionary(source, this));
		children.addItem(new Type1SlashNameParser(this, source.getData()));
		children.addItem(new NumberTokenizer(this, source.getData()));
		// With this flag set, a nested dictionary can be the value, and allowEmpty becomes that
		// dictionary's own allowCharStringInPrivate.
		if (allowCharStringInPrivate)
			children.addItem(new Type1PrivateDictParser(source, this, allowEmpty));
		children.addItem(new Type1WordParser(this, source.getData()));
		super.setHandlers(children.toArray(new TokenHandler[0]));
	}

	@Override
	public void reset()
	{
		// Each definition gets a new entry and stack, and the name tokenizer at handler index 0 is
		// enabled again before the base reset runs.
		state = new AfmEntry();
		operandStack = new Stack<Double>();
		((WordTokenizer) super.getHandlers()[0]).setEnabled(true);
		super.reset();
	}

	@Override
	protected void appendChar(int i)
	{
		super.appendChar(i);
	}

	@Override
	public void accept(Object token)
	{
		WordTokenizer nameTokenizer;
		// Type codes set below: 0 for a slash name, parenthesised text or bare word; 5 for brace
		// or array text; 2 for a number; 4 for the PrivateDictionary operand stack; 3 for a nested
		// dictionary document; 8 for charstring data.
		if ((nameTokenizer = TypeCasts.cast(token, WordTokenizer.class)) != null)
			state.setName(nameTokenizer.getText());
		else
		{
			Type1SlashNameParser slashName;
			if ((slashName = TypeCasts.cast(token, Type1SlashNameParser.class)) != null)
			{
				state.setValue(slashName.getName());
				state.setType(0);
			}
			else
			{
				Type1ParenParser parenText;
				if ((parenText = TypeCasts.cast(token, Type1ParenParser.class)) != null)
				{
					state.setValue(parenText.getParenText());
					state.setType(0);
				}
				else
				{
					Type1WordParser word;
					if ((word = TypeCasts.cast(token, Type1WordParser.class)) != null)
					{
						state.setValue(word.getWord());
						state.setType(0);
					}
					else
					{
						BraceTokenizer charString;
						if ((charString = TypeCasts.cast(token, BraceTokenizer.class)) != null)
						{
							state.setValue(charString.getText());
							state.setType(5);
						}
						else
						{
							Type1ArrayParser array;
							if ((array = TypeCasts.cast(token, Type1ArrayParser.class)) != null)
							{
								state.setValue(array.getArrayText());
								state.setType(5);
							}
							else
							{
								NumberTokenizer number;
								if ((number = TypeCasts.cast(token, NumberTokenizer.class)) != null)
								{
									state.setValue(number.getValue());
									state.setType(2);
									getOperandStack().push(number.getValue());
									// The check reads the name already stored in state, so it
									// applies only when a WordTokenizer token named lenIV came
									// before this number.
									if ("lenIV".equals(state.getName()))
										getContent().setLenIV(TypeCasts.toInt32(number.getValue(), 14));
								}
								else
								{
									PrivateDictionary privateDictionary;
									if ((privateDictionary = TypeCasts.cast(token, PrivateDictionary.class)) != null)
									{
										state.setValue(privateDictionary.getOperandStack());
										state.setType(4);
									}
									else
									{
										Type1PrivateDictParser dict;
										if ((dict = TypeCasts.cast(token, Type1PrivateDictParser.class)) != null)
										{
											state.setValue(dict.getDictState());
											state.setType(3);
										}
										else
										{
											Type1CharStringsReader charStrings;
											if ((charStrings = TypeCasts.cast(token, Type1CharStringsReader.class)) != null)
											{
												state.setValue(charStrings.getData());
												state.setType(8);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Every token also reaches the base accept, after the entry has been updated.
		super.accept(token);
	}
}
