/*
 * Typed view over one DOM element with single text members Language and AdaptType and repeating
 * element members Model and OriginalModel. Text members are parsed on read via getDomNodeValue and
 * are stored as toString() on write. Both element members use ModelType wrappers and differ only
 * by element name. adjustPrefix fixes each child's prefix and, for the two ModelType lists,
 * recurses into every element.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ADAPT_OUTType extends Node {

	public ADAPT_OUTType() {
		super();
	}

	public ADAPT_OUTType(ADAPT_OUTType other) {
		super(other);
	}

	public ADAPT_OUTType(org.w3c.dom.Node node) {
		super(node);
	}

	public ADAPT_OUTType(Document doc) {
		super(doc);
	}

	/**
	 * Handles Language and AdaptType before Model and OriginalModel, counting each list once
	 * before its loop.
	 */
	@Override
	public void adjustPrefix() {
		int i;

		int nsList1 = getDomChildCount(0, null, "Language");
		for (i = 0; i < nsList1; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Language", i), false);
		int nsList2 = getDomChildCount(0, null, "AdaptType");
		for (i = 0; i < nsList2; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "AdaptType", i), false);
		// Element children get true and a recursive adjustPrefix through a ModelType wrapper. The
		// text children above get false and no recursion.
		int nsList3 = getDomChildCount(1, null, "Model");
		for (i = 0; i < nsList3; i++) {
			org.w3c.dom.Node node = getDomChildAt(1, null, "Model", i);
			internalAdjustPrefix(node, true);
			new ModelType(node).adjustPrefix();
		}
		// OriginalModel elements are descended into with the same ModelType logic as Model.
		int nsList4 = getDomChildCount(1, null, "OriginalModel");
		for (i = 0; i < nsList4; i++) {
			org.w3c.dom.Node node = getDomChildAt(1, null, "OriginalModel", i);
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
		// Reads the child's text and builds a LanguageSourceTargetType from it. A value that the
		// constructor rejects surfaces as the declared Exception.
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "Language", index)));
	}

	public LanguageSourceTargetType getLanguage() throws Exception {
		return getLanguageAt(0);
	}

	public void removeLanguageAt(int index) {
		removeDomChildAt(0, null, "Language", index);
	}

	public void removeLanguage() {
		// Removing index 0 repeatedly clears every Language child, because the remaining children
		// shift down after each removal.
		while (hasLanguage())
			removeLanguageAt(0);
	}

	public void addLanguage(LanguageSourceTargetType newValue) {
		// Writes the value's string form as a new text child. No check against the maximum of one
		// is made here.
		appendDomChild(0, null, "Language", newValue.toString());
	}

	public void addLanguage(String newValue) throws Exception {
		// The String is converted before anything is appended, so a failing conversion leaves the
		// element unchanged.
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
	 * Constant schema bounds. None of the mutators in this class compare the current count against
	 * them.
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
		// Same read path as Language: the child's text is passed to the AdaptType constructor,
		// which runs its validate().
		return new AdaptType(getDomNodeValue(getDomChildAt(0, null, "AdaptType", index)));
	}

	public AdaptType getAdaptType() throws Exception {
		return getAdaptTypeAt(0);
	}

	public void removeAdaptTypeAt(int index) {
		removeDomChildAt(0, null, "AdaptType", index);
	}

	public void removeAdaptType() {
		while (hasAdaptType())
			removeAdaptTypeAt(0);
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

	// Model:ModelType minOccurs=1 maxOccurs=unbounded
	public int getModelCount() {
		return getDomChildCount(1, null, "Model");
	}

	public boolean hasModel() {
		return hasDomChild(1, null, "Model");
	}

	public ModelType getModelAt(int index) throws Exception {
		// Wraps the Model child node itself, so the result works on the element rather than on a
		// copy of its text.
		return new ModelType(getDomChildAt(1, null, "Model", index));
	}

	public ModelType getModel() throws Exception {
		return getModelAt(0);
	}

	public void removeModelAt(int index) {
		removeDomChildAt(1, null, "Model", index);
	}

	public void removeModel() {
		while (hasModel())
			removeModelAt(0);
	}

	public void addModel(ModelType newValue) {
		// Whether a ModelType lands in the Model list or the OriginalModel list depends only on
		// the element name passed here.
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

	// OriginalModel:ModelType minOccurs=1 maxOccurs=unbounded
	public int getOriginalModelCount() {
		return getDomChildCount(1, null, "OriginalModel");
	}

	public boolean hasOriginalModel() {
		return hasDomChild(1, null, "OriginalModel");
	}

	public ModelType getOriginalModelAt(int index) throws Exception {
		// Returns a ModelType like getModelAt but looks the child up under the name OriginalModel.
		return new ModelType(getDomChildAt(1, null, "OriginalModel", index));
	}

	public ModelType getOriginalModel() throws Exception {
		return getOriginalModelAt(0);
	}

	public void removeOriginalModelAt(int index) {
		removeDomChildAt(1, null, "OriginalModel", index);
	}

	public void removeOriginalModel() {
		// Clears all OriginalModel children while leaving Model children untouched, since lookups
		// are by name.
		while (hasOriginalModel())
			removeOriginalModelAt(0);
	}

	public void addOriginalModel(ModelType newValue) {
		appendDomElement(null, "OriginalModel", newValue);
	}

	public void insertOriginalModelAt(ModelType newValue, int index) {
		insertDomElementAt(null, "OriginalModel", index, newValue);
	}

	public void replaceOriginalModelAt(ModelType newValue, int index) {
		replaceDomElementAt(null, "OriginalModel", index, newValue);
	}

	public int getOriginalModelMinCount() {
		return 1;
	}

	public int getOriginalModelMaxCount() {
		// Integer.MAX_VALUE stands for an unbounded maxOccurs.
		return Integer.MAX_VALUE;
	}

}
