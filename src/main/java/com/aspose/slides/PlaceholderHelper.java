package com.aspose.slides;

/**
 * Placeholder rules of the binary (PPT) slide records.
 */
class PlaceholderHelper
{
    /**
     * Whether a slide takes the placeholder over from its layout or master. Date (4), slide
     * number (5) and footer (6) placeholders are not: the binary format keeps them in the
     * header and footer settings, and the readers drop them from loaded shapes. A null
     * placeholder is not inheritable.
     */
    static boolean isInheritable(Placeholder placeholder)
    {
        if (placeholder == null)
        {
            return false;
        }

        byte type = placeholder.getType();
        return type != 4 && type != 5 && type != 6;
    }

    /**
     * Whether a placeholder of a new layout gets an index of its own: the date, slide number and
     * footer placeholders, which a layout numbers from 10 in master order (10, 11, 12). A null
     * placeholder does not.
     */
    static boolean needsIndex(Placeholder placeholder)
    {
        return placeholder != null && !isInheritable(placeholder);
    }

    /**
     * Whether a placeholder is matched by its type rather than by its index: the date (4), slide
     * number (5), footer (6) and header (7) placeholders, of which a slide holds one each. A null
     * placeholder is not.
     */
    static boolean isTypeKeyed(Placeholder placeholder)
    {
        if (placeholder == null)
        {
            return false;
        }

        byte type = placeholder.getType();
        return type >= 4 && type <= 7;
    }

    /**
     * Notes on the writer's slide whether it shows a header or footer placeholder: the first
     * placeholder written sets the slide's flag state, and any header or footer placeholder sets
     * it to true. A slide whose state stays false does not keep header and footer settings of its
     * own.
     */
    static void registerPlaceholder(PlaceholderRecordWriter writer)
    {
        SlideNode node = writer.getSlideData().getSlideNode();
        boolean headerFooter = isTypeKeyed(writer.getPlaceholder2());
        if (headerFooter || !node.getFlagState().hasValue())
        {
            node.setFlagState(new com.aspose.slides.ms.System.Nullable<Boolean>(headerFooter));
        }
    }
    /**
     * Gives the shape of a binary shape record the placeholder of its client data (placeholder
     * atom, header or footer placeholder record or new-placeholder atom): the binary placeholder
     * kind is mapped to the placeholder type, the vertical kinds give a vertical orientation, and
     * the atom's size and position become the placeholder's size and index. A shape without such
     * a record, or of kind none, is left without a placeholder.
     */
    static void applyPlaceholder(ShapeRecordContext context)
    {
        PlaceholderIdentity info = context.getHandler().getComponentInfo();
        Shape shape = com.aspose.slides.internal.xmlnames.TypeCasts.as(context.getHandler().getComponent(), Shape.class);
        if (info == null || shape == null)
        {
            return;
        }

        byte type = typeOfKind(info.getType());
        if (type < 0)
        {
            return;
        }
        int kind = info.getType();
        byte orientation = (byte) (kind == 17 || kind == 18 || kind == 25 ? 1 : 0);
        byte size = info.getSubType() >= 0 && info.getSubType() <= 2 ? info.getSubType() : 0;
        shape.setPlaceholderFields(orientation, size, type, info.getIndex(), false);
    }

    /**
     * The placeholder type of a binary placeholder kind (MS-PPT PlaceholderEnum): title 0, body
     * 1, centered title 2, subtitle 3, date 4, slide number 5, footer 6, header 7, object 8,
     * chart 9, table 10, clip art 11, diagram 12, media 13, slide image 14, picture 15; -1 for
     * kind none or an unknown kind.
     */
    static byte typeOfKind(int kind)
    {
        switch (kind)
        {
            case 1: case 13: case 17: return 0;
            case 2: case 6: case 12: case 14: case 18: return 1;
            case 3: case 15: return 2;
            case 4: case 16: return 3;
            case 7: return 4;
            case 8: return 5;
            case 9: return 6;
            case 10: return 7;
            case 19: case 25: return 8;
            case 20: return 9;
            case 21: return 10;
            case 22: return 11;
            case 23: return 12;
            case 24: return 13;
            case 5: case 11: return 14;
            case 26: return 15;
            default: return -1;
        }
    }

    /**
     * The binary placeholder kind (MS-PPT PlaceholderEnum) a placeholder is written with on a
     * slide of the given writer slide type: master kinds on masters (0, 2), notes-master kinds on
     * the notes master (5), notes kinds on notes (6), slide kinds otherwise; the inverse of
     * typeOfKind. Date, slide number, footer and header keep kinds 7 to 10 everywhere.
     */
    static int kindOfType(Placeholder placeholder, int slideType)
    {
        boolean vertical = placeholder.getOrientation() == 1;
        boolean master = slideType == 0 || slideType == 2;
        switch (placeholder.getType())
        {
            case 0: return master ? 1 : vertical ? 17 : 13;
            case 1: return slideType == 5 ? 6 : slideType == 6 ? 12 : master ? 2 : vertical ? 18 : 14;
            case 2: return master ? 3 : 15;
            case 3: return master ? 4 : 16;
            case 4: return 7;
            case 5: return 8;
            case 6: return 9;
            case 7: return 10;
            case 8: return vertical ? 25 : 19;
            case 9: return 20;
            case 10: return 21;
            case 11: return 22;
            case 12: return 23;
            case 13: return 24;
            case 14: return slideType == 5 ? 5 : 11;
            case 15: return 26;
            default: return 0;
        }
    }

    /**
     * The text type (MS-PPT TextTypeEnum) of the text of a placeholder of the given binary kind:
     * title 0, body 1, notes 2, centered body 5, centered title 6, other 4.
     */
    static int textTypeOfKind(int kind)
    {
        switch (kind)
        {
            case 1: case 13: case 17: return 0;
            case 2: case 14: case 18: return 1;
            case 6: case 12: return 2;
            case 4: case 16: return 5;
            case 3: case 15: return 6;
            default: return 4;
        }
    }
}
