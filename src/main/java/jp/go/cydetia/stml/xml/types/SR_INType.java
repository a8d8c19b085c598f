/*
 * Wraps a DOM element with four text-valued children (MaxNBest, Language, Task and Domain) and
 * three structured children (InputAudioFormat, Voice and OutputTextFormat). Text children are read
 * by passing the child's text to SchemaInt, LanguageSourceTargetType, TaskType or DomainType, and
 * are written as value.toString(). Structured children are wrapped over the child node and written
 * through the DOM element helpers. adjustPrefix visits the text children with false and then the
 * structured ones with true, followed by each wrapper's own adjustPrefix. The Min and Max count
 * methods report fixed bounds that the add and insert methods here do not check.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SR_INType extends Node {

	public SR_INType() {
	}

	public SR_INType(SR_INType duplicate) {
		super(duplicate);
	}

	public SR_INType(org.w3c.dom.Node basis) {
		super(basis);
	}

	public SR_INType(Document document) {
		super(document);
	}

	/**
	 * Handles the four text child names before the three structured ones; only the structured ones
	 * get a second step that recurses into their subtree.
	 */
	public void adjustPrefix() {

		int nodes;
		org.w3c.dom.Node node;

		nodes = this.getDomChildCount(0, null, "MaxNBest");
		for (int i = 0; i < nodes; i++) {
			node = getDomChildAt(0, null, "MaxNBest", i);
			internalAdjustPrefix(node, false);
		}
		nodes = this.getDomChildCount(0, null, "Language");
		for (int i = 0; i < nodes; i++) {
			node = getDomChildAt(0, null, "Language", i);
			internalAdjustPrefix(node, false);
		}
		nodes = this.getDomChildCount(0, null, "Task");
		for (int i = 0; i < nodes; i++) {
			node = getDomChildAt(0, null, "Task", i);
			internalAdjustPrefix(node, false);
		}
		nodes = this.getDomChildCount(0, null, "Domain");
		for (int i = 0; i < nodes; i++) {
			node = getDomChildAt(0, null, "Domain", i);
			internalAdjustPrefix(node, false);
		}
		// true marks the structured children, and each is then wrapped so that its own type
		// adjusts the nested elements.
		nodes = this.getDomChildCount(1, null, "InputAudioFormat");
		for (int i = 0; i < nodes; i++) {
			node = getDomChildAt(1, null, "InputAudioFormat", i);
			internalAdjustPrefix(node, true);
			new AudioFormatType(node).adjustPrefix();
		}
		nodes = this.getDomChildCount(1, null, "Voice");
		for (int i = 0; i < nodes; i++) {
			node = getDomChildAt(1, null, "Voice", i);
			internalAdjustPrefix(node, true);
			new VoiceType(node).adjustPrefix();
		}
		nodes = this.getDomChildCount(1, null, "OutputTextFormat");
		for (int i = 0; i < nodes; i++) {
			node = getDomChildAt(1, null, "OutputTextFormat", i);
			internalAdjustPrefix(node, true);
			new TextFormatType(node).adjustPrefix();
		}
	}

	/**
	 * Parses the text of the i-th MaxNBest child; its minimum count is 0, so check hasMaxNBest
	 * before getMaxNBest reads index 0.
	 */
	public SchemaInt getMaxNBestAt(int i) throws Exception {
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null,
				"MaxNBest", i)));
	}

	public SchemaInt getMaxNBest() throws Exception {
		return getMaxNBestAt(0);
	}

	public void removeMaxNBestAt(int i) {
		removeDomChildAt(0, null, "MaxNBest", i);
	}

	public void removeMaxNBest() {
		// Removes index 0 repeatedly because removal shifts later MaxNBest children down; the loop
		// ends when hasMaxNBest turns false.
		while (hasMaxNBest()) {
			removeMaxNBestAt(0);
		}
	}

	public int getMaxNBestCount() {
		return this.getDomChildCount(0, null, "MaxNBest");
	}

	public boolean hasMaxNBest() {
		return hasDomChild(0, null, "MaxNBest");
	}

	public void addMaxNBest(SchemaInt value) {
		appendDomChild(0, null, "MaxNBest", value.toString());
	}

	public void addMaxNBest(String value) throws Exception {
		// The string becomes a SchemaInt before appendDomChild runs, so a rejected string throws
		// and leaves the element unchanged.
		addMaxNBest(new SchemaInt(value));
	}

	public void insertMaxNBestAt(SchemaInt value, int index) {
		insertDomChildAt(0, null, "MaxNBest", index, value.toString());
	}

	public void insertMaxNBestAt(String value, int index) throws Exception {
		insertMaxNBestAt(new SchemaInt(value), index);
	}

	public void replaceMaxNBestAt(SchemaInt value, int index) {
		replaceDomChildAt(0, null, "MaxNBest", index, value.toString());
	}

	public void replaceMaxNBestAt(String value, int index) throws Exception {
		replaceMaxNBestAt(new SchemaInt(value), index);
	}

	/**
	 * Language is stored as text, so the returned LanguageSourceTargetType is built from that
	 * string rather than wrapping the child node.
	 */
	public LanguageSourceTargetType getLanguageAt(int i) throws Exception {
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(
				0, null, "Language", i)));
	}

	public LanguageSourceTargetType getLanguage() throws Exception {
		return getLanguageAt(0);
	}

	public void removeLanguageAt(int i) {
		removeDomChildAt(0, null, "Language", i);
	}

	public void removeLanguage() {
		while (hasLanguage()) {
			removeLanguageAt(0);
		}
	}

	public int getLanguageCount() {
		return this.getDomChildCount(0, null, "Language");
	}

	public boolean hasLanguage() {
		return hasDomChild(0, null, "Language");
	}

	/**
	 * Writes the type's toString form as the text of a new Language child, the same way the other
	 * text children are written.
	 */
	public void addLanguage(LanguageSourceTargetType value) {
		appendDomChild(0, null, "Language", value.toString());
	}

	public void addLanguage(String value) throws Exception {
		addLanguage(new LanguageSourceTargetType(value));
	}

	public void insertLanguageAt(LanguageSourceTargetType value, int index) {
		insertDomChildAt(0, null, "Language", index, value.toString());
	}

	public void insertLanguageAt(String value, int index) throws Exception {
		insertLanguageAt(new LanguageSourceTargetType(value), index);
	}

	public void replaceLanguageAt(LanguageSourceTargetType value, int index) {
		replaceDomChildAt(0, null, "Language", index, value.toString());
	}

	public void replaceLanguageAt(String value, int index) throws Exception {
		replaceLanguageAt(new LanguageSourceTargetType(value), index);
	}

	/**
	 * Task and Domain follow the Language pattern, with TaskType and DomainType built from the
	 * child's text.
	 */
	public TaskType getTaskAt(int i) throws Exception {
		return new TaskType(getDomNodeValue(getDomChildAt(0, null,
				"Task", i)));
	}

	public TaskType getTask() throws Exception {
		return getTaskAt(0);
	}

	public void removeTaskAt(int i) {
		removeDomChildAt(0, null, "Task", i);
	}

	public void removeTask() {
		while (hasTask()) {
			removeTaskAt(0);
		}
	}

	public int getTaskCount() {
		return this.getDomChildCount(0, null, "Task");
	}

	public boolean hasTask() {
		return hasDomChild(0, null, "Task");
	}

	public void addTask(TaskType value) {
		appendDomChild(0, null, "Task", value.toString());
	}

	public void addTask(String value) throws Exception {
		addTask(new TaskType(value));
	}

	public void insertTaskAt(TaskType value, int index) {
		insertDomChildAt(0, null, "Task", index, value.toString());
	}

	public void insertTaskAt(String value, int index) throws Exception {
		insertTaskAt(new TaskType(value), index);
	}

	public void replaceTaskAt(TaskType value, int index) {
		replaceDomChildAt(0, null, "Task", index, value.toString());
	}

	public void replaceTaskAt(String value, int index) throws Exception {
		replaceTaskAt(new TaskType(value), index);
	}

	public DomainType getDomainAt(int i) throws Exception {
		return new DomainType(getDomNodeValue(getDomChildAt(0, null,
				"Domain", i)));
	}

	public DomainType getDomain() throws Exception {
		return getDomainAt(0);
	}

	public void removeDomainAt(int i) {
		removeDomChildAt(0, null, "Domain", i);
	}

	public void removeDomain() {
		while (hasDomain()) {
			removeDomainAt(0);
		}
	}

	public int getDomainCount() {
		return this.getDomChildCount(0, null, "Domain");
	}

	public boolean hasDomain() {
		return hasDomChild(0, null, "Domain");
	}

	public void addDomain(DomainType value) {
		appendDomChild(0, null, "Domain", value.toString());
	}

	public void addDomain(String value) throws Exception {
		addDomain(new DomainType(value));
	}

	public void insertDomainAt(DomainType value, int index) {
		insertDomChildAt(0, null, "Domain", index, value.toString());
	}

	public void insertDomainAt(String value, int index) throws Exception {
		insertDomainAt(new DomainType(value), index);
	}

	public void replaceDomainAt(DomainType value, int index) {
		replaceDomChildAt(0, null, "Domain", index, value.toString());
	}

	public void replaceDomainAt(String value, int index) throws Exception {
		replaceDomainAt(new DomainType(value), index);
	}

	/**
	 * InputAudioFormat passes 1 as the first argument, like the other structured children, and its
	 * accessors work on the child element rather than its text.
	 */
	public int getInputAudioFormatCount() {
		return this.getDomChildCount(1, null, "InputAudioFormat");
	}

	public boolean hasInputAudioFormat() {
		return hasDomChild(1, null, "InputAudioFormat");
	}

	/**
	 * Wraps the i-th InputAudioFormat node itself in an AudioFormatType, so reads go through that
	 * type's own accessors.
	 */
	public AudioFormatType getInputAudioFormatAt(int i) throws Exception {
		return new AudioFormatType(getDomChildAt(1, null,
				"InputAudioFormat", i));
	}

	public AudioFormatType getInputAudioFormat() throws Exception {
		return getInputAudioFormatAt(0);
	}

	public void removeInputAudioFormatAt(int i) {
		removeDomChildAt(1, null, "InputAudioFormat", i);
	}

	public void removeInputAudioFormat() {
		while (hasInputAudioFormat()) {
			removeInputAudioFormatAt(0);
		}
	}

	/**
	 * Passes the AudioFormatType wrapper to appendDomElement under the name InputAudioFormat.
	 */
	public void addInputAudioFormat(AudioFormatType value) {
		appendDomElement(null, "InputAudioFormat", value);
	}

	public void insertInputAudioFormatAt(AudioFormatType value, int index) {
		insertDomElementAt(null, "InputAudioFormat", index, value);
	}

	public void replaceInputAudioFormatAt(AudioFormatType value, int index) {

		replaceDomElementAt(null, "InputAudioFormat", index, value);
	}

	/**
	 * Voice works like InputAudioFormat, wrapping the child node in a VoiceType.
	 */
	public VoiceType getVoiceAt(int i) throws Exception {
		return new VoiceType(getDomChildAt(1, null, "Voice", i));
	}

	public VoiceType getVoice() throws Exception {
		return getVoiceAt(0);
	}

	public void removeVoiceAt(int i) {
		removeDomChildAt(1, null, "Voice", i);
	}

	public void removeVoice() {
		while (hasVoice()) {
			removeVoiceAt(0);
		}
	}

	public int getVoiceCount() {
		return this.getDomChildCount(1, null, "Voice");
	}

	public boolean hasVoice() {
		return hasDomChild(1, null, "Voice");
	}

	public void addVoice(VoiceType value) {
		appendDomElement(null, "Voice", value);
	}

	public void insertVoiceAt(VoiceType value, int index) {
		insertDomElementAt(null, "Voice", index, value);
	}

	public void replaceVoiceAt(VoiceType value, int index) {
		replaceDomElementAt(null, "Voice", index, value);
	}

	/**
	 * OutputTextFormat may repeat, so getOutputTextFormatAt(i) reaches entries after the first,
	 * while getOutputTextFormat returns index 0 only.
	 */
	public TextFormatType getOutputTextFormatAt(int i) throws Exception {
		return new TextFormatType(getDomChildAt(1, null,
				"OutputTextFormat", i));
	}

	public TextFormatType getOutputTextFormat() throws Exception {
		return getOutputTextFormatAt(0);
	}

	public void removeOutputTextFormatAt(int i) {
		removeDomChildAt(1, null, "OutputTextFormat", i);
	}

	public void removeOutputTextFormat() {
		while (hasOutputTextFormat()) {
			removeOutputTextFormatAt(0);
		}
	}

	public int getOutputTextFormatCount() {
		return this.getDomChildCount(1, null, "OutputTextFormat");
	}

	public boolean hasOutputTextFormat() {
		return hasDomChild(1, null, "OutputTextFormat");
	}

	public void addOutputTextFormat(TextFormatType value) {
		appendDomElement(null, "OutputTextFormat", value);
	}

	public void insertOutputTextFormatAt(TextFormatType value, int index) {
		insertDomElementAt(null, "OutputTextFormat", index, value);
	}

	public void replaceOutputTextFormatAt(TextFormatType value, int index) {
		replaceDomElementAt(null, "OutputTextFormat", index, value);
	}

	/**
	 * Bounds: MaxNBest, Task and Domain 0 to 1; Language, InputAudioFormat and Voice exactly 1;
	 * OutputTextFormat at least 1, with Integer.MAX_VALUE meaning no finite limit.
	 */
	public int getMaxNBestMaxCount() {
		return 1;
	}

	public int getMaxNBestMinCount() {
		return 0;
	}

	public int getLanguageMaxCount() {
		return 1;
	}

	public int getLanguageMinCount() {
		return 1;
	}

	public int getTaskMaxCount() {
		return 1;
	}

	public int getTaskMinCount() {
		return 0;
	}

	public int getDomainMaxCount() {
		return 1;
	}

	public int getDomainMinCount() {
		return 0;
	}

	public int getInputAudioFormatMaxCount() {
		return 1;
	}

	public int getInputAudioFormatMinCount() {
		return 1;
	}

	public int getVoiceMaxCount() {
		return 1;
	}

	public int getVoiceMinCount() {
		return 1;
	}

	public int getOutputTextFormatMaxCount() {
		return java.lang.Integer.MAX_VALUE;
	}

	public int getOutputTextFormatMinCount() {
		return 1;
	}

}
