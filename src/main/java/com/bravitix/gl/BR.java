/*
 * Fixed integer identifiers, one per property name, numbered from 0 through 32 with no gaps or
 * repeats.
 */
package com.bravitix.gl;

public class BR {
  /**
   * _all holds 0, and the other names take 1 to 32 in alphabetical order, from account at 1 to
   * viewModel at 32, so each value depends on where its name falls in that order.
   */
  public static final int _all = 0;

  public static final int account = 1;

  public static final int address = 2;

  public static final int birthDay = 3;

  public static final int cardNO = 4;

  public static final int className = 5;

  public static final int code = 6;

  public static final int codeError = 7;

  public static final int confirmNumb = 8;

  public static final int confirmPaw = 9;

  public static final int content = 10;

  public static final int dateTime = 11;

  public static final int error = 12;

  public static final int error2 = 13;

  public static final int gender = 14;

  public static final int grade = 15;

  public static final int health = 16;

  public static final int idNo = 17;

  public static final int model = 18;

  public static final int name = 19;

  public static final int newPaw = 20;

  public static final int oldPaw = 21;

  public static final int password = 22;

  public static final int paw = 23;

  public static final int pawError = 24;

  public static final int phone1 = 25;

  public static final int phone2 = 26;

  public static final int phoneError = 27;

  public static final int presenter = 28;

  public static final int show = 29;

  public static final int title = 30;

  public static final int view = 31;

  public static final int viewModel = 32;
}
