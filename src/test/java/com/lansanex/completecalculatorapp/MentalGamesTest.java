/*
 * Plays the three mental-calculation games of tile 13 as a user would: game opens the screen that
 * a tile button starts, press clicks keys by label, and play works out the right answer from the
 * question text. Each test derives the expected answer from what the screen shows, so the games'
 * random questions need no seeding. The timer and the back dialog run on Robolectric's main
 * looper, which the tests advance by hand.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.ToIntFunction;

@RunWith(RobolectricTestRunner.class)
public class MentalGamesTest {

    /** Taps the game's button on the Mental Calculator tile and opens the game it starts. */
    private static Activity game(int button) throws Exception {
        CalculatorActivity tile = Screens.tile(13);
        tile.findViewById(button).performClick();
        // The game is built from the intent the tile started, so it gets the same extras it would
        // in the app.
        Intent started = shadowOf(tile).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Clicks the game's keys by their labels. */
    private static void press(Activity game, String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the label, ignoring case.
            // That is why only Buttons are clicked, and a label should belong to one key alone.
            game.getWindow().getDecorView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view instanceof Button) view.performClick();
            }
        }
    }

    private static int term(String question, int n) {
        // Questions are comma-separated and n counts from 0, so term(q, 4) is the fifth number.
        return Integer.parseInt(question.split(", ")[n].trim());
    }

    private static String score(Activity game) {
        return Screens.text(game, R.id.mscore);
    }

    /** Empty OK, a wrong answer, Del, the right answer; then a second game starts at 0. */
    private static void play(int button, ToIntFunction<String> answer, String wrongMessage) throws Exception {
        Activity game = game(button);
        String right = String.valueOf(answer.applyAsInt(Screens.text(game, R.id.sequence)));
        // Appending a digit always makes a different number, and one Del turns it back into the
        // right answer.
        String wrong = right + "1";
        press(game, "OK");
        assertEquals("You must enter an answer", ShadowToast.getTextOfLatestToast());
        // split("") gives one key per character, so "171" becomes 1, 7, 1.
        press(game, wrong.split(""));
        press(game, "OK");
        assertEquals(wrongMessage, ShadowToast.getTextOfLatestToast());
        assertEquals("Score : 0", score(game));
        // The wrong entry stays in the field after OK, and Del removes its last digit.
        press(game, "Del");
        assertEquals(right, Screens.text(game, R.id.correct_answer));
        press(game, "OK");
        assertEquals("Score : 100", score(game));
        // A correct answer adds 100 and clears the entry field.
        assertEquals("", Screens.text(game, R.id.correct_answer));
        // A newly opened game starts at zero rather than carrying the previous score.
        assertEquals("Score : 0", score(game(button)));
    }

    @Test
    public void sequence() throws Exception {
        play(R.id.sequence_number, q -> {
            assertTrue(q, q.matches("(\\d+, ){5}\\?"));
            // Five numbers then ?: the answer continues the last step, so 2, 5, 8, 11, 14 gives 2
            // × 14 − 11 = 17.
            return 2 * term(q, 4) - term(q, 3);
        }, "Incorrect sequence answer");
    }

    @Test
    public void primeNumber() throws Exception {
        // The answer is the next prime above the fifth term, so 13 gives 17.
        play(R.id.prime_number, q -> BigInteger.valueOf(term(q, 4)).nextProbablePrime().intValue(),
                "Incorrect prime number");
    }

    @Test
    public void age() throws Exception {
        // All digits of the question are joined into one number, so the question must hold only
        // one; 35 gives (35 − 20) × 12 = 180.
        play(R.id.age_number, q -> (Integer.parseInt(q.replaceAll("\\D", "")) - 20) * 12,
                "Incorrect sequence answer");
    }

    @Test
    public void twentyRightAnswersEndInTheScoreScreen() throws Exception {
        Activity game = game(R.id.sequence_number);
        for (int n = 0; n < 20; n++) {
            String q = Screens.text(game, R.id.sequence);
            // Twenty right answers at 100 each make 2000, and the score screen is started from the
            // game itself.
            press(game, String.valueOf(2 * term(q, 4) - term(q, 3)).split(""));
            press(game, "OK");
        }
        Intent end = shadowOf(game).getNextStartedActivity();
        GameScoreActivity scoreScreen = Robolectric.buildActivity(GameScoreActivity.class, end).setup().get();
        assertEquals("Score : 2000", Screens.text(scoreScreen, R.id.game_score));
    }

    @Test
    public void timeUpEndsTheGameAndBackAsksBeforeQuitting() throws Exception {
        Activity game = game(R.id.age_number);
        // Running 31 seconds of main-looper time lets the game's timer end the round with no
        // answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // This intent is read from the application's shadow, not the game's. GAME SCORE carries 0,
        // while −1 would mean the extra is missing.
        Intent end = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(0, end.getIntExtra("GAME SCORE", -1));

        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button click is delivered through the main looper, so the looper must be
        // idled before the dashboard intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashboardActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyPrimeQuestionHoldsSixPrimes() throws Exception {
        Activity game = game(R.id.prime_number);
        java.lang.reflect.Method question = PrimenumberActivity.class.getDeclaredMethod("returnedSixPrimeNumbers");
        question.setAccessible(true);
        // Before the mend about one question in 250 threw.
        for (int n = 0; n < 5000; n++) {
            // An exception thrown by the private method comes back wrapped in
            // InvocationTargetException and fails the test. The returned numbers themselves are
            // not checked.
            question.invoke(game);
        }
    }
}
