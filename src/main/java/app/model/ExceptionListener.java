/*
 * Callback interface with one method that receives an Exception.
 */
package app.model;

public interface ExceptionListener {

  void onException(Exception exception);
}
