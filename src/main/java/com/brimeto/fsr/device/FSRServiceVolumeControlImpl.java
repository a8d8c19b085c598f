/*
 * Supplies per-device audio tuning values (a gain, an adjust level, an offset time in milliseconds
 * and two voice-activity thresholds), chosen from a built-in table keyed by Build.MODEL and by
 * whether the OS is before Ice Cream Sandwich or not. Each getter calls getDeviceParameterSetting,
 * which resolves the row once and caches it in deviceParam, so the first getter call fixes the
 * values for the rest of the instance's life. A model missing from the table gets a per-generation
 * default whose offset time is whatever setRecordSize last stored before that first call.
 * setTestValue replaces the cached row outright. The logger and its level are static, so every
 * instance shares them.
 */
package com.brimeto.fsr.device;

import android.os.Build;

import com.brimeto.fsr.log.impl.LoggerImpl;

/**
 * The model name and SDK level are read from Build once per instance. The table is an instance
 * field, so each new instance builds its own copy.
 */
public class FSRServiceVolumeControlImpl implements FSRServiceVolumeControlIF {
    /** logger */
    private static LoggerImpl logger = new LoggerImpl(FSRServiceVolumeControlImpl.class.getSimpleName());
    /** log level */
    private static int logLevel_ = 0;

    /** OS generation */
    private static enum OSIdentifier {
        /**
         * Chosen when SDK_INT is below ICE_CREAM_SANDWICH (API level 14), for example SDK 10.
         */
        GB_OR_BEFORE,
        /**
         * Chosen for SDK 14 and above, for example SDK 15 or 19. Most table rows carry this value.
         */
        ICS_OR_AFTER,
    }

    /**
     * One row of tuning values. Table rows carry a model name and generation for matching. Default
     * and test rows leave both null, and they are never matched because they are not in the table.
     */
    private class DeviceParameterSetting {
        /**
         * Compared with Build.MODEL by exact, case-sensitive String.equals, so a model string that
         * differs in case or suffix does not match and falls through to the default.
         */
        public String modelName;
        /**
         * Must equal getOSIdentifier() for the row to be picked, so the same model can appear once
         * per generation with a different gain.
         */
        public OSIdentifier osIdentifier;
        /**
         * Returned by getVolume. Table values range from 100 to 1123, and the defaults are 100 for
         * ICS_OR_AFTER and 130 for GB_OR_BEFORE.
         */
        public long gainValue;
        /**
         * Returned by getAdjustRms. It is 6500 in every table row and in both defaults.
         */
        public long adjustLevel;
        /**
         * Returned by getOffsetTime, in milliseconds. Table rows use 120 or 240, and the defaults
         * use the value given to setRecordSize.
         */
        public long offsetTime;
        /**
         * Returned by getVadSensibility. It is 40 in every table row and in both defaults.
         */
        public int vadOn;
        /**
         * Returned by getVadRelease. It is 40 in every table row and in both defaults.
         */
        public int vadOff;

        /**
         * Stores the arguments as given, without range checks. A null name and generation are
         * accepted for rows built outside the table.
         */
        DeviceParameterSetting(String modelName, OSIdentifier osIdentifier, long gainValue, long adjustLevel, long offsetTime, int vadOn, int vadOff) {
            this.modelName = modelName;
            this.osIdentifier = osIdentifier;
            this.gainValue = gainValue;
            this.adjustLevel = adjustLevel;
            this.offsetTime = offsetTime;
            this.vadOn = vadOn;
            this.vadOff = vadOff;
        }
    }

    /** offset time (msec) */
    private long offsetTime = 0;
    /** model name of this device */
    private final String modelName = android.os.Build.MODEL;
    /** OS version (SDK_INT) */
    private final int osVersion = android.os.Build.VERSION.SDK_INT;
    /** parameter setting for this device */
    private DeviceParameterSetting deviceParam = null;
    /** parameter setting table */
    private final DeviceParameterSetting deviceParameterTable[] = new DeviceParameterSetting[] {
            /**
             * Gingerbread or before
             */
            new DeviceParameterSetting("T-01D",         OSIdentifier.GB_OR_BEFORE,  260, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-03D",        OSIdentifier.GB_OR_BEFORE,  144, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-01D",        OSIdentifier.GB_OR_BEFORE,  144, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-03D",         OSIdentifier.GB_OR_BEFORE,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-05D",         OSIdentifier.GB_OR_BEFORE,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-07D",         OSIdentifier.GB_OR_BEFORE,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-02D",         OSIdentifier.GB_OR_BEFORE,  650, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-04D",         OSIdentifier.GB_OR_BEFORE, 1123, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-01D",         OSIdentifier.GB_OR_BEFORE,  144, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-02D",         OSIdentifier.GB_OR_BEFORE,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-02D",        OSIdentifier.GB_OR_BEFORE,  260, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-01D",         OSIdentifier.GB_OR_BEFORE,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-04D",         OSIdentifier.GB_OR_BEFORE,  563, 6500, 120, 40, 40),
            new DeviceParameterSetting("NEC-0511",      OSIdentifier.GB_OR_BEFORE,  563, 6500, 120, 40, 40),
            new DeviceParameterSetting("NEC-0611",      OSIdentifier.GB_OR_BEFORE,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-06D",        OSIdentifier.GB_OR_BEFORE,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-02D",        OSIdentifier.GB_OR_BEFORE,  795, 6500, 120, 40, 40),

            /**
             * ICS or after
             */
            new DeviceParameterSetting("SH-01D",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-06D",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-06DNERV",    OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-07D",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-05E",        OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-01D",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-05D",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-08D",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-09D",         OSIdentifier.ICS_OR_AFTER,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-11D",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-12D",         OSIdentifier.ICS_OR_AFTER,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-01D",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-02D",         OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-06D",         OSIdentifier.ICS_OR_AFTER,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-06DJOJO",     OSIdentifier.ICS_OR_AFTER,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-02D",        OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-03D",        OSIdentifier.ICS_OR_AFTER,  563, 6500, 120, 40, 40),
            new DeviceParameterSetting("TBSncnm6254",   OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-04D",         OSIdentifier.ICS_OR_AFTER,  563, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-05D",         OSIdentifier.ICS_OR_AFTER,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-06D",         OSIdentifier.ICS_OR_AFTER,  795, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-08D",         OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("T-01D",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-02C",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-01D",        OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-03D",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-01E",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("GravityQuad",   OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-02D",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-04D",         OSIdentifier.ICS_OR_AFTER, 1123, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-05D",         OSIdentifier.ICS_OR_AFTER, 1123, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-06D",         OSIdentifier.ICS_OR_AFTER, 1123, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-07D",         OSIdentifier.ICS_OR_AFTER,  795, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-08D",         OSIdentifier.ICS_OR_AFTER,  795, 6500, 120, 40, 40),
            new DeviceParameterSetting("HW-01E",        OSIdentifier.ICS_OR_AFTER,  795, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-04E",        OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-02E",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-02E",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-04E",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-03E",        OSIdentifier.ICS_OR_AFTER,  795, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-04E",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("HW-03E",        OSIdentifier.ICS_OR_AFTER,  100, 6500, 240, 40, 40),
            new DeviceParameterSetting("dtab01",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 240, 40, 40),
            new DeviceParameterSetting("N-05E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-06E",        OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-06E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-02E",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-01E",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-04D",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-05D",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-01E",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-05D",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-05E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-06E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("P-03E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-07E",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-06D",        OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-05E",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-07E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-02E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-05D",        OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-09D",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-10D",        OSIdentifier.ICS_OR_AFTER,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-01E",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-01EVW",      OSIdentifier.ICS_OR_AFTER,  100, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-08E",        OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-08E",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-02E",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-04E",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-10D",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-02E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-03E",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("T-02D",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-01F",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("L-01F",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-01F",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-02F",        OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-01F",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-03E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-04E",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("N-07D",         OSIdentifier.ICS_OR_AFTER,  398, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-01F",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-02F",         OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-03F",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SO-02F",        OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("F-04F",         OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-02F",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SH-03F",        OSIdentifier.ICS_OR_AFTER,  282, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-02E",        OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-03E",        OSIdentifier.ICS_OR_AFTER,  141, 6500, 120, 40, 40),
            new DeviceParameterSetting("SC-04E",        OSIdentifier.ICS_OR_AFTER,  200, 6500, 120, 40, 40),
    };

    /**
     * fetch OS identifier
     */
    private OSIdentifier getOSIdentifier() {
        // ICE_CREAM_SANDWICH is API level 14, so SDK 13 yields GB_OR_BEFORE and SDK 14 yields
        // ICS_OR_AFTER. osVersion is captured once per instance, so the answer never changes
        // afterward.
        if (osVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return OSIdentifier.GB_OR_BEFORE;
        } else {
            return OSIdentifier.ICS_OR_AFTER;
        }
    }

    /**
     * fetch device parameter setting
     */
    private DeviceParameterSetting getDeviceParameterSetting() {
        // Returns the cached row so the lookup runs only once. Because of this cache, a
        // setRecordSize call made after the first getter no longer affects getOffsetTime, and a
        // row set by setTestValue stays in force.
        if (deviceParam != null) return deviceParam;

        // Linear scan over the whole table that does not stop at a match, so if a model and
        // generation appeared in two rows, the later row would win.
        for (DeviceParameterSetting setting : deviceParameterTable) {
            if (setting.modelName.equals(modelName)) {
                // A model that is listed only for the other generation fails here and takes the
                // default. For example, a model with only a GB_OR_BEFORE row, running on SDK 15,
                // gets gain 100 rather than its listed gain.
                if (setting.osIdentifier == getOSIdentifier()) {
                    deviceParam = setting;
                }
            }
        }

        // A non-null deviceParam at this point means a table row matched.
        if (deviceParam != null) return deviceParam;

        // Builds a default row when no table entry matched. It is cached exactly like a table row,
        // so this branch also runs at most once per instance.
        switch (getOSIdentifier()) {
        /** ice cream sandwich */
        case ICS_OR_AFTER:
            // ICS default: gain 100, adjust 6500, and the offsetTime from setRecordSize, which is
            // 0 if that was never called. For example, after setRecordSize(300), an unlisted model
            // on SDK 19 reports offset 300 and gain 100.
            deviceParam = new DeviceParameterSetting(null, null, 100, 6500, offsetTime, 40, 40);
            break;
        /** gingerbread or before */
        case GB_OR_BEFORE:
        // getOSIdentifier returns only the two enum values, so default serves only as a label
        // sharing the GB_OR_BEFORE branch.
        default:
            // The GB default differs from the ICS default only in its higher gain, 130 instead of
            // 100.
            deviceParam = new DeviceParameterSetting(null, null, 130, 6500, offsetTime, 40, 40);
            break;
        }

        // Never null here, since every path above assigns deviceParam.
        return deviceParam;
    }

    /**
     * Applies the class-wide level to the shared logger, so a level set through setLogLevelIf
     * before construction takes effect here.
     */
    public FSRServiceVolumeControlImpl() {
        logger.setLogLevel(logLevel_);
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#setLogLevel(int)
     */
    @Override
    public void setLogLevel(int logLevel) {
        // Writes the static field, so the level also applies to the logger every instance shares
        // and is reapplied by instances created later.
        logLevel_ = logLevel;
        logger.setLogLevel(logLevel);
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#setRecordSize(long)
     */
    @Override
    public void setRecordSize(long recordSize) {
        // Used as the offset time only by a default row, and only if called before the first
        // getter resolves and caches the row. Table rows keep their own 120 or 240.
        offsetTime = recordSize;
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#getOffsetTime()
     */
    @Override
    public long getOffsetTime() {
        // Whichever getter is called first triggers the table lookup and the caching.
        DeviceParameterSetting setting = getDeviceParameterSetting();

        // Milliseconds, taken from the table row, the default row or the last setTestValue call.
        return setting.offsetTime;
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#getVolume()
     */
    @Override
    public long getVolume() {
        // Resolves the same cached row as every other getter, so the gain always matches the
        // offset and thresholds reported.
        DeviceParameterSetting setting = getDeviceParameterSetting();

        // For example, an unlisted model on SDK 10 with no test values set returns 130.
        return setting.gainValue;
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#getAdjustRms()
     */
    @Override
    public long getAdjustRms() {
        // Reads the cached row, resolving it first if no getter has run yet.
        DeviceParameterSetting setting = getDeviceParameterSetting();

        // Always 6500 unless setTestValue supplied another level.
        return setting.adjustLevel;
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#getVadSensibility()
     */
    @Override
    public int getVadSensibility() {
        // Reads the cached row, resolving it first if no getter has run yet.
        DeviceParameterSetting setting = getDeviceParameterSetting();

        // Taken from the vadOn field, which is 40 for every table and default row.
        return setting.vadOn;
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#getVadRelease()
     */
    @Override
    public int getVadRelease() {
        // Reads the cached row, resolving it first if no getter has run yet.
        DeviceParameterSetting setting = getDeviceParameterSetting();

        // Taken from the vadOff field, which is 40 for every table and default row.
        return setting.vadOff;
    }

    /* (non-Javadoc)
     * @see com.brimeto.fsr.device.FSRServiceVolumeControlIF#setTestValue(long, long, long, int, int)
     */
    @Override
    public void setTestValue(long gainValue, long adjustLevel, long offsetTime, int vadOn, int vadOff) {
        // Replaces the cached row and bypasses the table. Because getDeviceParameterSetting
        // returns any non-null cache, these values hold until the next setTestValue call, and
        // later setRecordSize calls do not change them.
        deviceParam = new DeviceParameterSetting(null, null, gainValue, adjustLevel, offsetTime, vadOn, vadOff);
        // Writes the applied values through the shared static logger, so whether they appear
        // depends on the level currently set.
        logger.d("Set for test, gain=" + gainValue + " / adjust="  + adjustLevel  + " / offset=" + offsetTime
                + " / vadOn=" + vadOn + " / vadOff=" + vadOff);
    }

    /**
     * set log level of this class
     *<p>
     * set log level at before instantiation.
     */
    public static void setLogLevelIf(int logLevel) {
        // Static counterpart of setLogLevel, usable without an instance. The level is kept in
        // logLevel_ so that every later constructor applies it again.
        logLevel_ = logLevel;
        // Also applies the level right away, because the logger already exists as a static field.
        logger.setLogLevel(logLevel_);
    }
}
