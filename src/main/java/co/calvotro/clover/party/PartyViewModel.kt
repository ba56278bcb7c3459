package co.calvotro.clover.party

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// State of the Party tab that outlives its views: the user the host last made co-host
// (PartyBannerMenuFragment calls makeCoHost through PartyFragment.viewModel).
class PartyViewModel : ViewModel() {

    val coHost = MutableLiveData<Pair<String?, String?>>()

    fun makeCoHost(userId: String?, userName: String?) {
        // Setting value must happen on the main thread. Either part of the pair may be null.
        coHost.value = Pair(userId, userName)
    }
}
