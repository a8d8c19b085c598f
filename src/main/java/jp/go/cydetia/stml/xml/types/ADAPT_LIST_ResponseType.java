/*
 * Wraps one DOM element as a typed view with two single-valued text members, Language and
 * AdaptType, and two repeating element members, s and Model. Text members are read with
 * getDomNodeValue and parsed into LanguageSourceTargetType or AdaptType, and are written back as
 * the value's toString(). Element members are returned as SentenceType or ModelType wrappers
 * around the child node and are added as whole elements. All accessors go through the inherited
 * Node helpers, which take kind 0 for text members and 1 for element members. adjustPrefix walks
 * all four members and recurses into the element ones.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ADAPT_LIST_ResponseType extends Node {

	public ADAPT_LIST_ResponseType() {
		super();
	}

	public ADAPT_LIST_ResponseType(ADAPT_LIST_ResponseType other) {
		super(other);
	}

	public ADAPT_LIST_ResponseType(org.w3c.dom.Node node) {
		super(node);
	}

	public ADAPT_LIST_ResponseType(Document doc) {
		super(doc);
	}

	/**
	 * Visits children in the fixed order Language, AdaptType, s, Model. Each count is read once
	 * before its loop, so the loop indexes 0 to count-1 over the children present at that moment.
	 */
	@Override
	public void adjustPrefix() {
		int i;

		// Text-valued children are passed false and are not descended into.
		int nsList1 = getDomChildCount(0, null, "Language");
		for (i = 0; i < nsList1; ++i) {
			internalAdjustPrefix(getDomChildAt(0, null, "Language", i), false);
		}
		int nsList2 = getDomChildCount(0, null, "AdaptType");
		for (i = 0; i < nsList2; ++i) {
			internalAdjustPrefix(getDomChildAt(0, null, "AdaptType", i), false);
		}
		// Element children are passed true, then wrapped and asked to adjustPrefix themselves, so
		// the adjustment reaches the whole subtree below each s and Model.
		int nsList3 = getDomChildCount(1, null, "s");
		for (i = 0; i < nsList3; ++i) {
			org.w3c.dom.Node node = getDomChildAt(1, null, "s", i);
			internalAdjustPrefix(node, true);
			new SentenceType(node).adjustPrefix();
		}
		int nsList4 = getDomChildCount(1, null, "Model");
		for (i = 0; i < nsList4; ++i) {
			org.w3c.dom.Node node = getDomChildAt(1, null, "Model", i);
			internalAdjustPrefix(node, true);
			new ModelType(node).adjustPrefix();
		}
	}

	// Language:LanguageSourceTargetType minOccurs=1 maxOccurs=1 - container type
	public int getLanguageCount() {
		return getDomChildCount(0, null, "Language");
	}

	public boolean hasLanguage() {
		return hasDomChild(0, null, "Language");
	}

	public LanguageSourceTargetType getLanguageAt(int index) throws Exception {
		// Parses the child's text through the LanguageSourceTargetType constructor, and any
		// exception it throws reaches the caller.
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0,
				null, "Language", index)));
	}

	/**
	 * Shortcut for index 0, which is the only index when the schema bound of exactly one Language
	 * is met.
	 */
	public LanguageSourceTargetType getLanguage() throws Exception {
		return getLanguageAt(0);
	}

	public void removeLanguageAt(int index) {
		removeDomChildAt(0, null, "Language", index);
	}

	public void removeLanguage() {
		// Always removes index 0 because each removal shifts the later siblings down. With no
		// Language child the loop body never runs.
		while (hasLanguage()) {
			removeLanguageAt(0);
		}
	}

	public void addLanguage(LanguageSourceTargetType newValue) {
		// Stores newValue.toString() as the new child's text. This method does not consult
		// getLanguageMaxCount before appending.
		appendDomChild(0, null, "Language", newValue.toString());
	}

	public void addLanguage(String newValue) throws Exception {
		// The string is converted first, so if the constructor throws, nothing is appended.
		addLanguage(new LanguageSourceTargetType(newValue));
	}

	public void insertLanguageAt(LanguageSourceTargetType newValue, int index) {
		insertDomChildAt(0, null, "Language", index, newValue.toString());
	}

	public void insertLanguageAt(String newValue, int index) throws Exception {
		insertLanguageAt(new LanguageSourceTargetType(newValue), index);
	}

	public void replaceLanguageAt(LanguageSourceTargetType newValue, int index) {
		replaceDomChildAt(0, null, "Language", index, newValue.toString());
	}

	public void replaceLanguageAt(String newValue, int index) throws Exception {
		replaceLanguageAt(new LanguageSourceTargetType(newValue), index);
	}

	/**
	 * Schema occurrence bounds reported as constants. The add, insert and replace methods of this
	 * class do not check them.
	 */
	public int getLanguageMinCount() {
		return 1;
	}

	public int getLanguageMaxCount() {
		return 1;
	}

	// AdaptType:AdaptType minOccurs=1 maxOccurs=1 - container type
	public int getAdaptTypeCount() {
		return getDomChildCount(0, null, "AdaptType");
	}

	public boolean hasAdaptType() {
		return hasDomChild(0, null, "AdaptType");
	}

	public AdaptType getAdaptTypeAt(int index) throws Exception {
		return new AdaptType(getDomNodeValue(getDomChildAt(0, null,
				"AdaptType", index)));
	}

	public AdaptType getAdaptType() throws Exception {
		return getAdaptTypeAt(0);
	}

	public void removeAdaptTypeAt(int index) {
		removeDomChildAt(0, null, "AdaptType", index);
	}

	public void removeAdaptType() {
		while (hasAdaptType()) {
			removeAdaptTypeAt(0);
		}
	}

	public void addAdaptType(AdaptType newValue) {
		appendDomChild(0, null, "AdaptType", newValue.toString());
	}

	public void addAdaptType(String newValue) throws Exception {
		addAdaptType(new AdaptType(newValue));
	}

	public void insertAdaptTypeAt(AdaptType newValue, int index) {
		insertDomChildAt(0, null, "AdaptType", index, newValue.toString());
	}

	public void insertAdaptTypeAt(String newValue, int index) throws Exception {
		insertAdaptTypeAt(new AdaptType(newValue), index);
	}

	public void replaceAdaptTypeAt(AdaptType newValue, int index) {
		replaceDomChildAt(0, null, "AdaptType", index, newValue.toString());
	}

	public void replaceAdaptTypeAt(String newValue, int index) throws Exception {
		replaceAdaptTypeAt(new AdaptType(newValue), index);
	}

	public int getAdaptTypeMinCount() {
		return 1;
	}

	public int getAdaptTypeMaxCount() {
		return 1;
	}

	// s:SentenceType minOccurs=1 maxOccurs=unbounded
	public int getsCount() {
		return getDomChildCount(1, null, "s");
	}

	public boolean hass() {
		return hasDomChild(1, null, "s");
	}

	public SentenceType getsAt(int index) throws Exception {
		// Unlike the Language getters, this wraps the child node itself rather than its text, so
		// the SentenceType operates on the element.
		return new SentenceType(getDomChildAt(1, null, "s", index));
	}

	public SentenceType gets() throws Exception {
		return getsAt(0);
	}

	public void removesAt(int index) {
		removeDomChildAt(1, null, "s", index);
	}

	public void removes() {
		while (hass()) {
			removesAt(0);
		}
	}

	public void adds(SentenceType newValue) {
		// Appends the wrapper's element under the name s. Element members have no String
		// overloads.
		appendDomElement(null, "s", newValue);
	}

	public void insertsAt(SentenceType newValue, int index) {
		insertDomElementAt(null, "s", index, newValue);
	}

	public void replacesAt(SentenceType newValue, int index) {
		replaceDomElementAt(null, "s", index, newValue);
	}

	public int getsMinCount() {
		return 1;
	}

	public int getsMaxCount() {
		// Integer.MAX_VALUE is how an unbounded maxOccurs is reported.
		return Integer.MAX_VALUE;
	}

	// Model:ModelType minOccurs=1 maxOccurs=unbounded
	public int getModelCount() {
		return getDomChildCount(1, null, "Model");
	}

	public boolean hasModel() {
		return hasDomChild(1, null, "Model");
	}

	public ModelType getModelAt(int index) throws Exception {
		return new ModelType(getDomChildAt(1, null, "Model", index));
	}

	public ModelType getModel() throws Exception {
		return getModelAt(0);
	}

	public void removeModelAt(int index) {
		removeDomChildAt(1, null, "Model", index);
	}

	public void removeModel() {
		while (hasModel()) {
			removeModelAt(0);
		}
	}

	public void addModel(ModelType newValue) {
		appendDomElement(null, "Model", newValue);
	}

	public void insertModelAt(ModelType newValue, int index) {
		insertDomElementAt(null, "Model", index, newValue);
	}

	public void replaceModelAt(ModelType newValue, int index) {
		replaceDomElementAt(null, "Model", index, newValue);
	}

	public int getModelMinCount() {
		return 1;
	}

	public int getModelMaxCount() {
		return Integer.MAX_VALUE;
	}

}
