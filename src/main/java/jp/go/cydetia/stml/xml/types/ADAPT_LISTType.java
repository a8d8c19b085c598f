/*
 * Wraps one DOM element that carries two value children, Language and Domain, both addressed with
 * selector 0 and stored as text. Reads turn a child's text into a LanguageSourceTargetType or a
 * DomainType; writes store the value's toString() through the inherited Node helpers. Both
 * children mirror the same-named accessors of ADAPT_INType.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ADAPT_LISTType extends Node
{
    public ADAPT_LISTType()
    {
    }

    public ADAPT_LISTType(Document doc)
    {
        super(doc);
    }

    public ADAPT_LISTType(org.w3c.dom.Node node)
    {
        super(node);
    }

    public ADAPT_LISTType(ADAPT_LISTType node)
    {
        super(node);
    }

    /**
     * Language nodes are passed before Domain nodes. With one of each this makes two
     * internalAdjustPrefix calls, both with false, and no child wrapper is built, since neither
     * child is an element wrapper.
     */
    public void adjustPrefix()
    {
        int nCount;

        if ((nCount = getDomChildCount(0, null, "Language")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(0, null, "Language", i), false);

        if ((nCount = getDomChildCount(0, null, "Domain")) > 0)
            for (int i = 0; i < nCount; i++)
                internalAdjustPrefix(getDomChildAt(0, null, "Domain", i), false);

    }

    /**
     * Language is bounded to exactly one by getLanguageMinCount and getLanguageMaxCount, so an
     * element within those bounds returns 1.
     */
    public int getLanguageCount()
    {
        return getDomChildCount(0, null, "Language");
    }

    public boolean hasLanguage()
    {
        return hasDomChild(0, null, "Language");
    }

    public LanguageSourceTargetType getLanguageAt(int index) throws Exception
    {
        return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "Language", index)));
    }

    public LanguageSourceTargetType getLanguage() throws Exception
    {
        return getLanguageAt(0);
    }

    public void removeLanguageAt(int index)
    {
        removeDomChildAt(0, null, "Language", index);
    }

    /**
     * Removes the child at index 0 until hasLanguage reports none, so every Language child goes,
     * however many there are.
     */
    public void removeLanguage()
    {
        while (hasLanguage())
            removeLanguageAt(0);
    }

    public void addLanguage(LanguageSourceTargetType value)
    {
        appendDomChild(0, null, "Language", value.toString());
    }

    /**
     * The String is converted first, so an exception from the LanguageSourceTargetType constructor
     * leaves the DOM untouched.
     */
    public void addLanguage(String value) throws Exception
    {
        addLanguage(new LanguageSourceTargetType(value));
    }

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
     * Domain is optional, with bounds 0 to 1, so a result of 0 is within them.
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
        // The index-th Domain child's text is parsed by the DomainType constructor, and any
        // exception it raises propagates.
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
     * These bounds are only reported to callers; the add and insert methods do not check them, so
     * keeping Language at exactly one and Domain at no more than one is up to the caller.
     */
    public int getLanguageMinCount()
    {
        return 1;
    }

    public int getLanguageMaxCount()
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
}
