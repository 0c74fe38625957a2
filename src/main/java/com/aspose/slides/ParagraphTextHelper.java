package com.aspose.slides;

/**
 * The bullet text of each paragraph: the bullet character for symbol bullets, the formatted
 * number for numbered bullets, and an empty string otherwise.
 */
class ParagraphTextHelper {
    /**
     * Numbers count up within a run of numbered paragraphs of the same depth, as in the slide
     * itself; a deeper paragraph does not break the run. With withTab each non-empty bullet text
     * is followed by a tab.
     */
    static String[] getParagraphTexts(Paragraph[] paragraphs, boolean withTab) {
        String[] texts = new String[paragraphs.length];
        for (int i = 0; i < paragraphs.length; i++) {
            IBulletFormatEffectiveData bullet = paragraphs[i].getParagraphFormat().getEffective().getBullet();
            String text;
            switch (bullet.getType()) {
                case 1:
                    text = String.valueOf(bullet.getChar());
                    break;
                case 2:
                    text = BulletTemplate.formatNumber(numberOf(paragraphs, i, bullet.getNumberedBulletStartWith()),
                            bullet.getNumberedBulletStyle());
                    break;
                default:
                    text = "";
                    break;
            }
            texts[i] = withTab && text.length() > 0 ? text + "\t" : text;
        }
        return texts;
    }

    private static int numberOf(Paragraph[] paragraphs, int index, short startWith) {
        int depth = depthOf(paragraphs[index]);
        int number = startWith;
        for (int i = index - 1; i >= 0; i--) {
            int previousDepth = depthOf(paragraphs[i]);
            if (previousDepth > depth)
                continue;
            if (previousDepth < depth || paragraphs[i].getParagraphFormat().getEffective().getBullet().getType() != 2)
                break;
            number++;
        }
        return number;
    }

    private static int depthOf(Paragraph paragraph) {
        short depth = paragraph.getParagraphFormat().getDepth();
        return depth < 0 ? 0 : depth;
    }
}
