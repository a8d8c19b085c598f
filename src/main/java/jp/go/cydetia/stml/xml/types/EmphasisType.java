/*
 * Wraps a DOM element with an optional, single Level child, read and written as a SchemaString
 * through the inherited Node helpers with kind 0 and a null namespace. Reads return a new wrapper
 * around the child's text, and writes store toString(), so the DOM text is the only state.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class EmphasisType extends Node
{
   public EmphasisType()
   {
   }

   public EmphasisType(org.w3c.dom.Node node)
   {
      super(node);
   }

   public EmphasisType(EmphasisType node)
   {
      super(node);
   }
   
   public EmphasisType(Document doc)
   {
      super(doc);
   }

   /**
    * Level children hold text, so each one gets internalAdjustPrefix with false and no recursion.
    */
   public void adjustPrefix()
   {
      int nLevelIndex = getDomChildCount(0, null, "Level");
      int levelIdx;
      for (levelIdx = 0; levelIdx < nLevelIndex; levelIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "Level", levelIdx), false);
   }

   public int getLevelCount()
   {
      return getDomChildCount(0, null, "Level");
   }

   public boolean hasLevel()
   {
      return hasDomChild(0, null, "Level");
   }

   public SchemaString getLevelAt(int index) throws Exception
   {
      return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Level", index)));
   }

   public SchemaString getLevel() throws Exception
   {
      return getLevelAt(0);
   }

   public void removeLevelAt(int index)
   {
      removeDomChildAt(0, null, "Level", index);
   }

   public void removeLevel()
   {
      // Removes index 0 until hasLevel is false, because each removal shifts the later Level
      // children down.
      while (hasLevel())
         removeLevelAt(0);
   }

   public void addLevel(SchemaString value)
   {
      appendDomChild(0, null, "Level", value.toString());
   }

   public void addLevel(String value) throws Exception
   {
      addLevel(new SchemaString(value));
   }

   public void insertLevelAt(SchemaString value, int index)
   {
      // index counts only Level children. The String overload wraps its argument in a SchemaString
      // first and then comes here.
      insertDomChildAt(0, null, "Level", index, value.toString());
   }

   public void insertLevelAt(String value, int index) throws Exception
   {
      insertLevelAt(new SchemaString(value), index);
   }

   public void replaceLevelAt(SchemaString value, int index)
   {
      replaceDomChildAt(0, null, "Level", index, value.toString());
   }

   public void replaceLevelAt(String value, int index) throws Exception
   {
      replaceLevelAt(new SchemaString(value), index);
   }

   /**
    * Level is optional: minimum 0, maximum 1.
    */
   public int getLevelMinCount()
   {
      return 0;
   }

   public int getLevelMaxCount()
   {
      return 1;
   }


}
