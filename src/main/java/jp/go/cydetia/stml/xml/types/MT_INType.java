/*
 * Maps one XML element onto typed accessors, with each child name backed by DOM calls inherited
 * from Node. Five children (MaxNBest, SourceLanguage, TargetLanguage, Task, Domain) use kind 0 and
 * are read and written as text converted through a value type. Four children (InputTextFormat,
 * OutputTextFormat, s, ConfusionNet) use kind 1; all but ConfusionNet are exposed as wrapper
 * objects around the child node itself. Every group has the same set of count, has, get, remove,
 * add, insert and replace methods, and adjustPrefix walks all nine groups and recurses into the
 * wrapped ones.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Represents the complex type "MT_INType".
 */
public class MT_INType extends Node
{

	public MT_INType()
	{
	}


	/**
	 * Copy constructor that passes the source object to the Node base, as the value-taking
	 * constructor of every generated type here does.
	 */
	public MT_INType(MT_INType value)
	{
		super(value);
	}


	/**
	 * Wraps an existing DOM node, which is how adjustPrefix and the getters below turn a child
	 * node into a TextFormatType or SentenceType.
	 */
	public MT_INType(org.w3c.dom.Node node)
	{
		super(node);
	}


	public MT_INType(Document doc)
	{
		super(doc);
	}


	/**
	 * Visits every child of each of the nine names in a fixed order, kind 0 groups first and then
	 * kind 1 groups. The flag given to internalAdjustPrefix is false for the kind 0 names and true
	 * for the kind 1 names, matching the kind used to look each child up.
	 */
	public void adjustPrefix()
	{
		int count;
		count = getDomChildCount(0, null, "MaxNBest");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(0, null, "MaxNBest", i);
			// Text-valued children have no nested structure, so fixing this one node is the whole
			// job for it.
			internalAdjustPrefix(node, false);
		}
		count = getDomChildCount(0, null, "SourceLanguage");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(0, null, "SourceLanguage", i);
			internalAdjustPrefix(node, false);
		}
		count = getDomChildCount(0, null, "TargetLanguage");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(0, null, "TargetLanguage", i);
			internalAdjustPrefix(node, false);
		}
		count = getDomChildCount(0, null, "Task");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(0, null, "Task", i);
			internalAdjustPrefix(node, false);
		}
		count = getDomChildCount(0, null, "Domain");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(0, null, "Domain", i);
			internalAdjustPrefix(node, false);
		}
		count = getDomChildCount(1, null, "InputTextFormat");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "InputTextFormat", i);
			internalAdjustPrefix(node, true);
			// The wrapper is built only to reach the child's own adjustPrefix, so nested elements
			// under each InputTextFormat are handled too; the local is dropped after the call.
			TextFormatType tmp = new TextFormatType(node);
			tmp.adjustPrefix();
		}
		count = getDomChildCount(1, null, "OutputTextFormat");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "OutputTextFormat", i);
			internalAdjustPrefix(node, true);
			TextFormatType tmp = new TextFormatType(node);
			tmp.adjustPrefix();
		}
		count = getDomChildCount(1, null, "s");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "s", i);
			internalAdjustPrefix(node, true);
			// Same recursion as the text format groups, so the nested content of each sentence
			// gets the same treatment.
			SentenceType tmp = new SentenceType(node);
			tmp.adjustPrefix();
		}
		count = getDomChildCount(1, null, "ConfusionNet");

		for (int i = 0; i < count; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "ConfusionNet", i);
			// ConfusionNet is read as a SchemaString, so there is no wrapper type to recurse into
			// and only the node itself is adjusted.
			internalAdjustPrefix(node, true);
		}

	}


	/**
	 * Fixed bounds for this child, returned for callers to compare with getMaxNBestCount; nothing
	 * else in this class reads them.
	 */
	public int getMaxNBestMinCount()
	{
		return 1;
	}


	public int getMaxNBestMaxCount()
	{
		return 1;
	}


	public int getMaxNBestCount()
	{
		return getDomChildCount(0, null, "MaxNBest");
	}


	public boolean hasMaxNBest()
	{
		return hasDomChild(0, null, "MaxNBest");
	}


	/**
	 * Takes the text of the index-th MaxNBest child and converts it to a SchemaInt, so the result
	 * is a new value and not a live view of the node; the declared Exception lets a lookup or
	 * conversion failure reach the caller.
	 */
	public SchemaInt getMaxNBestAt(int index) throws Exception
	{
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "MaxNBest", index)));
	}


	/**
	 * Shortcut for index 0; callers can test hasMaxNBest first when the child may be absent, since
	 * the minimum of 1 is not checked here.
	 */
	public SchemaInt getMaxNBest() throws Exception
	{
		return getMaxNBestAt(0);
	}


	public void removeMaxNBestAt(int index)
	{
		removeDomChildAt(0, null, "MaxNBest", index);
	}


	public void removeMaxNBest()
	{
		// Always removes index 0 because each removal shifts the remaining children down; with
		// three MaxNBest children the loop runs three times and stops when hasMaxNBest turns
		// false.
		while (hasMaxNBest())
			removeMaxNBestAt(0);
	}


	public void addMaxNBest(SchemaInt newValue)
	{
		// Stores the value's toString form as the new child's text, so what is written is exactly
		// what SchemaInt prints.
		appendDomChild(0, null, "MaxNBest", newValue.toString());
	}


	public void addMaxNBest(String newValue) throws Exception
	{
		// String overload that converts first, so a value SchemaInt rejects fails here before
		// anything is appended.
		addMaxNBest(new SchemaInt(newValue));
	}


	public void insertMaxNBestAt(SchemaInt newValue, int index)
	{
		// Same text conversion as addMaxNBest, placed at the given position among the existing
		// MaxNBest children.
		insertDomChildAt(0, null, "MaxNBest", index, newValue.toString());
	}


	public void insertMaxNBestAt(String newValue, int index) throws Exception
	{
		insertMaxNBestAt(new SchemaInt(newValue), index);
	}


	public void replaceMaxNBestAt(SchemaInt newValue, int index)
	{
		// Overwrites the text of the index-th child with the value's toString form.
		replaceDomChildAt(0, null, "MaxNBest", index, newValue.toString());
	}


	public void replaceMaxNBestAt(String newValue, int index) throws Exception
	{
		replaceMaxNBestAt(new SchemaInt(newValue), index);
	}


	public int getSourceLanguageMinCount()
	{
		return 1;
	}


	public int getSourceLanguageMaxCount()
	{
		return 1;
	}


	public int getSourceLanguageCount()
	{
		return getDomChildCount(0, null, "SourceLanguage");
	}


	public boolean hasSourceLanguage()
	{
		return hasDomChild(0, null, "SourceLanguage");
	}


	/**
	 * The language child is held as text and parsed into a LanguageSourceTargetType each time it
	 * is read.
	 */
	public LanguageSourceTargetType getSourceLanguageAt(int index) throws Exception
	{
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "SourceLanguage", index)));
	}


	public LanguageSourceTargetType getSourceLanguage() throws Exception
	{
		return getSourceLanguageAt(0);
	}


	public void removeSourceLanguageAt(int index)
	{
		removeDomChildAt(0, null, "SourceLanguage", index);
	}


	public void removeSourceLanguage()
	{
		while (hasSourceLanguage())
			removeSourceLanguageAt(0);
	}


	public void addSourceLanguage(LanguageSourceTargetType newValue)
	{
		// Writes the language value back as its toString text, the reverse of getSourceLanguageAt.
		appendDomChild(0, null, "SourceLanguage", newValue.toString());
	}


	public void addSourceLanguage(String newValue) throws Exception
	{
		addSourceLanguage(new LanguageSourceTargetType(newValue));
	}


	public void insertSourceLanguageAt(LanguageSourceTargetType newValue, int index)
	{
		insertDomChildAt(0, null, "SourceLanguage", index, newValue.toString());
	}


	public void insertSourceLanguageAt(String newValue, int index) throws Exception
	{
		insertSourceLanguageAt(new LanguageSourceTargetType(newValue), index);
	}


	public void replaceSourceLanguageAt(LanguageSourceTargetType newValue, int index)
	{
		replaceDomChildAt(0, null, "SourceLanguage", index, newValue.toString());
	}


	public void replaceSourceLanguageAt(String newValue, int index) throws Exception
	{
		replaceSourceLanguageAt(new LanguageSourceTargetType(newValue), index);
	}


	public int getTargetLanguageMinCount()
	{
		return 1;
	}


	public int getTargetLanguageMaxCount()
	{
		return 1;
	}


	public int getTargetLanguageCount()
	{
		return getDomChildCount(0, null, "TargetLanguage");
	}


	public boolean hasTargetLanguage()
	{
		return hasDomChild(0, null, "TargetLanguage");
	}


	public LanguageSourceTargetType getTargetLanguageAt(int index) throws Exception
	{
		// Reads TargetLanguage the same way as SourceLanguage, through the same
		// LanguageSourceTargetType, but from its own child name.
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "TargetLanguage", index)));
	}


	public LanguageSourceTargetType getTargetLanguage() throws Exception
	{
		return getTargetLanguageAt(0);
	}


	public void removeTargetLanguageAt(int index)
	{
		removeDomChildAt(0, null, "TargetLanguage", index);
	}


	public void removeTargetLanguage()
	{
		while (hasTargetLanguage())
			removeTargetLanguageAt(0);
	}


	public void addTargetLanguage(LanguageSourceTargetType newValue)
	{
		appendDomChild(0, null, "TargetLanguage", newValue.toString());
	}


	public void addTargetLanguage(String newValue) throws Exception
	{
		addTargetLanguage(new LanguageSourceTargetType(newValue));
	}


	public void insertTargetLanguageAt(LanguageSourceTargetType newValue, int index)
	{
		insertDomChildAt(0, null, "TargetLanguage", index, newValue.toString());
	}


	public void insertTargetLanguageAt(String newValue, int index) throws Exception
	{
		insertTargetLanguageAt(new LanguageSourceTargetType(newValue), index);
	}


	public void replaceTargetLanguageAt(LanguageSourceTargetType newValue, int index)
	{
		replaceDomChildAt(0, null, "TargetLanguage", index, newValue.toString());
	}


	public void replaceTargetLanguageAt(String newValue, int index) throws Exception
	{
		replaceTargetLanguageAt(new LanguageSourceTargetType(newValue), index);
	}


	public int getTaskMinCount()
	{
		// Minimum of 0 marks Task as optional, unlike the language children whose minimum is 1.
		return 0;
	}


	public int getTaskMaxCount()
	{
		return 1;
	}


	public int getTaskCount()
	{
		return getDomChildCount(0, null, "Task");
	}


	public boolean hasTask()
	{
		return hasDomChild(0, null, "Task");
	}


	public TaskType getTaskAt(int index) throws Exception
	{
		// Converts the Task child's text into a TaskType on each call.
		return new TaskType(getDomNodeValue(getDomChildAt(0, null, "Task", index)));
	}


	public TaskType getTask() throws Exception
	{
		return getTaskAt(0);
	}


	public void removeTaskAt(int index)
	{
		removeDomChildAt(0, null, "Task", index);
	}


	public void removeTask()
	{
		while (hasTask())
			removeTaskAt(0);
	}


	public void addTask(TaskType newValue)
	{
		appendDomChild(0, null, "Task", newValue.toString());
	}


	public void addTask(String newValue) throws Exception
	{
		addTask(new TaskType(newValue));
	}


	public void insertTaskAt(TaskType newValue, int index)
	{
		insertDomChildAt(0, null, "Task", index, newValue.toString());
	}


	public void insertTaskAt(String newValue, int index) throws Exception
	{
		insertTaskAt(new TaskType(newValue), index);
	}


	public void replaceTaskAt(TaskType newValue, int index)
	{
		replaceDomChildAt(0, null, "Task", index, newValue.toString());
	}


	public void replaceTaskAt(String newValue, int index) throws Exception
	{
		replaceTaskAt(new TaskType(newValue), index);
	}


	public int getDomainMinCount()
	{
		// Domain is optional like Task, with at most one occurrence.
		return 0;
	}


	public int getDomainMaxCount()
	{
		return 1;
	}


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
		// Converts the Domain child's text into a DomainType on each call.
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


	public void addDomain(DomainType newValue)
	{
		appendDomChild(0, null, "Domain", newValue.toString());
	}


	public void addDomain(String newValue) throws Exception
	{
		addDomain(new DomainType(newValue));
	}


	public void insertDomainAt(DomainType newValue, int index)
	{
		insertDomChildAt(0, null, "Domain", index, newValue.toString());
	}


	public void insertDomainAt(String newValue, int index) throws Exception
	{
		insertDomainAt(new DomainType(newValue), index);
	}


	public void replaceDomainAt(DomainType newValue, int index)
	{
		replaceDomChildAt(0, null, "Domain", index, newValue.toString());
	}


	public void replaceDomainAt(String newValue, int index) throws Exception
	{
		replaceDomainAt(new DomainType(newValue), index);
	}


	public int getInputTextFormatMinCount()
	{
		return 1;
	}


	public int getInputTextFormatMaxCount()
	{
		return 1;
	}


	public int getInputTextFormatCount()
	{
		return getDomChildCount(1, null, "InputTextFormat");
	}


	public boolean hasInputTextFormat()
	{
		return hasDomChild(1, null, "InputTextFormat");
	}


	/**
	 * Unlike the text-valued getters, this wraps the child node itself, so the result is a
	 * TextFormatType over the existing element rather than a parsed copy of its text.
	 */
	public TextFormatType getInputTextFormatAt(int index) throws Exception
	{
		return new TextFormatType(getDomChildAt(1, null, "InputTextFormat", index));
	}


	public TextFormatType getInputTextFormat() throws Exception
	{
		return getInputTextFormatAt(0);
	}


	public void removeInputTextFormatAt(int index)
	{
		removeDomChildAt(1, null, "InputTextFormat", index);
	}


	public void removeInputTextFormat()
	{
		while (hasInputTextFormat())
			removeInputTextFormatAt(0);
	}


	public void addInputTextFormat(TextFormatType newValue)
	{
		// Element-valued children are added by passing the wrapper object to appendDomElement;
		// there is no String overload because the content is a structure, not a single text value.
		appendDomElement(null, "InputTextFormat", newValue);
	}


	public void insertInputTextFormatAt(TextFormatType newValue, int index)
	{
		// Inserts the wrapped element at the given position among the existing InputTextFormat
		// children.
		insertDomElementAt(null, "InputTextFormat", index, newValue);
	}


	public void replaceInputTextFormatAt(TextFormatType newValue, int index)
	{
		replaceDomElementAt(null, "InputTextFormat", index, newValue);
	}


	public int getOutputTextFormatMinCount()
	{
		return 1;
	}


	public int getOutputTextFormatMaxCount()
	{
		// Integer.MAX_VALUE stands for no upper limit, so any number of OutputTextFormat children
		// is allowed while at least one is required.
		return Integer.MAX_VALUE;
	}


	public int getOutputTextFormatCount()
	{
		return getDomChildCount(1, null, "OutputTextFormat");
	}


	public boolean hasOutputTextFormat()
	{
		return hasDomChild(1, null, "OutputTextFormat");
	}


	public TextFormatType getOutputTextFormatAt(int index) throws Exception
	{
		// Wraps the index-th OutputTextFormat node; use getOutputTextFormatCount to walk all of
		// them, since several may exist.
		return new TextFormatType(getDomChildAt(1, null, "OutputTextFormat", index));
	}


	public TextFormatType getOutputTextFormat() throws Exception
	{
		return getOutputTextFormatAt(0);
	}


	public void removeOutputTextFormatAt(int index)
	{
		removeDomChildAt(1, null, "OutputTextFormat", index);
	}


	public void removeOutputTextFormat()
	{
		// Clears every OutputTextFormat child by repeatedly removing index 0, which also removes
		// the required first one.
		while (hasOutputTextFormat())
			removeOutputTextFormatAt(0);
	}


	public void addOutputTextFormat(TextFormatType newValue)
	{
		appendDomElement(null, "OutputTextFormat", newValue);
	}


	public void insertOutputTextFormatAt(TextFormatType newValue, int index)
	{
		insertDomElementAt(null, "OutputTextFormat", index, newValue);
	}


	public void replaceOutputTextFormatAt(TextFormatType newValue, int index)
	{
		replaceDomElementAt(null, "OutputTextFormat", index, newValue);
	}


	public int getsMinCount()
	{
		// The s children are optional and unbounded: a count from 0 to Integer.MAX_VALUE.
		return 0;
	}


	public int getsMaxCount()
	{
		return Integer.MAX_VALUE;
	}


	public int getsCount()
	{
		return getDomChildCount(1, null, "s");
	}


	public boolean hass()
	{
		return hasDomChild(1, null, "s");
	}


	public SentenceType getsAt(int index) throws Exception
	{
		// Wraps the index-th s node in a SentenceType so its nested content can be read through
		// that type.
		return new SentenceType(getDomChildAt(1, null, "s", index));
	}


	public SentenceType gets() throws Exception
	{
		return getsAt(0);
	}


	public void removesAt(int index)
	{
		removeDomChildAt(1, null, "s", index);
	}


	public void removes()
	{
		// Drains all s children from the front until hass reports none left.
		while (hass())
			removesAt(0);
	}


	public void adds(SentenceType newValue)
	{
		// Appends the SentenceType as a new s element after any existing ones.
		appendDomElement(null, "s", newValue);
	}


	public void insertsAt(SentenceType newValue, int index)
	{
		insertDomElementAt(null, "s", index, newValue);
	}


	public void replacesAt(SentenceType newValue, int index)
	{
		// Puts the given SentenceType in place of the s element at that index.
		replaceDomElementAt(null, "s", index, newValue);
	}


	public int getConfusionNetMinCount()
	{
		// ConfusionNet is optional and appears at most once.
		return 0;
	}


	public int getConfusionNetMaxCount()
	{
		return 1;
	}


	public int getConfusionNetCount()
	{
		return getDomChildCount(1, null, "ConfusionNet");
	}


	public boolean hasConfusionNet()
	{
		return hasDomChild(1, null, "ConfusionNet");
	}


	public SchemaString getConfusionNetAt(int index) throws Exception
	{
		// Although it is looked up with kind 1 like the element groups, its content is taken as
		// plain text and returned as a SchemaString.
		return new SchemaString(getDomNodeValue(getDomChildAt(1, null, "ConfusionNet", index)));
	}


	public SchemaString getConfusionNet() throws Exception
	{
		return getConfusionNetAt(0);
	}


	public void removeConfusionNetAt(int index)
	{
		removeDomChildAt(1, null, "ConfusionNet", index);
	}


	public void removeConfusionNet()
	{
		while (hasConfusionNet())
			removeConfusionNetAt(0);
	}


	public void addConfusionNet(SchemaString newValue)
	{
		// Written as text through appendDomChild rather than appendDomElement, matching how
		// getConfusionNetAt reads it back.
		appendDomChild(1, null, "ConfusionNet", newValue.toString());
	}


	public void addConfusionNet(String newValue) throws Exception
	{
		// Wraps the raw string in a SchemaString first so both overloads store the same toString
		// text.
		addConfusionNet(new SchemaString(newValue));
	}


	public void insertConfusionNetAt(SchemaString newValue, int index)
	{
		insertDomChildAt(1, null, "ConfusionNet", index, newValue.toString());
	}


	public void insertConfusionNetAt(String newValue, int index) throws Exception
	{
		insertConfusionNetAt(new SchemaString(newValue), index);
	}


	public void replaceConfusionNetAt(SchemaString newValue, int index)
	{
		// Replaces the text of the index-th ConfusionNet child with the value's toString form.
		replaceDomChildAt(1, null, "ConfusionNet", index, newValue.toString());
	}


	public void replaceConfusionNetAt(String newValue, int index) throws Exception
	{
		replaceConfusionNetAt(new SchemaString(newValue), index);
	}


};
