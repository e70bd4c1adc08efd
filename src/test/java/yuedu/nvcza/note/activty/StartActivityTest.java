/*
 * Launches a fresh StartActivity per check through launch(), which stores the activity in the
 * shared start field and returns the latest dialog Robolectric has recorded. agreed() reads the
 * "first" flag of the "LuckyPrivacy" preferences to see whether consent was stored. The tests
 * cover three paths: agreeing stores consent and moves on to LauncherActivity; disagreeing
 * finishes with nothing stored; and the two clickable spans in the dialog message each open
 * PrivacyActivity with a type extra.
 */
package yuedu.nvcza.note.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.view.PrivacyDialog;

/** First launch: the privacy dialog, its choices and links, and the launch after agreeing. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Replaced by every launch() call, so start always refers to the most recently built
     * StartActivity.
     */
    private StartActivity start;

    private Dialog launch() {
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The latest dialog is tracked across the whole test, so if the new activity shows no
        // dialog this returns the one an earlier launch showed.
        return ShadowDialog.getLatestDialog();
    }

    private boolean agreed() {
        // The flag defaults to true when absent, so consent counts as given only once something
        // has written false.
        return !start.getSharedPreferences("LuckyPrivacy", 0).getBoolean("first", true);
    }

    @Test
    public void agreeingOpensLauncherAndLaterLaunchesSkipTheDialog() {
        Dialog dialog = launch();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(start).getNextStartedActivity());

        dialog.findViewById(R.id.positive).performClick();
        // Click handlers may post work to the main looper; idling runs that work before the
        // results are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(agreed());
        assertFalse(dialog.isShowing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // On the second launch no new dialog appears, so the latest dialog is still the first one,
        // and the launcher is started straight away.
        assertEquals(dialog, launch());
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void disagreeingClosesWithoutOpeningLauncherAndAsksAgain() {
        Dialog dialog = launch();
        dialog.findViewById(R.id.negtive).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(agreed());

        // After disagreeing the flag is still unset, so a new launch shows a different
        // PrivacyDialog instance.
        assertTrue(launch() instanceof PrivacyDialog && ShadowDialog.getLatestDialog() != dialog);
    }

    @Test
    public void messageLinksOpenTheAgreementAndThePolicy() {
        TextView message = launch().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            // Spans are checked in text order: the first covers "用户协议" and must give type 1, the
            // second covers "隐私政策" and must give type 0, as 1 - i yields.
            assertEquals(i == 0 ? "用户协议" : "隐私政策", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(message);
            Intent intent = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1 - i, intent.getIntExtra("type", -1));
        }
        // Following a link leaves StartActivity open, unlike either dialog button.
        assertFalse(start.isFinishing());
    }
}
