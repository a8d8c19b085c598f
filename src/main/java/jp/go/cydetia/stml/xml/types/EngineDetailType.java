/*
 * Wraps a DOM element with a required text child, Name, and an optional structured child,
 * Organization. Name is looked up with kind 0 and moved as text through SchemaString. Organization
 * is looked up with kind 1, is returned as an OrganizationType wrapping the child node itself, and
 * is written by passing that object to the element helpers. adjustPrefix descends into each
 * Organization so its own children are handled as well.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class EngineDetailType extends Node
{
   public EngineDetailType()
   {
   }

   public EngineDetailType(org.w3c.dom.Node node)
   {
      super(node);
   }

   public EngineDetailType(EngineDetailType node)
   {
      super(node);
   }
   
   public EngineDetailType(Document doc)
   {
      super(doc);
   }

   /**
    * Name children get internalAdjustPrefix with false only. Each Organization gets true and then
    * its own adjustPrefix, which handles the elements nested inside it.
    */
   public void adjustPrefix()
   {
      int nNameIndex = getDomChildCount(0, null, "Name");
      int nameIdx;
      for (nameIdx = 0; nameIdx < nNameIndex; nameIdx++)
         internalAdjustPrefix(getDomChildAt(0, null, "Name", nameIdx), false);
      int nOrganizationIndex = getDomChildCount(1, null, "Organization");
      int organizationIdx;
      for (organizationIdx = 0; organizationIdx < nOrganizationIndex; organizationIdx++)
      {
         org.w3c.dom.Node domNode = getDomChildAt(1, null, "Organization", organizationIdx);
         internalAdjustPrefix(domNode, true);
         OrganizationType typeInst = new OrganizationType(domNode);
         typeInst.adjustPrefix();
      }
   }

   public int getNameCount()
   {
      return getDomChildCount(0, null, "Name");
   }

   public boolean hasName()
   {
      return hasDomChild(0, null, "Name");
   }

   public SchemaString getNameAt(int index) throws Exception
   {
      return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Name", index)));
   }

   public SchemaString getName() throws Exception
   {
      return getNameAt(0);
   }

   public void removeNameAt(int index)
   {
      removeDomChildAt(0, null, "Name", index);
   }

   public void removeName()
   {
      // Removes index 0 until hasName is false, because the later Name children shift down after
      // each removal.
      while (hasName())
         removeNameAt(0);
   }

   public void addName(SchemaString value)
   {
      appendDomChild(0, null, "Name", value.toString());
   }

   public void addName(String value) throws Exception
   {
      addName(new SchemaString(value));
   }

   public void insertNameAt(SchemaString value, int index)
   {
      insertDomChildAt(0, null, "Name", index, value.toString());
   }

   public void insertNameAt(String value, int index) throws Exception
   {
      insertNameAt(new SchemaString(value), index);
   }

   public void replaceNameAt(SchemaString value, int index)
   {
      replaceDomChildAt(0, null, "Name", index, value.toString());
   }

   public void replaceNameAt(String value, int index) throws Exception
   {
      replaceNameAt(new SchemaString(value), index);
   }

   public int getOrganizationCount()
   {
      return getDomChildCount(1, null, "Organization");
   }

   public boolean hasOrganization()
   {
      return hasDomChild(1, null, "Organization");
   }

   public OrganizationType getOrganizationAt(int index) throws Exception
   {
      // Wraps the Organization element node rather than its text, unlike getNameAt, so nested
      // content stays reachable through the result.
      return new OrganizationType(getDomChildAt(1, null, "Organization", index));
   }

   public OrganizationType getOrganization() throws Exception
   {
      return getOrganizationAt(0);
   }

   public void removeOrganizationAt(int index)
   {
      removeDomChildAt(1, null, "Organization", index);
   }

   public void removeOrganization()
   {
      while (hasOrganization())
         removeOrganizationAt(0);
   }

   public void addOrganization(OrganizationType value)
   {
      // Organization is passed as an object because it is an element with children. For that
      // reason it has no String overloads.
      appendDomElement(null, "Organization", value);
   }

   public void insertOrganizationAt(OrganizationType value, int index)
   {
      insertDomElementAt(null, "Organization", index, value);
   }

   public void replaceOrganizationAt(OrganizationType value, int index)
   {
      replaceDomElementAt(null, "Organization", index, value);
   }

   public int getNameMinCount()
   {
      return 1;
   }

   public int getNameMaxCount()
   {
      return 1;
   }


   /**
    * Organization is optional (minimum 0, maximum 1), while Name must appear exactly once.
    */
   public int getOrganizationMinCount()
   {
      return 0;
   }

   public int getOrganizationMaxCount()
   {
      return 1;
   }


}
