/*
 * Holds the text of SourceLanguage and TargetLanguage values; the String constructor passes it to
 * super, then runs validate.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class LanguageSourceTargetType extends SchemaString
{
	public LanguageSourceTargetType()
	{
		super();
	}
	
	public LanguageSourceTargetType(String str)
	{
		super(str);
		validate();
	}
	
	// Accepts any value.
	public void validate()
	{
	}
}
