/*
 * Receives loaded elements, a failure, or one page of documents.
 */
package app.model;

import java.util.List;

public interface ItemsCallback {
   void onItemsLoaded(List<ElementInfo> items, BaseJsonEntity response);

   void onError();

   void onPage(int page, List<DocumentRef> documents, BaseJsonEntity response);
}
