/*
 * Wraps one DOM element and gives typed access to its named children. Language, Registration,
 * Acquisition, AdaptType and Domain are addressed with selector 0; InputAudioFormat, Voice,
 * OriginalModel and Password are addressed with selector 1. Children holding simple values are
 * read by turning the node's text into a value object, and written by passing that object's
 * toString() to the inherited DOM helpers. InputAudioFormat, Voice and OriginalModel are handled
 * as whole elements wrapped in AudioFormatType, VoiceType and ModelType. The Min/Max count methods
 * report fixed occurrence bounds for each child name.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ADAPT_INType extends Node
{
    /**
     * The four constructors only forward to Node, taking nothing, a Document, a DOM node or
     * another wrapper. None of them creates or checks any child.
     */
    public ADAPT_INType()
    {
    }

    public ADAPT_INType(Document doc)
    {
        super(doc);
    }

    public ADAPT_INType(org.w3c.dom.Node node)
    {
        super(node);
    }

    public ADAPT_INType(ADAPT_INType node)
    {
        super(node);
    }

    /**
     * Visits children in a fixed order: the five selector-0 names first, passing false to
     * internalAdjustPrefix, then the four selector-1 names, passing true. For example, an element
     * with one Language and two Voice children makes one call with false, then two calls with
     * true, each followed by VoiceType.adjustPrefix on that Voice node.
     */
    public void adjustPrefix()
    {
        int nCount;

        // nCount is reused for every name and is reassigned inside each if condition before its
        // loop runs.
        if ((nCount = getDomChildCount(0, null, "Language")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(0, null, "Language", i), false);

        if ((nCount = getDomChildCount(0, null, "Registration")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(0, null, "Registration", i), false);

        if ((nCount = getDomChildCount(0, null, "Acquisition")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(0, null, "Acquisition", i), false);

        if ((nCount = getDomChildCount(0, null, "AdaptType")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(0, null, "AdaptType", i), false);

        if ((nCount = getDomChildCount(0, null, "Domain")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(0, null, "Domain", i), false);

        // Element children get a second step: after their own pass, a typed wrapper is built on
        // the same node so that its adjustPrefix reaches that node's children, which nothing else
        // in this method visits.
        if ((nCount = getDomChildCount(1, null, "InputAudioFormat")) > 0)
            for (int i = 0; i < nCount; i++)
            {
                org.w3c.dom.Node domNode = getDomChildAt(1, null, "InputAudioFormat", i);
                internalAdjustPrefix(domNode, true);
                new AudioFormatType(domNode).adjustPrefix();
            }

        if ((nCount = getDomChildCount(1, null, "Voice")) > 0)
            for (int i = 0; i < nCount; i++)
            {
                org.w3c.dom.Node domNode = getDomChildAt(1, null, "Voice", i);
                internalAdjustPrefix(domNode, true);
                new VoiceType(domNode).adjustPrefix();
            }

        if ((nCount = getDomChildCount(1, null, "OriginalModel")) > 0)
            for (int i = 0; i < nCount; i++)
            {
                org.w3c.dom.Node domNode = getDomChildAt(1, null, "OriginalModel", i);
                internalAdjustPrefix(domNode, true);
                new ModelType(domNode).adjustPrefix();
            }

        // Password uses selector 1 like the element children above but holds a plain value, so it
        // gets the true flag and no recursive pass.
        if ((nCount = getDomChildCount(1, null, "Password")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(1, null, "Password", i), true);

    }

    /**
     * getLanguageMinCount and getLanguageMaxCount both return 1, so an element that keeps those
     * bounds yields 1 here.
     */
    public int getLanguageCount()
    {
        return getDomChildCount(0, null, "Language");
    }

    public boolean hasLanguage()
    {
        return hasDomChild(0, null, "Language");
    }

    /**
     * Reads the text of the index-th Language child through getDomNodeValue and parses it into a
     * LanguageSourceTargetType. Any exception from that constructor propagates as the declared
     * Exception.
     */
    public LanguageSourceTargetType getLanguageAt(int index) throws Exception
    {
        return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "Language", index)));
    }

    /**
     * Shorthand for index 0. Because Language is bounded to exactly one, that is the only child
     * expected.
     */
    public LanguageSourceTargetType getLanguage() throws Exception
    {
        return getLanguageAt(0);
    }

    public void removeLanguageAt(int index)
    {
        removeDomChildAt(0, null, "Language", index);
    }

    /**
     * Removes at index 0 until hasLanguage is false, so every Language child goes whatever the
     * count. With three children the loop runs three times, since each removal leaves the next
     * remaining one first.
     */
    public void removeLanguage()
    {
        while (hasLanguage())
            removeLanguageAt(0);
    }

    /**
     * The typed object's toString() text becomes the content of the new Language child.
     */
    public void addLanguage(LanguageSourceTargetType value)
    {
        appendDomChild(0, null, "Language", value.toString());
    }

    /**
     * The String is converted first, so a value the LanguageSourceTargetType constructor throws on
     * never reaches the DOM.
     */
    public void addLanguage(String value) throws Exception
    {
        addLanguage(new LanguageSourceTargetType(value));
    }

    /**
     * index is the position among Language children where the new one is placed; the value is
     * written as its toString() text.
     */
    public void insertLanguageAt(LanguageSourceTargetType value, int index)
    {
        insertDomChildAt(0, null, "Language", index, value.toString());
    }

    public void insertLanguageAt(String value, int index) throws Exception
    {
        insertLanguageAt(new LanguageSourceTargetType(value), index);
    }

    public void replaceLanguageAt(LanguageSourceTargetType value, int index)
    {
        replaceDomChildAt(0, null, "Language", index, value.toString());
    }

    public void replaceLanguageAt(String value, int index) throws Exception
    {
        replaceLanguageAt(new LanguageSourceTargetType(value), index);
    }

    /**
     * Registration follows the Language pattern with SchemaString as its value type, and its
     * bounds are also exactly one.
     */
    public int getRegistrationCount()
    {
        return getDomChildCount(0, null, "Registration");
    }

    public boolean hasRegistration()
    {
        return hasDomChild(0, null, "Registration");
    }

    /**
     * Wraps the child's text in a SchemaString without further parsing.
     */
    public SchemaString getRegistrationAt(int index) throws Exception
    {
        return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Registration", index)));
    }

    public SchemaString getRegistration() throws Exception
    {
        return getRegistrationAt(0);
    }

    public void removeRegistrationAt(int index)
    {
        removeDomChildAt(0, null, "Registration", index);
    }

    public void removeRegistration()
    {
        while (hasRegistration())
            removeRegistrationAt(0);
    }

    /**
     * Both addRegistration overloads end in appendDomChild; the String one only wraps its argument
     * in a SchemaString first.
     */
    public void addRegistration(SchemaString value)
    {
        appendDomChild(0, null, "Registration", value.toString());
    }

    public void addRegistration(String value) throws Exception
    {
        addRegistration(new SchemaString(value));
    }

    public void insertRegistrationAt(SchemaString value, int index)
    {
        insertDomChildAt(0, null, "Registration", index, value.toString());
    }

    public void insertRegistrationAt(String value, int index) throws Exception
    {
        insertRegistrationAt(new SchemaString(value), index);
    }

    public void replaceRegistrationAt(SchemaString value, int index)
    {
        replaceDomChildAt(0, null, "Registration", index, value.toString());
    }

    public void replaceRegistrationAt(String value, int index) throws Exception
    {
        replaceRegistrationAt(new SchemaString(value), index);
    }

    /**
     * Acquisition may be absent (min 0, max 1), so 0 is a valid result here.
     */
    public int getAcquisitionCount()
    {
        return getDomChildCount(0, null, "Acquisition");
    }

    public boolean hasAcquisition()
    {
        return hasDomChild(0, null, "Acquisition");
    }

    /**
     * Reads Acquisition children the same way getRegistrationAt reads Registration children.
     */
    public SchemaString getAcquisitionAt(int index) throws Exception
    {
        return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Acquisition", index)));
    }

    public SchemaString getAcquisition() throws Exception
    {
        return getAcquisitionAt(0);
    }

    public void removeAcquisitionAt(int index)
    {
        removeDomChildAt(0, null, "Acquisition", index);
    }

    public void removeAcquisition()
    {
        while (hasAcquisition())
            removeAcquisitionAt(0);
    }

    public void addAcquisition(SchemaString value)
    {
        appendDomChild(0, null, "Acquisition", value.toString());
    }

    public void addAcquisition(String value) throws Exception
    {
        addAcquisition(new SchemaString(value));
    }

    public void insertAcquisitionAt(SchemaString value, int index)
    {
        insertDomChildAt(0, null, "Acquisition", index, value.toString());
    }

    public void insertAcquisitionAt(String value, int index) throws Exception
    {
        insertAcquisitionAt(new SchemaString(value), index);
    }

    public void replaceAcquisitionAt(SchemaString value, int index)
    {
        replaceDomChildAt(0, null, "Acquisition", index, value.toString());
    }

    public void replaceAcquisitionAt(String value, int index) throws Exception
    {
        replaceAcquisitionAt(new SchemaString(value), index);
    }

    /**
     * AdaptType children hold values of the class with the same name; reads go through its String
     * constructor and writes through its toString().
     */
    public int getAdaptTypeCount()
    {
        return getDomChildCount(0, null, "AdaptType");
    }

    public boolean hasAdaptType()
    {
        return hasDomChild(0, null, "AdaptType");
    }

    public AdaptType getAdaptTypeAt(int index) throws Exception
    {
        return new AdaptType(getDomNodeValue(getDomChildAt(0, null, "AdaptType", index)));
    }

    public AdaptType getAdaptType() throws Exception
    {
        return getAdaptTypeAt(0);
    }

    public void removeAdaptTypeAt(int index)
    {
        removeDomChildAt(0, null, "AdaptType", index);
    }

    public void removeAdaptType()
    {
        while (hasAdaptType())
            removeAdaptTypeAt(0);
    }

    public void addAdaptType(AdaptType value)
    {
        appendDomChild(0, null, "AdaptType", value.toString());
    }

    public void addAdaptType(String value) throws Exception
    {
        addAdaptType(new AdaptType(value));
    }

    public void insertAdaptTypeAt(AdaptType value, int index)
    {
        insertDomChildAt(0, null, "AdaptType", index, value.toString());
    }

    public void insertAdaptTypeAt(String value, int index) throws Exception
    {
        insertAdaptTypeAt(new AdaptType(value), index);
    }

    public void replaceAdaptTypeAt(AdaptType value, int index)
    {
        replaceDomChildAt(0, null, "AdaptType", index, value.toString());
    }

    public void replaceAdaptTypeAt(String value, int index) throws Exception
    {
        replaceAdaptTypeAt(new AdaptType(value), index);
    }

    /**
     * Domain uses the same selector and DomainType value class as the Domain accessors of
     * ADAPT_LISTType.
     */
    public int getDomainCount()
    {
        return getDomChildCount(0, null, "Domain");
    }

    public boolean hasDomain()
    {
        return hasDomChild(0, null, "Domain");
    }

    public DomainType getDomainAt(int index) throws Exception
    {
        // Any failure of the DomainType constructor on the child's text propagates from here as
        // Exception.
        return new DomainType(getDomNodeValue(getDomChildAt(0, null, "Domain", index)));
    }

    public DomainType getDomain() throws Exception
    {
        return getDomainAt(0);
    }

    public void removeDomainAt(int index)
    {
        removeDomChildAt(0, null, "Domain", index);
    }

    public void removeDomain()
    {
        while (hasDomain())
            removeDomainAt(0);
    }

    public void addDomain(DomainType value)
    {
        appendDomChild(0, null, "Domain", value.toString());
    }

    public void addDomain(String value) throws Exception
    {
        addDomain(new DomainType(value));
    }

    public void insertDomainAt(DomainType value, int index)
    {
        insertDomChildAt(0, null, "Domain", index, value.toString());
    }

    public void insertDomainAt(String value, int index) throws Exception
    {
        insertDomainAt(new DomainType(value), index);
    }

    public void replaceDomainAt(DomainType value, int index)
    {
        replaceDomChildAt(0, null, "Domain", index, value.toString());
    }

    public void replaceDomainAt(String value, int index) throws Exception
    {
        replaceDomainAt(new DomainType(value), index);
    }

    /**
     * InputAudioFormat, Voice and OriginalModel are element children. They are counted and found
     * with selector 1, read as wrappers over the DOM node, and written through the *DomElement
     * helpers, which take the wrapper itself; none of them has a String overload.
     */
    public int getInputAudioFormatCount()
    {
        return getDomChildCount(1, null, "InputAudioFormat");
    }

    public boolean hasInputAudioFormat()
    {
        return hasDomChild(1, null, "InputAudioFormat");
    }

    /**
     * Builds an AudioFormatType on the index-th InputAudioFormat node itself rather than on its
     * text, so that wrapper's accessors can read the node's own children.
     */
    public AudioFormatType getInputAudioFormatAt(int index) throws Exception
    {
        org.w3c.dom.Node domNode = getDomChildAt(1, null, "InputAudioFormat", index);
        return new AudioFormatType(domNode);
    }

    public AudioFormatType getInputAudioFormat() throws Exception
    {
        return getInputAudioFormatAt(0);
    }

    public void removeInputAudioFormatAt(int index)
    {
        removeDomChildAt(1, null, "InputAudioFormat", index);
    }

    /**
     * Drains like the other remove-all methods; with a maximum of 1, this normally means at most
     * one pass.
     */
    public void removeInputAudioFormat()
    {
        while (hasInputAudioFormat())
            removeInputAudioFormatAt(0);
    }

    /**
     * Hands the wrapper to appendDomElement with no selector argument and no toString() text,
     * unlike the value adders.
     */
    public void addInputAudioFormat(AudioFormatType value)
    {
        appendDomElement(null, "InputAudioFormat", value);
    }

    public void insertInputAudioFormatAt(AudioFormatType value, int index)
    {
        insertDomElementAt(null, "InputAudioFormat", index, value);
    }

    public void replaceInputAudioFormatAt(AudioFormatType value, int index)
    {
        replaceDomElementAt(null, "InputAudioFormat", index, value);
    }

    public int getVoiceCount()
    {
        return getDomChildCount(1, null, "Voice");
    }

    public boolean hasVoice()
    {
        return hasDomChild(1, null, "Voice");
    }

    /**
     * Same node-wrapping read as getInputAudioFormatAt, producing a VoiceType.
     */
    public VoiceType getVoiceAt(int index) throws Exception
    {
        org.w3c.dom.Node domNode = getDomChildAt(1, null, "Voice", index);
        return new VoiceType(domNode);
    }

    public VoiceType getVoice() throws Exception
    {
        return getVoiceAt(0);
    }

    public void removeVoiceAt(int index)
    {
        removeDomChildAt(1, null, "Voice", index);
    }

    public void removeVoice()
    {
        while (hasVoice())
            removeVoiceAt(0);
    }

    public void addVoice(VoiceType value)
    {
        // The VoiceType passed in is given to appendDomElement whole, so its structure rather than
        // a text value is what gets added.
        appendDomElement(null, "Voice", value);
    }

    public void insertVoiceAt(VoiceType value, int index)
    {
        insertDomElementAt(null, "Voice", index, value);
    }

    public void replaceVoiceAt(VoiceType value, int index)
    {
        replaceDomElementAt(null, "Voice", index, value);
    }

    /**
     * OriginalModel is the only child allowed more than once. With a count of n, indices 0 to n -
     * 1 are valid for the At methods.
     */
    public int getOriginalModelCount()
    {
        return getDomChildCount(1, null, "OriginalModel");
    }

    public boolean hasOriginalModel()
    {
        return hasDomChild(1, null, "OriginalModel");
    }

    public ModelType getOriginalModelAt(int index) throws Exception
    {
        org.w3c.dom.Node domNode = getDomChildAt(1, null, "OriginalModel", index);
        return new ModelType(domNode);
    }

    /**
     * Returns only the first OriginalModel; the others are reached through getOriginalModelAt.
     */
    public ModelType getOriginalModel() throws Exception
    {
        return getOriginalModelAt(0);
    }

    public void removeOriginalModelAt(int index)
    {
        removeDomChildAt(1, null, "OriginalModel", index);
    }

    /**
     * With four OriginalModel children this runs four removals and leaves zero, which is below
     * getOriginalModelMinCount. Restoring at least one is left to the caller.
     */
    public void removeOriginalModel()
    {
        while (hasOriginalModel())
            removeOriginalModelAt(0);
    }

    /**
     * Appends one more OriginalModel element. Its upper bound is Integer.MAX_VALUE, so repeated
     * adds never reach a limit in practice.
     */
    public void addOriginalModel(ModelType value)
    {
        appendDomElement(null, "OriginalModel", value);
    }

    public void insertOriginalModelAt(ModelType value, int index)
    {
        insertDomElementAt(null, "OriginalModel", index, value);
    }

    public void replaceOriginalModelAt(ModelType value, int index)
    {
        replaceDomElementAt(null, "OriginalModel", index, value);
    }

    /**
     * Password uses selector 1 like the element children, yet it is stored as plain SchemaString
     * text, like Registration.
     */
    public int getPasswordCount()
    {
        return getDomChildCount(1, null, "Password");
    }

    public boolean hasPassword()
    {
        return hasDomChild(1, null, "Password");
    }

    public SchemaString getPasswordAt(int index) throws Exception
    {
        return new SchemaString(getDomNodeValue(getDomChildAt(1, null, "Password", index)));
    }

    public SchemaString getPassword() throws Exception
    {
        return getPasswordAt(0);
    }

    public void removePasswordAt(int index)
    {
        removeDomChildAt(1, null, "Password", index);
    }

    public void removePassword()
    {
        while (hasPassword())
            removePasswordAt(0);
    }

    public void addPassword(SchemaString value)
    {
        // The value's toString() text is written unchanged as the content of the new Password
        // child.
        appendDomChild(1, null, "Password", value.toString());
    }

    public void addPassword(String value) throws Exception
    {
        addPassword(new SchemaString(value));
    }

    public void insertPasswordAt(SchemaString value, int index)
    {
        insertDomChildAt(1, null, "Password", index, value.toString());
    }

    public void insertPasswordAt(String value, int index) throws Exception
    {
        insertPasswordAt(new SchemaString(value), index);
    }

    public void replacePasswordAt(SchemaString value, int index)
    {
        replaceDomChildAt(1, null, "Password", index, value.toString());
    }

    public void replacePasswordAt(String value, int index) throws Exception
    {
        replacePasswordAt(new SchemaString(value), index);
    }

    /**
     * The Min/Max methods return constants fixed per child name and are not read anywhere in this
     * class. Language and Registration are exactly 1, OriginalModel is 1 to Integer.MAX_VALUE, and
     * every other child is 0 to 1.
     */
    public int getLanguageMinCount()
    {
        return 1;
    }

    public int getLanguageMaxCount()
    {
        return 1;
    }

    public int getRegistrationMinCount()
    {
        return 1;
    }

    public int getRegistrationMaxCount()
    {
        return 1;
    }

    public int getAcquisitionMinCount()
    {
        return 0;
    }

    public int getAcquisitionMaxCount()
    {
        return 1;
    }

    public int getAdaptTypeMinCount()
    {
        return 0;
    }

    public int getAdaptTypeMaxCount()
    {
        return 1;
    }

    public int getDomainMinCount()
    {
        return 0;
    }

    public int getDomainMaxCount()
    {
        return 1;
    }

    public int getInputAudioFormatMinCount()
    {
        return 0;
    }

    public int getInputAudioFormatMaxCount()
    {
        return 1;
    }

    public int getVoiceMinCount()
    {
        return 0;
    }

    public int getVoiceMaxCount()
    {
        return 1;
    }

    public int getOriginalModelMinCount()
    {
        return 1;
    }

    public int getOriginalModelMaxCount()
    {
        return Integer.MAX_VALUE;
    }

    public int getPasswordMinCount()
    {
        return 0;
    }

    public int getPasswordMaxCount()
    {
        return 1;
    }
}
