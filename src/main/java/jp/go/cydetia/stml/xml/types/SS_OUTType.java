/*
 * Wraps a DOM element holding a Language text value plus OutputAudioFormat and Voice child
 * elements, with count, read, add, insert, replace and remove access to each. Language is kept as
 * element text, so reads parse that text into a new LanguageSourceTargetType and writes store the
 * value's toString form. OutputAudioFormat and Voice are handled as whole elements, wrapped in
 * AudioFormatType and VoiceType. adjustPrefix visits all three kinds of child, and for the element
 * kinds calls the wrapper's own adjustPrefix so the whole subtree is adjusted.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SS_OUTType extends Node {
	
	public SS_OUTType()
	{
		super();
	}

	public SS_OUTType(SS_OUTType SS_OUTType)
	{
		super(SS_OUTType);
	}

	public SS_OUTType(org.w3c.dom.Node node)
	{
		super(node);
	}

	public SS_OUTType(Document doc)
	{
		super(doc);
	}

	/**
	 * Language children are adjusted with false and not descended into. Each OutputAudioFormat and
	 * Voice child is adjusted with true and then wrapped, so its own adjustPrefix repeats the walk
	 * one level down. Each count is read before its loop and no loop adds or removes children, so
	 * every index stays valid.
	 */
	@Override
	public void adjustPrefix()
	{

		int nSize;

		nSize = getLanguageCount();
		for (int i = 0; i < nSize; i++)
		  internalAdjustPrefix(getDomChildAt(0, null, "Language", i), false);

		// nested types also adjust their own children
		nSize = getOutputAudioFormatCount();
		for (int i = 0; i < nSize; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "OutputAudioFormat", i);
			internalAdjustPrefix(node, true);
			new AudioFormatType(node).adjustPrefix();
		}

		nSize = getVoiceCount();
		for (int i = 0; i < nSize; i++)
		{
			org.w3c.dom.Node node = getDomChildAt(1, null, "Voice", i);
			internalAdjustPrefix(node, true);
			new VoiceType(node).adjustPrefix();
		}

	}

	public int getLanguageCount()
	{
		return getDomChildCount(0, null, "Language");
	}	
	
	public boolean hasLanguage()
	{
		return hasDomChild(0, null, "Language");
	}	
	
	/**
	 * Parses the text of the index-th Language child into a fresh LanguageSourceTargetType, so
	 * changing the returned object leaves the document as it was; write a change back with
	 * replaceLanguageAt.
	 */
	public LanguageSourceTargetType getLanguageAt(int index) throws Exception
	{
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "Language", index)));
	}	
	
	public LanguageSourceTargetType getLanguage() throws Exception
	{
		return this.getLanguageAt(0);
	}
	
	public void removeLanguageAt(int index)
	{
		removeDomChildAt(0, null, "Language", index);		
	}			
	
	/**
	 * Always removes index 0 because each removal shifts the rest down; with three Language
	 * children the loop runs three times and stops when hasLanguage turns false.
	 */
	public void removeLanguage()
	{
		while (this.hasLanguage())
			this.removeLanguageAt(0);
	}			
	
	public void addLanguage(LanguageSourceTargetType languageSourceTargetType)
	{
		appendDomChild(0, null, "Language", languageSourceTargetType.toString());		
	}			
	
	/**
	 * The LanguageSourceTargetType is built before the DOM is touched, so if its constructor
	 * throws, no child is added.
	 */
	public void addLanguage(String string) throws Exception
	{
		addLanguage(new LanguageSourceTargetType(string));
	}
	
	public void insertLanguageAt(LanguageSourceTargetType languageSourceTargetType, int index)
	{
		insertDomChildAt(0, null, "Language", index, languageSourceTargetType.toString());		
	}

	public void insertLanguageAt(String string, int index) throws Exception
	{
		insertLanguageAt(new LanguageSourceTargetType(string),index);
	}
	
	public void replaceLanguageAt(LanguageSourceTargetType languageSourceTargetType, int index)
	{
		replaceDomChildAt(0, null, "Language", index, languageSourceTargetType.toString());		
	}
			
	public void replaceLanguageAt(String string, int index) throws Exception
	{
		replaceLanguageAt(new LanguageSourceTargetType(string),index);
	}

	/**
	 * Both bounds are one, and nothing in this class checks them when adding or inserting, so the
	 * caller keeps the single-Language rule.
	 */
	public int getLanguageMinCount()
	{
		return 1;
	}
	
	public int getLanguageMaxCount()
	{
		return 1;
	}
	
	public int getOutputAudioFormatCount()
	{
		return getDomChildCount(1, null, "OutputAudioFormat");
	}	
	
	public boolean hasOutputAudioFormat()
	{
		return hasDomChild(1, null, "OutputAudioFormat");
	}	
	
	/**
	 * Unlike getLanguageAt, this wraps the child element itself, so edits through the returned
	 * AudioFormatType act on this document.
	 */
	public AudioFormatType getOutputAudioFormatAt(int index) throws Exception
	{
		return new AudioFormatType(getDomChildAt(1, null, "OutputAudioFormat", index));
	}	
	
	public AudioFormatType getOutputAudioFormat() throws Exception
	{
		return this.getOutputAudioFormatAt(0);
	}	
		
	public void removeOutputAudioFormatAt(int index)
	{
		removeDomChildAt(1, null, "OutputAudioFormat", index);		
	}			
	
	public void removeOutputAudioFormat()
	{
		while (this.hasOutputAudioFormat())
			this.removeOutputAudioFormatAt(0);
	}			
	
	public void addOutputAudioFormat(AudioFormatType AudioFormatType)
	{
		appendDomElement(null, "OutputAudioFormat", AudioFormatType);		
	}	
	
	public void insertOutputAudioFormatAt(AudioFormatType AudioFormatType, int index)
	{
		insertDomElementAt(null, "OutputAudioFormat", index, AudioFormatType);		
	}

	public void replaceOutputAudioFormatAt(AudioFormatType AudioFormatType, int index)
	{
		replaceDomElementAt(null, "OutputAudioFormat", index, AudioFormatType);		
	}
	
	public int getOutputAudioFormatMinCount()
	{
		return 1;
	}
	
	public int getOutputAudioFormatMaxCount()
	{
		return 1;
	}	

	public int getVoiceCount()
	{
		return getDomChildCount(1, null, "Voice");
	}	
	
	public boolean hasVoice()
	{
		return hasDomChild(1, null, "Voice");
	}	
	
	public VoiceType getVoiceAt(int index) throws Exception
	{
		return new VoiceType(getDomChildAt(1, null, "Voice", index));
	}	
	
	public VoiceType getVoice() throws Exception
	{
		return this.getVoiceAt(0);
	}	
	
	public void removeVoiceAt(int index)
	{
		
		removeDomChildAt(1, null, "Voice", index);		
	}			
	
	public void removeVoice()
	{
		while (this.hasVoice())
			this.removeVoiceAt(0);
	}			
	
	public void addVoice(VoiceType voiceType)
	{
		appendDomElement(null, "Voice", voiceType);		
	}	
	
	public void insertVoiceAt(VoiceType voiceType, int index)
	{
		insertDomElementAt(null, "Voice", index, voiceType);		
	}

	public void replaceVoiceAt(VoiceType voiceType, int index)
	{
		replaceDomElementAt(null, "Voice", index, voiceType);		
	}
	
	/**
	 * Voice may be absent, with a minimum of zero, so check hasVoice before calling getVoice.
	 */
	public int getVoiceMinCount()
	{
		return 0;
	}
	
	public int getVoiceMaxCount()
	{
		return 1;
	}	
	
}
