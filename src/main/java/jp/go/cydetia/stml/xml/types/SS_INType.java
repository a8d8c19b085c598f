package jp.go.cydetia.stml.xml.types;

import jp.go.cydetia.stml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.stml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SS_INType extends Node
{

    /* constructors */
    public SS_INType()
    {
        super();
    }

    public SS_INType( Document doc )
    {
        super( doc );
    }

    public SS_INType( org.w3c.dom.Node node )
    {
        super( node );
    }

    public SS_INType( SS_INType node )
    {
        super( node );
    }

    /* kind 0 is used for Volume, Rate, Language and Domain, kind 1 for the child elements */
    @Override
    public void adjustPrefix()
    {
        int volumeCount = this.getDomChildCount( 0, null, "Volume" );
        for (int i = 0; i < volumeCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 0, null, "Volume", i );
            this.internalAdjustPrefix( n, false );
        }
        int rateCount = this.getDomChildCount( 0, null, "Rate" );
        for (int i = 0; i < rateCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 0, null, "Rate", i );
            this.internalAdjustPrefix( n, false );
        }
        int languageCount = this.getDomChildCount( 0, null, "Language" );
        for (int i = 0; i < languageCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 0, null, "Language", i );
            this.internalAdjustPrefix( n, false );
        }
        int domainCount = this.getDomChildCount( 0, null, "Domain" );
        for (int i = 0; i < domainCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 0, null, "Domain", i );
            this.internalAdjustPrefix( n, false );
        }
        int inputTextFormatCount = this.getDomChildCount( 1, null, "InputTextFormat" );
        for (int i = 0; i < inputTextFormatCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 1, null, "InputTextFormat", i );
            this.internalAdjustPrefix( n, true );
            TextFormatType inst = new TextFormatType(n);
            inst.adjustPrefix();
        }
        int outputAudioFormatCount = this.getDomChildCount( 1, null, "OutputAudioFormat" );
        for (int i = 0; i < outputAudioFormatCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 1, null, "OutputAudioFormat", i );
            this.internalAdjustPrefix( n, true );
            AudioFormatType inst = new AudioFormatType(n);
            inst.adjustPrefix();
        }
        int voiceCount = this.getDomChildCount( 1, null, "Voice" );
        for (int i = 0; i < voiceCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 1, null, "Voice", i );
            this.internalAdjustPrefix( n, true );
            VoiceType inst = new VoiceType(n);
            inst.adjustPrefix();
        }
        int sCount = this.getDomChildCount( 1, null, "s" );
        for (int i = 0; i < sCount; ++i)
        {
            org.w3c.dom.Node n = this.getDomChildAt( 1, null, "s", i );
            this.internalAdjustPrefix( n, true );
            SentenceType inst = new SentenceType(n);
            inst.adjustPrefix();
        }
    }

    /* Volume */
    /**
     *  get the count of Volume nodes
     */
    public int getVolumeCount()
    {
        return this.getDomChildCount( 0, null, "Volume" );
    }

    /**
     *  returns true if a Volume node exists
     */
    public boolean hasVolume()
    {
        return this.hasDomChild( 0, null, "Volume" );
    }

    /**
     *  get Volume node at index
     *  @param i  the zero-based index of the node  
     */
    public SchemaFloat getVolumeAt( int i )  throws Exception
    {
        return new SchemaFloat( this.getDomNodeValue( this.getDomChildAt( 0, null, "Volume", i ) ) );
    }

    /**
     *  get the first Volume node
     *  @see #getVolumeAt 
     */
    public SchemaFloat getVolume() throws Exception
    {
        return getVolumeAt( 0 );
    }

    /**
     *  remove Volume node at index
     */
    public void removeVolumeAt( int i )
    {
        this.removeDomChildAt( 0, null, "Volume", i );
    }

    /**
     *  remove all Volume nodes
     */
    public void removeVolume()
    {
        while (hasVolume())
            removeVolumeAt( 0 );
    }

    /**
     *  append a Volume node
     */
    public void addVolume( SchemaFloat value )
    {
        this.appendDomChild( 0, null, "Volume", value.toString() );
    }

    /**
     *  append a Volume node
     */
    public void addVolume( String value )  throws Exception
    {
        this.addVolume( new SchemaFloat( value ) );
    }

    /**
     *  insert a Volume node at index 
     */
    public void insertVolumeAt( SchemaFloat value, int i )
    {
        this.insertDomChildAt( 0, null, "Volume", i, value.toString() );
        
    }

    /**
     *  insert a Volume node at index 
     *  @see #insertVolumeAt
     */
    public void insertVolumeAt( String value, int i )   throws Exception
    {
         insertVolumeAt( new SchemaFloat( value ), i );
    }

    /**
     *  replace a Volume node at index
     */
    public void replaceVolumeAt( SchemaFloat value, int i )
    {
        this.replaceDomChildAt( 0, null, "Volume", i, value.toString() );
    }

    /**
     *  replace a Volume node at index  
     */
    public void replaceVolumeAt( String value, int i ) throws Exception
    {
        this.replaceVolumeAt( new SchemaFloat( value ), i );
    }

    /* Rate */
    /**
     *  get the count of Rate nodes
     */
    public int getRateCount()
    {
        return this.getDomChildCount( 0, null, "Rate" );
    }

    /**
     *  returns true if a Rate node exists
     */
    public boolean hasRate()
    {
        return this.hasDomChild( 0, null, "Rate" );
    }

    /**
     *  get Rate node at index
     *  @param i  the zero-based index of the node  
     */
    public SchemaFloat getRateAt( int i )  throws Exception
    {
        return new SchemaFloat( this.getDomNodeValue( this.getDomChildAt( 0, null, "Rate", i ) ) );
    }

    /**
     *  get the first Rate node
     *  @see #getRateAt 
     */
    public SchemaFloat getRate() throws Exception
    {
        return getRateAt( 0 );
    }

    /**
     *  remove Rate node at index
     */
    public void removeRateAt( int i )
    {
        this.removeDomChildAt( 0, null, "Rate", i );
    }

    /**
     *  remove all Rate nodes
     */
    public void removeRate()
    {
        while (hasRate())
            removeRateAt( 0 );
    }

    /**
     *  append a Rate node
     */
    public void addRate( SchemaFloat value )
    {
        this.appendDomChild( 0, null, "Rate", value.toString() );
    }

    /**
     *  append a Rate node
     */
    public void addRate( String value )  throws Exception
    {
        this.addRate( new SchemaFloat( value ) );
    }

    /**
     *  insert a Rate node at index 
     */
    public void insertRateAt( SchemaFloat value, int i )
    {
        this.insertDomChildAt( 0, null, "Rate", i, value.toString() );
        
    }

    /**
     *  insert a Rate node at index 
     *  @see #insertRateAt
     */
    public void insertRateAt( String value, int i )   throws Exception
    {
         insertRateAt( new SchemaFloat( value ), i );
    }

    /**
     *  replace a Rate node at index
     */
    public void replaceRateAt( SchemaFloat value, int i )
    {
        this.replaceDomChildAt( 0, null, "Rate", i, value.toString() );
    }

    /**
     *  replace a Rate node at index  
     */
    public void replaceRateAt( String value, int i ) throws Exception
    {
        this.replaceRateAt( new SchemaFloat( value ), i );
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

    /* Domain */
    /**
     *  get the count of Domain nodes
     */
    public int getDomainCount()
    {
        return this.getDomChildCount( 0, null, "Domain" );
    }

    /**
     *  returns true if a Domain node exists
     */
    public boolean hasDomain()
    {
        return this.hasDomChild( 0, null, "Domain" );
    }

    /**
     *  get Domain node at index
     *  @param i  the zero-based index of the node  
     */
    public DomainType getDomainAt( int i )  throws Exception
    {
        return new DomainType( this.getDomNodeValue( this.getDomChildAt( 0, null, "Domain", i ) ) );
    }

    /**
     *  get the first Domain node
     *  @see #getDomainAt 
     */
    public DomainType getDomain() throws Exception
    {
        return getDomainAt( 0 );
    }

    /**
     *  remove Domain node at index
     */
    public void removeDomainAt( int i )
    {
        this.removeDomChildAt( 0, null, "Domain", i );
    }

    /**
     *  remove all Domain nodes
     */
    public void removeDomain()
    {
        while (hasDomain())
            removeDomainAt( 0 );
    }

    /**
     *  append a Domain node
     */
    public void addDomain( DomainType value )
    {
        this.appendDomChild( 0, null, "Domain", value.toString() );
    }

    /**
     *  append a Domain node
     */
    public void addDomain( String value )  throws Exception
    {
        this.addDomain( new DomainType( value ) );
    }

    /**
     *  insert a Domain node at index 
     */
    public void insertDomainAt( DomainType value, int i )
    {
        this.insertDomChildAt( 0, null, "Domain", i, value.toString() );
        
    }

    /**
     *  insert a Domain node at index 
     *  @see #insertDomainAt
     */
    public void insertDomainAt( String value, int i )   throws Exception
    {
         insertDomainAt( new DomainType( value ), i );
    }

    /**
     *  replace a Domain node at index
     */
    public void replaceDomainAt( DomainType value, int i )
    {
        this.replaceDomChildAt( 0, null, "Domain", i, value.toString() );
    }

    /**
     *  replace a Domain node at index  
     */
    public void replaceDomainAt( String value, int i ) throws Exception
    {
        this.replaceDomainAt( new DomainType( value ), i );
    }

    /* ELEMENT InputTextFormat */
    /**
     *  get the count of InputTextFormat nodes
     */
    public int getInputTextFormatCount()
    {
        return this.getDomChildCount( 1, null, "InputTextFormat" );
    }

    /**
     *  returns true if a InputTextFormat node exists
     */
    public boolean hasInputTextFormat()
    {
        return this.hasDomChild( 1, null, "InputTextFormat" );
    }

    /**
     *  get InputTextFormat node at index
     *  @param i  the zero-based index of the node  
     */
    public TextFormatType getInputTextFormatAt( int i )  throws Exception
    {
        return new TextFormatType( this.getDomChildAt( 1, null, "InputTextFormat", i ) );
    }

    /**
     *  get the first InputTextFormat node
     *  @see #getInputTextFormatAt 
     */
    public TextFormatType getInputTextFormat() throws Exception
    {
        return getInputTextFormatAt( 0 );
    }

    /**
     *  remove InputTextFormat node at index
     */
    public void removeInputTextFormatAt( int i )
    {
        this.removeDomChildAt( 1, null, "InputTextFormat", i );
    }

    /**
     *  remove all InputTextFormat nodes
     */
    public void removeInputTextFormat()
    {
        while (hasInputTextFormat())
            removeInputTextFormatAt( 0 );
    }

    /**
     *  append a InputTextFormat node
     */
    public void addInputTextFormat( TextFormatType value )
    {
        this.appendDomElement( null, "InputTextFormat", value );
    }

    /**
     *  insert a InputTextFormat node at index 
     */
    public void insertInputTextFormatAt( TextFormatType value, int i )
    {
        this.insertDomElementAt( null, "InputTextFormat", i, value );
    }

    /**
     *  replace a InputTextFormat node at index
     */
    public void replaceInputTextFormatAt( TextFormatType value, int i )
    {
        this.replaceDomElementAt( null, "InputTextFormat", i, value );
    }

    /* ELEMENT OutputAudioFormat */
    /**
     *  get the count of OutputAudioFormat nodes
     */
    public int getOutputAudioFormatCount()
    {
        return this.getDomChildCount( 1, null, "OutputAudioFormat" );
    }

    /**
     *  returns true if a OutputAudioFormat node exists
     */
    public boolean hasOutputAudioFormat()
    {
        return this.hasDomChild( 1, null, "OutputAudioFormat" );
    }

    /**
     *  get OutputAudioFormat node at index
     *  @param i  the zero-based index of the node  
     */
    public AudioFormatType getOutputAudioFormatAt( int i )  throws Exception
    {
        return new AudioFormatType( this.getDomChildAt( 1, null, "OutputAudioFormat", i ) );
    }

    /**
     *  get the first OutputAudioFormat node
     *  @see #getOutputAudioFormatAt 
     */
    public AudioFormatType getOutputAudioFormat() throws Exception
    {
        return getOutputAudioFormatAt( 0 );
    }

    /**
     *  remove OutputAudioFormat node at index
     */
    public void removeOutputAudioFormatAt( int i )
    {
        this.removeDomChildAt( 1, null, "OutputAudioFormat", i );
    }

    /**
     *  remove all OutputAudioFormat nodes
     */
    public void removeOutputAudioFormat()
    {
        while (hasOutputAudioFormat())
            removeOutputAudioFormatAt( 0 );
    }

    /**
     *  append a OutputAudioFormat node
     */
    public void addOutputAudioFormat( AudioFormatType value )
    {
        this.appendDomElement( null, "OutputAudioFormat", value );
    }

    /**
     *  insert a OutputAudioFormat node at index 
     */
    public void insertOutputAudioFormatAt( AudioFormatType value, int i )
    {
        this.insertDomElementAt( null, "OutputAudioFormat", i, value );
    }

    /**
     *  replace a OutputAudioFormat node at index
     */
    public void replaceOutputAudioFormatAt( AudioFormatType value, int i )
    {
        this.replaceDomElementAt( null, "OutputAudioFormat", i, value );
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

    /* ELEMENT s */
    /**
     *  get the count of s nodes
     */
    public int getsCount()
    {
        return this.getDomChildCount( 1, null, "s" );
    }

    /**
     *  returns true if a s node exists
     */
    public boolean hass()
    {
        return this.hasDomChild( 1, null, "s" );
    }

    /**
     *  get s node at index
     *  @param i  the zero-based index of the node  
     */
    public SentenceType getsAt( int i )  throws Exception
    {
        return new SentenceType( this.getDomChildAt( 1, null, "s", i ) );
    }

    /**
     *  get the first s node
     *  @see #getsAt 
     */
    public SentenceType gets() throws Exception
    {
        return getsAt( 0 );
    }

    /**
     *  remove s node at index
     */
    public void removesAt( int i )
    {
        this.removeDomChildAt( 1, null, "s", i );
    }

    /**
     *  remove all s nodes
     */
    public void removes()
    {
        while (hass())
            removesAt( 0 );
    }

    /**
     *  append a s node
     */
    public void adds( SentenceType value )
    {
        this.appendDomElement( null, "s", value );
    }

    /**
     *  insert a s node at index 
     */
    public void insertsAt( SentenceType value, int i )
    {
        this.insertDomElementAt( null, "s", i, value );
    }

    /**
     *  replace a s node at index
     */
    public void replacesAt( SentenceType value, int i )
    {
        this.replaceDomElementAt( null, "s", i, value );
    }

    public int getDomainMaxCount()
    {
        return 1;
    }

    public int getDomainMinCount()
    {
        return 0;
    }

    public int getInputTextFormatMaxCount()
    {
        return 1;
    }

    public int getInputTextFormatMinCount()
    {
        return 1;
    }

    public int getLanguageMaxCount()
    {
        return 1;
    }

    public int getLanguageMinCount()
    {
        return 1;
    }

    public int getOutputAudioFormatMaxCount()
    {
        return 1;
    }

    public int getOutputAudioFormatMinCount()
    {
        return 1;
    }

    public int getRateMaxCount()
    {
        return 1;
    }

    public int getRateMinCount()
    {
        return 0;
    }

    public int getVoiceMaxCount()
    {
        return 1;
    }

    public int getVoiceMinCount()
    {
        return 1;
    }

    public int getVolumeMaxCount()
    {
        return 1;
    }

    public int getVolumeMinCount()
    {
        return 0;
    }

    public int getsMaxCount()
    {
        return Integer.MAX_VALUE;
    }

    public int getsMinCount()
    {
        return 0;
    }

}
