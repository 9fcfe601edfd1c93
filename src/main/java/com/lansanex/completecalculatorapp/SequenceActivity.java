/*
 * Overrides only AgeActivity's question source. Each call draws a first term and a common
 * difference from generateBasicMathsNumber, then returns the question text at index 0 and the
 * answer, as text, at index 1.
 */
package com.lansanex.completecalculatorapp;

/**
 * The age game's timed quiz with another question: five terms of an arithmetic sequence and "?",
 * the answer being the sixth term ("3, 7, 11, 15, 19, ?" gives 23). It shares the age game's
 * layout, keys, scoring and score screen.
 */
public class SequenceActivity extends AgeActivity {

    @Override
    protected String[] getAgeQuestions() {
        int firstTerm = generateBasicMathsNumber(50, 1);
        int commonDifference = generateBasicMathsNumber(20, 1);

        String question = "";
        for (int n = 0; n < 5; n++) {
            // Every term is followed by ", ", so the "?" added below sits in the sixth place.
            question = question + (firstTerm + n * commonDifference) + ", ";
        }
        String[] questionAnswer = {question + "?", String.valueOf(firstTerm + 5 * commonDifference)};
        return questionAnswer;
    }
}
