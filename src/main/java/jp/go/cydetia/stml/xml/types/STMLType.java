/*
 * Wraps one DOM element and gives typed access to its named children. Two children, Version and
 * UtteranceID, are read and written as text that goes through SchemaFloat and SchemaInt. Sixteen
 * element children, User through Output, each come back as a new wrapper of their own type around
 * the matching DOM node. The class declares no fields, so each accessor calls the DOM helpers
 * inherited from Node and reads the tree again on every call. adjustPrefix visits the same
 * children in the same order and calls each complex child's own adjustPrefix. The Min/Max count
 * methods return fixed occurrence bounds.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Every child follows the same set of accessors: a count, a has test, an indexed getter, an
 * unindexed getter for index 0, removal by index, removal of all, and add, insert and replace.
 */
public class STMLType extends Node {
    /**
     * Takes no DOM node; what the wrapper is bound to is left to Node's no-argument constructor.
     */
    public STMLType() {
    }

    /**
     * Hands another STMLType to Node's constructor, which decides whether the new wrapper shares
     * that wrapper's DOM node or copies it.
     */
    public STMLType(STMLType node) {
        super(node);
    }

    /**
     * Binds the wrapper to an existing DOM node, the same form in which adjustPrefix and the
     * get*At methods build each child's wrapper type.
     */
    public STMLType(org.w3c.dom.Node node) {
        super(node);
    }

    /**
     * Binds the wrapper to a Document; how the element relates to that Document is settled by
     * Node's constructor.
     */
    public STMLType(Document doc) {
        super(doc);
    }

    /**
     * Visits the children in a fixed order: the two value children first, then each element child
     * name. The count for each name is read once before its loop. Each child's own node is
     * adjusted before its subtree is visited through a wrapper of the child's type, so each level
     * is handled before the level below it.
     */
    @Override
    public void adjustPrefix() {
        // nLength and i are reused for every child name, and each block sets nLength again before
        // its loop.
        int nLength, i;
        org.w3c.dom.Node childNode;

        // Version and UtteranceID are adjusted with false and are not visited further, because
        // their accessors treat them as SchemaFloat and SchemaInt values, not as wrapper types
        // with an adjustPrefix of their own.
        nLength = getDomChildCount(0, null, "Version");
        for (i = 0; i < nLength; i++)
            internalAdjustPrefix(getDomChildAt(0, null, "Version", i), false);

        nLength = getDomChildCount(0, null, "UtteranceID");
        for (i = 0; i < nLength; i++)
            internalAdjustPrefix(getDomChildAt(0, null, "UtteranceID", i), false);

        // Element children are adjusted with true and then visited further. For example, with two
        // User children i takes 0 and then 1, and each node is adjusted and then wrapped in a
        // UserInformationType whose adjustPrefix handles its descendants.
        nLength = getDomChildCount(1, null, "User");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "User", i);
            internalAdjustPrefix(childNode, true);
            // The wrapper object is thrown away after the call. It only gives access to the child
            // type's adjustPrefix, which works through childNode.
            new UserInformationType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "SR_IN");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "SR_IN", i);
            internalAdjustPrefix(childNode, true);
            new SR_INType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "MT_IN");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "MT_IN", i);
            internalAdjustPrefix(childNode, true);
            new MT_INType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "SS_IN");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "SS_IN", i);
            internalAdjustPrefix(childNode, true);
            new SS_INType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "SR_OUT");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "SR_OUT", i);
            internalAdjustPrefix(childNode, true);
            new SR_OUTType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "MT_OUT");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "MT_OUT", i);
            internalAdjustPrefix(childNode, true);
            new MT_OUTType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "SS_OUT");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "SS_OUT", i);
            internalAdjustPrefix(childNode, true);
            new SS_OUTType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "ADAPT_LIST");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "ADAPT_LIST", i);
            internalAdjustPrefix(childNode, true);
            new ADAPT_LISTType(childNode).adjustPrefix();
        }

        // The XML name has a hyphen, ADAPT_LIST-Response, while the Java type uses an underscore.
        // The string here must match the element name, not the type name.
        nLength = getDomChildCount(1, null, "ADAPT_LIST-Response");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "ADAPT_LIST-Response", i);
            internalAdjustPrefix(childNode, true);
            new ADAPT_LIST_ResponseType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "ADAPT_IN");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "ADAPT_IN", i);
            internalAdjustPrefix(childNode, true);
            new ADAPT_INType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "ADAPT_OUT");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "ADAPT_OUT", i);
            internalAdjustPrefix(childNode, true);
            new ADAPT_OUTType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "Error");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "Error", i);
            internalAdjustPrefix(childNode, true);
            new ErrorType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "Inquiry");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "Inquiry", i);
            internalAdjustPrefix(childNode, true);
            new InquiryType(childNode).adjustPrefix();
        }

        // Inquiry-Response follows the same hyphen rule as ADAPT_LIST-Response.
        nLength = getDomChildCount(1, null, "Inquiry-Response");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "Inquiry-Response", i);
            internalAdjustPrefix(childNode, true);
            new Inquiry_ResponseType(childNode).adjustPrefix();
        }

        nLength = getDomChildCount(1, null, "Input");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "Input", i);
            internalAdjustPrefix(childNode, true);
            new InputType(childNode).adjustPrefix();
        }

        // Output is the last name visited. Any child name without a loop in this method is never
        // reached by adjustPrefix, and neither is its subtree.
        nLength = getDomChildCount(1, null, "Output");
        for (i = 0; i < nLength; i++) {
            childNode = getDomChildAt(1, null, "Output", i);
            internalAdjustPrefix(childNode, true);
            new OutputType(childNode).adjustPrefix();
        }

    }

    /**
     * Every Version and UtteranceID accessor passes 0 as the first argument and every element
     * accessor passes 1. When adding an accessor, copy the value used by its neighbours of the
     * same kind.
     */
    public int getVersionCount() {
		return getDomChildCount(0, null, "Version");
	}
	
    /**
     * removeVersion uses this as its loop condition.
     */
    public boolean hasVersion() {
		return hasDomChild(0, null, "Version");
	}
	
    /**
     * Fetches the index-th Version node, takes its text and builds a SchemaFloat from it. The
     * index is passed on unchecked, and anything thrown by getDomChildAt, getDomNodeValue or the
     * SchemaFloat constructor propagates through the declared Exception.
     */
    public SchemaFloat getVersionAt(int index) throws Exception {
		return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Version", index)));
	}
	
    /**
     * Reads only the first Version. Version may be absent (minimum 0), so call hasVersion first
     * rather than relying on what getVersionAt(0) does with no children.
     */
    public SchemaFloat getVersion() throws Exception {
		return getVersionAt(0);
	}
	
    /**
     * After a removal the later Version children each move down one index, and removeVersion
     * depends on that.
     */
    public void removeVersionAt(int index) {
		removeDomChildAt(0, null, "Version", index);
	}
	
    /**
     * Clears every Version by deleting index 0 again and again. With two children, the first pass
     * removes the first one (count 2 to 1), the second pass removes the new first one (1 to 0),
     * and the loop ends when hasVersion turns false. On an empty list the loop does not run.
     */
    public void removeVersion() {
		while (hasVersion())
			removeVersionAt(0);
	}
	
    /**
     * Appends a Version child whose text is newValue.toString(). Nothing here checks
     * getVersionMaxCount first.
     */
    public void addVersion(jp.go.cydetia.stml.xml.altova.types.SchemaFloat newValue) {
        appendDomChild(0, null, "Version", newValue.toString());
	}
	
    /**
     * Builds the SchemaFloat before anything is written, so if that constructor throws, no child
     * is appended. The stored text is SchemaFloat's own rendering, which may differ from the
     * string given.
     */
    public void addVersion(String newValue) throws Exception {
		addVersion(new SchemaFloat(newValue));
	}
	
    /**
     * Places the new Version at the given position among the Version children and passes index on
     * unchecked.
     */
    public void insertVersionAt(jp.go.cydetia.stml.xml.altova.types.SchemaFloat newValue, int index) {
		insertDomChildAt(0, null, "Version", index, newValue.toString());
	}
	
    /**
     * Like addVersion(String), this parses first, so a failed parse leaves the document unchanged.
     */
    public void insertVersionAt(String newValue, int index) throws Exception {
		insertVersionAt(new SchemaFloat(newValue), index);
	}
	
    /**
     * Replaces the index-th Version using the text of newValue.toString().
     */
    public void replaceVersionAt(jp.go.cydetia.stml.xml.altova.types.SchemaFloat newValue, int index) {
		replaceDomChildAt(0, null, "Version", index, newValue.toString());
	}
	
    /**
     * Parses before replacing, so if the SchemaFloat constructor throws, the existing child stays
     * as it was.
     */
    public void replaceVersionAt(String newValue, int index) throws Exception {
		replaceVersionAt(new SchemaFloat(newValue), index);
	}
	
    /**
     * UtteranceID uses the same accessors as Version with SchemaInt in place of SchemaFloat. For
     * example, a child whose text is 42 comes back from getUtteranceID as new SchemaInt("42").
     */
    public int getUtteranceIDCount() {
		return getDomChildCount(0, null, "UtteranceID");
	}
	
    public boolean hasUtteranceID() {
		return hasDomChild(0, null, "UtteranceID");
	}
	
    /**
     * The index is passed on unchecked, and anything thrown while finding, reading or parsing the
     * node propagates.
     */
    public SchemaInt getUtteranceIDAt(int index) throws Exception {
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "UtteranceID", index)));
	}
	
    public SchemaInt getUtteranceID() throws Exception {
		return getUtteranceIDAt(0);
	}
	
    public void removeUtteranceIDAt(int index) {
		removeDomChildAt(0, null, "UtteranceID", index);
	}
	
    /**
     * Uses the same index-0 loop as removeVersion. The bounds below require exactly one
     * UtteranceID, so after this call the element no longer meets getUtteranceIDMinCount until one
     * is added back.
     */
    public void removeUtteranceID() {
		while (hasUtteranceID())
			removeUtteranceIDAt(0);
	}
	
    public void addUtteranceID(jp.go.cydetia.stml.xml.altova.types.SchemaInt newValue) {
        appendDomChild(0, null, "UtteranceID", newValue.toString());
	}
	
    /**
     * Parses through SchemaInt before anything is written, so if parsing throws, nothing is
     * appended.
     */
    public void addUtteranceID(String newValue) throws Exception {
		addUtteranceID(new SchemaInt(newValue));
	}
	
    public void insertUtteranceIDAt(jp.go.cydetia.stml.xml.altova.types.SchemaInt newValue, int index) {
		insertDomChildAt(0, null, "UtteranceID", index, newValue.toString());
	}
	
    public void insertUtteranceIDAt(String newValue, int index) throws Exception {
		insertUtteranceIDAt(new SchemaInt(newValue), index);
	}
	
    /**
     * Replaces the index-th UtteranceID using the text of newValue.toString(). The String overload
     * below parses first.
     */
    public void replaceUtteranceIDAt(jp.go.cydetia.stml.xml.altova.types.SchemaInt newValue, int index) {
		replaceDomChildAt(0, null, "UtteranceID", index, newValue.toString());
	}
	
    public void replaceUtteranceIDAt(String newValue, int index) throws Exception {
		replaceUtteranceIDAt(new SchemaInt(newValue), index);
	}
	
    /**
     * From here on every child is an element. The count, has and get methods pass 1 instead of 0,
     * and the values are wrapper types, not parsed text.
     */
    public int getUserCount() {
		return getDomChildCount(1, null, "User");
	}
	
    public boolean hasUser() {
		return hasDomChild(1, null, "User");
	}
	
    /**
     * Builds a new UserInformationType on each call, so two calls return two separate wrapper
     * objects.
     */
    public UserInformationType getUserAt(int index) throws Exception {
		return new UserInformationType(getDomChildAt(1, null, "User", index));
	}
	
    /**
     * Returns the first User. The bounds below allow exactly one, so index 0 is the only position
     * a valid document uses.
     */
    public UserInformationType getUser() throws Exception {
		return getUserAt(0);
	}
	
    public void removeUserAt(int index) {
		removeDomChildAt(1, null, "User", index);
	}
	
    /**
     * Removes every User through index 0. Each removal moves the next one down, and the loop stops
     * when hasUser is false.
     */
    public void removeUser() {
		while (hasUser())
			removeUserAt(0);
	}
	
    /**
     * Element adders take only a wrapper instance and pass it to appendDomElement with the element
     * name. Unlike Version and UtteranceID, there is no String overload.
     */
    public void addUser(jp.go.cydetia.stml.xml.types.UserInformationType newValue) {
        appendDomElement(null, "User", newValue);
	}
	
    /**
     * index is passed with the name User, the same way getUserAt counts its position.
     */
    public void insertUserAt(jp.go.cydetia.stml.xml.types.UserInformationType newValue, int index) {
		insertDomElementAt(null, "User", index, newValue);
	}
	
    /**
     * Replaces the index-th User with the element held by newValue. The max count is not consulted
     * here either.
     */
    public void replaceUserAt(jp.go.cydetia.stml.xml.types.UserInformationType newValue, int index) {
		replaceDomElementAt(null, "User", index, newValue);
	}
	
    /**
     * SR_IN, MT_IN, SS_IN, SR_OUT, MT_OUT and SS_OUT repeat the User accessors with their own
     * wrapper types. Their bounds are zero to Integer.MAX_VALUE, so a count of zero is valid.
     */
    public int getSR_INCount() {
		return getDomChildCount(1, null, "SR_IN");
	}
	
    public boolean hasSR_IN() {
		return hasDomChild(1, null, "SR_IN");
	}
	
    public SR_INType getSR_INAt(int index) throws Exception {
		return new SR_INType(getDomChildAt(1, null, "SR_IN", index));
	}
	
    /**
     * SR_IN may be absent, so check hasSR_IN before reading only the first entry.
     */
    public SR_INType getSR_IN() throws Exception {
		return getSR_INAt(0);
	}
	
    public void removeSR_INAt(int index) {
		removeDomChildAt(1, null, "SR_IN", index);
	}
	
    /**
     * Clears every SR_IN with the same index-0 loop, which always leaves the count at zero.
     */
    public void removeSR_IN() {
		while (hasSR_IN())
			removeSR_INAt(0);
	}
	
    public void addSR_IN(jp.go.cydetia.stml.xml.types.SR_INType newValue) {
        appendDomElement(null, "SR_IN", newValue);
	}
	
    public void insertSR_INAt(jp.go.cydetia.stml.xml.types.SR_INType newValue, int index) {
		insertDomElementAt(null, "SR_IN", index, newValue);
	}
	
    public void replaceSR_INAt(jp.go.cydetia.stml.xml.types.SR_INType newValue, int index) {
		replaceDomElementAt(null, "SR_IN", index, newValue);
	}
	
    /**
     * MT_IN children are wrapped as MT_INType and follow the same pattern as SR_IN.
     */
    public int getMT_INCount() {
		return getDomChildCount(1, null, "MT_IN");
	}
	
    public boolean hasMT_IN() {
		return hasDomChild(1, null, "MT_IN");
	}
	
    public MT_INType getMT_INAt(int index) throws Exception {
		return new MT_INType(getDomChildAt(1, null, "MT_IN", index));
	}
	
    public MT_INType getMT_IN() throws Exception {
		return getMT_INAt(0);
	}
	
    public void removeMT_INAt(int index) {
		removeDomChildAt(1, null, "MT_IN", index);
	}
	
    public void removeMT_IN() {
		while (hasMT_IN())
			removeMT_INAt(0);
	}
	
    public void addMT_IN(jp.go.cydetia.stml.xml.types.MT_INType newValue) {
        appendDomElement(null, "MT_IN", newValue);
	}
	
    public void insertMT_INAt(jp.go.cydetia.stml.xml.types.MT_INType newValue, int index) {
		insertDomElementAt(null, "MT_IN", index, newValue);
	}
	
    public void replaceMT_INAt(jp.go.cydetia.stml.xml.types.MT_INType newValue, int index) {
		replaceDomElementAt(null, "MT_IN", index, newValue);
	}
	
    /**
     * SS_IN children are wrapped as SS_INType and may occur any number of times, including zero.
     */
    public int getSS_INCount() {
		return getDomChildCount(1, null, "SS_IN");
	}
	
    public boolean hasSS_IN() {
		return hasDomChild(1, null, "SS_IN");
	}
	
    public SS_INType getSS_INAt(int index) throws Exception {
		return new SS_INType(getDomChildAt(1, null, "SS_IN", index));
	}
	
    public SS_INType getSS_IN() throws Exception {
		return getSS_INAt(0);
	}
	
    public void removeSS_INAt(int index) {
		removeDomChildAt(1, null, "SS_IN", index);
	}
	
    public void removeSS_IN() {
		while (hasSS_IN())
			removeSS_INAt(0);
	}
	
    public void addSS_IN(jp.go.cydetia.stml.xml.types.SS_INType newValue) {
        appendDomElement(null, "SS_IN", newValue);
	}
	
    public void insertSS_INAt(jp.go.cydetia.stml.xml.types.SS_INType newValue, int index) {
		insertDomElementAt(null, "SS_IN", index, newValue);
	}
	
    public void replaceSS_INAt(jp.go.cydetia.stml.xml.types.SS_INType newValue, int index) {
		replaceDomElementAt(null, "SS_IN", index, newValue);
	}
	
    /**
     * SR_OUT children are wrapped as SR_OUTType and use the element-child argument 1 throughout.
     */
    public int getSR_OUTCount() {
		return getDomChildCount(1, null, "SR_OUT");
	}
	
    public boolean hasSR_OUT() {
		return hasDomChild(1, null, "SR_OUT");
	}
	
    public SR_OUTType getSR_OUTAt(int index) throws Exception {
		return new SR_OUTType(getDomChildAt(1, null, "SR_OUT", index));
	}
	
    public SR_OUTType getSR_OUT() throws Exception {
		return getSR_OUTAt(0);
	}
	
    public void removeSR_OUTAt(int index) {
		removeDomChildAt(1, null, "SR_OUT", index);
	}
	
    public void removeSR_OUT() {
		while (hasSR_OUT())
			removeSR_OUTAt(0);
	}
	
    public void addSR_OUT(jp.go.cydetia.stml.xml.types.SR_OUTType newValue) {
        appendDomElement(null, "SR_OUT", newValue);
	}
	
    public void insertSR_OUTAt(jp.go.cydetia.stml.xml.types.SR_OUTType newValue, int index) {
		insertDomElementAt(null, "SR_OUT", index, newValue);
	}
	
    public void replaceSR_OUTAt(jp.go.cydetia.stml.xml.types.SR_OUTType newValue, int index) {
		replaceDomElementAt(null, "SR_OUT", index, newValue);
	}
	
    /**
     * MT_OUT children are wrapped as MT_OUTType. Iterate over getMT_OUTCount with getMT_OUTAt to
     * reach every entry.
     */
    public int getMT_OUTCount() {
		return getDomChildCount(1, null, "MT_OUT");
	}
	
    public boolean hasMT_OUT() {
		return hasDomChild(1, null, "MT_OUT");
	}
	
    public MT_OUTType getMT_OUTAt(int index) throws Exception {
		return new MT_OUTType(getDomChildAt(1, null, "MT_OUT", index));
	}
	
    public MT_OUTType getMT_OUT() throws Exception {
		return getMT_OUTAt(0);
	}
	
    public void removeMT_OUTAt(int index) {
		removeDomChildAt(1, null, "MT_OUT", index);
	}
	
    public void removeMT_OUT() {
		while (hasMT_OUT())
			removeMT_OUTAt(0);
	}
	
    public void addMT_OUT(jp.go.cydetia.stml.xml.types.MT_OUTType newValue) {
        appendDomElement(null, "MT_OUT", newValue);
	}
	
    public void insertMT_OUTAt(jp.go.cydetia.stml.xml.types.MT_OUTType newValue, int index) {
		insertDomElementAt(null, "MT_OUT", index, newValue);
	}
	
    public void replaceMT_OUTAt(jp.go.cydetia.stml.xml.types.MT_OUTType newValue, int index) {
		replaceDomElementAt(null, "MT_OUT", index, newValue);
	}
	
    /**
     * SS_OUT children are wrapped as SS_OUTType and follow the SR_IN pattern.
     */
    public int getSS_OUTCount() {
		return getDomChildCount(1, null, "SS_OUT");
	}
	
    public boolean hasSS_OUT() {
		return hasDomChild(1, null, "SS_OUT");
	}
	
    public SS_OUTType getSS_OUTAt(int index) throws Exception {
		return new SS_OUTType(getDomChildAt(1, null, "SS_OUT", index));
	}
	
    public SS_OUTType getSS_OUT() throws Exception {
		return getSS_OUTAt(0);
	}
	
    public void removeSS_OUTAt(int index) {
		removeDomChildAt(1, null, "SS_OUT", index);
	}
	
    public void removeSS_OUT() {
		while (hasSS_OUT())
			removeSS_OUTAt(0);
	}
	
    public void addSS_OUT(jp.go.cydetia.stml.xml.types.SS_OUTType newValue) {
        appendDomElement(null, "SS_OUT", newValue);
	}
	
    public void insertSS_OUTAt(jp.go.cydetia.stml.xml.types.SS_OUTType newValue, int index) {
		insertDomElementAt(null, "SS_OUT", index, newValue);
	}
	
    public void replaceSS_OUTAt(jp.go.cydetia.stml.xml.types.SS_OUTType newValue, int index) {
		replaceDomElementAt(null, "SS_OUT", index, newValue);
	}
	
    /**
     * ADAPT_LIST, ADAPT_LIST-Response, ADAPT_IN, ADAPT_OUT, Error, Inquiry and Inquiry-Response
     * each report bounds of exactly one, so getX at index 0 reaches the only entry of a valid
     * document.
     */
    public int getADAPT_LISTCount() {
		return getDomChildCount(1, null, "ADAPT_LIST");
	}
	
    public boolean hasADAPT_LIST() {
		return hasDomChild(1, null, "ADAPT_LIST");
	}
	
    public ADAPT_LISTType getADAPT_LISTAt(int index) throws Exception {
		return new ADAPT_LISTType(getDomChildAt(1, null, "ADAPT_LIST", index));
	}
	
    public ADAPT_LISTType getADAPT_LIST() throws Exception {
		return getADAPT_LISTAt(0);
	}
	
    public void removeADAPT_LISTAt(int index) {
		removeDomChildAt(1, null, "ADAPT_LIST", index);
	}
	
    public void removeADAPT_LIST() {
		while (hasADAPT_LIST())
			removeADAPT_LISTAt(0);
	}
	
    public void addADAPT_LIST(jp.go.cydetia.stml.xml.types.ADAPT_LISTType newValue) {
        appendDomElement(null, "ADAPT_LIST", newValue);
	}
	
    public void insertADAPT_LISTAt(jp.go.cydetia.stml.xml.types.ADAPT_LISTType newValue, int index) {
		insertDomElementAt(null, "ADAPT_LIST", index, newValue);
	}
	
    public void replaceADAPT_LISTAt(jp.go.cydetia.stml.xml.types.ADAPT_LISTType newValue, int index) {
		replaceDomElementAt(null, "ADAPT_LIST", index, newValue);
	}
	
    /**
     * The method names say ADAPT_LIST_Response, but every call passes the hyphenated element name,
     * ADAPT_LIST-Response.
     */
    public int getADAPT_LIST_ResponseCount() {
		return getDomChildCount(1, null, "ADAPT_LIST-Response");
	}
	
    public boolean hasADAPT_LIST_Response() {
		return hasDomChild(1, null, "ADAPT_LIST-Response");
	}
	
    public ADAPT_LIST_ResponseType getADAPT_LIST_ResponseAt(int index) throws Exception {
		return new ADAPT_LIST_ResponseType(getDomChildAt(1, null, "ADAPT_LIST-Response", index));
	}
	
    public ADAPT_LIST_ResponseType getADAPT_LIST_Response() throws Exception {
		return getADAPT_LIST_ResponseAt(0);
	}
	
    public void removeADAPT_LIST_ResponseAt(int index) {
		removeDomChildAt(1, null, "ADAPT_LIST-Response", index);
	}
	
    public void removeADAPT_LIST_Response() {
		while (hasADAPT_LIST_Response())
			removeADAPT_LIST_ResponseAt(0);
	}
	
    public void addADAPT_LIST_Response(jp.go.cydetia.stml.xml.types.ADAPT_LIST_ResponseType newValue) {
        appendDomElement(null, "ADAPT_LIST-Response", newValue);
	}
	
    public void insertADAPT_LIST_ResponseAt(jp.go.cydetia.stml.xml.types.ADAPT_LIST_ResponseType newValue, int index) {
		insertDomElementAt(null, "ADAPT_LIST-Response", index, newValue);
	}
	
    public void replaceADAPT_LIST_ResponseAt(jp.go.cydetia.stml.xml.types.ADAPT_LIST_ResponseType newValue, int index) {
		replaceDomElementAt(null, "ADAPT_LIST-Response", index, newValue);
	}
	
    /**
     * ADAPT_IN children are wrapped as ADAPT_INType and follow the same accessors as User.
     */
    public int getADAPT_INCount() {
		return getDomChildCount(1, null, "ADAPT_IN");
	}
	
    public boolean hasADAPT_IN() {
		return hasDomChild(1, null, "ADAPT_IN");
	}
	
    public ADAPT_INType getADAPT_INAt(int index) throws Exception {
		return new ADAPT_INType(getDomChildAt(1, null, "ADAPT_IN", index));
	}
	
    public ADAPT_INType getADAPT_IN() throws Exception {
		return getADAPT_INAt(0);
	}
	
    public void removeADAPT_INAt(int index) {
		removeDomChildAt(1, null, "ADAPT_IN", index);
	}
	
    public void removeADAPT_IN() {
		while (hasADAPT_IN())
			removeADAPT_INAt(0);
	}
	
    public void addADAPT_IN(jp.go.cydetia.stml.xml.types.ADAPT_INType newValue) {
        appendDomElement(null, "ADAPT_IN", newValue);
	}
	
    public void insertADAPT_INAt(jp.go.cydetia.stml.xml.types.ADAPT_INType newValue, int index) {
		insertDomElementAt(null, "ADAPT_IN", index, newValue);
	}
	
    public void replaceADAPT_INAt(jp.go.cydetia.stml.xml.types.ADAPT_INType newValue, int index) {
		replaceDomElementAt(null, "ADAPT_IN", index, newValue);
	}
	
    /**
     * ADAPT_OUT children are wrapped as ADAPT_OUTType. Adding a second one is not blocked here
     * even though the max count is 1.
     */
    public int getADAPT_OUTCount() {
		return getDomChildCount(1, null, "ADAPT_OUT");
	}
	
    public boolean hasADAPT_OUT() {
		return hasDomChild(1, null, "ADAPT_OUT");
	}
	
    public ADAPT_OUTType getADAPT_OUTAt(int index) throws Exception {
		return new ADAPT_OUTType(getDomChildAt(1, null, "ADAPT_OUT", index));
	}
	
    public ADAPT_OUTType getADAPT_OUT() throws Exception {
		return getADAPT_OUTAt(0);
	}
	
    public void removeADAPT_OUTAt(int index) {
		removeDomChildAt(1, null, "ADAPT_OUT", index);
	}
	
    public void removeADAPT_OUT() {
		while (hasADAPT_OUT())
			removeADAPT_OUTAt(0);
	}
	
    public void addADAPT_OUT(jp.go.cydetia.stml.xml.types.ADAPT_OUTType newValue) {
        appendDomElement(null, "ADAPT_OUT", newValue);
	}
	
    public void insertADAPT_OUTAt(jp.go.cydetia.stml.xml.types.ADAPT_OUTType newValue, int index) {
		insertDomElementAt(null, "ADAPT_OUT", index, newValue);
	}
	
    public void replaceADAPT_OUTAt(jp.go.cydetia.stml.xml.types.ADAPT_OUTType newValue, int index) {
		replaceDomElementAt(null, "ADAPT_OUT", index, newValue);
	}
	
    /**
     * Error children are wrapped as ErrorType. hasError reports whether one is present without
     * wrapping it.
     */
    public int getErrorCount() {
		return getDomChildCount(1, null, "Error");
	}
	
    public boolean hasError() {
		return hasDomChild(1, null, "Error");
	}
	
    public ErrorType getErrorAt(int index) throws Exception {
		return new ErrorType(getDomChildAt(1, null, "Error", index));
	}
	
    public ErrorType getError() throws Exception {
		return getErrorAt(0);
	}
	
    public void removeErrorAt(int index) {
		removeDomChildAt(1, null, "Error", index);
	}
	
    public void removeError() {
		while (hasError())
			removeErrorAt(0);
	}
	
    public void addError(jp.go.cydetia.stml.xml.types.ErrorType newValue) {
        appendDomElement(null, "Error", newValue);
	}
	
    public void insertErrorAt(jp.go.cydetia.stml.xml.types.ErrorType newValue, int index) {
		insertDomElementAt(null, "Error", index, newValue);
	}
	
    public void replaceErrorAt(jp.go.cydetia.stml.xml.types.ErrorType newValue, int index) {
		replaceDomElementAt(null, "Error", index, newValue);
	}
	
    /**
     * Inquiry children are wrapped as InquiryType and follow the same accessors as User.
     */
    public int getInquiryCount() {
		return getDomChildCount(1, null, "Inquiry");
	}
	
    public boolean hasInquiry() {
		return hasDomChild(1, null, "Inquiry");
	}
	
    public InquiryType getInquiryAt(int index) throws Exception {
		return new InquiryType(getDomChildAt(1, null, "Inquiry", index));
	}
	
    public InquiryType getInquiry() throws Exception {
		return getInquiryAt(0);
	}
	
    public void removeInquiryAt(int index) {
		removeDomChildAt(1, null, "Inquiry", index);
	}
	
    public void removeInquiry() {
		while (hasInquiry())
			removeInquiryAt(0);
	}
	
    public void addInquiry(jp.go.cydetia.stml.xml.types.InquiryType newValue) {
        appendDomElement(null, "Inquiry", newValue);
	}
	
    public void insertInquiryAt(jp.go.cydetia.stml.xml.types.InquiryType newValue, int index) {
		insertDomElementAt(null, "Inquiry", index, newValue);
	}
	
    public void replaceInquiryAt(jp.go.cydetia.stml.xml.types.InquiryType newValue, int index) {
		replaceDomElementAt(null, "Inquiry", index, newValue);
	}
	
    /**
     * As with ADAPT_LIST-Response, the method names use an underscore and the element string uses
     * a hyphen.
     */
    public int getInquiry_ResponseCount() {
		return getDomChildCount(1, null, "Inquiry-Response");
	}
	
    public boolean hasInquiry_Response() {
		return hasDomChild(1, null, "Inquiry-Response");
	}
	
    public Inquiry_ResponseType getInquiry_ResponseAt(int index) throws Exception {
		return new Inquiry_ResponseType(getDomChildAt(1, null, "Inquiry-Response", index));
	}
	
    public Inquiry_ResponseType getInquiry_Response() throws Exception {
		return getInquiry_ResponseAt(0);
	}
	
    public void removeInquiry_ResponseAt(int index) {
		removeDomChildAt(1, null, "Inquiry-Response", index);
	}
	
    public void removeInquiry_Response() {
		while (hasInquiry_Response())
			removeInquiry_ResponseAt(0);
	}
	
    public void addInquiry_Response(jp.go.cydetia.stml.xml.types.Inquiry_ResponseType newValue) {
        appendDomElement(null, "Inquiry-Response", newValue);
	}
	
    public void insertInquiry_ResponseAt(jp.go.cydetia.stml.xml.types.Inquiry_ResponseType newValue, int index) {
		insertDomElementAt(null, "Inquiry-Response", index, newValue);
	}
	
    public void replaceInquiry_ResponseAt(jp.go.cydetia.stml.xml.types.Inquiry_ResponseType newValue, int index) {
		replaceDomElementAt(null, "Inquiry-Response", index, newValue);
	}
	
    /**
     * Input and Output allow one to Integer.MAX_VALUE entries, so getInput returns only the first.
     * Use getInputCount with getInputAt to reach the rest.
     */
    public int getInputCount() {
		return getDomChildCount(1, null, "Input");
	}
	
    public boolean hasInput() {
		return hasDomChild(1, null, "Input");
	}
	
    public InputType getInputAt(int index) throws Exception {
		return new InputType(getDomChildAt(1, null, "Input", index));
	}
	
    public InputType getInput() throws Exception {
		return getInputAt(0);
	}
	
    public void removeInputAt(int index) {
		removeDomChildAt(1, null, "Input", index);
	}
	
    /**
     * Clears every Input. The minimum below is 1, so the element needs a new Input before it meets
     * its bounds again.
     */
    public void removeInput() {
		while (hasInput())
			removeInputAt(0);
	}
	
    public void addInput(jp.go.cydetia.stml.xml.types.InputType newValue) {
        appendDomElement(null, "Input", newValue);
	}
	
    public void insertInputAt(jp.go.cydetia.stml.xml.types.InputType newValue, int index) {
		insertDomElementAt(null, "Input", index, newValue);
	}
	
    public void replaceInputAt(jp.go.cydetia.stml.xml.types.InputType newValue, int index) {
		replaceDomElementAt(null, "Input", index, newValue);
	}
	
    /**
     * Output children are wrapped as OutputType and follow the same counting and indexing as
     * Input.
     */
    public int getOutputCount() {
		return getDomChildCount(1, null, "Output");
	}
	
    public boolean hasOutput() {
		return hasDomChild(1, null, "Output");
	}
	
    public OutputType getOutputAt(int index) throws Exception {
		return new OutputType(getDomChildAt(1, null, "Output", index));
	}
	
    public OutputType getOutput() throws Exception {
		return getOutputAt(0);
	}
	
    public void removeOutputAt(int index) {
		removeDomChildAt(1, null, "Output", index);
	}
	
    public void removeOutput() {
		while (hasOutput())
			removeOutputAt(0);
	}
	
    public void addOutput(jp.go.cydetia.stml.xml.types.OutputType newValue) {
        appendDomElement(null, "Output", newValue);
	}
	
    public void insertOutputAt(jp.go.cydetia.stml.xml.types.OutputType newValue, int index) {
		insertDomElementAt(null, "Output", index, newValue);
	}
	
    public void replaceOutputAt(jp.go.cydetia.stml.xml.types.OutputType newValue, int index) {
		replaceDomElementAt(null, "Output", index, newValue);
	}
	
    /**
     * The bounds below are fixed constants, not values read from the document, and
     * Integer.MAX_VALUE means there is no upper limit. None of the add, insert, replace or remove
     * methods in this class consults them.
     */
    public int getADAPT_INMaxCount() {
		return 1;
	}
	
    public int getADAPT_INMinCount() {
		return 1;
	}
	
    public int getADAPT_LISTMaxCount() {
		return 1;
	}
	
    public int getADAPT_LISTMinCount() {
		return 1;
	}
	
    public int getADAPT_LIST_ResponseMaxCount() {
		return 1;
	}
	
    public int getADAPT_LIST_ResponseMinCount() {
		return 1;
	}
	
    public int getADAPT_OUTMaxCount() {
		return 1;
	}
	
    public int getADAPT_OUTMinCount() {
		return 1;
	}
	
    public int getErrorMaxCount() {
		return 1;
	}
	
    public int getErrorMinCount() {
		return 1;
	}
	
    /**
     * Input has no upper limit but needs at least one entry.
     */
    public int getInputMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getInputMinCount() {
		return 1;
	}
	
    public int getInquiryMaxCount() {
		return 1;
	}
	
    public int getInquiryMinCount() {
		return 1;
	}
	
    public int getInquiry_ResponseMaxCount() {
		return 1;
	}
	
    public int getInquiry_ResponseMinCount() {
		return 1;
	}
	
    /**
     * The MT, SR and SS children from here on all allow zero to Integer.MAX_VALUE entries.
     */
    public int getMT_INMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getMT_INMinCount() {
		return 0;
	}
	
    public int getMT_OUTMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getMT_OUTMinCount() {
		return 0;
	}
	
    /**
     * Output is bounded like Input: at least one, with no upper limit.
     */
    public int getOutputMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getOutputMinCount() {
		return 1;
	}
	
    public int getSR_INMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getSR_INMinCount() {
		return 0;
	}
	
    public int getSR_OUTMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getSR_OUTMinCount() {
		return 0;
	}
	
    public int getSS_INMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getSS_INMinCount() {
		return 0;
	}
	
    public int getSS_OUTMaxCount() {
		return Integer.MAX_VALUE;
	}
	
    public int getSS_OUTMinCount() {
		return 0;
	}
	
    /**
     * User must occur exactly once, which is why getUser reading index 0 is enough.
     */
    public int getUserMaxCount() {
		return 1;
	}
	
    public int getUserMinCount() {
		return 1;
	}
	
    /**
     * UtteranceID must occur exactly once.
     */
    public int getUtteranceIDMaxCount() {
		return 1;
	}
	
    public int getUtteranceIDMinCount() {
		return 1;
	}
	
    public int getVersionMaxCount() {
		return 1;
	}
	
    /**
     * Version is the only child here with a minimum of 0 and a maximum of 1, so it may be missing.
     * Guard getVersion with hasVersion.
     */
    public int getVersionMinCount() {
		return 0;
	}
	
}
