/*
 * Holds login-screen state for the activity: the auth repository, the current captcha and a
 * loading flag. fetchCaptcha launches a FetchCaptchaJob in the view model's scope, and
 * resetLoginState just fetches a new captcha.
 */
package app.outbound.jobs;

import androidx.lifecycle.MutableLiveData;

import app.remote.AuthRepository;

import com.fenrorel.twms.pda.data.model.CaptchaData;

import di.AppContainer;

import order.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import app.keys.ApiCall;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Read once, when the view model is built.
     */
    public final AuthRepository repository = AppContainer.authRepository.getValue();
    public final MutableLiveData<CaptchaData> mutableCaptcha = new MutableLiveData<>();
    /**
     * Points to the same LiveData object as mutableCaptcha, not a read-only copy.
     */
    public final MutableLiveData<CaptchaData> captcha = mutableCaptcha;
    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Starts as false and is the same object as mutableLoading.
     */
    public final MutableLiveData<Boolean> loading = mutableLoading;

    public final void fetchCaptcha() {
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new FetchCaptchaJob(this, null), 3);
    }

    /** After the server is put back to its default: a captcha from it. */
    public final void resetLoginState() {
        fetchCaptcha();
    }
}
