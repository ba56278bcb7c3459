/*
 * Pull-to-refresh listener that reloads the selected tab, but only once per tab. Each branch sets
 * that tab's ResumeRefresh flag before loading. A tab whose flag is already true falls through, so
 * the pull starts no load.
 */
package co.calvotro.clover.Mixers.view;

import com.baoyz.widget.PullRefreshLayout;

class MixerFragment$8 implements PullRefreshLayout.OnRefreshListener {
    final MixerFragment fragment;

    MixerFragment$8(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // trackCurrentTab runs on every pull, including pulls that start no load.
        this.fragment.trackCurrentTab();
        if (!this.fragment.exploreResumeRefresh && this.fragment.tabLayout.getSelectedTabPosition() == 0) {
            this.fragment.exploreResumeRefresh = true;
            this.fragment.loadExploreMixers();
        } else if (!this.fragment.suggestedResumeRefresh && this.fragment.tabLayout.getSelectedTabPosition() == 1) {
            this.fragment.suggestedResumeRefresh = true;
            this.fragment.loadSuggestedMixers();
        } else if (!this.fragment.attendingResumeRefresh && this.fragment.tabLayout.getSelectedTabPosition() == 2) {
            this.fragment.attendingResumeRefresh = true;
            this.fragment.loadAttendingMixers();
        }
    }
}
