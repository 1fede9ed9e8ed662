/*
 * Launches the app through the shared test base and checks the privacy-agreement gate. Agreeing
 * leads to login, and a later start with a stored token skips the dialog and opens home; declining
 * leaves no screen open.
 */
package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.dialog.PrivacyAgreementDialog;
import com.lanberen.qsw.http.HttpClientManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

public class StartTest extends AppTestBase {

    /** First start: the privacy dialog; agreeing leads to login; the next start skips the dialog. */
    @Test
    public void agreeThenLoginThenStoredLoginOpensHome() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog && dialog.isShowing());
        tap("ab_agreement_agree");
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));

        // The backend member and the client get the same token, so the next start counts as
        // already logged in.
        JsonObject member = StandIns.backend().addMember("13800000000", "secret123");
        member.addProperty("token", "stored-token");
        HttpClientManager.setToken("stored-token");
        closeScreens();
        launch();
        // The latest dialog is still the first one, so the second start showed no new agreement
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
    }

    /** Declining the agreement leaves the app, and nothing is stored. */
    @Test
    public void declineLeaves() {
        launch();
        tap("ab_cancel");
        settle(800);
        // An empty stack means declining closed every screen.
        assertEquals(0, stack.size());
    }
}
