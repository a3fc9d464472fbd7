package app.model;

/**
 * Ties the event handed to BaseController to the view that receives results.
 */
public class Presenter extends BaseController {

  public TransactionView view;
  public Session session;
  public Client client;
  public ClientProvider clientProvider;
  public Source source;

  public interface Session {
    void open();

    void send(String attachment, BaseJsonEntity result);

    void fetch(BaseJsonEntity result);

    void dispatch(BaseJsonEntity result);

    void submit(BaseJsonEntity result);
  }

  public interface Client {
    ClientKey getKey();

    ServiceHandle getService();
  }

  public interface ClientProvider {
    ServiceClient getClient();
  }

  public interface Source {
    LocaleContextWrapper getWrapper();
  }

  public Presenter(ActionEvent event, TransactionView view) {
    super(event);
    this.view = view;
  }
}
