/*
 * Reads one value from the launching intent and writes it into a single text view; nothing else
 * happens on this screen.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the score a maths game ended with, which comes in the int extra "GAME SCORE".
 */
public class GameScoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_score);

        TextView scoreText = (TextView) findViewById(R.id.game_score);
        // getIntExtra falls back to 0 when the extra is missing, so a launch without it shows
        // "Score : 0".
        scoreText.setText("Score : " + getIntent().getIntExtra("GAME SCORE", 0));
    }
}
