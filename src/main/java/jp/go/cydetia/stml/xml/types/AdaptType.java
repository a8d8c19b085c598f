/*
 * String value type for AdaptType members; validate() is empty, so construction accepts any text.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;

public class AdaptType extends SchemaString {

	public AdaptType() {
		super();
	}

	public AdaptType(String newValue) {
		super(newValue);
		validate();
	}

	public void validate() {
	}

}
