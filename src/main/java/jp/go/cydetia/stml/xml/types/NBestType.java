/*
 * Wraps one DOM element whose count bounds describe one Order integer, at most one Score float and
 * at least one s sentence child, and gives indexed get, count, add, insert, replace and remove
 * access to each. Order and Score are read and written as element text through SchemaInt and
 * SchemaFloat, while each s child is wrapped as a SentenceType over the child node. The text-child
 * calls pass 0 as the first argument to the inherited DOM helpers and the s calls pass 1.
 * adjustPrefix visits both kinds and then descends into each sentence.
 */
package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.stml.xml.altova.types.SchemaInt;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class NBestType extends Node{

	public NBestType()
    {
    }

    public NBestType(NBestType duplicate)
    {
        super(duplicate);
    }

    public NBestType(org.w3c.dom.Node basis)
    {
        super(basis);
    }

    public NBestType(Document document)
    {
        super(document);
    }

    /**
     * Calls internalAdjustPrefix with false on every Order and Score child, then with true on
     * every s child, and has each SentenceType adjust its own descendants. Each count is read once
     * before its loop, so children of that name should not be added or removed while the loop
     * runs.
     */
    public void adjustPrefix()
    {
                        
        int nodes;
        org.w3c.dom.Node      node;

        nodes = this.getDomChildCount(0, null, "Order");
        for (int i=0; i<nodes; i++)
        {
            node = getDomChildAt(0, null, "Order", i);
            internalAdjustPrefix(node, false);
        }
        nodes = this.getDomChildCount(0, null, "Score");
        for (int i=0; i<nodes; i++)
        {
            node = getDomChildAt(0, null, "Score", i);
            internalAdjustPrefix(node, false);
        }
        nodes = this.getDomChildCount(1, null, "s");
        for (int i=0; i<nodes; i++)
        {
            node = getDomChildAt(1, null, "s", i);
            internalAdjustPrefix(node, true);
            new SentenceType(node).adjustPrefix();
        }
    }

//    获取Order的节点列表用
//    @param i 下标
//    @return 返回一个节点
//    @throws Exception

    public SchemaInt getOrderAt(int i) throws Exception
    {
        // Reads the text of the i-th Order child and hands it to the SchemaInt constructor;
        // getOrder is this call with index 0.
        return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Order", i)));
    }

//    获取Order的节点
//    @return 返回要获取的节点
//    @throws Exception
    public SchemaInt getOrder() throws Exception
    {
        return getOrderAt(0);
    }

    public void removeOrderAt(int i)
    {
        removeDomChildAt(0, null, "Order", i);
    }
    public void removeOrder()
    {
    	// Removes index 0 again and again because each removal shifts the later Order children
    	// down; with two children it removes twice and stops when hasOrder turns false.
    	while (hasOrder())
    	{
            removeOrderAt(0);
    	}
    }

    public int getOrderCount()
    {
        return this.getDomChildCount(0, null, "Order");
    }
    public boolean hasOrder()
    {
        return hasDomChild(0, null, "Order");
    }
//    添加一个
//    @param value 要添加的节点
    public void addOrder(SchemaInt value)
    {
        // Stores value.toString() as the text of a new Order child; this method does not check
        // getOrderMaxCount.
        appendDomChild(0, null, "Order", value.toString());
    }

//    添加一个
//    @param value 要添加的节点
//    @throws Exception
    public void addOrder(String value) throws Exception
    {
        // The string becomes a SchemaInt before any DOM call, so if that constructor throws, the
        // element is left unchanged.
        addOrder(new SchemaInt(value));
    }
//    @param value 添加的对象
//    @param index 在插入的下标
    public void insertOrderAt(SchemaInt value, int index)
    {
        insertDomChildAt(0, null, "Order", index, value.toString());
    }

//    为了区别重载，以下是string形式的方法
//    @param value 添加的对象
//    @param index 在插入的下标
//    @throws Exception
    public void insertOrderAt(String value, int index) throws Exception
    {
        insertOrderAt(new SchemaInt(value), index);
    }
//    替换节点
//    @param value 要替换的节点
//    @param index 替换的下标
 

    public void replaceOrderAt(SchemaInt value, int index)
    {
        replaceDomChildAt(0, null, "Order", index, value.toString());
    }
    public void replaceOrderAt(String value, int index) throws Exception
    {
        replaceOrderAt(new SchemaInt(value), index);
    }


//    获取一个节点
//    @param i 下表
//    @return 返回节点
//    @throws Exception
  
    public SchemaFloat getScoreAt(int i) throws Exception
    {
        return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Score", i)));
    }
//    获得Score属性，调用前先查看是否存在
//    @return 返回该值
//    @throws Exception

    public SchemaFloat getScore() throws Exception
    {
        return getScoreAt(0);
    }

    public void removeScoreAt(int i)
    {
        removeDomChildAt(0, null, "Score", i);
    }
    public void removeScore()
    {
    	while (hasScore())
    	{
            removeScoreAt(0);
    	}
    }

    public int getScoreCount()
    {
        return this.getDomChildCount(0, null, "Score");
    }
    public boolean hasScore()
    {
        return hasDomChild(0, null, "Score");
    }
//    添加一个
//    @param value 要添加的节点
    public void addScore(SchemaFloat value)
    {
        appendDomChild(0, null, "Score", value.toString());
    }

    public void addScore(String value) throws Exception
    {
        // Same order as addOrder: SchemaFloat is built first, so a failing conversion never
        // reaches the DOM.
        addScore(new SchemaFloat(value));
    }

    public void insertScoreAt(SchemaFloat value, int index)
    {
        insertDomChildAt(0, null, "Score", index, value.toString());
    }

    public void insertScoreAt(String value, int index) throws Exception
    {
        insertScoreAt(new SchemaFloat(value), index);
    }

    public void replaceScoreAt(SchemaFloat value, int index)
    {
        replaceDomChildAt(0, null, "Score", index, value.toString());
    }
    
    public void replaceScoreAt(String value, int index) throws Exception
    {
        replaceScoreAt(new SchemaFloat(value), index);
    }

    public SentenceType getsAt(int i) throws Exception
    {
        // Wraps the i-th s child node itself, not its text, in a SentenceType, so reads go through
        // that type's accessors.
        return new SentenceType(getDomChildAt(1, null, "s", i));
    }

    public SentenceType gets() throws Exception
    {
        return getsAt(0);
    }

    public void removesAt(int i)
    {
        removeDomChildAt(1, null, "s", i);
    }
    public void removes()
    {
    	while (hass())
    	{
            removesAt(0);
    	}
    }

    public int getsCount()
    {
        return this.getDomChildCount(1, null, "s");
    }
    public boolean hass()
    {
        return hasDomChild(1, null, "s");
    }
    public void adds(SentenceType value)
    {
        // Passes the SentenceType wrapper to appendDomElement under the name s, unlike Order and
        // Score, which are written as strings.
        appendDomElement(null, "s", value);
    }

    public void insertsAt(SentenceType value, int index)
    {
        insertDomElementAt(null, "s", index, value);
    }

    public void replacesAt(SentenceType value, int index)
    {
        replaceDomElementAt(null, "s", index, value);
    }

	
     
//    自身对象的最大数量
//    @return 最大数量
    public int getOrderMaxCount() {
        return 1;
    }
//    自身对象的最小数量
//    @return 最小数量
    public int getOrderMinCount() {
    	return 1;
    }
    public int getScoreMaxCount() {
        return 1;
    }

    public int getScoreMinCount() {
    	return 0;
    }
    public int getsMaxCount() {
        // Integer.MAX_VALUE is the bound for s, meaning no finite upper limit on sentence
        // children; none of these bounds are consulted by the add or insert methods here.
        return java.lang.Integer.MAX_VALUE;
    }

    public int getsMinCount() {
    	return 1;
    }
	
}
