/*
 * Typed view over an element with one int-valued text member, number, and a repeating element
 * member, Word. number is parsed into SchemaInt from the child's text and written back as
 * toString(). Word children are handled as WordType wrappers around the child nodes. adjustPrefix
 * adjusts number without recursion and then recurses into every Word.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class AliginType extends Node {

	public AliginType() {
		super();
	}

	public AliginType(AliginType other) {
		super(other);
	}

	public AliginType(org.w3c.dom.Node node) {
		super(node);
	}

	public AliginType(Document doc) {
		super(doc);
	}

	/**
	 * number is handled before the Word list, and each list's count is taken once before its loop.
	 */
	@Override
	public void adjustPrefix() {
		int i;

		int nsList1 = getDomChildCount(0, null, "number");
		for (i = 0; i < nsList1; ++i) {
			internalAdjustPrefix(getDomChildAt(0, null, "number", i), false);
		}
		// Each Word element gets true and then its own adjustPrefix through a WordType wrapper, so
		// nested content is adjusted too.
		int nsList2 = getDomChildCount(1, null, "Word");
		for (i = 0; i < nsList2; ++i) {
			org.w3c.dom.Node node = getDomChildAt(1, null, "Word", i);
			internalAdjustPrefix(node, true);
			new WordType(node).adjustPrefix();
		}
	}

	// number:SchemaInt minOccurs=1 maxOccurs=1 - container type
	public int getnumberCount() {
		return getDomChildCount(0, null, "number");
	}

	public boolean hasnumber() {
		return hasDomChild(0, null, "number");
	}

	public SchemaInt getnumberAt(int index) throws Exception {
		// Parses the number child's text with SchemaInt, and any exception it throws propagates.
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "number", index)));
	}

	public SchemaInt getnumber() throws Exception {
		return getnumberAt(0);
	}

	public void removenumberAt(int index) {
		removeDomChildAt(0, null, "number", index);
	}

	public void removenumber() {
		// Deleting index 0 until none remain clears every number child. Nothing happens when none
		// exists.
		while (hasnumber()) {
			removenumberAt(0);
		}
	}

	public void addnumber(SchemaInt newValue) {
		// Appends the SchemaInt's string form. This method does not compare against
		// getnumberMaxCount.
		appendDomChild(0, null, "number", newValue.toString());
	}

	public void addnumber(String newValue) throws Exception {
		// Converts before appending, so text SchemaInt rejects adds nothing.
		addnumber(new SchemaInt(newValue));
	}

	public void insertnumberAt(SchemaInt newValue, int index) {
		insertDomChildAt(0, null, "number", index, newValue.toString());
	}

	public void insertnumberAt(String newValue, int index) throws Exception {
		insertnumberAt(new SchemaInt(newValue), index);
	}

	public void replacenumberAt(SchemaInt newValue, int index) {
		replaceDomChildAt(0, null, "number", index, newValue.toString());
	}

	public void replacenumberAt(String newValue, int index) throws Exception {
		replacenumberAt(new SchemaInt(newValue), index);
	}

	public int getnumberMinCount() {
		return 1;
	}

	public int getnumberMaxCount() {
		return 1;
	}

	// Word:WordType minOccurs=1 maxOccurs=unbounded
	public int getWordCount() {
		return getDomChildCount(1, null, "Word");
	}

	public boolean hasWord() {
		return hasDomChild(1, null, "Word");
	}

	public WordType getWordAt(int index) throws Exception {
		// Wraps the Word child node itself rather than reading its text.
		return new WordType(getDomChildAt(1, null, "Word", index));
	}

	public WordType getWord() throws Exception {
		return getWordAt(0);
	}

	public void removeWordAt(int index) {
		removeDomChildAt(1, null, "Word", index);
	}

	public void removeWord() {
		while (hasWord()) {
			removeWordAt(0);
		}
	}

	public void addWord(WordType newValue) {
		// Appends the WordType's element under the name Word. Unlike number, there is no String
		// overload.
		appendDomElement(null, "Word", newValue);
	}

	public void insertWordAt(WordType newValue, int index) {
		insertDomElementAt(null, "Word", index, newValue);
	}

	public void replaceWordAt(WordType newValue, int index) {
		replaceDomElementAt(null, "Word", index, newValue);
	}

	public int getWordMinCount() {
		return 1;
	}

	public int getWordMaxCount() {
		// Integer.MAX_VALUE represents the unbounded maxOccurs of Word.
		return Integer.MAX_VALUE;
	}

}
