package com.aspose.slides.internal.font2;

/**
 * The features shaping applies, in the order they are applied: composition and localized forms,
 * the conjunct and reph forms of Indic scripts, the positional forms of joining scripts, then
 * presentation forms, ligatures and contextual alternates.
 */
final class Scripts
{
	static final ScriptInfo[] ALL = {
		new ScriptInfo("ccmp"),
		new ScriptInfo("locl"),
		new ScriptInfo("nukt"),
		new ScriptInfo("akhn"),
		new ScriptInfo("rphf"),
		new ScriptInfo("rkrf"),
		new ScriptInfo("pref"),
		new ScriptInfo("blwf"),
		new ScriptInfo("half"),
		new ScriptInfo("abvf"),
		new ScriptInfo("pstf"),
		new ScriptInfo("cfar"),
		new ScriptInfo("vatu"),
		new ScriptInfo("cjct"),
		new ScriptInfo("isol"),
		new ScriptInfo("fina"),
		new ScriptInfo("medi"),
		new ScriptInfo("init"),
		new ScriptInfo("pres"),
		new ScriptInfo("abvs"),
		new ScriptInfo("blws"),
		new ScriptInfo("psts"),
		new ScriptInfo("haln"),
		new ScriptInfo("rlig"),
		new ScriptInfo("calt"),
		new ScriptInfo("liga"),
		new ScriptInfo("clig")};

	private Scripts()
	{
	}
}
