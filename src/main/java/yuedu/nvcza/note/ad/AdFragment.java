package yuedu.nvcza.note.ad;

import yuedu.nvcza.note.base.BaseFragment;

/**
 * A page whose actions may show an interstitial first: showAd() is followed by onDeferredAction()
 * and triggerPendingAction() by dispatchPendingAction(), at once when no ad is shown.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        AdManager manager = AdManager.getInstance();
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // call this only while it is attached.
        manager.setActivity(requireActivity());
        manager.showInterstitial(true, this::onDeferredAction);
    }

    protected void triggerPendingAction() {
        AdManager manager = AdManager.getInstance();
        manager.setActivity(requireActivity());
        // false counts against secondAdCount, so page actions and showAd() calls reach their
        // intervals separately.
        manager.showInterstitial(false, this::dispatchPendingAction);
    }

    /**
     * Runs after every showAd().
     */
    protected void onDeferredAction() {
    }

    /**
     * Runs after every triggerPendingAction().
     */
    protected void dispatchPendingAction() {
    }
}
