/*
 * Serves Velocity templates from the Android asset folder instead of files on disk. When Velocity
 * initialises the loader, commonInit reads the Resources object that VelocityHttpRequest stored as
 * a Velocity property. getResourceStream then opens each requested template name through the
 * AssetManager. Every template reports last modified 0 and never modified.
 */
package com.ixvano.android.voicetranslation.velocity;

import android.content.res.Resources;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.FileResourceLoader;

/**
 * ベロシティテンプレート読み込みクラス
 */
public class VelocityResourceLoader extends FileResourceLoader {

    /** アセットリソースローダー */
    private Resources resources ;

    @Override
    public void commonInit(final RuntimeServices rs, final ExtendedProperties configuration) {
        // The first frame of a new Throwable is the current method, which supplies the class and
        // method names for the START and END log lines.
        StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
        LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
                "START");
        super.commonInit(rs, configuration);
        // resources stays null until this line runs, so getResourceStream only works after
        // Velocity has called commonInit.
        resources = (Resources) rs.getProperty("android.content.res.Resources");

        LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
        "END");
    }

    @Override
    public long getLastModified(final Resource resource) {
        StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
        LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
                "START");
        LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
        "END");
        return 0;
    }

    @Override
    public boolean isSourceModified(final Resource resource) {
        StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
        LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
                "START");
        LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
        "END");

        return false;
    }

    @Override
    public InputStream getResourceStream(final String templateName) {
     StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
     LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
             "START");
     InputStream inputStream = null;
     try{
         // The template name is taken as a path relative to the assets root; if opening fails, the
         // error is logged and null is returned to Velocity.
         inputStream = resources.getAssets().open(templateName);
     }catch(IOException e){
         LogUtils.e(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(), e);
     }
     LogUtils.d(stackTraceElement[0].getClassName(), stackTraceElement[0].getMethodName(),
     "END");
     return inputStream;
    }
}
