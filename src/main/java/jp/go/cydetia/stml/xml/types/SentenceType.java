/*
 * Wraps a DOM element for a sentence: an optional single ConfidenceFactor and Duration read as
 * SchemaFloat, an optional single Delimiter read as SchemaString, and any number of Break,
 * Emphasis and Word elements wrapped in BreakType, EmphasisType and WordType. Simple values are
 * kept as element text, parsed into new typed objects on each read and written from the typed
 * value's toString form. The repeating kinds are handled as whole elements. adjustPrefix adjusts
 * the simple children first, then recurses into each Break, Emphasis and Word through the
 * wrapper's own adjustPrefix.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SentenceType extends Node
{

	public SentenceType()
	{
		super();
	}

	public SentenceType(SentenceType sentenceType)
	{
		super(sentenceType);
	}

	public SentenceType(org.w3c.dom.Node node)
	{
		super(node);
	}

	public SentenceType(Document doc)
	{
		super(doc);
	}

	/**
	 * The three text-valued kinds go through internalAdjustPrefix with false and are not descended
	 * into. The three element kinds use true and are then wrapped so their own children are
	 * adjusted too. With two Word children, for example, the last loop runs twice, and each
	 * WordType call handles that Word's subtree.
	 */
	@Override
	public void adjustPrefix()
	{
		int nSize;

		nSize = this.getConfidenceFactorCount();
		for (int i = 0; i < nSize; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "ConfidenceFactor", i), false);

		nSize = this.getDurationCount();
		for (int i = 0; i < nSize; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Duration", i), false);

		nSize = this.getDelimiterCount();
		for (int i = 0; i < nSize; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Delimiter", i), false);

		// nested types also adjust their own children
		nSize = this.getBreakCount();
		for (int i = 0; i < nSize; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "Break", i);
			internalAdjustPrefix(node, true);
			new BreakType(node).adjustPrefix();
		}

		nSize = this.getEmphasisCount();
		for (int i = 0; i < nSize; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "Emphasis", i);
			internalAdjustPrefix(node, true);
			new EmphasisType(node).adjustPrefix();
		}

		nSize = this.getWordCount();
		for (int i = 0; i < nSize; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "Word", i);
			internalAdjustPrefix(node, true);
			new WordType(node).adjustPrefix();
		}
	}
		
	public int getConfidenceFactorCount()
	{
		return getDomChildCount(0, null, "ConfidenceFactor");
	}

	public boolean hasConfidenceFactor()
	{
		return hasDomChild(0, null, "ConfidenceFactor");
	}

	/**
	 * Parses the index-th ConfidenceFactor text into a new SchemaFloat. The result is detached
	 * from the document, so store a change with replaceConfidenceFactorAt.
	 */
	public SchemaFloat getConfidenceFactorAt(int index) throws Exception
	{
		return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "ConfidenceFactor", index)));
	}

	public SchemaFloat getConfidenceFactor() throws Exception
	{
		return getConfidenceFactorAt(0);
	}

	public void removeConfidenceFactorAt(int index)
	{
		removeDomChildAt(0, null, "ConfidenceFactor", index);
	}

	/**
	 * Removes index 0 until none remain, since each removal shifts later children down; it also
	 * clears any copies beyond the maximum of one.
	 */
	public void removeConfidenceFactor()
	{
		while (this.hasConfidenceFactor())
			this.removeConfidenceFactorAt(0);
	}

	public void addConfidenceFactor(SchemaFloat schemaFloat)
	{
		appendDomChild(0, null, "ConfidenceFactor", schemaFloat.toString());
	}

	/**
	 * addConfidenceFactor("0.8") builds a SchemaFloat first and then appends its toString form. If
	 * the SchemaFloat constructor throws, the exception leaves before the tree changes.
	 */
	public void addConfidenceFactor(String string) throws Exception
	{
		addConfidenceFactor(new SchemaFloat(string));
	}

	public void insertConfidenceFactorAt(SchemaFloat schemaFloat, int index)
	{
		insertDomChildAt(0, null, "ConfidenceFactor", index, schemaFloat.toString());
	}

	public void insertConfidenceFactorAt(String string, int index) throws Exception
	{
		insertConfidenceFactorAt(new SchemaFloat(string), index);
	}

	public void replaceConfidenceFactorAt(SchemaFloat nonNegativeIntegerType, int index)
	{
		replaceDomChildAt(0, null, "ConfidenceFactor", index, nonNegativeIntegerType.toString());
	}

	public void replaceConfidenceFactorAt(String string, int index) throws Exception
	{
		replaceConfidenceFactorAt(new SchemaFloat(string), index);
	}

	/**
	 * ConfidenceFactor may be missing, so check hasConfidenceFactor before calling
	 * getConfidenceFactor.
	 */
	public int getConfidenceFactorMinCount()
	{
		return 0;
	}
	
	public int getConfidenceFactorMaxCount()
	{
		return 1;
	}

	public int getDurationCount()
	{
		return getDomChildCount(0, null, "Duration");
	}

	public boolean hasDuration()
	{
		return hasDomChild(0, null, "Duration");
	}

	/**
	 * Same text-to-SchemaFloat read as getConfidenceFactorAt, applied to the Duration child.
	 */
	public SchemaFloat getDurationAt(int index) throws Exception
	{
		return new SchemaFloat(getDomNodeValue(getDomChildAt(0,
									null,
									"Duration",
									index)));
	}

	public SchemaFloat getDuration() throws Exception
	{
		return getDurationAt(0);
	}

	public void removeDurationAt(int index)
	{
		removeDomChildAt(0, null, "Duration", index);
	}

	/**
	 * Removes from index 0 each time because the remaining Duration children shift down after
	 * every removal.
	 */
	public void removeDuration()
	{
		while (this.hasDuration())
			this.removeDurationAt(0);
	}

	public void addDuration(SchemaFloat schemaFloat)
	{
		appendDomChild(0, null, "Duration", schemaFloat.toString());
	}

	public void addDuration(String string) throws Exception
	{
		addDuration(new SchemaFloat(string));
	}

	public void insertDurationAt(SchemaFloat schemaFloat, int index)
	{
		insertDomChildAt(0, null, "Duration", index, schemaFloat.toString());
	}

	public void insertDurationAt(String string, int index) throws Exception
	{
		insertDurationAt(new SchemaFloat(string), index);
	}

	/**
	 * Unlike addDuration, which appends, this targets an existing Duration child by index and
	 * writes the SchemaFloat's toString form there.
	 */
	public void replaceDurationAt(SchemaFloat schemaFloat, int index)
	{
		replaceDomChildAt(0, null, "Duration", index, schemaFloat.toString());
	}

	public void replaceDurationAt(String string, int index) throws Exception
	{
		replaceDurationAt(new SchemaFloat(string), index);
	}

	public int getDurationMinCount()
	{
		return 0;
	}
	
	public int getDurationMaxCount()
	{
		return 1;
	}

	public int getDelimiterCount()
	{
		return getDomChildCount(0, null, "Delimiter");
	}

	public boolean hasDelimiter()
	{
		return hasDomChild(0, null, "Delimiter");
	}

	/**
	 * Delimiter is read as plain SchemaString text, with no numeric parsing.
	 */
	public SchemaString getDelimiterAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0,
									null,
									"Delimiter",
									index)));
	}

	public SchemaString getDelimiter() throws Exception
	{
		return getDelimiterAt(0);
	}

	public void removeDelimiterAt(int index)
	{
		removeDomChildAt(0, null, "Delimiter", index);
	}

	public void removeDelimiter()
	{
		while (this.hasDelimiter())
			this.removeDelimiterAt(0);
	}

	public void addDelimiter(SchemaString schemaString)
	{
		appendDomChild(0, null, "Delimiter", schemaString.toString());
	}

	public void addDelimiter(String string) throws Exception
	{
		addDelimiter(new SchemaString(string));
	}

	public void insertDelimiterAt(SchemaString schemaString, int index)
	{
		insertDomChildAt(0, null, "Delimiter", index, schemaString.toString());
	}

	public void insertDelimiterAt(String string, int index) throws Exception
	{
		insertDelimiterAt(new SchemaString(string), index);
	}

	public void replaceDelimiterAt(SchemaString schemaString, int index)
	{
		replaceDomChildAt(0, null, "Delimiter", index, schemaString.toString());
	}

	public void replaceDelimiterAt(String string, int index) throws Exception
	{
		replaceDelimiterAt(new SchemaString(string), index);
	}
						
	/**
	 * As with the other simple children, no Delimiter is required and at most one is allowed;
	 * nothing in this class checks these bounds when adding.
	 */
	public int getDelimiterMinCount()
	{
		return 0;
	}
	
	public int getDelimiterMaxCount()
	{
		return 1;
	}
	
	public int getBreakCount()
	{
		return getDomChildCount(1, null, "Break");
	}

	public boolean hasBreak()
	{
		return hasDomChild(1, null, "Break");
	}

	/**
	 * Wraps the index-th Break element itself instead of copying its text, so edits through the
	 * returned BreakType act on this sentence.
	 */
	public BreakType getBreakAt(int index) throws Exception
	{
		return new BreakType(getDomChildAt(1, null, "Break", index));
	}

	public BreakType getBreak() throws Exception
	{
		return getBreakAt(0);
	}

	public void removeBreakAt(int index)
	{
		removeDomChildAt(1, null, "Break", index);
	}

	public void removeBreak()
	{
		while (this.hasBreak())
			this.removeBreakAt(0);
	}

	/**
	 * Appends the given BreakType as a new Break child; as with Emphasis and Word, this is how the
	 * repeating sequence grows.
	 */
	public void addBreak(BreakType breakType)
	{
		appendDomElement(null, "Break", breakType);
	}

	public void insertBreakAt(BreakType breakType, int index)
	{
		insertDomElementAt(null, "Break", index, breakType);
	}

	public void replaceBreakAt(BreakType breakType, int index)
	{
		replaceDomElementAt(null, "Break", index, breakType);
	}

	public int getBreakMinCount()
	{
		return 0;
	}

	public int getBreakMaxCount()
	{
		// The maximum is Integer.MAX_VALUE, so any count an int can hold passes a check against
		// it, unlike the single-valued children above.
		return Integer.MAX_VALUE;
	}

	public int getEmphasisCount()
	{
		return getDomChildCount(1, null, "Emphasis");
	}

	public boolean hasEmphasis()
	{
		return hasDomChild(1, null, "Emphasis");
	}

	public EmphasisType getEmphasisAt(int index) throws Exception
	{
		return new EmphasisType(getDomChildAt(1, null, "Emphasis", index));
	}

	public EmphasisType getEmphasis() throws Exception
	{
		return getEmphasisAt(0);
	}

	public void removeEmphasisAt(int index)
	{
		removeDomChildAt(1, null, "Emphasis", index);
	}

	public void removeEmphasis()
	{
		// Repeatedly removes the first Emphasis; with four Emphasis children this loops four times
		// and leaves none.
		while (this.hasEmphasis())
			this.removeEmphasisAt(0);
	}

	public void addEmphasis(EmphasisType emphasisType)
	{
		appendDomElement(null, "Emphasis", emphasisType);
	}

	public void insertEmphasisAt(EmphasisType emphasisType, int index)
	{
		insertDomElementAt(null, "Emphasis", index, emphasisType);
	}

	public void replaceEmphasisAt(EmphasisType emphasisType, int index)
	{
		replaceDomElementAt(null, "Emphasis", index, emphasisType);
	}

	public int getEmphasisMinCount()
	{
		return 0;
	}

	public int getEmphasisMaxCount()
	{
		return Integer.MAX_VALUE;
	}

	public int getWordCount()
	{
		return getDomChildCount(1, null, "Word");
	}

	public boolean hasWord()
	{
		return hasDomChild(1, null, "Word");
	}

	/**
	 * Same element-wrapping read as getBreakAt, applied to Word children; index 0 is what getWord
	 * returns.
	 */
	public WordType getWordAt(int index) throws Exception
	{
		return new WordType(getDomChildAt(1, null, "Word", index));
	}

	public WordType getWord() throws Exception
	{
		return getWordAt(0);
	}

	public void removeWordAt(int index)
	{
		removeDomChildAt(1, null, "Word", index);
	}

	public void removeWord()
	{
		while (this.hasWord())
			this.removeWordAt(0);
	}

	public void addWord(WordType wordType)
	{
		appendDomElement(null, "Word", wordType);
	}

	public void insertWordAt(WordType wordType, int index)
	{
		insertDomElementAt(null, "Word", index, wordType);
	}

	/**
	 * Replaces the index-th Word with the given WordType's element rather than setting text,
	 * unlike the replacers for the simple values.
	 */
	public void replaceWordAt(WordType wordType, int index)
	{
		replaceDomElementAt(null, "Word", index, wordType);
	}

	public int getWordMinCount()
	{
		return 0;
	}

	public int getWordMaxCount()
	{
		return Integer.MAX_VALUE;
	}
}
