package com.ixvano.android.voicetranslation.bean;

/** Download state of one phrasebook of a shop: downloaded or not, and when. */
public class OmotenashiDownloadStatePhraseInfo {

    private boolean mDownloaded = false;
    private int mDownloadedAt = 0;

    public void setDownloaded(boolean downloaded) {
        mDownloaded = downloaded;
    }

    /** @param downloadedAt download time as the database keeps it */
    public void setDownloadedAt(int downloadedAt) {
        mDownloadedAt = downloadedAt;
    }

    public String toJSON() {
        return "{\"downloaded\":" + mDownloaded + ",\"downloaded_at\":" + mDownloadedAt + "}";
    }
}
