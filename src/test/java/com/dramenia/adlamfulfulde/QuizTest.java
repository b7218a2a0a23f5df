/*
 * Plays the three quizzes, small letters, capital letters and numbers, through their views and
 * sounds. Each Quiz lists a screen's ids and its round count. run answers every round, checking
 * the countdown label, the answer the dialog gives and that no question repeats, and then returns
 * the controller so a test can inspect the score dialog. rightAnswer finds the question's choice
 * by matching its name to the last sound played. A perfect run must open MissingLetterActivity,
 * and any other score must offer to try again or quit.
 */
package com.dramenia.adlamfulfulde;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramenia.adlamfulfulde.activities.CapitalQuizActivity;
import com.dramenia.adlamfulfulde.activities.FindLetterActivity;
import com.dramenia.adlamfulfulde.activities.MissingLetterActivity;
import com.dramenia.adlamfulfulde.activities.NumbersQuizActivity;
import com.dramenia.adlamfulfulde.activities.RuleQuizActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class QuizTest extends AppTest {

    /** A quiz's screen, its views and its number of rounds. */
    private static class Quiz {
        final Class<? extends Activity> screen;
        final int label, question, rounds;
        final int[] answers;

        Quiz(Class<? extends Activity> screen, int label, int question, int rounds, int... answers) {
            this.screen = screen;
            this.label = label;
            this.question = question;
            this.rounds = rounds;
            this.answers = answers;
        }
    }

    /**
     * Small and capital quizzes run ten rounds and the numbers quiz five; answers holds the ids of
     * the three choice views.
     */
    private static final Quiz SMALL = new Quiz(FindLetterActivity.class, R.id.countLabel2, R.id.imageView2, 10,
            R.id.answerImage1, R.id.answerImage2, R.id.answerImage3);
    private static final Quiz CAPITAL = new Quiz(CapitalQuizActivity.class, R.id.countLabelC, R.id.imageViewC, 10,
            R.id.answerImage1C, R.id.answerImage2c, R.id.answerImage3c);
    private static final Quiz NUMBERS = new Quiz(NumbersQuizActivity.class, R.id.countLabel2N, R.id.imageView2N, 5,
            R.id.answerImage1N, R.id.answerImage2N, R.id.answerImage3N);

    @Test
    public void theQuizMenuOpensTheThreeQuizzes() {
        RuleQuizActivity menu = open(RuleQuizActivity.class);
        click(menu, R.id.smallquiz);
        started(menu, FindLetterActivity.class);
        click(menu, R.id.capitalquiz);
        started(menu, CapitalQuizActivity.class);
        click(menu, R.id.numbersquiz);
        started(menu, NumbersQuizActivity.class);
    }

    @Test
    public void aRoundSoundsItsQuestionAndOffersItsAnswerBesideTwoOthers() {
        Activity quiz = open(CAPITAL.screen);
        // The label counts down, so the first of ten rounds reads "Q 10".
        assertEquals("Q 10", label(quiz, CAPITAL));
        View right = rightAnswer(quiz, CAPITAL);
        Set<String> names = new HashSet<>();
        for (int id : CAPITAL.answers) {
            ImageView answer = quiz.findViewById(id);
            assertEquals(image(quiz, (String) answer.getTag()), shown(answer));
            names.add((String) answer.getTag());
        }
        assertEquals(3, names.size());
        // Capital answers carry the _2 suffix, while rightAnswer looks their sound up under _1.
        assertTrue(right.getTag().toString().matches("adlam\\d+_2"));

        // Tapping the question view must replay the same sound: exactly one new source, equal to
        // the one before it.
        int played = sounds.size();
        click(quiz, CAPITAL.question);
        assertEquals(played + 1, sounds.size());
        assertEquals(sounds.get(played - 1), sounds.get(played));
    }

    @Test
    public void anAnswerIsToldWithTheRightImageAndOkGoesToAnotherQuestion() {
        for (Quiz quiz : new Quiz[]{SMALL, NUMBERS}) {
            // Round 2 is answered wrong, which exercises a told-wrong dialog and a non-perfect
            // score for each quiz.
            run(quiz, 2);
        }
    }

    @Test
    public void aPerfectRunOpensTheMissingLetterExercise() {
        for (Quiz quiz : new Quiz[]{SMALL, CAPITAL, NUMBERS}) {
            // wrongAt 0 matches no round, so every answer is right.
            Activity done = run(quiz, 0).get();
            started(done, MissingLetterActivity.class);
            assertTrue(done.isFinishing());
        }
    }

    @Test
    public void anyOtherScoreOffersTryAgainOrQuit() {
        for (Quiz quiz : new Quiz[]{SMALL, CAPITAL, NUMBERS}) {
            // A wrong answer in the last round only scores one below full, such as "9 / 10" or "4
            // / 5", and the positive button starts over at "Q " plus the round count.
            ActivityController<? extends Activity> run = run(quiz, quiz.rounds);
            assertEquals(run.get().getString(R.string.answer), dialogTitle());
            assertEquals((quiz.rounds - 1) + " / " + quiz.rounds,
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Q " + quiz.rounds, label(run.get(), quiz));

            // A run wrong in round 1 then takes the negative button, which must finish the quiz.
            run = run(quiz, 1);
            answer(DialogInterface.BUTTON_NEGATIVE);
            assertTrue(run.get().isFinishing());
        }
    }

    @Test
    public void leavingAQuizStopsItsQuestionAndReplayedSounds() {
        for (Quiz quiz : new Quiz[]{SMALL, CAPITAL, NUMBERS}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(quiz.screen).setup();
            // Two taps on the question replay its sound twice, so more than one player may exist
            // when the screen stops.
            click(controller.get(), quiz.question);
            click(controller.get(), quiz.question);
            controller.pause().stop();
            assertSilent();
        }
    }

    /**
     * Plays a whole run, answering round wrongAt wrong (0: none), and checks each round's label,
     * the told answer and that no question comes twice.
     */
    private ActivityController<? extends Activity> run(Quiz quiz, int wrongAt) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(quiz.screen).setup();
        Activity screen = controller.get();
        Set<String> asked = new HashSet<>();
        for (int round = 1; round <= quiz.rounds; round++) {
            // For ten rounds, round 1 reads "Q 10" and round 9 reads "Q 2", while round 10 shows
            // the end string instead of a number.
            assertEquals(round == quiz.rounds ? screen.getString(R.string.end) : "Q " + (quiz.rounds + 1 - round),
                    label(screen, quiz));
            View right = rightAnswer(screen, quiz);
            // Set.add returns false on a repeat, so a question asked twice in one run fails here.
            assertTrue(asked.add((String) right.getTag()));
            View pick = right;
            for (int id : quiz.answers) {
                // On the wrong round the last choice that is not the right one is picked; on every
                // other round pick stays the right one.
                if (round == wrongAt && screen.findViewById(id) != right) {
                    pick = screen.findViewById(id);
                }
            }
            pick.performClick();
            idle();
            String correct = screen.getString(R.string.correct);
            if (pick == right) {
                assertEquals(correct, dialogTitle());
            } else {
                assertNotEquals(correct, dialogTitle());
            }
            // The told dialog holds a custom view whose first child shows the right answer's
            // image, whether or not the pick was right.
            View custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
            assertEquals(image(screen, (String) right.getTag()), shown(((ViewGroup) custom).getChildAt(0)));
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        return controller;
    }

    /** The answer whose sound the round played: a capital letter sounds as its small letter. */
    private View rightAnswer(Activity screen, Quiz quiz) {
        View right = null;
        for (int id : quiz.answers) {
            // A tag such as adlam5_2 becomes adlam5_1 before the raw lookup; tags without _2 are
            // used as they are.
            String name = ((String) screen.findViewById(id).getTag()).replace("_2", "_1");
            if (sounds.get(sounds.size() - 1).equals(source(screen.getResources().getIdentifier(name, "raw", screen.getPackageName())))) {
                // Two choices matching the last sound fail here, so at most one choice can be the
                // question; with no match, right stays null.
                assertNull(right);
                right = screen.findViewById(id);
            }
        }
        return right;
    }

    private static String label(Activity screen, Quiz quiz) {
        return ((TextView) screen.findViewById(quiz.label)).getText().toString();
    }

    private static int image(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "mipmap", screen.getPackageName());
    }

    @Test
    public void theMissingLetterIsAskedBetweenItsNeighbours() {
        MissingLetterActivity exercise = open(MissingLetterActivity.class);
        for (boolean rightOne : new boolean[]{true, false}) {
            String before = exercise.getResources().getResourceEntryName(shown(exercise.findViewById(R.id.letterBefore)));
            // The regex keeps the digits before _1, so adlam6_1 gives 6; the missing letter is
            // then 7, and the letter after must be adlam8_1.
            int missing = Integer.parseInt(before.replaceAll("\\D+(\\d+)_1", "$1")) + 1;
            assertEquals(image(exercise, "adlam" + (missing + 1) + "_1"), shown(exercise.findViewById(R.id.letterAfter)));
            Set<Object> choices = new HashSet<>();
            View pick = null;
            for (int id : new int[]{R.id.choice1, R.id.choice2, R.id.choice3}) {
                View choice = exercise.findViewById(id);
                choices.add(choice.getTag());
                assertEquals(image(exercise, (String) choice.getTag()), shown(choice));
                // With rightOne true the choice named after the missing letter is picked;
                // otherwise it is the last of the other two.
                if (choice.getTag().equals("adlam" + missing + "_1") == rightOne) {
                    pick = choice;
                }
            }
            // Three distinct tags that include the missing letter show that the wrong answers
            // repeat neither it nor each other.
            assertEquals(3, choices.size());
            assertTrue(choices.contains("adlam" + missing + "_1"));
            pick.performClick();
            idle();
            assertEquals(exercise.getString(rightOne ? R.string.correct : R.string.wrong), dialogTitle());
            answer(DialogInterface.BUTTON_POSITIVE);
        }
    }
}
