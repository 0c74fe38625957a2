package com.aspose.slides.internal.css7;

/**
 * What the lexer knows about the text it reads tokens from.
 */
public final class CssTokenContext
{
    private CssTokenContext()
    {
    }

    /**
     * The source a token was read from, by name (a style sheet's address, or null for inline
     * text). Tokens keep copies, so a later change to the lexer's source does not reach them.
     */
    public static final class Source
    {
        private final String name;

        public Source(String name)
        {
            this.name = name;
        }

        /**
         * A copy of the other source; a null source gives one without a name.
         */
        public Source(Source other)
        {
            this.name = other == null ? null : other.name;
        }

        public String getName()
        {
            return name;
        }

        @Override
        public String toString()
        {
            return name == null ? "" : name;
        }
    }
}
