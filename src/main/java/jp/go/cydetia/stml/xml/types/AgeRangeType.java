/*
 * Typed view over an element with two optional int-valued text children, LowerAgeLimit and
 * UpperAgeLimit. Reads parse the child's text into SchemaInt, and writes store the SchemaInt's
 * toString(). adjustPrefix visits both names with false and does not recurse, because neither
 * member is an element type.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class AgeRangeType extends Node {

	public AgeRangeType() {
		super();
	}

	public AgeRangeType(AgeRangeType other) {
		super(other);
	}

	public AgeRangeType(org.w3c.dom.Node node) {
		super(node);
	}

	public AgeRangeType(Document doc) {
		super(doc);
	}

	/**
	 * Counts each name once before its loop and adjusts LowerAgeLimit children before
	 * UpperAgeLimit ones.
	 */
	@Override
	public void adjustPrefix() {
		int i;

		int nsList1 = getDomChildCount(0, null, "LowerAgeLimit");
		for (i = 0; i < nsList1; ++i) {
			internalAdjustPrefix(getDomChildAt(0, null, "LowerAgeLimit", i), false);
		}
		int nsList2 = getDomChildCount(0, null, "UpperAgeLimit");
		for (i = 0; i < nsList2; ++i) {
			internalAdjustPrefix(getDomChildAt(0, null, "UpperAgeLimit", i), false);
		}
	}

	// LowerAgeLimit:SchemaInt minOccurs=0 maxOccurs=1 - container type
	public int getLowerAgeLimitCount() {
		return getDomChildCount(0, null, "LowerAgeLimit");
	}

	public boolean hasLowerAgeLimit() {
		return hasDomChild(0, null, "LowerAgeLimit");
	}

	public SchemaInt getLowerAgeLimitAt(int index) throws Exception {
		// Parses the child's text through the SchemaInt constructor, and any exception it throws
		// reaches the caller.
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "LowerAgeLimit", index)));
	}

	public SchemaInt getLowerAgeLimit() throws Exception {
		// Both members have a minimum of 0, so call hasLowerAgeLimit first. With no child, index 0
		// does not exist.
		return getLowerAgeLimitAt(0);
	}

	public void removeLowerAgeLimitAt(int index) {
		removeDomChildAt(0, null, "LowerAgeLimit", index);
	}

	public void removeLowerAgeLimit() {
		// Removes index 0 until none remain, because each removal moves the next sibling into
		// position 0. An absent member makes this a no-op.
		while (hasLowerAgeLimit()) {
			removeLowerAgeLimitAt(0);
		}
	}

	public void addLowerAgeLimit(SchemaInt newValue) {
		// Stores the SchemaInt's string form as a new text child, without consulting
		// getLowerAgeLimitMaxCount.
		appendDomChild(0, null, "LowerAgeLimit", newValue.toString());
	}

	public void addLowerAgeLimit(String newValue) throws Exception {
		// Parsing happens before the append, so text that SchemaInt cannot accept throws and adds
		// nothing.
		addLowerAgeLimit(new SchemaInt(newValue));
	}

	public void insertLowerAgeLimitAt(SchemaInt newValue, int index) {
		insertDomChildAt(0, null, "LowerAgeLimit", index, newValue.toString());
	}

	public void insertLowerAgeLimitAt(String newValue, int index) throws Exception {
		insertLowerAgeLimitAt(new SchemaInt(newValue), index);
	}

	public void replaceLowerAgeLimitAt(SchemaInt newValue, int index) {
		replaceDomChildAt(0, null, "LowerAgeLimit", index, newValue.toString());
	}

	public void replaceLowerAgeLimitAt(String newValue, int index) throws Exception {
		replaceLowerAgeLimitAt(new SchemaInt(newValue), index);
	}

	public int getLowerAgeLimitMinCount() {
		// A minimum of 0 marks the member as optional; a maximum of 1 marks it as single-valued.
		return 0;
	}

	public int getLowerAgeLimitMaxCount() {
		return 1;
	}

	// UpperAgeLimit:SchemaInt minOccurs=0 maxOccurs=1 - container type
	public int getUpperAgeLimitCount() {
		return getDomChildCount(0, null, "UpperAgeLimit");
	}

	public boolean hasUpperAgeLimit() {
		return hasDomChild(0, null, "UpperAgeLimit");
	}

	public SchemaInt getUpperAgeLimitAt(int index) throws Exception {
		// Same path as the lower limit: read the text, then parse it as SchemaInt.
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "UpperAgeLimit", index)));
	}

	public SchemaInt getUpperAgeLimit() throws Exception {
		// Requires an UpperAgeLimit child to exist; check hasUpperAgeLimit first.
		return getUpperAgeLimitAt(0);
	}

	public void removeUpperAgeLimitAt(int index) {
		removeDomChildAt(0, null, "UpperAgeLimit", index);
	}

	public void removeUpperAgeLimit() {
		while (hasUpperAgeLimit()) {
			removeUpperAgeLimitAt(0);
		}
	}

	public void addUpperAgeLimit(SchemaInt newValue) {
		appendDomChild(0, null, "UpperAgeLimit", newValue.toString());
	}

	public void addUpperAgeLimit(String newValue) throws Exception {
		// Converts through SchemaInt first, so a failed parse leaves the tree unchanged.
		addUpperAgeLimit(new SchemaInt(newValue));
	}

	public void insertUpperAgeLimitAt(SchemaInt newValue, int index) {
		insertDomChildAt(0, null, "UpperAgeLimit", index, newValue.toString());
	}

	public void insertUpperAgeLimitAt(String newValue, int index) throws Exception {
		insertUpperAgeLimitAt(new SchemaInt(newValue), index);
	}

	public void replaceUpperAgeLimitAt(SchemaInt newValue, int index) {
		replaceDomChildAt(0, null, "UpperAgeLimit", index, newValue.toString());
	}

	public void replaceUpperAgeLimitAt(String newValue, int index) throws Exception {
		replaceUpperAgeLimitAt(new SchemaInt(newValue), index);
	}

	public int getUpperAgeLimitMinCount() {
		return 0;
	}

	public int getUpperAgeLimitMaxCount() {
		return 1;
	}

}
