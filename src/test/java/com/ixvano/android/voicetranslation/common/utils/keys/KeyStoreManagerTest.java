package com.ixvano.android.voicetranslation.common.utils.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyStoreManagerTest {

    /**
     * A service key stored as PasswordSetting.saveServiceKey stores it reads back the way
     * SplashActivity checks it; once the keys are dropped it no longer decrypts.
     */
    @Test
    public void storedServiceKeyReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        KeyStoreManager saving = KeyStoreManager.newInstance(context);
        saving.createNewKeys();
        String stored = saving.encryptString("abc-123_XYZ");
        assertNotEquals("abc-123_XYZ", stored);

        // A later instance (another screen, another start) reads it with the same key.
        KeyStoreManager.newInstance(context).createNewKeys();
        assertEquals("abc-123_XYZ", KeyStoreManager.newInstance(context).decryptString(stored));

        KeyStoreManager.newInstance(context).deleteKeys();
        assertNull(KeyStoreManager.newInstance(context).decryptString(stored));
    }
}
