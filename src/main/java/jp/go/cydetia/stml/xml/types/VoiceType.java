/*
 * Wraps a DOM element describing a voice through six optional child elements, Gender, Age, Native,
 * ID, Format and Language, each declared with a minimum of 0 and a maximum of 1. Every child has
 * the same family of accessors, all delegating to the inherited Node helpers with the child's name
 * and the fixed arguments 0 and null, so a child is picked out by its name alone. Values pass
 * through a wrapper type on the way in and out: GenderType for Gender, SchemaInt for Age,
 * LanguageSourceTargetType for Language and SchemaString for the other three. adjustPrefix walks
 * the children name by name in that same order.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class VoiceType extends Node
{

	public VoiceType()
	{
		super();
	}
	
	public VoiceType(VoiceType node)
	{
		super(node);
	}
	
	public VoiceType (org.w3c.dom.Node n)
	{
		super(n);
	}

	public VoiceType(Document doc)
	{
		super(doc);
	}

	@Override
	public void adjustPrefix()
	{
		int nCount;
		
		// The count for each name is read just before that name's loop, and the six loops run one
		// after another in the same order as the accessor sections below.
		nCount = getDomChildCount(0, null, "Gender");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Gender", i), false);
		nCount = getDomChildCount(0, null, "Age");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Age", i), false);
		nCount = getDomChildCount(0, null, "Native");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Native", i), false);
		nCount = getDomChildCount(0, null, "ID");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "ID", i), false);
		nCount = getDomChildCount(0, null, "Format");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Format", i), false);
		nCount = getDomChildCount(0, null, "Language");
		for (int i = 0; i < nCount; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "Language", i), false);
	}

	// Contents of Gender
	public int getGenderMinCount() 
	{
		return 0;
	}
	public int getGenderMaxCount() 
	{
		// As for every child here, the bound is informational: addGender and insertGenderAt do not
		// check getGenderCount, so keeping a single Gender is up to the caller.
		return 1;
	}
	public int getGenderCount()
	{
		// With the declared bounds a conforming element yields 0 or 1 here.
		return getDomChildCount(0, null, "Gender");
	}
	public boolean hasGender()
	{
		// removeGender polls this method, so it must turn false once the last Gender child is gone
		// for that loop to end.
		return hasDomChild(0, null, "Gender");
	}
	public GenderType getGenderAt(int index) throws Exception
	{
		// The value that getDomNodeValue returns for the indexed Gender child is wrapped in a new
		// GenderType on every call.
		return new GenderType(getDomNodeValue(getDomChildAt(0, null, "Gender", index)));
	}
	public GenderType getGender() throws Exception
	{
		// Reads only index 0, the single child that the declared bounds allow.
		return getGenderAt(0);
	}
	public void removeGenderAt(int index)
	{
		removeDomChildAt(0, null, "Gender", index);
	}
	public void removeGender()
	{
		// Removes index 0 repeatedly until hasGender is false, which clears any number of Gender
		// children without tracking indices.
		while (hasGender())
			removeGenderAt(0);
	}
	public void addGender(GenderType newValue)
	{
		appendDomChild(0, null, "Gender", newValue.toString());
	}
	public void addGender(String newValue) throws Exception
	{
		// The String overloads build the wrapper type from the text and then defer to the typed
		// overload, so every write path stores newValue.toString().
		addGender(new GenderType(newValue));
	}
	public void insertGenderAt(GenderType newValue, int index)
	{
		// index is passed through to insertDomChildAt together with the child name, whereas
		// addGender goes through appendDomChild.
		insertDomChildAt(0, null, "Gender", index, newValue.toString());
	}
	public void insertGenderAt(String newValue, int index) throws Exception
	{
		insertGenderAt(new GenderType(newValue), index);
	}
	public void replaceGenderAt(GenderType newValue, int index)
	{
		replaceDomChildAt(0, null, "Gender", index, newValue.toString());
	}
	public void replaceGenderAt(String newValue, int index) throws Exception
	{
		replaceGenderAt(new GenderType(newValue), index);
	}

	// Contents of Age
	public int getAgeMinCount() 
	{
		return 0;
	}
	public int getAgeMaxCount() 
	{
		// Same constant bound as Gender, not checked by addAge or insertAgeAt.
		return 1;
	}
	public int getAgeCount()
	{
		return getDomChildCount(0, null, "Age");
	}
	public boolean hasAge()
	{
		return hasDomChild(0, null, "Age");
	}
	public SchemaInt getAgeAt(int index) throws Exception
	{
		// Age is read as a SchemaInt built from the child's node value, so interpreting the text
		// is left to SchemaInt rather than done here.
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Age", index)));
	}
	public SchemaInt getAge() throws Exception
	{
		return getAgeAt(0);
	}
	public void removeAgeAt(int index)
	{
		removeDomChildAt(0, null, "Age", index);
	}
	public void removeAge()
	{
		while (hasAge())
			removeAgeAt(0);
	}
	public void addAge(SchemaInt newValue)
	{
		appendDomChild(0, null, "Age", newValue.toString());
	}
	public void addAge(String newValue) throws Exception
	{
		// The String becomes a SchemaInt before writing, so the stored text is whatever
		// SchemaInt.toString() yields for it.
		addAge(new SchemaInt(newValue));
	}
	public void insertAgeAt(SchemaInt newValue, int index)
	{
		insertDomChildAt(0, null, "Age", index, newValue.toString());
	}
	public void insertAgeAt(String newValue, int index) throws Exception
	{
		insertAgeAt(new SchemaInt(newValue), index);
	}
	public void replaceAgeAt(SchemaInt newValue, int index)
	{
		replaceDomChildAt(0, null, "Age", index, newValue.toString());
	}
	public void replaceAgeAt(String newValue, int index) throws Exception
	{
		replaceAgeAt(new SchemaInt(newValue), index);
	}

	// Contents of Native
	public int getNativeMinCount() 
	{
		return 0;
	}
	public int getNativeMaxCount() 
	{
		return 1;
	}
	public int getNativeCount()
	{
		return getDomChildCount(0, null, "Native");
	}
	public boolean hasNative()
	{
		return hasDomChild(0, null, "Native");
	}
	public SchemaString getNativeAt(int index) throws Exception
	{
		// Native, ID and Format share identical SchemaString accessors; only the child name handed
		// to the helpers differs.
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Native", index)));
	}
	public SchemaString getNative() throws Exception
	{
		return getNativeAt(0);
	}
	public void removeNativeAt(int index)
	{
		removeDomChildAt(0, null, "Native", index);
	}
	public void removeNative()
	{
		while (hasNative())
			removeNativeAt(0);
	}
	public void addNative(SchemaString newValue)
	{
		appendDomChild(0, null, "Native", newValue.toString());
	}
	public void addNative(String newValue) throws Exception
	{
		addNative(new SchemaString(newValue));
	}
	public void insertNativeAt(SchemaString newValue, int index)
	{
		insertDomChildAt(0, null, "Native", index, newValue.toString());
	}
	public void insertNativeAt(String newValue, int index) throws Exception
	{
		insertNativeAt(new SchemaString(newValue), index);
	}
	public void replaceNativeAt(SchemaString newValue, int index)
	{
		replaceDomChildAt(0, null, "Native", index, newValue.toString());
	}
	public void replaceNativeAt(String newValue, int index) throws Exception
	{
		replaceNativeAt(new SchemaString(newValue), index);
	}

	// Contents of ID
	public int getIDMinCount() 
	{
		return 0;
	}
	public int getIDMaxCount() 
	{
		// VoiceType handles its own ID child, accessed the same way as in UserInformationType.
		return 1;
	}
	public int getIDCount()
	{
		return getDomChildCount(0, null, "ID");
	}
	public boolean hasID()
	{
		return hasDomChild(0, null, "ID");
	}
	public SchemaString getIDAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "ID", index)));
	}
	public SchemaString getID() throws Exception
	{
		return getIDAt(0);
	}
	public void removeIDAt(int index)
	{
		removeDomChildAt(0, null, "ID", index);
	}
	public void removeID()
	{
		while (hasID())
			removeIDAt(0);
	}
	public void addID(SchemaString newValue)
	{
		appendDomChild(0, null, "ID", newValue.toString());
	}
	public void addID(String newValue) throws Exception
	{
		addID(new SchemaString(newValue));
	}
	public void insertIDAt(SchemaString newValue, int index)
	{
		insertDomChildAt(0, null, "ID", index, newValue.toString());
	}
	public void insertIDAt(String newValue, int index) throws Exception
	{
		insertIDAt(new SchemaString(newValue), index);
	}
	public void replaceIDAt(SchemaString newValue, int index)
	{
		replaceDomChildAt(0, null, "ID", index, newValue.toString());
	}
	public void replaceIDAt(String newValue, int index) throws Exception
	{
		replaceIDAt(new SchemaString(newValue), index);
	}

	// Contents of Format
	public int getFormatMinCount() 
	{
		return 0;
	}
	public int getFormatMaxCount() 
	{
		return 1;
	}
	public int getFormatCount()
	{
		return getDomChildCount(0, null, "Format");
	}
	public boolean hasFormat()
	{
		return hasDomChild(0, null, "Format");
	}
	public SchemaString getFormatAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Format", index)));
	}
	public SchemaString getFormat() throws Exception
	{
		return getFormatAt(0);
	}
	public void removeFormatAt(int index)
	{
		removeDomChildAt(0, null, "Format", index);
	}
	public void removeFormat()
	{
		while (hasFormat())
			removeFormatAt(0);
	}
	public void addFormat(SchemaString newValue)
	{
		appendDomChild(0, null, "Format", newValue.toString());
	}
	public void addFormat(String newValue) throws Exception
	{
		addFormat(new SchemaString(newValue));
	}
	public void insertFormatAt(SchemaString newValue, int index)
	{
		insertDomChildAt(0, null, "Format", index, newValue.toString());
	}
	public void insertFormatAt(String newValue, int index) throws Exception
	{
		insertFormatAt(new SchemaString(newValue), index);
	}
	public void replaceFormatAt(SchemaString newValue, int index)
	{
		replaceDomChildAt(0, null, "Format", index, newValue.toString());
	}
	public void replaceFormatAt(String newValue, int index) throws Exception
	{
		replaceFormatAt(new SchemaString(newValue), index);
	}

	// Contents of Language
	public int getLanguageMinCount() 
	{
		return 0;
	}
	public int getLanguageMaxCount() 
	{
		return 1;
	}
	public int getLanguageCount()
	{
		// getLanguageCount and hasLanguage see the same children that adjustPrefix visits under
		// the name Language.
		return getDomChildCount(0, null, "Language");
	}
	public boolean hasLanguage()
	{
		return hasDomChild(0, null, "Language");
	}
	public LanguageSourceTargetType getLanguageAt(int index) throws Exception
	{
		// Language values go through LanguageSourceTargetType both when read here and when the
		// String overloads write.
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
	public void removeLanguage()
	{
		while (hasLanguage())
			removeLanguageAt(0);
	}
	public void addLanguage(LanguageSourceTargetType newValue)
	{
		appendDomChild(0, null, "Language", newValue.toString());
	}
	public void addLanguage(String newValue) throws Exception
	{
		addLanguage(new LanguageSourceTargetType(newValue));
	}
	public void insertLanguageAt(LanguageSourceTargetType newValue, int index)
	{
		insertDomChildAt(0, null, "Language", index, newValue.toString());
	}
	public void insertLanguageAt(String newValue, int index) throws Exception
	{
		insertLanguageAt(new LanguageSourceTargetType(newValue), index);
	}
	public void replaceLanguageAt(LanguageSourceTargetType newValue, int index)
	{
		// Writes the typed value's toString() for the Language child at index, using the same name
		// and fixed arguments as every other Language accessor.
		replaceDomChildAt(0, null, "Language", index, newValue.toString());
	}
	public void replaceLanguageAt(String newValue, int index) throws Exception
	{
		replaceLanguageAt(new LanguageSourceTargetType(newValue), index);
	}
}
