package app.model;

import android.view.View;
import android.view.View.OnClickListener;
import app.model.UncaughtExceptionHandler;

public final class CountClickListener implements OnClickListener {
    private TransactionListAdapter2.Application application;
    private Appointment appointment;

    @Override
    public final void onClick(View view) {
        TransactionListAdapter2.Application application = this.application;
        Appointment appointment = this.appointment;
        TransactionListAdapter2 adapter = application.outer;
        // The selection is applied before the position and count 1 go to read, so that call sees
        // the new selection.
        TransactionListAdapter2.selectAppointment(appointment);
        UncaughtExceptionHandler.Application baseAdapter = application.outer;
        int position = application.IconCompatParcelizer();
        baseAdapter.read.ComponentActivity$2(position, 1);
    }

    public CountClickListener(TransactionListAdapter2.Application application, Appointment appointment) {
        this.application = application;
        this.appointment = appointment;
    }
}
