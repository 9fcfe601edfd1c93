package com.example.ivbaranov.ma;

public final class R {
  public static final class attr {
    public static final int mli_initials = 2130772085;
    public static final int mli_initials_number = 2130772086;
    public static final int mli_letter = 2130772081;
    public static final int mli_letter_color = 2130772082;
    public static final int mli_letter_size = 2130772083;
    public static final int mli_letters_number = 2130772084;
    public static final int mli_shape_color = 2130772079;
    public static final int mli_shape_type = 2130772080;
  }

  public static final class id {
    public static final int circle = 2131689505;
    public static final int rect = 2131689506;
  }

  public static final class styleable {
    public static final int[] MaterialLetterIcon = new int[] { 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086 };
    public static final int MaterialLetterIcon_mli_initials = 6;
    public static final int MaterialLetterIcon_mli_initials_number = 7;
    public static final int MaterialLetterIcon_mli_letter = 2;
    public static final int MaterialLetterIcon_mli_letter_color = 3;
    public static final int MaterialLetterIcon_mli_letter_size = 4;
    public static final int MaterialLetterIcon_mli_letters_number = 5;
    public static final int MaterialLetterIcon_mli_shape_color = 0;
    public static final int MaterialLetterIcon_mli_shape_type = 1;
  }
}
