/*
 * Holds the login screen's views as final fields, so callers reach the username, password and
 * captcha inputs, the captcha image, the error and server-hint labels, viewSecretTap and the login
 * button without repeated lookups. Nothing here inflates or finds views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** Binding of activity_login. */
public final class ActivityLoginBinding {
    public final FrameLayout root;
    public final MaterialButton btnLogin;
    public final TextInputEditText etCaptcha;
    public final TextInputEditText etPassword;
    public final TextInputEditText etUsername;
    public final ImageView ivCaptcha;
    public final TextView tvError;
    public final TextView tvServerHint;
    public final View viewSecretTap;

    /**
     * Stores each argument as given, with no null check. Several parameters share a type, so a
     * swapped argument still compiles.
     */
    public ActivityLoginBinding(FrameLayout root, MaterialButton btnLogin, TextInputEditText etCaptcha, TextInputEditText etPassword, TextInputEditText etUsername, ImageView ivCaptcha, TextView tvError, TextView tvServerHint, View viewSecretTap) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.etCaptcha = etCaptcha;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivCaptcha = ivCaptcha;
        this.tvError = tvError;
        this.tvServerHint = tvServerHint;
        this.viewSecretTap = viewSecretTap;
    }
}
