// Stand-in for the mobile ads SDK's ad manager: it holds what an ad view was given and the remote
// manager of a loaded ad. No ad network is reached here, so remoteManager stays null.
package adsclient;

import adsapi.AdRequestSpec;
import mobileads.AdListener;

public final class AdManagerHolder {
    public RemoteAdManager remoteManager;
    public String adUnitId;
    public AdListener listener;
    public AdRequestSpec request;

    public void loadAd(AdRequestSpec request) {
        this.request = request;
    }
}
