package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaString;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SR_OUTType extends Node
{

    /* constructors */
    public SR_OUTType()
    {
        super();
    }

    public SR_OUTType( Document doc )
    {
        super( doc );
    }

    public SR_OUTType( org.w3c.dom.Node node )
    {
        super( node );
    }

    public SR_OUTType( SR_OUTType node )
    {
        super( node );
    }

    /* kind 0 is used for Language, kind 1 for the child elements */
    @Override
    public void adjustPrefix()
    {
        int languageCount = this.getDomChildCount( 0, null, "Language" );
        for (int i = 0; i < languageCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 0, null, "Language", i );
            this.internalAdjustPrefix( n, false );
        }
        int nBestCount = this.getDomChildCount( 1, null, "NBest" );
        for (int i = 0; i < nBestCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 1, null, "NBest", i );
            this.internalAdjustPrefix( n, true );
            NBestType inst = new NBestType(n);
            inst.adjustPrefix();
        }
        int confusionNetCount = this.getDomChildCount( 1, null, "ConfusionNet" );
        for (int i = 0; i < confusionNetCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 1, null, "ConfusionNet", i );
            this.internalAdjustPrefix( n, true );
        }
        int voiceCount = this.getDomChildCount( 1, null, "Voice" );
        for (int i = 0; i < voiceCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 1, null, "Voice", i );
            this.internalAdjustPrefix( n, true );
            VoiceType inst = new VoiceType(n);
            inst.adjustPrefix();
        }
    }

    /* Language */
    /**
     *  get the count of Language nodes
     */
    public int getLanguageCount()
    {
        return this.getDomChildCount( 0, null, "Language" );
    }

    /**
     *  returns true if a Language node exists
     */
    public boolean hasLanguage()
    {
        return this.hasDomChild( 0, null, "Language" );
    }

    /**
     *  get Language node at index
     *  @param i  the zero-based index of the node  
     */
    public LanguageSourceTargetType getLanguageAt( int i )  throws Exception
    {
        return new LanguageSourceTargetType( this.getDomNodeValue( this.getDomChildAt( 0, null, "Language", i ) ) );
    }

    /**
     *  get the first Language node
     *  @see #getLanguageAt 
     */
    public LanguageSourceTargetType getLanguage() throws Exception
    {
        return getLanguageAt( 0 );
    }

    /**
     *  remove Language node at index
     */
    public void removeLanguageAt( int i )
    {
        this.removeDomChildAt( 0, null, "Language", i );
    }

    /**
     *  remove all Language nodes
     */
    public void removeLanguage()
    {
        while (hasLanguage())
            removeLanguageAt( 0 );
    }

    /**
     *  append a Language node
     */
    public void addLanguage( LanguageSourceTargetType value )
    {
        this.appendDomChild( 0, null, "Language", value.toString() );
    }

    /**
     *  append a Language node
     */
    public void addLanguage( String value )  throws Exception
    {
        this.addLanguage( new LanguageSourceTargetType( value ) );
    }

    /**
     *  insert a Language node at index 
     */
    public void insertLanguageAt( LanguageSourceTargetType value, int i )
    {
        this.insertDomChildAt( 0, null, "Language", i, value.toString() );
        
    }

    /**
     *  insert a Language node at index 
     *  @see #insertLanguageAt
     */
    public void insertLanguageAt( String value, int i )   throws Exception
    {
         insertLanguageAt( new LanguageSourceTargetType( value ), i );
    }

    /**
     *  replace a Language node at index
     */
    public void replaceLanguageAt( LanguageSourceTargetType value, int i )
    {
        this.replaceDomChildAt( 0, null, "Language", i, value.toString() );
    }

    /**
     *  replace a Language node at index  
     */
    public void replaceLanguageAt( String value, int i ) throws Exception
    {
        this.replaceLanguageAt( new LanguageSourceTargetType( value ), i );
    }

    /* ELEMENT NBest */
    /**
     *  get the count of NBest nodes
     */
    public int getNBestCount()
    {
        return this.getDomChildCount( 1, null, "NBest" );
    }

    /**
     *  returns true if a NBest node exists
     */
    public boolean hasNBest()
    {
        return this.hasDomChild( 1, null, "NBest" );
    }

    /**
     *  get NBest node at index
     *  @param i  the zero-based index of the node  
     */
    public NBestType getNBestAt( int i )  throws Exception
    {
        return new NBestType( this.getDomChildAt( 1, null, "NBest", i ) );
    }

    /**
     *  get the first NBest node
     *  @see #getNBestAt 
     */
    public NBestType getNBest() throws Exception
    {
        return getNBestAt( 0 );
    }

    /**
     *  remove NBest node at index
     */
    public void removeNBestAt( int i )
    {
        this.removeDomChildAt( 1, null, "NBest", i );
    }

    /**
     *  remove all NBest nodes
     */
    public void removeNBest()
    {
        while (hasNBest())
            removeNBestAt( 0 );
    }

    /**
     *  append a NBest node
     */
    public void addNBest( NBestType value )
    {
        this.appendDomElement( null, "NBest", value );
    }

    /**
     *  insert a NBest node at index 
     */
    public void insertNBestAt( NBestType value, int i )
    {
        this.insertDomElementAt( null, "NBest", i, value );
    }

    /**
     *  replace a NBest node at index
     */
    public void replaceNBestAt( NBestType value, int i )
    {
        this.replaceDomElementAt( null, "NBest", i, value );
    }

    /* ELEMENT ConfusionNet */
    /**
     *  get the count of ConfusionNet nodes
     */
    public int getConfusionNetCount()
    {
        return this.getDomChildCount( 1, null, "ConfusionNet" );
    }

    /**
     *  returns true if a ConfusionNet node exists
     */
    public boolean hasConfusionNet()
    {
        return this.hasDomChild( 1, null, "ConfusionNet" );
    }

    /**
     *  get ConfusionNet node at index
     *  @param i  the zero-based index of the node  
     */
    public SchemaString getConfusionNetAt( int i )  throws Exception
    {
        return new SchemaString( this.getDomNodeValue( this.getDomChildAt( 1, null, "ConfusionNet", i ) ) );
    }

    /**
     *  get the first ConfusionNet node
     *  @see #getConfusionNetAt 
     */
    public SchemaString getConfusionNet() throws Exception
    {
        return getConfusionNetAt( 0 );
    }

    /**
     *  remove ConfusionNet node at index
     */
    public void removeConfusionNetAt( int i )
    {
        this.removeDomChildAt( 1, null, "ConfusionNet", i );
    }

    /**
     *  remove all ConfusionNet nodes
     */
    public void removeConfusionNet()
    {
        while (hasConfusionNet())
            removeConfusionNetAt( 0 );
    }

    /**
     *  append a ConfusionNet node
     */
    public void addConfusionNet( SchemaString value )
    {
        this.appendDomChild( 1, null, "ConfusionNet", value.toString() );
    }

    /**
     *  append a ConfusionNet node
     */
    public void addConfusionNet( String value )  throws Exception
    {
        this.addConfusionNet( new SchemaString( value ) );
    }

    /**
     *  insert a ConfusionNet node at index 
     */
    public void insertConfusionNetAt( SchemaString value, int i )
    {
        this.insertDomChildAt( 1, null, "ConfusionNet", i, value.toString() );
        
    }

    /**
     *  insert a ConfusionNet node at index 
     *  @see #insertConfusionNetAt
     */
    public void insertConfusionNetAt( String value, int i )   throws Exception
    {
         insertConfusionNetAt( new SchemaString( value ), i );
    }

    /**
     *  replace a ConfusionNet node at index
     */
    public void replaceConfusionNetAt( SchemaString value, int i )
    {
        this.replaceDomChildAt( 1, null, "ConfusionNet", i, value.toString() );
    }

    /**
     *  replace a ConfusionNet node at index  
     */
    public void replaceConfusionNetAt( String value, int i ) throws Exception
    {
        this.replaceConfusionNetAt( new SchemaString( value ), i );
    }

    /* ELEMENT Voice */
    /**
     *  get the count of Voice nodes
     */
    public int getVoiceCount()
    {
        return this.getDomChildCount( 1, null, "Voice" );
    }

    /**
     *  returns true if a Voice node exists
     */
    public boolean hasVoice()
    {
        return this.hasDomChild( 1, null, "Voice" );
    }

    /**
     *  get Voice node at index
     *  @param i  the zero-based index of the node  
     */
    public VoiceType getVoiceAt( int i )  throws Exception
    {
        return new VoiceType( this.getDomChildAt( 1, null, "Voice", i ) );
    }

    /**
     *  get the first Voice node
     *  @see #getVoiceAt 
     */
    public VoiceType getVoice() throws Exception
    {
        return getVoiceAt( 0 );
    }

    /**
     *  remove Voice node at index
     */
    public void removeVoiceAt( int i )
    {
        this.removeDomChildAt( 1, null, "Voice", i );
    }

    /**
     *  remove all Voice nodes
     */
    public void removeVoice()
    {
        while (hasVoice())
            removeVoiceAt( 0 );
    }

    /**
     *  append a Voice node
     */
    public void addVoice( VoiceType value )
    {
        this.appendDomElement( null, "Voice", value );
    }

    /**
     *  insert a Voice node at index 
     */
    public void insertVoiceAt( VoiceType value, int i )
    {
        this.insertDomElementAt( null, "Voice", i, value );
    }

    /**
     *  replace a Voice node at index
     */
    public void replaceVoiceAt( VoiceType value, int i )
    {
        this.replaceDomElementAt( null, "Voice", i, value );
    }

    public int getConfusionNetMaxCount()
    {
        return 1;
    }

    public int getConfusionNetMinCount()
    {
        return 0;
    }

    public int getLanguageMaxCount()
    {
        return 1;
    }

    public int getLanguageMinCount()
    {
        return 1;
    }

    public int getNBestMaxCount()
    {
        return Integer.MAX_VALUE;
    }

    public int getNBestMinCount()
    {
        return 1;
    }

    public int getVoiceMaxCount()
    {
        return Integer.MAX_VALUE;
    }

    public int getVoiceMinCount()
    {
        return 0;
    }

}
