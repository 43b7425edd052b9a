/*
 * Positive-button handler of a note dialog. It reads the typed note, marks the fragment's
 * PackingViewModel busy, then launches an AuditOutboundJob in that view model's scope with the
 * pass flag, the note and the view model.
 */
package app.outbound;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;

import app.keys.ApiCall;
import androidx.lifecycle.ViewModelKt;

public final class NoteConfirmListener implements DialogInterface.OnClickListener {
    public final EditText noteInput;
    public final OutboundDetailFragment fragment;
    public final boolean pass;

    public NoteConfirmListener(EditText editText, OutboundDetailFragment outboundDetailFragment, boolean pass) {
        this.noteInput = editText;
        this.fragment = outboundDetailFragment;
        this.pass = pass;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String note = this.noteInput.getText().toString();
        PackingViewModel viewModel = this.fragment.getViewModel();
        // Busy is set before the job is launched, so observers see the busy state before any
        // result arrives.
        viewModel.busy.setValue(Boolean.TRUE);
        // The pass flag is sent as an int: true becomes 1 and false becomes 0. The note is passed
        // as typed and may be an empty string if the field was left blank.
        ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new AuditOutboundJob(this.pass ? 1 : 0, note, viewModel, null), 3);
    }
}
