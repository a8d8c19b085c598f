/*
 * Reads and writes the children of one engine element in a DOM tree. Seven text children, Service
 * through RouteStep, are looked up with first argument 0 and converted between their text and
 * value wrappers. Six element children, Notification, Model and four format groups, use 1 and come
 * back as wrappers around the child nodes; Task uses 1 but is handled as text. Each method
 * delegates to inherited Node helpers with a null namespace and the child's local name, so the DOM
 * tree is the only state. adjustPrefix walks all fourteen groups and recurses into the six element
 * groups.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Declares no fields of its own; all state lives in the DOM node held by the Node base class, and
 * each accessor looks its children up by name on every call instead of keeping references between
 * calls.
 */
public class EngineType extends Node {
	
	/**
	 * The four constructors only forward to Node: an empty wrapper, one tied to a Document, one
	 * built from another EngineType, or one over an existing DOM node, the same node-taking form
	 * this class calls on NotificationType, EngineModelType and the format types.
	 */
	public EngineType() {
		super();
	}
	
	public EngineType(Document doc) {
		super(doc);
	}
	
	public EngineType(EngineType rhs) {
		super(rhs);
	}
	
	public EngineType(org.w3c.dom.Node node) {
		super(node);
	}
	
	/**
	 * Visits every child of each group in the order the accessors below are declared. Text groups
	 * pass false to internalAdjustPrefix, while element groups pass true and are then wrapped and
	 * told to adjust their own children, so one call on this element reaches the whole subtree.
	 * Example: with two Model children the count is 2, so indices 0 and 1 each get
	 * internalAdjustPrefix(node, true) followed by EngineModelType.adjustPrefix on that node.
	 */
	public void adjustPrefix() {
		{
			// The count is read once per group before looping; that is sound because nothing in
			// the loop adds or removes children. Service is the first of seven group-0 text
			// children that get their own prefix adjusted and no recursive call.
			int count = getDomChildCount(0, null, "Service");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(0, null, "Service", i);
				internalAdjustPrefix(domNode, false);
			}
		}
		{
			int count = getDomChildCount(0, null, "Number");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(0, null, "Number", i);
				internalAdjustPrefix(domNode, false);
			}
		}
		{
			int count = getDomChildCount(0, null, "Organization");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(0, null, "Organization", i);
				internalAdjustPrefix(domNode, false);
			}
		}
		{
			int count = getDomChildCount(0, null, "SourceLanguage");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(0, null, "SourceLanguage", i);
				internalAdjustPrefix(domNode, false);
			}
		}
		{
			int count = getDomChildCount(0, null, "TargetLanguage");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(0, null, "TargetLanguage", i);
				internalAdjustPrefix(domNode, false);
			}
		}
		{
			int count = getDomChildCount(0, null, "Domain");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(0, null, "Domain", i);
				internalAdjustPrefix(domNode, false);
			}
		}
		{
			int count = getDomChildCount(0, null, "RouteStep");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(0, null, "RouteStep", i);
				internalAdjustPrefix(domNode, false);
			}
		}
		{
			// From here the first argument is 1, and each element is wrapped in its own type so
			// that its nested children are adjusted too; this recursion is the only way deeper
			// levels are reached.
			int count = getDomChildCount(1, null, "Notification");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(1, null, "Notification", i);
				internalAdjustPrefix(domNode, true);
				NotificationType theElement = new NotificationType(domNode);
				theElement.adjustPrefix();
			}
		}
		{
			int count = getDomChildCount(1, null, "Model");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(1, null, "Model", i);
				internalAdjustPrefix(domNode, true);
				EngineModelType theElement = new EngineModelType(domNode);
				theElement.adjustPrefix();
			}
		}
		{
			int count = getDomChildCount(1, null, "InputTextFormat");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(1, null, "InputTextFormat", i);
				internalAdjustPrefix(domNode, true);
				TextFormatType theElement = new TextFormatType(domNode);
				theElement.adjustPrefix();
			}
		}
		{
			int count = getDomChildCount(1, null, "InputAudioFormat");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(1, null, "InputAudioFormat", i);
				internalAdjustPrefix(domNode, true);
				AudioFormatType theElement = new AudioFormatType(domNode);
				theElement.adjustPrefix();
			}
		}
		{
			int count = getDomChildCount(1, null, "OutputTextFormat");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(1, null, "OutputTextFormat", i);
				internalAdjustPrefix(domNode, true);
				TextFormatType theElement = new TextFormatType(domNode);
				theElement.adjustPrefix();
			}
		}
		{
			int count = getDomChildCount(1, null, "OutputAudioFormat");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(1, null, "OutputAudioFormat", i);
				internalAdjustPrefix(domNode, true);
				AudioFormatType theElement = new AudioFormatType(domNode);
				theElement.adjustPrefix();
			}
		}
		{
			// Task is looked up in group 1 and passes true like the element groups, but it is
			// neither wrapped nor recursed into, which matches its text-only accessors further
			// down.
			int count = getDomChildCount(1, null, "Task");
			for (int i = 0; i < count; i++) {
				org.w3c.dom.Node domNode = getDomChildAt(1, null, "Task", i);
				internalAdjustPrefix(domNode, true);
			}
		}
	}
	
// Service accessor methods
	public int getServiceCount() {
		// getServiceMinCount and getServiceMaxCount both return 1, so any count other than 1 falls
		// outside the declared bounds; no method in this class checks that.
		return getDomChildCount(0, null, "Service");
	}
	
	public boolean hasService() {
		return hasDomChild(0, null, "Service");
	}
	
	/**
	 * Reads the text of the index-th Service child and wraps it in SchemaString; the index goes
	 * straight to getDomChildAt, so an out-of-range index is handled however that helper handles
	 * it.
	 */
	public SchemaString getServiceAt(int index) throws Exception {
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Service", index)));
	}
	
	/**
	 * Shorthand for index 0, the only Service the declared bounds allow.
	 */
	public SchemaString getService() throws Exception {
		return getServiceAt(0);
	}
	
	public void removeServiceAt(int index) {
		removeDomChildAt(0, null, "Service", index);
	}
	
	/**
	 * Always removes index 0 because each removal shifts the remaining children down. With two
	 * Service children the loop runs twice and stops once hasService returns false.
	 */
	public void removeService() {
		while (hasService()) {
			removeServiceAt(0);
		}
	}
	
	/**
	 * Stores the wrapper's toString form as a new Service child without consulting the maximum of
	 * one, so calling it while a Service already exists leaves two.
	 */
	public void addService(SchemaString value) {
		appendDomChild(0, null, "Service", value.toString());
	}
	
	/**
	 * This overload converts through the SchemaString constructor first, which is why it declares
	 * Exception while the typed overload does not.
	 */
	public void addService(String value) throws Exception {
		addService(new SchemaString(value));
	}
	
	/**
	 * Unlike addService, which always places the new child after the existing ones, this places it
	 * at the given index among the Service children.
	 */
	public void insertServiceAt(SchemaString value, int index) {
		insertDomChildAt(0, null, "Service", index, value.toString());
	}
	
	public void insertServiceAt(String value, int index) throws Exception {
		insertServiceAt(new SchemaString(value), index);
	}
	
	/**
	 * Targets an existing Service child by index and writes the wrapper's toString form there
	 * instead of adding a child.
	 */
	public void replaceServiceAt(SchemaString value, int index) {
		replaceDomChildAt(0, null, "Service", index, value.toString());
	}
	
	public void replaceServiceAt(String value, int index) throws Exception {
		replaceServiceAt(new SchemaString(value), index);
	}
	
// Array accessor methods end

// Number accessor methods
	public int getNumberCount() {
		// Number keeps the same count, has, get, remove and add pattern as Service, but its values
		// pass through SchemaInt instead of SchemaString.
		return getDomChildCount(0, null, "Number");
	}
	
	public boolean hasNumber() {
		return hasDomChild(0, null, "Number");
	}
	
	/**
	 * Parses the child's text into SchemaInt. Number is optional, with a minimum of 0, so
	 * hasNumber tells whether getNumber has a child at index 0 to read.
	 */
	public SchemaInt getNumberAt(int index) throws Exception {
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Number", index)));
	}
	
	public SchemaInt getNumber() throws Exception {
		return getNumberAt(0);
	}
	
	public void removeNumberAt(int index) {
		removeDomChildAt(0, null, "Number", index);
	}
	
	/**
	 * Same shrinking-from-the-front loop as removeService; on an element with no Number children
	 * it returns at once.
	 */
	public void removeNumber() {
		while (hasNumber()) {
			removeNumberAt(0);
		}
	}
	
	public void addNumber(SchemaInt value) {
		appendDomChild(0, null, "Number", value.toString());
	}
	
	/**
	 * The string is turned into a SchemaInt before storing, so the stored text is the wrapper's
	 * toString form, not necessarily the raw argument.
	 */
	public void addNumber(String value) throws Exception {
		addNumber(new SchemaInt(value));
	}
	
	public void insertNumberAt(SchemaInt value, int index) {
		insertDomChildAt(0, null, "Number", index, value.toString());
	}
	
	public void insertNumberAt(String value, int index) throws Exception {
		insertNumberAt(new SchemaInt(value), index);
	}
	
	public void replaceNumberAt(SchemaInt value, int index) {
		replaceDomChildAt(0, null, "Number", index, value.toString());
	}
	
	public void replaceNumberAt(String value, int index) throws Exception {
		replaceNumberAt(new SchemaInt(value), index);
	}
	
// Array accessor methods end

// Organization accessor methods
	public int getOrganizationCount() {
		return getDomChildCount(0, null, "Organization");
	}
	
	public boolean hasOrganization() {
		return hasDomChild(0, null, "Organization");
	}
	
	/**
	 * Organization is plain text like Service but optional; getOrganization reads index 0 and so
	 * depends on a child being present.
	 */
	public SchemaString getOrganizationAt(int index) throws Exception {
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Organization", index)));
	}
	
	public SchemaString getOrganization() throws Exception {
		return getOrganizationAt(0);
	}
	
	public void removeOrganizationAt(int index) {
		removeDomChildAt(0, null, "Organization", index);
	}
	
	/**
	 * Clears every Organization child by removing index 0 until hasOrganization is false.
	 */
	public void removeOrganization() {
		while (hasOrganization()) {
			removeOrganizationAt(0);
		}
	}
	
	public void addOrganization(SchemaString value) {
		appendDomChild(0, null, "Organization", value.toString());
	}
	
	public void addOrganization(String value) throws Exception {
		addOrganization(new SchemaString(value));
	}
	
	public void insertOrganizationAt(SchemaString value, int index) {
		insertDomChildAt(0, null, "Organization", index, value.toString());
	}
	
	public void insertOrganizationAt(String value, int index) throws Exception {
		insertOrganizationAt(new SchemaString(value), index);
	}
	
	public void replaceOrganizationAt(SchemaString value, int index) {
		replaceDomChildAt(0, null, "Organization", index, value.toString());
	}
	
	public void replaceOrganizationAt(String value, int index) throws Exception {
		replaceOrganizationAt(new SchemaString(value), index);
	}
	
// Array accessor methods end

// SourceLanguage accessor methods
	public int getSourceLanguageCount() {
		return getDomChildCount(0, null, "SourceLanguage");
	}
	
	public boolean hasSourceLanguage() {
		return hasDomChild(0, null, "SourceLanguage");
	}
	
	/**
	 * SourceLanguage text is wrapped in LanguageSourceTargetType, the type TargetLanguage also
	 * uses, so both convert to and from text through that class's constructor and toString.
	 */
	public LanguageSourceTargetType getSourceLanguageAt(int index) throws Exception {
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "SourceLanguage", index)));
	}
	
	public LanguageSourceTargetType getSourceLanguage() throws Exception {
		return getSourceLanguageAt(0);
	}
	
	public void removeSourceLanguageAt(int index) {
		removeDomChildAt(0, null, "SourceLanguage", index);
	}
	
	public void removeSourceLanguage() {
		while (hasSourceLanguage()) {
			removeSourceLanguageAt(0);
		}
	}
	
	public void addSourceLanguage(LanguageSourceTargetType value) {
		appendDomChild(0, null, "SourceLanguage", value.toString());
	}
	
	/**
	 * Builds the LanguageSourceTargetType from the string first, so whatever that constructor
	 * accepts decides what can be stored; the declared Exception comes from that step.
	 */
	public void addSourceLanguage(String value) throws Exception {
		addSourceLanguage(new LanguageSourceTargetType(value));
	}
	
	public void insertSourceLanguageAt(LanguageSourceTargetType value, int index) {
		insertDomChildAt(0, null, "SourceLanguage", index, value.toString());
	}
	
	public void insertSourceLanguageAt(String value, int index) throws Exception {
		insertSourceLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
	public void replaceSourceLanguageAt(LanguageSourceTargetType value, int index) {
		replaceDomChildAt(0, null, "SourceLanguage", index, value.toString());
	}
	
	public void replaceSourceLanguageAt(String value, int index) throws Exception {
		replaceSourceLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
// Array accessor methods end

// TargetLanguage accessor methods
	public int getTargetLanguageCount() {
		return getDomChildCount(0, null, "TargetLanguage");
	}
	
	public boolean hasTargetLanguage() {
		return hasDomChild(0, null, "TargetLanguage");
	}
	
	/**
	 * Mirrors getSourceLanguageAt under the TargetLanguage name; the two groups are counted and
	 * indexed separately.
	 */
	public LanguageSourceTargetType getTargetLanguageAt(int index) throws Exception {
		return new LanguageSourceTargetType(getDomNodeValue(getDomChildAt(0, null, "TargetLanguage", index)));
	}
	
	public LanguageSourceTargetType getTargetLanguage() throws Exception {
		return getTargetLanguageAt(0);
	}
	
	public void removeTargetLanguageAt(int index) {
		removeDomChildAt(0, null, "TargetLanguage", index);
	}
	
	/**
	 * Empties the TargetLanguage group only; SourceLanguage children are untouched because every
	 * helper call is keyed by the child name.
	 */
	public void removeTargetLanguage() {
		while (hasTargetLanguage()) {
			removeTargetLanguageAt(0);
		}
	}
	
	public void addTargetLanguage(LanguageSourceTargetType value) {
		appendDomChild(0, null, "TargetLanguage", value.toString());
	}
	
	public void addTargetLanguage(String value) throws Exception {
		addTargetLanguage(new LanguageSourceTargetType(value));
	}
	
	public void insertTargetLanguageAt(LanguageSourceTargetType value, int index) {
		insertDomChildAt(0, null, "TargetLanguage", index, value.toString());
	}
	
	public void insertTargetLanguageAt(String value, int index) throws Exception {
		insertTargetLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
	public void replaceTargetLanguageAt(LanguageSourceTargetType value, int index) {
		replaceDomChildAt(0, null, "TargetLanguage", index, value.toString());
	}
	
	public void replaceTargetLanguageAt(String value, int index) throws Exception {
		replaceTargetLanguageAt(new LanguageSourceTargetType(value), index);
	}
	
// Array accessor methods end

// Domain accessor methods
	public int getDomainCount() {
		return getDomChildCount(0, null, "Domain");
	}
	
	public boolean hasDomain() {
		return hasDomChild(0, null, "Domain");
	}
	
	public DomainType getDomainAt(int index) throws Exception {
		// Domain values are wrapped in DomainType built from the child's text; add, insert and
		// replace write DomainType.toString back as text.
		return new DomainType(getDomNodeValue(getDomChildAt(0, null, "Domain", index)));
	}
	
	public DomainType getDomain() throws Exception {
		return getDomainAt(0);
	}
	
	public void removeDomainAt(int index) {
		removeDomChildAt(0, null, "Domain", index);
	}
	
	public void removeDomain() {
		while (hasDomain()) {
			removeDomainAt(0);
		}
	}
	
	public void addDomain(DomainType value) {
		appendDomChild(0, null, "Domain", value.toString());
	}
	
	/**
	 * String convenience form; the value is routed through the DomainType constructor before it
	 * becomes child text.
	 */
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
	
// Array accessor methods end

// RouteStep accessor methods
	public int getRouteStepCount() {
		return getDomChildCount(0, null, "RouteStep");
	}
	
	public boolean hasRouteStep() {
		return hasDomChild(0, null, "RouteStep");
	}
	
	/**
	 * Like Number, RouteStep is read as SchemaInt and allows at most one child according to
	 * getRouteStepMaxCount.
	 */
	public SchemaInt getRouteStepAt(int index) throws Exception {
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "RouteStep", index)));
	}
	
	public SchemaInt getRouteStep() throws Exception {
		return getRouteStepAt(0);
	}
	
	public void removeRouteStepAt(int index) {
		removeDomChildAt(0, null, "RouteStep", index);
	}
	
	public void removeRouteStep() {
		while (hasRouteStep()) {
			removeRouteStepAt(0);
		}
	}
	
	public void addRouteStep(SchemaInt value) {
		appendDomChild(0, null, "RouteStep", value.toString());
	}
	
	/**
	 * Converts through SchemaInt, so the stored RouteStep text is that wrapper's toString form.
	 */
	public void addRouteStep(String value) throws Exception {
		addRouteStep(new SchemaInt(value));
	}
	
	public void insertRouteStepAt(SchemaInt value, int index) {
		insertDomChildAt(0, null, "RouteStep", index, value.toString());
	}
	
	public void insertRouteStepAt(String value, int index) throws Exception {
		insertRouteStepAt(new SchemaInt(value), index);
	}
	
	public void replaceRouteStepAt(SchemaInt value, int index) {
		replaceDomChildAt(0, null, "RouteStep", index, value.toString());
	}
	
	public void replaceRouteStepAt(String value, int index) throws Exception {
		replaceRouteStepAt(new SchemaInt(value), index);
	}
	
// Array accessor methods end

// Notification accessor methods
	public int getNotificationCount() {
		// Element groups use first argument 1 for counting, reading and removing, matching what
		// adjustPrefix uses for them.
		return getDomChildCount(1, null, "Notification");
	}
	
	public boolean hasNotification() {
		return hasDomChild(1, null, "Notification");
	}
	
	public NotificationType getNotificationAt(int index) throws Exception {
		// Returns a NotificationType around the child node itself rather than around its text,
		// unlike the group-0 getters; there is no String overload because the child is a full
		// element.
		return new NotificationType(getDomChildAt(1, null, "Notification", index));
	}
	
	public NotificationType getNotification() throws Exception {
		return getNotificationAt(0);
	}
	
	public void removeNotificationAt(int index) {
		removeDomChildAt(1, null, "Notification", index);
	}
	
	/**
	 * Removes index 0 repeatedly, so any NotificationType obtained earlier may refer to a node no
	 * longer under this element.
	 */
	public void removeNotification() {
		while (hasNotification()) {
			removeNotificationAt(0);
		}
	}
	
	public void addNotification(NotificationType value) {
		// Passes the wrapper itself, not a string, to appendDomElement; that helper takes no group
		// number, unlike the count, read and remove calls, which use 1.
		appendDomElement(null, "Notification", value);
	}
	
	public void insertNotificationAt(NotificationType value, int index) {
		insertDomElementAt(null, "Notification", index, value);
	}
	
	public void replaceNotificationAt(NotificationType newValue, int index) {
		// Swaps the element at index for the given wrapper through replaceDomElementAt, keyed by
		// name and index like the other element helpers.
		replaceDomElementAt(null, "Notification", index, newValue);
	}
	
// Array accessor methods end

// Model accessor methods
	public int getModelCount() {
		// Model is unbounded according to getModelMaxCount, so reaching each one by index up to
		// this count is the normal way to read them all.
		return getDomChildCount(1, null, "Model");
	}
	
	public boolean hasModel() {
		return hasDomChild(1, null, "Model");
	}
	
	/**
	 * Wraps the index-th Model node in EngineModelType, the same wrapper adjustPrefix uses to
	 * recurse into it.
	 */
	public EngineModelType getModelAt(int index) throws Exception {
		return new EngineModelType(getDomChildAt(1, null, "Model", index));
	}
	
	public EngineModelType getModel() throws Exception {
		return getModelAt(0);
	}
	
	public void removeModelAt(int index) {
		removeDomChildAt(1, null, "Model", index);
	}
	
	public void removeModel() {
		while (hasModel()) {
			removeModelAt(0);
		}
	}
	
	/**
	 * Adds another Model element; repeated calls are allowed by the declared bounds.
	 */
	public void addModel(EngineModelType value) {
		appendDomElement(null, "Model", value);
	}
	
	public void insertModelAt(EngineModelType value, int index) {
		insertDomElementAt(null, "Model", index, value);
	}
	
	public void replaceModelAt(EngineModelType newValue, int index) {
		replaceDomElementAt(null, "Model", index, newValue);
	}
	
// Array accessor methods end

// InputTextFormat accessor methods
	public int getInputTextFormatCount() {
		// InputTextFormat and OutputTextFormat share TextFormatType and are told apart only by
		// child name, so their counts and indices are independent.
		return getDomChildCount(1, null, "InputTextFormat");
	}
	
	public boolean hasInputTextFormat() {
		return hasDomChild(1, null, "InputTextFormat");
	}
	
	/**
	 * Returns a TextFormatType over the child node; reading several formats means looping from 0
	 * to getInputTextFormatCount.
	 */
	public TextFormatType getInputTextFormatAt(int index) throws Exception {
		return new TextFormatType(getDomChildAt(1, null, "InputTextFormat", index));
	}
	
	public TextFormatType getInputTextFormat() throws Exception {
		return getInputTextFormatAt(0);
	}
	
	public void removeInputTextFormatAt(int index) {
		removeDomChildAt(1, null, "InputTextFormat", index);
	}
	
	public void removeInputTextFormat() {
		while (hasInputTextFormat()) {
			removeInputTextFormatAt(0);
		}
	}
	
	public void addInputTextFormat(TextFormatType value) {
		appendDomElement(null, "InputTextFormat", value);
	}
	
	public void insertInputTextFormatAt(TextFormatType value, int index) {
		insertDomElementAt(null, "InputTextFormat", index, value);
	}
	
	public void replaceInputTextFormatAt(TextFormatType newValue, int index) {
		replaceDomElementAt(null, "InputTextFormat", index, newValue);
	}
	
// Array accessor methods end

// InputAudioFormat accessor methods
	public int getInputAudioFormatCount() {
		// Audio formats follow the same element pattern with AudioFormatType as the wrapper, for
		// both the input and output groups.
		return getDomChildCount(1, null, "InputAudioFormat");
	}
	
	public boolean hasInputAudioFormat() {
		return hasDomChild(1, null, "InputAudioFormat");
	}
	
	public AudioFormatType getInputAudioFormatAt(int index) throws Exception {
		return new AudioFormatType(getDomChildAt(1, null, "InputAudioFormat", index));
	}
	
	public AudioFormatType getInputAudioFormat() throws Exception {
		return getInputAudioFormatAt(0);
	}
	
	public void removeInputAudioFormatAt(int index) {
		removeDomChildAt(1, null, "InputAudioFormat", index);
	}
	
	/**
	 * Removes every InputAudioFormat child by repeatedly taking index 0 until none are left.
	 */
	public void removeInputAudioFormat() {
		while (hasInputAudioFormat()) {
			removeInputAudioFormatAt(0);
		}
	}
	
	public void addInputAudioFormat(AudioFormatType value) {
		appendDomElement(null, "InputAudioFormat", value);
	}
	
	public void insertInputAudioFormatAt(AudioFormatType value, int index) {
		insertDomElementAt(null, "InputAudioFormat", index, value);
	}
	
	public void replaceInputAudioFormatAt(AudioFormatType newValue, int index) {
		replaceDomElementAt(null, "InputAudioFormat", index, newValue);
	}
	
// Array accessor methods end

// OutputTextFormat accessor methods
	public int getOutputTextFormatCount() {
		// Counts only children named OutputTextFormat; InputTextFormat children are not included
		// even though they share the wrapper type.
		return getDomChildCount(1, null, "OutputTextFormat");
	}
	
	public boolean hasOutputTextFormat() {
		return hasDomChild(1, null, "OutputTextFormat");
	}
	
	public TextFormatType getOutputTextFormatAt(int index) throws Exception {
		return new TextFormatType(getDomChildAt(1, null, "OutputTextFormat", index));
	}
	
	public TextFormatType getOutputTextFormat() throws Exception {
		return getOutputTextFormatAt(0);
	}
	
	public void removeOutputTextFormatAt(int index) {
		removeDomChildAt(1, null, "OutputTextFormat", index);
	}
	
	public void removeOutputTextFormat() {
		while (hasOutputTextFormat()) {
			removeOutputTextFormatAt(0);
		}
	}
	
	public void addOutputTextFormat(TextFormatType value) {
		appendDomElement(null, "OutputTextFormat", value);
	}
	
	public void insertOutputTextFormatAt(TextFormatType value, int index) {
		insertDomElementAt(null, "OutputTextFormat", index, value);
	}
	
	public void replaceOutputTextFormatAt(TextFormatType newValue, int index) {
		replaceDomElementAt(null, "OutputTextFormat", index, newValue);
	}
	
// Array accessor methods end

// OutputAudioFormat accessor methods
	public int getOutputAudioFormatCount() {
		// Output audio formats reuse AudioFormatType and the group-1 lookups of the other element
		// groups.
		return getDomChildCount(1, null, "OutputAudioFormat");
	}
	
	public boolean hasOutputAudioFormat() {
		return hasDomChild(1, null, "OutputAudioFormat");
	}
	
	public AudioFormatType getOutputAudioFormatAt(int index) throws Exception {
		return new AudioFormatType(getDomChildAt(1, null, "OutputAudioFormat", index));
	}
	
	public AudioFormatType getOutputAudioFormat() throws Exception {
		return getOutputAudioFormatAt(0);
	}
	
	public void removeOutputAudioFormatAt(int index) {
		removeDomChildAt(1, null, "OutputAudioFormat", index);
	}
	
	/**
	 * Stops once hasOutputAudioFormat is false; with three children the loop body runs three
	 * times.
	 */
	public void removeOutputAudioFormat() {
		while (hasOutputAudioFormat()) {
			removeOutputAudioFormatAt(0);
		}
	}
	
	public void addOutputAudioFormat(AudioFormatType value) {
		appendDomElement(null, "OutputAudioFormat", value);
	}
	
	public void insertOutputAudioFormatAt(AudioFormatType value, int index) {
		insertDomElementAt(null, "OutputAudioFormat", index, value);
	}
	
	public void replaceOutputAudioFormatAt(AudioFormatType newValue, int index) {
		replaceDomElementAt(null, "OutputAudioFormat", index, newValue);
	}
	
// Array accessor methods end

// Task accessor methods
	public int getTaskCount() {
		// Task sits in group 1 but is handled as text: getTaskAt reads the node value into
		// TaskType, and add, insert and replace store TaskType.toString with the group-1 child
		// helpers.
		return getDomChildCount(1, null, "Task");
	}
	
	public boolean hasTask() {
		return hasDomChild(1, null, "Task");
	}
	
	/**
	 * Wraps the text of the index-th Task child in TaskType rather than wrapping the node, so a
	 * TaskType here carries the value only.
	 */
	public TaskType getTaskAt(int index) throws Exception {
		return new TaskType(getDomNodeValue(getDomChildAt(1, null, "Task", index)));
	}
	
	public TaskType getTask() throws Exception {
		return getTaskAt(0);
	}
	
	public void removeTaskAt(int index) {
		removeDomChildAt(1, null, "Task", index);
	}
	
	/**
	 * Task may repeat freely, so this loop can run many times; each pass removes the current first
	 * Task child.
	 */
	public void removeTask() {
		while (hasTask()) {
			removeTaskAt(0);
		}
	}
	
	public void addTask(TaskType value) {
		appendDomChild(1, null, "Task", value.toString());
	}
	
	/**
	 * The string passes through the TaskType constructor first, which is where the declared
	 * Exception comes from.
	 */
	public void addTask(String value) throws Exception {
		addTask(new TaskType(value));
	}
	
	public void insertTaskAt(TaskType value, int index) {
		insertDomChildAt(1, null, "Task", index, value.toString());
	}
	
	public void insertTaskAt(String value, int index) throws Exception {
		insertTaskAt(new TaskType(value), index);
	}
	
	public void replaceTaskAt(TaskType value, int index) {
		replaceDomChildAt(1, null, "Task", index, value.toString());
	}
	
	public void replaceTaskAt(String value, int index) throws Exception {
		replaceTaskAt(new TaskType(value), index);
	}
	
// Array accessor methods end

	public int getServiceMinCount() {
		return 1;
	}
	
	public int getServiceMaxCount() {
		return 1;
	}
	
	/**
	 * Number, Organization, the two language groups, Domain, RouteStep and Notification all report
	 * 0 to 1, so each is optional and single.
	 */
	public int getNumberMinCount() {
		return 0;
	}
	
	public int getNumberMaxCount() {
		return 1;
	}
	
	public int getOrganizationMinCount() {
		return 0;
	}
	
	public int getOrganizationMaxCount() {
		return 1;
	}
	
	public int getSourceLanguageMinCount() {
		return 0;
	}
	
	public int getSourceLanguageMaxCount() {
		return 1;
	}
	
	public int getTargetLanguageMinCount() {
		return 0;
	}
	
	public int getTargetLanguageMaxCount() {
		return 1;
	}
	
	public int getDomainMinCount() {
		return 0;
	}
	
	public int getDomainMaxCount() {
		return 1;
	}
	
	public int getRouteStepMinCount() {
		return 0;
	}
	
	public int getRouteStepMaxCount() {
		return 1;
	}
	
	public int getNotificationMinCount() {
		return 0;
	}
	
	public int getNotificationMaxCount() {
		return 1;
	}
	
	public int getModelMinCount() {
		return 0;
	}
	
	/**
	 * Returns Integer.MAX_VALUE, so no practical upper bound is reported for Model; the four
	 * format groups and Task report the same.
	 */
	public int getModelMaxCount() {
		return java.lang.Integer.MAX_VALUE;
	}
	
	public int getInputTextFormatMinCount() {
		return 0;
	}
	
	public int getInputTextFormatMaxCount() {
		return java.lang.Integer.MAX_VALUE;
	}
	
	public int getInputAudioFormatMinCount() {
		return 0;
	}
	
	public int getInputAudioFormatMaxCount() {
		return java.lang.Integer.MAX_VALUE;
	}
	
	public int getOutputTextFormatMinCount() {
		return 0;
	}
	
	public int getOutputTextFormatMaxCount() {
		return java.lang.Integer.MAX_VALUE;
	}
	
	public int getOutputAudioFormatMinCount() {
		return 0;
	}
	
	public int getOutputAudioFormatMaxCount() {
		return java.lang.Integer.MAX_VALUE;
	}
	
	/**
	 * Task is optional like every group except Service, which is the only one with a minimum of 1.
	 */
	public int getTaskMinCount() {
		return 0;
	}
	
	public int getTaskMaxCount() {
		return java.lang.Integer.MAX_VALUE;
	}
	
}
