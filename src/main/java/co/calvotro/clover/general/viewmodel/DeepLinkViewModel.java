package co.calvotro.clover.general.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appsflyer.deeplink.DeepLinkResult;

/**
 * Holds the latest deep link result from the attribution SDK until the deep link screen has
 * handled it. One instance lives at a time; clearInstance drops it once the link is used, so a
 * later screen does not see the same result again.
 */
public class DeepLinkViewModel extends ViewModel {
    private static DeepLinkViewModel instance;

    private final MutableLiveData<DeepLinkResult> deepLinkResult = new MutableLiveData<>();

    public static synchronized DeepLinkViewModel getOrCreateInstance() {
        if (instance == null) {
            instance = new DeepLinkViewModel();
        }
        return instance;
    }

    public LiveData<DeepLinkResult> getDeepLinkResult() {
        return deepLinkResult;
    }

    /**
     * Hands a result from the SDK's deep link listener on to the observers. postValue is used
     * because the listener may run off the main thread.
     */
    public void setDeepLinkResult(DeepLinkResult result) {
        deepLinkResult.postValue(result);
    }

    public void clearInstance() {
        synchronized (DeepLinkViewModel.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
