/*
 * Serves as the login screen. If the auth preferences already hold a non-empty jwt_token, it opens
 * MainActivity and finishes. Otherwise it inflates the login form, attaches click listeners,
 * observes the LoginViewModel's captcha, busy, loading and alert LiveData and requests a first
 * captcha. switchServer stores a new base_url, clears every auth preference, calls ApiClient.reset
 * and fetches a fresh captcha. updateServerHint shows or hides the server hint from the stored
 * base_url and needs binding set, so it may run only after onCreate has built the form.
 */
package com.fenrorel.twms.pda.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.ui.MainActivity;

import observer.ObserverAdapter;

import androidx.appcompat.app.AppCompatActivity;

import network.ApiClient;

import kotlin.jvm.internal.Reflection;

import di.AppContainer;

import config.ServerConfig;

import databinding.ActivityLoginBinding;


import app.goods.CreationExtrasProvider;
import app.outbound.jobs.LoginClickListener;
import app.outbound.jobs.LoginStateCallback;
import app.outbound.jobs.LoginViewModel;
import app.outbound.jobs.ProviderGetter;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class LoginActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Assigned only on the login-form path of onCreate; every later read throws if it is still
     * unset.
     */
    public ActivityLoginBinding binding;
    public int failedAttempts;
    public long lastClickTime;
    public final ViewModelLazy viewModel;

    public LoginActivity() {
        ProviderGetter factoryProducer = new ProviderGetter(this, 0);
        // ViewModelLazy takes the view model class, then the store producer (ProviderGetter 1),
        // then the factory producer (ProviderGetter 0), then the creation extras producer.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ProviderGetter(this, 1), factoryProducer, new CreationExtrasProvider(this, 9));
    }

    /**
     * The lazy creates the view model on the first call, and each later call returns the same
     * instance.
     */
    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String jwtToken = AppContainer.getAuthStore().sharedPreferences.getString("jwt_token", null);
        // A missing token and an empty string are both treated as not logged in.
        if (jwtToken == null || jwtToken.length() == 0) {
            // No parent is passed at inflation; the view is attached later by setContentView.
            View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
            // id always holds the view being looked up, so the exception below names the first
            // missing one; for example, if etPassword is absent, it reports R.id.etPassword.
            int id = R.id.btnLogin;
            MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnLogin);
            if (btnLogin != null) {
                id = R.id.etCaptcha;
                TextInputEditText etCaptcha = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etCaptcha);
                if (etCaptcha != null) {
                    id = R.id.etPassword;
                    TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etPassword);
                    if (etPassword != null) {
                        id = R.id.etUsername;
                        TextInputEditText etUsername = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etUsername);
                        if (etUsername != null) {
                            id = R.id.ivCaptcha;
                            ImageView ivCaptcha = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCaptcha);
                            if (ivCaptcha != null) {
                                id = R.id.tvError;
                                TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                                if (tvError != null) {
                                    id = R.id.tvServerHint;
                                    TextView tvServerHint = (TextView) ViewBindings.findChildViewById(view, R.id.tvServerHint);
                                    if (tvServerHint != null) {
                                        id = R.id.viewSecretTap;
                                        View viewSecretTap = ViewBindings.findChildViewById(view, R.id.viewSecretTap);
                                        if (viewSecretTap != null) {
                                            FrameLayout root = (FrameLayout) view;
                                            this.binding = new ActivityLoginBinding(root, btnLogin, etCaptcha, etPassword, etUsername, ivCaptcha, tvError, tvServerHint, viewSecretTap);
                                            // The root must be the content view before any
                                            // listener or observer can touch its children.
                                            setContentView(root);
                                            ActivityLoginBinding activityLoginBinding = this.binding;
                                            // binding was just assigned above, so this check and
                                            // the two like it below cannot throw here.
                                            if (activityLoginBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityLoginBinding.btnLogin.setOnClickListener(new LoginClickListener(this, 1));
                                            ActivityLoginBinding activityLoginBinding2 = this.binding;
                                            if (activityLoginBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityLoginBinding2.ivCaptcha.setOnClickListener(new LoginClickListener(this, 2));
                                            ActivityLoginBinding activityLoginBinding3 = this.binding;
                                            if (activityLoginBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityLoginBinding3.viewSecretTap.setOnClickListener(new LoginClickListener(this, 0));
                                            // Must come after binding is assigned, because
                                            // updateServerHint reads it.
                                            updateServerHint();
                                            // These observers are bound to the activity lifecycle,
                                            // so they stay active until the activity is destroyed.
                                            getLoginViewModel().captcha.observe(this, new ObserverAdapter(7, new LoginStateCallback(this, 0)));
                                            getLoginViewModel().busy.observe(this, new ObserverAdapter(7, new LoginStateCallback(this, 1)));
                                            getLoginViewModel().loading.observe(this, new ObserverAdapter(7, new LoginStateCallback(this, 2)));
                                            getLoginViewModel().alert.observe(this, new ObserverAdapter(7, new LoginStateCallback(this, 3)));
                                            // The first captcha is requested only once all four
                                            // observers are registered.
                                            getLoginViewModel().fetchCaptcha();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the view lookups returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // On the logged-in path no layout is inflated and binding stays unset. finish removes this
        // screen from the back stack.
        startActivity(new Intent(this, (Class<?>) MainActivity.class));
        finish();
    }

    public final void switchServer(String url, String name) {
        ServerConfig serverConfig = AppContainer.getServerConfig();
        // url is checked before it is written; name is not checked, and a null name appears as
        // "null" in the toast.
        Intrinsics.checkNotNullParameter(url, "url");
        // apply writes the new base_url asynchronously, but the in-memory preferences update at
        // once, so the calls that follow already read the new value.
        serverConfig.prefs.edit().putString("base_url", url).apply();
        SharedPreferences.Editor editor = AppContainer.getAuthStore().sharedPreferences.edit();
        // clear removes every key in the auth preferences, not only jwt_token, so no token from
        // the previous server is kept.
        editor.clear();
        editor.apply();
        // The reset runs after the new base_url has been stored.
        ApiClient.reset();
        updateServerHint();
        // The captcha is fetched again after the switch, as a new server needs its own captcha.
        getLoginViewModel().fetchCaptcha();
        // Shows a short toast with the passed name appended.
        Toast.makeText(this, "已切换到: " + name, Toast.LENGTH_SHORT).show();
    }

    /**
     * The hint is shown only when a base_url has been stored explicitly. The text comes from
     * getBaseUrl(), not from the raw pref.
     */
    public final void updateServerHint() {
        // A stored empty string still counts as set here, because only null hides the hint.
        if (AppContainer.getServerConfig().prefs.getString("base_url", null) != null) {
            ActivityLoginBinding activityLoginBinding = this.binding;
            if (activityLoginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityLoginBinding.tvServerHint.setText(AppContainer.getServerConfig().getBaseUrl());
            ActivityLoginBinding activityLoginBinding2 = this.binding;
            if (activityLoginBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityLoginBinding2.tvServerHint.setVisibility(View.VISIBLE);
            return;
        }
        ActivityLoginBinding activityLoginBinding3 = this.binding;
        if (activityLoginBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // GONE also frees the space the hint took in the layout.
        activityLoginBinding3.tvServerHint.setVisibility(View.GONE);
    }
}
