// Stand-in for the mobile ads SDK's AdListener: onAdClosed() is called when an ad is closed; C()
// and E() are its other callbacks. No ad loads here, so none of them is called by the stand-ins.
package mobileads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void C() {
    }

    public void E() {
    }
}
