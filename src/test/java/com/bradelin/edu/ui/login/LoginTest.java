package com.bradelin.edu.ui.login;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.utils.PrefUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 1: log in with phone and password. */
public class LoginTest extends AppTestCase {
    @Test
    public void logsInWithPhoneAndPassword() {
        loginAs("13800000002");
        assertEquals("13800000002", PrefUtils.getString("PHONE", ""));
        assertFalse(server.store.byToken(PrefUtils.getString("TOKEN", "")) == null);
    }
}
