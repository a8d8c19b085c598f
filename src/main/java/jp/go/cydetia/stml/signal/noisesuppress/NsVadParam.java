/*
 * Holds the noise-suppression settings as one shared instance and fills them from a properties
 * file. Initialize reads each "ns." key in a fixed order and range-checks each value before moving
 * on. A key that is absent falls back to a Define default. The first bad value stops the load, and
 * its key is kept for getErrorParam. After the numeric settings it loads the component index file
 * through CompIndex, so a successful Initialize also leaves that table ready for code that reads
 * it.
 */
package jp.go.cydetia.stml.signal.noisesuppress;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import jp.go.cydetia.stml.signal.SignalCommon;
import jp.go.cydetia.stml.signal.noisesuppress.gmm.CompIndex;

public class NsVadParam
{
	/**
	 * Eager singleton: every caller of getInstance shares these fields, so a second Initialize
	 * overwrites the values all users see.
	 */
	private static final NsVadParam Instance = new NsVadParam();

    private final static String NS_PRM_NBEST = "ns.NBest";

    private final static String NS_PRM_INITNUM = "ns.NsInitNum";

    private final static String NS_PRM_INTERVAL = "ns.NsInterval";

    private final static String NS_PRM_SMPINT = "ns.SamplingInterval";

    private final static String NS_PRM_SMPNUM = "ns.ParticleNum";

    private final static String NS_PRM_DRVVAR = "ns.DRVVAR";

    private final static String NS_PRM_SYSNUM = "ns.SystemNum";

    private final static String NS_PRM_MAXFGT = "ns.MaxForget";

    private final static String NS_PRM_MAXSCALE = "ns.MaxScale";

    private final static String NS_PRM_MAXAVELEN = "ns.MaxAverageLength";

    private final static String NS_PRM_SENSFACT = "ns.SensFact";

    private final static String NS_PRM_CMPIDX = "ns.CompIndexFileName";

    private static final String NS_SECTION = "ns.";

    /**
     * Upper bound for the integer counts, the largest value an unsigned 16-bit field can hold.
     */
    private static final int NS_PRM_MAX_SHORT = 65535;

    /**
     * Returned by getNoiseSuppressType whatever the NoiseSuppressType field holds.
     */
    private static final String NS_TYPE_PF = "PF";

    public int NBest;

    public int NsInitNum;

    public int NsInterval;

    public int SamplingInterval;

    public int ParticleNum;

    public float DRVVAR;

    public int SystemNum;

    public float MaxForget;

    public float MaxScale;

    public int MaxAverageLength;

    public float SensFact;

    public String CompIndexFileName;

    public SignalCommon.NOISE_SUPPRESS_TYPE NoiseSuppressType = SignalCommon.NOISE_SUPPRESS_TYPE.NS_TYPE_PF;

    /**
     * Key of the setting that failed the last Initialize, or empty after a successful one.
     */
    private String ErrorParam = "";
    
    private NsVadParam()
    {

    }
    
    public static NsVadParam getInstance()
    {
        return Instance;
    }

    /**
     * Returns true when every setting passed its check and the component index loaded. A failed
     * check returns at once, so fields parsed earlier keep their new values and later ones keep
     * whatever they held before.
     */
    public boolean Initialize(String filename)
    {

        boolean status = true;
        // Tracks the key being parsed so the NumberFormatException handler can report which value
        // was not a number; for example, "ns.NBest=abc" leaves ErrorParam as ns.NBest.
        String param = "";

        try
        {


            Properties prop = new Properties();
            // If the file cannot be opened or read, control jumps to the IOException handler,
            // which restores the defaults and loads the default component index file.
            FileInputStream in = new FileInputStream(filename);
            try
            {
                prop.load(in);
            }
            finally
            {
                in.close();
            }

            param = NS_PRM_NBEST;
            NBest = Integer.valueOf(prop.getProperty(NS_PRM_NBEST,
                    Integer.toString(Define.DEFAULT_NBEST)));

            // Accepted range is 1 to 64.
            if (NBest > 64 || (1 > NBest))
            {
                ErrorParam = NS_PRM_NBEST;
                return false;
            }

            param = NS_PRM_INITNUM;
            NsInitNum = Integer.valueOf(prop.getProperty(
                    NS_PRM_INITNUM, Integer.toString(Define.DEFAULT_INITNUM)));

            // Must be at least 2: a value of 1 is rejected along with 0 and negatives.
            if ((1 >= NsInitNum) || (NS_PRM_MAX_SHORT < NsInitNum))
            {
                ErrorParam = NS_PRM_INITNUM;

                return false;
            }

            param = NS_PRM_INTERVAL;
            NsInterval = Integer.valueOf(prop.getProperty(
                    NS_PRM_INTERVAL, Integer.toString(Define.DEFAULT_INTERVAL)));

            if ((1 > NsInterval) || (NS_PRM_MAX_SHORT < NsInterval))
            {
                ErrorParam = NS_PRM_INTERVAL;

                return false;
            }

            param = NS_PRM_SMPINT;
            SamplingInterval = Integer.valueOf(prop.getProperty(
                    NS_PRM_SMPINT, Integer.toString(Define.DEFAULT_SMPINT)));

            if ((1 > SamplingInterval) || (NS_PRM_MAX_SHORT < SamplingInterval))
            {
                ErrorParam = NS_PRM_SMPINT;
                return false;
            }

            param = NS_PRM_SMPNUM;
            ParticleNum = Integer.valueOf(prop.getProperty(
                    NS_PRM_SMPNUM, Integer.toString(Define.DEFAULT_SMPNUM)));

            if ((1 > ParticleNum) || (NS_PRM_MAX_SHORT < ParticleNum))
            {
                ErrorParam = NS_PRM_SMPNUM;
                return false;
            }

            param = NS_PRM_DRVVAR;
            DRVVAR = Float.valueOf(prop.getProperty(NS_PRM_DRVVAR,
                    Float.toString(Define.DEFAULT_DRVVAR)));

            // Must be strictly positive, so 0 fails.
            if (0 >= DRVVAR)
            {
                ErrorParam = NS_PRM_DRVVAR;
                return false;
            }

            param = NS_PRM_SYSNUM;
            SystemNum = Integer.valueOf(prop.getProperty(NS_PRM_SYSNUM,
                    Integer.toString(Define.DEFAULT_SYSNUM)));

            if ((1 > SystemNum) || (NS_PRM_MAX_SHORT < SystemNum))
            {
                ErrorParam = NS_PRM_SYSNUM;
                return false;
            }

            param = NS_PRM_MAXFGT;
            MaxForget = Float.valueOf(prop.getProperty(NS_PRM_MAXFGT,
                    Float.toString(Define.DEFAULT_MAXFGT)));

            // Inclusive range 0 to 1.
            if ((0 > MaxForget) || (1 < MaxForget))
            {
                ErrorParam = NS_PRM_MAXFGT;
                return false;
            }

            param = NS_PRM_MAXSCALE;
            MaxScale = Float.valueOf(prop.getProperty(NS_PRM_MAXSCALE,
                    Float.toString(Define.DEFAULT_MAXSCALE)));

            if (0 > MaxScale)
            {
                ErrorParam = NS_PRM_MAXSCALE;
                return false;
            }

            param = NS_PRM_MAXAVELEN;
            MaxAverageLength = Integer.valueOf(prop.getProperty(
                    NS_PRM_MAXAVELEN, Integer.toString(Define.DEFAULT_MAXAVELEN)));

            if ((1 > MaxAverageLength) || (NS_PRM_MAX_SHORT < MaxAverageLength))
            {
                ErrorParam = NS_PRM_MAXAVELEN;
                return false;
            }

            param = NS_PRM_SENSFACT;
            SensFact = Float.valueOf(prop.getProperty(NS_PRM_SENSFACT,
                    Float.toString(Define.DEFAULT_SENSFACT)));

            // Range excludes 0 but includes 1.
            if (0 >= SensFact || 1 < SensFact)
            {
                ErrorParam = NS_PRM_SENSFACT;
                return false;
            }
            
            param = NS_PRM_CMPIDX;
            // The fallback name here is a literal, while the IOException path uses
            // Define.DEFAULT_CMPIDX instead.
            CompIndexFileName = prop.getProperty(NS_PRM_CMPIDX,
                            "CompIndexFile.txt");
            if(!CompIndex.getInstance().initialize(CompIndexFileName))
            {
            	ErrorParam = NS_PRM_CMPIDX;
            	return false;
            }
        }
        catch (IOException e)
        {
            // Fall back to the default values when the parameter file cannot be read
            NoiseSuppressType = SignalCommon.NOISE_SUPPRESS_TYPE.NS_TYPE_PF;
            
            NBest = Define.DEFAULT_NBEST;
            NsInitNum = Define.DEFAULT_INITNUM;
            NsInterval = Define.DEFAULT_INTERVAL;
            SamplingInterval = Define.DEFAULT_SMPINT;
            ParticleNum = Define.DEFAULT_SMPNUM;
            DRVVAR = Define.DEFAULT_DRVVAR;
            SystemNum = Define.DEFAULT_SYSNUM;
            MaxForget = Define.DEFAULT_MAXFGT;
            MaxScale = Define.DEFAULT_MAXSCALE;
            MaxAverageLength = Define.DEFAULT_MAXAVELEN;
            SensFact = Define.DEFAULT_SENSFACT;
            CompIndexFileName = Define.DEFAULT_CMPIDX;
            
            // As on the normal path, a component index that does not load fails Initialize.
            ErrorParam = NS_PRM_CMPIDX;
            status = CompIndex.getInstance().initialize(CompIndexFileName);
        }
        catch (NumberFormatException e)
        {
            // Catches parse failures from both Integer.valueOf and Float.valueOf; fields parsed
            // before the bad key keep their new values.
            ErrorParam = param;
            status = false;
        }

        // Only the two catch blocks can leave status false; the early returns above skip this
        // block entirely.
        if (false == status)
        {
            
            return status;
        }
        else
        {
            // Clearing here means getErrorParam reports empty after any successful load, including
            // the default fallback.
            ErrorParam = "";
        }

        return status;
    }
    public String getErrorParam()
    {
        return ErrorParam;
    }
    /**
     * Always returns "PF" and does not consult the NoiseSuppressType field.
     */
    public String getNoiseSuppressType()
    {

        return NS_TYPE_PF;
    }
}
