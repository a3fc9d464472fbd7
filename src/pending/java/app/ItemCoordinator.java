/*
 * Checks a map of items with their entries, then applies entries or posts follow-up actions.
 * execute splits items into selected, non-cancelled ones and the rest, and processes one group
 * with a Batch built from the controller's config. A nonzero result posts a RetryAction. Otherwise
 * each entry is either applied or handed to a ContinueAction.
 */
package app;

final class ItemCoordinator extends app.Coordinator
{
	private final java.util.Map<app.Items.Item, Entry> entries;
	final app.Controller controller;

	public ItemCoordinator(@androidx.annotation.NonNull app.Controller controller, @androidx.annotation.NonNull java.util.Map<app.Items.Item, Entry> entries)
	{
		super(controller);
		this.controller = controller;
		this.entries = entries;
	}

	@java.lang.Override
	public final void execute()
	{
		final app.Batch batch = new app.Batch(this.controller.config);
		java.util.List<app.Items.Item> selectedList = new java.util.ArrayList<>();
		java.util.List<app.Items.Item> itemList = new java.util.ArrayList<>();
		for (app.Items.Item item : this.entries.keySet())
		{
			// A selected item whose entry is cancelled falls into itemList, not selectedList.
			if (item.isSelected() && !this.entries.get(item).cancelled)
				selectedList.add(item);
			else
				itemList.add(item);
		}
		// stays -1 when there is no item to check, which counts as a failure
		int code = -1;
		if (selectedList.isEmpty())
		{
			// stops at the first item that returns 0
			for (app.Items.Item item : itemList)
			{
				code = batch.process(this.controller.position, item);
				if (code == 0)
					break;
			}
		}
		else
		{
			// stops at the first selected item that does not return 0
			for (app.Items.Item item : selectedList)
			{
				code = batch.process(this.controller.position, item);
				if (code != 0)
					break;
			}
		}
		// Example: selected items A and B, where A gives 0 and B gives 3. The code ends as 3, and
		// a retry is posted before any entry is applied. With no selected items, X giving 2 and
		// then Y giving 0 leaves the code at 0, and execution goes on.
		if (code != 0)
		{
			app.Result result = new app.Result(code, null);
			this.controller.handler.post(new app.RetryAction(this, this.controller, result));
			return;
		}
		if (app.Controller.isSubtitleEnabled(this.controller) && (this.controller.toolbar != null))
			this.controller.toolbar.start();
		for (app.Items.Item item : this.entries.keySet())
		{
			app.ItemHandler.Listener entry = this.entries.get(item);
			// Selected items are processed a second time here, including those with cancelled
			// entries.
			if (item.isSelected() && (batch.process(this.controller.position, item) != 0))
				this.controller.handler.post(new app.ContinueAction(this, this.controller, entry));
			else
				item.apply(entry);
		}
	}
}
