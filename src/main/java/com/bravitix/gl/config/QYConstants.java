/*
 * Only code -1 gets a message; any other code returns an empty string.
 */
package com.bravitix.gl.config;

public class QYConstants {

  public static String getError(int code) {
    switch (code) {
      case -1:
        return "未知错误";
    }
    return "";
  }
}
