/*
 * Controller that passes its event up and keeps a public, reassignable ItemsCallback.
 */
package app.model;

public class ItemsRequest extends BaseController {
   public ItemsCallback callback;

   public ItemsRequest(ActionEvent event, ItemsCallback callback) {
      super(event);
      this.callback = callback;
   }
}
