package app.model;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.List;

public class ContentQueryTask extends IntentLauncherTask implements Runnable {
    public boolean completed;

    public ContentQueryTask(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void executeDirect(Bundle bundle) {
        try {
            int readId = getRequestCode(bundle);
            List<Transaction> arrayList = new ArrayList<>();
            Cursor query = this.context.getContentResolver().query(UriFactory.transactions.forId(readId), null, null, null, null);
            if (query != null) {
                CursorHolder cursorHolder = new CursorHolder(query);
                while (cursorHolder.cursor.moveToNext()) {
                    Transaction read = SavingsGoalAdapter.readGoal(new CursorWrapper(cursorHolder.cursor));
                    read.data = null;
                    arrayList.add(read);
                }
                query.close();
            }
            HandlerHolder handlerHolder = this.context.getHandlerHolder();
            ItemListPayload itemListPayload = new ItemListPayload();
            itemListPayload.items = arrayList;
            EmptyMessage emptyMessage = new EmptyMessage();
            RpcProvider provider = handlerHolder.session.getRpcProvider();
            Object service;
            try {
                service = ((Class<?>) ClassResolver.resolve(4 - Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 693, (char) (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("read", (Class[]) null).invoke(provider, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RpcMessage response;
            try {
                response = (RpcMessage) ((Class<?>) ClassResolver.resolve(4 - View.resolveSizeAndState(0, 0, 0), 713 - (Process.getThreadPriority(0) + 20 >> 6), (char) (Color.green(0) + 21962))).getMethod("read", new Class[]{String.class, RpcMessage.class, RpcMessage.class, Integer.TYPE}).invoke(service, new Object[]{"", itemListPayload, emptyMessage, 12000});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            handlerHolder.listener.onSyncComplete();
            handlerHolder.listener.onTransactionsReceived(response);
            this.completed = true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
