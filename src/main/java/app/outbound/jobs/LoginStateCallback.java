/*
 * A one-argument callback bound to the login activity, whose mode picks what it does with the
 * value it receives. Mode 0 decodes a CaptchaData picture into the captcha image view. Modes 1 and
 * 2 pass a Boolean on to applyLoginState. Any other mode shows a String error, plays the error
 * sound and clears the view model's alert. invoke returns Unit in every mode.
 */
package app.outbound.jobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.util.Base64;
import android.widget.Toast;

import com.fenrorel.twms.pda.data.model.CaptchaData;
import com.fenrorel.twms.pda.ui.MainActivity;
import com.fenrorel.twms.pda.ui.login.LoginActivity;

import databinding.ActivityLoginBinding;

import sound.SoundHolder;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class LoginStateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginActivity activity;
    public final int mode;

    public LoginStateCallback(LoginActivity loginActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = loginActivity;
    }

    /**
     * Reached from invoke in modes 1 and 2. Mode 1 disables the login button and shows an
     * in-progress label while the value is true. Any other mode, in practice 2, opens MainActivity
     * and finishes this activity when the value is true; false does nothing.
     */
    public final void applyLoginState(Boolean value) {
        int mode = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (mode) {
            case 1:
                ActivityLoginBinding enabledBinding = loginActivity.binding;
                if (enabledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null value fails here on unboxing; the other branch rejects null explicitly
                // through checkNotNull.
                enabledBinding.btnLogin.setEnabled(!value.booleanValue());
                ActivityLoginBinding textBinding = loginActivity.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textBinding.btnLogin.setText(value.booleanValue() ? "登录中…" : "登 录");
                break;
            default:
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    int requestCode = LoginActivity.REQUEST_CODE;
                    loginActivity.getClass();
                    loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                    // Finishing the login screen takes it off the back stack, so Back from
                    // MainActivity does not return to login.
                    loginActivity.finish();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (mode) {
            case 0:
                CaptchaData captchaData = (CaptchaData) value;
                // A null captcha is ignored and leaves the current image in place.
                if (captchaData != null) {
                    String picPath = captchaData.getPicPath();
                    int requestCode = LoginActivity.REQUEST_CODE;
                    loginActivity.getClass();
                    try {
                        // The picture comes as a data URI; only the part after the comma is Base64
                        byte[] bytes = Base64.decode(kotlin.text.StringsKt.substringAfter(picPath, ",", picPath), 0);
                        // decodeByteArray returns null for bytes it cannot decode, which clears
                        // the image instead of throwing.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        ActivityLoginBinding imageBinding = loginActivity.binding;
                        if (imageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        imageBinding.ivCaptcha.setImageBitmap(bitmap);
                    } catch (Exception unused) {
                        Toast.makeText(loginActivity, "验证码加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                applyLoginState((Boolean) value);
                break;
            case 2:
                applyLoginState((Boolean) value);
                break;
            default:
                String message = (String) value;
                // A null message is skipped, so the null written to the alert below never reaches
                // the error view.
                if (message != null) {
                    ActivityLoginBinding messageBinding = loginActivity.binding;
                    if (messageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    messageBinding.tvError.setText(message);
                    ActivityLoginBinding visibilityBinding = loginActivity.binding;
                    if (visibilityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    visibilityBinding.tvError.setVisibility(View.VISIBLE);
                    int soundErrorId = SoundHolder.errorSoundId;
                    // The sound plays only when an id above zero was loaded and the pool exists;
                    // otherwise the error is shown silently.
                    if (soundErrorId > 0) {
                        SoundPool soundPool = SoundHolder.soundPool;
                        if (soundPool != null) {
                            soundPool.play(soundErrorId, 1.0f, 1.0f, 1, 0, 1.0f);
                        }
                    }
                    // Clears the alert once it has been shown.
                    loginActivity.getLoginViewModel().mutableAlert.setValue(null);
                }
                break;
        }
        return unit;
    }
}
