/*
 * Represents a culture as an id and name drawn from a fixed static table. It hands out the
 * formatting, comparison, text and calendar objects built from culture data for that id.
 * Constructors resolve a name to an id (or an id to a name), check the id against a switch of
 * supported ids, then call initialize. initialize loads format data from CultureDataProvider at
 * once, unless the culture is neutral and substitution is allowed. Most other data is built lazily
 * by getters and cached in instance fields, so a first call may reach the provider and later calls
 * return the same object. A static cache guarded by one lock serves getOrCreate, and the invariant
 * culture is built once, last in the static initializer, after both lookup tables are filled.
 */
package com.aspose.slides.internal.calendar;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.culturedata.CultureDataProvider;
import com.aspose.slides.internal.culturedata.CultureDataRecord;
import com.aspose.slides.internal.cultures.CultureData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.threading.ManagedThread;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Two instances are equal when id, substitution flag and name match exactly and, where compare
 * info is reachable, their compare and format objects also match. getFormat serves FormatProvider
 * callers and deepClone serves DeepCloneable ones.
 */
public class CultureInfo implements DeepCloneable, FormatProvider, Cloneable {

    // ========= STATIC FIELDS =========
    private static java.util.HashMap cacheByName = new java.util.HashMap();
    /**
     * Keyed by culture id; getOrCreate writes every instance it returns here. Two names with the
     * same id, such as "ns-ZA" and "nso-ZA", give two instances, and the later call overwrites
     * this entry.
     */
    private static java.util.HashMap cacheById = new java.util.HashMap();
    /**
     * Lock for both caches: getOrCreate holds it across lookup, construction and store, so two
     * threads asking for the same name get one instance. Both caches are plain HashMaps, so any
     * access outside this lock is not covered by it.
     */
    private static final Object cacheLock = new Object();
    /**
     * Name-to-id table filled in the static block. Plain lookups here are case-sensitive;
     * idFromName adds a case-insensitive scan, and nameFromId walks the entries to find the name
     * for an id.
     */
    private static HashMap<String, Integer> cultureNameToId = new HashMap<String, Integer>();
    /**
     * The distinct ids of cultureNameToId, built once the table is full; nameFromId and
     * getCultureName test membership here before doing anything else.
     */
    private static HashSet<Integer> validCultureIds;

    /**
     * Bare instance for copy, which fills the fields itself; no culture data is loaded, and
     * useUserOverride stays null until copy sets it.
     */
    private CultureInfo() { }

    // ========= INSTANCE FIELDS =========
    private CultureData cultureData;
    /**
     * Lazy cache for getOptionalCalendars; copy clones the array, so a copy gets its own array
     * holding the same element objects.
     */
    private CultureData[] optionalCalendars;
    /**
     * Built lazily by getTextInfo from textInfoDataById; package-visible, so other classes in this
     * package can read or replace it directly.
     */
    TextInfo textInfo = null;

    /**
     * Built lazily by getCalendarInfo from this instance; copy does not carry it over.
     */
    CalendarInfo calendarInfo;

    // Culture name
    private String name;
    /**
     * Boxed so it can be missing: the private constructor leaves it null, and getUseUserOverride
     * reads null as false.
     */
    private Boolean useUserOverride;
    /**
     * Set to true only for the invariant culture in the static block; copy does not carry it over,
     * so a copy of the invariant culture reports false.
     */
    private boolean readOnly = false;
    /**
     * Read by initialize, getCompareInfo, equals and deepClone; when true, a neutral culture gets
     * no eager format data and getCompareInfo refuses it. It has to be assigned before initialize
     * runs, which is why the package-private constructor sets it first.
     */
    private boolean allowSubstitution = true;
    /**
     * Cache for toLocale, filled on its first call for this instance and never reset.
     */
    private Locale locale = null;

    /**
     * Holds the DateTimeFormatInfo returned by getNumberFormat and getDateTimeFormat; filled by
     * initialize or lazily by getNumberFormat, and replaced by setNumberFormat.
     */
    private DateTimeFormatInfo numberFormatInfo = null;
    /**
     * Boxed id, -1 until a constructor assigns the resolved id; hashCode folds in 0 if it is null.
     */
    private Integer cultureId = -1;
    /**
     * Holds the NumberFormatInfo returned by getCompareInfo and by getFormat for that type; built
     * by initialize, lazily through createCompareInfo, or set through setCompareInfo.
     */
    private NumberFormatInfo compareInfo;
    /**
     * Takes the result of isNeutralCultureId in initialize and is copied by copy.
     */
    private boolean isSupported = true;

    // Invariant
    private static CultureInfo invariantCulture;

    /**
     * Delegates with userOverride true; substitution stays at its default of true, so a neutral id
     * yields an instance without eager format data.
     */
    public CultureInfo(int id) {
        this(id, true);
    }

    /**
     * nameFromId runs first and throws ArgumentOutOfRangeException for a negative id, or
     * ArgumentException for an id absent from the name table, so the check below only sees ids
     * that have a name. Example: new CultureInfo(1033) sets name "en-US" and id 1033, and because
     * 1033 is not neutral, initialize builds both format objects at once.
     */
    public CultureInfo(int id, boolean userOverride) {
        name = nameFromId(id);
        cultureId = id;
        useUserOverride = userOverride;

        // Second gate: the id must also appear in the supported-id switch, otherwise
        // ArgumentException is thrown after name and id were already assigned.
        if (isValidCultureId(cultureId)) {
            initialize(cultureId);
        } else {
            throw new ArgumentException(StringHelper.format("Culture ID: {0} is not a supported culture", cultureId));
        }
    }

    /**
     * Delegates with userOverride true, leaving substitution at true.
     */
    public CultureInfo(String cultureName) {
        this(cultureName, true);
    }

    /**
     * The name is stored exactly as passed, not normalized. new CultureInfo("en-us") keeps name
     * "en-us" while idFromName resolves id 1033 through its case-insensitive fallback. Because
     * equals compares names ordinally, that instance does not equal one built from "en-US".
     */
    public CultureInfo(String cultureName, boolean userOverride) {
        name = cultureName;
        useUserOverride = userOverride;

        // Throws ArgumentNullException for null and ArgumentException for an unknown name; the
        // empty name resolves to 127, the id the invariant culture is built from.
        cultureId = idFromName(cultureName);

        if (isValidCultureId(cultureId)) {
            initialize(cultureId);
        } else {
            throw new ArgumentException(StringHelper.format("Culture ID: {0} is not a supported culture", cultureId));
        }
    }

    /**
     * Package-private route used by fromLocale. Substitution is set before initialize reads it,
     * and with false a neutral culture is initialized from its fallback culture's record instead
     * of being left without format data.
     */
    CultureInfo(boolean substitution, String cultureName) {
        allowSubstitution = substitution;
        name = cultureName;
        useUserOverride = true;
        cultureId = idFromName(cultureName);
        if (isValidCultureId(cultureId))
            initialize(cultureId);
        else
            throw new ArgumentException("Culture ID: " + cultureId + " is not a supported culture");
    }

    /**
     * Loads the culture data, then decides whether to build format objects now. With substitution
     * true (the public constructors), only non-neutral ids build them here. With substitution
     * false, every id does, and a neutral id first switches to CultureDataProvider's fallback id.
     * Example: id 9 with substitution false reads its fallback id's record, while id 9 with
     * substitution true builds nothing and leaves getNumberFormat to do it lazily.
     */
    private void initialize(int id) {
        // Fetched with the id as given, before the fallback switch below, so cultureData belongs
        // to this culture and not to its fallback.
        cultureData = CultureDataProvider.getCultureData(id);
        // Ends up true for neutral ids and false otherwise; the conditions below read it in that
        // sense.
        isSupported = isNeutralCultureId(id);

        // Neutral cultures must set fallback culture info
        if (isSupported && !allowSubstitution) {
            // Only the local copy of id changes; cultureId and name keep the neutral culture's
            // values, so getters such as getTextInfo still look up the neutral id.
            id = CultureDataProvider.getFallbackCultureId(id);
        }

        // True unless the culture is neutral and substitution is allowed, the same pair of
        // conditions that makes getCompareInfo throw and that equals and deepClone test.
        if (!isSupported || !(allowSubstitution)) {
            // Built from the possibly switched id, so a neutral culture without substitution
            // compares with its fallback culture's settings.
            compareInfo = new NumberFormatInfo(id, false);
            numberFormatInfo = new DateTimeFormatInfo(false);

            // Each field below is copied from this record one by one. getNumberFormat repeats the
            // same list, so a field added to the record needs a setter call in both places.
            CultureDataRecord cultureRecord = CultureDataProvider.getCultureRecord(id);

            numberFormatInfo.setCalendarId(cultureRecord.data.calendarId);
            numberFormatInfo.setFirstDayOfWeek(cultureRecord.data.firstDayOfWeek);

            numberFormatInfo.setEraNames(cultureRecord.data.eraNames);
            numberFormatInfo.setAbbreviatedEraNames(cultureRecord.data.abbreviatedEraNames);
            numberFormatInfo.setAbbreviatedDayNames(cultureRecord.data.abbreviatedDayNames);
            numberFormatInfo.setAbbreviatedMonthGenitiveNames(cultureRecord.data.abbreviatedMonthGenitiveNames);
            numberFormatInfo.setAbbreviatedMonthNames(cultureRecord.data.abbreviatedMonthNames);
            numberFormatInfo.setDayNames(cultureRecord.data.dayNames);
            numberFormatInfo.setMonthGenitiveNames(cultureRecord.data.monthGenitiveNames);
            numberFormatInfo.setMonthNames(cultureRecord.data.monthNames);
            numberFormatInfo.setShortestDayNames(cultureRecord.data.shortestDayNames);

            numberFormatInfo.setAMDesignator(cultureRecord.data.amDesignator);
            numberFormatInfo.setPMDesignator(cultureRecord.data.pmDesignator);
            numberFormatInfo.setDateSeparator(cultureRecord.data.dateSeparator);
            numberFormatInfo.setTimeSeparator(cultureRecord.data.timeSeparator);
            numberFormatInfo.setFullDateTimePattern(cultureRecord.data.fullDateTimePattern);
            numberFormatInfo.setLongDatePattern(cultureRecord.data.longDatePattern);
            numberFormatInfo.setLongTimePattern(cultureRecord.data.longTimePattern);
            numberFormatInfo.setShortDatePattern(cultureRecord.data.shortDatePattern);
            numberFormatInfo.setShortTimePattern(cultureRecord.data.shortTimePattern);
            numberFormatInfo.setRfc1123Pattern(cultureRecord.data.rfc1123Pattern);
            numberFormatInfo.setUniversalSortableDateTimePattern(cultureRecord.data.universalSortableDateTimePattern);
            numberFormatInfo.setSortableDateTimePattern(cultureRecord.data.sortableDateTimePattern);
            numberFormatInfo.setMonthDayPattern(cultureRecord.data.monthDayPattern);
            numberFormatInfo.setYearMonthPattern(cultureRecord.data.yearMonthPattern);
            numberFormatInfo.setOptionalCalendars(cultureRecord.data.optionalCalendars);
            numberFormatInfo.setPatternsByFormatChar(cultureRecord.data.patternsByFormatChar);
            // Keyed on this.cultureId, not the local id. After a fallback switch, the calendar
            // type still follows the neutral culture while every other field comes from the
            // fallback record.
            numberFormatInfo.setCalendarType(this.cultureId);
        }
    }

    // TextInfoData
    private static HashMap<Integer, TextInfo.TextInfoData> textInfoDataById = new HashMap<Integer, TextInfo.TextInfoData>();

    /**
     * Stores one text info record per id, built from the four code pages and the list separator; a
     * repeated id would replace the earlier record. It is called only from the static block below.
     */
    private static void addTextInfoData(int id, int ansiCodePage, int ebcdicCodePage, int macCodePage, int oemCodePage, char listSeparator, boolean isRightToLeft) {
        TextInfo.TextInfoData textInfoData = new TextInfo.TextInfoData(ansiCodePage, ebcdicCodePage, macCodePage, oemCodePage, listSeparator);
        textInfoDataById.put(id, textInfoData);
    }

    static {
        // ========= CULTURE ID - NAME MAPS =========
        cultureNameToId.put("", 127);
        // Keys are matched exactly by HashMap.get, so the case written here is what idFromName
        // tries first. The empty-name entry above maps to 127, which the invariant culture is
        // built from at the end of this block.
        cultureNameToId.put("af", 54);
        cultureNameToId.put("af-ZA", 1078);
        cultureNameToId.put("am-ET", 1118);
        cultureNameToId.put("ar", 1);
        cultureNameToId.put("ar-AE", 14337);
        cultureNameToId.put("ar-BH", 15361);
        cultureNameToId.put("ar-DZ", 5121);
        cultureNameToId.put("ar-EG", 3073);
        cultureNameToId.put("ar-IQ", 2049);
        cultureNameToId.put("ar-JO", 11265);
        cultureNameToId.put("ar-KW", 13313);
        cultureNameToId.put("ar-LB", 12289);
        cultureNameToId.put("ar-LY", 4097);
        cultureNameToId.put("ar-MA", 6145);
        cultureNameToId.put("arn-CL", 1146);
        cultureNameToId.put("ar-OM", 8193);
        cultureNameToId.put("ar-QA", 16385);
        cultureNameToId.put("ar-SA", 1025);
        cultureNameToId.put("ar-SY", 10241);
        cultureNameToId.put("ar-TN", 7169);
        cultureNameToId.put("ar-YE", 9217);
        cultureNameToId.put("as-IN", 1101);
        cultureNameToId.put("az", 44);
        cultureNameToId.put("az-Cyrl-AZ", 2092);
        cultureNameToId.put("az-Latn-AZ", 1068);
        cultureNameToId.put("ba-RU", 1133);
        cultureNameToId.put("be", 35);
        cultureNameToId.put("be-BY", 1059);
        cultureNameToId.put("bg", 2);
        cultureNameToId.put("bg-BG", 1026);
        cultureNameToId.put("bn-BD", 2117);
        cultureNameToId.put("bn-IN", 1093);
        cultureNameToId.put("bo-CN", 1105);
        cultureNameToId.put("br-FR", 1150);
        cultureNameToId.put("bs-Cyrl-BA", 8218);
        cultureNameToId.put("bs-Latn-BA", 5146);
        cultureNameToId.put("ca", 3);
        cultureNameToId.put("ca-ES", 1027);
        cultureNameToId.put("co-FR", 1155);
        cultureNameToId.put("cs", 5);
        cultureNameToId.put("cs-CZ", 1029);
        cultureNameToId.put("cy-GB", 1106);
        cultureNameToId.put("da", 6);
        cultureNameToId.put("da-DK", 1030);
        cultureNameToId.put("de", 7);
        cultureNameToId.put("de-AT", 3079);
        cultureNameToId.put("de-CH", 2055);
        cultureNameToId.put("de-DE", 1031);
        cultureNameToId.put("de-LI", 5127);
        cultureNameToId.put("de-LU", 4103);
        cultureNameToId.put("dsb-DE", 2094);
        cultureNameToId.put("dv", 101);
        cultureNameToId.put("dv-MV", 1125);
        cultureNameToId.put("el", 8);
        cultureNameToId.put("el-GR", 1032);
        cultureNameToId.put("en", 9);
        cultureNameToId.put("en-029", 9225);
        cultureNameToId.put("en-AU", 3081);
        cultureNameToId.put("en-BZ", 10249);
        cultureNameToId.put("en-CA", 4105);
        cultureNameToId.put("en-GB", 2057);
        cultureNameToId.put("en-IE", 6153);
        cultureNameToId.put("en-IN", 16393);
        cultureNameToId.put("en-JM", 8201);
        cultureNameToId.put("en-MY", 17417);
        cultureNameToId.put("en-NZ", 5129);
        cultureNameToId.put("en-PH", 13321);
        cultureNameToId.put("en-SG", 18441);
        cultureNameToId.put("en-TT", 11273);
        cultureNameToId.put("en-US", 1033);
        cultureNameToId.put("en-ZA", 7177);
        cultureNameToId.put("en-ZW", 12297);
        cultureNameToId.put("es", 10);
        cultureNameToId.put("es-AR", 11274);
        cultureNameToId.put("es-BO", 16394);
        cultureNameToId.put("es-CL", 13322);
        cultureNameToId.put("es-CO", 9226);
        cultureNameToId.put("es-CR", 5130);
        cultureNameToId.put("es-DO", 7178);
        cultureNameToId.put("es-EC", 12298);
        cultureNameToId.put("es-ES", 3082);
        cultureNameToId.put("es-GT", 4106);
        cultureNameToId.put("es-HN", 18442);
        cultureNameToId.put("es-MX", 2058);
        cultureNameToId.put("es-NI", 19466);
        cultureNameToId.put("es-PA", 6154);
        cultureNameToId.put("es-PE", 10250);
        cultureNameToId.put("es-PR", 20490);
        cultureNameToId.put("es-PY", 15370);
        cultureNameToId.put("es-SV", 17418);
        cultureNameToId.put("es-US", 21514);
        cultureNameToId.put("es-UY", 14346);
        cultureNameToId.put("es-VE", 8202);
        cultureNameToId.put("et", 37);
        cultureNameToId.put("et-EE", 1061);
        cultureNameToId.put("eu", 45);
        cultureNameToId.put("eu-ES", 1069);
        cultureNameToId.put("fa", 41);
        cultureNameToId.put("fa-IR", 1065);
        cultureNameToId.put("fi", 11);
        cultureNameToId.put("fi-FI", 1035);
        cultureNameToId.put("fil-PH", 1124);
        cultureNameToId.put("fo", 56);
        cultureNameToId.put("fo-FO", 1080);
        cultureNameToId.put("fr", 12);
        cultureNameToId.put("fr-BE", 2060);
        cultureNameToId.put("fr-CA", 3084);
        cultureNameToId.put("fr-CH", 4108);
        cultureNameToId.put("fr-FR", 1036);
        cultureNameToId.put("fr-LU", 5132);
        cultureNameToId.put("fr-MC", 6156);
        cultureNameToId.put("fy-NL", 1122);
        cultureNameToId.put("ga-IE", 2108);
        cultureNameToId.put("gd-GB", 1169);
        cultureNameToId.put("gl", 86);
        cultureNameToId.put("gl-ES", 1110);
        cultureNameToId.put("gsw-FR", 1156);
        cultureNameToId.put("gu", 71);
        cultureNameToId.put("gu-IN", 1095);
        cultureNameToId.put("ha-Latn-NG", 1128);
        cultureNameToId.put("he", 13);
        cultureNameToId.put("he-IL", 1037);
        cultureNameToId.put("hi", 57);
        cultureNameToId.put("hi-IN", 1081);
        cultureNameToId.put("hr", 26);
        cultureNameToId.put("hr-BA", 4122);
        cultureNameToId.put("hr-HR", 1050);
        cultureNameToId.put("hsb-DE", 1070);
        cultureNameToId.put("hu", 14);
        cultureNameToId.put("hu-HU", 1038);
        cultureNameToId.put("hy", 43);
        cultureNameToId.put("hy-AM", 1067);
        cultureNameToId.put("id", 33);
        cultureNameToId.put("id-ID", 1057);
        cultureNameToId.put("ig-NG", 1136);
        cultureNameToId.put("ii-CN", 1144);
        cultureNameToId.put("is", 15);
        cultureNameToId.put("is-IS", 1039);
        cultureNameToId.put("it", 16);
        cultureNameToId.put("it-CH", 2064);
        cultureNameToId.put("it-IT", 1040);
        cultureNameToId.put("iu-Cans-CA", 1117);
        cultureNameToId.put("iu-Latn-CA", 2141);
        cultureNameToId.put("ja", 17);
        cultureNameToId.put("ja-JP", 1041);
        cultureNameToId.put("ka", 55);
        cultureNameToId.put("ka-GE", 1079);
        cultureNameToId.put("kk", 63);
        cultureNameToId.put("kk-KZ", 1087);
        cultureNameToId.put("kl-GL", 1135);
        cultureNameToId.put("km-KH", 1107);
        cultureNameToId.put("kn", 75);
        cultureNameToId.put("kn-IN", 1099);
        cultureNameToId.put("ko", 18);
        cultureNameToId.put("kok", 87);
        cultureNameToId.put("kok-IN", 1111);
        cultureNameToId.put("ko-KR", 1042);
        cultureNameToId.put("ky", 64);
        cultureNameToId.put("ky-KG", 1088);
        cultureNameToId.put("lb-LU", 1134);
        cultureNameToId.put("lo-LA", 1108);
        cultureNameToId.put("lt", 39);
        cultureNameToId.put("lt-LT", 1063);
        cultureNameToId.put("lv", 38);
        cultureNameToId.put("lv-LV", 1062);
        cultureNameToId.put("mi-NZ", 1153);
        cultureNameToId.put("mk", 47);
        cultureNameToId.put("mk-MK", 1071);
        cultureNameToId.put("ml-IN", 1100);
        cultureNameToId.put("mn", 80);
        cultureNameToId.put("mn-MN", 1104);
        cultureNameToId.put("mn-Mong-CN", 2128);
        cultureNameToId.put("moh-CA", 1148);
        cultureNameToId.put("mr", 78);
        cultureNameToId.put("mr-IN", 1102);
        cultureNameToId.put("ms", 62);
        cultureNameToId.put("ms-BN", 2110);
        cultureNameToId.put("ms-MY", 1086);
        cultureNameToId.put("mt-MT", 1082);
        cultureNameToId.put("nb-NO", 1044);
        cultureNameToId.put("ne-NP", 1121);
        cultureNameToId.put("nl", 19);
        cultureNameToId.put("nl-BE", 2067);
        cultureNameToId.put("nl-NL", 1043);
        cultureNameToId.put("nn-NO", 2068);
        cultureNameToId.put("no", 20);
        // Two names share id 1132 here, so nameFromId(1132) returns whichever of them the HashMap
        // iterates to first, and validCultureIds holds 1132 only once.
        cultureNameToId.put("ns-ZA", 1132);
        cultureNameToId.put("nso-ZA", 1132);
        cultureNameToId.put("oc-FR", 1154);
        cultureNameToId.put("or-IN", 1096);
        cultureNameToId.put("pa", 70);
        cultureNameToId.put("pa-IN", 1094);
        cultureNameToId.put("pl", 21);
        cultureNameToId.put("pl-PL", 1045);
        cultureNameToId.put("prs-AF", 1164);
        cultureNameToId.put("ps-AF", 1123);
        cultureNameToId.put("pt", 22);
        cultureNameToId.put("pt-BR", 1046);
        cultureNameToId.put("pt-PT", 2070);
        cultureNameToId.put("qut-GT", 1158);
        cultureNameToId.put("quz-BO", 1131);
        cultureNameToId.put("quz-EC", 2155);
        cultureNameToId.put("quz-PE", 3179);
        cultureNameToId.put("rm-CH", 1047);
        cultureNameToId.put("ro", 24);
        cultureNameToId.put("ro-RO", 1048);
        cultureNameToId.put("ru", 25);
        cultureNameToId.put("ru-RU", 1049);
        cultureNameToId.put("rw-RW", 1159);
        cultureNameToId.put("sa", 79);
        cultureNameToId.put("sah-RU", 1157);
        cultureNameToId.put("sa-IN", 1103);
        cultureNameToId.put("se-FI", 3131);
        cultureNameToId.put("se-NO", 1083);
        cultureNameToId.put("se-SE", 2107);
        cultureNameToId.put("si-LK", 1115);
        cultureNameToId.put("sk", 27);
        cultureNameToId.put("sk-SK", 1051);
        cultureNameToId.put("sl", 36);
        cultureNameToId.put("sl-SI", 1060);
        cultureNameToId.put("sma-NO", 6203);
        cultureNameToId.put("sma-SE", 7227);
        cultureNameToId.put("smj-NO", 4155);
        cultureNameToId.put("smj-SE", 5179);
        cultureNameToId.put("smn-FI", 9275);
        cultureNameToId.put("sms-FI", 8251);
        cultureNameToId.put("sq", 28);
        cultureNameToId.put("sq-AL", 1052);
        // The "sr" entry here and the "zh-CHT" entry below use ids 31770 and 31748, which
        // isNeutralCultureId and isValidCultureId list alongside the small neutral ids.
        cultureNameToId.put("sr", 31770);
        cultureNameToId.put("sr-Cyrl-BA", 7194);
        cultureNameToId.put("sr-Cyrl-CS", 3098);
        cultureNameToId.put("sr-Cyrl-ME", 12314);
        cultureNameToId.put("sr-Cyrl-RS", 10266);
        cultureNameToId.put("sr-Latn-BA", 6170);
        cultureNameToId.put("sr-Latn-CS", 2074);
        cultureNameToId.put("sr-Latn-ME", 11290);
        cultureNameToId.put("sr-Latn-RS", 9242);
        cultureNameToId.put("sv", 29);
        cultureNameToId.put("sv-FI", 2077);
        cultureNameToId.put("sv-SE", 1053);
        cultureNameToId.put("sw", 65);
        cultureNameToId.put("sw-KE", 1089);
        cultureNameToId.put("syr", 90);
        cultureNameToId.put("syr-SY", 1114);
        cultureNameToId.put("ta", 73);
        cultureNameToId.put("ta-IN", 1097);
        cultureNameToId.put("te", 74);
        cultureNameToId.put("te-IN", 1098);
        cultureNameToId.put("tg-Cyrl-TJ", 1064);
        cultureNameToId.put("th", 30);
        cultureNameToId.put("th-TH", 1054);
        cultureNameToId.put("tk-TM", 1090);
        cultureNameToId.put("tn-ZA", 1074);
        cultureNameToId.put("tr", 31);
        cultureNameToId.put("tr-TR", 1055);
        cultureNameToId.put("tt", 68);
        cultureNameToId.put("tt-RU", 1092);
        cultureNameToId.put("tzm-Latn-DZ", 2143);
        cultureNameToId.put("ug-CN", 1152);
        cultureNameToId.put("uk", 34);
        cultureNameToId.put("uk-UA", 1058);
        cultureNameToId.put("ur", 32);
        cultureNameToId.put("ur-PK", 1056);
        cultureNameToId.put("uz", 67);
        cultureNameToId.put("uz-Cyrl-UZ", 2115);
        cultureNameToId.put("uz-Latn-UZ", 1091);
        cultureNameToId.put("vi", 42);
        cultureNameToId.put("vi-VN", 1066);
        cultureNameToId.put("wo-SN", 1160);
        cultureNameToId.put("xh-ZA", 1076);
        cultureNameToId.put("yo-NG", 1130);
        cultureNameToId.put("zh-CHS", 4);
        cultureNameToId.put("zh-CHT", 31748);
        cultureNameToId.put("zh-CN", 2052);
        cultureNameToId.put("zh-HK", 3076);
        cultureNameToId.put("zh-MO", 5124);
        cultureNameToId.put("zh-SG", 4100);
        cultureNameToId.put("zh-TW", 1028);
        cultureNameToId.put("zu-ZA", 1077);

        // Must follow every put above. It snapshots the table's values into a set, collapsing
        // shared ids, and nameFromId, which the invariant culture's constructor calls at the end
        // of this block, depends on it.
        validCultureIds = new HashSet<Integer>(cultureNameToId.values());

        // Argument order is id, then the ANSI, EBCDIC, Mac and OEM code pages, the list separator
        // and a right-to-left flag. getTextInfo and copy throw for a culture whose id has no row
        // here, so an id added to the name table needs a row as well.
        addTextInfoData(127, 1252, 37, 10000, 437, ',', false); // LOCALE_INVARIANT
        addTextInfoData(54, 1252, 500, 10000, 850, ',', false); // LOCALE_SAFRIKAANS
        addTextInfoData(1078, 1252, 500, 10000, 850, ',', false); // LOCALE_AF_ZA

        addTextInfoData(1118, 0, 500, 2, 1, '\u1363', false); // LOCALE_SAMHARIC-ETHIOPIA
        addTextInfoData(1, 1256, 20420, 10004, 720, ';', true); // LOCALE_SARABIC
        addTextInfoData(14337, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-AE
        addTextInfoData(15361, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-BH
        addTextInfoData(5121, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-DZ
        addTextInfoData(3073, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-EG
        addTextInfoData(2049, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-IQ
        addTextInfoData(11265, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-JO
        addTextInfoData(13313, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-KW
        addTextInfoData(12289, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-LB
        addTextInfoData(4097, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-LY
        addTextInfoData(6145, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-MA
        addTextInfoData(1146, 1252, 20284, 10000, 850, ',', false); // LOCALE_ARN-CL
        addTextInfoData(8193, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-OM
        addTextInfoData(16385, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-QA
        addTextInfoData(1025, 1256, 20420, 10004, 720, ';', true); // LOCALE_ARABIC-SAUDI-ARABIA
        addTextInfoData(10241, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-SY
        addTextInfoData(7169, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-TN
        addTextInfoData(9217, 1256, 20420, 10004, 720, ';', true); // LOCALE_AR-YE
        addTextInfoData(1101, 0, 500, 2, 1, ',', false); // LOCALE_SASSAMESE-INDIA
        addTextInfoData(44, 1254, 20905, 10081, 857, ';', false); // LOCALE_SAZERI (Latin)
        addTextInfoData(2092, 1251, 20880, 10007, 866, ';', false); // LOCALE_AZ-CYRL-AZ
        addTextInfoData(1068, 1254, 20905, 10081, 857, ';', false); // LOCALE_AZ-LATN-AZ
        addTextInfoData(1133, 1251, 20880, 10007, 866, ';', false); // LOCALE_BA-RU


        addTextInfoData(35, 1251, 500, 10007, 866, ';', false); // LOCALE_SBELARUSIAN
        addTextInfoData(1059, 1251, 500, 10007, 866, ';', false); // LOCALE_BE-BY

        addTextInfoData(2, 1251, 20420, 10007, 866, ';', false); // LOCALE_SBULGARIAN
        addTextInfoData(1026, 1251, 20420, 10007, 866, ';', false); // LOCALE_BG-BG
        addTextInfoData(2117, 0, 500, 2, 1, ',', false); // LOCALE_BN-BD
        addTextInfoData(1093, 0, 500, 2, 1, ',', false);
        addTextInfoData(1105, 0, 500, 2, 1, ',', false); // LOCALE_BO-CN - tibetan
        addTextInfoData(1150, 1252, 20297, 10000, 850, ';', false); // LOCALE_BR-FR
        addTextInfoData(8218, 1251, 870, 10082, 855, ';', false); // LOCALE_BS-CYRL-BA
        addTextInfoData(5146, 1250, 870, 10082, 852, ';', false); // LOCALE_BS-LATN-BA
        addTextInfoData(3, 1252, 500, 10000, 850, ';', false); // LOCALE_SCATALAN
        addTextInfoData(1027, 1252, 500, 10000, 850, ';', false);
        addTextInfoData(1155, 1252, 20297, 10000, 850, ';', false); // LOCALE_CO-FR
        addTextInfoData(5, 1250, 500, 10029, 852, ';', false); // LOCALE_SCZECH
        addTextInfoData(1029, 1250, 500, 10029, 852, ';', false); // LOCALE_CS-CZ
        addTextInfoData(1106, 1252, 20285, 10000, 850, ',', false); // LOCALE_SWELSH
        addTextInfoData(6, 1252, 20277, 10000, 850, ';', false); // LOCALE_SDANISH
        addTextInfoData(1030, 1252, 20277, 10000, 850, ';', false); // LOCALE_DA_DK
        addTextInfoData(7, 1252, 20273, 10000, 850, ';', false); // LOCALE_SGERMAN
        addTextInfoData(3079, 1252, 20273, 10000, 850, ';', false); // LOCALE_DE-AT
        addTextInfoData(2055, 1252, 20273, 10000, 850, ';', false); // LOCALE_DE-CH
        addTextInfoData(1031, 1252, 20273, 10000, 850, ';', false); // LOCALE_DE_DE
        addTextInfoData(5127, 1252, 20273, 10000, 850, ';', false); // LOCALE_DE-LI
        addTextInfoData(4103, 1252, 20273, 10000, 850, ';', false); // LOCALE_DE-LU
        addTextInfoData(2094, 1252, 870, 10000, 850, ';', false); // LOCALE_DSB (Lower Sorbian)
        addTextInfoData(101, 0, 500, 2, 1, '\u060C', true);
        addTextInfoData(1125, 0, 500, 2, 1, '\u060C', true); // LOCALE_DV
        addTextInfoData(8, 1253, 20273, 10006, 737, ';', false); // LOCALE_SGREEK
        addTextInfoData(1032, 1253, 20273, 10006, 737, ';', false); // LOCALE_EL_GR
        addTextInfoData(9, 1252, 37, 10000, 437, ',', false); // LOCALE_SENGLISH
        addTextInfoData(9225, 1252, 500, 10000, 850, ',', false); // LOCALE_EN-029
        addTextInfoData(3081, 1252, 500, 10000, 850, ',', false); // LOCALE_EN-AU
        addTextInfoData(10249, 1252, 500, 10000, 850, ';', false); // LOCALE_EN-BZ
        addTextInfoData(4105, 1252, 37, 10000, 850, ',', false); // LOCALE_EN-CA
        addTextInfoData(2057, 1252, 20285, 10000, 850, ',', false); // LOCALE_EN-GB
        addTextInfoData(6153, 1252, 500, 10000, 850, ',', false); // LOCALE_EN-IE
        addTextInfoData(16393, 1252, 37, 10000, 437, ',', false); // LOCALE_EN-IN
        addTextInfoData(8201, 1252, 500, 10000, 850, ',', false); // LOCALE_EN-JM
        addTextInfoData(17417, 1252, 37, 10000, 437, ',', false); // LOCALE_EN-MY
        addTextInfoData(5129, 1252, 500, 10000, 850, ',', false); // LOCALE_EN-NZ
        addTextInfoData(13321, 1252, 500, 10000, 437, ',', false); // LOCALE_EN-PH
        addTextInfoData(18441, 1252, 37, 10000, 437, ',', false); // LOCALE_EN-SG
        addTextInfoData(11273, 1252, 500, 10000, 850, ';', false); // LOCALE_EN-TT
        addTextInfoData(1033, 1252, 37, 10000, 437, ',', false); // LOCALE_EN_US
        addTextInfoData(7177, 1252, 500, 10000, 437, ',', false); // LOCALE_EN-ZA
        addTextInfoData(12297, 1252, 500, 10000, 437, ',', false); // LOCALE_EN-ZW
        addTextInfoData(10, 1252, 20284, 10000, 850, ';', false); // LOCALE_SSPANISH
        addTextInfoData(11274, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-AR
        addTextInfoData(16394, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-BO
        addTextInfoData(13322, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-CL
        addTextInfoData(9226, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-CO
        addTextInfoData(5130, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-CR
        addTextInfoData(7178, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-DO
        addTextInfoData(12298, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-EC
        addTextInfoData(3082, 1252, 20284, 10000, 850, ';', false); // LOCALE_ES_ES
        addTextInfoData(4106, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-GT
        addTextInfoData(18442, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-HN
        addTextInfoData(2058, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-MX
        addTextInfoData(19466, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-NI
        addTextInfoData(6154, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-PA
        addTextInfoData(10250, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-PE
        addTextInfoData(20490, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-PR
        addTextInfoData(15370, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-PY
        addTextInfoData(17418, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-SV
        addTextInfoData(21514, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-US
        addTextInfoData(14346, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-UY
        addTextInfoData(8202, 1252, 20284, 10000, 850, ',', false); // LOCALE_ES-VE
        addTextInfoData(37, 1257, 500, 10029, 775, ';', false); // LOCALE_SESTONIAN
        addTextInfoData(1061, 1257, 500, 10029, 775, ';', false); // LOCALE_ET-EE
        addTextInfoData(45, 1252, 500, 10000, 850, ';', false); // LOCALE_SBASQUE
        addTextInfoData(1069, 1252, 500, 10000, 850, ';', false); // LOCALE_EU-ES
        addTextInfoData(41, 1256, 20420, 10004, 720, ';', true); // LOCALE_SFARSI
        addTextInfoData(1065, 1256, 20420, 10004, 720, ';', true); // LOCALE_FA-IR
        addTextInfoData(11, 1252, 20278, 10000, 850, ';', false); // LOCALE_SFINNISH
        addTextInfoData(1035, 1252, 20278, 10000, 850, ';', false); // LOCALE_FI-FI
        addTextInfoData(1124, 1252, 500, 10000, 437, ',', false); // LOCALE_FIL-PH
        addTextInfoData(56, 1252, 20277, 10079, 850, ';', false); // LOCALE_SFAEROESE
        addTextInfoData(1080, 1252, 20277, 10079, 850, ';', false); // LOCALE_FO-FO
        addTextInfoData(12, 1252, 20297, 10000, 850, ';', false); // LOCALE_SFRENCH
        addTextInfoData(2060, 1252, 20297, 10000, 850, ';', false); // LOCALE_FR-BE
        addTextInfoData(3084, 1252, 20297, 10000, 850, ';', false); // LOCALE_FR-CA
        addTextInfoData(4108, 1252, 20297, 10000, 850, ';', false); // LOCALE_FR-CH
        addTextInfoData(1036, 1252, 20297, 10000, 850, ';', false); // LOCALE_FR-FR
        addTextInfoData(5132, 1252, 20297, 10000, 850, ';', false); // LOCALE_FR-LU
        addTextInfoData(6156, 1252, 20297, 10000, 850, ';', false); // LOCALE_FR-MC
        addTextInfoData(1122, 1252, 500, 10000, 850, ';', false);
        addTextInfoData(2108, 1252, 500, 10000, 850, ',', false); // LOCALE_GA-ie
        addTextInfoData(1169, 1252, 20285, 10000, 850, ',', false); // LOCALE_GD-GB
        addTextInfoData(86, 1252, 500, 10000, 850, ',', false); // LOCALE_SGALICIAN
        addTextInfoData(1110, 1252, 500, 10000, 850, ',', false); // LOCALE_GL-ES
        addTextInfoData(1156, 1252, 20297, 10000, 850, ';', false); // LOCALE_GSW-FR
        addTextInfoData(71, 0, 500, 2, 1, ',', false); // LOCALE_SGUJARATI
        addTextInfoData(1095, 0, 500, 2, 1, ',', false); // LOCALE_GU-IN
        addTextInfoData(1128, 1252, 37, 10000, 437, ',', false); // LOCALE_HA-LATN-NG
        addTextInfoData(13, 1255, 500, 10005, 862, ',', true); // LOCALE_SHEBREW
        addTextInfoData(1037, 1255, 500, 10005, 862, ',', true); // LOCALE_HE-IL
        addTextInfoData(57, 0, 500, 2, 1, ',', false); // LOCALE_SHINDI
        addTextInfoData(1081, 0, 500, 2, 1, ',', false); // LOCALE_HI-IN
        addTextInfoData(26, 1250, 500, 10082, 852, ';', false); // LOCALE_SCROATIAN
        addTextInfoData(4122, 1250, 870, 10082, 852, ';', false);
        addTextInfoData(1050, 1250, 500, 10082, 852, ';', false);
        addTextInfoData(1070, 1252, 870, 10000, 850, ';', false); // LOCALE_HSB (Upper Sorbian)
        addTextInfoData(14, 1250, 500, 10029, 852, ';', false); // LOCALE_SHUNGARIAN
        addTextInfoData(1038, 1250, 500, 10029, 852, ';', false); // LOCALE_HU-HU
        addTextInfoData(43, 0, 500, 2, 1, ',', false); // LOCALE_SARMENIAN
        addTextInfoData(1067, 0, 500, 2, 1, ',', false); // LOCALE_HY-AM
        addTextInfoData(33, 1252, 500, 10000, 850, ';', false); // LOCALE_SINDONESIAN
        addTextInfoData(1057, 1252, 500, 10000, 850, ';', false); // LOCALE_ID-ID
        addTextInfoData(1136, 1252, 37, 10000, 437, ',', false); // LOCALE_IG-NG
        addTextInfoData(1144, 0, 500, 2, 1, ',', false); // LOCALE_II-CN
        addTextInfoData(15, 1252, 20871, 10079, 850, ';', false); // LOCALE_SICELANDIC
        addTextInfoData(1039, 1252, 20871, 10079, 850, ';', false); // LOCALE_IS-IS
        addTextInfoData(16, 1252, 20280, 10000, 850, ';', false); // LOCALE_SITALIAN
        addTextInfoData(2064, 1252, 500, 10000, 850, ';', false); // LOCALE_IT-CH
        addTextInfoData(1040, 1252, 20280, 10000, 850, ';', false); // LOCALE_IT-IT
        addTextInfoData(1117, 0, 500, 2, 1, ',', false); // LOCALE_IU-CANS-CA
        addTextInfoData(2141, 1252, 37, 10000, 437, ',', false); // LOCALE_IU-LATN-CA
        addTextInfoData(17, 932, 20290, 10001, 932, ',', false); // LOCALE_SJAPANESE
        addTextInfoData(1041, 932, 20290, 10001, 932, ',', false); // LOCALE_JA-JP
        addTextInfoData(55, 0, 500, 2, 1, ';', false); // LOCALE_SGEORGIAN
        addTextInfoData(1079, 0, 500, 2, 1, ';', false); // LOCALE_KA-GE
        addTextInfoData(63, 1251, 20880, 10007, 866, ';', false); // LOCALE_SKAZAKH
        addTextInfoData(1087, 1251, 20880, 10007, 866, ';', false); // LOCALE_KK-KZ
        addTextInfoData(1135, 1252, 20277, 10000, 850, ';', false); // LOCALE_KL-GL
        addTextInfoData(1107, 0, 500, 2, 1, ',', false); // LOCALE_KM-KH - khmer
        addTextInfoData(75, 0, 500, 2, 1, ',', false); // LOCALE_SKANNADA
        addTextInfoData(1099, 0, 500, 2, 1, ',', false); // LOCALE_KN-IN

        addTextInfoData(18, 949, 20833, 10003, 949, ',', false); // LOCALE_SKOREAN
        addTextInfoData(87, 0, 500, 2, 1, ',', false); // LOCALE_SKONKANI
        addTextInfoData(1111, 0, 500, 2, 1, ',', false); // LOCALE_KOK-IN
        addTextInfoData(1042, 949, 20833, 10003, 949, ',', false);
        addTextInfoData(64, 1251, 20880, 10007, 866, ';', false); // LOCALE_SKYRGYZ

        addTextInfoData(1088, 1251, 20880, 10007, 866, ';', false); // LOCALE_KY-KG
        addTextInfoData(1134, 1252, 20297, 10000, 850, ';', false); // LOCALE_LB-LU
        addTextInfoData(1108, 0, 500, 2, 1, ',', false); // LOCALE_LO-LA - lao
        addTextInfoData(39, 1257, 500, 10029, 775, ';', false); // LOCALE_SLITHUANIAN
        addTextInfoData(1063, 1257, 500, 10029, 775, ';', false); // LOCALE_LT-LT
        addTextInfoData(38, 1257, 500, 10029, 775, ';', false); // LOCALE_SLATVIAN
        addTextInfoData(1062, 1257, 500, 10029, 775, ';', false); // LOCALE_LV-LV
        addTextInfoData(1153, 0, 500, 2, 1, ',', false); // LOCALE_MI-NZ - maori
        addTextInfoData(47, 1251, 500, 10007, 866, ';', false); // LOCALE_SMACEDONIAN
        addTextInfoData(1071, 1251, 500, 10007, 866, ';', false); // LOCALE_MK-MK
        addTextInfoData(1100, 0, 500, 2, 1, ',', false);
        addTextInfoData(80, 1251, 20880, 10007, 866, ';', false); // LOCALE_SMONGOLIAN (Cyrillic)
        addTextInfoData(1104, 1251, 20880, 10007, 866, ';', false); // LOCALE_MN-MN
        addTextInfoData(2128, 0, 500, 2, 1, ',', false); // LOCALE_MN-MONG-CN
        addTextInfoData(1148, 1252, 37, 10000, 850, ',', false); // LOCALE_MOH-CA
        addTextInfoData(78, 0, 500, 2, 1, ',', false); // LOCALE_SMARATHI
        addTextInfoData(1102, 0, 500, 2, 1, ',', false); // LOCALE_MR-IN
        addTextInfoData(62, 1252, 500, 10000, 850, ';', false); // LOCALE_SMALAY
        addTextInfoData(2110, 1252, 500, 10000, 850, ';', false); // LOCALE_MS-BN
        addTextInfoData(1086, 1252, 500, 10000, 850, ';', false);
        addTextInfoData(1082, 0, 500, 2, 1, ',', false); // LOCALE_MT-MT - maltese
        addTextInfoData(1044, 1252, 20277, 10000, 850, ';', false); // LOCALE_NB-NO
        addTextInfoData(1121, 0, 500, 2, 1, ',', false); // LOCALE_NE-NP
        addTextInfoData(19, 1252, 500, 10000, 850, ';', false); // LOCALE_SDUTCH
        addTextInfoData(2067, 1252, 500, 10000, 850, ';', false); // LOCALE_NL-BE
        addTextInfoData(1043, 1252, 500, 10000, 850, ';', false); // LOCALE_NL-NL
        addTextInfoData(2068, 1252, 20277, 10000, 850, ';', false); // LOCALE_NN-NO
        addTextInfoData(20, 1252, 20277, 10000, 850, ';', false); // LOCALE_SNORWEGIAN
        addTextInfoData(1132, 1252, 500, 10000, 850, ',', false); // LOCALE_NS-ZA - sesotho-sa-leboa
        addTextInfoData(1154, 1252, 20297, 10000, 850, ';', false); // LOCALE_OC-FR - occitan
        addTextInfoData(1096, 0, 500, 2, 1, ',', false); // LOCALE_OR-IN - oriya
        addTextInfoData(70, 0, 500, 2, 1, ',', false); // LOCALE_SPUNJABI
        addTextInfoData(1094, 0, 500, 2, 1, ',', false); // LOCALE_PA-IN

        addTextInfoData(21, 1250, 20880, 10029, 852, ';', false); // LOCALE_SPOLISH
        addTextInfoData(1045, 1250, 20880, 10029, 852, ';', false); // LOCALE_PL-PL
        addTextInfoData(1164, 1256, 20420, 10004, 720, ';', false); // LOCALE_PRS-AF
        addTextInfoData(1123, 0, 500, 2, 1, ';', false); // LOCALE_PS-AF - pashto
        addTextInfoData(22, 1252, 500, 10000, 850, ';', false); // LOCALE_SPORTUGUESE
        addTextInfoData(1046, 1252, 500, 10000, 850, ';', false); // LOCALE_PT-BR
        addTextInfoData(2070, 1252, 500, 10000, 850, ';', false); // LOCALE_PT-PT
        addTextInfoData(1158, 1252, 20284, 10000, 850, ',', false); // LOCALE_QUT-GT
        addTextInfoData(1131, 1252, 20284, 10000, 850, ',', false);
        addTextInfoData(2155, 1252, 20284, 10000, 850, ',', false);
        addTextInfoData(3179, 1252, 20284, 10000, 850, ',', false); // LOCALE_QUZ-PE
        addTextInfoData(1047, 1252, 20273, 10000, 850, ';', false); // LOCALE_RM-CH
        addTextInfoData(24, 1250, 20880, 10029, 852, ';', false); // LOCALE_SROMANIAN
        addTextInfoData(1048, 1250, 20880, 10029, 852, ';', false); // LOCALE_RO-RO
        addTextInfoData(25, 1251, 20880, 10007, 866, ';', false); // LOCALE_SRUSSIAN
        addTextInfoData(1049, 1251, 20880, 10007, 866, ';', false); // LOCALE_RU-RU
        addTextInfoData(1159, 1252, 37, 10000, 437, ';', false); // LOCALE_RW-RW
        addTextInfoData(79, 0, 500, 2, 1, ',', false); // LOCALE_SSANSKRIT
        addTextInfoData(1157, 1251, 20880, 10007, 866, ';', false); // LOCALE_SAH-RU
        addTextInfoData(1103, 0, 500, 2, 1, ',', false); // LOCALE_SA-IN
        addTextInfoData(3131, 1252, 20278, 10000, 850, ';', false); // LOCALE_SE-FI
        addTextInfoData(1083, 1252, 20277, 10000, 850, ';', false); // LOCALE_SE-NO
        addTextInfoData(2107, 1252, 20278, 10000, 850, ';', false); // LOCALE_SE-SE
        addTextInfoData(1115, 0, 500, 2, 1, ',', false); // LOCALE_SI-LK - sinhala
        addTextInfoData(27, 1250, 20880, 10029, 852, ';', false); // LOCALE_SSLOVAK
        addTextInfoData(1051, 1250, 20880, 10029, 852, ';', false); // LOCALE_SK-SK
        addTextInfoData(36, 1250, 20880, 10029, 852, ';', false); // LOCALE_SSLOVENIAN
        addTextInfoData(1060, 1250, 20880, 10029, 852, ';', false); // LOCALE_SL-SI
        addTextInfoData(6203, 1252, 20277, 10000, 850, ';', false); // LOCALE_SMA-NO
        addTextInfoData(7227, 1252, 20278, 10000, 850, ';', false); // LOCALE_SMA-SE
        addTextInfoData(4155, 1252, 20277, 10000, 850, ';', false); // LOCALE_SMJ-NO
        addTextInfoData(5179, 1252, 20278, 10000, 850, ';', false); // LOCALE_SMJ-SE
        addTextInfoData(9275, 1252, 20278, 10000, 850, ';', false); // LOCALE_SMN-FI
        addTextInfoData(8251, 1252, 20278, 10000, 850, ';', false); // LOCALE_SMS-FI
        addTextInfoData(28, 1250, 20880, 10029, 852, ';', false); // LOCALE_SALBANIAN
        addTextInfoData(1052, 1250, 20880, 10029, 852, ';', false); // LOCALE_SQ-AL
        addTextInfoData(31770, 1251, 21025, 10007, 855, ';', false); // LOCALE_SSERBIAN
        addTextInfoData(7194, 1251, 21025, 10007, 855, ';', false); // LOCALE_SR-CYRL-BA
        addTextInfoData(3098, 1251, 21025, 10007, 855, ';', false); // LOCALE_SR-CYRL-CS
        addTextInfoData(12314, 1251, 21025, 10007, 855, ';', false); // LOCALE_SR-CYRL-ME
        addTextInfoData(10266, 1251, 21025, 10007, 855, ';', false); // LOCALE_SR-CYRL-RS
        addTextInfoData(6170, 1250, 870, 10082, 852, ';', false); // LOCALE_SR-LATN-BA
        addTextInfoData(2074, 1250, 500, 10029, 852, ';', false); // LOCALE_SR-LATN-CS
        addTextInfoData(11290, 1250, 500, 10029, 852, ';', false); // LOCALE_SR-LATN-ME
        addTextInfoData(9242, 1250, 500, 10029, 852, ';', false); // LOCALE_SR-LATN-RS
        addTextInfoData(29, 1252, 20278, 10000, 850, ';', false); // LOCALE_SSWEDISH
        addTextInfoData(2077, 1252, 20278, 10000, 850, ';', false); // LOCALE_SV-FI
        addTextInfoData(1053, 1252, 20278, 10000, 850, ';', false); // LOCALE_SV-SE
        addTextInfoData(65, 1252, 500, 10000, 437, ',', false); // LOCALE_SSWAHILI
        addTextInfoData(1089, 1252, 500, 10000, 437, ',', false);
        addTextInfoData(90, 0, 500, 2, 1, ',', true); // LOCALE_SSYRIAC - syriac
        addTextInfoData(1114, 0, 500, 2, 1, ',', true); // LOCALE_SYR-SY
        addTextInfoData(73, 0, 500, 2, 1, ',', false); // LOCALE_STAMIL
        addTextInfoData(1097, 0, 500, 2, 1, ',', false); // LOCALE_TA-IN
        addTextInfoData(74, 0, 500, 2, 1, ',', false); // LOCALE_STELUGU
        addTextInfoData(1098, 0, 500, 2, 1, ',', false); // LOCALE_TE-IN
        addTextInfoData(1064, 1251, 20880, 10007, 866, ';', false); // LOCALE_TG-CYRL-TJ
        addTextInfoData(30, 874, 20838, 10021, 874, ',', false); // LOCALE_STHAI
        addTextInfoData(1054, 874, 20838, 10021, 874, ',', false); // LOCALE_TH-TH
        addTextInfoData(1090, 1250, 20880, 10029, 852, ';', false); // LOCALE_TK-TM
        addTextInfoData(1074, 1252, 500, 10000, 850, ',', false); // LOCALE_SETSWANA
        addTextInfoData(31, 1254, 20905, 10081, 857, ';', false); // LOCALE_STURKISH
        addTextInfoData(1055, 1254, 20905, 10081, 857, ';', false); // LOCALE_TR-TR
        addTextInfoData(68, 1251, 20880, 10007, 866, ';', false); // LOCALE_STATAR
        addTextInfoData(1092, 1251, 20880, 10007, 866, ';', false); // LOCALE_TT-RU
        addTextInfoData(2143, 1252, 20297, 10000, 850, ';', false); // LOCALE_TZM-LATN-DZ
        addTextInfoData(1152, 1256, 20420, 10004, 720, ',', false); // LOCALE_UG-CN - uiyghur
        addTextInfoData(34, 1251, 500, 10017, 866, ';', false); // LOCALE_SUKRANIAN
        addTextInfoData(1058, 1251, 500, 10017, 866, ';', false); // LOCALE_UK-UA
        addTextInfoData(32, 1256, 20420, 10004, 720, ';', true); // LOCALE_SURDU
        addTextInfoData(1056, 1256, 20420, 10004, 720, ';', true); // LOCALE_UR-PK
        addTextInfoData(67, 1254, 500, 10029, 857, ';', false); // LOCALE_SUZBEK (Latin)
        addTextInfoData(2115, 1251, 20880, 10007, 866, ';', false); // LOCALE_UZ-CYRL-UZ

        addTextInfoData(1091, 1254, 500, 10029, 857, ';', false); // LOCALE_UZ-LATN-UZ
        addTextInfoData(42, 1258, 500, 10000, 1258, ',', false); // LOCALE_VI-SVIETNAMESE
        addTextInfoData(1066, 1258, 500, 10000, 1258, ',', false); // LOCALE_VI-VN
        addTextInfoData(1160, 1252, 20297, 10000, 850, ';', false); // LOCALE_WO-SN
        addTextInfoData(1076, 1252, 500, 10000, 850, ',', false); // LOCALE_XH-ZA - isixhosa
        addTextInfoData(1130, 1252, 37, 10000, 437, ',', false); // LOCALE_YO-NG
        addTextInfoData(4, 936, 500, 10008, 936, ',', false); // LOCALE_SCHINESE
        addTextInfoData(31748, 950, 500, 10002, 950, ',', false); // LOCALE_ZH-HANT
        addTextInfoData(2052, 936, 500, 10008, 936, ',', false);
        addTextInfoData(3076, 950, 500, 10002, 950, ',', false); // LOCALE_ZH-HK
        addTextInfoData(5124, 950, 500, 10002, 950, ',', false); // LOCALE_ZH-MO
        addTextInfoData(4100, 936, 500, 10008, 936, ',', false); // LOCALE_ZH-SG
        addTextInfoData(1028, 950, 500, 10002, 950, ',', false); // LOCALE_ZH-TW
        addTextInfoData(1077, 1252, 500, 10000, 850, ',', false); // LOCALE_ZU-ZA

        // Runs last because construction needs cultureNameToId and validCultureIds to be complete.
        // textInfoDataById is ready already, since its field initializer comes earlier in the
        // class text. Id 127 is not neutral, so initialize builds its format objects eagerly.
        CultureInfo invariant = new CultureInfo(127, false);
        // readOnly is private and set to true nowhere else, so this is the one read-only instance
        // the class creates; copies do not inherit the flag.
        invariant.readOnly = true;
        invariantCulture = invariant;
    }

    /**
     * Resolves an id to its name by a linear scan of the name table after a membership test.
     * Negative ids throw ArgumentOutOfRangeException and unknown ids throw ArgumentException. The
     * result is never null, because membership in validCultureIds means some entry holds that
     * value.
     */
    private static String nameFromId(int id) {
        String cultureName = null;

        if (id < 0) {
            throw new ArgumentOutOfRangeException("Positive number required");
        }

        if (validCultureIds.contains(id)) {
            for (Object obj : cultureNameToId.entrySet()) {
                Map.Entry element = (Map.Entry) obj;
                // The entry value is unboxed and compared as an int, so equal ids match even when
                // the Integer objects differ.
                if ((Integer) element.getValue() == id) {
                    cultureName = (String) element.getKey();
                    break;
                }
            }
        } else {
            throw new ArgumentException(StringHelper.format("Culture ID: {0} is not a supported culture", id));
        }

        return cultureName;
    }

    /**
     * Resolves a name in stages: null throws ArgumentNullException, the empty name returns 127
     * without a lookup, then an exact lookup runs before a case-insensitive scan. Example: "EN-gb"
     * misses the exact get, matches "en-GB" in the scan and returns 2057; "xx" matches nothing and
     * throws ArgumentException.
     */
    private static int idFromName(String cultureName) {
        Integer cultureId = null;

        if (cultureName == null) {
            throw new ArgumentNullException("name");
        }

        if (cultureName.length() == 0) {
            return 127;
        }

        cultureId = cultureNameToId.get(cultureName);
        if (cultureId == null) {
            // Fall back to a case-insensitive match
            for (String key : cultureNameToId.keySet()) {
                // The loop does not stop at the first match, so if several keys equalled the name
                // ignoring case, the last one iterated would win.
                if (key.equalsIgnoreCase(cultureName)) {
                    cultureId = cultureNameToId.get(key);
                }
            }
        }

        if (cultureId == null) {
            // Culture Name not found. Exception
            throw new ArgumentException(StringHelper.format("Culture Name: {0} is not a supported culture", cultureName));
        }

        return cultureId;
    }

    /**
     * Fetches by the current id only while cultureData is still null, then keeps the result for
     * later calls.
     */
    public CultureData getCultureData() {
        if (cultureData == null) {
            cultureData = CultureDataProvider.getCultureData(getId());
        }
        return cultureData;
    }

    /**
     * Reads the culture held by the current ManagedThread; nothing is cached here, so each call
     * reflects the thread's setting at that moment.
     */
    public static CultureInfo getCurrentCulture() {
        return ManagedThread.getCurrent().getCurrentCulture();
    }

    /**
     * Returns the single read-only instance built during class initialization; every call gives
     * the same object.
     */
    public static CultureInfo getInvariantCulture() {
        return invariantCulture;
    }

    /**
     * Same as getCurrentCulture: the culture formatting uses when none is given.
     */
    public static CultureInfo getDefault() {
        return getCurrentCulture();
    }

    /**
     * Same as getCurrentCulture.
     */
    public static CultureInfo getCulture() {
        return getCurrentCulture();
    }

    /**
     * Same as getCurrentCulture.
     */
    public static CultureInfo getCurrent() {
        return getCurrentCulture();
    }

    /**
     * Returns the same culture as getCurrentCulture, since both read ManagedThread's current
     * culture.
     */
    public static CultureInfo getCurrentUICulture() {
        return ManagedThread.getCurrent().getCurrentCulture();
    }

    /**
     * The culture that values are formatted with when no culture is given: the current culture.
     */
    public static CultureInfo getFormatCulture() {
        return getCurrentCulture();
    }

    /**
     * The date and time formatting of the culture; same as getNumberFormat.
     */
    public DateTimeFormatInfo getDateTimeFormat() {
        return getNumberFormat();
    }

    /**
     * The name of the culture with the id, or null when no culture has that id.
     */
    public static String getCultureName(int id) {
        // Unlike nameFromId, an unknown or negative id yields null instead of an exception:
        // getCultureName(-1) and getCultureName(99999) both return null, while
        // getCultureName(1031) returns "de-DE".
        if (validCultureIds == null || !validCultureIds.contains(id)) {
            return null;
        }
        return nameFromId(id);
    }

    /**
     * Builds the format on the first call and caches it; later calls, and getDateTimeFormat,
     * return that same object until setNumberFormat replaces it. A non-neutral supported id gets
     * every field copied from its culture record. A neutral culture gets a default-constructed
     * format with only its calendar type set.
     */
    public DateTimeFormatInfo getNumberFormat() {
        if (numberFormatInfo != null) {
            return numberFormatInfo;
        }

        int id = getId();
        DateTimeFormatInfo format = new DateTimeFormatInfo();

        if (!isNeutralCulture() && CultureInfo.isValidCultureId(getId())) {
            CultureDataRecord cultureRecord = CultureDataProvider.getCultureRecord(id);

            format.setCalendarId(cultureRecord.data.calendarId);
            format.setFirstDayOfWeek(cultureRecord.data.firstDayOfWeek);

            format.setEraNames(cultureRecord.data.eraNames);
            format.setAbbreviatedEraNames(cultureRecord.data.abbreviatedEraNames);
            format.setAbbreviatedDayNames(cultureRecord.data.abbreviatedDayNames);
            format.setAbbreviatedMonthGenitiveNames(cultureRecord.data.abbreviatedMonthGenitiveNames);
            format.setAbbreviatedMonthNames(cultureRecord.data.abbreviatedMonthNames);
            format.setDayNames(cultureRecord.data.dayNames);
            format.setMonthGenitiveNames(cultureRecord.data.monthGenitiveNames);
            format.setMonthNames(cultureRecord.data.monthNames);
            format.setShortestDayNames(cultureRecord.data.shortestDayNames);

            format.setAMDesignator(cultureRecord.data.amDesignator);
            format.setPMDesignator(cultureRecord.data.pmDesignator);
            format.setDateSeparator(cultureRecord.data.dateSeparator);
            format.setTimeSeparator(cultureRecord.data.timeSeparator);
            format.setFullDateTimePattern(cultureRecord.data.fullDateTimePattern);
            format.setLongDatePattern(cultureRecord.data.longDatePattern);
            format.setLongTimePattern(cultureRecord.data.longTimePattern);
            format.setShortDatePattern(cultureRecord.data.shortDatePattern);
            format.setShortTimePattern(cultureRecord.data.shortTimePattern);
            format.setRfc1123Pattern(cultureRecord.data.rfc1123Pattern);
            format.setUniversalSortableDateTimePattern(cultureRecord.data.universalSortableDateTimePattern);
            format.setSortableDateTimePattern(cultureRecord.data.sortableDateTimePattern);
            format.setMonthDayPattern(cultureRecord.data.monthDayPattern);
            format.setYearMonthPattern(cultureRecord.data.yearMonthPattern);
            format.setOptionalCalendars(cultureRecord.data.optionalCalendars);
            format.setPatternsByFormatChar(cultureRecord.data.patternsByFormatChar);
        }

        // Applied in both branches, so even a default format carries this culture's calendar type.
        format.setCalendarType(id);
        numberFormatInfo = format;
        return format;
    }

    /**
     * Fixed list of accepted ids, checked by each constructor except the private one, after the
     * name or id is resolved. 127 is accepted, and every id listed in isNeutralCultureId appears
     * here too.
     */
    private static boolean isValidCultureId(int id) {
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 47:
            case 54:
            case 55:
            case 56:
            case 57:
            case 62:
            case 63:
            case 64:
            case 65:
            case 67:
            case 68:
            case 70:
            case 71:
            case 73:
            case 74:
            case 75:
            case 78:
            case 79:
            case 80:
            case 86:
            case 87:
            case 90:
            case 101:
            case 127:
            case 1025:
            case 1026:
            case 1027:
            case 1028:
            case 1029:
            case 1030:
            case 1031:
            case 1032:
            case 1033:
            case 1034:
            case 1035:
            case 1036:
            case 1037:
            case 1038:
            case 1039:
            case 1040:
            case 1041:
            case 1042:
            case 1043:
            case 1044:
            case 1045:
            case 1046:
            case 1047:
            case 1048:
            case 1049:
            case 1050:
            case 1051:
            case 1052:
            case 1053:
            case 1054:
            case 1055:
            case 1056:
            case 1057:
            case 1058:
            case 1059:
            case 1060:
            case 1061:
            case 1062:
            case 1063:
            case 1064:
            case 1065:
            case 1066:
            case 1067:
            case 1068:
            case 1069:
            case 1070:
            case 1071:
            case 1074:
            case 1076:
            case 1077:
            case 1078:
            case 1079:
            case 1080:
            case 1081:
            case 1082:
            case 1083:
            case 1086:
            case 1087:
            case 1088:
            case 1089:
            case 1090:
            case 1091:
            case 1092:
            case 1093:
            case 1094:
            case 1095:
            case 1096:
            case 1097:
            case 1098:
            case 1099:
            case 1100:
            case 1101:
            case 1102:
            case 1103:
            case 1104:
            case 1105:
            case 1106:
            case 1107:
            case 1108:
            case 1110:
            case 1111:
            case 1114:
            case 1115:
            case 1117:
            case 1118:
            case 1121:
            case 1122:
            case 1123:
            case 1124:
            case 1125:
            case 1128:
            case 1130:
            case 1131:
            case 1132:
            case 1133:
            case 1134:
            case 1135:
            case 1136:
            case 1144:
            case 1146:
            case 1148:
            case 1150:
            case 1152:
            case 1153:
            case 1154:
            case 1155:
            case 1156:
            case 1157:
            case 1158:
            case 1159:
            case 1160:
            case 1164:
            case 1169:
            case 2049:
            case 2052:
            case 2055:
            case 2057:
            case 2058:
            case 2060:
            case 2064:
            case 2067:
            case 2068:
            case 2070:
            case 2074:
            case 2077:
            case 2092:
            case 2094:
            case 2107:
            case 2108:
            case 2110:
            case 2115:
            case 2117:
            case 2128:
            case 2141:
            case 2143:
            case 2155:
            case 3073:
            case 3076:
            case 3079:
            case 3081:
            case 3082:
            case 3084:
            case 3098:
            case 3131:
            case 3179:
            case 4097:
            case 4100:
            case 4103:
            case 4105:
            case 4106:
            case 4108:
            case 4122:
            case 4155:
            case 5121:
            case 5124:
            case 5127:
            case 5129:
            case 5130:
            case 5132:
            case 5146:
            case 5179:
            case 6145:
            case 6153:
            case 6154:
            case 6156:
            case 6170:
            case 6203:
            case 7169:
            case 7177:
            case 7178:
            case 7194:
            case 7227:
            case 8193:
            case 8201:
            case 8202:
            case 8218:
            case 8251:
            case 9217:
            case 9225:
            case 9226:
            case 9242:
            case 9275:
            case 10241:
            case 10249:
            case 10250:
            case 10266:
            case 11265:
            case 11273:
            case 11274:
            case 11290:
            case 12289:
            case 12297:
            case 12298:
            case 12314:
            case 13313:
            case 13321:
            case 13322:
            case 14337:
            case 14346:
            case 15361:
            case 15370:
            case 16385:
            case 16393:
            case 16394:
            case 17417:
            case 17418:
            case 18441:
            case 18442:
            case 19466:
            case 20490:
            case 21514:
            case 31748:
            case 31770:
                return true;

            default:
                return false;
        }
    }

    /**
     * Returns one shared instance per lower-cased name, created with userOverride false on a miss.
     * The key is lower-cased, but the instance keeps the name of the first request:
     * getOrCreate("EN-us") then getOrCreate("en-US") return the same object, named "EN-us". Null
     * throws ArgumentNullException before the lock; an unknown name throws ArgumentException from
     * the constructor and caches nothing.
     */
    public static CultureInfo getOrCreate(String cultureName) {
        if (cultureName == null) {
            throw new ArgumentNullException("name");
        }
        CultureInfo result;
        synchronized (cacheLock) {
            result = (CultureInfo) cacheByName.get(cultureName.toLowerCase());
            if (result == null) {
                result = new CultureInfo(cultureName, false);
            }
            // Both puts also run on a hit, rewriting the same entries; on a miss they register the
            // new instance under its id and its lower-cased name.
            cacheById.put(result.getId(), result);
            cacheByName.put(cultureName.toLowerCase(), result);
        }
        return result;
    }

    /**
     * Replaces the format that getNumberFormat, getDateTimeFormat and getFormat return; passing
     * null makes the next getNumberFormat build a fresh one.
     */
    public void setNumberFormat(DateTimeFormatInfo numberFormatInfo) {
        this.numberFormatInfo = numberFormatInfo;
    }

    /**
     * Replaces the cached compare info; passing null makes getCompareInfo build a fresh one next
     * time, though its neutral-with-substitution check still runs first.
     */
    public void setCompareInfo(NumberFormatInfo compareInfo) {
        this.compareInfo = compareInfo;
    }

    /**
     * Lists the neutral ids, all of which isValidCultureId also accepts; 127 is not among them, so
     * the invariant culture is treated as non-neutral.
     */
    private boolean isNeutralCultureId(int id) {
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 47:
            case 54:
            case 55:
            case 56:
            case 57:
            case 62:
            case 63:
            case 64:
            case 65:
            case 67:
            case 68:
            case 70:
            case 71:
            case 73:
            case 74:
            case 75:
            case 78:
            case 79:
            case 80:
            case 86:
            case 87:
            case 90:
            case 101:
            case 31748:
            case 31770:
                return true;

            default:
                return false;
        }
    }

    /**
     * Decides from the current id alone, using the same list that initialize consulted when the
     * instance was constructed.
     */
    public boolean isNeutralCulture() {
        return isNeutralCultureId(getId());
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public int getId() {
        return cultureId;
    }

    /**
     * For the name constructors this is the string as passed; for the id constructors it is the
     * table key found by nameFromId.
     */
    public String getName() {
        return name;
    }

    /**
     * Maps a Locale to a culture name by lower-casing Locale.toString and checking it against
     * special forms whose plain hyphenated version would not be in the name table. Any other form
     * falls back to swapping underscores for hyphens. Example: "iw_il" becomes "he-IL" and "in"
     * becomes "id". A fallback result missing from the table later makes the constructor throw
     * ArgumentException.
     */
    private static String localeToCultureName(Locale locale) {
        String lower = locale.toString().toLowerCase();
        String cultureName;
        if (lower.equals("ar_sd")) {
            cultureName = "ar";
        } else if (lower.equals("el_cy")) {
            cultureName = "el";
        } else if (lower.equals("en_mt")) {
            cultureName = "en";
        } else if (lower.equals("ga")) {
            cultureName = "ga-IE";
        } else if (lower.equals("iw")) {
            cultureName = "he";
        } else if (lower.equals("iw_il")) {
            cultureName = "he-IL";
        } else if (lower.equals("in")) {
            cultureName = "id";
        } else if (lower.equals("in_id")) {
            cultureName = "id-ID";
        } else if (lower.equals("ja_jp_jp")) {
            cultureName = "ja-JP";
        } else if (lower.equals("ja_jp_jp_#u-ca-japanese")) {
            cultureName = "ja-JP";
        } else if (lower.equals("mt")) {
            cultureName = "mt-MT";
        } else if (lower.equals("no_no") || lower.equals("no_no_ny")) {
            cultureName = "no";
        } else if (lower.equals("sh") || lower.equals("sh_yu") || lower.equals("sr__#latn") || lower.equals("sr_yu")) {
            cultureName = "sr";
        } else if (lower.equals("sr_ba_#latn")) {
            cultureName = "sr-Latn-BA";
        } else if (lower.equals("sr_me_#latn")) {
            cultureName = "sr-Latn-ME";
        } else if (lower.equals("sr_rs_#latn")) {
            cultureName = "sr-Latn-RS";
        } else if (lower.equals("th_th_th") || lower.equals("th_th_th_#u-nu-thai")) {
            cultureName = "th-TH";
        } else if (lower.equals("zh")) {
            cultureName = "zh-CN";
        } else {
            // Uses the original string, not the lower-cased one, so the region keeps its case and
            // idFromName's exact lookup can hit: "en_US" becomes "en-US".
            cultureName = locale.toString().replace('_', '-');
        }
        return cultureName;
    }

    /**
     * Fetched lazily from the provider by id and cached; copy reads it through this getter, so
     * copying also fills the source's cache.
     */
    public CultureData[] getOptionalCalendars() {
        if (optionalCalendars == null) {
            optionalCalendars = CultureDataProvider.getOptionalCalendars(getId());
        }
        return optionalCalendars;
    }

    /**
     * Same as getTextInfo.
     */
    public TextInfo getTextSettings() {
        return getTextInfo();
    }

    /**
     * Builds the text info lazily from the static row for this id and caches it. An id with no row
     * throws NullPointerException naming the culture; copy calls this too, so such a culture
     * cannot be copied either.
     */
    public TextInfo getTextInfo() {
        if (textInfo == null) {
            int id = getId();
            TextInfo.TextInfoData textInfoData = textInfoDataById.get(id);
            if (textInfoData == null) {
                throw new NullPointerException("textInfoData is null for " + getName());
            }
            textInfo = new TextInfo(this, id, textInfoData);
        }
        return textInfo;
    }

    /**
     * Builds a new instance on every call with userOverride true, bypassing the getOrCreate cache,
     * so two calls give two distinct objects.
     */
    public static CultureInfo getCultureByName(String cultureName) {
        return new CultureInfo(cultureName);
    }

    /**
     * Passes false as the second argument, the same value initialize uses.
     */
    private static NumberFormatInfo createCompareInfo(CultureInfo culture) {
        return new NumberFormatInfo(culture.getId(), false);
    }

    /**
     * A neutral culture with substitution allowed has no compare info and throws
     * NotSupportedException. Any other culture gets the one built in initialize or, failing that,
     * one made here on the first call and cached.
     */
    public NumberFormatInfo getCompareInfo() {
        if (this.isNeutralCulture() && this.allowSubstitution) {
            throw new NotSupportedException(StringHelper.concat("Culture \"", this.getName(), "\" is ",
                    "a neutral culture. It can not be used in formatting ",
                    "and parsing and therefore cannot be set as the thread's ", "current culture."));
        }
        if (compareInfo == null) {
            compareInfo = CultureInfo.createCompareInfo(this);
        }
        return compareInfo;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Compares the exact class, id, substitution flag and name first, with names compared
     * case-sensitively. Only when those match, and the culture is not neutral-with-substitution,
     * does it go on to compare compare info and format objects, which the getters may create on
     * either instance. Example: cultures from "en-us" and "en-US" share id 1033 but differ in
     * name, so they are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CultureInfo that = (CultureInfo) o;
        boolean b = that.getId() == this.getId()
                && that.allowSubstitution == this.allowSubstitution
                && StringHelper.equalsOrdinal(that.name, this.name);

        // The deeper check is skipped for a neutral culture with substitution, because
        // getCompareInfo would throw for it.
        if (b && !(isNeutralCulture() && allowSubstitution)) {
            b = getCompareInfo().equals(that.getCompareInfo())
                    && getNumberFormat().equals(that.getNumberFormat());
        }

        return b;
    }

    /**
     * Only the id, the substitution flag and the name fold in, with factor 31, so cultures that
     * equals reports equal hash alike. A null field contributes 0, and a boolean contributes 1 or 0.
     */
    @Override
    public int hashCode() {
        // Example: id 9, substitution true and name "en" give 31 * (31 * 9 + 1) + "en".hashCode(),
        // which is 8680 + 3241 = 11921.
        return 31 * (31 * (cultureId != null ? cultureId.hashCode() : 0) + (allowSubstitution ? 1 : 0))
                + (name != null ? name.hashCode() : 0);
    }

    /**
     * Built lazily from this instance and cached; copy does not carry it over, so a copy builds
     * its own on its first call.
     */
    public CalendarInfo getCalendarInfo() {
        if (this.calendarInfo == null) {
            this.calendarInfo = new CalendarInfo(this);
        }
        return this.calendarInfo;
    }

    /**
     * Shallow copy of identity and some cached data. Id, support flag, substitution flag, name and
     * user-override setting are copied, the culture data reference is shared, and the calendar
     * array is cloned. The format, compare info, calendar info, locale caches and the read-only
     * flag are not copied, so a copy starts writable and builds those on demand unless deepClone
     * fills them.
     */
    protected Object copy() {
        CultureInfo clonedCulture = new CultureInfo();

        clonedCulture.cultureId = this.cultureId;
        clonedCulture.isSupported = this.isSupported;
        clonedCulture.cultureData = this.cultureData;
        // Goes through the getters, which fill this instance's own caches as a side effect;
        // getTextInfo throws if the id has no text row.
        clonedCulture.optionalCalendars = this.getOptionalCalendars().clone();

        clonedCulture.textInfo = (TextInfo) this.getTextInfo().clone();

        clonedCulture.name = this.getName();
        clonedCulture.useUserOverride = this.getUseUserOverride();
        clonedCulture.allowSubstitution = this.allowSubstitution;

        return clonedCulture;
    }

    /**
     * Adds deep clones of the compare info and format to the copy, except for a neutral culture
     * with substitution, where getCompareInfo would throw. That copy's format then stays null
     * until its getNumberFormat builds one.
     */
    @Override
    public Object deepClone() {
        CultureInfo clonedCulture = (CultureInfo) this.copy();
        if (!(isNeutralCulture() && this.allowSubstitution)) {
            clonedCulture.setCompareInfo((NumberFormatInfo) this.getCompareInfo().deepClone());
            clonedCulture.setNumberFormat((DateTimeFormatInfo) this.getNumberFormat().deepClone());
        }
        return clonedCulture;
    }

    /**
     * Answers FormatProvider requests. A type assignable from NumberFormatInfo gets
     * getCompareInfo; otherwise a type assignable from DateTimeFormatInfo gets getNumberFormat;
     * anything else gets null. The NumberFormatInfo test runs first, so a type that fits both goes
     * to compare info. For a neutral culture with substitution, that request throws
     * NotSupportedException.
     */
    @Override
    public Object getFormat(ReflectType formatType) {
        Object format = null;

        if (formatType.isAssignableFrom(TypeCasts.getTypeInfo(NumberFormatInfo.class))) {
            format = this.getCompareInfo();
        } else if (formatType.isAssignableFrom(TypeCasts.getTypeInfo(DateTimeFormatInfo.class))) {
            format = this.getNumberFormat();
        }

        return format;
    }

    /**
     * Null happens only on an instance from the private constructor before copy sets the field,
     * and it reads as false.
     */
    public boolean getUseUserOverride() {
        if (this.useUserOverride != null) {
            return this.useUserOverride;
        }
        return false;
    }

    /**
     * Splits the name at its first hyphen into language and remainder. If the remainder has
     * another hyphen, the part before it becomes the variant and the rest the country. Examples:
     * "en-US" gives language "en" and country "US"; "sr-Latn-RS" gives language "sr", variant
     * "Latn", country "RS"; "de" gives only a language. The result is cached on the culture, even
     * a read-only one, and null gives null.
     */
    public static Locale toLocale(CultureInfo culture) {
        if (culture == null) {
            return null;
        }
        if (culture.locale == null) {
            String language = "", country = "", variant = "";
            int index = culture.name.indexOf('-');
            if (index >= 0) {
                language = culture.name.substring(0, index);
                country = culture.name.substring(index + 1);
                index = country.indexOf('-');
                if (index >= 0) {
                    variant = country.substring(0, index);
                    country = country.substring(index + 1);
                }
            } else {
                language = culture.name;
            }
            culture.locale = new Locale(language, country, variant);
        }
        return culture.locale;
    }

    /**
     * Returns null for a null locale. Otherwise it builds a new instance through the package
     * constructor with substitution false, so a neutral match such as "iw" mapped to "he" takes
     * format data from its fallback culture. A name missing from the table throws
     * ArgumentException.
     */
    public static CultureInfo fromLocale(Locale locale) {
        return locale == null ? null : new CultureInfo(false, localeToCultureName(locale));
    }
}
