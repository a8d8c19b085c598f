/*
 * Wraps a DOM element with optional Registration and Release children, at most one of each. Their
 * text is read into a new YesNoType and written from a YesNoType's toString form. The String
 * overloads build the YesNoType first and then delegate to the typed method, so construction runs
 * before the tree is changed. adjustPrefix adjusts both kinds of child with false, without
 * descending into them.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class URLType extends Node {

	public URLType() {
		super();
	}

	public URLType(URLType uRLType) {
		super(uRLType);
	}

	public URLType(org.w3c.dom.Node node) {
		super(node);
	}

	public URLType(Document doc) {
		super(doc);
	}

	/**
	 * Each count is taken once before its loop, and nothing is added or removed during the loops,
	 * so indexes up to count minus one stay valid.
	 */
	@Override
	public void adjustPrefix() {

		int nSize;

		nSize = getRegistrationCount();
		for (int i = 0; i < nSize; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Registration", i), false);

		nSize = getReleaseCount();
		for (int i = 0; i < nSize; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Release", i), false);
	}

	public int getRegistrationCount() {
		return getDomChildCount(0, null, "Registration");
	}

	public boolean hasRegistration() {
		return hasDomChild(0, null, "Registration");
	}

	/**
	 * Each call builds a fresh YesNoType from the text. Check hasRegistration first, since the
	 * minimum is zero.
	 */
	public YesNoType getRegistrationAt(int index) throws Exception {
		return new YesNoType(getDomNodeValue(getDomChildAt(0,
				null, "Registration", index)));
	}

	public YesNoType getRegistration() throws Exception {
		return getRegistrationAt(0);
	}
	
	public void removeRegistrationAt(int index) {
		removeDomChildAt(0, null, "Registration",
				index);
	}

	/**
	 * Index 0 is removed each time because each removal shifts the remaining Registration children
	 * down; with two, the loop runs twice.
	 */
	public void removeRegistration() {
		while (this.hasRegistration())
			this.removeRegistrationAt(0);
	}

	public void addRegistration(YesNoType yesNoType) {
		appendDomChild(0, null, "Registration",
				yesNoType.toString());
	}

	/**
	 * If the YesNoType constructor throws for this string, the exception propagates and no
	 * Registration child is added.
	 */
	public void addRegistration(String string) throws Exception {
		addRegistration(new YesNoType(string));
	}
	
	public void insertRegistrationAt(YesNoType yesNoType, int index) {
		insertDomChildAt(0, null, "Registration", index,
				yesNoType.toString());
	}

	public void insertRegistrationAt(String string, int index) throws Exception {
		insertRegistrationAt(new YesNoType(string), index);
	}

	public void replaceRegistrationAt(YesNoType yesNoType, int index) {
		replaceDomChildAt(0, null, "Registration", index,
				yesNoType.toString());
	}
	
	public void replaceRegistrationAt(String string, int index) throws Exception {
		replaceRegistrationAt(new YesNoType(string), index);
	}
	
	public int getRegistrationMaxCount()
	{
		return 1;
	}
	
	public int getRegistrationMinCount()
	{
		return 0;
	}			

	public int getReleaseCount() {
		return getDomChildCount(0, null, "Release");
	}

	public boolean hasRelease() {
		return hasDomChild(0, null, "Release");
	}

	public YesNoType getReleaseAt(int index) throws Exception {
		return new YesNoType(getDomNodeValue(getDomChildAt(0,
				null, "Release", index)));
	}

	public YesNoType getRelease() throws Exception {
		return getReleaseAt(0);
	}

	public void removeReleaseAt(int index) {
		removeDomChildAt(0, null, "Release",
				index);
	}

	public void removeRelease() {
		while (this.hasRelease())
			this.removeReleaseAt(0);
	}

	public void addRelease(YesNoType yesNoType) {
		appendDomChild(0, null, "Release",
				yesNoType.toString());
	}
	
	public void addRelease(String string) throws Exception {
		addRelease(new YesNoType(string));
	}
	
	public void insertReleaseAt(YesNoType yesNoType, int index) {
		insertDomChildAt(0, null, "Release", index,
				yesNoType.toString());
	}

	public void insertReleaseAt(String string,int index) throws Exception {
		insertReleaseAt(new YesNoType(string),index);
	}

	public void replaceReleaseAt(YesNoType yesNoType, int index) {
		replaceDomChildAt(0, null, "Release", index,
				yesNoType.toString());
	}
	
	/**
	 * Builds the YesNoType before replacing, so the existing Release text is left as it was when
	 * construction throws.
	 */
	public void replaceReleaseAt(String string, int index) throws Exception {
		replaceReleaseAt(new YesNoType(string),index);
	}
							
	public int getReleaseMinCount()
	{
		return 0;
	}
	
	public int getReleaseMaxCount()
	{
		return 1;
	}	
	
}
