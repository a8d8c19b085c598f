/*
 * Wraps a DOM element with three scalar children and a repeated Aligin child that has structured
 * content. The scalars are name (a string) and numaligns and posterior (both SchemaInt), each
 * required exactly once. Scalars are looked up with kind 0 and moved as text: reads wrap the
 * child's value in a new SchemaString or SchemaInt, and writes store toString(). Aligin elements
 * are looked up with kind 1 and handled as node objects: reads wrap the child node itself in an
 * AliginType, and writes pass that object to the element helpers. adjustPrefix reaches into each
 * Aligin element so its descendants are handled too.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ConfusionNetType extends Node
{
   public ConfusionNetType()
   {
   }

   public ConfusionNetType(org.w3c.dom.Node node)
   {
      super(node);
   }

   public ConfusionNetType(ConfusionNetType node)
   {
      super(node);
   }
   
   public ConfusionNetType(Document doc)
   {
      super(doc);
   }

   /**
    * Scalar children get internalAdjustPrefix with false and nothing more. Each Aligin element
    * gets true and is then wrapped, so that its own adjustPrefix handles the children beneath it.
    * Without that recursive call, content nested inside Aligin would be skipped.
    */
   public void adjustPrefix()
   {
      int nnameIndex = getDomChildCount(0, null, "name");
      int nameIdx;
      for (nameIdx = 0; nameIdx < nnameIndex; nameIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "name", nameIdx), false);
      int nnumalignsIndex = getDomChildCount(0, null, "numaligns");
      int numalignsIdx;
      for (numalignsIdx = 0; numalignsIdx < nnumalignsIndex; numalignsIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "numaligns", numalignsIdx), false);
      int nposteriorIndex = getDomChildCount(0, null, "posterior");
      int posteriorIdx;
      for (posteriorIdx = 0; posteriorIdx < nposteriorIndex; posteriorIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "posterior", posteriorIdx), false);
      // Aligin uses kind 1 here, matching every Aligin accessor below, while the scalar loops
      // above use kind 0.
      int nAliginIndex = getDomChildCount(1, null, "Aligin");
      int aliginIdx;
      for (aliginIdx = 0; aliginIdx < nAliginIndex; aliginIdx++)
      {
         org.w3c.dom.Node domNode = getDomChildAt(1, null, "Aligin", aliginIdx);
         internalAdjustPrefix(domNode, true);
         AliginType typeInst = new AliginType(domNode);
         typeInst.adjustPrefix();
      }
   }

   public int getnameCount()
   {
      return getDomChildCount(0, null, "name");
   }

   public boolean hasname()
   {
      return hasDomChild(0, null, "name");
   }

   public SchemaString getnameAt(int index) throws Exception
   {
      return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "name", index)));
   }

   public SchemaString getname() throws Exception
   {
      return getnameAt(0);
   }

   public void removenameAt(int index)
   {
      removeDomChildAt(0, null, "name", index);
   }

   public void removename()
   {
      // Removes index 0 repeatedly until hasname is false. Removing index 0 avoids skipping
      // children as the indices shift.
      while (hasname())
         removenameAt(0);
   }

   public void addname(SchemaString value)
   {
      appendDomChild(0, null, "name", value.toString());
   }

   public void addname(String value) throws Exception
   {
      addname(new SchemaString(value));
   }

   public void insertnameAt(SchemaString value, int index)
   {
      insertDomChildAt(0, null, "name", index, value.toString());
   }

   public void insertnameAt(String value, int index) throws Exception
   {
      insertnameAt(new SchemaString(value), index);
   }

   public void replacenameAt(SchemaString value, int index)
   {
      replaceDomChildAt(0, null, "name", index, value.toString());
   }

   public void replacenameAt(String value, int index) throws Exception
   {
      replacenameAt(new SchemaString(value), index);
   }

   public int getnumalignsCount()
   {
      return getDomChildCount(0, null, "numaligns");
   }

   public boolean hasnumaligns()
   {
      return hasDomChild(0, null, "numaligns");
   }

   public SchemaInt getnumalignsAt(int index) throws Exception
   {
      // Parses the numaligns child's text into a new SchemaInt. The String overloads below also
      // parse into SchemaInt before writing, so any exception from that step is thrown before the
      // DOM changes.
      return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "numaligns", index)));
   }

   public SchemaInt getnumaligns() throws Exception
   {
      return getnumalignsAt(0);
   }

   public void removenumalignsAt(int index)
   {
      removeDomChildAt(0, null, "numaligns", index);
   }

   public void removenumaligns()
   {
      while (hasnumaligns())
         removenumalignsAt(0);
   }

   public void addnumaligns(SchemaInt value)
   {
      appendDomChild(0, null, "numaligns", value.toString());
   }

   public void addnumaligns(String value) throws Exception
   {
      addnumaligns(new SchemaInt(value));
   }

   public void insertnumalignsAt(SchemaInt value, int index)
   {
      insertDomChildAt(0, null, "numaligns", index, value.toString());
   }

   public void insertnumalignsAt(String value, int index) throws Exception
   {
      insertnumalignsAt(new SchemaInt(value), index);
   }

   public void replacenumalignsAt(SchemaInt value, int index)
   {
      replaceDomChildAt(0, null, "numaligns", index, value.toString());
   }

   public void replacenumalignsAt(String value, int index) throws Exception
   {
      replacenumalignsAt(new SchemaInt(value), index);
   }

   public int getposteriorCount()
   {
      return getDomChildCount(0, null, "posterior");
   }

   public boolean hasposterior()
   {
      return hasDomChild(0, null, "posterior");
   }

   /**
    * posterior is typed as SchemaInt, like numaligns, so its text is parsed as an integer when
    * read, and its String overloads convert through SchemaInt before writing.
    */
   public SchemaInt getposteriorAt(int index) throws Exception
   {
      return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "posterior", index)));
   }

   public SchemaInt getposterior() throws Exception
   {
      return getposteriorAt(0);
   }

   public void removeposteriorAt(int index)
   {
      removeDomChildAt(0, null, "posterior", index);
   }

   public void removeposterior()
   {
      while (hasposterior())
         removeposteriorAt(0);
   }

   public void addposterior(SchemaInt value)
   {
      appendDomChild(0, null, "posterior", value.toString());
   }

   public void addposterior(String value) throws Exception
   {
      addposterior(new SchemaInt(value));
   }

   public void insertposteriorAt(SchemaInt value, int index)
   {
      insertDomChildAt(0, null, "posterior", index, value.toString());
   }

   public void insertposteriorAt(String value, int index) throws Exception
   {
      insertposteriorAt(new SchemaInt(value), index);
   }

   public void replaceposteriorAt(SchemaInt value, int index)
   {
      replaceDomChildAt(0, null, "posterior", index, value.toString());
   }

   public void replaceposteriorAt(String value, int index) throws Exception
   {
      replaceposteriorAt(new SchemaInt(value), index);
   }

   public int getAliginCount()
   {
      return getDomChildCount(1, null, "Aligin");
   }

   public boolean hasAligin()
   {
      return hasDomChild(1, null, "Aligin");
   }

   public AliginType getAliginAt(int index) throws Exception
   {
      // Unlike the scalar getters, this wraps the child element node itself rather than its text,
      // so the AliginType gives access to that element's nested children.
      return new AliginType(getDomChildAt(1, null, "Aligin", index));
   }

   public AliginType getAligin() throws Exception
   {
      return getAliginAt(0);
   }

   public void removeAliginAt(int index)
   {
      removeDomChildAt(1, null, "Aligin", index);
   }

   public void removeAligin()
   {
      // Removes index 0 until no Aligin element remains. Because the indices shift, this clears
      // them all regardless of how many there are.
      while (hasAligin())
         removeAliginAt(0);
   }

   public void addAligin(AliginType value)
   {
      // The AliginType object is handed to appendDomElement instead of a string, because the value
      // is an element with its own children. For the same reason, Aligin has no String overloads.
      appendDomElement(null, "Aligin", value);
   }

   public void insertAliginAt(AliginType value, int index)
   {
      // index counts only Aligin elements, as reported by getAliginCount.
      insertDomElementAt(null, "Aligin", index, value);
   }

   public void replaceAliginAt(AliginType value, int index)
   {
      replaceDomElementAt(null, "Aligin", index, value);
   }

   public int getnameMinCount()
   {
      return 1;
   }

   public int getnameMaxCount()
   {
      return 1;
   }


   public int getnumalignsMinCount()
   {
      return 1;
   }

   public int getnumalignsMaxCount()
   {
      return 1;
   }


   public int getposteriorMinCount()
   {
      return 1;
   }

   public int getposteriorMaxCount()
   {
      return 1;
   }


   public int getAliginMinCount()
   {
      return 1;
   }

   /**
    * Returns Integer.MAX_VALUE as the upper bound. With a minimum of 1, an element may hold one or
    * more Aligin children, limited only by the int range.
    */
   public int getAliginMaxCount()
   {
      return Integer.MAX_VALUE;
   }


}
