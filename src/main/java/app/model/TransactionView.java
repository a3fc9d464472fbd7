/*
 * Declares the callbacks a screen implements to show summaries, bookings, appointments and
 * messages, plus reset. Most of them take a BaseJsonEntity or lists of model objects.
 */
package app.model;

public interface TransactionView {

  void showSummary(BaseJsonEntity subject);

  void showDetails(BaseJsonEntity subject);

  void showBookingsForDate(java.util.Calendar subject, java.util.List<Booking> appointments, BaseJsonEntity subject2);

  void reset();

  void showAppointments(java.util.List<app.model.Appointment> subject, TitledMessage subject2);

  /**
   * Along with the message list, showMessages receives two BigDecimal totals and a from/to date
   * range.
   */
  void showMessages(java.util.List<MessageRecord> messages, java.math.BigDecimal total, java.math.BigDecimal totalTax, java.util.Calendar from, java.util.Calendar to, BaseJsonEntity subject);

  void onBookingsLoaded(BaseJsonEntity subject);

  void showBooking(Booking booking, BaseJsonEntity subject);

  void handleFlagResult(BaseJsonEntity subject);

  void handleProfileResult(BaseJsonEntity subject);

}
