/*
 * A click handler for the login screen whose constructor mode picks one of three actions. Mode 0
 * counts rapid taps and opens a server-switch dialog on the fifth tap in a row. Mode 1 reads the
 * username, password and captcha fields, checks them in order and launches a LoginJob. Any other
 * mode asks the view model for a new captcha. The handler reads and writes lastClickTime and
 * failedAttempts on the activity. Mode 1 reads the activity's binding, which must be set before a
 * click arrives, or an uninitialized-property exception is thrown.
 */
package app.outbound.jobs;

import android.text.Editable;
import android.view.View;

import app.ui.listeners.DialogClickListener;

import com.fenrorel.twms.pda.data.model.CaptchaData;
import com.fenrorel.twms.pda.ui.login.LoginActivity;

import config.ServerConfig;

import databinding.ActivityLoginBinding;

import di.AppContainer;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.keys.ApiCall;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Fixed at construction; 0 and 1 have their own branches and every other value falls to the
     * captcha refresh.
     */
    public final int mode;

    public LoginClickListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (mode) {
            case 0: {
                int requestCode = LoginActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                long now = System.currentTimeMillis();
                // Taps more than two seconds apart restart the count
                if (now - loginActivity.lastClickTime > 2000L) {
                    loginActivity.failedAttempts = 0;
                }
                loginActivity.lastClickTime = now;
                // Worked example: taps at 0, 500, 1200, 1900 and 2500 ms are each at most 2000 ms
                // after the one before, so the count goes 1 to 5 and the dialog opens. A 2100 ms
                // pause instead resets the count to 0 before this increment, so that tap counts as
                // 1.
                loginActivity.failedAttempts++;
                if (loginActivity.failedAttempts >= 5) {
                    // The count is cleared before the dialog is built, so the next tap starts
                    // again from 1.
                    loginActivity.failedAttempts = 0;
                    ServerConfig serverConfig = AppContainer.getServerConfig();
                    List servers = ServerConfig.servers;
                    String current = serverConfig.currentName();
                    // collectionSizeOrDefault gives the list's size when servers is a collection,
                    // so one label slot is reserved per server.
                    ArrayList labels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(servers, 10));
                    // Each entry is a Pair whose first value is the display label; the label
                    // matching the current name gets a marker suffix.
                    for (kotlin.Pair server : (List<kotlin.Pair>) servers) {
                        String label = (String) server.getFirst();
                        if (Intrinsics.areEqual(label, current)) {
                            label = label + "  [当前]";
                        }
                        labels.add(label);
                    }
                    ArrayList items = new ArrayList(labels);
                    // Added after every server row, so its index in the dialog equals
                    // servers.size() and the server rows keep their list indices.
                    items.add("自定义地址...");
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(loginActivity);
                    dialogBuilder.setTitle("切换服务器");
                    CharSequence[] itemLabels = (CharSequence[]) items.toArray(new String[0]);
                    // The item listener gets the same servers list the labels were built from, so
                    // a tapped index lines up with a list entry.
                    DialogClickListener itemListener = new DialogClickListener(servers, loginActivity, 2);
                    dialogBuilder.setItems(itemLabels, itemListener);
                    DialogClickListener resetListener = new DialogClickListener(serverConfig, 3, loginActivity);
                    dialogBuilder.setNeutralButton("恢复默认", resetListener);
                    // A null listener still dismisses the dialog when the button is pressed.
                    dialogBuilder.setNegativeButton("取消", null);
                    dialogBuilder.create().show();
                    break;
                }
                break;
            }
            case 1: {
                int requestCode = LoginActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ActivityLoginBinding usernameBinding = loginActivity.binding;
                String captcha = null;
                if (usernameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable usernameText = usernameBinding.etUsername.getText();
                // A null text becomes an empty string, so the blank checks below treat a missing
                // value and an empty field the same way.
                String username = usernameText != null ? usernameText.toString() : null;
                if (username == null) {
                    username = "";
                }
                ActivityLoginBinding passwordBinding = loginActivity.binding;
                if (passwordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable passwordText = passwordBinding.etPassword.getText();
                String password = passwordText != null ? passwordText.toString() : null;
                if (password == null) {
                    password = "";
                }
                ActivityLoginBinding captchaBinding = loginActivity.binding;
                if (captchaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable captchaText = captchaBinding.etCaptcha.getText();
                if (captchaText != null) {
                    captcha = captchaText.toString();
                }
                if (captcha == null) {
                    captcha = "";
                }
                LoginViewModel viewModel = loginActivity.getLoginViewModel();
                // The checks run in a fixed order: blank username or password, then no captcha
                // fetched yet, then blank captcha. Only the first failure posts an alert, and no
                // request is made.
                if (kotlin.text.StringsKt.isBlank(username) || kotlin.text.StringsKt.isBlank(password)) {
                    viewModel.mutableAlert.setValue("请输入用户名和密码");
                    break;
                } else {
                    CaptchaData captchaData = viewModel.mutableCaptcha.getValue();
                    // The captcha id comes from the last captcha held in mutableCaptcha, so login
                    // cannot start before a captcha has been fetched.
                    String captchaId = captchaData != null ? captchaData.getCaptchaId() : null;
                    if (captchaId == null) {
                        viewModel.mutableAlert.setValue("请先获取验证码");
                        break;
                    } else if (kotlin.text.StringsKt.isBlank(captcha)) {
                        viewModel.mutableAlert.setValue("请输入验证码");
                        break;
                    } else {
                        // The busy flag is set before the job is launched, so it is already true
                        // when the request starts.
                        viewModel.mutableBusy.setValue(Boolean.TRUE);
                        // The job runs in the view model's scope, so it is cancelled when that
                        // view model is cleared rather than when this activity is destroyed.
                        ApiCall.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoginJob(viewModel, username, password, captchaId, captcha, null), 3);
                        break;
                    }
                }
            }
            default: {
                int requestCode = LoginActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.getLoginViewModel().fetchCaptcha();
                break;
            }
        }
    }
}
