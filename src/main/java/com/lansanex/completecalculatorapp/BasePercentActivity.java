/*
 * Abstract base for the keyboard-driven calculator screens. onCreate sets the layout named by
 * getLayoutResourceId(); each subclass then looks up its views, attaches keyboardActionListener to
 * its own KeyboardView and registers its fields. The calculate code runs displayCalculatedResult()
 * inside a NumberFormatException guard, delete removes the character before the cursor, and any
 * other code is inserted as a character into the focused EditText. The small protected helpers
 * forward to Helper, so all screens share its messages and formatting.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lansanex.completecalculatorapp.helpers.Helper;

/**
 * Base of every calculator screen: its fields take their input from the on-screen KeyboardView,
 * whose calculate key calls displayCalculatedResult().
 */
public abstract class BasePercentActivity extends AppCompatActivity {

    /** Key codes of res/xml/comma_keyboard.xml and keyboards.xml; the other keys send their character. */
    public static final int KEY_DELETE = Keyboard.KEYCODE_DELETE;
    /**
     * Other keys need no constant, because their code is inserted as the character with that
     * value.
     */
    public static final int KEY_CALCULATE = Keyboard.KEYCODE_DONE;

    /**
     * Each subclass assigns this in its onCreate; this class never reads it.
     */
    protected KeyboardView keyboardView;

    protected KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Checked before the focus lookup, so calculating works even when no field has focus.
            if (primaryCode == KEY_CALCULATE) {
                // Text such as a lone "." or "-", or an empty piece of a list, is no number.
                try {
                    displayCalculatedResult();
                } catch (NumberFormatException e) {
                    Helper.displayInvalidNumberMessage(BasePercentActivity.this);
                }
                return;
            }
            // Keys edit whichever field holds focus, which lets one keyboard serve several inputs.
            View focus = getWindow().getCurrentFocus();
            if (!(focus instanceof EditText)) {
                return;
            }
            EditText field = (EditText) focus;
            Editable text = field.getText();
            // At position 0, delete does nothing. A negative start, meaning no cursor, is clamped
            // to 0 for inserts, which then go at the front.
            int start = field.getSelectionStart();
            if (primaryCode == KEY_DELETE) {
                if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else {
                text.insert(Math.max(start, 0), Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResourceId() is called here, before any subclass onCreate code runs, so it must
        // return a constant and not depend on fields.
        setContentView(getLayoutResourceId());
    }

    /** The field takes its input from the on-screen keyboard instead of the system one. */
    protected void registerEditText(int resId) {
        EditText editText = (EditText) findViewById(resId);
        editText.setShowSoftInputOnFocus(false);
    }

    protected boolean isFieldEmpty(EditText editText) {
        return Helper.isFieldEmpty(editText);
    }

    protected void displayErrorMessage() {
        Helper.displayEmptyFieldMessage(this);
    }

    protected String removeTrailingZero(String number) {
        return Helper.removeTrailingZero(number);
    }

    protected abstract int getLayoutResourceId();

    protected abstract void displayCalculatedResult();
}
