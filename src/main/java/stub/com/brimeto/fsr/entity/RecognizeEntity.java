/*
 * Result record holding a ResultState plus response time, speech time and count as longs.
 * resultState stays null until set. Because a switch on a null enum throws NullPointerException,
 * callers must check for null before switching on it.
 */
package stub.com.brimeto.fsr.entity;

import stub.com.brimeto.fsr.FSRServiceEnum.ResultState;

@SuppressWarnings("unused")
public class RecognizeEntity {
    public void setResultState(ResultState result) {
        this.resultState = result;
    }

    public ResultState getResultState() {
        return this.resultState;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public long getResponseTime() {
        return this.responseTime;
    }

    public void setSpeechTime(long speechTime) {
        this.speechTime = speechTime;
    }

    public long getSpeechTime() {
        return this.speechTime;
    }
    /**
     * count is a long with no bounds check, so negative values are stored as given.
     */
    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    private ResultState resultState;
    private long responseTime;
    private long speechTime;
    private long count;
}
