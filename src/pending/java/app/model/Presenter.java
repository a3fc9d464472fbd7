package app.model;

/**
 * Ties the event handed to BaseController to the view that receives results.
 */
public class Presenter extends BaseController {

  public TransactionView view;

  public Presenter(ActionEvent event, TransactionView view) {
    super(event);
    this.view = view;
  }
}
