/*
 * Routes each long handle to its own HttpCommunicator, held in a static map, and hands the
 * communicator's short result codes back to the caller. create must run first for a handle. After
 * that, reset, connect, disconnect, sendReceive, cancel and destroy look the handle up and return
 * FSRCom_ErrorParameter when it is absent. The completion methods and notifyAbort only log and
 * then forward a handle and result code, plus the URL and body for responses, to the native
 * methods in FSCIFJNI.
 */
package com.brimeto.fsr.httpCom;

import com.brimeto.fsr.log.LoggerIf;
import com.brimeto.fsr.log.impl.LoggerImpl;

import java.util.HashMap;
import java.util.Map;

public final class FSCIF {
    /**
     * Guarded by synchronizing on the map itself. Each read and write below locks it, but a lookup
     * followed by a later remove or put runs as two separately locked steps.
     */
    private static Map<Long, FSRComInterface> g_FsrComMap = new HashMap<>();
    private static LoggerIf logger = new LoggerImpl(FSCIF.class.getSimpleName());
    private static int logLevel_ = 0;

    /**
     * Any communicator already mapped to the handle is dropped from the map without its destroy()
     * being called. The new one is stored only when its create returns FSRCom_RetOk, so if create
     * fails the handle is left unmapped.
     */
    public static short create(long handle) {
        // Reapplies the stored level to the shared logger before the first log line.
        logger.setLogLevel(logLevel_);
        logger.i("create() : handle=" + handle);
        if (checkFsrComHandle(handle) != null) synchronized(g_FsrComMap) { g_FsrComMap.remove(handle); }
        FSRComInterface fsrci = new HttpCommunicator();
        short ret = fsrci.create(handle);
        if (ret == FSRComInterface.FSRCom_RetOk) synchronized(g_FsrComMap) { g_FsrComMap.put(handle, fsrci); }
        return ret;
    }

    /**
     * The entry is removed whatever destroy() returns, so a failed destroy still leaves the handle
     * unmapped.
     */
    public static short destroy(long handle) {
        logger.i("destroy() : handle=" + handle);
        FSRComInterface fsrci;
        if ((fsrci = checkFsrComHandle(handle)) == null) return FSRComInterface.FSRCom_ErrorParameter;
        short ret = fsrci.destroy();
        synchronized(g_FsrComMap) { g_FsrComMap.remove(handle); }
        return ret;
    }

    public static short reset(long handle) {
        logger.i("reset() : handle=" + handle);
        FSRComInterface fsrci;
        if ((fsrci = checkFsrComHandle(handle)) == null) return FSRComInterface.FSRCom_ErrorParameter;
        return fsrci.reset();
    }

    public static short connect(long handle, String host, int port, int timeout) {
        logger.i("connect() : handle=" + handle);
        FSRComInterface fsrci;
        if ((fsrci = checkFsrComHandle(handle)) == null) return FSRComInterface.FSRCom_ErrorParameter;
        return fsrci.connect(host, port, timeout);
    }

    public static short disconnect(long handle) {
        logger.i("disconnect() : handle=" + handle);
        FSRComInterface fsrci;
        if ((fsrci = checkFsrComHandle(handle)) == null) return FSRComInterface.FSRCom_ErrorParameter;
        return fsrci.disconnect();
    }

    public static short sendReceive(long handle, String url, byte post[], boolean compressed) {
        logger.i("sendReceive() : handle=" + handle);
        FSRComInterface fsrci;
        if ((fsrci = checkFsrComHandle(handle)) == null) return FSRComInterface.FSRCom_ErrorParameter;
        return fsrci.httpSendReceive(url, post, compressed);
    }

    public static short cancel(long handle) {
        logger.i("cancel() : handle=" + handle);
        FSRComInterface fsrci;
        if ((fsrci = checkFsrComHandle(handle)) == null) return FSRComInterface.FSRCom_ErrorParameter;
        return fsrci.cancel();
    }

    public static void completeReset(long handle, short retcode /* fsrcomRet */) {
        logger.i("completeReset() : handle="+handle+", ret="+retcode);
        FSCIFJNI.fscifCompleteReset(handle, retcode);
    }

    public static void completeConnect(long handle, short retcode /* fsrcomRet */) {
        logger.i("completeConnect() : handle="+handle+", ret="+retcode);
        FSCIFJNI.fscifCompleteConnect(handle, retcode);
    }

    public static void completeDisconnect(long handle, short retcode /* fsrcomRet */) {
        logger.i("completeDisconnect() : handle="+handle+", ret="+retcode);
        FSCIFJNI.fscifCompleteDisconnect(handle, retcode);
    }

    public static void completeResponse(long handle, short retcode /* fsrcomRet */, String url, byte body[]) {
        logger.i("completeResponse() : handle="+handle+", ret="+retcode);
        FSCIFJNI.fscifCompleteResponse(handle, retcode, url, body);
    }

    public static void notifyAbort(long handle, short retcode /* fsrcomRet */) {
        logger.i("notifyAbort() : handle="+handle+", ret="+retcode);
        FSCIFJNI.fscifNotifyAbort(handle, retcode);
    }

    /**
     * Handle 0 always yields null, so every operation on handle 0 returns FSRCom_ErrorParameter.
     */
    private static FSRComInterface checkFsrComHandle(long handle) {
        synchronized(g_FsrComMap) { return (handle != 0 ? g_FsrComMap.get(handle) : null); }
    }

    public static void setLogLevel(int loglevel) {
        logLevel_ = loglevel;
        logger.setLogLevel(loglevel);
    }
}
