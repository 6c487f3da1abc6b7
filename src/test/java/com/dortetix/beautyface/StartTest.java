/*
 * Checks the first screen's privacy consent: the launcher activity shows an agreement dialog,
 * agreeing stores consent and opens MainActivity, declining leads to a guide dialog that either
 * asks again or exits, and stored consent skips the dialogs.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dortetix.base.utils.HawkManager;
import com.dortetix.beautyface.view.MainActivity;

import org.junit.Test;

/** Job 1: start and privacy consent. */
public class StartTest extends AppTest {

    private static Intent nextIntent() {
        // Pops the intent, so each call sees the next start in order.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void firstRunAgreeingOpensTheMainScreen() {
        Activity splash = launcher().get();
        waitFor(() -> dialog() != null && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), R.id.tv_sure);
        assertTrue(HawkManager.INSTANCE.isShowAgreement());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningShowsTheSecondGuideWhichExitsOrAsksAgain() {
        Activity splash = launcher().get();
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog agreement = dialog();
        // Declining swaps the agreement for a guide; its sure button brings a new dialog back, and
        // two cancels finish the splash with consent still unset.
        click(agreement.getWindow().getDecorView(), R.id.tv_cancel);
        Dialog guide = dialog();
        assertNotSame(agreement, guide);
        click(guide.getWindow().getDecorView(), R.id.tv_sure);
        // assertNotSame proves each click replaced the dialog rather than leaving the old one
        // showing.
        assertNotSame(guide, dialog());
        assertTrue(dialog().isShowing());
        click(dialog().getWindow().getDecorView(), R.id.tv_cancel);
        click(dialog().getWindow().getDecorView(), R.id.tv_cancel);
        assertTrue(splash.isFinishing());
        assertFalse(HawkManager.INSTANCE.isShowAgreement());
    }

    @Test
    public void aReturningUserGoesStraightToTheMainScreen() {
        agreed();
        launcher();
        // With no dialog the start is asynchronous, so the test waits for an intent before popping
        // it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
