/*
 * A one-argument callback that writes a received code into a given TextView of the inbound detail
 * screen and recolors that text.
 */
package nav;

import android.widget.TextView;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.inbound.InboundDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Mode 1: a scanned location code shows in the receipt dialog's location text. */
public final class LocationPickHandler extends Lambda implements Function1 {
    public final InboundDetailFragment fragment;
    public final int mode;
    public final TextView textView;

    public LocationPickHandler(InboundDetailFragment fragment, int mode, TextView textView) {
        super(1);
        this.fragment = fragment;
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object value) {
        // A null code changes nothing, so the text keeps what it showed before.
        String code = (String) value;
        if (code != null) {
            this.textView.setText(code);
            // The color comes from requireContext, which throws when the fragment is not attached
            // to a context.
            this.textView.setTextColor(this.fragment.requireContext().getColor(R.color.text_primary));
        }
        return Unit.INSTANCE;
    }
}
