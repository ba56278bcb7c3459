package co.calvotro.clover.general.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.appsflyer.deeplink.DeepLinkResult

/** Holds the deep link AppsFlyer resolved until the deep-link screen has opened it. */
class DeepLinkViewModel : ViewModel() {

    private val deepLinkResult = MutableLiveData<DeepLinkResult>()

    fun getDeepLinkResult(): LiveData<DeepLinkResult> = deepLinkResult

    fun setDeepLinkResult(result: DeepLinkResult) {
        // postValue may be called from any thread. Observers get the value later on the main
        // thread, and of several quick posts only the last is delivered.
        deepLinkResult.postValue(result)
    }

    /** Drops the held link, so the next one starts from a fresh model. */
    fun clearInstance() {
        // Clears the shared reference whichever instance this is called on, so the next
        // getOrCreateInstance builds a new model.
        instance = null
    }

    companion object {
        private var instance: DeepLinkViewModel? = null

        @JvmStatic
        fun getOrCreateInstance(): DeepLinkViewModel {
            // Returns the same model on every call until clearInstance.
            return instance ?: DeepLinkViewModel().also { instance = it }
        }
    }
}
