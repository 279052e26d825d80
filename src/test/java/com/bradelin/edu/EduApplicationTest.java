/*
 * Checks, under Robolectric, what the application's onCreate leaves behind: the static instance
 * and context, a handler on the main looper, a non-null getmWxApi value, and a download cache
 * folder.
 */
package com.bradelin.edu;

import android.os.Looper;

import com.bradelin.edu.api.download.MD5Tools;
import com.bradelin.edu.api.download.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The host creates EduApplication from the manifest; its onCreate sets up what every screen uses. */
@RunWith(RobolectricTestRunner.class)
public class EduApplicationTest {
    @Test
    public void onCreateLeavesItsSetUp() {
        EduApplication app = (EduApplication) RuntimeEnvironment.getApplication();
        assertSame(app, EduApplication.getInstance());
        assertSame(app.getApplicationContext(), EduApplication.getContext());
        assertSame(Looper.getMainLooper(), EduApplication.getMainHandler().getLooper());
        assertNotNull(app.getmWxApi());
        // The folder is looked up under the cache directory by the hashed key, not by the plain
        // string. The length check below confirms the folder's name is that key.
        File cache = new File(StorageUtils.getCacheDirectory(app), MD5Tools.hashKeyForDisk("com.bradelin.download"));
        assertTrue(cache.isDirectory());
        assertEquals(32, cache.getName().length());
    }
}
