/*
 * Loads a FontFaceInfo source into a Font2. It picks one of four load modes and then either parses
 * TrueType tables or builds a new font from PostScript data. load stores the source and calls
 * selectSource, which sets the mode and creates the FontOptions result and the OutlineSource
 * reader. For wrapper or container formats, selectSource first swaps the source for converted TTF
 * bytes. readTables then parses the table directory and tables into the FontTableSet that font and
 * outlineLoader share. The two PostScript paths assemble glyphs, write the font to memory with
 * FontWriter and replace font by parsing those bytes back.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Each load call overwrites fontData, font, outlineLoader and loadMode, so these fields only
 * describe the most recent load. The tables field is created once and is never reset between
 * calls.
 */
public class FontLoader2 extends FontParserBase {
    // источник данных шрифта. Коллекция со всеми начертаниями
    private FontFaceInfo fontData;

    // объект создаваемого шрифта
    private FontOptions font;

    /**
     * Reads the selected face's bytes. readTables takes its stream and start offset from it, and
     * every directory entry is registered against it. In mode 2 it holds a GlyfFont. Mode 3 never
     * assigns it.
     */
    private OutlineSource outlineLoader;

    // таблицы шрифта TrueType
    private FontTableSet tables;

    // режим загрузки шрифта. Определяет дальнейший алгоритм действий
    // 0 - файл уже в формате ttf
    // 1 - файл, который преобразуется в ttf
    // 2 - PS шрифт с данными в массиве байт
    // 3 - PS шрифт, глифы которого строятся трассировкой
    private int loadMode;

    /**
     * The table set made here is handed to every FontOptions and OutlineSource that later loads
     * build. loadMode stays 0 until selectSource sets it.
     */
    public FontLoader2() {
        tables = FontTableSet.create();
        loadMode = 0;
    }

    /**
     * Returns whatever font holds once the chosen mode has run. An EndOfStreamException is
     * swallowed only when the end-of-stream policy is 1; the partly built font is then returned,
     * or the previous value if selectSource had not yet assigned it. FontException instances are
     * rethrown unchanged. Any other runtime exception is wrapped in FontParseException.
     */
    @Override
    public Font2 load(FontFaceInfo fontData) {
        try {
            // помещаем источник данных
            this.fontData = fontData;

            // устанавливаем параметры загрузки
            selectSource();

            // выполняем загрузку в соответствии с установленным режимом
            switch (loadMode) {
                // Modes 0 and 1 only parse tables. For mode 1, selectSource has already replaced
                // the source with the converted TTF bytes.
                case 0:
                case 1:
                    // ttf файл или файл, преобразованный в ttf
                    // выполняем чтение таблиц
                    readTables();
                    break;
                // Tables are read before the build step because buildTrueTypeFont looks up glyphs
                // through font and checks the parsed hmtx table.
                case 2:
                    // PS шрифт с данными в массиве байт
                    readTables();
                    buildTrueTypeFont();
                    break;
                // Mode 3 reads no tables at all; every glyph is produced by tracing.
                case 3:
                    // PS шрифт, глифы строятся трассировкой
                    buildType1Font();
                    break;
            }
        } catch (EndOfStreamException ex) {
            if (FontSettings.getInstance().getEndOfStreamPolicy() != 1) {
                throw new FontParseException("Unexpected font parsing exception", ex);
            }
        }
        catch (FontException exf) {
            throw exf;
        }
        catch (RuntimeException e) {
            throw new FontParseException("Unexpected font parsing exception", e);
        }

        return font;
    }

    /**
     * Sets loadMode, font and outlineLoader from fontData. PsFontData sources choose mode 2 or 3
     * by the type of their font info. Any other source picks one face and its format, converts
     * wrapper or container formats to plain TTF first, and throws FontLoadException when no face
     * qualifies.
     */
    private void selectSource() {
        if (fontData == null) {
            throw new FontNotFoundException("Font creation error. Could not find the font.");
        }

        // Reset on every call, because the field still holds the mode of the previous load.
        loadMode = 0;

        if (TypeCasts.isInstance2(fontData, PsFontData.class)) {
            // PS fonts
            // определяем источник
            if (TypeCasts.isInstance2((((PsFontData) fontData).getFontInfo()), PsFontData.ByteArrayEntry.class)) {
                // данные шрифта в массиве байт
                font = new FontOptions(fontData, tables);

                outlineLoader = new GlyfFont((PsFontData) fontData, font, tables);

                loadMode = 2;
            } else {
                // глифы строятся трассировкой
                font = new FontOptions();

                // Here FontOptions gets neither a source nor the table set; buildType1Font fills
                // it with traced glyphs.
                loadMode = 3;
            }        }
        else {
            FontFace fontFace = null;
            String fontFormat = null;
            FontFace selectedFace = null;

            // A lone face with no declared format takes its format from the file extension,
            // lower-cased with the leading dot removed. For example, a path ending in .TTF gives
            // ttf. A source that is not a FileSource leaves the format null, and it later defaults
            // to ttf.
            if (fontData.getFaces().length == 1 && fontData.getFaces()[0].getFormat() == null) {
                FileSource source = TypeCasts.asType(fontData.getFaces()[0].getSource(), FileSource.class);
                if (source != null) {
                    fontFormat = StringHelper.trimStart(StringHelper.toLower(Path.getExtension(source.getPath())), '.');
                }
                fontFace = fontData.getFaces()[0];
            }
            else {
                // The loop runs from last to first and overwrites on every match, so the first
                // face in array order with a recognized format wins. With faces [plain, wrapper],
                // index 1 is taken first and index 0 then replaces it.
                for (int i = fontData.getFaces().length - 1; i >= 0; i--) {
                    if (StringHelper.areEqual(fontData.getFaces()[i].getFormat(), FontFormats.getPlainFormat()) ||
                            StringHelper.areEqual(fontData.getFaces()[i].getFormat(), FontFormats.getRawFormat()) ||
                            StringHelper.areEqual(fontData.getFaces()[i].getFormat(), FontFormats.getNativeFormat()) ||
                            StringHelper.areEqual(fontData.getFaces()[i].getFormat(), FontFormats.getWrapperFormat()) ||
                            StringHelper.areEqual(fontData.getFaces()[i].getFormat(), FontFormats.getContainerFormat())) {
                        fontFormat = fontData.getFaces()[i].getFormat();
                        fontFace = fontData.getFaces()[i];
                    }
                }
            }

            // The default only loads a face if ttf matches one of the format names tested below.
            // Otherwise selectedFace stays null and the load fails.
            if (StringHelper.isNullOrEmpty(fontFormat)) {
                fontFormat = "ttf";
            }

            if (fontFace != null) {
                // выбираем TTF файл из набора
                if (StringHelper.areEqual(fontFormat, FontFormats.getPlainFormat()) ||
                        StringHelper.areEqual(fontFormat, FontFormats.getRawFormat()) ||
                        StringHelper.areEqual(fontFormat, FontFormats.getNativeFormat())) {
                    // режим 0, файл читается без преобразования
                    selectedFace = fontFace;
                } else if (StringHelper.areEqual(fontFormat, FontFormats.getWrapperFormat()) ||
                        StringHelper.areEqual(fontFormat, FontFormats.getContainerFormat())) {
                    // режим 1, на выходе - TTF, полученный конвертацией
                    loadMode = 1;

                    // FontFile читает исходный файл и сохраняет из него обычный TTF,
                    // который и читаем

                    com.aspose.slides.internal.io2.ByteStream fontSourceStream = fontFace.getSource().openStream();
                    // Nested finally blocks dispose both the memory stream and the source stream
                    // even when FontFile throws.
                    try {
                        com.aspose.slides.internal.io2.MemoryStream memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
                        try {
                            FontFile fontFile = new FontFile(fontSourceStream);

                            // сохраняем последовательность байт в ByteSlice
                            fontFile.save(memoryStream);
                            memoryStream.close();
                            byte[] data = memoryStream.toArray();

                            // fontData is replaced by the converted TTF bytes, so the FontOptions
                            // built below reads the converted data, not the wrapper.
                            fontData = new FontFaceInfo(0, "ttf", new ByteSlice(data));
                            // Because the converted face is selected, outlineLoader below reads
                            // the TTF bytes rather than the original wrapper source.
                            selectedFace = fontData.getFaces()[0];
                        } finally {
                            if (memoryStream != null) {
                                memoryStream.dispose();
                            }
                        }
                    } finally {
                        if (fontSourceStream != null) {
                            fontSourceStream.dispose();
                        }
                    }
                }
            }

            // Reached when no face was found, or when the chosen format matches none of the five
            // recognized format names.
            if (selectedFace == null) {
                throw new FontLoadException("could not load font");
            }

            // font and outlineLoader are built over the same tables instance, so readTables fills
            // the set both of them use.
            font = new FontOptions(this.fontData, tables);
            outlineLoader = new OutlineSource(selectedFace, font, tables);
        }
    }

    /**
     * Rebuilds a byte-array PostScript font as TrueType. It names font, attaches a GlyphTable2
     * over outlineLoader and copies font into newFont with Font2.fromFont. It then adds each
     * char-string glyph with its char code, writes newFont with FontWriter and replaces font by
     * parsing the written bytes. A source that is not PsFontData leaves font unchanged.
     */
    private void buildTrueTypeFont() {
        PsFontData fontData = TypeCasts.asType(this.fontData, PsFontData.class);
        if (fontData != null) {
            font.setFamilyName(fontData.getFontInfo().getName());
            font.setCmapTable(new LocalizedNames(fontData.getName()));
            font.setFontName(fontData.getFontInfo().getName());

            GlyphTable2 glyphTable = new GlyphTable2(outlineLoader, 0, 0, 0);
            font.getFontProgram().setGlyfTable(glyphTable);

            FontOptions newFont = (FontOptions) Font2.fromFont(0, font, new FontCopyOptions(false));
            newFont.setFamilyName(fontData.getFontInfo().getName());
            newFont.setCmapTable(new LocalizedNames(fontData.getFontInfo().getName()));

            // создание отображения индексов символов на индексы глифов
            int symbolIndex = 0;
            Iterator iterator = fontData.getCharStrings().getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    int key = TypeCasts.unbox(iterator.next(), int.class).intValue();
                    symbolIndex++;
                    PsFontData.ShortEntry value = (PsFontData.ShortEntry) fontData.getCharStrings().get_Item(key);

                    // определяем индекс символьного глифа в таблице glyf
                    GlyphSet glyph = font.getGlyphByIndex(key);

                    // если композитный глиф,преобразуем его в простой
                    if (TypeCasts.isInstance2(glyph, GlyphDataSource.class)) {
                        glyph = ((GlyphDataSource)glyph).copy();
                    }

                    // значение задаётся, только если нет таблицы hmtx
                    if (font.getFontProgram().getHmtxTable() == null) {
                        glyph.setAscent(value.getValue());
                    }

                    // addGlyph returns the new glyph index. The char map then ties that index to
                    // the entry's char code, narrowed to char, which keeps the low 16 bits.
                    int index = newFont.addGlyph(glyph);

                    newFont.getCharMap().setCharCode(index, (char)value.getCharCode());
                }
            } finally { if (TypeCasts.canCast(iterator, IDisposable.class)) { ((IDisposable)iterator).dispose(); } }


            com.aspose.slides.internal.io2.MemoryStream memoryStream;
            byte[] data;

            // newFont is written to memory and parsed back with Font2.fromBytes, so the returned
            // font is read from a TrueType byte image. If writing throws, font keeps the
            // unfinished FontOptions.
            memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
            try {
                FontWriter fw = FontWriter.create(newFont, memoryStream);
                fw.write();
                memoryStream.close();
                data = memoryStream.toArray();
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }

            font = (FontOptions) Font2.fromBytes(0, new ByteSlice(data));
        }
    }

    /**
     * Builds a font from the Subrs bounds entries. Each entry is traced into a new glyph at one
     * shared scale, added to font and mapped to its char code. font is then written and parsed
     * back, as in buildTrueTypeFont.
     */
    private void buildType1Font() {
        PsFontData fontData = TypeCasts.asType(this.fontData, PsFontData.class);
        if (fontData != null) {
            font.setFamilyName(fontData.getFontInfo().getName());
            font.setCmapTable(new LocalizedNames(fontData.getName()));
            font.setFontName(fontData.getFontInfo().getName());
            font.setStyleName("Regular");

            // The font info is cast to IntEntry to read its integer value. Any other entry type
            // throws ClassCastException, which load wraps in FontParseException.
            int unitsPerEm = ((PsFontData.IntEntry) fontData.getFontInfo()).getValue();
            // The scale converts source units to the head table's units per em: headUnits / (value
            // * infoScale / 72). For example, 2048 head units with value 1000 and info scale 72
            // gives 2048 / 1000 = 2.048. The mask reads the head value as unsigned 32-bit.
            double scale = (font.getFontProgram().getHeadTable().getUnitsPerEm() & 0xffFFffFFL) / (unitsPerEm * fontData.getFontInfo().getScale() / 72.0);

            // построение базовых символов
            Iterator iterator = fontData.getSubrs().getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    int key = TypeCasts.unbox(iterator.next(), int.class).intValue();
                    PsFontData.BoundsEntry sbefs = (PsFontData.BoundsEntry) fontData.getSubrs().get_Item(key);
                    GlyphSet glyph = new GlyphSet();
                    // Each entry gets its own tracer with the shared scale, and trace draws into
                    // that glyph from the bounds entry.
                    BitmapTracer tracer = new BitmapTracer(glyph, scale);
                    tracer.trace(sbefs);
                    // Ascent is a quarter of the entry's XMin, scaled. With XMin 400 and scale
                    // 2.048 it is 100 * 2.048 = 204.8.
                    glyph.setAscent(sbefs.getXMin() / 4.0 * scale);

                    int index = font.addGlyph(glyph);
                    font.getCharMap().setCharCode(index, (char)sbefs.getCharCode());                }
            } finally { if (TypeCasts.canCast(iterator, IDisposable.class)) { ((IDisposable)iterator).dispose(); } }


            com.aspose.slides.internal.io2.MemoryStream memoryStream;
            byte[] data;

            memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
            try {
                FontWriter fw = FontWriter.create(font, memoryStream);
                fw.write();
                memoryStream.close();
                data = memoryStream.toArray();
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }

            font = (FontOptions) Font2.fromBytes(0, new ByteSlice(data));        }
    }

    /**
     * Reads the offset table at the source's start offset and registers every directory entry with
     * font. It then reads each known tag into the shared set: head and maxp are required, and the
     * others are skipped when absent or oversized. Finally it copies name-table strings into font.
     * The reader is disposed even on failure.
     */
    private void readTables() {
        BinaryReader br = new BinaryReader(outlineLoader.getSource());
        try {
            // считываем таблицу оглавления и сохраняем информацию
            // о всех доступных таблицах
            br.seek(outlineLoader.getSource().getStartOffset());
            // The fields follow the TrueType offset table: a 32-bit version, then four 16-bit
            // values, of which numTables drives the loop below.
            OffsetTable head = new OffsetTable(
                    br.readUInt32(),
                    br.readUInt16(),
                    br.readUInt16(),
                    br.readUInt16(),
                    br.readUInt16());

            tables.setFontHeader(head);

            // чтение каталога таблиц
            // чтение всех заголовков таблиц и сохранение их смещений
            for (int i = 0; i < (tables.getFontHeader().getNumTables() & 0xFFFF); i++) {
                String tag = br.readString(4);
                long chkSum = br.readUInt32();
                long offs = br.readUInt32();
                long len = br.readUInt32();

                font.addTable(tag, outlineLoader, chkSum, offs, len);
            }

            // чтение необходимых таблиц
            // head
            readRequiredTable("head", tables.getHeadTable(), br);

            // name
            readTable("name", tables.getNameTable(), br, false);

            // maxp
            readRequiredTable("maxp", tables.getMaxp(), br);

            // синхронная загрузка всех необходимых таблиц
            // loca
            readTable("loca", tables.getLocaTable(), br, false);

            // cmap
            readTable("cmap", tables.getCmapTable(), br, false);

            // hhea
            readTable("hhea", tables.getHheaTable(), br, false);

            // hmtx
            readTable("hmtx", tables.getHmtxTable(), br, false);

            // post
            readTable("post", tables.getPostTable(), br, false);

            // glyf
            readTable("glyf", tables.getGlyfTable(), br, false);

            // kern
             readTable("kern", tables.getKernTable(), br, false);

            // cff
            readTable("cff", tables.getCffTable(), br, false);

            // cvt
            readTable("cvt", tables.getCvtTable(), br, false);

            // fpgm
            readTable("fpgm", tables.getFpgmTable(), br, false);

            // prep
            readTable("prep", tables.getPrepTable(), br, false);

            // os2
            readTable("OS/2", tables.getOs2Table(), br, false);

            // GDEF
            readTable("GDEF", tables.getGdefTable(), br, false);

            // GSUB
            readTable("GSUB", tables.getGsubTable(), br, false);

            // GPOS
            readTable("GPOS", tables.getGposTable(), br, false);

            // копирование значений из таблиц в соответствующие поля класса шрифта
            if (font.getFontProgram().getNameTable() != null) {
                // Name ID 4 supplies the family name and the names passed to setCmapTable. Name ID
                // 6 feeds setHmtxTable, name ID 1 the font name and name ID 2 the style name. None
                // of these is set when no name table was read.
                font.setFamilyName(font.getFontProgram().getNameTable().getName(4));
                font.setCmapTable(font.getFontProgram().getNameTable().getNames(4));
                font.setHmtxTable(font.getFontProgram().getNameTable().getNames(6));

                font.setFontName(font.getFontProgram().getNameTable().getName(1));
                font.setStyleName(font.getFontProgram().getNameTable().getName(2));
            }
        } finally {
            if (br != null) {
                br.dispose();
            }
        }
    }

    // чтение контейнеров данных из таблиц в "сыром"(Raw) виде
    // если таблица не может быть прочитана, то генерируется исключение
    private void readRequiredTable(String tag, FontTableWriter ftw, BinaryReader br) {
        readTable(tag, ftw, br, true);
    }

    // чтение контейнеров данных из таблиц в "сыром"(Raw) виде
    // если обязательная таблица отсутствует или не может быть прочитана, то генерируется исключение
    private static void readTable(String tag, FontTableWriter ftw, BinaryReader br, boolean required) {
        // A table is skipped when its writer is null or its declared length, read as unsigned
        // 32-bit, is at least the stream length. For example, a declared length of 200000 in a
        // 100000-byte stream is skipped, or throws when the table is required.
        if (ftw == null || (ftw.getLength() & 0xffFFffFFl) >= br.getLength()) // не считывать, если поля len содержат битых данных, размер которых превышает нужные)
        {
            if (required) {
                if (ftw == null) {
                    throw new FontTableException(StringHelper.format("The required table '{0}' was not found.", tag));
                }

                throw new FontTableException(StringHelper.format("The required table '{0}' is out of file. The font file is broken.",
                        tag));
            }

            return;
        }

        // The reader position is saved before ftw.read and restored after it, so one table read
        // does not shift where the next read starts. The position is restored only when the read
        // succeeds.
        try {
            // сохраняем позицию, с которой было начато чтение таблицы
            long start = br.getPosition();

            // собственно считывание таблицы
            ftw.read(br);

            // возвращаемся к началу чтения таблицы
            br.seek(start);
        } catch (EndOfStreamException eos) {
            // Under policy 1 a truncated table is left partly read, its position is not restored,
            // and the remaining tables are still attempted.
            if (FontSettings.getInstance().getEndOfStreamPolicy() != 1) {
                throw new FontParseException("Unexpected font parsing exception", eos);
            }
        }
        catch (RuntimeException e) {
            // Any other runtime failure is rethrown as FontTableException with the tag in its
            // message.
            throw new FontTableException((StringHelper.format("Parsing of table '{0}' has failed.", tag)), e);
        }
    }
}
