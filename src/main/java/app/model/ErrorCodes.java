/*
 * Wraps one string code, set once by the constructor and never changed afterwards.
 */
package app.model;

final class ErrorCodes {
  final String code;

  public ErrorCodes(String str) {
    this.code = str;
  }
}
