/*
 * Inflates fragment_departure and looks up its progress bar, submit button, the external code,
 * driver, phone and contact inputs, and the carrier and vehicle labels once, at construction.
 * Callers get an instance only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrorel.twms.pda.R;

/** The binding of fragment_departure. */
public final class FragmentDepartureBinding {
    public final View root;
    public final View progressBar;
    public final Button btnSubmit;
    public final EditText etExternalCode;
    public final EditText etDriver;
    public final EditText etPhone;
    public final EditText etContact;
    public final TextView tvCarrier;
    public final TextView tvVehicle;

    /**
     * Each findViewById searches the subtree of root and gives null for an id the layout lacks.
     */
    private FragmentDepartureBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.etExternalCode = root.findViewById(R.id.etExternalCode);
        this.etDriver = root.findViewById(R.id.etDriver);
        this.etPhone = root.findViewById(R.id.etPhone);
        this.etContact = root.findViewById(R.id.etContact);
        this.tvCarrier = root.findViewById(R.id.tvCarrier);
        this.tvVehicle = root.findViewById(R.id.tvVehicle);
    }

    public View getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, inflate returns the parent itself, so the later lookups search
     * the parent's subtree.
     */
    public static FragmentDepartureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDepartureBinding(inflater.inflate(R.layout.fragment_departure, parent, attachToParent));
    }
}
